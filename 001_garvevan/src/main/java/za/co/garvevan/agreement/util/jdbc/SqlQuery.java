package za.co.garvevan.agreement.util.jdbc;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.sql.DataSource;

import za.co.garvevan.agreement.common.exceptions.DataAccessException;

/**
 * Object that maps rows of a given resultset using subclass defined logic.
 * Concrete subclasses must implement mapRow(). Subclass usage:
 * <p>
 * Subclasses will normally have a set of bind variables in their sql
 * statements. These bind variables must be declared with declareParameter(),
 * and their values passed into the #execute method in the declared order.
 * 
 */
public abstract class SqlQuery extends SqlOperation {

	/**
	 * Create new query with given datasoruce arg.
	 * 
	 * @param dataSource
	 */
	public SqlQuery(DataSource dataSource) {
		super(dataSource);
	}

	/**
	 * Create new query with given datasoruce arg.
	 * 
	 * @param dataSource
	 * @param sql
	 */
	public SqlQuery(DataSource dataSource, String sql) {
		super(dataSource, sql);
	}

	/**
	 * Execute query without parameters and return mapped rows
	 * 
	 * @return list of mapped rows.
	 * @throws DataAccessException
	 *             if problem accessing database
	 */
	public List execute() throws DataAccessException {
		// The cast picks the Object[] overload. The null then passes validation only if no
		// parameters are declared.
		return execute((Object[]) null);
	}

	/**
	 * Execute query with given parameters and return mapped rows
	 * 
	 * @param parameters
	 *            in order they where declared, must not be the more than the
	 *            declared parameters, may be null
	 * @return list of mapped rows.
	 * @throws IllegalArgumentException
	 *             if invalid parametrs
	 * @throws DataAccessException
	 *             if problem accessing database
	 */
	public List execute(Object[] parameters) throws DataAccessException {
		return execute(parameters, null);
	}

	/**
	 * Execute query with given parameters and return mapped rows. Context is
	 * passed to mapper at each mapping.
	 * 
	 * @param parameters
	 *            in order they where declared, must not be the more than the
	 *            declared parameters, may be null
	 * @param context
	 *            passed to mapper at each map invocation
	 * @return list of mapped rows.
	 * @throws IllegalArgumentException
	 *             if invalid parameters
	 * @throws DataAccessException
	 *             if problem accessing database
	 */
	public List execute(Object[] parameters, Map context) throws DataAccessException {

		validateParameters(parameters);

		// A fresh processor is created per call, so row numbers restart at 0 and results do not
		// carry over between executions.
		final MapperResultSetRowProcessor resultSetRowProcessor = new MapperResultSetRowProcessor(
				new QueryResultSetRowMapper(context));

		// The value returned by query is ignored. The rows are read from the processor, which the
		// unit of work fills.
		getJdbcFacade().query(newPreparedStatementFactory(parameters),
				new DefaultResultSetProcessor(new ResultSetUnitOfWork() {
					public Object processRow(ResultSet resultSet) throws SQLException {
						return resultSetRowProcessor.processRow(resultSet);
					}

					public Object getResult() {
						return resultSetRowProcessor.getResults();
					}
				}));

		// Only non-null mapped rows are included. The list is empty when no rows match.
		return resultSetRowProcessor.getResults();
	}

	/**
	 * Concrete subclasses must implement method.
	 * 
	 * @param resultSet
	 *            current resultset, basic map method param. DO not close
	 * @param rowNum
	 *            current row number, basic map method param
	 * @param context
	 *            passed context, an empty map if none was given
	 * @return
	 * @throws SQLException
	 */
	protected abstract Object mapRow(ResultSet resultSet, int rowNum, Map context) throws SQLException;

	/**
	 * Passes values to the abstract mapRow() method. The same context is
	 * passed into each map call
	 * 
	 */
	private class QueryResultSetRowMapper implements ResultSetRowMapper {
		/**
		 * Context passed down to each row for processing, see mapRow()
		 */
		private Map context;

		/**
		 * Create new mapper with arg context.
		 * 
		 * @param context
		 *            may be null in which case an empty map is used, see
		 *            SqlQuery.mapRow
		 */
		public QueryResultSetRowMapper(Map context) {
			// A null context becomes a new empty map per execution. Mappers may write to it, and
			// those writes are seen by later rows of the same call.
			this.context = context != null ? context : new HashMap();
		}

		/**
		 * Delegates to SqlQuery.mapRow with the shared context.
		 */
		public Object mapRow(ResultSet resultSet, int rowNum) throws SQLException {
			return SqlQuery.this.mapRow(resultSet, rowNum, context);
		}
	}
}
