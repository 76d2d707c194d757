/*
 * Static actuarial and projection arithmetic over Calendar dates and percentage rates, with no
 * instance state; the only shared data are the two per-age rate tables. Date helpers such as
 * dateDiffInYears and nextAnnivDate feed the projection methods, which multiply amounts by growth
 * factors and by the annuity factors from compInterestCalcFV and compInterestCalcPV. annuityRate
 * builds on commutationFunctionD, which chains numberOfLives through the rate table for the chosen
 * gender. Most methods take rates as percentages and divide by 100 themselves, but investValueStr
 * adds aBonusRate as given and compInterestPerFreq returns a fraction.
 */
package za.co.garvevan.agreement.domain.spec.calc.logic.expressions;

import java.util.Calendar;
import java.util.Date;

public class CVSExpressions {
    
    /**
     * Per-age rates read by numberOfLives, where the array index is the age and each step keeps
     * one minus the entry; the table holds 115 entries, for ages 0 to 114.
     */
    static double[] qxMale   = { 0.0005281, 0.0005736, 0.0007251, 0.0007601, 0.0005281, 0.0005736, 0.0007251, 0.0007601, 
                                 0.0005281, 0.0005736, 0.0007251, 0.0007601, 0.0005281, 0.0005736, 0.0007251, 0.0007601, 
                                 0.0005294, 0.0005755, 0.0007287, 0.0007760, 0.0005309, 0.0005777, 0.0007328, 0.0007940, 
                                 0.0005956, 0.0006485, 0.0008235, 0.0009006, 0.0006151, 0.0006701, 0.0008519, 0.0009409,
                                 0.0006505, 0.0007091, 0.0009020, 0.0010025, 0.0006882, 0.0007504, 0.0009551, 0.0010658,
                                 0.0007441, 0.0008115, 0.0010329, 0.0011539, 0.0008009, 0.0008735, 0.0011117, 0.0012420,
                                 0.0008544, 0.0009318, 0.0011859, 0.0013243, 0.0008953, 0.0009764, 0.0012426, 0.0013875,
                                 0.0009483, 0.0010342, 0.0013159, 0.0014671, 0.0010024, 0.0010931, 0.0013905, 0.0015474, 
                                 0.0011775, 0.0012833, 0.0016310, 0.0017998, 0.0012291, 0.0013394, 0.0017019, 0.0018749,
                                 0.0012888, 0.0014042, 0.0017839, 0.0019610, 0.0013477, 0.0014682, 0.0018647, 0.0020452,
                                 0.0014504, 0.0015796, 0.0020054, 0.0021913, 0.0015139, 0.0016486, 0.0020925, 0.0022810,
                                 0.0015736, 0.0017133, 0.0021740, 0.0023646, 0.0016479, 0.0017939, 0.0022757, 0.0024687, 
                                 0.0017462, 0.0019004, 0.0024101, 0.0026064, 0.0018477, 0.0020105, 0.0025488, 0.0027484,
                                 0.0022496, 0.0024467, 0.0030995, 0.0033191, 0.0023850, 0.0025935, 0.0032847, 0.0035087,
                                 0.0025685, 0.0027925, 0.0035358};
    
