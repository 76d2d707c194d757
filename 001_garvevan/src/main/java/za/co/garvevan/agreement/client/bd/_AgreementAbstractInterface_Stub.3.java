package za.co.garvevan.agreement.client.bd;
import java.rmi.Remote;
import java.rmi.UnexpectedException;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA_2_3.portable.InputStream;

import za.co.garvevan.agreement.client.vo.AgreementRoleVO;
import za.co.garvevan.agreement.client.vo.OnlyActualVO;
import za.co.garvevan.agreement.common.AgreementObjectReference;
import za.co.garvevan.agreement.common.exceptions.CardinalityViolationException;
import za.co.garvevan.agreement.common.exceptions.KindNotFoundException;
import za.co.garvevan.agreement.common.exceptions.OnlyActualCreateException;
import za.co.garvevan.agreement.common.exceptions.SpecNotFoundException;
import za.co.garvevan.agreement.common.exceptions.SpecificationViolationException;
import za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.exceptions.application.CreateChainedException;

/**
 * IIOP stub for AgreementAbstractInterface. Each method marshals the call over CORBA when the
 * target is remote, and calls the servant directly with copied values when it is in the same ORB.
 */
public class _AgreementAbstractInterface_Stub extends Stub implements AgreementAbstractInterface, Remote {
    /**
     * Class objects are looked up lazily by name on first use and cached in these fields. A stale
     * null only causes another lookup.
     */
    static Class class$za$co$liberty$common$domain$ApplicationContext;
    static Class class$za$co$liberty$agreement$client$vo$OnlyActualVO;
    static Class class$za$co$liberty$agreement$common$AgreementObjectReference;
    static Class class$za$co$liberty$agreement$common$exceptions$KindNotFoundException;
    static Class class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException;
    static Class class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface;
    static Class class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException;
    static Class class$za$co$liberty$agreement$common$exceptions$CardinalityViolationException;
    static Class class$za$co$liberty$agreement$client$vo$AgreementRoleVO;
    static Class class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException;
    static Class class$za$co$liberty$exceptions$application$CreateChainedException;
    static Class class$za$co$liberty$agreement$common$exceptions$OnlyActualCreateException;

