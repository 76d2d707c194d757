/*
 * Computes the legacy management fee recoveries due per franchise distribution kind. It reads the
 * distribution kinds from the description manager and adds an extra kind with reference 0. The
 * kinds are sorted by reference and each is looked up in a map of rates for the kinds of the
 * target component and the top-level agreement, with zero where no rate exists. Those rates are
 * stored as RATEUSED and then paired in order with the AGGREGATEDPRIMARYMEASUREPERCATEGORY
 * amounts. Each product is rounded to two decimals, inserted per distribution kind, collected into
 * LEGACYMANAGEMENTFEERECOVERIESDUE and summed for the return value. The top-level agreement is
 * cached in a field after its first lookup.
 */
package za.co.garvevan.agreement.domain.spec.calc.logic;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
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
import za.co.garvevan.agreement.domain.spec.calc.logic.dao.CIEarningsPerDistributionKindLogger;
import za.co.garvevan.agreement.domain.spec.util.agreement.PropertyUtil;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.CurrencyAmount;
import za.co.garvevan.common.enums.ComponentEnum;
import za.co.garvevan.exceptions.SystemException;
import za.co.garvevan.helpers.lookup.ServiceLocator;
import za.co.garvevan.interfaces.rating.description.DescriptionKindType;
import za.co.garvevan.persistence.rating.IDescriptionEntityManager;
import za.co.garvevan.persistence.rating.IRatingEntityManager;
import za.co.garvevan.persistence.rating.entity.Description;
import za.co.garvevan.persistence.rating.entity.fastlane.IncentiveRateForDistributionKindFLO;
import za.co.garvevan.srs.util.BigDecimalUtil;
import za.co.garvevan.srs.util.agreement.CurrencyAmountFactory;

/**
 * The logic implementation for the calculate of the legacy management fee recoveries due, and puts the rates used and fees per distribution kind into list properties
 */
public class LegacyManagementFeeRecoveriesDueCalculation extends BasicCalculationLogic {

	private static final Logger logger = Logger
			.getLogger(LegacyManagementFeeRecoveriesDueCalculation.class);

	/**
	 * Set on first lookup and never reset, so one instance keeps returning this agreement for
	 * every later request.
	 */
	private AgreementDO topLevelAgreement;

	@Override
	public Object execute(ApplicationContext appContext,
			StructuredActualDO structuredActual) throws LogicExecutionException,
			SystemException {

		super.execute(appContext, structuredActual);

		RequestDO incentiveRequest = (RequestDO) structuredActual;

		return calculateLegacyManagementFeeDue(appContext, incentiveRequest);
	}

