// Stand-in for the SRS contracting search result: one agreement.
package za.co.garvevan.dto.contracting;

import java.io.Serializable;

public class ResultAgreementDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private long oid;
	private Long agreementNumber;

	public long getOid() {
		return oid;
	}

	public void setOid(long oid) {
		this.oid = oid;
	}

	public Long getAgreementNumber() {
		return agreementNumber;
	}

	public void setAgreementNumber(Long agreementNumber) {
		this.agreementNumber = agreementNumber;
	}
}
