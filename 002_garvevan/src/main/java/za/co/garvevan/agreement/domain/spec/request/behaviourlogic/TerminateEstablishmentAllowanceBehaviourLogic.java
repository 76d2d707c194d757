/*
 * Terminates an establishment allowance component using objects already placed in the logic
 * context: the component, the establishment allowance account and the current account. It reads
 * the allowance account's balance as of now and moves the component to Terminated. When the
 * balance is positive it raises and executes a transfer between the two accounts, then sets the
 * component's end date. The two-argument execute forwards to it with the inherited context.
 */
package za.co.garvevan.agreement.domain.spec.request.behaviourlogic;

import java.math.BigDecimal;
import java.sql.Date;

import org.apache.log4j.Logger;

import za.co.garvevan.account.domain.vo.AccountVO;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.domain.actual.AgreementDO;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.spec.ActualLifecycleStatus;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.domain.spec.util.LogicContextValue;
import za.co.garvevan.agreement.domain.spec.util.account.AccountUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.CurrencyAmountUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.OnlyActualDOSerialized;
import za.co.garvevan.agreement.domain.spec.util.agreement.OnlyActualUtil;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.CurrencyAmount;
import za.co.garvevan.exceptions.SystemException;
import za.co.garvevan.srs.type.SRSType;
import za.co.garvevan.srs.util.BigDecimalUtil;
import za.co.garvevan.srs.util.DateUtil;

public class TerminateEstablishmentAllowanceBehaviourLogic extends AbstractCalculateEstablishAllowanceBehaviour {
	
	public void execute(ApplicationContext appContext, RequestDO request,
			LogicContext logicContext) throws LogicExecutionException {
		log("START----------------TerminateEstablishmentAllowanceBehaviourLogic");
		// All three attributes must already be in the context; the component is unwrapped from its
		// serialized holder.
		AgreementDO component = (AgreementDO) ((OnlyActualDOSerialized)logicContext.getAttribute(LogicContextValue.ESTABLISH_ALLOWANCE_COMPONENT)).getOnlyActualDO();
		AccountVO establishAccountVO = (AccountVO)logicContext.getAttribute(LogicContextValue.ESTABLISH_ALLOWANCE_ACCOUNT);
		AccountVO currecntAccVO = (AccountVO)logicContext.getAttribute(LogicContextValue.CURRENT_ACCOUNT);
		// Historic balance as of the current time, unwrapped to a BigDecimal and rewrapped as a
		// CurrencyAmount.
		BigDecimal accountBalance =AccountUtil.getHistoricBalance(appContext, establishAccountVO.getObjectReference(), DateUtil.getCurrentTimeSql()).getAmount().getValue();
		CurrencyAmount balanceAmount = CurrencyAmountUtil.create(accountBalance);
		System.out.println("[In Establishment Allowance Termination Logic]Amount Balance: " + balanceAmount);
		// Needs a current status. The last transition named "Terminated" is applied, and if none
		// exists the status is unchanged.
		ActualLifecycleStatus[] lifeCycle = component.getCurrentStatus().getValidTransitions();
		for (int i = 0; i < lifeCycle.length; i++)
		{
			ActualLifecycleStatus lifeSt = lifeCycle[i];
			if("Terminated".equals(lifeSt.getName()))
			{
				component.setCurrentStatus(lifeSt);
			}
		}
		// Only a strictly positive balance is moved. With zero or a negative balance no transfer
		// is raised, but the component is still terminated and end-dated.
		if(BigDecimalUtil.isGreaterThan(balanceAmount.getValue(),BigDecimal.ZERO)){
			// Requested and effective dates are both now, and the transfer is executed at once
			// with the same logic context.
			RequestDO transferRequest = InterAccountTransferBehaviourLogic.raiseTransferRequest(appContext, request, SRSType.ESTABLISHMENTALLOWANCEBALANCETRANSFER, DateUtil.getCurrentTimeSql(), DateUtil.getCurrentTimeSql(), balanceAmount, 0, currecntAccVO.getObjectReference().getObjectOid(), establishAccountVO.getObjectReference().getObjectOid(), "Establishment Balance Transfer");
			OnlyActualUtil.execute(appContext, transferRequest, logicContext);
		}
		// The end date is set after any transfer and is the wall-clock time.
		component.setEndDate(new Date(System.currentTimeMillis()));
		
		log("END----------------TerminateEstablishmentAllowanceBehaviourLogic");
	}


	@Override
	protected void execute(ApplicationContext appContext, RequestDO payeRequest)
			throws SystemException, LogicExecutionException {
		 execute(appContext, payeRequest, (LogicContext)getLogicContext());
	}
	
	/**
	 * A log4j logger looked up per runtime class, so subclasses log under their own names.
	 */
	@Override
	public Logger getLogger() {
		return Logger.getLogger(getClass());
	}
}
