/*
 * Works out how much bridging finance is payable on a request at a given stage of service. The
 * three-argument execute reads the component's total amount, the service stage and the amount
 * already paid. It multiplies the total by the cumulative fraction earned at that stage, rounds to
 * cents, and subtracts the amount paid. Both the amount due and the amount earned are written back
 * onto the request in rand. The overload taking a StructuredActualDO and a LogicContext casts and
 * delegates to it; the two-argument overload does no work.
 */
package za.co.garvevan.agreement.domain.spec.calc.logic;

import java.io.NotSerializableException;
import java.math.BigDecimal;
import java.util.ArrayList;

import za.co.garvevan.account.domain.vo.AccountSearchCriteriaVO;
import za.co.garvevan.agreement.common.exceptions.ConformanceTypeViolationException;
import za.co.garvevan.agreement.common.exceptions.KindNotFoundException;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.common.exceptions.LogicNotFoundException;
import za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException;
import za.co.garvevan.agreement.domain.actual.AgreementDO;
import za.co.garvevan.agreement.domain.actual.OnlyActualDO;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.actual.StructuredActualDO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.domain.spec.util.LogicContextValue;
import za.co.garvevan.agreement.domain.spec.util.agreement.OnlyActualDOSerialized;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.CurrencyAmount;
import za.co.garvevan.common.domain.ObjectReference;
import za.co.garvevan.common.enums.CurrencyEnum;
import za.co.garvevan.srs.util.agreement.PropertyKind;

public class BridgingFinancePaymentCalculationLogic extends BasicCalculationLogic
{
	/**
	 * Cumulative share of the total earned after each service stage, read at index serviceRendered
	 * − 1, so stage 1 earns a quarter and stage 5 the whole total.
	 */
	private float[] earnedPercentage = {.25f,.50f,.75f,.916667f,1.0f};


	/**
	 * Needs SERVICE_RENDERED as an Integer and PAID_TO_DATE as a CurrencyAmount in the logic
	 * context, and a request whose target is a request that targets the bridging finance
	 * component. Results go onto requestDO as properties and the return value is null. Example: a
	 * total of 12000.00 at stage 4 gives 12000 × 0.916667 = 11000.004, rounded to 11000.00; with
	 * 9000.00 paid, the amount due is 2000.00. Due goes negative when more was paid than earned.
	 */
	public Object execute(ApplicationContext appContext, RequestDO requestDO, LogicContext logicContext) throws LogicExecutionException {

	System.out.println("Calculating BF payment due");

	AgreementDO agreementDO = (AgreementDO)((OnlyActualDOSerialized)logicContext.getAttribute(LogicContextValue.AGREEMENT)).getOnlyActualDO();
		try {
				RequestDO calcRequest = (RequestDO)requestDO.getTargetActual();
				OnlyActualDO bridgingFinanceComponent = calcRequest.getTargetActual();
				CurrencyAmount totalAmount = (CurrencyAmount)bridgingFinanceComponent.getValueOfPropertyOfKind(appContext,PropertyKind.TOTAL_AMOUNT);
				Integer serviceRendered = (Integer)logicContext.getAttribute(LogicContextValue.SERVICE_RENDERED);
				CurrencyAmount paidToDate = (CurrencyAmount)logicContext.getAttribute(LogicContextValue.PAID_TO_DATE);
				BigDecimal bridgingFinanceEarned = totalAmount.getValue();
				// A service rendered of 0 or above 5 throws ArrayIndexOutOfBoundsException, which
				// is not wrapped. The float is converted through its decimal string, so 0.916667f
				// enters the product as exactly 0.916667.
				bridgingFinanceEarned = bridgingFinanceEarned.multiply(new BigDecimal(Float.toString(earnedPercentage[serviceRendered.intValue() - 1])));
				// Rounds the earned figure to cents before the subtraction, so the stored earned
				// amount and the due amount derived from it both use the rounded value.
				bridgingFinanceEarned = bridgingFinanceEarned.setScale(2,BigDecimal.ROUND_HALF_UP);
				BigDecimal bridgingFinanceDue = bridgingFinanceEarned.subtract(paidToDate.getValue());
				requestDO.setValueOfPropertyOfKind(PropertyKind.AMOUNT,new CurrencyAmount(bridgingFinanceDue,CurrencyEnum.ZAR));
				requestDO.setValueOfPropertyOfKind(PropertyKind.BRIDGINGFINANCEEARNED,new CurrencyAmount(bridgingFinanceEarned,CurrencyEnum.ZAR));
				System.out.println("BF Earned " + bridgingFinanceEarned);
				System.out.println("BF Due " + bridgingFinanceDue);
				return null;
				}
		catch (OnlyActualNotFoundException e) {
				throw new LogicExecutionException("OnlyActualNotFound exception in BridgingFinancePaymentCalculationLogic",0,0,e);
		}
		catch (KindNotFoundException e) {
				throw new LogicExecutionException("KindNotFound exception in BridgingFinancePaymentCalculationLogic",0,0,e);
		}
		catch (ConformanceTypeViolationException e) {
				throw new LogicExecutionException("ConformanceViolation exception in BridgingFinancePaymentCalculationLogic",0,0,e);
		}
		catch (LogicNotFoundException e) {
				throw new LogicExecutionException("Logic Not Found exception in BridgingFinancePaymentCalculationLogic",0,0,e);
		}
	}

	/**
	 * Builds account search criteria holding the entry-type list and the account reference,
	 * turning serialization and argument failures from set into LogicExecutionException.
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
	 * Returns null without calculating; the payment needs the logic context, so only the
	 * three-argument forms compute.
	 */
	@Override
	public Object execute(ApplicationContext appContext, StructuredActualDO structuredActual) throws LogicExecutionException {
		return null;
	}
	/**
	 * Throws ClassCastException when context is not a RequestDO, and drops the delegated result
	 * because the figures are stored on the request.
	 */
	public Object execute(ApplicationContext appContext, StructuredActualDO context, LogicContext logicContext) throws LogicExecutionException {
		RequestDO requestDO = (RequestDO)context;
		execute(appContext,requestDO,logicContext);
		return null;
	}


}
