// Stand-in for the SRS rating system's ElectronicCommStatementEntityManager: reads SRS.ELECTRONICCOMMSTATEMENT
// of the project's H2 database (srs-rating.sql); ServiceLocator hands it out for IElectronicCommStatementEntityManager.
package za.co.garvevan.persistence.rating;

import java.util.Arrays;

import za.co.garvevan.exceptions.data.DataNotFoundException;
import za.co.garvevan.persistence.rating.entity.ElectronicCommStatementEntity;
import za.co.garvevan.rating.vo.Table;

public class ElectronicCommStatementEntityManager implements IElectronicCommStatementEntityManager {

	public ElectronicCommStatementEntity findCommStatementsForAgreement(Long agreementNumber) throws DataNotFoundException {
		Table t = Table.select(null, "SELECT ID FROM SRS.ELECTRONICCOMMSTATEMENT WHERE AGREEMENTNUMBER = ?", Arrays.asList(agreementNumber));
		if (t.getRowCount() == 0) {
			throw new DataNotFoundException("No electronic commission statement for agreement " + agreementNumber);
		}
		return new ElectronicCommStatementEntity();
	}
}
