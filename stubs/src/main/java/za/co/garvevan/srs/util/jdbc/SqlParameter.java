// Stand-in for the SRS utility SqlParameter: the engine's own SqlParameter (za.co.garvevan.agreement.util.jdbc) under
// the SRS name, with its type constants (SqlParameter.BIGINT, ...).
package za.co.garvevan.srs.util.jdbc;

public class SqlParameter extends za.co.garvevan.agreement.util.jdbc.SqlParameter {

	private SqlParameter(int sqlType) {
		super(sqlType);
	}
}
