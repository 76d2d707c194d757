package za.co.garvevan.agreement.logic.aggregation;

import java.math.BigDecimal;

import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.spec.util.agreement.PropertyUtil;
import za.co.garvevan.srs.util.BigDecimalUtil;

/**
 * Single running total of allocated amounts across all visited DPEs, starting from zero.
 */
public class AggregateAllocatedAmountVisitor extends AggregationVisitor {

	private BigDecimal allocatedAmountAggregate = BigDecimal.ZERO;


	/**
	 * <p>Constructor for AggregateAllocatedAmountVisitor.</p>
	 */
	public AggregateAllocatedAmountVisitor()
	{
		super();
	}

	/** {@inheritDoc} */
	public void visit (VisitableElement element) {

		// Non-DPE elements fail the cast; nulls are left to BigDecimalUtil.add.
		allocatedAmountAggregate = BigDecimalUtil.add(allocatedAmountAggregate,((DPEVistableElement)element).getAllocatedAmount());
	}

	/**
	 * <p>storeResult.</p>
	 *
	 * @param incentiveRequest a {@link za.co.garvevan.agreement.domain.actual.RequestDO} object.
	 * @param propertyKind a int.
	 */
	public void storeResult (
		RequestDO incentiveRequest,
		int propertyKind)
	{
		PropertyUtil.setBigDecimalPropertyOfKind(
			incentiveRequest,
			propertyKind,
			allocatedAmountAggregate);
	}

	/**
	 * <p>Getter for the field <code>allocatedAmountAggregate</code>.</p>
	 *
	 * @return a {@link java.math.BigDecimal} object.
	 */
	public BigDecimal getAllocatedAmountAggregate () {
		return allocatedAmountAggregate;
	}

}
