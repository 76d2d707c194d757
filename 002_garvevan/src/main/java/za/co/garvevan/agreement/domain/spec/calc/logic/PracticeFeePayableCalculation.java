/*
 * Sums the per-category practice fees due that PracticeFeeDueCalculation stored on the request and
 * records that sum as the request's total amount. It then subtracts the incentive paid to date and
 * stores the difference as both the practice-fee-payable property and the request amount before
 * returning it. PracticeFeeDueCalculation must therefore have run first on the same request.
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

public class PracticeFeePayableCalculation extends BasicCalculationLogic
{
	private static final Logger logger = Logger.getLogger(PracticeFeePayableCalculation.class);
	
	@Override
	public Object execute(ApplicationContext appContext, StructuredActualDO structuredActual) throws LogicExecutionException,
			SystemException
	{
		super.execute(appContext, structuredActual);
		RequestDO incentiveRequest = (RequestDO) structuredActual;
		// The returned payable equals the value written to the two properties.
		return calculatePracticeFeePayable(appContext, incentiveRequest);
	}
	private CurrencyAmount calculatePracticeFeePayable(ApplicationContext appContext, RequestDO incentiveRequest)
			throws SystemException
	{	
		// the practice fees due per category
		List<CurrencyAmount> totalManFeeDue = PropertyUtil.getListPropertyOfKind(appContext, incentiveRequest, PropertyKindEnumeration.PRACTICEFEEDUE.getValue());
		// Starting at zero means an empty fee list gives a total due of zero.
		BigDecimal totalfeeDue = BigDecimal.ZERO;

		// Each entry is a currency amount already rounded to two decimals by the due calculation.
		for (CurrencyAmount manFee: totalManFeeDue) {
			BigDecimal manfeeDue = manFee.getValue();
			totalfeeDue = BigDecimalUtil.add(totalfeeDue, manfeeDue);
		}

		// total due
		PropertyUtil.setValueOfPropertyOfKind(incentiveRequest, PropertyKind.TOTAL_AMOUNT, CurrencyAmountFactory.create(totalfeeDue));

		// subtracting the amount paid to date from the total due
		// example DUE: 800K _ PAIDTODATE: 300K = PAYABLE: 500K

		BigDecimal totalPaidtoDate = PropertyUtil.getBigDecimalPropertyOfKind(appContext, incentiveRequest, PropertyKindEnumeration.INCENTIVEPAIDTODATE
				.getValue());
		// The paid-to-date figure is read straight from the request property.
		BigDecimal amountPayable = BigDecimalUtil.subtract(totalfeeDue, totalPaidtoDate);
		CurrencyAmount ret = CurrencyAmountFactory.create(amountPayable);

		// The same payable value is written under two property kinds, the practice-specific one
		// and the generic amount.
		PropertyUtil.setValueOfPropertyOfKind(incentiveRequest, PropertyKindEnumeration.PRACTICEFEEPAYABLE.getValue(), ret);
		PropertyUtil.setValueOfPropertyOfKind(incentiveRequest, PropertyKind.AMOUNT, ret);

		return ret;
	}
}
