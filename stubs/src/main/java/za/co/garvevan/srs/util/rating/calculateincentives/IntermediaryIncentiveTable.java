// Stand-in for the SRS rating system's IntermediaryIncentiveTable: the rows of SRS.CIINTERMEDIARYINCENTIVE that a rating query returned.
package za.co.garvevan.srs.util.rating.calculateincentives;

import za.co.garvevan.rating.vo.Table;

public class IntermediaryIncentiveTable extends Table {

	public IntermediaryIncentiveTable(Table table) {
		super(table);
	}
}
