/*
 * Moves a terminated franchise's balance from a source account to a target account through a fixed
 * intermediate transfer account, with an optional extra leg to a VAT account. execute reads
 * amounts, account types, dates, account OIDs and descriptions from the request's properties, and
 * reads the VAT flag and VAT amount from the logic context. It then posts each leg through
 * transfer. Each leg builds a single-cash-flow transfer money provision, accounts for it via
 * FtxUtil and links it to the request as an inter-account transfer role player.
 * raiseTransferRequest is the producing side: it creates a secondary request of this kind and
 * stores the same property kinds that execute later reads back.
 */
package za.co.garvevan.agreement.domain.spec.request.behaviourlogic;

import java.util.Date;

import javax.ejb.FinderException;

import org.apache.log4j.Logger;

import za.co.garvevan.agreement.common.AgreementObjectReference;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.config.AgreementContext;
import za.co.garvevan.agreement.config.AgreementHomeFactory;
import za.co.garvevan.agreement.config.AgreementLoggerFactory;
import za.co.garvevan.agreement.domain.actual.AgreementDO;
import za.co.garvevan.agreement.domain.actual.AgreementRoleDO;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.domain.spec.util.agreement.DistributePolicyEarningUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.OnlyActualUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.PropertyUtil;
import za.co.garvevan.agreement.domain.spec.util.ftx.FtxUtil;
import za.co.garvevan.agreement.srslogic.config.SRSLogicContext;
import za.co.garvevan.agreement.srslogic.config.SRSLogicHomeMetaDataFactory;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.CurrencyAmount;
import za.co.garvevan.common.domain.ObjectReference;
import za.co.garvevan.common.enums.ComponentEnum;
import za.co.garvevan.exceptions.SystemException;
import za.co.garvevan.ftx.domain.bpo.MoneySchedulerBPO;
import za.co.garvevan.ftx.domain.vo.ParticularMoneyProvisionVO;
import za.co.garvevan.ftx.domain.vo.SingleCashFlowVO;
import za.co.garvevan.interfaces.account.VATRateType;
import za.co.garvevan.srs.type.SRSType;
import za.co.garvevan.srs.util.DateUtil;
import za.co.garvevan.srs.util.LoggerTemplate;
import za.co.garvevan.srs.util.agreement.PropertyKind;
import za.co.garvevan.srs.util.agreement.RequestKind;
import za.co.garvevan.srs.util.agreement.RoleKind;
import za.co.garvevan.srs.util.ftx.CachingMoneySchedulerBPO;

public class ProcessFranchiseTerminatedBalanceTransferBehaviourLogic extends BasicBehaviourLogic {

    /**
     * Object OIDs of the intermediate inter-account transfer account and the VAT account; both
     * legs out of the transfer account use the first, and the VAT leg targets the second.
     */
    private static final int INTER_ACC_TRANSFER_OID = 118;
    private static final int VAT_ACC_OID = 35;
    /**
     * Built lazily by getLogger on first use.
     */
    private LoggerTemplate loggerTemplate;
    public static final Logger logger = Logger.getLogger(ProcessFranchiseTerminatedBalanceTransferBehaviourLogic.class);

