// Stand-in for the SRS branch transfer panel DTO.
package za.co.garvevan.dto.agreement.SalesBCLinking;

import java.io.Serializable;
import java.util.Date;

public class CreateBranchTransferPanelDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private long consultantAgreement;
	private long consultantPartyOID;
	private String consultantSalesCategory;
	private Long newConsultantCode;
	private Long oldConsultantCode;
	private Date transferDate;

	public long getConsultantAgreement() {
		return consultantAgreement;
	}

	public void setConsultantAgreement(long consultantAgreement) {
		this.consultantAgreement = consultantAgreement;
	}

	public long getConsultantPartyOID() {
		return consultantPartyOID;
	}

	public void setConsultantPartyOID(long consultantPartyOID) {
		this.consultantPartyOID = consultantPartyOID;
	}

	public String getConsultantSalesCategory() {
		return consultantSalesCategory;
	}

	public void setConsultantSalesCategory(String consultantSalesCategory) {
		this.consultantSalesCategory = consultantSalesCategory;
	}

	public Long getNewConsultantCode() {
		return newConsultantCode;
	}

	public void setNewConsultantCode(Long newConsultantCode) {
		this.newConsultantCode = newConsultantCode;
	}

	public void setOldConsultantCode(Long oldConsultantCode) {
		this.oldConsultantCode = oldConsultantCode;
	}

	public Date getTransferDate() {
		return transferDate;
	}

	public void setTransferDate(Date transferDate) {
		this.transferDate = transferDate;
	}
}
