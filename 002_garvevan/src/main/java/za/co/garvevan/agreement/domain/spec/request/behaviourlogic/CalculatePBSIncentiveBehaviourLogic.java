/*
 * Computes a practice building subsidy incentive for a request and, when the incentive component
 * allows it, a case count bonus as well. For each incentive it runs the paid-to-date calculation
 * for one money provision element type and stores the result. It then gathers an aggregate into
 * request properties, runs the matching calculation kind and records the resulting amount against
 * that type. The steps pass data only through properties on the request, so each aggregation has
 * to finish before the calculation that follows it. One LogicContext is shared by both
 * paid-to-date runs and by the service rendered calculation.
 */
package za.co.garvevan.agreement.domain.spec.request.behaviourlogic;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.ejb.FinderException;

import org.apache.log4j.Logger;

import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException;
import za.co.garvevan.agreement.domain.actual.AgreementDO;
import za.co.garvevan.agreement.domain.actual.OnlyActualDO;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.domain.spec.util.agreement.CalculateIncentivesUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.OnlyActualUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.PropertyUtil;
import za.co.garvevan.agreement.domain.spec.util.ftx.FtxUtil;
import za.co.garvevan.agreement.domain.spec.util.rating.IncentiveAgreementRatingUtil;
import za.co.garvevan.agreement.logic.aggregation.AggregateAmountVisitor;
import za.co.garvevan.agreement.logic.aggregation.DistributedPolicyEarningsScoper;
import za.co.garvevan.agreement.logic.aggregation.GenericFilter;
import za.co.garvevan.agreement.logic.aggregation.IntermediaryPersistencyNumberOfMonthsVisitor;
import za.co.garvevan.agreement.logic.aggregation.MoneyProvisionElementFilter;
import za.co.garvevan.agreement.logic.aggregation.MoneyProvisionElementScoper;
import za.co.garvevan.agreement.srslogic.config.SRSLogicFactory;
import za.co.garvevan.common.classification.exceptions.TypeNotFoundException;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.CurrencyAmount;
import za.co.garvevan.common.domain.ObjectReference;
import za.co.garvevan.common.type.bd.TypeManager;
import za.co.garvevan.srs.type.SRSType;
import za.co.garvevan.srs.util.BigDecimalFactory;
import za.co.garvevan.srs.util.DateRange;
import za.co.garvevan.srs.util.agreement.CalculationKind;
import za.co.garvevan.srs.util.agreement.ComponentKind;
import za.co.garvevan.srs.util.agreement.CurrencyAmountFactory;
import za.co.garvevan.srs.util.agreement.PropertyKind;
import za.co.garvevan.srs.util.agreement.RoleKind;
import za.co.garvevan.srs.util.rating.calculateincentives.ApplicableProductViewTable;

/**
 * Only execute is visible to callers. The private helpers each write their results onto the
 * request that is passed in and keep no state of their own, apart from the lazily created logger.
 */
public class CalculatePBSIncentiveBehaviourLogic extends CalculateIncentivesBehaviourLogic
{

