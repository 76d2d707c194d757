package za.co.garvevan.agreement.logic.aggregation;

import java.math.BigDecimal;

/**
 * This is a visitor that visits DPE and aggregates the allocated amounts only.
 *
 */
public class ConsultantFinanceDPEAggregator extends AggregationVisitor {

	/**
	 * Starts at zero, so a scope with no DPE elements gives a total of zero.
	 */
	BigDecimal allocatedAmount = BigDecimal.ZERO;

	@Override
	public void visit(VisitableElement element) {
		// Elements of any other type are ignored.
		if (element instanceof DPEVistableElement) {
			DPEVistableElement dpeElement = (DPEVistableElement) element;
			allocatedAmount = allocatedAmount.add(dpeElement.getAllocatedAmount());
		}
	}

	public BigDecimal getTotalAllocationAmount() {
		if (allocatedAmount == null)
			return BigDecimal.ZERO;
		return allocatedAmount;
	}
}
