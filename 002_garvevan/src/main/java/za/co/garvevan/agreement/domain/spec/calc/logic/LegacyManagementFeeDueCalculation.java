/*
 * Computes the legacy management fee due for an incentive request. It looks up per-category fee
 * rates for the kinds of the request's target component and top-level agreement, and sorts them.
 * Each sorted rate is paired in order with the request's aggregated primary measure per category.
 * Each product is rounded to two decimals, passed to storeEMFDataToDB for insertion, collected
 * into the LEGACYMANAGEMENTFEEDUE list property and summed into the returned amount. The sorted
 * rates are stored as RATEUSED before any amounts are computed. The top-level agreement is cached
 * in a field after its first lookup.
 */
package za.co.garvevan.agreement.domain.spec.calc.logic;

import java.math.BigDecimal;
import java.math.RoundingMode;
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
 * The logic implementation for the calculate of the legacy management fee due, and puts the rates used and fees per product category into list properties
 */
public class LegacyManagementFeeDueCalculation extends BasicCalculationLogic {

	private static final Logger logger = Logger
			.getLogger(LegacyManagementFeeDueCalculation.class);

	/**
	 * Filled by getTopLevelAgreement on first use and never reset, so later calls on the same
	 * instance get this agreement back whatever request they pass.
	 */
	private AgreementDO topLevelAgreement;

	@Override
	public Object execute(ApplicationContext appContext,
			StructuredActualDO structuredActual) throws LogicExecutionException,
			SystemException {

		super.execute(appContext, structuredActual);

		// The cast requires the structured actual to be a RequestDO; any other type raises
		// ClassCastException here.
		RequestDO incentiveRequest = (RequestDO) structuredActual;

		return calculateLegacyManagementFeeDue(appContext, incentiveRequest);
	}

	/**
	 * Builds an AgreementObjectReference of component _AGREEMENT from the request's top-level
	 * agreement id, with -1 as the middle argument, and finds it through the agreement local home.
	 * Any exception is logged with its cause and rethrown as a SystemException that carries only
	 * the message.
	 */
	private AgreementDO getTopLevelAgreement(RequestDO incentiveRequest) {
		if (topLevelAgreement == null) {
			// Get the top level agreement
			long toplevelAgmtNumber = 0;
			try {
				toplevelAgmtNumber = incentiveRequest.getTopLevelAgreementId();
				AgreementObjectReference topLevelRef = new AgreementObjectReference(
						ComponentEnum._AGREEMENT, -1l, toplevelAgmtNumber);
				topLevelAgreement = AgreementHomeFactory.getInstance()
						.getAgreementDOLocalHome().findByObjectReference(
								topLevelRef);
			}
			catch (Exception e1) {
				logger.error(
						"Unable to get top level agreement from incentive request",
						e1);
				throw new SystemException(
						"Unable to get top level agreement from incentive request",
						0, 0);

			}
		}
		return topLevelAgreement;
	}

