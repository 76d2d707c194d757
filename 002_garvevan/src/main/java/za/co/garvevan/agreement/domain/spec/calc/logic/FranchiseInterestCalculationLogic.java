/*
 * Computes monthly interest for a franchise request. It uses the current pool interest rate if one
 * is present, otherwise the current FE interest rate, and applies it to the month-opening account
 * balance divided over twelve months. The result is stored in the INTERESTRESULT property rather
 * than AMOUNT. When no rate or no balance is available, an empty CurrencyAmount is stored and
 * returned instead.
 */
package za.co.garvevan.agreement.domain.spec.calc.logic;

import java.math.BigDecimal;

import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.actual.StructuredActualDO;
import za.co.garvevan.agreement.domain.spec.util.agreement.PropertyUtil;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.CurrencyAmount;
import za.co.garvevan.common.domain.Percentage;
import za.co.garvevan.exceptions.SystemException;
import za.co.garvevan.srs.util.BigDecimalFactory;
import za.co.garvevan.srs.util.BigDecimalUtil;
import za.co.garvevan.srs.util.agreement.CurrencyAmountFactory;
import za.co.garvevan.srs.util.agreement.PropertyKind;

public class FranchiseInterestCalculationLogic extends BasicCalculationLogic {

    public Object execute (ApplicationContext appContext, StructuredActualDO structuredActual) throws LogicExecutionException, SystemException {
        super.execute(appContext, structuredActual);
        
        RequestDO franchiseInterestRequest = (RequestDO) structuredActual;
        
        return calculateFranchiseInterest (appContext, franchiseInterestRequest);
    }
    
    private CurrencyAmount calculateFranchiseInterest (ApplicationContext appContext, RequestDO franchiseInterestRequest) throws SystemException {
    
        CurrencyAmount interestResultAmount = null;
        Percentage poolIntRate = null;
        Percentage feInterestRate = null;
        
        // Each rate is read only when its property is available; otherwise that rate stays null.
        if (PropertyUtil.isPropertyOfKindAvailable (appContext, franchiseInterestRequest, PropertyKind.CURRENTPOOLINTERESTRATE)) {
        	poolIntRate = PropertyUtil.getPercentagePropertyOfKind (appContext, franchiseInterestRequest, PropertyKind.CURRENTPOOLINTERESTRATE);        	
        }
        if (PropertyUtil.isPropertyOfKindAvailable (appContext, franchiseInterestRequest, PropertyKind.CURRENTFEINTERESTRATE)) {
            feInterestRate = PropertyUtil.getPercentagePropertyOfKind (appContext, franchiseInterestRequest, PropertyKind.CURRENTFEINTERESTRATE);
        }
        
        // The pool rate takes precedence; the FE rate is used only when no pool rate was found.
        if (poolIntRate != null) {
        	interestResultAmount = calculateInterestAmount (appContext, franchiseInterestRequest, poolIntRate);
        } else if (feInterestRate != null) {
            interestResultAmount = calculateInterestAmount (appContext, franchiseInterestRequest, feInterestRate);
        }

        if (interestResultAmount == null) {
            interestResultAmount = new CurrencyAmount();
        }

        PropertyUtil.setValueOfPropertyOfKind (franchiseInterestRequest, PropertyKind.INTERESTRESULT, interestResultAmount);
        
        return interestResultAmount;
    }
    
    /**
     * Returns null when MONTHOPENACCBALANCE is missing, and the caller replaces that null with an
     * empty amount.
     */
    private CurrencyAmount calculateInterestAmount (ApplicationContext appContext, RequestDO franchiseInterestRequest, Percentage interestRate) {
    	
        CurrencyAmount interestAmount = null;

        // The rate-applied balance is divided by this factor of 12 to give one month's share.
        BigDecimal divFactor = new BigDecimal(12);
        BigDecimal monthOpenAccBalance = PropertyUtil.getBigDecimalPropertyOfKind (appContext, franchiseInterestRequest, PropertyKind.MONTHOPENACCBALANCE);
        if (monthOpenAccBalance == null) {
            return null;
        }
        
        // If the rate value is 0.06, a balance of 12000 gives 720 here and 60 after the division
        // by 12, before adjustAmount.
        BigDecimal _12monthBalwithInt = BigDecimalUtil.multiply (monthOpenAccBalance, interestRate.getValue());
        BigDecimal intAmt = BigDecimalFactory.getInstance().adjustAmount (BigDecimalUtil.divide (_12monthBalwithInt, divFactor));

        interestAmount = CurrencyAmountFactory.create (intAmt);
        
        return interestAmount;
    }
}
