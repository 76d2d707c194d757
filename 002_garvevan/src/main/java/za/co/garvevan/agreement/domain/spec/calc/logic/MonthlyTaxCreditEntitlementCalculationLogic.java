/*
 * Builds a per-month medical aid tax credit entitlement list for a request. It reads six per-month
 * lists from the request and looks up credit rates for the tax year held in the logic context. It
 * stores the primary and secondary member rates back on the request, then writes one rounded
 * entitlement for each month date as a list property. The overload taking a StructuredActualDO and
 * a logic context casts to RequestDO and delegates here; the two-argument overload does nothing,
 * and every overload returns null, so results travel only through request properties and the logic
 * context.
 */
package za.co.garvevan.agreement.domain.spec.calc.logic;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import javax.naming.NamingException;

import za.co.garvevan.agreement.common.enums.PropertyKindEnumeration;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.actual.StructuredActualDO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.domain.spec.util.LogicContextValue;
import za.co.garvevan.agreement.domain.spec.util.agreement.PropertyUtil;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.helpers.lookup.ServiceLocator;
import za.co.garvevan.persistence.rating.IRatingEntityManager;
import za.co.garvevan.persistence.rating.entity.fastlane.TaxCreditsRatesFLO;

/**
 * Creates Monthly Tax Credit Entitlement Individual values
 * 
 */

