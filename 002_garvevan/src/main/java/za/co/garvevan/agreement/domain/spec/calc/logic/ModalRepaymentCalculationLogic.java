/*
 * Works out a loan component's repayment amount and stores it under REPAYMENT_AMOUNT in the shared
 * LogicContext for the next logic to read, while execute itself always returns null. When
 * REPAYMENT_AMOUNT_DETERMINATION is exactly "Interest Only" the repayment is a fixed ZAR 0.0.
 * Otherwise the end date, effective date and modal frequency come from the COMPONENT_PART actual,
 * and the interest rate and balance come from the context. ModalRepaymentCalculation then computes
 * the minimum repayment from these values. Earlier logic must have put these context attributes in
 * place before this runs.
 */
package za.co.garvevan.agreement.domain.spec.calc.logic;

import java.math.BigDecimal;
import java.util.Date;

import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.domain.actual.OnlyActualDO;
import za.co.garvevan.agreement.domain.actual.StructuredActualDO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.domain.spec.util.LogicContextValue;
import za.co.garvevan.agreement.domain.spec.util.agreement.OnlyActualDOSerialized;
import za.co.garvevan.agreement.domain.spec.util.agreement.PropertyUtil;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.CurrencyAmount;
import za.co.garvevan.common.domain.Percentage;
import za.co.garvevan.common.enums.CurrencyEnum;
import za.co.garvevan.srs.util.agreement.PropertyKind;
import za.co.garvevan.srs.util.agreement.calc.ModalRepaymentCalculation;

public class ModalRepaymentCalculationLogic implements CalculationLogic {

	/* (non-Javadoc)
	 * @see za.co.garvevan.agreement.domain.spec.calc.logic.CalculationLogic#execute(za.co.garvevan.common.domain.ApplicationContext, za.co.garvevan.agreement.domain.actual.StructuredActualDO, za.co.garvevan.agreement.domain.spec.logic.LogicContext)
	 */
	public Object execute(ApplicationContext appContext, StructuredActualDO actualDO, LogicContext logicContext) throws LogicExecutionException {

		CurrencyAmount repayment = null;

		//Interest Only repayment amount is a fixed value of 0.00. 
		String repaymentDetermination = (String) logicContext.getAttribute(LogicContextValue.REPAYMENT_AMOUNT_DETERMINATION);
		// The match is exact and case-sensitive, and a null or any other determination falls to
		// the calculated branch.
		if (repaymentDetermination != null && repaymentDetermination.equals("Interest Only")){

			//set 0.00 as the repayment amount
			repayment = new CurrencyAmount(new BigDecimal("0.0"), CurrencyEnum.ZAR);		
			logicContext.setAttribute(LogicContextValue.REPAYMENT_AMOUNT, repayment);
		} else {
			//Only one agreement request DO at a time, no need for the use of a collection
			OnlyActualDO agreementDO = ((OnlyActualDOSerialized)logicContext.getAttribute(LogicContextValue.AGREEMENT)).getOnlyActualDO();
			// The context attribute must be an OnlyActualDOSerialized, and the loan dates and
			// frequency are read from the actual it wraps.
			OnlyActualDO component = ((OnlyActualDOSerialized)logicContext.getAttribute(LogicContextValue.COMPONENT_PART)).getOnlyActualDO();

			//Last date when the total outstanding amount plus interest is repayable.
			Date endDate = PropertyUtil.getDatePropertyOfKind(appContext, component, PropertyKind.LOANENDDATE);
			Date effectiveDate = PropertyUtil.getDatePropertyOfKind(appContext, component, PropertyKind.LOANEFFECTIVEDATE);		
			Integer frequency = PropertyUtil.getIntegerPropertyOfKind(appContext, component, PropertyKind.MODALFREQUENCY);
			Percentage interestRate = (Percentage)logicContext.getAttribute(LogicContextValue.LOAN_INTEREST_RATE);
			// The calculator takes primitives, so the rate and the balance are converted to double
			// before the call.
			double intRate = interestRate.getValue().doubleValue();

			// The balance must already be in the context as a CurrencyAmount, because its value is
			// read without a null check.
			CurrencyAmount balanceAmount = (CurrencyAmount)logicContext.getAttribute(LogicContextValue.LOAN_BALANCE_AMOUNT);
			double dBalanceAmt = balanceAmount.getValue().doubleValue();

			BigDecimal roundRepaymentAmount = ModalRepaymentCalculation.calculateMinRepaymentAmount(endDate, effectiveDate, frequency, intRate, dBalanceAmt);

			//Set Repayment amount as an attribute in the logic context for consumption by 
			//the next logic.
			repayment = new CurrencyAmount(roundRepaymentAmount, CurrencyEnum.ZAR);		
			logicContext.setAttribute(LogicContextValue.REPAYMENT_AMOUNT, repayment);
		}
		// The result reaches later logic only through the context attribute set in either branch.
		return null;
	}
}
