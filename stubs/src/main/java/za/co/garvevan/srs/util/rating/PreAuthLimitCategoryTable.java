// Stand-in for the SRS rating system's PreAuthLimitCategoryTable: the rows of SRS.PREAUTHLIMITCATEGORY that a rating query returned.
package za.co.garvevan.srs.util.rating;

import za.co.garvevan.rating.vo.Table;

public class PreAuthLimitCategoryTable extends Table {

	public PreAuthLimitCategoryTable(Table table) {
		super(table);
	}
}
