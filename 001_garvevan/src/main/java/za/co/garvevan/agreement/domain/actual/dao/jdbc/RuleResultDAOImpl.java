/*
 * Stores and loads rule results in the AGREEMENT.RULERESULT table through JDBC. The constructor
 * builds one helper per statement, and every helper shares the JdbcFacade taken from the base
 * class. Each public DAO method hands its domain object to one helper. That helper wraps the
 * object in a PreparedStatementFactory, which binds the parameters when the facade supplies a
 * connection. Insert and update demand exactly one affected row before clearing the dirty flag.
 * Loading rebuilds results row by row and attaches them to the structured actual, whose rule specs
 * are used to resolve each RuleResultDO.
 */
package za.co.garvevan.agreement.domain.actual.dao.jdbc;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.sql.DataSource;

import za.co.garvevan.agreement.common.enums.RuleResultEnumeration;
import za.co.garvevan.agreement.common.exceptions.BuildingBlockCreateException;
import za.co.garvevan.agreement.common.exceptions.DataAccessException;
import za.co.garvevan.agreement.common.exceptions.KindNotFoundException;
import za.co.garvevan.agreement.domain.actual.RuleResultDO;
import za.co.garvevan.agreement.domain.actual.RuleResultDOImpl;
import za.co.garvevan.agreement.domain.actual.StructuredActualDOImpl;
import za.co.garvevan.agreement.domain.actual.dao.RuleResultDAO;
import za.co.garvevan.agreement.domain.spec.RuleSpecDO;
import za.co.garvevan.agreement.util.jdbc.AbstractPreparedStatementFactory;
import za.co.garvevan.agreement.util.jdbc.DefaultResultSetProcessor;
import za.co.garvevan.agreement.util.jdbc.JdbcFacade;
import za.co.garvevan.agreement.util.jdbc.PreparedStatementFactory;
import za.co.garvevan.agreement.util.jdbc.ResultSetProcessor;
import za.co.garvevan.agreement.util.jdbc.ResultSetUnitOfWork;
import za.co.garvevan.exceptions.ExceptionUtils;

public class RuleResultDAOImpl extends AbstractDAOImpl implements RuleResultDAO {

	private RuleResultInsert ruleResultInsert;
	private RuleResultUpdate ruleResultUpdate;
	private RuleResultQueryByStructuredActual ruleResultQueryByStructuredActual;
	private RuleResultDeleteByStructuredActual ruleResultDeleteByStructuredActual;
	
	public RuleResultDAOImpl(DataSource ds) {
		super(ds);
		// init() runs after super(ds), so getJdbcFacade() is read only once the base class
		// constructor has finished.
		init();
	}	
	
	private void init() {
		ruleResultInsert = new RuleResultInsert(getJdbcFacade());
		ruleResultUpdate = new RuleResultUpdate(getJdbcFacade());
		ruleResultQueryByStructuredActual = new RuleResultQueryByStructuredActual(getJdbcFacade());
		ruleResultDeleteByStructuredActual = new RuleResultDeleteByStructuredActual(getJdbcFacade());
	}


	/**
	 * Fails with BuildingBlockCreateException when the insert reports any row count other than
	 * one.
	 */
	public void create(RuleResultDOImpl ruleResult) throws DataAccessException,
	BuildingBlockCreateException {
		ruleResultInsert.execute(ruleResult);
	}

	public void store(RuleResultDOImpl ruleResult) throws DataAccessException {
		ruleResultUpdate.execute(ruleResult);
	}

	/**
	 * Nothing is returned; each matching row becomes a rule result added to the given structured
	 * actual.
	 */
	public void load(StructuredActualDOImpl structuredActual)
	throws DataAccessException {
		ruleResultQueryByStructuredActual.execute(structuredActual);
	}

	/**
	 * Deletes every row for the structured actual; zero matching rows is not treated as an error.
	 */
	public void remove(StructuredActualDOImpl structuredActual) throws DataAccessException {
		ruleResultDeleteByStructuredActual.execute(structuredActual);		
	}
	
	//
	// Inner classes
	//

	protected class RuleResultInsert {

		private static final String SQL = "INSERT INTO AGREEMENT.RULERESULT (StructuredActual_id, RuleKind_id, Specification_id, value, overriddenValue) " +
		"Values (?, ?, ?, ?, ?)";

		
		private JdbcFacade jdbcFacade;

		public RuleResultInsert(JdbcFacade jdbcFacade) {
			this.jdbcFacade = jdbcFacade;
		}
		
