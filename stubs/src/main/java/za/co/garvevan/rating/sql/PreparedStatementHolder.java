// Stand-in for the SRS rating system's PreparedStatementHolder: the SQL text and parameters of a rating query.
package za.co.garvevan.rating.sql;

import java.util.ArrayList;
import java.util.List;

public class PreparedStatementHolder {

	private final StringBuilder sql = new StringBuilder();
	private final List<Object> parameters = new ArrayList<Object>();

	public void append(String text) {
		sql.append(text);
	}

	/** Adds the value of the next ? of the text. */
	public void addParameter(Object value) {
		parameters.add(value);
	}

	public String getSql() {
		return sql.toString();
	}

	public List<Object> getParameters() {
		return parameters;
	}
}
