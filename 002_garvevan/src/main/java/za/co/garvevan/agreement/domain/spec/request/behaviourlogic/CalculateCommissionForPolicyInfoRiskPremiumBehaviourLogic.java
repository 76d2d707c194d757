/*
 * Raises commission movements for a policy-info request whose amount is a risk premium. The
 * incoming request's target actual must itself be a request, and it supplies the policy values;
 * the agreement comes from the application context. Those values select commission rates for the
 * mapped product, premium type and lapse state. For each rate, a rate is derived from the premium
 * frequency, base rate and term, applied to the policy amount, and raised as a movement request on
 * the matching agreement component. The rates, base rates, commission kinds and descriptions used
 * are then written back to the incoming request as parallel lists.
 */
package za.co.garvevan.agreement.domain.spec.request.behaviourlogic;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.Date;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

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
import za.co.garvevan.interfaces.agreements.ComponentKindType;
import za.co.garvevan.interfaces.agreements.ProductKindType;
import za.co.garvevan.persistence.rating.entity.ProductCodes;
import za.co.garvevan.persistence.rating.entity.fastlane.CommissionForPolicyInfoRateFLO;
import za.co.garvevan.srs.util.agreement.PropertyKind;

public class CalculateCommissionForPolicyInfoRiskPremiumBehaviourLogic extends
		CalculateCommissionForPolicyInfoPremiumBehaviourLogic {

	/**
	 * Logger is per instance and keyed on the runtime class, so subclasses log under their own
	 * name.
	 */
	private Logger logger = Logger.getLogger(this.getClass());

	/**
	 * Zero amount used only for its value, to test whether the policy amount is negative.
	 */
	private static CurrencyAmount ZERO_CURRENCY = CurrencyAmountUtil.create(BigDecimal.ZERO);
	/**
	 * Scale used only when formatting base rates into descriptions, rounded half up; for example
	 * 0.0123456 is shown as 0.01235.
	 */
	private static int DEFAULT_ROUND_SCALE = 5;

	/**
	 * Executes this behaviour logic
	 */
	@Override
	public void execute(ApplicationContext appContext, OnlyActualDO request, LogicContext logicContext)
			throws LogicExecutionException, SystemException {
		// The incoming request receives the results, and its target actual supplies the inputs.
		RequestDO requestDO = (RequestDO) request;
		OnlyActualDO onlyDO = getTargetActual(requestDO);
		// The agreement must already be stored in the application context under AGREEMENT, wrapped
		// as a serialized actual; it supplies the components that the movements are raised
		// against.
		AgreementDO agreementDO = (AgreementDO) ((OnlyActualDOSerialized) appContext
				.getCustomProperty(LogicContextValue.AGREEMENT)).getOnlyActualDO();

		logger.info("Calculating commission for PolicyInfo request: " + request.getObjectOid() + "  and agreement "
				+ agreementDO.getObjectOid());

		// The target must itself be a request, because every policy value below is read from its
		// properties.
		if (onlyDO == null || !(onlyDO instanceof RequestDO)) {
			throw (SystemException) ExceptionUtils.getInstance().add(null,
					"Commission calculation requires a PolicyInfo Request as actual", 0, ExceptionUtils.ERROR,
					SystemException.class);
		}

		RequestDO policyInfoRequestDO = (RequestDO) onlyDO;

		// Extract values from the polinfo request
		long infoKindType;
		String policyReference = null;
		String lifeAssured = null;
		Date policyStartDate = null;
		CurrencyAmount policyInfoAmount = null;
		Date movementEffectiveDate = null;
		int policyInfoProduct;
		int term;
		int isLapse;
		int activePolicyMonths;
		int premiumsReceivedCount;

		int premiumFrequency;
		try {
			// The info kind is stored as a Long and is passed to the rate lookup below as an int
			// premium type.
			infoKindType = (Long) ((RequestDO) onlyDO).getPropertyOfKind(PropertyKind.INFO_KIND_TYPE).getValue();
			policyReference = (String) policyInfoRequestDO.getPropertyOfKind(PropertyKind.POLICY_REFERENCE).getValue();

			lifeAssured = (String) policyInfoRequestDO.getPropertyOfKind(PropertyKind.LIFE_ASSURED_NAME).getValue();
			policyStartDate = (Date) policyInfoRequestDO.getPropertyOfKind(PropertyKind.POLICY_START_DATE).getValue();
			premiumFrequency = (Integer) policyInfoRequestDO.getPropertyOfKind(PropertyKind.PREMIUM_FREQUENCY)
					.getValue();

			policyInfoProduct = (Integer) policyInfoRequestDO.getPropertyOfKind(PropertyKind.PRODUCT_REFERENCE)
					.getValue();
			policyInfoAmount = (CurrencyAmount) policyInfoRequestDO.getPropertyOfKind(PropertyKind.AMOUNT).getValue();
			movementEffectiveDate = (Date) policyInfoRequestDO.getPropertyOfKind(PropertyKind.MOVEMENT_EFFECTIVE_DATE)
					.getValue();

			// Term, lapse flag, active months and premiums received are unboxed, so each is
			// checked for null first and fails with a code 4 logic error. These errors pass
			// through the catch below, which handles only a missing property kind.
			Integer tmpInteger = (Integer) policyInfoRequestDO.getPropertyOfKind(PropertyKind.TERM).getValue();
			if (tmpInteger == null) {
				throw (LogicExecutionException) ExceptionUtils.getInstance().add(null,
						"Risk Premium Calculations require values for term", 4, ExceptionUtils.ERROR,
						LogicExecutionException.class);
			}
			term = tmpInteger.intValue();

			tmpInteger = (Integer) policyInfoRequestDO.getPropertyOfKind(PropertyKind.IS_LAPSE).getValue();
			if (tmpInteger == null) {
				throw (LogicExecutionException) ExceptionUtils.getInstance().add(null,
						"Risk Premium Calculations require values for isLapse", 4, ExceptionUtils.ERROR,
						LogicExecutionException.class);
			}
			isLapse = tmpInteger.intValue();

			tmpInteger = (Integer) policyInfoRequestDO.getPropertyOfKind(PropertyKind.ACTIVE_POLICY_MONTHS)
					.getValue();
			if (tmpInteger == null) {
				throw (LogicExecutionException) ExceptionUtils.getInstance().add(null,
						"Risk Premium Calculations require values for active policy months", 4, ExceptionUtils.ERROR,
						LogicExecutionException.class);
			}
			activePolicyMonths = tmpInteger.intValue();

			tmpInteger = (Integer) policyInfoRequestDO.getPropertyOfKind(PropertyKind.PREMIUMS_RECEIVED_COUNT)
					.getValue();
			if (tmpInteger == null) {
				throw (LogicExecutionException) ExceptionUtils.getInstance().add(null,
						"Risk Premium Calculations require values for premiums received count", 4, ExceptionUtils.ERROR,
						LogicExecutionException.class);
			}
			premiumsReceivedCount = tmpInteger.intValue();
		} catch (KindNotFoundException e) {
			// A property kind the request's spec does not define becomes a system error with code
			// 0, not a logic error.
			throw (SystemException) ExceptionUtils.getInstance().add(null,
					"Unable to retrieve a required property from the policyInfo request", 0, ExceptionUtils.ERROR,
					SystemException.class);
		}

		if (logger.isDebugEnabled()) {
			logger.debug("Calc Comm : " + request.getObjectOid() + "  policyRef=" + policyReference + "  lifeAssured="
					+ lifeAssured + "  policyStartDate=" + policyStartDate + "  premiumFrequency=" + premiumFrequency
					+ "  term=" + term + "  isLapse=" + isLapse + "  activePolicyMonths=" + activePolicyMonths
					+ "  premiumsReceivedCount=" + premiumsReceivedCount);
		}

		// The lapse flag must be exactly 0 or 1; any other value, such as 2 or -1, is rejected
		// with code 1.
		if ((isLapse < 0) || (isLapse > 1)) {
			throw (LogicExecutionException) ExceptionUtils.getInstance().add(null,
					"Invalid value for isLapse - " + isLapse, 1, ExceptionUtils.ERROR, LogicExecutionException.class);
		}

		// The policy-info product code is mapped to another product number, and that number, not
		// the policy-info one, keys the rate lookup.
		ProductCodes policyInfoProductCode = this.getProductCode(policyInfoProduct);

		logger.info("Searching for policy info product " + policyInfoProduct + "  found "
				+ (policyInfoProductCode == null ? null : policyInfoProductCode.getLibertyProduct()));

		// Both a missing mapping and a mapping with no target product end the calculation with a
		// system error.
		if ((policyInfoProductCode == null) || (policyInfoProductCode.getLibertyProduct() == null)) {
			throw (SystemException) ExceptionUtils.getInstance().add(null,
					"Unable to retrieve the mapped liberty product for a policy info request", 0, ExceptionUtils.ERROR,
					SystemException.class);
		}

		int productReference = policyInfoProductCode.getLibertyProduct().intValue();

		try {
			List<CommissionForPolicyInfoRateFLO> commissionRateList = new ArrayList<CommissionForPolicyInfoRateFLO>();

			// Lapse processing applies only to a negative amount on a lapsed policy
			boolean isLapseProcessing = policyInfoAmount.getValue().compareTo(ZERO_CURRENCY.getValue()) < 0 && (isLapse == 1);
			commissionRateList = getCommissionForPolicyInfoRateWithLapse(productReference, (int) infoKindType, isLapseProcessing,
					(isLapseProcessing ? activePolicyMonths : null));

			if (logger.isDebugEnabled()) {
				logger.debug(
						"PolicyInfo Comm, found " + commissionRateList.size() + "  rates for the variables   "
								+ "productReference=" + productReference + "  premiumType=" + infoKindType + "  isLapse="
								+ (isLapse == 1) + "  isLapseProcessing=" + isLapseProcessing + "  activePolicyMonths="
								+ activePolicyMonths);
			}

			// An empty rate list is an error only for a non-lapsed policy. For a lapsed one,
			// processing continues with no rates, so no movements are raised and empty lists are
			// written back.
			if ((commissionRateList.isEmpty()) && (isLapse == 0)) {
				throw (LogicExecutionException) ExceptionUtils
						.getInstance()
						.add(null,
								"No rates defined for the given product variables, productReference="
										+ productReference + ", premiumType=" + infoKindType + ", isLapse="
										+ (isLapse == 1) + "and activePolicyMonths=" + activePolicyMonths, 5,
								ExceptionUtils.ERROR, LogicExecutionException.class);
			}

			// The rates are copied into a new list of their own, and an empty result becomes a new
			// empty list.
			commissionRateList = new ArrayList<CommissionForPolicyInfoRateFLO>(
					(commissionRateList.isEmpty() ? Collections.EMPTY_LIST : commissionRateList));

			// Get applicable products from rates list.
			if (!commissionRateList.isEmpty()) {
				// The version id is taken from the first rate only and recorded on the incoming
				// request, not on the policy-info request.
				long applicableProductVersionId = ((CommissionForPolicyInfoRateFLO) commissionRateList.get(0))
						.getVersionId();

				requestDO.setValueOfPropertyOfKind(PropertyKind.APPLICABLE_PRODUCTS_VERSIONID_USED,
						applicableProductVersionId);
			}

			// These four lists grow together, one entry per rate, so index i in each describes the
			// same rate.
			List<BigDecimal> rateUsedList = new ArrayList<BigDecimal>();
			List<BigDecimal> baseRateUsedList = new ArrayList<BigDecimal>();
			List<Integer> commKindList = new ArrayList<Integer>();
			List<String> descriptionList = new ArrayList<String>();

			// The frequency-derived rate is looked up once here for the descriptions; each branch
			// below looks it up again for the calculation.
			PremiumRateDTO premiumRate = getRateFromPremiumFrequency(premiumFrequency);
			for (CommissionForPolicyInfoRateFLO commissionFlo : commissionRateList) {
				BigDecimal baseRate = commissionFlo.getAqcRate();
				BigDecimal rateUsed = baseRate; // assume only rate case.

				// Commission kinds other than the three below keep the base rate unchanged.
				String description = "Only rate used";
				// Premium Income (API; Annualised Premium Income)
				if (commissionFlo.getCommKind() == (ProductKindType.ANNUALISEDPREMIUMINCOME.getKind())) {
					// Annualised premium income is the frequency rate times the base rate. The
					// description shows the multiplier only when the frequency is not 4.
					rateUsed = getRateFromPremiumFrequency(premiumFrequency).rate.multiply(baseRate);
					description = "API equal to premium amount";
					if (premiumFrequency != 4) {
						description += " * " + premiumRate.rate;
					}
					// First Year Commission (FYC)
				} else if (commissionFlo.getCommKind() == (ProductKindType.FIRSTYEARCOMMISSION.getKind())) {
					rateUsed = getRateFromPremiumFrequency(premiumFrequency).rate.multiply(baseRate);
					description = "FYC is equal to API * base rate (" + baseRate.setScale(DEFAULT_ROUND_SCALE,
							RoundingMode.HALF_UP) + ")";
					// Production Credits (PCR)
				} else if (commissionFlo.getCommKind() == (ProductKindType.PRODUCTIONCREDITS.getKind())) {
					// Production credits add the term as a factor. For example, with a frequency
					// rate of 12, a base rate of 0.02 and a term of 10, the rate used is 2.4, so
					// an amount of 1000 gives 2400.
					rateUsed = getRateFromPremiumFrequency(premiumFrequency).rate.multiply(baseRate).multiply(
							new BigDecimal(term));
					description = "PCR is equal to API * term (" + term + ") * base rate ("
							+ baseRate.setScale(DEFAULT_ROUND_SCALE, RoundingMode.HALF_UP) + ")";

				}

				rateUsedList.add(rateUsed);
				commKindList.add(commissionFlo.getCommKind());
				baseRateUsedList.add(baseRate);
				descriptionList.add(description);

				// The commission kind picks the product kind, which picks the component kind. The
				// first agreement component of that kind receives the movement.
				ProductKindType productKindType = ProductKindType.getProductKindType(commissionFlo.getCommKind());

				ComponentKindType componentKindType = getComponentKindForProduct(productKindType);
				// Find the component.

				if (logger.isDebugEnabled()) {
					logger.debug("component  type = " + componentKindType);
				}
				OnlyActualDO[] componentDOs = null;
				try {
					componentDOs = agreementDO.getComponentsOfKind(componentKindType.getKind());
				} catch (KindNotFoundException e) {
					// A component kind that is invalid for this agreement's kind is turned into a
					// code 4 logic error here, so it never reaches the outer KindNotFoundException
					// handler.
					throw (LogicExecutionException) ExceptionUtils
							.getInstance()
							.add(null,
									"Unable to load DPE as component Kind " + componentKindType
											+ " is not valid for agreement kind " + agreementDO.getKind(), 4,
									ExceptionUtils.ERROR, LogicExecutionException.class);
				}

				if (logger.isDebugEnabled()) {
					logger.debug("component found, size = " + (componentDOs == null ? -1 : componentDOs.length));
				}

				logger.info("found agreement component " + componentDOs[0].getObjectOid());

				// The amount is the policy amount times the derived rate, with no rounding; a
				// negative lapse amount gives a negative movement.
				CurrencyAmount amount = CurrencyAmountUtil.create(policyInfoAmount.getValue().multiply(rateUsed));

				logger.info("Raise polInfo comm DPE for agreement " + agreementDO.getObjectOid() + "  productKind="
						+ productKindType + "  commKind=" + commissionFlo.getCommKind() + "  productRef="
						+ productReference + "  rateUsed=" + rateUsed + "  baseUsed=" + baseRate + "  amount=" + amount
						+ "  productKind=" + productKindType);

				// Each rate raises its own movement request, so three matching rates produce three
				// movements, possibly on different components.
				raiseDPERequest(requestDO, policyInfoRequestDO, appContext, logicContext, productKindType,
						componentDOs[0], policyReference, lifeAssured, policyStartDate, movementEffectiveDate,
						premiumFrequency, productReference, amount, null);
			}

			if (logger.isDebugEnabled()) {
				logger.debug("Calc Comm : " + request.getObjectOid() + "  rateUsedList=" + rateUsedList
						+ "  commKindList=" + commKindList + "  descriptionList=" + descriptionList);
			}

			// Now set rate and comm kind for each.
			PropertyUtil.setListPropertyOfKind(requestDO, PropertyKind.RATE_USED_LIST, rateUsedList);
			// Written only after every movement has been raised, so a failure partway leaves these
			// lists unset on the request.
			PropertyUtil.setListPropertyOfKind(requestDO, PropertyKind.BASERATE_USED_LIST, baseRateUsedList);
			PropertyUtil.setListPropertyOfKind(requestDO, PropertyKind.COMM_KIND_LIST, commKindList);
			PropertyUtil.setListPropertyOfKind(requestDO, PropertyKind.DESCRIPTION_LIST, descriptionList);
		} catch (KindNotFoundException e) {
			// Checked errors from the rate lookup and the property writes are converted into
			// system errors with code 0.
			throw (SystemException) ExceptionUtils.getInstance().add(e, "Kind not found", 0, ExceptionUtils.ERROR,
					SystemException.class);
		} catch (ConformanceTypeViolationException e) {
			throw (SystemException) ExceptionUtils.getInstance().add(e, "Conformance violation", 0,
					ExceptionUtils.ERROR, SystemException.class);
		} catch (SpecNotFoundException e) {
			throw (SystemException) ExceptionUtils.getInstance().add(e, "Spec not found", 0, ExceptionUtils.ERROR,
					SystemException.class);
		}

	}

}
