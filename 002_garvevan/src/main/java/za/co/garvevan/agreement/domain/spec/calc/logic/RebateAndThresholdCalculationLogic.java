/*
 * Works out the total tax rebate and the tax threshold for a request and leaves both in the logic
 * context under TAX_REBATE and TAX_THRESHOLD instead of returning them. The execute taking a
 * RequestDO and a LogicContext does the work. The overload taking a StructuredActualDO and a
 * LogicContext casts and delegates to it, and the overload without a context does nothing. The
 * context must already hold the AGREEMENT attribute, since its value is cast and unwrapped at
 * once, and also AGE_LAST_BIRTHDAY. The tax year comes from the request's requested date.
 */
package za.co.garvevan.agreement.domain.spec.calc.logic;

import java.math.BigDecimal;

import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.domain.actual.AgreementDO;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.actual.StructuredActualDO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.domain.spec.rule.logic.RuleLogic;
import za.co.garvevan.agreement.domain.spec.rule.logic.UseAdditionalRebateAndThresholdValuesRuleLogic;
import za.co.garvevan.agreement.domain.spec.util.LogicContextValue;
import za.co.garvevan.agreement.domain.spec.util.agreement.OnlyActualDOSerialized;
import za.co.garvevan.agreement.domain.spec.util.agreement.TaxUtils;
import za.co.garvevan.agreement.domain.spec.util.ftx.RebateThresholdVO;
import za.co.garvevan.agreement.domain.spec.util.ftx.TaxYearVO;
import za.co.garvevan.agreement.domain.spec.util.rating.RatingUtil;
import za.co.garvevan.common.domain.ApplicationContext;

public class RebateAndThresholdCalculationLogic extends BasicCalculationLogic {

	private static final RuleLogic USE_ADD_REBATE_THRESHOLD_RULE = new UseAdditionalRebateAndThresholdValuesRuleLogic();

	/**
	 * Constructor
	 */
	public RebateAndThresholdCalculationLogic() {
		super();
	}

	public Object execute(ApplicationContext appContext, RequestDO requestDO,
			LogicContext logicContext) throws LogicExecutionException {

		AgreementDO agreementDO = (AgreementDO) ((OnlyActualDOSerialized) logicContext
				.getAttribute(LogicContextValue.AGREEMENT)).getOnlyActualDO();

		// get age essenstial to retrieve the rebate and threashod from
		// configuration
		Integer relevantAge = (Integer) logicContext
				.getAttribute(LogicContextValue.AGE_LAST_BIRTHDAY);

		// --- get the tax year
		TaxYearVO taxYear = TaxUtils.getTaxYear(appContext, requestDO
				.getRequestedDate(), 2);

		// Both totals start at zero, so an empty rebate list stores a zero rebate and a zero
		// threshold.
		BigDecimal totalRebate = new BigDecimal(0);
		BigDecimal totalThreshold = new BigDecimal(0);

		// ---- get rebate and threashold list
		RebateThresholdVO[] list = RatingUtil.getRebateAndThreshold(appContext,
				requestDO, taxYear.getTaxYear(), relevantAge);

		// ---- see loop through all the rebates
		int ageLast = -1;
		// Rebates from every row are summed, but the threshold is taken only from the row with the
		// highest start age. The strict greater-than keeps the first of several rows that share
		// that age. Example: rows with start ages 0 and 65, rebates 100 and 50 and thresholds 1000
		// and 1500 give a rebate of 150 and a threshold of 1500.
		for (int i = 0; i < list.length; i++) {
			totalRebate = totalRebate.add(list[i].getRebate());

			// use the threashold for the latest start age
			if (list[i].getStartAge().intValue() > ageLast) {
				totalThreshold = list[i].getThreshold();
				ageLast = list[i].getStartAge().intValue();
			}
		}

		// Callers read the results from the context, because this method returns null.
		logicContext.setAttribute(LogicContextValue.TAX_REBATE, totalRebate);
		logicContext.setAttribute(LogicContextValue.TAX_THRESHOLD, totalThreshold);

		return null;
	}

	@Override
	public Object execute(ApplicationContext appContext,
			StructuredActualDO structuredActual) throws LogicExecutionException {
		return null;
	}

	public Object execute(ApplicationContext appContext,
			StructuredActualDO context, LogicContext logicContext)
			throws LogicExecutionException {
		// Throws ClassCastException if the structured actual is not a RequestDO.
		RequestDO requestDO = (RequestDO) context;
		// ---- delegate to the execute from this class
		this.execute(appContext, requestDO, logicContext);
		return null;
	}
}
