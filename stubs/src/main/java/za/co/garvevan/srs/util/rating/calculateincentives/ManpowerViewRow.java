// Stand-in for the SRS rating system's ManpowerViewRow: one row of SRS.CIMANPOWERVIEW.
package za.co.garvevan.srs.util.rating.calculateincentives;

import java.math.BigDecimal;

import za.co.garvevan.rating.vo.Row;
import za.co.garvevan.rating.vo.Table;

public class ManpowerViewRow extends Row {

	public ManpowerViewRow(Table table, int index) {
		super(table, index);
	}

	public BigDecimal getMinimumContract() {
		return getBigDecimal("MINIMUMCONTRACT");
	}

	public BigDecimal getMinimumPCR() {
		return getBigDecimal("MINIMUMPCR");
	}

	public BigDecimal getRatePerMille() {
		return getBigDecimal("RATEPERMILLE");
	}

	public Integer getSequence() {
		return getInteger("SEQUENCE");
	}
}
