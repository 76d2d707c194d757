// Stand-in for the SRS rating system's ProductionOverriderRow: one row of SRS.CIPRODUCTIONOVERRIDERVIEW.
package za.co.garvevan.srs.util.rating.calculateincentives;

import java.math.BigDecimal;
import java.util.Date;

import za.co.garvevan.rating.vo.Row;
import za.co.garvevan.rating.vo.Table;

public class ProductionOverriderRow extends Row {

	public ProductionOverriderRow(Table table, int index) {
		super(table, index);
	}

	public Date getStartDate() {
		return getDate("STARTDATE");
	}

	public Date getEndDate() {
		return getDate("ENDDATE");
	}

	public BigDecimal getPercentage() {
		return getBigDecimal("PERCENTAGE");
	}
}
