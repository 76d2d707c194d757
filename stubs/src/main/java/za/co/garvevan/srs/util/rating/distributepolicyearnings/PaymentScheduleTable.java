// Stand-in for the SRS rating system's PaymentScheduleTable: the rows of SRS.PAYMENTSCHEDULE that a rating query returned.
package za.co.garvevan.srs.util.rating.distributepolicyearnings;

import java.math.BigDecimal;

import za.co.garvevan.rating.vo.Table;

public class PaymentScheduleTable extends Table {

	public PaymentScheduleTable(Table table) {
		super(table);
	}

	public BigDecimal getFixedAmount(int row) {
		return getBigDecimalValue("FIXEDAMOUNT", row);
	}

	public Integer getIncrement(int row) {
		return getIntegerValue("INCREMENT", row);
	}

	public Integer getIncrementType(int row) {
		return getIntegerValue("INCREMENTTYPE", row);
	}

	public BigDecimal getPercentage(int row) {
		return getBigDecimalValue("PERCENTAGE", row);
	}

	public Integer getType(int row) {
		return getIntegerValue("TYPE", row);
	}

	/** Orders the schedule by its sequence. */
	public void sortAscending() {
		sortByColumnAscending("SEQUENCE");
	}
}
