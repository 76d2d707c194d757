/*
 * Works out the AUM manager fee for one incentive request in fixed steps. First it computes the
 * incentive paid to date, using a fresh logic context that names only the AUM manager fee
 * provision element type. Next, an AUMManagerFeeAgreementVisitor aggregates over agreements
 * reached through the IS_MANAGED_BY role. Then the due calculation and the payable calculation run
 * in that order. Finally, the payable amount is recorded with the same element type, and each
 * step's elapsed time is logged.
 */
package za.co.garvevan.agreement.domain.spec.request.behaviourlogic;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

import org.apache.log4j.Logger;

import za.co.garvevan.agreement.common.enums.CalculationKindEnumeration;
import za.co.garvevan.agreement.common.enums.PropertyKindEnumeration;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.domain.spec.util.agreement.CalculateIncentivesUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.OnlyActualUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.PropertyUtil;
import za.co.garvevan.agreement.logic.aggregation.AUMManagerFeeAgreementVisitor;
import za.co.garvevan.agreement.logic.aggregation.CalculateManagerAggregateUtil;
import za.co.garvevan.agreement.logic.aggregation.IntermediaryAgreementVisitor;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.exceptions.SystemException;
import za.co.garvevan.exceptions.fatal.CommunicationException;
import za.co.garvevan.helpers.lookup.ServiceLocator;
import za.co.garvevan.srs.type.SRSType;
import za.co.garvevan.srs.util.agreement.CalculationKind;
import za.co.garvevan.srs.util.agreement.RoleKind;

/**
 * Calculates the AUM manager fee for an incentive request, aggregating over agreements
 * linked by the "is managed by" role.
 */

public class CalculateAUMManagerFeeBehaviourLogic extends FranchiseIncentiveBehaviourLogic {

	/**
	 * Both fields repeat the values given to the superclass constructor. execute reads these
	 * copies for the element type list and for the payable property passed to recordResults.
	 */
	private long mpeType = SRSType.AUMMANAGERFEE;
	private PropertyKindEnumeration payableValueProperty = PropertyKindEnumeration.AUMMANAGERFEEPAYABLE;
	private static final Logger logger = Logger.getLogger(CalculateAUMManagerFeeBehaviourLogic.class);
	
