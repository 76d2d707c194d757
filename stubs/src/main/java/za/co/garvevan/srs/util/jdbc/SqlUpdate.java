// Stand-in for the SRS utility SqlUpdate: runs an insert, update or delete statement.
package za.co.garvevan.srs.util.jdbc;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;

import javax.sql.DataSource;

public class SqlUpdate extends SqlOperation {

	public SqlUpdate(DataSource dataSource, String sql) {
		super(dataSource, sql);
	}

	/** @return the number of rows the statement changed, run with the values for its parameters, in order */
	public int update(Object[] values) throws SQLException {
		Connection connection = getConnection();
		try {
			PreparedStatement statement = prepare(connection, values);
			int count = statement.executeUpdate();
			statement.close();
			return count;
		} finally {
			connection.close();
		}
	}
}
