/*
 * Computes a bridging finance fringe benefit. It reads the outstanding balance from the request's
 * target actual and the SARS official rate from the agreement. Both the SARS rate and an actual
 * rate of zero are converted to monthly rates, and the benefit is the difference in one month's
 * growth on the balance. The result, rounded to cents, is stored as a ZAR amount in the AMOUNT
 * property of the request passed in. The balance must already be set on the target, as
 * BridgingFinanceAccountOutstandingBalanceCalculationLogic does.
 */
package za.co.garvevan.agreement.domain.spec.calc.logic;

import java.io.NotSerializableException;
import java.math.BigDecimal;
import java.util.ArrayList;

import za.co.garvevan.account.domain.vo.AccountSearchCriteriaVO;
import za.co.garvevan.agreement.common.exceptions.ConformanceTypeViolationException;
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
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.CurrencyAmount;
import za.co.garvevan.common.domain.ObjectReference;
import za.co.garvevan.common.domain.Percentage;
import za.co.garvevan.common.enums.CurrencyEnum;
import za.co.garvevan.srs.util.agreement.PropertyKind;

public class BridgingFinanceFringeBenefitCalculationLogic extends BasicCalculationLogic{

  public BridgingFinanceFringeBenefitCalculationLogic() {
    super();
  }

  public Object execute(ApplicationContext appContext, RequestDO requestDO, LogicContext logicContext ) throws LogicExecutionException {

    System.out.println( "calculating BF Fringe Benefit" );

    //validate agreement
    AgreementDO agreementDO = (AgreementDO) ((OnlyActualDOSerialized) logicContext.getAttribute(LogicContextValue.AGREEMENT)).getOnlyActualDO();

    try{

      // The balance is read from the target actual, not from requestDO itself, while the result is
      // written back to requestDO.
      RequestDO calculationRequest = (RequestDO)requestDO.getTargetActual();

      CurrencyAmount outstandingBalance = (CurrencyAmount) calculationRequest.getValueOfPropertyOfKind(appContext, PropertyKind.BRIDGINGFINANCEACCOUNTOUTSTANDINGBALANCE);

      // Read from the agreement taken out of the logic context above.
      Percentage sarsRate = (Percentage) agreementDO.getValueOfPropertyOfKind(appContext, PropertyKind.SARSOFFICIALRATEOFINTEREST);


      // The actual rate is fixed at zero, so the benefit reduces to minus the balance times the
      // monthly SARS rate.
      BigDecimal fringeBenefit = calculateFringeBenefit( outstandingBalance.getValue(),sarsRate.getValue(), new BigDecimal(0) );
      // HALF_UP rounds a half away from zero, so -94.895 becomes -94.90.
      fringeBenefit = fringeBenefit.setScale( 2, BigDecimal.ROUND_HALF_UP );

  	  System.out.println("Fringe Benefit amount = " + fringeBenefit);
      // The currency is set to ZAR whatever the balance's currency.
      requestDO.setValueOfPropertyOfKind(PropertyKind.AMOUNT, new CurrencyAmount(fringeBenefit, CurrencyEnum.ZAR));

    }catch( OnlyActualNotFoundException e ){
  		throw new LogicExecutionException( "OnlyactualNotfound Exception in BridgingFinanceFringeBenefitCalculationLogic", 0, 0, e );
  	}
    catch( KindNotFoundException e ){
  		throw new LogicExecutionException( "KindNotfound Exception in BridgingFinanceFringeBenefitCalculationLogic", 0, 0, e );
  	}
    catch( LogicNotFoundException e ){
  		throw new LogicExecutionException( "LogicNotfound Exception in BridgingFinanceFringeBenefitCalculationLogic", 0, 0, e );
  	}
    catch( ConformanceTypeViolationException e ){
  		throw new LogicExecutionException( "ConformanceViolation Exception in BridgingFinanceFringeBenefitCalculationLogic", 0, 0, e );
  	}
    catch( NumberFormatException e ){
  		throw new LogicExecutionException( "NumberFormat Exception in BridgingFinanceFringeBenefitCalculationLogic", 0, 0, e );
  	}

	return null;
  }

  /**
   * Subtracts the actual-rate capital from the SARS-rate capital and negates it, which equals the
   * balance times the monthly actual rate minus the monthly SARS rate. For example, with a balance
   * of 10000, a monthly SARS rate of 0.009489 and an actual rate of 0: 10094.89 - 10000 = 94.89,
   * negated to -94.89.
   */
  private static BigDecimal calculateFringeBenefit( BigDecimal outstandingBalance, BigDecimal sarsRate, BigDecimal actualRate ){

    BigDecimal modalSarsRate = calculateModalRate( sarsRate );
    BigDecimal modalActualRate = calculateModalRate( actualRate );
    BigDecimal sarsCapital = calculateCapital( outstandingBalance, modalSarsRate );
    BigDecimal actualCapital = calculateCapital( outstandingBalance, modalActualRate );
    BigDecimal fringeBenefit = ( sarsCapital.subtract( actualCapital  ) ).negate();
    return fringeBenefit;
	}

  // Converts an annual rate to the equivalent monthly rate
  private static BigDecimal calculateModalRate( BigDecimal rate ){

    // Works in double, so BigDecimal.valueOf carries double rounding into the result. The input is
    // treated as a fraction: 0.12 gives 1.12^(1/12) - 1, about 0.009489, and 0 gives exactly 0.
    double annI = rate.doubleValue();
    double step1 = 1.0 + annI;
    double step2 = 1.0/12.0;
    double step3 = Math.pow( step1, step2 );
    double monthlyI = step3 - 1.0;

    BigDecimal result = BigDecimal.valueOf( monthlyI );
    return result;
	}

  private static BigDecimal calculateCapital( BigDecimal outstandingBalance, BigDecimal rate ){

	  // One month of growth: the balance times (1 + monthly rate), with no rounding applied.
	  BigDecimal result = outstandingBalance;

	  BigDecimal temp1 = new BigDecimal(1).add( rate );
	  result = result.multiply( temp1 );

	  return result;
  }

  /**
   * Builds criteria filtered by entry types and account reference, wrapping serialization and
   * argument errors in LogicExecutionException.
   */
  private AccountSearchCriteriaVO createSearchCriteria( ArrayList types, ObjectReference objRef ) throws LogicExecutionException{

    AccountSearchCriteriaVO criteria = new AccountSearchCriteriaVO();
    try{
      criteria.set( "ACCOUNT_ENTRY_TYPES_LIST", types );
      criteria.set( "ACCOUNT_OBJ_REF", objRef );
    }
    catch( NotSerializableException e ){
      throw new LogicExecutionException( "Exception serializing type list", 0, 0, e );
    }
    catch( IllegalArgumentException e ){
  	  throw new LogicExecutionException( "Illegal Argument Exception seting type list", 0, 0, e );
    }

    return criteria;
  }

  /**
   * Without a logic context this form does no work and returns null.
   */
  public Object execute(ApplicationContext appContext, StructuredActualDO structuredActual ) throws LogicExecutionException {
    return null;
  }

  public Object execute(ApplicationContext appContext, StructuredActualDO context, LogicContext logicContext) throws LogicExecutionException {

    RequestDO requestDO = (RequestDO)context;
    // The cast gives requestDO the static type RequestDO, so this calls the RequestDO overload
    // rather than itself.
    execute(appContext, requestDO, logicContext);
    return null;
  }

}
