/*
 * Calculates Guardbank commission for a policy-info request and raises one DPE for each applicable
 * rate row. The agreement is read from the application context, and the premium details are read
 * from the request's target actual. Rate rows come from the rating entity manager, keyed by
 * premium type, pcr code and trans code. Each row's base rate is scaled by a premium-frequency
 * multiplier and applied to either the investment amount or the commission amount, depending on
 * its commission kind. Each DPE is linked to the first agreement component of the matching kind,
 * and the rates, kinds and descriptions used are then written back onto the request.
 */
package za.co.garvevan.agreement.domain.spec.request.behaviourlogic;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.Date;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.naming.NamingException;

import org.apache.log4j.Logger;

import za.co.garvevan.agreement.common.exceptions.ConformanceTypeViolationException;
import za.co.garvevan.agreement.common.exceptions.KindNotFoundException;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.common.exceptions.SpecNotFoundException;
import za.co.garvevan.agreement.domain.actual.AgreementDO;
import za.co.garvevan.agreement.domain.actual.OnlyActualDO;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.domain.spec.util.LogicContextValue;
import za.co.garvevan.agreement.domain.spec.util.agreement.CurrencyAmountUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.OnlyActualDOSerialized;
import za.co.garvevan.agreement.domain.spec.util.agreement.PropertyUtil;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.CurrencyAmount;
import za.co.garvevan.exceptions.ExceptionUtils;
import za.co.garvevan.exceptions.SystemException;
import za.co.garvevan.exceptions.data.DataNotFoundException;
import za.co.garvevan.exceptions.fatal.CommunicationException;
import za.co.garvevan.helpers.lookup.ServiceLocator;
import za.co.garvevan.interfaces.agreements.ComponentKindType;
import za.co.garvevan.interfaces.agreements.ProductKindType;
import za.co.garvevan.persistence.rating.IRatingEntityManager;
import za.co.garvevan.persistence.rating.entity.fastlane.CommissionForPolicyInfoRateFLO;
import za.co.garvevan.srs.util.agreement.PropertyKind;

/**
 * Guardbank variant of the policy-info premium commission logic; it relies on the parent for the
 * target actual, the frequency multiplier, the product-to-component mapping and DPE creation.
 */
