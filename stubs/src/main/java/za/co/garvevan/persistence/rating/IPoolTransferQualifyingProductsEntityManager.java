// Stand-in for the SRS rating system's IPoolTransferQualifyingProductsEntityManager: products qualifying for agency pool transfers.
package za.co.garvevan.persistence.rating;

import java.util.List;

import za.co.garvevan.persistence.rating.entity.PoolTransferQualifyingProductsEntity;

public interface IPoolTransferQualifyingProductsEntityManager {

	List<PoolTransferQualifyingProductsEntity> getQualifyingProductsByTenure(String tenure);
}
