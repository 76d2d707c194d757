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

	public Long getPartyRoleOid() {
		return partyRoleOid;
	}

	public Long getPostalAreaId() {
		return postalAreaId;
	}

	public Long getPostalCodeId() {
		return postalCodeId;
	}

	public Long getRegionId() {
		return regionId;
	}
}
