package za.co.garvevan.agreement.util.jdbc;

import java.util.ArrayList;
import java.util.List;

import javax.sql.DataSource;

/**
 * Object representing a sql operation.
 * 
 */
public abstract class SqlOperation {
	/** Jdbc facade to use in execution */
	private JdbcFacade jdbcfacade;

	/** sql string, ie possibly with bind vars... */
	private String sql;

	/** list of parameters */
	private List declaredParameters = new ArrayList();

	/**
	 * This is created lazily in onCompile unless a builder was set beforehand.
	 */
	private PreparedStatementFactoryBuilder preparedStatementFactoryBuilder;

	/** ready, or compiled mean the same thing... */
	private boolean compiled;

	/**
	 * Create new jdbc operation with given datasource
	 * 
	 * @param dataSource
	 *            to use in operation.
	 */
	public SqlOperation(DataSource dataSource) {
		// The JdbcFacade constructor throws NullPointerException on a null data source, so
		// construction fails early.
		setJdbcFacade(new JdbcFacade(dataSource));
	}

	/**
	 * Create new jdbc operation with given datasource
	 * 
	 * @param dataSource
	 *            to use in operation.
	 * @param sql
	 *            sql for operation
	 */
	public SqlOperation(DataSource dataSource, String sql) {
		this(dataSource);
		setSql(sql);
	}

	/**
	 * Declare parameter, validate before compiling
	 * 
	 * @param param
	 * @throws IllegalStateException
	 *             if operation has already been compiled.
	 */
	public void declareParameter(SqlParameter param) throws IllegalStateException {
		// Parameters are frozen after compile, because onCompile validated the count against the
		// SQL.
		if (compiled) {
			throw new IllegalStateException("Cannot add parameters once query is compiled");
		}
		declaredParameters.add(param);
	}

	/**
	 * Get the parameters declared for this operation.
	 * 
	 * @return
	 */
	protected List getDeclaredParameters() {
		return declaredParameters;
	}

	/**
	 * Compile state of object, required be called before execution
	 * 
	 */
	public final void compile() throws IllegalStateException {
		// compile is idempotent. The compiled flag is set only after onCompile succeeds, so a
		// failed compile can be retried.
		if (!isCompiled()) {
			onCompile();
			compiled = true;
		}
	}

	/**
	 * Validates the sql against the declared parameters and prepares the
	 * prepared statement factory builder.
	 * 
	 */
	protected final void onCompile() {
		if (getSql() == null) {
			throw new IllegalStateException("Sql must be set in class " + getClass().getName());
		}

		// validate declared count = declared count in sql
		int bindVarCount = JdbcUtil.getInstance().countParameterPlaceholders(getSql(), '?', '\'');
		if (bindVarCount != getDeclaredParameters().size()) {
			throw new IllegalArgumentException("SQL '" + getSql() + "' requires " + bindVarCount
					+ " bind variables, but " + getDeclaredParameters().size()
					+ " variables were declared for this object.");
		}

		// A builder set by the caller is kept, but its sql and parameters are overwritten below.
		if (getPreparedStatementFactoryBuilder() == null) {
			preparedStatementFactoryBuilder = new PreparedStatementFactoryBuilder(getSql(), getDeclaredParameters());
		}

		// set sql, parameters, just in case compile is called multiple times
		preparedStatementFactoryBuilder.setSql(getSql());
		// The builder shares this operation's parameter list, not a copy.
		preparedStatementFactoryBuilder.setDeclaredParameters(getDeclaredParameters());
	}

	/**
	 * Create new prepared statement factory using given parameter values in the
	 * same order they where declared.
	 * 
	 * @param parameters
	 * @return
	 */
	protected final PreparedStatementFactory newPreparedStatementFactory(Object[] parameters) {
		// This throws NullPointerException if the operation was never compiled and no builder was
		// set.
		return getPreparedStatementFactoryBuilder().newPreparedStatementFactory(parameters);
	}

