// Stand-in for the SRS rating system's BBFOverriderTable: the rows of SRS.CIBBFOVERRIDERVIEW that a rating query returned.
package za.co.garvevan.srs.util.rating.calculateincentives;

import java.math.BigDecimal;

import za.co.garvevan.rating.vo.Table;

public class BBFOverriderTable extends Table {

	public BBFOverriderTable(Table table) {
		super(table);
	}

	public Integer getBBFGroup(int row) {
		return getIntegerValue("BBFGROUP", row);
	}

	public Integer getBUnit(int row) {
		return getIntegerValue("BUNIT", row);
	}

	public BigDecimal getRatePerMille(int row) {
		return getBigDecimalValue("RATEPERMILLE", row);
	}

	public Integer getRatorMultiplicator(int row) {
		return getIntegerValue("RATORMULTIPLICATOR", row);
	}
}
