/*
 * Computes a guaranteed expense payment for an incentive request. The guaranteed minimum earning
 * in force on the request's requested date, less the aggregated positive commission, is stored as
 * the request's AMOUNT. The raw BigDecimal is returned rather than the CurrencyAmount. The base
 * class's execute runs first.
 */
package za.co.garvevan.agreement.domain.spec.calc.logic;

import java.math.BigDecimal;
import java.util.Date;

import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.domain.actual.OnlyActualDO;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.actual.StructuredActualDO;
import za.co.garvevan.agreement.domain.spec.util.agreement.CalculateIncentivesUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.PropertyUtil;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.CurrencyAmount;
import za.co.garvevan.srs.util.BigDecimalUtil;
import za.co.garvevan.srs.util.DateUtil;
import za.co.garvevan.srs.util.agreement.CurrencyAmountFactory;
import za.co.garvevan.srs.util.agreement.PropertyKind;

public class GuaranteedExpensePaymentCalculationLogic extends BasicCalculationLogic {

    public Object execute (ApplicationContext appContext, StructuredActualDO structuredActualDO) throws LogicExecutionException {
        super.execute (appContext, structuredActualDO);
        RequestDO guaranteedExpensePaymentRequest = (RequestDO) structuredActualDO;
        // The guaranteed minimum earning is a temporal property of the incentive component, not of
        // the request itself.
        OnlyActualDO incentiveComponent = CalculateIncentivesUtil.getIncentiveComponent (guaranteedExpensePaymentRequest);
    
        BigDecimal totalPositiveCommission = PropertyUtil.getBigDecimalPropertyOfKind (appContext, guaranteedExpensePaymentRequest, PropertyKind.AGGREGATED_POSITIVE_COMMISSION);
        
        Date effectiveDate = guaranteedExpensePaymentRequest.getRequestedDate();
        // The requested date is converted to a java.sql.Date to select the value in force then,
        // and that value must be a CurrencyAmount for the cast to succeed.
        BigDecimal guaranteedMinimumEarning = ((CurrencyAmount) PropertyUtil.getTemporalValueOfPropertyOfKind (appContext, incentiveComponent, PropertyKind.GUARANTEED_MINIMUM_EARNING, DateUtil.utilToSqlDate(effectiveDate)).getValue()).getValue();
        BigDecimal guaranteedExpensePayment = calculateGuaranteedExpensePayment (guaranteedMinimumEarning, totalPositiveCommission);
        PropertyUtil.setCurrencyAmountPropertyOfKind (guaranteedExpensePaymentRequest, PropertyKind.AMOUNT, CurrencyAmountFactory.create (guaranteedExpensePayment));
        
        return guaranteedExpensePayment;
    }
    
    /**
     * No floor is applied: a minimum of 8000 against 5500 commission gives 2500, while 9000
     * commission gives -1000.
     */
    private BigDecimal calculateGuaranteedExpensePayment (BigDecimal guaranteedMinimumEarning, BigDecimal totalPositiveCommission) {
    
        return BigDecimalUtil.subtract (guaranteedMinimumEarning, totalPositiveCommission);
    }
}
