// Stand-in for the SRS core transfer DTO.
package za.co.garvevan.dto.agreement.core;

import java.io.Serializable;

public class CoreTransferDto implements Serializable {

	private static final long serialVersionUID = 1L;

	private long fromConsultantCode;
	private long toConsultantCode;
	private Long toAgreementCode;

	public long getFromConsultantCode() {
		return fromConsultantCode;
	}

	public void setFromConsultantCode(long fromConsultantCode) {
		this.fromConsultantCode = fromConsultantCode;
	}

	public long getToConsultantCode() {
		return toConsultantCode;
	}

	public void setToConsultantCode(long toConsultantCode) {
		this.toConsultantCode = toConsultantCode;
	}

	public void setToAgreementCode(Long toAgreementCode) {
		this.toAgreementCode = toAgreementCode;
	}
}
