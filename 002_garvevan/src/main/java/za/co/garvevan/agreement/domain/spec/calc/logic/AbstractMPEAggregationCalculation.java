package za.co.garvevan.agreement.domain.spec.calc.logic;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.spec.util.agreement.CalculateIncentivesUtil;
import za.co.garvevan.agreement.domain.spec.util.ftx.FtxUtil;
import za.co.garvevan.agreement.logic.aggregation.AggregateAmountVisitor;
import za.co.garvevan.agreement.logic.aggregation.MoneyProvisionElementFilter;
import za.co.garvevan.agreement.logic.aggregation.MoneyProvisionElementScoper;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.srs.util.DateRange;
import za.co.garvevan.srs.util.agreement.RoleKind;

/**
 * Base of the calculations that aggregate money provision elements booked on the agreement's
 * future earnings (FE) money scheduler.
 */
public abstract class AbstractMPEAggregationCalculation extends BasicCalculationLogic
{

	/**
	 * Sums the amounts of the money provision elements of the given element types, in money
	 * provisions of the given types on the FE money scheduler of the request's intermediary
	 * (top level) agreement, due in the request's calculation period.
	 *
	 * @param mpeTypes type oids (Long) of the money provision elements
	 * @param mpTypes type oids (Long) of the money provisions
	 * @return the aggregated amount, zero when nothing was found
	 */
	protected BigDecimal aggregateFutureEarningsMoneyProvisionElements(ApplicationContext appContext, RequestDO request,
			List mpeTypes, List mpTypes) throws LogicExecutionException
	{
		MoneyProvisionElementFilter filter = new MoneyProvisionElementFilter();
		// the intermediary agreement's, where recordResults books incentives and variable earnings are paid
		filter.setMoneyScheduler(FtxUtil.getMoneySchedulerObjectReference(RoleKind.FE_MONEY_SCHEDULER, CalculateIncentivesUtil.getIntermediaryAgreement(request)));
		filter.setMoneyProvisionElementTypeList(mpeTypes);
		filter.setMoneyProvisionTypeList(mpTypes);
		// An empty list is set for the role types, not left unset.
		filter.setMoneyProvisionRoleTypeList(new ArrayList());
		// Both bounds come from the request's calculation period.
		DateRange range = CalculateIncentivesUtil.getCalculationDateRange(appContext, request);
		filter.setStartDate(range.getStart());
		filter.setEndDate(range.getEnd());

		AggregateAmountVisitor visitor = new AggregateAmountVisitor();
		// The scoper feeds each matching element to the visitor. The aggregate is read only after
		// scope returns.
		new MoneyProvisionElementScoper(filter, appContext).scope(visitor);
		return visitor.getAmountAggregate();
	}
}
