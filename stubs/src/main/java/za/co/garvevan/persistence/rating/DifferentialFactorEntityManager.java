// Stand-in for the SRS rating system's DifferentialFactorEntityManager: reads SRS.DIFFERENTIALFACTOR of the
// project's H2 database (srs-rating.sql); ServiceLocator hands it out for IDifferentialFactorEntityManager.
package za.co.garvevan.persistence.rating;

import java.util.Arrays;

import za.co.garvevan.exceptions.data.DataNotFoundException;
import za.co.garvevan.persistence.rating.entity.DifferentialFactorEntity;
import za.co.garvevan.rating.vo.Table;

public class DifferentialFactorEntityManager implements IDifferentialFactorEntityManager {

	public DifferentialFactorEntity findDiffFactorForIndex(Integer aqcIndex) throws DataNotFoundException {
		Table t = Table.select(null, "SELECT PCRENHANCEMENTPERCENT FROM SRS.DIFFERENTIALFACTOR WHERE AQCINDEX = ?", Arrays.asList(aqcIndex));
		if (t.getRowCount() == 0) {
			throw new DataNotFoundException("No differential factor for AQC index " + aqcIndex);
		}
		DifferentialFactorEntity e = new DifferentialFactorEntity();
		e.setPcrEnhancementPercent(t.getBigDecimalValue("PCRENHANCEMENTPERCENT", 0));
		return e;
	}
}