	private CurrencyAmount calculateLegacyManagementFeeDue(
			ApplicationContext appContext, 
			RequestDO incentiveRequest
	) throws SystemException {
		// Find the management fee rate and multiply the total premiums by this
		// rate
		// Get the incentive component
		OnlyActualDO incentiveComponent;
		try {
			// The kind of this target component, together with the top-level agreement's kind,
			// selects which rate rows are returned.
			incentiveComponent = incentiveRequest.getTargetActual();
		}
		catch (OnlyActualNotFoundException e2) {
			String message = "An error occured getting the incentive component"
					+ " of the incentive request in the incentive. MSG: "
					+ e2.getMessage();

			logger.error(message, e2);

			throw new SystemException(message, 0, 0);
		}

		// Get the top level agreement
		AgreementDO topAgmt = getTopLevelAgreement(incentiveRequest);

		IRatingEntityManager ratingEntityManager;
		try {
			ratingEntityManager = (IRatingEntityManager) ServiceLocator
					.lookupService(IRatingEntityManager.class);
		}
		catch (NamingException e) {
			logger
					.error(
							"An error occured getting the rating entity manager in the incentive. MSG: "
									+ e.getMessage(), e);

			throw new SystemException(e.getMessage(), 0, 0);
		}

		// Get the rates for the given incentive and for the given agreement
		// component
		List<EntrepreneurManFeeRatesPerCategoryFLO> rates = ratingEntityManager
				.getEntrepreneurRatesPerCategory(incentiveComponent.getKind(),
						topAgmt.getKind(), false);

		// Only null is rejected here; an empty list passes and then fails at the first iterator
		// next() below if any aggregated amount exists.
		if (rates == null) {
			logger
					.error("The rates returned the incentive were null or empty,"
							+ " please rectify.");
			throw new SystemException(
					"The rates returned the incentive were null or empty,"
							+ " please rectify.", 0, 0);
		}

		ArrayList<CurrencyAmount> ratesToStore = new ArrayList<CurrencyAmount>();
		// The TreeSet orders rates by the element type's natural ordering, and elements that
		// compare equal collapse into one. This single order drives both the RATEUSED list and the
		// pairing with aggregated amounts, so those amounts must arrive in the same category
		// order.
		SortedSet<EntrepreneurManFeeRatesPerCategoryFLO> sortedSet = new TreeSet<EntrepreneurManFeeRatesPerCategoryFLO>(
				rates);
		for (EntrepreneurManFeeRatesPerCategoryFLO fee : sortedSet) {
			ratesToStore.add(CurrencyAmountFactory.create(fee.getRate()));
		}
		PropertyUtil.setListPropertyOfKind(incentiveRequest,
				PropertyKindEnumeration.RATEUSED.getValue(), ratesToStore);

		// Calculate the total amount due for each rate
		// Iterate over the premiums

		// Get the premium values for each product category
		List<BigDecimal> aggregatedAmounts = PropertyUtil
				.getListPropertyOfKind(appContext, incentiveRequest,
						PropertyKindEnumeration.AGGREGATEDPRIMARYMEASUREPERCATEGORY
								.getValue());
		List<CurrencyAmount> enManFees = new ArrayList<CurrencyAmount>();
		BigDecimal totalManFee = BigDecimal.ZERO;

		int counter = 0;

		Iterator<EntrepreneurManFeeRatesPerCategoryFLO> sortedRatesIterator = sortedSet
				.iterator();

		// The i-th aggregated amount is paired with the i-th sorted rate. Extra rates are ignored,
		// and extra amounts make next() throw NoSuchElementException. Example, taking the multiply
		// as a plain product: amounts 1000 and 250.5 with rates 0.015 and 0.02 give 15.000→15.00
		// and 5.010→5.01, so the total is 20.01.
		for (BigDecimal aggregateAmount : aggregatedAmounts) {

			EntrepreneurManFeeRatesPerCategoryFLO rateUsed = sortedRatesIterator
					.next();

			// Calculate the actual amount due
			BigDecimal amountDue = BigDecimalUtil.multiply(aggregateAmount,
					rateUsed.getRate());

			// We should round this one to 2 decimal places
			amountDue = amountDue.setScale(2, RoundingMode.HALF_UP);

			// Add it to the total amount

			totalManFee = BigDecimalUtil.add(totalManFee, amountDue);

			// Add it to enManFees
			enManFees.add(CurrencyAmountFactory.create(amountDue));

			// Rows are inserted one per category as the loop runs. A SQLException stops the loop
			// with a SystemException, and this code does not undo rows already inserted for
			// earlier categories.
			storeEMFDataToDB(incentiveRequest.getObjectOid(), rateUsed
					.getCategoryID(), aggregateAmount, amountDue, rateUsed
					.getRate());

			counter++;
		}

		// At this stage we can set the LEGACYMANAGEMENTFEEDUE properties
		PropertyUtil
				.setListPropertyOfKind(incentiveRequest,
						PropertyKindEnumeration.LEGACYMANAGEMENTFEEDUE
								.getValue(), enManFees);

		// Only the per-category list is stored as a property; the payable calculation re-sums that
		// list instead of reading this returned total.
		CurrencyAmount ret = CurrencyAmountFactory.create(totalManFee);

		return ret;
	}

	/**
	 * Creates a new CIEarningsPerProductCategoryLogger on every call and inserts the request oid,
	 * the category id, the aggregated amount, the rounded earnings and the rate. A SQLException is
	 * logged and rethrown as SystemException with its message.
	 */
	public void storeEMFDataToDB(long incentiveRequestID,
			int entreprenuerProductCategoryTypeID,
			BigDecimal aggregatedAmount, BigDecimal earnings,
			BigDecimal ratePerMilliUsed) {
		CIEarningsPerProductCategoryLogger dbUpdater = new CIEarningsPerProductCategoryLogger();

		try {
			dbUpdater.insertDataToTable(incentiveRequestID,
					entreprenuerProductCategoryTypeID, aggregatedAmount,
					earnings, ratePerMilliUsed);
		}
		catch (SQLException e) {
			logger.error(
					"An error occured storing the data for the incentive request. MSG: "
							+ e.getMessage(), e);

			throw new SystemException(e.getMessage(), 0, 0);
		}
	}

}
