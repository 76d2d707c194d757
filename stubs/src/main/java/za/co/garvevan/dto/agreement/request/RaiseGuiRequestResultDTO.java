// Stand-in for the SRS result of raising a GUI request.
package za.co.garvevan.dto.agreement.request;

import java.io.Serializable;
import java.util.List;
import za.co.garvevan.agreement.client.vo.RequestVO;

public class RaiseGuiRequestResultDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long guiRequestId;
	private List<RequestVO> requests;

	public Long getGuiRequestId() {
		return guiRequestId;
	}

	public void setGuiRequestId(Long guiRequestId) {
		this.guiRequestId = guiRequestId;
	}

	public List<RequestVO> getRequests() {
		return requests;
	}

	public void setRequests(List<RequestVO> requests) {
		this.requests = requests;
	}
}
