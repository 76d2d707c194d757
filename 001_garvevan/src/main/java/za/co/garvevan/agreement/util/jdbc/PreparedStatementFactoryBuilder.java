package za.co.garvevan.agreement.util.jdbc;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * PreparedStatementFactoryBuilder used for creating PreparedStatements.
 * Use this builder for constructing a sql statement and a series of typed values to bind.
 * Note use newPreparedStatementFactory() to get factory instances for use in JdbcFacade.
 * 
 *
 */
public class PreparedStatementFactoryBuilder {
	/** List of parameters */
	private List declaredParameters = new ArrayList();

	/** sql to use when creating prepared statement */
	private String sql;

	/** Standard constructor, sql is null and parameter list is empty
	 * 
	 *
	 */
	public PreparedStatementFactoryBuilder() {
		// The declared list starts empty and the sql is null until setSql is called.
		super();
	}

	/**
	 * Create a new factory builder, passing down arguments to setters
	 * @param sql
	 */
	public PreparedStatementFactoryBuilder(String sql) {
		this(sql, new ArrayList());
	}

	/**
	 * Create a new factory buider, using param types to build parameter list
	 * Uses SqlParameter.sqlTypesToParameterList() to do this job
	 * @param sql sql to set
	 * @param types param types to translate into SqlParameter instances
	 */
	public PreparedStatementFactoryBuilder(String sql, int[] types) {
		// Each int is wrapped in a new SqlParameter, in the same order as the array.
		this(sql, SqlParameter.sqlTypesToParameterList(types));
	}

	/**
	 * Create a new factory builder with given sql and parameter list
	 * 
	 * @param sql
	 *            sql string
	 * @param declaredParameters
	 *            list of parameters to create
	 */
	public PreparedStatementFactoryBuilder(String sql, List declaredParameters) {
		super();
		this.sql = sql;
		// The given list is kept as is, not copied. Later changes by either holder are seen by
		// both.
		this.declaredParameters = declaredParameters;
	}

	/**
	 * Add the given parameter to internal list of parameters
	 * 
	 * @param declaredParameter
	 */
	public void addParameter(SqlParameter declaredParameter) {
		// This adds to whichever list was supplied in the constructor. A fixed-size list, such as
		// one from Arrays.asList, would throw here.
		declaredParameters.add(declaredParameter);
	}

	/**
	 * Create new prepared statement factory, using given parameters to insert
	 * into statement
	 * 
	 * @param params
	 *            parameters, may be null in which case an empty list is used
	 */
	public PreparedStatementFactory newPreparedStatementFactory(Object[] params) {

		// Arrays.asList returns a fixed-size view of the array. Changes to the array's elements
		// show through in the factory's parameters.
		return newPreparedStatementFactory(params != null ? Arrays.asList(params) : new ArrayList());
	}

	/**
	 * Create new prepared statement factory, using given parameters to insert
	 * into statement
	 * 
	 * @param params
	 *            parameters, may be null in which case an empty list is used
	 */
	public PreparedStatementFactory newPreparedStatementFactory(List params) {

		// The current sql and parameter list are passed at call time. Later setter calls affect
		// only factories created afterwards.
		return new DefaultPreparedStatementFactory(getSql(), getDeclaredParameters(), params != null ? params
				: new ArrayList());
	}

	/**
	 * Get parameters (ie list of SqlParameter objects) 
	 * @return
	 */
	public List getDeclaredParameters() {
		return declaredParameters;
	}

	/**
	 * Get sql string to set parameters on (returned from newPreparedStatementFactory method)
	 * @return
	 */
	public String getSql() {
		return sql;
	}

	/**
	 * SqlOperation uses this to resync the builder on every compile.
	 */
	protected void setDeclaredParameters(List declaredParameters) {
		this.declaredParameters = declaredParameters;
	}

	/**
	 * Set sql string, use in build - newPreparedStatementFactory() call.
	 * @param sql
	 */
	protected void setSql(String sql) {
		this.sql = sql;
	}

}
