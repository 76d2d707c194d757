// Stand-in for the SRS rating system's CalculationDateViewRow: one row of SRS.CICALCULATIONDATEVIEW.
package za.co.garvevan.srs.util.rating.calculateincentives;

import java.util.Date;

import za.co.garvevan.rating.vo.Row;
import za.co.garvevan.rating.vo.Table;

public class CalculationDateViewRow extends Row {

	public CalculationDateViewRow(Table table, int index) {
		super(table, index);
	}

	public Date getFirstDayOf() {
		return getDate("FIRSTDAYOF");
	}

	public Date getLastDayOf() {
		return getDate("LASTDAYOF");
	}

	public Integer getMonth() {
		return getInteger("CALMONTH");
	}

	public Integer getYear() {
		return getInteger("CALYEAR");
	}

	/** Whole months from the first day of this period to the date (the running month count). */
	public Integer getMonthFloor(Date date) {
		return Integer.valueOf(CalculationDateViewTable.monthsBetween(getFirstDayOf(), date));
	}
}
