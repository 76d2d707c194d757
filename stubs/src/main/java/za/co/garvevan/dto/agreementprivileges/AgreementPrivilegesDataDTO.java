// Stand-in for the SRS agreement privilege row of a business card.
package za.co.garvevan.dto.agreementprivileges;

import java.io.Serializable;
import java.util.Date;
import java.util.List;
import za.co.garvevan.dto.contracting.ResultAgreementDTO;

public class AgreementPrivilegesDataDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private long oid;
	private String agmntNo;
	private List<ResultAgreementDTO> allAgreementsList;
	private Date effectiveFrom;
	private Date effectiveTo;
	private Long explicitAgreementID;
	private Long partyOid;
	private long partyProfileOid;
	private Long relationshipId;
	private Integer version;

	public long getOid() {
		return oid;
	}

	public void setOid(long oid) {
		this.oid = oid;
	}

	public String getAgmntNo() {
		return agmntNo;
	}

	public List<ResultAgreementDTO> getAllAgreementsList() {
		return allAgreementsList;
	}

	public Date getEffectiveFrom() {
		return effectiveFrom;
	}

	public void setEffectiveFrom(Date effectiveFrom) {
		this.effectiveFrom = effectiveFrom;
	}

	public Date getEffectiveTo() {
		return effectiveTo;
	}

	public void setEffectiveTo(Date effectiveTo) {
		this.effectiveTo = effectiveTo;
	}

	public Long getExplicitAgreementID() {
		return explicitAgreementID;
	}

	public Long getPartyOid() {
		return partyOid;
	}

	public void setPartyOid(Long partyOid) {
		this.partyOid = partyOid;
	}

	public long getPartyProfileOid() {
		return partyProfileOid;
	}

	public Long getRelationshipId() {
		return relationshipId;
	}

	public void setRelationshipId(Long relationshipId) {
		this.relationshipId = relationshipId;
	}

	public Integer getVersion() {
		return version;
	}

	public void setVersion(Integer version) {
		this.version = version;
	}

	public void setAgmntNo(String agmntNo) {
		this.agmntNo = agmntNo;
	}

	public void setAllAgreementsList(List<ResultAgreementDTO> allAgreementsList) {
		this.allAgreementsList = allAgreementsList;
	}
}
