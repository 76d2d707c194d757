package za.co.garvevan.agreement.domain.spec.calc.logic;

import java.math.BigDecimal;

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
 * Calculates the AUM manager fee payable: the due amount that AUMManagerFeeDueCalculation kept as
 * the request's total amount, less the fee paid to date. It is set as the AUM manager fee payable
 * and as the request's amount.
 */
public class AUMManagerFeePayableCalculation extends BasicCalculationLogic {

	public Object execute(ApplicationContext appContext, StructuredActualDO structuredActual)
			throws LogicExecutionException, SystemException {
		super.execute(appContext, structuredActual);
		RequestDO incentiveRequest = (RequestDO) structuredActual;
		// This is the due amount that AUMManagerFeeDueCalculation left; run after that
		// calculation, this reads its value.
		BigDecimal due = PropertyUtil.getCurrencyAmountPropertyOfKindValue(appContext, incentiveRequest, PropertyKind.TOTAL_AMOUNT);
		BigDecimal paidToDate = PropertyUtil.getBigDecimalPropertyOfKind(appContext, incentiveRequest,
				PropertyKindEnumeration.INCENTIVEPAIDTODATE.getValue());
		// For example, 3000.00 due less 1200.00 paid gives 1800.00. Nothing here stops the result
		// going below zero when more was paid than was due.
		CurrencyAmount payable = CurrencyAmountFactory.create(BigDecimalUtil.subtract(due, paidToDate));
		PropertyUtil.setValueOfPropertyOfKind(incentiveRequest, PropertyKindEnumeration.AUMMANAGERFEEPAYABLE.getValue(), payable);
		// The same value is also the request's amount, beside the AUM manager fee payable
		// property.
		PropertyUtil.setValueOfPropertyOfKind(incentiveRequest, PropertyKind.AMOUNT, payable);
		return payable;
	}
}
