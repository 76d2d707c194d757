package za.co.garvevan.domain.ejb;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

import za.co.garvevan.agreement.util.jdbc.JdbcUtil;
import za.co.garvevan.common.exceptions.ServiceNotFoundException;
import za.co.garvevan.common.factory.resource.ResourceFactoryI;

/**
 * Stateless session bean that hands out numbers per identity context. The last number given
 * for each context is a row of AGREEMENT.IDENTITY_SEQUENCE in the default data source of the
 * caller's resource factory; each call runs on its own connection.
 */
public class IdentityServiceBean implements SessionBean {

	/**
	 * The increment runs before the read, so the row lock comes first and the SELECT in the same
	 * transaction sees this caller's own number.
	 */
	private static final String SQL_INCREMENT =
		"UPDATE AGREEMENT.IDENTITY_SEQUENCE SET SEQUENCE_NUMBER = SEQUENCE_NUMBER + 1 WHERE PARTY_EXTSYST_ID_CTXT = ?";
	private static final String SQL_SELECT =
		"SELECT SEQUENCE_NUMBER FROM AGREEMENT.IDENTITY_SEQUENCE WHERE PARTY_EXTSYST_ID_CTXT = ?";
	private static final String SQL_INSERT =
		"INSERT INTO AGREEMENT.IDENTITY_SEQUENCE (PARTY_EXTSYST_ID_CTXT, SEQUENCE_NUMBER) VALUES (?, ?)";
	private static final String SQL_UPDATE =
		"UPDATE AGREEMENT.IDENTITY_SEQUENCE SET SEQUENCE_NUMBER = ? WHERE PARTY_EXTSYST_ID_CTXT = ?";
	private static final String SQL_DELETE =
		"DELETE FROM AGREEMENT.IDENTITY_SEQUENCE WHERE PARTY_EXTSYST_ID_CTXT = ?";

	private SessionContext mySessionCtx;

	/**
	 * Returns 1 for an unknown context. Otherwise, for example, a row holding 41 becomes 42 and 42
	 * is returned.
	 */
	public long getNextSequenceNumber(String party_extsyst_id_ctxt, ResourceFactoryI resourceFactory) throws ServiceNotFoundException {
		Connection conn = null;
		try {
			conn = resourceFactory.getDefaultDataSource().getConnection();
			// One transaction: the increment locks the row until the commit, so two callers never
			// read the same number; of two first calls the key lets one insert and fails the other.
			conn.setAutoCommit(false);
			// 0 rows means the context has no row yet; a new row is stored with 1, and 1 is
			// returned.
			if (execute(conn, SQL_INCREMENT, party_extsyst_id_ctxt, null) == 0) {
				execute(conn, SQL_INSERT, party_extsyst_id_ctxt, new Long(1));
				conn.commit();
				return 1;
			}
			PreparedStatement stmt = conn.prepareStatement(SQL_SELECT);
			try {
				stmt.setString(1, party_extsyst_id_ctxt);
				ResultSet rs = stmt.executeQuery();
				// The increment has just matched this row, so the query returns it.
				rs.next();
				long number = rs.getLong(1);
				conn.commit();
				return number;
			} finally {
				stmt.close();
			}
		} catch (SQLException sqle) {
			// Rolls back the increment, so a failed call does not use up a number.
			rollback(conn);
			throw new EJBException("Could not obtain the next sequence number for: " + party_extsyst_id_ctxt, sqle);
		} finally {
			// Closes the connection on every path, including the early return of 1.
			JdbcUtil.getInstance().close(conn);
		}
	}

	/**
	 * An unknown context deletes no row and is not an error.
	 */
	public void removeIdentity(String party_extsyst_id_ctxt, ResourceFactoryI resourceFactory) throws ServiceNotFoundException {
		Connection conn = null;
		try {
			conn = resourceFactory.getDefaultDataSource().getConnection();
			execute(conn, SQL_DELETE, party_extsyst_id_ctxt, null);
		} catch (SQLException sqle) {
			throw new EJBException("Could not remove the sequence for: " + party_extsyst_id_ctxt, sqle);
		} finally {
			JdbcUtil.getInstance().close(conn);
		}
	}

	/**
	 * Updates first and inserts only when no row matched: an existing context is overwritten, and
	 * a new one starts at this number. The commit mode is left as the connection has it.
	 */
	public void setSequenceNumber(String party_extsyst_id_ctxt, long sequenceNumber, ResourceFactoryI resourceFactory) throws ServiceNotFoundException {
		Connection conn = null;
		try {
			conn = resourceFactory.getDefaultDataSource().getConnection();
			PreparedStatement stmt = conn.prepareStatement(SQL_UPDATE);
			int rows;
			try {
				stmt.setLong(1, sequenceNumber);
				stmt.setString(2, party_extsyst_id_ctxt);
				rows = stmt.executeUpdate();
			} finally {
				stmt.close();
			}
			if (rows == 0) {
				execute(conn, SQL_INSERT, party_extsyst_id_ctxt, new Long(sequenceNumber));
			}
		} catch (SQLException sqle) {
			throw new EJBException("Could not set the sequence number for: " + party_extsyst_id_ctxt, sqle);
		} finally {
			JdbcUtil.getInstance().close(conn);
		}
	}

	/**
	 * Runs an update with the context as first parameter and, when given, a number as second.
	 */
	private int execute(Connection conn, String sql, String context, Long number) throws SQLException {
		PreparedStatement stmt = conn.prepareStatement(sql);
		try {
			stmt.setString(1, context);
			// The increment and the delete pass null and bind only the context.
			if (number != null) {
				stmt.setLong(2, number.longValue());
			}
			return stmt.executeUpdate();
		} finally {
			stmt.close();
		}
	}

	/**
	 * conn is null when getting the connection failed, so there is nothing to roll back.
	 */
	private void rollback(Connection conn) {
		if (conn != null) {
			try {
				conn.rollback();
			} catch (SQLException sqle) {
				// closing the connection drops the unfinished transaction either way
			}
		}
	}

	public void ejbCreate() throws CreateException {
	}

	public void setSessionContext(SessionContext ctx) {
		mySessionCtx = ctx;
	}

	public void ejbActivate() {
	}

	public void ejbPassivate() {
	}

	public void ejbRemove() {
	}
}
