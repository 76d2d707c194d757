// Stand-in for the SRS utility SqlQuery: runs a query through the engine's SqlQuery and turns each row into an object
// through mapRow.
package za.co.garvevan.srs.util.jdbc;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Map;

import javax.sql.DataSource;

import za.co.garvevan.agreement.common.exceptions.DataAccessException;

public abstract class SqlQuery extends SqlOperation {

	private final Rows rows;

	public SqlQuery(DataSource dataSource) {
		this(dataSource, null);
	}

	public SqlQuery(DataSource dataSource, String sql) {
		rows = new Rows(dataSource, sql);
	}

	za.co.garvevan.agreement.util.jdbc.SqlOperation operation() {
		return rows;
	}

	/** @return the object for the current row of the result set */
	protected abstract Object mapRow(ResultSet resultSet, int rowNum, Map context) throws SQLException;

	public ArrayList execute() throws SQLException {
		return execute(null);
	}

	/** The mapped rows of the query run with the values for its parameters, in order. */
	public ArrayList execute(Object[] values) throws SQLException {
		try {
			return new ArrayList(rows.execute(values));
		} catch (DataAccessException e) {
			throw unwrap(e);
		}
	}

	/** The engine's query, mapping its rows through this query's mapRow. */
	private class Rows extends za.co.garvevan.agreement.util.jdbc.SqlQuery {

		Rows(DataSource dataSource, String sql) {
			super(dataSource, sql);
		}

		protected Object mapRow(ResultSet resultSet, int rowNum, Map context) throws SQLException {
			return SqlQuery.this.mapRow(resultSet, rowNum, context);
		}
	}
}
