// Checks the DB2 stand-in with statements copied from the engine's DAOs and beans.
package com.ibm.db2.jcc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.junit.Test;

public class DB2StandInTest {

	private static final String INSERT_STRUCTUREDACTUAL = "INSERT INTO AGREEMENT.STRUCTUREDACTUAL (ID, KIND, STRUCTACTUALTP_ID, ACTUALTYPE_ID, ONLYACTUALTYPE_ID, SPECIFICATION_ID) VALUES (?,?,?,?,?,?)";

	private static final String INSERT_AGREEMENT = "INSERT INTO AGREEMENT.Agreement (ID, KIND, ISTEMPLATE, STRUCTACTUALTP_ID, SPECIFICATION_ID, ISEMPTY, CANBECOMPONENT, ACTUALTYPE_ID, ONLYACTUALTYPE_ID, ORIGINATINGREQ_ID, CURRENTSTATUS_ID, COMPOSITE_ID, TYPE_ID, STARTDATE, ENDDATE, TopAgm_Id) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";

	private static final String INSERT_REQUEST = "INSERT INTO AGREEMENT.REQUEST (ID, KIND, ISTEMPLATE, STRUCTACTUALTP_ID, SPECIFICATION_ID, ISEMPTY, CANBECOMPONENT, ACTUALTYPE_ID, ONLYACTUALTYPE_ID, ORIGINATINGREQ_ID, CURRENTSTATUS_ID, COMPOSITE_ID, Type_Id, ResultActual_Id, TargetActual_Id, RequestDate,RequestedDate,ExecutedDate,TopAgm_Id) "
			+ "VALUES (CAST( ? AS REF(AGMT.Request_t)),?,?,?,?,?,?,?,?,CAST (? AS REF(AGMT.Request_t)),?,CAST( ? AS REF(AGMT.OnlyActual_t)),?, "
			+ "CAST( ? AS REF(AGMT.OnlyActual_t)), CAST( ? AS REF(AGMT.OnlyActual_t)), ?, ?, ?,?)";

	private static final String INSERT_STRING_PROPERTY = "Insert into agreement.Stringproperty (VALQUAL, StringVAL, OID, STRUCTUREDACT_ID, PROPERTYKIND_ID, CONFORMANCETYPE_ID, SPECIFICATION_ID, SEQUENCENO) VALUES (?,?,(NEXTVAL FOR Agreement.PropID), ?,?,?,?,?)";

	@Test
	public void sequencesAndPropertyHierarchy() throws SQLException {
		Connection conn = DB2StandIn.start().getConnection();
		try {
			ResultSet rs = conn.prepareStatement("SELECT NEXTVAL FOR agreement.structActID FROM SYSIBM.SYSDUMMY1").executeQuery();
			assertTrue(rs.next());
			long first = rs.getLong(1);
			rs = conn.createStatement().executeQuery("SELECT NEXTVAL FOR agreement.structActID FROM SYSIBM.SYSDUMMY1");
			rs.next();
			assertEquals(first + 1, rs.getLong(1));

			update(conn, INSERT_STRING_PROPERTY, null, "abc", 1001L, 4, 0, 40L, 0);
			update(conn, INSERT_STRING_PROPERTY.replace("String", "Boolean"), null, Boolean.TRUE, 1001L, 5, 2, 50L, 0);
			rs = query(conn, "SELECT * FROM OUTER(AGREEMENT.PROPERTY) where CAST (STRUCTUREDACT_ID as BIGINT)=? ORDER BY PROPERTYKIND_ID,SEQUENCENO WITH UR", 1001L);
			assertTrue(rs.next());
			assertEquals("abc", rs.getObject("StringVAL"));
			assertTrue(rs.next());
			assertEquals(Integer.valueOf(1), rs.getObject("BooleanVAL"));
			assertFalse(rs.next());

			assertEquals(2, update(conn, "DELETE FROM AGREEMENT.PROPERTY WHERE CAST (STRUCTUREDACT_ID as BIGINT) = ?", 1001L));
			assertFalse(query(conn, "select StringVal from agreement.StringProperty where cast (structuredact_id as bigint)=?", 1001L).next());
		} finally {
			conn.close();
		}
	}

