/*
 * Decides through a chain of eligibility gates whether a quality bonus is due, and if so raises
 * petrol and promotional allowance earnings and records the bonus. execute runs super.execute,
 * then the service rendered rule, then a first-year persistency check from a secondary request. A
 * second-year check follows only after more than 17 months of service. Any failed rule returns
 * before anything is recorded or raised. After the gates, execute computes paid-to-date, sends
 * each non-zero allowance through executeVEDRequest as a variable earnings request, and totals
 * first-year commission in aggregate before the bonus calculation. Intermediate values travel
 * between steps as properties on the quality bonus request.
 */
package za.co.garvevan.agreement.domain.spec.request.behaviourlogic;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import za.co.garvevan.agreement.common.exceptions.ConformanceTypeViolationException;
import za.co.garvevan.agreement.common.exceptions.KindNotFoundException;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.common.exceptions.LogicNotFoundException;
import za.co.garvevan.agreement.common.exceptions.RuleEvaluationException;
import za.co.garvevan.agreement.common.exceptions.SpecificationDoesNotSupportActualsException;
import za.co.garvevan.agreement.common.exceptions.SpecificationViolationException;
import za.co.garvevan.agreement.domain.actual.AgreementDO;
import za.co.garvevan.agreement.domain.actual.OnlyActualDO;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.spec.ActualLifecycleStatus;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.domain.spec.util.agreement.CalculateIncentivesUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.OnlyActualUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.PropertyUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.SecondaryMeasureFactory;
import za.co.garvevan.agreement.domain.spec.util.ftx.FtxUtil;
import za.co.garvevan.agreement.logic.aggregation.AggregateAmountVisitor;
import za.co.garvevan.agreement.logic.aggregation.MoneyProvisionElementFilter;
import za.co.garvevan.agreement.logic.aggregation.MoneyProvisionElementScoper;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.ObjectReference;
import za.co.garvevan.exceptions.SystemException;
import za.co.garvevan.exceptions.application.CreateChainedException;
import za.co.garvevan.srs.type.SRSType;
import za.co.garvevan.srs.util.DateRange;
import za.co.garvevan.srs.util.agreement.CalculationKind;
import za.co.garvevan.srs.util.agreement.ComponentKind;
import za.co.garvevan.srs.util.agreement.CurrencyAmountFactory;
import za.co.garvevan.srs.util.agreement.PropertyKind;
import za.co.garvevan.srs.util.agreement.RequestKind;
import za.co.garvevan.srs.util.agreement.RoleKind;
import za.co.garvevan.srs.util.agreement.RuleKind;

/**
 * Quality bonus variant of the incentive behaviour logic; its execute extends the superclass's
 * execute rather than replacing it.
 */
public class CalculateQualityBonusBehaviourLogic extends CalculateIncentivesBehaviourLogic {

