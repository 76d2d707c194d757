/*
 * Client-side RMI-IIOP stub for the CategoryManagerInterfaceProxyHome EJB home. It turns each
 * home-interface call into either a direct call on a servant in the same process or a remote CORBA
 * request. Each business method runs the same loop: when Util.isLocal is true it gets the servant
 * with _servant_preinvoke, copies arguments, results and exceptions with Util.copyObject, and
 * calls _servant_postinvoke in a finally block. Otherwise it builds a request with _request, sends
 * it with _invoke and unmarshals the reply. Declared application exceptions are matched by the
 * repository id read from the reply, CORBA system exceptions become RemoteException, and a
 * RemarshalException restarts the loop. The static Class fields are filled through loadClass the
 * first time each type is needed and are shared by all instances.
 */
package za.co.garvevan.spec.integration.parser;

import java.rmi.RemoteException;
import java.rmi.UnexpectedException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;
import javax.ejb.EJBMetaData;
import javax.ejb.Handle;
import javax.ejb.HomeHandle;
import javax.ejb.RemoveException;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA_2_3.portable.InputStream;

/**
 * Inherits the ORB delegate plumbing (_request, _invoke, _servant_preinvoke, _orb) from the
 * javax.rmi.CORBA Stub base class and implements the home interface that callers see.
 */
public class _CategoryManagerInterfaceProxyHome_Stub extends Stub implements CategoryManagerInterfaceProxyHome {
    /**
     * Repository ids this stub claims to support, most specific first: the home interface, then
     * the generic EJBHome.
     */
    private static final String[] _type_ids = {"RMI:za.co.garvevan.spec.integration.parser.CategoryManagerInterfaceProxyHome:0000000000000000", "RMI:javax.ejb.EJBHome:0000000000000000"};

    /**
     * Hands out a clone so a caller that alters the returned array cannot change the shared static
     * list used by every stub.
     */
    public String[] _ids() {
        return (String[])_type_ids.clone();
    }

    /**
     * Lazily cached Class objects for the lookups below. Each starts null and is set by the first
     * method that needs it; a race only causes a repeated, harmless Class.forName with the same
     * result.
     */
    static Class class$javax$ejb$EJBMetaData;
    static Class class$javax$ejb$EJBHome;
    static Class class$javax$ejb$HomeHandle;
    static Class class$javax$ejb$RemoveException;
    static Class class$za$co$liberty$spec$integration$parser$CategoryManagerInterfaceProxy;
    static Class class$javax$ejb$CreateException;
    static Class class$za$co$liberty$spec$integration$parser$CategoryManagerInterfaceProxyHome;

