// Stand-in for the SRS rating system's RateViewRow: one row of SRS.CIRATEVIEW.
package za.co.garvevan.srs.util.rating.calculateincentives;

import java.math.BigDecimal;

import za.co.garvevan.rating.vo.Row;
import za.co.garvevan.rating.vo.Table;

public class RateViewRow extends Row {

	public RateViewRow(Table table, int index) {
		super(table, index);
	}

	public Boolean getAnnual() {
		return getBoolean("ANNUAL");
	}

	public BigDecimal getFixedAmount() {
		return getBigDecimal("FIXEDAMOUNT");
	}

	public BigDecimal getIncrease() {
		return getBigDecimal("INCREASE");
	}

	public BigDecimal getLower() {
		return getBigDecimal("LOWER");
	}

	public BigDecimal getUpper() {
		return getBigDecimal("UPPER");
	}

	public BigDecimal getMultiplicator() {
		return getBigDecimal("MULTIPLICATOR");
	}

	public BigDecimal getPercentage() {
		return getBigDecimal("PERCENTAGE");
	}

	public BigDecimal getRatePerMille() {
		return getBigDecimal("RATEPERMILLE");
	}

	public Integer getSequence() {
		return getInteger("SEQUENCE");
	}
}
