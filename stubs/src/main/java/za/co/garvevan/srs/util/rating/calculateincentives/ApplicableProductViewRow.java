// Stand-in for the SRS rating system's ApplicableProductViewRow: one row of SRS.CIAPPLICABLEPRODUCTVIEW.
package za.co.garvevan.srs.util.rating.calculateincentives;

import za.co.garvevan.rating.vo.Row;
import za.co.garvevan.rating.vo.Table;

public class ApplicableProductViewRow extends Row {

	public ApplicableProductViewRow(Table table, int index) {
		super(table, index);
	}

	public Boolean getIndicator() {
		return getBoolean("INDICATOR");
	}

	public Boolean getLifeIndicator() {
		return getBoolean("LIFEINDICATOR");
	}

	public Integer getMeasureType() {
		return getInteger("MEASURETYPE");
	}

	public Integer getProductReference() {
		return getInteger("PRODUCTREFERENCE");
	}

	public Long getVersionID() {
		return getLong("VERSIONID");
	}
}