	@Test
	public void actualHierarchyRefsAndRecursiveWith() throws SQLException {
		Connection conn = DB2StandIn.start().getConnection();
		try {
			// top agreement 2001, its component 2002, a request 2003 on the component
			update(conn, INSERT_STRUCTUREDACTUAL, 2001L, 10, 0, 1, 0, 100L);
			update(conn, INSERT_AGREEMENT, 2001L, 10, false, 0, 100L, false, true, 1, 0, null, 7L, null, 500L, Date.valueOf("2020-01-01"), null, 2001L);
			update(conn, INSERT_STRUCTUREDACTUAL, 2002L, 20, 0, 1, 0, 200L);
			update(conn, INSERT_AGREEMENT, 2002L, 20, false, 0, 200L, false, true, 1, 0, null, 7L, 2001L, 600L, Date.valueOf("2020-01-01"), null, 2001L);
			update(conn, INSERT_STRUCTUREDACTUAL, 2003L, 5, 0, 1, 1, 300L);
			update(conn, INSERT_REQUEST, 2003L, 5, false, 0, 300L, false, false, 1, 1, null, 8L, null, 700L, null, 2002L,
					Date.valueOf("2020-02-01"), Date.valueOf("2020-02-01"), null, 2001L);

			// the bare StructuredActual rows are superseded by the Agreement/Request rows
			ResultSet rs = query(conn, "SELECT count(*) FROM AGREEMENT.STRUCTUREDACTUAL WHERE CAST (id as BIGINT) between ? and ?", 2001L, 2003L);
			rs.next();
			assertEquals(3, rs.getInt(1));

			// RequestDAOImpl: request -> its top-level actual through STRUCTUREDACTUAL
			rs = query(conn, "with parent (child_id,child_specification_id,child_type_id,parent_id) as ( select request.id as child_id, request.specification_id as child_specification_id, request.type_id as child_type_id, request.targetActual_id as parent_id from agreement.request as request where cast(request.id as bigint) = ? "
					+ "union all select structuredactual.id as child_id, case when structuredactual.onlyactualtype_id = 0 then (select specification_id from agreement.agreement where cast(id as bigint) = cast(structuredactual.id as bigint)) else (select specification_id from agreement.request where cast(id as bigint) = cast(structuredactual.id as bigint)) end as child_specification_id, "
					+ "case when structuredactual.onlyactualtype_id = 0 then (select type_id from agreement.agreement where cast(id as bigint) = cast(structuredactual.id as bigint)) else (select type_id from agreement.request where cast(id as bigint) = cast(structuredactual.id as bigint)) end as child_type_id, "
					+ "case when structuredactual.onlyactualtype_id = 0 then (select composite_id from agreement.agreement where cast(id as bigint) = cast(structuredactual.id as bigint)) else (select targetactual_id from agreement.request where cast(id as bigint) = cast(structuredactual.id as bigint)) end as parent_id "
					+ "from agreement.structuredactual structuredactual, parent where cast(parent.parent_id as bigint) = cast(structuredactual.id as bigint) and parent.parent_id is not null ) "
					+ "select child_id as id, child_specification_id as specification_id, child_type_id as type_id from parent where parent_id is null with ur", 2003L);
			assertTrue(rs.next());
			assertEquals(2001L, rs.getLong("id"));
			assertFalse(rs.next());

			// RequestDAOImpl: requests under an agreement, climbing with DEREF/TREAT/IS OF and ..
			rs = query(conn, "with parent (request_id, request_specification_id, request_type_id, child_id, child_specification_id, child_type_id, parent_id) as ("
					+ " select request.id as request_id, request.specification_id as request_specification_id, request.type_id as request_type_id, request.id as child_id, request.specification_id as child_specification_id, request.type_id as child_type_id, request.targetActual_id as parent_id"
					+ " from agreement.request as request, agreement.onlyactual as target where request.kind in (5) and request.currentstatus_id in (8)"
					+ " and (request.requestedDate >= '2020-01-01' and request.requestedDate <= '2020-12-31')"
					+ " and cast(request.targetactual_id as bigint) = cast(target.id as bigint) and target.kind in (20)"
					+ " union all select parent.request_id, parent.request_specification_id, parent.request_type_id, onlyactual.id as child_id, onlyactual.specification_id as child_specification_id,"
					+ " case when deref(onlyactual.id) is of (only AGMT.Agreement_t) then treat(deref(onlyactual.id) as AGMT.Agreement_t)..type_id"
					+ " else treat(deref(onlyactual.id) as AGMT.Request_t)..type_id end as child_type_id,"
					+ " case when deref(onlyactual.id) is of (only AGMT.Agreement_t) then treat(deref(onlyactual.id) as AGMT.Agreement_t)..composite_id"
					+ " else treat(deref(onlyactual.id) as AGMT.Request_t)..targetActual_id end as parent_id"
					+ " from agreement.onlyactual onlyactual, parent where cast(parent.parent_id as bigint) = cast(onlyactual.id as bigint) and parent.parent_id is not null)"
					+ " select request_id as id, request_specification_id as specification_id, request_type_id as type_id from parent"
					+ " where parent_id is null and cast(child_id as bigint) = 2001 fetch first 10 rows only  with ur");
			assertTrue(rs.next());
			assertEquals(2003L, rs.getLong("id"));
			assertEquals(700L, rs.getLong("type_id"));
			assertFalse(rs.next());
		} finally {
			conn.close();
		}
	}

	private static int update(Connection conn, String sql, Object... values) throws SQLException {
		return prepare(conn, sql, values).executeUpdate();
	}

	private static ResultSet query(Connection conn, String sql, Object... values) throws SQLException {
		return prepare(conn, sql, values).executeQuery();
	}

	private static PreparedStatement prepare(Connection conn, String sql, Object... values) throws SQLException {
		PreparedStatement ps = conn.prepareStatement(sql);
		for (int i = 0; i < values.length; i++) {
			ps.setObject(i + 1, values[i]);
		}
		return ps;
	}
}
