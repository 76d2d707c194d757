package za.co.garvevan.agreement.domain.spec.calc.logic;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.List;

import javax.naming.NamingException;

import org.apache.log4j.Logger;

import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.spec.util.agreement.PropertyUtil;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.CurrencyAmount;
import za.co.garvevan.exceptions.fatal.CommunicationException;
import za.co.garvevan.helpers.lookup.ServiceLocator;
import za.co.garvevan.persistence.rating.ICaseCountBonusPMSEntityManager;
import za.co.garvevan.persistence.rating.entity.CaseCountBonusPMSEntity;
import za.co.garvevan.srs.util.BigDecimalFactory;
import za.co.garvevan.srs.util.BigDecimalUtil;
import za.co.garvevan.srs.util.agreement.CurrencyAmountFactory;
import za.co.garvevan.srs.util.agreement.PropertyKind;

/**
 * Works out the case count bonus due for a request: the actual case count over the expected count
 * for the months of service, times the amount per case, less what has already been paid.
 */
public class CaseCountBonusCalculationLogic extends RequestCalculationLogic {

	private Logger logger = null;
	
	/**
	 * The entity manager for the case count bonus pms service
	 */
	private static ICaseCountBonusPMSEntityManager caseCountBonusPMSEntityManager;

	// all the CCBPayablePerMonthOfService mapped to class and stored
	private static List<CaseCountBonusPMSEntity> allCaseCountBonusList = getCaseCountBonusPMSEntityManager().findAllCCBPayablePerMonthOfService();

	/**
	 * Writes both the intermediate result and the amount due onto the request, and returns the
	 * amount due.
	 */
	protected Object doExecute(ApplicationContext appContext, RequestDO pbsRequest) throws LogicExecutionException {

		BigDecimal ccBonusIntResult = null;
		BigDecimal ccBonusDue = null;
		int expectedCCPerMthOfSvc = 0;
		BigDecimal amtPayablePerCase = BigDecimal.ZERO;
		int aggregatedPolicyCount = 0;
		int serviceRendered = 0;

		/**
		 * get the Service Rendered data in months
		 */
		serviceRendered = PropertyUtil.getIntegerPropertyOfKind(appContext, pbsRequest, PropertyKind.MONTHS_SERVICE_RENDERED);
		log("Service Rendered :" + serviceRendered);

		// Service is capped at 48 months, so any longer service looks up the 48-month table row.
		if (serviceRendered > 48) {
			serviceRendered = 48;
		}

		/**
		 * get the Case Count Bonus Paid To Date from agreement
		 */
		BigDecimal ccBonusPaidToDate = PropertyUtil.getCurrencyAmountPropertyOfKindValue(appContext, pbsRequest,
				PropertyKind.CASECOUNTBONUSPAIDTODATE);
		log("Case Count Bonus Paid To Date :" + ccBonusPaidToDate);

		/**
		 * get the AggregatedPolicyCountTable from agreement and sum it up
		 */
		List policyCountTable = PropertyUtil.getListPropertyOfKind(appContext, pbsRequest,
				PropertyKind.AGGREGATED_POLICY_COUNT_TABLE);

		// A missing table leaves the aggregated count at 0. Each entry is cast to BigDecimal and
		// truncated to an int before it is summed.
		if (policyCountTable != null) {
			Iterator iter = policyCountTable.iterator();
			int pol;

			while (iter.hasNext()) {
				BigDecimal polBd = (BigDecimal) iter.next();
				pol = polBd.intValue();
				aggregatedPolicyCount = pol + aggregatedPolicyCount;
			}
		}

		log("Aggregated Policy Count :" + aggregatedPolicyCount);

		/**
		 * Look through all the loaded table entries.
		 * Based on service rendered ( key ) get the the expected case Counts and
		 * bonus to apply per case
		 */

		if (allCaseCountBonusList != null) {
			// The first row whose month count equals the capped service is used. If no row
			// matches, the expected count stays 0 and the amount per case stays zero, so the
			// result is zero.
			Iterator iterator = allCaseCountBonusList.iterator();
			
			while (iterator.hasNext()) {
				CaseCountBonusPMSEntity ccbEntity = (CaseCountBonusPMSEntity) iterator.next();
				
				if (ccbEntity.getNumMonthofService() == serviceRendered) {
					expectedCCPerMthOfSvc = ccbEntity.getExpectedCaseCount();
					amtPayablePerCase = new BigDecimal(ccbEntity.getBonusPayablePerCase());
					break;

				}
			}
		}

		log("Expected Case Count Per Mth Of Service :" + expectedCCPerMthOfSvc);
		log("Bonus Amount Payable :" + amtPayablePerCase);

		/**
		 * Calculation the Case Count Bonus Intermediate Result
		 */
		ccBonusIntResult = calculate(aggregatedPolicyCount, expectedCCPerMthOfSvc, amtPayablePerCase);
		log("Case Count Bonus Intermeidate Result :" + ccBonusIntResult);
		/*
		 * Set the Case Count Bonus Intermeidate Result to the request
		 */
		CurrencyAmount currAmount = CurrencyAmountFactory.create(BigDecimalFactory.getInstance().adjustAmount(ccBonusIntResult));
		PropertyUtil.setCurrencyAmountPropertyOfKind(pbsRequest, PropertyKind.CASECOUNTBONUSINTERMEDIATERESULT,
				currAmount);
		
		/**
		 * Calculation the Case Count Due
		 */
		ccBonusDue = BigDecimalUtil.subtract(ccBonusIntResult , ccBonusPaidToDate);
		log("Case Count Bonus Due :" + ccBonusDue);
	
		/**
		 * Return the Case Count Due
		 */
		CurrencyAmount amount = CurrencyAmountFactory.create(BigDecimalFactory.getInstance().adjustAmount(ccBonusDue));
		PropertyUtil.setCurrencyAmountPropertyOfKind(pbsRequest, PropertyKind.CASECOUNTBONUSDUE, amount);

		return amount;

	}

