// Stand-in for the SRS rating system's CaseCountBonusPMSEntityManager: reads SRS.CASECOUNTBONUSPMS of the
// project's H2 database (srs-rating.sql); ServiceLocator hands it out for ICaseCountBonusPMSEntityManager.
package za.co.garvevan.persistence.rating;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import za.co.garvevan.persistence.rating.entity.CaseCountBonusPMSEntity;
import za.co.garvevan.rating.vo.Table;

public class CaseCountBonusPMSEntityManager implements ICaseCountBonusPMSEntityManager {

	public List<CaseCountBonusPMSEntity> findAllCCBPayablePerMonthOfService() {
		Table t = Table.select(null, "SELECT * FROM SRS.CASECOUNTBONUSPMS ORDER BY NUMMONTHOFSERVICE", Collections.emptyList());
		List<CaseCountBonusPMSEntity> list = new ArrayList<CaseCountBonusPMSEntity>();
		for (int i = 0; i < t.getRowCount(); i++) {
			CaseCountBonusPMSEntity e = new CaseCountBonusPMSEntity();
			e.setNumMonthofService(t.getIntegerValue("NUMMONTHOFSERVICE", i));
			e.setExpectedCaseCount(t.getIntegerValue("EXPECTEDCASECOUNT", i));
			e.setBonusPayablePerCase(t.getBigDecimalValue("BONUSPAYABLEPERCASE", i).doubleValue());
			list.add(e);
		}
		return list;
	}
}
