/*
 * Reads the balance of the agreement's lapse suspense account as at the request date and saves it
 * on the request as a ZAR amount under LAPSE_SUSPENSE_ACCOUNT_BALANCE. The agreement comes from
 * the LogicContext, and the LAPSE_SUSPENSE_COMPONENT attribute also has to be present and of the
 * serialized type, since it is cast and read. The value stored here is what the transfer out
 * calculation later reads back from this request.
 */
package za.co.garvevan.agreement.domain.spec.calc.logic;

import java.math.BigDecimal;

import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.domain.actual.AgreementDO;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.actual.StructuredActualDO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.domain.spec.util.LogicContextValue;
import za.co.garvevan.agreement.domain.spec.util.account.AccountUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.OnlyActualDOSerialized;
import za.co.garvevan.agreement.domain.spec.util.agreement.OnlyActualUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.PropertyUtil;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.CurrencyAmount;
import za.co.garvevan.common.domain.ObjectReference;
import za.co.garvevan.common.enums.CurrencyEnum;
import za.co.garvevan.srs.util.agreement.PropertyKind;
import za.co.garvevan.srs.util.agreement.RoleKind;

public class LapseSuspenseAccountOutstandingBalanceCalculationLogic extends BasicCalculationLogic
{

	/**
	 * Returns the raw balance as a BigDecimal, though the three-argument StructuredActualDO
	 * wrapper throws it away.
	 */
	public Object execute(ApplicationContext appContext, RequestDO request, LogicContext logicContext) throws LogicExecutionException
	{
		System.out.println("Starting Lapse Suspense Balance Calc");
		AgreementDO agreementDO = (AgreementDO) ((OnlyActualDOSerialized) logicContext.getAttribute(LogicContextValue.AGREEMENT)).getOnlyActualDO();
		((OnlyActualDOSerialized) logicContext.getAttribute(LogicContextValue.LAPSE_SUSPENSE_COMPONENT)).getOnlyActualDO();

		// Only the first role of this kind is used; an agreement with no such role throws
		// ArrayIndexOutOfBoundsException.
		ObjectReference accountOR = OnlyActualUtil.getRolesOfKind(agreementDO, RoleKind.LAPSE_SUSPENSE_ACCOUNT)[0].getRolePlayerRef();

		// The balance is historic, taken at the request's request date and not at today's date.
		BigDecimal accountBalance = AccountUtil.getHistoricBalance(appContext, accountOR, request.getRequestDate()).getAmount().getValue();

		//Save Balance
		PropertyUtil.setCurrencyAmountPropertyOfKind(request, PropertyKind.LAPSE_SUSPENSE_ACCOUNT_BALANCE, new CurrencyAmount(accountBalance, CurrencyEnum.ZAR));
		// The currency is always set to ZAR, whatever the account holds.
		System.out.println("Account Balance: " + accountBalance);

		return accountBalance;
	}

	@Override
	public Object execute(ApplicationContext appContext, StructuredActualDO structuredActual) throws LogicExecutionException
	{
		// The two-argument form does no work.
		return null;
	}

	public Object execute(ApplicationContext appContext, StructuredActualDO context, LogicContext logicContext) throws LogicExecutionException
	{
		// Non-request actuals fail on this cast.
		RequestDO requestDO = (RequestDO) context;
		execute(appContext, requestDO, logicContext);
		return null;
	}

}
