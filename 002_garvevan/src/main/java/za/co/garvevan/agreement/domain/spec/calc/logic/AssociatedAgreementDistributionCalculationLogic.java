/*
 * Splits a distribute-policy-earnings request's amount among associated agreement parts. Each
 * entry of ASSOCIATED_ROLE_MAP pairs a part reference with a percentage factor. A part's share is
 * the original amount times the factor, bounded by the funds still left. A secondary
 * DISTRIBUTE_POLICY_EARNINGS request carrying that share and copies of the parent's properties is
 * raised for the part and run at once through OnlyActualUtil. What remains after all shares
 * becomes the parent's AMOUNT, and the full starting amount is kept as ORIGINALAMOUNT. HashMap
 * iteration order is unspecified, so when a bound applies, which part is cut short depends on that
 * order.
 */
package za.co.garvevan.agreement.domain.spec.calc.logic;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Iterator;

import za.co.garvevan.agreement.common.AgreementObjectReference;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.domain.actual.AgreementDO;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.actual.StructuredActualDO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.domain.spec.util.LogicContextValue;
import za.co.garvevan.agreement.domain.spec.util.agreement.DistributePolicyEarningPropertyUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.DistributePolicyEarningUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.OnlyActualUtil;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.CurrencyAmount;
import za.co.garvevan.common.domain.Percentage;
import za.co.garvevan.common.enums.CurrencyEnum;
import za.co.garvevan.srs.util.BigDecimalUtil;
import za.co.garvevan.srs.util.agreement.CurrencyAmountFactory;
import za.co.garvevan.srs.util.agreement.PropertyKind;
import za.co.garvevan.srs.util.agreement.RequestKind;
import za.co.garvevan.srs.util.agreement.TypeValue;

public class AssociatedAgreementDistributionCalculationLogic implements CalculationLogic
{
	public AssociatedAgreementDistributionCalculationLogic()
	{
		;
	}

	public Object execute(ApplicationContext appContext, StructuredActualDO evaluationContext, LogicContext logicContext)
			throws LogicExecutionException
	{
		// The cast fails unless the evaluation context is a RequestDO.
		RequestDO dpeRequest = (RequestDO) evaluationContext; // parent request

		Integer dpeType = (Integer) logicContext.getAttribute(LogicContextValue.DPE_TYPE);
		HashMap associatedRoleMap = (HashMap) logicContext.getAttribute(LogicContextValue.ASSOCIATED_ROLE_MAP);

		CurrencyAmount originalAmount = DistributePolicyEarningPropertyUtil.getCurrencyAmountPropertyOfKind(appContext,
				evaluationContext, PropertyKind.AMOUNT);
		// Starts at the full amount and shrinks by each share, so later parts can only take what
		// earlier ones left.
		BigDecimal availableFunds = originalAmount.getValue();

		// iterate over the factorization ....
		Iterator rolePlayers = associatedRoleMap.keySet().iterator();
		while (rolePlayers.hasNext())
		{
			// get the agreementPart for the arp , using unique reference
			AgreementObjectReference associatedAgmtPartObjRef = (AgreementObjectReference) rolePlayers.next();
			Percentage factor = (Percentage) associatedRoleMap.get(associatedAgmtPartObjRef);

			// Each share is based on the original amount, not on what is left, with the factor's
			// value used as the multiplier.
			BigDecimal dpeAmount = BigDecimalUtil.multiply(originalAmount.getValue(), factor.getValue());

			// For earnings, a share may not exceed what is left. For example, 1000 with factors
			// 0.6 and 0.6 gives 600, then 600 cut to 400, leaving 0.
			if ((dpeType == TypeValue.EARNING) && (BigDecimalUtil.isGreaterThan(dpeAmount, availableFunds)))
			{
				dpeAmount = availableFunds;
			}

			// For recoveries the bound works the other way, for amounts below zero. For example,
			// -1000 with factors 0.6 and 0.6 gives -600, then -600 raised to -400, leaving 0.
			if ((dpeType == TypeValue.RECOVERY) && (BigDecimalUtil.isLessThan(dpeAmount, availableFunds)))
			{
				dpeAmount = availableFunds;
			}

			availableFunds = BigDecimalUtil.subtract(availableFunds, dpeAmount);
			dpeRequest.getRequestedDate();

			// The secondary request's ORIGINALAMOUNT is the parent's whole amount, and its AMOUNT
			// is only this part's share.
			RequestDO secondaryRequest = createSecondaryRequest(appContext, dpeRequest, DistributePolicyEarningUtil
					.getAgreementDO(associatedAgmtPartObjRef), originalAmount, CurrencyAmountFactory
					.create(dpeAmount, CurrencyEnum.ZAR));

			System.out.println("Distributing originalAmount:" + originalAmount.getValue() + " at factor:" + factor + " comes to DPEAmoun:"
					+ dpeAmount);
			// Each secondary request is executed straight away with the same logic context, before
			// the next share is worked out.
			OnlyActualUtil.execute(appContext, secondaryRequest, logicContext);
		}

		// The parent keeps only the undistributed remainder. For example, factors adding up to 0.7
		// on 1000 leave 300 here.
		DistributePolicyEarningPropertyUtil.setCurrencyAmountPropertyOfKind(dpeRequest, PropertyKind.AMOUNT, CurrencyAmountFactory.create(
				availableFunds, CurrencyEnum.ZAR));
		DistributePolicyEarningPropertyUtil.setCurrencyAmountPropertyOfKind(dpeRequest, PropertyKind.ORIGINALAMOUNT, originalAmount);

		return null;
	}

