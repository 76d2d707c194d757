// Stand-in for the SRS rating system's IntermediaryIncentiveRating: the incentive rows that link one
// intermediary agreement to its own rating versions (SRS.CIINTERMEDIARYINCENTIVE).
package za.co.garvevan.srs.util.rating.calculateincentives;

import za.co.garvevan.rating.vo.Table;
import za.co.garvevan.srs.util.rating.CachingRatingBPOFactory;
import za.co.garvevan.srs.util.rating.Rating;

public class IntermediaryIncentiveRating extends Rating {

	public IntermediaryIncentiveRating(CachingRatingBPOFactory factory) {
	}

	protected String getTableName() {
		return "SRS.CIINTERMEDIARYINCENTIVE";
	}

	/** Keys: date, object id, product kind (twice, -1 for any), property type (twice, null for any). */
	protected String getKeyCondition() {
		return "CAST(? AS TIMESTAMP) BETWEEN STARTDATE AND ENDDATE AND OBJECTID = ?"
				+ " AND (CAST(? AS INTEGER) = -1 OR INCENTIVEPRODUCTKIND = ?)"
				+ " AND (CAST(? AS INTEGER) IS NULL OR PROPERTYTYPE = ?)";
	}

	protected Table wrap(Table table) {
		return new IntermediaryIncentiveTable(table);
	}
}
