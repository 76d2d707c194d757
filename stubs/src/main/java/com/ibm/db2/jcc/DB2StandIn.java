// Stand-in for the DB2 database and its JDBC driver: an in-memory H2 database in DB2 mode whose connections rewrite the DB2-only SQL H2 cannot parse.
package com.ibm.db2.jcc;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import javax.sql.DataSource;

import org.h2.api.Trigger;
import org.h2.jdbcx.JdbcDataSource;

/**
 * Creates the AGREEMENT database once from /schema/agreement.sql and hands out a DataSource whose
 * statements reach H2 after {@link #rewrite(String)}.
 */
public class DB2StandIn implements InvocationHandler {

	private static final String URL = "jdbc:h2:mem:agreement;MODE=DB2;DB_CLOSE_DELAY=-1;NON_KEYWORDS=VALUE,MONTH";

	private static DataSource dataSource;

	// DB2 syntax -> H2 syntax, applied in this order
	private static final Pattern NEXTVAL = Pattern.compile("(?i)\\bNEXTVAL\\s+FOR\\b");
	private static final Pattern WITH = Pattern.compile("(?i)^(\\s*)WITH\\s+(?!RECURSIVE\\b)");
	private static final Pattern OUTER = Pattern.compile("(?i)\\bOUTER\\s*\\(\\s*([\\w.]+)\\s*\\)");
	private static final Pattern REF = Pattern.compile("(?i)\\bAS\\s+REF\\s*\\(\\s*[\\w.]+\\s*\\)");
	private static final Pattern TREAT = Pattern.compile(
			"(?i)\\bTREAT\\s*\\(\\s*DEREF\\s*\\(\\s*([\\w.]+)\\s*\\)\\s+AS\\s+\\w+\\.(\\w+)_t\\s*\\)\\s*\\.\\.\\s*(\\w+)");
	private static final Pattern IS_OF = Pattern.compile(
			"(?i)\\bDEREF\\s*\\(\\s*([\\w.]+)\\s*\\)\\s+IS\\s+OF\\s*\\(\\s*(?:ONLY\\s+)?\\w+\\.(\\w+)_t\\s*\\)");
	private static final Pattern TIMESTAMP = Pattern.compile("'(\\d{4}-\\d{2}-\\d{2})-(\\d{2})\\.(\\d{2})\\.(\\d{2})(\\.\\d+)?'");

	private final Object target;

	private DB2StandIn(Object target) {
		this.target = target;
	}

	/**
	 * Creates the in-memory database and its schema on the first call; later calls return the same
	 * data source.
	 */
	public static synchronized DataSource start() {
		if (dataSource == null) {
			JdbcDataSource h2 = new JdbcDataSource();
			h2.setURL(URL);
			try {
				Connection conn = h2.getConnection();
				try {
					// Data is kept in memory only while the JVM runs, DB_CLOSE_DELAY=-1 keeping it
					// past the last connection; a DB2 database persists.
					conn.createStatement().execute("RUNSCRIPT FROM 'classpath:/schema/agreement.sql'");
				} finally {
					conn.close();
				}
			} catch (SQLException e) {
				throw new IllegalStateException("Could not create the agreement database", e);
			}
			// unqualified table names resolve in AGREEMENT, the schema of the application's user
			h2.setURL(URL + ";SCHEMA=AGREEMENT");
			dataSource = (DataSource) wrap(h2, DataSource.class);
		}
		return dataSource;
	}

	/**
	 * Rewrites what H2 cannot parse: NEXTVAL FOR, a recursive WITH without RECURSIVE, OUTER(t) (the
	 * super-table views already carry every sub-table column), CAST(? AS REF(type)) (references are
	 * BIGINT ids), TREAT(DEREF(ref) AS type)..column and DEREF(ref) IS OF ([ONLY] type), where the
	 * typed table of type X_t is AGREEMENT.X, and DB2 timestamp literals 'yyyy-mm-dd-hh.mm.ss.ff'.
	 */
	public static String rewrite(String sql) {
		// Apart from TIMESTAMP, the patterns also change text inside string literals, which DB2
		// would keep as written.
		sql = TIMESTAMP.matcher(sql).replaceAll("TIMESTAMP '$1 $2:$3:$4$5'");
		sql = NEXTVAL.matcher(sql).replaceAll("NEXT VALUE FOR");
		sql = WITH.matcher(sql).replaceFirst("$1WITH RECURSIVE ");
		sql = OUTER.matcher(sql).replaceAll("$1");
		sql = REF.matcher(sql).replaceAll("AS BIGINT");
		sql = TREAT.matcher(sql).replaceAll("(SELECT $3 FROM AGREEMENT.$2 WHERE ID = $1)");
		return IS_OF.matcher(sql).replaceAll("EXISTS (SELECT 1 FROM AGREEMENT.$2 WHERE ID = $1)");
	}

	private static Object wrap(Object target, Class type) {
		return Proxy.newProxyInstance(DB2StandIn.class.getClassLoader(), new Class[] {type}, new DB2StandIn(target));
	}

	public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
		String name = method.getName();
		if (args != null && args.length > 0 && args[0] instanceof String
				&& (name.startsWith("prepare") || name.startsWith("execute") || name.equals("addBatch"))) {
			args[0] = rewrite((String) args[0]);
		}
		Object result;
		try {
			result = method.invoke(target, args);
		} catch (InvocationTargetException e) {
			throw e.getCause();
		}
		Class type = method.getReturnType();
		if (result != null && (type == Connection.class || type == Statement.class
				|| type == PreparedStatement.class || type == CallableStatement.class)) {
			return wrap(result, type);
		}
		return result;
	}

	/**
	 * INSTEAD OF trigger on a super-table view: a deleted row is deleted from the table named in its
	 * SUBTABLE column, an inserted row goes to the view's own-rows table VIEW_OWN.
	 */
	public static class SubTables implements Trigger {
		private String table;
		private List<String> columns = new ArrayList<String>();

		public void init(Connection conn, String schemaName, String triggerName, String tableName, boolean before,
				int type) throws SQLException {
			table = schemaName + "." + tableName;
			ResultSet rs = conn.getMetaData().getColumns(null, schemaName, tableName, null);
			while (rs.next()) {
				columns.add(rs.getString("COLUMN_NAME"));
			}
			rs.close();
		}

		public void fire(Connection conn, Object[] oldRow, Object[] newRow) throws SQLException {
			PreparedStatement ps;
			if (newRow != null) {
				StringBuilder marks = new StringBuilder("?");
				for (int i = 1; i < newRow.length; i++) {
					marks.append(",?");
				}
				ps = conn.prepareStatement("INSERT INTO " + table + "_OWN VALUES (" + marks + ")");
				newRow[newRow.length - 1] = table.substring(table.indexOf('.') + 1) + "_OWN";
				for (int i = 0; i < newRow.length; i++) {
					ps.setObject(i + 1, newRow[i]);
				}
			} else {
				String schema = table.substring(0, table.indexOf('.'));
				ps = conn.prepareStatement("DELETE FROM " + schema + "." + oldRow[oldRow.length - 1] + " WHERE "
						+ columns.get(0) + " = ?");
				ps.setObject(1, oldRow[0]);
			}
			try {
				ps.executeUpdate();
			} finally {
				ps.close();
			}
		}
	}
}
