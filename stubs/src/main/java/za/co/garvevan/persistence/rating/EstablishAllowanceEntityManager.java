// Stand-in for the SRS rating system's EstablishAllowanceEntityManager: reads SRS.ESTABLISHALLOWANCEPAYMENT and
// SRS.ESTABLISHALLOWANCERECOVERY of the project's H2 database (srs-rating.sql); ServiceLocator hands it out for
// IEstablishAllowanceEntityManager.
package za.co.garvevan.persistence.rating;

import java.util.Arrays;

import za.co.garvevan.persistence.rating.entity.EstablishAllowancePaymentEntity;
import za.co.garvevan.persistence.rating.entity.EstablishAllowanceRecoveryEntity;
import za.co.garvevan.rating.vo.Table;

public class EstablishAllowanceEntityManager implements IEstablishAllowanceEntityManager {

	/** The payment row of the month of service, or null. */
	public EstablishAllowancePaymentEntity findEstablishPayForMonthOfService(int monthOfService) {
		Table t = Table.select(null, "SELECT EARNEDPERCENT FROM SRS.ESTABLISHALLOWANCEPAYMENT WHERE MONTHOFSERVICE = ?", Arrays.asList(monthOfService));
		if (t.getRowCount() == 0) {
			return null;
		}
		EstablishAllowancePaymentEntity e = new EstablishAllowancePaymentEntity();
		e.setEarnedPercent(t.getBigDecimalValue("EARNEDPERCENT", 0).doubleValue());
		return e;
	}

	/** The recovery row of the month of service, or null. */
	public EstablishAllowanceRecoveryEntity findEstablishRecoveryMonthOfService(int monthOfService) {
		Table t = Table.select(null, "SELECT DIVFACTOR FROM SRS.ESTABLISHALLOWANCERECOVERY WHERE MONTHOFSERVICE = ?", Arrays.asList(monthOfService));
		if (t.getRowCount() == 0) {
			return null;
		}
		EstablishAllowanceRecoveryEntity e = new EstablishAllowanceRecoveryEntity();
		e.setDivFactor(t.getIntegerValue("DIVFACTOR", 0).intValue());
		return e;
	}
}
