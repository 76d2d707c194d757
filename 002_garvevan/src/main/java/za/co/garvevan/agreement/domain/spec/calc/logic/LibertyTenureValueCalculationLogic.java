/*
 * Computes a tenure in whole months for an agreement and stores it on the request under the
 * _LIBERTYTENURE property kind. The request-based execute reads the agreement from the logic
 * context and picks the start point by agreement kind. Agent and franchise agreements use a tenure
 * or contracted date found through the party entity manager, while broker and stop order broker
 * agreements use the agreement start date. Both paths measure up to the current time through
 * differenceInMonths. The StructuredActualDO entry point with a logic context forwards to the
 * request-based execute.
 */
package za.co.garvevan.agreement.domain.spec.calc.logic;

import java.util.Calendar;
import java.util.Date;

import javax.naming.NamingException;

import za.co.garvevan.agreement.common.enums.PropertyKindEnumeration;
import za.co.garvevan.agreement.common.exceptions.ConformanceTypeViolationException;
import za.co.garvevan.agreement.common.exceptions.KindNotFoundException;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.domain.actual.AgreementDO;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.actual.StructuredActualDO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.domain.spec.util.LogicContextValue;
import za.co.garvevan.agreement.domain.spec.util.agreement.OnlyActualDOSerialized;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.exceptions.ExceptionUtils;
import za.co.garvevan.helpers.lookup.ServiceLocator;
import za.co.garvevan.interfaces.agreements.AgreementKindType;
import za.co.garvevan.persistence.party.IPartyEntityManager;

/**
 * Calculates the Liberty tenure in months for an agreement and sets it on the request.
 *
 */
public class LibertyTenureValueCalculationLogic extends BasicCalculationLogic{
	 /**
	  * Cached service handle, filled on first use by getPartyEntityManager and reused by later
	  * calls on the same instance.
	  */
	 IPartyEntityManager partyEntityManager = null;
     public void test(){

    }

    /**
     * Always returns null, because the result is only written to the request. Agreement kinds
     * other than the four checked leave the property unset, and a missing start date logs a
     * message and returns without setting it. Kind and conformance failures from the property or
     * lookup calls are rethrown wrapped as LogicExecutionException.
     */
    public Object execute(ApplicationContext appContext, RequestDO requestDO, LogicContext logicContext)
	throws LogicExecutionException {
    
    try 
     {
		//Agreement Data Object
		AgreementDO agreement = (AgreementDO)((OnlyActualDOSerialized) logicContext.getAttribute(LogicContextValue.AGREEMENT)).getOnlyActualDO();
		partyEntityManager = getPartyEntityManager();
		if(agreement.getKind() == AgreementKindType.AGENT.getKind() || agreement.getKind() == AgreementKindType.FRANCHISE.getKind()){	
			
			Date currentDate = Calendar.getInstance().getTime();// java.util.Date 
              
			// Resolves the party from the oid of the agreement's object reference, then uses that
			// party's oid to find its tenure start or contracted date.
			long oid = partyEntityManager.findPartyUsingAgreementNo(agreement.getAgreementObjectReference().getObjectOid()).getOid();
            Date tenureOrContractedDate = partyEntityManager.getTenureOrContractedDateUsingRoleplayerAnchor(oid);
            // With neither date available there is nothing to measure from, so the request is left
            // without a tenure value.
            if(tenureOrContractedDate == null){
				System.out.println("Liberty Tenure not calculated for agreement id - "+agreement.getObjectOid()+" and Party oid - " + oid+" Reason - Neither Tenure Start date nor Contracted date can be found.");
				return null;
			}

			//get the difference in months between the tenureOrContractedDate and currentDate
			int diffInMonths = differenceInMonths(currentDate, tenureOrContractedDate);
			//set the value with the difference in requestDO
            requestDO.setValueOfPropertyOfKind(PropertyKindEnumeration._LIBERTYTENURE, Integer.valueOf(diffInMonths));
     }
	 //if agreement type is Broker or Stop Order Broker
	 if(agreement.getKind() == AgreementKindType.BROKER.getKind() || agreement.getKind() == AgreementKindType.STOP_ORDER_BROKER.getKind()){
			Date currentDate = Calendar.getInstance().getTime();// java.util.Date 
              
		//get the start date of the agreement
		java.sql.Date agmtStartDate = agreement.getStartDate();
		if(agmtStartDate != null){
			//get the difference in months between the agreement start date and currentDate
			int diffInMonths = differenceInMonths(currentDate, agmtStartDate);
			//set the value with the difference in requestDO
            requestDO.setValueOfPropertyOfKind(PropertyKindEnumeration._LIBERTYTENURE, Integer.valueOf(diffInMonths));
		}else{
			System.out.println("Liberty Tenure not calculated for agreement id - "+agreement.getObjectOid()+" Reason - Agreement start date cannot be found.");
			return null;
		}
	 }
      
		}catch (KindNotFoundException e) {
			throw (LogicExecutionException) ExceptionUtils.getInstance().add(e, "LogicExecutionException: Exception in Liberty Tenure Calculation Logic class. "+ e.getMessage(),0,ExceptionUtils.ERROR,LogicExecutionException.class);
        }catch (ConformanceTypeViolationException e) {
			throw (LogicExecutionException) ExceptionUtils.getInstance().add(e, "LogicExecutionException: Exception in Liberty Tenure Calculation Logic class. "+ e.getMessage(),0,ExceptionUtils.ERROR,LogicExecutionException.class);
        }
      return null;
    }
	
