// Stand-in for the SRS panel detail row (servicing panel of a consultant).
package za.co.garvevan.dto.persistence.party.flow;

import java.io.Serializable;

public class PanelDetailFLO implements Serializable {

	private static final long serialVersionUID = 1L;

	private long panelOID;
	private short statusCode;

	public long getPanelOID() {
		return panelOID;
	}

	public void setPanelOID(long panelOID) {
		this.panelOID = panelOID;
	}

	public short getStatusCode() {
		return statusCode;
	}

	public void setStatusCode(short statusCode) {
		this.statusCode = statusCode;
	}
}
