package za.co.garvevan.agreement.util.jdbc;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Process individual rows in a resultset
 *
 */
public interface ResultSetRowProcessor {

	/**
	 * Process current resultset row - DO NOT CLOSE or call next on the
	 * resultSet.
	 * 
	 * @param resultSet
	 * @throws SQLException
	 */

	Object processRow(ResultSet resultSet) throws SQLException;

}
