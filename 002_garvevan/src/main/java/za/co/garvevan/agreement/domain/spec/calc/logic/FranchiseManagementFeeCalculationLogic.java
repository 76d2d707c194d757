/*
 * Computes a franchise management fee as the sum of a life part and a group part, each being that
 * line's aggregated commission less its incentive paid year to date. The life part is computed
 * first and written to LIFE_AMOUNT, then the group part is written to GROUP_AMOUNT. The adjusted
 * total is stored as AMOUNT and returned, so one execution sets three properties on the request.
 */
package za.co.garvevan.agreement.domain.spec.calc.logic;

import java.math.BigDecimal;

import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.actual.StructuredActualDO;
import za.co.garvevan.agreement.domain.spec.util.agreement.PropertyUtil;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.CurrencyAmount;
import za.co.garvevan.exceptions.SystemException;
import za.co.garvevan.srs.util.BigDecimalFactory;
import za.co.garvevan.srs.util.BigDecimalUtil;
import za.co.garvevan.srs.util.agreement.CurrencyAmountFactory;
import za.co.garvevan.srs.util.agreement.PropertyKind;

public class FranchiseManagementFeeCalculationLogic extends BasicCalculationLogic {

    public Object execute (ApplicationContext appContext, StructuredActualDO structuredActual) throws LogicExecutionException, SystemException {
        super.execute(appContext, structuredActual);
        
        RequestDO incentiveRequest = (RequestDO) structuredActual;
        
        return calculateFranchiseManagementFee (appContext, incentiveRequest);
    }
    
    private CurrencyAmount calculateFranchiseManagementFee (ApplicationContext appContext, RequestDO incentiveRequest) throws SystemException {
        
        // getValue is called on both parts without a null check, so a null part would throw
        // NullPointerException in the addition below.
        CurrencyAmount franchiseManagementFeeLifeAmount = calculateFranchiseManagementFeeLife (appContext, incentiveRequest);
        CurrencyAmount franchiseManagementFeeGroupAmount = calculateFranchiseManagementFeeGroup (appContext, incentiveRequest);
        
        // Example: life 4000 less 1500 paid gives 2500, and group 2000 less 500 gives 1500, so
        // AMOUNT is 4000; each figure goes through adjustAmount.
        BigDecimal franchiseManagementFee = BigDecimalFactory.getInstance().adjustAmount(BigDecimalUtil.add (franchiseManagementFeeLifeAmount.getValue(), franchiseManagementFeeGroupAmount.getValue()));
        CurrencyAmount franchiseManagementFeeAmount = CurrencyAmountFactory.create (franchiseManagementFee);
        
        PropertyUtil.setValueOfPropertyOfKind (incentiveRequest, PropertyKind.AMOUNT, franchiseManagementFeeAmount);
        
        return franchiseManagementFeeAmount;
    }
    
    private CurrencyAmount calculateFranchiseManagementFeeLife (ApplicationContext appContext, RequestDO incentiveRequest) throws SystemException {
        
        // The life figures use the AGGREGATED_COMMISSION_LIFE and LIFE_INCENTIVE_PAID_YTD kinds.
        // Unlike the Excelsior 2000 fee, missing values are not defaulted to zero here.
        BigDecimal aggregatedCommission = PropertyUtil.getBigDecimalPropertyOfKind (appContext, incentiveRequest, PropertyKind.AGGREGATED_COMMISSION_LIFE);
        BigDecimal incentivePaid = PropertyUtil.getBigDecimalPropertyOfKind (appContext, incentiveRequest, PropertyKind.LIFE_INCENTIVE_PAID_YTD);
        
        BigDecimal franchiseManagementFee = BigDecimalFactory.getInstance().adjustAmount(BigDecimalUtil.subtract (aggregatedCommission, incentivePaid));
        CurrencyAmount franchiseManagementFeeAmount = CurrencyAmountFactory.create (franchiseManagementFee);
        
        // The part is stored on the request as well as returned, so LIFE_AMOUNT stays available
        // alongside the total.
        PropertyUtil.setValueOfPropertyOfKind (incentiveRequest, PropertyKind.LIFE_AMOUNT, franchiseManagementFeeAmount);
        
        return franchiseManagementFeeAmount;
    }
    
    private CurrencyAmount calculateFranchiseManagementFeeGroup (ApplicationContext appContext, RequestDO incentiveRequest) throws SystemException {
        
        // Mirrors the life calculation with the group kinds and writes GROUP_AMOUNT.
        BigDecimal aggregatedCommission = PropertyUtil.getBigDecimalPropertyOfKind (appContext, incentiveRequest, PropertyKind.AGGREGATED_COMMISSION_GROUP);
        BigDecimal incentivePaid = PropertyUtil.getBigDecimalPropertyOfKind (appContext, incentiveRequest, PropertyKind.GROUP_INCENTIVE_PAID_YTD);
        
        BigDecimal franchiseManagementFee = BigDecimalFactory.getInstance().adjustAmount(BigDecimalUtil.subtract (aggregatedCommission, incentivePaid));
        CurrencyAmount franchiseManagementFeeAmount = CurrencyAmountFactory.create (franchiseManagementFee);
        
        PropertyUtil.setValueOfPropertyOfKind (incentiveRequest, PropertyKind.GROUP_AMOUNT, franchiseManagementFeeAmount);
        
        return franchiseManagementFeeAmount;
    }
}
