/*
 * Transfers a money provision element in four steps. First it records the request's agreement and
 * requested date on the logic context. Next it loads the element named by the request's
 * ORIGINALMONEYPROVISIONELEMENT role, together with its particular money provision, and stores
 * both on the context. It then creates a contra for the original element. Finally it builds a new
 * TRANSFERMONEYPROVISION holding one cash flow copied from the original, accounts for it against a
 * scheduler chosen by the target account type, adds a role, and executes it.
 * createTransferMoneyProvision reads all of its inputs from the logic context, so the attribute
 * writes in execute must happen before it runs.
 */
package za.co.garvevan.agreement.domain.spec.request.behaviourlogic;

import java.rmi.RemoteException;
import java.util.Collection;
import java.util.Iterator;

import za.co.garvevan.agreement.common.enums.PropertyKindEnumeration;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.config.AgreementContext;
import za.co.garvevan.agreement.config.AgreementLoggerFactory;
import za.co.garvevan.agreement.domain.actual.AgreementDO;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.domain.spec.util.LogicContextValue;
import za.co.garvevan.agreement.domain.spec.util.agreement.DistributePolicyEarningUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.OnlyActualDOSerialized;
import za.co.garvevan.agreement.domain.spec.util.agreement.OnlyActualUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.PropertyUtil;
import za.co.garvevan.agreement.domain.spec.util.ftx.FtxUtil;
import za.co.garvevan.agreement.domain.spec.util.rating.RatingUtil;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.ObjectReference;
import za.co.garvevan.exceptions.ExceptionUtils;
import za.co.garvevan.exceptions.SystemException;
import za.co.garvevan.exceptions.application.ValidationChainedException;
import za.co.garvevan.ftx.domain.exception.MPENotFoundException;
import za.co.garvevan.ftx.domain.vo.MoneyProvisionElementVO;
import za.co.garvevan.ftx.domain.vo.MoneyProvisionRoleVO;
import za.co.garvevan.ftx.domain.vo.ParticularMoneyProvisionVO;
import za.co.garvevan.ftx.domain.vo.SingleCashFlowVO;
import za.co.garvevan.srs.type.SRSType;
import za.co.garvevan.srs.util.LoggerTemplate;
import za.co.garvevan.srs.util.agreement.PropertyKind;
import za.co.garvevan.srs.util.agreement.RoleKind;

/**
 * Behaviour logic which transfers a money provision element by creating its
 * contra and a new transfer money provision.
 */
