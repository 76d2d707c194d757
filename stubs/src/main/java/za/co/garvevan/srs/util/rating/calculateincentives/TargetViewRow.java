// Stand-in for the SRS rating system's TargetViewRow: one row of SRS.CITARGETVIEW.
package za.co.garvevan.srs.util.rating.calculateincentives;

import java.math.BigDecimal;

import za.co.garvevan.rating.vo.Row;
import za.co.garvevan.rating.vo.Table;

public class TargetViewRow extends Row {

	public TargetViewRow(Table table, int index) {
		super(table, index);
	}

	public BigDecimal getTarget() {
		return getBigDecimal("TARGET");
	}
}
