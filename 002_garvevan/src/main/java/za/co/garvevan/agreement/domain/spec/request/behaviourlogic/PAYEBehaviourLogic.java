/*
 * Runs the PAYE step of a settlement. createAndExecutePAYERequest checks the PAYE registered rule,
 * builds a secondary PAYE request and passes it to OnlyActualUtil.execute, and execute does the
 * work on that request. execute reads the agreement from the shared LogicContext and computes the
 * tax basis. Only if the calculate-PAYE rule passes does it run an aggregate taxable earnings
 * sub-request and either the directive (non-standard) chain or the standard tax table chain. It
 * then runs the PAYE paid-to-date sub-request, the per-company PAYE due calculation and the tax
 * credit chain, stamps the executed date and writes the interim results. Steps hand data to each
 * other through LogicContext attributes and request properties, so the order of the calculations
 * matters.
 */
package za.co.garvevan.agreement.domain.spec.request.behaviourlogic;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.log4j.Logger;

import za.co.garvevan.agreement.common.TemporalPropertyValue;
import za.co.garvevan.agreement.common.enums.CalculationKindEnumeration;
import za.co.garvevan.agreement.common.enums.PropertyKindEnumeration;
import za.co.garvevan.agreement.common.enums.RuleKindEnumeration;
import za.co.garvevan.agreement.common.exceptions.ConformanceTypeViolationException;
import za.co.garvevan.agreement.common.exceptions.KindNotFoundException;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.config.AgreementContext;
import za.co.garvevan.agreement.config.AgreementLoggerFactory;
import za.co.garvevan.agreement.domain.actual.AgreementDO;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.domain.spec.rule.logic.CalculatePAYERuleLogic;
import za.co.garvevan.agreement.domain.spec.rule.logic.IsTaxDirectiveRuleLogic;
import za.co.garvevan.agreement.domain.spec.rule.logic.RuleLogic;
import za.co.garvevan.agreement.domain.spec.rule.logic.UseStandardTaxTablesRuleLogic;
import za.co.garvevan.agreement.domain.spec.util.LogicContextValue;
import za.co.garvevan.agreement.domain.spec.util.agreement.OnlyActualDOSerialized;
import za.co.garvevan.agreement.domain.spec.util.agreement.OnlyActualUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.PropertyUtil;
import za.co.garvevan.agreement.logic.aggregation.TaxInteremResults;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.logging.HeaderVO;
import za.co.garvevan.exceptions.SystemException;
import za.co.garvevan.srs.util.DateUtil;
import za.co.garvevan.srs.util.HeaderVOBuilder;
import za.co.garvevan.srs.util.LoggerTemplate;
import za.co.garvevan.srs.util.agreement.CalculationKind;
import za.co.garvevan.srs.util.agreement.RequestKind;
import za.co.garvevan.srs.util.agreement.RuleKind;
import za.co.garvevan.srs.util.agreement.RuleResultEnumerationUtil;

/**
 * Keeps no per-request data in fields; everything for one run is carried by the LogicContext and
 * the request objects passed between the methods.
 */
public class PAYEBehaviourLogic extends AbstractDistributePolicyEarningsBehaviour {

	private LoggerTemplate loggerTemplate;

	/**
	 * These rule objects are static, so one instance of each is shared by every
	 * PAYEBehaviourLogic; each evaluation receives its inputs as arguments through evaluateRule.
	 */
	private static final RuleLogic CALC_PAYE_RULE = new CalculatePAYERuleLogic();
	private static final RuleLogic USE_STANDARD_TAX_RULE = new UseStandardTaxTablesRuleLogic();
	private static final RuleLogic IS_TAX_DIRECTIVE_RULE = new IsTaxDirectiveRuleLogic();
	/**
	 * Log4j logger named after the runtime class, used for the start-of-PAYE message in execute.
	 */
	private Logger logger = Logger.getLogger(this.getClass());

