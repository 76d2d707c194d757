// Stand-in for the SRS rating system's TargetViewTable: the rows of SRS.CITARGETVIEW that a rating query returned.
package za.co.garvevan.srs.util.rating.calculateincentives;

import za.co.garvevan.rating.vo.Table;

public class TargetViewTable extends Table {

	public TargetViewTable(Table table) {
		super(table);
	}

	public TargetViewRow getRowByMonth(int month) {
		for (int i = 0; i < getRowCount(); i++) {
			if (Integer.valueOf(month).equals(getIntegerValue("CALMONTH", i))) {
				return new TargetViewRow(this, i);
			}
		}
		return null;
	}
}
