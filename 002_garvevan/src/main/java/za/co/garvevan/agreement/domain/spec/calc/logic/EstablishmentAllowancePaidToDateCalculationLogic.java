/*
 * Computes how much establishment allowance has been paid to date and publishes it twice. It is
 * stored as the request's _ESTABLISHALLOWANCEPAIDTODATE property and as PAID_TO_DATE in the logic
 * context, where EstablishmentAllowancePaymentCalculationLogic reads it. Only entries of type
 * ESTABLISHMENTALLOWANCEPAYMENT on the account held under ESTABLISH_ALLOWANCE_ACCOUNT are
 * aggregated, with no date criterion, and the sign of the total is flipped.
 */
package za.co.garvevan.agreement.domain.spec.calc.logic;

import java.io.NotSerializableException;
import java.util.ArrayList;

import org.apache.log4j.Logger;

import za.co.garvevan.account.domain.vo.AccountSearchCriteriaVO;
import za.co.garvevan.account.domain.vo.AccountVO;
import za.co.garvevan.agreement.common.enums.PropertyKindEnumeration;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.actual.StructuredActualDO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.domain.spec.util.LogicContextValue;
import za.co.garvevan.agreement.domain.spec.util.account.AccountUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.PropertyUtil;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.CurrencyAmount;
import za.co.garvevan.common.domain.ObjectReference;
import za.co.garvevan.common.enums.CurrencyEnum;
import za.co.garvevan.srs.type.SRSType;

public class EstablishmentAllowancePaidToDateCalculationLogic extends BasicCalculationLogic
{

    // logger for EstablishmentAllowancePaidToDateCalculationLogic
    private Logger logger = null;

    public Object execute(ApplicationContext appContext, RequestDO requestDO, LogicContext logicContext) throws LogicExecutionException {
        long mpeType = SRSType.ESTABLISHMENTALLOWANCEPAYMENT;
        ArrayList<Long> mpeTypes = new ArrayList<Long>();
        // The criteria key ACCOUNT_ENTRY_TYPES_LIST takes a list, so the single type is wrapped in
        // one.
        mpeTypes.add(new Long(mpeType));

        // ESTABLISH_ALLOWANCE_ACCOUNT must be set, or getObjectReference throws
        // NullPointerException.
        AccountVO establishAccVO = (AccountVO) logicContext.getAttribute(LogicContextValue.ESTABLISH_ALLOWANCE_ACCOUNT);
        AccountSearchCriteriaVO criteria = createSearchCriteria(mpeTypes, establishAccVO.getObjectReference());
        // The aggregate is negated before use, so a total of -1500 becomes 1500. The currency is
        // set to ZAR whatever the aggregate carried.
        CurrencyAmount estAllPaidToDate = AccountUtil.aggregateAccountEntries(
            appContext,
            criteria);

        // the MPE type is used directly as the account entry type

        estAllPaidToDate = new CurrencyAmount(estAllPaidToDate.getValue().negate(),
                                              CurrencyEnum.ZAR);

        PropertyUtil.setCurrencyAmountPropertyOfKind(
            requestDO,
            PropertyKindEnumeration._ESTABLISHALLOWANCEPAIDTODATE,
            estAllPaidToDate);

        // This has to run before EstablishmentAllowancePaymentCalculationLogic, which reads
        // PAID_TO_DATE from the same context.
        logicContext.setAttribute(LogicContextValue.PAID_TO_DATE,
                                  estAllPaidToDate);

        log("ESTABLISH ALLOWANCE PTD :"
            + estAllPaidToDate.getValue().toPlainString());

        // The amount reaches only direct callers of this overload; the StructuredActualDO overload
        // below discards it.
        return estAllPaidToDate;
    }


    /**
     * Uses the same rewrapping of set failures as the outstanding-balance logic, but the criteria
     * hold entry types instead of a start date.
     */
    private AccountSearchCriteriaVO createSearchCriteria(ArrayList types, ObjectReference objRef) throws LogicExecutionException {
        AccountSearchCriteriaVO criteria = new AccountSearchCriteriaVO();
        try
        {
            criteria.set("ACCOUNT_ENTRY_TYPES_LIST", types);
            criteria.set("ACCOUNT_OBJ_REF",objRef);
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

    private void log(String message)
    {
        if(logger == null)
        {
            logger = Logger.getLogger(this.getClass());
        }
        // Messages are written only when debug is enabled; nothing is logged at info.
        if(logger.isDebugEnabled())
        {
            logger.debug(message);
        }
    }
    
    public Object execute(ApplicationContext appContext, StructuredActualDO context, LogicContext logicContext) throws LogicExecutionException
    {
       // Casts to RequestDO, delegates, and returns null, dropping the paid-to-date amount.
       RequestDO requestDO = (RequestDO)context;
       execute(appContext, requestDO, logicContext);
       return null;
    }
}