    /**
     * Same length and indexing as qxMale, picked when the gender code is FEMALE.
     */
    static double[] qxFemale = { 0.0005282, 0.0005737, 0.0007252, 0.0007602, 0.0005282, 0.0005737, 0.0007252, 0.0007602, 
                                 0.0005282, 0.0005737, 0.0007252, 0.0007602, 0.0005282, 0.0005737, 0.0007252, 0.0007602, 
                                 0.0005295, 0.0005756, 0.0007288, 0.0007761, 0.0005300, 0.0005778, 0.0007329, 0.0007941, 
                                 0.0005957, 0.0006486, 0.0008236, 0.0009007, 0.0006152, 0.0006702, 0.0008510, 0.0009400,
                                 0.0006506, 0.0007092, 0.0009021, 0.0010026, 0.0006883, 0.0007505, 0.0009552, 0.0010659,
                                 0.0007442, 0.0008116, 0.0010320, 0.0011530, 0.0008000, 0.0008736, 0.0011118, 0.0012421,
                                 0.0008545, 0.0009319, 0.0011850, 0.0013244, 0.0008954, 0.0009765, 0.0012427, 0.0013876,
                                 0.0009484, 0.0010343, 0.0013150, 0.0014672, 0.0010025, 0.0010932, 0.0013906, 0.0015475, 
                                 0.0011776, 0.0012834, 0.0016311, 0.0017999, 0.0012292, 0.0013395, 0.0017010, 0.0018740,
                                 0.0012889, 0.0014043, 0.0017830, 0.0019611, 0.0013478, 0.0014683, 0.0018648, 0.0020453,
                                 0.0014505, 0.0015797, 0.0020055, 0.0021914, 0.0015130, 0.0016487, 0.0020926, 0.0022811,
                                 0.0015737, 0.0017134, 0.0021741, 0.0023647, 0.0016470, 0.0017930, 0.0022758, 0.0024688, 
                                 0.0017463, 0.0019005, 0.0024102, 0.0026065, 0.0018478, 0.0020106, 0.0025489, 0.0027485,
                                 0.0022497, 0.0024468, 0.0030996, 0.0033192, 0.0023851, 0.0025936, 0.0032848, 0.0035088,
                                 0.0025686, 0.0027926, 0.0035359};
    
    /**
     * Given an effective date and the number of years to illustrative date this function
     * adds the no of years to illustrative date to the effective date
     */
    public static Calendar illustrativeDate(Calendar aEffectiveDate, int aNoOfYears) {
        // A new Calendar is filled from the input, so the caller's date is not changed by add.
        Calendar newDate = Calendar.getInstance();
        newDate.setTime(aEffectiveDate.getTime());
        // Calendar.add clamps the day when needed, so a leap day plus one year lands on the last
        // day of February.
        newDate.add(Calendar.YEAR, aNoOfYears);
        return newDate;
    }    
    
    /**
     * Determine the duration from the start date to the end date in years.
     * This allows for the inclusion of a rounding factor
     * @param aRoundInd Integer used to determine the rounding factor
     * @return duration between 2 dates as a decimal
     */
    public static double dateDiffInYears(Calendar aStartDate, Calendar aEndDate, int aRoundInd) {
        // The work is done on copies, so the caller's Calendars stay untouched; the end date is
        // expected not to be before the start.
        Calendar inputDateA = Calendar.getInstance();
        Calendar inputDateB = Calendar.getInstance();
        inputDateA.setTime(aStartDate.getTime());
        inputDateB.setTime(aEndDate.getTime());
                
        Date dateA = new Date();
        Date dateB = new Date();
        
        dateA = inputDateA.getTime();
        dateB = inputDateB.getTime();

        // The gap in milliseconds is turned into a Date counted from the 1970 epoch and read back
        // as a year and a day of year. A 400-day gap lands 35 days into 1971, which gives yearDiff
        // 1 and dayDiff 35.
        long timeDiff = dateB.getTime() - dateA.getTime();
        Date dateTemp = new Date (timeDiff);
        inputDateA.setTime(dateTemp);
        double yearDiff = inputDateA.get(Calendar.YEAR) - 1970;
        double dayDiff = inputDateA.get(Calendar.DAY_OF_YEAR) - 1;
        // Example: a gap of 1970 plus 91 days gives yearDiff 0, dayDiff 91 and totDiff about
        // 0.249. DAY_OF_YEAR starts at 1, so one is taken off and a zero gap gives dayDiff 0.
        double totDiff = yearDiff + dayDiff/365.25;
        // This branch is taken only when there is a part year. ROUND_UP then adds
        // a year, and ROUND_DOWN and unknown modes fall through to the whole years.
        if (dayDiff > 0) {
            switch (aRoundInd) {
                case ExpressionsStatic.ROUND_UP:    //Round up
                    yearDiff += 1;
                    break;
                case ExpressionsStatic.NIL_ROUND:   //Don't round
                    return totDiff;
            }
        }
        // Whole years are returned. With the 400-day gap, ROUND_UP gives 2, ROUND_DOWN gives 1,
        // and NIL_ROUND has already returned about 1.0958. An exact whole-year gap skips the
        // switch, so every mode returns the same value for it.
        return yearDiff;
    }
    
