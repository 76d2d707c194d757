/*
 * Configures the shared franchise incentive flow for practice fees. It passes the practice fee
 * type and the payable property kind to the parent. It supplies visitors that carry the request's
 * incentive component. It also fixes the order in which the two practice fee calculations run.
 */
package za.co.garvevan.agreement.domain.spec.request.behaviourlogic;

import java.util.LinkedHashSet;
import java.util.Set;

import za.co.garvevan.agreement.common.enums.CalculationKindEnumeration;
import za.co.garvevan.agreement.common.enums.PropertyKindEnumeration;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.logic.aggregation.CorpLegacyManagmentFeeAgreementVisitor;
import za.co.garvevan.agreement.logic.aggregation.IntermediaryAgreementVisitor;
import za.co.garvevan.agreement.logic.aggregation.PracticeFeeAgreementVisitor;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.srs.type.SRSType;

public class CalculatePracticeFeeBehaviourLogic extends FranchiseIncentiveBehaviourLogic  {

	public CalculatePracticeFeeBehaviourLogic() {
		// The type and property kind passed here are the only settings that separate this flow
		// from the other franchise incentives.
		super(SRSType.PRACTICEFEE, PropertyKindEnumeration.PRACTICEFEEPAYABLE);
	}

	@Override
	public IntermediaryAgreementVisitor getAgreementVisitor(ApplicationContext appContext,
			RequestDO incentiveRequest) {
		return new PracticeFeeAgreementVisitor(appContext, incentiveRequest, getIncentiveComponentFromRequest(incentiveRequest));
	}


	/**
	 * LinkedHashSet keeps insertion order, so the due calculation always runs before the payable
	 * calculation.
	 */
	@Override protected Set<CalculationKindEnumeration> getOrderedCalculations() {
		LinkedHashSet<CalculationKindEnumeration> orderedCalcs = new LinkedHashSet<CalculationKindEnumeration>(2);
		orderedCalcs.add(CalculationKindEnumeration.PRACTICEFEEDUECALCULATION);
		orderedCalcs.add(CalculationKindEnumeration.PRACTICEFEEPAYABLECALCULATION);
		
		return orderedCalcs;
	}

	/**
	 * The corporate legacy management fee visitor is built from the same request and component as
	 * the practice fee visitor. Only the visitor type differs.
	 */
	@Override
	protected IntermediaryAgreementVisitor getCorpLegacyManFeeAgreementVisitor(
			ApplicationContext appContext, RequestDO incentiveRequest) {
		return new CorpLegacyManagmentFeeAgreementVisitor(appContext, incentiveRequest, getIncentiveComponentFromRequest(incentiveRequest));
	}

}
