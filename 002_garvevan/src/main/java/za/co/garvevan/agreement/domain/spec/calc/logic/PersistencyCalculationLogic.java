package za.co.garvevan.agreement.domain.spec.calc.logic;

import java.math.BigDecimal;
import java.util.List;

import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.domain.actual.StructuredActualDO;
import za.co.garvevan.agreement.domain.spec.util.agreement.PropertyUtil;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.exceptions.SystemException;
import za.co.garvevan.srs.util.BigDecimalFactory;
import za.co.garvevan.srs.util.BigDecimalUtil;
import za.co.garvevan.srs.util.agreement.PropertyKind;

/**
 * The <code>PersistencyCalculationLogic</code> class calculates the
 * persistency for a SA Agreement
 * 
 *
 */
public class PersistencyCalculationLogic extends BasicCalculationLogic {

    
    //-------------------------------------------------------------------------
    // @see za.co.garvevan.agreement.domain.spec.calc.logic.BasicCalculationLogic#execute(za.co.garvevan.common.domain.ApplicationContext, za.co.garvevan.agreement.domain.actual.StructuredActualDO)
    /**
     * @param appContext
     * @param structuredActual; RequestDO
     * @return persistency
     * @throws LogicExecutionException
     * @throws SystemException
     * @see za.co.garvevan.agreement.domain.spec.calc.logic.BasicCalculationLogic#execute(za.co.garvevan.common.domain.ApplicationContext, za.co.garvevan.agreement.domain.actual.StructuredActualDO)
     */
    @Override
    public Object execute(
        ApplicationContext appContext,
        StructuredActualDO structuredActual)
        throws LogicExecutionException, SystemException
    {
        // Index 0 of the aggregated policy count table must exist and hold a BigDecimal; an empty
        // table throws here.
        super.execute(appContext, structuredActual);

        List policyCountTable = PropertyUtil.getListPropertyOfKind(
            appContext, 
            structuredActual, 
            PropertyKind.AGGREGATED_POLICY_COUNT_TABLE);
        // Gross policy count is the first entry of the policy count table
        BigDecimal grossPolicyCount = (BigDecimal) policyCountTable.get(0);
        
        // Retrieve the adjustment factor from the corporate factor agreement evaluation
        BigDecimal corporateProductionCreditsAdjustmentFactor = 
            PropertyUtil.getBigDecimalPropertyOfKind(
                appContext, structuredActual,
                PropertyKind.CORPORATE_FACTOR_INTERMEDIATE_RESULT);
        
        // Retrieve the policy count adjustment factor
        BigDecimal policyCountAdjustmentFactor = 
            PropertyUtil.getBigDecimalPropertyOfKind(
                appContext, structuredActual,
                PropertyKind.POLICY_COUNT_ADJUSTMENT_FACTOR_INTERMEDIATE_RESULTS);
        // A gross policy count of zero leaves persistency at zero percent, which avoids dividing
        // by zero.
        BigDecimal persistency = BigDecimalUtil.ZERO_PERCENT;
        // Example: gross 100, corporate factor 0.2 and adjustment factor 50 give (100 + 0.8 * 50)
        // / 100 = 1.4, which is then capped at 100%.
        if(!BigDecimalUtil.isZero(grossPolicyCount))
        {
            // Calculating persistency as formula: Adjusted rator / gross policy count
            // Adjusted rator = Gross policy count + (1 - corporate factor) * policy count adjustment factor
            
            persistency = BigDecimalFactory.getInstance().dividePercentage(
                BigDecimalUtil.add(grossPolicyCount, // Policy count item 
                BigDecimalUtil.multiply(
                    BigDecimalUtil.subtract(
                            BigDecimalUtil.ONE,
                            corporateProductionCreditsAdjustmentFactor),
                    policyCountAdjustmentFactor)),
                grossPolicyCount );
        }

        // Always return a maximum value of 100% and a minimum of 0% for persistency
        if(persistency.doubleValue() > BigDecimalUtil.ONE.doubleValue())
        {
            // The bounds are compared as doubles, but the stored result stays a BigDecimal. A
            // capped value is replaced by the plain ONE or ZERO constants rather than a
            // percentage-scaled value.
            persistency = BigDecimalUtil.ONE;
        } 
        else if(persistency.doubleValue() < BigDecimalUtil.ZERO.doubleValue())
        {
            persistency = BigDecimalUtil.ZERO;
        }
        
        //Set result on the Request
        PropertyUtil.setValueOfPropertyOfKind(structuredActual, PropertyKind.PERSISTENCY , persistency);

        return persistency;
    }

}