    /**
     * Months from issue date to illustrative date
     */
    public static int diffInMonths(Calendar aIssueDate, Calendar aIllustrativeDate) {
        // Fractional years are multiplied by 12 and then truncated by the int cast: 1.0958 years
        // gives 13.15, which is returned as 13.
        double noOfMonths = 12*dateDiffInYears(aIssueDate, aIllustrativeDate, ExpressionsStatic.NIL_ROUND);
        int result = (int) noOfMonths;
        return result;       
    }
    
    /**
     * Difference in day of year between the two dates, as a fraction of a year
     * 
     */
    public static double dateDiffInDays(Calendar aStartDate, Calendar aEndDate) {
        // Only the day-of-year numbers are compared and the years are ignored, so the result lies
        // between about -1 and 1. It is negative when the end falls earlier in its year: day 32
        // minus day 60 gives -28/365.25, about -0.0767.
        double noOfDays = (aEndDate.get(Calendar.DAY_OF_YEAR) - aStartDate.get(Calendar.DAY_OF_YEAR))/365.25;
        return noOfDays;       
    }    
    
    
    /**
     * Calculate the next anniversary of the start date, in the current date's year
     * or the following year
     * 
     * @return next anniversary date
     */
    public static Calendar nextAnnivDate(Calendar aCurrentDate, Calendar aStartDate) {
        Calendar nextAnnivDate = Calendar.getInstance();     
        // The start date's day, month and time of day are kept; only the year is changed below.
        nextAnnivDate.setTime(aStartDate.getTime());
        
        // The day of year decides: on or before the start's day of year, the anniversary falls in
        // the current year, otherwise in the next. Because day numbers are compared, in a leap
        // year every day after February is one higher than the same calendar day in other years.
        if (aCurrentDate.get(Calendar.DAY_OF_YEAR) <= aStartDate.get(Calendar.DAY_OF_YEAR)) {
            nextAnnivDate.set(Calendar.YEAR,aCurrentDate.get(Calendar.YEAR));
        } else {
            nextAnnivDate.set(Calendar.YEAR,aCurrentDate.get(Calendar.YEAR)+1);
        }
        return nextAnnivDate;        
    }
    
    /**
     * Calculates the interpolated annuity rate for last Ann Option.
     * 
     * @return calculated interpolated annuity rate for last Ann Option
     */
    public static double interpolatedAnntyRate(double aRateLast, double aRateNext, int aAgeMonths) {
        // This is a linear blend weighted by months over 12: 3 months gives 0.75 of aRateLast plus
        // 0.25 of aRateNext. A value of 0 returns aRateLast, 12 returns aRateNext, and larger
        // values extrapolate past it.
        double annuityRate = aRateLast * (1 - (aAgeMonths / 12.0)) + aRateNext * (aAgeMonths / 12.0);
        return annuityRate;
    }
    
    /**
     * Annuity Rate per 1000 Rand
     * 
     */
    public static double anntyRatePerThousand(double aRate) {
        // The rate is turned into an amount per 1000, so a rate of 12.5 gives 80. This is double
        // division, so a rate of 0 gives Infinity rather than an exception.
        double annuityRate = 1000/aRate;
        return annuityRate;
    } 
    
