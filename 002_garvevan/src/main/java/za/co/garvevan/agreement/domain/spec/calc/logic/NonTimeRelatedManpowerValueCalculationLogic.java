/*
 * Sets a single-letter manpower code on the request from the status reason of the agreement held
 * in the logic context. The reason is compared with the descriptions of the RETIRED_ACTIVE,
 * RETIRED_INACTIVE and IPP status reasons, which map to F, G and I. A null or unmatched reason
 * leaves the property untouched. The StructuredActualDO overload with a logic context casts to
 * RequestDO and delegates here.
 */
package za.co.garvevan.agreement.domain.spec.calc.logic;

import za.co.garvevan.agreement.common.enums.PropertyKindEnumeration;
import za.co.garvevan.agreement.common.exceptions.ConformanceTypeViolationException;
import za.co.garvevan.agreement.common.exceptions.KindNotFoundException;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.common.exceptions.LogicNotFoundException;
import za.co.garvevan.agreement.domain.actual.AgreementDO;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.actual.StructuredActualDO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.domain.spec.util.LogicContextValue;
import za.co.garvevan.agreement.domain.spec.util.agreement.OnlyActualDOSerialized;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.interfaces.agreements.AgreementStatusReasonType;

public class NonTimeRelatedManpowerValueCalculationLogic extends BasicCalculationLogic 
{
	
	/**
	 * This overload returns void, unlike the Object-returning overloads.
	 */
	public void execute(ApplicationContext appContext, RequestDO requestDO, LogicContext logicContext) throws LogicExecutionException 
	{		
		AgreementDO agreement = (AgreementDO) ((OnlyActualDOSerialized)logicContext.getAttribute(LogicContextValue.AGREEMENT)).getOnlyActualDO();		
		String reason = null;
		
		try {
			reason = (String)agreement.getValueOfPropertyOfKind(appContext, PropertyKindEnumeration._STATUSREASON);
			if(reason == null){
				// With no status reason, nothing is written to the request.
				return;
			}else if(reason.equals(AgreementStatusReasonType.RETIRED_ACTIVE.getDescription())){
				requestDO.setValueOfPropertyOfKind(PropertyKindEnumeration._MANPOWER, new String("F"));
			}
			if(reason.equals(AgreementStatusReasonType.RETIRED_INACTIVE.getDescription())){
				requestDO.setValueOfPropertyOfKind(PropertyKindEnumeration._MANPOWER, new String("G"));
			}
			// equals compares content, so wrapping the description in a new String matches the
			// same values as the plain description.
			if(reason.equals(new String(AgreementStatusReasonType.IPP.getDescription()))){
				requestDO.setValueOfPropertyOfKind(PropertyKindEnumeration._MANPOWER, new String("I"));
			}
		
		} catch (KindNotFoundException e) {
			// The three lookup exceptions are printed and not rethrown, so execute returns
			// normally without setting a manpower code.
			e.printStackTrace();
		} catch (LogicNotFoundException e) {
			e.printStackTrace();
		} catch (ConformanceTypeViolationException e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public Object execute(ApplicationContext appContext, StructuredActualDO structuredActual) throws LogicExecutionException {
		return null;
	}

    /**
     * Casts the context to RequestDO, so any other StructuredActualDO type throws
     * ClassCastException.
     */
    public Object execute(ApplicationContext appContext, StructuredActualDO context, LogicContext logicContext) throws LogicExecutionException {
        RequestDO requestDO = (RequestDO)context;
        this.execute(appContext,requestDO,logicContext);
        return null;
    }
	
}
