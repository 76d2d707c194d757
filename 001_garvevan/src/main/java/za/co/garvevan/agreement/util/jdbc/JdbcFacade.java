package za.co.garvevan.agreement.util.jdbc;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Statement;

import javax.sql.DataSource;

import org.apache.log4j.Logger;

import za.co.garvevan.agreement.common.exceptions.DataAccessException;
import za.co.garvevan.agreement.common.exceptions.QueryTimeoutDataAccessException;
import za.co.garvevan.exceptions.ExceptionUtils;
import za.co.garvevan.helpers.config.HelperConfigParameterTypes;
import za.co.garvevan.helpers.config.HelpersParameterFactory;

/**
 * Database access facade class. A simplified subset of JdbcTemplate.
 * 
 */
public class JdbcFacade {
	
	/**
	 * Logger for the class at runtime, so a subclass logs under its own name.
	 */
	Logger logger = Logger.getLogger(getClass());
	
	/** Predefined data source */
	private DataSource dataSource;
	
	/** Ignore warnings rather than throwing exception */
	private boolean ignoreWarnings = true;

	/**
	 * Create new JdbcFacade with given database datasource
	 * @param dataSource non-null datasource
	 * @throws NullPointerException for null data source arg
	 */
	public JdbcFacade(DataSource dataSource) {
		// The rejection happens here, so every query and update can use dataSource without a null
		// check.
		if (dataSource == null) {
			throw new NullPointerException("Null data source.");
		}
		this.dataSource = dataSource;
	}

	/**
	 * Execute database query with given sql and process result.
	 * Note given sql should NOT have any '?' bind variables
	 * @param sql database sql, must not be null
	 * @param resultSetProcessor non-null processor for query results
	 * @return object returned from generated results.
	 * @throws DataAccessException  for sql errors
	 * @throws IllegalArgumentException for null sql or sql containing bind variables.
	 * @throws NullPointerException for other bad args
	 */
	public Object query(String sql, ResultSetProcessor resultSetProcessor) throws DataAccessException {
		// This is checked before the bind-variable scan, which would otherwise fail on a null
		// string.
		if (sql == null) {
			throw new IllegalArgumentException("SQL may not be null");
		}
		
		// Any '?' rejects the SQL, including one inside a string literal, because a plain
		// Statement has no way to bind values.
		if (containsBindVariables(sql)) {
			throw new IllegalArgumentException("Cannot execute '" + sql + "' as a static query. It contains bind variables.");
		}
		
		if (resultSetProcessor == null) {
			throw new NullPointerException("Null result set processor.");
		}
		
		Connection conn = null;
		Statement stmt = null;
		ResultSet rs = null;
		Object result = null;
		// Resources are opened in order connection, statement, result set. The finally block
		// closes them in reverse order, and each close is skipped when its resource is still null.
		try {
			conn = dataSource.getConnection();
			stmt = conn.createStatement();
			rs = stmt.executeQuery(sql);
			// The processor runs while the result set is still open. Whatever it returns must not
			// depend on the result set after this method closes it.
			result = resultSetProcessor.processSet(rs);
			// Warnings are read only after processing, so a warning raised while reading rows is
			// also seen.
			SQLWarning warning = stmt.getWarnings();
			handleWarnings(warning);
		} catch (SQLException sqle) {
			// An SQLWarning thrown by handleWarnings is an SQLException, so it is translated here
			// like any other database error.
			throw translate("Execute query.", sql, sqle);
		} finally {
			getJdbcUtil().close(rs);
			getJdbcUtil().close(stmt);
			getJdbcUtil().close(conn);
		}
		return result;
	}
	
	
	/**
	 * Execute database query with given sql and process result.
	 * Note given sql should NOT have any '?' bind variables
	 * @param sql database sql, must not be null
	 * @param resultSetProcessor non-null processor for query results
	 * @return object returned from generated results.
	 * @throws DataAccessException  for sql errors
	 * @throws IllegalArgumentException for null sql or sql containing bind variables.
	 * @throws NullPointerException for other bad args
	 */
	public Object queryOnline(String sql, ResultSetProcessor resultSetProcessor) throws DataAccessException, QueryTimeoutDataAccessException {
		if (sql == null) {
			throw new IllegalArgumentException("SQL may not be null");
		}

		if (containsBindVariables(sql)) {
			throw new IllegalArgumentException("Cannot execute '" + sql + "' as a static query. It contains bind variables.");
		}

		if (resultSetProcessor == null) {
			throw new NullPointerException("Null result set processor.");
		}

		// The timeout is read on every call, so a configuration change takes effect on the next
		// query. If the parameter is null, the driver's default timeout is kept.
		Integer	queryTimeout = (Integer) HelpersParameterFactory.getInstance().getParameter(HelperConfigParameterTypes.ONLINE_MAX_QUERY_TIME,Integer.class);

		Connection conn = null;
		Statement stmt = null;
		ResultSet rs = null;
		Object result = null;

		try {
			conn = dataSource.getConnection();
			stmt = conn.createStatement();
			if(queryTimeout!=null){
				if(logger.isDebugEnabled()){
					logger.debug("QueryTimeout set to = "+queryTimeout.toString());
				}
				// The timeout must be set before executeQuery, or it does not apply to this
				// execution.
				stmt.setQueryTimeout(queryTimeout.intValue());
			}
			rs = stmt.executeQuery(sql);
			result = resultSetProcessor.processSet(rs);
			SQLWarning warning = stmt.getWarnings();
			handleWarnings(warning);
		} catch (SQLException sqle) {
			sqle.printStackTrace();
			// A driver error code of -952 becomes QueryTimeoutDataAccessException rather than a
			// general DataAccessException.
			throw translate("Execute query.", sql, sqle);
		} finally {
			getJdbcUtil().close(rs);
			getJdbcUtil().close(stmt);
			getJdbcUtil().close(conn);
		}
		return result;
	}

