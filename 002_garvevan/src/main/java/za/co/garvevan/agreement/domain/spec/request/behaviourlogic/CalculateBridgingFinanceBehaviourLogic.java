/*
 * Decides what happens next to a request's bridging finance component and raises that follow-up
 * request. It gathers the intermediary agreement, its earnings component and the request's target
 * component, along with the bridging finance and current accounts. All of these go into the
 * LogicContext that is later handed to the raised request. An ended, non-active component stops
 * the run, and an active component that has ended, or whose agreement is no longer active, is
 * terminated. Otherwise it runs the service-rendered calculation and picks a pay, fringe-benefit,
 * recovery or termination request from the months of service.
 */
package za.co.garvevan.agreement.domain.spec.request.behaviourlogic;

import za.co.garvevan.account.domain.vo.AccountVO;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException;
import za.co.garvevan.agreement.config.AgreementContext;
import za.co.garvevan.agreement.config.AgreementLoggerFactory;
import za.co.garvevan.agreement.domain.actual.AgreementDO;
import za.co.garvevan.agreement.domain.actual.OnlyActualDO;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.domain.spec.rule.logic.RuleLogic;
import za.co.garvevan.agreement.domain.spec.util.LogicContextValue;
import za.co.garvevan.agreement.domain.spec.util.account.AccountUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.AgreementUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.CalculateIncentivesUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.OnlyActualDOSerialized;
import za.co.garvevan.agreement.domain.spec.util.agreement.OnlyActualUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.PropertyUtil;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.logging.HeaderVO;
import za.co.garvevan.exceptions.SystemException;
import za.co.garvevan.srs.util.HeaderVOBuilder;
import za.co.garvevan.srs.util.LoggerTemplate;
import za.co.garvevan.srs.util.agreement.CalculationKind;
import za.co.garvevan.srs.util.agreement.ComponentKind;
import za.co.garvevan.srs.util.agreement.PropertyKind;
import za.co.garvevan.srs.util.agreement.RequestKind;
import za.co.garvevan.srs.util.agreement.RoleKind;
import za.co.garvevan.srs.util.agreement.RuleResultEnumerationUtil;

/**
 * Calculates bridging finance and raises the follow-up request that fits the
 * months of service rendered.
 */
public class CalculateBridgingFinanceBehaviourLogic extends AbstractBridgingFinanceBehaviour 
{
    /**
     * Created lazily by getLogger() and null until the first call.
     */
    private LoggerTemplate loggerTemplate;
    
    
    /**
     * The two-argument overload delegates here. Any follow-up request is created and run at once
     * through OnlyActualUtil.execute with this same logicContext.
     */
    public void execute(ApplicationContext appContext,
        RequestDO payeRequest,
        LogicContext logicContext)
        throws LogicExecutionException
    {
    	AgreementDO agreement = CalculateIncentivesUtil.getIntermediaryAgreement(payeRequest);
    	OnlyActualDO earningComponent = OnlyActualUtil.getComponentOfKind(agreement, ComponentKind.EARNINGS);
    	OnlyActualDO bridgingFinanceComponent;
		// The request's target actual is the bridging finance component. A lookup failure is
		// rethrown as LogicExecutionException, so callers only see the declared exception.
		try {
			bridgingFinanceComponent = payeRequest.getTargetActual();
		} catch (OnlyActualNotFoundException e) {
			throw new LogicExecutionException("OnlyActual not found exception in CalculateBridgingFinanceBehaviour", 0, 0, e);
		}
    	
		// Each actual is wrapped in OnlyActualDOSerialized. The fringe-benefit logic reads
		// AGREEMENT and EARNING_COMPONENET back by these keys and casts to that wrapper, so the
		// keys, including that spelling, and the wrapper type must stay in step.
		logicContext.setAttribute(LogicContextValue.BRIDGING_FINANCE_COMPONENT, new OnlyActualDOSerialized(bridgingFinanceComponent));
    	logicContext.setAttribute(LogicContextValue.AGREEMENT, new OnlyActualDOSerialized(agreement));
    	logicContext.setAttribute(LogicContextValue.EARNING_COMPONENET, new OnlyActualDOSerialized(earningComponent));

    	
    	AccountVO bfAccountVO = null;
    	AccountVO currentAccountVO = null;
    	
		// Whatever the two role lookups return is stored unchecked under the two account keys.
		bfAccountVO = AccountUtil.getAccount(appContext, payeRequest, agreement, RoleKind.BRIDGINGFINANCEACCOUNT);
		currentAccountVO = AccountUtil.getAccount(appContext, payeRequest, agreement, RoleKind.CURRENT_ACCOUNT);

		logicContext.setAttribute(LogicContextValue.BRIDGING_FINANCE_ACCOUNT, bfAccountVO);
		logicContext.setAttribute(LogicContextValue.CURRENT_ACCOUNT, currentAccountVO);
		
		String status = (String)AgreementUtil.getValueOfPropertyOfKind(appContext, agreement, PropertyKind.STATUS);
		
		System.out.println("Status = " + status);
		// The cast assumes the target actual is an AgreementDO. Its current status and the
		// agreement's status read above drive the checks that follow.
		AgreementDO component = (AgreementDO)bridgingFinanceComponent;
		String compStatus = component.getCurrentStatus().getName();

		System.out.println("ComponentStatus = " + compStatus);
		// A component with an end date and any status other than active stops the run with no
		// follow-up request. The comparison ignores case and treats a null status as not active;
		// for example, an end date with status "Closed" returns here.
		if (component.getEndDate() != null && !"active".equalsIgnoreCase(compStatus)) { 
		    System.out.println("Agreement " + agreement.getAgreementObjectReference().getObjectOid() + " bridging finance component ended on " + component.getEndDate());
		    return;
		}

		// Only an active component is terminated here. With an end date, or with an agreement
		// status that is not active, it gets a TERMINATEBRIDGINGFINANCE request and skips the
		// months logic; for example, "ACTIVE" plus an end date terminates. A non-active component
		// with no end date falls through to the calculation below.
		if (compStatus != null && compStatus.equalsIgnoreCase("active")) {
			
			if (component.getEndDate() != null) {
				executeTermination(appContext, payeRequest, logicContext);
				return;
			}

			if (!status.equalsIgnoreCase("active")) {
				executeTermination(appContext, payeRequest, logicContext);
				return;
			}
		}

    	
		// The period end date is set to the requested date before the service-rendered calculation
		// runs, so it is already on the request at that point.
		PropertyUtil.setValueOfPropertyOfKind(payeRequest, PropertyKind.CALCULATION_PERIOD_END_DATE, payeRequest.getRequestedDate());
		
        OnlyActualUtil.performCalculationOfKind(payeRequest, appContext, CalculationKind.SERVICE_RENDERED_CALCULATION, payeRequest.getAgreementObjectReference(), logicContext);
        // Read back from the request after the calculation. intValue() throws NullPointerException
        // if this returns null.
        Integer monthsService = PropertyUtil.getIntegerPropertyOfKind(appContext, payeRequest, PropertyKind.MONTHS_SERVICE_RENDERED);
        int iMonths = monthsService.intValue();
        logicContext.setAttribute(LogicContextValue.SERVICE_RENDERED, monthsService);
        
        System.out.println("Months of service = " + iMonths);
        
        // Whole-month bands: 5 or fewer (including zero or negative) pays, exactly 6 calculates
        // the taxable fringe benefit, 7 to 18 recovers and 19 or more terminates. For example, 12
        // months raises RECOVERBRIDGINGFINANCE.
        if (iMonths < 6) {
        	RequestDO raisedRequest = createSecondaryRequest(appContext, payeRequest, payeRequest.getRequestedDate(), RequestKind.PAYBRIDGINGFINANCE);
        	OnlyActualUtil.execute(appContext, raisedRequest, logicContext);
        } else if (iMonths == 6) {
        	RequestDO raisedRequest = createSecondaryRequest(appContext, payeRequest, payeRequest.getRequestedDate(), RequestKind.CALCULATETAXABLEBRIDGINGFINANCEFRINGEBENEFIT);
        	OnlyActualUtil.execute(appContext, raisedRequest, logicContext);
        } else if (iMonths > 6 && iMonths < 19) {
        	RequestDO raisedRequest = createSecondaryRequest(appContext, payeRequest, payeRequest.getRequestedDate(), RequestKind.RECOVERBRIDGINGFINANCE);
        	OnlyActualUtil.execute(appContext, raisedRequest, logicContext);
        } else {
        	RequestDO raisedRequest = createSecondaryRequest(appContext, payeRequest, payeRequest.getRequestedDate(), RequestKind.TERMINATEBRIDGINGFINANCE);
        	OnlyActualUtil.execute(appContext, raisedRequest, logicContext);
        }
        
        
        
        
        System.out.println("Bridging Finance Executed");
    } // execute()

