package za.co.garvevan.agreement.logic.aggregation;

import java.util.Date;
import java.util.Iterator;
import java.util.List;

import za.co.garvevan.agreement.domain.actual.OnlyActualDO;
import za.co.garvevan.pattern.visitor.Filter;

/**
 * A filter for Excelsior 2000 FMF rules 
 * 
 */
public class Excelsior2000FMFFilter implements Filter{

	/** start date for the criteria within the filter **/
	private Date startDate;

	/** end date for the criteria within the filter **/
	private Date endDate;

	/** context for the criteria within the filter **/
	private List componentContexts;

	/** The applicalbe Product list */
	private List applicableProductList;

	/** Converting the Applicable Product list to a string */
	private String applicableProductListString;

	/** List to contain "Not IN" values for the premium frequency **/
	private List excludedPremiumFrequency;

	/** comma separated string of the excludedPremiumFrequency **/
	private String excludedPremiumFrequencyString;

	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}

	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}

	public void setContext(List componentContexts) {
		this.componentContexts = componentContexts;
	}

	/**
	 * Returns the same iterator; the filter does not remove anything.
	 */
	public Iterator filteredIterator(Iterator iterator) {
		return iterator ;
	}

	@Override
	public List filter(List objects) {
		return objects;
	}

	/**
	 * @return Returns the componentContextList.
	 */
	public List getComponentContexts() {
		return componentContexts;
	}

	public Date getEndDate() {
		return endDate;
	}

	public Date getStartDate() {
		return startDate;
	}

	/**
	 * @param componentContextList
	 *            The componentContextList to set.
	 */
	public void setComponentContexts(List componentContextList) {
		this.componentContexts = componentContextList;
	}

	/**
	 * @return Returns the applicableProductList.
	 */
	public List getApplicableProductList() {
		return applicableProductList;
	}

	/**
	 * @param applicableProductList
	 *            The applicableProductList to set.
	 */
	public void setApplicableProductList(List applicableProductList) {
		// Builds the comma separated string at set time, so changing the list afterwards does not
		// change the SQL; an empty list throws on the first next call.
		this.applicableProductList = applicableProductList;
		if (applicableProductList != null) {
			StringBuffer sb = new StringBuffer();
			Iterator it = applicableProductList.iterator();
			sb.append(it.next().toString());
			while (it.hasNext()) {
				sb.append(",").append(it.next().toString());
			}
			this.applicableProductListString = sb.toString();
		}
	}

	/**
	 * @return Returns the List of excludedPremiumFrequency.
	 */
	public List getExcludedPremiumFrequency() {
		return excludedPremiumFrequency;
	}

	/**
	 * @param premiumFrequency
	 *            The premiumFrequency to set.
	 */
	public void setExcludedPremiumFrequency(List premiumFrequency) {
		// Same rule as the product list: the string is built once here and an empty list fails.
		this.excludedPremiumFrequency = premiumFrequency;
		if (premiumFrequency != null) {
			StringBuffer sb = new StringBuffer();
			Iterator it = premiumFrequency.iterator();
			sb.append(it.next().toString());
			while (it.hasNext()) {
				sb.append(",").append(it.next().toString());
			}
			this.excludedPremiumFrequencyString = sb.toString();
		}
	}

	/**
	 * Joins the object oids of the context components with commas, e.g. "101,102"; an empty or
	 * unset context fails.
	 */
	public String getComponentContextIdListString() {
		StringBuffer sb = new StringBuffer();
		Iterator it = componentContexts.iterator();
		OnlyActualDO component = (OnlyActualDO) it.next();
		sb.append(component.getAgreementObjectReference().getObjectOid());
		while (it.hasNext()) {
			component = (OnlyActualDO) it.next();
			sb.append(",").append(
				component.getAgreementObjectReference().getObjectOid());
		}
		return sb.toString();
	}

	/**
	 * This returns the prepared Applicable Product list
	 */
	public String getApplicableProductListString() {
		return applicableProductListString;
	}

	/**
	 * This returns the prepared Excluded premium frequency list
	 *
	 */
	public String getExcludedPremiumFrequencyListString() {
		return this.excludedPremiumFrequencyString;
	}
}
