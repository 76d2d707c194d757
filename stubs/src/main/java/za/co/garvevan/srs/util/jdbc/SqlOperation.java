// Stand-in for the SRS utility SqlOperation (base of SqlQuery and SqlUpdate): one SQL statement on a data source
// with its declared parameters.
package za.co.garvevan.srs.util.jdbc;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import javax.sql.DataSource;

public abstract class SqlOperation {

	private DataSource dataSource;
	private String sql;
	private List<SqlParameter> parameters = new ArrayList<SqlParameter>();
	private boolean compiled;

	protected SqlOperation(DataSource dataSource, String sql) {
		this.dataSource = dataSource;
		this.sql = sql;
	}

	public void declareParameter(SqlParameter parameter) {
		if (compiled) {
			throw new IllegalStateException("Parameters must be declared before compile");
		}
		parameters.add(parameter);
	}

	/** Ends the declaration; the statement needs a data source and SQL by then. */
	public void compile() {
		if (dataSource == null || sql == null) {
			throw new IllegalStateException("A data source and SQL are needed to compile " + getClass().getName());
		}
		compiled = true;
	}

	protected Connection getConnection() throws SQLException {
		if (!compiled) {
			compile();
		}
		return dataSource.getConnection();
	}

	/** Prepares the statement with the values bound in order: by the declared type, or as they are when undeclared. */
	protected PreparedStatement prepare(Connection connection, Object[] values) throws SQLException {
		PreparedStatement statement = connection.prepareStatement(sql);
		for (int i = 0; values != null && i < values.length; i++) {
			if (i < parameters.size()) {
				int type = parameters.get(i).getSqlType();
				if (values[i] == null) {
					statement.setNull(i + 1, type);
				} else {
					statement.setObject(i + 1, values[i], type);
				}
			} else {
				statement.setObject(i + 1, values[i]);
			}
		}
		return statement;
	}
}
