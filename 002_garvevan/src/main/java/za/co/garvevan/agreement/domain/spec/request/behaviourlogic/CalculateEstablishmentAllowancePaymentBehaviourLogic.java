/*
 * Pays out an establishment allowance as a transfer between two accounts. The agreement is taken
 * from the logic context, and its establishment allowance account role and current account role
 * are looked up. The months of service are stored in the context, and the paid-to-date and payment
 * calculations run in that order. A positive payment amount is transferred from one account to the
 * other and recorded in the context as a negative amount. A fringe benefit secondary request is
 * then raised on the original calculation request. Missing role kinds or actuals become a
 * LogicExecutionException.
 */
package za.co.garvevan.agreement.domain.spec.request.behaviourlogic;

import java.math.BigDecimal;

import org.apache.log4j.Logger;

import za.co.garvevan.agreement.common.enums.CalculationKindEnumeration;
import za.co.garvevan.agreement.common.enums.PropertyKindEnumeration;
import za.co.garvevan.agreement.common.enums.RoleKindEnumeration;
import za.co.garvevan.agreement.common.exceptions.KindNotFoundException;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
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
import za.co.garvevan.srs.util.agreement.RoleKind;

public class CalculateEstablishmentAllowancePaymentBehaviourLogic extends AbstractCalculateEstablishAllowanceBehaviour {
    /**
     * This expects the context to hold the agreement under AGREEMENT, as the establishment
     * allowance logic stores it.
     */
    protected void execute(ApplicationContext appContext, RequestDO secRequest, LogicContext logicContext) throws LogicExecutionException {
        try {
            AgreementDO agreement = (AgreementDO) ((OnlyActualDOSerialized) logicContext.getAttribute(LogicContextValue.AGREEMENT)).getOnlyActualDO();
            RequestDO origCalcEstablishRequest = (RequestDO) secRequest.getTargetActual();
            // Get Account
            AgreementRoleDO establishAccRole = agreement.getRolesOfKind(RoleKindEnumeration._ESTABLISHMENTALLOWANCEACCOUNT)[0];
            AgreementRoleDO currentAccrole = agreement.getRolesOfKind(RoleKind.CURRENT_ACCOUNT)[0];

            log("Starting Calculate Establishment Allowance Payment for agmId=" + agreement.getObjectOid());

            // The month count comes from the intermediate result property on this request, not
            // from the months-of-service property that the parent logic reads.
            int noOfMonthServc = PropertyUtil.getIntegerPropertyOfKind(appContext, secRequest, PropertyKindEnumeration._SERVICERENDEREDINTERMEDIATERESULT);

            // The count is stored in the shared context for steps that run later with the same
            // context.
            logicContext.setAttribute(LogicContextValue.SERVICE_RENDERED, noOfMonthServc);

            // The postfix chosen for this month count becomes part of the transfer description,
            // for example "-" plus the postfix plus " payment".
            StringBuilder whichPay = new StringBuilder("").append(getPostFixFromNoOfMonth(noOfMonthServc, AbstractCalculateEstablishAllowanceBehaviour.Types.PAYMENT));

            // The paid-to-date calculation runs before the payment calculation, and the amount is
            // read only after both have run.
            OnlyActualUtil.performCalculationOfKind(secRequest, appContext,
                    CalculationKindEnumeration.ESTABLISHMENTALLOWANCEPAIDTODATECALCULATION.getValue(),
                    secRequest.getAgreementObjectReference(),
                    logicContext);

            OnlyActualUtil.performCalculationOfKind(secRequest, appContext,
                    CalculationKindEnumeration.ESTABLISHMENTALLOWANCEPAYMENTCALCULATION.getValue(),
                    secRequest.getAgreementObjectReference(),
                    logicContext);


            CurrencyAmount amount = PropertyUtil.getCurrencyAmountPropertyOfKind(appContext,
                    secRequest, PropertyKindEnumeration._AMOUNT);

            // Only an amount strictly above zero is paid. Zero or a negative amount logs that
            // nothing is to be paid and raises nothing.
            boolean isEstablishmentAmtToBePaid = BigDecimalUtil.isGreaterThan(amount.getValue(), BigDecimal.ZERO);

            if (isEstablishmentAmtToBePaid) {
                // Both dates are the current time. The establishment allowance account's role
                // player id is passed before the current account's.
                RequestDO transferRequest = InterAccountTransferBehaviourLogic.raiseTransferRequest(appContext, secRequest, SRSType.ESTABLISHMENTALLOWANCEPAYMENT,
                        DateUtil.getCurrentTimeSql(), DateUtil.getCurrentTimeSql(), amount, 0, establishAccRole
                        .getRolePlayerRef()
                        .getObjectOid(), currentAccrole.getRolePlayerRef().getObjectOid(), "-" + whichPay + " payment");

                OnlyActualUtil.execute(appContext, transferRequest, logicContext);
                log("EstablishmentAmtToBePaid-------:" + amount);
                // The amount is stored negated after the transfer has executed, so 1000.00 is
                // recorded as -1000.00.
                logicContext.setAttribute(LogicContextValue.ESTABLISH_ALLOWANCE_PAYMENT, CurrencyAmountFactory.create(amount.getValue().negate()));

                // The fringe benefit request is raised on this request's target, and only after a
                // payment has been made. It runs with the same context, which still holds the
                // earnings component.
                processSecondaryRequest(appContext, origCalcEstablishRequest, logicContext, RequestKindType.CalculateEstablishmentAllowanceFringeBenefit);
            } else {
                log("Establishment Amount Not to be Paid");
            }
            log("END--------Establishment Allowance Payment Behaviour Logic");
        } catch (KindNotFoundException knfe) {
            // A KindNotFoundException from either role lookup becomes a LogicExecutionException
            // with it as the cause.
            throw new LogicExecutionException("Role Kind Establishment Allowance Account Not Found", 0, 0, knfe);
        } catch (OnlyActualNotFoundException e) {
            throw new LogicExecutionException("OnlyActualNotFoundException caused while retirveing parent Request for Calc Establish Allowance Payment", 0, 0, e);
        }
    }

    @Override
    protected void execute(ApplicationContext appContext, RequestDO payeRequest) throws SystemException, LogicExecutionException {
        // The two-argument entry point runs the full logic with this logic's own context.
        execute(appContext, payeRequest, (LogicContext) getLogicContext());
    }

    @Override
    public Logger getLogger() {
        // The logger is taken from the runtime class, so a subclass logs under its own name.
        return Logger.getLogger(this.getClass());
    }
}
