/*
 * Fetches the next value of a named database sequence by selecting NEXTVAL from SYSIBM.SYSDUMMY1,
 * the DB2 one-row dummy table. The constructor stores the data source and sequence name, then
 * builds the query text and the logging helpers once. Each nextIdentity call opens its own
 * connection, runs that fixed query and reads the first column of the first row. It then closes
 * the result set, statement and connection whether the call succeeded or failed.
 */
package za.co.garvevan.agreement.domain.actual.dao.jdbc;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import javax.sql.DataSource;

import za.co.garvevan.agreement.common.exceptions.DataAccessException;
import za.co.garvevan.agreement.domain.actual.dao.IdentityGeneratorDAO;
import za.co.garvevan.agreement.util.HeaderVOFactory;
import za.co.garvevan.agreement.util.LoggerFacade;
import za.co.garvevan.agreement.util.LoggerFacadeFactory;
import za.co.garvevan.agreement.util.jdbc.JdbcUtil;
import za.co.garvevan.common.logging.HeaderVO;
import za.co.garvevan.exceptions.ExceptionUtils;

public class IdentityGeneratorDAOImpl implements IdentityGeneratorDAO {
	
	private DataSource ds;
	private String name;
	private String SQL; 

	private LoggerFacade loggerFacade;
	private LoggerFacade.HeaderFactory headerFactory;

	public IdentityGeneratorDAOImpl(DataSource ds, String name) {
		super();
		this.ds = ds;
		this.name = name;
		init();
	}
	
	private void init() {
		// The sequence name is concatenated into the SQL because JDBC cannot bind an identifier as
		// a parameter. The name is fixed at construction, so every call reuses this one string.
		SQL = "SELECT NEXTVAL FOR " + name + " FROM SYSIBM.SYSDUMMY1";
		// Every log header made here carries the literal "Unknown" and the DAO name.
		headerFactory = new LoggerFacade.HeaderFactory() {
			public HeaderVO create() {
				return HeaderVOFactory.getInstance().createDataAccessHeader("Unknown", "IdentityGeneratorDAO");
			}
			
		};	
		loggerFacade = LoggerFacadeFactory.getInstance().create();
	}

	/**
	 * Returns the next value of the sequence this generator was created for.
	 */
	public long nextIdentity() throws DataAccessException {
		Connection conn = null;
		Statement stmt = null;
		ResultSet rs = null;
		try {
			conn = ds.getConnection();
			stmt = conn.createStatement();
			// The debug check keeps the logging call from running when debug is off.
			if (getLoggerFacade().isDebugEnabled()) {
				getLoggerFacade().debug(getHeaderFactory(), SQL);
			}
			rs = stmt.executeQuery(SQL);
			// Only the first row is read. An empty result becomes a DataAccessException rather
			// than a default value such as zero.
			if (rs.next()) {
				return rs.getLong(1);
			} else {
				throw new DataAccessException("Sequence query for '" + name + "' did not return a result.", -1, ExceptionUtils.ERROR);
			}
		} 
		catch (SQLException sqle) {
			// Any SQLException from connecting, preparing or executing is rewrapped as a
			// DataAccessException that names the sequence.
			throw (DataAccessException) ExceptionUtils.getInstance().add(sqle, "Could not obtain sequence value for: " + name, -1, ExceptionUtils.ERROR, DataAccessException.class);
		} 
		finally {
			// Resources are closed in the reverse of the order they were opened.
			getJdbcUtil().close(rs);
			getJdbcUtil().close(stmt);
			getJdbcUtil().close(conn);
		}
	}
		
	/**
	 * Protected so a subclass can supply a different JdbcUtil.
	 */
	protected JdbcUtil getJdbcUtil() {
		return JdbcUtil.getInstance();
	}
	
	private LoggerFacade.HeaderFactory getHeaderFactory() {
		return headerFactory;
	}
	/**
	 * @return the loggerFacade
	 */
	private LoggerFacade getLoggerFacade() {
		return loggerFacade;
	}
}
