/*
 * Terminates a lapse suspense component using values a previous step put in the logic context: the
 * component, the current and lapse suspense account references, and a calculation request. The
 * balance is read from a property of that calculation request rather than queried from the
 * account. When it is nonzero, a transfer dated at the terminating request's requested date is
 * raised and executed. The component's end date is then set to now. The two-argument execute
 * forwards to the three-argument one with the inherited context.
 */
package za.co.garvevan.agreement.domain.spec.request.behaviourlogic;

import java.sql.Date;

import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.domain.actual.AgreementDO;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.domain.spec.util.LogicContextValue;
import za.co.garvevan.agreement.domain.spec.util.agreement.OnlyActualDOSerialized;
import za.co.garvevan.agreement.domain.spec.util.agreement.OnlyActualUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.PropertyUtil;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.CurrencyAmount;
import za.co.garvevan.common.domain.ObjectReference;
import za.co.garvevan.exceptions.SystemException;
import za.co.garvevan.srs.type.SRSType;
import za.co.garvevan.srs.util.agreement.PropertyKind;

public class TerminateLapseSuspenseBehaviourLogic extends AbstractLapseSuspenseBehaviour {
	
	public void execute(ApplicationContext appContext, RequestDO request, LogicContext logicContext) throws LogicExecutionException {
		System.out.println("Terminating Lapse Suspense");
		
		AgreementDO agreementDO = (AgreementDO) ((OnlyActualDOSerialized) logicContext.getAttribute(LogicContextValue.AGREEMENT)).getOnlyActualDO();
		// Every attribute read here must be present; the accounts are stored as ObjectReferences,
		// not AccountVOs.
		AgreementDO component = (AgreementDO) ((OnlyActualDOSerialized) logicContext.getAttribute(LogicContextValue.LAPSE_SUSPENSE_COMPONENT)).getOnlyActualDO();
		
		ObjectReference currentAccount = (ObjectReference)logicContext.getAttribute(LogicContextValue.CURRENT_ACCOUNT);
		ObjectReference lapseSuspenseAccount = (ObjectReference)logicContext.getAttribute(LogicContextValue.LAPSE_SUSPENSE_ACCOUNT);
		RequestDO calculationRequest = (RequestDO)((OnlyActualDOSerialized)logicContext.getAttribute(LogicContextValue.LAPSE_SUSPENSE_REQUEST)).getOnlyActualDO();
		// The balance comes from a property on the earlier calculation request, so it reflects
		// that calculation, not a fresh account query.
		CurrencyAmount accountBalance = PropertyUtil.getCurrencyAmountPropertyOfKind(appContext, calculationRequest, PropertyKind.LAPSE_SUSPENSE_ACCOUNT_BALANCE);

		System.out.println("Account Balance:"+accountBalance);

		// Any nonzero sign triggers a transfer, so a balance of -150 is moved just like +150; only
		// exactly zero skips it.
		if(accountBalance.getValue().signum() != 0){
			System.out.println("Executing InterAccount Transfer");
			// Both dates come from the request's requested date rather than the clock. The lapse
			// suspense account OID is passed before the current account OID.
			RequestDO transferRequest = InterAccountTransferBehaviourLogic.raiseTransferRequest(appContext, request, SRSType.TRANSFERLAPSESUSPENSEBALANCE,
					request.getRequestedDate(), request.getRequestedDate(), accountBalance, 0, lapseSuspenseAccount.getObjectOid(), currentAccount.getObjectOid());
			OnlyActualUtil.execute(appContext, transferRequest, logicContext);
		}	
		// The end date uses the wall-clock time, not the requested date, and is set whether or not
		// a transfer ran.
		component.setEndDate(new Date(new java.util.Date().getTime()));
	}
	
	/**
	 * Forwards using the logic context held by the base class.
	 */
	@Override
	protected void execute(ApplicationContext appContext, RequestDO request)
			throws SystemException, LogicExecutionException {
		 execute(appContext, request, (LogicContext)getLogicContext());
	}
}
