/*
 * Computes the Excelsior 2000 franchise management fee as the aggregated API less the incentive
 * paid year to date, then stores it as the request's AMOUNT and returns it. execute runs the base
 * class's execute and then calculateExcelsior2000FranchiseManagementFee, which takes the figure
 * from the Life method and writes the property.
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

public class FranchiseExcelsior2000ManagementFeeCalculationLogic extends BasicCalculationLogic {

    public Object execute (ApplicationContext appContext, StructuredActualDO structuredActual) throws LogicExecutionException, SystemException {
        super.execute(appContext, structuredActual);
        
        RequestDO incentiveRequest = (RequestDO) structuredActual;
        
        return calculateExcelsior2000FranchiseManagementFee (appContext, incentiveRequest);
    }
    
    private CurrencyAmount calculateExcelsior2000FranchiseManagementFee (ApplicationContext appContext, RequestDO incentiveRequest) throws SystemException {

        CurrencyAmount e2000FMFAmount = calculateExcelsior2000FranchiseManagementFeeLife (appContext, incentiveRequest);
        // A CurrencyAmount is always written and returned; a new empty one is used if the
        // calculation yields null.
        if (e2000FMFAmount == null) {
            e2000FMFAmount = new CurrencyAmount();
        }
        PropertyUtil.setValueOfPropertyOfKind (incentiveRequest, PropertyKind.AMOUNT, e2000FMFAmount);
        return e2000FMFAmount;
    }
    
    private CurrencyAmount calculateExcelsior2000FranchiseManagementFeeLife (ApplicationContext appContext, RequestDO incentiveRequest) throws SystemException {
        
        BigDecimal aggregatedAPI = BigDecimal.ZERO;
        BigDecimal incentivePaid = BigDecimal.ZERO;
        
        aggregatedAPI = PropertyUtil.getBigDecimalPropertyOfKind (appContext, incentiveRequest, PropertyKind.AGGREGATED_API);
        incentivePaid = PropertyUtil.getBigDecimalPropertyOfKind (appContext, incentiveRequest, PropertyKind.INCENTIVE_PAID_YTD);

        // Missing properties count as zero. With no API and 400 paid, the fee is -400; with 5000
        // API and 3200 paid, it is 1800 before adjustAmount.
        if (aggregatedAPI == null) {
            aggregatedAPI = BigDecimal.ZERO;
        }
        if (incentivePaid == null) {
            incentivePaid = BigDecimal.ZERO;
        }
        
        // The difference goes through adjustAmount before CurrencyAmountFactory wraps it.
        BigDecimal excelsior2000FranchiseManagementFee = BigDecimalFactory.getInstance().adjustAmount(BigDecimalUtil.subtract (aggregatedAPI, incentivePaid));
        CurrencyAmount excelsior2000FranchiseManagementFeeAmount = CurrencyAmountFactory.create (excelsior2000FranchiseManagementFee);
        
        return excelsior2000FranchiseManagementFeeAmount;
    }
}
