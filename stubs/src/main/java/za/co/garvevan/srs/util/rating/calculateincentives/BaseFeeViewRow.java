// Stand-in for the SRS rating system's BaseFeeViewRow: one row of SRS.CIBASEFEEVIEW.
package za.co.garvevan.srs.util.rating.calculateincentives;

import java.math.BigDecimal;

import za.co.garvevan.rating.vo.Row;
import za.co.garvevan.rating.vo.Table;

public class BaseFeeViewRow extends Row {

	public BaseFeeViewRow(Table table, int index) {
		super(table, index);
	}

	public BigDecimal getCommissionRate() {
		return getBigDecimal("COMMISSIONRATE");
	}

	public Integer getDistributionKind() {
		return getInteger("DISTRIBUTIONKIND");
	}

	public BigDecimal getMaxLegalRate() {
		return getBigDecimal("MAXLEGALRATE");
	}

	public BigDecimal getPcrRatePerMille() {
		return getBigDecimal("PCRRATEPERMILLE");
	}
}
