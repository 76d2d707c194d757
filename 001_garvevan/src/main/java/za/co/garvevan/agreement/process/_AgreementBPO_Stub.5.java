package za.co.garvevan.agreement.process;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA_2_3.portable.InputStream;
import org.omg.CORBA_2_3.portable.OutputStream;

import za.co.garvevan.agreement.client.bd.AgreementAbstractInterface;
import za.co.garvevan.agreement.client.vo.RequestVO;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.common.exceptions.LogicNotFoundException;
import za.co.garvevan.agreement.common.exceptions.RuleEvaluationException;
import za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.common.domain.ApplicationContext;

/**
 * Client-side stub for AgreementBPO. Each call goes one of two ways. If the target is remote, the
 * arguments are marshalled over IIOP. If it is in the same process, the servant is called
 * directly, and arguments, result and exceptions are copied so callers still get pass-by-value
 * behaviour.
 */
public class _AgreementBPO_Stub extends Stub implements AgreementBPO {

    /**
     * Class objects cached here on first use. They stay null until one of the methods needs them.
     * If two threads race, both store the same Class, so the race does no harm.
     */
    static Class class$za$co$liberty$common$domain$ApplicationContext;

    static Class class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException;

    static Class class$za$co$liberty$agreement$common$exceptions$LogicExecutionException;

    static Class class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException;

    static Class class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface;

    static Class class$za$co$liberty$agreement$domain$spec$logic$LogicContext;

    static Class class$za$co$liberty$agreement$client$vo$RequestVO;

    static Class class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException;

