package za.co.garvevan.agreement.domain.spec.calc.logic;

import java.math.BigDecimal;
import java.math.RoundingMode;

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
 * Calculates the AUM manager fee due: the assets under management that the AUM manager fee visitor
 * aggregated, divided by 1000 and multiplied by the AUM rate it recorded on the request (a rate per
 * mille, as the entrepreneur management fee whose rate and category types the visitor fills), rounded
 * to cents half up as LegacyManagementFeeDueCalculation rounds its amounts. The due amount is kept as
 * the request's total amount, which the payable calculation reads.
 */
public class AUMManagerFeeDueCalculation extends BasicCalculationLogic {

	public Object execute(ApplicationContext appContext, StructuredActualDO structuredActual)
			throws LogicExecutionException, SystemException {
		super.execute(appContext, structuredActual);
		RequestDO incentiveRequest = (RequestDO) structuredActual;
		BigDecimal assets = PropertyUtil.getBigDecimalPropertyOfKind(appContext, incentiveRequest,
				PropertyKindEnumeration.AGGREGATEDPRIMARYMEASURE.getValue());
		BigDecimal rate = PropertyUtil.getBigDecimalPropertyOfKind(appContext, incentiveRequest,
				PropertyKindEnumeration.AUMRATE.getValue());
		// For example, assets of 1,000,005 at a rate of 1 give 1000.005, which rounds half up to
		// 1000.01.
		BigDecimal amountDue = BigDecimalUtil.multiply(BigDecimalUtil.divide(assets, BigDecimalUtil.THOUSAND), rate).setScale(2, RoundingMode.HALF_UP);
		CurrencyAmount due = CurrencyAmountFactory.create(amountDue);
		// TOTAL_AMOUNT is what AUMManagerFeePayableCalculation reads, so this calculation must run
		// before it.
		PropertyUtil.setValueOfPropertyOfKind(incentiveRequest, PropertyKind.TOTAL_AMOUNT, due);
		return due;
	}
}
