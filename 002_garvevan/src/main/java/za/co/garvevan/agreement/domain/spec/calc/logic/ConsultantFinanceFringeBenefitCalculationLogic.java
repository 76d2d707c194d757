package za.co.garvevan.agreement.domain.spec.calc.logic;

import java.math.BigDecimal;

import za.co.garvevan.agreement.common.exceptions.ConformanceTypeViolationException;
import za.co.garvevan.agreement.common.exceptions.KindNotFoundException;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.common.exceptions.LogicNotFoundException;
import za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException;
import za.co.garvevan.agreement.domain.actual.AgreementDO;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.actual.StructuredActualDO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.domain.spec.util.agreement.CalculateIncentivesUtil;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.CurrencyAmount;
import za.co.garvevan.common.domain.Percentage;
import za.co.garvevan.common.enums.CurrencyEnum;
import za.co.garvevan.srs.util.agreement.PropertyKind;

/**
 * this is the fringe benefit on consultant finance account
 */

public class ConsultantFinanceFringeBenefitCalculationLogic extends BasicCalculationLogic {

	public Object execute(ApplicationContext appContext, StructuredActualDO structuredActual) throws LogicExecutionException {

		return execute( appContext, (RequestDO)structuredActual, new LogicContext() );
		
	}
	
	public Object execute( ApplicationContext appContext, RequestDO calculationRequest, LogicContext logicContext ) throws LogicExecutionException {
		
		// Charges the fringe benefit on the consultant finance balance that an earlier step stored
		// on the target request.
		System.out.println("calculating Consultant Finance Fringe Benefit");
		
		AgreementDO agreementDO =  (AgreementDO )CalculateIncentivesUtil.getTopLevelActual( calculationRequest );

		try {
					
			RequestDO incentiveRequest = (RequestDO)calculationRequest.getTargetActual();
			
			CurrencyAmount outstandingBalance = (CurrencyAmount)incentiveRequest.getValueOfPropertyOfKind( appContext, PropertyKind.CONSULTANT_FINANCE_ACCOUNT_INTERMEDIATE_BALANCE );
			// If no balance has been stored yet, nothing is calculated and null is returned.
			if (outstandingBalance == null){
				System.out.println("Outstanding consultant finance balance amount is null");
				return null;
			}

			Percentage sarsRate = (Percentage)agreementDO.getValueOfPropertyOfKind( appContext, PropertyKind.SARSOFFICIALRATEOFINTEREST );
			// The actual rate is fixed at 0, so the whole monthly interest at the SARS rate counts
			// as the benefit.
			BigDecimal fringeBenefit = calculateFringeBenefit( outstandingBalance.getValue(), sarsRate.getValue(), new BigDecimal( 0 ) );

			calculationRequest.setValueOfPropertyOfKind( PropertyKind.AMOUNT, new CurrencyAmount( fringeBenefit, CurrencyEnum.ZAR) );
			
			return fringeBenefit;

		} catch ( KindNotFoundException e ) {
			throw new LogicExecutionException("KindNotfound Exception in BridgingFinanceFringeBenefitCalculationLogic", 0, 0, e);
		} catch ( LogicNotFoundException e ) {
			throw new LogicExecutionException("LogicNotfound Exception in BridgingFinanceFringeBenefitCalculationLogic", 0, 0, e);
		} catch ( ConformanceTypeViolationException e ) {
			throw new LogicExecutionException("ConformanceViolation Exception in BridgingFinanceFringeBenefitCalculationLogic", 0, 0, e);
		} 
		catch ( OnlyActualNotFoundException e ) {
			throw new LogicExecutionException("Incentive request not found", 0, 0, e);
		}
		
	}
	
	/**
	 * Gives one month's interest difference between the SARS rate and the actual rate. The annual
	 * rates are turned into monthly compound rates, for example 12% gives 1.12^(1/12) - 1 ≈
	 * 0.949%. The work is done in doubles, so the result is not rounded.
	 */
	private static BigDecimal calculateFringeBenefit( BigDecimal outstandingBalance, BigDecimal sarsRate, BigDecimal actualRate ) {
		// Monthly compound interest rate equivalent to the annual SARS rate
		BigDecimal modalInterestRateAtSARSRate = new BigDecimal( Math.pow( 1.0 + sarsRate.doubleValue(), 1.0 / 12.0 ) - 1 ); // need to divide by divisions in a year
		// Monthly compound interest rate equivalent to the annual actual rate
		BigDecimal modalInterestRateAtActualRate = new BigDecimal( Math.pow( 1.0 + actualRate.doubleValue(), 1.0 / 12.0 ) - 1 ); // need to divide by divisions in a year
		// Capital Interest Rate at SARS Rate = account balance * ( 1 + Modal Interest rate at SARS Rate ) 
		BigDecimal capitalInterestRateAtSARSRate = new BigDecimal( outstandingBalance.doubleValue() * ( 1.0 + modalInterestRateAtSARSRate.doubleValue() ) );
		// Capital Interest Rate at Actual Rate = account balance * (1 + Modal Interest rate at Actual Rate ) 
		BigDecimal capitalInterestRateAtActualRate = new BigDecimal( outstandingBalance.doubleValue() * ( 1.0 + modalInterestRateAtActualRate.doubleValue() ) );
		// Interest Difference = Capital Interest Rate at SARS Rate - Capital Interest Rate at Actual Rate
		return capitalInterestRateAtSARSRate.subtract( capitalInterestRateAtActualRate );
	}	
	

}
