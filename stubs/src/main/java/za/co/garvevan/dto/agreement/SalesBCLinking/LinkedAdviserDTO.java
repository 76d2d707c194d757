// Stand-in for the SRS adviser linked to a servicing panel.
package za.co.garvevan.dto.agreement.SalesBCLinking;

import java.io.Serializable;
import java.util.Date;

public class LinkedAdviserDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private long adviserOID;
	private Long agreementNumber;
	private long id;
	private Date newStartDate;

	public long getAdviserOID() {
		return adviserOID;
	}

	public Long getAgreementNumber() {
		return agreementNumber;
	}

	public void setAgreementNumber(Long agreementNumber) {
		this.agreementNumber = agreementNumber;
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public Date getNewStartDate() {
		return newStartDate;
	}

	public void setAdviserOID(long adviserOID) {
		this.adviserOID = adviserOID;
	}

	public void setNewStartDate(Date newStartDate) {
		this.newStartDate = newStartDate;
	}
}
