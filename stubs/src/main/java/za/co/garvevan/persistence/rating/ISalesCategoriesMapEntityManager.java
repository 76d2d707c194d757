// Stand-in for the SRS rating system's ISalesCategoriesMapEntityManager: sales categories and their servicing panels.
package za.co.garvevan.persistence.rating;

import java.util.List;

import za.co.garvevan.persistence.rating.entity.SalesCategoriesMapEntity;

public interface ISalesCategoriesMapEntityManager {

	List<SalesCategoriesMapEntity> getSalesCategoryForServicingPanel();
}
