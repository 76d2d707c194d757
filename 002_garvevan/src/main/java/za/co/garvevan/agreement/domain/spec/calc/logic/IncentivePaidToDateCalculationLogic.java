package za.co.garvevan.agreement.domain.spec.calc.logic;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import za.co.garvevan.agreement.common.enums.PropertyKindEnumeration;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.actual.StructuredActualDO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.domain.spec.util.agreement.PropertyUtil;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.srs.type.SRSType;
import za.co.garvevan.srs.util.agreement.PropertyKind;

/**
 * Calculates what was paid to date for an incentive: the incentive money provision elements of the
 * types the behaviour puts in the logic context under "INCENTIVE_MONEY_PROVISION_ELEMENT_TYPES",
 * booked on the agreement's FE money scheduler in the calculation period.
 */
public class IncentivePaidToDateCalculationLogic extends AbstractMPEAggregationCalculation
{

	/**
	 * Stores the total on the request as INCENTIVE_PAID_YTD and INCENTIVEPAIDTODATE (those the
	 * request has) and returns it.
	 */
	public Object execute(ApplicationContext appContext, StructuredActualDO context) throws LogicExecutionException
	{
		// Set by the behaviour before this logic runs; these are the element types summed.
		List mpeTypes = (List) ((LogicContext) getLogicContext()).getAttribute("INCENTIVE_MONEY_PROVISION_ELEMENT_TYPES");
		// recordResults books every incentive as an incentive money provision
		ArrayList<Long> incentiveMP = new ArrayList<Long>(1);
		// Only incentive money provisions are searched.
		incentiveMP.add(new Long(SRSType.INCENTIVEMONEYPROVISION));
		BigDecimal paidTD = aggregateFutureEarningsMoneyProvisionElements(appContext, (RequestDO) context, mpeTypes, incentiveMP);

		// Each property is written only if the request has it; the total is returned either way.
		if (PropertyUtil.isPropertyOfKindAvailable(appContext, context, PropertyKind.INCENTIVE_PAID_YTD))
		{
			PropertyUtil.setBigDecimalPropertyOfKind(context, PropertyKind.INCENTIVE_PAID_YTD, paidTD);
		}
		if (PropertyUtil.isPropertyOfKindAvailable(appContext, context, PropertyKindEnumeration._INCENTIVEPAIDTODATE))
		{
			PropertyUtil.setBigDecimalPropertyOfKind(context, PropertyKindEnumeration._INCENTIVEPAIDTODATE, paidTD);
		}
		return paidTD;
	}

}
