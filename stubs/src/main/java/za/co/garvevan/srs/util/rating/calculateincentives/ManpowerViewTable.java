// Stand-in for the SRS rating system's ManpowerViewTable: the rows of SRS.CIMANPOWERVIEW that a rating query returned.
package za.co.garvevan.srs.util.rating.calculateincentives;

import za.co.garvevan.rating.vo.Table;

public class ManpowerViewTable extends Table {

	public ManpowerViewTable(Table table) {
		super(table);
	}

	public ManpowerViewRow getRowBySequence(int sequence) {
		for (int i = 0; i < getRowCount(); i++) {
			if (Integer.valueOf(sequence).equals(getIntegerValue("SEQUENCE", i))) {
				return new ManpowerViewRow(this, i);
			}
		}
		return null;
	}
}
