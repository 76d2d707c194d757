package za.co.garvevan.agreement.util.jdbc;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Processor that processes all rows in result set (@see #processRow) using passed in mapper.
 * The result of each mapper call is added to list, as well as returned.
 * The results can then be recovered using getResults(). 
 * Results added to the list are not null.
 * 
 *
 */
public class MapperResultSetRowProcessor implements ResultSetRowProcessor {
	/** List of results. */
	private List results = new ArrayList();
	
	/** Current row number */
	private int rowNum = 0;
	
	/** Underlying mapper */
	private ResultSetRowMapper mapper;

	/**
	 * The mapper is not null-checked here. A null mapper fails on the first row.
	 */
	public MapperResultSetRowProcessor(ResultSetRowMapper mapper) {
		this.mapper = mapper;
	}
	
	/**
	 * Process given row using underlying mapper. All results (ie not null) are stored in
	 * internal list. The results can be retrieved with getResults()
	 * @see ResultSetRowProcessor#processRow(java.sql.ResultSet)
	 */
	public Object processRow(ResultSet resultSet) throws SQLException {
		// Row numbers start at 0 and increase for every row, including rows whose mapping is null.
		// Numbers in the result list can therefore have gaps.
		Object result = mapper.mapRow(resultSet, rowNum++);
		if (result != null) {
			results.add(result);
		}
		return result;
	}

	/**
	 * This returns the live internal list, not a copy.
	 */
	public List getResults() {
		return results;
	}
}
