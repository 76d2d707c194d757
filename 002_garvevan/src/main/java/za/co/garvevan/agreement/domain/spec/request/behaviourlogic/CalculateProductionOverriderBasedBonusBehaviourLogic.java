/*
 * Calculates the production overrider based bonus for an incentive request. It first builds and
 * runs a secondary production overrider request and copies two of its results onto the main
 * request: the amount paid to date and the aggregated normal PCR. It then calculates what was
 * already paid for the bonus's own provision element type and runs the bonus calculation. Last, it
 * records the resulting amount under that same type.
 */
package za.co.garvevan.agreement.domain.spec.request.behaviourlogic;

import java.math.BigDecimal;
import java.util.ArrayList;

import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.domain.spec.util.agreement.CalculateIncentivesUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.OnlyActualUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.PropertyUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.SecondaryMeasureFactory;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.exceptions.SystemException;
import za.co.garvevan.srs.type.SRSType;
import za.co.garvevan.srs.util.BigDecimalFactory;
import za.co.garvevan.srs.util.BigDecimalUtil;
import za.co.garvevan.srs.util.agreement.CalculationKind;
import za.co.garvevan.srs.util.agreement.ComponentKind;
import za.co.garvevan.srs.util.agreement.PropertyKind;

public class CalculateProductionOverriderBasedBonusBehaviourLogic extends
		CalculateIncentivesBehaviourLogic {

	/*  (non-Javadoc)
	 * @see za.co.garvevan.agreement.domain.spec.request.behaviourlogic.CalculateIncentivesBehaviourLogic#execute(za.co.garvevan.common.domain.ApplicationContext, za.co.garvevan.agreement.domain.actual.RequestDO)
	 */
	@Override
	protected void execute(ApplicationContext appContext,
			RequestDO incentiveRequest) throws LogicExecutionException,
			SystemException {

		RequestDO productionOverriderRequest = SecondaryMeasureFactory.create(appContext, incentiveRequest, ComponentKind.PRODUCTION_OVERRIDER);
		// The secondary request runs in its own new logic context, so none of its attributes reach
		// the later calculations.
		OnlyActualUtil.execute(appContext, productionOverriderRequest, new LogicContext());
		
		// Paid to date is the current overrider amount plus the year-to-date incentive paid, then
		// adjusted. For example, 200 plus 800 gives 1000 before adjustment.
		BigDecimal productionOverriderPaidToDate = BigDecimalFactory.getInstance().adjustAmount(BigDecimalUtil.add(PropertyUtil.getCurrencyAmountPropertyOfKindValue(appContext, productionOverriderRequest, PropertyKind.AMOUNT), 
				PropertyUtil.getBigDecimalPropertyOfKind(appContext, productionOverriderRequest, PropertyKind.INCENTIVE_PAID_YTD)));

		PropertyUtil.setValueOfPropertyOfKind(incentiveRequest, PropertyKind.PRODUCTION_OVERRIDER_PAID_TO_DATE, productionOverriderPaidToDate);
		PropertyUtil.setValueOfPropertyOfKind(incentiveRequest, PropertyKind.AGGREGATED_NORMAL_PCR, PropertyUtil.getBigDecimalPropertyOfKind(appContext, productionOverriderRequest, PropertyKind.AGGREGATED_NORMAL_PCR));

		final long pobMPEType = SRSType.OVERRIDERBASEDPRODUCTIONBONUSINCENTIVE;

		//Calculate the previously paid in this calculation scope
		final LogicContext logicContext = new LogicContext();
		// The list holds a single Long, so the paid-to-date calculation only counts provision
		// elements of the bonus type.
		ArrayList mpeTypes = new ArrayList();
		mpeTypes.add(new Long(pobMPEType));
		logicContext.setAttribute("INCENTIVE_MONEY_PROVISION_ELEMENT_TYPES", mpeTypes);
		// This runs before the bonus calculation, so its result is already on the request when
		// that calculation runs.
		OnlyActualUtil.performCalculationOfKind(incentiveRequest, appContext, CalculationKind.INCENTIVE_PAID_TO_DATE,	null, logicContext );

		OnlyActualUtil.performCalculationOfKind(incentiveRequest, appContext, CalculationKind.PRODUCTION_OVERRIDER_BASED_BONUS, null);

		// Record the MPE's for the calculated amount
		CalculateIncentivesUtil.recordResults(appContext,incentiveRequest,PropertyUtil.getCurrencyAmountPropertyOfKind(appContext, incentiveRequest, PropertyKind.AMOUNT),pobMPEType, pobMPEType, pobMPEType );

	}

}
