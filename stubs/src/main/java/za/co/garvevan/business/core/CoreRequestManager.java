// Stand-in for the SRS core transfer request manager: keeps the transfer requests for the legacy system in memory.
package za.co.garvevan.business.core;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.dto.agreement.core.CoreTransferDto;
import za.co.garvevan.persistence.core.entity.CoreTransferRequest;

public class CoreRequestManager implements ICoreRequestManager {

	private static final List<CoreTransferRequest> SAVED = Collections.synchronizedList(new ArrayList<CoreTransferRequest>());

	public void saveBookRequest(String authoriser, CoreTransferDto transfer, RequestDO request) {
		save(authoriser, transfer, request);
	}

	public void saveBranchRequest(CoreTransferRequest request, CoreTransferDto transfer) {
		request.setFromConsultant(String.valueOf(transfer.getFromConsultantCode()));
		request.setToConsultant(String.valueOf(transfer.getToConsultantCode()));
		SAVED.add(request);
	}

	public void saveContractRequest(String authoriser, CoreTransferDto transfer, RequestDO request) {
		save(authoriser, transfer, request);
	}

	public void saveSegmentRequest(String authoriser, CoreTransferDto transfer, RequestDO request) {
		save(authoriser, transfer, request);
	}

	private static void save(String authoriser, CoreTransferDto transfer, RequestDO request) {
		CoreTransferRequest saved = new CoreTransferRequest();
		saved.setRequestId(request.getObjectOid());
		saved.setRequestDate(new Timestamp(System.currentTimeMillis()));
		saved.setFromConsultant(String.valueOf(transfer.getFromConsultantCode()));
		saved.setToConsultant(String.valueOf(transfer.getToConsultantCode()));
		saved.setAuthorise(authoriser);
		SAVED.add(saved);
	}
}