	protected void execute(ApplicationContext appContext, RequestDO qualityBonusRequest) throws LogicExecutionException {
		super.execute(appContext, qualityBonusRequest);

		System.out.println("inside request behaviour class " + this.getClass().getName());
		// One SRS type serves as money provision element, account entry and payment type for the
		// recorded bonus.
		long incentiveMPEType = SRSType.QUALITYBONUS;
		long incentiveAccountEntryType = SRSType.QUALITYBONUS;
		long incentivePaymentType = SRSType.QUALITYBONUS;

		// Check Service Rendered requirements.

		OnlyActualUtil.performCalculationOfKind(qualityBonusRequest, appContext, CalculationKind.SERVICE_RENDERED_CALCULATION, null, null);

		// A false result ends execute before any persistency request is created or any earnings
		// request is raised.
		boolean serviceRenderedEligibility =
			OnlyActualUtil.evaluateRuleOfKind(appContext, null, qualityBonusRequest, RuleKind.SERVICE_RENDERED_CIELIGIBILITYRULE);

		// Not eligible
		if (!serviceRenderedEligibility) {
			return;
		}
		//check first year persistency

		RequestDO firstYearPersistencyRequest =
			SecondaryMeasureFactory.create(appContext, qualityBonusRequest, ComponentKind.FIRST_YEAR_PERSISTENCY);

		// The secondary request must be executed before its PERSISTENCY property is read back
		// below.
		OnlyActualUtil.execute(appContext, firstYearPersistencyRequest, new LogicContext());

		// Both checked exceptions from reading and copying the persistency value are printed and
		// rethrown as SystemException with zero codes.
		try {
			BigDecimal firstYearPersistency =
				PropertyUtil.getBigDecimalPropertyOfKind(appContext, firstYearPersistencyRequest, PropertyKind.PERSISTENCY);
			qualityBonusRequest.setValueOfPropertyOfKind(PropertyKind.FIRST_YEAR_PERSISTENCY_RESULT, firstYearPersistency);
		}
		catch (ConformanceTypeViolationException c) {
			c.printStackTrace();
			throw new SystemException(
				"Property of kind "
					+ PropertyKind.PERSISTENCY
					+ " is not of the same conformance type as"
					+ "Property of kind "
					+ PropertyKind.PERSISTENCY_RESULT,
				0,
				0);
		}
		catch (KindNotFoundException e) {
			e.printStackTrace();
			throw new SystemException(e.getMessage(), 0, 0);
		}
		boolean firstYearEligibility =
			OnlyActualUtil.evaluateRuleOfKind(
				appContext,
				null,
				qualityBonusRequest,
				RuleKind.MINIMUM_FIRST_YEAR_PERSISTENCY_STANDARD_CIELIGIBILITYRULE);

		// Not eligible
		if (!firstYearEligibility) {
			return;
		}

		// Read after the service rendered calculation above has run, which decides whether the
		// second-year gate applies.
		int serviceRendered =
			PropertyUtil.getIntValuePropertyOfKind(appContext, qualityBonusRequest, PropertyKind.MONTHS_SERVICE_RENDERED);
		// Strictly greater than 17: a value of 17 skips the second-year check and 18 runs it.
		if (serviceRendered > 17) {
			RequestDO secondYearPersistencyRequest =
				SecondaryMeasureFactory.create(appContext, qualityBonusRequest, ComponentKind.SECOND_YEAR_PERSISTENCY);

			OnlyActualUtil.execute(appContext, secondYearPersistencyRequest, new LogicContext());

			// Copied onto the quality bonus request so the second-year rule evaluated next can
			// work from it.
			BigDecimal secondYearPersistency =
				PropertyUtil.getBigDecimalPropertyOfKind(appContext, secondYearPersistencyRequest, PropertyKind.PERSISTENCY);
			PropertyUtil.setBigDecimalPropertyOfKind(
				qualityBonusRequest,
				PropertyKind.SECOND_YEAR_PERSISTENCY_RESULT,
				secondYearPersistency);

			boolean secondYearEligibility =
				OnlyActualUtil.evaluateRuleOfKind(
					appContext,
					null,
					qualityBonusRequest,
					RuleKind.MINIMUM_SECOND_YEAR_PERSISTENCY_STANDARD_CIELIGIBILITYRULE);

			// Not eligible
			if (!secondYearEligibility) {
				return;
			}
		}

		// The same intermediary agreement supplies the earnings component for both variable
		// earnings requests.
		AgreementDO agmt = CalculateIncentivesUtil.getIntermediaryAgreement(qualityBonusRequest);

		// Paid-to-date for the quality bonus type is computed once every eligibility gate has
		// passed.
		calculateIncentivePaidToDate(appContext, qualityBonusRequest, incentiveMPEType);

		// calculate petrol allowance 
		OnlyActualUtil.performCalculationOfKind(qualityBonusRequest, appContext, CalculationKind.PETROLALLOWANCE_PAIDTODATE, null, null);

		OnlyActualUtil.performCalculationOfKind(qualityBonusRequest, appContext, CalculationKind.PETROLALLOWANCE, null, null);

		// The due amount is read back from the request, where the petrol allowance calculation
		// just before left it.
		BigDecimal petrolAllowanceDue =
			PropertyUtil.getCurrencyAmountPropertyOfKindValue(appContext, qualityBonusRequest, PropertyKind.PETROL_ALLOWANCE_DUE);

		// Petrol allowance goes out as a separate variable earnings request dated at the bonus
		// request's requested date; a zero amount raises nothing.
		executeVEDRequest(
			appContext,
			agmt,
			petrolAllowanceDue,
			"Quality Bonus",
			new Long(SRSType.VARIABLEEARNINGLATWPETROLALLOWANCE),
			qualityBonusRequest.getRequestedDate());

		// calculate promotional item        
		OnlyActualUtil.performCalculationOfKind(
			qualityBonusRequest,
			appContext,
			CalculationKind.PROMOTIONAL_ITEM_ALLOWANCE_PAIDTODATE,
			null,
			null);

		OnlyActualUtil.performCalculationOfKind(
			qualityBonusRequest,
			appContext,
			CalculationKind.PROMOTIONAL_ITEM_ALLOWANCE,
			null,
			null);

		// The due amount is read back from the request, where the promotional item calculation
		// just before left it.
		BigDecimal promoAllowanceDue =
			PropertyUtil.getCurrencyAmountPropertyOfKindValue(appContext, qualityBonusRequest, PropertyKind.PROMOTIONAL_ITEM_DUE);

		// Same handling as the petrol allowance, with the promotional item earning type.
		executeVEDRequest(
			appContext,
			agmt,
			promoAllowanceDue,
			"Quality Bonus",
			new Long(SRSType.VARIABLEEARNINGLATWPROMOTIONAITEMALLOWANCE),
			qualityBonusRequest.getRequestedDate());

		//aggregate commissions

		aggregate(appContext, qualityBonusRequest);

		// The bonus calculation runs last, after AGGREGATED_COMMISSION and the allowance
		// properties are on the request.
		OnlyActualUtil.performCalculationOfKind(qualityBonusRequest, appContext, CalculationKind.QUALITYBONUS, null, null);

		CalculateIncentivesUtil.recordResults(
			appContext,
			qualityBonusRequest,
			PropertyUtil.getCurrencyAmountPropertyOfKind(appContext, qualityBonusRequest, PropertyKind.AMOUNT),
			incentiveMPEType,
			incentiveAccountEntryType,
			incentivePaymentType);
	}

