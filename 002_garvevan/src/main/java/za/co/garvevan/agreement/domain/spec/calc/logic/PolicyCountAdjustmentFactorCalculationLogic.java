/*
 * Computes the policy count adjustment factor that PersistencyCalculationLogic reads. For each row
 * of the percentage table, it multiplies the row's percentage by the policy count table entry at
 * the row's sequence. It sums these per-month products, adjusts the sum as a percentage and stores
 * it as POLICY_COUNT_ADJUSTMENT_FACTOR_INTERMEDIATE_RESULTS. When the application context carries
 * a non-zero reporting SA id, each month's product and percentage are also collected and stored as
 * PERSISTENCY_ADJUSTMENT_FACTOR and PERSISTENCY_ADJUSTMENT_PERCENTAGE.
 */
package za.co.garvevan.agreement.domain.spec.calc.logic;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.actual.StructuredActualDO;
import za.co.garvevan.agreement.domain.spec.util.agreement.PropertyUtil;
import za.co.garvevan.agreement.domain.spec.util.rating.IncentiveAgreementRatingUtil;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.exceptions.SystemException;
import za.co.garvevan.srs.util.BigDecimalFactory;
import za.co.garvevan.srs.util.BigDecimalUtil;
import za.co.garvevan.srs.util.agreement.PropertyKind;
import za.co.garvevan.srs.util.rating.calculateincentives.PercentageViewRow;
import za.co.garvevan.srs.util.rating.calculateincentives.PercentageViewTable;

/**
 * The <code>PolicyCountAdjustmentFactorCalculationLogic</code> class adjusts the
 * policy count for the interim result table of persistency calculations.
 * 
 *
 */
public class PolicyCountAdjustmentFactorCalculationLogic extends BasicCalculationLogic
{
    
    
	/**
	 * @param appContext
	 * @param structuredActual
	 * @return policy count adjustment factor
	 * @throws LogicExecutionException, SystemException
	 */
	@Override
	public Object execute(ApplicationContext appContext, StructuredActualDO structuredActual)
		throws LogicExecutionException, SystemException
	{
		super.execute(appContext, structuredActual);

		RequestDO incentiveRequest = (RequestDO) structuredActual;
		
		List policyCountTable =	PropertyUtil.getListPropertyOfKind(
			appContext,
			incentiveRequest,
			PropertyKind.AGGREGATED_POLICY_COUNT_TABLE);

		PercentageViewTable percentageTable = IncentiveAgreementRatingUtil.getPercentage(
			appContext,
			incentiveRequest);

		BigDecimal adjustmentFactor = null;
        List adjustmentFactors = null;
        List adjustmentPercentages = null;
        
        // Per-month factors and percentages are only collected when a reporting SA id is set
        if (appContext.getCustomProperty("za.co.garvevan.AttributeName.reportingSAId") != null &&
            (((Long)appContext.getCustomProperty("za.co.garvevan.AttributeName.reportingSAId")).longValue() != 0)) {
            // The lists exist only under this reporting SA id condition, and the loop and the
            // final store repeat the same test, so all three checks must stay identical for the
            // lists to be non-null wherever they are used; a non-Long custom property fails the
            // cast.
            adjustmentFactors = new ArrayList();
            adjustmentPercentages = new ArrayList();
            // A zero placeholder occupies index 0 of both lists, so the entry for the k-th
            // processed row sits at index k + 1.
            adjustmentFactors.add(BigDecimalUtil.ZERO_AMOUNT);
            adjustmentPercentages.add(BigDecimalUtil.ZERO_AMOUNT);
        }

        // Example: rows (0.1, sequence 3) and (0.05, sequence 5) with policy counts 40 and 20 at
        // those indexes give 4 + 1 = 5; a sequence beyond the policy count table's size fails the
        // list lookup.
        for (int i = 0; i < percentageTable.getRowCount(); i++) // process all months for calculation of RateElements inputs
		{
			PercentageViewRow percentageRow = percentageTable.getRow(i);
			BigDecimal adjustmentFactorPerMonth = BigDecimalUtil.multiply(
					percentageRow.getPercentage(),
					(BigDecimal) policyCountTable.get(percentageRow.getSequence())); // policy count table is indexed by the sequence of the percentage row
			adjustmentFactor= BigDecimalUtil.add(adjustmentFactor, adjustmentFactorPerMonth);
		    
		    if (appContext.getCustomProperty("za.co.garvevan.AttributeName.reportingSAId") != null &&
		        (((Long)appContext.getCustomProperty("za.co.garvevan.AttributeName.reportingSAId")).longValue() != 0)) {
		        adjustmentFactors.add(adjustmentFactorPerMonth);
		        adjustmentPercentages.add(percentageRow.getPercentage());
		    }
        }

		// Adjustment is applied once to the total only; the per-month entries in the reporting
		// list stay unadjusted.
		adjustmentFactor = BigDecimalFactory.getInstance().adjustPercentage(adjustmentFactor);

		// Store the results of the factor on the request
		PropertyUtil.setValueOfPropertyOfKind(
			incentiveRequest,
			PropertyKind.POLICY_COUNT_ADJUSTMENT_FACTOR_INTERMEDIATE_RESULTS,
			adjustmentFactor);

        if (appContext.getCustomProperty("za.co.garvevan.AttributeName.reportingSAId") != null &&
            (((Long)appContext.getCustomProperty("za.co.garvevan.AttributeName.reportingSAId")).longValue() != 0)) {
            
            // Both lists are stored whole, including the leading zero placeholder, under the same
            // reporting SA id condition that created them.
            PropertyUtil.setValueOfPropertyOfKind(
                incentiveRequest, PropertyKind.PERSISTENCY_ADJUSTMENT_FACTOR, adjustmentFactors);
            
            PropertyUtil.setValueOfPropertyOfKind(
                    incentiveRequest, PropertyKind.PERSISTENCY_ADJUSTMENT_PERCENTAGE, adjustmentPercentages);
 
        }        
        
		// Returns the same adjusted factor that was stored on the request.
		return adjustmentFactor;
	}
    
}
