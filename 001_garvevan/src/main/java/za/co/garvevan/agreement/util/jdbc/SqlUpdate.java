/*
 * Runs a parameterized write through the inherited facade and returns the row count from
 * executeUpdate; compile() must be called before update().
 */
package za.co.garvevan.agreement.util.jdbc;

import javax.sql.DataSource;

import za.co.garvevan.agreement.common.exceptions.DataAccessException;

public class SqlUpdate extends SqlOperation {

	public SqlUpdate(DataSource dataSource) {
		super(dataSource);
	}

	public SqlUpdate(DataSource dataSource, String sql) {
		super(dataSource, sql);
	}

	/**
	 * Validate args, update database per given initialized state.
	 * 
	 */
	public int update(Object[] parameters) throws DataAccessException {
		// Rejects a null array when parameters were declared, and rejects more values than were
		// declared.
		validateParameters(parameters);
		return getJdbcFacade().update(newPreparedStatementFactory(parameters));
	}
}
