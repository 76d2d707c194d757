/*
 * Runs the bridging finance recovery step for one request. The agreement is read from the logic
 * context, and the recovery calculation is run on the request. If the calculated amount is not
 * zero, a transfer is raised and executed between the current account role player and the bridging
 * finance account role player. The amount is then stored in the logic context, and a secondary
 * request is executed to calculate the taxable fringe benefit. The two-argument execute hands over
 * to the three-argument one with this behaviour's own logic context.
 */
package za.co.garvevan.agreement.domain.spec.request.behaviourlogic;

import za.co.garvevan.agreement.common.exceptions.KindNotFoundException;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.common.exceptions.LogicNotFoundException;
import za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException;
import za.co.garvevan.agreement.config.AgreementContext;
import za.co.garvevan.agreement.config.AgreementLoggerFactory;
import za.co.garvevan.agreement.domain.actual.AgreementDO;
import za.co.garvevan.agreement.domain.actual.AgreementRoleDO;
import za.co.garvevan.agreement.domain.actual.RequestDO;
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
import za.co.garvevan.srs.util.agreement.CalculationKind;
import za.co.garvevan.srs.util.agreement.PropertyKind;
import za.co.garvevan.srs.util.agreement.RequestKind;
import za.co.garvevan.srs.util.agreement.RoleKind;
import za.co.garvevan.srs.util.agreement.RuleResultEnumerationUtil;

public class BridgingFinanceRecoveryCalculationBehaviourLogic extends AbstractBridgingFinanceBehaviour {
	private LoggerTemplate loggerTemplate;
	
	public void execute(ApplicationContext appContext, RequestDO request, LogicContext logicContext) throws LogicExecutionException {
		System.out.println("Recovery Behaviour Logic");
		// This is read before the try block, so the context must already hold the agreement
		// wrapped as OnlyActualDOSerialized. Otherwise the cast or the call fails with an
		// exception that is not wrapped below.
		AgreementDO agreement = (AgreementDO) ((OnlyActualDOSerialized) logicContext.getAttribute(LogicContextValue.AGREEMENT)).getOnlyActualDO();
		try {
    	// The request's target actual is kept so that the fringe-benefit request raised at the end
    	// is built against it, not against the incoming request.
    	RequestDO calculationRequest = (RequestDO) request.getTargetActual();
    	// Only the first role of each kind is used. An agreement with no role of either kind makes
    	// the array access throw before any calculation runs.
    	AgreementRoleDO bfAccountrole = agreement.getRolesOfKind(RoleKind.BRIDGINGFINANCEACCOUNT)[0];
    	AgreementRoleDO currentAccountrole = agreement.getRolesOfKind(RoleKind.CURRENT_ACCOUNT)[0];
	              
      // The amount read next comes from the AMOUNT property of this same request, so the
      // calculation must run first.
      OnlyActualUtil.performCalculationOfKind(request,
          appContext, CalculationKind.BRIDGINGFINANCERECOVERYCALCULATION, request
          .getAgreementObjectReference(), logicContext);
      CurrencyAmount amount =
          (CurrencyAmount) request.getValueOfPropertyOfKind(appContext, PropertyKind.AMOUNT);
      
      // Any non-zero amount, including one below one unit such as 0.40, raises a transfer.
      if (amount.getValue().doubleValue() != 0) {
      	
      	//Perform the transfer
      	RequestDO transferRequest = InterAccountTransferBehaviourLogic.raiseTransferRequest(appContext,
      	                                                                                   request,
      	                                                                                   SRSType.BRIDGINGFINANCEPAYMENT,
      	                                                                                   request.getRequestedDate(),
      	                                                                                   request.getRequestedDate(),
      	                                                                                   amount,
      	                                                                                   0,
      	                                                                                   currentAccountrole.getRolePlayerRef().getObjectOid(),
      	                                                                                   bfAccountrole.getRolePlayerRef().getObjectOid(),
      	                                                                                   "Bridging Finance Recovery");
      	
      	// The transfer is executed at once in the same logic context. The current account and the
      	// bridging finance account role player ids are passed in that order, with both dates set
      	// to the request's requested date.
      	OnlyActualUtil.execute(appContext, transferRequest, logicContext);
      }
      // This is stored whether or not a transfer was raised, so a zero amount is also recorded for
      // later logic in the context.
      logicContext.setAttribute(LogicContextValue.BRIDGING_FINANCE_PAYMENT, amount);    
    
      // This runs only after the payment amount is in the context. Both the recovery request and
      // the fringe-benefit request share the incoming request's requested date.
      RequestDO raisedRequest = createSecondaryRequest(appContext, calculationRequest, request.getRequestedDate(), RequestKind.CALCULATETAXABLEBRIDGINGFINANCEFRINGEBENEFIT);
      OnlyActualUtil.execute(appContext, raisedRequest, logicContext);
      
    } catch (KindNotFoundException knfe) {
      // Each of the three lookup failures is wrapped in a LogicExecutionException with codes 0, 0
      // and the original as its cause. Other runtime exceptions pass through unchanged.
      throw new LogicExecutionException("KindNotFound Exception in BridgingFinanceAccountOutstandingBalanceCalc", 0 , 0, knfe);
    } catch (LogicNotFoundException e) {
      throw new LogicExecutionException("LogicNotFound Exception in BridgingFinanceAccountOutstandingBalanceCalc", 0 , 0, e);
    } catch (OnlyActualNotFoundException e) {
      throw new LogicExecutionException("OnlyActualNotFound Exception in BridgingFinanceAccountOutstandingBalanceCalc", 0 , 0, e);
    }
	}

  /**
   * Builds a header from the shared agreement context, tagged with this class.
   */
  private HeaderVO getHeader(ApplicationContext appContext) {    
    return HeaderVOBuilder.createDPEHeader(AgreementContext.getAgreementContext(), appContext, this.getClass());
  }

  private LoggerTemplate getLogger() {
  	// The logger is created on the first call and reused after that. It is configured with the
  	// thread message formatter.
  	if (loggerTemplate == null) {
    	loggerTemplate = new LoggerTemplate(AgreementContext.getAgreementContext().getLogger(
              AgreementLoggerFactory.Agreement_LOGGER));
    	loggerTemplate.setMessageFormatter(LoggerTemplate.THREAD_MESSAGE_FORMATTER);
    	
    }
    return loggerTemplate;
  }

	/**
	 * @param ruleLogic - the rule to evaluate
	 * @param appContext - the application context in which the logic is invoked
	 * @param requestDO - the request against which to evaluate the rule
	 * @param logicContext - the logic context should additional decision related information be required
	 * @return false for pre-rules with results other than true, or post-rules with results other than true
	 * @throws LogicExecutionException
	 */
	private boolean evaluateRule(RuleLogic ruleLogic, ApplicationContext appContext,
			RequestDO requestDO, LogicContext logicContext) throws LogicExecutionException{
		// assume all pre rules, fail for all other results
		boolean result = RuleResultEnumerationUtil.isTrue(ruleLogic.execute(appContext, requestDO, logicContext));
		// Any rule result other than one that RuleResultEnumerationUtil counts as true yields
		// false.
		return result;
	}


	@Override
	protected void execute(ApplicationContext appContext, RequestDO payeRequest)
			throws SystemException, LogicExecutionException {
		// The behaviour's own logic context is cast to LogicContext, so it must be of that type.
		execute(appContext, payeRequest, (LogicContext)this.getLogicContext());
		
	}
}
