/*
 * Carries out an inter-account transfer request by moving its amount in two legs through an
 * intermediate account. The first leg runs from the source account to the intermediate account,
 * and the second from the intermediate account to the target account. The intermediate account is
 * 130 when the logic context's sap_account attribute is 130, and 118 otherwise. Each leg creates
 * and accounts for a transfer money provision with one cash-flow element, then links it to the
 * request through an INTERACCOUNTTRANSFERMONEYPROVISION role. The static raiseTransferRequest
 * helpers build a secondary request of kind INTERACCOUNTTRANSFER that carries exactly the
 * properties execute reads back.
 */
package za.co.garvevan.agreement.domain.spec.request.behaviourlogic;

import java.util.Date;

import za.co.garvevan.agreement.common.AgreementObjectReference;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.config.AgreementContext;
import za.co.garvevan.agreement.config.AgreementLoggerFactory;
import za.co.garvevan.agreement.domain.actual.AgreementRoleDO;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.domain.spec.rule.logic.RuleLogic;
import za.co.garvevan.agreement.domain.spec.util.agreement.DistributePolicyEarningUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.OnlyActualUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.PropertyUtil;
import za.co.garvevan.agreement.domain.spec.util.ftx.FtxUtil;
import za.co.garvevan.agreement.srslogic.config.SRSLogicContext;
import za.co.garvevan.agreement.srslogic.config.SRSLogicHomeMetaDataFactory;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.CurrencyAmount;
import za.co.garvevan.common.domain.ObjectReference;
import za.co.garvevan.common.logging.HeaderVO;
import za.co.garvevan.exceptions.SystemException;
import za.co.garvevan.ftx.domain.bpo.MoneySchedulerBPO;
import za.co.garvevan.ftx.domain.vo.ParticularMoneyProvisionVO;
import za.co.garvevan.ftx.domain.vo.SingleCashFlowVO;
import za.co.garvevan.srs.type.SRSType;
import za.co.garvevan.srs.util.DateUtil;
import za.co.garvevan.srs.util.HeaderVOBuilder;
import za.co.garvevan.srs.util.LoggerTemplate;
import za.co.garvevan.srs.util.agreement.PropertyKind;
import za.co.garvevan.srs.util.agreement.RequestKind;
import za.co.garvevan.srs.util.agreement.RoleKind;
import za.co.garvevan.srs.util.agreement.RuleResultEnumerationUtil;
import za.co.garvevan.srs.util.ftx.CachingMoneySchedulerBPO;

public class InterAccountTransferBehaviourLogic extends BasicBehaviourLogic {

    private LoggerTemplate loggerTemplate;
    public static final int SAP_ACCOUNT_130 = 130;
    public static final String SAP_ACCOUNT = "sap_account";

    public void execute(ApplicationContext appContext, RequestDO request, LogicContext logicContext)
            throws LogicExecutionException {

        //create a money provision for the transaction between source and target accounts
        System.out.println("Executing Inter Account Transfer Request");
        // TYPE later serves as the element's type, account entry type and payment type at once.
        Long type = PropertyUtil.getLongValuePropertyOfKind(appContext, request,
                PropertyKind.TYPE);
        CurrencyAmount amount = PropertyUtil.getCurrencyAmountPropertyOfKind(appContext, request,
                PropertyKind.AMOUNT);
        Date startDate = PropertyUtil.getDatePropertyOfKind(appContext, request,
                PropertyKind.STARTDATE);
        Date endDate = PropertyUtil.getDatePropertyOfKind(appContext, request,
                PropertyKind.ENDDATE);
        PropertyUtil.getIntegerPropertyOfKind(appContext, request,
                PropertyKind.FREQUENCY);

        // The account OIDs are wrapped in ObjectReferences that have only the object oid set.
        Long sourceAccountOID = PropertyUtil.getLongValuePropertyOfKind(appContext,
                request, PropertyKind.SOURCEACCOUNTOID);
        Long targetAccountOID = PropertyUtil.getLongValuePropertyOfKind(appContext,
                request, PropertyKind.TARGETACCOUNTOID);

        String description = PropertyUtil.getStringPropertyOfKind(appContext,
                request, PropertyKind.DESCRIPTION);

        ObjectReference srcAccount = new ObjectReference();
        srcAccount.setObjectOid(sourceAccountOID);

        ObjectReference trgAccount = new ObjectReference();
        trgAccount.setObjectOid(targetAccountOID);

        ObjectReference transferAccount = new ObjectReference();
        try {
            // If the context is null, getAttribute throws NullPointerException and the catch below
            // falls back to account 118.
            LogicContext context = (LogicContext) getLogicContext();
            Integer sapAccount = (Integer) context.getAttribute(SAP_ACCOUNT);
            // The Integer is unboxed for the comparison. For example, an attribute of 130 selects
            // 130, while an attribute of 5 or a missing attribute selects 118.
            if (sapAccount != null && sapAccount == SAP_ACCOUNT_130) {
                transferAccount.setObjectOid(130L);
            } else {
                transferAccount.setObjectOid(118L);
            }
        } catch (NullPointerException exception) {
            transferAccount.setObjectOid(118L);
        }
        // The order matters. The first leg (second=false) reuses the role the request already
        // holds, and the second leg adds a new role, so each provision ends up linked to the
        // request.
        transfer(appContext, srcAccount, transferAccount, description, request, type, startDate, endDate, amount, false);
        transfer(appContext, transferAccount, trgAccount, description, request, type, startDate, endDate, amount, true);
        System.out.println("Inter Account Transfer Request Complete");
    }

