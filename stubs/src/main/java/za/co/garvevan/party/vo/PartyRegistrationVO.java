// Stand-in for the SRS party system's PartyRegistrationVO: a registration of a party with an authority.
package za.co.garvevan.party.vo;

import java.io.Serializable;
import java.util.Date;
import za.co.garvevan.common.domain.ObjectReference;
import za.co.garvevan.party.vo.namevalue.StatusCodeVO;

public class PartyRegistrationVO implements Serializable {

	private static final long serialVersionUID = 1L;

	private ObjectReference objectReference;
	private long partyAnchor;
	private long regAuthorityAnchor;
	private String externalReference;
	private Date effectiveFrom;
	private Date effectiveTo;
	private Date endDate;
	private Date requestDate;
	private String authorisedBy;
	private int version;
	private boolean dirty;
	private StatusCodeVO statusCodeVO;

	public ObjectReference getObjectReference() { return objectReference; }
	public void setObjectReference(ObjectReference objectReference) { this.objectReference = objectReference; }
	public long getPartyAnchor() { return partyAnchor; }
	public void setPartyAnchor(long partyAnchor) { this.partyAnchor = partyAnchor; }
	public long getRegAuthorityAnchor() { return regAuthorityAnchor; }
	public void setRegAuthorityAnchor(long regAuthorityAnchor) { this.regAuthorityAnchor = regAuthorityAnchor; }
	public String getExternalReference() { return externalReference; }
	public void setExternalReference(String externalReference) { this.externalReference = externalReference; }
	public Date getEffectiveFrom() { return effectiveFrom; }
	public void setEffectiveFrom(Date effectiveFrom) { this.effectiveFrom = effectiveFrom; }
	public Date getEffectiveTo() { return effectiveTo; }
	public void setEffectiveTo(Date effectiveTo) { this.effectiveTo = effectiveTo; }
	public Date getEndDate() { return endDate; }
	public void setEndDate(Date endDate) { this.endDate = endDate; }
	public Date getRequestDate() { return requestDate; }
	public void setRequestDate(Date requestDate) { this.requestDate = requestDate; }
	public String getAuthorisedBy() { return authorisedBy; }
	public void setAuthorisedBy(String authorisedBy) { this.authorisedBy = authorisedBy; }
	public int getVersion() { return version; }
	public void setVersion(int version) { this.version = version; }
	public boolean isDirty() { return dirty; }
	public void setDirty(boolean dirty) { this.dirty = dirty; }
	public StatusCodeVO getStatusCodeVO() { return statusCodeVO; }
	public void setStatusCodeVO(StatusCodeVO statusCodeVO) { this.statusCodeVO = statusCodeVO; }
	public long getObjectOid() { return objectReference == null ? 0 : objectReference.getObjectOid(); }
	public long getTypeOid() { return objectReference == null ? 0 : objectReference.getTypeOid(); }
	public void setTypeOid(long typeOid) {
		if (objectReference == null) {
			objectReference = new ObjectReference();
		}
		objectReference.setTypeOid(typeOid);
	}
}
