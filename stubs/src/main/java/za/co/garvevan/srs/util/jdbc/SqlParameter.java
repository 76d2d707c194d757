// Stand-in for the SRS utility SqlParameter: the SQL type of a declared statement parameter.
package za.co.garvevan.srs.util.jdbc;

import java.sql.Types;

public class SqlParameter {

	public static final SqlParameter BIGINT = new SqlParameter(Types.BIGINT);
	public static final SqlParameter DATE = new SqlParameter(Types.DATE);
	public static final SqlParameter DECIMAL = new SqlParameter(Types.DECIMAL);
	public static final SqlParameter INTEGER = new SqlParameter(Types.INTEGER);
	public static final SqlParameter SMALLINT = new SqlParameter(Types.SMALLINT);
	public static final SqlParameter VARCHAR = new SqlParameter(Types.VARCHAR);

	private final int sqlType;

	private SqlParameter(int sqlType) {
		this.sqlType = sqlType;
	}

	/** @return the java.sql.Types code */
	public int getSqlType() {
		return sqlType;
	}
}
