package za.co.garvevan.agreement.domain.spec.calc.logic;

import java.math.BigDecimal;

import org.apache.log4j.Logger;

import za.co.garvevan.agreement.common.exceptions.KindNotFoundException;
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

/**
 * 
 * <p>
 * Calculates an employers medical aid fringe benefit.
 * </p>
 */
public class EmployerMedicalAidContributionCalculationLogic
		extends BasicCalculationLogic
{
	private static Logger logger = Logger.getLogger(EmployerMedicalAidContributionCalculationLogic.class);


	/**
	 * 
	 * <p>
	 * Logs the number of dependants and calculates the fringe benefit for the request.
	 * </p>
	 * 
	 * @param appContext the application context.
	 * @param structuredActual the medical aid fringe benefit request
	 * @return the fringe benefit currency amount
	 * @throws LogicExecutionException if there is a logical problem with this logic execution
	 * @throws SystemException if there is a system problem with this logic execution
	 */
	public Object execute(ApplicationContext appContext, StructuredActualDO structuredActual)
			throws LogicExecutionException, SystemException
	{
		// The base class runs before the request-specific work.
		super.execute(appContext, structuredActual);

		RequestDO mafbRequest = (RequestDO)structuredActual;

		logger.info("I'm here doing a calculation");
		
		// A missing dependants property is only printed and does not stop the calculation.
		try
		{
			logger.info("  -- " + mafbRequest.getPropertyOfKind(PropertyKind.NUMBEROFDEPENDANTS));
		}
		catch (KindNotFoundException e)
		{
			e.printStackTrace();
			
		}

		return calculateFringeBenefit(appContext, mafbRequest);
	}


	/**
	 * 
	 * <p>
	 * Calculates the employer medical aid fringe benefit.
	 * </p>
	 * 
	 * @param mafbRequest the medical aid fringe benefit request.
	 * @return a currency amount
	 * @throws SystemException if there is a problem with the logic
	 */
	private CurrencyAmount calculateFringeBenefit(ApplicationContext appContext, RequestDO mafbRequest)
			throws SystemException
	{
		// The benefit is a fixed 100 whatever the request holds.
		return CurrencyAmountFactory.create(new BigDecimal(100));
	}


	/**
	 * 
	 * <p>
	 * Calculates the interest amount payable.
	 * </p>
	 * 
	 * @param appContext the application context
	 * @param franchiseInterestRequest the franchise interest request
	 * @return a currency amount
	 */
	private CurrencyAmount calculateInterestAmount(
			ApplicationContext appContext, RequestDO franchiseInterestRequest, Percentage interestRate)
	{
		CurrencyAmount interestAmount = null;
		BigDecimal divFactor = new BigDecimal(12);

		// get the account balance from the request
		BigDecimal monthOpenAccBalance = 
				PropertyUtil.getBigDecimalPropertyOfKind(
						appContext, franchiseInterestRequest, PropertyKind.MONTHOPENACCBALANCE);
		
		if(monthOpenAccBalance == null) return null;

		// multiply months with interest rate
		BigDecimal _12monthBalwithInt = 
				BigDecimalUtil.multiply(monthOpenAccBalance, interestRate.getValue());
		
		// divide this amount by 12 months
		BigDecimal intAmt = 
				BigDecimalFactory.getInstance().adjustAmount(BigDecimalUtil.divide(_12monthBalwithInt, divFactor));

		// return the calculated interest amount
		interestAmount = CurrencyAmountFactory.create(intAmt);
		return interestAmount;
	}

}