	/**
	 * Counts whole months by stepping the earlier calendar forward a month at a time and counting
	 * each step that still lies strictly before the current instant. Calendar.after compares full
	 * instants, so time of day matters. Example: the start is on the 10th and the current date is
	 * on the 5th three months later. The steps reach the 10th one, two and three months on; the
	 * first two count and the third does not, giving 2. A current date not after the start gives
	 * 0.
	 */
	private int differenceInMonths(Date currentDate, Date tenureOrContractedDate){
		Calendar currentCal =  Calendar.getInstance();
		currentCal.setTime(currentDate);
		System.out.println("Liberty Tenure calculation - First Date - " + currentDate);

        Calendar tenOrContractedCal = Calendar.getInstance();
        tenOrContractedCal.setTime(tenureOrContractedDate);	 
        System.out.println("Liberty Tenure calculation - Second Date - " + tenureOrContractedDate);       
    
        //get the difference in months
        int differentInMonths = 0;
        if(currentCal.after(tenOrContractedCal)){//check that the current date is after the tenure or contracted start date
            while(currentCal.after(tenOrContractedCal)){
              tenOrContractedCal.add(Calendar.MONTH, 1); 
              if(currentCal.after(tenOrContractedCal)){
                 ++differentInMonths;
              }
              
            }            
        }
		System.out.println("Liberty Tenure calculation value - " + differentInMonths);
		return differentInMonths;
	}

	/**
	 * No-op entry point without a logic context; it returns null and sets nothing.
	 */
	@Override
	public Object execute(ApplicationContext appContext, StructuredActualDO structuredActual)
			throws LogicExecutionException {	
		return null;
	}

	/**
	 * The context must be a RequestDO, or the cast throws ClassCastException; the request variant
	 * does the work and its return value is dropped.
	 */
	@Override
	public Object execute(ApplicationContext appContext, StructuredActualDO context, LogicContext logicContext)
			throws LogicExecutionException {
		 RequestDO requestDO = (RequestDO)context;
		 this.execute(appContext, requestDO, logicContext);
		return null;
	}
   
	/**
	 * The service is looked up through ServiceLocator only while the field is still null, and a
	 * NamingException is wrapped as LogicExecutionException.
	 */
	private IPartyEntityManager getPartyEntityManager() throws LogicExecutionException {
	    try {
            if (partyEntityManager == null)
                partyEntityManager = (IPartyEntityManager) ServiceLocator.lookupService(IPartyEntityManager.class);
        }
        catch (NamingException e) {
			throw (LogicExecutionException) ExceptionUtils.getInstance().add(e, "LogicExecutionException: Exception in Liberty Tenure Calculation Logic class. "+ e.getMessage(),0,ExceptionUtils.ERROR,LogicExecutionException.class);
        }
       
        return partyEntityManager;
    }

}
