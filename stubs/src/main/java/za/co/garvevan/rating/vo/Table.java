// Stand-in for the SRS rating system's rating table: the rows of one SRS table/view, read from and
// written to the project's H2 database through ConnectionManager.
package za.co.garvevan.rating.vo;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import za.co.garvevan.rating.sql.ConnectionManager;

public class Table {

	private final TableMetaData metaData;
	private final List<Object[]> rows;

	public Table(TableMetaData metaData) {
		this.metaData = metaData;
		this.rows = new ArrayList<Object[]>();
	}

	/** A typed table over the same rows. */
	protected Table(Table table) {
		this.metaData = table.metaData;
		this.rows = table.rows;
	}

	/** Runs the query and keeps every row it returns; tableName is where store() writes them. */
	public static Table select(String tableName, String sql, List<?> parameters) {
		try (Connection conn = ConnectionManager.getInstance().getConnection();
				PreparedStatement ps = conn.prepareStatement(sql)) {
			for (int i = 0; i < parameters.size(); i++) {
				ps.setObject(i + 1, parameters.get(i) instanceof Date && !(parameters.get(i) instanceof java.sql.Date)
						? new java.sql.Timestamp(((Date) parameters.get(i)).getTime()) : parameters.get(i));
			}
			try (ResultSet rs = ps.executeQuery()) {
				ResultSetMetaData md = rs.getMetaData();
				List<ColumnMetaData> cols = new ArrayList<ColumnMetaData>();
				for (int c = 1; c <= md.getColumnCount(); c++) {
					cols.add(new ColumnMetaData(md.getColumnLabel(c).toUpperCase()));
				}
				Table table = new Table(new TableMetaData(tableName, cols));
				while (rs.next()) {
					Object[] row = new Object[cols.size()];
					for (int c = 0; c < row.length; c++) {
						row[c] = rs.getObject(c + 1);
					}
					table.rows.add(row);
				}
				return table;
			}
		} catch (SQLException e) {
			throw new IllegalStateException("Rating query failed: " + sql + ": " + e.getMessage(), e);
		}
	}

	/** Writes the rows back: rows with an ID are updated, the others inserted. */
	public void store() {
		List<ColumnMetaData> cols = metaData.getColumns();
		int idCol = -1;
		StringBuilder names = new StringBuilder(), marks = new StringBuilder(), sets = new StringBuilder();
		for (int c = 0; c < cols.size(); c++) {
			String name = cols.get(c).getName();
			if (name.equals("ID")) {
				idCol = c;
				continue;
			}
			names.append(names.length() > 0 ? ", " : "").append(name);
			marks.append(marks.length() > 0 ? ", " : "").append('?');
			sets.append(sets.length() > 0 ? ", " : "").append(name).append(" = ?");
		}
		String insert = "INSERT INTO " + metaData.getTableName() + " (" + names + ") VALUES (" + marks + ")";
		String update = "UPDATE " + metaData.getTableName() + " SET " + sets + " WHERE ID = ?";
		try (Connection conn = ConnectionManager.getInstance().getConnection()) {
			for (Object[] row : rows) {
				boolean upd = idCol >= 0 && row[idCol] != null;
				try (PreparedStatement ps = conn.prepareStatement(upd ? update : insert)) {
					int p = 1;
					for (int c = 0; c < row.length; c++) {
						if (c != idCol) {
							ps.setObject(p++, row[c]);
						}
					}
					if (upd) {
						ps.setObject(p, row[idCol]);
					}
					ps.executeUpdate();
				}
			}
		} catch (SQLException e) {
			throw new IllegalStateException("Rating store failed on " + metaData.getTableName() + ": " + e.getMessage(), e);
		}
	}

	public TableMetaData getTableMetaData() {
		return metaData;
	}

	public int getRowCount() {
		return rows.size();
	}

	public ColumnMetaData getColumn(String name) {
		return metaData.getColumns().get(metaData.indexOf(name));
	}

	public void addRow() {
		rows.add(new Object[metaData.getColumns().size()]);
	}

	public Object getValue(int column, int row) {
		return rows.get(row)[column];
	}

	public Object getValue(String column, int row) {
		return rows.get(row)[metaData.indexOf(column)];
	}

	public void setValue(String column, int row, Object value) {
		rows.get(row)[metaData.indexOf(column)] = value;
	}

	public String getStringValue(String column, int row) {
		Object v = getValue(column, row);
		return v == null ? null : v.toString();
	}

	public Integer getIntegerValue(String column, int row) {
		Object v = getValue(column, row);
		return v == null ? null : Integer.valueOf(((Number) v).intValue());
	}

	public Long getLongValue(String column, int row) {
		Object v = getValue(column, row);
		return v == null ? null : Long.valueOf(((Number) v).longValue());
	}

	public BigDecimal getBigDecimalValue(String column, int row) {
		Object v = getValue(column, row);
		return v == null || v instanceof BigDecimal ? (BigDecimal) v : new BigDecimal(v.toString());
	}

	public Date getDateValue(String column, int row) {
		return (Date) getValue(column, row);
	}

	public Boolean getBooleanValue(String column, int row) {
		Object v = getValue(column, row);
		return v == null ? null : Boolean.valueOf(v instanceof Boolean ? (Boolean) v : ((Number) v).intValue() != 0);
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	public void sortByColumnAscending(String column) {
		final int c = metaData.indexOf(column);
		Collections.sort(rows, (a, b) -> a[c] == null ? (b[c] == null ? 0 : -1) : b[c] == null ? 1 : ((Comparable) a[c]).compareTo(b[c]));
	}
}
