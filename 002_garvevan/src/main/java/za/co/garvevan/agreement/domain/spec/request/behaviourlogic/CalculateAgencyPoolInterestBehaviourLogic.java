package za.co.garvevan.agreement.domain.spec.request.behaviourlogic;

import java.math.BigDecimal;
import java.util.Calendar;

import org.apache.log4j.Logger;

import za.co.garvevan.account.domain.vo.AccountVO;
import za.co.garvevan.agreement.common.AgreementObjectReference;
import za.co.garvevan.agreement.common.enums.RoleKindEnumeration;
import za.co.garvevan.agreement.common.enums.RuleKindEnumeration;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.config.AgreementHomeFactory;
import za.co.garvevan.agreement.domain.actual.AgreementDO;
import za.co.garvevan.agreement.domain.actual.AgreementRoleDO;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.domain.spec.util.LogicContextValue;
import za.co.garvevan.agreement.domain.spec.util.agreement.OnlyActualDOSerialized;
import za.co.garvevan.agreement.domain.spec.util.agreement.OnlyActualUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.PropertyUtil;
import za.co.garvevan.agreement.domain.spec.util.ftx.FtxUtil;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.ObjectReference;
import za.co.garvevan.common.enums.ComponentEnum;
import za.co.garvevan.exceptions.SystemException;
import za.co.garvevan.ftx.domain.vo.PaymentVO;
import za.co.garvevan.ftx.util.FtxDateUtils;
import za.co.garvevan.helpers.util.SRSUtility;
import za.co.garvevan.srs.type.SRSType;
import za.co.garvevan.srs.util.BigDecimalUtil;
import za.co.garvevan.srs.util.agreement.CalculationKind;
import za.co.garvevan.srs.util.agreement.CurrencyAmountFactory;
import za.co.garvevan.srs.util.agreement.PropertyKind;

/**
 * This class is responsible for agency pool interest behaviour logic.
 */
public class CalculateAgencyPoolInterestBehaviourLogic extends BasicBehaviourLogic {

    /**
     * The logger is per instance and named after the runtime class, so subclasses log under their
     * own names.
     */
    private Logger logger = Logger.getLogger(this.getClass());

    private AgreementDO topLevelAgreement;

    /**
     * Static fields are set once, when the class is loaded, so monthVal and yearVal stay the same
     * for the whole JVM lifetime even when later month ends run in the same process.
     */
    protected static final String agencyPoolInterestStr = "Bridge Account Interest ";
    // Month value for the month end process, used in the payment description
    protected static String monthVal = SRSUtility.getMonthValueForMonthEndProcess();

    // Year value for the month end process, used in the payment description
    protected static String yearVal = SRSUtility.getYearValueForMonthEndProcess();

    /**
     * This method is responsible for calculation of agency pool interest.
     * @param appContext
     * @param requestDO
     * @throws za.co.garvevan.agreement.common.exceptions.LogicExecutionException
     *
     * @throws za.co.garvevan.exceptions.SystemException
     */
    @Override
    protected void execute(ApplicationContext appContext, RequestDO requestDO) throws LogicExecutionException,
            SystemException {
        // The base behaviour runs before the agency pool interest calculation, so anything the
        // base sets on the request is already in place.
        super.execute(appContext, requestDO);
        // Passing null as the last argument means no extra input is supplied to the calculation.
        OnlyActualUtil.performCalculationOfKind(requestDO, appContext,
                CalculationKind.AGENCYPOOLINTERESTCALCULATION, null);

        // The interest is posted to the agreement's agency pool account, which the rule finds and
        // hands on in the logic context; an agreement without one gets nothing posted.
        LogicContext logicContext = (LogicContext) getLogicContext();
        logicContext.setAttribute(LogicContextValue.AGREEMENT, new OnlyActualDOSerialized(OnlyActualUtil.getTargetActual(requestDO)));
        if (!OnlyActualUtil.evaluateRuleOfKind(appContext, logicContext, requestDO, RuleKindEnumeration._HASAGENCYPOOLACCOUNTRULE)) {
            logger.info("No agency pool account: no agency pool interest posted for request " + requestDO.getObjectOid());
            return;
        }
        ObjectReference poolAccount = ((AccountVO) logicContext.getAttribute(LogicContextValue.AGENCY_POOL_ACCOUNT)).getObjectReference();
        createPoolInterestPayment(appContext, requestDO, poolAccount);
    }

    /**
     * Pays the interest result into the pool account (interest earned), or out of it when negative (interest
     * deducted), as the future earnings interest is paid.
     */
    private void createPoolInterestPayment(ApplicationContext appContext, RequestDO requestDO, ObjectReference poolAccount) {
        BigDecimal interest = PropertyUtil.getCurrencyAmountPropertyOfKindValue(appContext, requestDO, PropertyKind.INTERESTRESULT);
        PaymentVO payment = new PaymentVO();
        long type = SRSType.VARIABLEEARNINGINTEREST;
        payment.setSourceAccountObjRef(new ObjectReference(ComponentEnum.ACCOUNT.getValue(), type, 75L));
        payment.setTargetAccountObjRef(poolAccount);
        if (BigDecimalUtil.isLessThan(interest, BigDecimal.ZERO)) {
            type = SRSType.VARIABLEDEDUCTIONINTEREST;
            payment.setSourceAccountObjRef(poolAccount);
            payment.setTargetAccountObjRef(new ObjectReference(ComponentEnum.ACCOUNT.getValue(), type, 76L));
            interest = interest.negate();
        }
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, 12);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        payment.setPostedDate(cal.getTime());
        payment.setPaymentDate(cal.getTime());
        payment.setDescription(agencyPoolInterestStr + monthVal + " " + yearVal);
        payment.setTypeOid(type);
        payment.setAmount(CurrencyAmountFactory.create(interest));
        payment.setSystemDate(FtxDateUtils.getInstance().getSystemDate(appContext));
        payment.setLastUpdatedDate(FtxDateUtils.getInstance().getSystemDate(appContext));
        payment.setAuthorisationId("SRS FE PMT");
        payment.setAuthorisationCount(0);
        FtxUtil.createAndAccountForPayment(appContext, payment, type);
    }
}
