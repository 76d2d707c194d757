package za.co.garvevan.agreement.domain.spec.calc.logic;

import java.math.BigDecimal;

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
import za.co.garvevan.srs.util.rating.calculateincentives.CalculationDateViewRow;
import za.co.garvevan.srs.util.rating.calculateincentives.ManpowerViewRow;

/**
 * Calculated as follow
 * A = aggregated normal PCR
 * B = A as a percentage of (manpower minimum PCR * months elapsed)
 * 
 * IF B >= manpower minimum contract
 * 		Then earned = A * Rate per Mille / 100   Else earned = 0
 * 
 * The earned amount is stored as the recruitment overrider result.
 */

public class RecruitmentOverriderEarnedCalculationLogic extends BasicCalculationLogic {

	public RecruitmentOverriderEarnedCalculationLogic() {
	}

	public Object execute(ApplicationContext appContext, StructuredActualDO structuredActual) throws LogicExecutionException, SystemException {
		super.execute(appContext, structuredActual);

		RequestDO incentiveRequest = (RequestDO)structuredActual;
		
		BigDecimal aggregatedPCR = PropertyUtil.getBigDecimalPropertyOfKind(appContext, incentiveRequest, PropertyKind.AGGREGATED_NORMAL_PCR);	
		// The result of this lookup is discarded; only the aggregated PCR feeds the calculation.
		PropertyUtil.getBigDecimalPropertyOfKind(appContext, incentiveRequest, PropertyKind.INCENTIVE_PAID_YTD);
		
		// get the year to determine which rate to use
		CalculationDateViewRow calculationDate = IncentiveAgreementRatingUtil.getCalculationDate(appContext, incentiveRequest).getDateRow(incentiveRequest.getExecutedDate());
		int year = calculationDate.getYear();
		// Whole months elapsed up to the executed date, used to scale the monthly minimum PCR.
		int months = calculationDate.getMonthFloor(incentiveRequest.getExecutedDate());
		
		ManpowerViewRow manpower = IncentiveAgreementRatingUtil.getManpowerElement(appContext, year, incentiveRequest);
		
		// minimum PCR required for the months elapsed
		BigDecimal minimumPCR = BigDecimalUtil.multiply(manpower.getMinimumPCR(), new BigDecimal(months));		
		// Aggregated PCR as a percentage of the required minimum, e.g. 9000 against 3 months at
		// 5000 is 60.
		BigDecimal percentageMet = BigDecimalFactory.getInstance().dividePercentage(aggregatedPCR, minimumPCR);
		BigDecimal earned = BigDecimal.ZERO;
		// Earned is zero unless the percentage met reaches the minimum contract, so exactly equal
		// still qualifies.
		if (BigDecimalUtil.isGreaterThanOrEqual(percentageMet, manpower.getMinimumContract())) {
			// Rate per mille is divided by 100 here as stated in the class description, e.g. 9000
			// at rate 2 gives 180.
			earned = BigDecimalFactory.getInstance().divideAmount(BigDecimalUtil.multiply(aggregatedPCR, manpower.getRatePerMille()), BigDecimalUtil.HUNDRED);
		}
		
		// The stored result is adjusted, but the returned value is the unadjusted earned amount,
		// so the two may differ.
		PropertyUtil.setValueOfPropertyOfKind(incentiveRequest, PropertyKind.RECRUITMENT_OVERRIDER_RESULT, BigDecimalFactory.getInstance().adjustAmount(earned));
		
		return earned;
	}
}
