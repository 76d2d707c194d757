// Stand-in for the SRS GUI request management bean: keeps GUI requests in memory and raises them through the engine.
package za.co.garvevan.business.request;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import za.co.garvevan.agreement.client.bd.AgreementBD;
import za.co.garvevan.agreement.client.bd.AgreementManagerBD;
import za.co.garvevan.agreement.client.vo.RequestVO;
import za.co.garvevan.agreement.common.AgreementObjectReference;
import za.co.garvevan.agreement.common.enums.RoleKindEnumeration;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.ObjectReference;
import za.co.garvevan.common.enums.ComponentEnum;
import za.co.garvevan.dto.agreement.request.RaiseGuiRequestResultDTO;
import za.co.garvevan.dto.userprofiles.ISessionUserProfile;
import za.co.garvevan.exceptions.error.request.RequestConfigurationException;
import za.co.garvevan.exceptions.error.request.RequestException;
import za.co.garvevan.interfaces.agreements.requests.RequestKindType;
import za.co.garvevan.interfaces.gui.GuiRequestKindType;
import za.co.garvevan.party.process.PartyStore;
import za.co.garvevan.srs.type.SRSType;

/**
 * Each GUI request gets an id and remembers its target agreement and party. Its engine requests
 * are raised (on the target agreement when there is one) and executed with the GUI DTO, the id
 * and the user profile in the logic context, as the behaviour logic reads them.
 */
public class GuiRequestManagement implements IGuiRequestManagement {

	private static final AtomicLong NEXT_ID = new AtomicLong();

	private static final Map<Long, Long[]> TARGETS = new ConcurrentHashMap<Long, Long[]>();

	public RaiseGuiRequestResultDTO raiseGuiRequest(ApplicationContext appContext, ISessionUserProfile user, Long targetAgreementNr,
			Long targetPartyOid, GuiRequestKindType guiRequestKind, RequestKindType[] requestKinds, Object requestDTO,
			Object beforeImage) throws RequestConfigurationException, RequestException {
		Long id = Long.valueOf(NEXT_ID.incrementAndGet());
		TARGETS.put(id, new Long[] { targetAgreementNr, targetPartyOid });
		List<RequestVO> raised = new ArrayList<RequestVO>();
		try {
			for (RequestKindType kind : requestKinds) {
				LogicContext logicContext = new LogicContext();
				logicContext.setAttribute("GuiRequestId", id);
				logicContext.setAttribute("GuiRequestDTO", (Serializable) requestDTO);
				if (user instanceof Serializable) {
					logicContext.setAttribute("SessionUserProfile", (Serializable) user);
				}
				RequestVO request;
				if (targetAgreementNr != null) {
					AgreementBD agreementBD = new AgreementBD();
					request = agreementBD.raiseEmptyRequestOfKind(appContext, kind.getRequestKind(),
							new AgreementObjectReference(ComponentEnum._AGREEMENT, -1, targetAgreementNr.longValue()));
					// the user who raises the GUI request is the requestor of each request that has one
					if (user != null && request.getRoleListOfKind(RoleKindEnumeration._REQUESTOR) != null) {
						request = (RequestVO) agreementBD.addRoleOfKind(appContext, RoleKindEnumeration._REQUESTOR, request,
								new ObjectReference(PartyStore.COMPONENT, SRSType.PERSON, user.getPartyOid()));
					}
					raised.add(agreementBD.raiseAndExecuteRequest(appContext, request, false, false, logicContext));
				} else {
					AgreementManagerBD managerBD = new AgreementManagerBD();
					request = managerBD.raiseEmptyRequestOfKind(appContext, kind.getRequestKind());
					raised.add(managerBD.raiseAndExecuteRequest(appContext, request, logicContext));
				}
			}
		} catch (Exception e) {
			throw new RequestException("GUI request " + guiRequestKind + " failed", e);
		}
		RaiseGuiRequestResultDTO result = new RaiseGuiRequestResultDTO();
		result.setGuiRequestId(id);
		result.setRequests(raised);
		return result;
	}

	public Long retrieveTargetAgreementNrForGuiRequest(Long guiRequestId) {
		return targets(guiRequestId)[0];
	}

	public Long retrieveTargetPartyOidForGuiRequest(Long guiRequestId) {
		return targets(guiRequestId)[1];
	}

	public void updateTargetAgreementNrForGuiRequest(Long guiRequestId, long agreementNr) {
		targets(guiRequestId)[0] = Long.valueOf(agreementNr);
	}

	public void updateTargetPartyOidForGuiRequest(Long guiRequestId, long partyOid) {
		targets(guiRequestId)[1] = Long.valueOf(partyOid);
	}

	private static Long[] targets(Long guiRequestId) {
		Long[] targets = TARGETS.get(guiRequestId);
		if (targets == null) {
			throw new IllegalArgumentException("No GUI request " + guiRequestId);
		}
		return targets;
	}
}
