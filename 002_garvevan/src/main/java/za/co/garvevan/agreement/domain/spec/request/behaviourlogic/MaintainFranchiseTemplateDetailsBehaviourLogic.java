/*
 * Saves a franchise template taken from a GUI request. execute reads the
 * MaintainFranchiseTemplateDTO from the logic context and rejects a missing one. It then looks up
 * the template management service through ServiceLocator and hands the DTO to it for saving. Start
 * and finish banners are logged, the finish one in a finally block so it appears on failure too.
 */
package za.co.garvevan.agreement.domain.spec.request.behaviourlogic;

import javax.ejb.EJB;
import javax.naming.NamingException;

import org.apache.log4j.Logger;

import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.business.template.IFranshiseTemplateManagement;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.dto.gui.templates.MaintainFranchiseTemplateDTO;
import za.co.garvevan.helpers.lookup.ServiceLocator;

public class MaintainFranchiseTemplateDetailsBehaviourLogic extends DefaultGuiRequestBehaviourLogic {
	
	
	
	/**
	 * These fields hold per-call state and are overwritten on every execute call.
	 */
	private ApplicationContext appContext = null;
	private MaintainFranchiseTemplateDTO templateToStore = null;
	private transient Logger logger = Logger.getLogger(MaintainFranchiseTemplateDetailsBehaviourLogic.class);
	
	/**
	 * The field is marked for EJB injection but is reassigned from ServiceLocator on each execute,
	 * so the looked-up service is the one used.
	 */
	@EJB
    private IFranshiseTemplateManagement franchiseTemplateManagement;
	
	@Override
	protected void execute(ApplicationContext appContext, RequestDO request) throws LogicExecutionException {
		logger.info("************************************************************");
		logger.info("***Start - MaintainFranchiseTemplateDetailsBehaviourLogic **");
		logger.info("************************************************************");
        
		
		LogicContext logicContext = (LogicContext) getLogicContext();
        setAppContext(appContext);

		try{
        templateToStore = getGuiRequestObject(logicContext, MaintainFranchiseTemplateDTO.class);
        
        // A null template aborts the call before any service lookup, with codes 0 and 0.
        if (templateToStore == null || !(templateToStore instanceof MaintainFranchiseTemplateDTO)) {
            throw new LogicExecutionException("Can only execute MaintainFranchiseTemplateDetailsBehaviourLogic that is not null", 0, 0);
        }
        franchiseTemplateManagement = (IFranshiseTemplateManagement)ServiceLocator.lookupService(IFranshiseTemplateManagement.class);
        

        franchiseTemplateManagement.persistFranchiseTemplateDTO(templateToStore);
        
        
        
        
    }catch(LogicExecutionException ex){
        throw ex;
    }catch(NamingException e) {
		// A failed service lookup is reported using the NamingException's explanation text.
		throw new LogicExecutionException(e.getExplanation(), 0, 0);
	}		
	finally{
		// This banner is logged on both success and failure.
		logger.info("************************************************************");
		logger.info("***Finish - MaintainFranchiseTemplateDetailsBehaviourLogic**");
		logger.info("************************************************************");
	}



	}



	protected void setAppContext(
			ApplicationContext appContext) {
		this.appContext = appContext;
	}
}
