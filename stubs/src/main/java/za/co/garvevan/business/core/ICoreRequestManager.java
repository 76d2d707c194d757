// Stand-in for the SRS core (legacy) transfer request manager contract.
package za.co.garvevan.business.core;

import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.dto.agreement.core.CoreTransferDto;
import za.co.garvevan.persistence.core.entity.CoreTransferRequest;

public interface ICoreRequestManager {

	void saveBookRequest(String authoriser, CoreTransferDto transfer, RequestDO request);

	void saveBranchRequest(CoreTransferRequest request, CoreTransferDto transfer);

	void saveContractRequest(String authoriser, CoreTransferDto transfer, RequestDO request);

	void saveSegmentRequest(String authoriser, CoreTransferDto transfer, RequestDO request);
}
