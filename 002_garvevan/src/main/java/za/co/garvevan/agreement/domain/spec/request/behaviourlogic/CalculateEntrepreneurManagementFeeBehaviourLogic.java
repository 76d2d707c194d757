/*
 * Configures the franchise incentive base logic for the entrepreneur management fee. The
 * constructor hands the base an SRS type and the property kind for the payable amount. The
 * overrides supply the agreement visitors and the order of calculations that the base uses.
 */
package za.co.garvevan.agreement.domain.spec.request.behaviourlogic;

import java.util.LinkedHashSet;
import java.util.Set;

import za.co.garvevan.agreement.common.enums.CalculationKindEnumeration;
import za.co.garvevan.agreement.common.enums.PropertyKindEnumeration;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.logic.aggregation.CorpLegacyManagmentFeeAgreementVisitor;
import za.co.garvevan.agreement.logic.aggregation.EMFAgreementVisitor;
import za.co.garvevan.agreement.logic.aggregation.IntermediaryAgreementVisitor;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.srs.type.SRSType;

public class CalculateEntrepreneurManagementFeeBehaviourLogic extends FranchiseIncentiveBehaviourLogic {

    public CalculateEntrepreneurManagementFeeBehaviourLogic() {
        // The base receives the fee type and the property kind under which the payable amount is
        // kept.
        super(SRSType.ENTREPRENEURMANAGEMENTFEE, PropertyKindEnumeration.ENTREPRENEURMANAGEMENTFEEPAYABLE);
    }

    @Override
    public IntermediaryAgreementVisitor getAgreementVisitor(ApplicationContext appContext, RequestDO incentiveRequest) {
        // Each call builds a new visitor from the incentive component held on the given request.
        return new EMFAgreementVisitor(appContext, incentiveRequest, getIncentiveComponentFromRequest(incentiveRequest));
    }

    @Override
    protected Set<CalculationKindEnumeration> getOrderedCalculations() {
        // LinkedHashSet keeps insertion order, so the due calculation comes before the payable
        // one. A plain HashSet would not keep that order.
        Set<CalculationKindEnumeration> orderedCalcs = new LinkedHashSet<CalculationKindEnumeration>();
        orderedCalcs.add(CalculationKindEnumeration.ENTREPRENEURMANAGMENTFEEDUECALCULATION);
        orderedCalcs.add(CalculationKindEnumeration.ENTREPRENEURMANAGMENTFEEPAYABLECALCULATION);
        return orderedCalcs;
    }

    @Override
    protected IntermediaryAgreementVisitor getCorpLegacyManFeeAgreementVisitor(ApplicationContext appContext, RequestDO incentiveRequest) {
        // The corporate legacy visitor gets the same request and component as the main visitor,
        // differing only in its class.
        return new CorpLegacyManagmentFeeAgreementVisitor(appContext, incentiveRequest, getIncentiveComponentFromRequest(incentiveRequest));
    }
}
