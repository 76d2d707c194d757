// Stand-in for the SRS DPE benefit group helper: reads the benefit groups per movement code and product reference
// from the rating table SRS.DPEBENEFITGROUP (srs-rating.sql).
package za.co.garvevan.business.dpe.helper;

import java.util.Arrays;

import za.co.garvevan.persistence.rating.entity.fastlane.DPEBenefitGroupFLO;
import za.co.garvevan.rating.vo.Table;

public class DPEBenefitGroupHelper {

	private static final DPEBenefitGroupHelper INSTANCE = new DPEBenefitGroupHelper();

	public static DPEBenefitGroupHelper getInstance() {
		return INSTANCE;
	}

	public DPEBenefitGroupFLO getDPEBenefitGroupFLO(String movementCode, long productReference) {
		Table t = Table.select(null, "SELECT ID, BENEFITGROUPING FROM SRS.DPEBENEFITGROUP WHERE MOVEMENTCODE = ? AND PRODUCTREFERENCE = ? ORDER BY ID",
				Arrays.asList(movementCode, productReference));
		if (t.getRowCount() == 0) {
			return null;
		}
		DPEBenefitGroupFLO flo = new DPEBenefitGroupFLO();
		flo.setId(t.getLongValue("ID", 0).longValue());
		flo.setBenefitGrouping(t.getIntegerValue("BENEFITGROUPING", 0).intValue());
		return flo;
	}

	public boolean isBenefitGroupApplicableForProduct(Integer productReference) {
		return Table.select(null, "SELECT ID FROM SRS.DPEBENEFITGROUP WHERE PRODUCTREFERENCE = ?", Arrays.asList(productReference)).getRowCount() > 0;
	}
}
