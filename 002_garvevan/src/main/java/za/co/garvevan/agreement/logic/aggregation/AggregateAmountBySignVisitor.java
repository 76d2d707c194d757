/*
 * Splits visited elements by the sign of their amount into two AggregateAmountVisitor sums, one
 * for zero and positive amounts and one for negative amounts, each stored into its own request
 * property kind.
 */
package za.co.garvevan.agreement.logic.aggregation;

import java.math.BigDecimal;

import za.co.garvevan.agreement.domain.actual.RequestDO;

public class AggregateAmountBySignVisitor extends AggregationVisitor
{

    AggregateAmountVisitor postive = new AggregateAmountVisitor();
    AggregateAmountVisitor negative = new AggregateAmountVisitor();

    public void visit( VisitableElement element )
    {

        // Zero counts as positive, so amounts 5, -2, 0 and -1 leave 5 in the positive sum and -3
        // in the negative one.
        if ( element.getAmount().compareTo( BigDecimal.ZERO ) >= 0 )
            postive.visit( element );
        else
            negative.visit( element );

    }

    public void storePostiveResult( RequestDO request, int propertyKind )
    {
        postive.storeResult( request, propertyKind );
    }

    public void storeNegativeResult( RequestDO request, int propertyKind )
    {
        negative.storeResult( request, propertyKind );
    }

}
