package za.co.garvevan.agreement.common;

import java.sql.ResultSet;
import java.sql.Statement;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.sql.DataSource;

import za.co.garvevan.agreement.common.exceptions.UnableToAccessDatabaseException;
import za.co.garvevan.agreement.util.jdbc.JdbcUtil;
import za.co.garvevan.exceptions.ExceptionUtils;

/**
 * Database helpers: the agreement data source and quiet release of statements.
 */
public class DBUtilities {

	/**
	 * Resolved in the component's java:comp/env environment, so the lookup fails unless a data
	 * source is bound at jdbc/AgreementDB.
	 */
	private static final String DATA_SOURCE = "java:comp/env/jdbc/AgreementDB";

	private DBUtilities() {
	}

	/**
	 * Looks up the agreement data source.
	 */
	public static DataSource getDataSource() throws UnableToAccessDatabaseException {
		try {
			// A new InitialContext is created and searched on every call; nothing is cached.
			return (DataSource) new InitialContext().lookup(DATA_SOURCE);
		} catch (NamingException ne) {
			// NamingException becomes UnableToAccessDatabaseException. The cast relies on add
			// returning an instance of the class passed to it.
			throw (UnableToAccessDatabaseException) ExceptionUtils.getInstance().add(ne, "Data source not found: " + DATA_SOURCE, 0, ExceptionUtils.ERROR, UnableToAccessDatabaseException.class);
		}
	}

	/**
	 * Closes the result set, then the statement; either may be null and close failures are logged and ignored.
	 */
	public static void releaseStatement(ResultSet resultSet, Statement statement) {
		// The result set is closed before its statement, so it is never touched after the
		// statement that owns it is closed.
		JdbcUtil.getInstance().close(resultSet);
		releaseStatement(statement);
	}

	/**
	 * Closes the statement; it may be null and a close failure is logged and ignored.
	 */
	public static void releaseStatement(Statement statement) {
		JdbcUtil.getInstance().close(statement);
	}
}
