/*
 * Works out servicing persistency for a calculation request as the ratio of net to gross policy
 * counts over the calculation period. A filter built from the period dates and the top-level
 * actual's oid is wrapped in a scoper, which feeds an aggregate created for the same dates. The
 * counts and the ratio, held between 0 and 1, are written back onto the request, and the ratio is
 * returned.
 */
package za.co.garvevan.agreement.domain.spec.calc.logic;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.List;

import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.actual.StructuredActualDO;
import za.co.garvevan.agreement.domain.spec.util.agreement.CalculateIncentivesUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.PropertyUtil;
import za.co.garvevan.agreement.logic.aggregation.Aggregate24MonthPersistency;
import za.co.garvevan.agreement.logic.aggregation.ServicingPersistencyDPEScoper;
import za.co.garvevan.agreement.logic.aggregation.ServicingPersitencyFilter;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.srs.util.BigDecimalUtil;
import za.co.garvevan.srs.util.agreement.PropertyKind;

/**
 * <p>
 * Title: Calculate Persistency
 * </p>
 * 
 */
public class ServicingPersistencyCalculationLogic extends BasicCalculationLogic {

	@Override
	public Object execute(ApplicationContext appContext, StructuredActualDO structuredActual)
			throws LogicExecutionException {
		// The base execution runs first, before any property is read from the request.
		super.execute(appContext, structuredActual);

		RequestDO request = (RequestDO) structuredActual;
		BigDecimal persistency = BigDecimalUtil.ZERO_PERCENT;

		// create the scoper
		ServicingPersitencyFilter filter = createFilter(appContext, request);
		ServicingPersistencyDPEScoper dpeScoper = new ServicingPersistencyDPEScoper(filter);

		// Both period dates must be stored as java.sql.Date values, since they are cast directly.
		Date startDate = (Date) PropertyUtil.getValueOfPropertyOfKind(appContext, request, PropertyKind.CALCULATION_PERIOD_START_DATE);
		Date endDate = (Date) PropertyUtil.getValueOfPropertyOfKind(appContext, request, PropertyKind.CALCULATION_PERIOD_END_DATE);

		// calculate persistency
		Aggregate24MonthPersistency aggregate = new Aggregate24MonthPersistency(startDate, endDate);
		// Scoping fills the aggregate, after which its gross and net amounts hold the policy
		// counts.
		dpeScoper.scope(aggregate);
		BigDecimal grossPolicyCount = aggregate.getGrossAmount();
		BigDecimal netPolicyCount = aggregate.getNetAmount();
		if (!grossPolicyCount.equals(BigDecimal.ZERO)) {
			// Six decimals, rounded down: net 47 over gross 50 gives 0.940000. A zero gross count
			// skips the division and leaves the zero percentage default.
			persistency = netPolicyCount.divide(grossPolicyCount, 6, BigDecimal.ROUND_DOWN);
		}
		// The counts are stored as aggregated, before the ratio is clamped.
		PropertyUtil.setValueOfPropertyOfKind(structuredActual, PropertyKind.NET_POLICY_COUNT, netPolicyCount);
		PropertyUtil.setValueOfPropertyOfKind(structuredActual, PropertyKind.GROSS_POLICY_COUNT, grossPolicyCount);
		// clamp persistency to the range 0..1
		if (persistency.compareTo(BigDecimal.ZERO) == -1) {
			persistency = new BigDecimal(0);
		}
		// A ratio above one is capped: net 52 over gross 50 gives 1.040000, stored as 1.
		if (persistency.compareTo(BigDecimal.valueOf(1)) == 1) {
			persistency = new BigDecimal(1);
		}
		PropertyUtil.setValueOfPropertyOfKind(structuredActual, PropertyKind.PERSISTENCY_RESULT, persistency);
		return persistency;

	}

	private List getApplicableProductListFromRating(ApplicationContext appContext, RequestDO request) {
		List applicableProductListPolicyCount = CalculateIncentivesUtil.getApplicableProductList(appContext, request, 0);
		return applicableProductListPolicyCount;
	}

	private ServicingPersitencyFilter createFilter(ApplicationContext appContext, RequestDO request) {
		Long agmId = CalculateIncentivesUtil.getTopLevelActual(request).getObjectOid();
		Date startDate = (Date) PropertyUtil.getValueOfPropertyOfKind(appContext, request, PropertyKind.CALCULATION_PERIOD_START_DATE);
		Date endDate = (Date) PropertyUtil.getValueOfPropertyOfKind(appContext, request, PropertyKind.CALCULATION_PERIOD_END_DATE);
		return new ServicingPersitencyFilter(startDate, endDate, agmId);
	}
}
