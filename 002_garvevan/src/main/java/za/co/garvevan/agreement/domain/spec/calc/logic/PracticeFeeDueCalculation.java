/*
 * Works out the practice fee due for an incentive request. It loads rate rows for the incentive
 * component's kind and the top-level agreement's kind, sorts them, and walks them in step with the
 * request's aggregated amounts per category. Each aggregated amount is divided by one plus the VAT
 * percentage for the system date, rounded to two decimals, written as a database row and
 * collected. The per-category list is stored on the request as the practice-fee-due property, and
 * their sum is returned. The top-level agreement is cached in an instance field after the first
 * lookup, so one instance keeps the first agreement it found.
 */
package za.co.garvevan.agreement.domain.spec.calc.logic;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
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
import za.co.garvevan.interfaces.account.VATRateType;
import za.co.garvevan.persistence.rating.IRatingEntityManager;
import za.co.garvevan.persistence.rating.entity.fastlane.EntrepreneurManFeeRatesPerCategoryFLO;
import za.co.garvevan.srs.util.BigDecimalUtil;
import za.co.garvevan.srs.util.agreement.CurrencyAmountFactory;

public class PracticeFeeDueCalculation extends BasicCalculationLogic
{
	private static final Logger logger = Logger.getLogger(PracticeFeeDueCalculation.class);
	/**
	 * Filled lazily by getTopLevelAgreement and never cleared, so a reused instance keeps
	 * returning the first request's agreement.
	 */
	private AgreementDO topLevelAgreement;
	@Override
	public Object execute(ApplicationContext appContext, StructuredActualDO structuredActual) throws LogicExecutionException,
			SystemException
	{
		super.execute(appContext, structuredActual);
		RequestDO incentiveRequest = (RequestDO) structuredActual;
		return calculatePracticeFeeDue(appContext, incentiveRequest);
	}

