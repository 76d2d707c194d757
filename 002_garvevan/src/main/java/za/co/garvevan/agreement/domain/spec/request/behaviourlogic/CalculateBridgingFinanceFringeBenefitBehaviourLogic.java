/*
 * Computes the bridging finance fringe benefit for a request and books it as a variable earning.
 * It reads the agreement and earnings component already stored in the LogicContext. It runs the
 * outstanding-balance calculation on the request's target request and the fringe-benefit
 * calculation on the request itself, then takes the resulting AMOUNT. That amount goes onto a new
 * PROCESSVARIABLEEARNINGSORDEDUCTIONS request raised on the earnings component, which is then
 * executed with the same context.
 */
package za.co.garvevan.agreement.domain.spec.request.behaviourlogic;

import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException;
import za.co.garvevan.agreement.config.AgreementContext;
import za.co.garvevan.agreement.config.AgreementLoggerFactory;
import za.co.garvevan.agreement.domain.actual.AgreementDO;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.domain.spec.rule.logic.RuleLogic;
import za.co.garvevan.agreement.domain.spec.util.LogicContextValue;
import za.co.garvevan.agreement.domain.spec.util.agreement.DistributePolicyEarningUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.OnlyActualDOSerialized;
import za.co.garvevan.agreement.domain.spec.util.agreement.OnlyActualUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.PropertyUtil;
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
import za.co.garvevan.srs.util.agreement.RuleResultEnumerationUtil;

/**
 * Calculates the bridging finance fringe benefit and raises it as a variable
 * earning on the earnings component.
 */
public class CalculateBridgingFinanceFringeBenefitBehaviourLogic extends AbstractBridgingFinanceBehaviour 
{
    /**
     * Set lazily by getLogger() on first use.
     */
    private LoggerTemplate loggerTemplate;
    
    
    /**
     * Needs AGREEMENT and EARNING_COMPONENET in the context as OnlyActualDOSerialized values, the
     * way the bridging finance logic stores them. A value of another type fails with
     * ClassCastException, and a null one with NullPointerException.
     */
    public void execute(ApplicationContext appContext,
        RequestDO payeRequest,
        LogicContext logicContext)
        throws LogicExecutionException
    {
    	
    	AgreementDO agreement = (AgreementDO)((OnlyActualDOSerialized)logicContext.getAttribute(LogicContextValue.AGREEMENT)).getOnlyActualDO();
    	AgreementDO earningComponent = (AgreementDO)((OnlyActualDOSerialized)logicContext.getAttribute(LogicContextValue.EARNING_COMPONENET)).getOnlyActualDO();
    	try {
    		// The target actual of this request is itself a request. The outstanding balance is
    		// calculated on it, and its dates are copied onto the earning request below.
    		RequestDO calcRequest = (RequestDO)payeRequest.getTargetActual();
        	OnlyActualUtil.performCalculationOfKind(calcRequest, appContext, CalculationKind.BRIDGINGFINANCEACCOUNTOUTSTANDINGBALANCECALCULATION, calcRequest.getAgreementObjectReference(), logicContext);
        	// The fringe benefit is calculated on payeRequest after the outstanding balance, and
        	// its result is then read from payeRequest's AMOUNT property.
        	OnlyActualUtil.performCalculationOfKind(payeRequest, appContext, CalculationKind.BRIDGINGFINANCEFRINGEBENEFITCALCULATION, payeRequest.getAgreementObjectReference(),logicContext);
        	CurrencyAmount amount = PropertyUtil.getCurrencyAmountPropertyOfKind(appContext, payeRequest, PropertyKind.AMOUNT);
        	// The earning request starts empty on the earnings component. It takes calcRequest's
        	// request and requested dates, and the requested date also becomes its start date
        	// below.
        	RequestDO VEDRequest = DistributePolicyEarningUtil.raiseEmptyRequestOfKind(appContext, earningComponent, RequestKind.PROCESSVARIABLEEARNINGSORDEDUCTIONS);
        	VEDRequest.setRequestDate(calcRequest.getRequestDate());
        	VEDRequest.setRequestedDate(calcRequest.getRequestedDate());
        	// The request is raised before its properties are filled in, but all of them are set
        	// before it is executed.
        	DistributePolicyEarningUtil.raiseRequest(earningComponent, appContext, VEDRequest);
        	// The earning type is stored as a boxed Long of the fringe-benefit SRSType constant.
        	PropertyUtil.setValueOfPropertyOfKind(VEDRequest, PropertyKind.EARNINGTYPE, new Long(SRSType.FRINGEBENEFITLATWBRIDGINGFINANCE));
        	PropertyUtil.setValueOfPropertyOfKind(VEDRequest, PropertyKind.AMOUNT, amount);
        	PropertyUtil.setValueOfPropertyOfKind(VEDRequest, PropertyKind.STARTDATE, calcRequest.getRequestedDate());
        	PropertyUtil.setStringPropertyOfKind(VEDRequest, PropertyKind.DESCRIPTION, "Bridging Finance Fringe Benefit");
        	OnlyActualUtil.execute(appContext, VEDRequest, logicContext);
    	} catch (OnlyActualNotFoundException e) {
    		// Only OnlyActualNotFoundException is caught and wrapped, with a fixed message and two
    		// zero codes.
    		throw new LogicExecutionException("OnlyActualNotFound Exception in BridgingFinanceAccountOutstandingBalanceCalc", 0, 0, e);
    	}
    	System.out.println("Bridging Finance Fringe Benefit Executed");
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
        // Delegates to the three-argument overload using the behaviour's own context.
        execute(appContext, payeRequest, (LogicContext) getLogicContext());
    } // execute()


    private HeaderVO getHeader(ApplicationContext appContext)
    {
        // Builds a header for this class from the agreement and application contexts.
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
            // Created on the first call with the thread message formatter, then reused.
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
        // Runs the rule and maps its enumerated result to a boolean through isTrue.
        boolean result = 
            RuleResultEnumerationUtil.isTrue(ruleLogic.execute(appContext, 
                    payeRequest, logicContext));

        return result;
    } // evaluateRule()

}
