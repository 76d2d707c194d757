/*
 * Recovers an establishment allowance for an agreement by running the recovery calculation on the
 * request and, when it yields a positive amount, raising and executing an inter-account transfer
 * between the agreement's current-account and establishment-allowance-account role players. The
 * agreement, the allowance component and the outgoing results all travel in a shared LogicContext:
 * the service-rendered count is stored there before the calculation runs, and the recovered amount
 * is stored there before the fringe-benefit secondary request is processed. The two-argument
 * execute simply forwards to the three-argument one with the inherited logic context. Checked
 * lookup failures are rethrown as LogicExecutionException.
 */
package za.co.garvevan.agreement.domain.spec.request.behaviourlogic;

import java.math.BigDecimal;
import java.sql.Date;

import org.apache.log4j.Logger;

import za.co.garvevan.agreement.common.enums.CalculationKindEnumeration;
import za.co.garvevan.agreement.common.enums.PropertyKindEnumeration;
import za.co.garvevan.agreement.common.enums.RoleKindEnumeration;
import za.co.garvevan.agreement.common.exceptions.KindNotFoundException;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.common.exceptions.LogicNotFoundException;
import za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException;
import za.co.garvevan.agreement.domain.actual.AgreementDO;
import za.co.garvevan.agreement.domain.actual.AgreementRoleDO;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.domain.spec.util.LogicContextValue;
import za.co.garvevan.agreement.domain.spec.util.agreement.OnlyActualDOSerialized;
import za.co.garvevan.agreement.domain.spec.util.agreement.OnlyActualUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.PropertyUtil;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.CurrencyAmount;
import za.co.garvevan.exceptions.SystemException;
import za.co.garvevan.interfaces.agreements.requests.RequestKindType;
import za.co.garvevan.srs.type.SRSType;
import za.co.garvevan.srs.util.BigDecimalUtil;
import za.co.garvevan.srs.util.DateUtil;
import za.co.garvevan.srs.util.agreement.CurrencyAmountFactory;
import za.co.garvevan.srs.util.agreement.PropertyKind;
import za.co.garvevan.srs.util.agreement.RoleKind;

/**
 * Behaviour Logic Java Logic file
 */
