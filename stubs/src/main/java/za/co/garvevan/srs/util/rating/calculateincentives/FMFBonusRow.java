// Stand-in for the SRS rating system's FMFBonusRow: one row of SRS.CIFMFBONUSVIEW.
package za.co.garvevan.srs.util.rating.calculateincentives;

import java.math.BigDecimal;
import java.util.Date;

import za.co.garvevan.rating.vo.Row;
import za.co.garvevan.rating.vo.Table;

public class FMFBonusRow extends Row {

	public FMFBonusRow(Table table, int index) {
		super(table, index);
	}

	public Date getBonusPeriodStartDate() {
		return getDate("BONUSPERIODSTARTDATE");
	}

	public Date getBonusPeriodEndDate() {
		return getDate("BONUSPERIODENDDATE");
	}

	public Integer getMonthIncrement() {
		return getInteger("MONTHINCREMENT");
	}

	public BigDecimal getRate() {
		return getBigDecimal("RATE");
	}
}
