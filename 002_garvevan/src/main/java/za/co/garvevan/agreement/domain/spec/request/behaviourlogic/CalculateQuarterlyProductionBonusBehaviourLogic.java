/*
 * Computes the quarterly production bonus for an intermediary request. It first checks that the
 * agreement's monthly salary is set and positive. It then records incentive paid to date, sums
 * allocated annualised premium income over the calculation period into AGGREGATED_COMMISSION, and
 * runs the validation production standard calculation. The shortfall between that standard and the
 * aggregate, floored at zero, is stored as VALIDATION_STANDARD_SHORTFALL before the bonus
 * calculation runs, and the resulting AMOUNT is recorded. The order matters for the shortfall
 * step, which reads both properties written by the earlier steps.
 */
package za.co.garvevan.agreement.domain.spec.request.behaviourlogic;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.domain.actual.AgreementDO;
import za.co.garvevan.agreement.domain.actual.OnlyActualDO;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.spec.util.agreement.CalculateIncentivesUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.OnlyActualUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.PropertyUtil;
import za.co.garvevan.agreement.logic.aggregation.AggregateAllocatedAmountVisitor;
import za.co.garvevan.agreement.logic.aggregation.DistributedPolicyEarningsScoper;
import za.co.garvevan.agreement.logic.aggregation.GenericFilter;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.CurrencyAmount;
import za.co.garvevan.exceptions.SystemException;
import za.co.garvevan.srs.type.SRSType;
import za.co.garvevan.srs.util.DateRange;
import za.co.garvevan.srs.util.agreement.CalculationKind;
import za.co.garvevan.srs.util.agreement.ComponentKind;
import za.co.garvevan.srs.util.agreement.PropertyKind;

public class CalculateQuarterlyProductionBonusBehaviourLogic extends CalculateIncentivesBehaviourLogic
{
	@Override
	protected void execute( ApplicationContext appContext, RequestDO request ) throws LogicExecutionException
	{
		super.execute(appContext, request);
		// The same SRS type serves as money provision element type, account entry type and payment
		// type when the results are recorded below.
		long incentiveMPEType = SRSType.QUARTERLYPRODUCTIONBONUS;
		long incentiveAccountEntryType = SRSType.QUARTERLYPRODUCTIONBONUS;
		long incentivePaymentType = SRSType.QUARTERLYPRODUCTIONBONUS;
		
		AgreementDO agreement = CalculateIncentivesUtil.getIntermediaryAgreement(request);
		
		// The salary is used here only as a guard: a missing value, or one of zero or less, stops
		// the calculation with a SystemException before paid-to-date, aggregation or recording
		// happen.
		CurrencyAmount ca = PropertyUtil.getCurrencyAmountPropertyOfKind(appContext, agreement, PropertyKind.MONTHLY_SALARY);
		if (ca == null)
			throw new SystemException("Null Salary Found", 0, 0);
		if (ca.getValue().compareTo(BigDecimal.ZERO) <= 0)
			throw new SystemException("Zero/Negative Salary Found :=" + ca.getValue(), 0, 0);

		calculateIncentivePaidToDate(appContext, request, incentiveMPEType);
		// Writes the aggregated sum into AGGREGATED_COMMISSION on the request, which is read back
		// below for the shortfall; as a side effect it also stores the calculation period dates on
		// the request.
		aggregateBasicAPI(appContext,request,PropertyKind.AGGREGATED_COMMISSION);

		OnlyActualUtil.performCalculationOfKind(request, appContext,
				CalculationKind.QUARTERLY_VALIDATION_PRODUCTION_STANDARD, null);

        // calculate standard shortfall and set as property  
        BigDecimal productionStandard = PropertyUtil.getBigDecimalPropertyOfKind(appContext, request, PropertyKind.VALIDATION_PRODUCTION_STANDARD);
        BigDecimal aggregate = PropertyUtil.getBigDecimalPropertyOfKind(appContext, request, PropertyKind.AGGREGATED_COMMISSION);
        System.out.println("aggregated api " + aggregate);
        // Shortfall is the standard minus the aggregate, floored at zero: a standard of 50000 with
        // an aggregate of 42000 gives 8000, while an aggregate of 60000 gives -10000, which
        // becomes 0. Both properties must be present by this point, because a null from either
        // lookup makes this subtraction throw.
        BigDecimal currentQuarterShortfall = productionStandard.subtract(aggregate);
        if (currentQuarterShortfall.compareTo(BigDecimal.ZERO) < 0) {
        	currentQuarterShortfall = BigDecimal.ZERO;
        }
        PropertyUtil.setBigDecimalPropertyOfKind(request, PropertyKind.VALIDATION_STANDARD_SHORTFALL, currentQuarterShortfall);

		// Runs only after the shortfall property has been set, so the shortfall is already on the
		// request when the bonus calculation executes.
		OnlyActualUtil.performCalculationOfKind(request, appContext, CalculationKind.QUARTERLY_PRODUCTION_BONUS, null);

		// The bonus is read from the request's AMOUNT property after the calculations above and
		// recorded under the single bonus type.
		CalculateIncentivesUtil.recordResults(appContext, request, PropertyUtil.getCurrencyAmountPropertyOfKind(appContext, request,
				PropertyKind.AMOUNT), incentiveMPEType, incentiveAccountEntryType, incentivePaymentType);
	}

	/**
	 * Sums the allocated amounts of the request's annualised premium income component over the
	 * calculation date range and stores the total on the request under resultProperty. The single
	 * component is wrapped in a list as the filter's context, and the filter is narrowed to the
	 * range and the applicable product list. The distributed policy earnings scoper then passes
	 * the matching earnings to the visitor, which holds the result until storeResult.
	 */
	private void aggregateBasicAPI(ApplicationContext appContext,RequestDO request,int resultProperty)
	{
		OnlyActualDO component = CalculateIncentivesUtil.getCommissionComponent(request,ComponentKind.ANNUALISED_PREMIUM_INCOME);
		
		List componentList      = new ArrayList();
		componentList.add(component);
		
		GenericFilter filter    = new GenericFilter();
		filter.setContext(componentList);
		
		DateRange range = CalculateIncentivesUtil.getCalculationDateRange(appContext,request);
		// Besides feeding the filter, the range's start and end are kept on the request as the
		// calculation period dates, so every caller of this method gets that side effect.
		PropertyUtil.setDatePropertyOfKind(request,PropertyKind.CALCULATION_PERIOD_START_DATE,range.getStart());
		PropertyUtil.setDatePropertyOfKind(request,PropertyKind.CALCULATION_PERIOD_END_DATE,range.getEnd());
		filter.setEndDate(range.getEnd());
		filter.setStartDate(range.getStart());
		
        List applicableProductList = CalculateIncentivesUtil.getApplicableProductList(appContext, request,3);
        
        AggregateAllocatedAmountVisitor visitor = new AggregateAllocatedAmountVisitor();
		filter.setApplicableProductList(applicableProductList);
		filter.setContributionIncreaseIndicatorAction(13);
        DistributedPolicyEarningsScoper dpeScoper = new DistributedPolicyEarningsScoper(filter);
		dpeScoper.scope(visitor);
		
		visitor.storeResult(request,resultProperty);
	}
}
