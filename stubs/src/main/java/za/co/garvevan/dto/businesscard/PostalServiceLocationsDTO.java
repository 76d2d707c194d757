// Stand-in for the SRS postal service location row.
package za.co.garvevan.dto.businesscard;

import java.io.Serializable;

public class PostalServiceLocationsDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long partyRoleContextType;
	private Long partyRoleOid;
	private Long postalAreaId;
	private Long postalCodeId;
	private Long regionId;

	public Long getPartyRoleContextType() {
		return partyRoleContextType;
	}

	public void setPartyRoleContextType(Long partyRoleContextType) {
		this.partyRoleContextType = partyRoleContextType;
	}

	public Long getPartyRoleOid() {
		return partyRoleOid;
	}

	public void setPartyRoleOid(Long partyRoleOid) {
		this.partyRoleOid = partyRoleOid;
	}

	public Long getPostalAreaId() {
		return postalAreaId;
	}

	public void setPostalAreaId(Long postalAreaId) {
		this.postalAreaId = postalAreaId;
	}

	public Long getPostalCodeId() {
		return postalCodeId;
	}

	public void setPostalCodeId(Long postalCodeId) {
		this.postalCodeId = postalCodeId;
	}

	public Long getRegionId() {
		return regionId;
	}

	public void setRegionId(Long regionId) {
		this.regionId = regionId;
	}
}
