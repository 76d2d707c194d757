// Stand-in for the core system's transfer request: plain data.
package za.co.garvevan.persistence.core.entity;

import java.sql.Timestamp;
import java.util.Date;

public class CoreTransferRequest {

	private long requestId;
	private Timestamp requestDate;
	private String fromConsultant;
	private String toConsultant;
	private String authorise;

	public void setRequestId(long requestId) {
		this.requestId = requestId;
	}

	public void setRequestDate(Timestamp requestDate) {
		this.requestDate = requestDate;
	}

	public void setFromConsultant(String fromConsultant) {
		this.fromConsultant = fromConsultant;
	}

	public void setToConsultant(String toConsultant) {
		this.toConsultant = toConsultant;
	}

	public void setAuthorise(String authorise) {
		this.authorise = authorise;
	}
}
