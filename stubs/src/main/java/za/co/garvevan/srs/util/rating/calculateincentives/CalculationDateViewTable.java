// Stand-in for the SRS rating system's CalculationDateViewTable: the rows of SRS.CICALCULATIONDATEVIEW that a rating query returned.
package za.co.garvevan.srs.util.rating.calculateincentives;

import java.util.Date;

import za.co.garvevan.rating.vo.Table;

public class CalculationDateViewTable extends Table {

	public CalculationDateViewTable(Table table) {
		super(table);
	}

	public CalculationDateViewRow getRow(int row) {
		return new CalculationDateViewRow(this, row);
	}

	/** The period row whose first and last day enclose the date, or null. */
	public CalculationDateViewRow getDateRow(Date date) {
		for (int i = 0; i < getRowCount(); i++) {
			CalculationDateViewRow row = getRow(i);
			if (!date.before(row.getFirstDayOf()) && !date.after(row.getLastDayOf())) {
				return row;
			}
		}
		return null;
	}

	/** Number of periods from the one holding the later start date up to the one holding the executed date. */
	public Integer getMonthFloor(Date executedDate, Date incentiveStartDate, Date calculationStartDate) {
		Date start = incentiveStartDate.after(calculationStartDate) ? incentiveStartDate : calculationStartDate;
		CalculationDateViewRow first = getDateRow(start);
		Date from = first == null ? start : first.getFirstDayOf();
		int count = 0;
		for (int i = 0; i < getRowCount(); i++) {
			Date day = getRow(i).getFirstDayOf();
			if (!day.before(from) && !day.after(executedDate)) {
				count++;
			}
		}
		return Integer.valueOf(count);
	}

	static int monthsBetween(Date from, Date to) {
		java.util.Calendar a = java.util.Calendar.getInstance(), b = java.util.Calendar.getInstance();
		a.setTime(from);
		b.setTime(to);
		int months = (b.get(java.util.Calendar.YEAR) - a.get(java.util.Calendar.YEAR)) * 12 + b.get(java.util.Calendar.MONTH) - a.get(java.util.Calendar.MONTH);
		return b.get(java.util.Calendar.DAY_OF_MONTH) < a.get(java.util.Calendar.DAY_OF_MONTH) ? months - 1 : months;
	}
}
