// Stand-in for the SRS fixed deduction row.
package za.co.garvevan.dto.agreement.payroll;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import za.co.garvevan.dto.common.IDValueDTO;
import za.co.garvevan.dto.databaseenum.DatabaseEnumDTO;

public class FixedDeductionDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long oid;
	private BigDecimal amount;
	private BigDecimal additionalCharge;
	private Date start;
	private Date end;
	private DatabaseEnumDTO frequency;
	private IDValueDTO type;
	private String medicalAidNumber;
	private boolean modified;

	public Long getOid() {
		return oid;
	}

	public void setOid(Long oid) {
		this.oid = oid;
	}

	public BigDecimal getAmount() {
		return amount;
	}

	public void setAmount(BigDecimal amount) {
		this.amount = amount;
	}

	public BigDecimal getAdditionalCharge() {
		return additionalCharge;
	}

	public Date getStart() {
		return start;
	}

	public void setStart(Date start) {
		this.start = start;
	}

	public Date getEnd() {
		return end;
	}

	public DatabaseEnumDTO getFrequency() {
		return frequency;
	}

	public void setFrequency(DatabaseEnumDTO frequency) {
		this.frequency = frequency;
	}

	public IDValueDTO getType() {
		return type;
	}

	public void setType(IDValueDTO type) {
		this.type = type;
	}

	public String getMedicalAidNumber() {
		return medicalAidNumber;
	}

	public boolean isModified() {
		return modified;
	}

	public void setModified(boolean modified) {
		this.modified = modified;
	}

	public void setAdditionalCharge(BigDecimal additionalCharge) {
		this.additionalCharge = additionalCharge;
	}

	public void setEnd(Date end) {
		this.end = end;
	}

	public void setMedicalAidNumber(String medicalAidNumber) {
		this.medicalAidNumber = medicalAidNumber;
	}
}
