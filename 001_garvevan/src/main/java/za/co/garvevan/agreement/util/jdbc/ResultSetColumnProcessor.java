/*
 * Declares a callback that reads one column value from a result set, addressed by name or index,
 * for a requested return type.
 */
package za.co.garvevan.agreement.util.jdbc;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Process given column in result set.
 *
 */
public interface ResultSetColumnProcessor {
	Object processColumn(String columnName, Class returnType, ResultSet resultSet) throws SQLException;
	Object processColumn(int columnIndex, Class returnType, ResultSet resultSet) throws SQLException;
}