	/**
	 * This method creates and executes PAYE request
	 * 
	 * @param appContext
	 * @param settleBalanceRequest
	 * @param logicContext
	 * @return the executed PAYE request, or null if the PAYE registered rule does not pass
	 * @throws LogicExecutionException
	 */
	public RequestDO createAndExecutePAYERequest(ApplicationContext appContext, RequestDO settleBalanceRequest, LogicContext logicContext)
			throws LogicExecutionException {
		// If the registered rule fails, no PAYE request is created or executed and callers receive
		// null, so they must check the result before using it.
		if (!OnlyActualUtil.evaluateRuleOfKind(appContext, logicContext, settleBalanceRequest, RuleKind.PAYEREGISTEREDRULE)) {
			return null;
		}
		// The PAYE request is a secondary request of the settlement and carries the settlement's
		// requested date, so all later calculations work to that date.
		RequestDO payeRequestDO = createSecondaryRequest(appContext, settleBalanceRequest, settleBalanceRequest.getRequestedDate(), RequestKind.PAYE);
		// Executing the new request is expected to reach execute below with the same logicContext,
		// which is why the attributes set there are visible to the caller afterwards.
		OnlyActualUtil.execute(appContext, payeRequestDO, logicContext);
		return payeRequestDO;
	}

	/**
	 * This method executes the PAYE request
	 * 
	 * @param appContext
	 * @param payeRequest
	 * @param logicContext
	 * @throws LogicExecutionException
	 */
	public void execute(ApplicationContext appContext, RequestDO payeRequest, LogicContext logicContext) throws LogicExecutionException {
		// The agreement must already be in the context under AGREEMENT as an
		// OnlyActualDOSerialized wrapping an AgreementDO; a missing attribute gives a
		// NullPointerException and a different type gives a ClassCastException.
		AgreementDO agreementDO = (AgreementDO) ((OnlyActualDOSerialized) logicContext.getAttribute(LogicContextValue.AGREEMENT))
				.getOnlyActualDO();
		// A fresh interim results holder for this agreement is placed in the context under
		// INT_RESULTS before any calculation runs, so anything executed during this request can
		// reach it by that key.
		TaxInteremResults interemResults = new TaxInteremResults(agreementDO.getObjectOid());
		logicContext.setAttribute("INT_RESULTS", interemResults);
		// The directive start value is calculated only when the tax directive rule passes, and it
		// runs before the tax basis calculation.
		if (evaluateRule(IS_TAX_DIRECTIVE_RULE, appContext, payeRequest, logicContext)) {
			OnlyActualUtil.performCalculationOfKind(payeRequest, appContext, CalculationKind.PARTDIRECTIVE_STARTVALUE_CALCULATION, payeRequest
					.getAgreementObjectReference(), logicContext);
		}
		logger.info("Starting PAYE for agreement: " + agreementDO.getExternalReference());
		// The tax basis is calculated for every request that gets this far, even when the
		// calculate-PAYE rule below then stops the run.
		OnlyActualUtil.performCalculationOfKind(payeRequest, appContext, CalculationKind.TAXBASISCALCULATION, payeRequest.getAgreementObjectReference(),
				logicContext);
		// When this rule fails the method returns here: the executed date is not set and the
		// interim results are not written.
		if (!evaluateRule(CALC_PAYE_RULE, appContext, payeRequest, logicContext)) {
			return;
		}
		OnlyActualUtil.performCalculationOfKind(payeRequest, appContext, CalculationKind.TAXPERIODSTARTDATECALCULATION, payeRequest
				.getAgreementObjectReference(), logicContext);
		// Aggregated taxable earnings must be in place before either tax chain runs, because they
		// are copied onto the PAYE request inside this call.
		createAndExecuteAggregateTaxableEarningsRequest(appContext, payeRequest, logicContext);
		// Stays null on the directive branch; createAndExecuteTaxCredits then works out the age
		// itself when it needs one.
		Integer age = null;
		// A failing standard tax tables rule selects the directive branch; a passing one selects
		// the standard tax table chain.
		if (!evaluateRule(USE_STANDARD_TAX_RULE, appContext, payeRequest, logicContext)) {
			// Directive Limit PAYE Calculation
			OnlyActualUtil.performCalculationOfKind(payeRequest, appContext, CalculationKindEnumeration.DirectiveLimitPAYECalculation.getValue(), payeRequest
					.getAgreementObjectReference(), logicContext);
			// Calculate Percentage 
			OnlyActualUtil.performCalculationOfKind(payeRequest, appContext, CalculationKind.NONSTANDARDTAXPERCENTAGECALCULATION, payeRequest
					.getAgreementObjectReference(), logicContext);
			OnlyActualUtil.performCalculationOfKind(payeRequest, appContext, CalculationKind.NONSTANDARDPAYEFORTAXPERIODTODATECALCULATION, payeRequest
					.getAgreementObjectReference(), logicContext);
		} else {
			// Standard PAYE algo
			OnlyActualUtil.performCalculationOfKind(payeRequest, appContext, CalculationKindEnumeration.AGENEXTATBEGGINNINGOFTAXYEARCALCULATION.getValue(),
					payeRequest.getAgreementObjectReference(), logicContext);
			// The age calculation is expected to store the age in the context under
			// AGE_LAST_BIRTHDAY; it is read back straight away because the tax credit step needs
			// it later.
			age = (Integer) logicContext.getAttribute(LogicContextValue.AGE_LAST_BIRTHDAY);
			if (age == null) {
				// Without an age the standard chain cannot continue, so the whole PAYE run stops
				// here with error codes 0, 0.
				throw new LogicExecutionException("Failed to get age in PAYE request", 0, 0);
			}
			// The standard chain runs in a fixed order: annualise earnings, in total and per
			// company, then aggregate monthly and annual figures, then rebates and thresholds,
			// annual equivalents, and finally PAYE for the tax period to date.
			OnlyActualUtil.performCalculationOfKind(payeRequest, appContext, CalculationKind.ANNUALISEAGGREGATEDMONTHLYEARNINGSCALCULATION, payeRequest
					.getAgreementObjectReference(), logicContext);
			OnlyActualUtil.performCalculationOfKind(payeRequest, appContext, CalculationKind.ANNUALISEAGGREGATEDMONTHLYEARNINGSPERCOMPANYCALCULATION,
					payeRequest.getAgreementObjectReference(), logicContext);
			OnlyActualUtil.performCalculationOfKind(payeRequest, appContext, CalculationKind.AGGREGATEMONTHLYANDANNUALEARNINGSCALCULATION, payeRequest
					.getAgreementObjectReference(), logicContext);
			OnlyActualUtil.performCalculationOfKind(payeRequest, appContext, CalculationKind.AGGREGATEMONTHLYANDANNUALEARNINGSPERCOMPANYCALCULATION,
					payeRequest.getAgreementObjectReference(), logicContext);
			OnlyActualUtil.performCalculationOfKind(payeRequest, appContext, CalculationKind.REBATEANDTHRESHOLDCALCULATION, payeRequest
					.getAgreementObjectReference(), logicContext);
			OnlyActualUtil.performCalculationOfKind(payeRequest, appContext, CalculationKind.ANNUALEQUIVALENTPARAMETERSCALCULATION, payeRequest
					.getAgreementObjectReference(), logicContext);
			OnlyActualUtil.performCalculationOfKind(payeRequest, appContext, CalculationKind.ANNUALEQUIVALENTSTANDARDPAYECALCULATION, payeRequest
					.getAgreementObjectReference(), logicContext);
			OnlyActualUtil.performCalculationOfKind(payeRequest, appContext, CalculationKind.STANDARDPAYEFORTAXPERIODTODATECALCULATION, payeRequest
					.getAgreementObjectReference(), logicContext);
		}
		// Create and execute required sub requests
		createAndExecutePAYEPaidToDate(appContext, payeRequest, logicContext);
		// Runs the per-company PAYE due calculation on the PAYE request itself; no sub-request is
		// created.
		createAndExecutePAUEDueCalculations(appContext, payeRequest, logicContext);
		// Passes the age found on the standard branch, or null on the directive branch, so the age
		// calculation is not repeated when a value already exists.
		createAndExecuteTaxCredits(appContext, payeRequest, logicContext, age);
		// The executed date is set only after every calculation and sub-request has finished
		// without throwing.
		payeRequest.setExecutedDate(DateUtil.getCurrentTimeSql());
		// Interim results are written once, at the very end, and only on this full path.
		TaxInteremResults.writeResults(interemResults);
	}

