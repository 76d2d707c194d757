// Stand-in for the SRS rating system's TaxYearTable: the rows of SRS.TAXYEAR that a rating query returned.
package za.co.garvevan.srs.util.rating;

import java.util.Date;

import za.co.garvevan.rating.vo.Table;

public class TaxYearTable extends Table {

	public TaxYearTable(Table table) {
		super(table);
	}

	public Date getStartDate(int row) {
		return getDateValue("STARTDATE", row);
	}

	public Date getEndDate(int row) {
		return getDateValue("ENDDATE", row);
	}

	public Integer getTaxYear(int row) {
		return getIntegerValue("TAXYEAR", row);
	}

	public Integer getType(int row) {
		return getIntegerValue("TYPE", row);
	}
}
