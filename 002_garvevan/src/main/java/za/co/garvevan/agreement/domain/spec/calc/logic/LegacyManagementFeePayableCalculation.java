/*
 * Turns the per-category amounts stored by the legacy management fee due calculation into a
 * payable figure. It sums the LEGACYMANAGEMENTFEEDUE list, stores that sum as TOTAL_AMOUNT, and
 * subtracts INCENTIVEPAIDTODATE. The difference is stored as both LEGACYMANAGEMENTFEEPAYABLE and
 * AMOUNT and then returned. It must run after the due calculation has set that list on the same
 * request.
 */
package za.co.garvevan.agreement.domain.spec.calc.logic;

import java.math.BigDecimal;
import java.util.List;

import org.apache.log4j.Logger;

import za.co.garvevan.agreement.common.enums.PropertyKindEnumeration;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.actual.StructuredActualDO;
import za.co.garvevan.agreement.domain.spec.util.agreement.PropertyUtil;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.CurrencyAmount;
import za.co.garvevan.exceptions.SystemException;
import za.co.garvevan.srs.util.BigDecimalUtil;
import za.co.garvevan.srs.util.agreement.CurrencyAmountFactory;
import za.co.garvevan.srs.util.agreement.PropertyKind;

/**
 * The logic implementation for the calculation of the legacy management fee payable
 */
public class LegacyManagementFeePayableCalculation extends BasicCalculationLogic {

	private static final Logger logger = Logger
			.getLogger(LegacyManagementFeePayableCalculation.class);

	@Override
	public Object execute(ApplicationContext appContext,
			StructuredActualDO structuredActual) throws LogicExecutionException,
			SystemException {

		super.execute(appContext, structuredActual);

		RequestDO incentiveRequest = (RequestDO) structuredActual;

		return calculateLegacyManagementFeePayable(appContext, incentiveRequest);
	}

	private CurrencyAmount calculateLegacyManagementFeePayable(
			ApplicationContext appContext, RequestDO incentiveRequest)
			throws SystemException {

		// An empty list leaves the total at zero, so TOTAL_AMOUNT is zero and the payable becomes
		// the negative of the amount paid to date.
		List<CurrencyAmount> totalManFeeDue = PropertyUtil.getListPropertyOfKind(
				appContext, incentiveRequest,
				PropertyKindEnumeration.LEGACYMANAGEMENTFEEDUE.getValue());

		BigDecimal totalManfeeDue = BigDecimal.ZERO;

		for (CurrencyAmount manFee : totalManFeeDue) {

			BigDecimal manfeeDue = manFee.getValue();

			totalManfeeDue = BigDecimalUtil.add(totalManfeeDue, manfeeDue);
		}

		// Should set the TOTAL AMOUNT to legacy management fee due
		PropertyUtil.setValueOfPropertyOfKind(incentiveRequest,
				PropertyKind.TOTAL_AMOUNT,
			 	CurrencyAmountFactory.create(totalManfeeDue));

		// Get paid to date
		BigDecimal totalPaidtoDate = PropertyUtil.getBigDecimalPropertyOfKind(
				appContext, incentiveRequest,
				PropertyKindEnumeration.INCENTIVEPAIDTODATE.getValue());

		// We calculate the amount payable = total due - total paid
		BigDecimal amountPayable = BigDecimalUtil.subtract(totalManfeeDue,
				totalPaidtoDate);

		// Example: dues of 15.00 and 5.01 total 20.01; with 12.00 paid to date the payable is
		// 8.01. Nothing here clamps the result, so payments above the total due give a negative
		// payable.
		CurrencyAmount ret = CurrencyAmountFactory.create(amountPayable);
		
		//set on legacyManagement fee payable property
		PropertyUtil.setValueOfPropertyOfKind(incentiveRequest,
				PropertyKindEnumeration.LEGACYMANAGEMENTFEEPAYABLE.getValue(), ret );

		// This should be set on the amount property of the incentive request
		PropertyUtil.setValueOfPropertyOfKind(incentiveRequest,
				PropertyKind.AMOUNT, ret);

		return ret;
	}
}
