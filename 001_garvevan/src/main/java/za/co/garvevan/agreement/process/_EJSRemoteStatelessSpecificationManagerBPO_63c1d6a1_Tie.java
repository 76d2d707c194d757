/*
 * Receives remote IIOP calls for a specification-manager bean and forwards each one to a single
 * target object. `_invoke` picks a private handler by operation name. Each handler reads the
 * arguments in a fixed order, calls `target`, and writes either a normal reply or an exception
 * reply through the `ResponseHandler`. The `target` must be set with `setTarget` before calls
 * arrive, and the tie must be connected to an ORB with `orb(ORB)`. The static `Class` fields cache
 * the value types that handlers marshal; `loadClass` fills each one the first time it is needed.
 */
package za.co.garvevan.agreement.process;

import com.ibm.ejs.container.EJSWrapper;

import java.io.Serializable;
import java.rmi.Remote;

import javax.ejb.EJBHome;
import javax.ejb.Handle;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.CORBA.portable.UnknownException;
import org.omg.CORBA_2_3.portable.InputStream;
import org.omg.CORBA_2_3.portable.ObjectImpl;

import za.co.garvevan.agreement.client.vo.spec.ActualLifecycleVO;
import za.co.garvevan.agreement.client.vo.spec.PropertySpecVO;
import za.co.garvevan.agreement.client.vo.spec.RequestSpecVO;
import za.co.garvevan.agreement.client.vo.spec.SpecificationVO;
import za.co.garvevan.agreement.common.AgreementObjectReference;
import za.co.garvevan.agreement.common.exceptions.ProductNotFoundException;
import za.co.garvevan.agreement.common.exceptions.SpecNotFoundException;
import za.co.garvevan.common.domain.ApplicationContext;

/**
 * Extends `ObjectImpl` so it can hold an ORB delegate, implements `InvokeHandler` to receive
 * dispatched requests, and implements `Tie` so the container can bind it to a target and connect
 * or deactivate it.
 */
