// Stand-in for the SRS rating system's MCC code row: plain data.
package za.co.garvevan.persistence.rating.entity;

import java.util.Date;

public class MCCCodeEntity {

	private String mccCode;
	private String branchCode;
	private Date effectiveFrom;

	public String getMccCode() {
		return mccCode;
	}

	public void setMccCode(String mccCode) {
		this.mccCode = mccCode;
	}

	public String getBranchCode() {
		return branchCode;
	}

	public void setBranchCode(String branchCode) {
		this.branchCode = branchCode;
	}

	public Date getEffectiveFrom() {
		return effectiveFrom;
	}

	public void setEffectiveFrom(Date effectiveFrom) {
		this.effectiveFrom = effectiveFrom;
	}
}
