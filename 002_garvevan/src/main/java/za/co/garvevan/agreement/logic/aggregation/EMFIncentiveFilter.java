package za.co.garvevan.agreement.logic.aggregation;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Represents a filter for the Entrepreneur Management Fee Incentive.
 * 
 * The filter is where the money provision elements that make up the aggregates, is filtered from the rest of the money provision
 * elements iterated over.
 */
public class EMFIncentiveFilter extends GenericFilter {

	/**
	 * SimpleDateFormat is not thread-safe, so this shared static instance must not be used
	 * concurrently.
	 */
	private static final SimpleDateFormat sqlDateFormat = new SimpleDateFormat("yyyy-MM-dd");
	
	/**
	 * Constructor, passing the start date of the incentive.
	 *
	 * @param incentiveStartDate
	 */
	public EMFIncentiveFilter(Date incentiveStartDate) {
	}

}
