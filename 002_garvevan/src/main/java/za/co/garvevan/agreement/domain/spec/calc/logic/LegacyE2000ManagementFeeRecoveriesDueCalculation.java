/*
 * Works out the legacy E2000 management fee recoveries due as 1% of the request's aggregated
 * primary measure, rounded to cents. It stores the result on the request under
 * LEGACYE2000MANAGEMENTFEERECOVERIESDUE, replacing any earlier value. When that earlier value
 * differs, a warning is logged and nothing else changes. The payable calculation then reads the
 * property this step writes.
 */
package za.co.garvevan.agreement.domain.spec.calc.logic;

import java.math.BigDecimal;
import java.math.RoundingMode;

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

/**
 * Calculates the legacy E2000 management fee recoveries due on a request
 * 
 */
public class LegacyE2000ManagementFeeRecoveriesDueCalculation extends BasicCalculationLogic
{
	/** logger to use */
	private static final Logger logger = Logger.getLogger(LegacyE2000ManagementFeeRecoveriesDueCalculation.class);

	/**
	 * Held as the fraction 0.01, so the aggregate is multiplied by it directly.
	 */
	private static final BigDecimal RATE_PERCENTAGE = new BigDecimal("0.01");

	@Override
	public Object execute(ApplicationContext appContext, StructuredActualDO structuredActual) throws LogicExecutionException, SystemException
	{
		// The base class step runs first, before anything is read from the request.
		super.execute(appContext, structuredActual);
		RequestDO incentiveRequest = (RequestDO) structuredActual;
		return calculateLegacyE2000ManagementFeeRecoveriesDue(appContext, incentiveRequest);
	}

	/**
	 * Calculate the Value for the property on the request
	 * 
	 * @param appContext
	 * @param incentiveRequest
	 * @return the amount due
	 * @throws SystemException
	 */
	private CurrencyAmount calculateLegacyE2000ManagementFeeRecoveriesDue(ApplicationContext appContext, RequestDO incentiveRequest) throws SystemException
	{

		BigDecimal aggregatedAmount = PropertyUtil.getBigDecimalPropertyOfKind(appContext, incentiveRequest, PropertyKindEnumeration.AGGREGATEDPRIMARYMEASURE.getValue());
		// The value already on the request is read only so it can be compared below.
		CurrencyAmount ret = PropertyUtil.getCurrencyAmountPropertyOfKind(appContext, incentiveRequest, PropertyKindEnumeration.LEGACYE2000MANAGEMENTFEERECOVERIESDUE.getValue());
		BigDecimal amountDue = BigDecimalUtil.multiply(aggregatedAmount, RATE_PERCENTAGE);
		// Example: 12345.67 times 0.01 gives 123.4567, and HALF_UP to 2 places gives 123.46.
		amountDue = amountDue.setScale(2, RoundingMode.HALF_UP);
		if (ret != null && ret.getValue() != null)
		{
			// compareTo ignores scale, so 123.46 and 123.460 count as equal and log no warning.
			if (ret.getValue().compareTo(amountDue) != 0)
				logger.warn("Worked out value for incentive = " + amountDue + " while aggregation worked out to " + ret.getValue());
		}
		// The calculated amount always replaces the earlier value.
		ret = CurrencyAmountFactory.create(amountDue);
		PropertyUtil.setCurrencyAmountPropertyOfKind(incentiveRequest, PropertyKindEnumeration.LEGACYE2000MANAGEMENTFEERECOVERIESDUE.getValue(), ret);
		return ret;
	}
}
