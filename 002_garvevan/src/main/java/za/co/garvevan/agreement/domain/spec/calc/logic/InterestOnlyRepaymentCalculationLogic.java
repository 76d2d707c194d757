package za.co.garvevan.agreement.domain.spec.calc.logic;

import java.math.BigDecimal;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.domain.actual.OnlyActualDO;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.actual.StructuredActualDO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.domain.spec.util.LogicContextValue;
import za.co.garvevan.agreement.domain.spec.util.agreement.LoanManagementUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.OnlyActualDOSerialized;
import za.co.garvevan.agreement.domain.spec.util.ftx.FtxUtil;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.CurrencyAmount;
import za.co.garvevan.common.domain.ObjectReference;
import za.co.garvevan.exceptions.application.ValidationChainedException;
import za.co.garvevan.ftx.domain.exception.PMPNotFoundException;
import za.co.garvevan.ftx.domain.vo.MoneyProvisionElementVO;
import za.co.garvevan.srs.util.agreement.RoleKind;

/**
 * Works out the repayment amount, and stores this to the LogicContext for next steps to see
 */
public class InterestOnlyRepaymentCalculationLogic implements CalculationLogic
{
	/**
	 * The Structured Actual needs to be a request, context must contain the following:
	 * LogicContextValue.COMPONENT_PART The loan component
	 * LogicContextValue.AGREEMENT The actual agreement
	 * 
	 */
	public Object execute(ApplicationContext appContext, StructuredActualDO actualDO, LogicContext logicContext) throws LogicExecutionException
	{
		// the StructuredActualDO must be a request
		RequestDO request = (RequestDO) actualDO;

		// get the component
		OnlyActualDO component = ((OnlyActualDOSerialized) logicContext.getAttribute(LogicContextValue.COMPONENT_PART)).getOnlyActualDO();

		// get the Agreement (not used further)
		((OnlyActualDOSerialized) logicContext.getAttribute(LogicContextValue.AGREEMENT)).getOnlyActualDO();

		// the requested date of the request
		Date requestedDate = request.getRequestedDate();

		// interest Bearing Account
		ObjectReference[] interestBearingAccObRef = LoanManagementUtil.getRolePlayerOfKind(component, RoleKind.LOANSCHEDULER);

		// set up the loan rate history
		HashMap interestRateHistroy = FtxUtil.getLoanInterestRateHistory(appContext, component, requestedDate);

		// get the balance of the interest bearing account
		CurrencyAmount balance = FtxUtil.getBalanceAtDate(appContext, interestBearingAccObRef[0], requestedDate, interestRateHistroy);
		// The balance is taken as at the request's requested date, using the loan's interest rate
		// history up to that date. Only the first LOANSCHEDULER role player is used, so an empty
		// role array throws ArrayIndexOutOfBoundsException.
		BigDecimal bdBalance = balance.getValue();

		// get the amount on the repyaments account
		ObjectReference[] loanPaymentObRef = LoanManagementUtil.getRolePlayerOfKind(component, RoleKind.LOANPAYMENT);

		try
		{
			// Only the first money provision element of the first LOANPAYMENT role player is read.
			// An empty list throws IndexOutOfBoundsException, which is not wrapped.
			ArrayList elements = FtxUtil.getMoneyProvisonElements(appContext, loanPaymentObRef[0]);
			MoneyProvisionElementVO element = (MoneyProvisionElementVO) elements.get(0);
			CurrencyAmount baseAmount = element.getBaseAmount();
			BigDecimal bdAmount = baseAmount.getValue();

			// repaymentAmount = bdBalance - bdAmount
			BigDecimal repayment = bdBalance.subtract(bdAmount);

			// The result takes the payment element's currency, not the balance's currency. For
			// example, a balance of 1000.00 and a base amount of 150.00 store 850.00 as
			// REPAYMENT_AMOUNT.
			CurrencyAmount crRepayment = new CurrencyAmount(repayment, baseAmount.getCurrencyCode());

			// put it in the context
			logicContext.setAttribute(LogicContextValue.REPAYMENT_AMOUNT, crRepayment);
		}
		catch (PMPNotFoundException e)
		{
			// Each checked failure is printed and replaced by a bare LogicExecutionException, so
			// the caller loses the cause.
			e.printStackTrace();
			throw new LogicExecutionException();
		}
		catch (ValidationChainedException e)
		{
			e.printStackTrace();
			throw new LogicExecutionException();
		}
		catch (RemoteException e)
		{
			e.printStackTrace();
			throw new LogicExecutionException();
		}
		return null;
	}
}
