package za.co.garvevan.agreement.logic.aggregation;

import java.util.Date;
import java.util.Iterator;
import java.util.List;

import za.co.garvevan.pattern.visitor.Filter;

/**
 * Holds the date range and agreement id used to build the DPE scoper's query.
 */
public class ConsultantFinanceFilter implements Filter {

	Date startDate;
	Date endDate;
	Long agreementId;

	/**
	 * Holds the date range and agreement id used by the scoper's query
	 */
	public ConsultantFinanceFilter(Date startDate, Date endDate, Long agreementId) {
		this.startDate = startDate;
		this.endDate = endDate;
		this.agreementId = agreementId;
	}

	/**
	 * The list is returned as it is, because the query has already applied all the restrictions.
	 */
	@Override
	public List filter(List objects) {
		// no further filtering, the scoper's query already restricts the requests
		return objects;
	}

	public Iterator filteredIterator(Iterator iterator) {
		// no further filtering, the scoper's query already restricts the requests
		return iterator;
	}

	public Date getStartDate() {
		return startDate;
	}

	public Date getEndDate() {
		return endDate;
	}

	public Long getAgreementId() {
		return agreementId;
	}

}
