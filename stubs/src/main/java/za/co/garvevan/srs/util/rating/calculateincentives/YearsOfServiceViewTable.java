// Stand-in for the SRS rating system's YearsOfServiceViewTable: the rows of SRS.CIYEARSOFSERVICEVIEW that a rating query returned.
package za.co.garvevan.srs.util.rating.calculateincentives;

import za.co.garvevan.rating.vo.Table;

public class YearsOfServiceViewTable extends Table {

	public YearsOfServiceViewTable(Table table) {
		super(table);
	}

	/** The row whose lower and upper year bounds (inclusive) hold the years of service. */
	public YearsOfServiceViewRow getRowWithinBounds(int years) {
		for (int i = 0; i < getRowCount(); i++) {
			Integer lower = getIntegerValue("LOWER", i), upper = getIntegerValue("UPPER", i);
			if ((lower == null || years >= lower.intValue()) && (upper == null || years <= upper.intValue())) {
				return new YearsOfServiceViewRow(this, i);
			}
		}
		return null;
	}
}
