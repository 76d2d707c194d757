package za.co.garvevan.agreement.util.jdbc;

import java.sql.Types;
import java.util.ArrayList;
import java.util.List;

/**
 * Parameter class for "sql-based" objects like SqlUpdate
 * 
 */
public class SqlParameter {

	/**
	 * These shared constants hold only an immutable type code, so the same instance can be
	 * declared in many operations.
	 */
	public static final SqlParameter BIGINT = new SqlParameter(Types.BIGINT);
	public static final SqlParameter BINARY = new SqlParameter(Types.BINARY);
	public static final SqlParameter BIT = new SqlParameter(Types.BIT);
	public static final SqlParameter BLOB = new SqlParameter(Types.BLOB);
	public static final SqlParameter CHAR = new SqlParameter(Types.CHAR);
	public static final SqlParameter CLOB = new SqlParameter(Types.CLOB);
	public static final SqlParameter DATE = new SqlParameter(Types.DATE);
	public static final SqlParameter DECIMAL = new SqlParameter(Types.DECIMAL);
	public static final SqlParameter DOUBLE = new SqlParameter(Types.DOUBLE);
	public static final SqlParameter FLOAT = new SqlParameter(Types.FLOAT);
	public static final SqlParameter INTEGER = new SqlParameter(Types.INTEGER);
	public static final SqlParameter NULL = new SqlParameter(Types.NULL);
	public static final SqlParameter SMALLINT = new SqlParameter(Types.SMALLINT);
	public static final SqlParameter TIME = new SqlParameter(Types.TIME);
	public static final SqlParameter TIMESTAMP = new SqlParameter(Types.TIMESTAMP);
	public static final SqlParameter VARCHAR = new SqlParameter(Types.VARCHAR);

	/**
	 * Sql Type, see java.sql.Types for supported types
	 */
	private int type;

	/**
	 * Create new sql parameter with given type
	 * 
	 * @param type
	 *            jdbc type, see Types for supported types
	 */
	public SqlParameter(int type) {
		this.type = type;
	}

	/**
	 * @return the sqlType
	 */
	public int getSqlType() {
		return type;
	}

	/**
	 * Convert given sql int types array into List of parameters. Useful for
	 * defining builder parameters.
	 * 
	 * @param types
	 *            array of int sql types to convert, may be null.
	 * @return list of sql parameters with the given type. empty if null is
	 *         passed in.
	 * 
	 */
	public static List sqlTypesToParameterList(int[] types) {
		// This always returns a new mutable list, which is empty for a null or empty array.
		List list = new ArrayList();
		if (types != null) {
			for (int i = 0; i < types.length; i++) {
				list.add(new SqlParameter(types[i]));
			}
		}
		return list;
	}
}
