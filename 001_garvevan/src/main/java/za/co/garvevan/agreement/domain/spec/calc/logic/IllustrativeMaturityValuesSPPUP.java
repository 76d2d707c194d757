package za.co.garvevan.agreement.domain.spec.calc.logic;

import java.util.Date;

import za.co.garvevan.agreement.common.exceptions.KindNotFoundException;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.common.exceptions.LogicNotFoundException;
import za.co.garvevan.agreement.domain.actual.AgreementDO;
import za.co.garvevan.agreement.domain.spec.calc.logic.expressions.DurationNextAnnToIllusDateCalc;
import za.co.garvevan.agreement.domain.spec.calc.logic.expressions.TermToNextAnniversaryCalc;
import za.co.garvevan.common.domain.ApplicationContext;

/**
 * This class computes an Illustrative Maturity Value by compounding a fixed
 * investment value at the agreement's projection rate over the term to the next
 * anniversary plus the duration from the next anniversary to the illustrative date.
 *
 */
public class IllustrativeMaturityValuesSPPUP {


	/**
	 * The result is only printed and not returned or stored, so callers get nothing back.
	 */
	protected void execute(AgreementDO agreement, Date illustrativeMaturityDate) 
	                                                throws LogicExecutionException, LogicNotFoundException, KindNotFoundException {
		ApplicationContext appContext = new ApplicationContext ();
		// Property kind 3 must hold the projection rate as a decimal fraction, for example "0.1"
		// for ten percent.
		double projectionRate = new Double ((String)agreement.getValueOfPropertyOfKind(appContext, 3)).doubleValue();
		double investmentValue = new Double ("1000000.00").doubleValue();
		double termToNextAnn = TermToNextAnniversaryCalc.execute (agreement);
		double durationNextAnnToIllusDate = DurationNextAnnToIllusDateCalc.execute(agreement, illustrativeMaturityDate);
			// The value is compounded over the combined term, for example 1,000,000 × 1.1^2.5 ≈
			// 1,269,000 when the rate is 0.1, the term to the next anniversary is 0.5 and the
			// remaining duration is 2.
			Double illusMaturityvalue = new Double (investmentValue * Math.pow ((1 + projectionRate), termToNextAnn+durationNextAnnToIllusDate));
		System.out.println ("Illustrative Value = "+illusMaturityvalue.toString());

	}
}