public class MonthlyTaxCreditEntitlementCalculationLogic extends BasicCalculationLogic {
	    /**
	     * The lists are matched by position to monthDates, so each one needs at least as many
	     * entries as there are month dates, or the get calls throw IndexOutOfBoundsException.
	     */
	    public Object execute(ApplicationContext appContext, RequestDO requestDO, LogicContext logicContext) throws LogicExecutionException {
	    	
	        // Get list of all monthly dates
	        List<String> monthDates = PropertyUtil.getListPropertyOfKind(appContext,requestDO,PropertyKindEnumeration.TAXMONTHDATES.getValue());
	        
	        //Get list of primarydependants for each month
	        List<Integer> primaryDependants = PropertyUtil.getListPropertyOfKind(appContext,requestDO,PropertyKindEnumeration.PRIMARYDEPENDANTS.getValue());
	        
	        //Get list of secondarydependants for each month
	        List<Integer> secondaryDependants = PropertyUtil.getListPropertyOfKind(appContext,requestDO,PropertyKindEnumeration.SECONDARYDEPENDANTS.getValue());
	        
	        //Get list of principal status of member for each month
	        List<Boolean> primaryMember = PropertyUtil.getListPropertyOfKind(appContext,requestDO,PropertyKindEnumeration.MEDICALAIDPRINCIPALMEMBER.getValue());

	        //Get list of agreementstatus for each month
	        List<String> agreementStatuses = PropertyUtil.getListPropertyOfKind(appContext,requestDO,PropertyKindEnumeration.AGREEMENTSTATUSPERLIBERTYMONTH.getValue());

	        //Get list of hasMedicalAid values for each month
	        List<Boolean> hasMedicalAidList = PropertyUtil.getListPropertyOfKind(appContext,requestDO,PropertyKindEnumeration.HASMEDICALPERLIBERTYMONTH.getValue());

	        
	        IRatingEntityManager ratingEntityManager;
   
	        try {
	            // A failed JNDI lookup is rethrown as LogicExecutionException with the
	            // NamingException as its cause, so callers see only the logic exception type.
	            ratingEntityManager = (IRatingEntityManager) ServiceLocator.lookupService(IRatingEntityManager.class);
	        }
	        catch (NamingException e) {
	            throw new LogicExecutionException("Could not get the RatingEntityManager MSG : " + e.getMessage(), 0, 0, e);
	        }

	        // The cast needs TAX_YEAR to have been set as an Integer earlier in the logic chain.
	        TaxCreditsRatesFLO rates = ratingEntityManager.getMedicalAidCreditsRates((Integer)logicContext.getAttribute(LogicContextValue.TAX_YEAR));
	        // The rates object is placed on the logic context before the null check, so later
	        // logic can read it under TAX_CREDIT_RATES_FLO.
	        logicContext.setAttribute(LogicContextValue.TAX_CREDIT_RATES_FLO,rates);
	        if(rates == null){
	          throw new LogicExecutionException("Could not get the TAX Credit Rates from rating - data returned was null", 0, 0);
	        }    
	        
	        // Store the member rates on the request
	        PropertyUtil.setBigDecimalPropertyOfKind(requestDO,PropertyKindEnumeration.MEDICALAIDPRIMARYMEMBERRATE.getValue(),rates.getPrimaryMemberRate());
	        // Both rates are stored on the request as BigDecimal properties alongside the
	        // calculated list.
	        PropertyUtil.setBigDecimalPropertyOfKind(requestDO,PropertyKindEnumeration.MEDICALAIDSECONDARYMEMBERRATE.getValue(),rates.getSecondaryMemberRate());
	        
	        
	        //Create the new list for entitlements
	        ArrayList<BigDecimal> monthlyTaxCreditEntitlement = new ArrayList<BigDecimal>(monthDates.size());
	        
	        // The counter runs in step with the loop, so the output list keeps the same order and
	        // length as monthDates.
	        int counter = 0;
	        for (String monthData : monthDates) {
	        	
	        	//Initialisation of list with values for this month
	        	String agreementStatus = agreementStatuses.get(counter);
	        	// These Boolean values are unboxed in the condition below, so a null entry in
	        	// either list throws NullPointerException.
	        	Boolean isPrimaryMember = primaryMember.get(counter);
	        	Boolean hasMedicalAid = hasMedicalAidList.get(counter);
	        	
	        	// A month is zero when its status is set to something other than Active,
	        	// ClosedToNB or Retired (ignoring case), or when the person is not the principal
	        	// member, or has no medical aid. A null status does not by itself force zero.
	        	if (((agreementStatus != null) && 
	        			( (!agreementStatus.equalsIgnoreCase("Active")) && 
	        				(!agreementStatus.equalsIgnoreCase("ClosedToNB")) &&
	        					(!agreementStatus.equalsIgnoreCase("Retired")))) ||
	        					(!isPrimaryMember) || (!hasMedicalAid)) {
	        		
	        		// Dependant counts are not read for zero months, so those lists may hold nulls
	        		// at these positions.
	        		monthlyTaxCreditEntitlement.add(BigDecimal.ZERO);
	        		
	        	} else {
	        		
	            	//Initialisation of list with values for this month
	            	Integer primaryDependantsInt = primaryDependants.get(counter);
	            	// With 1 primary dependant at a primary rate of 100.005 and 0 secondary
	            	// dependants, the sum is 100.005, which HALF_UP at scale 2 rounds to 100.01.
	            	Integer secondaryDependantsInt = secondaryDependants.get(counter);
	            
	        	
	        		/* Formula for tax credit entitlement
	        		
	        		  TaxCreditEntitlement = 
	        		  
	        		  [number of primary dependants] x [primary member rate] 
	        		  + [number of secondary dependants] x [secondary member rate]
	        		*/ 
	            	BigDecimal taxCreditEntitlement = (new BigDecimal(primaryDependantsInt).multiply(rates.getPrimaryMemberRate())).add(new BigDecimal(secondaryDependantsInt).multiply(rates.getSecondaryMemberRate()));
	            	//Round to 2 decimals      	
	            	monthlyTaxCreditEntitlement.add(taxCreditEntitlement.setScale(2, RoundingMode.HALF_UP));
	        	}
	        	
	        	counter++;
	            
	        }
	        
	        //Store calculated list of entitlements
	        PropertyUtil.setListPropertyOfKind(requestDO,PropertyKindEnumeration.MONTHLYTAXCREDITENTITLEMENT.getValue(),monthlyTaxCreditEntitlement);
	
	        // The result goes back only through the MONTHLYTAXCREDITENTITLEMENT property, so the
	        // return value is not used.
	        return null;
	    }

	    @Override
	    public Object execute(ApplicationContext appContext, StructuredActualDO context) throws LogicExecutionException {
	        return null;
	    }

	    public Object execute(ApplicationContext appContext, StructuredActualDO context, LogicContext logicContext) throws LogicExecutionException {
	        RequestDO requestDO = (RequestDO)context;
	        this.execute(appContext, requestDO,logicContext);
	        return null;
	    }	    


	}
