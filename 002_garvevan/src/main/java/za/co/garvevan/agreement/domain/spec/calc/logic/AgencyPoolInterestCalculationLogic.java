/*
 * Calculates agency pool interest for a request, writes it back to the request's INTERESTRESULT
 * property and also returns it. The rate comes from the request's AGENCYPOOLINTERESTRATE property,
 * and only when that property is present. The interest is the request's MONTHOPENACCBALANCE
 * multiplied by the rate and divided by 12, then passed through BigDecimalFactory's adjustAmount.
 * A missing rate or balance yields an empty CurrencyAmount rather than null.
 */
package za.co.garvevan.agreement.domain.spec.calc.logic;

import java.math.BigDecimal;

import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.actual.StructuredActualDO;
import za.co.garvevan.agreement.domain.spec.util.agreement.PropertyUtil;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.CurrencyAmount;
import za.co.garvevan.common.domain.Percentage;
import za.co.garvevan.exceptions.SystemException;
import za.co.garvevan.srs.util.BigDecimalFactory;
import za.co.garvevan.srs.util.BigDecimalUtil;
import za.co.garvevan.srs.util.agreement.CurrencyAmountFactory;
import za.co.garvevan.srs.util.agreement.PropertyKind;

public class AgencyPoolInterestCalculationLogic extends BasicCalculationLogic {
	
	public AgencyPoolInterestCalculationLogic() {
		super();
	}

	@Override
	public Object execute(ApplicationContext appContext, StructuredActualDO structuredActual) throws LogicExecutionException, SystemException {
		super.execute(appContext, structuredActual);
		
		// Throws ClassCastException if the structured actual is not a RequestDO.
		RequestDO franchiseInterestRequest = (RequestDO) structuredActual;
		
		return calculateAgencyPoolInterest(appContext, franchiseInterestRequest);
	}

	private CurrencyAmount calculateAgencyPoolInterest(ApplicationContext appContext, RequestDO agencyPoolInterestRequest) throws SystemException {
		CurrencyAmount interestResultAmount = null;
		Percentage poolIntRate = null;

		// Check if Interest Rate Forms part of the Franchise Interest Request
		if (PropertyUtil.isPropertyOfKindAvailable(appContext, agencyPoolInterestRequest, PropertyKind.AGENCYPOOLINTERESTRATE))
			poolIntRate = PropertyUtil.getPercentagePropertyOfKind(appContext, agencyPoolInterestRequest, PropertyKind.AGENCYPOOLINTERESTRATE);

		/* If an interest rate consider has successfully been setup for calculation of the Agency Pool Interest */
		if(poolIntRate != null) {
			interestResultAmount = calculateInterestAmount(appContext, agencyPoolInterestRequest, poolIntRate);
		}

		// Ensures a non-null amount is written to INTERESTRESULT and returned even when there is
		// no rate or no balance.
		if(interestResultAmount == null) interestResultAmount = new CurrencyAmount();

		// Set the calculated interest amount on the Request
		PropertyUtil.setValueOfPropertyOfKind(agencyPoolInterestRequest, PropertyKind.INTERESTRESULT, interestResultAmount);
		
		return interestResultAmount;
	}


	private CurrencyAmount calculateInterestAmount(ApplicationContext appContext, RequestDO franchiseInterestRequest, Percentage interestRate) {
		CurrencyAmount interestAmount = null;
		BigDecimal divFactor = new BigDecimal(12);
		
		BigDecimal monthOpenAccBalance  = PropertyUtil.getBigDecimalPropertyOfKind(appContext, franchiseInterestRequest, PropertyKind.MONTHOPENACCBALANCE);
		// A null balance makes the caller fall back to an empty CurrencyAmount.
		if(monthOpenAccBalance == null) return null;
		// Example: balance 12000 and rate value 0.06 give 720 here, and 720 divided by 12 gives 60
		// before adjustAmount applies its own adjustment.
		BigDecimal _12monthBalwithInt = BigDecimalUtil.multiply(monthOpenAccBalance, interestRate.getValue());
		BigDecimal intAmt = BigDecimalFactory.getInstance().adjustAmount(BigDecimalUtil.divide(_12monthBalwithInt, divFactor));
		interestAmount = CurrencyAmountFactory.create(intAmt);
		return interestAmount;
	}	
}
