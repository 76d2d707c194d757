/*
 * Keeps a running sum of the amounts of all visited elements, starting from zero and added through
 * BigDecimalUtil, and writes it into the request property of the given kind on storeResult.
 */
package za.co.garvevan.agreement.logic.aggregation;

import java.math.BigDecimal;

import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.spec.util.agreement.PropertyUtil;
import za.co.garvevan.srs.util.BigDecimalUtil;

public class AggregateAmountVisitor extends AggregationVisitor
{

    private BigDecimal amountAggregate = BigDecimal.ZERO;

    public void visit( VisitableElement element )
    {
        amountAggregate = BigDecimalUtil.add( amountAggregate, element.getAmount() );
    }

    /**
     * Can be called at any time; it writes whatever has been summed so far.
     */
    public void storeResult( RequestDO incentiveRequest, int propertyKind )
    {
        PropertyUtil.setBigDecimalPropertyOfKind( incentiveRequest, propertyKind, amountAggregate );
    }

    public BigDecimal getAmountAggregate()
    {
        return amountAggregate;
    }

}
