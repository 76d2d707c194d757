package za.co.garvevan.agreement.domain.spec.calc.logic;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.SortedSet;
import java.util.TreeSet;

import javax.naming.NamingException;

import org.apache.log4j.Logger;

import za.co.garvevan.agreement.common.AgreementObjectReference;
import za.co.garvevan.agreement.common.enums.PropertyKindEnumeration;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException;
import za.co.garvevan.agreement.config.AgreementHomeFactory;
import za.co.garvevan.agreement.domain.actual.AgreementDO;
import za.co.garvevan.agreement.domain.actual.OnlyActualDO;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.actual.StructuredActualDO;
import za.co.garvevan.agreement.domain.spec.calc.logic.dao.CIEarningsPerProductCategoryLogger;
import za.co.garvevan.agreement.domain.spec.util.agreement.PropertyUtil;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.CurrencyAmount;
import za.co.garvevan.common.enums.ComponentEnum;
import za.co.garvevan.exceptions.SystemException;
import za.co.garvevan.helpers.lookup.ServiceLocator;
import za.co.garvevan.persistence.rating.IRatingEntityManager;
import za.co.garvevan.persistence.rating.entity.fastlane.EntrepreneurManFeeRatesPerCategoryFLO;
import za.co.garvevan.srs.util.BigDecimalUtil;
import za.co.garvevan.srs.util.agreement.CurrencyAmountFactory;

/**
 * 
 * <p>
 * Calculate the Entrepreneur Management Fee due (EMF)
 * </p>
 * @see za.co.garvevan.agreement.domain.spec.calc.logic.BasicCalculationLogic
 */
