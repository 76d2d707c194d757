/*
 * Turns a list of earning and deduction aggregation values into visitable elements, one per input,
 * in input order, for a visitor to walk. The context, request and agreement passed to the
 * constructor are only stored here, and the request and agreement can be read or replaced through
 * the accessors.
 */
package za.co.garvevan.agreement.logic.aggregation;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import za.co.garvevan.agreement.config.AgreementContext;
import za.co.garvevan.agreement.config.AgreementHomeMetaDataFactory;
import za.co.garvevan.agreement.domain.actual.AgreementDO;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.spec.calc.logic.dao.EarningDeductionAggregationVO;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.type.TypeManagerInterfaceBPO;
import za.co.garvevan.pattern.visitor.Filter;
import za.co.garvevan.srs.type.CachingTypeManagerInterfaceBPO;

public class FringeBenefitFilter implements Filter {

    
    private ApplicationContext appContext;
    private List aggregationElementList;
    private RequestDO aggregationRequest;
    private AgreementDO agreementDO;
    
    
    /**
     * Leaves every field null; the request and agreement can be supplied later through the
     * setters.
     */
    public FringeBenefitFilter() {
        super();
    }
    
    
    /**
     * FringeBenefitFilter.
     * 
     * 
     * @param appContext
     * @param aggregationRequest
     * @param agreementDO
     */
    public FringeBenefitFilter(ApplicationContext appContext, RequestDO aggregationRequest, AgreementDO agreementDO) {
        super();
        this.appContext = appContext;
        this.aggregationRequest = aggregationRequest;
        this.agreementDO = agreementDO;
    }
    
        
    public Iterator filteredIterator(Iterator iterator) {
        return null;
    }

    
    
    /*
     * (non-Javadoc)
     * @see za.co.garvevan.pattern.visitor.Filter#filter(java.util.List)
     */
    @Override
    public List filter(List objects) {
        
        // A fresh list is built on each call, so elements from an earlier call are never carried
        // over; an empty input gives an empty list.
        aggregationElementList = new ArrayList();
        
        Iterator it = objects.iterator();

        while (it.hasNext()) {
        
            // Every element must be an EarningDeductionAggregationVO, otherwise the cast throws
            // ClassCastException and the call returns no list.
            EarningDeductionAggregationVO aggregator = (EarningDeductionAggregationVO) it.next();     
            aggregationElementList.add(new EarningAndDeductionVistableElement(aggregator));
        
        }
            
        return aggregationElementList;
    }
    
    
    
    /**
     * Obtains the type manager through the caching lookup, keyed by the agreement context and the
     * type manager interface name.
     */
    private static TypeManagerInterfaceBPO getTypeManagerInterfaceBPO() {
        
        return CachingTypeManagerInterfaceBPO.getTypeManagerInterfaceBPO(
                AgreementContext.getAgreementContext(),
                AgreementHomeMetaDataFactory.TYPE_MANAGER_INTERFACE_BPO);
    }
    
    
    public RequestDO getAggregationRequest() {
        return aggregationRequest;
    }    
    
    
    public AgreementDO getAgreementDO() {
        return agreementDO;
    }    
    
    
    public void setAggregationRequest(RequestDO requestDO) {
        aggregationRequest = requestDO;
    }    
    
    
    public void setAgreementDO(AgreementDO agreementDO) {
        this.agreementDO = agreementDO;
    }    
    
}
