/*
 * Saves a book level transfer request for an authoriser. The protected hook first requires the
 * request to have an authoriser role list. It then reads the session user's id and the
 * CoreTransferDto from the GUI logic context, and hands both, with the request, to the core
 * request manager found through a JNDI lookup.
 */
package za.co.garvevan.agreement.domain.spec.request.behaviourlogic;

import javax.naming.InitialContext;
import javax.naming.NamingException;

import org.apache.log4j.Logger;

import za.co.garvevan.agreement.common.enums.RoleKindEnumeration;
import za.co.garvevan.agreement.common.exceptions.KindNotFoundException;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.business.core.ICoreRequestManager;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.dto.agreement.core.CoreTransferDto;
import za.co.garvevan.exceptions.fatal.CommunicationException;

/**
 *  Behaviour logic that handles the authorization for a agreement book level transfer
 */
public class BookLevelTransferBehaviourLogic extends DefaultGuiRequestBehaviourLogic {

    private static final Logger logger
            = Logger.getLogger(BookLevelTransferBehaviourLogic.class);

    @Override
    protected void execute(ApplicationContext appContext, RequestDO request) throws LogicExecutionException {
        logger.info(request);    
        try {
            // Only the side effect matters here: a missing authoriser role kind throws
            // KindNotFoundException, which becomes a LogicExecutionException with no message.
            request.getRoleListOfKind(RoleKindEnumeration.AUTHORISOR.getValue()).getContext().getObjectOid();         
        } catch (KindNotFoundException e1) {
            throw new LogicExecutionException();
        }
     
        LogicContext logicContext = (LogicContext)getLogicContext();
        try {
            String authorizer = getSessionUserProfile(logicContext).getUacfId();
            CoreTransferDto coreTransferDto = getGuiRequestObject(logicContext,CoreTransferDto.class);
            getCoreRequestManager().saveBookRequest(authorizer,coreTransferDto,request);
        } catch (LogicExecutionException ex){
            throw ex;
        } catch (Exception e) {
            throw new LogicExecutionException();
        }
    }

    /**
     * Looks the local bean up on every call under "ejblocal:" plus the interface's full name; a
     * naming failure surfaces as CommunicationException, which is unchecked since the method
     * declares nothing.
     */
    public ICoreRequestManager getCoreRequestManager() {
        InitialContext context = null;
        try {
            context = new InitialContext();
            return (ICoreRequestManager) context.lookup("ejblocal:"+ICoreRequestManager.class.getName());
        } catch (NamingException e) {
            throw new CommunicationException(e);
        }
    }

}
