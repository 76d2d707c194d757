/*
 * Works out an agreement's next anniversary: the first date after its effective date that falls on
 * the inception date's day and month. It reads both dates from the agreement by property kind,
 * splits them into fields with one Calendar, picks either the effective year or the next one, and
 * sets the result back on that same Calendar. Other lookup failures are wrapped as
 * IllegalStateException, while KindNotFoundException gets a message added and is rethrown.
 */
package za.co.garvevan.agreement.domain.spec.calc.logic.expressions;

import java.util.Calendar;
import java.util.Date;

import za.co.garvevan.agreement.common.exceptions.KindNotFoundException;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.common.exceptions.LogicNotFoundException;
import za.co.garvevan.agreement.domain.actual.AgreementDO;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.exceptions.ExceptionUtils;

public class NextAnniversaryDateCalc{
	
	/**Next Anniversary Date: the next recurrence of the inception date's day and month
	    on or after the agreement's effective date.
		@param agreement
		@return Date Next Anniversary Date
		@throws KindNotFoundException
	*/		
	public static Date execute(AgreementDO agreement)
		throws KindNotFoundException
	{
		try
		{
			Date effectiveDate = new Date();
			Date inceptionDate = new Date();	
			
			ApplicationContext appContext = new ApplicationContext();	
			try
			{
				// Both property reads must return Dates; any other value fails the cast.
				effectiveDate = (Date)((Date)agreement.getValueOfPropertyOfKind(appContext,1));
				inceptionDate = (Date)((Date)agreement.getValueOfPropertyOfKind(appContext,2));
			} catch (LogicNotFoundException lnf){ throw new IllegalStateException(lnf); } catch (LogicExecutionException le){ throw new IllegalStateException(le); }	
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(inceptionDate);
            int inceptionDay = calendar.get(Calendar.DATE);
            int inceptionMonth = calendar.get(Calendar.MONTH);
            int inceptionYear = calendar.get(Calendar.YEAR);
            calendar.setTime(effectiveDate);
            int effectiveDay = calendar.get(Calendar.DATE);
            int effectiveMonth = calendar.get(Calendar.MONTH);
            int effectiveYear = calendar.get(Calendar.YEAR);
            
            int returnYear = 0;
            // A strictly earlier month and day stay in the effective year. The same day and month
            // moves to the next year, so an agreement effective on its anniversary gets the one a
            // year later.
            if ((effectiveMonth < inceptionMonth) || (effectiveMonth == inceptionMonth && effectiveDay < inceptionDay))
            {
                returnYear = effectiveYear;
            }
            else
            {
                returnYear = effectiveYear + 1;
            }
            // set changes only the year, month and day, so the returned Date keeps the effective
            // date's time of day.
            calendar.set(returnYear, inceptionMonth, inceptionDay);
            return calendar.getTime();
		} catch (KindNotFoundException knfe)
		{
			knfe.add(knfe,"Date executed not found.",-1,ExceptionUtils.ERROR);
			throw knfe;
		}
	}	

}
