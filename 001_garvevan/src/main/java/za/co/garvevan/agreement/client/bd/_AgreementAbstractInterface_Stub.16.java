package za.co.garvevan.agreement.client.bd;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA_2_3.portable.InputStream;
import org.omg.CORBA_2_3.portable.OutputStream;
import za.co.garvevan.agreement.client.vo.OnlyActualVO;
import za.co.garvevan.agreement.client.vo.RequestVO;
import za.co.garvevan.agreement.common.exceptions.LogicNotFoundException;
import za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException;
import za.co.garvevan.agreement.common.exceptions.RuleEvaluationException;
import za.co.garvevan.agreement.common.exceptions.SpecificationViolationException;
import za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.common.domain.ApplicationContext;

/**
 * RMI-IIOP stub for the remote AgreementAbstractInterface interface.
 */
public class _AgreementAbstractInterface_Stub
        extends Stub implements AgreementAbstractInterface, Remote {

    /**
     * Stub for the four-argument raiseRequest. Each call either marshals the arguments over IIOP
     * or, for a colocated object, calls the servant directly on copies. Both paths surface the
     * same declared exceptions.
     */
    public RequestVO raiseRequest(ApplicationContext applicationContext, OnlyActualVO existingActual, RequestVO requestSpec, LogicContext evaluationContext)
            throws OnlyActualNotFoundException, SpecificationViolationException, RuleEvaluationException, LogicNotFoundException, VOtoDOConversionException, RemoteException {

        try {
            // retried on remarshal, or when no local servant is available
            while (true) {
                if (!Util.isLocal(this)) {
                    InputStream in = null;

                    try {
                        try {
                            OutputStream out = (OutputStream) _request("raiseRequest__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_client_vo_OnlyActualVO__za_co_garvevan_agreement_client_vo_RequestVO__za_co_garvevan_agreement_domain_spec_logic_LogicContext", true);
                            out.write_value(applicationContext, class$za$co$liberty$common$domain$ApplicationContext != null ? class$za$co$liberty$common$domain$ApplicationContext : (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
                            out.write_value(existingActual, class$za$co$liberty$agreement$client$vo$OnlyActualVO != null ? class$za$co$liberty$agreement$client$vo$OnlyActualVO : (class$za$co$liberty$agreement$client$vo$OnlyActualVO = class$("za.co.garvevan.agreement.client.vo.OnlyActualVO")));
                            out.write_value(requestSpec, class$za$co$liberty$agreement$client$vo$RequestVO != null ? class$za$co$liberty$agreement$client$vo$RequestVO : (class$za$co$liberty$agreement$client$vo$RequestVO = class$("za.co.garvevan.agreement.client.vo.RequestVO")));
                            out.write_value(evaluationContext, class$za$co$liberty$agreement$domain$spec$logic$LogicContext != null ? class$za$co$liberty$agreement$domain$spec$logic$LogicContext : (class$za$co$liberty$agreement$domain$spec$logic$LogicContext = class$("za.co.garvevan.agreement.domain.spec.logic.LogicContext")));
                            in = (InputStream) _invoke(out);
                            // The reply is read with the same declared type that was written for
                            // the request, so the remote side must return a RequestVO or a
                            // subtype; a null return reads back as null.
                            return (RequestVO) in.read_value(class$za$co$liberty$agreement$client$vo$RequestVO != null ? class$za$co$liberty$agreement$client$vo$RequestVO : (class$za$co$liberty$agreement$client$vo$RequestVO = class$("za.co.garvevan.agreement.client.vo.RequestVO")));

                        } catch (ApplicationException e) {

                            in = (InputStream) e.getInputStream();
                            // On a user exception the reply body starts with the repository id
                            // string, and the exception value follows it, so the id must be read
                            // before read_value.
                            String id = in.read_string();
                            // The id strings end in "Ex" rather than "Exception"; matching is
                            // exact, so these literals must agree with the ids the server writes
                            // or the exception falls through to UnexpectedException.
                            if (id.equals("IDL:za/co/garvevan/agreement/common/exceptions/OnlyActualNotFoundEx:1.0")) {
                                throw (OnlyActualNotFoundException) in.read_value(class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException : (class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException")));
                            }
                            if (id.equals("IDL:za/co/garvevan/agreement/common/exceptions/SpecificationViolationEx:1.0")) {
                                throw (SpecificationViolationException) in.read_value(class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException != null ? class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException : (class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException = class$("za.co.garvevan.agreement.common.exceptions.SpecificationViolationException")));
                            }
                            if (id.equals("IDL:za/co/garvevan/agreement/common/exceptions/RuleEvaluationEx:1.0")) {
                                throw (RuleEvaluationException) in.read_value(class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException != null ? class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException : (class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException = class$("za.co.garvevan.agreement.common.exceptions.RuleEvaluationException")));
                            }
                            if (id.equals("IDL:za/co/garvevan/agreement/common/exceptions/LogicNotFoundEx:1.0")) {
                                throw (LogicNotFoundException) in.read_value(class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException : (class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.LogicNotFoundException")));
                            }
                            if (id.equals("IDL:za/co/garvevan/agreement/common/exceptions/VOtoDOConversionEx:1.0")) {
                                throw (VOtoDOConversionException) in.read_value(class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException != null ? class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException : (class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException = class$("za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException")));
                            }
                            // Any application exception id not listed above is not declared by
                            // this method, so it is reported as UnexpectedException carrying the
                            // id.
                            throw new UnexpectedException(id);

                        } catch (RemarshalException e) {
                            // A remarshal request from the ORB means the call must be sent again,
                            // for example to a forwarded location; the loop rebuilds the whole
                            // request from the original arguments.
                            continue;
                        }
                    } catch (SystemException e) {

                        // CORBA system exceptions are converted to RemoteException subclasses so
                        // callers only see the declared RMI exception types.
                        throw Util.mapSystemException(e);

                    } finally {

                        // Runs on every exit path, including remarshal, so the reply stream is
                        // handed back to the ORB; in is still null if the failure came before a
                        // reply arrived.
                        _releaseReply(in);

                    }

                } else {

                    // When the object is colocated, the call goes straight to the servant. A null
                    // result means the local servant cannot be used, and the loop tries again,
                    // which may take the remote path.
                    ServantObject so = _servant_preinvoke("raiseRequest__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_client_vo_OnlyActualVO__za_co_garvevan_agreement_client_vo_RequestVO__za_co_garvevan_agreement_domain_spec_logic_LogicContext", class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface != null ? class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface : (class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementAbstractInterface")));
                    if (so != null) {
                        try {
                            // Arguments are copied through the ORB so the servant gets
                            // pass-by-value semantics as in a remote call, and cannot change the
                            // caller's objects. All four are copied in one call, which keeps
                            // shared references between them intact.
                            Object[] _ob = Util.copyObjects(new Object[]{applicationContext, existingActual, requestSpec, evaluationContext}, _orb());
                            // The return value is copied too, so the caller never holds the
                            // servant's own instance.
                            return (RequestVO) Util.copyObject(((AgreementAbstractInterface) so.servant).raiseRequest((ApplicationContext) _ob[0], (OnlyActualVO) _ob[1], (RequestVO) _ob[2], (LogicContext) _ob[3]), _orb());
                        } catch (Throwable _ex) {
                            // The thrown exception is copied before it is examined, so the same
                            // value semantics apply to errors as to results.
                            Throwable _exCopy = (Throwable) Util.copyObject(_ex, _orb());
                            // Only the declared checked exceptions are rethrown as they are; the
                            // order of these checks matters only if one of these types extends
                            // another.
                            if (_exCopy instanceof OnlyActualNotFoundException)
                                throw (OnlyActualNotFoundException) _exCopy;
                            if (_exCopy instanceof SpecificationViolationException)
                                throw (SpecificationViolationException) _exCopy;
                            if (_exCopy instanceof RuleEvaluationException)
                                throw (RuleEvaluationException) _exCopy;
                            if (_exCopy instanceof LogicNotFoundException)
                                throw (LogicNotFoundException) _exCopy;
                            if (_exCopy instanceof VOtoDOConversionException)
                                throw (VOtoDOConversionException) _exCopy;

                            // Anything else, such as a runtime exception or error, is wrapped into
                            // a RemoteException form by the ORB utilities.
                            throw Util.wrapException(_exCopy);
                        } finally {
                            // Must run after every preinvoke that returned a servant, whether the
                            // call returned or threw.
                            _servant_postinvoke(so);
                        }
                    }
                }
            }
        } catch (Throwable undeclared$) {
            // Outer catch for throwables the method does not declare; rethrow$ decides how they
            // surface to the caller.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Two-argument overload of raiseRequest. It follows the same remote and local paths, under its
     * own mangled operation name.
     */
    public RequestVO raiseRequest(ApplicationContext applicationContext, RequestVO requestSpec)
            throws OnlyActualNotFoundException, SpecificationViolationException, RuleEvaluationException, LogicNotFoundException, VOtoDOConversionException, RemoteException {

        try {
            // retried on remarshal, or when no local servant is available
            while (true) {
                if (!Util.isLocal(this)) {
                    InputStream in = null;

                    try {
                        try {
                            // The operation name carries every parameter type, so the two
                            // raiseRequest overloads stay distinct on the wire. It must match the
                            // server tie exactly.
                            OutputStream out = (OutputStream) _request("raiseRequest__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_client_vo_RequestVO", true);
                            out.write_value(applicationContext, class$za$co$liberty$common$domain$ApplicationContext != null ? class$za$co$liberty$common$domain$ApplicationContext : (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
                            out.write_value(requestSpec, class$za$co$liberty$agreement$client$vo$RequestVO != null ? class$za$co$liberty$agreement$client$vo$RequestVO : (class$za$co$liberty$agreement$client$vo$RequestVO = class$("za.co.garvevan.agreement.client.vo.RequestVO")));
                            in = (InputStream) _invoke(out);
                            // Same rule as the four-argument form: the return value is read as a
                            // RequestVO.
                            return (RequestVO) in.read_value(class$za$co$liberty$agreement$client$vo$RequestVO != null ? class$za$co$liberty$agreement$client$vo$RequestVO : (class$za$co$liberty$agreement$client$vo$RequestVO = class$("za.co.garvevan.agreement.client.vo.RequestVO")));

                        } catch (ApplicationException e) {

                            in = (InputStream) e.getInputStream();
                            // The exception id precedes the exception value in the reply.
                            String id = in.read_string();
                            if (id.equals("IDL:za/co/garvevan/agreement/common/exceptions/OnlyActualNotFoundEx:1.0")) {
                                throw (OnlyActualNotFoundException) in.read_value(class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException : (class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException")));
                            }
                            if (id.equals("IDL:za/co/garvevan/agreement/common/exceptions/SpecificationViolationEx:1.0")) {
                                throw (SpecificationViolationException) in.read_value(class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException != null ? class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException : (class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException = class$("za.co.garvevan.agreement.common.exceptions.SpecificationViolationException")));
                            }
                            if (id.equals("IDL:za/co/garvevan/agreement/common/exceptions/RuleEvaluationEx:1.0")) {
                                throw (RuleEvaluationException) in.read_value(class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException != null ? class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException : (class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException = class$("za.co.garvevan.agreement.common.exceptions.RuleEvaluationException")));
                            }
                            if (id.equals("IDL:za/co/garvevan/agreement/common/exceptions/LogicNotFoundEx:1.0")) {
                                throw (LogicNotFoundException) in.read_value(class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException : (class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.LogicNotFoundException")));
                            }
                            if (id.equals("IDL:za/co/garvevan/agreement/common/exceptions/VOtoDOConversionEx:1.0")) {
                                throw (VOtoDOConversionException) in.read_value(class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException != null ? class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException : (class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException = class$("za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException")));
                            }
                            // Undeclared exception ids end here, as in the other overload.
                            throw new UnexpectedException(id);

                        } catch (RemarshalException e) {
                            // The request is rebuilt and sent again from the original two
                            // arguments.
                            continue;
                        }
                    } catch (SystemException e) {

                        throw Util.mapSystemException(e);

                    } finally {

                        _releaseReply(in);

                    }

                } else {

                    // A null servant sends the loop round again.
                    ServantObject so = _servant_preinvoke("raiseRequest__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_client_vo_RequestVO", class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface != null ? class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface : (class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementAbstractInterface")));
                    if (so != null) {
                        try {
                            // Both arguments are copied together, so aliasing between them
                            // survives the copy.
                            Object[] _ob = Util.copyObjects(new Object[]{applicationContext, requestSpec}, _orb());
                            return (RequestVO) Util.copyObject(((AgreementAbstractInterface) so.servant).raiseRequest((ApplicationContext) _ob[0], (RequestVO) _ob[1]), _orb());
                        } catch (Throwable _ex) {
                            // The exception is copied before it is matched against the declared
                            // types.
                            Throwable _exCopy = (Throwable) Util.copyObject(_ex, _orb());
                            if (_exCopy instanceof OnlyActualNotFoundException)
                                throw (OnlyActualNotFoundException) _exCopy;
                            if (_exCopy instanceof SpecificationViolationException)
                                throw (SpecificationViolationException) _exCopy;
                            if (_exCopy instanceof RuleEvaluationException)
                                throw (RuleEvaluationException) _exCopy;
                            if (_exCopy instanceof LogicNotFoundException)
                                throw (LogicNotFoundException) _exCopy;
                            if (_exCopy instanceof VOtoDOConversionException)
                                throw (VOtoDOConversionException) _exCopy;

                            throw Util.wrapException(_exCopy);
                        } finally {
                            // Always paired with the preceding successful preinvoke.
                            _servant_postinvoke(so);
                        }
                    }
                }
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Class objects are cached lazily on first use by the ternaries above. Concurrent first use
     * may look up the same class twice, but both lookups yield the same Class, so the race is
     * harmless.
     */
    static Class class$za$co$liberty$common$domain$ApplicationContext;
    static Class class$za$co$liberty$agreement$client$vo$OnlyActualVO;
    static Class class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException;
    static Class class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException;
    static Class class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface;
    static Class class$za$co$liberty$agreement$domain$spec$logic$LogicContext;
    static Class class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException;
    static Class class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException;
    static Class class$za$co$liberty$agreement$client$vo$RequestVO;
    static Class class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException;

}
