/*
 * Calculates a production overrider incentive for a request, then an additional overrider on top
 * of it, and records each result under its own element type. execute picks the element type from
 * the incentive component's product kind and computes paid-to-date. It then walks managed-by roles
 * with a ProductionOverriderVisitor, adds a bulk PCR aggregate over the same date range and runs
 * the overrider calculation. calculateAdditionalOverrider borrows INCENTIVE_PAID_YTD for the
 * additional overrider's paid-to-date, so it saves and restores the main value around that call.
 * Steps pass values to each other only through properties on the request, so their order matters.
 */
package za.co.garvevan.agreement.domain.spec.request.behaviourlogic;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Map;

import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.domain.actual.AgreementDO;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.domain.spec.util.agreement.CalculateIncentivesUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.CalculationDateRange;
import za.co.garvevan.agreement.domain.spec.util.agreement.OnlyActualUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.PropertyUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.RequestUtil;
import za.co.garvevan.agreement.logic.aggregation.AggregateAllocatedAmountVisitor;
import za.co.garvevan.agreement.logic.aggregation.AgreementReverseRoleModel;
import za.co.garvevan.agreement.logic.aggregation.AgreementRoleFilter;
import za.co.garvevan.agreement.logic.aggregation.BulkPCRScoper;
import za.co.garvevan.agreement.logic.aggregation.CalculateManagerAggregateUtil;
import za.co.garvevan.agreement.logic.aggregation.GenericFilter;
import za.co.garvevan.agreement.logic.aggregation.ProductionOverriderRoleModel;
import za.co.garvevan.agreement.logic.aggregation.ProductionOverriderVisitor;
import za.co.garvevan.agreement.logic.aggregation.TemporalAgreementRoleFilter;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.exceptions.SystemException;
import za.co.garvevan.srs.type.SRSType;
import za.co.garvevan.srs.util.DateRange;
import za.co.garvevan.srs.util.agreement.CalculationKind;
import za.co.garvevan.srs.util.agreement.ProductKind;
import za.co.garvevan.srs.util.agreement.PropertyKind;
import za.co.garvevan.srs.util.agreement.RoleKind;

public class CalculateProductionOverriderBehaviourLogic extends CalculateIncentivesBehaviourLogic {
	protected void execute(ApplicationContext appContext, RequestDO incentiveRequest)
		throws LogicExecutionException, SystemException {
		AgreementDO incentiveComponent = (AgreementDO) CalculateIncentivesUtil.getIncentiveComponent(incentiveRequest);
		// Neither product kind matches in the branches below, so -1 is what reaches the
		// paid-to-date filter and recordResults.
		long pobMPEType = -1L;
		if (incentiveComponent.getKind() == ProductKind.PRODUCTION_OVERRIDER) {
			pobMPEType = SRSType.PRODUCTIONOVERRIDERINCENTIVE;
			System.out.println("SRSType.PRODUCTIONOVERRIDERINCENTIVE ");
		}
		else if (incentiveComponent.getKind() == ProductKind.BROKERBRANCHMANAGERPRODUCTIONOVERRIDER) {
			pobMPEType = SRSType.BROKERBRANCHMANAGERPRODUCTIONOVERRIDERINCENTIVE;
			System.out.println("SRSType.BROKERBRANCHMANAGERPRODUCTIONOVERRIDERINCENTIVE ");
		}

		LogicContext logicContext = new LogicContext();
		ArrayList mpeTypes = new ArrayList();
		mpeTypes.add(new Long(pobMPEType));

		// Passes the single element type to the paid-to-date calculation through the logic context
		// given to it under this key.
		logicContext.setAttribute(
			"INCENTIVE_MONEY_PROVISION_ELEMENT_TYPES",
			mpeTypes);

		OnlyActualUtil.performCalculationOfKind(
			incentiveRequest,
			appContext,
			CalculationKind.INCENTIVE_PAID_TO_DATE,
			null,
			logicContext);
		Map conglomeratePercentages =
			CalculateIncentivesUtil.getConglomeratePercentages(appContext, incentiveRequest);
		// Only IS_MANAGED_BY roles are followed when the model walks the agreement's
		// relationships.
		int[] roleKinds = {RoleKind.IS_MANAGED_BY };
		ProductionOverriderVisitor visitor = new ProductionOverriderVisitor(appContext, incentiveRequest);
		visitor.setConglomeratePercentages(conglomeratePercentages);

		// One date range bounds both the temporal role filter and the bulk PCR filter, so both
		// aggregates cover the same period.
		DateRange calculationDateRange = CalculationDateRange.getCalculationDateRange(
			appContext,
			incentiveRequest,
			(AgreementDO) RequestUtil.getTargetActual(incentiveRequest),
			null);

		AgreementRoleFilter roleFilter = new TemporalAgreementRoleFilter(calculationDateRange);
		AgreementReverseRoleModel model =
			new ProductionOverriderRoleModel(
				roleKinds,
				roleFilter,
				CalculateManagerAggregateUtil.ROLE_PLAYER_FILTER);

		CalculateManagerAggregateUtil.calculate(appContext, incentiveRequest, visitor, model);

		// Writes the visitor's totals onto the request; the aggregated PCR read next comes from
		// the request, so this must run first.
		visitor.storeResult(incentiveRequest);

		BigDecimal aggregatedAmount =
			PropertyUtil.getBigDecimalPropertyOfKind(
				appContext,
				incentiveRequest,
				PropertyKind.AGGREGATED_NORMAL_PCR);

		AggregateAllocatedAmountVisitor bulkVisitor = new AggregateAllocatedAmountVisitor();
		GenericFilter filter = new GenericFilter();
		filter.setStartDate(calculationDateRange.getStart());
		filter.setEndDate(calculationDateRange.getEnd());

		// Scopes bulk PCRs to the intermediary agreement of this request only.
		ArrayList context = new ArrayList();
		context.add(CalculateIncentivesUtil.getIntermediaryAgreement(incentiveRequest));
		filter.setComponentContexts(context);

		BulkPCRScoper scoper = new BulkPCRScoper();
		scoper.setFilter(filter);
		scoper.scope(bulkVisitor);

		// Kept as its own property so the bulk share stays visible after it is folded into the
		// normal aggregate below.
		PropertyUtil.setBigDecimalPropertyOfKind(
			incentiveRequest,
			PropertyKind.BULK_PCR_AGGREGATE,
			bulkVisitor.getAllocatedAmountAggregate());

		BigDecimal bulkAggregate = bulkVisitor.getAllocatedAmountAggregate();
		System.out.println("bulk aggregate " + bulkAggregate);
		// For example, a normal aggregate of 1000 plus a bulk aggregate of 250 gives 1250, which
		// replaces AGGREGATED_NORMAL_PCR for the overrider calculation.
		aggregatedAmount = aggregatedAmount.add(bulkAggregate);
		System.out.println("total aggregate " + aggregatedAmount);

		PropertyUtil.setBigDecimalPropertyOfKind(
			incentiveRequest,
			PropertyKind.AGGREGATED_NORMAL_PCR,
			aggregatedAmount);

		// Runs only after the combined aggregate has been written back, since it reads it from the
		// request.
		OnlyActualUtil.performCalculationOfKind(
			incentiveRequest,
			appContext,
			CalculationKind.PRODUCTION_OVERRIDER,
			null);
		
		// Runs before the main result is recorded, but it restores INCENTIVE_PAID_YTD and reads
		// its own amount property, so AMOUNT is still read afterwards.
		calculateAdditionalOverrider(appContext, incentiveRequest);

		// The same element type is used as money provision element, account entry and payment
		// type.
		CalculateIncentivesUtil.recordResults(
			appContext,
			incentiveRequest,
			PropertyUtil.getCurrencyAmountPropertyOfKind(
				appContext,
				incentiveRequest,
				PropertyKind.AMOUNT),
			pobMPEType,
			pobMPEType,
			pobMPEType);
	}
	
