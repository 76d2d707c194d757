// Stand-in for the SRS rating system's TableMetaData: the database table and columns of a rating table.
package za.co.garvevan.rating.vo;

import java.util.List;

public class TableMetaData {

	private final String tableName;
	private final List<ColumnMetaData> columns;

	public TableMetaData(String tableName, List<ColumnMetaData> columns) {
		this.tableName = tableName;
		this.columns = columns;
	}

	public Table createTable() {
		return new Table(this);
	}

	public String getTableName() {
		return tableName;
	}

	public List<ColumnMetaData> getColumns() {
		return columns;
	}

	public int indexOf(String column) {
		for (int i = 0; i < columns.size(); i++) {
			if (columns.get(i).getName().equalsIgnoreCase(column)) {
				return i;
			}
		}
		throw new IllegalArgumentException("No column " + column + " in " + tableName);
	}
}
