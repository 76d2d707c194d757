/*
 * Sums the amounts of earning-and-deduction elements as they are visited one at a time. Each
 * element whose type is not excluded goes into either a monthly or an annual running total, chosen
 * by its tax annualisation frequency. Each element whose type is listed for aggregation is also
 * summed into a per-type map. Totals build up across calls on one instance, and getResult wraps
 * them as ZAR amounts. With the no-argument constructor both type sets stay null, so every element
 * reaches the totals and none reaches the map.
 */
package za.co.garvevan.agreement.logic.aggregation;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import za.co.garvevan.common.domain.CurrencyAmount;
import za.co.garvevan.common.enums.CurrencyEnum;
import za.co.garvevan.ftx.domain.vo.AggregatePaymentVO;

public class FringeBenefitVisitor extends AggregationVisitor {

	private BigDecimal monthlyAggregate = BigDecimal.ZERO;
	private BigDecimal annualAggregate = BigDecimal.ZERO;
	private Map<Long, BigDecimal> aggregateMap = new HashMap<Long, BigDecimal>();
	private Collection<Long> typesToAggregate;
	private Collection<Long> typesToExclude;

	
	public FringeBenefitVisitor(Collection<Long> typesToAggregate, Collection<Long> typesToExclude) {
		this.typesToAggregate = typesToAggregate;
		this.typesToExclude = typesToExclude;
		
	}
	public FringeBenefitVisitor() {

	}

	public AggregatePaymentVO getResult() {
		AggregatePaymentVO aggregateVO = new AggregatePaymentVO();
		aggregateVO.setMonthlyAggregate(new CurrencyAmount(this.monthlyAggregate, CurrencyEnum.ZAR));
		aggregateVO.setAnnualAggregate(new CurrencyAmount(this.annualAggregate, CurrencyEnum.ZAR));
		return aggregateVO;
	}

	public BigDecimal getannualAggregate() {
		return annualAggregate;
	}

	public BigDecimal getmonthlyAggregate() {
		return monthlyAggregate;
	}

	@Override
	public void visit(VisitableElement element) {
		
		EarningAndDeductionVistableElement eadElement = (EarningAndDeductionVistableElement) element;

		// Fixed at 1, so the multiplications below add each amount unchanged.
		BigDecimal taxablePercentage = new BigDecimal(1);

		/* if this is not a type to exclude then aggregate else disregard */
		if (typesToExclude==null || (!typesToExclude.contains(eadElement.getType()))) {

			// Only "M", in any letter case, goes to the monthly total; any other value goes to the
			// annual total.
			if (eadElement.getTaxAnnualisationFreq().equalsIgnoreCase("M")) {
				this.monthlyAggregate = monthlyAggregate.add(eadElement.getAmount().multiply(taxablePercentage));
			}
			else{
				this.annualAggregate = annualAggregate.add(eadElement.getAmount().multiply(taxablePercentage));
			}

		}
		
		/* only types listed for aggregation are summed per type */
		if ((typesToAggregate!=null) && typesToAggregate.contains(eadElement.getType())) {

			// The first element of a type stores its own amount and later ones add to it, so 100
			// then 50 gives 150. The exclusion set is not checked here, so a type in both sets is
			// still summed into this map.
			BigDecimal amt = aggregateMap.get(eadElement.getType());
			if (amt == null) {
				amt = eadElement.getAmount();
				
			} else {
				amt = amt.add(eadElement.getAmount());
			}
			aggregateMap.put(eadElement.getType(), amt);

		}

	}
	
	/**
	 * Returns the map this visitor keeps adding to, not a snapshot.
	 */
	public Map<Long, BigDecimal> getAggregateAmountMap() {
		return aggregateMap;
	}

}
