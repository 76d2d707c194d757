package za.co.garvevan.agreement.util.jdbc;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Interface for row processing. Process single rows.
 * Note, do not close row!
 *
 */
public interface ResultSetRowMapper {

	/**
	 * Process, or map a single row on the resultset. Do not call next on the
	 * resultset, and do not close the resultset YOURSELF. A null result is
	 * not collected by MapperResultSetRowProcessor.
	 * 
	 * @param resultSet
	 * @param rowNum
	 * 
	 * @return Object row results
	 * @throws SQLException
	 */
	Object mapRow(ResultSet resultSet, int rowNum) throws SQLException;

}
