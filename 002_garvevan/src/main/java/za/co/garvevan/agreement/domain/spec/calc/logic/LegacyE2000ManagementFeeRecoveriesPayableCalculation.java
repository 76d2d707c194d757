/*
 * Works out the legacy E2000 management fee recoveries still payable, as the amount due minus the
 * incentive paid to date. It needs LEGACYE2000MANAGEMENTFEERECOVERIESDUE already on the request,
 * which the due calculation writes, so that step runs first on the same request. The due amount is
 * copied to TOTAL_AMOUNT, and the payable amount is written under both
 * LEGACYE2000MANAGEMENTFEERECOVERIESPAYABLE and AMOUNT.
 */
package za.co.garvevan.agreement.domain.spec.calc.logic;

import java.math.BigDecimal;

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
 * Calculates the legacy E2000 management fee recoveries payable on a request
 * 
 */
public class LegacyE2000ManagementFeeRecoveriesPayableCalculation extends BasicCalculationLogic
{
	/** logger to use */
	private static final Logger logger = Logger.getLogger(LegacyE2000ManagementFeeRecoveriesPayableCalculation.class);

	@Override
	public Object execute(ApplicationContext appContext, StructuredActualDO structuredActual) throws LogicExecutionException, SystemException
	{
		// The base class step runs before the request is read.
		super.execute(appContext, structuredActual);
		RequestDO incentiveRequest = (RequestDO) structuredActual;
		return calculateLegacyE2000ManagementFeeRecoveriesPayable(appContext, incentiveRequest);
	}

	/**
	 * Calculate the Value for the property on the request
	 * 
	 * @param appContext
	 * @param incentiveRequest
	 * @return the amount payable
	 * @throws SystemException
	 */
	private CurrencyAmount calculateLegacyE2000ManagementFeeRecoveriesPayable(ApplicationContext appContext, RequestDO incentiveRequest) throws SystemException
	{

		// If the due property is absent this is null, and totalFeeDue.getValue() below throws.
		CurrencyAmount totalFeeDue = PropertyUtil.getCurrencyAmountPropertyOfKind(appContext, incentiveRequest, PropertyKindEnumeration.LEGACYE2000MANAGEMENTFEERECOVERIESDUE.getValue());
		// The due amount is exposed as TOTAL_AMOUNT before the payable is worked out.
		PropertyUtil.setValueOfPropertyOfKind(incentiveRequest, PropertyKind.TOTAL_AMOUNT, totalFeeDue);
		BigDecimal totalPaidtoDate = PropertyUtil.getBigDecimalPropertyOfKind(appContext, incentiveRequest, PropertyKindEnumeration.INCENTIVEPAIDTODATE.getValue());
		// Example: due 123.46 and paid 100.00 give 23.46; overpayment gives a negative amount,
		// which is stored as it is.
		BigDecimal amountPayable = BigDecimalUtil.subtract(totalFeeDue.getValue(), totalPaidtoDate);
		CurrencyAmount ret = CurrencyAmountFactory.create(amountPayable);
		// The same CurrencyAmount instance is stored under both property kinds.
		PropertyUtil.setValueOfPropertyOfKind(incentiveRequest, PropertyKindEnumeration.LEGACYE2000MANAGEMENTFEERECOVERIESPAYABLE.getValue(), ret);
		PropertyUtil.setValueOfPropertyOfKind(incentiveRequest, PropertyKind.AMOUNT, ret);
		return ret;
	}

}
