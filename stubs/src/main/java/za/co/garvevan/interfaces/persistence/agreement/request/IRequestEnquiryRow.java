// Stand-in for the SRS request enquiry row contract.
package za.co.garvevan.interfaces.persistence.agreement.request;

import java.util.Date;

public interface IRequestEnquiryRow {

	long getRequestId();

	long getAgreementNumber();

	int getRequestKind();

	Date getRequestedDate();

	Date getExecutedDate();

	String getStatus();
}
