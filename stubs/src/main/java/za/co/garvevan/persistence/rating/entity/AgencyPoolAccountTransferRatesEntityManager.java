// Stand-in for the SRS rating system's AgencyPoolAccountTransferRatesEntityManager: reads
// SRS.AGENCYPOOLACCOUNTTRANSFERRATES of the project's H2 database (srs-rating.sql); ServiceLocator hands it out
// for its own class.
package za.co.garvevan.persistence.rating.entity;

import java.util.Arrays;

import za.co.garvevan.rating.vo.Table;

public class AgencyPoolAccountTransferRatesEntityManager {

	/** The into-pool and pool draw rates of the tenure and AQC group, or null. */
	public AgencyPoolAccountTransferRatesEntity getRateByTenureAQCGroupID(String tenure, int aqcGroupId) {
		Table t = Table.select(null, "SELECT INTOPOOLRATE, POOLDRAWRATE FROM SRS.AGENCYPOOLACCOUNTTRANSFERRATES WHERE TENURE = ? AND AQCGROUP_ID = ?",
				Arrays.asList(tenure, aqcGroupId));
		if (t.getRowCount() == 0) {
			return null;
		}
		AgencyPoolAccountTransferRatesEntity e = new AgencyPoolAccountTransferRatesEntity();
		e.setIntoPoolRate(t.getBigDecimalValue("INTOPOOLRATE", 0));
		e.setPoolDrawRate(t.getBigDecimalValue("POOLDRAWRATE", 0));
		return e;
	}
}