	/**
	 * Totals first-year commission for the intermediary over the calculation period and stores it
	 * as AGGREGATED_COMMISSION on the request.
	 */
	private void aggregate(ApplicationContext appContext, RequestDO qualityBonusRequest) throws LogicExecutionException {
		List applicableProductList = CalculateIncentivesUtil.getApplicableProductList(appContext, qualityBonusRequest, 3);
		MoneyProvisionElementFilter mpeFilter = new MoneyProvisionElementFilter();
		// The filter narrows on three lists: distributed policy earnings provisions, first-year
		// commission elements, and annual, basic or ad hoc provision roles.
		List moneyProvisionTypeList = new ArrayList(1);
		moneyProvisionTypeList.add(new Long(SRSType.DISTRIBUTEDPOLICYEARNINGSMONEYPROVISION));
		AgreementDO agreementDO = CalculateIncentivesUtil.getIntermediaryAgreement(qualityBonusRequest);
		// Elements are limited to those handled by the agreement's FE money scheduler.
		ObjectReference moneySchedulerObjectRef =
			FtxUtil.getMoneySchedulerObjectReference(RoleKind.FE_MONEY_SCHEDULER, agreementDO);

		ArrayList moneyProvisionElementTypeList = new ArrayList();
		moneyProvisionElementTypeList.add(new Long(SRSType.FIRSTYEARCOMMISSION));

		ArrayList moneyProvisionRoleTypeList = new ArrayList();
		moneyProvisionRoleTypeList.add(new Long(SRSType.ANNUALMONEYPROVISIONROLE));
		moneyProvisionRoleTypeList.add(new Long(SRSType.BASICMONEYPROVISIONROLE));
		moneyProvisionRoleTypeList.add(new Long(SRSType.ADHOCMONEYPROVISIONROLE));

		mpeFilter.setApplicableProductList(applicableProductList);
		System.out.println(applicableProductList);
		mpeFilter.setMoneyScheduler(moneySchedulerObjectRef);
		mpeFilter.setMoneyProvisionElementTypeList(moneyProvisionElementTypeList);
		mpeFilter.setMoneyProvisionRoleTypeList(moneyProvisionRoleTypeList);
		mpeFilter.setMoneyProvisionTypeList(moneyProvisionTypeList);

		// The range is both written onto the request as the calculation period and used to bound
		// the filter.
		DateRange range = CalculateIncentivesUtil.getCalculationDateRange(appContext, qualityBonusRequest);

		PropertyUtil.setDatePropertyOfKind(qualityBonusRequest, PropertyKind.CALCULATION_PERIOD_START_DATE, range.getStart());
		PropertyUtil.setDatePropertyOfKind(qualityBonusRequest, PropertyKind.CALCULATION_PERIOD_END_DATE, range.getEnd());
		mpeFilter.setEndDate(range.getEnd());
		mpeFilter.setStartDate(range.getStart());

		// The scoper applies the fully set up filter and feeds each matching element to the
		// visitor.
		MoneyProvisionElementScoper mpeScoper = new MoneyProvisionElementScoper(mpeFilter, appContext);

		AggregateAmountVisitor visitor = new AggregateAmountVisitor();
		mpeScoper.scope(visitor);
		visitor.storeResult(qualityBonusRequest, PropertyKind.AGGREGATED_COMMISSION);
	}

