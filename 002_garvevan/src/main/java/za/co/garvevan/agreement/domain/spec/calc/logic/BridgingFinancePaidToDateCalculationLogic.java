/*
 * Computes how much has been paid towards bridging finance. It sums the bridging finance account's
 * BRIDGINGFINANCEPAYMENT entries, flips the sign, and records the result as both
 * BRIDGINGFINANCEPAIDTODATE and AMOUNT on the request. It also puts the amount into the logic
 * context under PAID_TO_DATE, where logic run later on the same context can read it. The agreement
 * and the accounts must already be in the logic context.
 */
package za.co.garvevan.agreement.domain.spec.calc.logic;

import java.io.NotSerializableException;
import java.util.ArrayList;

import za.co.garvevan.account.domain.vo.AccountSearchCriteriaVO;
import za.co.garvevan.account.domain.vo.AccountVO;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.domain.actual.AgreementDO;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.actual.StructuredActualDO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.domain.spec.util.LogicContextValue;
import za.co.garvevan.agreement.domain.spec.util.account.AccountUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.OnlyActualDOSerialized;
import za.co.garvevan.agreement.domain.spec.util.agreement.PropertyUtil;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.CurrencyAmount;
import za.co.garvevan.common.domain.ObjectReference;
import za.co.garvevan.common.enums.CurrencyEnum;
import za.co.garvevan.srs.type.SRSType;
import za.co.garvevan.srs.util.agreement.PropertyKind;

public class BridgingFinancePaidToDateCalculationLogic extends BasicCalculationLogic{

  public BridgingFinancePaidToDateCalculationLogic() {
    super();
  }

  public Object execute(ApplicationContext appContext, RequestDO requestDO, LogicContext logicContext ) throws LogicExecutionException {

    System.out.println( "calculating BF paid to date" );

    //validate agreement
    AgreementDO agreementDO = (AgreementDO) ((OnlyActualDOSerialized) logicContext.getAttribute(LogicContextValue.AGREEMENT)).getOnlyActualDO();

    //validate current account
    AccountVO currentAccountVO = (AccountVO)logicContext.getAttribute( LogicContextValue.CURRENT_ACCOUNT );


    //validate bf account
      AccountVO bfAccountVO = (AccountVO)logicContext.getAttribute( LogicContextValue.BRIDGING_FINANCE_ACCOUNT);


    //setup types list
    ArrayList types = new ArrayList();
    // The single entry type limits the aggregate to bridging finance payment entries; the type
    // code is wrapped as a Long for the criteria list.
    types.add( new Long(SRSType.BRIDGINGFINANCEPAYMENT));

    AccountSearchCriteriaVO criteria = createSearchCriteria( types, bfAccountVO.getObjectReference() );
	  CurrencyAmount amount = AccountUtil.aggregateAccountEntries( appContext, criteria );
	  // The sign is flipped, so payment entries totalling -500 are reported as 500; the currency
	  // is set to ZAR whatever the aggregate's currency.
	  amount = new CurrencyAmount( amount.getValue().negate(), CurrencyEnum.ZAR );

    PropertyUtil.setCurrencyAmountPropertyOfKind( requestDO, PropertyKind.BRIDGINGFINANCEPAIDTODATE, amount );
    PropertyUtil.setCurrencyAmountPropertyOfKind( requestDO, PropertyKind.AMOUNT, amount );
    // Shared through the logic context so that later logic can reuse the amount without summing
    // the account again.
    logicContext.setAttribute( LogicContextValue.PAID_TO_DATE, amount );
	  System.out.println( "BF paid to date = " + amount );

	return null;

  }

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
    // The cast gives requestDO the static type RequestDO, so overload resolution reaches the
    // RequestDO execute instead of calling this method again.
    execute(appContext, requestDO, logicContext);
    return null;
  }

}
