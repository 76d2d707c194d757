/*
 * Exposes a category-management bean to remote CORBA/IIOP callers as a server-side tie. The ORB
 * passes each request to _invoke as an operation name plus an argument stream, and _invoke picks
 * one private handler. That handler unmarshals the arguments, calls the object given to setTarget,
 * and writes either the result or a declared exception into a reply from the ResponseHandler. The
 * EJB housekeeping operations (home, handle, primary key, identity, remove) reach the target
 * through EJSWrapper, while the category operations call the target's own type. A target must be
 * set before requests arrive, and the orb field only follows whatever delegate is passed to
 * _set_delegate.
 */
package za.co.garvevan.spec.integration.parser;

import com.ibm.ejs.container.EJSWrapper;

import java.io.Serializable;
import java.rmi.Remote;
import java.util.Collection;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.RemoveException;
import javax.rmi.CORBA.Tie;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.Delegate;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.CORBA.portable.UnknownException;
import org.omg.CORBA_2_3.portable.InputStream;
import org.omg.CORBA_2_3.portable.ObjectImpl;

import za.co.garvevan.common.domain.CategoryVO;
import za.co.garvevan.common.exceptions.ServiceNotFoundException;

public class _EJSRemoteStatelessCategoryManagerInterfaceProxy_041c667b_Tie extends
        ObjectImpl implements Tie {

    /**
     * Object every request is forwarded to; it stays null until setTarget runs, so a request
     * arriving earlier fails inside a handler and _invoke reports it as UnknownException.
     */
    private EJSRemoteStatelessCategoryManagerInterfaceProxy_041c667b target = null;

    /**
     * Set and cleared only by _set_delegate, and deactivate uses it to decide whether there is
     * anything to disconnect.
     */
    private ORB orb = null;

    /**
     * Repository ids this servant reports as supported, with the most specific interface first;
     * clients check a reference's type against this list.
     */
    private static final String _type_ids[] = {
            "RMI:za.co.garvevan.spec.integration.parser.CategoryManagerInterfaceProxy:0000000000000000",
            "RMI:za.co.garvevan.common.category.CategoryManagerInterfaceBPO:0000000000000000",
            "RMI:javax.ejb.EJBObject:0000000000000000",
            "RMI:com.ibm.websphere.csi.CSIServant:0000000000000000",
            "RMI:com.ibm.websphere.csi.TransactionalObject:0000000000000000" };

    /**
     * Reports the repository ids above so the ORB can answer type queries for this object.
     */
    public String[] _ids() {
        try {
            // Hands out a copy so a caller that changes the returned array cannot change what
            // later calls report.
            return (String[]) _type_ids.clone();
        } catch (Throwable ex) {
            // rethrow never returns normally; its RuntimeException return type only lets this line
            // use throw, so the compiler sees that the method ends here.
            throw rethrow(ex);
        }
    }

    /**
     * Dispatches one remote call by name, for example "getCategory__long_long", which has 22
     * characters, goes to case 22 and then matches by equals.
     */
    public org.omg.CORBA.portable.OutputStream _invoke(String method,
            org.omg.CORBA.portable.InputStream _input,
            ResponseHandler handler) throws org.omg.CORBA.SystemException {
        try {
            // The value-type handlers need read_value(Class), which only the CORBA 2.3 stream
            // offers, so the cast assumes the ORB supplies that stream type.
            InputStream input = (InputStream) _input;
            OutputStream output = null;

            // Switching on the name's length first narrows each request to a few string
            // comparisons; the names with 11 and 14 characters share a case and are told apart by
            // the if/else chain.
            switch (method.length()) {
            case 6:
                if (method.equals("remove")) {
                    output = remove(input, handler);
                }
                break;
            case 9:
                if (method.equals("doesExist")) {
                    output = doesExist(input, handler);
                }
                break;
            case 11:
                if (method.equals("_get_handle")) {
                    output = _get_handle(input, handler);
                } else if (method.equals("isIdentical")) {
                    output = isIdentical(input, handler);
                } else if (method.equals("addCategory")) {
                    output = addCategory(input, handler);
                }
                break;
            case 12:
                if (method.equals("_get_EJBHome")) {
                    output = _get_EJBHome(input, handler);
                }
                break;
            case 14:
                if (method.equals("removeCategory")) {
                    output = removeCategory(input, handler);
                } else if (method.equals("updateCategory")) {
                    output = updateCategory(input, handler);
                }
                break;
            case 15:
                if (method.equals("_get_primaryKey")) {
                    output = _get_primaryKey(input, handler);
                }
                break;
            case 16:
                if (method.equals("assignToCategory")) {
                    output = assignToCategory(input, handler);
                }
                break;
            case 17:
                if (method.equals("belongsToCategory")) {
                    output = belongsToCategory(input, handler);
                }
                break;
            case 18:
                if (method.equals("removeFromCategory")) {
                    output = removeFromCategory(input, handler);
                }
                break;
            case 19:
                if (method.equals("removeAllCatagories")) {
                    output = removeAllCatagories(input, handler);
                }
                break;
            case 22:
                if (method.equals("getCategory__long_long")) {
                    output = getCategory__long_long(input, handler);
                }
                break;
            case 23:
                if (method.equals("getAssignedToCategories")) {
                    output = getAssignedToCategories(input, handler);
                }
                break;
            // The overloaded getCategory methods arrive under mangled names whose suffix gives the
            // parameter type, so a long key and a string key each have their own handler.
            case 31:
                if (method.equals("getCategory__CORBA_WStringValue")) {
                    output = getCategory__CORBA_WStringValue(input, handler);
                }
                break;
            case 38:
                if (method.equals("getOidForObjectReferenceAndCatagoryOid")) {
                    output = getOidForObjectReferenceAndCatagoryOid(input, handler);
                }
                break;
            }

            // A name of unknown length, or one that matches a length but none of its names, leaves
            // output null and is refused with BAD_OPERATION.
            if (output == null) throw new BAD_OPERATION();

            return output;
        } catch (SystemException ex) {
            throw ex;
        } catch (Throwable ex) {
            // Any other failure, such as a runtime exception from the target or an exception a
            // handler does not declare, is wrapped so the client gets an UnknownException.
            throw new UnknownException(ex);
        }
    }

    /**
     * Returns the bean's home as a remote reference, so the client receives a stub and not a copy
     * of the home.
     */
    private OutputStream _get_EJBHome(InputStream in, ResponseHandler handler)
            throws Throwable {
        Object returnValue = null;

        // The EJB housekeeping calls cast the target to EJSWrapper, so setTarget must have been
        // given an object of that runtime type as well.
        EJBHome result = ((EJSWrapper) target).getEJBHome();
        returnValue = result;

        OutputStream out = handler.createReply();
        Util.writeRemoteObject(out, returnValue);
        return out;
    }

    /**
     * Returns the bean's handle, written as an abstract interface, so it goes out as a reference
     * or as a value depending on what the handle is at runtime.
     */
    private OutputStream _get_handle(InputStream in, ResponseHandler handler)
            throws Throwable {
        Object returnValue = null;

        Handle result = ((EJSWrapper) target).getHandle();
        returnValue = result;

        OutputStream out = handler.createReply();
        Util.writeAbstractObject(out, returnValue);
        return out;
    }

    /**
     * Returns the primary key as a CORBA any, because its static type is only Object.
     */
    private OutputStream _get_primaryKey(InputStream in, ResponseHandler handler)
            throws Throwable {
        Object returnValue = null;

        Object result = ((EJSWrapper) target).getPrimaryKey();
        returnValue = result;

        OutputStream out = handler.createReply();
        Util.writeAny(out, returnValue);
        return out;
    }

    /**
     * Reads the other EJB reference the client passes and replies whether it names the same bean.
     */
    private OutputStream isIdentical(InputStream in, ResponseHandler handler)
            throws Throwable {
        long returnValue = 0;
        Object[] _args = new Object[1];

        // The EJBObject class is loaded on first use and kept in a static field, so later calls
        // skip Class.forName.
        _args[0] = (EJBObject) in.read_Object(ejbObjectClass == null ? (ejbObjectClass = loadClass("javax.ejb.EJBObject"))
                : ejbObjectClass);

        boolean result = ((EJSWrapper) target).isIdentical((EJBObject) _args[0]);
        // The boolean result is kept as 1 or 0 in a long and turned back into a boolean when the
        // reply is written.
        returnValue = result ? 1 : 0;

        OutputStream out = handler.createReply();
        out.write_boolean(returnValue == 1);
        return out;
    }

    /**
     * Removes the bean, has no arguments and sends an empty normal reply on success.
     */
    private OutputStream remove(InputStream in, ResponseHandler handler)
            throws Throwable {
        try {
            ((EJSWrapper) target).remove();
        } catch (RemoveException _ex) {
            // A RemoveException is sent back as a declared exception, so the client can rethrow it
            // as RemoveException rather than as an unknown error.
            String _exId = "IDL:javax/ejb/RemoveEx:1.0";

            // An exception reply holds the repository id string first and then the exception
            // object as a value; the client reads them in that order.
            org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createExceptionReply();
            out.write_string(_exId);
            out.write_value(_ex,
                    removeExceptionClass == null ? (removeExceptionClass = loadClass("javax.ejb.RemoveException"))
                            : removeExceptionClass);
            return out;
        }

        // The normal reply is only created after the call succeeds, because the handler has to
        // choose between createReply and createExceptionReply.
        OutputStream out = handler.createReply();
        return out;
    }

    /**
     * Reads a CategoryVO sent by value, passes it to the target and replies with the long the
     * target returns.
     */
    private OutputStream addCategory(InputStream in, ResponseHandler handler)
            throws Throwable {
        long returnValue = 0;
        Object[] _args = new Object[1];

        // The class given to read_value tells the stream what type the incoming value is expected
        // to have.
        _args[0] = (za.co.garvevan.common.domain.CategoryVO) in.read_value(categoryVOClass == null ? (categoryVOClass = loadClass("za.co.garvevan.common.domain.CategoryVO"))
                : categoryVOClass);

        try {
            // The target's ServiceNotFoundException is the only checked exception mapped to an
            // exception reply; every category handler below uses the same mapping.
            long result = target.addCategory((za.co.garvevan.common.domain.CategoryVO) _args[0]);
            returnValue = result;
        } catch (ServiceNotFoundException _ex) {
            // Repository id written ahead of the exception value, so the client can tell which
            // declared exception came back.
            String _exId = "IDL:za/co/garvevan/common/exceptions/ServiceNotFoundEx:1.0";

            org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createExceptionReply();
            out.write_string(_exId);
            out.write_value(_ex,
                    serviceNotFoundExceptionClass == null ? (serviceNotFoundExceptionClass = loadClass("za.co.garvevan.common.exceptions.ServiceNotFoundException"))
                            : serviceNotFoundExceptionClass);
            return out;
        }

        OutputStream out = handler.createReply();
        // The long result is written as an IDL long long, a full 64-bit value.
        out.write_longlong(returnValue);
        return out;
    }

    /**
     * Reads a CategoryVO by value and passes it to the target; on success the reply is empty.
     */
    private OutputStream updateCategory(InputStream in, ResponseHandler handler)
            throws Throwable {
        Object[] _args = new Object[1];

        _args[0] = (za.co.garvevan.common.domain.CategoryVO) in.read_value(categoryVOClass == null ? (categoryVOClass = loadClass("za.co.garvevan.common.domain.CategoryVO"))
                : categoryVOClass);

        try {
            target.updateCategory((za.co.garvevan.common.domain.CategoryVO) _args[0]);
        } catch (ServiceNotFoundException _ex) {
            String _exId = "IDL:za/co/garvevan/common/exceptions/ServiceNotFoundEx:1.0";

            org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createExceptionReply();
            out.write_string(_exId);
            out.write_value(_ex,
                    serviceNotFoundExceptionClass == null ? (serviceNotFoundExceptionClass = loadClass("za.co.garvevan.common.exceptions.ServiceNotFoundException"))
                            : serviceNotFoundExceptionClass);
            return out;
        }

        OutputStream out = handler.createReply();
        return out;
    }

    /**
     * Arguments are read in the order the client wrote them: the ObjectReference value first, then
     * the category id as a long long.
     */
    private OutputStream assignToCategory(InputStream in,
            ResponseHandler handler) throws Throwable {
        Object[] _args = new Object[2];

        _args[0] = (za.co.garvevan.common.domain.ObjectReference) in.read_value(objectReferenceClass == null ? (objectReferenceClass = loadClass("za.co.garvevan.common.domain.ObjectReference"))
                : objectReferenceClass);

        // The primitive is boxed into the argument array and unboxed again at the call.
        _args[1] = Long.valueOf(in.read_longlong());

        try {
            target.assignToCategory((za.co.garvevan.common.domain.ObjectReference) _args[0],
                    ((Long) _args[1]).longValue());
        } catch (ServiceNotFoundException _ex) {
            String _exId = "IDL:za/co/garvevan/common/exceptions/ServiceNotFoundEx:1.0";

            org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createExceptionReply();
            out.write_string(_exId);
            out.write_value(_ex,
                    serviceNotFoundExceptionClass == null ? (serviceNotFoundExceptionClass = loadClass("za.co.garvevan.common.exceptions.ServiceNotFoundException"))
                            : serviceNotFoundExceptionClass);
            return out;
        }

        OutputStream out = handler.createReply();
        return out;
    }

    /**
     * Reads an ObjectReference and a category id in the same order as assignToCategory and sends
     * an empty reply on success.
     */
    private OutputStream removeFromCategory(InputStream in,
            ResponseHandler handler) throws Throwable {
        Object[] _args = new Object[2];

        _args[0] = (za.co.garvevan.common.domain.ObjectReference) in.read_value(objectReferenceClass == null ? (objectReferenceClass = loadClass("za.co.garvevan.common.domain.ObjectReference"))
                : objectReferenceClass);

        _args[1] = Long.valueOf(in.read_longlong());

        try {
            target.removeFromCategory((za.co.garvevan.common.domain.ObjectReference) _args[0],
                    ((Long) _args[1]).longValue());
        } catch (ServiceNotFoundException _ex) {
            String _exId = "IDL:za/co/garvevan/common/exceptions/ServiceNotFoundEx:1.0";

            org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createExceptionReply();
            out.write_string(_exId);
            out.write_value(_ex,
                    serviceNotFoundExceptionClass == null ? (serviceNotFoundExceptionClass = loadClass("za.co.garvevan.common.exceptions.ServiceNotFoundException"))
                            : serviceNotFoundExceptionClass);
            return out;
        }

        OutputStream out = handler.createReply();
        return out;
    }

    /**
     * Reads one long long id, asks the target to remove that category and replies with nothing on
     * success.
     */
    private OutputStream removeCategory(InputStream in, ResponseHandler handler)
            throws Throwable {
        Object[] _args = new Object[1];

        _args[0] = Long.valueOf(in.read_longlong());

        try {
            target.removeCategory(((Long) _args[0]).longValue());
        } catch (ServiceNotFoundException _ex) {
            String _exId = "IDL:za/co/garvevan/common/exceptions/ServiceNotFoundEx:1.0";

            org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createExceptionReply();
            out.write_string(_exId);
            out.write_value(_ex,
                    serviceNotFoundExceptionClass == null ? (serviceNotFoundExceptionClass = loadClass("za.co.garvevan.common.exceptions.ServiceNotFoundException"))
                            : serviceNotFoundExceptionClass);
            return out;
        }

        OutputStream out = handler.createReply();
        return out;
    }

    /**
     * Reads an ObjectReference and a category id and replies with a boolean saying whether the
     * reference belongs to that category.
     */
    private OutputStream belongsToCategory(InputStream in,
            ResponseHandler handler) throws Throwable {
        long returnValue = 0;
        Object[] _args = new Object[2];

        _args[0] = (za.co.garvevan.common.domain.ObjectReference) in.read_value(objectReferenceClass == null ? (objectReferenceClass = loadClass("za.co.garvevan.common.domain.ObjectReference"))
                : objectReferenceClass);

        _args[1] = Long.valueOf(in.read_longlong());

        try {
            boolean result = target.belongsToCategory((za.co.garvevan.common.domain.ObjectReference) _args[0],
                    ((Long) _args[1]).longValue());
            // True is stored as 1, so the write below sends true only when returnValue is exactly
            // 1.
            returnValue = result ? 1 : 0;
        } catch (ServiceNotFoundException _ex) {
            String _exId = "IDL:za/co/garvevan/common/exceptions/ServiceNotFoundEx:1.0";

            org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createExceptionReply();
            out.write_string(_exId);
            out.write_value(_ex,
                    serviceNotFoundExceptionClass == null ? (serviceNotFoundExceptionClass = loadClass("za.co.garvevan.common.exceptions.ServiceNotFoundException"))
                            : serviceNotFoundExceptionClass);
            return out;
        }

        OutputStream out = handler.createReply();
        out.write_boolean(returnValue == 1);
        return out;
    }

    /**
     * Takes no arguments, calls removeAllCatagories on the target and sends an empty reply on
     * success.
     */
    private OutputStream removeAllCatagories(InputStream in,
            ResponseHandler handler) throws Throwable {
        try {
            target.removeAllCatagories();
        } catch (ServiceNotFoundException _ex) {
            String _exId = "IDL:za/co/garvevan/common/exceptions/ServiceNotFoundEx:1.0";

            org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createExceptionReply();
            out.write_string(_exId);
            out.write_value(_ex,
                    serviceNotFoundExceptionClass == null ? (serviceNotFoundExceptionClass = loadClass("za.co.garvevan.common.exceptions.ServiceNotFoundException"))
                            : serviceNotFoundExceptionClass);
            return out;
        }

        OutputStream out = handler.createReply();
        return out;
    }

    /**
     * Reads a long long id and replies with the target's boolean answer, using the same 1/0
     * conversion as belongsToCategory.
     */
    private OutputStream doesExist(InputStream in, ResponseHandler handler)
            throws Throwable {
        long returnValue = 0;
        Object[] _args = new Object[1];

        _args[0] = Long.valueOf(in.read_longlong());

        try {
            boolean result = target.doesExist(((Long) _args[0]).longValue());
            returnValue = result ? 1 : 0;
        } catch (ServiceNotFoundException _ex) {
            String _exId = "IDL:za/co/garvevan/common/exceptions/ServiceNotFoundEx:1.0";

            org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createExceptionReply();
            out.write_string(_exId);
            out.write_value(_ex,
                    serviceNotFoundExceptionClass == null ? (serviceNotFoundExceptionClass = loadClass("za.co.garvevan.common.exceptions.ServiceNotFoundException"))
                            : serviceNotFoundExceptionClass);
            return out;
        }

        OutputStream out = handler.createReply();
        out.write_boolean(returnValue == 1);
        return out;
    }

    /**
     * Serves the getCategory overload keyed by a long; the CategoryVO found is sent back by value.
     */
    private OutputStream getCategory__long_long(InputStream in,
            ResponseHandler handler) throws Throwable {
        Object returnValue = null;
        Object[] _args = new Object[1];

        _args[0] = Long.valueOf(in.read_longlong());

        try {
            CategoryVO result = target.getCategory(((Long) _args[0]).longValue());
            returnValue = result;
        } catch (ServiceNotFoundException _ex) {
            String _exId = "IDL:za/co/garvevan/common/exceptions/ServiceNotFoundEx:1.0";

            org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createExceptionReply();
            out.write_string(_exId);
            out.write_value(_ex,
                    serviceNotFoundExceptionClass == null ? (serviceNotFoundExceptionClass = loadClass("za.co.garvevan.common.exceptions.ServiceNotFoundException"))
                            : serviceNotFoundExceptionClass);
            return out;
        }

        // The reply is cast to the CORBA 2.3 stream because write_value with a class argument is
        // only there; a result that is not Serializable fails the cast and surfaces as
        // UnknownException.
        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createReply();
        out.write_value((Serializable) returnValue,
                categoryVOClass == null ? (categoryVOClass = loadClass("za.co.garvevan.common.domain.CategoryVO"))
                        : categoryVOClass);
        return out;
    }

    /**
     * Serves the getCategory overload keyed by a String, which travels as a boxed wide-string
     * value rather than a plain IDL string.
     */
    private OutputStream getCategory__CORBA_WStringValue(InputStream in,
            ResponseHandler handler) throws Throwable {
        Object returnValue = null;
        Object[] _args = new Object[1];

        // The argument is read as a String value, so a null sent by the client arrives as null and
        // is passed to the target unchanged.
        _args[0] = in.read_value(stringClass == null ? (stringClass = loadClass("java.lang.String"))
                : stringClass);

        try {
            CategoryVO result = target.getCategory((String) _args[0]);
            returnValue = result;
        } catch (ServiceNotFoundException _ex) {
            String _exId = "IDL:za/co/garvevan/common/exceptions/ServiceNotFoundEx:1.0";

            org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createExceptionReply();
            out.write_string(_exId);
            out.write_value(_ex,
                    serviceNotFoundExceptionClass == null ? (serviceNotFoundExceptionClass = loadClass("za.co.garvevan.common.exceptions.ServiceNotFoundException"))
                            : serviceNotFoundExceptionClass);
            return out;
        }

        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createReply();
        out.write_value((Serializable) returnValue,
                categoryVOClass == null ? (categoryVOClass = loadClass("za.co.garvevan.common.domain.CategoryVO"))
                        : categoryVOClass);
        return out;
    }

    /**
     * Reads an ObjectReference and a category id and replies with the long id the target derives
     * from the pair.
     */
    private OutputStream getOidForObjectReferenceAndCatagoryOid(
            InputStream in, ResponseHandler handler) throws Throwable {
        long returnValue = 0;
        Object[] _args = new Object[2];

        _args[0] = (za.co.garvevan.common.domain.ObjectReference) in.read_value(objectReferenceClass == null ? (objectReferenceClass = loadClass("za.co.garvevan.common.domain.ObjectReference"))
                : objectReferenceClass);

        _args[1] = Long.valueOf(in.read_longlong());

        try {
            long result = target.getOidForObjectReferenceAndCatagoryOid((za.co.garvevan.common.domain.ObjectReference) _args[0],
                    ((Long) _args[1]).longValue());
            returnValue = result;
        } catch (ServiceNotFoundException _ex) {
            String _exId = "IDL:za/co/garvevan/common/exceptions/ServiceNotFoundEx:1.0";

            org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createExceptionReply();
            out.write_string(_exId);
            out.write_value(_ex,
                    serviceNotFoundExceptionClass == null ? (serviceNotFoundExceptionClass = loadClass("za.co.garvevan.common.exceptions.ServiceNotFoundException"))
                            : serviceNotFoundExceptionClass);
            return out;
        }

        OutputStream out = handler.createReply();
        out.write_longlong(returnValue);
        return out;
    }

    /**
     * Reads an ObjectReference and replies with the target's Collection of categories, sent as one
     * serialized value.
     */
    private OutputStream getAssignedToCategories(InputStream in,
            ResponseHandler handler) throws Throwable {
        Object returnValue = null;
        Object[] _args = new Object[1];

        _args[0] = (za.co.garvevan.common.domain.ObjectReference) in.read_value(objectReferenceClass == null ? (objectReferenceClass = loadClass("za.co.garvevan.common.domain.ObjectReference"))
                : objectReferenceClass);

        try {
            Collection result = target.getAssignedToCategories((za.co.garvevan.common.domain.ObjectReference) _args[0]);
            returnValue = result;
        } catch (ServiceNotFoundException _ex) {
            String _exId = "IDL:za/co/garvevan/common/exceptions/ServiceNotFoundEx:1.0";

            org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createExceptionReply();
            out.write_string(_exId);
            out.write_value(_ex,
                    serviceNotFoundExceptionClass == null ? (serviceNotFoundExceptionClass = loadClass("za.co.garvevan.common.exceptions.ServiceNotFoundException"))
                            : serviceNotFoundExceptionClass);
            return out;
        }

        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createReply();
        // The Collection is cast to Serializable before writing, so an implementation that does
        // not implement it raises ClassCastException here, which reaches the client as
        // UnknownException.
        out.write_value((Serializable) returnValue,
                collectionClass == null ? (collectionClass = loadClass("java.util.Collection"))
                        : collectionClass);
        return out;
    }

    /**
     * This and the following static Class fields start null, and each is filled on first use
     * through loadClass, with all instances of the tie sharing them.
     */
    static Class ejbObjectClass;

    static Class removeExceptionClass;

    static Class categoryVOClass;

    static Class serviceNotFoundExceptionClass;

    static Class stringClass;

    static Class objectReferenceClass;

    static Class collectionClass;

    /**
     * Resolves a class by name for marshalling; failure is turned into NoClassDefFoundError, an
     * Error, so _invoke reports it to the client as UnknownException.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }

    /**
     * Returns the ORB from the current delegate rather than the orb field.
     */
    public ORB orb() {
        return _orb();
    }

    /**
     * Registers this tie with the given ORB; the orb field is not assigned here but only when a
     * delegate is set through _set_delegate.
     */
    public void orb(ORB _orb) {
        _orb.connect(this);
    }

    /**
     * Does nothing if the tie was never connected, because orb is only non-null while a delegate
     * is set.
     */
    public void deactivate() {
        if (orb != null) {
            orb.disconnect(this);
            // Disconnecting first and then clearing the delegate also sets orb back to null
            // through _set_delegate, so a second deactivate call does nothing.
            _set_delegate(null);
        }
    }

    /**
     * Keeps the orb field in step with the delegate, so that what deactivate checks matches the
     * tie's real connection state.
     */
    public void _set_delegate(Delegate _delegate) {
        super._set_delegate(_delegate);

        // The ORB is read from the delegate just installed, so this has to come after the super
        // call.
        if (_delegate != null) orb = _orb();
        else orb = null;
    }

    /**
     * The tie is itself the CORBA object, so the servant and its reference are the same instance.
     */
    public org.omg.CORBA.Object thisObject() {
        return this;
    }

    public Remote getTarget() {
        return target;
    }

    /**
     * Accepts any Remote but casts it to the proxy type, so an object of another type fails here
     * with ClassCastException instead of failing later on a request.
     */
    public void setTarget(Remote target) {
        this.target = (EJSRemoteStatelessCategoryManagerInterfaceProxy_041c667b) target;
    }

    // Rethrows any throwable without having to declare it as checked.
    private static <T extends Throwable> RuntimeException rethrow(Throwable x)
            throws T {
        throw ((T) x);
    }

}
