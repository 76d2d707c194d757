/*
 * Allocates part of a distribute-policy-earning request's amount by applying a rated distribution
 * factor, scaled by an optional enhancement factor. After the base class execute, the distribution
 * factor is taken from DistributionRatingUtil and the enhancement factor from the request. Their
 * product is multiplied by the request's AMOUNT and the result is passed through adjustAmount for
 * rounding. The rounded amount is stored as ALLOCATED_AMOUNT and also returned.
 */
package za.co.garvevan.agreement.domain.spec.calc.logic;

import java.math.BigDecimal;

import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.actual.StructuredActualDO;
import za.co.garvevan.agreement.domain.spec.util.agreement.DistributePolicyEarningPropertyUtil;
import za.co.garvevan.agreement.domain.spec.util.rating.DistributionRatingUtil;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.CurrencyAmount;
import za.co.garvevan.srs.util.BigDecimalFactory;
import za.co.garvevan.srs.util.BigDecimalUtil;
import za.co.garvevan.srs.util.agreement.CurrencyAmountFactory;
import za.co.garvevan.srs.util.agreement.PropertyKind;

public class DistributionAllocationCalculationLogic extends BasicCalculationLogic
{
    @Override
    public Object execute( ApplicationContext appContext, StructuredActualDO structuredActual ) throws LogicExecutionException
    {
        BigDecimal distributionFactor = null;
        BigDecimal enhancementFactor = null;
        
        super.execute( appContext, structuredActual );
        
        // The actual must be a RequestDO, because both the rating and the property utilities are
        // called with the cast request.
        RequestDO dpeRequest = (RequestDO)structuredActual;
        
        if (getLogger().isDebugEnabled())
        {
            getLogger().debug(getHeader(appContext), "Getting factor....");
        }

        //Get Distribution Factor Rating
        distributionFactor = DistributionRatingUtil.getDistributionFactor( appContext, dpeRequest );
        
        enhancementFactor = DistributePolicyEarningPropertyUtil.getBigDecimalPropertyOfKind( 
                appContext, 
                dpeRequest, 
                PropertyKind.ENHANCEMENTFACTOR );
        
        //If there is no enhancement Factor, use 100%
        if ( enhancementFactor == null )
        {
            // ONE stands for 100%, so a missing enhancement factor leaves the distribution factor
            // unchanged.
            enhancementFactor = BigDecimal.ONE;
        }

        // Multiply the enhancement factor with the distribution Factor
        distributionFactor = distributionFactor.multiply( enhancementFactor );
        
        // Apply the factor to the earning amount
        CurrencyAmount earningAmount =
            DistributePolicyEarningPropertyUtil.getCurrencyAmountPropertyOfKind(
                appContext, 
                dpeRequest, 
                PropertyKind.AMOUNT );
        
        // Cater for rounding
        CurrencyAmount allocationAmount =
            CurrencyAmountFactory.create( BigDecimalFactory.getInstance().adjustAmount( 
                BigDecimalUtil.multiply( 
                    earningAmount.getValue(), 
                    distributionFactor ) ) );

        // Apply the total amount to the Request
        DistributePolicyEarningPropertyUtil.setValueOfPropertyOfKind( 
            dpeRequest, 
            PropertyKind.ALLOCATED_AMOUNT, 
            allocationAmount );
        
        return allocationAmount;
    }
}