    /**
     * Requires the logic context to hold an isVatRegistered Boolean; vatAmount is only used when
     * that flag is true. The first transfer call must be the one passed second=false, because only
     * that call fills the role already on the request.
     */
    public void execute(ApplicationContext appContext, RequestDO request, LogicContext logicContext) throws LogicExecutionException {
        logger.info("Executing Process Franchise Terminated Balance Transfer Request");
        // Unboxed in the if test below, so the attribute has to be present.
        Boolean isVatRegistered = (Boolean) logicContext.getAttribute("isVatRegistered");
        CurrencyAmount vatAmount = (CurrencyAmount) logicContext.getAttribute("vatAmount");
        // Each account type becomes the type OID, account entry type and payment type of that
        // leg's cash-flow element.
        Long sourceType = PropertyUtil.getLongValuePropertyOfKind(appContext, request, PropertyKind.SOURCEACCOUNTTYPE);
        Long targetType = PropertyUtil.getLongValuePropertyOfKind(appContext, request, PropertyKind.TARGETACCOUNTTYPE);
        CurrencyAmount amount = PropertyUtil.getCurrencyAmountPropertyOfKind(appContext, request, PropertyKind.AMOUNT);
        CurrencyAmount managerAmount = PropertyUtil.getCurrencyAmountPropertyOfKind(appContext, request, PropertyKind.MANAGERAMOUNT);
        Date startDate = PropertyUtil.getDatePropertyOfKind(appContext, request, PropertyKind.STARTDATE);
        Date endDate = PropertyUtil.getDatePropertyOfKind(appContext, request, PropertyKind.ENDDATE);
        PropertyUtil.getIntegerPropertyOfKind(appContext, request, PropertyKind.FREQUENCY);
        Long sourceAccountOID = PropertyUtil.getLongValuePropertyOfKind(appContext, request, PropertyKind.SOURCEACCOUNTOID);
        Long targetAccountOID = PropertyUtil.getLongValuePropertyOfKind(appContext, request, PropertyKind.TARGETACCOUNTOID);
        String description = PropertyUtil.getStringPropertyOfKind(appContext, request, PropertyKind.DESCRIPTION);
        String toDescription = PropertyUtil.getStringPropertyOfKind(appContext, request, PropertyKind.TRANSFERDESCRIPTION);

        // Only the object OID is set on these references; component and type OIDs stay at their
        // defaults.
        ObjectReference srcAccount = new ObjectReference();
        srcAccount.setObjectOid(sourceAccountOID);
        ObjectReference trgAccount = new ObjectReference();
        trgAccount.setObjectOid(targetAccountOID);
        ObjectReference transferAccount = new ObjectReference();
        transferAccount.setObjectOid(INTER_ACC_TRANSFER_OID);
        ObjectReference vatAccount = new ObjectReference();
        vatAccount.setObjectOid(VAT_ACC_OID);

        // The full amount goes into the transfer account, which then pays out managerAmount and,
        // when VAT registered, vatAmount. Nothing here checks that these balance: with amount
        // 1150, managerAmount 1000 and vatAmount 150 the transfer account nets to zero, but any
        // other mix leaves a remainder in it.
        transfer(appContext, srcAccount, transferAccount, description, request, sourceType, startDate, endDate, amount, false);
        transfer(appContext, transferAccount, trgAccount, toDescription, request, targetType, startDate, endDate, managerAmount, true);
        if(isVatRegistered){
            // The VAT leg's entry type comes from the VAT rate type in force on endDate, not
            // startDate.
            transfer(appContext, transferAccount, vatAccount, toDescription, request, VATRateType.getVATRateTypeForDate(endDate).getAccountEntryType(), startDate, endDate, vatAmount, true);

        }

        logger.info("Process Franchise Terminated Balance Transfer Request Complete");


    }

    /**
     * The first transfer fills the request's existing inter-account transfer role;
     * later transfers add a new role player of that kind.
     */
    public static void transfer(ApplicationContext appContext, ObjectReference srcAccount, ObjectReference trgAccount, String description, RequestDO request, Long type, Date startDate, Date endDate, CurrencyAmount amount, boolean second) throws LogicExecutionException {
        // Creates an empty provision of the transfer kind; the description replaces its default
        // only when it has non-blank text.
        ParticularMoneyProvisionVO transferMoneyProvision = FtxUtil.createParticularMoneyProvision(appContext, SRSType.TRANSFERMONEYPROVISION);
        if(description != null && description.trim().length()>0) {
            transferMoneyProvision.setDescription(description);
        }
        // One element carries the whole amount, due on the request's requested date and active
        // from startDate to endDate.
        SingleCashFlowVO mpElement = new SingleCashFlowVO();
        ObjectReference mpElementObjRef = new ObjectReference();
        mpElementObjRef.setTypeOid(type);
        mpElement.setObjectReference(mpElementObjRef);
        mpElement.setBaseAmount(amount);
        mpElement.setDueDate(request.getRequestedDate());
        mpElement.setEndDate(endDate);
        mpElement.setStartDate(startDate);
        mpElement.setAccountEntryTypeOid(type);
        mpElement.setPaymentTypeOid(type);
        transferMoneyProvision.setStartDate(startDate);
        // The provision's end is stretched to the last moment of endDate so it covers that whole
        // day, while the element keeps endDate unchanged.
        transferMoneyProvision.setEndDate(DateUtil.maximizeTime(endDate));
        transferMoneyProvision.addMoneyProvisionElement(mpElement);
        // Reassigned because the returned provision carries the object reference created when it
        // is accounted for, and that reference is copied into the role below.
        transferMoneyProvision = FtxUtil.createAndAccountForMoneyProvision(appContext, transferMoneyProvision, srcAccount, trgAccount);
        AgreementObjectReference ref = new AgreementObjectReference();
        ref.setComponentOid(transferMoneyProvision.getObjectReference().getComponentOid());
        ref.setObjectOid(transferMoneyProvision.getObjectReference().getObjectOid());
        ref.setTypeOid(transferMoneyProvision.getObjectReference().getTypeOid());
        AgreementRoleDO role = null;
        // Precondition for the first leg: the request already has at least one inter-account
        // transfer money provision role. An empty array fails at index 0.
        if(!second){
           role = OnlyActualUtil.getRolesOfKind(request, RoleKind.INTERACCOUNTTRANSFERMONEYPROVISION)[0];
            role.setRolePlayerRef(ref);
        } else {

               // Later legs add a new role player of the same kind, so one request ends up linked
               // to two or three provisions.
               role = OnlyActualUtil.addRolePlayerOfKind(appContext, request, ref, RoleKind.INTERACCOUNTTRANSFERMONEYPROVISION);
        }


    }

