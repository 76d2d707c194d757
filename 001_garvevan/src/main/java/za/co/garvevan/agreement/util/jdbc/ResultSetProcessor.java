package za.co.garvevan.agreement.util.jdbc;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Process the given result set in some implementation dependent way.
 * Note to close resulset, let JdbcFacade do this job.
 * 
 */
public interface ResultSetProcessor {

	/**
	 * Process given result set in some implementation dependent way..
	 * Note:- do not close resultSet.
	 * 
	 * @param resultSet
	 * @return object result of processing
	 * @throws SQLException
	 */
	Object processSet(ResultSet resultSet) throws SQLException;
}
