/*
 * Computes a fringe benefit on the establishment allowance outstanding balance and stores it as
 * the request's AMOUNT. It reads _ESTABLISHALLOWANCEOUTSTANDINGBALANCE from the request's target
 * request, which is where EstablishmentAllowanceOSBalanceCalculationLogic writes that kind on the
 * request it is given. It also reads the SARSOFFICIALRATEOFINTEREST percentage from the agreement
 * held in the logic context. Both annual rates are turned into monthly rates, each is applied to
 * the balance for one period, and the difference is rounded to cents. Only the overloads that take
 * a LogicContext do any work.
 */
package za.co.garvevan.agreement.domain.spec.calc.logic;

import java.math.BigDecimal;

import org.apache.log4j.Logger;

import za.co.garvevan.agreement.common.enums.PropertyKindEnumeration;
import za.co.garvevan.agreement.common.exceptions.KindNotFoundException;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.common.exceptions.LogicNotFoundException;
import za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException;
import za.co.garvevan.agreement.domain.actual.AgreementDO;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.actual.StructuredActualDO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.domain.spec.util.LogicContextValue;
import za.co.garvevan.agreement.domain.spec.util.agreement.OnlyActualDOSerialized;
import za.co.garvevan.agreement.domain.spec.util.agreement.PropertyUtil;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.CurrencyAmount;
import za.co.garvevan.common.domain.Percentage;
import za.co.garvevan.srs.util.agreement.CurrencyAmountFactory;
import za.co.garvevan.srs.util.agreement.PropertyKind;

public class EstablishmentAllowanceFringeBenefitCalculationLogic extends BasicCalculationLogic {

    /**
     * Created lazily by log for each instance, from the runtime class.
     */
    private Logger logger;

    public Object execute(ApplicationContext appContext, RequestDO requestDO, LogicContext logicContext) throws LogicExecutionException {

            log("---Start----------------------------------EstablishmentAllowanceFringeBenefitCalculationLogic");

            // The agreement must be in the logic context under AGREEMENT, wrapped in
            // OnlyActualDOSerialized. This lookup sits outside the try block.
            AgreementDO agreementDO = (AgreementDO)((OnlyActualDOSerialized) logicContext.getAttribute(LogicContextValue.AGREEMENT)).getOnlyActualDO();
            try
            {

                // The balance is read from the request's target, but the result is written to
                // requestDO itself.
                RequestDO calculationRequest = (RequestDO) requestDO.getTargetActual();

                //outstanding balance
                CurrencyAmount outstandingBalance = (CurrencyAmount) calculationRequest.getValueOfPropertyOfKind(appContext, PropertyKindEnumeration._ESTABLISHALLOWANCEOUTSTANDINGBALANCE);    //this is the established outstanding balance

                //sars interest rate
                Percentage sarsRate =  (Percentage) agreementDO.getValueOfPropertyOfKind(appContext, PropertyKind.SARSOFFICIALRATEOFINTEREST);

                //actual interest rate is taken as zero
                BigDecimal fringeBenefit = calculateFringeBenefit(outstandingBalance.getValue(),
                                                                sarsRate.getValue(),
                                                                new BigDecimal(0));


                // Rounds to two decimals, half up. With a balance of 1000 and a rate of 0.12, the
                // benefit is about -9.4888 before rounding and -9.49 after.
                fringeBenefit = fringeBenefit.setScale(2, BigDecimal.ROUND_HALF_UP);

                log("Fringe Benefit amount = "+fringeBenefit);

                // Writes to requestDO, not to the target request read above.
                PropertyUtil.setCurrencyAmountPropertyOfKind(requestDO, PropertyKind.AMOUNT, CurrencyAmountFactory.create(fringeBenefit));

                log("---End----------------------------------EstablishmentAllowanceFringeBenefitCalculationLogic");


            }
             catch(OnlyActualNotFoundException e)
             {
                 // Each caught exception is rewrapped with the class name in the message, zeros
                 // for the two numeric arguments, and the original as cause.
                 throw new LogicExecutionException("OnlyactualNotfound Exception in EstablishmentAllowanceFringeBenefitCalculationLogic",0,0,e);
             }
            catch (KindNotFoundException e)
            {
                throw new LogicExecutionException("KindNotfound Exception in EstablishmentAllowanceFringeBenefitCalculationLogic",0,0,e);
            }
            catch(LogicNotFoundException e)
            {
                throw new LogicExecutionException("LogicNotfound Exception in EstablishmentAllowanceFringeBenefitCalculationLogic",0,0,e);
            }
            catch(NumberFormatException e)
            {
                throw new LogicExecutionException("NumberFormat Exception in EstablishmentAllowanceFringeBenefitCalculationLogic",0,0,e);
            }
            // DUMMY always return null
            return null;
    }


