// Stand-in for the SRS rating system's rating BPO: reads one SRS table by a query (or its query keys)
// and writes a changed table back, through the project's H2 database.
package za.co.garvevan.srs.util.rating;

import java.util.Collections;
import java.util.List;

import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.rating.sql.PreparedStatementHolder;
import za.co.garvevan.rating.vo.Table;

public abstract class Rating {

	/** The SRS table this rating reads and writes. */
	protected abstract String getTableName();

	/** The condition that the query keys fill, one key per ?. */
	protected abstract String getKeyCondition();

	/** The typed table over the rows read. */
	protected abstract Table wrap(Table table);

	public Table getTable(ApplicationContext appContext, PreparedStatementHolder statement) {
		return wrap(Table.select(getTableName(), statement.getSql(), Collections.emptyList()));
	}

	public Table getTable(ApplicationContext appContext, List queryKeys) {
		return wrap(Table.select(getTableName(), "SELECT * FROM " + getTableName() + " WHERE " + getKeyCondition() + " ORDER BY ID", queryKeys));
	}

	public void setTable(ApplicationContext appContext, Table table) {
		table.store();
	}
}
