// Stand-in for the SRS GUI request management contract: raises engine requests for what a GUI user submitted.
package za.co.garvevan.business.request;

import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.dto.agreement.request.RaiseGuiRequestResultDTO;
import za.co.garvevan.dto.userprofiles.ISessionUserProfile;
import za.co.garvevan.exceptions.error.request.RequestConfigurationException;
import za.co.garvevan.exceptions.error.request.RequestException;
import za.co.garvevan.interfaces.agreements.requests.RequestKindType;
import za.co.garvevan.interfaces.gui.GuiRequestKindType;

public interface IGuiRequestManagement {

	RaiseGuiRequestResultDTO raiseGuiRequest(ApplicationContext appContext, ISessionUserProfile user, Long targetAgreementNr,
			Long targetPartyOid, GuiRequestKindType guiRequestKind, RequestKindType[] requestKinds, Object requestDTO,
			Object beforeImage) throws RequestConfigurationException, RequestException;

	Long retrieveTargetAgreementNrForGuiRequest(Long guiRequestId);

	Long retrieveTargetPartyOidForGuiRequest(Long guiRequestId);

	void updateTargetAgreementNrForGuiRequest(Long guiRequestId, long agreementNr);

	void updateTargetPartyOidForGuiRequest(Long guiRequestId, long partyOid);
}
