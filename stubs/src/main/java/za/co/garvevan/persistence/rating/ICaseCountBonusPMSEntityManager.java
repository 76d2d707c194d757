// Stand-in for the SRS rating system's ICaseCountBonusPMSEntityManager: case count bonus per month of service.
package za.co.garvevan.persistence.rating;

import java.util.List;

import za.co.garvevan.persistence.rating.entity.CaseCountBonusPMSEntity;

public interface ICaseCountBonusPMSEntityManager {

	List<CaseCountBonusPMSEntity> findAllCCBPayablePerMonthOfService();
}
