// Stand-in for the SRS rating system's IDifferentialFactorEntityManager: PCR differential factors per AQC index.
package za.co.garvevan.persistence.rating;

import za.co.garvevan.exceptions.data.DataNotFoundException;
import za.co.garvevan.persistence.rating.entity.DifferentialFactorEntity;

public interface IDifferentialFactorEntityManager {

	DifferentialFactorEntity findDiffFactorForIndex(Integer aqcIndex) throws DataNotFoundException;
}
