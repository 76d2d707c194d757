/*
 * Sums the allocated amounts of visited elements twice over: as one running grand total, and as
 * subtotals keyed by product reference. Each visit casts the element to DPEVistableElement and
 * updates both totals, so an element of any other type fails with a ClassCastException. After
 * visiting, storeResult writes the grand total into a request property.
 * storeResultExcludingProducts instead rebuilds a total from the subtotals, leaving out the listed
 * products.
 */
package za.co.garvevan.agreement.logic.aggregation;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;

import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.spec.util.agreement.PropertyUtil;
import za.co.garvevan.srs.util.BigDecimalUtil;

public class AggregateAmountByProductVisitor extends AggregationVisitor
{

    private BigDecimal allocatedAmountAggregate = BigDecimal.ZERO;
    //id, total
    private TreeMap aggregatePerProduct = new TreeMap();

    public void visit( VisitableElement element )
    {
        BigDecimal allocatedAmount = ((DPEVistableElement) element).getAllocatedAmount();
        allocatedAmountAggregate = BigDecimalUtil.add( allocatedAmountAggregate, allocatedAmount );

        //BucketIt By product now
        Integer productReference = ((DPEVistableElement) element).getProductReference();
        // The first visit for a product finds no entry and starts from zero. Example: amounts 10
        // for product 5, 3 for product 7 and 2 for product 5 leave the map as 5 to 12 and 7 to 3,
        // with a grand total of 15.
        BigDecimal productTotal = (BigDecimal) aggregatePerProduct.get( productReference );
        if(productTotal==null)
            productTotal = new BigDecimal(0);
        productTotal = BigDecimalUtil.add(productTotal, allocatedAmount);
        aggregatePerProduct.put(productReference, productTotal);

    }

    public void storeResult( RequestDO incentiveRequest, int propertyKind )
    {
        PropertyUtil.setBigDecimalPropertyOfKind( incentiveRequest, propertyKind, allocatedAmountAggregate );
        System.out.println("Aggregate: Kind "+propertyKind +" - "+ allocatedAmountAggregate );
    }

    public void storeResultExcludingProducts( RequestDO incentiveRequest, int propertyKind, List productList )
    {
        BigDecimal newAggregate = new BigDecimal(0);
        // Continuing that example, an exclusion list holding 5L skips the 12 and stores 3; an
        // empty list excludes nothing and sums every subtotal.
        Iterator it = aggregatePerProduct.keySet().iterator();
        while (it.hasNext())
        {
            Integer key = (Integer) it.next();
            if(isExcluded(key, productList))
                continue;
            BigDecimal amt = (BigDecimal) aggregatePerProduct.get(key);
            newAggregate = newAggregate.add(amt);
        }
        PropertyUtil.setBigDecimalPropertyOfKind( incentiveRequest, propertyKind, newAggregate );
        System.out.println("Aggregate: Kind "+propertyKind +" - "+ newAggregate );
    }

    private boolean isExcluded(Integer key, List productList)
    {
        Iterator it = productList.iterator();
        while (it.hasNext())
        {
            // Each list entry is cast to Long and compared by long value with the Integer key, so
            // the list must hold Long values.
            Long productCde = (Long) it.next();
            if(productCde.longValue()==key.longValue())
                return true;
        }
        return false;
    }

    public BigDecimal getAllocatedAmountAggregate()
    {
        // Prints every product subtotal as a side effect before returning the grand total.
        System.out.println("^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^");
        System.out.println("ProductTotals:");
        Iterator it = aggregatePerProduct.keySet().iterator();
        while (it.hasNext())
        {
            Object key =  it.next();
            System.out.println(key +" : "+  aggregatePerProduct.get(key) );
        }
        System.out.println("******************************************");
        return allocatedAmountAggregate;
    }

}