	/**
	 * Computes and records the additional overrider by temporarily reusing INCENTIVE_PAID_YTD for
	 * its paid-to-date, then putting the production overrider value back.
	 */
	private void calculateAdditionalOverrider(ApplicationContext appContext, RequestDO incentiveRequest)
		throws LogicExecutionException
	{
		// keep the production overrider paid-to-date, it is overwritten by the additional overrider calculation
		BigDecimal poPaidTD =
			PropertyUtil.getBigDecimalPropertyOfKind(
				appContext,
				incentiveRequest,
				PropertyKind.INCENTIVE_PAID_YTD);

		calculateIncentivePaidToDate(appContext, incentiveRequest, SRSType.ADDITIONALPRODUCTIONOVERRIDERINCENTIVE);
		
		BigDecimal additionalPaidTD =
			PropertyUtil.getBigDecimalPropertyOfKind(
				appContext,
				incentiveRequest,
				PropertyKind.INCENTIVE_PAID_YTD);

		// Moves the additional paid-to-date into its own property before the shared one is
		// restored.
		PropertyUtil.setBigDecimalPropertyOfKind(
			incentiveRequest,
			PropertyKind.ADDITIONAL_PRODUCTION_OVERRIDER_PAID_TD,
			additionalPaidTD);

		// Restores the production overrider paid-to-date so later readers of INCENTIVE_PAID_YTD
		// see the main value again.
		PropertyUtil.setBigDecimalPropertyOfKind(
			incentiveRequest,
			PropertyKind.INCENTIVE_PAID_YTD,
			poPaidTD);
		
		// Gets an empty logic context, so no element type list is handed to this calculation.
		OnlyActualUtil.performCalculationOfKind(
				incentiveRequest,
				appContext,
				CalculationKind.ADDITIONALPRODUCTIONOVERRIDERCALCULATION,
				null,
				new LogicContext());
		
		// Records the additional amount under the additional overrider type, separately from the
		// main overrider result.
		CalculateIncentivesUtil.recordResults(
			appContext,
			incentiveRequest,
			PropertyUtil.getCurrencyAmountPropertyOfKind(
				appContext,
				incentiveRequest,
				PropertyKind.ADDITIONAL_PRODUCTION_OVERRIDER_AMOUNT),
				SRSType.ADDITIONALPRODUCTIONOVERRIDERINCENTIVE,
				SRSType.ADDITIONALPRODUCTIONOVERRIDERINCENTIVE,
				SRSType.ADDITIONALPRODUCTIONOVERRIDERINCENTIVE);
	}
}
