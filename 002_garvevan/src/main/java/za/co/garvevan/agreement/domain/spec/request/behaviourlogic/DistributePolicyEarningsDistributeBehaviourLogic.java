package za.co.garvevan.agreement.domain.spec.request.behaviourlogic;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.Calendar;

import org.apache.log4j.Logger;

import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.config.AgreementContext;
import za.co.garvevan.agreement.config.AgreementLoggerFactory;
import za.co.garvevan.agreement.domain.actual.AgreementDO;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.spec.util.agreement.DistributePolicyEarningPropertyUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.DistributePolicyEarningUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.OnlyActualUtil;
import za.co.garvevan.agreement.domain.spec.util.ftx.FtxUtil;
import za.co.garvevan.agreement.domain.spec.util.rating.DistributionRatingUtil;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.CurrencyAmount;
import za.co.garvevan.common.domain.IndexableCurrencyAmount;
import za.co.garvevan.common.domain.ObjectReference;
import za.co.garvevan.common.logging.HeaderVO;
import za.co.garvevan.exceptions.ExceptionUtils;
import za.co.garvevan.exceptions.SystemException;
import za.co.garvevan.ftx.domain.vo.ParticularMoneyProvisionVO;
import za.co.garvevan.persistence.rating.entity.fastlane.DPEClawbackReliefFlo;
import za.co.garvevan.srs.type.SRSType;
import za.co.garvevan.srs.util.BigDecimalUtil;
import za.co.garvevan.srs.util.DateUtil;
import za.co.garvevan.srs.util.HeaderVOBuilder;
import za.co.garvevan.srs.util.LoggerTemplate;
import za.co.garvevan.srs.util.agreement.CalculationKind;
import za.co.garvevan.srs.util.agreement.CurrencyAmountFactory;
import za.co.garvevan.srs.util.agreement.PropertyKind;
import za.co.garvevan.srs.util.agreement.RoleKind;
import za.co.garvevan.srs.util.agreement.RuleKind;
import za.co.garvevan.srs.util.agreement.TypeValue;
import za.co.garvevan.srs.util.rating.distributepolicyearnings.PaymentScheduleTable;

