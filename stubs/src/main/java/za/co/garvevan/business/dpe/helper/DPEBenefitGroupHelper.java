// Stand-in for the SRS DPE benefit group helper: keeps the benefit groups per movement code and product in memory.
package za.co.garvevan.business.dpe.helper;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import za.co.garvevan.persistence.rating.entity.fastlane.DPEBenefitGroupFLO;

/** The rating system's benefit group table is not held here: the map starts empty. */
public class DPEBenefitGroupHelper {

	private static final DPEBenefitGroupHelper INSTANCE = new DPEBenefitGroupHelper();

	private final Map<String, DPEBenefitGroupFLO> groups = new ConcurrentHashMap<String, DPEBenefitGroupFLO>();

	public static DPEBenefitGroupHelper getInstance() {
		return INSTANCE;
	}

	public DPEBenefitGroupFLO getDPEBenefitGroupFLO(String movementCode, long productReference) {
		return groups.get(movementCode + "/" + productReference);
	}

	public boolean isBenefitGroupApplicableForProduct(Integer productReference) {
		for (String key : groups.keySet()) {
			if (key.endsWith("/" + productReference)) {
				return true;
			}
		}
		return false;
	}
}