    /**
     * @param appContext the ApplicationContext.
     * @param payeRequest the RequestDO which generated the call.
     *
     * @throws SystemException if an SystemException occurs.
     * @throws LogicExecutionException if an error occurs during the processing of
     *         the logic.
     */
    @Override
    protected void execute(ApplicationContext appContext, RequestDO payeRequest)
        throws SystemException, LogicExecutionException
    {
        // Delegates to the three-argument overload with the behaviour's own context cast to
        // LogicContext.
        execute(appContext, payeRequest, (LogicContext) getLogicContext());
    } // execute()

    /**
     * Raises a TERMINATEBRIDGINGFINANCE request dated at the request's requested date and runs it
     * at once with the given context.
     */
    protected void executeTermination(ApplicationContext appContext, RequestDO request, LogicContext logicContext)
        throws LogicExecutionException
    {
        RequestDO raisedRequest = createSecondaryRequest(appContext, request, request.getRequestedDate(), RequestKind.TERMINATEBRIDGINGFINANCE);
        OnlyActualUtil.execute(appContext, raisedRequest, logicContext);
    } // executeTermination()


    private HeaderVO getHeader(ApplicationContext appContext)
    {
        // Builds a header for this class from the agreement context and the application context.
        return HeaderVOBuilder.createDPEHeader(AgreementContext.getAgreementContext(), 
                 appContext, this.getClass());
    } // getHeader()

    /**
     * Bean getter for <code>logger</code>
     *
     * @return LoggerTemplate
     */
    private LoggerTemplate getLogger()
    {
        // Lazy population of the logger
        if (loggerTemplate == null) {
            // Wraps the agreement logger and sets the thread message formatter once; later calls
            // reuse the cached instance.
            loggerTemplate = new LoggerTemplate(AgreementContext.getAgreementContext().getLogger(AgreementLoggerFactory.Agreement_LOGGER));
            loggerTemplate.setMessageFormatter(LoggerTemplate.THREAD_MESSAGE_FORMATTER);
        }

        return loggerTemplate;
    } // getLogger()

    private boolean evaluateRule(RuleLogic ruleLogic, 
        ApplicationContext appContext, RequestDO payeRequest,
        LogicContext logicContext)
        throws LogicExecutionException
    {
        // Runs the rule against the request and context, then turns its enumerated result into a
        // boolean through isTrue.
        boolean result = 
            RuleResultEnumerationUtil.isTrue(ruleLogic.execute(appContext, 
                    payeRequest, logicContext));

        return result;
    } // evaluateRule()

}
