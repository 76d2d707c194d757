/*
 * Runs consultant finance for an intermediary agreement in a fixed order. It first puts the
 * finance component, the agreement and the finance account into the logic context, then runs the
 * account balance calculation and a rule on the interest rate. When the rule holds, it raises a
 * taxable fringe benefit request. It then executes a servicing persistency measure and passes its
 * result into a pay-advance request, then raises a recover-advance request. Each follow-up request
 * is raised from the incoming request and executed at once with the same logic context.
 */
package za.co.garvevan.agreement.domain.spec.request.behaviourlogic;

import java.math.BigDecimal;
import java.util.Date;

import za.co.garvevan.account.domain.vo.AccountVO;
import za.co.garvevan.agreement.common.enums.RequestKindEnumeration;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.common.exceptions.LogicNotFoundException;
import za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException;
import za.co.garvevan.agreement.common.exceptions.RuleEvaluationException;
import za.co.garvevan.agreement.domain.actual.AgreementDO;
import za.co.garvevan.agreement.domain.actual.OnlyActualDO;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.domain.spec.util.LogicContextValue;
import za.co.garvevan.agreement.domain.spec.util.account.AccountUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.CalculateIncentivesUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.OnlyActualDOSerialized;
import za.co.garvevan.agreement.domain.spec.util.agreement.OnlyActualUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.PropertyUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.SecondaryMeasureFactory;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.exceptions.SystemException;
import za.co.garvevan.srs.util.agreement.CalculationKind;
import za.co.garvevan.srs.util.agreement.ComponentKind;
import za.co.garvevan.srs.util.agreement.PropertyKind;
import za.co.garvevan.srs.util.agreement.RoleKind;
import za.co.garvevan.srs.util.agreement.RuleKind;

public class CalculateConsultantFinanceBehaviourLogic extends CalculateIncentivesBehaviourLogic {

    /**
     * Only a missing component becomes a logic error here; the other steps propagate whatever they
     * throw.
     */
    protected void execute(ApplicationContext appContext, RequestDO request, LogicContext logicContext)
            throws LogicExecutionException {

        AgreementDO agreement = null;
        AccountVO cfAccountVO = null;
        try {
            agreement = CalculateIncentivesUtil.getIntermediaryAgreement(request);
            System.out.println("[Consultant Finance] Starting Consultant Finance for " + agreement.getObjectOid());

            // The incoming request's target actual is the consultant finance component.
            OnlyActualDO consultantFinanceComponent = request.getTargetActual();

            // Get the account referenced in the role agreement
            cfAccountVO = AccountUtil.getAccount(appContext, request, agreement,
                    RoleKind.CONSULTANT_FINANCE_ACCOUNT);
            // The three attributes are placed in the logic context before the balance calculation
            // and the rule run, because both receive this same context.
            logicContext.setAttribute(LogicContextValue.CONSULTANT_FINANCE_COMPONENT,
                    new OnlyActualDOSerialized(consultantFinanceComponent));
            logicContext.setAttribute(LogicContextValue.AGREEMENT, new OnlyActualDOSerialized(agreement));
            logicContext.setAttribute(LogicContextValue.CONSULTANT_FINANCE_ACCOUNT, cfAccountVO);
            OnlyActualUtil.performCalculationOfKind(request, appContext,
                    CalculationKind.CONSULTANT_FINANCE_ACCOUNT_BALANCE_CALCULATION, null, logicContext);

            // The fringe benefit request is raised only when this rule is true, and before any
            // advance is paid or recovered.
            boolean isSARSRule = OnlyActualUtil.evaluateRuleOfKind(appContext, logicContext, request,
                    RuleKind.ISACTUALINTERESTRATELESSTHANSARSOFFICIALRATERULE);

            if (isSARSRule) {
                raiseExecuteRequestOfKindWithoutDates(appContext, logicContext, request,
                        RequestKindEnumeration.CALCULATECONSULTANTFINANCETAXABLEFRINGEBENEFIT.getValue());
            }

        } catch (OnlyActualNotFoundException e) {
            LogicExecutionException lee = new LogicExecutionException();
            lee.add(e, "Could find the consultant finance component", 0, 0);
            throw lee;
        }

        // calculate the intermediary's servicing persistency
        RequestDO secondaryIncentiveRequest = SecondaryMeasureFactory.create(appContext, request,
                ComponentKind.SERVICING_PERSISTENCY_COMPONENT);
        BigDecimal persistency;
        try {
            // The secondary request must execute before its persistency result can be read, and
            // that value becomes the pay-advance request's persistency input.
            secondaryIncentiveRequest.execute(appContext);
            persistency = (BigDecimal) PropertyUtil.getValueOfPropertyOfKind(appContext, secondaryIncentiveRequest,
                    PropertyKind.PERSISTENCY_RESULT);
        } catch (LogicNotFoundException e) {
            LogicExecutionException lee = new LogicExecutionException();
            lee.add(e, "Error calculating the secondary Serviving Persistency incentive", 0, 0);
            throw lee;
        } catch (RuleEvaluationException e) {
            LogicExecutionException lee = new LogicExecutionException();
            lee.add(e, "Error calculating the secondary Serviving Persistency incentive", 0, 0);
            throw lee;
        }

        // The advance is paid before it is recovered, because each request executes fully within
        // its call.
        raiseExecuteRequestOfKind(appContext, logicContext, request,
                RequestKindEnumeration.PAYCONSULTANTFINANCEADVANCE.getValue(), persistency);
        raiseExecuteRequestOfKind(appContext, logicContext, request,
                RequestKindEnumeration.RECOVERCONSULTANTFINANCEADVANCE.getValue());
        System.out.println("[Consultant Finance] Done for " + agreement.getObjectOid());
    }