	@Override
	protected void execute(ApplicationContext appContext, RequestDO incentiveRequest)
		throws LogicExecutionException
	{
		// Each type is used twice: to pick the paid-to-date elements, and as all three type
		// arguments when its result is recorded.
		long pbsMpeType = SRSType.PRACTICEBUILDINGSUBSIDY;
		long ccbMpeType = SRSType.CASECOUNTBONUS;

		// Each paid-to-date run overwrites this context's element type attribute. When the case
		// count bonus steps run, it therefore holds only the case count bonus type.
		LogicContext logicContext = new LogicContext();

		OnlyActualDO incentiveComponent = CalculateIncentivesUtil.getIncentiveComponent(incentiveRequest);

		// A missing component stops the run before any property is written on the request.
		if (incentiveComponent == null)
		{
			throw new LogicExecutionException("Could not find PBS component", 0, 0);
		}

		// The lookups here only feed the debug message. If they fail, a stack trace is printed and
		// the calculation goes on.
		try
		{
			log("Calculating PBS Allowance for agreement: "
					+ incentiveRequest.getTargetActual().getCompositeOnlyActual().getCompositeOnlyActual().getObjectOid());
		}
		catch (OnlyActualNotFoundException e)
		{
			e.printStackTrace();
		}
		catch (FinderException e)
		{
			e.printStackTrace();
		}

		// The paid-to-date value is read back from INCENTIVE_PAID_YTD, then adjusted by
		// BigDecimalFactory and stored as PBSPAIDTODATE.
		BigDecimal pbsIncentivePaidToDate = calcAndReturnTotalIncentivePaidToDateForMpeType(pbsMpeType, incentiveRequest,
				logicContext, appContext);
		PropertyUtil.setCurrencyAmountPropertyOfKind(incentiveRequest, PropertyKind.PBSPAIDTODATE,
				CurrencyAmountFactory.create(BigDecimalFactory.getInstance().adjustAmount(pbsIncentivePaidToDate)));

		// The valuation amount is copied from the component onto the request, where it sits beside
		// the other inputs of the PBS calculation.
		CurrencyAmount amount = PropertyUtil.getCurrencyAmountPropertyOfKind(appContext, incentiveComponent, PropertyKind.AMOUNT);
		PropertyUtil.setCurrencyAmountPropertyOfKind(incentiveRequest, PropertyKind.PBSVALAMOUNT, amount);

		// The flag is read once, before any calculation runs, so the later steps cannot change
		// which branch is taken.
		boolean payCCBFlag = isPayCaseCountBonus(appContext, incentiveComponent);

		// This writes AGGREGATED_COMMISSION and the calculation period dates on the request, ahead
		// of the PBS calculation on the same request.
		this.aggregateMonetaryCommision(appContext, incentiveRequest);

		OnlyActualUtil.performCalculationOfKind(incentiveRequest, appContext, CalculationKind.PBSCALCULATION, null);

		// The result is whatever the PBS calculation left in the request's AMOUNT property.
		CalculateIncentivesUtil.recordResults(appContext, incentiveRequest, PropertyUtil.getCurrencyAmountPropertyOfKind(appContext,
				incentiveRequest, PropertyKind.AMOUNT), pbsMpeType, pbsMpeType, pbsMpeType);

		if (payCCBFlag)
		{
			// The INCENTIVE_PAID_YTD property is reused, so the PBS value read earlier is replaced
			// by the case count bonus value.
			BigDecimal caseCountBonusPaidToDate = calcAndReturnTotalIncentivePaidToDateForMpeType(ccbMpeType, incentiveRequest,
					logicContext, appContext);
			PropertyUtil.setCurrencyAmountPropertyOfKind(incentiveRequest, PropertyKind.CASECOUNTBONUSPAIDTODATE,
					CurrencyAmountFactory.create(BigDecimalFactory.getInstance().adjustAmount(caseCountBonusPaidToDate)));

			// Unlike the PBS and case count bonus calculations, this one is given the shared
			// logicContext.
			OnlyActualUtil.performCalculationOfKind(incentiveRequest, appContext, CalculationKind.SERVICE_RENDERED_CALCULATION,
					null, logicContext);

			// The policy count table is stored before the case count bonus calculation runs.
			aggregatePolicyCount(appContext, incentiveRequest);

			OnlyActualUtil.performCalculationOfKind(incentiveRequest, appContext, CalculationKind.CASECOUNTBONUSCALCULATION, null);

			// The recorded case count bonus comes from CASECOUNTBONUSDUE, not from AMOUNT.
			CalculateIncentivesUtil.recordResults(appContext, incentiveRequest, PropertyUtil
					.getCurrencyAmountPropertyOfKind(appContext, incentiveRequest, PropertyKind.CASECOUNTBONUSDUE), ccbMpeType,
					ccbMpeType, ccbMpeType);
		}
		else
		{
			// The message is written only when debug logging is enabled.
			log("Case Count Bonus Calculation to be skipped as PayCaseCountBonus indicator is false");
		}

	}

	/**
	 * Counts policies for the calculation period and stores them as AGGREGATED_POLICY_COUNT_TABLE
	 * on the request. The filter is limited to the period's dates, the applicable products, the
	 * POLICY_COUNT component kind and the top-level agreement. The scoper then walks the matching
	 * entries and hands them to the persistency visitor.
	 */
	private void aggregatePolicyCount(ApplicationContext appContext, RequestDO newPBSRequest)
	{

		GenericFilter filter = new GenericFilter();
		IntermediaryPersistencyNumberOfMonthsVisitor numberOfMonthsVisitor;
		DistributedPolicyEarningsScoper dpeScoper;
		filter.setContributionIncreaseIndicatorAction(0x0a);

		// we need to set end date and start date for this period for our scoper
		DateRange range = CalculateIncentivesUtil.getCalculationDateRange(appContext, newPBSRequest);
		filter.setEndDate(range.getEnd());
		filter.setStartDate(range.getStart());

		ApplicableProductViewTable applicableProductList = IncentiveAgreementRatingUtil.getApplicableProduct(appContext,
				newPBSRequest);

		// The rating table is resolved first and then turned into the product list that the filter
		// matches against.
		List applicableProductListPolicyCount = CalculateIncentivesUtil.getApplicableProductList(appContext, newPBSRequest,
				applicableProductList, 0);
		List<Integer> compKinds = new ArrayList<Integer>(1);

		compKinds.add(Integer.valueOf(ComponentKind.POLICY_COUNT));

		// create the visitor
		numberOfMonthsVisitor = new IntermediaryPersistencyNumberOfMonthsVisitor(newPBSRequest);

		//set the filter parameters for policy count calculation
		filter.setApplicableProductList(applicableProductListPolicyCount);
		filter.setComponentKindsList(compKinds);
		// Only entries under this request's top-level agreement are counted.
		filter.setTargetAgreementNumber(newPBSRequest.getTopLevelAgreementId());

		// set the ignore product reference to true as the templates approved does not have
		// any product refs.
		filter.setIgnoreProductRef(true);

		// The scoper pushes each entry that passes the filter to the visitor. The visitor holds
		// the counts until storeResult is called.
		dpeScoper = new DistributedPolicyEarningsScoper(filter);
		dpeScoper.scope(numberOfMonthsVisitor);

		// store this
		numberOfMonthsVisitor.storeResult(newPBSRequest, PropertyKind.AGGREGATED_POLICY_COUNT_TABLE);
	}

