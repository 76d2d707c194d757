/*
 * Adds the allocated amount of each visited DPE element into one running total, read back through
 * getAggregationTotal. The request given to the constructor is stored but never read, and report
 * does nothing.
 */
package za.co.garvevan.agreement.logic.aggregation;

import java.math.BigDecimal;

import org.apache.log4j.Logger;

import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.srs.util.BigDecimalUtil;

public class GenericAllocatedAmountDPEAggregationVisitor extends AggregationVisitor {

	@SuppressWarnings("unused")
	private static final Logger logger = Logger.getLogger(GenericAllocatedAmountDPEAggregationVisitor.class);
	private BigDecimal totalAllocatedAmount = BigDecimal.ZERO;
	@SuppressWarnings("unused")
	private RequestDO request = null;

	/**
	 * 
	 * @param incentiveRequest
	 * 
	 */
	public GenericAllocatedAmountDPEAggregationVisitor(RequestDO incentiveRequest) {
		this.request = incentiveRequest;
	}

	@Override
	public void visit(VisitableElement element) {
		DPEVistableElement dpe = (DPEVistableElement) element;
		// The total starts at zero, so with no visits getAggregationTotal returns zero.
		this.totalAllocatedAmount = BigDecimalUtil.add(this.totalAllocatedAmount, dpe.getAllocatedAmount());

	}

	@Override
	public void report() {
	}

	public BigDecimal getAggregationTotal() {
		return this.totalAllocatedAmount;
	}

}
