/*
 * Forwards six specification and product lookups of SpecificationManagerAbstractInterface, either
 * over IIOP or to a servant in the same ORB. Each method first asks Util.isLocal which path to
 * take. On the remote path it writes the arguments in a fixed order to a request stream, invokes,
 * and reads the typed reply; a returned user exception id becomes the declared exception or an
 * UnexpectedException. On the local path it gets the servant through _servant_preinvoke and copies
 * object arguments, the result and any thrown exception through the ORB, so the servant works on
 * copies; _servant_postinvoke then runs in a finally block. The static Class fields are shared by
 * every method and filled on first use through classForName.
 */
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

import za.co.garvevan.agreement.client.vo.spec.ActualLifecycleVO;
import za.co.garvevan.agreement.client.vo.spec.PropertySpecVO;
import za.co.garvevan.agreement.client.vo.spec.RequestSpecVO;
import za.co.garvevan.agreement.client.vo.spec.SpecificationVO;
import za.co.garvevan.agreement.common.AgreementObjectReference;
import za.co.garvevan.agreement.common.exceptions.ProductNotFoundException;
import za.co.garvevan.agreement.common.exceptions.SpecNotFoundException;
import za.co.garvevan.common.domain.ApplicationContext;

/**
 * RMI-IIOP client stub for SpecificationManagerAbstractInterface. Calls are
 * marshalled over IIOP when the target is remote, or passed to the servant
 * with copied arguments when it is co-located.
 */