	/**
	 * Does nothing and returns null. Distribution needs the logic context that only the
	 * three-argument form receives.
	 */
	public Object execute(ApplicationContext appContext, StructuredActualDO structuredActual) throws LogicExecutionException
	{
		return null;
	}

	/**
	 * Raises an empty DISTRIBUTE_POLICY_EARNINGS request against the part. It copies the parent's
	 * three dates, sets both amounts, copies the listed parent properties, and only then calls
	 * raiseRequest. Properties added to the list must be copied before that call.
	 */
	private RequestDO createSecondaryRequest(ApplicationContext appContext, RequestDO parentRequest, AgreementDO agreementPart,
			CurrencyAmount originalAmount, CurrencyAmount dpeAmount) throws LogicExecutionException
	{
		RequestDO subRequest = DistributePolicyEarningUtil.raiseEmptyRequestOfKind(appContext, agreementPart,
				RequestKind.DISTRIBUTE_POLICY_EARNINGS);

		subRequest.setRequestDate(parentRequest.getRequestDate());
		subRequest.setRequestedDate(parentRequest.getRequestedDate());
		subRequest.setExecutedDate(parentRequest.getExecutedDate());
		DistributePolicyEarningPropertyUtil.setCurrencyAmountPropertyOfKind(subRequest, PropertyKind.ORIGINALAMOUNT, originalAmount);
		DistributePolicyEarningPropertyUtil.setCurrencyAmountPropertyOfKind(subRequest, PropertyKind.AMOUNT, dpeAmount);

		copyPropertyOfKind(appContext, parentRequest, subRequest, PropertyKind.PRODUCT_REFERENCE);
		copyPropertyOfKind(appContext, parentRequest, subRequest, PropertyKind.PREMIUM_FREQUENCY);
		copyPropertyOfKind(appContext, parentRequest, subRequest, PropertyKind.POLICY_REFERENCE);
		copyPropertyOfKind(appContext, parentRequest, subRequest, PropertyKind.POLICY_START_DATE);
		copyPropertyOfKind(appContext, parentRequest, subRequest, PropertyKind.MOVEMENT_EFFECTIVE_DATE);
		copyPropertyOfKind(appContext, parentRequest, subRequest, PropertyKind.MOVEMENT_CODE);
		copyPropertyOfKind(appContext, parentRequest, subRequest, PropertyKind.ENTRY_REFERENCE);
		copyPropertyOfKind(appContext, parentRequest, subRequest, PropertyKind.SECONDARY_ENTRY_REFERENCE);
		copyPropertyOfKind(appContext, parentRequest, subRequest, PropertyKind.SUB_STATUS);
		copyPropertyOfKind(appContext, parentRequest, subRequest, PropertyKind.SURPLUS_OR_SHORTFALL_AMOUNT);
		copyPropertyOfKind(appContext, parentRequest, subRequest, PropertyKind.ALLOCATED_AMOUNT);
		copyPropertyOfKind(appContext, parentRequest, subRequest, PropertyKind.NUMBER_OF_MONTHS);
		copyPropertyOfKind(appContext, parentRequest, subRequest, PropertyKind.CONTRIBUTION_INCREASE_IND);
		copyPropertyOfKind(appContext, parentRequest, subRequest, PropertyKind.DPE_TYPE);
		copyPropertyOfKind(appContext, parentRequest, subRequest, PropertyKind.COMMISSION_BALANCE_IND);
		copyPropertyOfKind(appContext, parentRequest, subRequest, PropertyKind.GROWTH_PENSION_INDICATOR);
		copyPropertyOfKind(appContext, parentRequest, subRequest, PropertyKind.LIFE_ASSURED_NAME);

		copyPropertyOfKind(appContext, parentRequest, subRequest, PropertyKind.BENEFITTYPE);
		copyPropertyOfKind(appContext, parentRequest, subRequest, PropertyKind.POLICYINFORCEINDICATOR);
		copyPropertyOfKind(appContext, parentRequest, subRequest, PropertyKind.GLCOMPANYCODE);
		copyPropertyOfKind(appContext, parentRequest, subRequest, PropertyKind.COMMISSIONFREQUENCY);
		copyPropertyOfKind(appContext, parentRequest, subRequest, PropertyKind.SOURCESYSTEMREFERENCE);
		copyPropertyOfKind(appContext, parentRequest, subRequest, PropertyKind.BUSINESSUNIT);
		copyPropertyOfKind(appContext, parentRequest, subRequest, PropertyKind.BATCHID);
		copyPropertyOfKind(appContext, parentRequest, subRequest, PropertyKind.LINENUMBER);
		copyPropertyOfKind(appContext, parentRequest, subRequest, PropertyKind.COMMISSION_KIND);
		copyPropertyOfKind(appContext, parentRequest, subRequest, PropertyKind.ENHANCEMENTFACTOR);

		DistributePolicyEarningUtil.raiseRequest(agreementPart, appContext, subRequest);

		return subRequest;
	}

	/**
	 * Reads the source request's value of the given kind and writes that value unchanged onto the
	 * target request.
	 */
	private void copyPropertyOfKind(ApplicationContext appContext, RequestDO sourceRequest, RequestDO targetRequest, int propertyKind)
			throws LogicExecutionException
	{
		DistributePolicyEarningPropertyUtil.setValueOfPropertyOfKind(targetRequest, propertyKind,
				DistributePolicyEarningPropertyUtil.getValueOfPropertyOfKind(appContext, sourceRequest, propertyKind));
	}
}
