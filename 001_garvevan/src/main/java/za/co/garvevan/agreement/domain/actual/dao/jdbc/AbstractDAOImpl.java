/*
 * Base for the JDBC DAOs: wraps the given DataSource in a JdbcFacade at construction;
 * getDataSource reads through the facade, so setJdbcFacade also changes it.
 */
package za.co.garvevan.agreement.domain.actual.dao.jdbc;

import javax.sql.DataSource;

import za.co.garvevan.agreement.util.jdbc.JdbcFacade;

public class AbstractDAOImpl {
	private JdbcFacade jdbcFacade;
		
	public AbstractDAOImpl(DataSource ds) {
		super();
		
		jdbcFacade = new JdbcFacade(ds);
	}

	public javax.sql.DataSource getDataSource() {
		return getJdbcFacade().getDataSource();
	}

	public JdbcFacade getJdbcFacade() {
		return jdbcFacade;
	}

	protected void setJdbcFacade(JdbcFacade facade) {
		jdbcFacade = facade;
	}

}
