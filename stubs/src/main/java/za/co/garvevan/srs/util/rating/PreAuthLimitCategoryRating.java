// Stand-in for the SRS rating system's PreAuthLimitCategoryRating: the pre-authorisation limit per category (SRS.PREAUTHLIMITCATEGORY).
package za.co.garvevan.srs.util.rating;

import za.co.garvevan.rating.vo.Table;

public class PreAuthLimitCategoryRating extends Rating {

	public PreAuthLimitCategoryRating(CachingRatingBPOFactory factory) {
	}

	protected String getTableName() {
		return "SRS.PREAUTHLIMITCATEGORY";
	}

	protected String getKeyCondition() {
		return "ID = ?";
	}

	protected Table wrap(Table table) {
		return new PreAuthLimitCategoryTable(table);
	}
}