	/**
	 * Aggregates commission money provision elements over the calculation period and stores the
	 * total as AGGREGATED_COMMISSION. It also stores the period's start and end dates on the
	 * request. The filter combines the products, the intermediary's FE money scheduler, the
	 * element types, the role types and the two provision types.
	 */
	private void aggregateMonetaryCommision(ApplicationContext appContext, RequestDO pbsRequest)
		throws LogicExecutionException
	{

		List applicableProductList = CalculateIncentivesUtil
				.getApplicableProductList(appContext, pbsRequest, 3);

		MoneyProvisionElementFilter mpeFilter = new MoneyProvisionElementFilter();

		// The capacity of 1 is only a starting size; the list grows to hold both provision types.
		List<Long> moneyProvisionTypeList = new ArrayList<Long>(1);
		moneyProvisionTypeList.add(new Long(SRSType.DISTRIBUTEDPOLICYEARNINGSMONEYPROVISION));
		moneyProvisionTypeList.add(new Long(SRSType.INCENTIVEMONEYPROVISION));

		//we need money scheduler type
		AgreementDO agreementDO = CalculateIncentivesUtil.getIntermediaryAgreement(pbsRequest);
		ObjectReference moneySchedulerObjectRef = FtxUtil.getMoneySchedulerObjectReference(RoleKind.FE_MONEY_SCHEDULER,
				agreementDO);

		//we need all the sub types of the money provision role , because the entire hierarchy of agreements needs to be searched.
		TypeManager typeManager = SRSLogicFactory.getInstance().getTypeManager();

		List<Long> moneyProvisionRoleSubTypes = null;
		try
		{
			// If the role type is unknown, the error is rethrown as LogicExecutionException with
			// the type id in the message, and the filter is never built.
			moneyProvisionRoleSubTypes = typeManager.getAllSubTypeOids(SRSType.MONEYPROVISIONROLE);
		}
		catch (TypeNotFoundException e)
		{
			throw new LogicExecutionException("Type " + SRSType.MONEYPROVISIONROLE + "Not found", 0, 0, e);
		}
		ArrayList<Long> moneyProvisionRoleTypeList = new ArrayList<Long>();
		moneyProvisionRoleTypeList.addAll(moneyProvisionRoleSubTypes);
		// The root role type is appended after its subtypes, so roles at every level of the
		// hierarchy match.
		moneyProvisionRoleTypeList.add(new Long(SRSType.MONEYPROVISIONROLE));

		mpeFilter.setApplicableProductList(applicableProductList);
		mpeFilter.setMoneyScheduler(moneySchedulerObjectRef);
		mpeFilter.setMoneyProvisionElementTypeList(getElementTypeListForMonetaryCommision());
		mpeFilter.setMoneyProvisionRoleTypeList(moneyProvisionRoleTypeList);
		mpeFilter.setMoneyProvisionTypeList(moneyProvisionTypeList);
		// This is the same range the filter uses below, so the stored period dates match the
		// aggregated data.
		DateRange range = CalculateIncentivesUtil.getCalculationDateRange(appContext, pbsRequest);
		PropertyUtil.setDatePropertyOfKind(pbsRequest, PropertyKind.CALCULATION_PERIOD_START_DATE, range.getStart());
		PropertyUtil.setDatePropertyOfKind(pbsRequest, PropertyKind.CALCULATION_PERIOD_END_DATE, range.getEnd());
		mpeFilter.setEndDate(range.getEnd());
		mpeFilter.setStartDate(range.getStart());

		MoneyProvisionElementScoper mpeScoper = new MoneyProvisionElementScoper(mpeFilter, appContext);

		// The visitor receives each matching element from the scoper, and storeResult writes what
		// it gathered onto the request.
		AggregateAmountVisitor visitor = new AggregateAmountVisitor();

		mpeScoper.scope(visitor);

		visitor.storeResult(pbsRequest, PropertyKind.AGGREGATED_COMMISSION);
	}

