/*
 * Runs the consultant finance fringe benefit calculation on the incoming request and turns a
 * positive result into a variable earning. The top-level agreement is first looked up through an
 * object reference built from the request's top-level agreement id. The amount property is then
 * read from the request. When it is above zero, a variable-earnings-or-deductions request is
 * raised on the agreement's earnings component, filled with that amount, and executed. The
 * original request's dates are stamped with the current time first, so the new request copies
 * those fresh dates.
 */
package za.co.garvevan.agreement.domain.spec.request.behaviourlogic;

import javax.ejb.FinderException;

import org.apache.log4j.Logger;

import za.co.garvevan.agreement.common.AgreementObjectReference;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.domain.actual.AgreementDO;
import za.co.garvevan.agreement.domain.actual.OnlyActualDO;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.domain.spec.util.agreement.DistributePolicyEarningUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.OnlyActualUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.PropertyUtil;
import za.co.garvevan.agreement.srslogic.config.SRSLogicHomeFactory;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.CurrencyAmount;
import za.co.garvevan.srs.type.SRSType;
import za.co.garvevan.srs.util.DateUtil;
import za.co.garvevan.srs.util.agreement.CalculationKind;
import za.co.garvevan.srs.util.agreement.ComponentKind;
import za.co.garvevan.srs.util.agreement.PropertyKind;
import za.co.garvevan.srs.util.agreement.RequestKind;

public class CalculateConsultantFinanceTaxableFringeBenefitBehaviourLogic extends BasicBehaviourLogic {

    public static final Logger logger = Logger.getLogger(CalculateConsultantFinanceTaxableFringeBenefitBehaviourLogic.class);

    @Override
    protected void execute(ApplicationContext appContext, RequestDO request) throws LogicExecutionException {
        // The calculation runs before the agreement lookup, so it has already run if the lookup
        // then fails.
        OnlyActualUtil.performCalculationOfKind(request, appContext, CalculationKind.CONSULTANT_FINANCE_FRINGE_BENEFIT_CALCULATION, null);
        long agmtID = request.getTopLevelAgreementId();
        AgreementObjectReference aor = new AgreementObjectReference();
        aor.setObjectOid(agmtID);
        aor.setSpecificationOid(-1L);
        AgreementDO agreement;
        try {
            agreement = SRSLogicHomeFactory.getInstance().getAgreementDOLocalHome().findByObjectReference(aor);
        } catch (FinderException e) {
            logger.error("Can not find the agreement", e);
            // The finder's exception is kept as the cause, so the request fails here instead of
            // going on with no agreement.
            throw new LogicExecutionException("Can not find the agreement", 0, 0, e);
        }
        CurrencyAmount fringeBenefitAmount = PropertyUtil.getCurrencyAmountPropertyOfKind(appContext, request, PropertyKind.AMOUNT);
        // A null value, zero or a negative amount raises nothing and leaves the request dates
        // unchanged. For example, 150.00 raises an earning and 0.00 does not.
        if (fringeBenefitAmount.getValue() != null && fringeBenefitAmount.getValue().doubleValue() > 0) {
            // Both dates are set only when an earning will be raised, and the request date set
            // here is copied onto the new request just below.
            request.setRequestDate(DateUtil.getCurrentTimeSql());
            request.setExecutedDate(DateUtil.getCurrentTimeSql());
            OnlyActualDO earningComponent = OnlyActualUtil.getComponentOfKind(agreement, ComponentKind.EARNINGS);
            // An empty request of this kind is created on the earnings component and filled in
            // after it has been raised.
            RequestDO VEDRequest = DistributePolicyEarningUtil.raiseEmptyRequestOfKind(appContext, earningComponent, RequestKind.PROCESSVARIABLEEARNINGSORDEDUCTIONS);
            VEDRequest.setRequestDate(request.getRequestDate());
            VEDRequest.setRequestedDate(request.getRequestedDate());
            // The request is raised before its properties are set and is executed only after all
            // four are in place.
            DistributePolicyEarningUtil.raiseRequest(earningComponent, appContext, VEDRequest);
            PropertyUtil.setValueOfPropertyOfKind(VEDRequest, PropertyKind.EARNINGTYPE, new Long(SRSType.FRINGEBENEFITLOWORZEROINTERESTLOAN));
            PropertyUtil.setValueOfPropertyOfKind(VEDRequest, PropertyKind.AMOUNT, fringeBenefitAmount);
            // The start date is the original request's requested date, not the current time
            // stamped above.
            PropertyUtil.setValueOfPropertyOfKind(VEDRequest, PropertyKind.STARTDATE, request.getRequestedDate());
            PropertyUtil.setStringPropertyOfKind(VEDRequest, PropertyKind.DESCRIPTION, "Consultant's Finance Fringe Benefit Amount");
            // The new request runs with this logic's own context.
            OnlyActualUtil.execute(appContext, VEDRequest, (LogicContext) getLogicContext());
        }
    }
}