	/**
	 * This method calculates the case count due .By deducting the expected case
	 * count value from the actual value .Then the difference is multiplied by
	 * the bonus payable value
	 * 
	 * @param aggPolicyCnt
	 *            The policy count table passed As an argument form the actual
	 *            request value and summed up.
	 * @param expectedCCPerMthOfSvc
	 *            The expected case count value accessed from the DB ,based on
	 *            the length of service rendered
	 * @param amtPayablePerCase
	 *            The bonus amount accessed from the DB
	 * @return The result of the case count due
	 */

	private BigDecimal calculate(int aggPolicyCnt, int expectedCCPerMthOfSvc, BigDecimal amtPayablePerCase) {
		BigDecimal result = BigDecimal.ZERO;
		// For example, 20 policies against 15 expected at 200 per case gives (20 - 15) * 200 =
		// 1000.
		int leftOper = aggPolicyCnt - expectedCCPerMthOfSvc;
		result = BigDecimalUtil.multiply(new BigDecimal(leftOper),amtPayablePerCase);
		return result;
	}

	/**
	 * This method gets an instance of the
	 * ICaseCountBonusPMSEntityManager
	 * 
	 * @return an instance of the ICaseCountBonusPMSEntityManager
	 */
	private static ICaseCountBonusPMSEntityManager getCaseCountBonusPMSEntityManager() {

		// The manager is looked up once and kept. A naming failure is rethrown as
		// CommunicationException.
		if (caseCountBonusPMSEntityManager == null) {
			try {
				caseCountBonusPMSEntityManager = (ICaseCountBonusPMSEntityManager) ServiceLocator
						.lookupService(ICaseCountBonusPMSEntityManager.class);
			} catch (NamingException e) {
				throw new CommunicationException(e.getMessage());
			}
		}
		return caseCountBonusPMSEntityManager;
	}
	
	private void log( String message ) {
		
		// The logger is created lazily, and messages are logged only at debug level.
		if ( logger == null ) {
			logger = Logger.getLogger( getClass() );
		}
		
		if (logger.isDebugEnabled()) {
			logger.debug(message);
		}		
	}
	
}