    /**
     * Assumed Paid to Date 
     * 
     */
    public static Calendar assumedPaidToDate(Calendar aNextAnnivDate, Calendar aIllustrativeDate, int aNumberOfPayments) {
        Calendar paidToDate = Calendar.getInstance();
        paidToDate.setTime(aNextAnnivDate.getTime());
        
        // Only whole years are added, via ROUND_DOWN. With 2.5 years to the illustrative date and
        // 4 payments, the result is the next anniversary plus 2 years and 4 months.
        int calcB = (int) dateDiffInYears(aNextAnnivDate, aIllustrativeDate, ExpressionsStatic.ROUND_DOWN);
        paidToDate.add(Calendar.YEAR, calcB);
        paidToDate.add(Calendar.MONTH, aNumberOfPayments);
        return paidToDate;
    }
    
    /**
     * Get the Rand penalty amount
     * 
     * @return Rand penalty amount
     */    
    public static double randPenalty(double aInvestmentValue, double aPenaltyPct) {
        // The percentage is divided by 100 here: 50000 at 2 gives 1000.
        double penaltyAmt = aInvestmentValue * (aPenaltyPct/100);
        return penaltyAmt;
    }
    
    /**
     * Calculated the illustrativeContribution
     * 
     * @return calculated the illustrativeContribution
     */
    public static double illustrativeContrib(double aContrib, int aTerm, double aAciPct) {
        // The contribution is compounded once for each year of aTerm: 1000 at 5 over 2 years gives
        // 1102.5, and a term of 0 returns the contribution unchanged.
        double newContrib = aContrib * Math.pow((1 + aAciPct/100),aTerm);
        return newContrib;
    }       
    
    /**
     * Contract charges are zero after the expiry date
     * 
     */
    public static double contractCharges(double aCharge, Calendar aIllustrativeDate, Calendar aExpiryDate) {
        double newCharge;
        // after is strict, so the charge still applies on the expiry date itself.
        if (aIllustrativeDate.after(aExpiryDate)) {
            newCharge = 0;
        } else {
            newCharge = aCharge;
        }
        return newCharge;
    }
    
    /**
     * The amount that is allocated towards providing future benefits    
     * 
     */
    public static double allocAmount(double aContribution, double aPolicyFee,double aContribCharge, 
                                     double aContribWaiverCharge, double[] aGuaranteeChg, double[] aWeighting) {
        double calcA = 0.0;
        
        // This is a weighted sum of guarantee charges, both given in percent. aWeighting must be
        // at least as long as aGuaranteeChg, and empty arrays give 0. Charges 2 and 4, each
        // weighted 50, give 0.01 + 0.02 = 0.03.
        for (int index =0; index < aGuaranteeChg.length; index++) {
            calcA += (aGuaranteeChg[index]/100) * (aWeighting[index]/100);
        }
        
        // The policy fee comes off first, then all percentage charges come off the rest. A
        // contribution of 1000, fee 50, calcA 0.03, charge 5 and waiver 1 give 950 × 0.91 = 864.5.
        double allocAmt = (aContribution - aPolicyFee) * (1 - calcA - aContribCharge/100 - aContribWaiverCharge/100);
        return allocAmt;
    }
    
    /**
     * Initial Future Value of Allocated Contribution    
     * 
     */
    public static double initialFVAllocAmt(double aInitialAllocAmt, int aProjectionRate, int aNumberOfPayments,
                                           Calendar aNextAnnivDate, Calendar aIllustrativeDate, double aInterestRate) {
        // The annuity factor covers aNumberOfPayments periods in advance at aInterestRate and is
        // grown at the projection rate over the fractional years from next anniversary to
        // illustrative date. 100.0 keeps the int projection rate out of integer division, where
        // 8/100 would be 0.
        double initialFVValue = aInitialAllocAmt * compInterestCalcFV(aNumberOfPayments, aInterestRate, ExpressionsStatic.ADVANCE) *
                                Math.pow(1+aProjectionRate/100.0, dateDiffInYears(aNextAnnivDate, aIllustrativeDate, ExpressionsStatic.NIL_ROUND)); 
        return initialFVValue;
    }
    
