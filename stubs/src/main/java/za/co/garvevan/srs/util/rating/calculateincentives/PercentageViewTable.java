// Stand-in for the SRS rating system's PercentageViewTable: the rows of SRS.CIPERCENTAGEVIEW that a rating query returned.
package za.co.garvevan.srs.util.rating.calculateincentives;

import java.math.BigDecimal;

import za.co.garvevan.rating.vo.Table;

public class PercentageViewTable extends Table {

	public PercentageViewTable(Table table) {
		super(table);
	}

	public PercentageViewRow getRow(int row) {
		return new PercentageViewRow(this, row);
	}

	public BigDecimal getPercentage(int row) {
		return getBigDecimalValue("PERCENTAGE", row);
	}

	public PercentageViewRow getSingleRow() {
		return getRowCount() == 1 ? getRow(0) : null;
	}
}
