/*
 * Acts as a visitor over account entries. For each entry it keeps a running signed total, treating
 * debits as negative and all other entries as positive. Each signed amount and its posted date are
 * appended to two lists in the same position, so index i in one list matches index i in the other.
 */
package za.co.garvevan.agreement.logic.aggregation;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

import za.co.garvevan.account.domain.enumeration.DebitCreditEnumeration;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.pattern.visitor.Visitable;
import za.co.garvevan.pattern.visitor.Visitor;

/**
 * Visitor that aggregates the signed amounts of account entries and keeps
 * each amount together with its posted date.
 * 
 */
public class ProvidentFundAccountEntryAggregationVisitor implements Visitor {
	
	private static final Logger logger = Logger.getLogger(ProvidentFundAccountEntryAggregationVisitor.class);
	
	private RequestDO request;	
	private BigDecimal totalAmount;
	/**
	 * This list and the dates list below grow together, one element per visited entry.
	 */
	private List<BigDecimal> employeeDeductionsPerMonth;
	private List<Timestamp> employeeDeductionDatesPerMonth;
	
	public ProvidentFundAccountEntryAggregationVisitor(RequestDO incentiveRequest){
		totalAmount = BigDecimal.ZERO;	
		this.employeeDeductionsPerMonth = new ArrayList<BigDecimal>();
		this.employeeDeductionDatesPerMonth = new ArrayList<Timestamp>();
		request = incentiveRequest;
		}
	

	
	@Override
	public void visit(Visitable element) {
		// Any element that is not an AccountEntryVisitableElement causes a ClassCastException.
		AccountEntryVisitableElement accountentry = (AccountEntryVisitableElement) element;			
	    	// Debit entries count as negative amounts
	    	BigDecimal sign = new BigDecimal(1);
		    // Example: a debit of 150 adds -150 to the total, and a credit of 150 adds +150.
		    if(accountentry.getDebitCreditIndicator().shortValue()==DebitCreditEnumeration._DEBIT) {
			   sign= new BigDecimal(-1);	
		    }
		    totalAmount = totalAmount.add(new BigDecimal(accountentry.getAmount().doubleValue()).multiply(sign));	    
		    // The same signed value goes into the list as into the total, so the list always sums
		    // to totalAmount.
		    employeeDeductionsPerMonth.add(new BigDecimal(accountentry.getAmount().doubleValue()).multiply(sign));
		    employeeDeductionDatesPerMonth.add(accountentry.getPostedDate());	    
	}
	
	public BigDecimal getTotalAmount(){
		return totalAmount;
	}
	
	/**
	 * Returns the visitor's own list, not a copy, so changes made by callers affect later reads.
	 */
	public List<BigDecimal> getEmpDeductionsPerMonth(){
		return employeeDeductionsPerMonth;
	}
	public List<Timestamp> getEmpDeductionDatesPerMonth(){
		return employeeDeductionDatesPerMonth;
	}
	
}
