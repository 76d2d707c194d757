/*
 * Saves a contract transfer captured from a GUI request. The authorizer ID comes from the session
 * user profile, and the `CoreTransferDto` from the request objects, both held in the logic
 * context. Both are handed to the core request manager, which is looked up through JNDI.
 */
package za.co.garvevan.agreement.domain.spec.request.behaviourlogic;

import javax.naming.InitialContext;
import javax.naming.NamingException;

import org.apache.log4j.Logger;

import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.business.core.ICoreRequestManager;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.dto.agreement.core.CoreTransferDto;
import za.co.garvevan.exceptions.fatal.CommunicationException;

public class ContractTransferBehaviourLogic extends
                                         DefaultGuiRequestBehaviourLogic {

    private static final Logger logger = Logger.getLogger(ContractTransferBehaviourLogic.class);
    
    @Override
    protected void execute(ApplicationContext appContext, RequestDO request) throws LogicExecutionException {
        logger.info(request);
        LogicContext logicContext = (LogicContext)getLogicContext();
        CoreTransferDto coreTransferDto = null;
        String authorizer = null;

        // A `LogicExecutionException` is rethrown unchanged. Any other exception, including one
        // from the manager lookup or the save, becomes a new `LogicExecutionException` that
        // carries no message or cause.
        try{
            authorizer = getSessionUserProfile(logicContext).getUacfId();
            coreTransferDto = (CoreTransferDto)getGuiRequestObject(logicContext, CoreTransferDto.class);

            // The authorizer is passed together with the transfer data and the originating
            // request, so the saved contract request is tied to both.
            getCoreRequestManager().saveContractRequest(authorizer, coreTransferDto, (RequestDO)request);

        } catch (LogicExecutionException ex) {
            throw ex;
        } catch(Exception e) {
            throw new LogicExecutionException();
        } 
    }

    /**
     * Each call creates a new `InitialContext` and looks up the local EJB binding named from the
     * interface's class name. A lookup failure is wrapped in an unchecked
     * `CommunicationException`.
     */
    public ICoreRequestManager getCoreRequestManager(){
        InitialContext context = null;
        try{
            context = new InitialContext();
            return (ICoreRequestManager)context.lookup("ejblocal:" + ICoreRequestManager.class.getName());
        } catch( NamingException e){
            throw new CommunicationException(e);
        }
    }
}
