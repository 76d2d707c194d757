// Stand-in for the SRS party name and agreement row.
package za.co.garvevan.dto.persistence.party.flow;

import java.io.Serializable;

public class PartyNameAgreementFLO implements Serializable {

	private static final long serialVersionUID = 1L;

	private long agreementNr;

	public long getAgreementNr() {
		return agreementNr;
	}

	public void setAgreementNr(long agreementNr) {
		this.agreementNr = agreementNr;
	}
}
