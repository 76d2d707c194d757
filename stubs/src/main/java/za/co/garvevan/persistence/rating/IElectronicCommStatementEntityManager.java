// Stand-in for the SRS rating system's IElectronicCommStatementEntityManager: agreements with electronic commission statements.
package za.co.garvevan.persistence.rating;

import za.co.garvevan.exceptions.data.DataNotFoundException;
import za.co.garvevan.persistence.rating.entity.ElectronicCommStatementEntity;

public interface IElectronicCommStatementEntityManager {

	ElectronicCommStatementEntity findCommStatementsForAgreement(Long agreementNumber) throws DataNotFoundException;
}