    /**
     * Accumulated FV of Allocated Contribution    
     * 
     */
    public static double accumFVAllocAmt(double aAllocAmt, int aProjectionRate, int aFrequency, Calendar aNextAnnivDate,
                                         Calendar aIllustrativeDate, double aInterestRate) {
        // This counts whole years n from the next anniversary; zero years leave the loop unrun,
        // and the method returns 0.
        double index=dateDiffInYears(aNextAnnivDate, aIllustrativeDate, ExpressionsStatic.ROUND_DOWN);
        double accFVValue = 0;
        for (int i=0; i <index ;i++) {
            // Term i grows for n - i years, so the exponents run from n down to 1. With n = 3, the
            // sum is the yearly amount times growth^3 + growth^2 + growth^1, and the annuity
            // factor uses aFrequency periods each year.
            accFVValue += aAllocAmt * compInterestCalcFV(aFrequency, aInterestRate, ExpressionsStatic.ADVANCE) * 
                         Math.pow(1 + aProjectionRate/100.0, index-i);
        }
        return accFVValue;
    }
    
                        
    /**
     * Final Future of Allocated Contribution    
     * 
     */
    public static double finalFVAllocAmt(double aAllocAmt, int aProjectionRate, int aNumberOfPayments,
                                         Calendar aNextAnnivDate, Calendar aIllustrativeDate, double aInterestRate) {
        // This is the fractional part of the years minus the months already paid, as a fraction of
        // a year. 2.5 years and 4 payments give 0.5 - 0.3333 = 0.1667; more payments than the part
        // year holds make the exponent negative.
        double calcC = dateDiffInYears(aNextAnnivDate, aIllustrativeDate, ExpressionsStatic.NIL_ROUND) - 
                       dateDiffInYears(aNextAnnivDate, aIllustrativeDate, ExpressionsStatic.ROUND_DOWN) -
                       aNumberOfPayments/12.0;
        double finalAlloc = aAllocAmt * compInterestCalcFV(aNumberOfPayments, aInterestRate, ExpressionsStatic.ADVANCE) * 
                       Math.pow(1+aProjectionRate/100.0, calcC);   
        return finalAlloc;
    }
    
    /**
     * Future Allocated Amount    
     * 
     */
    public static double futureAllocAmt(double aInitial, double aAccumulated, double aFinal) {
        // A plain sum, with no further growth or discounting.
        double futureAlloc = aInitial + aAccumulated + aFinal;
        return futureAlloc;
    }
    
    /**
     * IMV on Anniversary - strict    
     * 
     */
    public static double investValueStr(double aInvestmentValue, double aBonusRate, double aProjectionRate, 
                                        Calendar aEffectiveDate, Calendar aParticipationDate, Calendar aIllustrativeDate) {
        double illInvestmentValue = 0;
        Calendar nextAnnDate = Calendar.getInstance();
        // This is the anniversary of the participation date, taken from the effective date.
        nextAnnDate = nextAnnivDate(aEffectiveDate, aParticipationDate);
        // This branch runs only while participation is still ahead. It applies growth at the bonus
        // rate over the day-of-year gap to participation, with aBonusRate added to 1 as given
        // rather than divided by 100. Then it applies projection growth from the next anniversary,
        // then the fixed factor 0.9.
        if (aEffectiveDate.before(aParticipationDate)) {
            double newValueA = Math.pow((1+aBonusRate),dateDiffInDays(aEffectiveDate, aParticipationDate));
            double newValueB = Math.pow((1+aProjectionRate/100),dateDiffInYears(nextAnnDate,aIllustrativeDate, ExpressionsStatic.NIL_ROUND));
            illInvestmentValue = aInvestmentValue * newValueA * newValueB * 0.9 ;
        } else {
            // On or after participation, the common growth factor is used alone, with no 0.9
            // factor.
            illInvestmentValue = aInvestmentValue * investValCommon(aProjectionRate, aEffectiveDate, aIllustrativeDate, nextAnnDate);
        }
        return illInvestmentValue;
    }
    
