package za.co.garvevan.agreement.logic.aggregation;

import java.math.BigDecimal;

import za.co.garvevan.srs.util.BigDecimalUtil;
import za.co.garvevan.srs.util.rating.calculateincentives.ApplicableProductViewTable;

/**
 * The applicable product table is kept but not read in visit.
 */
public class AggregateAmountByLifeGroupVisitor extends AggregationVisitor {

	protected ApplicableProductViewTable applicableList;

	private BigDecimal lifeAmountAggregate = BigDecimal.ZERO;
	private BigDecimal groupAmountAggregate = BigDecimal.ZERO;

	/**
	 * <p>Constructor for AggregateAmountByLifeGroupVisitor.</p>
	 *
	 * @param applicableProducts a {@link za.co.garvevan.srs.util.rating.calculateincentives.ApplicableProductViewTable} object.
	 */
	public AggregateAmountByLifeGroupVisitor(ApplicableProductViewTable applicableProducts)
	{
		super();
		applicableList = applicableProducts;
	}

	/** {@inheritDoc} */
	public void visit(VisitableElement element) {

    // isLife is always true, so every amount goes to the life total and the group total only
    // changes through its setter.
    boolean isLife = true;
		if(isLife)
			lifeAmountAggregate = BigDecimalUtil.add(lifeAmountAggregate,((VisitableElement)element).getAmount());
		else
			groupAmountAggregate = BigDecimalUtil.add(groupAmountAggregate,((VisitableElement)element).getAmount());
	}

	/**
	 * <p>Getter for the field <code>groupAmountAggregate</code>.</p>
	 *
	 * @return a {@link java.math.BigDecimal} object.
	 */
	public BigDecimal getGroupAmountAggregate() {
		return groupAmountAggregate;
	}

	/**
	 * <p>Getter for the field <code>lifeAmountAggregate</code>.</p>
	 *
	 * @return a {@link java.math.BigDecimal} object.
	 */
	public BigDecimal getLifeAmountAggregate() {
		return lifeAmountAggregate;
	}

	/**
	 * <p>Setter for the field <code>groupAmountAggregate</code>.</p>
	 *
	 * @param decimal a {@link java.math.BigDecimal} object.
	 */
	public void setGroupAmountAggregate(BigDecimal decimal) {
		groupAmountAggregate = decimal;
	}

	/**
	 * <p>Setter for the field <code>lifeAmountAggregate</code>.</p>
	 *
	 * @param decimal a {@link java.math.BigDecimal} object.
	 */
	public void setLifeAmountAggregate(BigDecimal decimal) {
		lifeAmountAggregate = decimal;
	}

}
