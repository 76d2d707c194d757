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
import za.co.garvevan.agreement.client.vo.RequestVO;
import za.co.garvevan.agreement.common.exceptions.KindNotFoundException;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.common.exceptions.LogicNotFoundException;
import za.co.garvevan.agreement.common.exceptions.RuleEvaluationException;
import za.co.garvevan.agreement.common.exceptions.SpecificationDoesNotSupportActualsException;
import za.co.garvevan.agreement.common.exceptions.SpecificationViolationException;
import za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.exceptions.application.CreateChainedException;

/**
 * RMI-IIOP client stub for AgreementManagerAbstractInterface. Each method marshals its call across
 * the ORB when the target is remote, or calls the servant directly with copied values when it is
 * local.
 */
public class _AgreementManagerAbstractInterface_Stub extends Stub
    implements AgreementManagerAbstractInterface, Remote {
    /**
     * Lazily filled Class caches; each is looked up once by name through class$ and reused
     * afterwards.
     */
    static Class class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface;
    static Class class$za$co$liberty$agreement$common$exceptions$KindNotFoundException;
    static Class class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException;
    static Class class$za$co$liberty$agreement$common$exceptions$SpecificationDoesNotSupportActualsException;
    static Class class$za$co$liberty$common$domain$ApplicationContext;
    static Class class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException;
    static Class class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException;
    static Class class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException;
    static Class class$za$co$liberty$agreement$common$exceptions$LogicExecutionException;
    static Class class$za$co$liberty$exceptions$application$CreateChainedException;
    static Class class$za$co$liberty$agreement$client$vo$RequestVO;
    static Class class$za$co$liberty$agreement$domain$spec$logic$LogicContext;

    /**
     * Sends the three values to the servant and returns its RequestVO. Checked failures come back
     * as the declared exceptions, and transport failures come back as RemoteException.
     */
    public RequestVO raiseAndExecuteRequest(ApplicationContext applicationContext,
        RequestVO anyRequestVO, LogicContext parms)
        throws RuleEvaluationException, LogicNotFoundException,
            LogicExecutionException, VOtoDOConversionException,
            SpecificationViolationException, RemoteException {
        // Marshalled call when the target is in another ORB; the else branch handles a servant in
        // this same ORB.
        if (!Util.isLocal(this)) {
            InputStream in = null;
            try {
                try {
                    // The true flag asks for a reply, so this call waits for a result or an
                    // exception rather than being one-way.
                    OutputStream out = (OutputStream)this._request(
                            "raiseAndExecuteRequest", true);
                    // Arguments must be written in the same order and with the same types the
                    // server's tie reads them; reordering breaks the wire contract.
                    out.write_value(applicationContext,
                        (class$za$co$liberty$common$domain$ApplicationContext != null)
                        ? class$za$co$liberty$common$domain$ApplicationContext
                        : (class$za$co$liberty$common$domain$ApplicationContext = class$(
                                "za.co.garvevan.common.domain.ApplicationContext")));
                    out.write_value(anyRequestVO,
                        (class$za$co$liberty$agreement$client$vo$RequestVO != null)
                        ? class$za$co$liberty$agreement$client$vo$RequestVO
                        : (class$za$co$liberty$agreement$client$vo$RequestVO = class$(
                                "za.co.garvevan.agreement.client.vo.RequestVO")));
                    out.write_value(parms,
                        (class$za$co$liberty$agreement$domain$spec$logic$LogicContext != null)
                        ? class$za$co$liberty$agreement$domain$spec$logic$LogicContext
                        : (class$za$co$liberty$agreement$domain$spec$logic$LogicContext = class$(
                                "za.co.garvevan.agreement.domain.spec.logic.LogicContext")));
                    in = (InputStream)this._invoke(out);

                    // The reply's value is read as a RequestVO; the server must send that type or
                    // a subtype, or the cast fails.
                    return (RequestVO)((InputStream)in).read_value((Class)
                        ((class$za$co$liberty$agreement$client$vo$RequestVO != null)
                        ? class$za$co$liberty$agreement$client$vo$RequestVO
                        : (class$za$co$liberty$agreement$client$vo$RequestVO = class$(
                                "za.co.garvevan.agreement.client.vo.RequestVO"))));
                } catch (ApplicationException ex) {
                    in = (InputStream)ex.getInputStream();

                    // For a user exception, the reply body starts with its repository ID string,
                    // and the exception value follows. The ID must be read first so the stream is
                    // positioned at the value.
                    String id = in.read_string();

                    // These ID strings must match exactly what the server writes, including the
                    // shortened "Ex" suffix; a mismatch sends the exception to UnexpectedException
                    // instead.
                    if (id.equals(
                                "IDL:za/co/garvevan/agreement/common/exceptions/RuleEvaluationEx:1.0")) {
                        throw (RuleEvaluationException)in.read_value((Class)
                            ((class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException != null)
                        ? class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException
                        : (class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException = class$(
                                "za.co.garvevan.agreement.common.exceptions.RuleEvaluationException"))));
                    }

                    if (id.equals(
                                "IDL:za/co/garvevan/agreement/common/exceptions/LogicNotFoundEx:1.0")) {
                        throw (LogicNotFoundException)in.read_value((Class)
                            ((class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException != null)
                        ? class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException
                        : (class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException = class$(
                                "za.co.garvevan.agreement.common.exceptions.LogicNotFoundException"))));
                    }

                    if (id.equals(
                                "IDL:za/co/garvevan/agreement/common/exceptions/LogicExecutionEx:1.0")) {
                        throw (LogicExecutionException)in.read_value((Class)
                            ((class$za$co$liberty$agreement$common$exceptions$LogicExecutionException != null)
                        ? class$za$co$liberty$agreement$common$exceptions$LogicExecutionException
                        : (class$za$co$liberty$agreement$common$exceptions$LogicExecutionException = class$(
                                "za.co.garvevan.agreement.common.exceptions.LogicExecutionException"))));
                    }

                    if (id.equals(
                                "IDL:za/co/garvevan/agreement/common/exceptions/VOtoDOConversionEx:1.0")) {
                        throw (VOtoDOConversionException)in.read_value((Class)
                            ((class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException != null)
                        ? class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException
                        : (class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException = class$(
                                "za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException"))));
                    }

                    if (id.equals(
                                "IDL:za/co/garvevan/agreement/common/exceptions/SpecificationViolationEx:1.0")) {
                        throw (SpecificationViolationException)in.read_value((Class)
                            ((class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException != null)
                        ? class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException
                        : (class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException = class$(
                                "za.co.garvevan.agreement.common.exceptions.SpecificationViolationException"))));
                    }

                    // An ID that matches none of the declared exceptions is reported as
                    // UnexpectedException carrying that ID, so callers only ever see the declared
                    // checked types or RemoteException.
                    throw new UnexpectedException(id);
                } catch (RemarshalException ex) {
                    // The ORB asked for the request to be sent again
                    return raiseAndExecuteRequest(applicationContext, anyRequestVO,
                        parms);
                } finally {
                    // Runs on every path, including the retry and thrown exceptions. It hands the
                    // reply stream back to the ORB; in is still null if the request failed before
                    // a reply arrived.
                    this._releaseReply(in);
                }
            } catch (SystemException ex) {
                // CORBA system exceptions are turned into the matching RemoteException subclass,
                // so callers of the remote interface never see raw ORB exceptions.
                throw Util.mapSystemException(ex);
            }
        } else {
            // Colocated servant: call it directly on copies of the arguments
            ServantObject so = _servant_preinvoke("raiseAndExecuteRequest",
                    (class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface != null)
                    ? class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface
                    : (class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface = class$(
                            "za.co.garvevan.agreement.client.bd.AgreementManagerAbstractInterface")));

            // A null servant means the local call cannot be used, for example because the servant
            // moved. Calling again goes back through isLocal and may take the remote path.
            if (so == null) {
                return raiseAndExecuteRequest(applicationContext, anyRequestVO,
                    parms);
            }

            try {
                // The arguments are copied together in one copyObjects call, so objects shared
                // between them stay shared in the copies.
                Object[] _arguments = new Object[3];
                _arguments[0] = applicationContext;
                _arguments[1] = anyRequestVO;
                _arguments[2] = parms;

                // The copies give the servant pass-by-value semantics, so it cannot change the
                // caller's objects, just as a remote call could not.
                _arguments = (Object[])Util.copyObjects(_arguments, _orb());

                applicationContext = (ApplicationContext)_arguments[0];
                anyRequestVO = (RequestVO)_arguments[1];
                parms = (LogicContext)_arguments[2];

                Object result = ((AgreementManagerAbstractInterface)so.servant)
                    .raiseAndExecuteRequest(applicationContext, anyRequestVO,
                        parms);

                // The result is copied too, so the caller cannot reach objects the servant keeps.
                return (RequestVO)Util.copyObject(result, _orb());
            } catch (Throwable ex) {
                // The exception is copied before it is rethrown, which keeps by-value semantics
                // for exceptions as well.
                Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());

                if (exCopy instanceof RuleEvaluationException) {
                    throw (RuleEvaluationException)exCopy;
                }

                if (exCopy instanceof LogicNotFoundException) {
                    throw (LogicNotFoundException)exCopy;
                }

                if (exCopy instanceof LogicExecutionException) {
                    throw (LogicExecutionException)exCopy;
                }

                if (exCopy instanceof VOtoDOConversionException) {
                    throw (VOtoDOConversionException)exCopy;
                }

                if (exCopy instanceof SpecificationViolationException) {
                    throw (SpecificationViolationException)exCopy;
                }

                // Anything outside the declared exceptions, such as a RuntimeException, is wrapped
                // by Util into a RemoteException or rethrown as an Error.
                throw Util.wrapException(exCopy);
            } finally {
                // Always releases the servant obtained by _servant_preinvoke, even when the call
                // throws.
                _servant_postinvoke(so);
            }
        }
    }

    /**
     * Returns a RequestVO of the given kind as built by the servant. Remote and local paths mirror
     * raiseAndExecuteRequest.
     */
    public RequestVO raiseEmptyRequestOfKind(ApplicationContext applicationContext,
        int kind)
        throws KindNotFoundException, SpecificationViolationException,
            SpecificationDoesNotSupportActualsException, CreateChainedException,
            RemoteException {
        if (!Util.isLocal(this)) {
            InputStream in = null;
            try {
                try {
                    OutputStream out = (OutputStream)this._request(
                            "raiseEmptyRequestOfKind", true);
                    out.write_value(applicationContext,
                        (class$za$co$liberty$common$domain$ApplicationContext != null)
                        ? class$za$co$liberty$common$domain$ApplicationContext
                        : (class$za$co$liberty$common$domain$ApplicationContext = class$(
                                "za.co.garvevan.common.domain.ApplicationContext")));
                    // The int kind goes out as a CORBA long, which is 32 bits wide, so every int
                    // value passes unchanged.
                    out.write_long(kind);
                    in = (InputStream)this._invoke(out);

                    return (RequestVO)((InputStream)in).read_value((Class)
                        ((class$za$co$liberty$agreement$client$vo$RequestVO != null)
                        ? class$za$co$liberty$agreement$client$vo$RequestVO
                        : (class$za$co$liberty$agreement$client$vo$RequestVO = class$(
                                "za.co.garvevan.agreement.client.vo.RequestVO"))));
                } catch (ApplicationException ex) {
                    in = (InputStream)ex.getInputStream();

                    String id = in.read_string();

                    // Checked in the same order as the declared exceptions; each ID is distinct,
                    // so the order does not change which exception is chosen.
                    if (id.equals(
                                "IDL:za/co/garvevan/agreement/common/exceptions/KindNotFoundEx:1.0")) {
                        throw (KindNotFoundException)in.read_value((Class)
                            ((class$za$co$liberty$agreement$common$exceptions$KindNotFoundException != null)
                        ? class$za$co$liberty$agreement$common$exceptions$KindNotFoundException
                        : (class$za$co$liberty$agreement$common$exceptions$KindNotFoundException = class$(
                                "za.co.garvevan.agreement.common.exceptions.KindNotFoundException"))));
                    }

                    if (id.equals(
                                "IDL:za/co/garvevan/agreement/common/exceptions/SpecificationViolationEx:1.0")) {
                        throw (SpecificationViolationException)in.read_value((Class)
                            ((class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException != null)
                        ? class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException
                        : (class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException = class$(
                                "za.co.garvevan.agreement.common.exceptions.SpecificationViolationException"))));
                    }

                    if (id.equals(
                                "IDL:za/co/garvevan/agreement/common/exceptions/SpecificationDoesNotSupportActualsEx:1.0")) {
                        throw (SpecificationDoesNotSupportActualsException)in.read_value((Class)
                            ((class$za$co$liberty$agreement$common$exceptions$SpecificationDoesNotSupportActualsException != null)
                        ? class$za$co$liberty$agreement$common$exceptions$SpecificationDoesNotSupportActualsException
                        : (class$za$co$liberty$agreement$common$exceptions$SpecificationDoesNotSupportActualsException = class$(
                                "za.co.garvevan.agreement.common.exceptions.SpecificationDoesNotSupportActualsException"))));
                    }

                    if (id.equals(
                                "IDL:za/co/garvevan/exceptions/application/CreateChainedEx:1.0")) {
                        throw (CreateChainedException)in.read_value((Class)
                            ((class$za$co$liberty$exceptions$application$CreateChainedException != null)
                        ? class$za$co$liberty$exceptions$application$CreateChainedException
                        : (class$za$co$liberty$exceptions$application$CreateChainedException = class$(
                                "za.co.garvevan.exceptions.application.CreateChainedException"))));
                    }

                    // An unlisted ID becomes UnexpectedException rather than a guessed exception
                    // type.
                    throw new UnexpectedException(id);
                } catch (RemarshalException ex) {
                    // The ORB asked for the request to be sent again
                    return raiseEmptyRequestOfKind(applicationContext, kind);
                } finally {
                    this._releaseReply(in);
                }
            } catch (SystemException ex) {
                throw Util.mapSystemException(ex);
            }
        } else {
            // Colocated servant: call it directly on a copy of the context
            ServantObject so = _servant_preinvoke("raiseEmptyRequestOfKind",
                    (class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface != null)
                    ? class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface
                    : (class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface = class$(
                            "za.co.garvevan.agreement.client.bd.AgreementManagerAbstractInterface")));

            if (so == null) {
                return raiseEmptyRequestOfKind(applicationContext, kind);
            }

            try {
                // Only the context needs copying; kind is a primitive and is already passed by
                // value.
                applicationContext = (ApplicationContext)Util.copyObject(applicationContext, _orb());

                Object result = ((AgreementManagerAbstractInterface)so.servant)
                    .raiseEmptyRequestOfKind(applicationContext, kind);

                return (RequestVO)Util.copyObject(result, _orb());
            } catch (Throwable ex) {
                Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());

                // The instanceof checks rethrow the declared checked exceptions unchanged; any
                // other throwable falls through to wrapException.
                if (exCopy instanceof KindNotFoundException) {
                    throw (KindNotFoundException)exCopy;
                }

                if (exCopy instanceof SpecificationViolationException) {
                    throw (SpecificationViolationException)exCopy;
                }

                if (exCopy instanceof SpecificationDoesNotSupportActualsException) {
                    throw (SpecificationDoesNotSupportActualsException)exCopy;
                }

                if (exCopy instanceof CreateChainedException) {
                    throw (CreateChainedException)exCopy;
                }

                throw Util.wrapException(exCopy);
            } finally {
                _servant_postinvoke(so);
            }
        }
    }
}