	/**
	 * Resolves the request's top-level agreement through an _AGREEMENT object reference built with
	 * -1 and the top-level id. Any failure is logged and rethrown as a SystemException without the
	 * original cause attached.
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
			ApplicationContext appContext, RequestDO incentiveRequest)
			throws SystemException {
		// Find the management fee rate and multiply the total premiums by this
		// rate
		// Get the incentive component
		OnlyActualDO incentiveComponent;
		try {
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

		IDescriptionEntityManager descriptionManager;
		try {
			descriptionManager = (IDescriptionEntityManager) ServiceLocator
					.lookupService(IDescriptionEntityManager.class);
		}
		catch (NamingException e) {
			// Unlike the rating manager failure above, this one is not logged, and the naming
			// exception is passed on as the cause.
			throw new SystemException(
					"Description Entity Manager could not be found. MSG "
							+ e.getMessage(), 0, 0, e);
		}

		// We need to return a list of them here, since some may not have valid
		// rates
		List<Description> list = descriptionManager
				.findValuesByName(DescriptionKindType.FRANCHISE_DISTRIBUTION_KIND
						.getName());
		// Only null is rejected; an empty list still yields one kind, the zero-reference entry
		// added below, so RATEUSED always has at least one value.
		if (list == null) {
			throw new SystemException(
					"The distribution kinds returned a null list, please rectify.",
					0, 0);
		}
		// else add a new one for null rate
		List<Description> franchiseDistributionKinds = new ArrayList<Description>(
				list.size() + 1);
		franchiseDistributionKinds.addAll(list);
		// This extra kind is sorted by its reference like the others. If the listed kinds already
		// hold reference 0, the comparator treats them as equal, and the TreeSet keeps the listed
		// one because it was added first.
		Description zero = new Description();
		zero.setReference(0);
		franchiseDistributionKinds.add(zero);

		// Get the rates for the given incentive and for the given agreement
		// component

		List<IncentiveRateForDistributionKindFLO> rates = ratingEntityManager
				.getCIRatesPerDistributionKind(
						(incentiveComponent.getKind()), topAgmt.getKind());

		// Keyed by distribution kind. If the rates hold the same kind more than once, the last
		// rate put wins.
		HashMap<Integer, java.math.BigDecimal> ratesMap = new HashMap<Integer, java.math.BigDecimal>();
		if (rates == null) {
			logger
					.error("The rates returned the incentive were null or empty,"
							+ " please rectify.");
			throw new SystemException(
					"The rates returned the incentive were null or empty,"
							+ " please rectify.", 0, 0);
		}

		for (IncentiveRateForDistributionKindFLO rate : rates) {
			ratesMap.put(rate.getDistributionKind(), rate.getRate());
		}

		ArrayList<CurrencyAmount> ratesToStore = new ArrayList<CurrencyAmount>();
		// The comparator looks only at getReference, so kinds sharing a reference collapse into
		// one entry. The ascending order fixes both the RATEUSED order and which aggregated amount
		// each kind is paired with.
		SortedSet<Description> sortedSet = new TreeSet<Description>(
				new Comparator<Description>() {

					@Override
					public int compare(Description o1, Description o2) {

						return new Integer(o1.getReference())
								.compareTo(o2.getReference());
					}
				});
		sortedSet.addAll(franchiseDistributionKinds);
		for (Description fee : sortedSet) {
			// A kind with no configured rate gets zero, and that zero is written back into
			// ratesMap, so the lookup in the pairing loop never returns null for a kind in the
			// set. Example: kinds 0, 1 and 2 with only 1→0.01 configured give RATEUSED values 0,
			// 0.01 and 0.
			BigDecimal rate = ratesMap.get(fee.getReference());
			BigDecimal rateB = BigDecimal.ZERO;
			if (rate != null) {
				rateB = rate;
			}
			else
				ratesMap.put(fee.getReference(), rateB);
			ratesToStore.add(CurrencyAmountFactory.create(rateB));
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
		List<CurrencyAmount> fees = new ArrayList<CurrencyAmount>();
		BigDecimal totalManFee = BigDecimal.ZERO;

		int counter = 0;

		Iterator<Description> sortedRatesIterator = sortedSet
				.iterator();

		// The i-th amount is paired with the i-th sorted kind; extra amounts make next() throw
		// NoSuchElementException. Example continuing the rates 0, 0.01 and 0, with the multiply as
		// a plain product: amounts 500, 1200 and 80 give 0.00, 12.00 and 0.00, so the total is
		// 12.00.
		for (BigDecimal aggregateAmount : aggregatedAmounts) {

			Description kind = sortedRatesIterator.next();

			BigDecimal rateUsed = ratesMap.get(kind.getReference());

			// Calculate the actual amount due
			BigDecimal amountDue = BigDecimalUtil.multiply(aggregateAmount,
					rateUsed);

			// We should round this one to 2 decimal places
			amountDue = amountDue.setScale(2, RoundingMode.HALF_UP);

			// Add it to the total amount

			totalManFee = BigDecimalUtil.add(totalManFee, amountDue);

			// Add it to fees
			fees.add(CurrencyAmountFactory.create(amountDue));

			// Each kind's row is inserted as soon as it is computed, keyed by the kind's
			// reference. A SQLException aborts the remaining kinds, and this code does not remove
			// earlier rows.
			storeEMFDataToDB(incentiveRequest.getObjectOid(), kind
					.getReference(), aggregateAmount, amountDue, rateUsed);

			counter++;
		}

		// At this stage we can set the LEGACYMANAGEMENTFEERECOVERIESDUE properties
		PropertyUtil.setListPropertyOfKind(incentiveRequest,
				PropertyKindEnumeration.LEGACYMANAGEMENTFEERECOVERIESDUE
						.getValue(), fees);

		// The recoveries payable calculation re-sums the stored LEGACYMANAGEMENTFEERECOVERIESDUE
		// list rather than using this returned total.
		CurrencyAmount ret = CurrencyAmountFactory.create(totalManFee);
		return ret;
	}

	/**
	 * Creates a new CIEarningsPerDistributionKindLogger per call and inserts the request oid, the
	 * distribution kind, the aggregated amount, the earnings and the rate. A SQLException is
	 * logged and rethrown as SystemException.
	 */
	public void storeEMFDataToDB(long incentiveRequestID,
			int distributionKind, BigDecimal aggregatedAmount,
			BigDecimal earnings, BigDecimal ratePerMilliUsed) {
		CIEarningsPerDistributionKindLogger dbUpdater = new CIEarningsPerDistributionKindLogger();

		try {
			dbUpdater.insertDataToTable(incentiveRequestID, distributionKind,
					aggregatedAmount, earnings, ratePerMilliUsed);
		}
		catch (SQLException e) {
			logger.error(
					"An error occured storing the data for the incentive request. MSG: "
							+ e.getMessage(), e);

			throw new SystemException(e.getMessage(), 0, 0);
		}
	}

}
