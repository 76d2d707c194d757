/*
 * Works out a bridging finance repayment by spreading the outstanding balance of the agreement's
 * bridging finance account over the instalments left. The three-argument execute takes the
 * agreement from the logic context and picks its first role of that kind. It gets that account's
 * balance as at the agreement start date and divides it by a remaining count derived from the
 * service stage. The negated result is stored on the request as the amount in rand. The other
 * overloads either delegate to it or do nothing.
 */
package za.co.garvevan.agreement.domain.spec.calc.logic;

import java.io.NotSerializableException;
import java.math.BigDecimal;
import java.util.ArrayList;

import za.co.garvevan.account.domain.vo.AccountSearchCriteriaVO;
import za.co.garvevan.agreement.common.exceptions.ConformanceTypeViolationException;
import za.co.garvevan.agreement.common.exceptions.KindNotFoundException;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException;
import za.co.garvevan.agreement.domain.actual.AgreementDO;
import za.co.garvevan.agreement.domain.actual.AgreementRoleDO;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.actual.StructuredActualDO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.domain.spec.request.behaviourlogic.AbstractBridgingFinanceBehaviour;
import za.co.garvevan.agreement.domain.spec.util.LogicContextValue;
import za.co.garvevan.agreement.domain.spec.util.agreement.OnlyActualDOSerialized;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.CurrencyAmount;
import za.co.garvevan.common.domain.ObjectReference;
import za.co.garvevan.common.enums.CurrencyEnum;
import za.co.garvevan.srs.util.agreement.PropertyKind;
import za.co.garvevan.srs.util.agreement.RoleKind;

public class BridgingFinanceRecoveryCalculationLogic extends BasicCalculationLogic
{


/**
 * Needs AGREEMENT and SERVICE_RENDERED in the logic context, and the agreement must hold a
 * BRIDGINGFINANCEACCOUNT role or taking element [0] fails. Returns null; the result is the AMOUNT
 * property.
 */
public Object execute(ApplicationContext appContext, RequestDO requestDO, LogicContext logicContext) throws LogicExecutionException {
	System.out.println("Calculation Recovery amount");
	AgreementDO agreementDO = (AgreementDO)((OnlyActualDOSerialized)logicContext.getAttribute(LogicContextValue.AGREEMENT)).getOnlyActualDO();
	try {
				RequestDO calculationRequest = (RequestDO)requestDO.getTargetActual();
				AgreementRoleDO bfAccountrole = agreementDO.getRolesOfKind(RoleKind.BRIDGINGFINANCEACCOUNT)[0];
				CurrencyAmount outstandingBalance = AbstractBridgingFinanceBehaviour.getBridgingFinanceBalance(appContext,bfAccountrole.getRolePlayerRef(),agreementDO.getStartDate());
				System.out.println("Outstanding balance = " + outstandingBalance);
				Integer serviceRendered = (Integer)logicContext.getAttribute(LogicContextValue.SERVICE_RENDERED);
				// The divisor is 19 − serviceRendered: stage 1 divides by 18 and stage 7 by 12.
				// Stage 19 makes it zero, and the division then throws ArithmeticException, which
				// is not wrapped.
				int factor = 18 - (serviceRendered.intValue() -1);
				// Rounded half up to two places during the division; for example, a balance of
				// 1200.00 at stage 7 gives 1200 / 12 = 100.00.
				BigDecimal amount = outstandingBalance.getValue().divide(new BigDecimal(factor),2,BigDecimal.ROUND_HALF_UP);
				System.out.println("UnRounded Amount: " + amount );
				// Negated so the repayment is recorded as a negative amount, 100.00 becoming
				// −100.00.
				amount = amount.negate().setScale(2,BigDecimal.ROUND_HALF_UP);
				System.out.println("repayment amount = " + amount);
				requestDO.setValueOfPropertyOfKind(PropertyKind.AMOUNT,new CurrencyAmount(amount,CurrencyEnum.ZAR));
				return null;
				}
	catch (OnlyActualNotFoundException e) {
				throw new LogicExecutionException("OnlyActualNotFound Exception in BridgingFinanceAccountOutstandingBalanceCalc",0,0,e);
		}
	catch (KindNotFoundException e) {
				throw new LogicExecutionException("kindNotFound Exception in BridgingFinanceAccountOutstandingBalanceCalc",0,0,e);
		}
	catch (ConformanceTypeViolationException e) {
				throw new LogicExecutionException("ConformanceViolation Exception in BridgingFinanceAccountOutstandingBalanceCalc",0,0,e);
		}
	catch (NumberFormatException e) {
				throw new LogicExecutionException("NumberFormat Exception in BridgingFinanceAccountOutstandingBalanceCalc",0,0,e);
		}
}


/**
 * Builds account search criteria holding the entry-type list and the account reference, turning
 * serialization and argument failures from set into LogicExecutionException.
 */
private AccountSearchCriteriaVO createSearchCriteria(ArrayList types, ObjectReference objRef) throws LogicExecutionException
	{
		AccountSearchCriteriaVO criteria = new AccountSearchCriteriaVO();
		try
		{
			criteria.set("ACCOUNT_ENTRY_TYPES_LIST", types);
			criteria.set("ACCOUNT_OBJ_REF", objRef);
		}
		catch (NotSerializableException e)
		{
			throw new LogicExecutionException("Exception serializing type list", 0, 0, e);
		}
		catch (IllegalArgumentException e)
		{
			throw new LogicExecutionException("Illegal Argument Exception seting type list", 0, 0, e);
		}
		return criteria;
	}

	/**
	 * Returns null without calculating; the repayment needs the logic context.
	 */
	@Override
	public Object execute(ApplicationContext appContext, StructuredActualDO structuredActual) throws LogicExecutionException {
		return null;
	}

	/**
	 * Casts to RequestDO, so any other StructuredActualDO throws ClassCastException, and discards
	 * the delegated result because the amount is stored on the request.
	 */
	public Object execute(ApplicationContext appContext, StructuredActualDO context, LogicContext logicContext) throws LogicExecutionException {
		RequestDO requestDO = (RequestDO)context;
		execute(appContext,requestDO,logicContext);
		return null;
	}

}
