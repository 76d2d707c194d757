/*
 * Saves a segment request. The authorizer comes from the session user's profile, the transfer data
 * is read as the GUI request object from the logic context, and both go with the request to a core
 * request manager looked up through JNDI.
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

public class SegmentedContractBehaviourLogic extends DefaultGuiRequestBehaviourLogic
{
    private static final Logger logger = Logger.getLogger(SegmentedContractBehaviourLogic.class);

    protected void execute(ApplicationContext appContext, RequestDO request) throws LogicExecutionException
    {
        logger.info(request);
        request.getKind();
        LogicContext logicContext = (LogicContext)getLogicContext();

        // Logic execution exceptions pass through unchanged; any other failure, including a failed
        // lookup, becomes a bare logic execution exception without the cause.
        try
        {
            String authorizer = getSessionUserProfile(logicContext).getUacfId();

            CoreTransferDto coreTransferDto = getGuiRequestObject(logicContext, CoreTransferDto.class);

            getCoreRequestManager().saveSegmentRequest(authorizer, coreTransferDto, request);
        }
        catch (LogicExecutionException ex)
        {
            throw ex;
        }
        catch (Exception e)
        {
            throw new LogicExecutionException();
        }
    }

    /**
     * Creates a new naming context on each call and looks up the local binding named after the
     * manager interface; a naming failure becomes a communication exception, which execute turns
     * into a logic execution exception.
     */
    public ICoreRequestManager getCoreRequestManager()
    {
        InitialContext context = null;
        try
        {
            context = new InitialContext();
            return (ICoreRequestManager) context.lookup("ejblocal:" + ICoreRequestManager.class.getName());
        }
        catch (NamingException e)
        {
            throw new CommunicationException(e);
        }
    }
}