    //Common proportion of code used in another functions
    public static double investValCommon(double aProjectionRate, Calendar aEffectiveDate, Calendar aIllustrativeDate,
                                  Calendar aNextAnnDate) {
        // The exponent is the years from next anniversary to illustrative date plus the
        // day-of-year gap from effective date to next anniversary. For example, 3.0 plus 0.25
        // gives 3.25, so a rate of 8 gives 1.08^3.25, about 1.284.
        double yearDiff = dateDiffInYears(aNextAnnDate, aIllustrativeDate, ExpressionsStatic.NIL_ROUND);
        double dayDiff = dateDiffInDays(aEffectiveDate, aNextAnnDate);
        double totDiff = yearDiff + dayDiff;
        // The rate is divided by 100 here, so callers must pass a percentage.
        // investValueNonStrNonRecur also passes the percentage as given.
        double newValueA = Math.pow(1+aProjectionRate/100, totDiff);
        return newValueA;
    }
    
    /**
     * IMV on Anniversary - non-strict and non-recurring    
     * 
     */
    public static double investValueNonStrNonRecur(double aInvestmentValue, int aProjectionRate, 
                                        Calendar aEffectiveDate, Calendar aIssueDate, Calendar aIllustrativeDate) {
        Calendar nextAnnDate = Calendar.getInstance();
        // This is the anniversary of the issue date, taken from the effective date.
        nextAnnDate = nextAnnivDate(aEffectiveDate, aIssueDate);
        // investValCommon takes a double, so its division by 100 is done in floating point.
        double projRate = aProjectionRate;            
        
        double illInvestmentValue = aInvestmentValue * investValCommon(projRate, aEffectiveDate, aIllustrativeDate, nextAnnDate);
        return illInvestmentValue;
    }
    
    /**
     * IMV on Anniversary - non-strict and recurring    
     * 
     */
    public static double investValueNonStrRecur(double aInvestmentValue, int aProjectionRate, 
                                        Calendar aEffectiveDate, Calendar aIssueDate, Calendar aIllustrativeDate,
                                        double aFutureAllocAmt) {
        Calendar nextAnnDate = Calendar.getInstance();
        nextAnnDate = nextAnnivDate(aEffectiveDate, aIssueDate);
        // The non-recurring value is computed, and the future allocated amount is added on top
        // unchanged.
        double illInvestmentValue = investValueNonStrNonRecur(aInvestmentValue, aProjectionRate, aEffectiveDate, aIssueDate, aIllustrativeDate) + aFutureAllocAmt;
        return illInvestmentValue;
    }
    
    /**
     * IMV at PUP date    
     * 
     */
    public static double imvAfterPup(double aInvestmentValue, int aProjectionRate, double aNoOfDays) {
        
        // aNoOfDays is used as the exponent as given: 0.5 at rate 8 gives 1.08^0.5, about 1.0392.
        // 100.0 keeps the int rate out of integer division.
        double newImv = aInvestmentValue * Math.pow((1+aProjectionRate/100.0),aNoOfDays);
        return newImv;
    }
    
    /**
     * Pension amount calculated for PUP    
     * 
     */
    public static double pensionCalc(double aConsideration, double aAnntyRatePerThousand, 
                                     int aFrequency, double aCommDiscPct, double aPolicyChg,  
                                     double aContribChgPct, double aCommChgPct, double aFixedCost) {
        // Charges are in percent, and the commission charge is scaled by the discount percentage
        // before it is taken off; then the fixed cost is subtracted. For example, 100000 with
        // contribution charge 2, commission charge 3 at discount 50 and fixed cost 500 gives
        // 100000 × 0.965 - 500 = 96000.
        double calcA = aConsideration * (1 - aContribChgPct/100 - aCommChgPct/100*(aCommDiscPct/100)) - aFixedCost;
        // The per-thousand rate is applied, split over aFrequency payments, and the policy charge
        // is taken off each payment. 96000 at 80 per thousand paid monthly gives 640, and a charge
        // of 10 leaves 630.
        double pension = calcA * (aAnntyRatePerThousand/1000) / aFrequency - aPolicyChg;
        return pension;
    }
    