public class _SpecificationManagerAbstractInterface_Stub extends Stub implements SpecificationManagerAbstractInterface,
        Remote {

    /**
     * Returns a clone so that callers cannot change the shared static array of repository ids.
     */
    public String[] _ids() {
        return _type_ids.clone();
    }
    /**
     * Holds a single repository id; _ids hands out copies of this array rather than the array
     * itself.
     */
    private static final String[] _type_ids = {
        "RMI:za.co.garvevan.agreement.client.bd.SpecificationManagerAbstractInterface:0000000000000000"
    };
    /**
     * These Class handles are passed as type arguments to write_value, read_value and
     * _servant_preinvoke; each stays null until a method first needs it, is then assigned through
     * classForName, and is reused by all later calls.
     */
    static Class applicationContextClass;
    static Class stringClass;
    static Class specificationVOClass;
    static Class productNotFoundExceptionClass;
    /**
     * Holds the remote interface type, which every local call hands to _servant_preinvoke; unlike
     * the other fields it is not a marshalled value type.
     */
    static Class interfaceClass;
    static Class actualLifecycleVOClass;
    static Class specNotFoundExceptionClass;
    static Class propertySpecVOClass;
    /**
     * Loaded by the JVM binary array name "[L...;" because getAllRequestSpecs reads its whole
     * reply as one array value.
     */
    static Class requestSpecVOArrayClass;
    static Class agreementObjectReferenceClass;

    /**
     * Turns the checked ClassNotFoundException into NoClassDefFoundError so it can sit inside the
     * field-assigning expressions with no throws clause; a missing class therefore surfaces as an
     * Error on the first call that needs it.
     */
    static Class classForName(String s) {
        try {
            return Class.forName(s);
        } catch (ClassNotFoundException classnotfoundexception) {
            throw new NoClassDefFoundError(classnotfoundexception.getMessage());
        }
    }

    /**
     * Declares only RemoteException, so on the remote path any user exception id from the server
     * ends as UnexpectedException, and on the local path every servant exception goes through
     * wrapException.
     */
    public RequestSpecVO[] getAllRequestSpecs(ApplicationContext context, boolean firstFlag, boolean secondFlag) throws RemoteException {
        // The check is made again on every entry, including the recursive retries below, so a
        // retried call can switch paths.
        if (!Util.isLocal(this)) {
            InputStream in = null;
            try {
                try {
                    // Passing true asks for a reply; the arguments below must be written in the
                    // order the server reads them (context, then the two flags), so reordering or
                    // adding one breaks the call.
                    OutputStream out = (OutputStream) _request("getAllRequestSpecs", true);
                    out.write_value(context, applicationContextClass == null ? (applicationContextClass = classForName("za.co.garvevan.common.domain.ApplicationContext")) : applicationContextClass);
                    out.write_boolean(firstFlag);
                    out.write_boolean(secondFlag);

                    in = (InputStream) _invoke(out);
                    // The reply is read as one array value of RequestSpecVO using the cached array
                    // class.
                    RequestSpecVO[] __result =
                            (RequestSpecVO[]) in.read_value(requestSpecVOArrayClass == null ? (requestSpecVOArrayClass = classForName("[Lza.co.garvevan.agreement.client.vo.spec.RequestSpecVO;")) : requestSpecVOArrayClass);
                    return __result;
                } catch (ApplicationException ex) {
                    in = (InputStream) ex.getInputStream();
                    // The exception reply starts with the repository id of the thrown exception;
                    // with no user exception declared, any id is wrapped in UnexpectedException
                    // carrying that id.
                    String _id = in.read_string();
                    throw new UnexpectedException(_id);
                } catch (RemarshalException ex) {
                    // A RemarshalException means the ORB wants the request sent again, for example
                    // after a location forward; the method recurses with the same arguments and
                    // builds a fresh request.
                    return getAllRequestSpecs(context, firstFlag, secondFlag);
                } finally {
                    // Runs on every exit from the inner try, including a normal return after the
                    // result is read; in is still null if _request or _invoke failed before a
                    // reply arrived.
                    _releaseReply(in);
                }
            } catch (SystemException ex) {
                // CORBA system exceptions such as communication failures are turned into
                // RemoteException subclasses; this catch sits outside the inner try, so the reply
                // has already been released.
                throw Util.mapSystemException(ex);
            }
        } else {
            // Returns the servant holder for this method name and interface, or null when the
            // servant cannot be used locally.
            ServantObject _so = _servant_preinvoke("getAllRequestSpecs", (interfaceClass == null ? (interfaceClass = classForName("za.co.garvevan.agreement.client.bd.SpecificationManagerAbstractInterface")) : interfaceClass));
            if (_so == null) {
                // With no usable servant the whole call starts over, and the renewed isLocal check
                // can send it down the remote path.
                return getAllRequestSpecs(context, firstFlag, secondFlag);
            }
            try {
                // Only the context is copied; the two booleans are primitives and already pass by
                // value.
                Object arg[] = {context};
                arg[0] = Util.copyObject(arg[0], _orb());
                RequestSpecVO[] __result = ((SpecificationManagerAbstractInterface) _so.servant).getAllRequestSpecs((ApplicationContext) arg[0], firstFlag, secondFlag);
                // The result is copied back so the caller holds its own instance rather than the
                // servant's object.
                __result = (RequestSpecVO[]) Util.copyObject(__result, _orb());
                return __result;
            } catch (Throwable ex) {
                // The thrown object is copied like the result, then Util.wrapException converts it
                // into the form a remote caller would see.
                Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
                throw Util.wrapException(exCopy);
            } finally {
                // Paired with _servant_preinvoke and runs whether the servant returned or threw.
                _servant_postinvoke(_so);
            }
        }
    }

    /**
     * Sends two value arguments and two flags; SpecNotFoundException is the one user exception,
     * and both paths re-raise it as itself.
     */
    public SpecificationVO getSpecificationForObjectReference(ApplicationContext context, AgreementObjectReference reference, boolean firstFlag, boolean secondFlag) throws SpecNotFoundException, RemoteException {
        if (!Util.isLocal(this)) {
            InputStream in = null;
            try {
                try {
                    OutputStream out = (OutputStream) _request("getSpecificationForObjectReference", true);
                    out.write_value(context, applicationContextClass == null ? (applicationContextClass = classForName("za.co.garvevan.common.domain.ApplicationContext")) : applicationContextClass);
                    // The reference is written as a value right after the context, matching the
                    // server's read order.
                    out.write_value(reference, agreementObjectReferenceClass == null ? (agreementObjectReferenceClass = classForName("za.co.garvevan.agreement.common.AgreementObjectReference")) : agreementObjectReferenceClass);
                    out.write_boolean(firstFlag);
                    out.write_boolean(secondFlag);

                    in = (InputStream) _invoke(out);
                    SpecificationVO __result =
                            (SpecificationVO) in.read_value(specificationVOClass == null ? (specificationVOClass = classForName("za.co.garvevan.agreement.client.vo.spec.SpecificationVO")) : specificationVOClass);
                    return __result;
                } catch (ApplicationException ex) {
                    in = (InputStream) ex.getInputStream();
                    String _id = in.read_string();
                    // A matching id means the exception body follows in the same stream, so it is
                    // unmarshalled and thrown; any other id becomes UnexpectedException, and the
                    // finally still releases the reply.
                    if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/SpecNotFoundEx:1.0")) {
                        throw (SpecNotFoundException) in.read_value(specNotFoundExceptionClass == null ? (specNotFoundExceptionClass = classForName("za.co.garvevan.agreement.common.exceptions.SpecNotFoundException")) : specNotFoundExceptionClass);
                    }
                    throw new UnexpectedException(_id);
                } catch (RemarshalException ex) {
                    return getSpecificationForObjectReference(context, reference, firstFlag, secondFlag);
                } finally {
                    _releaseReply(in);
                }
            } catch (SystemException ex) {
                throw Util.mapSystemException(ex);
            }
        } else {
            ServantObject _so = _servant_preinvoke("getSpecificationForObjectReference", (interfaceClass == null ? (interfaceClass = classForName("za.co.garvevan.agreement.client.bd.SpecificationManagerAbstractInterface")) : interfaceClass));
            if (_so == null) {
                return getSpecificationForObjectReference(context, reference, firstFlag, secondFlag);
            }
            try {
                // Both object arguments are copied in one call so an object reachable from both
                // stays one shared instance in the copies, as after marshalling.
                Object arg[] = Util.copyObjects(new Object[]{context, reference}, _orb());
                SpecificationVO __result = ((SpecificationManagerAbstractInterface) _so.servant).getSpecificationForObjectReference((ApplicationContext) arg[0], (AgreementObjectReference) arg[1], firstFlag, secondFlag);
                __result = (SpecificationVO) Util.copyObject(__result, _orb());
                return __result;
            } catch (Throwable ex) {
                Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
                // Only the declared SpecNotFoundException passes through unchanged; anything else
                // goes through wrapException.
                if (exCopy instanceof SpecNotFoundException) {
                    throw (SpecNotFoundException) exCopy;
                }
                throw Util.wrapException(exCopy);
            } finally {
                _servant_postinvoke(_so);
            }
        }
    }

    /**
     * Same shape as getSpecificationForObjectReference, but the key is a Java long and the
     * declared user exception is ProductNotFoundException.
     */
    public SpecificationVO getProductForId(ApplicationContext context, long productId, boolean firstFlag, boolean secondFlag) throws ProductNotFoundException, RemoteException {
        if (!Util.isLocal(this)) {
            InputStream in = null;
            try {
                try {
                    OutputStream out = (OutputStream) _request("getProductForId", true);
                    out.write_value(context, applicationContextClass == null ? (applicationContextClass = classForName("za.co.garvevan.common.domain.ApplicationContext")) : applicationContextClass);
                    // A Java long needs the 64-bit IDL long long; for example 5000000000 fits
                    // here, while write_long carries only 32 bits.
                    out.write_longlong(productId);
                    out.write_boolean(firstFlag);
                    out.write_boolean(secondFlag);

                    in = (InputStream) _invoke(out);
                    SpecificationVO __result =
                            (SpecificationVO) in.read_value(specificationVOClass == null ? (specificationVOClass = classForName("za.co.garvevan.agreement.client.vo.spec.SpecificationVO")) : specificationVOClass);
                    return __result;
                } catch (ApplicationException ex) {
                    in = (InputStream) ex.getInputStream();
                    String _id = in.read_string();
                    // This id is matched here and in getProductForProductName; the other methods
                    // match the SpecNotFoundException id instead.
                    if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/ProductNotFoundEx:1.0")) {
                        throw (ProductNotFoundException) in.read_value(productNotFoundExceptionClass == null ? (productNotFoundExceptionClass = classForName("za.co.garvevan.agreement.common.exceptions.ProductNotFoundException")) : productNotFoundExceptionClass);
                    }
                    throw new UnexpectedException(_id);
                } catch (RemarshalException ex) {
                    return getProductForId(context, productId, firstFlag, secondFlag);
                } finally {
                    _releaseReply(in);
                }
            } catch (SystemException ex) {
                throw Util.mapSystemException(ex);
            }
        } else {
            ServantObject _so = _servant_preinvoke("getProductForId", (interfaceClass == null ? (interfaceClass = classForName("za.co.garvevan.agreement.client.bd.SpecificationManagerAbstractInterface")) : interfaceClass));
            if (_so == null) {
                return getProductForId(context, productId, firstFlag, secondFlag);
            }
            try {
                // Only the context needs copying; productId and both flags are primitives.
                Object arg[] = {context};
                arg[0] = Util.copyObject(arg[0], _orb());
                SpecificationVO __result = ((SpecificationManagerAbstractInterface) _so.servant).getProductForId((ApplicationContext) arg[0], productId, firstFlag, secondFlag);
                __result = (SpecificationVO) Util.copyObject(__result, _orb());
                return __result;
            } catch (Throwable ex) {
                Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
                // The declared ProductNotFoundException is rethrown as the copied instance; other
                // exceptions are wrapped.
                if (exCopy instanceof ProductNotFoundException) {
                    throw (ProductNotFoundException) exCopy;
                }
                throw Util.wrapException(exCopy);
            } finally {
                _servant_postinvoke(_so);
            }
        }
    }

    /**
     * Takes no flags; the reply is a PropertySpecVO and a missing spec arrives as
     * SpecNotFoundException.
     */
    public PropertySpecVO getPropertySpecForKind(ApplicationContext context, int kind) throws SpecNotFoundException, RemoteException {
        if (!Util.isLocal(this)) {
            InputStream in = null;
            try {
                try {
                    OutputStream out = (OutputStream) _request("getPropertySpecForKind", true);
                    out.write_value(context, applicationContextClass == null ? (applicationContextClass = classForName("za.co.garvevan.common.domain.ApplicationContext")) : applicationContextClass);
                    // Java int maps to the 32-bit IDL long, hence write_long here and
                    // write_longlong in getProductForId.
                    out.write_long(kind);

                    in = (InputStream) _invoke(out);
                    PropertySpecVO __result =
                            (PropertySpecVO) in.read_value(propertySpecVOClass == null ? (propertySpecVOClass = classForName("za.co.garvevan.agreement.client.vo.spec.PropertySpecVO")) : propertySpecVOClass);
                    return __result;
                } catch (ApplicationException ex) {
                    in = (InputStream) ex.getInputStream();
                    String _id = in.read_string();
                    if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/SpecNotFoundEx:1.0")) {
                        throw (SpecNotFoundException) in.read_value(specNotFoundExceptionClass == null ? (specNotFoundExceptionClass = classForName("za.co.garvevan.agreement.common.exceptions.SpecNotFoundException")) : specNotFoundExceptionClass);
                    }
                    throw new UnexpectedException(_id);
                } catch (RemarshalException ex) {
                    // The retry passes the same two arguments and rebuilds the request.
                    return getPropertySpecForKind(context, kind);
                } finally {
                    _releaseReply(in);
                }
            } catch (SystemException ex) {
                throw Util.mapSystemException(ex);
            }
        } else {
            // Reuses the same cached interface class as every other local call.
            ServantObject _so = _servant_preinvoke("getPropertySpecForKind", (interfaceClass == null ? (interfaceClass = classForName("za.co.garvevan.agreement.client.bd.SpecificationManagerAbstractInterface")) : interfaceClass));
            if (_so == null) {
                return getPropertySpecForKind(context, kind);
            }
            try {
                Object arg[] = {context};
                arg[0] = Util.copyObject(arg[0], _orb());
                // The int kind passes by value; only the copied context reaches the servant.
                PropertySpecVO __result = ((SpecificationManagerAbstractInterface) _so.servant).getPropertySpecForKind((ApplicationContext) arg[0], kind);
                __result = (PropertySpecVO) Util.copyObject(__result, _orb());
                return __result;
            } catch (Throwable ex) {
                Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
                // Mirrors the remote path: the declared exception keeps its type, everything else
                // is wrapped.
                if (exCopy instanceof SpecNotFoundException) {
                    throw (SpecNotFoundException) exCopy;
                }
                throw Util.wrapException(exCopy);
            } finally {
                _servant_postinvoke(_so);
            }
        }
    }

    /**
     * The name is written with write_value and the String class rather than write_string, so it
     * travels as a value and a null name can be sent.
     */
    public ActualLifecycleVO getActualLifecycleForName(ApplicationContext context, String name) throws SpecNotFoundException, RemoteException {
        if (!Util.isLocal(this)) {
            InputStream in = null;
            try {
                try {
                    OutputStream out = (OutputStream) _request("getActualLifecycleForName", true);
                    out.write_value(context, applicationContextClass == null ? (applicationContextClass = classForName("za.co.garvevan.common.domain.ApplicationContext")) : applicationContextClass);
                    out.write_value(name, stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass);

                    in = (InputStream) _invoke(out);
                    ActualLifecycleVO __result =
                            (ActualLifecycleVO) in.read_value(actualLifecycleVOClass == null ? (actualLifecycleVOClass = classForName("za.co.garvevan.agreement.client.vo.spec.ActualLifecycleVO")) : actualLifecycleVOClass);
                    return __result;
                } catch (ApplicationException ex) {
                    in = (InputStream) ex.getInputStream();
                    String _id = in.read_string();
                    // Same id match as the other SpecNotFoundException methods; the exception body
                    // is read with the cached class.
                    if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/SpecNotFoundEx:1.0")) {
                        throw (SpecNotFoundException) in.read_value(specNotFoundExceptionClass == null ? (specNotFoundExceptionClass = classForName("za.co.garvevan.agreement.common.exceptions.SpecNotFoundException")) : specNotFoundExceptionClass);
                    }
                    throw new UnexpectedException(_id);
                } catch (RemarshalException ex) {
                    return getActualLifecycleForName(context, name);
                } finally {
                    _releaseReply(in);
                }
            } catch (SystemException ex) {
                throw Util.mapSystemException(ex);
            }
        } else {
            ServantObject _so = _servant_preinvoke("getActualLifecycleForName", (interfaceClass == null ? (interfaceClass = classForName("za.co.garvevan.agreement.client.bd.SpecificationManagerAbstractInterface")) : interfaceClass));
            if (_so == null) {
                return getActualLifecycleForName(context, name);
            }
            try {
                // The context and name are copied together through copyObjects, the same way as
                // the two-object call above.
                Object arg[] = Util.copyObjects(new Object[]{context, name}, _orb());
                ActualLifecycleVO __result = ((SpecificationManagerAbstractInterface) _so.servant).getActualLifecycleForName((ApplicationContext) arg[0], (String) arg[1]);
                // The lifecycle result is copied before it leaves the stub, as in every local
                // path.
                __result = (ActualLifecycleVO) Util.copyObject(__result, _orb());
                return __result;
            } catch (Throwable ex) {
                Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
                if (exCopy instanceof SpecNotFoundException) {
                    throw (SpecNotFoundException) exCopy;
                }
                throw Util.wrapException(exCopy);
            } finally {
                _servant_postinvoke(_so);
            }
        }
    }

    /**
     * Marshals like getProductForId except that the key is a product name sent as a String value
     * instead of a 64-bit id.
     */
    public SpecificationVO getProductForProductName(ApplicationContext context, String productName, boolean firstFlag, boolean secondFlag) throws ProductNotFoundException, RemoteException {
        if (!Util.isLocal(this)) {
            InputStream in = null;
            try {
                try {
                    OutputStream out = (OutputStream) _request("getProductForProductName", true);
                    out.write_value(context, applicationContextClass == null ? (applicationContextClass = classForName("za.co.garvevan.common.domain.ApplicationContext")) : applicationContextClass);
                    // The String class is cached in the same field that getActualLifecycleForName
                    // uses.
                    out.write_value(productName, stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass);
                    out.write_boolean(firstFlag);
                    out.write_boolean(secondFlag);

                    in = (InputStream) _invoke(out);
                    SpecificationVO __result =
                            (SpecificationVO) in.read_value(specificationVOClass == null ? (specificationVOClass = classForName("za.co.garvevan.agreement.client.vo.spec.SpecificationVO")) : specificationVOClass);
                    return __result;
                } catch (ApplicationException ex) {
                    in = (InputStream) ex.getInputStream();
                    String _id = in.read_string();
                    // On a match the ProductNotFoundException body is read from the reply and
                    // thrown; other ids become UnexpectedException.
                    if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/ProductNotFoundEx:1.0")) {
                        throw (ProductNotFoundException) in.read_value(productNotFoundExceptionClass == null ? (productNotFoundExceptionClass = classForName("za.co.garvevan.agreement.common.exceptions.ProductNotFoundException")) : productNotFoundExceptionClass);
                    }
                    throw new UnexpectedException(_id);
                } catch (RemarshalException ex) {
                    // A remarshal request restarts the call with all four arguments unchanged.
                    return getProductForProductName(context, productName, firstFlag, secondFlag);
                } finally {
                    _releaseReply(in);
                }
            } catch (SystemException ex) {
                throw Util.mapSystemException(ex);
            }
        } else {
            ServantObject _so = _servant_preinvoke("getProductForProductName", (interfaceClass == null ? (interfaceClass = classForName("za.co.garvevan.agreement.client.bd.SpecificationManagerAbstractInterface")) : interfaceClass));
            if (_so == null) {
                return getProductForProductName(context, productName, firstFlag, secondFlag);
            }
            try {
                // The context and productName are copied in one call; the flags stay primitive.
                Object arg[] = Util.copyObjects(new Object[]{context, productName}, _orb());
                SpecificationVO __result = ((SpecificationManagerAbstractInterface) _so.servant).getProductForProductName((ApplicationContext) arg[0], (String) arg[1], firstFlag, secondFlag);
                __result = (SpecificationVO) Util.copyObject(__result, _orb());
                return __result;
            } catch (Throwable ex) {
                Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
                // Only ProductNotFoundException escapes as itself; any other throwable goes
                // through wrapException.
                if (exCopy instanceof ProductNotFoundException) {
                    throw (ProductNotFoundException) exCopy;
                }
                throw Util.wrapException(exCopy);
            } finally {
                // Ends the local call for this servant whatever the outcome.
                _servant_postinvoke(_so);
            }
        }
    }
}
