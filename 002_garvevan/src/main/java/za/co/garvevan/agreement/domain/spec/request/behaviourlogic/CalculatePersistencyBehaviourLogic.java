package za.co.garvevan.agreement.domain.spec.request.behaviourlogic;

import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.spec.util.agreement.OnlyActualUtil;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.exceptions.SystemException;
import za.co.garvevan.srs.util.agreement.CalculationKind;

/**
 * Runs the persistency calculation chain in a fixed order: the subclass aggregate first, then the
 * two adjustment factors, then the persistency factor, and last the rator, which depends on the
 * earlier results.
 */
public abstract class CalculatePersistencyBehaviourLogic extends CalculateIncentivesBehaviourLogic
{
	@Override
	protected void execute(ApplicationContext appContext, RequestDO request)
		throws SystemException 
	{
	 	//we define the value of the report as saId as default
		appContext.setCustomProperty( "za.co.garvevan.AttributeName.reportingSAId", new Long(1) );
		
		//	 First we calculate the aggregate
		calculateAggregate( appContext, request );

	    //
		// Calculate the Corporate production credits adjustment factor
		//
		OnlyActualUtil.performCalculationOfKind( request, appContext, CalculationKind.CORPORATE_PRODUCTION_CREDITS_ADJUSMENT_FACTOR, null );

	    //
		// Calculate the Policy count adjustment factor
		//
		OnlyActualUtil.performCalculationOfKind( request, appContext, CalculationKind.POLICY_COUNT_ADJUSTMENT_FACTOR, null );

	    //
		// Calculate the Persistency factor
		//
		OnlyActualUtil.performCalculationOfKind( request, appContext, CalculationKind.PERSISTENCY, null );

	    //
		// Calculate the Persistency rator
		//
		OnlyActualUtil.performCalculationOfKind( request, appContext, CalculationKind.PERSISTENCY_RATOR, null );
	}

	/**
	 * Must store the aggregates the adjustment factor calculations read, because it runs before
	 * any of them.
	 */
	protected abstract void calculateAggregate( ApplicationContext appContext, RequestDO request );
}
