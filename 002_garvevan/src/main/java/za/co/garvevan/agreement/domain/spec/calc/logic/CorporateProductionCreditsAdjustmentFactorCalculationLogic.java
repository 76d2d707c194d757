/*
 * Computes the corporate production credits adjustment factor by dividing the aggregated corporate
 * PCR by the aggregated normal PCR as a percentage. The base class execute runs first, then both
 * aggregates are read from the same actual. The factor is stored on the actual as an intermediate
 * result and also returned.
 */
package za.co.garvevan.agreement.domain.spec.calc.logic;

import java.math.BigDecimal;

import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.domain.actual.StructuredActualDO;
import za.co.garvevan.agreement.domain.spec.util.agreement.PropertyUtil;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.exceptions.SystemException;
import za.co.garvevan.srs.util.BigDecimalFactory;
import za.co.garvevan.srs.util.BigDecimalUtil;
import za.co.garvevan.srs.util.agreement.PropertyKind;

public class CorporateProductionCreditsAdjustmentFactorCalculationLogic extends BasicCalculationLogic
{
    @Override
    public Object execute( ApplicationContext appContext, StructuredActualDO structuredOnlyActual ) throws LogicExecutionException, SystemException
    {
        super.execute( appContext, structuredOnlyActual );
        
        BigDecimal aggregatedCorporateProductionCredits = 
            PropertyUtil.getBigDecimalPropertyOfKind( 
                    appContext, 
                    structuredOnlyActual, 
                    PropertyKind.AGGREGATED_CORPORATE_PCR );

        BigDecimal aggregatedNormalCorporateProductionCredits = 
            PropertyUtil.getBigDecimalPropertyOfKind(
                appContext, 
                structuredOnlyActual, 
                PropertyKind.AGGREGATED_NORMAL_PCR );

        // Starting at zero percent means a zero normal aggregate yields a zero factor instead of
        // reaching the division.
        BigDecimal corporateProductionCreditsAdjustmentFactor = BigDecimalUtil.ZERO_PERCENT;
        
        if ( !BigDecimalUtil.isZero( aggregatedNormalCorporateProductionCredits ) )
        {
            corporateProductionCreditsAdjustmentFactor = 
                BigDecimalFactory.getInstance()
                    .dividePercentage( 
                        aggregatedCorporateProductionCredits, 
                        aggregatedNormalCorporateProductionCredits );
        }
        
        // Writing the factor to CORPORATE_FACTOR_INTERMEDIATE_RESULT lets later logic read it from
        // the actual; the caller receives the same value.
        PropertyUtil.setValueOfPropertyOfKind( 
            structuredOnlyActual, 
            PropertyKind.CORPORATE_FACTOR_INTERMEDIATE_RESULT, 
            corporateProductionCreditsAdjustmentFactor );
        
        return corporateProductionCreditsAdjustmentFactor; 
    }
}
