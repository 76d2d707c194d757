/*
 * Calculates the additional medical tax credit entitlement from the request's total contributions
 * and its tax credit entitlement to date, using the percentage and entitlement factor of the tax
 * credit rates in the logic context. The result is written to the
 * ADDITIONALTAXCREDITTODATEENTITLED property, which AdditionalTaxCreditDueCalculationLogic reads.
 * The entitlement is zero unless both inputs are positive, and it is never negative.
 */
package za.co.garvevan.agreement.domain.spec.calc.logic;

import java.math.BigDecimal;

import org.apache.log4j.Logger;

import za.co.garvevan.agreement.common.enums.PropertyKindEnumeration;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.actual.StructuredActualDO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.domain.spec.util.LogicContextValue;
import za.co.garvevan.agreement.domain.spec.util.agreement.CurrencyAmountUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.PropertyUtil;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.CurrencyAmount;
import za.co.garvevan.persistence.rating.entity.fastlane.TaxCreditsRatesFLO;

/**
 * Calculates the additional medical contributions tax credit entitlement.
 */
public class AdditionalTaxCreditEntitlementCalculationLogic extends BasicCalculationLogic {

    private Logger logger = Logger.getLogger(this.getClass());

    public Object execute(ApplicationContext appContext, RequestDO requestDO, LogicContext logicContext) throws LogicExecutionException {
        CurrencyAmount totalMedicalContributions = PropertyUtil.getCurrencyAmountPropertyOfKind(appContext, requestDO, PropertyKindEnumeration.TOTALCONTRIBUTIONS
                .getValue());
        BigDecimal taxCreditEntitlement = PropertyUtil.getBigDecimalPropertyOfKind(appContext, requestDO, PropertyKindEnumeration.TAXCREDITTODATEENTITLEMENT
                .getValue());
        TaxCreditsRatesFLO rates = (TaxCreditsRatesFLO) logicContext.getAttribute(LogicContextValue.TAX_CREDIT_RATES_FLO);
        // Without the rates the calculation cannot run, so a missing attribute fails the whole
        // execution.
        if (rates == null)
            throw new LogicExecutionException("The expected tax rates FLO was not found", 0, 0);
        BigDecimal taxCreditPercentage = rates.getAdditionalTaxCreditPercentage();
        BigDecimal entitlementFactor = rates.getEntitlementFactor();
        // Apply the following calculation:
        // Additional Entitlement = (Total Contributions - (Tax Credit Entitlement × Entitlement Factor)) × Tax Credit Percentage
        BigDecimal taxCreditFactor = BigDecimal.ZERO;
        BigDecimal additionalEntitlement = BigDecimal.ZERO;
        // Both the entitlement and the contributions must be positive; otherwise the entitlement
        // is 0.00.
        if (taxCreditEntitlement.compareTo(BigDecimal.ZERO) > 0 && totalMedicalContributions.getValue().compareTo(BigDecimal.ZERO) > 0) {
            // Turns the percentage into a fraction with five decimals, keeping the dividend's
            // scale: 33.3 becomes 33.30000, divided by 100.00 gives 0.33300.
            taxCreditFactor = taxCreditPercentage.setScale(5, BigDecimal.ROUND_HALF_UP).divide(new BigDecimal("100.00"), BigDecimal.ROUND_HALF_UP);
            // Now apply Additional Entitlement = (Total Contributions - (Tax Credit Entitlement × Entitlement Factor)) × Tax Credit Percentage
            additionalEntitlement = totalMedicalContributions.getValue().subtract(taxCreditEntitlement.multiply(entitlementFactor));
            // Example: contributions 5000.00, entitlement 1000.00 and factor 4 give 5000.00 -
            // 4000.00 = 1000.00, times 0.33300 gives 333.00.
            additionalEntitlement = additionalEntitlement.multiply(taxCreditFactor).setScale(2, BigDecimal.ROUND_HALF_UP);
            // There may never be a negative additional tax credit (credit to the member)
            if (additionalEntitlement.signum() == -1) {
                // A negative result, where the factored entitlement exceeds contributions, is
                // clamped to 0.00.
                additionalEntitlement = new BigDecimal("0.00");
            }
        } else {
            additionalEntitlement = new BigDecimal("0.00");
        }
        PropertyUtil.setCurrencyAmountPropertyOfKind(requestDO, PropertyKindEnumeration.ADDITIONALTAXCREDITTODATEENTITLED.getValue(), CurrencyAmountUtil
                .create(additionalEntitlement));
        // On the zero branch taxCreditFactor stays at zero, so the log shows 0 for the factor.
        logger.info("Additional tax credits calc for agreement " + requestDO.getTopLevelAgreementId() + "\n  Total Medical Contributions  =" + totalMedicalContributions
                + "\n  Tax Credit Entitlement  =" + taxCreditEntitlement + "\n  Add Credit Percentage/factor  =" + taxCreditFactor
                + "\n  Additional Tax Cred Entitlement  =" + additionalEntitlement);
        return null;
    }

    /**
     * The overload without a logic context does nothing and returns null; callers must use the
     * three-argument form.
     */
    @Override
    public Object execute(ApplicationContext appContext, StructuredActualDO structuredActual) throws LogicExecutionException {
        return null;
    }

    /**
     * The context must be a RequestDO, otherwise the cast fails.
     */
    public Object execute(ApplicationContext appContext, StructuredActualDO context, LogicContext logicContext) throws LogicExecutionException {
        RequestDO requestDO = (RequestDO) context;
        execute(appContext, requestDO, logicContext);
        return null;
    }

}