	/**
	 * This method creates and executes the aggregate taxable earnings request
	 * 
	 * @param appContext
	 * @param payeRequest
	 * @param logicContext
	 * @throws LogicExecutionException
	 */
	public void createAndExecuteAggregateTaxableEarningsRequest(ApplicationContext appContext, RequestDO payeRequest, LogicContext logicContext)
			throws LogicExecutionException {
		// The sub-request uses the PAYE request's requested date, which is the settlement's date
		// when created through createAndExecutePAYERequest.
		RequestDO aggregateTaxableEarningsRequest = createSecondaryRequest(appContext, payeRequest, payeRequest.getRequestedDate(),
				RequestKind.AGGREGATETAXABLEEARNINGS);
		OnlyActualUtil.execute(appContext, aggregateTaxableEarningsRequest, logicContext);
		// The six provident fund figures are read from context attributes with the AGGREGATE_TE_
		// prefix after the sub-request has run, so they hold whatever that execution stored there,
		// or null if nothing was stored.
		try {
			// get the results of aggregate taxable earnings request
			payeRequest.setValueOfPropertyOfKind(PropertyKindEnumeration._PROVIDENTFUNDCONTRIBUTIONSCONTRADUE,
					logicContext.getAttribute("AGGREGATE_TE_PROVIDENTFUNDCONTRIBUTIONSCONTRADUE"));
			payeRequest.setValueOfPropertyOfKind(PropertyKindEnumeration._PROVIDENTFUNDCONTRIBUTIONSCONTRATODATEENTITLEMENT, logicContext
					.getAttribute("AGGREGATE_TE_PROVIDENTFUNDCONTRIBUTIONSCONTRATODATEENTITLEMENT"));
			payeRequest.setValueOfPropertyOfKind(PropertyKindEnumeration._PROVIDENTFUNDCONTRIBUTIONSCONTRATODATEPAID, logicContext
					.getAttribute("AGGREGATE_TE_PROVIDENTFUNDCONTRIBUTIONSCONTRATODATEPAID"));
			payeRequest.setValueOfPropertyOfKind(PropertyKindEnumeration._PROVIDENTFUNDCONTRIBUTIONSTAXYEARTODATE, logicContext
					.getAttribute("AGGREGATE_TE_PROVIDENTFUNDCONTRIBUTIONSTAXYEARTODATE"));
			payeRequest.setValueOfPropertyOfKind(PropertyKindEnumeration._PROVIDENTFUNDTOTALTAXABLEEARNINGSYEARTODATE, logicContext
					.getAttribute("AGGREGATE_TE_PROVIDENTFUNDTOTALTAXABLEEARNINGSYEARTODATE"));
			payeRequest.setValueOfPropertyOfKind(PropertyKindEnumeration._PROVIDENTFUNDCONTRIBUTIONSMEMBERTAXYEARTODATE, logicContext
					.getAttribute("AGGREGATE_TE_PROVIDENTFUNDCONTRIBUTIONSMEMBERTAXYEARTODATE"));
		} catch (KindNotFoundException ex) {
			// Both property-setting failures are wrapped the same way, with the original message
			// appended directly to the text and no cause attached.
			throw new LogicExecutionException("Failed to set PAYE Request property" + ex.getMessage(), 0, 0);
		} catch (ConformanceTypeViolationException ex) {
			throw new LogicExecutionException("Failed to set PAYE Request property" + ex.getMessage(), 0, 0);
		}
	}