	/**
	 * Execute database query with given prepared statement factory and process result.
	 * @param preparedStatementFactory non-null statement factory
	 * @param resultSetProcessor non-null processor for query results
	 * @return object returned from generated results.
	 * @throws DataAccessException  
	 * @throws NullPointerException for null prepared statement factory or resut set processor
	 */
	public Object query(PreparedStatementFactory preparedStatementFactory, ResultSetProcessor resultSetProcessor) throws DataAccessException {
		if (preparedStatementFactory == null) {
			throw new NullPointerException("Null prepared statement factory.");
		}
		
		if (resultSetProcessor == null) {
			throw new NullPointerException("Null result set processor.");
		}

		Connection conn = null;
		PreparedStatement ps = null;
		ResultSet rs = null;
		Object result = null;
		try {
			conn = dataSource.getConnection();
			// The factory owns creating the statement and binding its parameters. The facade still
			// closes the statement in finally.
			ps = preparedStatementFactory.create(conn);
			rs = ps.executeQuery();
			result = resultSetProcessor.processSet(rs);
			SQLWarning warning = ps.getWarnings();
			handleWarnings(warning);
		} catch (SQLException sqle) {
			// No SQL text is available from a factory, so the error message carries only the task
			// name.
			throw translate("Execute query.","",sqle);
			
		} finally {
			getJdbcUtil().close(rs);
			getJdbcUtil().close(ps);
			getJdbcUtil().close(conn);
		}
		return result;
	}



