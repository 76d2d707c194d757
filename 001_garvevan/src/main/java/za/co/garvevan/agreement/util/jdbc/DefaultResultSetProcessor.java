package za.co.garvevan.agreement.util.jdbc;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Hands every row of the result set to the unit of work, then returns its result.
 */
public class DefaultResultSetProcessor implements ResultSetProcessor {

	private ResultSetUnitOfWork unitOfWork;

	public DefaultResultSetProcessor(ResultSetUnitOfWork unitOfWork) {
		this.unitOfWork = unitOfWork;
	}

	public Object processSet(ResultSet resultSet) throws SQLException {
		// An empty set returns the result with no rows processed; the set is left open.
		while (resultSet.next()) {
			unitOfWork.processRow(resultSet);
		}
		return unitOfWork.getResult();
	}
}
