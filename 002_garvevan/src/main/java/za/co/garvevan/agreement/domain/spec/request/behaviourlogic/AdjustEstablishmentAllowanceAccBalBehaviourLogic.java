/*
 * Checks that the months of service allow an establishment allowance adjustment, then raises and
 * runs an inter-account transfer built from the values stored in the logic context. The generic
 * execute casts the actual to a request. The request form sets the calculation period end date to
 * the current time, runs the service-rendered calculation on the request, and reads the resulting
 * months from the request's properties. The establishACCFrom flag picks which month range is
 * allowed, and a failed check throws before any transfer is raised.
 */
package za.co.garvevan.agreement.domain.spec.request.behaviourlogic;

import java.util.Calendar;
import java.util.Date;

import org.apache.log4j.Logger;

import za.co.garvevan.agreement.common.enums.PropertyKindEnumeration;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.domain.actual.OnlyActualDO;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.domain.spec.util.agreement.OnlyActualUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.PropertyUtil;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.CurrencyAmount;
import za.co.garvevan.srs.type.SRSType;
import za.co.garvevan.srs.util.agreement.CalculationKind;
import za.co.garvevan.srs.util.agreement.PropertyKind;
import za.co.garvevan.srs.util.gui.RequestValuesVO;

public class AdjustEstablishmentAllowanceAccBalBehaviourLogic extends AbstractCalculateEstablishAllowanceBehaviour{
    public void execute(ApplicationContext appContext, OnlyActualDO onlyActual) throws LogicExecutionException {
        execute(appContext, (RequestDO) onlyActual);
    }
    
    protected void execute(ApplicationContext appContext,  RequestDO request) throws LogicExecutionException {
    	
    	log("----------------START ------------- AdjustEstablishmentAllowanceAccBalBehaviourLogic--------------");
    	
    	// A fresh context is used only for the service-rendered calculation; the transfer later
    	// runs under the inherited context instead.
    	LogicContext ctx = new LogicContext();
    	
    	RequestValuesVO requestValuesVO = (RequestValuesVO)((LogicContext)this.getLogicContext()).getAttribute("za.co.garvevan.intermediary.logiccontext.requestvaluesvo");
        // Unboxing throws a NullPointerException if establishACCFrom is absent from the request
        // values.
        boolean fromEstabAllow = ((Boolean)requestValuesVO.getProperty("establishACCFrom")).booleanValue();
        
        Date currDate = new Date(Calendar.getInstance().getTimeInMillis());
        // The end date is written to the request before the calculation runs on that same request,
        // so the calculation sees the end date set to the current moment.
        PropertyUtil.setDatePropertyOfKind(request, PropertyKind.CALCULATION_PERIOD_END_DATE,currDate);
        OnlyActualUtil.performCalculationOfKind(request,appContext,CalculationKind.SERVICE_RENDERED_CALCULATION,request.getAgreementObjectReference(),ctx);
        int serviceMonths = PropertyUtil.getIntegerPropertyOfKind(appContext, request, PropertyKindEnumeration._MONTHS_SERVICE_RENDERED);
        // Moving money out of the establishment allowance is allowed only up to 3 months: 3 passes
        // and 4 throws.
        if(fromEstabAllow && serviceMonths > 3) //Cannot transfer from establishment allowance if serviceMonths > 3
        	throw new LogicExecutionException("Transfer not allowed as No of Month of Service check failed", 0, 0);
        // The other direction needs 3 to 14 months inclusive: 2 and 15 throw, while 3 and 14 pass.
        if(!fromEstabAllow && (serviceMonths < 3 || serviceMonths > 14)) //Cannot transfer from establishment Benefit: Only transfer if within valid period
        	throw new LogicExecutionException("Transfer not allowed as No of Month of Service check failed", 0, 0);
        
        
        //Create transfer request
        //Retrieve all info from the RequestValuesVO object
        long txnType = SRSType.VARIABLEEARNINGLATWESTABLISHMENTALLOWANCEADJUSTMENT;

        CurrencyAmount amount =  (CurrencyAmount)requestValuesVO.getProperty(PropertyKind.AMOUNT);
        long srcAccountOid =  ((Long)requestValuesVO.getProperty(PropertyKind.SOURCEACCOUNTOID)).longValue();
        long targetAccountOid =  ((Long)requestValuesVO.getProperty(PropertyKind.TARGETACCOUNTOID)).longValue();
        String description =  (String)requestValuesVO.getProperty(PropertyKind.DESCRIPTION);
        
        // The request's requested date is passed for both date arguments of the transfer.
        RequestDO transferRequest = InterAccountTransferBehaviourLogic.raiseTransferRequest(appContext, request, txnType, request.getRequestedDate(), request.getRequestedDate(), amount, 
        		0, srcAccountOid, targetAccountOid, description);

        // The transfer runs under the inherited context, which still holds the request values read
        // above.
        OnlyActualUtil.execute(appContext, transferRequest, (LogicContext)this.getLogicContext());
        log("----------------END ------------------ AdjustEstablishmentAllowanceAccBalBehaviourLogic--------------");
    }
    
	/**
	 * The logger is looked up by runtime class, so a subclass logs under its own name.
	 */
	public Logger getLogger(){
		return Logger.getLogger(getClass());
	}
}
