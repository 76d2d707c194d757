// Stand-in for the SRS rating system's TaxRebateThresholdTable: the rows of SRS.TAXREBATETHRESHOLD that a rating query returned.
package za.co.garvevan.srs.util.rating;

import java.math.BigDecimal;

import za.co.garvevan.rating.vo.Table;

public class TaxRebateThresholdTable extends Table {

	public TaxRebateThresholdTable(Table table) {
		super(table);
	}

	public BigDecimal getRebate(int row) {
		return getBigDecimalValue("REBATE", row);
	}

	public Integer getStartAge(int row) {
		return getIntegerValue("STARTAGE", row);
	}

	public Integer getTaxYear(int row) {
		return getIntegerValue("TAXYEAR", row);
	}

	public BigDecimal getThreshold(int row) {
		return getBigDecimalValue("THRESHOLD", row);
	}
}
