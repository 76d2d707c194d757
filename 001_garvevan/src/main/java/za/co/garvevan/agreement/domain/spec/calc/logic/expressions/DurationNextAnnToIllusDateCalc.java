package za.co.garvevan.agreement.domain.spec.calc.logic.expressions;

import java.util.Calendar;
import java.util.Date;

import za.co.garvevan.agreement.common.DateUtilities;
import za.co.garvevan.agreement.common.exceptions.KindNotFoundException;
import za.co.garvevan.agreement.domain.actual.AgreementDO;
import za.co.garvevan.exceptions.ExceptionUtils;

public class DurationNextAnnToIllusDateCalc {

    /**Used to calculate the duration in years from the next anniversary to the illustrative maturity date,
     * using the next anniversary calculated by the NextAnniversaryDateCalc class
     * 
     * @param agreement
     * @param illustrativeMaturityDate
     * @return double type
     * @throws NullPointerException
     * @throws KindNotFoundException
     */
   public static double execute(AgreementDO agreement, Date illustrativeMaturityDate) throws NullPointerException, KindNotFoundException {
     
       double result = 0.0D;
        
       try
       {
           Date nextAnnivDate  = new Date();
           // The duration is measured from the next anniversary date, not from the agreement's
           // effective date.
           Date now = Calendar.getInstance().getTime();
               
           NextAnniversaryDateCalc nextAnnCalc = new NextAnniversaryDateCalc();
           nextAnnivDate =  nextAnnCalc.execute(agreement);
           
           result =  DateUtilities.yearsFromDate1ToDate2(nextAnnivDate, illustrativeMaturityDate);
            
       } catch(KindNotFoundException knfe)
       {
           // Adds context to the exception and throws it on.
           knfe.add(knfe,"Duration from the next anniversary to the illustrative date not calculated.",-1,ExceptionUtils.ERROR);
           throw knfe;
       }
       return result;
   }
}
