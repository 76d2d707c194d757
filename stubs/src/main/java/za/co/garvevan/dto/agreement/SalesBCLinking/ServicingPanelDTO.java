// Stand-in for the SRS servicing panel DTO.
package za.co.garvevan.dto.agreement.SalesBCLinking;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class ServicingPanelDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private long consultantAgreement;
	private Date endLinkDate;
	private List<LinkedAdviserDTO> linkedAdvisersList;
	private long panelOID;
	private ServicingTypeDTO serviceType;
	private Boolean endLinkAction;

	public long getConsultantAgreement() {
		return consultantAgreement;
	}

	public void setConsultantAgreement(long consultantAgreement) {
		this.consultantAgreement = consultantAgreement;
	}

	public Date getEndLinkDate() {
		return endLinkDate;
	}

	public List<LinkedAdviserDTO> getLinkedAdvisersList() {
		return linkedAdvisersList;
	}

	public long getPanelOID() {
		return panelOID;
	}

	public void setPanelOID(long panelOID) {
		this.panelOID = panelOID;
	}

	public ServicingTypeDTO getServiceType() {
		return serviceType;
	}

	public Boolean isEndLinkAction() {
		return endLinkAction;
	}

	public void setLinkedAdvisersList(List<LinkedAdviserDTO> linkedAdvisersList) {
		this.linkedAdvisersList = linkedAdvisersList;
	}

	public void setServiceType(ServicingTypeDTO serviceType) {
		this.serviceType = serviceType;
	}
}