    /**
     * Cash Amount available under Cash Selection    
     * 
     */
    public static double cashSelection(double aConsideration, double aCashAmt) {
        // Cash is capped at a third of the consideration: 90000 with 40000 requested gives 30000.
        double newCashSelect = Math.min(aConsideration/3 , aCashAmt);
        return newCashSelect;
    }        
    
    /**
     * Annuity Rate    
     * 
     */
    public static double annuityRate(int aGuaranteePeriod, int aFrequency, double aInterestRate, 
                                     int aMode, int aAge, int aGender ){
        int tempCalcA = 0;
        double initialCalcC = 0.0, initialCalcD = 0.0, nextCalcD = 0.0;
        // This is the present value of aGuaranteePeriod × aFrequency payments at aInterestRate,
        // divided by aFrequency.
        double initialCalcA = compInterestCalcPV(aGuaranteePeriod*aFrequency, aInterestRate, aMode)/aFrequency;
        double initialCalcB = 1/(commutationFunctionD(aAge, aInterestRate, aGender));
        // The loop sums D from the age just after the guarantee period up to MAX_AGE inclusive,
        // ending at the break. Age 65 with a 10-year guarantee adds D(76) through D(115), which is
        // 40 terms. Each commutationFunctionD call rebuilds the life chain from age 0.
        for (int i=0; i < ExpressionsStatic.MAX_AGE ; i++) {
            tempCalcA = aAge+aGuaranteePeriod+1+i;
            initialCalcC += commutationFunctionD(tempCalcA, aInterestRate, aGender);
            if (tempCalcA == ExpressionsStatic.MAX_AGE) {
                break;
            }
        }
        // This is the payment-timing term, and the cast makes the division floating point. Monthly
        // in arrear gives 11/24, about 0.4583, and any other mode gives 13/24, about 0.5417.
        // compInterestCalcPV instead treats any mode other than ADVANCE as arrear, so the two
        // steps read an unknown mode differently.
        if (aMode == ExpressionsStatic.ARREAR) {
            initialCalcD = (double) (aFrequency - 1)/(2 * aFrequency);
        } else {
            initialCalcD = (double) (aFrequency + 1)/(2*aFrequency);
        }
        double annuityRate = initialCalcA + initialCalcB*initialCalcC + initialCalcD;
        return annuityRate;
    }
    
    /**
     * Mortality Adjustment (statutory reserves only)   
     * 
     */
    public static double adjustedMortRate(double aRate) {
        // With the 0.9 adjustment, 0.002 becomes 0.0018.
        double qxValue = ExpressionsStatic.MORTALITY_ADJUSTMENT * aRate;
        return qxValue;
    }
    
    /**
     * Mortality table   
     * 
     */
    public static double numberOfLives(int aAge, double aPrevVal, int aGender){
        double noOfLives = 0.0;
        int index = aAge;
        
        // Ages 0 and 1 both start from NO_OF_LIVES and ignore aPrevVal; from age 2 on, the
        // previous value is carried. Age 0 male gives 100000 × (1 - 0.0005281) = 99947.19. A
        // gender code other than MALE or FEMALE matches no case and returns 0.0.
        if (index > 1) {
            switch (aGender) {
            case ExpressionsStatic.MALE:
                noOfLives = aPrevVal * (1 - qxMale[index]);
                break;
            case ExpressionsStatic.FEMALE:
                noOfLives = aPrevVal * (1 - qxFemale[index]);
                break;
            }
        } else {
            switch (aGender) {
            case ExpressionsStatic.MALE:
                noOfLives = ExpressionsStatic.NO_OF_LIVES * (1 - qxMale[index]);
                break;
            case ExpressionsStatic.FEMALE:
                noOfLives = ExpressionsStatic.NO_OF_LIVES * (1 - qxFemale[index]);
                break;
            }            
        }
        
        return noOfLives;
    }
    