    /**
     * Raises a child request of the given kind from the parent and copies the parent's calculation
     * period start and end dates onto it. The child's request date ends as the parent's request
     * date and its requested date as the parent's requested date. The child is executed
     * immediately with the shared logic context and then returned.
     */
    private RequestDO raiseExecuteRequestOfKind(ApplicationContext appContext, LogicContext logicContext,
            RequestDO request, int kind) {
        RequestDO newRequest = OnlyActualUtil.raiseEmptyRequestOfKind(appContext, request, kind);
        newRequest.setRequestDate(request.getRequestedDate());
        OnlyActualUtil.raiseRequest(request, appContext, newRequest);
        Date calStartDate = PropertyUtil.getDatePropertyOfKind(appContext, request,
                PropertyKind.CALCULATION_PERIOD_START_DATE);
        Date calEndDate = PropertyUtil.getDatePropertyOfKind(appContext, request,
                PropertyKind.CALCULATION_PERIOD_END_DATE);
        PropertyUtil.setValueOfPropertyOfKind(newRequest, PropertyKind.CALCULATION_PERIOD_START_DATE, calStartDate);
        PropertyUtil.setValueOfPropertyOfKind(newRequest, PropertyKind.CALCULATION_PERIOD_END_DATE, calEndDate);

        newRequest.setRequestDate(request.getRequestDate());
        newRequest.setRequestedDate(request.getRequestedDate());
        OnlyActualUtil.execute(appContext, newRequest, logicContext);
        return newRequest;
    }

    /**
     * Same as the dated variant, but no calculation period dates are copied; used for the fringe
     * benefit request.
     */
    private RequestDO raiseExecuteRequestOfKindWithoutDates(ApplicationContext appContext, LogicContext logicContext,
            RequestDO request, int kind) {
        RequestDO newRequest = OnlyActualUtil.raiseEmptyRequestOfKind(appContext, request, kind);
        newRequest.setRequestDate(request.getRequestedDate());
        OnlyActualUtil.raiseRequest(request, appContext, newRequest);

        newRequest.setRequestDate(request.getRequestDate());
        newRequest.setRequestedDate(request.getRequestedDate());

        OnlyActualUtil.execute(appContext, newRequest, logicContext);
        return newRequest;
    }


    /**
     * Same as the dated variant, and it also stores the given persistency on the child as its
     * persistency result before execution; a null persistency is stored as is.
     */
    private RequestDO raiseExecuteRequestOfKind(ApplicationContext appContext, LogicContext logicContext,
			RequestDO request, int kind, BigDecimal persistency) {

		RequestDO newRequest = OnlyActualUtil.raiseEmptyRequestOfKind(appContext, request, kind);
		newRequest.setRequestDate(request.getRequestedDate());
		OnlyActualUtil.raiseRequest(request, appContext, newRequest);
		Date calStartDate = PropertyUtil.getDatePropertyOfKind(appContext, request,
				PropertyKind.CALCULATION_PERIOD_START_DATE);
		Date calEndDate = PropertyUtil.getDatePropertyOfKind(appContext, request,
				PropertyKind.CALCULATION_PERIOD_END_DATE);
		PropertyUtil.setValueOfPropertyOfKind(newRequest, PropertyKind.CALCULATION_PERIOD_START_DATE, calStartDate);
		PropertyUtil.setValueOfPropertyOfKind(newRequest, PropertyKind.CALCULATION_PERIOD_END_DATE, calEndDate);
		newRequest.setRequestDate(request.getRequestDate());
		newRequest.setRequestedDate(request.getRequestedDate());
		PropertyUtil.setValueOfPropertyOfKind(newRequest, PropertyKind.PERSISTENCY_RESULT,  persistency);
		OnlyActualUtil.execute(appContext, newRequest, logicContext);
		return newRequest;
	}

    /**
     * Entry point without a logic context; it delegates to the main execute using this logic's own
     * context.
     */
    @Override
   protected void execute(ApplicationContext appContext, RequestDO payeRequest) throws SystemException,
            LogicExecutionException {
        execute(appContext, payeRequest, (LogicContext) this.getLogicContext());
    }
}
