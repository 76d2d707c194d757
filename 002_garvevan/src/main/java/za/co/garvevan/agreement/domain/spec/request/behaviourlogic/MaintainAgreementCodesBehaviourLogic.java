/*
 * Applies a GUI maintain-agreement request to the agreement that the request targets. execute
 * reads the MaintainAgreementDTO from the logic context, takes the AgreementDO from the request's
 * target actual, and passes both, together with the request kind, to setAgreementProperties. Any
 * throwable along the way is logged as fatal and rethrown as a LogicExecutionException through
 * ExceptionUtils.
 */
package za.co.garvevan.agreement.domain.spec.request.behaviourlogic;

import org.apache.log4j.Logger;

import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.domain.actual.AgreementDO;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.dto.agreement.maintainagreement.MaintainAgreementDTO;
import za.co.garvevan.exceptions.ExceptionUtils;

public class MaintainAgreementCodesBehaviourLogic extends AgreementGUIRequestBehaviourLogic
{
	
	@Override
	protected Logger getLogger()
	{
		// The logger is looked up for the runtime class on each call.
		return Logger.getLogger(getClass()); 
	} 

	@Override
	protected void execute(ApplicationContext appContext, RequestDO  request) throws LogicExecutionException
	{
		try{
			
			LogicContext  logicContext = (LogicContext)getLogicContext();
			
			// get maintainAgreementDTO from request object
			MaintainAgreementDTO maintainAgreementDTO = getMaintainAgreementDTO(logicContext);
			
			
			// Get the agreement
			AgreementDO agreement = getAgreementDOFromRequestTargetActual(request); 
			
			// Set the agreement properties
			setAgreementProperties(request.getKind(), maintainAgreementDTO, agreement);
			
		}catch(Throwable e){
			
			getLogger().fatal("Exception in processing MaintainFAISLicense",e);
			
			throw ExceptionUtils.getInstance().add(e, "LogicExecutionException: Execute Maintain Intermediary Agreement Behaviour failed " + e.getMessage(), 0, ExceptionUtils.ERROR, LogicExecutionException.class);
			
		}	

	}
	
	
	/**
	 * Gets MaintainAgreementDTO from the GUI request object
	 * 
	 * @param logicContext
	 * @return the MaintainAgreementDTO of the request
	 * @throws LogicExecutionException
	 */
	private MaintainAgreementDTO getMaintainAgreementDTO(LogicContext   logicContext) throws LogicExecutionException		
	{
    	
		// The cast to MaintainAgreementDTO relies on the helper returning an object of the
		// requested class.
		return (MaintainAgreementDTO)getGuiRequestObject(logicContext, MaintainAgreementDTO.class);  
		
	}
	
	
	
}
