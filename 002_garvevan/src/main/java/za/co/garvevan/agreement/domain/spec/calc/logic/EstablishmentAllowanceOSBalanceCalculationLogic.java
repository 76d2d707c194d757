/*
 * Computes the establishment allowance outstanding balance and stores it under
 * _ESTABLISHALLOWANCEOUTSTANDINGBALANCE on the request it is given. It aggregates the entries of
 * the account held in the logic context under ESTABLISH_ALLOWANCE_ACCOUNT, using the agreement's
 * start date as DATE_FROM. It then adds any payment placed in the context under
 * ESTABLISH_ALLOWANCE_PAYMENT. EstablishmentAllowanceFringeBenefitCalculationLogic reads this kind
 * from its target request, so this logic has to run on that request before it.
 */
package za.co.garvevan.agreement.domain.spec.calc.logic;

import java.io.NotSerializableException;
import java.util.Date;

import org.apache.log4j.Logger;

import za.co.garvevan.account.domain.vo.AccountSearchCriteriaVO;
import za.co.garvevan.account.domain.vo.AccountVO;
import za.co.garvevan.agreement.common.enums.PropertyKindEnumeration;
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
import za.co.garvevan.common.exceptions.businessexceptions.NonMatchedCurrencyException;

public class EstablishmentAllowanceOSBalanceCalculationLogic extends BasicCalculationLogic {

    private Logger logger;

    public Object execute(ApplicationContext appContext, RequestDO calculationRequest, LogicContext logicContext) throws LogicExecutionException
    {
        log("Start-----------------EstablishmentAllowanceOSBalanceCalculationLogic");
        // The agreement is used only for its start date, which becomes the DATE_FROM search
        // criterion.
        AgreementDO agreementDO = (AgreementDO)((OnlyActualDOSerialized) logicContext.getAttribute(LogicContextValue.AGREEMENT)).getOnlyActualDO();
        try
        {

            // ESTABLISH_ALLOWANCE_ACCOUNT must be set. If it is absent, the getObjectReference
            // call throws NullPointerException.
            AccountVO establishAccountVO = (AccountVO)logicContext.getAttribute(LogicContextValue.ESTABLISH_ALLOWANCE_ACCOUNT);

            AccountSearchCriteriaVO criteria = createSearchCriteria(establishAccountVO.getObjectReference(), agreementDO.getStartDate());

            CurrencyAmount amount = AccountUtil.aggregateAccountEntries(appContext, criteria);

            //if disbursement was being done set established allowance payment value
            CurrencyAmount payment = (CurrencyAmount)logicContext.getAttribute(LogicContextValue.ESTABLISH_ALLOWANCE_PAYMENT);
            // The payment is optional; when the context holds none, the aggregated amount is
            // stored unchanged. A NonMatchedCurrencyException from this add or from the
            // aggregation is rewrapped below.
            if (payment != null) amount = amount.add(payment, 4);

            PropertyUtil.setCurrencyAmountPropertyOfKind(calculationRequest, PropertyKindEnumeration._ESTABLISHALLOWANCEOUTSTANDINGBALANCE, amount);

            log("End-----------------EstablishmentAllowanceOSBalanceCalculationLogic");
            // Returns null; the result is the property written on the request.
            return null;

        } catch (NonMatchedCurrencyException e)
        {
            throw new LogicExecutionException("NonMatchedCurrency Exception in EstablishmentAllowanceOSBalanceCalculationLogic",0, 0, e);
        }

    }


    /**
     * Builds criteria from two keys, the account reference and a start date.
     * NotSerializableException and IllegalArgumentException from set are rewrapped as
     * LogicExecutionException.
     */
    private AccountSearchCriteriaVO createSearchCriteria(ObjectReference objRef, Date dateFrom) throws LogicExecutionException {
        AccountSearchCriteriaVO criteria = new AccountSearchCriteriaVO();
        try
        {
            criteria.set("ACCOUNT_OBJ_REF", objRef);
            criteria.set("DATE_FROM",dateFrom);
            return criteria;
        }
        catch (java.io.NotSerializableException e)
        {
            throw new LogicExecutionException("Exception serializing type list",0,0,e);
        }
        catch(IllegalArgumentException e)
        {
            throw new LogicExecutionException("Illegal Argument Exception seting type list",0,0,e);
        }
    }

    public Object execute(ApplicationContext appContext, StructuredActualDO structuredActual) throws LogicExecutionException
    {
       // This overload does nothing; the work happens only when a LogicContext is supplied.
       return null;
    }

    public Object execute(ApplicationContext appContext, StructuredActualDO context, LogicContext logicContext) throws LogicExecutionException
    {
       // Casts to RequestDO and delegates. A context that is not a RequestDO throws
       // ClassCastException.
       RequestDO requestDO = (RequestDO)context;
       execute(appContext, requestDO, logicContext);
       return null;
    }

    public void log(String message)
    {
        // Creates the logger lazily. Logs at debug when that is enabled, otherwise at info.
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
