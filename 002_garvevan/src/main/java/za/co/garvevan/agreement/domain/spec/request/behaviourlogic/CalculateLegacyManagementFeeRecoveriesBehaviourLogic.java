/*
 * Configures the franchise incentive flow for legacy management fee recoveries. It pairs
 * SRSType.LEGACYMANAGEMENTFEERECOVERIESFEE with the recoveries payable property. It aggregates
 * through a LegacyFMFAgreementVisitor and the corporate legacy management fee visitor, and lists
 * the recoveries due calculation ahead of the payable one.
 */
package za.co.garvevan.agreement.domain.spec.request.behaviourlogic;

import java.util.LinkedHashSet;
import java.util.Set;

import za.co.garvevan.agreement.common.enums.CalculationKindEnumeration;
import za.co.garvevan.agreement.common.enums.PropertyKindEnumeration;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.logic.aggregation.CorpLegacyManagmentFeeAgreementVisitor;
import za.co.garvevan.agreement.logic.aggregation.IntermediaryAgreementVisitor;
import za.co.garvevan.agreement.logic.aggregation.LegacyFMFAgreementVisitor;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.srs.type.SRSType;

/**
 * Responsible for generating the incentives of type LegacyManagementFeeRecovery.
 */

public class CalculateLegacyManagementFeeRecoveriesBehaviourLogic extends FranchiseIncentiveBehaviourLogic {

	/**
	 * Constructor
	 */
	public CalculateLegacyManagementFeeRecoveriesBehaviourLogic ()
	{
		// These two values tie this behaviour to the recoveries incentive type and to the property
		// that holds the payable amount.
		super(SRSType.LEGACYMANAGEMENTFEERECOVERIESFEE, PropertyKindEnumeration.LEGACYMANAGEMENTFEERECOVERIESPAYABLE);
	}

	/* (non-Javadoc)
	 * @see za.co.garvevan.agreement.domain.spec.request.behaviourlogic.FranchiseIncentiveBehaviourLogic#getAgreementVisitor(za.co.garvevan.common.domain.ApplicationContext, za.co.garvevan.agreement.domain.actual.RequestDO)
	 */
	@Override
	public IntermediaryAgreementVisitor getAgreementVisitor(final ApplicationContext appContext, final RequestDO incentiveRequest){
	
		// A fresh visitor is created on every call. It is bound to the request and to the
		// incentive component read from it.
		return new LegacyFMFAgreementVisitor(appContext,incentiveRequest, getIncentiveComponentFromRequest(incentiveRequest));
	}

	/* (non-Javadoc)
	 * @see za.co.garvevan.agreement.domain.spec.request.behaviourlogic.FranchiseIncentiveBehaviourLogic#getOrderedCalculations()
	 */
	@Override
	protected Set<CalculationKindEnumeration> getOrderedCalculations() {
		// Insertion order is kept, so the recoveries due calculation is listed first and the
		// payable calculation second.
		final Set<CalculationKindEnumeration> orderedCalcs = new LinkedHashSet<CalculationKindEnumeration>();
		orderedCalcs.add(CalculationKindEnumeration.LEGACYMANAGMENTFEERECOVERIESDUECALCULATION);
		orderedCalcs.add(CalculationKindEnumeration.LEGACYMANAGMENTFEERECOVERIESPAYABLECALCULATION);

		return orderedCalcs;
	}

	/* (non-Javadoc)
	 * @see za.co.garvevan.agreement.domain.spec.request.behaviourlogic.FranchiseIncentiveBehaviourLogic#getCorpLegacyManFeeAgreementVisitor(za.co.garvevan.common.domain.ApplicationContext, za.co.garvevan.agreement.domain.actual.RequestDO)
	 */
	@Override
	protected IntermediaryAgreementVisitor getCorpLegacyManFeeAgreementVisitor(final ApplicationContext appContext, final RequestDO incentiveRequest) {
		// Shares the corporate legacy management fee visitor used by the other legacy fee
		// behaviours, built from the same request and component.
		return new CorpLegacyManagmentFeeAgreementVisitor(appContext,incentiveRequest, getIncentiveComponentFromRequest(incentiveRequest));
	}
}
