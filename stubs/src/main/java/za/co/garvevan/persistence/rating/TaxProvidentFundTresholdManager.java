// Stand-in for the SRS rating system's TaxProvidentFundTresholdManager: reads SRS.TAXPROVIDENTFUNDTRESHOLD of the
// project's H2 database (srs-rating.sql); ServiceLocator hands it out for its own class.
package za.co.garvevan.persistence.rating;

import java.util.Arrays;

import za.co.garvevan.dto.rating.TaxProvidentFundTresholdDTO;
import za.co.garvevan.rating.vo.Table;

public class TaxProvidentFundTresholdManager {

	/** The threshold of the tax year, or null. */
	public TaxProvidentFundTresholdDTO getTaxProvidentFundTresholdByTaxYear(int taxYear) {
		Table t = Table.select(null, "SELECT * FROM SRS.TAXPROVIDENTFUNDTRESHOLD WHERE TAXYEAR = ?", Arrays.asList(taxYear));
		if (t.getRowCount() == 0) {
			return null;
		}
		TaxProvidentFundTresholdDTO d = new TaxProvidentFundTresholdDTO();
		d.setTreshold(t.getBigDecimalValue("TRESHOLD", 0));
		d.setRemunetationPercentage(t.getBigDecimalValue("REMUNERATIONPERCENTAGE", 0));
		d.setEnableSmoothing(Boolean.TRUE.equals(t.getBooleanValue("ENABLESMOOTHING", 0)));
		return d;
	}
}
