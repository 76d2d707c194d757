// Stand-in for the SRS rating system's FMFBonusTable: the rows of SRS.CIFMFBONUSVIEW that a rating query returned.
package za.co.garvevan.srs.util.rating.calculateincentives;

import za.co.garvevan.rating.vo.Table;

public class FMFBonusTable extends Table {

	public FMFBonusTable(Table table) {
		super(table);
	}

	public FMFBonusRow getRow(int row) {
		return new FMFBonusRow(this, row);
	}

	public Integer getQualifyingDistributionKind(int row) {
		return getIntegerValue("QUALIFYINGDISTRIBUTIONKIND", row);
	}
}