		public void execute(RuleResultDOImpl ruleResult) throws DataAccessException,
		BuildingBlockCreateException {
			int rows = jdbcFacade.update(getPreparedStatementFactory(ruleResult));
			// A count of 0, or of 2 or more, throws before setDirty(false), so the object stays
			// marked as unsaved.
			if (rows !=1)
				throw new BuildingBlockCreateException(
						"Error inserting rule result: [context=" + ruleResult.getStructuredActualId() + 
						", kind=" + ruleResult.getKind() + "]", -1, ExceptionUtils.ERROR);
			ruleResult.setDirty(false);
		}		

		protected PreparedStatementFactory getPreparedStatementFactory(
				final RuleResultDOImpl ruleResult) {
			return new AbstractPreparedStatementFactory() {
				public PreparedStatement create(Connection con) throws SQLException {
					PreparedStatement ps = create(con, SQL);
					// Parameter indexes follow the column order in SQL: context id, kind,
					// specification oid, value, overridden value.
					ps.setLong(1, ruleResult.getStructuredActualId());
					ps.setInt(2, ruleResult.getKind());
					ps.setLong(3, ruleResult.getSpecification().getObjectOid());					
					// The evaluated value goes into the value column and the overridden value into
					// overriddenValue; a missing one is written as the UNDEFINED description.
					if (ruleResult.getEvaluatedValue() == null)
						ps.setString(4, RuleResultEnumeration.UNDEFINED.getDescription());
					else
						ps.setString(4, ruleResult.getEvaluatedValue().getDescription());
					if (ruleResult.getOverriddenValue() == null)
						ps.setString(5, RuleResultEnumeration.UNDEFINED.getDescription());
					else
						ps.setString(5, ruleResult.getOverriddenValue().getDescription());
					return ps;
				}
			};		
		}
	}
		
	/**
	 * Rewrites both value columns of one existing row, leaving Specification_id untouched.
	 */
	protected class RuleResultUpdate {

		/**
		 * The row is found by structured actual id plus rule kind, so that pair has to pick out a
		 * single row. The two SET values bind first, then the two WHERE keys.
		 */
		private static final String SQL = "UPDATE AGREEMENT.RULERESULT SET (value, overriddenValue) = (?, ?) " +
			"WHERE Cast(StructuredActual_ID AS BIGINT)=? AND RuleKind_ID=?";
		private JdbcFacade jdbcFacade;

		public RuleResultUpdate(JdbcFacade jdbcFacade) {
			this.jdbcFacade = jdbcFacade;
		}
		
		public void execute(RuleResultDOImpl ruleResult) throws DataAccessException {
			int rows = jdbcFacade.update(getPreparedStatementFactory(ruleResult));
			// If no row was ever inserted for this kind the count is 0. If the pair matches
			// duplicate rows the count is 2 or more. Either way an exception is thrown and the
			// dirty flag stays set.
			if (rows !=1)
				throw new DataAccessException(
						"Update affected incorrect number of rows for rule result: [" +
						"affected=" + rows + "!=1, " +
						"context=" + ruleResult.getStructuredActualId() + ", kind=" + ruleResult.getKind() + "]", -1, ExceptionUtils.ERROR);
			ruleResult.setDirty(false);
		}		

		protected PreparedStatementFactory getPreparedStatementFactory(
				final RuleResultDOImpl ruleResult) {
			return new AbstractPreparedStatementFactory() {
				public PreparedStatement create(Connection con) throws SQLException {
					PreparedStatement ps = create(con, SQL);
					// Same null-to-UNDEFINED substitution as the insert, so neither column is ever
					// bound to null.
					if (ruleResult.getEvaluatedValue() == null)
						ps.setString(1, RuleResultEnumeration.UNDEFINED.getDescription());
					else
						ps.setString(1, ruleResult.getEvaluatedValue().getDescription());
					if (ruleResult.getOverriddenValue() == null)
						ps.setString(2, RuleResultEnumeration.UNDEFINED.getDescription());					
					else
						ps.setString(2, ruleResult.getOverriddenValue().getDescription());					
					ps.setLong(3, ruleResult.getStructuredActualId());
					ps.setInt(4, ruleResult.getKind());
					return ps;
				}
			};		
		}
	}

	
	protected class RuleResultQueryByStructuredActual {

