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
import za.co.garvevan.agreement.common.AgreementObjectReference;
import za.co.garvevan.agreement.common.exceptions.KindNotFoundException;
import za.co.garvevan.agreement.common.exceptions.LogicNotFoundException;
import za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException;
import za.co.garvevan.agreement.common.exceptions.RuleEvaluationException;
import za.co.garvevan.agreement.common.exceptions.SpecificationDoesNotSupportActualsException;
import za.co.garvevan.agreement.common.exceptions.SpecificationViolationException;
import za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.exceptions.application.CreateChainedException;

/**
 * Client stub for AgreementAbstractInterface over RMI-IIOP. Each method either marshals the call
 * onto the wire or, when the target lives in the same ORB, calls the servant directly. Both paths
 * keep pass-by-value semantics.
 */
public class _AgreementAbstractInterface_Stub extends Stub
    implements AgreementAbstractInterface, Remote {

    /**
     * Lazily cached Class objects for the value types and exceptions marshalled below. Each is
     * filled on first use by class$ and reused after that.
     */
    static Class class$za$co$liberty$common$domain$ApplicationContext;
    static Class class$za$co$liberty$agreement$client$vo$OnlyActualVO;
    static Class class$za$co$liberty$agreement$common$AgreementObjectReference;
    static Class class$za$co$liberty$agreement$common$exceptions$KindNotFoundException;
    static Class class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException;
    static Class class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException;
    static Class class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface;
    static Class class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException;
    static Class class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException;
    static Class class$za$co$liberty$exceptions$application$CreateChainedException;
    static Class class$za$co$liberty$agreement$client$vo$RequestVO;
    static Class class$za$co$liberty$agreement$common$exceptions$SpecificationDoesNotSupportActualsException;
    static Class class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException;

    /**
     * Throws one of the declared application exceptions when the server raises it. CORBA system
     * failures come back as RemoteException through Util.mapSystemException.
     */
    public RequestVO raiseEmptyRequestOfKind(ApplicationContext appContext,int kind,AgreementObjectReference aoRef) throws KindNotFoundException, SpecificationDoesNotSupportActualsException, SpecificationViolationException, OnlyActualNotFoundException, CreateChainedException, RemoteException {
        // Util.isLocal decides between the wire path and the direct call on a co-located servant.
        if (!Util.isLocal(this)) {
            OutputStream _os = null;

            InputStream _is = null;
            try {
                try {
                    // The operation name encodes the parameter types and must match the name the
                    // server skeleton dispatches on. Passing true means a reply is expected.
                    _os = (OutputStream) _request(
                        "raiseEmptyRequestOfKind__za_co_garvevan_common_domain_ApplicationContext__long__za_co_garvevan_agreement_common_AgreementObjectReference",
                        true);
                    // Arguments must be written in exactly the order the skeleton reads them:
                    // context, kind, then reference.
                    _os.write_value(appContext, (class$za$co$liberty$common$domain$ApplicationContext != null)
                        ? class$za$co$liberty$common$domain$ApplicationContext
                        : (class$za$co$liberty$common$domain$ApplicationContext = class$(
                                "za.co.garvevan.common.domain.ApplicationContext")));
                    // The Java int goes out as a 32-bit CORBA long, which is why the operation
                    // name says "long".
                    _os.write_long(kind);
                    _os.write_value(aoRef,
                        (class$za$co$liberty$agreement$common$AgreementObjectReference != null)
                        ? class$za$co$liberty$agreement$common$AgreementObjectReference
                        : (class$za$co$liberty$agreement$common$AgreementObjectReference = class$(
                                "za.co.garvevan.agreement.common.AgreementObjectReference")));

                    // A declared exception from the server surfaces here as ApplicationException
                    // rather than as a normal reply.
                    _is = (InputStream) _invoke(_os);

                    return (RequestVO) _is.read_value((class$za$co$liberty$agreement$client$vo$RequestVO != null)
                        ? class$za$co$liberty$agreement$client$vo$RequestVO
                        : (class$za$co$liberty$agreement$client$vo$RequestVO = class$(
                                "za.co.garvevan.agreement.client.vo.RequestVO")));
                } catch (ApplicationException _ae) {
                    // The reply stream starts with the exception's repository id, followed by the
                    // marshalled exception value.
                    _is = (InputStream) _ae.getInputStream();

                    String _idx = _is.read_string();
                    // These ids end in "Ex", not "Exception". They must match the ids the server
                    // writes exactly, or the exception falls through to UnexpectedException.
                    if (_idx.equals(
                                "IDL:za/co/garvevan/agreement/common/exceptions/KindNotFoundEx:1.0")) {
                        throw (KindNotFoundException) _is.read_value((class$za$co$liberty$agreement$common$exceptions$KindNotFoundException != null)
                            ? class$za$co$liberty$agreement$common$exceptions$KindNotFoundException
                            : (class$za$co$liberty$agreement$common$exceptions$KindNotFoundException = class$(
                                    "za.co.garvevan.agreement.common.exceptions.KindNotFoundException")));
                    } else if (_idx.equals(
                                "IDL:za/co/garvevan/agreement/common/exceptions/SpecificationDoesNotSupportActualsEx:1.0")) {
                        throw (SpecificationDoesNotSupportActualsException) _is.read_value((class$za$co$liberty$agreement$common$exceptions$SpecificationDoesNotSupportActualsException != null)
                            ? class$za$co$liberty$agreement$common$exceptions$SpecificationDoesNotSupportActualsException
                            : (class$za$co$liberty$agreement$common$exceptions$SpecificationDoesNotSupportActualsException = class$(
                                    "za.co.garvevan.agreement.common.exceptions.SpecificationDoesNotSupportActualsException")));
                    } else if (_idx.equals(
                                "IDL:za/co/garvevan/agreement/common/exceptions/SpecificationViolationEx:1.0")) {
                        throw (SpecificationViolationException) _is.read_value((class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException != null)
                            ? class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException
                            : (class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException = class$(
                                    "za.co.garvevan.agreement.common.exceptions.SpecificationViolationException")));
                    } else if (_idx.equals(
                                "IDL:za/co/garvevan/agreement/common/exceptions/OnlyActualNotFoundEx:1.0")) {
                        throw (OnlyActualNotFoundException) _is.read_value((class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException != null)
                            ? class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException
                            : (class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException = class$(
                                    "za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException")));
                    } else if (_idx.equals(
                                "IDL:za/co/garvevan/exceptions/application/CreateChainedEx:1.0")) {
                        throw (CreateChainedException) _is.read_value((class$za$co$liberty$exceptions$application$CreateChainedException != null)
                            ? class$za$co$liberty$exceptions$application$CreateChainedException
                            : (class$za$co$liberty$exceptions$application$CreateChainedException = class$(
                                    "za.co.garvevan.exceptions.application.CreateChainedException")));
                    } else {
                        // An id that is not in this method's throws list is reported as
                        // UnexpectedException carrying that id.
                        throw new UnexpectedException(_idx);
                    }
                } catch (RemarshalException _rm) {
                    // the ORB asked for the request to be sent again
                    return raiseEmptyRequestOfKind(appContext, kind, aoRef);
                }
            } catch (SystemException _ex) {
                // CORBA system exceptions are turned into their RMI RemoteException equivalents.
                throw Util.mapSystemException(_ex);
            } finally {
                // Runs on every exit, including when _is is still null because the failure
                // happened before a reply arrived.
                _releaseReply(_is);
            }
        } else {
            // Asks the ORB for the co-located servant. The interface class lets the ORB check the
            // servant's type.
            ServantObject _so = _servant_preinvoke(
                    "raiseEmptyRequestOfKind__za_co_garvevan_common_domain_ApplicationContext__long__za_co_garvevan_agreement_common_AgreementObjectReference",
                    (class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface != null)
                    ? class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface
                    : (class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface = class$(
                            "za.co.garvevan.agreement.client.bd.AgreementAbstractInterface")));

            // A null means the servant cannot be used locally right now. Calling the method again
            // re-evaluates Util.isLocal and may take the remote path instead.
            if (_so == null) {
                return raiseEmptyRequestOfKind(appContext, kind, aoRef);
            }

            try {
                // Only object arguments are copied. kind is a primitive and is already passed by
                // value.
                Object[] _args = new Object[2];
                _args[0] = appContext;
                _args[1] = aoRef;

                // The arguments are copied in one call so that references shared between them stay
                // shared in the copy. This also stops the servant from changing the caller's
                // objects.
                Object[] _args_copy = Util.copyObjects(_args, _orb());
                appContext = (ApplicationContext) _args_copy[0];
                aoRef = (AgreementObjectReference) _args_copy[1];
                RequestVO _result = ((AgreementAbstractInterface) _so.servant)
                    .raiseEmptyRequestOfKind(appContext, kind, aoRef);
                // The result is copied so the caller cannot mutate state the servant still holds.
                return (RequestVO) Util.copyObject(_result, _orb());
            } catch (Throwable _ex) {
                // The exception is copied as well, keeping the same by-value behaviour the remote
                // path gives.
                Throwable _exCopy = (Throwable) Util.copyObject(_ex, _orb());

                // Declared checked exceptions are rethrown as-is. If one of these types extends
                // another, the subclass test has to come first.
                if (_exCopy instanceof KindNotFoundException) {
                    throw (KindNotFoundException) _exCopy;
                } else if (_exCopy instanceof SpecificationDoesNotSupportActualsException) {
                    throw (SpecificationDoesNotSupportActualsException) _exCopy;
                } else if (_exCopy instanceof SpecificationViolationException) {
                    throw (SpecificationViolationException) _exCopy;
                } else if (_exCopy instanceof OnlyActualNotFoundException) {
                    throw (OnlyActualNotFoundException) _exCopy;
                } else if (_exCopy instanceof CreateChainedException) {
                    throw (CreateChainedException) _exCopy;
                } else {
                    // Anything else is handed to Util.wrapException, which throws runtime errors
                    // through and wraps other exceptions as RemoteException.
                    throw Util.wrapException(_exCopy);
                }
            } finally {
                // Releases the servant obtained by _servant_preinvoke on every exit path.
                _servant_postinvoke(_so);
            }
        }
    }

    /**
     * Same structure as raiseEmptyRequestOfKind, but with three object arguments and a different
     * set of declared exceptions.
     */
    public RequestVO raiseRequest(ApplicationContext appContext,OnlyActualVO onlyActual,RequestVO request) throws OnlyActualNotFoundException, SpecificationViolationException, RuleEvaluationException, LogicNotFoundException, VOtoDOConversionException, RemoteException {
        if (!Util.isLocal(this)) {
            OutputStream _os = null;

            InputStream _is = null;
            try {
                try {
                    _os = (OutputStream) _request(
                        "raiseRequest__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_client_vo_OnlyActualVO__za_co_garvevan_agreement_client_vo_RequestVO",
                        true);
                    // The write order (context, only-actual, request) must match the order the
                    // server skeleton reads.
                    _os.write_value(appContext, (class$za$co$liberty$common$domain$ApplicationContext != null)
                        ? class$za$co$liberty$common$domain$ApplicationContext
                        : (class$za$co$liberty$common$domain$ApplicationContext = class$(
                                "za.co.garvevan.common.domain.ApplicationContext")));
                    _os.write_value(onlyActual,
                        (class$za$co$liberty$agreement$client$vo$OnlyActualVO != null)
                        ? class$za$co$liberty$agreement$client$vo$OnlyActualVO
                        : (class$za$co$liberty$agreement$client$vo$OnlyActualVO = class$(
                                "za.co.garvevan.agreement.client.vo.OnlyActualVO")));
                    // The request travels as a value, so the server works on its own copy. The
                    // caller only sees changes through the returned RequestVO.
                    _os.write_value(request,
                        (class$za$co$liberty$agreement$client$vo$RequestVO != null)
                        ? class$za$co$liberty$agreement$client$vo$RequestVO
                        : (class$za$co$liberty$agreement$client$vo$RequestVO = class$(
                                "za.co.garvevan.agreement.client.vo.RequestVO")));

                    _is = (InputStream) _invoke(_os);

                    return (RequestVO) _is.read_value((class$za$co$liberty$agreement$client$vo$RequestVO != null)
                        ? class$za$co$liberty$agreement$client$vo$RequestVO
                        : (class$za$co$liberty$agreement$client$vo$RequestVO = class$(
                                "za.co.garvevan.agreement.client.vo.RequestVO")));
                } catch (ApplicationException _ae) {
                    // The repository id is read first and then the exception value that follows it
                    // in the stream.
                    _is = (InputStream) _ae.getInputStream();

                    String _idx = _is.read_string();
                    // Ids end in "Ex" and must match exactly what the server sends.
                    if (_idx.equals(
                                "IDL:za/co/garvevan/agreement/common/exceptions/OnlyActualNotFoundEx:1.0")) {
                        throw (OnlyActualNotFoundException) _is.read_value((class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException != null)
                            ? class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException
                            : (class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException = class$(
                                    "za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException")));
                    } else if (_idx.equals(
                                "IDL:za/co/garvevan/agreement/common/exceptions/SpecificationViolationEx:1.0")) {
                        throw (SpecificationViolationException) _is.read_value((class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException != null)
                            ? class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException
                            : (class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException = class$(
                                    "za.co.garvevan.agreement.common.exceptions.SpecificationViolationException")));
                    } else if (_idx.equals(
                                "IDL:za/co/garvevan/agreement/common/exceptions/RuleEvaluationEx:1.0")) {
                        throw (RuleEvaluationException) _is.read_value((class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException != null)
                            ? class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException
                            : (class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException = class$(
                                    "za.co.garvevan.agreement.common.exceptions.RuleEvaluationException")));
                    } else if (_idx.equals(
                                "IDL:za/co/garvevan/agreement/common/exceptions/LogicNotFoundEx:1.0")) {
                        throw (LogicNotFoundException) _is.read_value((class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException != null)
                            ? class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException
                            : (class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException = class$(
                                    "za.co.garvevan.agreement.common.exceptions.LogicNotFoundException")));
                    } else if (_idx.equals(
                                "IDL:za/co/garvevan/agreement/common/exceptions/VOtoDOConversionEx:1.0")) {
                        throw (VOtoDOConversionException) _is.read_value((class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException != null)
                            ? class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException
                            : (class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException = class$(
                                    "za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException")));
                    } else {
                        // Any id not declared for this method becomes UnexpectedException.
                        throw new UnexpectedException(_idx);
                    }
                } catch (RemarshalException _rm) {
                    // the ORB asked for the request to be sent again
                    return raiseRequest(appContext, onlyActual, request);
                }
            } catch (SystemException _ex) {
                // CORBA system exceptions are mapped to RemoteException subclasses.
                throw Util.mapSystemException(_ex);
            } finally {
                // Releases the reply stream whether the call returned, threw, or failed before a
                // reply existed.
                _releaseReply(_is);
            }
        } else {
            ServantObject _so = _servant_preinvoke(
                    "raiseRequest__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_client_vo_OnlyActualVO__za_co_garvevan_agreement_client_vo_RequestVO",
                    (class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface != null)
                    ? class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface
                    : (class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface = class$(
                            "za.co.garvevan.agreement.client.bd.AgreementAbstractInterface")));

            // No usable local servant, so the call starts again and may go remote.
            if (_so == null) {
                return raiseRequest(appContext, onlyActual, request);
            }

            try {
                // All three object arguments are copied together so that aliasing between them is
                // preserved and the caller's objects stay untouched.
                Object[] _args = new Object[3];
                _args[0] = appContext;
                _args[1] = onlyActual;
                _args[2] = request;

                Object[] _args_copy = Util.copyObjects(_args, _orb());
                appContext = (ApplicationContext) _args_copy[0];
                OnlyActualVO _onlyActual_copy = (OnlyActualVO) _args_copy[1];
                RequestVO _request_copy = (RequestVO) _args_copy[2];
                // The servant receives only the copies, never the caller's original objects.
                RequestVO _result = ((AgreementAbstractInterface) _so.servant)
                    .raiseRequest(appContext, _onlyActual_copy, _request_copy);

                // The copy keeps the caller from sharing the servant's result object.
                return (RequestVO) Util.copyObject(_result, _orb());
            } catch (Throwable _ex) {
                // The exception is copied before rethrowing, to match by-value exception
                // semantics.
                Throwable _exCopy = (Throwable) Util.copyObject(_ex, _orb());

                // Declared checked exceptions are rethrown directly. A subclass must be tested
                // before its superclass.
                if (_exCopy instanceof OnlyActualNotFoundException) {
                    throw (OnlyActualNotFoundException) _exCopy;
                } else if (_exCopy instanceof SpecificationViolationException) {
                    throw (SpecificationViolationException) _exCopy;
                } else if (_exCopy instanceof RuleEvaluationException) {
                    throw (RuleEvaluationException) _exCopy;
                } else if (_exCopy instanceof LogicNotFoundException) {
                    throw (LogicNotFoundException) _exCopy;
                } else if (_exCopy instanceof VOtoDOConversionException) {
                    throw (VOtoDOConversionException) _exCopy;
                } else {
                    // Undeclared throwables are handed to Util.wrapException, which throws runtime
                    // errors through and wraps the rest as RemoteException.
                    throw Util.wrapException(_exCopy);
                }
            } finally {
                // Always hands the servant back to the ORB.
                _servant_postinvoke(_so);
            }
        }
    }

}