    /**
     * Builds one transfer money provision from srcAccount to trgAccount and attaches it to the
     * request's role. The second flag only decides whether an existing role is reused or a new
     * role is added.
     */
    public static void transfer(ApplicationContext appContext, ObjectReference srcAccount, ObjectReference trgAccount, String description,
                                RequestDO request, Long type, Date startDate, Date endDate, CurrencyAmount amount, boolean second) throws LogicExecutionException {
        //create a Particular Money Provision

        ParticularMoneyProvisionVO transferMoneyProvision =
                FtxUtil.createParticularMoneyProvision(appContext, SRSType.TRANSFERMONEYPROVISION);
        // A null or blank description leaves the provision's description as created by FtxUtil.
        if (description != null && description.trim().length() > 0) {
            transferMoneyProvision.setDescription(description);
        }

        SingleCashFlowVO mpElement = new SingleCashFlowVO();
        ObjectReference mpElementObjRef = new ObjectReference();
        mpElementObjRef.setTypeOid(type);
        mpElement.setObjectReference(mpElementObjRef);
        mpElement.setBaseAmount(amount);
        // The due date comes from the request's requested date, while the start and end dates come
        // from the passed properties.
        mpElement.setDueDate(request.getRequestedDate());
        mpElement.setEndDate(endDate);
        mpElement.setStartDate(startDate);
        mpElement.setAccountEntryTypeOid(type);
        mpElement.setPaymentTypeOid(type);

        transferMoneyProvision.setStartDate(startDate);
        // Only the provision's end date goes through DateUtil.maximizeTime; the element keeps the
        // raw endDate.
        transferMoneyProvision.setEndDate(DateUtil.maximizeTime(endDate));

        transferMoneyProvision.addMoneyProvisionElement(mpElement);

        // The returned provision replaces the local one, so the reference copied below is the one
        // produced by creation and accounting.
        transferMoneyProvision = FtxUtil.createAndAccountForMoneyProvision(appContext, transferMoneyProvision, srcAccount, trgAccount);
        // The component, object and type oids are copied into an AgreementObjectReference so the
        // provision can act as a role player on the request.
        AgreementObjectReference ref = new AgreementObjectReference();
        ref.setComponentOid(transferMoneyProvision.getObjectReference().getComponentOid());
        ref.setObjectOid(transferMoneyProvision.getObjectReference().getObjectOid());
        ref.setTypeOid(transferMoneyProvision.getObjectReference().getTypeOid());

        AgreementRoleDO role = null;
        if (!second) {
            // The request must already hold at least one role of this kind; its first entry is
            // taken, and an empty array would raise ArrayIndexOutOfBoundsException.
            role = OnlyActualUtil.getRolesOfKind(request, RoleKind.INTERACCOUNTTRANSFERMONEYPROVISION)[0];
            role.setRolePlayerRef(ref);
        } else {
            role = OnlyActualUtil.addRolePlayerOfKind(appContext, request, ref, RoleKind.INTERACCOUNTTRANSFERMONEYPROVISION);
        }

    }

    /**
     * Passes a null description, so the raised request gets no DESCRIPTION property.
     */
    public static RequestDO raiseTransferRequest(ApplicationContext appContext, RequestDO parentRequest, long txnType,
            Date startDate, Date endDate, CurrencyAmount amount, int frequency, long srcAccountOID, long trgAccountOID) throws LogicExecutionException {
        return raiseTransferRequest(appContext, parentRequest, txnType, startDate, endDate, amount, frequency, srcAccountOID, trgAccountOID, null);
    }