	/**
	 * This method creates and executes PAYE Paid to date
	 * 
	 * @param appContext
	 * @param payeRequest
	 * @param logicContext
	 * @throws LogicExecutionException
	 */
	public void createAndExecutePAYEPaidToDate(ApplicationContext appContext, RequestDO payeRequest, LogicContext logicContext)
			throws LogicExecutionException {
		// Runs as a separate PAYEPAIDTODATE request in the same logic context, dated with the PAYE
		// request's requested date.
		RequestDO payePTDRequest = createSecondaryRequest(appContext, payeRequest, payeRequest.getRequestedDate(), RequestKind.PAYEPAIDTODATE);
		OnlyActualUtil.execute(appContext, payePTDRequest, logicContext);
	}

	/**
	 * This method executes PAYE due calculation
	 * 
	 * @param appContext
	 * @param payeRequest
	 * @param logicContext
	 * @throws LogicExecutionException
	 */
	public void createAndExecutePAUEDueCalculations(ApplicationContext appContext, RequestDO payeRequest, LogicContext logicContext)
			throws LogicExecutionException {
		// Its results are stored by the calculation itself; this method returns nothing.
		OnlyActualUtil.performCalculationOfKind(payeRequest, appContext, CalculationKind.PAYEDUEPERCOMPANYCALCULATION, payeRequest
				.getAgreementObjectReference(), logicContext);

	}

