// Stand-in for the SRS FAIS licence DTO.
package za.co.garvevan.dto.agreement.properties;

import java.io.Serializable;
import java.util.Date;

public class FAISLicenseDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private String licenseNumber;
	private Date effectiveFrom;

	public String getLicenseNumber() {
		return licenseNumber;
	}

	public Date getEffectiveFrom() {
		return effectiveFrom;
	}

	public void setEffectiveFrom(Date effectiveFrom) {
		this.effectiveFrom = effectiveFrom;
	}

	public void setLicenseNumber(String licenseNumber) {
		this.licenseNumber = licenseNumber;
	}
}
