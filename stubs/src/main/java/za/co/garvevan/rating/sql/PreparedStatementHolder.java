// Stand-in for the SRS rating system's PreparedStatementHolder: the SQL text of a rating query.
package za.co.garvevan.rating.sql;

public class PreparedStatementHolder {

	private final StringBuilder sql = new StringBuilder();

	public void append(String text) {
		sql.append(text);
	}

	public String getSql() {
		return sql.toString();
	}
}