	/*
	 * Calculates the tax credits when the agreement has them, and the additional tax credits from age 65.
	 */
	protected void createAndExecuteTaxCredits(ApplicationContext appContext, RequestDO payeRequest, LogicContext logicContext, Integer age)
			throws LogicExecutionException {
		AgreementDO agreementDO = (AgreementDO) ((OnlyActualDOSerialized) logicContext.getAttribute(LogicContextValue.AGREEMENT))
				.getOnlyActualDO();
		// <HAS TAX CREDITS START>
		Boolean hasTaxCredits = OnlyActualUtil.evaluateRuleOfKind(appContext, logicContext, payeRequest, RuleKindEnumeration._HASTAXCREDITSRULE);
		// The age is worked out here only when tax credits apply and the caller had none, which is
		// the case on the directive branch of execute.
		if (hasTaxCredits && age == null) {
			OnlyActualUtil.performCalculationOfKind(payeRequest, appContext, CalculationKindEnumeration.AGENEXTATBEGGINNINGOFTAXYEARCALCULATION.getValue(),
					payeRequest.getAgreementObjectReference(), logicContext);
			age = (Integer) logicContext.getAttribute(LogicContextValue.AGE_LAST_BIRTHDAY);
			// Tax credits cannot be calculated without an age, so a missing value stops the run
			// with error codes 0, 0.
			if (age == null) {
				throw new LogicExecutionException("Failed to get age for TAX credits calculation request", 0, 0);
			}
		}
		if (hasTaxCredits) {
			// The tax month dates are calculated first, because
			// workOutAgreementStatusPerLibertyMonth reads them back from the TAXMONTHDATES
			// property.
			OnlyActualUtil.performCalculationOfKind(payeRequest, appContext, CalculationKindEnumeration._TAXMONTHLYDATESCALCULATION, payeRequest
					.getAgreementObjectReference(), logicContext);
			workOutAgreementStatusPerLibertyMonth(appContext, payeRequest, logicContext, agreementDO);
			OnlyActualUtil.performCalculationOfKind(payeRequest, appContext, CalculationKindEnumeration._HASMEDICALPERLIBERTYMONTHCALCULATION, payeRequest
					.getAgreementObjectReference(), logicContext);
			OnlyActualUtil.performCalculationOfKind(payeRequest, appContext, CalculationKindEnumeration._MEDICALAIDPRINCIPALMEMBERPERMONTHCALCULATION,
					payeRequest.getAgreementObjectReference(), logicContext);
			OnlyActualUtil.performCalculationOfKind(payeRequest, appContext, CalculationKindEnumeration._CATERGORIESDEPENDANTSCALCULATION, payeRequest
					.getAgreementObjectReference(), logicContext);
			// Entitlement to date is derived from the monthly entitlement and the due amount
			// follows from the entitlement, so these calculations must keep this order.
			OnlyActualUtil.performCalculationOfKind(payeRequest, appContext, CalculationKindEnumeration._MONTHLYTAXCREDITENTITLEMENTCALCULATION, payeRequest
					.getAgreementObjectReference(), logicContext);
			OnlyActualUtil.performCalculationOfKind(payeRequest, appContext, CalculationKindEnumeration._TAXCREDITTODATEENTITLEMENTCALCULATION, payeRequest
					.getAgreementObjectReference(), logicContext);
			OnlyActualUtil.performCalculationOfKind(payeRequest, appContext, CalculationKindEnumeration._TAXCREDITTODATEDUECALCULATION, payeRequest
					.getAgreementObjectReference(), logicContext);
			OnlyActualUtil.performCalculationOfKind(payeRequest, appContext, CalculationKindEnumeration._MONTHLYTAXCREDITDUECALCULATION, payeRequest
					.getAgreementObjectReference(), logicContext);
			// Calculate additional tax credits
			if (age != null && age >= 65) {
				OnlyActualUtil.performCalculationOfKind(payeRequest, appContext, CalculationKindEnumeration._ADDITIONALTAXCREDITENTITLEMENTCALCULATION,
						payeRequest.getAgreementObjectReference(), logicContext);
				OnlyActualUtil.performCalculationOfKind(payeRequest, appContext, CalculationKindEnumeration._ADDITIONALTAXCREDITDUECALCULATION, payeRequest
						.getAgreementObjectReference(), logicContext);
			}
			// <HAS TAX CREDITS END>
		}
	}

