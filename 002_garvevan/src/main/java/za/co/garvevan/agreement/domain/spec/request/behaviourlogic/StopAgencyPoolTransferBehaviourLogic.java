/*
 * Records on the target agreement that an agency pool account should stop receiving transfers,
 * using details the GUI request carried in the logic context. The two-argument execute casts the
 * actual to a request and delegates to the three-argument execute, which resolves the agreement,
 * pulls the pool DTO through getAgencyPoolAccountDetailDTOFromRequest and writes the indicator and
 * comment properties. Conversion failures from the property writes are rethrown as
 * LogicExecutionException with an error severity.
 */
package za.co.garvevan.agreement.domain.spec.request.behaviourlogic;

import org.apache.log4j.Logger;

import za.co.garvevan.agreement.common.enums.PropertyKindEnumeration;
import za.co.garvevan.agreement.common.exceptions.ConformanceTypeViolationException;
import za.co.garvevan.agreement.common.exceptions.KindNotFoundException;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.domain.actual.AgreementDO;
import za.co.garvevan.agreement.domain.actual.OnlyActualDO;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.domain.spec.util.agreement.OnlyActualUtil;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.dto.agreement.AgencyPoolAccountDetailDTO;
import za.co.garvevan.dto.agreement.maintainagreement.MaintainAgencyPoolDetailDTO;
import za.co.garvevan.exceptions.ExceptionUtils;

public class StopAgencyPoolTransferBehaviourLogic extends AgreementGUIRequestBehaviourLogic
{

    /**
     * Shared by all instances and created when the class loads; getLogger only replaces it if it
     * is null.
     */
    private static Logger logger = Logger.getLogger(StopAgencyPoolTransferBehaviourLogic.class.getName());
	/**
	 * @see za.co.garvevan.agreement.domain.spec.logic.AbstractAgreementGUIRequestBehaviourLogic#execute(za.co.garvevan.common.domain.ApplicationContext, za.co.garvevan.agreement.domain.actual.OnlyActualDO)
	 */
	@Override
	public void execute(
		final ApplicationContext appContext,
		final OnlyActualDO onlyActual)
		throws LogicExecutionException
	{
		// The actual must be a RequestDO, or the cast fails with ClassCastException before any
		// work is done.
		this.execute(appContext,(RequestDO)onlyActual,(LogicContext)getLogicContext());
	}

	/**
	 * This behaviour logic is invoked when an agency pool account will not be receiving
	 * further transfers into the agency pool.  The StopAgencyPoolTransferInd and
	 * StopAgencyPoolTransferComment properties of the Agreement are set from the request.
	 * @param appContext
	 * @param request
	 * @param logicContext
	 * @throws LogicExecutionException
	 */
	public void execute(final ApplicationContext appContext,final RequestDO request, final LogicContext logicContext) throws LogicExecutionException
	{
		AgreementDO agreement =  null;
		AgencyPoolAccountDetailDTO poolDTO = null;
		agreement = (AgreementDO)OnlyActualUtil.getTargetActual(request);

		// A null target means the agreement could not be resolved from the request; the
		// originating request's oid is logged so the failure can be traced.
		if (agreement == null) // validate mandatory data
		{
			//No agreement
			logger.info(request.getOriginatingRequestRef().getObjectOid() +" Reason - Error in forming the Agreement object from the agreement number." );
			// Thrown without a message, so the log line above is the only record of the reason.
			throw new LogicExecutionException();
		}
		else
		{
			poolDTO = getAgencyPoolAccountDetailDTOFromRequest(request, logicContext);
			// Either flag is enough to pass this check, so a request carrying only CloseAgencyPool
			// continues, but this method writes no property for it.
			if (poolDTO == null || (poolDTO.getStopIntoPoolTransfers() == null && poolDTO.getCloseAgencyPool() == null))
				throw new LogicExecutionException("Stop Agency Pool Transfer and/or Release Pool Balance Indicator not set. " +
					"Stop Agency Pool Transfer Behaviour Logic failed.", 0, 0);
			else
			{
				if (poolDTO != null && poolDTO.getStopIntoPoolTransfers() != null)
				{
					try
					{
						// The indicator value goes to the agreement unchanged; a kind the
						// agreement does not support surfaces as KindNotFoundException.
						agreement.setValueOfPropertyOfKind(PropertyKindEnumeration.STOPAGENCYPOOLTRANSFERIND.getValue(), poolDTO.getStopIntoPoolTransfers());
					}
					catch (KindNotFoundException e2)
					{
						throw new LogicExecutionException("Kind not found for setting the Stop Agency Pool Transfer Indicator", 0, ExceptionUtils.ERROR);
					}
					catch (ConformanceTypeViolationException e2)
					{
						throw new LogicExecutionException("Conformance Type Violation while setting the Stop Agency Pool Transfer Indicator", 0, ExceptionUtils.ERROR);
					}
				}
					
				// The comment is written on its own test, so it is stored even when the indicator
				// is null, provided CloseAgencyPool was set.
				if (poolDTO != null && poolDTO.getStopIntoPoolTransferComment() != null)
				{
					try
					{
						agreement.setValueOfPropertyOfKind(PropertyKindEnumeration.STOPAGENCYPOOLTRANSFERCOMMENT.getValue(), poolDTO.getStopIntoPoolTransferComment());
					}
					catch (KindNotFoundException e3)
					{
						throw new LogicExecutionException("Kind not found for setting the Stop Agency Pool Transfer Indicator", 0, ExceptionUtils.ERROR);
					}
					catch (ConformanceTypeViolationException e3)
					{
						throw new LogicExecutionException("Conformance Type Violation while setting the Stop Agency Pool Transfer Indicator", 0, ExceptionUtils.ERROR);
					}
				}
			}
		}
	}

	/**
	 * @param request
	 * @param logicContext
	 * @return
	 * @throws LogicExecutionException 
	 */
	protected AgencyPoolAccountDetailDTO getAgencyPoolAccountDetailDTOFromRequest(final RequestDO request, final LogicContext logicContext) throws LogicExecutionException
	{
		MaintainAgencyPoolDetailDTO maintainDTO = null;
		AgencyPoolAccountDetailDTO ret = null;
		try
		{
			// Asks the superclass for the GUI request object of the given DTO type held in the
			// logic context.
			maintainDTO = (MaintainAgencyPoolDetailDTO)getGuiRequestObject(  logicContext,  MaintainAgencyPoolDetailDTO.class );
			
			// A missing wrapper yields null, which the caller treats as a failed request.
			if (maintainDTO != null)
				ret = (AgencyPoolAccountDetailDTO)maintainDTO.getRequestDTO();
		}
		catch (LogicExecutionException ex)
		{
			throw ex;
		}
		return ret;
	}

	/**
	 * @see za.co.garvevan.agreement.domain.spec.logic.AbstractAgreementGUIRequestBehaviourLogic#getLogger()
	 */
	@Override
	protected Logger getLogger()
	{
		// Keyed by the runtime class, so a subclass that reaches this branch logs under its own
		// name.
		if (this.logger == null)
			logger = Logger.getLogger(this.getClass());
			
		return logger;
	}
	
}
