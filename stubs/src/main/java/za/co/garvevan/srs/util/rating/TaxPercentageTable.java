// Stand-in for the SRS rating system's TaxPercentageTable: the rows of SRS.TAXPERCENTAGE that a rating query returned.
package za.co.garvevan.srs.util.rating;

import java.math.BigDecimal;

import za.co.garvevan.rating.vo.Table;

public class TaxPercentageTable extends Table {

	public TaxPercentageTable(Table table) {
		super(table);
	}

	public BigDecimal getBaseTaxAmount(int row) {
		return getBigDecimalValue("BASETAXAMOUNT", row);
	}

	public BigDecimal getIncomeLow(int row) {
		return getBigDecimalValue("INCOMELOW", row);
	}

	public BigDecimal getTaxPercentage(int row) {
		return getBigDecimalValue("TAXPERCENTAGE", row);
	}
}