	/**
	 * Get the agreement status for each liberty month
	 * 
	 * @param currentContext
	 * @param payeRequest
	 * @param logicContext
	 * @param agreementDO
	 * @throws LogicExecutionException
	 */
	@SuppressWarnings("deprecation")
	protected void workOutAgreementStatusPerLibertyMonth(ApplicationContext currentContext, RequestDO payeRequest, LogicContext logicContext,
			AgreementDO agreementDO) throws LogicExecutionException {
		// A separate context copies only the caller's knowledge date, so the effective date can
		// move month by month without changing the caller's context.
		ApplicationContext context = new ApplicationContext();
		context.setKnowledgeDate(currentContext.getKnowledgeDate());
		// The flag depends only on whether the attribute is present; any non-null value turns it
		// on, Boolean.FALSE included.
		boolean isIncludeStatusReason = (logicContext.getAttribute(LogicContextValue.INCLUDE_STATUS_REASON) != null);
		// Each entry is expected to be two dd/MM/yyyy dates joined by a dash; only the part after
		// the first dash, the month end, is used.
		List<String> monthDates = PropertyUtil.getListPropertyOfKind(currentContext, payeRequest, PropertyKindEnumeration.TAXMONTHDATES.getValue());
		List<String> statuses = new ArrayList<String>(monthDates.size());
		List<String> statusReasons = new ArrayList<String>(monthDates.size());
		SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
		for (String monthData : monthDates) {
			Date enddate;
			try {
				String[] dates = monthData.split("-");
				// An entry with no dash, or an end date that does not parse, is caught here and
				// wrapped with the original exception as its cause.
				enddate = formatter.parse(dates[1]);
			} catch (Exception e) {
				throw new LogicExecutionException("Could not get the liberty month end date to work out retired. MSG:" + e.getMessage(), 0, 0, e);
			}
			// Setting the effective date to the month end makes both lookups report the agreement
			// as it stood at the end of that month.
			context.setEffectiveDate(enddate);
			TemporalPropertyValue value;
			TemporalPropertyValue reasonValue;
			try {
				value = agreementDO.getTemporalPropertyValueOfKind(context, PropertyKindEnumeration.STATUS.getValue(), new java.sql.Date(enddate.getTime()));
				reasonValue = agreementDO.getTemporalPropertyValueOfKind(context, PropertyKindEnumeration.STATUSREASON.getValue(), new java.sql.Date(enddate
						.getTime()));
			} catch (KindNotFoundException e) {
				throw new LogicExecutionException("Failed to get agreement status in PAYE request", 0, 0, e);
			} catch (ConformanceTypeViolationException e) {
				throw new LogicExecutionException("Failed to get agreement status in PAYE request", 0, 0, e);
			}
			// A missing value is recorded as null instead of being skipped, so the status and
			// reason lists stay index-aligned with the month dates.
			String status = (value == null) ? null : (String) value.getValue();
			statuses.add(status);
			String statusReason = (reasonValue == null) ? null : (String) reasonValue.getValue();
			statusReasons.add(statusReason);
		}
		// Statuses are always stored, as an empty list when there are no month dates, while
		// reasons are stored only when the include flag is set.
		PropertyUtil.setListPropertyOfKind(payeRequest, PropertyKindEnumeration.AGREEMENTSTATUSPERLIBERTYMONTH.getValue(), statuses);
		if (isIncludeStatusReason && (statusReasons != null)) {
			PropertyUtil.setListPropertyOfKind(payeRequest, PropertyKindEnumeration.AGREEMENTSTATUSREASONPERLIBERTYMONTH.getValue(), statusReasons);
		}
	}

	/**
	 * The base class calls this two-argument hook; it takes the shared context from
	 * getLogicContext and casts it to LogicContext before delegating to the full execute.
	 */
	@Override
	protected void execute(ApplicationContext appContext, RequestDO payeRequest) throws SystemException, LogicExecutionException {
		execute(appContext, payeRequest, (LogicContext) getLogicContext());
	}

	private HeaderVO getHeader(ApplicationContext appContext) {
		return HeaderVOBuilder.createDPEHeader(AgreementContext.getAgreementContext(), appContext, this.getClass());
	}

	/**
	 * Builds the logger template on the first call and caches it in the field, so later calls
	 * return the same instance.
	 */
	private LoggerTemplate getLogger() {
		if (loggerTemplate == null) {
			loggerTemplate = new LoggerTemplate(AgreementContext.getAgreementContext().getLogger(AgreementLoggerFactory.Agreement_LOGGER));
			loggerTemplate.setMessageFormatter(LoggerTemplate.THREAD_MESSAGE_FORMATTER);
		}
		return loggerTemplate;
	}

	/**
	 * Runs the rule with the given request and context and turns its result into a boolean through
	 * RuleResultEnumerationUtil.isTrue.
	 */
	private boolean evaluateRule(RuleLogic ruleLogic, ApplicationContext appContext, RequestDO requestDO, LogicContext logicContext)
			throws LogicExecutionException {
		boolean result = RuleResultEnumerationUtil.isTrue(ruleLogic.execute(appContext, requestDO, logicContext));
		return result;
	}

}
