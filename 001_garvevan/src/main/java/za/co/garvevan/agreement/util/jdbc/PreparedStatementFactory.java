package za.co.garvevan.agreement.util.jdbc;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;

/**
 * General interface used by JdbcFacade to creating new prepared statements with 
 * given parameter values. This type of factory is useful when setting parameter values.
 * SqlOperation defines a sligthly higher level API which uses SqlParameter's for defined
 * parameters, and a factory for actually creating statements. 
 *
 */
public interface PreparedStatementFactory {
	
	/**
	 * Iterface method used by the facade to create the prepared statement
	 * and set its parameters.	
	 * @param con
	 * @return
	 * @throws SQLException
	 */
	PreparedStatement create(Connection con) throws SQLException;
}
