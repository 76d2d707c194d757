// Stand-in for the SRS request enquiry result page.
package za.co.garvevan.dto.agreement.request;

import java.io.Serializable;
import java.util.List;
import za.co.garvevan.interfaces.persistence.agreement.request.IRequestEnquiryRow;

public class RequestEnquiryResultDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private List<IRequestEnquiryRow> resultList;

	public List<IRequestEnquiryRow> getResultList() {
		return resultList;
	}

	public void setResultList(List<IRequestEnquiryRow> resultList) {
		this.resultList = resultList;
	}
}
