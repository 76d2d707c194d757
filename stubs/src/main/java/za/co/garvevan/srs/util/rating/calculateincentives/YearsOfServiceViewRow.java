// Stand-in for the SRS rating system's YearsOfServiceViewRow: one row of SRS.CIYEARSOFSERVICEVIEW.
package za.co.garvevan.srs.util.rating.calculateincentives;

import java.math.BigDecimal;

import za.co.garvevan.rating.vo.Row;
import za.co.garvevan.rating.vo.Table;

public class YearsOfServiceViewRow extends Row {

	public YearsOfServiceViewRow(Table table, int index) {
		super(table, index);
	}

	public BigDecimal getBonusPercentage() {
		return getBigDecimal("BONUSPERCENTAGE");
	}
}
