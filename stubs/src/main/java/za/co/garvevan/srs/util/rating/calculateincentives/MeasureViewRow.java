// Stand-in for the SRS rating system's MeasureViewRow: one row of SRS.CIMEASUREVIEW.
package za.co.garvevan.srs.util.rating.calculateincentives;

import za.co.garvevan.rating.vo.Row;
import za.co.garvevan.rating.vo.Table;

public class MeasureViewRow extends Row {

	public MeasureViewRow(Table table, int index) {
		super(table, index);
	}

	public Integer getContributionIncreaseIndicatorAction() {
		return getInteger("CONTRIBUTIONINCREASEINDICATORACTION");
	}

	public Integer getMeasureType() {
		return getInteger("MEASURETYPE");
	}
}