	/**
	 * Execute database query with given prepared statement factory and process result.
	 * @param preparedStatementFactory non-null statement factory
	 * @param resultSetProcessor non-null processor for query results
	 * @return object returned from generated results.
	 * @throws DataAccessException
	 * @throws NullPointerException for null prepared statement factory or resut set processor
	 */
	public Object queryOnline(PreparedStatementFactory preparedStatementFactory, ResultSetProcessor resultSetProcessor) throws DataAccessException, QueryTimeoutDataAccessException {
		if (preparedStatementFactory == null) {
			throw new NullPointerException("Null prepared statement factory.");
		}

		if (resultSetProcessor == null) {
			throw new NullPointerException("Null result set processor.");
		}

		Integer	queryTimeout = (Integer) HelpersParameterFactory.getInstance().getParameter(HelperConfigParameterTypes.ONLINE_MAX_QUERY_TIME,Integer.class);
		
		Connection conn = null;
		PreparedStatement ps = null;
		ResultSet rs = null;
		Object result = null;
		try {
			conn = dataSource.getConnection();
			ps = preparedStatementFactory.create(conn);
			if(queryTimeout!=null){
				if(logger.isDebugEnabled()){
					logger.debug("QueryTimeout set to = "+queryTimeout.toString());
				}
				ps.setQueryTimeout(queryTimeout.intValue());
			}
			rs = ps.executeQuery();
			result = resultSetProcessor.processSet(rs);
			SQLWarning warning = ps.getWarnings();
			handleWarnings(warning);
		} catch (SQLException sqle) {
			sqle.printStackTrace();
			throw translate("Execute query.","",sqle);
		} finally {
			getJdbcUtil().close(rs);
			getJdbcUtil().close(ps);
			getJdbcUtil().close(conn);
		}
		return result;
	}


/**
 * Execute database update with given prepared statement factory.
 * @param preparedStatementFactory non-null statement factory.
 * @return integer indicating number of updated rows.
 * @throws DataAccessException 
 * @throws NullPointerException if given statement factory null 
 */
	public int update(PreparedStatementFactory preparedStatementFactory) throws DataAccessException {
		if (preparedStatementFactory == null) {
			throw new NullPointerException("Null prepared statement factory.");
		}
		
		Connection conn = null;
		PreparedStatement ps = null;
		try {
			conn = dataSource.getConnection();
			ps = preparedStatementFactory.create(conn);
			// The count is taken before the warning check. When warnings are not ignored, a
			// warning discards the count and throws.
			int count = ps.executeUpdate();
			SQLWarning warning = ps.getWarnings();
			handleWarnings(warning);
			return count;
		} catch (SQLException sqle) {
			throw translate("Execute update.","",sqle);
		} finally {
			// No result set is opened for an update, so only the statement and connection need
			// closing.
			getJdbcUtil().close(ps);
			getJdbcUtil().close(conn);
		}		
	}

	/**
	 * Set whether to ignore warnings (that doesn't prevent execution of sql..
	 * or to throw an exception when a warning occurs. <code>false</code> causes
	 * the SQLWarning to be thrown on any warning.
	 * @param ignoreWarnings <code>true</code> to not throw exceptions for warnings.
	 * @see #getIgnoreWarnings
	 * @see SQLWarning#getNextWarning
	 */
	public void setIgnoreWarnings(boolean ignoreWarnings) {
		this.ignoreWarnings = ignoreWarnings;
	}

	/**
	 * Return whether to ignore warnings (that doesn't prevent execution of sql..
	 * or to throw an exception when a warning occurs. <code>false</code> causes
	 * the SQLWarning to be thrown on any warning.
	 * @return <code>true</code> if warnings are ignored.
	 * @see #setIgnoreWarnings
	 */
	public boolean getIgnoreWarnings() {
		return ignoreWarnings;
	}

	/**
	 * Get datasource used to access database
	 * @return datasource
	 */
	public DataSource getDataSource() {
		return dataSource;
	}

	/**
	 * Set datasource for accessing database
	 * @param dataSource datasource to use
	 * 
	 */
	public void setDataSource(DataSource dataSource) {
		// Unlike the constructor, this setter does not reject null. A null data source fails
		// later, on the next getConnection call.
		this.dataSource = dataSource;
	}
	
	/**
	 * Translate exception accounting for error code -952 (timeouts)
	 * @param task
	 * @param sql
	 * @param sqle
	 * @return
	 */
	protected DataAccessException translate(String task, String sql, SQLException sqle){
		// Only error code -952 gets the timeout type, and it carries no message or cause. A null
		// exception falls through to the general translation.
		if(sqle != null && sqle.getErrorCode()==-952){
			return new QueryTimeoutDataAccessException();
		}else{
			// The task and sql strings are joined without a separator, for example "Execute
			// query.SELECT ...".
			return (DataAccessException)ExceptionUtils.getInstance().add(sqle,task+sql,-1,ExceptionUtils.ERROR,DataAccessException.class);
		}
	}

	/**
	 * internal method, handles sql warnings...
	 * @param warning
	 * @throws SQLWarning
	 */
	private void handleWarnings(SQLWarning warning) throws SQLWarning {
		// Only the first warning in the chain is thrown. Further warnings stay reachable through
		// getNextWarning.
		if (warning != null && !ignoreWarnings) {
			throw warning;
		}
	}

	/**
	 * true if given sql contains ? bind variables
	 * Note, a '?' in a string literal also returns true
	 * @param sql
	 * @return
	 */
	private boolean containsBindVariables(String sql) {
		// This is a plain substring test with no parsing of quotes or comments.
		return sql.indexOf("?") != -1;
	}

	/** JdbcUtil instance */
	protected JdbcUtil getJdbcUtil() {
		return JdbcUtil.getInstance();
	}
}
