/*
 * Runs calculations that set manpower and Liberty tenure values on a request, then copies each
 * value onto the agreement the request targets. Agent and franchise agreements first get a
 * manpower value: the non-time-related calculation runs, and the time-related one runs only if the
 * request's manpower property is still null afterwards. After that, every agreement kind gets the
 * Liberty tenure calculation, and its result is read back from the request in the same way. Each
 * calculation receives the same logic context, which already holds the agreement. Checked failures
 * are wrapped in LogicExecutionException by ExceptionUtils.
 */
package za.co.garvevan.agreement.domain.spec.request.behaviourlogic;

import za.co.garvevan.agreement.common.enums.CalculationKindEnumeration;
import za.co.garvevan.agreement.common.enums.PropertyKindEnumeration;
import za.co.garvevan.agreement.common.exceptions.ConformanceTypeViolationException;
import za.co.garvevan.agreement.common.exceptions.KindNotFoundException;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.common.exceptions.LogicNotFoundException;
import za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException;
import za.co.garvevan.agreement.domain.actual.AgreementDO;
import za.co.garvevan.agreement.domain.actual.OnlyActualDO;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.domain.spec.util.LogicContextValue;
import za.co.garvevan.agreement.domain.spec.util.agreement.OnlyActualDOSerialized;
import za.co.garvevan.agreement.domain.spec.util.agreement.OnlyActualUtil;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.exceptions.ExceptionUtils;
import za.co.garvevan.interfaces.agreements.AgreementKindType;

public class SetManpowerBehaviourLogic extends BasicBehaviourLogic {

    /**
     * The generic entry point casts the actual to RequestDO and uses the logic context held by the
     * superclass.
     */
    @Override
    public void execute(ApplicationContext appContext, OnlyActualDO onlyActual) throws
            LogicExecutionException {
        execute(appContext, (RequestDO) onlyActual, (LogicContext) getLogicContext());
    }