public class CalculateCommissionForPolicyInfoGuardbankPremiumBehaviourLogic extends
        CalculateCommissionForPolicyInfoPremiumBehaviourLogic
{

    /**
     * Default Logger
     */
    private Logger logger = Logger.getLogger(this.getClass());
    /**
     * Used only for its value in the zero test of the investment amount, so the comparison ignores
     * scale.
     */
    private static CurrencyAmount ZERO_CURRENCY = CurrencyAmountUtil.create(BigDecimal.ZERO);
    /**
     * Scale for the base rate shown in description text only; the amounts themselves are computed
     * at full precision.
     */
    private static int DEFAULT_ROUND_SCALE = 5;

    /**
     * Runs the whole calculation in one pass: validate inputs, fetch rate rows, price each row,
     * raise DPEs, then store the audit lists. Any missing property or empty rate table ends the
     * call with an exception before the lists are written.
     */
    @Override
    public void execute(ApplicationContext appContext, OnlyActualDO request, LogicContext logicContext) throws LogicExecutionException,
            SystemException
    {
    	long start = System.nanoTime();
        
        // The incoming request carries the version id and the audit lists, while the target actual
        // supplies the premium values; these may be different objects.
        RequestDO requestDO = (RequestDO) request;
        // get target -want to do always
        OnlyActualDO onlyDO = getTargetActual(requestDO);

        // The agreement must already be stored in the application context under this key, because
        // the call does not load it here.
        OnlyActualDOSerialized onlyDOS = (OnlyActualDOSerialized) appContext.getCustomProperty(LogicContextValue.AGREEMENT);
        AgreementDO agreementDO = (AgreementDO) onlyDOS.getOnlyActualDO();
        
        logger.info("Calculating commission for PolicyInfo request: " + request.getObjectOid() + "  and agreement " + agreementDO.getObjectOid());

        // The premium data is read through RequestDO, so any other kind of target, or none, is
        // rejected before any property is touched.
        if (onlyDO == null || (onlyDO instanceof RequestDO) == false)
        {
            throw (SystemException) ExceptionUtils.getInstance().add(null,
                    "Commission calculation requires a PolicyInfo Request as actual", 0, ExceptionUtils.ERROR,
                    SystemException.class);
        }

        RequestDO policyInfoRequestDO = (RequestDO) onlyDO;

        // get the premium parameters from the policyInfo request

        String policyReference = null;
        // Only used in logging and passed on to the DPE.
        String lifeAssured = null;
        Date policyStartDate = null;
        CurrencyAmount policyInfoAmount = null;
        Date movementEffectiveDate = null;
        // Only used in logging and error text; the rate lookup does not use the fund code.
        int fundCodeId = 0;
        

        // Premium type that keys the rate lookup, narrowed to int when passed on.
        long infoKindType;
        int premiumFrequency;
        int policyInfoProduct;
        // Default 0 is overwritten by the property read; a null read value fails the null check
        // below.
        Integer pcrCode=0;
        Integer transCode=0;
        CurrencyAmount commissionAmount =null;
        
        
        try
        {
    		// Read from onlyDO rather than policyInfoRequestDO, although both refer to the same
    		// object after the cast above.
    		infoKindType = (Long) onlyDO.getPropertyOfKind(PropertyKind.INFO_KIND_TYPE).getValue();
            policyReference = (String) policyInfoRequestDO.getPropertyOfKind(PropertyKind.POLICY_REFERENCE).getValue();
            lifeAssured = (String) policyInfoRequestDO.getPropertyOfKind(PropertyKind.LIFE_ASSURED_NAME).getValue();
            policyStartDate = (Date) policyInfoRequestDO.getPropertyOfKind(PropertyKind.POLICY_START_DATE).getValue();
            premiumFrequency = (Integer) policyInfoRequestDO.getPropertyOfKind(PropertyKind.PREMIUM_FREQUENCY).getValue();
            policyInfoProduct = (Integer) policyInfoRequestDO.getPropertyOfKind(PropertyKind.PRODUCT_REFERENCE).getValue();
            policyInfoAmount = (CurrencyAmount) policyInfoRequestDO.getPropertyOfKind(PropertyKind.AMOUNT).getValue();
            movementEffectiveDate = (Date) policyInfoRequestDO.getPropertyOfKind(PropertyKind.MOVEMENT_EFFECTIVE_DATE).getValue();
            fundCodeId = (Integer) policyInfoRequestDO.getPropertyOfKind(PropertyKind.FUNDCODE).getValue();
            pcrCode = (Integer) policyInfoRequestDO.getPropertyOfKind(PropertyKind.PCRCODE).getValue();
            // pcrCode, transCode and commissionAmount are required for Guardbank; a null value
            // stops the calculation with a LogicExecutionException of code 4 rather than a
            // SystemException.
            if (pcrCode == null) {
            	throw (LogicExecutionException) ExceptionUtils.getInstance().add(null,
                        "Guardbank Premium Calculations require values for pcrCode", 4, ExceptionUtils.ERROR,
                        LogicExecutionException.class);
            }
            transCode = (Integer) policyInfoRequestDO.getPropertyOfKind(PropertyKind.TRANSCODE).getValue();
            if (transCode == null) {
            	throw (LogicExecutionException) ExceptionUtils.getInstance().add(null,
                        "Guardbank Premium Calculations require values for guardbankTransCode", 4, ExceptionUtils.ERROR,
                        LogicExecutionException.class);
            }
            commissionAmount = (CurrencyAmount) policyInfoRequestDO.getPropertyOfKind(PropertyKind.COMMISSIONAMOUNT).getValue();
            if (commissionAmount ==null) {
            	throw (LogicExecutionException) ExceptionUtils.getInstance().add(null,
                        "Guardbank Premium Calculations require values for Commission Amount", 4, ExceptionUtils.ERROR,
                        LogicExecutionException.class);
            }
        }
        catch (KindNotFoundException e)
        {
            // A property kind absent from the request spec becomes a SystemException, which is
            // distinct from a property that is present but null.
            throw (SystemException) ExceptionUtils.getInstance().add(null,
                    "Unable to retrieve a required property from the policyInfo request", 0, ExceptionUtils.ERROR,
                    SystemException.class);
        }
        
        if (logger.isDebugEnabled()){
        	logger.debug("Calc Comm : " + request.getObjectOid() + "  policyRef=" + policyReference + "  lifeAssured="+ lifeAssured + "  policyStartDate=" + policyStartDate + 
        		     "  premiumFrequency=" + premiumFrequency + "  pcrCode=" + pcrCode + "  guardbankTransCode=" + transCode + "  policyInfoProductCode=" + policyInfoProduct + "   fundCodeReference=" + fundCodeId +
        		     "   policyInfoAmount=" + policyInfoAmount + "   commissionAmount=" + commissionAmount);
        }

        // now we have valid request details lets select the corresponding rate
        
        // if the investment amount is 0 we want to prevent API commission being raised 
        boolean isInvestAmtZero = false;
        // compareTo is used instead of equals, so 0.00 and 0 both count as zero; a null amount
        // leaves the flag false.
        if (policyInfoAmount !=null && 
        	    policyInfoAmount.getValue().compareTo(ZERO_CURRENCY.getValue()) == 0 ) {
        	isInvestAmtZero = true;
        }
        
        try
        {
            List<CommissionForPolicyInfoRateFLO> commissionRateList = new ArrayList<CommissionForPolicyInfoRateFLO>();
            
            /*
             * Rates are looked up by premium type, pcrCode and transCode only
             */
            // call static table with rates
            
        	long startRates = System.nanoTime();
            // A DataNotFoundException from the rating store comes back as an empty list, so "no
            // data" and "no matching rows" both end at the empty check below.
            commissionRateList = getCommissionForPolicyInfoRateForGuardbank((int) infoKindType, pcrCode, transCode);
            long elapsedTimeRates = System.nanoTime() - startRates;
            // Nanoseconds are divided by one billion using integer division, so any lookup shorter
            // than one second logs as 0.
            logger.info("Time to get COMMISSIONFORPOLICYINFORATE (sec): " + (elapsedTimeRates/1000000000));
            
            // note if we have multiple rates returned we will loop over them later and may insert multiple DPEs for this one request
            // (dependant on the premium - some rates may be applicable some not for the API / 98 / 99
            
            if (logger.isDebugEnabled()==true){
            	logger.debug("Guardbank PolicyInfo Comm, found " + commissionRateList.size() + "  rates for the variables" +
            		   "   premiumType=" + infoKindType + "  pcrCode="+ pcrCode +
            		    "  transCode=" +transCode );
            
            }
            // At least one rate row is required; an empty list raises LogicExecutionException code
            // 5, and no DPE or audit list is written.
            if (commissionRateList.isEmpty() == true)
            {
                throw (LogicExecutionException) ExceptionUtils.getInstance().add(null,
                        "No rates defined for the given Guardbank PolicyInfo variables, premiumType=" + infoKindType
                        + ", fundCodeId=" + fundCodeId + ", policyInfoProductCode=" + policyInfoProduct + " pcrCode="+ pcrCode +
                        " transCode=" + transCode, 5, ExceptionUtils.ERROR,
                        LogicExecutionException.class);
            }
            // Copies the rows into a fresh ArrayList. Because the empty case has already thrown,
            // the copy always holds the returned rows.
            commissionRateList = new ArrayList<CommissionForPolicyInfoRateFLO>(commissionRateList.isEmpty() == true ? Collections.<CommissionForPolicyInfoRateFLO>emptyList() : commissionRateList);
            
            /*
             * select the version.. in theory should be same for all records
             */
            if (commissionRateList.isEmpty() == false)
            {
                // Only the first row's version id is stored, on the incoming request rather than
                // the target.
                long applicableProductVersionId = commissionRateList.get(0).getVersionId();
                requestDO.setValueOfPropertyOfKind(PropertyKind.APPLICABLE_PRODUCTS_VERSIONID_USED,
                        Long.valueOf(applicableProductVersionId));
            }
            
            // These four lists are appended together only for rows that are actually priced, so
            // index i in each list describes the same rate row.
            List<BigDecimal> rateUsedList = new ArrayList<BigDecimal>();
            List<BigDecimal> baseRateUsedList = new ArrayList<BigDecimal>();
            List<Integer> commKindList = new ArrayList<Integer>();
            List<String> descriptionList = new ArrayList<String>();

            // get the rate based on frequency as the base rates need to be multiplied by the annual premium to get the correct amt
            // if the premium frequency is annual we dont need to multiple our base rates with the annual premium
            // as the Investment Amount will be the appropriate amount
            PremiumRateDTO premiumRate = getRateFromPremiumFrequency(premiumFrequency);

            // calculate amt and create the appropriate DPE for each rate kind returned
            CurrencyAmount amount = null;
            // Each rate row is priced independently, and a row either reaches the DPE step or is
            // skipped with continue. Every priced kind computes rateUsed as multiplier times base
            // rate; for example, a multiplier of 12 and a base rate of 0.05 give 0.60, and an
            // investment amount of 1000 then yields 600.
            for (CommissionForPolicyInfoRateFLO commissionFlo : commissionRateList)
            {
                
                BigDecimal baseRate = commissionFlo.getAqcRate();
                BigDecimal rateUsed = baseRate;
                // Rows of a kind that is priced always overwrite this default before it is
                // recorded.
                String description = "Only rate used";
                // Only these five commission kinds are priced. A row of any other kind is
                // skipped, so it is neither recorded nor raises a DPE.
                if (commissionFlo.getCommKind() == ProductKindType.ANNUALISEDPREMIUMINCOME.getKind())
                {
                	// no API DPE when the investment amount is zero or for trans codes 98 / 99
                    if (isInvestAmtZero ==true || transCode.intValue() == 99 || transCode.intValue() == 98) {
                        // A skipped API row is not added to the lists and raises no DPE.
                        continue;
                    }
                	
            		// The multiplier comes from getRateFromPremiumFrequency for the request's
            		// premium frequency.
            		rateUsed = premiumRate.rate.multiply(baseRate);
            		description = "API equal to Investment Amount";
                	// The multiplier is shown in the description only for frequency codes below 4.
                	if (premiumFrequency < 4) {
                		description = description + " * " + premiumRate.rate;
                	}
                	
                	// API calculated as Investment Amount * rate used
                	amount = CurrencyAmountUtil.create(policyInfoAmount.getValue().multiply(rateUsed));
                }
                else if (commissionFlo.getCommKind() == ProductKindType.FIRSTYEARCOMMISSION.getKind())
                {
                	// FYC calculated as commission amount * base rate * multiplier
                	rateUsed = premiumRate.rate.multiply(baseRate);
                	// The base rate is rounded half-up to five places for display only; 0.035
                	// appears as 0.03500.
                	description = "FYC is equal to Commission Amount * base rate (" + baseRate.setScale(DEFAULT_ROUND_SCALE, RoundingMode.HALF_UP) + ")";
                	                	
                    // FYC applies to the commission amount, not to the investment amount.
                    amount = CurrencyAmountUtil.create(commissionAmount.getValue().multiply(rateUsed));
                }
                else if (commissionFlo.getCommKind() == ProductKindType.PRODUCTIONCREDITS.getKind()){
                	// PCR calculated as InvestmentAmount * override rate
                    rateUsed = premiumRate.rate.multiply(baseRate);
                    // PCR uses the same base as API (the investment amount), but it is not
                    // suppressed by a zero amount or by trans code 98 or 99.
                    description = "PCR is equal to Investment Amount * base rate (" + baseRate.setScale(DEFAULT_ROUND_SCALE, RoundingMode.HALF_UP) + ")";
                	                	
                    // With a zero investment amount, this produces a zero PCR amount and still
                    // raises its DPE.
                    amount = CurrencyAmountUtil.create(policyInfoAmount.getValue().multiply(rateUsed));
                
                } else if (commissionFlo.getCommKind() == ProductKindType.TRAILERCOMMISSION.getKind()){                
                    
            		// Trailer is calculated as commission Amount * override rate * multiplier
                	// note this will only ever be set when transCode is 99
                	
                	if (transCode.intValue() !=99) {
                		// Trailer rows are priced only for trans code 99, and any other trans code
                		// skips them.
                		continue;
                	}
                	
            		rateUsed = premiumRate.rate.multiply(baseRate);
            		description = "Trailer Commission is equal to Commision Amount * base rate (" + baseRate.setScale(DEFAULT_ROUND_SCALE, RoundingMode.HALF_UP) + ")";
                    
                	amount = CurrencyAmountUtil.create(commissionAmount.getValue().multiply(rateUsed));
                
                }  else if (commissionFlo.getCommKind() == ProductKindType.ONGOINGADVISORYFEEPRODUCT.getKind()){                
                    
            		// OAF is calculated as commission Amount * override * multiplier  
                	// note this will only ever be set when transCode is 98

                	if (transCode.intValue() !=98) {
                		// OAF rows are priced only for trans code 98, the counterpart of the
                		// trailer rule above.
                		continue;
                	}
                	
            		rateUsed = premiumRate.rate.multiply(baseRate);
            		description = "OAF is equal to Commision Amount * base rate (" + baseRate.setScale(DEFAULT_ROUND_SCALE, RoundingMode.HALF_UP) + ")";
                    
                	amount = CurrencyAmountUtil.create(commissionAmount.getValue().multiply(rateUsed));
                
                } else {
                    // Rows of any other commission kind are dropped silently, with no error.
                    continue;
                }

                // Recorded before the DPE is raised, so a row whose DPE step throws is still in
                // these lists, although the lists are then never stored.
                rateUsedList.add(rateUsed);
                commKindList.add(commissionFlo.getCommKind());
                baseRateUsedList.add(baseRate);
                descriptionList.add(description);

                // now raise the DPEs
                ProductKindType productKindType = ProductKindType.getProductKindType(commissionFlo.getCommKind());

                // find the component that we are going to link the DPEs to
                ComponentKindType componentKindType = getComponentKindForProduct(productKindType);
                // retrieve the components of this kind from the agreement, this variable could be null

                if (logger.isDebugEnabled())
                {
                    logger.debug("component  type = " + componentKindType);
                }
                OnlyActualDO[] componentDOs = null;

                try
                {
                    // Looks up the agreement components of the kind mapped from the product kind.
                    // An invalid kind for this agreement becomes a LogicExecutionException that
                    // names both kinds.
                    componentDOs = agreementDO.getComponentsOfKind(componentKindType.getKind());
                }
                catch (KindNotFoundException e)
                {
                    throw (LogicExecutionException) ExceptionUtils.getInstance().add(null,
                            "Unable to load DPE as component Kind " + componentKindType + " is not valid for agreement kind "
                                    + agreementDO.getKind(), 4, ExceptionUtils.ERROR,
                            LogicExecutionException.class);
                }
                if (logger.isDebugEnabled())
                {
                    // -1 in this log means no component array was returned.
                    logger.debug("component found, size = " + (componentDOs == null ? -1 : componentDOs.length));
                }

                // Only the first component of the kind is used as the DPE link, both here and in
                // the raise call below.
                logger.info("found agreement component " + componentDOs[0].getObjectOid());

                logger.info("Raise Guardbank policyInfo comm DPE for agreement " + agreementDO.getObjectOid() +
        			"  productKind=" + productKindType + "  commKind=" + commissionFlo.getCommKind() +
        			"  productRef="  + policyInfoProduct + "  rateUsed=" + rateUsed + "  baseUsed=" + baseRate + "  amount=" + amount + "  productKind=" +
        		    productKindType);
                
                
                	// The timing covers only the raiseDPERequest call for this row, not the whole
                	// loop iteration.
                	long startdpe = System.nanoTime();
                
                    // encashment will be null for Guardbank request 
                    raiseDPERequest(requestDO, policyInfoRequestDO, appContext, logicContext, productKindType, componentDOs[0],
                            policyReference, lifeAssured, policyStartDate, movementEffectiveDate, premiumFrequency,
                        policyInfoProduct, amount, null);
                    long elapsedTimedpe = System.nanoTime() - startdpe;
                    // Integer division by one billion again, so raising that takes under a second
                    // logs as 0.
                    logger.info("Time to raise DPEs in GBNK process (sec): " + (elapsedTimedpe/1000000000));

            } // end of loop through rates

            if (logger.isDebugEnabled())
            {
                // The lists hold only the rows that were priced, in the same order as the rate
                // rows.
                logger.debug("Calc Comm : " + request.getObjectOid() + "  rateUsedList=" + rateUsedList +
                        "  commKindList=" + commKindList + "  descriptionList=" + descriptionList);
            }

            // we have to create a rate used list, comm kind list, description list to attach to the request
            PropertyUtil.setListPropertyOfKind(requestDO, PropertyKind.RATE_USED_LIST, rateUsedList);
            PropertyUtil.setListPropertyOfKind(requestDO, PropertyKind.BASERATE_USED_LIST, baseRateUsedList);
            PropertyUtil.setListPropertyOfKind(requestDO, PropertyKind.COMM_KIND_LIST, commKindList);
            PropertyUtil.setListPropertyOfKind(requestDO, PropertyKind.DESCRIPTION_LIST, descriptionList);
            // The validated input values are written back onto the incoming request alongside the
            // lists.
            PropertyUtil.setIntegerPropertyOfKind(requestDO, PropertyKind.PCRCODE, pcrCode);
            PropertyUtil.setIntegerPropertyOfKind(requestDO, PropertyKind.TRANSCODE, transCode);
            PropertyUtil.setCurrencyAmountPropertyOfKind(requestDO, PropertyKind.COMMISSIONAMOUNT, commissionAmount);

        }
        catch (KindNotFoundException e)
        {
            // Specification errors raised during pricing or DPE creation are rewrapped as
            // SystemException with the cause kept; LogicExecutionException passes through
            // unchanged.
            throw (SystemException) ExceptionUtils.getInstance().add(e, "Kind not found", 0, ExceptionUtils.ERROR,
                    SystemException.class);
        }
        catch (ConformanceTypeViolationException e)
        {
            throw (SystemException) ExceptionUtils.getInstance().add(e, "Conformance violation", 0, ExceptionUtils.ERROR,
                    SystemException.class);
        }
        catch (SpecNotFoundException e)
        {
            throw (SystemException) ExceptionUtils.getInstance().add(e, "Spec not found", 0, ExceptionUtils.ERROR,
                    SystemException.class);
        }
        
        // Total time from entry, logged in whole seconds using the same truncating division.
        long elapsedTime = System.nanoTime() - start;
        logger.info("Time to run GBNK Behaviour Logic (sec): " + (elapsedTime/1000000000));
    }

    
    /**
     * Looks up the rating entity manager through the service locator and returns the rate rows for
     * the three keys. The keys are unboxed, so they must be non-null. A failed lookup raises
     * CommunicationException, and a DataNotFoundException returns an empty list, which the caller
     * treats as "no rates defined".
     */
    protected List<CommissionForPolicyInfoRateFLO> getCommissionForPolicyInfoRateForGuardbank (Integer premiumType,  Integer pcrCode, Integer transCode) {
        
    	try
        {
            // The service is looked up again on every call; nothing is cached in this class.
            IRatingEntityManager ratingEntityManager = (IRatingEntityManager) ServiceLocator.lookupService(IRatingEntityManager.class);
            return ratingEntityManager.getCommissionForPolicyInfoRate(premiumType.intValue(), pcrCode.intValue(), transCode.intValue());
        }
        catch (NamingException e)
        {
            // Naming failures become an unchecked CommunicationException, which execute does not
            // catch.
            throw new CommunicationException("EJBException thrown while trying to get Policy Info product codes", e);
        } catch (DataNotFoundException e) {
        	// Returns a new mutable empty list, leaving the caller to decide that an empty result
        	// is an error.
        	return new ArrayList<CommissionForPolicyInfoRateFLO>();
        }
    }

}
