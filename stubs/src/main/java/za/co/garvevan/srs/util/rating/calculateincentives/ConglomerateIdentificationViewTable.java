// Stand-in for the SRS rating system's ConglomerateIdentificationViewTable: the rows of SRS.CICONGLOMERATEIDENTIFICATIONVIEW that a rating query returned.
package za.co.garvevan.srs.util.rating.calculateincentives;

import za.co.garvevan.rating.vo.Table;

public class ConglomerateIdentificationViewTable extends Table {

	public ConglomerateIdentificationViewTable(Table table) {
		super(table);
	}
}