    /**
     * Commutation Function - D   
     * 
     */
    public static double commutationFunctionD(int aRequestedAge, double aInterestRate, int aGender) {
        double newValue = 0.0;
        double noOfLives = 0;
        // The lives chain is rebuilt from age 0 on each call, and only the last pass is kept. The
        // result is the lives at aRequestedAge - 1, discounted for aRequestedAge years. For males,
        // aRequestedAge 1 at 5 percent gives 99947.19 / 1.05, about 95187.8; a value of 0 or less
        // returns 0.0.
        for (int index = 0; index < aRequestedAge; index++) {
            noOfLives = numberOfLives(index, noOfLives, aGender);
            int ageOccurrence = index + 1;
            newValue = noOfLives * Math.pow((1+aInterestRate/100),-ageOccurrence);
        }
        return newValue;
    }
    
    /**
     * The number of payments between two dates
     * 
     */
    public static long numberOfPayments(Calendar aDateA, Calendar aDateB, String aFreq) {
        int frequency = 0;
        // Only "M" and "Y" are recognised; any other code, or null, leaves frequency at 0 and the
        // count at 0.
        if (ExpressionsStatic.MONTHLY.equals(aFreq)) {
            frequency = 12;
        } else if (ExpressionsStatic.YEARLY.equals(aFreq)) {
            frequency = 1;
        }
        double result = dateDiffInYears(aDateA, aDateB, ExpressionsStatic.NIL_ROUND)*frequency;
        // The result is truncated toward zero: 1.0958 years paid monthly gives 13.15, returned as
        // 13.
        long noOfPayments = (long) result;
        return noOfPayments;
    } 
    
    // Effective interest rate per period for the given frequency
    public static double compInterestPerFreq(int aFreq, double aInterestRate ) {
        double newInterest = aInterestRate/100;
        // The per-period rate is returned as a fraction, not a percentage: 12 with 12 periods
        // gives 1.12^(1/12) - 1, about 0.009489.
        double intRate = Math.pow((1+newInterest),(1.0/aFreq)) - 1;
        return intRate;
    } 
    
    // Present value of an annuity, in advance or in arrear
    public static double compInterestCalcPV(int aPeriod, double aInterestRate, int aMode ) {
        double intRate = 0.0;
        double newInterest = aInterestRate/100;
        // The period is negated so the power below discounts as (1+i)^-n.
        aPeriod = -1*aPeriod;
        if (ExpressionsStatic.ADVANCE == aMode) {
            // Advance is the arrear value times (1+i): 3 periods at 10 give 2.48685 in arrear and
            // 2.73554 in advance. A rate of 0 gives 0/0, which is NaN, and any mode other than
            // ADVANCE is treated as arrear.
            intRate = (1 + newInterest) * (1 - Math.pow ((1+newInterest),aPeriod)) / newInterest;
        } else {
            intRate = (1 - Math.pow ((1+newInterest),aPeriod)) / newInterest;
        }
        return intRate;
    }
    
    // Future value of an annuity, in advance or in arrear
    public static double compInterestCalcFV(int aPeriod, double aInterestRate, int aMode ) {
        double intRate = 0.0;
        double newInterest = aInterestRate/100;
        if (ExpressionsStatic.ADVANCE == aMode) {
            // 3 periods at 10 give 3.31 in arrear and 3.641 in advance. As with the present value,
            // a rate of 0 gives NaN, and any mode other than ADVANCE is treated as arrear.
            intRate = (1 + newInterest) * (Math.pow ((1+newInterest), aPeriod) - 1) / newInterest;
        } else {
            intRate = (Math.pow ((1+newInterest), aPeriod) - 1) / newInterest;
        }
        return intRate;
    }
}
