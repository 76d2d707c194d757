// Stand-in for the SRS rating system's commission rate for policy info: plain data.
package za.co.garvevan.persistence.rating.entity.fastlane;

import java.math.BigDecimal;

public class CommissionForPolicyInfoRateFLO {

	private long oid;
	private long versionId;
	private Integer commKind;
	private Integer trCode;
	private Integer transCode;
	private Integer commissionTypeCode;
	private Integer fundCodeCategory;
	private BigDecimal aqcRate;

	public long getOid() {
		return oid;
	}

	public void setOid(long oid) {
		this.oid = oid;
	}

	public long getVersionId() {
		return versionId;
	}

	public void setVersionId(long versionId) {
		this.versionId = versionId;
	}

	public Integer getCommKind() {
		return commKind;
	}

	public void setCommKind(Integer commKind) {
		this.commKind = commKind;
	}

	public Integer getTrCode() {
		return trCode;
	}

	public void setTrCode(Integer trCode) {
		this.trCode = trCode;
	}

	public Integer getTransCode() {
		return transCode;
	}

	public void setTransCode(Integer transCode) {
		this.transCode = transCode;
	}

	public Integer getCommissionTypeCode() {
		return commissionTypeCode;
	}

	public void setCommissionTypeCode(Integer commissionTypeCode) {
		this.commissionTypeCode = commissionTypeCode;
	}

	public Integer getFundCodeCategory() {
		return fundCodeCategory;
	}

	public void setFundCodeCategory(Integer fundCodeCategory) {
		this.fundCodeCategory = fundCodeCategory;
	}

	public BigDecimal getAqcRate() {
		return aqcRate;
	}

	public void setAqcRate(BigDecimal aqcRate) {
		this.aqcRate = aqcRate;
	}
}
