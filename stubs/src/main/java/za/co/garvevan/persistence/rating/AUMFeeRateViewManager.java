// Stand-in for the SRS rating system's AUMFeeRateViewManager: reads SRS.AUMFEERATEVIEW of the project's H2
// database (srs-rating.sql); ServiceLocator hands it out for its own class.
package za.co.garvevan.persistence.rating;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import za.co.garvevan.persistence.rating.entity.AUMFeeRateView;
import za.co.garvevan.rating.vo.Table;

public class AUMFeeRateViewManager {

	/** The rates of the sales category view (CIAumManagerFeeRateView id), latest version first. */
	public List<AUMFeeRateView> getAumRateViewBySalesCategory(int salesCategoryViewId) {
		Table t = Table.select(null, "SELECT * FROM SRS.AUMFEERATEVIEW WHERE SALESCATEGORY_ID = ? ORDER BY VERSIONID DESC", Arrays.asList(salesCategoryViewId));
		List<AUMFeeRateView> list = new ArrayList<AUMFeeRateView>();
		for (int i = 0; i < t.getRowCount(); i++) {
			AUMFeeRateView v = new AUMFeeRateView();
			v.setSalesCategoryId(t.getLongValue("SALESCATEGORY_ID", i));
			v.setRate(t.getBigDecimalValue("RATE", i).doubleValue());
			v.setVersionId(t.getLongValue("VERSIONID", i).longValue());
			list.add(v);
		}
		return list;
	}
}
