/*
 * Reads the aggregated production credits and the additional overrider paid to date from the
 * request, rates the intermediary agreement's additional production overrider product at the
 * request's executed date to get one percentage row, and multiplies credits by that percentage.
 * ActualDueCalculationLogic then takes off what was paid, BigDecimalFactory adjusts the
 * difference, and the wrapped amount is both stored on the request and returned.
 */
package za.co.garvevan.agreement.domain.spec.calc.logic;

import java.math.BigDecimal;

import za.co.garvevan.agreement.common.enums.ProductKindEnumeration;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.domain.actual.AgreementDO;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.actual.StructuredActualDO;
import za.co.garvevan.agreement.domain.spec.util.agreement.CalculateIncentivesUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.CurrencyAmountUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.PropertyUtil;
import za.co.garvevan.agreement.srslogic.config.SRSLogicContext;
import za.co.garvevan.agreement.srslogic.config.SRSLogicHomeMetaDataFactory;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.CurrencyAmount;
import za.co.garvevan.exceptions.SystemException;
import za.co.garvevan.srs.util.BigDecimalFactory;
import za.co.garvevan.srs.util.BigDecimalUtil;
import za.co.garvevan.srs.util.agreement.PropertyKind;
import za.co.garvevan.srs.util.rating.CachingRatingBPOFactory;
import za.co.garvevan.srs.util.rating.calculateincentives.IncentiveRatingUtil;
import za.co.garvevan.srs.util.rating.calculateincentives.PercentageViewRow;

/**
 * Calculates the additional production overrider of a production overrider request: the production
 * credits that the request aggregated (normal and bulk PCR) at the percentage rated for the
 * additional production overrider product of the intermediary agreement, less the additional
 * overrider paid to date. An intermediary with no such percentage earns none.
 */
public class AdditionalProductionOverriderCalculationLogic extends BasicCalculationLogic {

	public Object execute(ApplicationContext appContext, StructuredActualDO structuredActual)
			throws LogicExecutionException, SystemException {
		super.execute(appContext, structuredActual);
		// The request must be a RequestDO; the cast fails for any other StructuredActualDO.
		RequestDO incentiveRequest = (RequestDO) structuredActual;
		// The aggregate is read as already held on the request; this logic does no aggregation of
		// its own.
		BigDecimal productionCredits = PropertyUtil.getBigDecimalPropertyOfKind(appContext, incentiveRequest, PropertyKind.AGGREGATED_NORMAL_PCR);
		BigDecimal paid = PropertyUtil.getBigDecimalPropertyOfKind(appContext, incentiveRequest, PropertyKind.ADDITIONAL_PRODUCTION_OVERRIDER_PAID_TD);
		AgreementDO intermediaryAgreement = CalculateIncentivesUtil.getIntermediaryAgreement(incentiveRequest);
		// A new rating helper is built on every call, backed by a caching rating BPO factory taken
		// from the SRS logic context.
		IncentiveRatingUtil rating = new IncentiveRatingUtil(new CachingRatingBPOFactory(SRSLogicContext.getSRSLogicContext(),
				SRSLogicHomeMetaDataFactory.RATING_BPO));
		// The rating date is the request's executed date, and getSingleRow may yield null when the
		// agreement has no percentage for this product.
		PercentageViewRow percentage = rating.getPercentage(appContext, incentiveRequest.getExecutedDate(),
				intermediaryAgreement.getAgreementObjectReference(), intermediaryAgreement.getKind(),
				ProductKindEnumeration._ADDITIONALPRODUCTIONOVERRIDERPRODUCT, -1).getSingleRow();
		// A missing percentage row gives zero earned instead of failing; for example 10000 credits
		// with a percentage value of 0.05 earn 500.
		BigDecimal earned = percentage == null ? BigDecimal.ZERO : BigDecimalUtil.multiply(productionCredits, percentage.getPercentage());
		// Continuing the example, 500 earned less 200 paid gives 300, which adjustAmount then
		// adjusts before it is wrapped as a currency amount.
		CurrencyAmount due = CurrencyAmountUtil.create(BigDecimalFactory.getInstance().adjustAmount(ActualDueCalculationLogic.calculate(earned, paid)));
		// The same CurrencyAmount object is stored and returned, so the caller and the request
		// property hold one value.
		PropertyUtil.setValueOfPropertyOfKind(incentiveRequest, PropertyKind.ADDITIONAL_PRODUCTION_OVERRIDER_AMOUNT, due);
		return due;
	}
}