public class DistributePolicyEarningsDistributeBehaviourLogic extends
		AbstractDistributePolicyEarningsBehaviour {

	private LoggerTemplate loggerTemplate;

	private Logger logger = Logger.getLogger(getClass());

	public static void main(String[] args) {

		Integer recoveryProp = 1;

		System.out.println("  -1="
				+ (recoveryProp.intValue() == TypeValue.RECOVERY.intValue())
				+ "  -2=" + (recoveryProp == TypeValue.RECOVERY));
	}

	/**
	 * Distribute Policy Earnings execute logic
	 * 
	 * @param appContext
	 * @param dpeRequest
	 * @throws SystemException
	 * @throws LogicExecutionException
	 */
	@Override
	protected void execute(ApplicationContext appContext, RequestDO dpeRequest)
			throws SystemException, LogicExecutionException {

		ApplicationContext FtxAppContext = new ApplicationContext();

		AgreementDO agreementDO = (AgreementDO) DistributePolicyEarningUtil
				.getCompositeOnlyActual((DistributePolicyEarningUtil
						.getTargetActual(dpeRequest)));

		FtxAppContext.setCustomProperty("AgreementDO", agreementDO);

		// calculate the allocation amount
		DistributePolicyEarningUtil.performCalculationOfKind(dpeRequest,
				appContext, CalculationKind.ALLOCATION_AMOUNT, dpeRequest
						.getAgreementObjectReference());

		DistributePolicyEarningPropertyUtil
				.getCurrencyAmountPropertyOfKind(appContext, dpeRequest,
						PropertyKind.ALLOCATED_AMOUNT);

		// calculate the ssf amount
		DistributePolicyEarningUtil.performCalculationOfKind(dpeRequest,
				appContext, CalculationKind.SURPLUS_OR_SHORTFALL_AMOUNT,
				dpeRequest.getAgreementObjectReference());

		if (belongsToCategory(DistributePolicyEarningUtil
				.getTargetActual(dpeRequest)) == SRSType.MONETARY_EARNING) {

			// The presence of a clawback relief object in the context selects the reversal path;
			// without it the normal schedule is distributed.
			if (appContext
					.getCustomProperty("za.co.garvevan.AttributeName.dpeClawbackReliefObject") == null) {

				// generate the money provision for amount
				calculateDistributionScheduleAmounts(appContext, dpeRequest,
						agreementDO);
			} else {
				// then this is to reverse what was distributed
				calculateDistributionScheduleAmountsForClawbackRelief(
						appContext, dpeRequest, agreementDO);
			}

			CurrencyAmount surplusOrShortfallAmount = DistributePolicyEarningPropertyUtil
					.getCurrencyAmountPropertyOfKind(appContext, dpeRequest,
							PropertyKind.SURPLUS_OR_SHORTFALL_AMOUNT);

			System.out.println("SSF Amt-" + surplusOrShortfallAmount);

			if (getLogger().isDebugEnabled()) {
				getLogger().debug(getHeader(appContext),
						"Surplus Or Shortfall Amount:"
								+ surplusOrShortfallAmount);
			}

			// An SSF provision is raised only when the surplus or shortfall is non-zero, and it is
			// read after distribution because that step may have added a leftover balance to it.
			if (!BigDecimalUtil.isEqual(
					surplusOrShortfallAmount.getValue(), BigDecimal.ZERO)) {
				createSSFMoneyProvision(FtxAppContext, dpeRequest,
						surplusOrShortfallAmount, dpeRequest.getRequestDate());
			}
		}
		// records the execution date
		dpeRequest.setExecutedDate(DateUtil.getCurrentTimeSql());
	}

	/**
	 * Builds the DPE money provision from the distribution schedule.
	 * 
	 * @param appContext
	 * @param dpeRequest
	 * @param agreementDO
	 * @throws LogicExecutionException
	 */
	private void calculateDistributionScheduleAmounts(
			ApplicationContext appContext, RequestDO dpeRequest,
			AgreementDO agreementDO) throws LogicExecutionException {

		ApplicationContext FtxAppContext = new ApplicationContext();

		boolean poolFlag = false;

		ObjectReference moneyScheduler = null;

		appContext.setCustomProperty("AgreementDO", agreementDO);

		// When the distribution schedule rule holds, amounts go to the pool scheduler and every
		// element is dated with the far-future maximum date instead of the schedule increment.
		if (OnlyActualUtil.evaluateRuleOfKind(appContext, dpeRequest,
				RuleKind.DISTRIBUTIONSCHEDULE)) {
			poolFlag = true;
			moneyScheduler = FtxUtil
					.getMoneyScheduler(appContext, agreementDO,
							RoleKind.POOLMONEYSCHEDULER);
		} else {
			poolFlag = false;
			moneyScheduler = FtxUtil.getMoneyScheduler(appContext, agreementDO,
					RoleKind.FE_MONEY_SCHEDULER);
		}

		PaymentScheduleTable paymentSchedule = getDistributionSchedule(
				appContext, dpeRequest);

		// make sure the table is sorted in the increasing order of row
		paymentSchedule.sortAscending();

		BigDecimal amountToDistribute = DistributePolicyEarningPropertyUtil
				.getCurrencyAmountPropertyOfKind(appContext, dpeRequest,
						PropertyKind.ALLOCATED_AMOUNT).getValue();

		BigDecimal balanceAmount = amountToDistribute;

		BigDecimal scheduleAmount;

		int dsRowCount = paymentSchedule.getRowCount();

		if (dsRowCount > 1) {
			System.out.println("DSRowCount = " + dsRowCount);
		}

		long mpeType = FtxUtil.getMPEType(DistributePolicyEarningUtil
				.getTargetActual(dpeRequest).getKind());

		ParticularMoneyProvisionVO pMoneyProvisionVO = FtxUtil
				.createParticularMoneyProvision(FtxAppContext,
						SRSType.DISTRIBUTEDPOLICYEARNINGSMONEYPROVISION);

		pMoneyProvisionVO.setEffectiveDate(new java.sql.Date(System
				.currentTimeMillis()));

		for (int row = 0; row < dsRowCount; row++) {
			int type = paymentSchedule.getType(row);
			// Reset per row so a value from the previous row is never carried over into this one.
			scheduleAmount = BigDecimal.ZERO; // cann't be null
			BigDecimal percentage = BigDecimal.ZERO;

			// 2 = fixed amount, 1 = percentage, 3 = balance
			if (type == 2) {
				scheduleAmount = paymentSchedule.getFixedAmount(row);
			} else if (type == 1) {
				percentage = paymentSchedule.getPercentage(row);
				scheduleAmount = BigDecimalUtil.multiply(amountToDistribute,
						percentage);
			} else if (type == 3) {
				scheduleAmount = balanceAmount;
			} else {
				// Any schedule type other than 1, 2 or 3 stops the distribution before any
				// provision is created.
				throw (SystemException) ExceptionUtils
						.getInstance()
						.add(null,
								"unknown distribution schedule type" + type, 0,
								ExceptionUtils.ERROR, SystemException.class);
			}

			// check if the row is the last row: the amount to use will be the
			// balance amount

			if (row == dsRowCount - 1) {
				// The last row always takes the remaining balance, whatever its type, so any
				// difference left by rounding the percentage rows lands on the final element.
				// Example: 100.00 split 33.333% and 33.333% gives 33.33 and 33.33, and the last
				// row takes 33.34.
				scheduleAmount = balanceAmount;
			}

			// round off to 2 decimal places
			scheduleAmount = scheduleAmount.setScale(2, BigDecimal.ROUND_HALF_UP);

			// check that the schedule amount are not than the balance
			// amount assumption: rows are in the increasing order

			if (BigDecimalUtil.isGreaterThan(scheduleAmount, balanceAmount)) {
				// Rows are taken in ascending order and an amount is never allowed past what is
				// left, so later rows receive less or nothing rather than over-distributing.
				// Example: balance 40.00 and a fixed row of 50.00 gives 40.00.
				scheduleAmount = balanceAmount;
			}

			if (getLogger().isDebugEnabled()) {
				getLogger().debug(
						getHeader(appContext),
						"DPE Earnings: amount to distribute:"
								+ amountToDistribute
								+ ", schedule percentage:" + percentage
								+ ", balance amount:" + balanceAmount
								+ ", schedule Amount:" + scheduleAmount
								+ ", type:" + type);
			}

			System.out.println("schedule percentage:" + percentage
					+ ", schedule Amount:" + scheduleAmount);

			java.sql.Date scheduleDate = null;

			if (poolFlag) {
				// Pool distributions ignore the row's increment and all share the single maximum
				// date.
				scheduleDate = getMaxDate();
			} else {
				scheduleDate = getScheduleDate(paymentSchedule
						.getIncrementType(row),
						paymentSchedule.getIncrement(row),
						dpeRequest.getRequestedDate());
			}

			int productReference = DistributePolicyEarningPropertyUtil
					.getIntValuePropertyOfKind(appContext, dpeRequest,
							PropertyKind.PRODUCT_REFERENCE);

			// create the money provision element
			FtxUtil.createAndAddMoneyProvisionElement(FtxAppContext,
					pMoneyProvisionVO, new IndexableCurrencyAmount(
							CurrencyAmountFactory.create(scheduleAmount)),
					mpeType, scheduleDate, productReference);

			// adjust the balance amount by reducing the value by the schedule
			// amount
			balanceAmount = BigDecimalUtil.subtract(balanceAmount,
					scheduleAmount);
		}

		// check all was distributed
		if (!BigDecimalUtil.isZero(balanceAmount)) {
			if (getLogger().isDebugEnabled()) {
				getLogger()
						.debug(
								getHeader(appContext),
								"DPE Earnings: Adding a rounding difference to SSF: "
										+ balanceAmount);
			}
			CurrencyAmount surplusOrShortfallAmount = DistributePolicyEarningPropertyUtil
					.getCurrencyAmountPropertyOfKind(appContext, dpeRequest,
							PropertyKind.SURPLUS_OR_SHORTFALL_AMOUNT);

			// The leftover balance is added to the stored surplus or shortfall and written back,
			// so execute then raises a separate SSF provision for it.
			surplusOrShortfallAmount.setValue(BigDecimalUtil.add(
					surplusOrShortfallAmount.getValue(), balanceAmount));

			DistributePolicyEarningPropertyUtil
					.setValueOfPropertyOfKind(
							dpeRequest,
							PropertyKind.SURPLUS_OR_SHORTFALL_AMOUNT,
							surplusOrShortfallAmount);

			System.err
					.println("DPE Earnings: Adding a rounding difference to SSF: "
							+ balanceAmount);
		}

		// create the DPE money provision
		createDPEMoneyProvision(FtxAppContext, dpeRequest, pMoneyProvisionVO,
				mpeType, moneyScheduler);

	}

	/**
	 * Called only when the request carries a clawback relief object.
	 * 
	 * @param appContext
	 * @param dpeRequest
	 * @param agreementDO
	 * @throws LogicExecutionException
	 */
	private void calculateDistributionScheduleAmountsForClawbackRelief(
			ApplicationContext appContext, RequestDO dpeRequest,
			AgreementDO agreementDO) throws LogicExecutionException {

		ApplicationContext FtxAppContext = new ApplicationContext();

		boolean poolFlag = false;
		boolean originalPool = false;

		ObjectReference moneyScheduler = null;

		appContext.setCustomProperty("AgreementDO", agreementDO);

		// The rule is evaluated only for logging; this path always uses the FE money scheduler and
		// increment dates, even when the original distribution went to the pool.
		if (OnlyActualUtil.evaluateRuleOfKind(appContext, dpeRequest,
				RuleKind.DISTRIBUTIONSCHEDULE)) {
			originalPool = true;
		}

		poolFlag = false;
		moneyScheduler = FtxUtil.getMoneyScheduler(appContext, agreementDO,
				RoleKind.FE_MONEY_SCHEDULER);

		// get DPE type
		Integer recoveryProp = DistributePolicyEarningPropertyUtil
				.getIntegerPropertyOfKind(appContext, dpeRequest,
						PropertyKind.DPE_TYPE);
		// get dpe clawback relief FLO object if present
		DPEClawbackReliefFlo dpeClawbackReliefFlo = (DPEClawbackReliefFlo) appContext
				.getCustomProperty("za.co.garvevan.AttributeName.dpeClawbackReliefObject");

		// recoveryProp is unboxed here, so a missing DPE type throws NullPointerException; the
		// second comparison tests reference identity, not value.
		logger.info("#JB - DPE type recoveryProp=" + recoveryProp + "  -1="
				+ (recoveryProp.intValue() == TypeValue.RECOVERY.intValue())
				+ "  -2=" + (recoveryProp == TypeValue.RECOVERY)
				+ "  -3= has DpeClawback Object=" + dpeClawbackReliefFlo
				+ "  -4=wasPoolOriginal=" + originalPool);

		// clawback relief when the FLO object is present
		boolean isClawbackRelief = (dpeClawbackReliefFlo != null);

		// pass the clawback relief payment scheduler on in the context
		if (isClawbackRelief) {
			logger.info("#JB - This is a recovery for dpeClawbackRelief Id="
					+ dpeClawbackReliefFlo.getId());

			// The clawback relief payment scheduler is placed in the context before the schedule
			// is fetched, so the schedule lookup can use it.
			appContext
					.setCustomProperty(
							"za.co.garvevan.AttributeName.covidClawbackScheduler",
							new Integer(dpeClawbackReliefFlo
									.getPaymentScheduler()));
		}

		PaymentScheduleTable paymentSchedule = getDistributionSchedule(
				appContext, dpeRequest);

		// make sure the table is sorted in the increasing order of row
		paymentSchedule.sortAscending();

		BigDecimal amountToDistribute = DistributePolicyEarningPropertyUtil
				.getCurrencyAmountPropertyOfKind(appContext, dpeRequest,
						PropertyKind.ALLOCATED_AMOUNT).getValue();

		BigDecimalUtil.isNegative(amountToDistribute);

		BigDecimal balanceAmount = amountToDistribute;

		BigDecimal scheduleAmount = null;

		int dsRowCount = paymentSchedule.getRowCount();

		long mpeType = FtxUtil.getMPEType(DistributePolicyEarningUtil
				.getTargetActual(dpeRequest).getKind());

		ParticularMoneyProvisionVO pMoneyProvisionVO = FtxUtil
				.createParticularMoneyProvision(FtxAppContext,
						SRSType.DISTRIBUTEDPOLICYEARNINGSMONEYPROVISION);

		pMoneyProvisionVO.setEffectiveDate(new java.sql.Date(System
				.currentTimeMillis()));

		StringBuilder builder = new StringBuilder(500);

		final BigDecimal negate = new BigDecimal("-1");

		for (int row = 0; row < dsRowCount; row++) {
			int type = paymentSchedule.getType(row);
			scheduleAmount = BigDecimal.ZERO; // cann't be null
			BigDecimal percentage = BigDecimal.ZERO;

			// 2 = fixed amount, 1 = percentage, 3 = balance
			if (type == 2) {
				scheduleAmount = paymentSchedule.getFixedAmount(row);

				// on clawback relief the fixed amounts are reversed
				if (isClawbackRelief) {
					// Only fixed amounts are negated here; percentage rows already carry the sign
					// of the allocated amount, and balance rows take the balance as it stands.
					scheduleAmount = scheduleAmount.multiply(negate);
				}
			} else if (type == 1) {
				percentage = paymentSchedule.getPercentage(row);
				scheduleAmount = BigDecimalUtil.multiply(amountToDistribute,
						percentage);
			} else if (type == 3) {
				scheduleAmount = balanceAmount;
			} else {
				throw (SystemException) ExceptionUtils
						.getInstance()
						.add(null,
								"unknown distribution schedule type" + type, 0,
								ExceptionUtils.ERROR, SystemException.class);
			}

			// check if the row is the last row: the amount to use will be the
			// balance amount

			if (row == dsRowCount - 1) {
				// On the last row the schedule amount is forced to the remaining balance, so
				// whatever the earlier rows left (including percentage rounding) is paid here;
				// with one row the whole allocated amount goes to that row. Negated fixed amounts
				// leave the balance growing in magnitude rather than shrinking.
				scheduleAmount = balanceAmount;
			}

			// round off to 2 decimal places
			scheduleAmount = scheduleAmount.setScale(2, BigDecimal.ROUND_HALF_UP);

			if (isClawbackRelief) {
				// For clawback relief the amounts are negative, so the cap works the other way: a
				// schedule amount smaller (more negative) than the balance is raised to the
				// balance. Example: balance -100.00, row amount -120.00 becomes -100.00.
				if (BigDecimalUtil.isLessThan(scheduleAmount, balanceAmount)) {
					scheduleAmount = balanceAmount;
				}
			} else {
				// check that the schedule amount are not than the balance
				// amount assumption: rows are in the increasing order
				if (BigDecimalUtil.isGreaterThan(scheduleAmount, balanceAmount)) {
					scheduleAmount = balanceAmount;
				}
			}
			if (getLogger().isDebugEnabled()) {
				getLogger().debug(
						getHeader(appContext),
						"DPE Earnings: amount to distribute:"
								+ amountToDistribute
								+ ", schedule percentage:" + percentage
								+ ", balance amount:" + balanceAmount
								+ ", schedule Amount:" + scheduleAmount
								+ ", type:" + type);
			}

			builder.append("\n  Row" + row + " - schedule percentage:"
					+ percentage + ", schedule Amount:" + scheduleAmount);

			java.sql.Date scheduleDate = null;

			if (poolFlag) {
				scheduleDate = getMaxDate();
			} else {
				scheduleDate = getScheduleDate(paymentSchedule
						.getIncrementType(row),
						paymentSchedule.getIncrement(row),
						dpeRequest.getRequestedDate());
			}

			int productReference = DistributePolicyEarningPropertyUtil
					.getIntValuePropertyOfKind(appContext, dpeRequest,
							PropertyKind.PRODUCT_REFERENCE);

			// create the money provision element
			FtxUtil.createAndAddMoneyProvisionElement(FtxAppContext,
					pMoneyProvisionVO, new IndexableCurrencyAmount(
							CurrencyAmountFactory.create(scheduleAmount)),
					mpeType, scheduleDate, productReference);

			// adjust the balance amount by reducing the value by the schedule
			// amount
			balanceAmount = BigDecimalUtil.subtract(balanceAmount,
					scheduleAmount);

		}

		logger.info(builder.toString());

		if (!BigDecimalUtil.isZero(balanceAmount)) {
			if (getLogger().isDebugEnabled()) {
				getLogger()
						.debug(
								getHeader(appContext),
								"DPE Earnings: Adding a rounding difference to SSF: "
										+ balanceAmount);
			}
			CurrencyAmount surplusOrShortfallAmount = DistributePolicyEarningPropertyUtil
					.getCurrencyAmountPropertyOfKind(appContext, dpeRequest,
							PropertyKind.SURPLUS_OR_SHORTFALL_AMOUNT);

			surplusOrShortfallAmount.setValue(BigDecimalUtil.add(
					surplusOrShortfallAmount.getValue(), balanceAmount));

			DistributePolicyEarningPropertyUtil
					.setValueOfPropertyOfKind(
							dpeRequest,
							PropertyKind.SURPLUS_OR_SHORTFALL_AMOUNT,
							surplusOrShortfallAmount);

			System.err
					.println("DPE Earnings: Adding a rounding difference to SSF: "
							+ balanceAmount);
		}

		// create the DPE money provision
		createDPEMoneyProvision(FtxAppContext, dpeRequest, pMoneyProvisionVO,
				mpeType, moneyScheduler);

	}

	/**
	 * Returns the far-future schedule date used for pool distributions.
	 * 
	 * @return the maximum schedule date
	 */
	private Date getMaxDate() {
		Calendar cal = Calendar.getInstance();
		// Calendar months are zero-based, so 05 is June; the time of day comes from the current
		// clock.
		cal.set(2075, 05, 30);
		return DateUtil.utilToSqlDate(cal.getTime());
	}

	/**
	 * Gets the distribution schedule
	 * 
	 * @param appContext
	 * @param dpeRequest
	 * @return <FONT SIZE=-1>PaymentScheduleTable</FONT> the distribution schedule
	 * @throws <FONT SIZE=-1>LogicExecutionException</FONT> thrown be evaluator
	 */
	private PaymentScheduleTable getDistributionSchedule(
			ApplicationContext appContext, RequestDO dpeRequest)
			throws LogicExecutionException {

		return DistributionRatingUtil
				.getDistributionSchedule(appContext, dpeRequest);

	}

	/**
	 * builds the schedule dates of the payments
	 * 
	 * @param incrementType
	 * @param increment
	 * @param baseEffectiveDate
	 * @return <FONT SIZE=-1>Date</FONT>
	 */

	private Date getScheduleDate(Integer incrementType, Integer increment,
			Date baseEffectiveDate) {
		// A null increment type counts as 0, which returns the base date unchanged, possibly null.
		int type = getInt(incrementType);
		// 0 = no change, 1 = number of days, 2 = number of months
		if (type == 0) {
			return baseEffectiveDate;
		}

		// construct a java date object from the base effective date
		Calendar calendar = Calendar.getInstance();

		// With a null base date and a non-zero increment type, the increment is applied to the
		// current date instead.
		if (baseEffectiveDate != null) {
			calendar.setTime((java.util.Date) baseEffectiveDate);
		}

		int inc = getInt(increment);

		// add appropriate interval
		switch (type) {
		case 1:
			calendar.add(Calendar.DATE, inc);
			break;
		case 2:
			calendar.add(Calendar.MONTH, inc);
			break;

		default:
			// Only types 0, 1 and 2 are valid; anything else throws.
			throw new SystemException("Invalid increment type: " + type, 0,
					ExceptionUtils.ERROR);
		}

		return DateUtil.utilToSqlDate(calendar.getTime());
	}

	/**
	 * returns the value of an integer
	 * 
	 * @param number
	 *            the parameter value
	 * @return <FONT SIZE=-1>int</FONT> the unwrapped value
	 */
	private static int getInt(Integer number) {
		// Null is treated as 0.
		return number == null ? 0 : number.intValue();
	}

	/**
	 * constructs a log header object
	 * 
	 * @return <FONT SIZE=-1>HeaderVO</FONT>
	 */
	private HeaderVO getHeader(ApplicationContext appContext) {
		return HeaderVOBuilder.createDPEHeader(AgreementContext
				.getAgreementContext(), appContext, getClass());
	}

	/**
	 * returns the loggertemplate instance
	 * 
	 * @return <FONT SIZE=-1>LoggerTemplate</FONT>
	 */
	private LoggerTemplate getLogger() {
		// Created lazily on first use and reused afterwards.
		if (loggerTemplate == null) {
			loggerTemplate = new LoggerTemplate(AgreementContext
					.getAgreementContext().getLogger(
							AgreementLoggerFactory.Agreement_LOGGER));
			loggerTemplate
					.setMessageFormatter(LoggerTemplate.THREAD_MESSAGE_FORMATTER);
		}
		return loggerTemplate;
	}

}
