// Stand-in for the SRS utility SqlQuery: runs a query and turns each row into an object through mapRow.
package za.co.garvevan.srs.util.jdbc;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Map;

import javax.sql.DataSource;

public abstract class SqlQuery extends SqlOperation {

	public SqlQuery(DataSource dataSource) {
		super(dataSource, null);
	}

	public SqlQuery(DataSource dataSource, String sql) {
		super(dataSource, sql);
	}

	/** @return the object for the current row of the result set */
	protected abstract Object mapRow(ResultSet resultSet, int rowNum, Map context) throws SQLException;

	public ArrayList execute() throws SQLException {
		return execute(null);
	}

	/** The mapped rows of the query run with the values for its parameters, in order. */
	public ArrayList execute(Object[] values) throws SQLException {
		ArrayList result = new ArrayList();
		Connection connection = getConnection();
		try {
			PreparedStatement statement = prepare(connection, values);
			ResultSet resultSet = statement.executeQuery();
			for (int row = 0; resultSet.next(); row++) {
				result.add(mapRow(resultSet, row, null));
			}
			resultSet.close();
			statement.close();
		} finally {
			connection.close();
		}
		return result;
	}
}