		/**
		 * WITH UR asks the database for uncommitted-read isolation, so rows that other
		 * transactions have not yet committed can be returned.
		 */
		private static final String SQL = "SELECT StructuredActual_id, RuleKind_id, Specification_id, Value, OverriddenValue " +
				"FROM AGREEMENT.RULERESULT " +
				"WHERE CAST (structuredActual_id as BIGINT)=? " +
				"WITH UR";
		
		private JdbcFacade jdbcFacade;

		public RuleResultQueryByStructuredActual(JdbcFacade jdbcFacade) {
			this.jdbcFacade = jdbcFacade;
		}
		
		public void execute(StructuredActualDOImpl structuredActual) throws DataAccessException {
			// The processor calls processRow once per row, and getResult hands back the same
			// structured actual that was passed in.
			jdbcFacade.query(getPreparedStatementFactory(structuredActual), getResultSetProcessor(structuredActual));
		}

		protected PreparedStatementFactory getPreparedStatementFactory(
				final StructuredActualDOImpl structuredActual) {
			return new AbstractPreparedStatementFactory() {
				public PreparedStatement create(Connection con) throws SQLException {
					PreparedStatement ps = create(con, SQL);
					ps.setLong(1, structuredActual.getObjectOid());
					return ps;
				}
			};		
		}
		
		protected ResultSetProcessor getResultSetProcessor(final StructuredActualDOImpl structuredActual) {
			return new DefaultResultSetProcessor(new ResultSetUnitOfWork() {
				public Object getResult() {
					return structuredActual;
				}

				public Object processRow(ResultSet rs) throws SQLException {
					// The stored kind selects the matching spec on the structured actual. Loading
					// therefore needs those specs to be in place already.
					int ruleKind = rs.getInt("RuleKind_id");
					RuleSpecDO ruleSpec = null;
					try {
						ruleSpec = structuredActual.getRuleSpecOfKind(ruleKind);
					} catch (KindNotFoundException knfe) {
						// The lookup failure is rethrown as a DataAccessException whose message
						// carries the missing kind and the agreement reference.
						throw (DataAccessException) ExceptionUtils.getInstance().add(
								knfe, "Failed to find the rule spec of kind: " + ruleKind + " for the structured actual: " + structuredActual.getAgreementObjectReference(),
								-1, ExceptionUtils.ERROR, DataAccessException.class);
					}
					
					long structuredActualId = rs.getLong("StructuredActual_ID");
					RuleResultDO ruleResult = null;
					try {
						// The spec builds the result object, bound to the structured actual id
						// read from this row.
						ruleResult = ruleSpec.createActual(structuredActualId);
					} 
					catch (BuildingBlockCreateException bbce) {
						throw (DataAccessException) ExceptionUtils.getInstance().add(
								bbce, "Failed to create the rule spec of kind: " + ruleKind + " for the structured actual: " + structuredActual.getAgreementObjectReference(),
								-1, ExceptionUtils.ERROR, DataAccessException.class);
					}
					
					// trim() drops any padding around the stored descriptions. The insert and
					// update paths always write a description, so neither column is written as
					// null by this class.
					ruleResult.setValue(new RuleResultEnumeration(rs.getString("Value").trim()));
					ruleResult.override(new RuleResultEnumeration(rs.getString("OverriddenValue").trim()));
					// The flag is cleared last, after both values are set, so a freshly loaded
					// result counts as matching its stored row.
					ruleResult.setDirty(false);
					
					// Each row adds one result. A query that matches no rows leaves the structured
					// actual unchanged.
					structuredActual.addRuleResult(ruleResult);
					return structuredActual;
				}
			});
		}

	}
	
	protected class RuleResultDeleteByStructuredActual {

		private static final String SQL = 
		    "DELETE FROM AGREEMENT.RULERESULT " +
		    "WHERE CAST (StructuredActual_id  as BIGINT) = ?";

		private JdbcFacade jdbcFacade;

		public RuleResultDeleteByStructuredActual(JdbcFacade jdbcFacade) {
			this.jdbcFacade = jdbcFacade;
		}
		
		public void execute(StructuredActualDOImpl structuredActual) throws DataAccessException {
			// The affected row count from the delete is ignored.
			jdbcFacade.update(getPreparedStatementFactory(structuredActual));
		}

		protected PreparedStatementFactory getPreparedStatementFactory(
				final StructuredActualDOImpl structuredActual) {
			return new AbstractPreparedStatementFactory() {
				public PreparedStatement create(Connection con) throws SQLException {
					PreparedStatement ps = create(con, SQL);
					ps.setLong(1, structuredActual.getObjectOid());
					return ps;
				}
			};		
		}		
	}
}