	/**
	 * Raises, executes and marks as executed a variable earnings request on the agreement's
	 * earnings component for a non-zero amount; checked failures become SystemException.
	 */
	private void executeVEDRequest(
		ApplicationContext appContext,
		AgreementDO agmt,
		BigDecimal earningsAmount,
		String description,
		Long earningType,
		Date dueDate) {

		try {
			// compareTo ignores scale, so 0.00 also counts as zero and raises no request, which
			// equals would not do.
			if (earningsAmount.compareTo(BigDecimal.ZERO) == 0) {
				return;
			}
			// Only the first EARNINGS component of the agreement is used.
			OnlyActualDO earningsComp = agmt.getComponentsOfKind(ComponentKind.EARNINGS)[0];

			RequestDO variableEarningsRequest =
				earningsComp.raiseEmptyRequestOfKind(appContext, RequestKind.PROCESSVARIABLEEARNINGSORDEDUCTIONS, true);
			// Transitions are taken from the status the new request starts in, and the loop below
			// moves it to the one named Raised.
			ActualLifecycleStatus lifeCycleStatuses[] = variableEarningsRequest.getCurrentStatus().getValidTransitions();
			PropertyUtil.setValueOfPropertyOfKind(variableEarningsRequest, PropertyKind.AMOUNT, CurrencyAmountFactory.create(earningsAmount));
			PropertyUtil.setValueOfPropertyOfKind(variableEarningsRequest, PropertyKind.DESCRIPTION, description);
			PropertyUtil.setValueOfPropertyOfKind(variableEarningsRequest, PropertyKind.EARNINGTYPE, earningType);
			PropertyUtil.setValueOfPropertyOfKind(variableEarningsRequest, PropertyKind.STARTDATE, dueDate);

			// Names match ignoring case; with several matches the last one wins, and with none the
			// status stays as it was.
			for (int i = 0; i < lifeCycleStatuses.length; i++) {
				ActualLifecycleStatus lifeCycleStatus = lifeCycleStatuses[i];
				if ("Raised".equalsIgnoreCase(lifeCycleStatus.getName())) {
					variableEarningsRequest.setCurrentStatus(lifeCycleStatus); 
				}
			}

			// Request and executed dates are the current time, while the requested date carries
			// the caller's due date.
			java.sql.Date sqlDate = new java.sql.Date(new java.util.Date().getTime());
			variableEarningsRequest.setRequestDate(sqlDate);
			variableEarningsRequest.setExecutedDate(sqlDate);
			variableEarningsRequest.setRequestedDate(new java.sql.Date(dueDate.getTime()));
			variableEarningsRequest.setToBePersisted(true);

			variableEarningsRequest.execute(appContext);

			// Transitions are read again from the status after execution, so Executed is looked up
			// among the new valid moves.
			lifeCycleStatuses = variableEarningsRequest.getCurrentStatus().getValidTransitions();

			for (int i = 0; i < lifeCycleStatuses.length; i++) {
				ActualLifecycleStatus lifeCycleStatus = lifeCycleStatuses[i];
				if ("Executed".equalsIgnoreCase(lifeCycleStatus.getName())) {
					variableEarningsRequest.setCurrentStatus(lifeCycleStatus); 
				}
			}
		}
		catch (KindNotFoundException e1) {
			e1.printStackTrace();
			throwSystemException(e1, " while trying to execute VED request for agreement " + agmt.getObjectOid());
		}
		catch (SpecificationViolationException e) {
			e.printStackTrace();
			throwSystemException(e, " while trying to execute VED request for agreement " + agmt.getObjectOid());
		}
		catch (SpecificationDoesNotSupportActualsException e) {
			e.printStackTrace();
			throwSystemException(e, " while trying to execute VED request for agreement " + agmt.getObjectOid());
		}
		catch (CreateChainedException e) {
			e.printStackTrace();
			throwSystemException(e, " while trying to execute VED request for agreement " + agmt.getObjectOid());
		}
		catch (LogicNotFoundException e) {
			e.printStackTrace();
			throwSystemException(e, " while trying to execute VED request for agreement " + agmt.getObjectOid());
		}
		catch (RuleEvaluationException e) {
			e.printStackTrace();
			throwSystemException(e, " while trying to execute VED request for agreement " + agmt.getObjectOid());
		}
		catch (LogicExecutionException e) {
			e.printStackTrace();
			throwSystemException(e, " while trying to execute VED request for agreement " + agmt.getObjectOid());
		}
	}

	/**
	 * The message is the exception class name, " - ", then the given text, e.g.
	 * "...KindNotFoundException -  while trying to execute VED request for agreement 42".
	 */
	private void throwSystemException(Exception e, String message) {
		throw new SystemException(e.getClass().getName() + " - " + message, 0, 0);
	}

}
