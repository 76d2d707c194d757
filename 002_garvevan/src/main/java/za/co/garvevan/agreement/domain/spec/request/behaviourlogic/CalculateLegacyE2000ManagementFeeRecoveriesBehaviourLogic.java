package za.co.garvevan.agreement.domain.spec.request.behaviourlogic;

import java.util.LinkedHashSet;
import java.util.Set;

import za.co.garvevan.agreement.common.enums.CalculationKindEnumeration;
import za.co.garvevan.agreement.common.enums.PropertyKindEnumeration;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.logic.aggregation.CorpLegacyManagmentFeeAgreementVisitor;
import za.co.garvevan.agreement.logic.aggregation.Excelsior2000RecoveriesAgreementVisitor;
import za.co.garvevan.agreement.logic.aggregation.IntermediaryAgreementVisitor;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.srs.type.SRSType;

/**
 * Responsible for generating the incentives of type Excelsior 2000 Recoveries
 */
public class CalculateLegacyE2000ManagementFeeRecoveriesBehaviourLogic extends FranchiseIncentiveBehaviourLogic {

	/**
	 * Constructor
	 */
	public CalculateLegacyE2000ManagementFeeRecoveriesBehaviourLogic ()
	{
		// Sets the incentive type and the payable property kind that the base class records the
		// result under.
		super(SRSType.LEGACYE2000MANAGEMENTFEERECOVERIESFEE, PropertyKindEnumeration.LEGACYE2000MANAGEMENTFEERECOVERIESPAYABLE);
	}

	/* (non-Javadoc)
	 * @see za.co.garvevan.agreement.domain.spec.request.behaviourlogic.FranchiseIncentiveBehaviourLogic#getAgreementVisitor(za.co.garvevan.common.domain.ApplicationContext, za.co.garvevan.agreement.domain.actual.RequestDO)
	 */
	@Override
	public IntermediaryAgreementVisitor getAgreementVisitor(final ApplicationContext appContext, final RequestDO incentiveRequest){
	
		// The aggregation for this incentive uses the Excelsior 2000 recoveries visitor, scoped to
		// the incentive component held on the request.
		return new Excelsior2000RecoveriesAgreementVisitor (appContext,incentiveRequest, getIncentiveComponentFromRequest(incentiveRequest));
	}

	/* (non-Javadoc)
	 * @see za.co.garvevan.agreement.domain.spec.request.behaviourlogic.FranchiseIncentiveBehaviourLogic#getOrderedCalculations()
	 */
	@Override
	protected Set<CalculationKindEnumeration> getOrderedCalculations() {
		// A LinkedHashSet keeps insertion order, so the due calculation always runs before the
		// payable calculation.
		final Set<CalculationKindEnumeration> orderedCalcs = new LinkedHashSet<CalculationKindEnumeration>();
		orderedCalcs.add(CalculationKindEnumeration.LEGACYE2000MANAGMENTFEERECOVERIESDUECALCULATION);
		orderedCalcs.add(CalculationKindEnumeration.LEGACYE2000MANAGMENTFEERECOVERIESPAYABLECALCULATION);

		return orderedCalcs;
	}
	
	/**
	 * Return the visitor determining the aggregation for corp legacy management fee.
	 * 
	 * @param appContext Context for the execution of the behaviour logic
	 * @param incentiveRequest Agreement for which the behaviour logic must be executed.
	 * @return Returns the Corporate Legacy Management Fee agreement visitor
	 */
	@Override
	protected IntermediaryAgreementVisitor getCorpLegacyManFeeAgreementVisitor(final ApplicationContext appContext, final RequestDO incentiveRequest) {
		// Corporate legacy management fee aggregation uses the same visitor type as the other
		// legacy fee logics.
		return new CorpLegacyManagmentFeeAgreementVisitor(appContext, incentiveRequest, getIncentiveComponentFromRequest(incentiveRequest));
	}
}
