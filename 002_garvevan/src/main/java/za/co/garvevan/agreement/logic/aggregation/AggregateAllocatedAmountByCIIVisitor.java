/*
 * Keeps a separate running total of allocated amount for each contribution increase indicator
 * value. It writes the total for a chosen indicator onto an incentive request property. visit adds
 * each DPE's allocated amount under its indicator, so storeResult stores a final total only if it
 * is called after all visits.
 */
package za.co.garvevan.agreement.logic.aggregation;

import java.math.BigDecimal;
import java.util.HashMap;

import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.spec.util.agreement.PropertyUtil;

public class AggregateAllocatedAmountByCIIVisitor extends AggregationVisitor {


	HashMap aggregates = new HashMap(3);

	/**
	 * <p>Constructor for AggregateAllocatedAmountByCIIVisitor.</p>
	 */
	public AggregateAllocatedAmountByCIIVisitor()
	{
		super();
	}



	/**
	 *
	 * @param contributionIncreaseIndicator a int.
	 * @return a {@link java.math.BigDecimal} object.
	 */
	public BigDecimal getAllocatedAmountAggregate (int contributionIncreaseIndicator)
	{
		// Returns null for an indicator that was never visited, and storeResult passes that null
		// on to PropertyUtil unchanged.
		return (BigDecimal) aggregates.get(new Integer(contributionIncreaseIndicator));
	}
	
	/**
	 * <p>storeResult.</p>
	 *
	 * @param incentiveRequest a {@link za.co.garvevan.agreement.domain.actual.RequestDO} object.
	 * @param contributionIncreaseIndicator a int.
	 * @param propertyKind a int.
	 */
	public void storeResult (
		RequestDO incentiveRequest,
		int contributionIncreaseIndicator,
		int propertyKind)
	{

		PropertyUtil.setBigDecimalPropertyOfKind(
			incentiveRequest,
			propertyKind,
			getAllocatedAmountAggregate(contributionIncreaseIndicator));
	}

	public void visit (VisitableElement element)
	{
		DPEVistableElement dpe = (DPEVistableElement) element;

		int cii = dpe.getContributionIncreaseIndicator();
		
		BigDecimal runningTotal = getAllocatedAmountAggregate(cii);
		
		// The first amount for an indicator starts from zero; for example, amounts 10 and then 5
		// for indicator 1 leave 15 under key 1.
		if(runningTotal == null)
			runningTotal = BigDecimal.ZERO;
			
		aggregates.put(new Integer(cii), runningTotal.add(dpe.getAllocatedAmount()));
	}
}
