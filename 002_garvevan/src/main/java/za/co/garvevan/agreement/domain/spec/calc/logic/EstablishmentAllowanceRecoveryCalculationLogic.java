/*
 * Computes a monthly establishment allowance repayment. It looks up a division factor for the
 * number of months of service in a rating table, sums the entries of the linked establishment
 * allowance account from the agreement's start date, divides that balance by the factor and
 * negates it. The result is stored as the request's AMOUNT property. The caller must first set the
 * LogicContext attributes SERVICE_RENDERED, AGREEMENT and ESTABLISH_ALLOWANCE_ACCOUNT. The entity
 * manager is looked up through the ServiceLocator and held in a static field shared by all
 * instances. The checked lookup failures caught in execute are rethrown as
 * LogicExecutionException.
 */
package za.co.garvevan.agreement.domain.spec.calc.logic;

import java.io.NotSerializableException;
import java.math.BigDecimal;
import java.util.Date;

import javax.naming.NamingException;

import org.apache.log4j.Logger;

import za.co.garvevan.account.domain.vo.AccountSearchCriteriaVO;
import za.co.garvevan.account.domain.vo.AccountVO;
import za.co.garvevan.agreement.common.enums.PropertyKindEnumeration;
import za.co.garvevan.agreement.common.exceptions.KindNotFoundException;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.common.exceptions.LogicNotFoundException;
import za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException;
import za.co.garvevan.agreement.domain.actual.AgreementDO;
import za.co.garvevan.agreement.domain.actual.OnlyActualDO;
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
import za.co.garvevan.exceptions.fatal.CommunicationException;
import za.co.garvevan.helpers.lookup.ServiceLocator;
import za.co.garvevan.persistence.rating.IEstablishAllowanceEntityManager;
import za.co.garvevan.persistence.rating.entity.EstablishAllowanceRecoveryEntity;
import za.co.garvevan.srs.util.BigDecimalFactory;
import za.co.garvevan.srs.util.agreement.CurrencyAmountFactory;
import za.co.garvevan.srs.util.agreement.PropertyKind;

