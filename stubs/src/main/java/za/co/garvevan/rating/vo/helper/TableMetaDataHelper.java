// Stand-in for the SRS rating system's TableMetaDataHelper: builds the metadata of a rating table.
package za.co.garvevan.rating.vo.helper;

import java.util.List;

import za.co.garvevan.rating.vo.ColumnMetaData;
import za.co.garvevan.rating.vo.TableMetaData;

public class TableMetaDataHelper {

	@SuppressWarnings("unchecked")
	public static TableMetaData createTableMetaData(String tableName, boolean updatable, List columns) {
		return new TableMetaData(tableName, (List<ColumnMetaData>) columns);
	}
}
