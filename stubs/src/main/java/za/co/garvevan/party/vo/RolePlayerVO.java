// Stand-in for the SRS party system's RolePlayerVO: base data of parties and party roles.
package za.co.garvevan.party.vo;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.Date;
import za.co.garvevan.common.domain.ObjectReference;
import za.co.garvevan.party.vo.namevalue.StatusCodeVO;

public class RolePlayerVO implements Serializable {

	private static final long serialVersionUID = 1L;

	private ObjectReference objectReference;
	private Date effectiveFrom;
	private Date effectiveTo;
	private String externalReference;
	private boolean dirty;
	private StatusCodeVO statusCodeVO;
	private Timestamp replacementTime;
	private Timestamp creationTime;
	private int version;
	private String createdBy;

	public ObjectReference getObjectReference() { return objectReference; }
	public void setObjectReference(ObjectReference objectReference) { this.objectReference = objectReference; }
	public Date getEffectiveFrom() { return effectiveFrom; }
	public void setEffectiveFrom(Date effectiveFrom) { this.effectiveFrom = effectiveFrom; }
	public Date getEffectiveTo() { return effectiveTo; }
	public void setEffectiveTo(Date effectiveTo) { this.effectiveTo = effectiveTo; }
	public String getExternalReference() { return externalReference; }
	public void setExternalReference(String externalReference) { this.externalReference = externalReference; }
	public boolean isDirty() { return dirty; }
	public void setDirty(boolean dirty) { this.dirty = dirty; }
	public StatusCodeVO getStatusCodeVO() { return statusCodeVO; }
	public void setStatusCodeVO(StatusCodeVO statusCodeVO) { this.statusCodeVO = statusCodeVO; }
	public Timestamp getReplacementTime() { return replacementTime; }
	public void setReplacementTime(Timestamp replacementTime) { this.replacementTime = replacementTime; }
	public Timestamp getCreationTime() { return creationTime; }
	public void setCreationTime(Timestamp creationTime) { this.creationTime = creationTime; }
	public int getVersion() { return version; }
	public void setVersion(int version) { this.version = version; }
	public String getCreatedBy() { return createdBy; }
	public void setCreatedBy(String createdBy) { this.createdBy = createdBy; }
	public long getObjectOid() { return objectReference == null ? 0 : objectReference.getObjectOid(); }
	public void setObjectOid(long oid) { ref().setObjectOid(oid); }
	public long getId() { return getObjectOid(); }
	public void setId(long id) { setObjectOid(id); }
	public long getTypeOid() { return objectReference == null ? 0 : objectReference.getTypeOid(); }
	public void setTypeOid(long typeOid) { ref().setTypeOid(typeOid); }
	public long getComponentOid() { return objectReference == null ? 0 : objectReference.getComponentOid(); }
	public void setComponentOid(long componentOid) { ref().setComponentOid(componentOid); }

	private ObjectReference ref() {
		if (objectReference == null) {
			objectReference = new ObjectReference();
		}
		return objectReference;
	}
}
