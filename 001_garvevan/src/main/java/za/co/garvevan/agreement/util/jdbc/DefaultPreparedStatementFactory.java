package za.co.garvevan.agreement.util.jdbc;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.List;

/**
 * Prepares the sql and binds the parameter values in order, each with the sql type of the
 * declared parameter at the same position; a null value is bound as null of that type.
 */
public class DefaultPreparedStatementFactory extends AbstractPreparedStatementFactory {

	private String sql;

	/** List of SqlParameter. */
	private List declaredParameters;

	/** Values to bind. */
	private List parameters;

	public DefaultPreparedStatementFactory(String sql, List declaredParameters, List parameters) {
		this.sql = sql;
		this.declaredParameters = declaredParameters;
		this.parameters = parameters;
	}

	public PreparedStatement create(Connection con) throws SQLException {
		PreparedStatement ps = create(con, sql);
		// Loops over the values, not the declarations: declaredParameters needs at least as many
		// entries, each a SqlParameter, and surplus declarations are ignored.
		for (int i = 0; i < parameters.size(); i++) {
			int sqlType = ((SqlParameter) declaredParameters.get(i)).getSqlType();
			Object value = parameters.get(i);
			if (value == null) {
				// JDBC positions start at 1, so value i binds to placeholder i + 1.
				ps.setNull(i + 1, sqlType);
			} else {
				ps.setObject(i + 1, value, sqlType);
			}
		}
		return ps;
	}
}
