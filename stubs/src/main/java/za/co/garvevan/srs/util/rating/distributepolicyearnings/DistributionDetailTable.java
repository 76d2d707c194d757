// Stand-in for the SRS rating system's DistributionDetailTable: the rows of SRS.DISTRIBUTIONDETAIL that a rating query returned.
package za.co.garvevan.srs.util.rating.distributepolicyearnings;

import za.co.garvevan.rating.vo.Table;

public class DistributionDetailTable extends Table {

	public DistributionDetailTable(Table table) {
		super(table);
	}
}
