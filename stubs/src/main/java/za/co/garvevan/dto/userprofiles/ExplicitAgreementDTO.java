// Stand-in for the SRS explicit agreement privilege of a user profile.
package za.co.garvevan.dto.userprofiles;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.Date;

public class ExplicitAgreementDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private long oid;
	private Long agreementOID;
	private Long partyOid;
	private Long relationshipId;
	private Integer version;
	private Date effectiveFrom;
	private Date effectiveTo;
	private String createdBy;
	private Timestamp creationTime;
	private Timestamp modificationTime;
	private Timestamp replacementTime;

	public long getOid() {
		return oid;
	}

	public void setOid(long oid) {
		this.oid = oid;
	}

	public void setAgreementOID(Long agreementOID) {
		this.agreementOID = agreementOID;
	}

	public Long getPartyOid() {
		return partyOid;
	}

	public void setPartyOid(Long partyOid) {
		this.partyOid = partyOid;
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

	public String getCreatedBy() {
		return createdBy;
	}

	public void setCreatedBy(String createdBy) {
		this.createdBy = createdBy;
	}

	public Timestamp getCreationTime() {
		return creationTime;
	}

	public void setCreationTime(Timestamp creationTime) {
		this.creationTime = creationTime;
	}

	public void setModificationTime(Timestamp modificationTime) {
		this.modificationTime = modificationTime;
	}

	public Timestamp getReplacementTime() {
		return replacementTime;
	}

	public void setReplacementTime(Timestamp replacementTime) {
		this.replacementTime = replacementTime;
	}
}
