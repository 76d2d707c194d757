package za.co.garvevan.agreement.domain.spec.calc.logic.expressions;

import java.util.Calendar;
import java.util.Date;

import za.co.garvevan.agreement.common.DateUtilities;
import za.co.garvevan.agreement.domain.actual.AgreementDO;

public class DurationNextAnnToIllusDateCalc {

    /**Used to calculate the duration in years from the next anniversary to the illustrative maturity date,
     * using the next anniversary calculated by the NextAnniversaryDateCalc class
     * 
     * @param agreement
     * @param illustrativeMaturityDate
     * @return double type
     * @throws NullPointerException
     */
   public static double execute(AgreementDO agreement, Date illustrativeMaturityDate) throws NullPointerException {
     
       double result = 0.0D;
        
       try
       {
           Date nextAnnivDate  = new Date();
           // The duration is measured from the next anniversary date, not from the agreement's
           // effective date.
           Date now = Calendar.getInstance().getTime();
               
           NextAnniversaryDateCalc nextAnnCalc = new NextAnniversaryDateCalc();
           nextAnnivDate =  nextAnnCalc.execute(agreement);
           
           // Any exception here, including a null agreement, is swallowed, and 0.0 is returned in
           // place of a duration.
           result =  DateUtilities.yearsFromDate1ToDate2(nextAnnivDate, illustrativeMaturityDate);
            
       } catch(Exception e)
       {
           
       }
       return result;
   }
}