public class EntrepreneurManagementFeeDueCalculation
	extends BasicCalculationLogic
{
    private static final Logger logger = Logger.getLogger(EntrepreneurManagementFeeDueCalculation.class);
    
    /**
     * This cache is filled on first use and reset at the start of every execution, so each
     * request looks up its own top-level agreement.
     */
    private AgreementDO topLevelAgreement;
    
	/**
	 * Calculate the Entrepreneur Management Fee due for an Entrepreneur agreements
	 * 
	 * @param appContext the application context
	 * @param structuredActual the incentive request
	 * @return a currency amount
     * @throws LogicExecutionException if there is a logical problem with this logic execution
     * @throws SystemException if there is a system problem with this logic execution
 	 */
    public Object execute(ApplicationContext appContext, StructuredActualDO structuredActual)
    		throws LogicExecutionException, SystemException
    {
    	super.execute(appContext, structuredActual);
        
    	RequestDO incentiveRequest = (RequestDO)structuredActual;
    	topLevelAgreement = null;
    	
   	    return calculateEntrepreneurManagementFeeDue(appContext, incentiveRequest);
    }
    
    
    /**
     * Look up the top level agreement of the request, caching it after the first lookup
     * @param incentiveRequest
     * @return the top level agreement
     */
    private AgreementDO getTopLevelAgreement(RequestDO incentiveRequest)
    {
		if (topLevelAgreement == null)
		{
			long toplevelAgmtNumber = 0;
			try {
				toplevelAgmtNumber = incentiveRequest.getTopLevelAgreementId();
				
			    // A reference is built from the request's top-level agreement id. Any failure
			    // during lookup is logged and rethrown as SystemException.
			    AgreementObjectReference topLevelRef = new AgreementObjectReference(ComponentEnum._AGREEMENT, -1, toplevelAgmtNumber);
		    	topLevelAgreement = AgreementHomeFactory.getInstance().getAgreementDOLocalHome().findByObjectReference(topLevelRef);
		    	
			} catch (Exception e1) {
				logger.error("Unable to get top level agreement from incentive request", e1);
				throw new SystemException("Unable to get top level agreement from incentive request", 0, 0);
			}
			
		}
		
		return topLevelAgreement;
    }
    
	/**
	 * 
	 * <p>
	 * Calculates the EMF.
	 * </p>
	 * 
	 * @param appContext the application context
	 * @param incentiveRequest the incentive request
	 * @return a currency amount
     * @throws SystemException if there is a problem with the logic
	 */
	private CurrencyAmount calculateEntrepreneurManagementFeeDue(ApplicationContext appContext, RequestDO incentiveRequest) throws SystemException{
    	
    	//Get the Structured actual component from the Request
    	OnlyActualDO incentiveComponent;
		try {
			incentiveComponent = incentiveRequest.getTargetActual();
		} catch (OnlyActualNotFoundException e2) {
			
			String message = "An error occured getting the incentive component of the incentive request in the EMF incentive. MSG: "+e2.getMessage();
			logger.error(message ,e2);
			throw new SystemException(message, 0, 0);
		}
		
		//Get the Top level agreement
		AgreementDO topAgmt = getTopLevelAgreement(incentiveRequest);
			
		//Get the EMF rates
		IRatingEntityManager ratingEntityManager;
		try {
			ratingEntityManager = (IRatingEntityManager)ServiceLocator.lookupService(IRatingEntityManager.class);
		} catch (NamingException e) {
			logger.error("An error occured getting the rating entity manager in the EMF incentive. MSG: "+e.getMessage(),e);
			throw new SystemException(e.getMessage(), 0, 0);			
		}
		
		// Rates are chosen by the incentive component kind together with the top-level agreement
		// kind.
		List<EntrepreneurManFeeRatesPerCategoryFLO> rates = ratingEntityManager.getEntrepreneurRatesPerCategory(incentiveComponent.getKind(), topAgmt.getKind(), false);
		
		// Only null is rejected here. An empty rate list passes, and then no amounts can be
		// paired.
		if(rates == null){
			logger.error("The rates returned the EMF incentive were null or empty, please rectify.");
			throw new SystemException("The rates returned the EMF incentive were null or empty, please rectify.", 0, 0);			
		}
		
		//Loop through rates and create list of currency amounts, for storing later on the request
		ArrayList<CurrencyAmount> ratesToStore = new ArrayList<CurrencyAmount>();
		//rates will not be sorted, so sort them before storing them.
		SortedSet<EntrepreneurManFeeRatesPerCategoryFLO> sortedSet = new TreeSet<EntrepreneurManFeeRatesPerCategoryFLO>(rates);

		for (EntrepreneurManFeeRatesPerCategoryFLO fee : sortedSet) {
			ratesToStore.add(CurrencyAmountFactory.create(fee.getRate()));
		}
		
		// The rates used are stored in sorted order, the same order used for pairing further down.
		PropertyUtil.setListPropertyOfKind(incentiveRequest, PropertyKindEnumeration.RATEPERMILLEUSED.getValue(), ratesToStore);
		
		List<BigDecimal> aggregatedAmounts = PropertyUtil.getListPropertyOfKind(appContext, incentiveRequest, PropertyKindEnumeration.AGGREGATEDPRIMARYMEASUREPERCATEGORY.getValue());
		
		//Create the manFees array
		List<CurrencyAmount> enManFees = new ArrayList<CurrencyAmount>();


//		Calculate the management Fees and create an array for the Currency Amount objects
		BigDecimal totalManFee = BigDecimal.ZERO;
		int counter = 0;
		Iterator<EntrepreneurManFeeRatesPerCategoryFLO> sortedRatesIterator = sortedSet.iterator();
		if (aggregatedAmounts.size() > sortedSet.size()) {
			logger.error("The rates returned the EMF incentive were fewer than the aggregated amounts, please rectify.");
			throw new SystemException("The rates returned the EMF incentive were fewer than the aggregated amounts, please rectify.", 0, 0);
		}
		// Aggregated amounts are paired with sorted rates purely by position. The aggregated list
		// must be in the same category order and no longer than the rate set, which is checked
		// above before any rows are written.
		for (BigDecimal aggregateAmount: aggregatedAmounts) {
			
			EntrepreneurManFeeRatesPerCategoryFLO rateUsed = sortedRatesIterator.next();
			
			//Formula needs to be divide the aggregate total by 1000 then times by the rate.
			BigDecimal amountDue = BigDecimalUtil.multiply( BigDecimalUtil.divide(aggregateAmount,new BigDecimal(1000)),rateUsed.getRate());
			
			//Add to the total
			totalManFee = BigDecimalUtil.add(totalManFee,amountDue);
			
			//add to the enManFees array
			enManFees.add(CurrencyAmountFactory.create(amountDue));

			// One database row is written per category inside the loop. If a later insert fails,
			// rows written earlier stay in place and the list properties are not set.
			storeEMFDataToDB(incentiveRequest.getObjectOid(),  rateUsed.getCategoryID(),  aggregateAmount,  amountDue,  rateUsed.getRate());

			counter++;
		}

		PropertyUtil.setListPropertyOfKind(incentiveRequest, PropertyKindEnumeration.ENTREPRENEURMANAGEMENTFEEDUE.getValue(), enManFees);
 
        // return the calculated and total Entrepreneur Management Fee Due Amount
        CurrencyAmount ret =CurrencyAmountFactory.create(totalManFee);

        return ret;
	}
	
	
	/**
	 * SQL failures are logged and rethrown as SystemException, which ends the fee calculation.
	 */
	public void storeEMFDataToDB(long incentiveRequestID, int entreprenuerProductCategoryTypeID, BigDecimal aggregatedAmount, BigDecimal earnings, BigDecimal ratePerMilliUsed){
		CIEarningsPerProductCategoryLogger dbUpdater = new CIEarningsPerProductCategoryLogger();
		try {
			dbUpdater.insertDataToTable( incentiveRequestID,  entreprenuerProductCategoryTypeID,  aggregatedAmount,  earnings,  ratePerMilliUsed);
		} catch (SQLException e) {
			logger.error("An error occured storing the EMF data for the incentive request. MSG: "+e.getMessage(), e);
			throw new SystemException(e.getMessage(), 0, 0);
		}
	}
	
}
