// Stand-in for the SRS agreement role DTO: one role of an agreement and its role player.
package za.co.garvevan.dto.agreement;

import java.io.Serializable;
import java.util.Date;

import za.co.garvevan.dto.contracting.ResultPartyDTO;

public class AgreementRoleDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long roleID;
	private Long kind;
	private long agreementRoleKind;
	private String roleKindDescription;
	private Long agreementNumber;
	private Long rolePlayerID;
	private ResultPartyDTO rolePlayerReference;
	private Long type;
	private Date effectiveFrom;
	private Date effectiveTo;

	public Long getRoleID() {
		return roleID;
	}

	public void setRoleID(Long roleID) {
		this.roleID = roleID;
	}

	public Long getKind() {
		return kind;
	}

	public void setKind(Long kind) {
		this.kind = kind;
	}

	public long getAgreementRoleKind() {
		return agreementRoleKind;
	}

	public void setAgreementRoleKind(long agreementRoleKind) {
		this.agreementRoleKind = agreementRoleKind;
	}

	public String getRoleKindDescription() {
		return roleKindDescription;
	}

	public void setRoleKindDescription(String roleKindDescription) {
		this.roleKindDescription = roleKindDescription;
	}

	public Long getAgreementNumber() {
		return agreementNumber;
	}

	public void setAgreementNumber(Long agreementNumber) {
		this.agreementNumber = agreementNumber;
	}

	public Long getRolePlayerID() {
		return rolePlayerID;
	}

	public void setRolePlayerID(Long rolePlayerID) {
		this.rolePlayerID = rolePlayerID;
	}

	public ResultPartyDTO getRolePlayerReference() {
		return rolePlayerReference;
	}

	public void setRolePlayerReference(ResultPartyDTO rolePlayerReference) {
		this.rolePlayerReference = rolePlayerReference;
	}

	public Long getType() {
		return type;
	}

	public void setType(Long type) {
		this.type = type;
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
}
