/*
 * Computes the NET amount of a request and stores it as the request's NETAMOUNT property. The
 * three-argument execute builds a payment filter for the current account and the requested date,
 * with the NET inclusion and exclusion rules. It puts the filter into the shared LogicContext and
 * then runs the NETAGGREGATION calculation. Afterwards it reads EARNINGS_PAYMENT back from the
 * same context. The filter has to be stored before the calculation and the result read after it.
 * The framework's two-argument execute just forwards to this method with the inherited logic
 * context.
 */
package za.co.garvevan.agreement.domain.spec.request.behaviourlogic;

import java.io.NotSerializableException;
import java.math.BigDecimal;

import za.co.garvevan.account.domain.vo.AccountVO;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.config.AgreementContext;
import za.co.garvevan.agreement.config.AgreementLoggerFactory;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.domain.spec.util.LogicContextValue;
import za.co.garvevan.agreement.domain.spec.util.agreement.OnlyActualUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.PropertyUtil;
import za.co.garvevan.agreement.domain.spec.util.ftx.FtxUtil;
import za.co.garvevan.agreement.domain.spec.util.ftx.InclusionExclusionTypes;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.enums.CurrencyEnum;
import za.co.garvevan.common.logging.HeaderVO;
import za.co.garvevan.exceptions.ExceptionUtils;
import za.co.garvevan.exceptions.SystemException;
import za.co.garvevan.ftx.domain.vo.PaymentFilterVO;
import za.co.garvevan.ftx.domain.vo.PaymentVO;
import za.co.garvevan.srs.util.DateUtil;
import za.co.garvevan.srs.util.HeaderVOBuilder;
import za.co.garvevan.srs.util.LoggerTemplate;
import za.co.garvevan.srs.util.agreement.CalculationKind;
import za.co.garvevan.srs.util.agreement.CurrencyAmountFactory;
import za.co.garvevan.srs.util.agreement.PropertyKind;

/**
 * Execute a NET request
 */
public class NetBehaviourLogic extends AbstractDistributePolicyEarningsBehaviour {



    private LoggerTemplate loggerTemplate;

    /**
     * Precondition: CURRENT_ACCOUNT must hold a non-null AccountVO. A null value fails with a
     * NullPointerException inside setupNetFilter, and any other type fails the cast.
     */
    public void execute(ApplicationContext appContext, RequestDO netRequest, LogicContext logicContext) throws LogicExecutionException {
        // set up net filters
        AccountVO currentAccountVO = (AccountVO) logicContext.getAttribute(LogicContextValue.CURRENT_ACCOUNT);
        PaymentFilterVO netFilter = setupNetFilter(appContext,currentAccountVO, netRequest);
        // Any filter already stored under NET_PAYMENT_FILTER in the shared context is overwritten.
        logicContext.setAttribute(LogicContextValue.NET_PAYMENT_FILTER,netFilter);
        // do NET AGGREGATION calculation
        OnlyActualUtil.performCalculationOfKind(netRequest,appContext,CalculationKind.NETAGGREGATION,netRequest.getAgreementObjectReference(),logicContext);
        // get net aggregation result
        PaymentVO earningsPayment = (PaymentVO) logicContext.getAttribute(LogicContextValue.EARNINGS_PAYMENT);
        // check if payment exists
        if ( earningsPayment != null ) {
            // assign net to request
            PropertyUtil.setCurrencyAmountPropertyOfKind(netRequest, PropertyKind.NETAMOUNT,earningsPayment.getAmount());
        } else {
            // When the aggregation leaves no earnings payment, NETAMOUNT is set to 0 ZAR, so the
            // property is set on both branches.
            PropertyUtil.setCurrencyAmountPropertyOfKind(netRequest, PropertyKind.NETAMOUNT, CurrencyAmountFactory.create(BigDecimal.ZERO, CurrencyEnum.ZAR));
        }

        // The executed date is stamped last. If the calculation or a property write throws, the
        // request keeps its previous executed date.
        netRequest.setExecutedDate(DateUtil.getCurrentTimeSql());
    }


    @Override
    protected void execute(ApplicationContext appContext, RequestDO netRequest) throws SystemException, LogicExecutionException {
        // Adapts the framework's entry point by casting the inherited getLogicContext() result to
        // LogicContext.
        execute(appContext,netRequest,(LogicContext)getLogicContext());

    }

    //----------------------------------------------------------
    // Setup Utils
    //----------------------------------------------------------

    /**
     * Create a PaymentFilterVO for the Net calculation
     * @param appContext
     * @param currentAcc
     * @param netRequest
     * @return PaymentFilterVO defining which financial transaction roles can be included
     */
    private PaymentFilterVO setupNetFilter(ApplicationContext appContext,AccountVO currentAcc, RequestDO netRequest) {

        // Each call builds a new filter, so filters are never shared between requests.
        PaymentFilterVO netFilter  = new PaymentFilterVO();
        // The filter is bounded by two keys: the account's object reference and, as the end date,
        // the request's requested date.
        try {
            // add reference account
            netFilter.set("REFERENCE_ACCOUNT_OBJ_REF", currentAcc.getObjectReference());
            // set to date
            netFilter.set("END_DATE", netRequest.getRequestedDate());
        } catch (NotSerializableException nse) {
            // The checked NotSerializableException is wrapped by ExceptionUtils and rethrown as a
            // SystemException. The method declares no checked exceptions, so that type must be
            // unchecked.
            throw (SystemException) ExceptionUtils.getInstance().add(nse,
                    "Object to be added is not serialized:",0, ExceptionUtils.ERROR, SystemException.class);
        }
        // setup inclusion rules
        FtxUtil.setupInclusionsAndExclusions(appContext, netFilter,netRequest,InclusionExclusionTypes.NET);
        // The NET inclusion and exclusion rules are added after the two keys, and then the filter
        // is returned.
        return netFilter;
    }

    //----------------------------------------------------------
    // Setup Utils
    //----------------------------------------------------------



    private HeaderVO getHeader(ApplicationContext appContext) {
       // Builds the header the same way as the other behaviours, from the agreement context, the
       // application context and the runtime class.
       return HeaderVOBuilder.createDPEHeader(AgreementContext.getAgreementContext(),appContext,this.getClass());
    }


//----------------------------------------------------------
    // Logger Utils
    //----------------------------------------------------------

    private LoggerTemplate getLogger() {
        // The logger template is created lazily on the first call and then reused from the field.
        if (loggerTemplate == null ) {
            // get logger
            loggerTemplate = new LoggerTemplate(AgreementContext.getAgreementContext().getLogger(AgreementLoggerFactory.Agreement_LOGGER));
            // The formatter is set only when the template is created, not on every call.
            loggerTemplate.setMessageFormatter(LoggerTemplate.THREAD_MESSAGE_FORMATTER);
        }
        // Every call after the first returns the cached template.
        return loggerTemplate;
    }

}
