/*
 * Decides whether a settle balance request should spawn a VAT request, and runs that VAT request
 * if so. The three-argument execute hands off to createAndExecuteVatRequest, which makes two
 * checks in turn. First the VAT registered rule must pass, then the agreement kind taken from the
 * logic context must be one of four intermediary kinds. It then creates a secondary VAT request
 * and executes it with the same logic context. The two-argument execute does nothing, so only the
 * three-argument entry point produces a VAT request.
 */
package za.co.garvevan.agreement.domain.spec.request.behaviourlogic;

import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.config.AgreementContext;
import za.co.garvevan.agreement.config.AgreementLoggerFactory;
import za.co.garvevan.agreement.domain.actual.AgreementDO;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.domain.spec.util.LogicContextValue;
import za.co.garvevan.agreement.domain.spec.util.agreement.OnlyActualDOSerialized;
import za.co.garvevan.agreement.domain.spec.util.agreement.OnlyActualUtil;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.logging.HeaderVO;
import za.co.garvevan.exceptions.SystemException;
import za.co.garvevan.srs.util.HeaderVOBuilder;
import za.co.garvevan.srs.util.LoggerTemplate;
import za.co.garvevan.srs.util.agreement.ProductKind;
import za.co.garvevan.srs.util.agreement.RequestKind;
import za.co.garvevan.srs.util.agreement.RuleKind;

/**
 * Behaviour logic that creates and executes a VAT request for a settle balance request.
 */
public class VATBasicBehaviourLogic extends AbstractDistributePolicyEarningsBehaviour {


	/**
	 * Null until getLogger first runs; after that the one instance is reused.
	 */
	private LoggerTemplate loggerTemplate;

	/**
	 * Creates and executes a VAT request when the VAT registered rule passes and the agreement kind qualifies.
	 * @param appContext The application context
	 * @param settleBalanceRequest The settle balance request.
	 * @param logicContext logic context.
	 * @throws LogicExecutionException
	 */
	public void createAndExecuteVatRequest(ApplicationContext appContext, RequestDO settleBalanceRequest, LogicContext logicContext) throws LogicExecutionException {
		// The rule is checked before the agreement is read, so a failing rule returns without
		// touching the AGREEMENT attribute.
		if (OnlyActualUtil.evaluateRuleOfKind(appContext, logicContext, settleBalanceRequest, RuleKind.VATREGISTEREDRULE) == false) {
			return;
		}
		// The logic context must hold the agreement under AGREEMENT, wrapped in
		// OnlyActualDOSerialized; any other value makes these casts fail.
		AgreementDO agreementDO = (AgreementDO) ((OnlyActualDOSerialized) logicContext.getAttribute(LogicContextValue.AGREEMENT)).getOnlyActualDO();

		int agreementKind = agreementDO.getKind(); 
		
		// Only the four listed kinds go on to VAT; every other kind is logged to standard output
		// and skipped.
		if ((agreementKind != ProductKind.FRANCHISEMANAGERINTERMEDIARYAGREEMENT) && 
				(agreementKind != ProductKind.BROKER_BRANCH_FRANCHISE_INTERMEDIARY_AGREEMENT) 
				&& 	(agreementKind != ProductKind.BROKER_INTERMEDIARY_AGREEMENT) &&
				(agreementKind != ProductKind.STOPORDERBROKERINTERMEDIARYAGREEMENT)) {
			System.out.println("Not calculating VAT for agmt kind: " + agreementKind);
			return;
		}
		
		// The VAT request takes the settle balance request's requested date, which
		// VATBehaviourLogic later uses as the end of its filter window.
		RequestDO vatRequest = createSecondaryRequest(appContext, settleBalanceRequest, settleBalanceRequest.getRequestedDate(), RequestKind.VAT);
			
		// The shared logic context is passed on so the VAT logic can read the account,
		// registration and agreement attributes from it.
		OnlyActualUtil.execute(appContext, vatRequest, logicContext);
	}

	public void execute(ApplicationContext appContext, RequestDO settleBalanceRequest, LogicContext logicContext) throws LogicExecutionException {
		createAndExecuteVatRequest(appContext,settleBalanceRequest, logicContext);
	}

	/**
	 * Deliberately empty: this overload has no logic context, so it never creates a VAT request.
	 */
	@Override
	protected void execute(ApplicationContext appContext, RequestDO settleBalanceRequest) throws SystemException, LogicExecutionException{		
		//do nothing		
	}
	
	private HeaderVO getHeader(ApplicationContext appContext) {
		return HeaderVOBuilder.createDPEHeader(AgreementContext.getAgreementContext() , appContext, this.getClass());
	}

	private LoggerTemplate getLogger() {
		if (loggerTemplate == null) {
			// Built once from the agreement logger, with the thread message formatter applied,
			// then cached in the field.
			loggerTemplate = new LoggerTemplate(AgreementContext.getAgreementContext().getLogger(AgreementLoggerFactory.Agreement_LOGGER) );
			loggerTemplate.setMessageFormatter(LoggerTemplate.THREAD_MESSAGE_FORMATTER);
		}
		return loggerTemplate;
	}

}