	/**
	 * Get sql for operation
	 * 
	 * @return
	 */
	public String getSql() {
		return sql;
	}

	/**
	 * Set sql for operation.
	 * 
	 * @param sql
	 */
	public void setSql(String sql) {
		// Changing the SQL after compile does not reach the builder until the next compile, and
		// compile skips work once the compiled flag is set.
		this.sql = sql;
	}

	/**
	 * Get state of this object
	 * 
	 * @return true if this object has been compiled.
	 */
	public boolean isCompiled() {
		return compiled;
	}

	/**
	 * Get underlying datasource used for operation
	 * 
	 * @return dataSource
	 */
	public DataSource getDataSource() {
		return getJdbcFacade().getDataSource();
	}

	/**
	 * Set underlying datasource used for operation.
	 * 
	 * @param dataSource
	 */
	public void setDataSource(DataSource dataSource) {
		// The facade is shared, so the change applies to every later execution of this operation.
		getJdbcFacade().setDataSource(dataSource);
	}

	/**
	 * @param ignoreWarnings
	 * @see JdbcFacade#setIgnoreWarnings(boolean)
	 */
	public void setIgnoreWarnings(boolean ignoreWarnings) {
		getJdbcFacade().setIgnoreWarnings(ignoreWarnings);
	}

	/**
	 * Get ignore warnings flags
	 * 
	 * @return
	 * @see JdbcFacade#getIgnoreWarnings()
	 */
	public boolean getIgnoreWarnings() {
		return getJdbcFacade().getIgnoreWarnings();
	}

	/**
	 * Get jdbc facade used in operation
	 * 
	 * @return
	 */
	protected JdbcFacade getJdbcFacade() {
		return jdbcfacade;
	}

	/**
	 * Set jdbc facade to use in operation
	 * 
	 * @param jdbcTemplate
	 *            non null jdbcTemplate.
	 */
	protected void setJdbcFacade(JdbcFacade jdbcTemplate) {
		jdbcfacade = jdbcTemplate;
	}

	/**
	 * Validate given parameters against declared parameters
	 * 
	 * @param parameters
	 *            passed in parameters
	 * @throws IllegalStateException
	 *             if this object not compiled.
	 * @throws IllegalArgumentException
	 *             if invalid parameters
	 */
	protected void validateParameters(Object[] parameters) throws IllegalStateException, IllegalArgumentException {
		// Compile must come first. Running without it would skip the bind-count check.
		if (!compiled) {
			throw new IllegalStateException("SQL operation must be compiled before execution");
		}

		if (parameters != null) {
			if (declaredParameters.size() == 0) {
				throw new IllegalArgumentException("Didn't expect any parameters. No parameters was declared.");
			}

			// Fewer values than declared parameters pass this check. Only too many values, or
			// values when none are declared, are rejected.
			if (parameters.length > declaredParameters.size()) {
				throw new IllegalArgumentException(parameters.length + " parameters were supplied, but "
						+ declaredParameters.size() + " parameters were declared.");
			}
		} else {
			// A null parameter array is allowed only when no parameters are declared.
			if (!declaredParameters.isEmpty()) {
				throw new IllegalArgumentException(declaredParameters.size() + " parameters must be supplied.");
			}
		}
	}

	/**
	 * Get builder used to construct prepared statement factories
	 * 
	 * @return
	 */
	public PreparedStatementFactoryBuilder getPreparedStatementFactoryBuilder() {
		return preparedStatementFactoryBuilder;
	}

	/**
	 * Set builder used to construct prepared statement factories
	 * 
	 * @param preparedStatementFactoryBuilder
	 *            non null object
	 */
	public void setPreparedStatementFactoryBuilder(PreparedStatementFactoryBuilder preparedStatementFactoryBuilder) {
		this.preparedStatementFactoryBuilder = preparedStatementFactoryBuilder;
	}
}
