// Stand-in for the SRS rating system's BaseFeeViewTable: the rows of SRS.CIBASEFEEVIEW that a rating query returned.
package za.co.garvevan.srs.util.rating.calculateincentives;

import za.co.garvevan.rating.vo.Table;

public class BaseFeeViewTable extends Table {

	public BaseFeeViewTable(Table table) {
		super(table);
	}

	public BaseFeeViewRow getRow(int row) {
		return new BaseFeeViewRow(this, row);
	}
}
