/*
 * Works out a bridging finance account's outstanding balance. It sums the account's entries from
 * the agreement start date onward, adds any pending payment found in the logic context, and writes
 * the total to the request's BRIDGINGFINANCEACCOUNTOUTSTANDINGBALANCE property. The agreement, the
 * component and the account all come from the logic context, which must already hold them. The
 * generic three-argument execute casts to RequestDO and delegates; the two-argument form does
 * nothing.
 */
package za.co.garvevan.agreement.domain.spec.calc.logic;

import java.io.NotSerializableException;
import java.util.Date;

import za.co.garvevan.account.domain.vo.AccountSearchCriteriaVO;
import za.co.garvevan.account.domain.vo.AccountVO;
import za.co.garvevan.agreement.common.exceptions.ConformanceTypeViolationException;
import za.co.garvevan.agreement.common.exceptions.KindNotFoundException;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.domain.actual.AgreementDO;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.actual.StructuredActualDO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.domain.spec.util.LogicContextValue;
import za.co.garvevan.agreement.domain.spec.util.account.AccountUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.OnlyActualDOSerialized;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.CurrencyAmount;
import za.co.garvevan.common.domain.ObjectReference;
import za.co.garvevan.common.exceptions.businessexceptions.NonMatchedCurrencyException;
import za.co.garvevan.srs.util.agreement.PropertyKind;

public class BridgingFinanceAccountOutstandingBalanceCalculationLogic extends BasicCalculationLogic{

  public BridgingFinanceAccountOutstandingBalanceCalculationLogic() {
    super();
  }

  public Object execute(ApplicationContext appContext, RequestDO calculationRequest, LogicContext logicContext) throws LogicExecutionException {

    System.out.println("calculating BF paid to date");

    //validate agreement
    AgreementDO agreementDO = (AgreementDO) ((OnlyActualDOSerialized) logicContext.getAttribute(LogicContextValue.AGREEMENT)).getOnlyActualDO();

    //validate bridging finance component
    ((OnlyActualDOSerialized) logicContext.getAttribute(LogicContextValue.BRIDGING_FINANCE_COMPONENT)).getOnlyActualDO();

    try{

        AccountVO bridgingFinanceAccountVO = (AccountVO)logicContext.getAttribute( LogicContextValue.BRIDGING_FINANCE_ACCOUNT);
        // Only the account's object reference and the agreement start date are set as search
        // criteria here.
        AccountSearchCriteriaVO criteria = createSearchCriteria( bridgingFinanceAccountVO.getObjectReference(), agreementDO.getStartDate() );

        // This aggregate is the base amount; the payment below is added to it.
        CurrencyAmount amount = AccountUtil.aggregateAccountEntries( appContext, criteria );
        CurrencyAmount payment = (CurrencyAmount)logicContext.getAttribute( LogicContextValue.BRIDGING_FINANCE_PAYMENT );
        if( payment != null ){
                // A null payment leaves the aggregate unchanged. A payment in a different currency
                // raises NonMatchedCurrencyException, which is wrapped below.
                amount = amount.add( payment, 4 );
        }

        // The result goes only into the property; the method itself returns null.
        calculationRequest.setValueOfPropertyOfKind( PropertyKind.BRIDGINGFINANCEACCOUNTOUTSTANDINGBALANCE, amount );
        System.out.println( "Outstanding Balance = " + amount );

    }
    catch( KindNotFoundException e ){
  		// Each checked failure is rewrapped as LogicExecutionException with the cause kept, so
  		// callers handle a single exception type.
  		throw new LogicExecutionException( "KindNotFound Exception in BridgingFinanceAccountOutstandingBalanceCalc", 0, 0, e );
	}
	  catch( ConformanceTypeViolationException e ){
  		throw new LogicExecutionException( "Conformance violation Exception in BridgingFinanceAccountOutstandingBalanceCalc", 0, 0, e );
      	  }
        	  catch( NonMatchedCurrencyException e ){
  		throw new LogicExecutionException( "NonMatchedCurrency Exception in BridgingFinanceAccountOutstandingBalanceCalc", 0, 0, e );
	}

	return null;

  }

  private AccountSearchCriteriaVO createSearchCriteria( ObjectReference objRef, Date dateFrom ) throws LogicExecutionException{

    AccountSearchCriteriaVO criteria = new AccountSearchCriteriaVO();
    try{
      // These string keys select the search filters. set can throw NotSerializableException for a
      // value it cannot serialize, and that is turned into LogicExecutionException below.
      criteria.set( "ACCOUNT_OBJ_REF", objRef );
  	  criteria.set( "DATE_FROM", dateFrom );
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
    // requestDO has the static type RequestDO, so overload resolution picks the RequestDO version
    // rather than calling this method again.
    execute(appContext, requestDO, logicContext);
    return null;
  }

}
