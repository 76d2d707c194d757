package za.co.garvevan.agreement.domain.spec.request.behaviourlogic;

import java.util.ArrayList;
import java.util.List;

import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException;
import za.co.garvevan.agreement.domain.actual.AgreementDO;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.domain.spec.util.agreement.CalculateIncentivesUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.OnlyActualUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.PropertyUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.SecondaryMeasureFactory;
import za.co.garvevan.agreement.domain.spec.util.ftx.FtxUtil;
import za.co.garvevan.agreement.domain.spec.util.rating.IncentiveAgreementRatingUtil;
import za.co.garvevan.agreement.logic.aggregation.AggregateAmountVisitor;
import za.co.garvevan.agreement.logic.aggregation.MoneyProvisionElementFilter;
import za.co.garvevan.agreement.logic.aggregation.MoneyProvisionElementScoper;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.CurrencyAmount;
import za.co.garvevan.common.domain.ObjectReference;
import za.co.garvevan.srs.type.SRSType;
import za.co.garvevan.srs.util.BigDecimalUtil;
import za.co.garvevan.srs.util.DateRange;
import za.co.garvevan.srs.util.agreement.CalculationKind;
import za.co.garvevan.srs.util.agreement.ComponentKind;
import za.co.garvevan.srs.util.agreement.CurrencyAmountFactory;
import za.co.garvevan.srs.util.agreement.ProductKind;
import za.co.garvevan.srs.util.agreement.PropertyKind;
import za.co.garvevan.srs.util.agreement.RoleKind;
import za.co.garvevan.srs.util.agreement.RuleKind;
import za.co.garvevan.srs.util.rating.calculateincentives.CalculationDateViewTable;

/**
 * Computes the persistency based production bonus: it first runs a persistency secondary measure,
 * gates on the minimum persistency rule, then aggregates first year commission and records the
 * bonus.
 */
public class CalculatePersistencyBasedProductionBonusBehaviourLogic extends CalculateIncentivesBehaviourLogic
{


