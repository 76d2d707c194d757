/*
 * Ends a bridging finance component on an agreement and moves any remaining bridging finance
 * balance into the agreement's current account. The three-argument execute reads the agreement and
 * component from the logic context, sets the component's end date and Terminated status, then, for
 * a non-zero balance, raises a transfer request and runs it in the same logic context. The
 * two-argument override only delegates to it, supplying the superclass's logic context.
 */
package za.co.garvevan.agreement.domain.spec.request.behaviourlogic;

import java.sql.Date;

import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.config.AgreementContext;
import za.co.garvevan.agreement.config.AgreementLoggerFactory;
import za.co.garvevan.agreement.domain.actual.AgreementDO;
import za.co.garvevan.agreement.domain.actual.AgreementRoleDO;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.spec.ActualLifecycleStatus;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.domain.spec.rule.logic.RuleLogic;
import za.co.garvevan.agreement.domain.spec.util.LogicContextValue;
import za.co.garvevan.agreement.domain.spec.util.agreement.OnlyActualDOSerialized;
import za.co.garvevan.agreement.domain.spec.util.agreement.OnlyActualUtil;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.CurrencyAmount;
import za.co.garvevan.common.logging.HeaderVO;
import za.co.garvevan.exceptions.SystemException;
import za.co.garvevan.srs.type.SRSType;
import za.co.garvevan.srs.util.HeaderVOBuilder;
import za.co.garvevan.srs.util.LoggerTemplate;
import za.co.garvevan.srs.util.agreement.RoleKind;
import za.co.garvevan.srs.util.agreement.RuleResultEnumerationUtil;

public class TerminateBridgingFinanceBehaviourLogic
	extends	AbstractBridgingFinanceBehaviour {

	private LoggerTemplate loggerTemplate;

	/**
	 * Terminate the bridging finance component and transfer any outstanding
	 * bridging finance balance to the current account.
	 * 
	 */
	public void execute(
		ApplicationContext appContext,
		RequestDO request,
		LogicContext logicContext)
		throws LogicExecutionException {
		System.out.println("Terminating Bridging Finance");
		// Both context attributes must hold OnlyActualDOSerialized wrappers; a missing or
		// different value fails here with NullPointerException or ClassCastException.
		AgreementDO agreement = (AgreementDO) ((OnlyActualDOSerialized)logicContext.getAttribute(LogicContextValue.AGREEMENT)).getOnlyActualDO();
		AgreementDO component = (AgreementDO)((OnlyActualDOSerialized)logicContext.getAttribute(LogicContextValue.BRIDGING_FINANCE_COMPONENT)).getOnlyActualDO();
		// Only the first role of each kind is used; an agreement without such a role throws
		// ArrayIndexOutOfBoundsException.
		AgreementRoleDO bfAccountrole = OnlyActualUtil.getRolesOfKind(agreement, RoleKind.BRIDGINGFINANCEACCOUNT)[0];
		AgreementRoleDO currentAccountrole = OnlyActualUtil.getRolesOfKind(agreement, RoleKind.CURRENT_ACCOUNT)[0];
		// The end date is today as a java.sql.Date taken from the system clock.
		component.setEndDate(new Date(System.currentTimeMillis()));
		
		// The balance is read for the bridging finance account's role player, counted from the
		// agreement's start date, not the component's.
		CurrencyAmount balanceAmount = getBridgingFinanceBalance( appContext, bfAccountrole.getRolePlayerRef(),agreement.getStartDate());
		System.out.println("Balance: " + balanceAmount);
		
		// Only transitions valid from the current status are searched; if none is named exactly
		// "Terminated" (case-sensitive), the status is left unchanged.
		ActualLifecycleStatus[] lifeCycle = component.getCurrentStatus().getValidTransitions();
		for(int i = 0; i < lifeCycle.length; i++) {
			ActualLifecycleStatus lifeSt = lifeCycle[i];
			if ("Terminated".equals(lifeSt.getName())){
				component.setCurrentStatus(lifeSt);
			}
		}
		// Any non-zero balance, including a fraction such as 0.75 or -1.20, is transferred.
		if (balanceAmount.getValue().doubleValue() != 0){
			// Money moves from the bridging finance account to the current account, with both
			// dates set to now; a balance of 0.00 gives doubleValue 0.0 and raises no request.
			RequestDO transferRequest = InterAccountTransferBehaviourLogic.raiseTransferRequest(
												appContext, 
												request, 
												SRSType.TRANSFERBRIDGINGFINANCEBALANCE, 
												new java.util.Date(),
												new java.util.Date(),
												balanceAmount,
												0,
												bfAccountrole.getRolePlayerRef().getObjectOid(),
												currentAccountrole.getRolePlayerRef().getObjectOid(),											
												"Termination Balance Transfer");
			// Executing straight away means the transfer runs before this method returns, sharing
			// the caller's logic context.
			OnlyActualUtil.execute(appContext,transferRequest,logicContext);
		}
		System.out.println("Bridging Finance Terminated");
	}
	
	/**
	 * @see za.co.garvevan.agreement.domain.spec.logic.AbstractAgreementBehaviourLogic#execute(ApplicationContext, RequestDO)
	 */
	@Override
	protected void execute(
		ApplicationContext appContext,
		RequestDO payeRequest)
		throws SystemException, LogicExecutionException {
		this.execute(appContext,payeRequest,(LogicContext) getLogicContext());
	}		

	/**
	 * Access to request header
	 * 
	 * @param appContext
	 * @return
	 */
	private HeaderVO getHeader(ApplicationContext appContext) {
		return HeaderVOBuilder.createDPEHeader(
			AgreementContext.getAgreementContext(),
			appContext,
			this.getClass());
	}

	/**
	 * Convenience method for logging
	 */
	private LoggerTemplate getLogger() {
		// Created on first use, and the thread message formatter is set once so each log line
		// carries the thread.
		if (loggerTemplate == null) {
			loggerTemplate =
				new LoggerTemplate(
					AgreementContext.getAgreementContext().getLogger(
						AgreementLoggerFactory.Agreement_LOGGER));
			loggerTemplate.setMessageFormatter(LoggerTemplate.THREAD_MESSAGE_FORMATTER);
		}
		return loggerTemplate;
	}

	/**
	 * Execution of a rule for a request
	 * 
	 * @param ruleLogic
	 * @param appContext
	 * @param requestDO
	 * @param logicContext
	 * @return
	 * @throws LogicExecutionException
	 */
	private boolean evaluateRule(
		RuleLogic ruleLogic,
		ApplicationContext appContext,
		RequestDO requestDO,
		LogicContext logicContext)
		throws LogicExecutionException {
		// Maps the rule's enumerated result to a boolean through RuleResultEnumerationUtil.isTrue.
		boolean result =
			RuleResultEnumerationUtil.isTrue(ruleLogic.execute(appContext, requestDO, logicContext));

		return result;
	}
}
