// Stand-in for the SRS rating system's EarlyDebitsThresholdTable: the rows of SRS.EARLYDEBITSTHRESHOLD that a rating query returned.
package za.co.garvevan.srs.util.rating;

import java.math.BigDecimal;

import za.co.garvevan.rating.vo.Table;

public class EarlyDebitsThresholdTable extends Table {

	public EarlyDebitsThresholdTable(Table table) {
		super(table);
	}

	public Integer getAgreementKind(int row) {
		return getIntegerValue("AGREEMENTKIND", row);
	}

	public Integer getExclusiveMaxMonths(int row) {
		return getIntegerValue("EXCLUSIVEMAXMONTHS", row);
	}

	public Integer getInclusiveMinMonths(int row) {
		return getIntegerValue("INCLUSIVEMINMONTHS", row);
	}

	public BigDecimal getPercentage(int row) {
		return getBigDecimalValue("PERCENTAGE", row);
	}
}
