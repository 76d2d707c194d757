// Stand-in for the SRS rating system's PoolTransferQualifyingProductsEntityManager: reads
// SRS.POOLTRANSFERQUALIFYINGPRODUCTS of the project's H2 database (srs-rating.sql); ServiceLocator hands it out
// for IPoolTransferQualifyingProductsEntityManager.
package za.co.garvevan.persistence.rating;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import za.co.garvevan.persistence.rating.entity.PoolTransferQualifyingProductsEntity;
import za.co.garvevan.rating.vo.Table;

public class PoolTransferQualifyingProductsEntityManager implements IPoolTransferQualifyingProductsEntityManager {

	public List<PoolTransferQualifyingProductsEntity> getQualifyingProductsByTenure(String tenure) {
		Table t = Table.select(null, "SELECT * FROM SRS.POOLTRANSFERQUALIFYINGPRODUCTS WHERE TENURE = ? ORDER BY ID", Arrays.asList(tenure));
		List<PoolTransferQualifyingProductsEntity> list = new ArrayList<PoolTransferQualifyingProductsEntity>();
		for (int i = 0; i < t.getRowCount(); i++) {
			PoolTransferQualifyingProductsEntity e = new PoolTransferQualifyingProductsEntity();
			e.setProductReference(t.getIntegerValue("PRODUCTREFERENCE", i));
			e.setCommissionKind(t.getIntegerValue("COMMISSIONKIND", i));
			e.setPremiumFrequency(t.getIntegerValue("PREMIUMFREQUENCY", i));
			e.setContributionIncreaseIndicator(t.getIntegerValue("CONTRIBUTIONINCREASEIND", i));
			list.add(e);
		}
		return list;
	}
}
