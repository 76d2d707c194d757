/*
 * Stores and reloads the role lists of an actual in AGREEMENT.ROLELIST. create inserts one row per
 * role list, holding the context's oid, the role kind and the specification's oid, and fails
 * unless exactly one row was affected. load selects the role kinds recorded for an actual. For
 * each row it asks the actual for its role list of that kind and adds that list back to the
 * actual. Both paths go through inner command objects, built once in init, that hand a statement
 * factory and, for the query, a row handler to the shared JdbcFacade.
 */
package za.co.garvevan.agreement.domain.actual.dao.jdbc;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.sql.DataSource;

import za.co.garvevan.agreement.common.exceptions.BuildingBlockCreateException;
import za.co.garvevan.agreement.common.exceptions.DataAccessException;
import za.co.garvevan.agreement.common.exceptions.KindNotFoundException;
import za.co.garvevan.agreement.domain.actual.ActualDOImpl;
import za.co.garvevan.agreement.domain.actual.RoleListDO;
import za.co.garvevan.agreement.domain.actual.RoleListDOImpl;
import za.co.garvevan.agreement.domain.actual.dao.RoleListDAO;
import za.co.garvevan.agreement.util.jdbc.AbstractPreparedStatementFactory;
import za.co.garvevan.agreement.util.jdbc.DefaultResultSetProcessor;
import za.co.garvevan.agreement.util.jdbc.JdbcFacade;
import za.co.garvevan.agreement.util.jdbc.PreparedStatementFactory;
import za.co.garvevan.agreement.util.jdbc.ResultSetProcessor;
import za.co.garvevan.agreement.util.jdbc.ResultSetUnitOfWork;
import za.co.garvevan.exceptions.ExceptionUtils;

public class RoleListDAOImpl extends AbstractDAOImpl implements RoleListDAO {
	private RoleListInsert roleListInsert;
	private RoleListQueryByActualId roleListQueryByActualId;
	
	public RoleListDAOImpl(DataSource ds) {
		super(ds);
		init();
	}

	protected void init() {
		roleListInsert = new RoleListInsert(getJdbcFacade());
		roleListQueryByActualId = new RoleListQueryByActualId(getJdbcFacade());
	}
	
	public void create(RoleListDOImpl roleList) throws DataAccessException, BuildingBlockCreateException {
		roleListInsert.execute(roleList);
	}

	public void load(ActualDOImpl actual) throws DataAccessException {
		roleListQueryByActualId.execute(actual);
	}


	protected class RoleListInsert {
		
		/**
		 * The three placeholders are bound in column order: context oid, kind, specification oid.
		 */
		private static final String SQL = "INSERT INTO AGREEMENT.ROLELIST (Actual_Id, AgreementRoleKind_Id, Specification_Id) Values (?, ?, ?)";
		private JdbcFacade jdbcFacade;
		
		public RoleListInsert(JdbcFacade jdbcFacade) {
			this.jdbcFacade = jdbcFacade;
		}
		
		public void execute(RoleListDOImpl roleList) throws DataAccessException, BuildingBlockCreateException {
			// The facade's update result is checked as an affected-row count. Anything but 1, such
			// as 0, raises BuildingBlockCreateException with the context and kind in the message.
			int rows = jdbcFacade.update(getPreparedStatementFactory(roleList)); 
			if (rows != 1) {
				throw new BuildingBlockCreateException("Error inserting role list: [context=" + roleList.getContext() + ", kind=" + roleList.getKind() + "]", -1, ExceptionUtils.ERROR);
			}
		}
		
		protected PreparedStatementFactory getPreparedStatementFactory(final RoleListDOImpl roleList) {
			return  new AbstractPreparedStatementFactory() {
				public PreparedStatement create(Connection con) throws SQLException {
					PreparedStatement ps = create(con, SQL);
					// Actual_Id is filled from the role list's context, not from a separate actual
					// reference.
					ps.setLong(1, roleList.getContext().getObjectOid());
					ps.setInt(2, roleList.getKind());
					ps.setLong(3, roleList.getSpecification().getObjectOid());		
					return ps;
				}	
			};		
		}

	}
	
	protected class RoleListQueryByActualId {
		
		/**
		 * WITH UR runs the select under DB2 uncommitted read, so it can see rows that other
		 * transactions have not yet committed. Actual_Id is cast to BIGINT to match the long bound
		 * below.
		 */
		private static final String SQL = "SELECT AgreementRoleKind_Id, Specification_id FROM AGREEMENT.ROLELIST WHERE CAST (Actual_Id as BIGINT)=? WITH UR";
		private JdbcFacade jdbcFacade;
		
		public RoleListQueryByActualId(JdbcFacade jdbcFacade) {
			this.jdbcFacade = jdbcFacade;
		}

		public void execute(ActualDOImpl actual) throws DataAccessException {
			jdbcFacade.query(getPreparedStatementFactory(actual), getResultSetProcessor(actual));
		}
		
		protected PreparedStatementFactory getPreparedStatementFactory(final ActualDOImpl actual) {
			return new AbstractPreparedStatementFactory() {
				public PreparedStatement create(Connection con) throws SQLException {
					PreparedStatement ps = create(con, SQL);
					ps.setLong(1, actual.getObjectOid());
					return ps;
				}
			};
		}
		
		protected ResultSetProcessor getResultSetProcessor(final ActualDOImpl actual) {
			return new DefaultResultSetProcessor(new ResultSetUnitOfWork(){
				// The result is the actual passed in, which processRow mutates in place; no new
				// object is built.
				public Object getResult() {
					return actual;
				}
				public Object processRow(ResultSet rs) throws SQLException {
					// Only the kind column is read from each row.
					int roleListKind = rs.getInt("AgreementRoleKind_id");
					try {
						// The role list comes from the actual itself, looked up by kind, and is
						// then added to it. A kind the actual does not know raises
						// KindNotFoundException, which is rethrown as a DataAccessException naming
						// that kind.
						RoleListDO roleList = actual.getRoleListOfKind(roleListKind);
						actual.addRoleList(roleList);
					}  catch (KindNotFoundException knfe) {
						throw (DataAccessException) ExceptionUtils.getInstance().add(knfe, "Unable to load from database role list kind: " + roleListKind, -1, ExceptionUtils.ERROR, DataAccessException.class);
					}
					return actual;
				}
			});
		}		
	}
}