    public OnlyActualVO createEmptyOnlyActualPartOfKind(ApplicationContext applicationContext, int agreementPartKindID, OnlyActualVO _value)
        throws KindNotFoundException, CardinalityViolationException, SpecificationViolationException, OnlyActualCreateException, VOtoDOConversionException, java.rmi.RemoteException {
        try {
            while(true) {
                // Util.isLocal reports whether the target servant lives in this ORB. When it does,
                // the call skips marshalling and takes the direct path at the servant lookup
                // below, copying values so that pass-by-value semantics still hold.
                if(!Util.isLocal(this)) {
                    InputStream inputStream = null;
                    try {
                        try {
                            // The true flag means a reply is expected, so _invoke blocks until a
                            // result or exception comes back.
                            org.omg.CORBA_2_3.portable.OutputStream _os = (org.omg.CORBA_2_3.portable.OutputStream)_request("createEmptyOnlyActualPartOfKind", true);
                            // Arguments are written in parameter order, and the server reads them
                            // in that same order. Reordering these writes corrupts the request.
                            _os.write_value(applicationContext, (class$za$co$liberty$common$domain$ApplicationContext != null ? class$za$co$liberty$common$domain$ApplicationContext : (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext"))));
                            // A CORBA long is 32 bits, which matches the Java int parameter.
                            _os.write_long(agreementPartKindID);
                            _os.write_value(_value, (class$za$co$liberty$agreement$client$vo$OnlyActualVO != null ? class$za$co$liberty$agreement$client$vo$OnlyActualVO : (class$za$co$liberty$agreement$client$vo$OnlyActualVO = class$("za.co.garvevan.agreement.client.vo.OnlyActualVO"))));
                            inputStream = (InputStream)_invoke(_os);
                            // The returned value type is read back as OnlyActualVO and may be
                            // null.
                            OnlyActualVO _result = (OnlyActualVO)inputStream.read_value((class$za$co$liberty$agreement$client$vo$OnlyActualVO != null ? class$za$co$liberty$agreement$client$vo$OnlyActualVO : (class$za$co$liberty$agreement$client$vo$OnlyActualVO = class$("za.co.garvevan.agreement.client.vo.OnlyActualVO"))));
                            return _result;
                        } catch(ApplicationException _ex) {
                            inputStream = (InputStream)_ex.getInputStream();
                            // The user exception reply starts with the repository ID string, and
                            // the exception value follows it on the same stream.
                            String id = inputStream.read_string();
                            // IDs must match the server's repository IDs exactly. Note that they
                            // end in "Ex:1.0", not the Java class name. An ID that matches none of
                            // these becomes an UnexpectedException.
                            if(id.equals("IDL:za/co/garvevan/agreement/common/exceptions/KindNotFoundEx:1.0"))
                                throw (KindNotFoundException)inputStream.read_value((class$za$co$liberty$agreement$common$exceptions$KindNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$KindNotFoundException : (class$za$co$liberty$agreement$common$exceptions$KindNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.KindNotFoundException"))));
                            if(id.equals("IDL:za/co/garvevan/agreement/common/exceptions/CardinalityViolationEx:1.0"))
                                throw (CardinalityViolationException)inputStream.read_value((class$za$co$liberty$agreement$common$exceptions$CardinalityViolationException != null ? class$za$co$liberty$agreement$common$exceptions$CardinalityViolationException : (class$za$co$liberty$agreement$common$exceptions$CardinalityViolationException = class$("za.co.garvevan.agreement.common.exceptions.CardinalityViolationException"))));
                            if(id.equals("IDL:za/co/garvevan/agreement/common/exceptions/SpecificationViolationEx:1.0"))
                                throw (SpecificationViolationException)inputStream.read_value((class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException != null ? class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException : (class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException = class$("za.co.garvevan.agreement.common.exceptions.SpecificationViolationException"))));
                            if(id.equals("IDL:za/co/garvevan/agreement/common/exceptions/OnlyActualCreateEx:1.0"))
                                throw (OnlyActualCreateException)inputStream.read_value((class$za$co$liberty$agreement$common$exceptions$OnlyActualCreateException != null ? class$za$co$liberty$agreement$common$exceptions$OnlyActualCreateException : (class$za$co$liberty$agreement$common$exceptions$OnlyActualCreateException = class$("za.co.garvevan.agreement.common.exceptions.OnlyActualCreateException"))));
                            if(id.equals("IDL:za/co/garvevan/agreement/common/exceptions/VOtoDOConversionEx:1.0"))
                                throw (VOtoDOConversionException)inputStream.read_value((class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException != null ? class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException : (class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException = class$("za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException"))));
                            throw new UnexpectedException(id);
                        } catch(RemarshalException _rx) {
                            continue;
                        } finally {
                            // inputStream is still null if _request or _invoke failed before a
                            // reply arrived. Releasing the reply on every exit lets the ORB reuse
                            // the connection.
                            _releaseReply(inputStream);
                        }
                    } catch(SystemException ex) {
                        // CORBA system exceptions are mapped to the matching
                        // java.rmi.RemoteException subclasses for the caller.
                        throw Util.mapSystemException(ex);
                    }
                }
                ServantObject servantObject = _servant_preinvoke("createEmptyOnlyActualPartOfKind", (class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface != null ? class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface : (class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementAbstractInterface"))));
                // A null servant means local dispatch is not possible right now. The loop starts
                // again and re-checks isLocal, so the call may fall back to the remote path.
                if(servantObject == null)
                    continue;
                try {
                    // Arguments are copied together in one call so the servant cannot change the
                    // caller's objects, and so that a reference shared between the arguments stays
                    // shared in the copies. The int kind ID is a primitive and needs no copy.
                    Object args[] = Util.copyObjects(new Object[] {
                        applicationContext, _value
                    }, _orb());
                    ApplicationContext applicationContext_copy = (ApplicationContext)args[0];
                    OnlyActualVO _value_copy = (OnlyActualVO)args[1];
                    // The result is copied back too, so the caller never holds an object the
                    // servant can still modify.
                    OnlyActualVO _result = (OnlyActualVO)Util.copyObject(((AgreementAbstractInterface)servantObject.servant).createEmptyOnlyActualPartOfKind(applicationContext_copy, agreementPartKindID, _value_copy), _orb());
                    return _result;
                } catch(Throwable ex) {
                    // The throwable is copied before any type checks, so the caller gets a value
                    // copy as a remote caller would. Declared exceptions are rethrown as their own
                    // type, and anything else goes through Util.wrapException.
                    Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
                    if(exCopy instanceof KindNotFoundException)
                        throw (KindNotFoundException)exCopy;
                    if(exCopy instanceof CardinalityViolationException)
                        throw (CardinalityViolationException)exCopy;
                    if(exCopy instanceof SpecificationViolationException)
                        throw (SpecificationViolationException)exCopy;
                    if(exCopy instanceof OnlyActualCreateException)
                        throw (OnlyActualCreateException)exCopy;
                    if(exCopy instanceof VOtoDOConversionException)
                        throw (VOtoDOConversionException)exCopy;
                    throw Util.wrapException(exCopy);
                } finally {
                    // This runs only after _servant_preinvoke returned a servant, so every
                    // successful preinvoke is paired with exactly one postinvoke, including when
                    // the call throws.
                    _servant_postinvoke(servantObject);
                }
            }
        } catch(Throwable undeclared$) {
            // Every throwable from either path leaves through rethrow$, including the declared
            // exceptions and RemoteException thrown above.
            throw rethrow$(undeclared$);
        }
    }

    public AgreementRoleVO createEmptyRoleOfKind(ApplicationContext applicationContext, int agreementKindID, AgreementObjectReference agreementReference)
        throws KindNotFoundException, SpecNotFoundException, CreateChainedException, java.rmi.RemoteException {
        try {
            while(true) {
                // This method follows the same remote-or-local dispatch as
                // createEmptyOnlyActualPartOfKind.
                if(!Util.isLocal(this)) {
                    InputStream inputStream = null;
                    try {
                        try {
                            org.omg.CORBA_2_3.portable.OutputStream _os = (org.omg.CORBA_2_3.portable.OutputStream)_request("createEmptyRoleOfKind", true);
                            _os.write_value(applicationContext, (class$za$co$liberty$common$domain$ApplicationContext != null ? class$za$co$liberty$common$domain$ApplicationContext : (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext"))));
                            // The kind ID is written as a 32-bit CORBA long, between the two
                            // value-type arguments, in parameter order.
                            _os.write_long(agreementKindID);
                            _os.write_value(agreementReference, (class$za$co$liberty$agreement$common$AgreementObjectReference != null ? class$za$co$liberty$agreement$common$AgreementObjectReference : (class$za$co$liberty$agreement$common$AgreementObjectReference = class$("za.co.garvevan.agreement.common.AgreementObjectReference"))));
                            inputStream = (InputStream)_invoke(_os);
                            AgreementRoleVO _result = (AgreementRoleVO)inputStream.read_value((class$za$co$liberty$agreement$client$vo$AgreementRoleVO != null ? class$za$co$liberty$agreement$client$vo$AgreementRoleVO : (class$za$co$liberty$agreement$client$vo$AgreementRoleVO = class$("za.co.garvevan.agreement.client.vo.AgreementRoleVO"))));
                            return _result;
                        } catch(ApplicationException _ex) {
                            inputStream = (InputStream)_ex.getInputStream();
                            // The repository ID selects which declared exception to read. Only
                            // these three are recognised, and any other ID becomes an
                            // UnexpectedException.
                            String id = inputStream.read_string();
                            if(id.equals("IDL:za/co/garvevan/agreement/common/exceptions/KindNotFoundEx:1.0"))
                                throw (KindNotFoundException)inputStream.read_value((class$za$co$liberty$agreement$common$exceptions$KindNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$KindNotFoundException : (class$za$co$liberty$agreement$common$exceptions$KindNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.KindNotFoundException"))));
                            if(id.equals("IDL:za/co/garvevan/agreement/common/exceptions/SpecNotFoundEx:1.0"))
                                throw (SpecNotFoundException)inputStream.read_value((class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException : (class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.SpecNotFoundException"))));
                            if(id.equals("IDL:za/co/garvevan/exceptions/application/CreateChainedEx:1.0"))
                                throw (CreateChainedException)inputStream.read_value((class$za$co$liberty$exceptions$application$CreateChainedException != null ? class$za$co$liberty$exceptions$application$CreateChainedException : (class$za$co$liberty$exceptions$application$CreateChainedException = class$("za.co.garvevan.exceptions.application.CreateChainedException"))));
                            throw new UnexpectedException(id);
                        } catch(RemarshalException _rx) {
                            // A resend resets the whole request, so all arguments are written
                            // again.
                            continue;
                        } finally {
                            _releaseReply(inputStream);
                        }
                    } catch(SystemException ex) {
                        throw Util.mapSystemException(ex);
                    }
                }
                ServantObject servantObject = _servant_preinvoke("createEmptyRoleOfKind", (class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface != null ? class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface : (class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementAbstractInterface"))));
                // With no local servant available, the loop re-checks isLocal and may switch to
                // the remote path.
                if(servantObject == null)
                    continue;
                try {
                    // The context and reference are copied together so the servant works on
                    // private copies and shared references stay shared.
                    Object args[] = Util.copyObjects(new Object[] {
                        applicationContext, agreementReference
                    }, _orb());
                    ApplicationContext applicationContext_copy = (ApplicationContext)args[0];
                    AgreementObjectReference agreementReference_copy = (AgreementObjectReference)args[1];
                    AgreementRoleVO _result = (AgreementRoleVO)Util.copyObject(((AgreementAbstractInterface)servantObject.servant).createEmptyRoleOfKind(applicationContext_copy, agreementKindID, agreementReference_copy), _orb());
                    return _result;
                } catch(Throwable ex) {
                    // The copied throwable is checked against the declared exceptions. Anything
                    // undeclared is wrapped by Util.wrapException.
                    Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
                    if(exCopy instanceof KindNotFoundException)
                        throw (KindNotFoundException)exCopy;
                    if(exCopy instanceof SpecNotFoundException)
                        throw (SpecNotFoundException)exCopy;
                    if(exCopy instanceof CreateChainedException)
                        throw (CreateChainedException)exCopy;
                    throw Util.wrapException(exCopy);
                } finally {
                    // This pairs with the successful _servant_preinvoke on every exit from the
                    // local call.
                    _servant_postinvoke(servantObject);
                }
            }
        } catch(Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

}
