// Stand-in for the SRS rating system's PercentageViewRating: reads and writes SRS.CIPERCENTAGEVIEW.
package za.co.garvevan.srs.util.rating.calculateincentives;

import za.co.garvevan.rating.vo.Table;
import za.co.garvevan.srs.util.rating.CachingRatingBPOFactory;
import za.co.garvevan.srs.util.rating.Rating;

public class PercentageViewRating extends Rating {

	public PercentageViewRating(CachingRatingBPOFactory factory) {
	}

	protected String getTableName() {
		return "SRS.CIPERCENTAGEVIEW";
	}

	protected String getKeyCondition() {
		return "VERSIONID = ?";
	}

	protected Table wrap(Table table) {
		return new PercentageViewTable(table);
	}
}