    public static RequestDO raiseTransferRequest(ApplicationContext appContext, RequestDO parentRequest, long txnType,
            Date startDate, Date endDate, CurrencyAmount amount, int frequency, long srcAccountOID, long trgAccountOID, String description) throws LogicExecutionException {

        // The secondary request is raised for the parent's requested date with kind
        // INTERACCOUNTTRANSFER.
        RequestDO result = createSecondaryRequest(appContext, parentRequest,
                parentRequest.getRequestedDate(),
                RequestKind.INTERACCOUNTTRANSFER);

        // These properties match, kind for kind, what execute reads back. The primitive longs are
        // boxed because the setter takes objects.
        PropertyUtil.setValueOfPropertyOfKind(result, PropertyKind.TYPE,
                new Long(txnType));
        PropertyUtil.setCurrencyAmountPropertyOfKind(result, PropertyKind.AMOUNT, amount);
        PropertyUtil.setDatePropertyOfKind(result, PropertyKind.STARTDATE, startDate);
        PropertyUtil.setDatePropertyOfKind(result, PropertyKind.ENDDATE, endDate);
        PropertyUtil.setIntegerPropertyOfKind(result, PropertyKind.FREQUENCY, frequency);

        PropertyUtil.setValueOfPropertyOfKind(result, PropertyKind.SOURCEACCOUNTOID,
                new Long(srcAccountOID));
        PropertyUtil.setValueOfPropertyOfKind(result, PropertyKind.TARGETACCOUNTOID,
                new Long(trgAccountOID));
        // Only null skips DESCRIPTION; an empty string is still stored, and transfer later ignores
        // it as blank.
        if (description != null) {
            PropertyUtil.setValueOfPropertyOfKind(result, PropertyKind.DESCRIPTION,
                    description);
        }
        return result;
    }


    /**
     * Delegates using the inherited logic context, which also supplies the sap_account attribute
     * read in execute.
     */
    protected void execute(ApplicationContext appContext, RequestDO payeRequest) throws SystemException, LogicExecutionException {
        execute(appContext, payeRequest, (LogicContext) getLogicContext());
    }

    private HeaderVO getHeader(ApplicationContext appContext) {
        // The header is built for the agreement context, the given application context and the
        // runtime class of this logic.
        return HeaderVOBuilder.createDPEHeader(AgreementContext.getAgreementContext(), appContext, this.getClass());
    }

    private LoggerTemplate getLogger() {
        // The template is created on the first call, wired to the agreement logger with the thread
        // message formatter, and reused afterwards.
        if (loggerTemplate == null) {
            loggerTemplate = new LoggerTemplate(AgreementContext.getAgreementContext().getLogger(
                    AgreementLoggerFactory.Agreement_LOGGER));
            loggerTemplate.setMessageFormatter(LoggerTemplate.THREAD_MESSAGE_FORMATTER);
        }
        return loggerTemplate;
    }

    private boolean evaluateRule(RuleLogic ruleLogic, ApplicationContext appContext,
                                 RequestDO requestDO, LogicContext logicContext) throws LogicExecutionException {
        // RuleResultEnumerationUtil.isTrue turns the rule's result into a boolean.
        boolean result = RuleResultEnumerationUtil.isTrue(ruleLogic.execute(appContext, requestDO, logicContext));
        return result;
    }

    protected static RequestDO createSecondaryRequest(ApplicationContext appContext, RequestDO parentRequest,
                                                      java.sql.Date requestedDate, int requestKind) throws LogicExecutionException {
        // Static wrapper over DistributePolicyEarningUtil.raiseRequest, so the static
        // raiseTransferRequest can raise child requests.
        RequestDO subRequest = DistributePolicyEarningUtil.raiseRequest(appContext, parentRequest, requestedDate, requestKind);
        return subRequest;
    }

    protected MoneySchedulerBPO getMoneySchedulerBPO() {
        // The BPO is obtained through the caching helper, keyed by the SRS logic context and
        // MONEY_SCHEDULER_BPO.
        return CachingMoneySchedulerBPO.getMoneySchedulerBPO(SRSLogicContext.getSRSLogicContext(), SRSLogicHomeMetaDataFactory.MONEY_SCHEDULER_BPO);
    }

}
