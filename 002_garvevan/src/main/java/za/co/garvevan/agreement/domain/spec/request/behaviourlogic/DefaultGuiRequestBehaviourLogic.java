package za.co.garvevan.agreement.domain.spec.request.behaviourlogic;

import javax.naming.InitialContext;
import javax.naming.NamingException;

import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.business.request.IGuiRequestManagement;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.dto.agreement.request.RaiseGuiRequestResultDTO;
import za.co.garvevan.dto.userprofiles.ISessionUserProfile;
import za.co.garvevan.exceptions.data.DataNotFoundException;
import za.co.garvevan.exceptions.data.DataUpdateException;
import za.co.garvevan.exceptions.error.request.RequestConfigurationException;
import za.co.garvevan.exceptions.error.request.RequestException;
import za.co.garvevan.exceptions.fatal.CommunicationException;
import za.co.garvevan.interfaces.agreements.requests.RequestKindType;
import za.co.garvevan.interfaces.gui.GuiRequestKindType;

/**
 *
 * Purpose - Handling all gui request functionality. <br>
 * Response for this class - Intended users are the other logics
 */
public class DefaultGuiRequestBehaviourLogic extends BasicBehaviourLogic {

	/**
	 * Retrieving the gui request from the logic context
	 * The gui request is set as a attribute of name: {@code GuiRequestDTO}
	 *
	 * @param logicContext
	 * @param classType the expected class-type of the gui request object.
	 * @return the gui request object, never null.
	 * @throws LogicExecutionException
	 */
	protected <T> T getGuiRequestObject(LogicContext logicContext, Class<T> classType) throws LogicExecutionException {
		// The caller must set the attribute before this logic runs; when it is missing, a
		// LogicExecutionException with codes 0, 0 is thrown.
		Object obj = logicContext.getAttribute("GuiRequestDTO");
		if (obj == null) {
			throw new LogicExecutionException("Required GuiRequest object is not set.", 0, 0);
		}
		try {
			// classType.cast gives a checked cast, so a wrong type becomes a
			// LogicExecutionException instead of a failure later on.
			return classType.cast(obj);
		}
		catch (ClassCastException e) {
			throw new LogicExecutionException("GuiRequest object has wrong type.", 0, 0, e);
		}
	}

	/**
	 * Wrapper method.
	 * 
	 * @param appContext
	 * @param sessionUserProfile
	 * @param targetAgreementNr
	 * @param targetPartyOid
	 * @param guiRequestKind
	 * @param requestKinds
	 * @param currentDto
	 * @param beforeDto
	 * @return the result of raising the gui request
	 * @throws RequestConfigurationException
	 * @throws RequestException
	 */
	protected RaiseGuiRequestResultDTO raiseGUIRequest(ApplicationContext appContext, ISessionUserProfile sessionUserProfile, Long targetAgreementNr, Long targetPartyOid,
			GuiRequestKindType guiRequestKind, RequestKindType[] requestKinds,
			Object currentDto, Object beforeDto)
					throws RequestConfigurationException, RequestException {
		return getRequestManager().raiseGuiRequest(appContext, sessionUserProfile, targetAgreementNr, targetPartyOid, guiRequestKind,
				requestKinds, currentDto, beforeDto);
	}

	/**
	 * Get the target party Oid from the gui request.
	 * 
	 * @param logicContext
	 * @return the target party Oid
	 * @throws DataNotFoundException
	 */
	protected Long getGuiRequestPartyOid(LogicContext logicContext) throws DataNotFoundException {
		// A null request id from the context is passed straight to the manager.
		return getRequestManager().retrieveTargetPartyOidForGuiRequest(getGuiRequestId(logicContext));
	}

	/**
	 * Set the target party Oid to the gui request.
	 * 
	 * @param logicContext
	 * @param partyOid
	 * @throws DataNotFoundException
	 * @throws DataUpdateException
	 */
	protected void updateGuiRequestPartyOid(LogicContext logicContext, long partyOid) throws DataNotFoundException, DataUpdateException {
		getRequestManager().updateTargetPartyOidForGuiRequest(getGuiRequestId(logicContext), partyOid);
	}

	/**
	 * Get the target agreement Id from the gui request.
	 *
	 * @param logicContext
	 * @return the target agreement Id
	 * @throws DataNotFoundException
	 */
	protected Long getGuiRequestAgreementId(LogicContext logicContext) throws DataNotFoundException {
		return getRequestManager().retrieveTargetAgreementNrForGuiRequest(getGuiRequestId(logicContext));
	}

	/**
	 * Set the target agreement Id to the gui request.
	 * 
	 * @param logicContext
	 * @param agreementId
	 * @throws DataNotFoundException
	 * @throws DataUpdateException
	 */
	protected void updateGuiRequestAgreementId(LogicContext logicContext, long agreementId) throws DataNotFoundException, DataUpdateException {
		getRequestManager().updateTargetAgreementNrForGuiRequest(getGuiRequestId(logicContext), agreementId);
	}

	/**
	 * Getter for the gui request id.
	 *
	 * @param logicContext
	 * @return the requestId, may be {@code null}.
	 */
	protected Long getGuiRequestId(LogicContext logicContext) {
		// Throws ClassCastException if the attribute holds something other than a Long.
		return (Long) logicContext.getAttribute("GuiRequestId");
	}

	/**
	 * Getter for the userProfile.
	 *
	 * @param logicContext
	 * @return the session userProfile, may be {@code null}.
	 */
	protected ISessionUserProfile getSessionUserProfile(LogicContext logicContext) {
		return (ISessionUserProfile) logicContext.getAttribute("SessionUserProfile");
	}

	/**
	 * A new InitialContext is created and looked up on every call, and it is never closed; the
	 * result is not cached.
	 */
	private IGuiRequestManagement getRequestManager() {
		InitialContext context = null;
		try {
			context = new InitialContext();
			// Uses the "ejblocal:" prefix with the interface's full class name, so only a local
			// bean bound under that name will resolve.
			return (IGuiRequestManagement) context.lookup("ejblocal:" + IGuiRequestManagement.class.getName());
		}
		catch (NamingException e) {
			throw new CommunicationException(e);
		}
	}
}
