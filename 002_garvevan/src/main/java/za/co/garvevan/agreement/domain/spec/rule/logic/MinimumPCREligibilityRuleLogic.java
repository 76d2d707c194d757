package za.co.garvevan.agreement.domain.spec.rule.logic;

import java.math.BigDecimal;

import za.co.garvevan.agreement.common.enums.RuleResultEnumeration;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.actual.StructuredActualDO;
import za.co.garvevan.agreement.domain.spec.util.agreement.PropertyUtil;
import za.co.garvevan.agreement.domain.spec.util.rating.IncentiveAgreementRatingUtil;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.srs.util.BigDecimalUtil;
import za.co.garvevan.srs.util.agreement.PropertyKind;
import za.co.garvevan.srs.util.rating.calculateincentives.CalculationDateViewRow;
import za.co.garvevan.srs.util.rating.calculateincentives.ManpowerViewRow;

/**
 * Determine whether the PCR result was less than the minimum PCR as defined in the manpower table for the year
 * of the processing date.
 */
public class MinimumPCREligibilityRuleLogic extends AbstractRuleLogic 
{

	/**
	 * This rule returns true if the PCR result returned from the results of the persistency calculation is smaller
	 * than the minimum PCR as defined on the manpower table for the specific processed year.
	 * 
	 * @param appContext The application context
	 * @param onlyActual The "ONLY" actual DO
	 * @return Indicates whether the pcr result is smaller than the minimum PCR on the manpower table
	 */
	public RuleResultEnumeration execute(ApplicationContext appContext, StructuredActualDO onlyActual)
			throws LogicExecutionException {

		RequestDO incentiveRequest = (RequestDO)onlyActual;
			
		// A null aggregated PCR or minimum PCR is handled by BigDecimalUtil.isLessThan, not
		// checked here.
		BigDecimal totalPCR = PropertyUtil.getBigDecimalPropertyOfKind(appContext, incentiveRequest, PropertyKind.AGGREGATED_NORMAL_PCR);
				
		// The processing date comes from the request's executed date, and its year picks the
		// manpower row below.
		CalculationDateViewRow processingDate = IncentiveAgreementRatingUtil.getProcessingDate(appContext, incentiveRequest.getExecutedDate(), incentiveRequest);
		
		// Get the correct manpower element for the year from the processing date.
		ManpowerViewRow manpower = IncentiveAgreementRatingUtil.getManpowerElement(appContext, processingDate.getYear().intValue(), incentiveRequest);
		
		// TRUE means the PCR is strictly below the minimum, so a PCR equal to the minimum returns
		// FALSE.
		return BigDecimalUtil.isLessThan(totalPCR, manpower.getMinimumPCR()) ? RuleResultEnumeration.TRUE: RuleResultEnumeration.FALSE;
	}

}
