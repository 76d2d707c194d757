// Stand-in for the SRS rating system's RateViewTable: the rows of SRS.CIRATEVIEW that a rating query returned.
package za.co.garvevan.srs.util.rating.calculateincentives;

import java.math.BigDecimal;

import za.co.garvevan.rating.vo.Table;

public class RateViewTable extends Table {

	public RateViewTable(Table table) {
		super(table);
	}

	public RateViewRow getRow(int row) {
		return new RateViewRow(this, row);
	}

	/** The row with this sequence number, or null. */
	public RateViewRow getRow(Integer sequence) {
		for (int i = 0; i < getRowCount(); i++) {
			if (sequence.equals(getRow(i).getSequence())) {
				return getRow(i);
			}
		}
		return null;
	}

	/** The band of the annual/monthly rows whose lower and upper bounds, times the multiplier, hold the rate. */
	public RateViewRow getRow(BigDecimal rate, boolean annual, BigDecimal multiplier) {
		for (int i = 0; i < getRowCount(); i++) {
			RateViewRow row = getRow(i);
			if (row.getAnnual() != null && row.getAnnual().booleanValue() != annual) {
				continue;
			}
			if ((row.getLower() == null || rate.compareTo(row.getLower().multiply(multiplier)) >= 0)
					&& (row.getUpper() == null || rate.compareTo(row.getUpper().multiply(multiplier)) < 0)) {
				return row;
			}
		}
		return null;
	}

	public RateViewRow getSingleRow() {
		return getRowCount() == 1 ? getRow(0) : null;
	}
}
