// Stand-in for the SRS primary agreement DTO of a party.
package za.co.garvevan.dto.agreement.properties;

import java.io.Serializable;

public class PrimaryAgreementDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private long agreementID;
	private int kind;
	private Boolean primaryAgreement;

	public long getAgreementID() {
		return agreementID;
	}

	public int getKind() {
		return kind;
	}

	public void setKind(int kind) {
		this.kind = kind;
	}

	public Boolean isPrimaryAgreement() {
		return primaryAgreement;
	}

	public void setPrimaryAgreement(Boolean primaryAgreement) {
		this.primaryAgreement = primaryAgreement;
	}
}
