/*
 * Works out the establishment allowance fringe benefit and books it as a variable earning. The
 * earnings component comes from the logic context, where the establishment allowance logic stores
 * it. The outstanding balance calculation runs on the request this one targets, and the fringe
 * benefit calculation then runs on this request. If that leaves a positive amount, a
 * variable-earnings request is raised on the earnings component, dated one day before this
 * request, filled in and executed.
 */
package za.co.garvevan.agreement.domain.spec.request.behaviourlogic;

import java.math.BigDecimal;
import java.sql.Date;

import org.apache.log4j.Logger;

import za.co.garvevan.agreement.common.enums.CalculationKindEnumeration;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException;
import za.co.garvevan.agreement.domain.actual.AgreementDO;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.domain.spec.util.LogicContextValue;
import za.co.garvevan.agreement.domain.spec.util.agreement.DistributePolicyEarningUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.OnlyActualDOSerialized;
import za.co.garvevan.agreement.domain.spec.util.agreement.OnlyActualUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.PropertyUtil;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.CurrencyAmount;
import za.co.garvevan.exceptions.SystemException;
import za.co.garvevan.helpers.util.DateUtil;
import za.co.garvevan.srs.type.SRSType;
import za.co.garvevan.srs.util.BigDecimalUtil;
import za.co.garvevan.srs.util.agreement.PropertyKind;
import za.co.garvevan.srs.util.agreement.RequestKind;

public class CalculateEstablishmentAllowanceFringeBenefitBehaviourLogic extends AbstractCalculateEstablishAllowanceBehaviour {

    public void execute(ApplicationContext appContext, RequestDO request, LogicContext logicContext) throws LogicExecutionException {

        log("START----------------------------CalculateEstablishmentAllowanceFringeBenefitBehaviourLogic");
        // This depends on an earlier step having stored the earnings component under
        // EARNING_COMPONENET in the same context. The stored wrapper is unwrapped and cast to
        // AgreementDO.
        AgreementDO earningComponent = (AgreementDO) ((OnlyActualDOSerialized) logicContext.getAttribute(LogicContextValue.EARNING_COMPONENET)).getOnlyActualDO();

        try {
            RequestDO calcEstablishAllowanceReq = (RequestDO) request.getTargetActual();
            // The outstanding balance calculation runs on the target request before the fringe
            // benefit calculation runs on this one, and this order is kept.
            OnlyActualUtil.performCalculationOfKind(calcEstablishAllowanceReq, appContext, CalculationKindEnumeration._ESTABLISHMENTALLOWANCEOSBALANCECALCULATION,
                    calcEstablishAllowanceReq.getAgreementObjectReference(), logicContext);
            OnlyActualUtil.performCalculationOfKind(request, appContext, CalculationKindEnumeration._ESTABLISHMENTALLOWANCEFRINGEBENEFITCALCULATION, request.getAgreementObjectReference(), logicContext);
            CurrencyAmount fringeBenefitAmount = PropertyUtil.getCurrencyAmountPropertyOfKind(appContext,
                    request, PropertyKind.AMOUNT);
            // Each part is null-checked, and the amount must be strictly above zero. A value of
            // 0.00 or below raises nothing.
            if (fringeBenefitAmount != null && fringeBenefitAmount.getValue() != null && BigDecimalUtil.isGreaterThan(fringeBenefitAmount.getValue(),
                    BigDecimal.ZERO)) {
                RequestDO VEDRequest = DistributePolicyEarningUtil.raiseEmptyRequestOfKind(appContext,
                        earningComponent, RequestKind.PROCESSVARIABLEEARNINGSORDEDUCTIONS);

                // Both dates are moved back one day; a request dated the first of a month yields
                // the last day of the previous month. The cast assumes addDays hands back a
                // java.sql.Date.
                VEDRequest.setRequestDate((Date) DateUtil.getInstance().addDays(request.getRequestDate(), -1));
                VEDRequest.setRequestedDate((Date) DateUtil.getInstance().addDays(request.getRequestedDate(), -1));
                // The request is raised before its properties are set and is executed only after
                // all four are set.
                DistributePolicyEarningUtil.raiseRequest(earningComponent, appContext, VEDRequest);
                PropertyUtil.setValueOfPropertyOfKind(VEDRequest, PropertyKind.EARNINGTYPE,
                        new Long(SRSType.FRINGEBENEFITLATWESTABLISHMENTALLOWANCE));
                PropertyUtil.setValueOfPropertyOfKind(VEDRequest, PropertyKind.AMOUNT,
                        fringeBenefitAmount);
                // The start date is the undecremented requested date, so it falls one day after
                // the new request's own requested date.
                PropertyUtil.setValueOfPropertyOfKind(VEDRequest, PropertyKind.STARTDATE,
                        request.getRequestedDate());
                PropertyUtil.setStringPropertyOfKind(VEDRequest, PropertyKind.DESCRIPTION, "Establishment " +
                        "Allowance Fringe Benefit");
                // This uses getLogicContext rather than the logicContext parameter; the two are
                // the same object when this runs through the two-argument execute.
                OnlyActualUtil.execute(appContext, VEDRequest, (LogicContext) getLogicContext());
            }
        } catch (OnlyActualNotFoundException e) {
            // The same message is used whichever calculation threw the exception.
            throw new LogicExecutionException("OnlyActualNotFound Exception in ESTABLISHMENTALLOWANCEOSBALANCECALCULATION", 0, 0, e);
        }
        log("END----------------------------CalculateEstablishmentAllowanceFringeBenefitBehaviourLogic");
    }

    @Override
    protected void execute(ApplicationContext appContext, RequestDO payeRequest) throws SystemException, LogicExecutionException {
        // The two-argument entry point runs the full logic with this logic's own context.
        execute(appContext, payeRequest, (LogicContext) getLogicContext());
    }

    @Override
    public Logger getLogger() {
        // The logger is taken from the runtime class, so a subclass logs under its own name.
        return Logger.getLogger(this.getClass());
    }
}
