/*
 * Works out the PAYE already deducted under a linked directive request and records it, with the
 * minimum annual and monthly earnings, for the current request. The request-typed execute follows
 * the oid stored on the current request and loads that earlier request through the RequestDO home.
 * It sums that request's per-company PAYE amounts, then writes the total to the logic context and
 * three currency properties to the current request. A missing link ends quietly with nothing set,
 * but a link that cannot be resolved or has no PAYE list raises a fatal LogicExecutionException.
 * The StructuredActualDO overload only casts and delegates.
 */
package za.co.garvevan.agreement.domain.spec.calc.logic;

import java.math.BigDecimal;
import java.util.List;

import javax.ejb.FinderException;

import org.apache.log4j.Logger;

import za.co.garvevan.agreement.common.AgreementObjectReference;
import za.co.garvevan.agreement.common.enums.PropertyKindEnumeration;
import za.co.garvevan.agreement.common.exceptions.KindNotFoundException;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.common.exceptions.LogicNotFoundException;
import za.co.garvevan.agreement.config.AgreementHomeFactory;
import za.co.garvevan.agreement.domain.actual.AgreementDO;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.actual.RequestDOLocalHome;
import za.co.garvevan.agreement.domain.actual.StructuredActualDO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.domain.spec.rule.logic.RuleLogic;
import za.co.garvevan.agreement.domain.spec.util.LogicContextValue;
import za.co.garvevan.agreement.domain.spec.util.agreement.CurrencyAmountUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.OnlyActualDOSerialized;
import za.co.garvevan.agreement.domain.spec.util.agreement.PropertyUtil;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.CurrencyAmount;
import za.co.garvevan.exceptions.ExceptionUtils;
import za.co.garvevan.srs.util.agreement.RuleResultEnumerationUtil;

public class DirectiveLimitPAYECalculationLogic extends BasicCalculationLogic 
{
  private Logger logger = Logger.getLogger(getClass());
    
