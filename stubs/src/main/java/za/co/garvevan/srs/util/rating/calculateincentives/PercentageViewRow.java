// Stand-in for the SRS rating system's PercentageViewRow: one row of SRS.CIPERCENTAGEVIEW.
package za.co.garvevan.srs.util.rating.calculateincentives;

import java.math.BigDecimal;

import za.co.garvevan.rating.vo.Row;
import za.co.garvevan.rating.vo.Table;

public class PercentageViewRow extends Row {

	public PercentageViewRow(Table table, int index) {
		super(table, index);
	}

	public BigDecimal getPercentage() {
		return getBigDecimal("PERCENTAGE");
	}

	public Integer getSequence() {
		return getInteger("SEQUENCE");
	}

	public Long getPercentageVersionOID() {
		return getLong("VERSIONID");
	}

	public void setPercentage(BigDecimal value) {
		set("PERCENTAGE", value);
	}

	public void setSequence(Integer value) {
		set("SEQUENCE", value);
	}

	public void setPercentageVersionOID(Long value) {
		set("VERSIONID", value);
	}
}
