/*
 * Computes an annuity rate from values held on the structured actual, addressed by numeric
 * property kinds, and stores the result back on it. Callers normally enter through the inherited
 * three-argument execute, which records the logic context and then delegates here. The method
 * reads and converts the inputs as strings, derives the age and the present-value factor with
 * CVSExpressions, and feeds them into the annuity rate expression.
 */
package za.co.garvevan.agreement.domain.spec.calc.logic;

import java.util.Calendar;
import java.util.Date;

import za.co.garvevan.agreement.common.DateUtilities;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.domain.actual.StructuredActualDO;
import za.co.garvevan.agreement.domain.spec.calc.logic.expressions.CVSExpressions;
import za.co.garvevan.agreement.helper.CVSPropertyKindInterface;
import za.co.garvevan.common.domain.ApplicationContext;

/**
 * This class provides the mechanisms to compute the Annuity Rate.  This
 * class implements the CalculationLogic by extending the class AbstractCalculationLogic.
 *
 */
public class AnnuityRate extends AbstractCalculationLogic implements CVSPropertyKindInterface{

	
	/**
	 * Computes the Annuity Rate.
	 */
	public Object execute(ApplicationContext appContext, StructuredActualDO structuredActualDO) throws 
	                                                                            LogicExecutionException {
		double annuityRate;
		try {
		Date effectiveDate = DateUtilities.getDateFromString ((String) structuredActualDO.getValueOfPropertyOfKind(appContext,20));
		// The Integer and Double string constructors throw NumberFormatException on null or
		// non-numeric text; the catch below turns that into a LogicExecutionException.
		int frequency = new Integer ((String) structuredActualDO.getValueOfPropertyOfKind(appContext, 24)).intValue();
		int mode = new Integer ((String) structuredActualDO.getValueOfPropertyOfKind(appContext, 23)).intValue();
		int guarenteePeriod = new Integer ((String) structuredActualDO.getValueOfPropertyOfKind(appContext, 25)).intValue();
		double interestRate = new Double ((String) structuredActualDO.getValueOfPropertyOfKind(appContext, 26)).doubleValue();
		String gender = (String) structuredActualDO.getValueOfPropertyOfKind(appContext, 21);
		Date birthDate = DateUtilities.getDateFromString ((String) structuredActualDO.getValueOfPropertyOfKind(appContext,22));
		Calendar dYG = CVSExpressions.illustrativeDate (this.convertDateToCal(effectiveDate), guarenteePeriod);
		System.out.println ("Expiry Date = "+dYG.toString());
		
		CVSExpressions.compInterestPerFreq(frequency, interestRate);
		// Age in years from birth date to effective date; it is cast to int below, so 64.8 becomes
		// 64.
		double effectiveAgeLast = CVSExpressions.dateDiffInYears (this.convertDateToCal(birthDate), this.convertDateToCal(effectiveDate), 1);
		
		double compIntPV = CVSExpressions.compInterestCalcPV (guarenteePeriod, interestRate, mode);
		// Only the exact string "Male" maps to 0; "male", null or any other value maps to 1.
		int genderValue = "Male".equals(gender) ? 0 : 1;
		
		CVSExpressions.commutationFunctionD((int)effectiveAgeLast, interestRate, genderValue);
		
		annuityRate = CVSExpressions.annuityRate (guarenteePeriod, frequency, compIntPV, mode, (int)effectiveAgeLast, genderValue);
		
		// The result is written to kind 27 before returning, so the actual carries the rate as
		// well as the caller.
		structuredActualDO.setValueOfPropertyOfKind(27, new Double (annuityRate));
		} catch (Exception ex) {
			// Only the message is printed; the new exception carries no cause, so the original
			// stack trace is lost here.
			System.out.println (ex.getMessage());
			throw new LogicExecutionException ();
		}
		return new Double (annuityRate);
	}

	/**
	 * Converts a Date to Calendar.
	 * @param aDate  The date to convert
	 * @return Calendar  The converted Date
	 */
	private Calendar convertDateToCal (Date aDate) {
		// A fresh Calendar per call, in the default time zone, so the two dates converted above
		// never share an instance.
		Calendar aCalendar = Calendar.getInstance();
		aCalendar.setTime (aDate);
		return aCalendar;
	}
}
