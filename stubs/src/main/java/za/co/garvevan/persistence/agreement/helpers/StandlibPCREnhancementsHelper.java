// Stand-in for the commission persistence system's StandlibPCREnhancementsHelper: finds the asset manager
// agreement number of an SRS agreement in SRS.ENHANCEMENTAGREEMENT of the project's H2 database (srs-rating.sql).
package za.co.garvevan.persistence.agreement.helpers;

import java.util.Arrays;

import za.co.garvevan.exceptions.data.DataNotFoundException;
import za.co.garvevan.rating.vo.Table;

public class StandlibPCREnhancementsHelper {

	private static final StandlibPCREnhancementsHelper INSTANCE = new StandlibPCREnhancementsHelper();

	public static StandlibPCREnhancementsHelper getInstance() {
		return INSTANCE;
	}

	/** The asset manager agreement number of the SRS agreement; DataNotFoundException when it has none. */
	public Long getAgreementNoByID(Long srsAgreementNumber) throws DataNotFoundException {
		Table t = Table.select(null, "SELECT AGREEMENTNUMBER FROM SRS.ENHANCEMENTAGREEMENT WHERE SRSAGREEMENTNUMBER = ?", Arrays.asList(srsAgreementNumber));
		if (t.getRowCount() == 0) {
			throw new DataNotFoundException("No enhancement agreement for agreement " + srsAgreementNumber);
		}
		return t.getLongValue("AGREEMENTNUMBER", 0);
	}
}
