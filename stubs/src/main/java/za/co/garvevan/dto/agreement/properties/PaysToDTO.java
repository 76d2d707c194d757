// Stand-in for the SRS pays-to DTO: whom the agreement's earnings are paid to.
package za.co.garvevan.dto.agreement.properties;

import java.io.Serializable;
import java.util.Date;

public class PaysToDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private PayToType payto;
	private Long orgAgreementNumber;
	private Date effectiveFrom;

	/** Who is paid. */
	public enum PayToType {
		OWN_ACCOUNT, ORGANISATION
	}

	public PayToType getPayto() {
		return payto;
	}

	public void setPayto(PayToType payto) {
		this.payto = payto;
	}

	public Long getOrgAgreementNumber() {
		return orgAgreementNumber;
	}

	public Date getEffectiveFrom() {
		return effectiveFrom;
	}

	public void setEffectiveFrom(Date effectiveFrom) {
		this.effectiveFrom = effectiveFrom;
	}
}