	@Override
	protected void execute(ApplicationContext appContext, RequestDO request) throws LogicExecutionException
	{
		//we define the value of the report as saId as default
		appContext.setCustomProperty("za.co.garvevan.AttributeName.reportingSAId", new Long(1));

		/* First we have come up with the calculation date table for the current calculation date
		 * and cache this since AmountAdjusterDO need it at no cost during this request execution preparation
		 * that otherwise be needed many times in the request execution for each MPE
		 */

		//we create a new request for the target secondary measure
		RequestDO secondaryIncentiveRequest = SecondaryMeasureFactory.create(appContext, request, ComponentKind.PERSISTENCY);

		/*
		 * We need
		 * a) Calculation table since Persistency always work in the context of the most recent version of templates
		 * b) We need the rolling month, since the calculations for each of the secondary measure e.g. IP, MP, AA are done with respects to the
		 * rolling month
		 */

		CalculationDateViewTable rollingMonthTable = IncentiveAgreementRatingUtil.getRollingMonth(appContext, secondaryIncentiveRequest);
		/*
		 * We will use the properties as we do business delegate services
		 */

		appContext.setCustomProperty("za.co.garvevan.AttributeName.calculationDateTable", rollingMonthTable);

		PropertyUtil.setValueOfPropertyOfKind(secondaryIncentiveRequest, PropertyKind.REPORTING_SA_ID, new Long(
				request.getObjectOid()));

		// The secondary request must finish before its rator result is copied onto the main
		// request for the rule and bonus calculation to use.
		OnlyActualUtil.execute(appContext, secondaryIncentiveRequest, new LogicContext());

		PropertyUtil.setValueOfPropertyOfKind(request, PropertyKind.PERSISTENCY_RATOR_RESULT, PropertyUtil
				.getBigDecimalPropertyOfKind(appContext, secondaryIncentiveRequest, PropertyKind.PERSISTENCY_RATOR_RESULT));

		// Now we have to apply the rule
		// If the MinimumPersistencyComponent is satisfied, we continue.
		// If not, we set the Persistency based incentive to 0:00
		boolean minimumPersistencyResult = OnlyActualUtil.evaluateRuleOfKind(appContext, request, RuleKind.MINIMUM_PERSISTENCY);

		// A failed minimum persistency rule zeroes both the commission and the amount and returns
		// before anything is recorded, so no paid to date or result entries are written.
		if (!minimumPersistencyResult)
		{
			PropertyUtil.setValueOfPropertyOfKind(request, PropertyKind.AGGREGATED_COMMISSION, BigDecimalUtil.ZERO_AMOUNT);
			
			PropertyUtil.setValueOfPropertyOfKind(request, PropertyKind.AMOUNT, CurrencyAmountFactory.create(BigDecimalUtil.ZERO_AMOUNT));
			return;
		}

		long persistencyBasedProductionBonusMPEType = 0l;
		int kind = 0;
		try
		{
			kind = request.getTargetActual().getKind();
		}
		catch (OnlyActualNotFoundException e)
		{
			throw new LogicExecutionException(e.getChainDetail());
		}

		// Discretionary products record under their own element type, and every other kind uses
		// the persistency based type; the choice also drives the paid to date lookup.
		if (kind == ProductKind.DISCRETIONARYPRODUCTIONBONUSPRODUCT)
		{
			//now check the mpe to use for this change persistency
			persistencyBasedProductionBonusMPEType = SRSType.DISCRETIONARYBASEDPRODUCTIONBONUSINCENTIVE;
		}
		else
		{
			persistencyBasedProductionBonusMPEType = SRSType.PERSISTENCYBASEDPRODUCTIONBONUSINCENTIVE;
		}

		LogicContext logicContext = new LogicContext();
		ArrayList mpeTypes = new ArrayList();
		mpeTypes.add(new Long(persistencyBasedProductionBonusMPEType));

		// Restricts the paid to date calculation to the single bonus element type chosen above.
		logicContext.setAttribute("INCENTIVE_MONEY_PROVISION_ELEMENT_TYPES", mpeTypes);
		OnlyActualUtil.performCalculationOfKind(request, appContext, CalculationKind.INCENTIVE_PAID_TO_DATE, null, logicContext);

		/*	
		 * Get the aggregated commission on the intermediary agreement. From amongst the intermediary agreements found in above step the
		 * system aggregates the monetary value for the components on intermediary agreement, if the component is active during the calculation
		 * period and evaluate to true on rules on the respective components
		 */

		/* we have to use the intermediary hierarchies to get the money provision elements */
		//we need the scoper
		MoneyProvisionElementFilter mpeFilter = new MoneyProvisionElementFilter();

		//we need money scheduler, the source as the agreement for the prsistency based production bonus has the money scheduler type
		AgreementDO agreementDO = CalculateIncentivesUtil.getIntermediaryAgreement(request);
		ObjectReference moneySchedulerObjectRef = FtxUtil.getMoneySchedulerObjectReference(RoleKind.FE_MONEY_SCHEDULER, agreementDO);
		//we need item to list for money provision
		List moneyProvisionTypeList = new ArrayList(1);
		moneyProvisionTypeList.add(new Long(SRSType.DISTRIBUTEDPOLICYEARNINGSMONEYPROVISION));

		//we need list for money provision element types
		List moneyProvisionElementTypeList = new ArrayList(1);
		// Unlike the PBS aggregation, only first year commission counts towards this bonus.
		moneyProvisionElementTypeList.add(new Long(SRSType.FIRSTYEARCOMMISSION));

		//we need list for money provision role types
		List moneyProvisionRoleTypeList = new ArrayList(3);
		moneyProvisionRoleTypeList.add(new Long(SRSType.BASICMONEYPROVISIONROLE));
		moneyProvisionRoleTypeList.add(new Long(SRSType.ADHOCMONEYPROVISIONROLE));
		moneyProvisionRoleTypeList.add(new Long(SRSType.ANNUALMONEYPROVISIONROLE));
		moneyProvisionRoleTypeList.add(new Long(SRSType.INITIALADVISORYFEEEXTENSIONS));


		// The same calculation date range and applicable products as the PBS path are used, so
		// both bonuses aggregate over the same period.
		List applicableProductList = CalculateIncentivesUtil
				.getApplicableProductList(appContext, request, 3);

		mpeFilter.setApplicableProductList(applicableProductList);
		System.out.println(applicableProductList);

		mpeFilter.setMoneyScheduler(moneySchedulerObjectRef);
		mpeFilter.setMoneyProvisionElementTypeList(moneyProvisionElementTypeList);
		mpeFilter.setMoneyProvisionRoleTypeList(moneyProvisionRoleTypeList);
		mpeFilter.setMoneyProvisionTypeList(moneyProvisionTypeList);

		DateRange range = CalculateIncentivesUtil.getCalculationDateRange(appContext, request);

		mpeFilter.setEndDate(range.getEnd());
		mpeFilter.setStartDate(range.getStart());

		MoneyProvisionElementScoper mpeScoper = new MoneyProvisionElementScoper(mpeFilter, appContext);

		AggregateAmountVisitor visitor = new AggregateAmountVisitor();

		mpeScoper.scope(visitor);

		visitor.storeResult(request, PropertyKind.AGGREGATED_COMMISSION);

		// AGGREGATED_COMMISSION must be stored before this calculation, which produces the AMOUNT
		// recorded below.
		OnlyActualUtil.performCalculationOfKind(request, appContext, CalculationKind.PERSISTENCY_BASED_PRODUCTION_BONUS_CALCULATION,
				null);

		CurrencyAmount amount = PropertyUtil.getCurrencyAmountPropertyOfKind(appContext, request, PropertyKind.AMOUNT);

		CalculateIncentivesUtil.recordResults(appContext, request, amount, persistencyBasedProductionBonusMPEType, persistencyBasedProductionBonusMPEType,  persistencyBasedProductionBonusMPEType);
	}

}
