// Stand-in for the SRS rating system's MeasureViewTable: the rows of SRS.CIMEASUREVIEW that a rating query returned.
package za.co.garvevan.srs.util.rating.calculateincentives;

import za.co.garvevan.rating.vo.Table;

public class MeasureViewTable extends Table {

	public MeasureViewTable(Table table) {
		super(table);
	}
}
