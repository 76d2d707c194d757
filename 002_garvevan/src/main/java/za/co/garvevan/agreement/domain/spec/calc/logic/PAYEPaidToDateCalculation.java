/*
 * Adds the PAYE paid to date for every company into one total, which execute publishes in the
 * LogicContext under PAYE_PAID_TO_DATE and on the request as a ZAR PAYEPAIDTODATE property. The
 * per-company map must already be in the context. A private helper builds a filter for PAYE
 * payments on an account across the tax period.
 */
package za.co.garvevan.agreement.domain.spec.calc.logic;

import java.io.NotSerializableException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.TreeMap;

import za.co.garvevan.account.domain.vo.AccountVO;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException;
import za.co.garvevan.agreement.domain.actual.OnlyActualDO;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.actual.StructuredActualDO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.domain.spec.util.LogicContextValue;
import za.co.garvevan.agreement.domain.spec.util.agreement.PropertyUtil;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.CurrencyAmount;
import za.co.garvevan.common.enums.CurrencyEnum;
import za.co.garvevan.exceptions.ExceptionUtils;
import za.co.garvevan.exceptions.SystemException;
import za.co.garvevan.ftx.domain.vo.PaymentFilterVO;
import za.co.garvevan.srs.type.SRSType;
import za.co.garvevan.srs.util.agreement.PropertyKind;

public class PAYEPaidToDateCalculation extends BasicCalculationLogic {

    public PAYEPaidToDateCalculation() {
    
    }
    
    public Object execute(ApplicationContext appContext, 
    					  RequestDO requestDO,
    					  LogicContext logicContext) throws LogicExecutionException
    {
        // The values are summed unrounded in key order, and an empty map yields zero; {0: -300, 1:
        // -50} gives -350. The map is iterated without a null check, so it must be present.
        TreeMap payePaidPerCompany = (TreeMap) logicContext.getAttribute(LogicContextValue.PAYE_PAID_TO_DATE_PER_COMPANY);
        
        Iterator it = payePaidPerCompany.values().iterator();
        
        BigDecimal payePaidToDate = BigDecimal.ZERO;
        
        while (it.hasNext()) {
            BigDecimal payePaidToDateCompany = (BigDecimal)it.next();
            payePaidToDate = payePaidToDate.add(payePaidToDateCompany);
        }
        
        // Also written to standard output, outside any logger.
        System.out.println("PAYEPaidToDate"+payePaidToDate);
        // Logic that runs later reads the total from the context under this key.
        logicContext.setAttribute(LogicContextValue.PAYE_PAID_TO_DATE,payePaidToDate);
        
        PropertyUtil.setValueOfPropertyOfKind(requestDO, PropertyKind.PAYEPAIDTODATE, new CurrencyAmount(payePaidToDate,CurrencyEnum.ZAR) );
        
        return null;
    }
    
	/**
	 * This form has no LogicContext and does nothing.
	 */
	@Override
	public Object execute(ApplicationContext appContext, StructuredActualDO structuredActual) throws LogicExecutionException {

		return null;
	}

    /**
     * Builds a filter for PAYEPAYMENT-type payments that reference the given account, from the
     * target actual's tax period start date to the request's requested date. A missing target
     * actual propagates as OnlyActualNotFoundException.
     */
    private PaymentFilterVO setupAggregateFilter(ApplicationContext appContext, AccountVO currentAcc, RequestDO taxRequest) throws OnlyActualNotFoundException {
        
        ArrayList includedTypes  = new ArrayList();
        includedTypes.add(new Long(SRSType.PAYEPAYMENT));
        PaymentFilterVO aggregateFilter = new PaymentFilterVO();
        
        try {
            OnlyActualDO targetActual = taxRequest.getTargetActual();	            
            Date taxPeriodStartDate = (Date) PropertyUtil.getValueOfPropertyOfKind(appContext, targetActual, PropertyKind.TAXPERIODSTARTDATE);	            
    	                        
            aggregateFilter.set("REFERENCE_ACCOUNT_OBJ_REF", currentAcc.getObjectReference());
            aggregateFilter.set("END_DATE", taxRequest.getRequestedDate());
            aggregateFilter.set("START_DATE", taxPeriodStartDate);                

            aggregateFilter.set("INCLUDED_PAYMENT_TYPES", includedTypes);
            
        }
        catch (NotSerializableException nse) {
            // A NotSerializableException raised while setting a filter value is wrapped by
            // ExceptionUtils and rethrown as a SystemException.
            throw (SystemException) ExceptionUtils.getInstance().add (nse, "Object to be added is not serialized:", 0, ExceptionUtils.ERROR, SystemException.class);
        }                    
        
        return aggregateFilter;
    }    

    /**
     * Casts to RequestDO and delegates; the total ends up in the context and on the request, so
     * null is returned.
     */
    public Object execute(ApplicationContext appContext, StructuredActualDO context, LogicContext logicContext) throws LogicExecutionException {
        RequestDO requestDO = (RequestDO) context;
        execute(appContext, requestDO, logicContext);
        return null;
    }
}
