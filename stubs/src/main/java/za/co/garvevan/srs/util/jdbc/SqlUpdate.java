// Stand-in for the SRS utility SqlUpdate: runs an insert, update or delete statement through the engine's SqlUpdate.
package za.co.garvevan.srs.util.jdbc;

import java.sql.SQLException;

import javax.sql.DataSource;

import za.co.garvevan.agreement.common.exceptions.DataAccessException;

public class SqlUpdate extends SqlOperation {

	private final za.co.garvevan.agreement.util.jdbc.SqlUpdate update;

	public SqlUpdate(DataSource dataSource, String sql) {
		update = new za.co.garvevan.agreement.util.jdbc.SqlUpdate(dataSource, sql);
	}

	za.co.garvevan.agreement.util.jdbc.SqlOperation operation() {
		return update;
	}

	/** @return the number of rows the statement changed, run with the values for its parameters, in order */
	public int update(Object[] values) throws SQLException {
		try {
			return update.update(values);
		} catch (DataAccessException e) {
			throw unwrap(e);
		}
	}
}