	/**
	 *
	 * @param outstandingBalance
	 * @param sarsRate
	 * @param actualRate
	 * @return
	 */
	private static BigDecimal calculateFringeBenefit(BigDecimal outstandingBalance, BigDecimal sarsRate, BigDecimal actualRate)
	{
		//first convert annual rates to monthly rates
		BigDecimal modalSarsRate = calculateModalRate(sarsRate);
		// A zero rate gives exactly zero here, because pow(1, 1/12) is 1.0, so the actual capital
		// equals the balance.
		BigDecimal modalActualRate = calculateModalRate(actualRate);

		//calculate capital using both sars and actual rates
		BigDecimal sarsCapital = calculateCapital(outstandingBalance, modalSarsRate);
		BigDecimal actualCapital = calculateCapital(outstandingBalance, modalActualRate);

		// Negating sars minus actual gives actual minus sars. With the actual rate at zero, this
		// is minus one month of SARS-rate growth on the balance.
		BigDecimal fringeBenefit = sarsCapital.subtract(actualCapital).negate();
		return fringeBenefit;
	}

	/**
	 * calculate monthly rate from annual set at the moment to 12 periods
	 * @param rate  ann I
	 * @return monthly I
	 */
	private static BigDecimal calculateModalRate(BigDecimal rate)
	{

        // The calculation goes through double, so the monthly rate carries binary floating-point
        // rounding. The rate is used as a decimal fraction: 0.12 gives (1.12)^(1/12) - 1, about
        // 0.009489.
        double annI = rate.doubleValue();

        double step1 = 1+annI;  // = 1 + i
        double step2 = 1.0/12.0; // 1/n with n = 12
        double step3 = Math.pow(step1, step2);  // = (1+ i)**1/n
        double monthlyI = step3 - 1;

        BigDecimal result = BigDecimal.valueOf(monthlyI);
		return result;
	}

	/**
	 * calculate capital by applying the modal rate to the outstanding balance
	 * @param outstandingBalance
	 * @param rate
	 * @return
	 */
	private static BigDecimal calculateCapital(BigDecimal outstandingBalance, BigDecimal rate)
	{
		// Returns the balance grown by one period, balance times (1 + rate). For example, 1000 at
		// 0.009489 gives 1009.489.
		BigDecimal result = outstandingBalance;
		BigDecimal temp1 = new BigDecimal(1);
		temp1 = temp1.add(rate);
		result = result.multiply(temp1);
		return result;

	}

    public Object execute(ApplicationContext appContext, StructuredActualDO structuredActual) throws LogicExecutionException
    {
        // This overload does no calculation and returns null. The calculation runs only through
        // the overloads that take a LogicContext.
        return null;
    }

    public Object execute(ApplicationContext appContext, StructuredActualDO context, LogicContext logicContext) throws LogicExecutionException
    {
        // Casts to RequestDO and runs the calculation. The overload called always returns null,
        // and this one returns null too.
        RequestDO requestDO = (RequestDO)context;
        execute(appContext, requestDO, logicContext);
        return null;
    }

    public void log(String message)
    {
        // The logger is created on first use. Each message is written once, at debug if enabled,
        // otherwise at info if enabled, and otherwise dropped.
        if(logger == null)
        {
            logger = Logger.getLogger(this.getClass());
        }
        if(logger.isDebugEnabled())
        {
            logger.debug(message);
        }
        else if(logger.isInfoEnabled())
        {
            logger.info(message);
        }
    }
    
}