    // Loads a class by name; callers cache the result in the static fields above.
    static Class loadClass(String className) {
        // Class.forName uses the class loader of this stub's class, so the named types must be
        // visible to that loader.
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException notFound) {
            // Rethrown as an Error so the lazy-load expressions inside method calls need no try
            // block. A missing type fails the current call rather than returning null.
            throw new NoClassDefFoundError(notFound.getMessage());
        }
    }

    /**
     * Gets a new CategoryManagerInterfaceProxy from the home, either locally or by a remote
     * "create" request. The only application exception it rethrows as itself is CreateException.
     */
    public CategoryManagerInterfaceProxy create() throws CreateException, RemoteException {
        while(true) {
            // Re-checked on every pass of the loop, so a retry after a null servant or a remarshal
            // may take the other branch.
            if (Util.isLocal(this)) {
                // Asks for the local servant as the home type. A null result skips the block and
                // the while loop tries again.
                ServantObject servantObject = this._servant_preinvoke("create", class$za$co$liberty$spec$integration$parser$CategoryManagerInterfaceProxyHome != null ? class$za$co$liberty$spec$integration$parser$CategoryManagerInterfaceProxyHome : (class$za$co$liberty$spec$integration$parser$CategoryManagerInterfaceProxyHome = loadClass("za.co.garvevan.spec.integration.parser.CategoryManagerInterfaceProxyHome")));
                if (servantObject != null) {
                    try {
                        // The returned object is copied through the ORB so the caller does not
                        // share state with the servant, as it would not over the wire.
                        Object result = Util.copyObject(((CategoryManagerInterfaceProxyHome)servantObject.servant).create(), this._orb());
                        return (CategoryManagerInterfaceProxy)result;
                    } catch (Throwable thrown) {
                        // Exceptions are copied for the same reason as results. A copied
                        // CreateException is rethrown as is, and anything else is wrapped by
                        // Util.wrapException.
                        Throwable copied = (Throwable)Util.copyObject(thrown, this._orb());
                        if (copied instanceof CreateException) {
                            throw (CreateException)copied;
                        }

                        throw Util.wrapException(copied);
                    } finally {
                        // Always pairs with the preinvoke above, whether the call returned or
                        // threw.
                        this._servant_postinvoke(servantObject);
                    }
                }
            } else {
                // Kept outside the try so the finally block can release whichever reply stream was
                // used, even if none was ever set.
                InputStream in = null;

                try {
                    try {
                        in = (InputStream)this._invoke(this._request("create", true));
                        // The reply holds an object reference, so read_Object narrows it to the
                        // proxy type rather than reading a value.
                        return (CategoryManagerInterfaceProxy)in.read_Object(class$za$co$liberty$spec$integration$parser$CategoryManagerInterfaceProxy != null ? class$za$co$liberty$spec$integration$parser$CategoryManagerInterfaceProxy : (class$za$co$liberty$spec$integration$parser$CategoryManagerInterfaceProxy = loadClass("za.co.garvevan.spec.integration.parser.CategoryManagerInterfaceProxy")));
                    } catch (ApplicationException applicationException) {
                        in = (InputStream)applicationException.getInputStream();
                        // An application exception reply starts with its repository id string,
                        // which picks how the rest of the stream is read.
                        String exceptionId = in.read_string();
                        // For example, the id "IDL:javax/ejb/CreateEx:1.0" reads the body as a
                        // CreateException value and throws it. Any other id is reported as an
                        // UnexpectedException carrying that id.
                        if (exceptionId.equals("IDL:javax/ejb/CreateEx:1.0")) {
                            throw (CreateException)in.read_value(class$javax$ejb$CreateException != null ? class$javax$ejb$CreateException : (class$javax$ejb$CreateException = loadClass("javax.ejb.CreateException")));
                        }

                        throw new UnexpectedException(exceptionId);
                    } catch (RemarshalException remarshal) {
                        // The ORB asked for the request to be sent again, so control returns to
                        // the top of the loop and rebuilds it.
                        continue;
                    } finally {
                        // Releases the reply stream after the return value or exception has been
                        // read from it. It is also called when in is still null.
                        this._releaseReply(in);
                    }
                } catch (SystemException systemException) {
                    // Converts CORBA failures such as a lost connection into the matching java.rmi
                    // RemoteException subclass.
                    throw Util.mapSystemException(systemException);
                }
            }
        }
    }

    /**
     * Fetches the home's EJBMetaData. It declares no application exceptions, so any exception id
     * in the reply becomes an UnexpectedException.
     */
    public EJBMetaData getEJBMetaData() throws RemoteException {
        while(true) {
            if (Util.isLocal(this)) {
                // The operation name carries the _get_ prefix because the attribute is looked up
                // on the EJBHome type rather than on the bean-specific home.
                ServantObject servantObject = this._servant_preinvoke("_get_EJBMetaData", class$javax$ejb$EJBHome != null ? class$javax$ejb$EJBHome : (class$javax$ejb$EJBHome = loadClass("javax.ejb.EJBHome")));
                if (servantObject != null) {
                    try {
                        Object result = Util.copyObject(((EJBHome)servantObject.servant).getEJBMetaData(), this._orb());
                        return (EJBMetaData)result;
                    } catch (Throwable thrown) {
                        Throwable copied = (Throwable)Util.copyObject(thrown, this._orb());
                        throw Util.wrapException(copied);
                    } finally {
                        this._servant_postinvoke(servantObject);
                    }
                }
            } else {
                InputStream in = null;

                try {
                    try {
                        in = (InputStream)this._invoke(this._request("_get_EJBMetaData", true));
                        // The metadata is sent by value, so read_value rebuilds a local copy
                        // instead of reading a remote reference.
                        return (EJBMetaData)in.read_value(class$javax$ejb$EJBMetaData != null ? class$javax$ejb$EJBMetaData : (class$javax$ejb$EJBMetaData = loadClass("javax.ejb.EJBMetaData")));
                    } catch (ApplicationException applicationException) {
                        in = (InputStream)applicationException.getInputStream();
                        String exceptionId = in.read_string();
                        throw new UnexpectedException(exceptionId);
                    } catch (RemarshalException remarshal) {
                        continue;
                    } finally {
                        this._releaseReply(in);
                    }
                } catch (SystemException systemException) {
                    throw Util.mapSystemException(systemException);
                }
            }
        }
    }

    /**
     * Returns a HomeHandle that can later be used to find this home again. It follows the same
     * local and remote paths as getEJBMetaData.
     */
    public HomeHandle getHomeHandle() throws RemoteException {
        while(true) {
            if (Util.isLocal(this)) {
                ServantObject servantObject = this._servant_preinvoke("_get_homeHandle", class$javax$ejb$EJBHome != null ? class$javax$ejb$EJBHome : (class$javax$ejb$EJBHome = loadClass("javax.ejb.EJBHome")));
                if (servantObject != null) {
                    try {
                        Object result = Util.copyObject(((EJBHome)servantObject.servant).getHomeHandle(), this._orb());
                        return (HomeHandle)result;
                    } catch (Throwable thrown) {
                        Throwable copied = (Throwable)Util.copyObject(thrown, this._orb());
                        throw Util.wrapException(copied);
                    } finally {
                        this._servant_postinvoke(servantObject);
                    }
                }
            } else {
                InputStream in = null;

                try {
                    try {
                        in = (InputStream)this._invoke(this._request("_get_homeHandle", true));
                        // HomeHandle is read as an abstract interface, so the reply may hold
                        // either an object reference or a value, and read_abstract_interface
                        // handles both.
                        return (HomeHandle)in.read_abstract_interface(class$javax$ejb$HomeHandle != null ? class$javax$ejb$HomeHandle : (class$javax$ejb$HomeHandle = loadClass("javax.ejb.HomeHandle")));
                    } catch (ApplicationException applicationException) {
                        in = (InputStream)applicationException.getInputStream();
                        String exceptionId = in.read_string();
                        throw new UnexpectedException(exceptionId);
                    } catch (RemarshalException remarshal) {
                        continue;
                    } finally {
                        this._releaseReply(in);
                    }
                } catch (SystemException systemException) {
                    throw Util.mapSystemException(systemException);
                }
            }
        }
    }

    /**
     * Removes a bean by primary key. The operation name includes the parameter type so the server
     * can tell this overload from remove(Handle).
     */
    public void remove(Object o) throws RemoteException, RemoveException {
        while(true) {
            if (Util.isLocal(this)) {
                ServantObject servantObject = this._servant_preinvoke("remove__java_lang_Object", class$javax$ejb$EJBHome != null ? class$javax$ejb$EJBHome : (class$javax$ejb$EJBHome = loadClass("javax.ejb.EJBHome")));
                if (servantObject != null) {
                    try {
                        // The key is copied before the servant sees it, so changes the servant
                        // makes do not reach the caller's object.
                        Object copiedArgument = Util.copyObject(o, this._orb());
                        ((EJBHome)servantObject.servant).remove(copiedArgument);
                        return;
                    } catch (Throwable thrown) {
                        Throwable copied = (Throwable)Util.copyObject(thrown, this._orb());
                        if (copied instanceof RemoveException) {
                            throw (RemoveException)copied;
                        }

                        throw Util.wrapException(copied);
                    } finally {
                        this._servant_postinvoke(servantObject);
                    }
                }
            } else {
                InputStream in = null;

                try {
                    try {
                        OutputStream out = this._request("remove__java_lang_Object", true);
                        // The key is written as a CORBA any because its static type is Object,
                        // which lets the receiver find its real type from the stream.
                        Util.writeAny(out, o);
                        this._invoke(out);
                        // No return value is read on success, so in stays null and the finally
                        // block releases nothing.
                        return;
                    } catch (ApplicationException applicationException) {
                        in = (InputStream)applicationException.getInputStream();
                        String exceptionId = in.read_string();
                        // Only RemoveException is unmarshalled as itself; every other id in the
                        // reply becomes an UnexpectedException.
                        if (exceptionId.equals("IDL:javax/ejb/RemoveEx:1.0")) {
                            throw (RemoveException)in.read_value(class$javax$ejb$RemoveException != null ? class$javax$ejb$RemoveException : (class$javax$ejb$RemoveException = loadClass("javax.ejb.RemoveException")));
                        }

                        throw new UnexpectedException(exceptionId);
                    } catch (RemarshalException remarshal) {
                        continue;
                    } finally {
                        this._releaseReply(in);
                    }
                } catch (SystemException systemException) {
                    throw Util.mapSystemException(systemException);
                }
            }
        }
    }

    /**
     * Removes the bean named by an EJB handle, using the same loop as remove(Object) but a
     * separate operation name.
     */
    public void remove(Handle handle) throws RemoteException, RemoveException {
        while(true) {
            if (Util.isLocal(this)) {
                ServantObject servantObject = this._servant_preinvoke("remove__javax_ejb_Handle", class$javax$ejb$EJBHome != null ? class$javax$ejb$EJBHome : (class$javax$ejb$EJBHome = loadClass("javax.ejb.EJBHome")));
                if (servantObject != null) {
                    try {
                        Handle copiedHandle = (Handle)Util.copyObject(handle, this._orb());
                        ((EJBHome)servantObject.servant).remove(copiedHandle);
                        return;
                    } catch (Throwable thrown) {
                        Throwable copied = (Throwable)Util.copyObject(thrown, this._orb());
                        if (copied instanceof RemoveException) {
                            throw (RemoveException)copied;
                        }

                        throw Util.wrapException(copied);
                    } finally {
                        this._servant_postinvoke(servantObject);
                    }
                }
            } else {
                InputStream in = null;

                try {
                    try {
                        OutputStream out = this._request("remove__javax_ejb_Handle", true);
                        // Handle is written as an abstract object, the counterpart of
                        // read_abstract_interface, so either a reference or a value form can be
                        // sent.
                        Util.writeAbstractObject(out, handle);
                        this._invoke(out);
                        return;
                    } catch (ApplicationException applicationException) {
                        in = (InputStream)applicationException.getInputStream();
                        String exceptionId = in.read_string();
                        if (exceptionId.equals("IDL:javax/ejb/RemoveEx:1.0")) {
                            throw (RemoveException)in.read_value(class$javax$ejb$RemoveException != null ? class$javax$ejb$RemoveException : (class$javax$ejb$RemoveException = loadClass("javax.ejb.RemoveException")));
                        }

                        throw new UnexpectedException(exceptionId);
                    } catch (RemarshalException remarshal) {
                        // Retries the whole request, so the handle is marshalled again on the next
                        // pass.
                        continue;
                    } finally {
                        this._releaseReply(in);
                    }
                } catch (SystemException systemException) {
                    // Any CORBA system failure here, such as a timeout, reaches the caller as a
                    // RemoteException.
                    throw Util.mapSystemException(systemException);
                }
            }
        }
    }
}
