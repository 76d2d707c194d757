package za.co.garvevan.agreement.logic.aggregation;

import java.math.BigDecimal;

/**
 * Sums medical aid fringe benefit amounts, keeping the amounts of the contra type apart from the
 * others.
 */
public class MedicalAidFringeBenefitVisitor extends AggregationVisitor
{

	private long contraType;

	/**
	 * Both totals start at zero, so a visitor that saw no element reports zero rather than null.
	 */
	private BigDecimal amount = BigDecimal.ZERO;

	private BigDecimal contraAmount = BigDecimal.ZERO;

	public MedicalAidFringeBenefitVisitor(long contraType)
	{
		this.contraType = contraType;
	}

	/**
	 * Elements must be EarningAndDeductionVistableElements, as the EarningAndDeductionScoper hands
	 * on; a null amount adds nothing.
	 */
	public void visit(VisitableElement element)
	{
		// Any other kind of element throws ClassCastException here.
		EarningAndDeductionVistableElement eadElement = (EarningAndDeductionVistableElement) element;
		if (eadElement.getAmount() == null) {
			return;
		}
		// The type decides which total an amount goes to. For example, 100 of the contra type and
		// 250 of another type give amount 250 and contraAmount 100.
		if (eadElement.getType() == contraType) {
			contraAmount = contraAmount.add(eadElement.getAmount());
		} else {
			amount = amount.add(eadElement.getAmount());
		}
	}

	/**
	 * @return the total of the elements that are not of the contra type
	 */
	public BigDecimal getAmount()
	{
		return amount;
	}

	/**
	 * @return the total of the contra type elements
	 */
	public BigDecimal getContraAmount()
	{
		return contraAmount;
	}
}
