/*
 * Works out a net payment for a settlement request and records it. The incoming request is the net
 * request, and its target actual is the settlement request that receives the minimum payment
 * amount lookup and the resulting role player. The payment scheduler, payment filter and financial
 * account detail come from logic context attributes. They are packed into a NetCalcParamVO under
 * string keys and passed to FtxUtil.calculateNetEarnings. The result, which may be null, is stored
 * on the logic context under EARNINGS_PAYMENT.
 */
package za.co.garvevan.agreement.domain.spec.calc.logic;

import java.io.NotSerializableException;

import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.domain.actual.AgreementDO;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.actual.StructuredActualDO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.domain.spec.util.LogicContextValue;
import za.co.garvevan.agreement.domain.spec.util.agreement.OnlyActualDOSerialized;
import za.co.garvevan.agreement.domain.spec.util.agreement.OnlyActualUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.PropertyUtil;
import za.co.garvevan.agreement.domain.spec.util.ftx.FtxUtil;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.CurrencyAmount;
import za.co.garvevan.exceptions.ExceptionUtils;
import za.co.garvevan.exceptions.SystemException;
import za.co.garvevan.ftx.domain.vo.NetCalcParamVO;
import za.co.garvevan.ftx.domain.vo.PaymentFilterVO;
import za.co.garvevan.ftx.domain.vo.PaymentSchedulerVO;
import za.co.garvevan.ftx.domain.vo.PaymentVO;
import za.co.garvevan.party.vo.FinancialAccountDetailVO;
import za.co.garvevan.srs.type.SRSType;
import za.co.garvevan.srs.util.agreement.PropertyKind;
import za.co.garvevan.srs.util.agreement.RoleKind;

/**
 * This class implements CalculationLogic directly rather than extending BasicCalculationLogic.
 */
public class NetAggregationLogic implements CalculationLogic {

    /**
     * The logic context must already hold PAYMENT_SCHEDULER, AGREEMENT, NET_PAYMENT_FILTER and
     * FINANCIAL_ACCOUNT_DETAIL of the cast types; otherwise a ClassCastException or
     * NullPointerException is thrown here.
     */
    public Object execute(ApplicationContext appContext, StructuredActualDO evaluationContext, LogicContext logicContext) throws LogicExecutionException {

        RequestDO netRequestDO = (RequestDO) evaluationContext;
        // The role player is added to this target settlement request, not to the net request
        // passed in.
        RequestDO settleRequestDO = (RequestDO) OnlyActualUtil.getTargetActual(netRequestDO);
        PaymentSchedulerVO paymentSchedulerVO = (PaymentSchedulerVO) logicContext.getAttribute(LogicContextValue.PAYMENT_SCHEDULER);
        AgreementDO agreementDO = (AgreementDO) ((OnlyActualDOSerialized) logicContext.getAttribute(LogicContextValue.AGREEMENT)).getOnlyActualDO();
        PaymentFilterVO paymentFilterVO = (PaymentFilterVO) logicContext.getAttribute(LogicContextValue.NET_PAYMENT_FILTER);
        FinancialAccountDetailVO finAccDetailVO = (FinancialAccountDetailVO) logicContext.getAttribute(LogicContextValue.FINANCIAL_ACCOUNT_DETAIL);
        CurrencyAmount minPaymentAmount = PropertyUtil.getCurrencyAmountPropertyOfKind(appContext, settleRequestDO, PropertyKind.MINIMUMPAYMENTAMOUNT);
        System.out.println("Minimum Amount: " + minPaymentAmount);      
        NetCalcParamVO netCalcParams = createNetCalculationParameters(paymentSchedulerVO, minPaymentAmount, finAccDetailVO);
        // The filter selects the payments, and the parameter object carries the scheduler, the
        // minimum amount, the entry and payment types and the account details.
        PaymentVO netPaymentsVO = FtxUtil.calculateNetEarnings(appContext, paymentFilterVO, netCalcParams);

        // When no net payment comes back, no NETPAYMENT role player is added.
        if (netPaymentsVO != null) {
            System.out.println("Net Payment:" + netPaymentsVO.getAmount());
            OnlyActualUtil.addRolePlayerOfKind(appContext, settleRequestDO, netPaymentsVO.getObjectReference(), RoleKind.NETPAYMENT);

        }

        // This runs whether or not the result is null, so a null result replaces any earlier
        // EARNINGS_PAYMENT value.
        logicContext.setAttribute(LogicContextValue.EARNINGS_PAYMENT, netPaymentsVO);
        return null;
        
    }

    /**
     * This overload has no logic context and returns null without doing anything.
     */
    public Object execute(ApplicationContext appContext, StructuredActualDO structuredActual) throws LogicExecutionException {
        return null;
    }

    private NetCalcParamVO createNetCalculationParameters(PaymentSchedulerVO paymentSchedulerVO, CurrencyAmount minPaymentAmount, FinancialAccountDetailVO finAccDetailVO) {

        NetCalcParamVO netCalcParams = new NetCalcParamVO();
        try {
            // The scheduler and account detail are dereferenced here, so both must be non-null.
            netCalcParams.set("PAYMENT_SCHEDULER_OBJ_REF", paymentSchedulerVO.getObjectReference());
            netCalcParams.set("MINIMUM_PAYMENT_AMOUNT", minPaymentAmount);
            // The SRSType constants are boxed as Long values, so readers of these keys must expect
            // Long.
            netCalcParams.set("SETTLE_ACCOUNT_ENTRY_TYPE", new Long(SRSType.SETTLEMENTACCOUNTENTRY));
            netCalcParams.set("BALANCE_ACCOUNT_ENTRY_TYPE", new Long(SRSType.BALANCEACCOUNTENTRY));
            netCalcParams.set("SETTLE_PAYMENT_TYPE", new Long(SRSType.SETTLEMENTPAYMENT));
            netCalcParams.set("BALANCE_PAYMENT_TYPE", new Long(SRSType.BALANCEPAYMENT));
            netCalcParams.set("BRATLINKNUMBER", finAccDetailVO.getExternalReference()); 
            System.out.println("Bratlink No set to " + finAccDetailVO.getExternalReference());            
            netCalcParams.set("FIN_ACCOUNT_DETAILS_VO", finAccDetailVO);
        } catch (NotSerializableException nse) {
            throw (SystemException) ExceptionUtils.getInstance().add(nse,
                    "Object to be added is not serialized:",
                    0,
                    ExceptionUtils.ERROR,
                    SystemException.class);
        }

        return netCalcParams;
    }
}