	public CalculateAUMManagerFeeBehaviourLogic(){
		super(SRSType.AUMMANAGERFEE, PropertyKindEnumeration.AUMMANAGERFEEPAYABLE);
	}
	
	
	  /* (non-Javadoc)
	   * @see za.co.garvevan.agreement.domain.spec.request.behaviourlogic.FranchiseIncentiveBehaviourLogic#execute(za.co.garvevan.common.domain.ApplicationContext, za.co.garvevan.agreement.domain.actual.RequestDO)
	   */
	@Override
	protected void execute(ApplicationContext appContext, RequestDO incentiveRequest)
	      throws LogicExecutionException, SystemException {
		long time = System.currentTimeMillis();
		ArrayList<Long> mpeTypes = new ArrayList<Long>();
		// The list has exactly one entry, the AUM manager fee type.
		mpeTypes.add(new Long(mpeType));
		
		LogicContext logicContext = new LogicContext();
		// This context is passed only to the paid-to-date calculation. The later calculations
		// receive no logic context.
		logicContext.setAttribute("INCENTIVE_MONEY_PROVISION_ELEMENT_TYPES", mpeTypes);		
		
		// No agreement object reference is passed, so the calculation works from the incentive
		// request alone.
		OnlyActualUtil.performCalculationOfKind(incentiveRequest, appContext, CalculationKind.INCENTIVE_PAID_TO_DATE , null, logicContext);
		
		//Role to retrieve RolePlayer from inner agreement
		int[] roleKinds = { RoleKind.IS_MANAGED_BY };
	    IntermediaryAgreementVisitor visitor = getAgreementVisitor(appContext, incentiveRequest);
		// The override below always returns a new visitor, so this check only throws if
		// getAgreementVisitor is overridden to return null.
		if (visitor == null) {
			String message = "Agreement Visitor is null and should not be, please check and fix code";
			logger.error(message);
	      	throw new SystemException(message, 0, 0);
		}
	    long divideTime = System.currentTimeMillis();
	    // The aggregation follows only IS_MANAGED_BY roles and uses the same incentive component
	    // the visitor was built with.
	    CalculateManagerAggregateUtil.calculate(appContext, incentiveRequest, roleKinds, visitor, getIncentiveComponentFromRequest(incentiveRequest));
		logger.info("Time to aggregate AUM's for incentive = "+(System.currentTimeMillis()-divideTime));
		
		// The LinkedHashSet keeps insertion order, so the due calculation always runs before the
		// payable calculation, which can then use its result.
		Set<CalculationKindEnumeration> calcs = getOrderedCalculations();
		if (calcs == null) {
			String message = "Calculations set is null and should not be, please check and fix code";
			logger.error(message);
	      	throw new SystemException(message, 0, 0);
		}
		for (CalculationKindEnumeration calcKind : calcs) {
			divideTime = System.currentTimeMillis();
			OnlyActualUtil.performCalculationOfKind(incentiveRequest, appContext, calcKind.getValue(), null);
			logger.info("Time to do calculation of kind "+calcKind.getDescription()+" = "+(System.currentTimeMillis()-divideTime));
		}
		
		
		
		
		//now record the actual values
		divideTime = System.currentTimeMillis();
		// The payable amount is read back from the request after both calculations. The element
		// type is passed for all three type arguments.
		CalculateIncentivesUtil.recordResults(appContext, incentiveRequest,
		        PropertyUtil.getCurrencyAmountPropertyOfKind(appContext, incentiveRequest, payableValueProperty.getValue()),
		        mpeType, mpeType, mpeType);
		
		logger.info("Time to store totals and creat all money provisions = "+(System.currentTimeMillis()-divideTime));
		// This measures from the start of execute, so it includes the paid-to-date calculation and
		// the aggregation.
		logger.info("Time to calculate incentive total = "+(System.currentTimeMillis()-time));

		
	}
	
	@Override
	protected IntermediaryAgreementVisitor getAgreementVisitor(ApplicationContext appContext, RequestDO incentiveRequest) {		
		// A new visitor is built on every call, using the component taken from the request.
		return new AUMManagerFeeAgreementVisitor(appContext, incentiveRequest, getIncentiveComponentFromRequest(incentiveRequest));
	}
	


	@Override
	protected Set<CalculationKindEnumeration> getOrderedCalculations() {		
		// Returns a new set on each call; adding a calculation here changes the order in which
		// execute runs them.
		Set<CalculationKindEnumeration> orderedCalcs = new LinkedHashSet<CalculationKindEnumeration>();
		orderedCalcs.add(CalculationKindEnumeration.AUMMANAGERFEEDUECALCULATION);
		orderedCalcs.add(CalculationKindEnumeration.AUMMANAGERFEEPAYABLECALCULATION);		
		
		return orderedCalcs;
	}


	/* (non-Javadoc)
	 * @see za.co.garvevan.agreement.domain.spec.request.behaviourlogic.FranchiseIncentiveBehaviourLogic#getCorpLegacyManFeeAgreementVisitor(za.co.garvevan.common.domain.ApplicationContext, za.co.garvevan.agreement.domain.actual.RequestDO)
	 */
	@Override
	protected IntermediaryAgreementVisitor getCorpLegacyManFeeAgreementVisitor(
			ApplicationContext appContext, RequestDO incentiveRequest) {
		// No corporate legacy manager fee visitor exists for this fee, so callers receive null.
		return null;
	}

	/**
	 * Retrieve a particular lookup service.
	 *
	 * @param lookupClass the container class.
	 * @return Entity Manager
	 */
	protected <T> T getEntityManager( final Class<T> lookupClass ) {
	    // The cast to T is unchecked. Any failure during lookup is rethrown as a
	    // CommunicationException that names the requested class.
	    try {
	      final T controller = (T) ServiceLocator.lookupService( lookupClass );
	      return controller;
	    }
	    catch( final Exception e ) {
	      throw new CommunicationException( "Failed to locate " + lookupClass + " service", e );
	    }
	}

}
