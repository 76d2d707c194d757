// Stand-in for the SRS utility SqlOperation (base of SqlQuery and SqlUpdate): hands on to the engine's own operation
// of za.co.garvevan.agreement.util.jdbc, and gives a failed database access back as the SQLException SRS callers catch.
package za.co.garvevan.srs.util.jdbc;

import java.sql.SQLException;

import za.co.garvevan.agreement.common.exceptions.DataAccessException;

public abstract class SqlOperation {

	/** The engine's operation this one hands on to. */
	abstract za.co.garvevan.agreement.util.jdbc.SqlOperation operation();

	public void declareParameter(za.co.garvevan.agreement.util.jdbc.SqlParameter parameter) {
		operation().declareParameter(parameter);
	}

	public void compile() {
		operation().compile();
	}

	/** The SQLException behind the failed database access. */
	static SQLException unwrap(DataAccessException e) {
		return e.getCause() instanceof SQLException ? (SQLException) e.getCause() : new SQLException(e.getMessage(), e);
	}
}
