package za.co.garvevan.agreement.util.jdbc;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;

import za.co.garvevan.agreement.util.LoggerFacadeFactory;
import za.co.garvevan.agreement.util.jdbc.preparedstatement.PreparedStatementProxyFactory;

/**
 * Base of the prepared statement factories: subclasses implement create(Connection) and prepare
 * their sql through create(Connection, String). When debug logging is on, the statement returned
 * logs the sql with its bound values on execute.
 */
public abstract class AbstractPreparedStatementFactory implements PreparedStatementFactory {

	/**
	 * Prepares the given sql on the connection.
	 */
	protected PreparedStatement create(Connection con, String sql) throws SQLException {
		PreparedStatement ps = con.prepareStatement(sql);
		// The level is checked on every call, so changing it affects statements prepared
		// afterwards.
		if (LoggerFacadeFactory.getInstance().create().isDebugEnabled()) {
			// While debug is on, callers get this wrapper around ps rather than ps itself.
			return PreparedStatementProxyFactory.createDebuggable(ps, sql);
		}
		return ps;
	}
}
