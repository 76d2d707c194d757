// Stand-in for the commission persistence system's IRequestEntityManager: fast queries over the requests of the
// engine's AGREEMENT schema.
package za.co.garvevan.persistence.agreement;

import java.util.Date;
import java.util.List;

import za.co.garvevan.dto.agreement.request.RequestEnquiryResultDTO;
import za.co.garvevan.dto.agreement.request.RequestEnquirySearchDTO;
import za.co.garvevan.exceptions.data.QueryTimeoutException;
import za.co.garvevan.exceptions.error.request.RequestException;
import za.co.garvevan.interfaces.persistence.agreement.request.IRequestEnquiryRow;
import za.co.garvevan.persistence.agreement.entity.fastlane.RequestPayeAggregateAmountFLO;

public interface IRequestEntityManager {

	List<AgencyPoolTransferDPEFLO> findTransferDPEs(RequestEnquirySearchDTO search, boolean transferIn);

	<T extends IRequestEnquiryRow> RequestEnquiryResultDTO findRequests(RequestEnquirySearchDTO search, int page, int pageSize, Class<T> rowClass)
			throws RequestException, QueryTimeoutException;

	List<RequestPayeAggregateAmountFLO> getLastPayeRequestAggregateAmountFLO(Long agreementId, Date from, Date to, long settlementId);
}