public class TransferMoneyProvisionElementBehaviourLogic extends
AbstractDistributePolicyEarningsBehaviour {

    /**
     * The Logger
     */
    private LoggerTemplate loggerTemplate;

    /**
     * Transfers the original money provision element of the request.
     *
     * @param appContext
     *            - ApplicationContext
     * @param request
     *            - The request being executed.
     * @param logicContext
     *            - The logic context.
     */
    public void execute(ApplicationContext appContext, RequestDO request, LogicContext logicContext) throws LogicExecutionException
    {

        // Get the agreement from the request
        AgreementDO agreementDO = (AgreementDO) OnlyActualUtil.getTargetActual(request);
        // Set on the logic context
        logicContext.setAttribute(LogicContextValue.AGREEMENT, new OnlyActualDOSerialized(agreementDO));

        // Set the payment effective date
        logicContext.setAttribute(LogicContextValue.PAYMENT_EFFECTIVE_DATE, request.getRequestedDate());

        // Get the original mpe to copy
        ObjectReference mpeObjectReference = DistributePolicyEarningUtil.getRolePlayerOfKind(request, RoleKind.ORIGINALMONEYPROVISIONELEMENT)[0];

        // Both are loaded inside the try and reach createTransferMoneyProvision only through the
        // logic context, not as arguments.
        MoneyProvisionElementVO originalMPE = null;
        ParticularMoneyProvisionVO originalMP = null;
        try {
            // Get the Mpe
            MoneyProvisionElementVO mpe = FtxUtil.getMoneyProvisonElement(appContext, mpeObjectReference);
            // Get the MP
            originalMPE = mpe;
            // The particular money provision owning the element supplies the product reference for
            // the new transfer provision.
            originalMP = originalMPE.getParticularMoneyProvision();
            // Set on the logic context
            logicContext.setAttribute(LogicContextValue.ORIGINAL_MPE, originalMPE);
            // These two attributes are the only source of the original MP and MPE for
            // createTransferMoneyProvision, so they must be set before it is called.
            logicContext.setAttribute(LogicContextValue.ORIGINAL_MP, originalMP);
        } catch (ValidationChainedException e) {
            // Each of the three lookup failures becomes a LogicExecutionException with the cause
            // chained, so the contra and the transfer are never created when the lookup fails.
            throw new LogicExecutionException("Validation Chained exception", 0, 0, e);
        } catch (RemoteException e) {
            throw new LogicExecutionException("Remote exception", 0, 0, e);
        } catch (MPENotFoundException e) {
            throw new LogicExecutionException("MoneyProvisionElement Not found", 0, 0, e);
        }

        // Create the contra mpe for this MPE
        FtxUtil.createContraMPE(appContext, mpeObjectReference);

        // create the new transfer money provision.
        createTransferMoneyProvision(appContext, request, logicContext);
    }


    /**
     * Creates the transfer of money provision.
     *
     * @param appContext
     *            - ApplicationContext
     */
    protected void createTransferMoneyProvision(ApplicationContext appContext, RequestDO request, LogicContext logicContext)
    throws LogicExecutionException
    {
        // If ORIGINAL_MP was never set on the context, originalMP stays null and the first call on
        // it, getProductReference, throws a NullPointerException.
        MoneyProvisionElementVO originalMPE = null;
        ParticularMoneyProvisionVO originalMP = null;

        // Get the original MP and MPE from the logic context
        originalMP = (ParticularMoneyProvisionVO) logicContext.getAttribute(LogicContextValue.ORIGINAL_MP);
        originalMPE = (MoneyProvisionElementVO) logicContext.getAttribute(LogicContextValue.ORIGINAL_MPE);
        // Create the Money Provision
        ParticularMoneyProvisionVO transferMP = new ParticularMoneyProvisionVO();
        // The new provision gets the transfer type, while its product reference is copied from the
        // original provision.
        transferMP.setTypeOid(SRSType.TRANSFERMONEYPROVISION);
        transferMP.setProductReference(originalMP.getProductReference());

        // The original element's type becomes the transaction type and later fills all three type
        // arguments when the provision is accounted for.
        long transactionType = originalMPE.getTypeOid();
        String description = PropertyUtil.getStringPropertyOfKind(appContext, request, PropertyKind.DESCRIPTION);

        transferMP.setDescription(description);

        // The base amount and start date are copied; the due date and end date are both set to the
        // original's end date, so the cash flow falls due when the original ends.
        SingleCashFlowVO transferMPE = new SingleCashFlowVO();
        transferMPE.setBaseAmount(originalMPE.getBaseAmount());
        transferMPE.setStartDate(originalMPE.getStartDate());
        transferMPE.setDueDate(originalMPE.getEndDate());
        transferMPE.setEndDate(originalMPE.getEndDate());
        transferMPE.setTypeOid(transactionType);

        // The transfer provision carries exactly this one element.
        transferMP.addMoneyProvisionElement(transferMPE);

        // Read back from the OnlyActualDOSerialized wrapper that execute placed on the context.
        AgreementDO agreementDO = (AgreementDO)((OnlyActualDOSerialized)logicContext.getAttribute(LogicContextValue.AGREEMENT)).getOnlyActualDO();
        // Target account type
        Long srcAccType = PropertyUtil.getLongValuePropertyOfKind(appContext, request,PropertyKindEnumeration._TARGETACCOUNTTYPE);

        // This stays null when the request has no target account type property, and null is then
        // passed as the scheduler.
        ObjectReference moneySchedulerObjRef = null;

        // When the property is present it must be one of three account types; any other value
        // leaves the reference null and triggers the exception below.
        if (srcAccType != null) {
            if (srcAccType.longValue() == SRSType.FUTUREEARNINGSACCOUNT) {
                // Only the first role player of the matching kind is used.
                moneySchedulerObjRef = DistributePolicyEarningUtil.getRolePlayerOfKind(agreementDO,RoleKind.FE_MONEY_SCHEDULER)[0];
            } else if (srcAccType.longValue() == SRSType.SURPLUSANDSHORTFALLACCOUNT) {
                moneySchedulerObjRef = DistributePolicyEarningUtil.getRolePlayerOfKind(agreementDO,RoleKind.SSF_MONEY_SCHEDULER)[0];
            } else if (srcAccType.longValue() == SRSType.POOLACCOUNT) {
                moneySchedulerObjRef = DistributePolicyEarningUtil.getRolePlayerOfKind(agreementDO,RoleKind.POOLACCOUNT)[0];
            }

            if (moneySchedulerObjRef == null) {
                throw new LogicExecutionException("Money scheduler not found for the target account type!, " + srcAccType, 0, 0);
            }
        }// end if
        // A type from 440 to 459 inclusive counts as a monetary commission; for example, 445 takes
        // the commission branch and 460 does not.
        boolean isMonetaryCommission = false;
        try {
            // Check if this is one of the monetary commission types

        	if (transactionType >= 440L &&
        		transactionType <= 459L)
        		isMonetaryCommission = true;
        } catch (Exception e) {
            // Any exception is routed through ExceptionUtils.add, and its result is cast to
            // LogicExecutionException and thrown.
            throw (LogicExecutionException) (Object) ExceptionUtils.getInstance()
            .add(e,
                    "Exception while trying to resolve the parent type of the money provision element, "
                    + e.getMessage(),
                    0,
                    ExceptionUtils.ERROR,
                    LogicExecutionException.class);
        }

        if (isMonetaryCommission) {
                // The roles of the original provision are needed to find the commission account;
                // an empty collection throws a LogicExecutionException without a message.
                Collection roles = FtxUtil.getMoneyProvisionRoles(appContext, originalMP.getObjectReference());
                if (roles.size() <= 0) {
                    throw new LogicExecutionException();
                }

                Iterator iter = roles.iterator();

                // Only the first role is used. Its type oid is narrowed to int and passed with the
                // transaction type and product reference to look up the source commission account.
                if (iter.hasNext()) {
                    MoneyProvisionRoleVO roleVO = (MoneyProvisionRoleVO) iter.next();
                    long ci_indicator  = roleVO.getTypeOid();
                    ObjectReference srcAccObjRef = RatingUtil.getCommissionAccount(appContext,
                            transactionType, originalMP
                            .getProductReference(), (int) ci_indicator);

                    // The commission branch passes that source account as an extra argument; the
                    // other branch calls the overload without it.
                    transferMP = FtxUtil
                    .createAndAccountForMoneyProvision(appContext, request, transferMP,
                            moneySchedulerObjRef,
                            RoleKind.TRANSFERMONEYPROVISION,
                            transactionType,
                            transactionType, transactionType, srcAccObjRef);
                }

        } else {
            // Create and account for the Money Provision
            transferMP = FtxUtil
            .createAndAccountForMoneyProvision(appContext, request, transferMP,
                    moneySchedulerObjRef,
                    RoleKind.TRANSFERMONEYPROVISION, transactionType,
                    transactionType, transactionType);
        }

        // Create the Money Provision Role
        FtxUtil.createMoneyProvisionRole(appContext, request, transferMP);

        // Execute MoneyProvision
        FtxUtil.executeMoneyProvision(FtxUtil.getMoneySchedulerBPO(), appContext, transferMP.getObjectReference());

    }





    /**
     * The protected entry point forwards to the three-argument execute using this behaviour's
     * logic context.
     */
    @Override
    protected void execute(ApplicationContext appContext, RequestDO request)throws SystemException, LogicExecutionException {
        execute(appContext, request, (LogicContext) getLogicContext());
    }


    /**
     * Gets a loggerTemplate for the agreement logger.
     *
     * @return a loggerTemplate
     */
    private LoggerTemplate getLogger() {
        // The template is created on the first call and cached in the field for later calls.
        if (loggerTemplate == null) {
            loggerTemplate = new LoggerTemplate(AgreementContext
                    .getAgreementContext().getLogger(
                            AgreementLoggerFactory.Agreement_LOGGER));
            // The thread message formatter is set once, when the template is created.
            loggerTemplate
            .setMessageFormatter(LoggerTemplate.THREAD_MESSAGE_FORMATTER);
        }
        return loggerTemplate;
    }

}