	/**
	 * Builds a reference from the agreement component enum, -1 and the request's top-level
	 * agreement id, then looks the agreement up by it; any exception is logged and rethrown as
	 * SystemException.
	 */
	private AgreementDO getTopLevelAgreement(RequestDO incentiveRequest)
	{
		if (topLevelAgreement == null) {
			long toplevelAgmtNumber = 0;

			try {
				toplevelAgmtNumber = incentiveRequest.getTopLevelAgreementId();
				AgreementObjectReference topLevelRef = new AgreementObjectReference(ComponentEnum._AGREEMENT,  - 1, toplevelAgmtNumber);
				topLevelAgreement = AgreementHomeFactory.getInstance().getAgreementDOLocalHome().findByObjectReference(topLevelRef);
			}
			catch (Exception e1) {
				logger.error("Unable to get top level agreement from incentive request", e1);
				throw new SystemException("Unable to get top level agreement from incentive request", 0, 0);
			}
		}

		return topLevelAgreement;
	}
	private CurrencyAmount calculatePracticeFeeDue(ApplicationContext appContext, RequestDO incentiveRequest) throws SystemException
	{
		// The target actual supplies the incentive kind used to select the rate rows below.
		OnlyActualDO incentiveComponent;

		try {
			incentiveComponent = incentiveRequest.getTargetActual();
		}
		catch (OnlyActualNotFoundException e2) {
			String message = "An error occured getting the incentive component of the incentive request in the incentive. MSG: "
					+ e2.getMessage();
			logger.error(message, e2);
			throw new SystemException(message, 0, 0);
		}

		// 1. getting the rates
		AgreementDO topAgmt = getTopLevelAgreement(incentiveRequest);
		IRatingEntityManager ratingEntityManager;

		try {
			 ratingEntityManager = (IRatingEntityManager) ServiceLocator.lookupService(IRatingEntityManager.class);
		}
		catch(NamingException e) {
		    logger.error("An error occured getting the rating entity manager in the EMF incentive. MSG: " + e.getMessage(), e);
		    throw new SystemException(e.getMessage(), 0, 0);
		}

		List<EntrepreneurManFeeRatesPerCategoryFLO> rates = ratingEntityManager.getEntrepreneurRatesPerCategory(incentiveComponent
				.getKind(), topAgmt.getKind(), false);

		// Only null is rejected here; an empty list gets through and then fails in the loop below
		// as soon as there is one aggregated amount.
		if (rates == null) {
			logger.error("The rates returned the incentive were null or empty, please rectify.");
			throw new SystemException("The rates returned the incentive were null or empty, please rectify.", 0, 0);
		}

		// the order of the values is important, the rates are matched to the aggregated amounts by position
		ArrayList<CurrencyAmount> ratesToStore = new ArrayList<CurrencyAmount>();
		// The TreeSet orders rows by their natural ordering, which fixes which rate row pairs with
		// which aggregated amount; rows that compare as equal collapse into one and shift that
		// pairing.
		SortedSet<EntrepreneurManFeeRatesPerCategoryFLO> sortedSet = new TreeSet<EntrepreneurManFeeRatesPerCategoryFLO>(rates);

		for (EntrepreneurManFeeRatesPerCategoryFLO fee : sortedSet) {
			ratesToStore.add(CurrencyAmountFactory.create(fee.getRate()));
		}

		// today's vat
		Date endDate = appContext.getSystemDate();
		// The divisor is one plus the VAT percentage for the system date, so a percentage of 0.15
		// gives 1.15.
		BigDecimal vatRate = new BigDecimal("1.00").add(VATRateType.getVATRateTypeForDate(endDate).getVatPercentage());
		
		// aggregated amounts per category
		List<BigDecimal> aggregatedAmounts = PropertyUtil.getListPropertyOfKind(appContext, incentiveRequest, PropertyKindEnumeration.AGGREGATEDPRIMARYMEASUREPERCATEGORY.getValue());

		List<CurrencyAmount> fees = new ArrayList<CurrencyAmount>();

		BigDecimal totalFee = BigDecimal.ZERO;
		Iterator<EntrepreneurManFeeRatesPerCategoryFLO> sortedRatesIterator = sortedSet.iterator();
		int counter = 0;

		// Aggregated amounts and sorted rate rows are consumed one-for-one by position.
		for (BigDecimal aggregateAmount: aggregatedAmounts) {
			
			// Having more aggregated amounts than rate rows aborts the calculation; surplus rate
			// rows are ignored.
			if(!sortedRatesIterator.hasNext()) {
				
				// configuration issue
				logger.error("Configuration issue, the category list (" + aggregatedAmounts.size() + ") has less values than the aggregated list (" + sortedSet.size() + ")");
				throw new SystemException("Configuration issue, the category list (" + aggregatedAmounts.size() + ") has less values than the aggregated list (" + sortedSet.size() + ")", 0, 0);
			}
			
			EntrepreneurManFeeRatesPerCategoryFLO rateUsed = sortedRatesIterator.next();
			// The amount is taken net of VAT, e.g. 1150.00 / 1.15 gives 1000.00.
			BigDecimal amountDue = BigDecimalUtil.divide(aggregateAmount, vatRate);
			// HALF_DOWN rounds an exact half toward zero, so 10.005 becomes 10.00, while 10.006
			// becomes 10.01.
			amountDue = amountDue.setScale(2, BigDecimal.ROUND_HALF_DOWN);
			totalFee = BigDecimalUtil.add(totalFee, amountDue);
			fees.add(CurrencyAmountFactory.create(amountDue));
			
			// storing the amounts per category in the db
			storeEMFDataToDB(incentiveRequest.getObjectOid(), rateUsed.getCategoryID(), aggregateAmount, amountDue, BigDecimal.ZERO);
			
			counter++;
		}
		
		// PracticeFeePayableCalculation reads this list back and sums it, so both the order and
		// the count of entries carry over.
		PropertyUtil.setListPropertyOfKind(incentiveRequest, PropertyKindEnumeration.PRACTICEFEEDUE.getValue(), fees);

		CurrencyAmount ret = CurrencyAmountFactory.create(totalFee);
		return ret;
	}
	/**
	 * A new CIEarningsPerProductCategoryLogger is created for each call; an SQLException is logged
	 * and rethrown as SystemException carrying the driver's message.
	 */
	public void storeEMFDataToDB(long incentiveRequestID, int entreprenuerProductCategoryTypeID, BigDecimal aggregatedAmount,
			BigDecimal earnings, BigDecimal ratePerMilliUsed)
	{
		CIEarningsPerProductCategoryLogger dbUpdater = new CIEarningsPerProductCategoryLogger();

		try {
			dbUpdater.insertDataToTable(incentiveRequestID, entreprenuerProductCategoryTypeID, aggregatedAmount, earnings,
					ratePerMilliUsed);
		}
		catch (SQLException e) {
			logger.error("An error occured storing the EMF data for the incentive request. MSG: " + e.getMessage(), e);
			throw new SystemException(e.getMessage(), 0, 0);
		}
	}
}
