/*
 * Turns executed bulk production credit adjustment requests into visitor elements. scope gathers
 * these requests from every agreement in the filter's component contexts and keeps those whose
 * requested date falls in the filter's date range. It passes each kept request's amount to the
 * visitor as a Request that carries an allocated amount. setFilter must be called before scope.
 */
package za.co.garvevan.agreement.logic.aggregation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import za.co.garvevan.agreement.common.enums.RequestKindEnumeration;
import za.co.garvevan.agreement.common.enums.RequestStatusEnumeration;
import za.co.garvevan.agreement.domain.actual.AgreementDO;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.spec.calc.logic.dao.Request;
import za.co.garvevan.agreement.domain.spec.util.agreement.PropertyUtil;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.pattern.visitor.Filter;
import za.co.garvevan.pattern.visitor.Scoper;
import za.co.garvevan.pattern.visitor.Visitor;
import za.co.garvevan.srs.util.DateRange;
import za.co.garvevan.srs.util.agreement.PropertyKind;

/** 
 * Scopes all BulkPCRs 
 */
public class BulkPCRScoper implements Scoper
{
    /**
     * Null until setFilter runs; scope reads it straight away, so calling scope first throws a
     * NullPointerException.
     */
    private GenericFilter filter;
    
    public void scope(Visitor visitor)
    {
        List componentContexts = filter.getComponentContexts();
        Iterator contextIterator = componentContexts.iterator();
        List requests = new ArrayList();
          
        // Load Requests for intermediary agreement 
        while (contextIterator.hasNext())
        {
            // Each component context must be an AgreementDO, or this cast fails.
            AgreementDO component = (AgreementDO)contextIterator.next();
            RequestKindEnumeration[] kinds = new RequestKindEnumeration[]{RequestKindEnumeration.BULKPRODUCTIONCREDITADJUSTMENT};
            RequestStatusEnumeration[] status = new RequestStatusEnumeration[]{RequestStatusEnumeration.EXECUTED};
            // Requests from all agreements are pooled before any date check, so visit order
            // follows context order and then each agreement's own request order.
            requests.addAll(Arrays.asList(component.getRequests(kinds, status)));
        }
        
        DateRange range = new DateRange(filter.getStartDate(), filter.getEndDate());
        
        // Traverse collection of bulk PCR requests 
        Iterator requestIterator = requests.iterator();
        while (requestIterator.hasNext()) 
        {
        	RequestDO req = (RequestDO)requestIterator.next();
          
            // Check if within date range and instruct visitor to visit
            if (range.includes(req.getRequestedDate())) 
            {
                // Adapt RequestDO into Request object
                Request r = new Request();
                // Only the AMOUNT property is carried over, and no other Request field is set
                // here, so a visitor that sums allocated amounts, such as
                // ConsultantFinanceDPEAggregator, sees the adjustment as one more allocation.
                r.setAllocatedAmount(PropertyUtil.getCurrencyAmountPropertyOfKind(new ApplicationContext(), req, PropertyKind.AMOUNT).getValue());
                DPEVistableElement element = new DPEVistableElement(r);
                element.accept(visitor);
            }
        }
    }
    
    /**
     * Any Filter other than a GenericFilter fails this cast.
     */
    public void setFilter(Filter filter)
    {
        this.filter = (GenericFilter)filter;
    }
}
