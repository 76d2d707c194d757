// Stand-in for the SRS rating system's typed row: one row of a rating Table, read and written by column name.
package za.co.garvevan.rating.vo;

import java.math.BigDecimal;
import java.util.Date;

public class Row {

	protected final Table table;
	protected final int index;

	public Row(Table table, int index) {
		this.table = table;
		this.index = index;
	}

	protected Integer getInteger(String column) {
		return table.getIntegerValue(column, index);
	}

	protected Long getLong(String column) {
		return table.getLongValue(column, index);
	}

	protected BigDecimal getBigDecimal(String column) {
		return table.getBigDecimalValue(column, index);
	}

	protected String getString(String column) {
		return table.getStringValue(column, index);
	}

	protected Date getDate(String column) {
		return table.getDateValue(column, index);
	}

	protected Boolean getBoolean(String column) {
		return table.getBooleanValue(column, index);
	}

	protected void set(String column, Object value) {
		table.setValue(column, index, value);
	}
}