    /**
     * Looks up the agreement by number and raises a child request of the franchise-terminated
     * balance transfer kind, dated on the parent's requested date. If the finder fails, the error
     * is logged and the request is still created with a null agreement. Primitive arguments are
     * boxed into Long properties that execute reads back.
     */
    public static RequestDO raiseTransferRequest(ApplicationContext appContext, RequestDO parentRequest, long sourceAccountType, long targetAccountType, Date startDate,
                                                    Date endDate, CurrencyAmount amount, CurrencyAmount managerAmount,
                                                    int frequency, long srcAccountOID, long trgAccountOID,
                                                    String description, String toDescription,long agreementNo) throws LogicExecutionException {
        // Built with the agreement component, -1 as the second argument and agreementNo as the
        // object OID, then used only for the finder lookup.
        AgreementObjectReference ref = new AgreementObjectReference(ComponentEnum._AGREEMENT, -1, agreementNo);
        AgreementDO agreement = null;
            try {
                agreement = AgreementHomeFactory.getInstance().getAgreementDOLocalHome().findByObjectReference(ref);
            } catch (FinderException e) {
                logger.error("Error finding agmt  " + agreementNo  );
            }
            RequestDO result = createSecondaryRequest(appContext, parentRequest, parentRequest.getRequestedDate(), RequestKind.PROCESSFRANCHISETERMINATEDBALANCETRANSFER, agreement);
        PropertyUtil.setValueOfPropertyOfKind(result, PropertyKind.SOURCEACCOUNTTYPE, new Long(sourceAccountType) );
        PropertyUtil.setValueOfPropertyOfKind(result, PropertyKind.TARGETACCOUNTTYPE, new Long(targetAccountType) );
        PropertyUtil.setCurrencyAmountPropertyOfKind(result, PropertyKind.AMOUNT, amount);
        PropertyUtil.setCurrencyAmountPropertyOfKind(result, PropertyKind.MANAGERAMOUNT, managerAmount);
        PropertyUtil.setDatePropertyOfKind(result, PropertyKind.STARTDATE, startDate);
        PropertyUtil.setDatePropertyOfKind(result, PropertyKind.ENDDATE, endDate);
        PropertyUtil.setIntegerPropertyOfKind(result, PropertyKind.FREQUENCY, frequency);
        PropertyUtil.setValueOfPropertyOfKind(result, PropertyKind.SOURCEACCOUNTOID, new Long (srcAccountOID));
        PropertyUtil.setValueOfPropertyOfKind(result, PropertyKind.TARGETACCOUNTOID, new Long (trgAccountOID));
        // Null descriptions are left unset rather than stored, so execute gets whatever
        // PropertyUtil returns for an absent property. In transfer, a null description keeps the
        // provision's default.
        if(description != null)
            PropertyUtil.setValueOfPropertyOfKind(result, PropertyKind.DESCRIPTION, description);
        if(toDescription != null)
            PropertyUtil.setValueOfPropertyOfKind(result, PropertyKind.TRANSFERDESCRIPTION, toDescription);
        return result;
    }


    /**
     * Framework entry point; it supplies the behaviour's own logic context to the three-argument
     * execute.
     */
    @Override
    protected void execute(ApplicationContext appContext, RequestDO payeRequest)
            throws SystemException, LogicExecutionException {
        execute(appContext, payeRequest, (LogicContext) getLogicContext());
    }

    /**
     * Creates the logger template once, wrapping the agreement logger with the thread message
     * formatter, and reuses it afterwards.
     */
    private LoggerTemplate getLogger() {
        if (loggerTemplate == null) {
            loggerTemplate = new LoggerTemplate(AgreementContext.getAgreementContext().getLogger(AgreementLoggerFactory.Agreement_LOGGER));
            loggerTemplate.setMessageFormatter(LoggerTemplate.THREAD_MESSAGE_FORMATTER);
        }
        return loggerTemplate;
    }


    /**
     * Delegates to DistributePolicyEarningUtil.raiseRequest with the parent, requested date and
     * request kind.
     */
    protected static RequestDO createSecondaryRequest(ApplicationContext appContext, RequestDO parentRequest, java.sql.Date requestedDate, int requestKind, AgreementDO agreement) throws LogicExecutionException {
        RequestDO subRequest = DistributePolicyEarningUtil.raiseRequest(appContext, parentRequest, requestedDate, requestKind);
        return subRequest;
    }

    /**
     * Fetches the money scheduler through the caching helper, keyed by the SRS logic context and
     * the money scheduler BPO metadata entry.
     */
    protected MoneySchedulerBPO getMoneySchedulerBPO() {
        return CachingMoneySchedulerBPO.getMoneySchedulerBPO(SRSLogicContext.getSRSLogicContext(),
                SRSLogicHomeMetaDataFactory.MONEY_SCHEDULER_BPO);
    }
}