public class EstablishmentAllowanceRecoveryCalculationLogic extends
        BasicCalculationLogic {

    /**
     * Created lazily by log on first use, once per instance, with the runtime class, so a subclass
     * logs under its own name.
     */
    private Logger logger = null;

    /**
     * Shared by all instances and filled on the first call to getEstablishAllowanceEntityManager;
     * it is read only through that method.
     */
    private static IEstablishAllowanceEntityManager establishAllowanceEntityManager;

    /**
     * Expects requestDO's target actual to be the calculation RequestDO, whose own target actual
     * is the allowance component. The repayment is written to the outer requestDO, while the value
     * returned is the outstanding balance, not the repayment.
     */
    public Object execute(ApplicationContext appContext, RequestDO requestDO,
            LogicContext logicContext) throws LogicExecutionException {
        log("START------------EstablishmentAllowanceRecoveryCalculationLogic");
        CurrencyAmount osBalance = null;
        try {
            RequestDO calcRequest = (RequestDO) requestDO.getTargetActual();
            OnlyActualDO estAllowanceComponent = calcRequest.getTargetActual();
            // This amount is only tested for null below; the repayment itself comes from the
            // account balance.
            CurrencyAmount establishAllAmount = (CurrencyAmount) estAllowanceComponent
                    .getValueOfPropertyOfKind(appContext, PropertyKind.AMOUNT);
            // SERVICE_RENDERED must hold an Integer month count; if it is absent, intValue throws
            // a NullPointerException, which is not wrapped.
            int noOfMonthOfSrvc = ((Integer) logicContext
                    .getAttribute(LogicContextValue.SERVICE_RENDERED))
                    .intValue();
            AgreementDO agreementDO = (AgreementDO) ((OnlyActualDOSerialized) logicContext
                    .getAttribute(LogicContextValue.AGREEMENT))
                    .getOnlyActualDO();

            //retrieve the rating value for Establishment Allowance Recovery
            EstablishAllowanceRecoveryEntity entity = getEstablishAllowanceEntityManager()
                    .findEstablishRecoveryMonthOfService(noOfMonthOfSrvc);

            // Both a component amount and a rating row for the month count are needed; otherwise
            // the calculation stops with a LogicExecutionException and no amount is written.
            if (establishAllAmount != null && entity != null) {
                //Get The DIVFCTOR For The Month of Service

                int divfactor = entity.getDivFactor();
                // get linked account
                AccountVO establishAccountVO = (AccountVO) logicContext
                        .getAttribute(LogicContextValue.ESTABLISH_ALLOWANCE_ACCOUNT);
                // The criteria pair the linked account's reference with the agreement start date,
                // so the balance is aggregated from that date, as AccountUtil interprets
                // DATE_FROM.
                AccountSearchCriteriaVO criteria = createSearchCriteria(
                        establishAccountVO.getObjectReference(),
                        agreementDO.getStartDate());

                osBalance = AccountUtil.aggregateAccountEntries(appContext,
                        criteria);
                log("Outstanding Balance------" + osBalance);

                if (osBalance != null) {
                    // Example: a balance of 1000.00 with a factor of 3 gives 333.33 (scale 2, half
                    // up), which is negated to -333.33. A factor of zero makes divide throw
                    // ArithmeticException, which escapes unwrapped.
                    BigDecimal amount = osBalance.getValue().divide(
                            new BigDecimal(divfactor), 2, BigDecimal.ROUND_HALF_UP);
                    log("UnRounded Amount: " + amount);
                    // The sign is reversed so the stored repayment is opposite in sign to the
                    // aggregated balance.
                    amount = amount.negate();
                    // The quotient already has scale 2 from divide, so this step leaves its value
                    // unchanged.
                    amount = amount.setScale(2, BigDecimal.ROUND_HALF_UP);
                    log("Repayment amount = " + amount);

                    PropertyUtil
                            .setCurrencyAmountPropertyOfKind(
                                    requestDO,
                                    PropertyKindEnumeration._AMOUNT,
                                    CurrencyAmountFactory
                                            .create(BigDecimalFactory
                                                    .getInstance()
                                                    .adjustAmount(amount)));
                } else {
                    // A null aggregate is treated as an error rather than as a zero balance.
                    throw new LogicExecutionException(
                            "The OS Balance is Null !!!!!! INVALID", 0, 0);
                }

            } else {
                throw new LogicExecutionException(
                        "Either the EstablishAllowance Amount is Null OR No Mapping for Number of Month of Service in Rating",
                        0, 0);
            }
            log("END------------EstablishmentAllowanceRecoveryCalculationLogic");
            return osBalance;
        } catch (OnlyActualNotFoundException e) {
            // Each of the three checked lookup failures is wrapped with a message naming the
            // exception and this class, and the cause is kept.
            throw new LogicExecutionException(
                    "OnlyActualNotFoundException in EstablishmentAllowanceRecoveryCalculationLogic",
                    0, 0, e);
        } catch (KindNotFoundException e) {
            throw new LogicExecutionException(
                    "KindNotFoundException in EstablishmentAllowanceRecoveryCalculationLogic",
                    0, 0, e);
        } catch (LogicNotFoundException e) {
            throw new LogicExecutionException(
                    "LogicNotFoundException in EstablishmentAllowanceRecoveryCalculationLogic",
                    0, 0, e);
        }
    }

    /**
     * Builds the account query. set can throw NotSerializableException or
     * IllegalArgumentException; both are rethrown as LogicExecutionException with the cause kept.
     */
    private AccountSearchCriteriaVO createSearchCriteria(
            ObjectReference objRef, Date dateFrom)
            throws LogicExecutionException {
        AccountSearchCriteriaVO criteria = new AccountSearchCriteriaVO();
        try {
            criteria.set("ACCOUNT_OBJ_REF", (ObjectReference) objRef);
            criteria.set("DATE_FROM", dateFrom);
        } catch (NotSerializableException e) {
            throw new LogicExecutionException(
                    "Exception serializing type list", 0, 0, e);
        } catch (IllegalArgumentException e) {
            throw new LogicExecutionException(
                    "Illegal Argument Exception seting type list", 0, 0, e);
        }
        return criteria;
    }

    /**
     * Looks up (once) and caches the implementation of the
     * {@link za.co.garvevan.persistence.rating.IEstablishAllowanceEntityManager}
     */
    private static IEstablishAllowanceEntityManager getEstablishAllowanceEntityManager() {
        if (establishAllowanceEntityManager == null) {
            try {
                establishAllowanceEntityManager = (IEstablishAllowanceEntityManager) ServiceLocator
                        .lookupService(IEstablishAllowanceEntityManager.class);
            } catch (NamingException e) {
                // A failed JNDI lookup leaves the field null, so the next call tries again. The
                // NamingException becomes an unchecked CommunicationException that carries only
                // its message.
                throw new CommunicationException(e.getMessage());
            }
        }
        return establishAllowanceEntityManager;
    }

    private void log(String message) {
        if(logger == null)
            logger = Logger.getLogger(this.getClass());
        // The debug check skips the logger call when debug is off, though callers have already
        // built the message strings.
        if(logger.isDebugEnabled())logger.debug(message);
    }

	/**
	 * Adapter for the StructuredActualDO signature. It casts the context to RequestDO, which
	 * throws ClassCastException for any other type, then discards the balance and always returns
	 * null.
	 */
	public Object execute(ApplicationContext appContext,
			StructuredActualDO context, LogicContext logicContext)
			throws LogicExecutionException {
		RequestDO requestDO = (RequestDO)context;
		execute(appContext, requestDO, logicContext);
		return null;
	}
}
