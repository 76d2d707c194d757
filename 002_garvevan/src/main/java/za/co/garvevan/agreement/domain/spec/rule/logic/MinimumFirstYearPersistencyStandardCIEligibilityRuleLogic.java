package za.co.garvevan.agreement.domain.spec.rule.logic;

import java.math.BigDecimal;

import za.co.garvevan.agreement.common.enums.RuleResultEnumeration;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.actual.StructuredActualDO;
import za.co.garvevan.agreement.domain.spec.util.agreement.PropertyUtil;
import za.co.garvevan.agreement.domain.spec.util.rating.IncentiveAgreementRatingUtil;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.exceptions.SystemException;
import za.co.garvevan.srs.util.agreement.PropertyKind;
import za.co.garvevan.srs.util.rating.calculateincentives.PercentageViewTable;

/**
 * 
 * This rule returns true if first year persistency result is >= persistency percentage 
 * from percentage view for the months service rendered.
 * 
 * There has to be a percentage row in the percentage view for the months service rendered.
 * If the months service rendered is < 4 then the first year minimum persistency is zero.
 * 
 *  If the months service rendered > 13, set to 13 months as no percentage row for > 13 will exist. 
 *
 */
public class MinimumFirstYearPersistencyStandardCIEligibilityRuleLogic
	extends AbstractRuleLogic {

	@Override
	public RuleResultEnumeration execute(
		ApplicationContext appContext, StructuredActualDO onlyActual)
		throws LogicExecutionException {

	
		// Months of service decide which percentage row applies; below 4 the minimum is zero and
		// above 13 row 13 is used.
		int monthsService = PropertyUtil.getIntValuePropertyOfKind(appContext, onlyActual ,PropertyKind.MONTHS_SERVICE_RENDERED);
		
		// The argument 3 is passed unchanged to the percentage lookup; the rows returned are
		// matched by sequence against months of service.
		PercentageViewTable minPercentages = IncentiveAgreementRatingUtil.getPercentage(appContext, (RequestDO)onlyActual, 3);
		
		BigDecimal firstYearMinimum = getPercentageForMonthsService(minPercentages, monthsService);
		
		// The minimum is stored on the actual before the comparison, so it is recorded whether the
		// rule passes or fails.
		PropertyUtil.setBigDecimalPropertyOfKind(onlyActual, PropertyKind.MINIMUM_PERSISTENCY, firstYearMinimum);

		BigDecimal  firstYearPersistency= PropertyUtil.getBigDecimalPropertyOfKind(appContext, onlyActual, PropertyKind.FIRST_YEAR_PERSISTENCY_RESULT);

		// Equal values pass; only a persistency strictly below the minimum returns FALSE.
		if (firstYearPersistency.compareTo(firstYearMinimum)<0) {
			
			return RuleResultEnumeration.FALSE;
			
		} else {

			return RuleResultEnumeration.TRUE;
		}
		
	}

	/**
	 * Returns the minimum persistency percentage for the months service rendered.
	 * 
	 * @param minPercentages the percentage view
	 * @param monthsService the months service rendered
	 * @return the minimum percentage, zero if fewer than 4 months service
	 */
	private BigDecimal getPercentageForMonthsService(
		PercentageViewTable minPercentages, int monthsService) {
		
		BigDecimal percentage = null;
		// Fewer than 4 months skips the table lookup, so no row is needed for months 1 to 3.
		if (monthsService < 4) {

			percentage = BigDecimal.ZERO;
			
		} else {
		
		if (monthsService > 13) {
			// No percentage row exist for >13 so limit to 13
			monthsService = 13;
			
		}

		// The table is sorted in place, so the caller's table keeps this order afterwards.
		minPercentages.sortByColumnAscending("SEQUENCE");
		int row = 0;
		for (row = 0; row < minPercentages.getRowCount(); row++) {

			// The first row whose sequence equals the months wins; duplicate sequences after it
			// are ignored.
			if ( minPercentages.getRow(row).getSequence().intValue() == monthsService) {
				
				// The stored fraction is scaled by 10 twice, that is by 100, so a row percentage
				// of 0.85 becomes 85.
				percentage = minPercentages.getRow(row).getPercentage().multiply(
						BigDecimal.TEN).multiply(
								BigDecimal.TEN);
				
				break;
			}

		}
		// The loop reaches the row count only when no sequence matched, because break leaves row
		// pointing at the match.
		if (row == minPercentages.getRowCount()) {
			throw new SystemException(
					"No percentage row returned with sequence =" + monthsService,
					0, 0);
		} 
		}
		
		return percentage;
	}

}