public class _EJSRemoteStatelessSpecificationManagerBPO_63c1d6a1_Tie extends
        ObjectImpl implements org.omg.CORBA.portable.InvokeHandler,
        javax.rmi.CORBA.Tie {

    /**
     * The object every business and `EJBObject` operation is forwarded to; it is null until
     * `setTarget` runs, so a call arriving before then fails with a `NullPointerException`, which
     * `_invoke` wraps as `UnknownException`.
     */
    private EJSRemoteStatelessSpecificationManagerBPO_63c1d6a1 target = null;

    /**
     * Kept in step with the delegate by `_set_delegate`, so a non-null value means the tie is
     * currently connected.
     */
    private ORB orb = null;

    /**
     * Repository ids that `_ids` reports for this servant, one per remote interface the target is
     * presented as.
     */
    private static final String[] _type_ids =
            { "RMI:za.co.garvevan.agreement.process.SpecificationManagerBPO:0000000000000000",
                    "RMI:javax.ejb.EJBObject:0000000000000000",
                    "RMI:za.co.garvevan.agreement.client.bd.SpecificationManagerAbstractInterface:0000000000000000",
                    "RMI:com.ibm.websphere.csi.CSIServant:0000000000000000",
                    "RMI:com.ibm.websphere.csi.TransactionalObject:0000000000000000"
            };

    /**
     * Disconnects while `orb` is still set; clearing the delegate afterwards also resets `orb` to
     * null through `_set_delegate`. Calling this on a tie that was never connected does nothing.
     */
    public void deactivate() {
        if (orb != null) {
            orb.disconnect(this);
            _set_delegate(null);
        }
    }

    public Remote getTarget() {
        return target;
    }

    public ORB orb() {
        return _orb();
    }

    /**
     * Connecting installs a delegate on this object, and `_set_delegate` then records the ORB that
     * `deactivate` later needs.
     */
    public void orb(ORB orb) {
        orb.connect(this);
    }

    public void setTarget(Remote remote) {
        // Any `Remote` that is not the expected wrapper type fails here with a
        // `ClassCastException`.
        target = (EJSRemoteStatelessSpecificationManagerBPO_63c1d6a1) remote;
    }

    public org.omg.CORBA.Object thisObject() {
        return this;
    }

    /**
     * The home is written as a remote object reference rather than by value, so the client
     * receives a stub back to the home.
     */
    private OutputStream _get_EJBHome(InputStream in, ResponseHandler rh)
            throws Throwable {
        EJBHome result = null;
        result = ((EJSWrapper) target).getEJBHome();
        OutputStream out = (OutputStream) rh.createReply();
        javax.rmi.CORBA.Util.writeRemoteObject(out, result);
        return out;
    }

    /**
     * `Handle` is marshalled as an abstract interface, so the stream decides at runtime whether to
     * send it as a reference or as a value.
     */
    private OutputStream _get_handle(InputStream in, ResponseHandler rh)
            throws Throwable {
        Handle result = null;
        result = ((EJSWrapper) target).getHandle();
        OutputStream out = (OutputStream) rh.createReply();
        javax.rmi.CORBA.Util.writeAbstractObject(out, result);
        return out;
    }

    /**
     * The key's static type is `Object`, so it is written as a CORBA any, which carries its own
     * type description.
     */
    private OutputStream _get_primaryKey(InputStream in, ResponseHandler rh)
            throws Throwable {
        Object result = null;
        result = ((EJSWrapper) target).getPrimaryKey();
        OutputStream out = (OutputStream) rh.createReply();
        javax.rmi.CORBA.Util.writeAny(out, result);
        return out;
    }

    public String[] _ids() {
        try {
            // Returns a copy so a caller cannot change the shared static array.
            return (String[]) _type_ids.clone();
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    public OutputStream _invoke(String method, org.omg.CORBA.portable.InputStream _in, ResponseHandler rh)
            throws SystemException {
        try {
            InputStream in = (InputStream) _in;
            // dispatch on the operation name length; unmatched names fall through to BAD_OPERATION
            switch (method.length()) {
                case 6:
                    if (method.equals("remove"))
                        return remove(in, rh);
                case 11:
                    if (method.equals("_get_handle"))
                        return _get_handle(in, rh);
                    if (method.equals("isIdentical"))
                        return isIdentical(in, rh);
                case 12:
                    if (method.equals("_get_EJBHome"))
                        return _get_EJBHome(in, rh);
                case 15:
                    if (method.equals("_get_primaryKey"))
                        return _get_primaryKey(in, rh);
                    if (method.equals("getProductForId"))
                        return getProductForId(in, rh);
                case 18:
                    if (method.equals("getAllRequestSpecs"))
                        return getAllRequestSpecs(in, rh);
                case 22:
                    if (method.equals("getPropertySpecForKind"))
                        return getPropertySpecForKind(in, rh);
                case 24:
                    if (method.equals("getProductForProductName"))
                        return getProductForProductName(in, rh);
                case 25:
                    if (method.equals("getActualLifecycleForName"))
                        return getActualLifecycleForName(in, rh);
                case 34:
                    if (method.equals("getSpecificationForObjectReference"))
                        return getSpecificationForObjectReference(in, rh);
            }
            throw new BAD_OPERATION();
        } catch ( SystemException systemEx ) {
            throw systemEx;
        } catch (Throwable ex) {
            throw new UnknownException(ex);
        }
    }

    private OutputStream isIdentical(InputStream in, ResponseHandler rh)
            throws Throwable {
        javax.ejb.EJBObject object = null;
        // The argument arrives as an object reference and is narrowed to `EJBObject` before the
        // wrapper compares identities; the answer goes back as a single boolean.
        object = (javax.ejb.EJBObject) in
                .read_Object((Class) (ejbObjectClass == null ? (ejbObjectClass = loadClass("javax.ejb.EJBObject"))
                        : ejbObjectClass));
        boolean result = ((EJSWrapper) target).isIdentical(object);
        OutputStream out = (OutputStream) rh.createReply();
        out.write_boolean(result);
        return out;
    }

    private OutputStream remove(InputStream in, ResponseHandler rh)
            throws Throwable {
        try {
            ((EJSWrapper) target).remove();
        } catch (javax.ejb.RemoveException ex) {
            String id = "IDL:javax/ejb/RemoveEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) rh.createExceptionReply();
            out.write_string(id);
            out.write_value(
                    ex,
                    removeExceptionClass == null ? (removeExceptionClass = loadClass("javax.ejb.RemoveException"))
                            : removeExceptionClass);
            return out;
        }
        // A successful remove sends an empty normal reply because the operation returns nothing.
        return rh.createReply();
    }

    public void _set_delegate(org.omg.CORBA.portable.Delegate delegate) {
        // Every delegate change passes through here, which keeps `orb` null exactly when there is
        // no delegate.
        super._set_delegate(delegate);
        if (delegate != null) {
            orb = _orb();
        } else {
            orb = null;
        }
    }

    private Serializable cast_array(Object obj) {
        // Arrays are serializable, so this cast lets an array result go to `write_value`; a null
        // array passes through unchanged.
        return (Serializable) obj;
    }

    static Class loadClass(String className) {
        // Turns a missing class into an `Error`, so a handler that cannot find a marshalled type
        // fails as a linkage problem. `_invoke` reports it as `UnknownException`.
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Filled lazily by the ternary at each use; null only means the lookup has not happened yet.
     */
    static Class ejbObjectClass = null;

    static Class removeExceptionClass = null;

    private OutputStream getActualLifecycleForName(InputStream in, ResponseHandler rh)
            throws Throwable {
        ActualLifecycleVO result = null;
        ApplicationContext context = null;
        // Arguments must be read in the same order the caller wrote them: the context first, then
        // the name. Both are read as values, which is how strings travel in this encoding.
        context = (za.co.garvevan.common.domain.ApplicationContext) in
                .read_value((Class) (applicationContextClass == null ? (applicationContextClass = loadClass("za.co.garvevan.common.domain.ApplicationContext"))
                        : applicationContextClass));
        java.lang.String name = null;
        name = (java.lang.String) in
                .read_value((Class) (stringClass == null ? (stringClass = loadClass("java.lang.String"))
                        : stringClass));
        try {
            // Only `SpecNotFoundException` becomes a typed exception reply; any other exception
            // leaves this method and is wrapped by `_invoke`.
            result = target.getActualLifecycleForName(context, name);
        } catch (SpecNotFoundException ex) {
            String id = "IDL:za/co/garvevan/agreement/common/exceptions/SpecNotFoundEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) rh.createExceptionReply();
            out.write_string(id);
            out.write_value(
                    ex,
                    specNotFoundExceptionClass == null ? (specNotFoundExceptionClass = loadClass("za.co.garvevan.agreement.common.exceptions.SpecNotFoundException"))
                            : specNotFoundExceptionClass);
            return out;
        }
        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) rh.createReply();
        // The result is sent as a value of its declared type, so the receiving side must have an
        // `ActualLifecycleVO` it can unmarshal.
        out.write_value(
                (Serializable) result,
                actualLifecycleVOClass == null ? (actualLifecycleVOClass = loadClass("za.co.garvevan.agreement.client.vo.spec.ActualLifecycleVO"))
                        : actualLifecycleVOClass);
        return out;
    }

    static Class applicationContextClass = null;

    static Class stringClass = null;

    static Class specNotFoundExceptionClass = null;

    static Class actualLifecycleVOClass = null;

    private OutputStream getAllRequestSpecs(InputStream in, ResponseHandler rh)
            throws Throwable {
        RequestSpecVO result[] = null;
        ApplicationContext context = null;
        context = (za.co.garvevan.common.domain.ApplicationContext) in
                .read_value((Class) (applicationContextClass == null ? (applicationContextClass = loadClass("za.co.garvevan.common.domain.ApplicationContext"))
                        : applicationContextClass));
        // The two flags follow the context as raw booleans and are passed to the target without
        // inspection; their order is part of the call's wire format.
        boolean firstFlag = in.read_boolean();
        boolean secondFlag = in.read_boolean();
        // No checked exception is mapped here, so every failure of this call goes through
        // `_invoke`'s generic handling.
        result = target.getAllRequestSpecs(context, firstFlag, secondFlag);
        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) rh.createReply();
        out.write_value(
                cast_array(result),
                requestSpecVOArrayClass == null ? (requestSpecVOArrayClass = loadClass("[Lza.co.garvevan.agreement.client.vo.spec.RequestSpecVO;"))
                        : requestSpecVOArrayClass);
        return out;
    }

    static Class requestSpecVOArrayClass = null;

    private OutputStream getProductForId(InputStream in, ResponseHandler rh)
            throws Throwable {
        SpecificationVO result = null;
        ApplicationContext context = null;
        context = (za.co.garvevan.common.domain.ApplicationContext) in
                .read_value((Class) (applicationContextClass == null ? (applicationContextClass = loadClass("za.co.garvevan.common.domain.ApplicationContext"))
                        : applicationContextClass));
        // The id is a 64-bit CORBA long long, read between the context and the flags; reading it
        // as a 32-bit long would misalign every value after it.
        long productId = in.read_longlong();
        boolean firstFlag = in.read_boolean();
        boolean secondFlag = in.read_boolean();
        try {
            result = target.getProductForId(context, productId, firstFlag, secondFlag);
        } catch (ProductNotFoundException ex) {
            // Same exception-reply layout as the other handlers, but using the product-not-found
            // repository id so the caller rebuilds that exception type.
            String id = "IDL:za/co/garvevan/agreement/common/exceptions/ProductNotFoundEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) rh.createExceptionReply();
            out.write_string(id);
            out.write_value(
                    ex,
                    productNotFoundExceptionClass == null ? (productNotFoundExceptionClass = loadClass("za.co.garvevan.agreement.common.exceptions.ProductNotFoundException"))
                            : productNotFoundExceptionClass);
            return out;
        }
        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) rh.createReply();
        // `SpecificationVO` is passed to `write_value` without the `Serializable` cast used
        // elsewhere, since the compiler accepts it as it stands.
        out.write_value(
                result,
                specificationVOClass == null ? (specificationVOClass = loadClass("za.co.garvevan.agreement.client.vo.spec.SpecificationVO"))
                        : specificationVOClass);
        return out;
    }

    static Class productNotFoundExceptionClass = null;

    static Class specificationVOClass = null;

    private OutputStream getProductForProductName(InputStream in, ResponseHandler rh)
            throws Throwable {
        SpecificationVO result = null;
        ApplicationContext context = null;
        context = (za.co.garvevan.common.domain.ApplicationContext) in
                .read_value((Class) (applicationContextClass == null ? (applicationContextClass = loadClass("za.co.garvevan.common.domain.ApplicationContext"))
                        : applicationContextClass));
        java.lang.String productName = null;
        // The name is read as a value before the two flags, matching the argument order of the
        // target method.
        productName = (java.lang.String) in
                .read_value((Class) (stringClass == null ? (stringClass = loadClass("java.lang.String"))
                        : stringClass));
        boolean firstFlag = in.read_boolean();
        boolean secondFlag = in.read_boolean();
        try {
            result = target.getProductForProductName(context, productName, firstFlag, secondFlag);
        } catch (ProductNotFoundException ex) {
            String id = "IDL:za/co/garvevan/agreement/common/exceptions/ProductNotFoundEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) rh.createExceptionReply();
            out.write_string(id);
            out.write_value(
                    ex,
                    productNotFoundExceptionClass == null ? (productNotFoundExceptionClass = loadClass("za.co.garvevan.agreement.common.exceptions.ProductNotFoundException"))
                            : productNotFoundExceptionClass);
            return out;
        }
        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) rh.createReply();
        out.write_value(
                result,
                specificationVOClass == null ? (specificationVOClass = loadClass("za.co.garvevan.agreement.client.vo.spec.SpecificationVO"))
                        : specificationVOClass);
        return out;
    }

    private OutputStream getPropertySpecForKind(InputStream in, ResponseHandler rh)
            throws Throwable {
        PropertySpecVO result = null;
        ApplicationContext context = null;
        context = (za.co.garvevan.common.domain.ApplicationContext) in
                .read_value((Class) (applicationContextClass == null ? (applicationContextClass = loadClass("za.co.garvevan.common.domain.ApplicationContext"))
                        : applicationContextClass));
        // CORBA long is 32 bits and maps to Java `int`, so the kind is read with `read_long`, not
        // `read_longlong`.
        int kind = in.read_long();
        try {
            result = target.getPropertySpecForKind(context, kind);
        } catch (SpecNotFoundException ex) {
            String id = "IDL:za/co/garvevan/agreement/common/exceptions/SpecNotFoundEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) rh.createExceptionReply();
            out.write_string(id);
            out.write_value(
                    ex,
                    specNotFoundExceptionClass == null ? (specNotFoundExceptionClass = loadClass("za.co.garvevan.agreement.common.exceptions.SpecNotFoundException"))
                            : specNotFoundExceptionClass);
            return out;
        }
        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) rh.createReply();
        out.write_value(
                result,
                propertySpecVOClass == null ? (propertySpecVOClass = loadClass("za.co.garvevan.agreement.client.vo.spec.PropertySpecVO"))
                        : propertySpecVOClass);
        return out;
    }

    static Class propertySpecVOClass = null;

    private OutputStream getSpecificationForObjectReference(InputStream in, ResponseHandler rh)
            throws Throwable {
        SpecificationVO result = null;
        ApplicationContext context = null;
        context = (za.co.garvevan.common.domain.ApplicationContext) in
                .read_value((Class) (applicationContextClass == null ? (applicationContextClass = loadClass("za.co.garvevan.common.domain.ApplicationContext"))
                        : applicationContextClass));
        AgreementObjectReference reference = null;
        // The reference arrives as a serialized value, so the target receives a local copy rather
        // than a remote reference.
        reference = (za.co.garvevan.agreement.common.AgreementObjectReference) in
                .read_value((Class) (agreementObjectReferenceClass == null ? (agreementObjectReferenceClass = loadClass("za.co.garvevan.agreement.common.AgreementObjectReference"))
                        : agreementObjectReferenceClass));
        boolean firstFlag = in.read_boolean();
        boolean secondFlag = in.read_boolean();
        try {
            // The flags keep the same position and meaning that `getProductForId` and
            // `getProductForProductName` give them, since the target receives them in the same
            // order.
            result = target.getSpecificationForObjectReference(context, reference,
                    firstFlag, secondFlag);
        } catch (SpecNotFoundException ex) {
            String id = "IDL:za/co/garvevan/agreement/common/exceptions/SpecNotFoundEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) rh.createExceptionReply();
            out.write_string(id);
            out.write_value(
                    ex,
                    specNotFoundExceptionClass == null ? (specNotFoundExceptionClass = loadClass("za.co.garvevan.agreement.common.exceptions.SpecNotFoundException"))
                            : specNotFoundExceptionClass);
            return out;
        }
        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) rh.createReply();
        out.write_value(
                result,
                specificationVOClass == null ? (specificationVOClass = loadClass("za.co.garvevan.agreement.client.vo.spec.SpecificationVO"))
                        : specificationVOClass);
        return out;
    }

    static Class agreementObjectReferenceClass = null;

    // rethrows any throwable without having to declare it
    private static<T extends Throwable> RuntimeException rethrow(Throwable ex) throws T {
        // Because of erasure the cast to `T` is never checked, so the original throwable is thrown
        // unchanged. The `RuntimeException` return type only lets callers write `throw
        // rethrow(ex)` so the compiler sees the branch end.
        throw (T) ex;
    }

}