    /**
     * @see za.co.garvevan.agreement.process.AgreementBPO#executeRequest(za.co.garvevan.common.domain.ApplicationContext,
     * za.co.garvevan.agreement.client.vo.RequestVO)
     *
     */
    public RequestVO executeRequest(ApplicationContext context, RequestVO vo) throws RuleEvaluationException,
        LogicNotFoundException, LogicExecutionException, VOtoDOConversionException, RemoteException {
        InputStream in = null;
        try {
            do {
                // The remote or local decision is made on every pass of the loop, so a retry after
                // a remarshal can take the other path.
                if (!Util.isLocal(this)) {
                    try {
                        // The operation name carries the parameter types because executeRequest is
                        // overloaded. It must match the server side name exactly or the call will
                        // not be dispatched. The true argument means a reply is expected.
                        OutputStream out = (OutputStream) _request(
                            "executeRequest__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_client_vo_RequestVO",
                            true);
                        // Arguments are written in declaration order. The receiving side reads
                        // them in that same order, so they must not be reordered.
                        out.write_value(context,
                            _AgreementBPO_Stub.class$za$co$liberty$common$domain$ApplicationContext != null ? _AgreementBPO_Stub.class$za$co$liberty$common$domain$ApplicationContext
                                : (_AgreementBPO_Stub.class$za$co$liberty$common$domain$ApplicationContext = _AgreementBPO_Stub
                                    .class$("za.co.garvevan.common.domain.ApplicationContext")));
                        out.write_value(vo,
                            _AgreementBPO_Stub.class$za$co$liberty$agreement$client$vo$RequestVO != null ? _AgreementBPO_Stub.class$za$co$liberty$agreement$client$vo$RequestVO
                                : (_AgreementBPO_Stub.class$za$co$liberty$agreement$client$vo$RequestVO = _AgreementBPO_Stub
                                    .class$("za.co.garvevan.agreement.client.vo.RequestVO")));
                        in = (InputStream) _invoke(out);
                        // The result is read as a RequestVO value. A null result written by the
                        // server comes back as null.
                        RequestVO result = (RequestVO) in.read_value(_AgreementBPO_Stub.class$za$co$liberty$agreement$client$vo$RequestVO != null ? _AgreementBPO_Stub.class$za$co$liberty$agreement$client$vo$RequestVO
                            : (_AgreementBPO_Stub.class$za$co$liberty$agreement$client$vo$RequestVO = _AgreementBPO_Stub
                                .class$("za.co.garvevan.agreement.client.vo.RequestVO")));
                        return result;
                    } catch (ApplicationException ex) {
                        in = ((InputStream) ex.getInputStream());
                        // The reply stream of an ApplicationException begins with the repository
                        // id of the thrown exception. The exception value follows it in the
                        // stream.
                        String id = in.read_string();
                        // These ids are compared as exact strings against what the server writes.
                        // Renaming an exception class or its id on either side breaks the match,
                        // and the call then ends in UnexpectedException.
                        if (id
                            .equals("IDL:za/co/garvevan/agreement/common/exceptions/RuleEvaluationEx:1.0"))
                            throw ((RuleEvaluationException) in
                                .read_value(_AgreementBPO_Stub.class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException != null ? _AgreementBPO_Stub.class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException
                                    : (_AgreementBPO_Stub.class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException = _AgreementBPO_Stub
                                        .class$("za.co.garvevan.agreement.common.exceptions.RuleEvaluationException"))));
                        if (id
                            .equals("IDL:za/co/garvevan/agreement/common/exceptions/LogicNotFoundEx:1.0"))
                            throw ((LogicNotFoundException) in.read_value(_AgreementBPO_Stub.class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException != null ? _AgreementBPO_Stub.class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException
                                : (_AgreementBPO_Stub.class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException = _AgreementBPO_Stub
                                    .class$("za.co.garvevan.agreement.common.exceptions.LogicNotFoundException"))));
                        if (id
                            .equals("IDL:za/co/garvevan/agreement/common/exceptions/LogicExecutionEx:1.0"))
                            throw ((LogicExecutionException) in.read_value(_AgreementBPO_Stub.class$za$co$liberty$agreement$common$exceptions$LogicExecutionException != null ? _AgreementBPO_Stub.class$za$co$liberty$agreement$common$exceptions$LogicExecutionException
                                : (_AgreementBPO_Stub.class$za$co$liberty$agreement$common$exceptions$LogicExecutionException = _AgreementBPO_Stub
                                    .class$("za.co.garvevan.agreement.common.exceptions.LogicExecutionException"))));
                        if (id
                            .equals("IDL:za/co/garvevan/agreement/common/exceptions/VOtoDOConversionEx:1.0"))
                            throw ((VOtoDOConversionException) in.read_value(_AgreementBPO_Stub.class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException != null ? _AgreementBPO_Stub.class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException
                                : (_AgreementBPO_Stub.class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException = _AgreementBPO_Stub
                                    .class$("za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException"))));
                        // An id matching none of the declared exceptions becomes an
                        // UnexpectedException. This is a RemoteException, so callers still only
                        // see declared types.
                        throw new UnexpectedException(id);
                    } catch (RemarshalException ex) {} catch (SystemException ex) {
                        throw Util.mapSystemException(ex);
                    } finally {
                        // Runs on success and on every failure. If _invoke failed before a reply
                        // arrived, in may still be null here.
                        _releaseReply(in);
                    }
                }
                // Local path. This returns null when the servant cannot be used in-process, and
                // the loop then starts over. It reaches this point only when the target is local,
                // or after a remarshal.
                ServantObject so = _servant_preinvoke(
                    "executeRequest__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_client_vo_RequestVO",
                    _AgreementBPO_Stub.class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface != null ? _AgreementBPO_Stub.class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface
                        : (_AgreementBPO_Stub.class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface = _AgreementBPO_Stub
                            .class$("za.co.garvevan.agreement.client.bd.AgreementAbstractInterface")));
                if (so == null)
                    continue;
                try {
                    // The arguments are copied together in one call, so objects shared between
                    // them stay shared in the copies. The servant works on the copies and cannot
                    // change the caller's objects.
                    Object[] args = { context, vo };
                    Object[] copies = Util.copyObjects(args, _orb());
                    context = (ApplicationContext) copies[0];
                    vo = (RequestVO) copies[1];
                    // The result is copied before it is returned, so the caller never holds a
                    // reference into the servant's own state.
                    RequestVO result = (RequestVO) Util.copyObject(
                        ((AgreementAbstractInterface) so.servant).executeRequest(context, vo), _orb());
                    return result;
                } catch (Throwable ex) {
                    // The thrown exception is copied too, for the same isolation. The declared
                    // exception types are rethrown as they are, and the copy keeps their type.
                    Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());

                    if ((exCopy instanceof RuleEvaluationException))
                        throw ((RuleEvaluationException) exCopy);
                    if ((exCopy instanceof LogicNotFoundException))
                        throw ((LogicNotFoundException) exCopy);
                    if ((exCopy instanceof LogicExecutionException))
                        throw ((LogicExecutionException) exCopy);
                    if ((exCopy instanceof VOtoDOConversionException))
                        throw ((VOtoDOConversionException) exCopy);
                    // Anything not declared, runtime errors included, is wrapped by Util into a
                    // RemoteException subtype.
                    throw Util.wrapException(exCopy);
                } finally {
                    // Always pairs with the preceding _servant_preinvoke, whether the servant call
                    // returned or threw.
                    _servant_postinvoke(so);
                }
            } while (true);

        } catch (Throwable undeclared$) {
            // Every Throwable leaving the loop, declared or not, passes through rethrow$ before it
            // reaches the caller.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * @see za.co.garvevan.agreement.process.AgreementBPO#executeRequest(za.co.garvevan.common.domain.ApplicationContext,
     * za.co.garvevan.agreement.client.vo.RequestVO,
     * za.co.garvevan.agreement.domain.spec.logic.LogicContext)
     *
     */
    public RequestVO executeRequest(ApplicationContext context, RequestVO vo, LogicContext logicContext)
            throws RuleEvaluationException, LogicNotFoundException, LogicExecutionException, VOtoDOConversionException,
            RemoteException {
        // Same protocol as the two-argument overload, with a LogicContext as the third argument.
        // Any change to one method's marshalling or exception handling should be made in both.
        InputStream in = null;
        try {
            do {
                if (!Util.isLocal(this)) {
                    try {
                        OutputStream out = (OutputStream) _request(
                            "executeRequest__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_client_vo_RequestVO__za_co_garvevan_agreement_domain_spec_logic_LogicContext",
                            true);
                        out.write_value(context,
                            _AgreementBPO_Stub.class$za$co$liberty$common$domain$ApplicationContext != null ? _AgreementBPO_Stub.class$za$co$liberty$common$domain$ApplicationContext
                                : (_AgreementBPO_Stub.class$za$co$liberty$common$domain$ApplicationContext = _AgreementBPO_Stub
                                    .class$("za.co.garvevan.common.domain.ApplicationContext")));
                        out.write_value(vo,
                            _AgreementBPO_Stub.class$za$co$liberty$agreement$client$vo$RequestVO != null ? _AgreementBPO_Stub.class$za$co$liberty$agreement$client$vo$RequestVO
                                : (_AgreementBPO_Stub.class$za$co$liberty$agreement$client$vo$RequestVO = _AgreementBPO_Stub
                                    .class$("za.co.garvevan.agreement.client.vo.RequestVO")));
                        // The third value is written last, after context and vo. The receiving
                        // side reads the arguments in this order.
                        out.write_value(
                            logicContext,
                            _AgreementBPO_Stub.class$za$co$liberty$agreement$domain$spec$logic$LogicContext != null ? _AgreementBPO_Stub.class$za$co$liberty$agreement$domain$spec$logic$LogicContext
                                : (_AgreementBPO_Stub.class$za$co$liberty$agreement$domain$spec$logic$LogicContext = _AgreementBPO_Stub
                                    .class$("za.co.garvevan.agreement.domain.spec.logic.LogicContext")));
                        in = (InputStream) _invoke(out);
                        RequestVO result = (RequestVO) in.read_value(_AgreementBPO_Stub.class$za$co$liberty$agreement$client$vo$RequestVO != null ? _AgreementBPO_Stub.class$za$co$liberty$agreement$client$vo$RequestVO
                            : (_AgreementBPO_Stub.class$za$co$liberty$agreement$client$vo$RequestVO = _AgreementBPO_Stub
                                .class$("za.co.garvevan.agreement.client.vo.RequestVO")));
                        return result;
                    } catch (ApplicationException ex) {
                        in = ((InputStream) ex.getInputStream());
                        // The repository id comes first in the exception reply stream. It decides
                        // which declared exception is read back.
                        String id = in.read_string();
                        if (id
                            .equals("IDL:za/co/garvevan/agreement/common/exceptions/RuleEvaluationEx:1.0"))
                            throw ((RuleEvaluationException) in
                                .read_value(_AgreementBPO_Stub.class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException != null ? _AgreementBPO_Stub.class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException
                                    : (_AgreementBPO_Stub.class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException = _AgreementBPO_Stub
                                        .class$("za.co.garvevan.agreement.common.exceptions.RuleEvaluationException"))));
                        if (id
                            .equals("IDL:za/co/garvevan/agreement/common/exceptions/LogicNotFoundEx:1.0"))
                            throw ((LogicNotFoundException) in.read_value(_AgreementBPO_Stub.class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException != null ? _AgreementBPO_Stub.class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException
                                : (_AgreementBPO_Stub.class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException = _AgreementBPO_Stub
                                    .class$("za.co.garvevan.agreement.common.exceptions.LogicNotFoundException"))));
                        if (id
                            .equals("IDL:za/co/garvevan/agreement/common/exceptions/LogicExecutionEx:1.0"))
                            throw ((LogicExecutionException) in.read_value(_AgreementBPO_Stub.class$za$co$liberty$agreement$common$exceptions$LogicExecutionException != null ? _AgreementBPO_Stub.class$za$co$liberty$agreement$common$exceptions$LogicExecutionException
                                : (_AgreementBPO_Stub.class$za$co$liberty$agreement$common$exceptions$LogicExecutionException = _AgreementBPO_Stub
                                    .class$("za.co.garvevan.agreement.common.exceptions.LogicExecutionException"))));
                        if (id
                            .equals("IDL:za/co/garvevan/agreement/common/exceptions/VOtoDOConversionEx:1.0"))
                            throw ((VOtoDOConversionException) in.read_value(_AgreementBPO_Stub.class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException != null ? _AgreementBPO_Stub.class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException
                                : (_AgreementBPO_Stub.class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException = _AgreementBPO_Stub
                                    .class$("za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException"))));
                        // Unknown exception ids become an UnexpectedException, the same as in the
                        // other overload.
                        throw new UnexpectedException(id);
                    } catch (RemarshalException ex) {} catch (SystemException ex) {
                        throw Util.mapSystemException(ex);
                    } finally {
                        // The reply is released on every exit path. It may be null if no reply
                        // arrived.
                        _releaseReply(in);
                    }
                }
                ServantObject so = _servant_preinvoke(
                    "executeRequest__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_client_vo_RequestVO__za_co_garvevan_agreement_domain_spec_logic_LogicContext",
                    _AgreementBPO_Stub.class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface != null ? _AgreementBPO_Stub.class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface
                        : (_AgreementBPO_Stub.class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface = _AgreementBPO_Stub
                            .class$("za.co.garvevan.agreement.client.bd.AgreementAbstractInterface")));
                // A null servant means the local call cannot proceed right now, so the loop tries
                // again.
                if (so == null)
                    continue;
                try {
                    // All three arguments are copied in one call, so any references they share
                    // survive in the copies.
                    Object[] args = { context, vo, logicContext };
                    Object[] copies = Util.copyObjects(args, _orb());
                    context = (ApplicationContext) copies[0];
                    vo = (RequestVO) copies[1];
                    logicContext = (LogicContext) copies[2];
                    RequestVO result = (RequestVO) Util.copyObject(
                        ((AgreementAbstractInterface) so.servant).executeRequest(context, vo, logicContext), _orb());
                    return result;
                } catch (Throwable ex) {
                    // Copying the exception keeps the caller from sharing objects with the
                    // servant. After that, the declared types are matched in the same order as on
                    // the remote path.
                    Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());

                    if ((exCopy instanceof RuleEvaluationException))
                        throw ((RuleEvaluationException) exCopy);
                    if ((exCopy instanceof LogicNotFoundException))
                        throw ((LogicNotFoundException) exCopy);
                    if ((exCopy instanceof LogicExecutionException))
                        throw ((LogicExecutionException) exCopy);
                    if ((exCopy instanceof VOtoDOConversionException))
                        throw ((VOtoDOConversionException) exCopy);
                    throw Util.wrapException(exCopy);
                } finally {
                    // Always releases what _servant_preinvoke obtained, whether the call returned
                    // or threw.
                    _servant_postinvoke(so);
                }
            } while (true);

        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }
}
