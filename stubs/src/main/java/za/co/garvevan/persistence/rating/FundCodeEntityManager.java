// Stand-in for the SRS rating system's FundCodeEntityManager: reads SRS.FUNDCODES of the project's H2 database
// (srs-rating.sql); ServiceLocator hands it out for its own class.
package za.co.garvevan.persistence.rating;

import java.util.Arrays;

import za.co.garvevan.persistence.rating.entity.FundCodes;
import za.co.garvevan.rating.vo.Table;

public class FundCodeEntityManager {

	/** The fund code row of the policy info fund code, or null. */
	public FundCodes getFundCodeById(long code) {
		Table t = Table.select(null, "SELECT FUNDCODE, CATEGORY FROM SRS.FUNDCODES WHERE ID = ?", Arrays.asList(code));
		if (t.getRowCount() == 0) {
			return null;
		}
		FundCodes f = new FundCodes();
		f.setFundCode(t.getStringValue("FUNDCODE", 0));
		f.setCategory(t.getIntegerValue("CATEGORY", 0));
		return f;
	}
}
