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

	public long getRequestId() {
		return requestId;
	}

	public void setRequestId(long requestId) {
		this.requestId = requestId;
	}

	public Timestamp getRequestDate() {
		return requestDate;
	}

	public void setRequestDate(Timestamp requestDate) {
		this.requestDate = requestDate;
	}

	public String getFromConsultant() {
		return fromConsultant;
	}

	public void setFromConsultant(String fromConsultant) {
		this.fromConsultant = fromConsultant;
	}

	public String getToConsultant() {
		return toConsultant;
	}

	public void setToConsultant(String toConsultant) {
		this.toConsultant = toConsultant;
	}

	public String getAuthorise() {
		return authorise;
	}

	public void setAuthorise(String authorise) {
		this.authorise = authorise;
	}
}