    public void execute(ApplicationContext appContext, RequestDO request,
            LogicContext logicContext) throws LogicExecutionException {
        AgreementDO agreementDO = (AgreementDO) OnlyActualUtil.getTargetActual(request);
        // When no agreement can be formed, the code prints a message and returns normally. No
        // calculation runs, and the caller sees no exception.
        if (agreementDO == null) {
            System.out
                    .println("LIMRA and Liberty Tenure not calculated for agreement id - " +
                                     request.getOriginatingRequestRef().getObjectOid() +
                                     " Reason - Error in forming the Agreement object from the agreement number.");
            return;
        }
        // The agreement is put on the context before any calculation is run with that context.
        logicContext.setAttribute(LogicContextValue.AGREEMENT,
                                  new OnlyActualDOSerialized(agreementDO));
        // Only AGENT and FRANCHISE kinds get a manpower value. Every other kind goes straight to
        // the tenure step.
        if (agreementDO.getKind() == AgreementKindType.AGENT.getKind() ||
                agreementDO.getKind() == AgreementKindType.FRANCHISE.getKind()) {
            try {
                request.performCalcOfKind(appContext,
                        CalculationKindEnumeration._NONTIMERELATEDMANPOWERVALUECALCULATION,
                        request.getAgreementObjectReference(), logicContext);
                // Fall back to the time related calculation when no manpower value was derived
                if(request.getValueOfPropertyOfKind(appContext,
                                                PropertyKindEnumeration._MANPOWER) == null){
                    // For example, if the non-time-related calculation leaves manpower null, this
                    // calculation runs; if it produced any value, this one is skipped. If both
                    // leave it null, null is what gets copied below.
                    request.performCalcOfKind(appContext,
                            CalculationKindEnumeration._TIMERELATEDMANPOWERVALUECALCULATION,
                            request.getAgreementObjectReference(), logicContext);
                }
                // The request's manpower value, whichever calculation produced it, is copied onto
                // the target actual. getTargetActual can throw OnlyActualNotFoundException, which
                // is handled below.
                request.getTargetActual().setValueOfPropertyOfKind(
                        PropertyKindEnumeration._MANPOWER,
                        request.getValueOfPropertyOfKind(appContext, PropertyKindEnumeration._MANPOWER));
            } catch (KindNotFoundException knfe) {
                // add receives the cause, a message, code 0, ERROR severity and the target class.
                // Its result is cast through Object, so the cast compiles whatever add declares as
                // its return type.
                throw (LogicExecutionException) (Object) ExceptionUtils.getInstance().
                        add(knfe,
                            "LogicExecutionException: unable to find property or calculation kind." +
                                    knfe.getMessage(), 0, ExceptionUtils.ERROR,
                            LogicExecutionException.class);
            } catch (LogicNotFoundException lnfe) {
                throw (LogicExecutionException) (Object) ExceptionUtils.getInstance().
                        add(lnfe,
                            "LogicExecutionException: trying to get value of property Manpower on setManpower request." +
                                    lnfe.getMessage(), 0, ExceptionUtils.ERROR,
                            LogicExecutionException.class);
            } catch (ConformanceTypeViolationException ctve) {
                throw (LogicExecutionException) (Object) ExceptionUtils.getInstance()
                        .
                                add(ctve,
                                    "LogicExecutionException: trying to set manpower value." +
                                            ctve.getMessage(), 0,
                                    ExceptionUtils.ERROR,
                                    LogicExecutionException.class);
            } catch (OnlyActualNotFoundException oanfe) {
                throw (LogicExecutionException) (Object) ExceptionUtils.getInstance().
                        add(oanfe,
                            "LogicExecutionException: trying to find target actual of setManpower request." +
                                    oanfe.getMessage(), 0, ExceptionUtils.ERROR,
                            LogicExecutionException.class);
            }
        }

        //Now we need to set the Liberty Tenure on the agreement.
        try {
            // The tenure step runs only if the manpower block, where it applies, finished without
            // throwing. Any manpower failure leaves tenure unset.
            request.performCalcOfKind(appContext,
                    CalculationKindEnumeration._LIBERTYTENUREVALUECALCULATION,
                    request.getAgreementObjectReference(), logicContext);
            // The tenure value is read back from the request's property and written to the same
            // property kind on the target actual.
            request.getTargetActual()
                    .setValueOfPropertyOfKind(PropertyKindEnumeration._LIBERTYTENURE,
                                              request.getValueOfPropertyOfKind(appContext,
                                                      PropertyKindEnumeration._LIBERTYTENURE));
        } catch (KindNotFoundException knfe) {
            throw (LogicExecutionException) (Object) ExceptionUtils.getInstance().
                    add(knfe,
                        "LogicExecutionException: unable to find property or calculation kind." +
                                knfe.getMessage(), 0, ExceptionUtils.ERROR,
                        LogicExecutionException.class);
        } catch (LogicNotFoundException lnfe) {
            throw (LogicExecutionException) (Object) ExceptionUtils.getInstance().
                    add(lnfe,
                        "LogicExecutionException: trying to get value of property Manpower on setManpower request." +
                                lnfe.getMessage(), 0, ExceptionUtils.ERROR,
                        LogicExecutionException.class);
        } catch (ConformanceTypeViolationException ctve) {
            throw (LogicExecutionException) (Object) ExceptionUtils.getInstance().add(ctve,
                                                                             "LogicExecutionException: trying to set manpower value." +
                                                                                     ctve.getMessage(),
                                                                             0,
                                                                             ExceptionUtils.ERROR,
                                                                             LogicExecutionException.class);
        }catch (OnlyActualNotFoundException oanfe) {
            throw (LogicExecutionException) (Object) ExceptionUtils.getInstance().
                    add(oanfe,
                        "LogicExecutionException: trying to find target actual of setManpower request." +
                                oanfe.getMessage(), 0, ExceptionUtils.ERROR,
                        LogicExecutionException.class);
        }
    }
}
