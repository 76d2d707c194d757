// Stand-in for the SRS request enquiry row.
package za.co.garvevan.dto.agreement.request;

import java.io.Serializable;
import java.util.Date;
import za.co.garvevan.interfaces.persistence.agreement.request.IRequestEnquiryRow;

public class RequestEnquiryRowDTO implements IRequestEnquiryRow, Serializable {

	private static final long serialVersionUID = 1L;

	private long requestId;
	private long agreementNumber;
	private int requestKind;
	private Date requestedDate;
	private Date executedDate;
	private String status;

	public long getRequestId() {
		return requestId;
	}

	public void setRequestId(long requestId) {
		this.requestId = requestId;
	}

	public long getAgreementNumber() {
		return agreementNumber;
	}

	public void setAgreementNumber(long agreementNumber) {
		this.agreementNumber = agreementNumber;
	}

	public int getRequestKind() {
		return requestKind;
	}

	public void setRequestKind(int requestKind) {
		this.requestKind = requestKind;
	}

	public Date getRequestedDate() {
		return requestedDate;
	}

	public void setRequestedDate(Date requestedDate) {
		this.requestedDate = requestedDate;
	}

	public Date getExecutedDate() {
		return executedDate;
	}

	public void setExecutedDate(Date executedDate) {
		this.executedDate = executedDate;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}
}