  public Object execute(ApplicationContext appContext, RequestDO requestDO, LogicContext logicContext) throws LogicExecutionException 
  {
    // The context must already hold the agreement under AGREEMENT as an OnlyActualDOSerialized
    // wrapping an AgreementDO; here its oid is used only in log and error text.
    AgreementDO agreementDO = (AgreementDO)((OnlyActualDOSerialized)logicContext.getAttribute(LogicContextValue.AGREEMENT)).getOnlyActualDO();
    
    Long directiveRequestOid = null;
    
    try
    {
      //Retrieve the Directive Request
      directiveRequestOid = ((Long)requestDO.getValueOfPropertyOfKind(appContext, PropertyKindEnumeration.DIRECTIVE_LIMIT_PAYE_REQUESTOID.getValue()));
    }
    catch (KindNotFoundException e) 
    {
      // A missing property is logged but not rethrown, so directiveRequestOid stays null and the
      // early return below is taken.
      logger.info("Property directive limit paye request oid not found on request "+requestDO.getObjectOid()+" for agreement "+agreementDO.getObjectOid());  
    }
    catch (LogicNotFoundException e) 
    {
      logger.warn("Logic Error retrieving directive OID for request "+requestDO.getObjectOid()+" for agreement "+agreementDO.getObjectOid(),e);  
    }

    //If no directive link found return out
    if(directiveRequestOid==null)
    {
      logger.info("No directive limit request OID for request " + requestDO.getObjectOid()+ " for agreement "+ agreementDO.getObjectOid());
      // Returning here leaves both the request and the context unchanged; no PAYE or earnings
      // amounts are written.
      return null;
    }
    
    //Retrieve the previous directive PAYE
    AgreementObjectReference requestRef = new AgreementObjectReference();
    // Only the object oid is set on the reference before it is passed to the finder.
    requestRef.setObjectOid(directiveRequestOid);
    RequestDO previousPAYERequestDO=null;
    
    try 
    {
      previousPAYERequestDO = getRequestDOLocalHome().findByObjectReference(requestRef);
    } 
    catch (FinderException e)
    {
      throw new LogicExecutionException("Unable to retrieve previous PAYE request oid " +directiveRequestOid + " for agreement "+ agreementDO.getObjectOid(), 0, ExceptionUtils.FATAL);
    }
    
    if (previousPAYERequestDO == null) 
    {
      // A finder that returns null is treated the same as a FinderException, so a dangling link
      // always becomes a fatal error.
      throw new LogicExecutionException("Unable to retrieve previous PAYE request oid " + directiveRequestOid + " for agreement "+ agreementDO.getObjectOid(), 0, ExceptionUtils.FATAL);
    }
    
    List<CurrencyAmount> payePerCompanyList = null;
    
    try 
    {
      payePerCompanyList = (List<CurrencyAmount>) previousPAYERequestDO.getValueOfPropertyOfKind(appContext, PropertyKindEnumeration.PAYETAXPERIODTODATEPERCOMPANY.getValue());
    } 
    catch (KindNotFoundException e) 
    {
      // Unlike the earlier lookup, a missing PAYE property is only logged here, but the null list
      // then reaches the check below and still becomes a fatal error.
      logger.info("Property directive limit paye request oid not found on request " + directiveRequestOid + " for agreement "+ agreementDO.getObjectOid());  
    }
    catch (LogicNotFoundException e) 
    {
      logger.warn("Logic Error for request " + directiveRequestOid + " for agreement "+ agreementDO.getObjectOid(),e);  
      throw new LogicExecutionException("Unable to retrieve previous PAYE values for request " +directiveRequestOid + " for agreement "+ agreementDO.getObjectOid() + " - " +e.getMessage(), 0, ExceptionUtils.FATAL);
    }
    
    //If no PAYE values retrieved
    if(payePerCompanyList == null)
    {
      throw new LogicExecutionException("Unable to retrieve previous PAYE values for request " +directiveRequestOid + " for agreement " + agreementDO.getObjectOid(), 0, ExceptionUtils.FATAL);
    }
    
    //Summarise the PAYE values
    BigDecimal totalDecimalAmount = BigDecimal.ZERO;
    
    // Null entries and entries with a null value are skipped. For example, amounts 100, null and
    // 250 total 350, and an empty list totals zero.
    for (CurrencyAmount amt : payePerCompanyList)
    {
	    if(amt != null && amt.getValue() != null)
	    {
	    	totalDecimalAmount = totalDecimalAmount.add(amt.getValue());
	    }
    }
    
    //Set the PAYE value
    CurrencyAmount totalPayeAmount = CurrencyAmountUtil.create(totalDecimalAmount);
    
    logger.info("Previous PAYE To Date per Company value total = " + totalPayeAmount + " on request oid " + requestDO.getObjectOid() + " for agreement "+ agreementDO.getObjectOid());
    
    BigDecimal annualPaymentAmount = (BigDecimal)logicContext.getAttribute(LogicContextValue.LIMITDIRECTIVE_MIN_ANNUAL_EARNINGS);
    BigDecimal monthlyPaymentAmount = (BigDecimal)logicContext.getAttribute(LogicContextValue.LIMITDIRECTIVE_MIN_MONTHLY_EARNINGS);

    // Minimum earnings missing from the context are stored as zero amounts rather than left unset.
    CurrencyAmount annualPaymentCurrency = CurrencyAmountUtil.create(annualPaymentAmount==null? BigDecimal.ZERO : annualPaymentAmount);
    CurrencyAmount monthlyPaymentCurrency = CurrencyAmountUtil.create(monthlyPaymentAmount==null? BigDecimal.ZERO : monthlyPaymentAmount);


    // The context receives the raw BigDecimal total, while the request receives the same total as
    // a CurrencyAmount.
    logicContext.setAttribute(LogicContextValue.MIN_PAYE_FOR_TAX_PERIOD_TO_DATE,totalPayeAmount.getValue());

    PropertyUtil.setCurrencyAmountPropertyOfKind(requestDO, PropertyKindEnumeration.DIRECTIVE_LIMIT_PAYE_AMOUNT.getValue(), totalPayeAmount);
    PropertyUtil.setCurrencyAmountPropertyOfKind(requestDO, PropertyKindEnumeration.DIRECTIVE_LIMIT_ANNUAL_PAYMENT_AMOUNT.getValue(), annualPaymentCurrency);
    PropertyUtil.setCurrencyAmountPropertyOfKind(requestDO, PropertyKindEnumeration.DIRECTIVE_LIMIT_MONTHLY_PAYMENT_AMOUNT.getValue(), monthlyPaymentCurrency);

    return null;
  }

  @SuppressWarnings("unused")
  private boolean evaluateRule( RuleLogic ruleLogic, ApplicationContext appContext, RequestDO requestDO, LogicContext logicContext) throws LogicExecutionException
  {
      // Runs the rule with the request as its evaluation context and turns the rule's result into
      // a boolean through RuleResultEnumerationUtil.isTrue.
      boolean result =
          RuleResultEnumerationUtil.isTrue(
              ruleLogic.execute( 
                  appContext,
                  requestDO,
                  logicContext));
      return result;
  }

  public Object execute(ApplicationContext appContext, StructuredActualDO context, LogicContext logicContext) 
      throws LogicExecutionException
  {
    RequestDO requestDO = (RequestDO) context;
    // After the cast the argument's static type is RequestDO, so overload resolution picks the
    // RequestDO variant and this method does not call itself.
    execute( appContext, requestDO, logicContext );
    return null;
  }

  protected RequestDOLocalHome getRequestDOLocalHome()
  {
    // Being protected, this lookup can be overridden by a subclass to supply a different
    // RequestDOLocalHome.
    return AgreementHomeFactory.getInstance().getRequestDOLocalHome();
  }
  
}
