// Stand-in for the SRS rating system's SalesCategoriesMapEntityManager: reads SRS.SALESCATEGORIESMAP of the
// project's H2 database (srs-rating.sql); ServiceLocator hands it out for ISalesCategoriesMapEntityManager.
package za.co.garvevan.persistence.rating;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import za.co.garvevan.persistence.rating.entity.SalesCategoriesMapEntity;
import za.co.garvevan.rating.vo.Table;

public class SalesCategoriesMapEntityManager implements ISalesCategoriesMapEntityManager {

	/** The sales categories that have a servicing panel value. */
	public List<SalesCategoriesMapEntity> getSalesCategoryForServicingPanel() {
		Table t = Table.select(null, "SELECT SALESCATEGORY, SERVICINGPANEL FROM SRS.SALESCATEGORIESMAP WHERE SERVICINGPANEL IS NOT NULL ORDER BY ID",
				Collections.emptyList());
		List<SalesCategoriesMapEntity> list = new ArrayList<SalesCategoriesMapEntity>();
		for (int i = 0; i < t.getRowCount(); i++) {
			SalesCategoriesMapEntity e = new SalesCategoriesMapEntity();
			e.setSalesCategory(t.getStringValue("SALESCATEGORY", i));
			e.setServicingpanel(t.getIntegerValue("SERVICINGPANEL", i).intValue());
			list.add(e);
		}
		return list;
	}
}