	/**
	 * Builds a new list of 24 commission and fee element types on each call, so callers may change
	 * it freely.
	 */
	private ArrayList<Long> getElementTypeListForMonetaryCommision()
	{
		ArrayList<Long> list = new ArrayList<Long>();
		list.add(new Long(SRSType.FIRSTYEARCOMMISSION));
		list.add(new Long(SRSType.RENEWALCOMMISSION));
		list.add(new Long(SRSType.PREISSUECOMMISSION));
		list.add(new Long(SRSType.ACCELERATEDCOMMISSION));
		list.add(new Long(SRSType.INTRODUCTORYCOMMISSION));
		list.add(new Long(SRSType.STANDARDCORPORATEFIRSTYEARCOMMISSION));
		list.add(new Long(SRSType.STANDARDCORPORATESUBSEQUENTCOMMISSION));
		list.add(new Long(SRSType.TRAILERCOMMISSION));
		list.add(new Long(SRSType.INDIVIDUALBLUEPRINTNEWBUSINESSCOMMISSION));
		list.add(new Long(SRSType.INDIVIDUALBLUEPRINTSERVICINGCOMMISSION));
		list.add(new Long(SRSType.CORPORATEBLUEPRINTNEWBUSINESSCOMMISSION));
		list.add(new Long(SRSType.CORPORATEBLUEPRINTSERVICINGCOMMISSION));
		list.add(new Long(SRSType.ASANDWHENCOMMISSION));
		list.add(new Long(SRSType.CONTRIBUTIONCONSULTINGFEE));
		list.add(new Long(SRSType.ASSETBASEDCONSULTINGFEE));
		list.add(new Long(SRSType.ADHOCINTERMEDIARYFEE));
		list.add(new Long(SRSType.INTERMEDIARYADMINISTRATIONFEE));
		list.add(new Long(SRSType.INITIALADVISORYFEEEXTENSIONS));
		list.add(new Long(SRSType.ONGOINGADVISORYFEEEXTENSIONS));
		list.add(new Long(SRSType.ASANDWHENCOMMISSIONEXTENSIONS));
		list.add(new Long(SRSType.REFERRALFEE));
		list.add(new Long(SRSType.ONGOING_COMMISSION));
		list.add(new Long(SRSType.INITIALADVISORYFEE));
		list.add(new Long(SRSType.ONGOINGADVISORYFEE));

		return list;
	}

	/**
	 * The logger is created on first use by log rather than when the object is built.
	 */
	private Logger logger = null;

	private void log(String message)
	{
		// The logger is tied to the runtime class, so a subclass logs under its own name.
		if (this.logger == null)
		{
			this.logger = Logger.getLogger(this.getClass());
		}
		if (this.logger.isDebugEnabled())
			this.logger.debug(message);
	}
	
	/**
	 * @param mpeType
	 * @param requestDO
	 * @param logicContext
	 * @param appContext
	 */
	private BigDecimal calcAndReturnTotalIncentivePaidToDateForMpeType(long mpeType, RequestDO requestDO,
			LogicContext logicContext, ApplicationContext appContext)
	{
		// The element type is handed to the paid-to-date calculation through the context
		// attribute. The answer is read back from the INCENTIVE_PAID_YTD property, not returned by
		// the call.
		ArrayList<Long> mpeTypes = new ArrayList<Long>();
		mpeTypes.add(new Long(mpeType));

		logicContext.setAttribute("INCENTIVE_MONEY_PROVISION_ELEMENT_TYPES", mpeTypes);

		OnlyActualUtil.performCalculationOfKind(requestDO, appContext, CalculationKind.INCENTIVE_PAID_TO_DATE, null, logicContext);

		BigDecimal totalIncentivePaidToDate = PropertyUtil.getBigDecimalPropertyOfKind(appContext, requestDO,
				PropertyKind.INCENTIVE_PAID_YTD);

		return totalIncentivePaidToDate;
	}
	
	private boolean isPayCaseCountBonus(ApplicationContext appContext, OnlyActualDO incentiveComponent)
	{
		// The PAYCASECOUNTBONUS property is read from the incentive component, not from the
		// request.
		return PropertyUtil.getBoolValuePropertyOfKind(appContext, incentiveComponent, PropertyKind.PAYCASECOUNTBONUS);
	}
}