public class CalculateEstablishmentAllowanceRecoveryBehaviourLogic extends AbstractCalculateEstablishAllowanceBehaviour
{
    public void execute(ApplicationContext appContext, RequestDO request, LogicContext logicContext)
            throws LogicExecutionException
    {
        log("Start--------Establishment Allowance Recovery Behaviour Logic");
        // The agreement and the allowance component must already be in the logic context as
        // OnlyActualDOSerialized wrappers; both are unwrapped before the try block, so a missing
        // or wrongly typed entry fails outside the exception wrapping below.
        AgreementDO agreement =
                (AgreementDO)((OnlyActualDOSerialized) logicContext.getAttribute(LogicContextValue.AGREEMENT))
                .getOnlyActualDO();

        // Starts at 0 and is set from the request property; it drives both the description postfix
        // and the end-date rule further down.
        int _iServcRendered = 0;
        StringBuilder sbEndCard = new StringBuilder("");

        AgreementDO component =
                (AgreementDO)((OnlyActualDOSerialized) logicContext.getAttribute(LogicContextValue.ESTABLISH_ALLOWANCE_COMPONENT))
                .getOnlyActualDO();

        try {
            // The target of this request is the original calculate-establishment request; it is
            // only used as the parent for the fringe-benefit secondary request.
            RequestDO origCalcEstablishRequest = (RequestDO)request.getTargetActual();

            // Takes the first role of each kind, so the agreement must carry at least one
            // establishment-allowance-account role and one current-account role; with none,
            // indexing [0] throws.
            AgreementRoleDO establishAccRole = agreement.getRolesOfKind(RoleKindEnumeration._ESTABLISHMENTALLOWANCEACCOUNT)[0];
            AgreementRoleDO currentAccrole = agreement.getRolesOfKind(RoleKind.CURRENT_ACCOUNT)[0];

            _iServcRendered = PropertyUtil.getIntegerPropertyOfKind(appContext, request,
                    PropertyKindEnumeration._SERVICERENDEREDINTERMEDIATERESULT);

            // Stored before the calculation runs, because the calculation receives this same logic
            // context.
            logicContext.setAttribute(LogicContextValue.SERVICE_RENDERED, _iServcRendered);
            // The postfix depends on the month count and the RECOVERY type; it later becomes the
            // transfer description, for example a postfix "P" gives "-P recovery".
            sbEndCard.append("").append(getPostFixFromNoOfMonth(_iServcRendered,Types.RECOVERY));

            OnlyActualUtil.performCalculationOfKind(request, appContext,
            		CalculationKindEnumeration._ESTABLISHMENTALLOWANCERECOVERYCALCULATION, request.getAgreementObjectReference(), logicContext);

            // Read only after the recovery calculation has run on the request.
            CurrencyAmount amount = (CurrencyAmount)request.getValueOfPropertyOfKind(appContext, PropertyKind.AMOUNT);
            // Strictly greater than zero: a zero or negative amount takes the "nothing to be
            // recovered" branch and raises no transfer.
            boolean isEstablishmentAmtToBeRecovered = BigDecimalUtil.isGreaterThan(amount.getValue(),
                    BigDecimal.ZERO);

            if (isEstablishmentAmtToBeRecovered) {
                // Both the effective and processing dates are the current time, and the two role
                // players' object oids name the accounts involved in the transfer.
                RequestDO transferRequest = InterAccountTransferBehaviourLogic.raiseTransferRequest(appContext, request,
                        SRSType.ESTABLISHMENTALLOWANCERECOVERY,
                        DateUtil.getCurrentTimeSql(),
                        DateUtil.getCurrentTimeSql(), amount, 0, currentAccrole.getRolePlayerRef().getObjectOid(),
                        establishAccRole.getRolePlayerRef().getObjectOid(), "-"+sbEndCard + " recovery");

                //TODO - consider if we want back out behaviour to revert logic context as well
                OnlyActualUtil.execute(appContext, transferRequest, logicContext);

                // Set before the secondary request is processed so that the fringe-benefit
                // calculation, running with the same context, can see the recovered amount.
                logicContext.setAttribute(LogicContextValue.ESTABLISH_ALLOWANCE_PAYMENT,
                        CurrencyAmountFactory.create(amount));
                //assume the part 1 repayment has already been possibly processed out.
                processSecondaryRequest(appContext,origCalcEstablishRequest,logicContext,RequestKindType.CalculateEstablishmentAllowanceFringeBenefit);
                // The component's end date is set to now only when the service-rendered value is
                // exactly 14 and a positive amount was recovered; any other value leaves the
                // component open.
                if(_iServcRendered == 14)
                    component.setEndDate(new java.sql.Date(System.currentTimeMillis()));
            } else {
                log("Nothing to be recovered for Establishment Allowance");
            }
            log("END--------Establishment Allowance Recovery Behaviour Logic");
        } catch (KindNotFoundException knfe) {
            // Each checked lookup failure is wrapped with a message naming this class and the
            // original cause kept.
            throw new LogicExecutionException("KindNotFound Exception in CalculateEstablishmentAllowanceRecoveryBehaviourLogic",0,0,knfe);
        } catch (LogicNotFoundException e) {
            throw new LogicExecutionException("LogicNotFound Exception in CalculateEstablishmentAllowanceRecoveryBehaviourLogic",0,0,e);
        }
        catch (OnlyActualNotFoundException e) {
            throw new LogicExecutionException("OnlyActualNotFound Exception in CalculateEstablishmentAllowanceRecoveryBehaviourLogic",0,0,e);
        }
    }

    /**
     * Entry point used by the framework: reuses the inherited logic context, which must be a
     * LogicContext for the cast to succeed.
     */
    @Override
    protected void execute(
    		ApplicationContext payeApplicationContext, 
    		RequestDO payeRequest) throws SystemException, LogicExecutionException
    {
        this.execute(payeApplicationContext,payeRequest,(LogicContext)this.getLogicContext());
    }

    /**
     * Looks up the logger by runtime class, so a subclass logs under its own name.
     */
    @Override
    public Logger getLogger()
    {
        return Logger.getLogger(this.getClass());
    }

}
