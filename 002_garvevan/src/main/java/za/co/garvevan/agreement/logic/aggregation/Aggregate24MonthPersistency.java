/*
 * Totals the amounts of DPE elements that pass two date checks. The requested date must lie within
 * startDate and endDate, inclusive, and the policy start date must lie within the policy start
 * bound and endDate. Elements with premium frequency 5 are skipped. Net adds every matching
 * amount, gross adds only positive ones, and matching elements are kept in a list. For example,
 * matching amounts of 100, -30 and 0 give a net of 70 and a gross of 100.
 */
package za.co.garvevan.agreement.logic.aggregation;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;

/** 24 Month Persistency Logic **/ 
/** Aggregates amounts within a period, additionally bounded by Policy Start Date **/
public class Aggregate24MonthPersistency extends AggregationVisitor {

	
	BigDecimal grossAmount = BigDecimal.ZERO;
	BigDecimal netAmount = BigDecimal.ZERO;
	
	Date startDate;
	Date endDate;
	Date policyStartDate;
	
	ArrayList<DPEVistableElement> elements;
	
	public Aggregate24MonthPersistency(Date startDate, Date endDate){
		super();
		this.startDate = startDate;
		this.endDate = endDate;
		// The two-argument form uses startDate as the policy start bound as well, so both dates
		// must fall within the same window.
		this.policyStartDate = startDate;
	}
	
	public Aggregate24MonthPersistency(Date startDate, Date endDate, Date policyStartDate){
		super();
		this.startDate = startDate;
		this.endDate = endDate;
		this.policyStartDate = policyStartDate;
	}
	
	private boolean inPeriod(DPEVistableElement dpeElement){
		// A missing requested date excludes the element instead of failing the comparison.
		if(dpeElement.getRequestedDate() == null)
			return false;

		Date requestedDate = dpeElement.getRequestedDate();
		
		
		// Requested Date has to fall within the Start & End Date
		if(requestedDate.compareTo(startDate) >= 0 && requestedDate.compareTo(endDate) <= 0  ){
			// Policy Start Date has to fall within the Policy Start bound & End Date
			Date policyStartDate = dpeElement.getPolicyStartDate();
			if(policyStartDate.compareTo(this.policyStartDate) >= 0 && policyStartDate.compareTo(endDate) <= 0  ){
				return true;
			}
			else{
				return false;
			}		
		}
		else{
			return false;
		}		
	}
	
	private boolean validPremiumFrequency(DPEVistableElement dpeElement){
		// Premium frequency 5 excludes the element; this check runs first in visit, so inPeriod is
		// never evaluated for such elements.
		return dpeElement.getPremiumFrequency().intValue() != 5;
	}
	
	/** {@inheritDoc} */
	public void visit(VisitableElement element) {
		// Elements of any other type are ignored without error.
		if(element instanceof DPEVistableElement){
			DPEVistableElement dpeElement = (DPEVistableElement) element;

			if(validPremiumFrequency(dpeElement) && inPeriod(dpeElement)){
				netAmount = netAmount.add(dpeElement.getAmount());
				getElements().add(dpeElement);
				// BigDecimal.compareTo returns 1 only for amounts above zero, so zero and negative
				// amounts reach netAmount but not grossAmount.
				if(dpeElement.getAmount().compareTo(BigDecimal.ZERO) == 1){
					grossAmount = grossAmount.add(dpeElement.getAmount());
				}
			}
		}
	}
	
	public ArrayList<DPEVistableElement> getElements() {
		// Created on first access, so callers get an empty list rather than null when nothing
		// matched.
		if(elements == null) elements = new ArrayList<DPEVistableElement>();
		return elements;
	}

	public BigDecimal getGrossAmount() {
		return grossAmount;
	}

	public BigDecimal getNetAmount() {
		return netAmount;
	}
	

}
