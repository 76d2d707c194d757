/*
 * Client-side RMI-IIOP proxy for the category manager bean. Each business method and each
 * inherited EJBObject method either marshals its arguments into a CORBA request and unmarshals the
 * reply, or, when the ORB reports the target as colocated, calls the servant directly on copied
 * arguments. Every method follows the same path: check Util.isLocal, then either _request, _invoke
 * and _releaseReply, or _servant_preinvoke, the servant call and _servant_postinvoke. Remote user
 * exceptions are matched by repository id and rethrown as the declared checked type, any other id
 * becomes UnexpectedException, and CORBA system exceptions are mapped to RemoteException. The
 * static Class fields at the end are a lazy cache that loadClass fills and the marshalling calls
 * read.
 */
package za.co.garvevan.common.category;

import java.rmi.UnexpectedException;
import java.util.Collection;

import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA_2_3.portable.OutputStream;

/**
 * Extends javax.rmi.CORBA.Stub, which supplies _request, _invoke, _releaseReply, _orb and the
 * servant hooks that every method here relies on. Each operation name passed to those hooks has to
 * match the server's operation name for the same method.
 */
public class _CategoryManagerInterfaceBPO_Stub extends javax.rmi.CORBA.Stub implements za.co.garvevan.common.category.CategoryManagerInterfaceBPO {
    
    /**
     * Repository ids this reference advertises: the category manager interface first, then the
     * EJBObject base. The ORB reads them through _ids for type checks and narrowing, so treat both
     * strings as opaque identifiers and keep them unchanged.
     */
    private static final String[] _type_ids = {
        "RMI:za.co.garvevan.common.category.CategoryManagerInterfaceBPO:0000000000000000",
        "RMI:javax.ejb.EJBObject:0000000000000000"
    };

    /**
     * Returns a clone so a caller that edits the returned array cannot change the static list that
     * every instance of this stub shares.
     */
    public String[] _ids() {
        return (String[]) _type_ids.clone();
    }

    /**
     * Sends the category value object and returns the long the server replies with. On the local
     * path the servant receives a copy of catVO rather than the caller's instance, which matches
     * the pass-by-value behaviour of a real remote call.
     */
    public long addCategory(za.co.garvevan.common.domain.CategoryVO catVO) throws za.co.garvevan.common.exceptions.ServiceNotFoundException, java.rmi.RemoteException {
        // The route is chosen on each call. False means marshal over IIOP; true means try an
        // in-process call to the servant.
        if (!Util.isLocal(this)) {
            // Stays null until a reply stream or an exception stream is obtained, which is why the
            // finally block can hand null to _releaseReply.
            org.omg.CORBA_2_3.portable.InputStream _in = null;
            try {
                // The true flag asks for a response, so _invoke waits for the reply. The operation
                // name must be the server's name for this method.
                OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) this._request("addCategory", true);
                // CategoryVO is written as a value type. The class argument comes from the static
                // cache, which loadClass fills on first use.
                _out.write_value(catVO,(categoryVOClass != null ? categoryVOClass : (categoryVOClass = loadClass("za.co.garvevan.common.domain.CategoryVO"))));
                // _invoke sends the request and returns the reply stream, which is kept in _in so
                // it can be released in finally.
                _in = (org.omg.CORBA_2_3.portable.InputStream) this._invoke(_out);
                // Java long maps to the CORBA long long, so the result is read with read_longlong.
                long addCategoryResult = _in.read_longlong();
                return addCategoryResult;
            } catch (ApplicationException _ex) {
                // A user exception reply starts with its repository id, so the id has to be read
                // before the rest of the stream can be unmarshalled.
                try {
                    _in = (org.omg.CORBA_2_3.portable.InputStream) _ex.getInputStream();
                    String _id = _in.read_string();
                    // Only the id of the declared ServiceNotFoundException is rebuilt as that
                    // type. Any other id ends as UnexpectedException carrying the id text, so a
                    // new server exception reaches callers as itself only if it is matched here
                    // too.
                    if (_id.equals("IDL:za/co/garvevan/common/exceptions/ServiceNotFoundEx:1.0"))
                        throw (za.co.garvevan.common.exceptions.ServiceNotFoundException) _in.read_value((serviceNotFoundExceptionClass != null ? serviceNotFoundExceptionClass : (serviceNotFoundExceptionClass = loadClass("za.co.garvevan.common.exceptions.ServiceNotFoundException"))));
                    else
                        throw new UnexpectedException(_id);
                } catch (SystemException _sx) {
                    // A system exception while the exception body is being read is also mapped to
                    // a RemoteException rather than escaping as a CORBA type.
                    throw Util.mapSystemException(_sx);
                }
            } catch (RemarshalException _rx) {
                // RemarshalException means the ORB wants the request sent again. The method calls
                // itself, so the locality check, the marshalling and the reply handling all run
                // again from the start.
                return addCategory(catVO            );
            } catch (SystemException _sx) {
                // In the remote branch, transport-level CORBA failures reach callers as
                // RemoteException through mapSystemException, not as a raw SystemException.
                throw Util.mapSystemException(_sx);
            } finally {
                // Runs on every exit from the remote branch, including the retry and exception
                // paths, so the ORB can reclaim the reply stream.
                this._releaseReply(_in);
            }
        } else {
            // Asks the ORB for the in-process servant, naming the operation and the interface it
            // must implement. A null result means the call cannot be served locally this time.
            ServantObject _so = _servant_preinvoke("addCategory",(categoryManagerClass != null ? categoryManagerClass : (categoryManagerClass = loadClass("za.co.garvevan.common.category.CategoryManagerInterfaceBPO"))));
            // With no servant, the method calls itself again so the whole routing decision is made
            // afresh. The early return also skips the postinvoke, which may only follow a non-null
            // preinvoke.
            if (_so == null)
               return addCategory(            catVO);
            try {
                // copyObject gives the servant its own copy of the argument, so changes the
                // servant makes are not seen by the caller, as with a remote call.
                za.co.garvevan.common.domain.CategoryVO catVO_copy = (za.co.garvevan.common.domain.CategoryVO) Util.copyObject(catVO, _orb());
                // The result is a primitive, so it is returned as is with no copy.
                long _result = ((za.co.garvevan.common.category.CategoryManagerInterfaceBPO)_so.servant).addCategory(catVO_copy);
                return _result;
            } catch (Throwable _ex) {
                // Whatever the servant threw is passed through copyObject before its type is
                // examined, in the same way as arguments and results.
                Throwable _exCopy = (Throwable) Util.copyObject(_ex, _orb());
                // The declared ServiceNotFoundException keeps its type. Every other throwable,
                // including runtime exceptions and errors, goes to Util.wrapException, which
                // returns the RemoteException to throw.
                if (_exCopy instanceof za.co.garvevan.common.exceptions.ServiceNotFoundException)
                    throw (za.co.garvevan.common.exceptions.ServiceNotFoundException)_exCopy;
                throw Util.wrapException(_exCopy);
            } finally {
                // Pairs with the successful preinvoke and runs however the servant call ends, so
                // the ORB can finish its local-call bookkeeping.
                this._servant_postinvoke(_so);
            }
        }
    }

    /**
     * Writes the object reference first and then the category id, and expects no result. The
     * server reads arguments in the same order, so swapping the two writes would break the call.
     */
    public void assignToCategory(za.co.garvevan.common.domain.ObjectReference objectReference, long catOid) throws za.co.garvevan.common.exceptions.ServiceNotFoundException, java.rmi.RemoteException {
        if (!Util.isLocal(this)) {
            org.omg.CORBA_2_3.portable.InputStream _in = null;
            try {
                OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) this._request("assignToCategory", true);
                // The reference is a value type and is written with its class from the shared
                // cache.
                _out.write_value(objectReference,(objectReferenceClass != null ? objectReferenceClass : (objectReferenceClass = loadClass("za.co.garvevan.common.domain.ObjectReference"))));
                // The category id goes as a CORBA long long right after the reference.
                _out.write_longlong(catOid);
                // The reply stream is not kept because there is no result, so _in stays null on
                // success and only the exception path sets it.
                this._invoke(_out);
            } catch (ApplicationException _ex) {
                try {
                    _in = (org.omg.CORBA_2_3.portable.InputStream) _ex.getInputStream();
                    String _id = _in.read_string();
                    if (_id.equals("IDL:za/co/garvevan/common/exceptions/ServiceNotFoundEx:1.0"))
                        throw (za.co.garvevan.common.exceptions.ServiceNotFoundException) _in.read_value((serviceNotFoundExceptionClass != null ? serviceNotFoundExceptionClass : (serviceNotFoundExceptionClass = loadClass("za.co.garvevan.common.exceptions.ServiceNotFoundException"))));
                    else
                        throw new UnexpectedException(_id);
                } catch (SystemException _sx) {
                    throw Util.mapSystemException(_sx);
                }
            } catch (RemarshalException _rx) {
                // For a void operation the retry simply resends the request; nothing is returned
                // from the recursive call.
                assignToCategory(objectReference            ,catOid            );
            } catch (SystemException _sx) {
                throw Util.mapSystemException(_sx);
            } finally {
                this._releaseReply(_in);
            }
        } else {
            // Local dispatch is checked against the category manager interface, since this
            // operation belongs to it.
            ServantObject _so = _servant_preinvoke("assignToCategory",(categoryManagerClass != null ? categoryManagerClass : (categoryManagerClass = loadClass("za.co.garvevan.common.category.CategoryManagerInterfaceBPO"))));
            // Without a servant the call is retried through the public method, and the explicit
            // return keeps the servant branch from running on a null _so.
            if (_so == null) {
               assignToCategory(            objectReference,catOid);
               return;
            }
            try {
                // Only the reference is copied; catOid is a primitive and passes unchanged.
                za.co.garvevan.common.domain.ObjectReference objectReference_copy = (za.co.garvevan.common.domain.ObjectReference) Util.copyObject(objectReference, _orb());
                ((za.co.garvevan.common.category.CategoryManagerInterfaceBPO)_so.servant).assignToCategory(objectReference_copy,catOid);
            } catch (Throwable _ex) {
                Throwable _exCopy = (Throwable) Util.copyObject(_ex, _orb());
                if (_exCopy instanceof za.co.garvevan.common.exceptions.ServiceNotFoundException)
                    throw (za.co.garvevan.common.exceptions.ServiceNotFoundException)_exCopy;
                throw Util.wrapException(_exCopy);
            } finally {
                this._servant_postinvoke(_so);
            }
        }
    }

    /**
     * Asks whether the reference belongs to the category and reads a boolean reply. Arguments are
     * written reference first, then the category id, matching assignToCategory.
     */
    public boolean belongsToCategory(za.co.garvevan.common.domain.ObjectReference objectReference, long catOid) throws za.co.garvevan.common.exceptions.ServiceNotFoundException, java.rmi.RemoteException {
        if (!Util.isLocal(this)) {
            org.omg.CORBA_2_3.portable.InputStream _in = null;
            try {
                OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) this._request("belongsToCategory", true);
                _out.write_value(objectReference,(objectReferenceClass != null ? objectReferenceClass : (objectReferenceClass = loadClass("za.co.garvevan.common.domain.ObjectReference"))));
                _out.write_longlong(catOid);
                _in = (org.omg.CORBA_2_3.portable.InputStream) this._invoke(_out);
                // The answer is a single CORBA boolean read from the reply stream.
                boolean belongsToCategoryResult = _in.read_boolean();
                return belongsToCategoryResult;
            } catch (ApplicationException _ex) {
                try {
                    _in = (org.omg.CORBA_2_3.portable.InputStream) _ex.getInputStream();
                    String _id = _in.read_string();
                    if (_id.equals("IDL:za/co/garvevan/common/exceptions/ServiceNotFoundEx:1.0"))
                        throw (za.co.garvevan.common.exceptions.ServiceNotFoundException) _in.read_value((serviceNotFoundExceptionClass != null ? serviceNotFoundExceptionClass : (serviceNotFoundExceptionClass = loadClass("za.co.garvevan.common.exceptions.ServiceNotFoundException"))));
                    else
                        throw new UnexpectedException(_id);
                } catch (SystemException _sx) {
                    throw Util.mapSystemException(_sx);
                }
            } catch (RemarshalException _rx) {
                // A remarshal request resends both arguments through a fresh call, so the returned
                // boolean is the answer from that second attempt.
                return belongsToCategory(objectReference            ,catOid            );
            } catch (SystemException _sx) {
                throw Util.mapSystemException(_sx);
            } finally {
                this._releaseReply(_in);
            }
        } else {
            ServantObject _so = _servant_preinvoke("belongsToCategory",(categoryManagerClass != null ? categoryManagerClass : (categoryManagerClass = loadClass("za.co.garvevan.common.category.CategoryManagerInterfaceBPO"))));
            if (_so == null)
               return belongsToCategory(            objectReference,catOid);
            try {
                // The reference is copied before the servant sees it, as in the remote case, where
                // it would have been rebuilt from the stream.
                za.co.garvevan.common.domain.ObjectReference objectReference_copy = (za.co.garvevan.common.domain.ObjectReference) Util.copyObject(objectReference, _orb());
                // The boolean result needs no copy and is returned directly.
                boolean _result = ((za.co.garvevan.common.category.CategoryManagerInterfaceBPO)_so.servant).belongsToCategory(objectReference_copy,catOid);
                return _result;
            } catch (Throwable _ex) {
                Throwable _exCopy = (Throwable) Util.copyObject(_ex, _orb());
                if (_exCopy instanceof za.co.garvevan.common.exceptions.ServiceNotFoundException)
                    throw (za.co.garvevan.common.exceptions.ServiceNotFoundException)_exCopy;
                throw Util.wrapException(_exCopy);
            } finally {
                this._servant_postinvoke(_so);
            }
        }
    }

    /**
     * Resolves a class by name for the cache fields. A missing class becomes NoClassDefFoundError
     * with the same message, which is unchecked, so the marshalling expressions need no extra
     * throws clause.
     */
    static Class loadClass(final String className) {
        try {
            // Class.forName(String) uses the loader of this stub class, so every named type must
            // be visible to that loader.
            return Class.forName(className);
        } catch (ClassNotFoundException err) {
            throw new NoClassDefFoundError(err.getMessage());
        }
    }

    /**
     * Checks an oid with one long argument and a boolean reply. The local path copies no argument
     * because only a primitive is involved.
     */
    public boolean doesExist(long oid) throws za.co.garvevan.common.exceptions.ServiceNotFoundException, java.rmi.RemoteException {
        if (!Util.isLocal(this)) {
            org.omg.CORBA_2_3.portable.InputStream _in = null;
            try {
                // Only primitives are written, so the plain portable OutputStream is enough and no
                // cast to the 2.3 stream is needed.
                org.omg.CORBA.portable.OutputStream _out = this._request("doesExist", true);
                _out.write_longlong(oid);
                _in = (org.omg.CORBA_2_3.portable.InputStream) this._invoke(_out);
                boolean doesExistResult = _in.read_boolean();
                return doesExistResult;
            } catch (ApplicationException _ex) {
                try {
                    _in = (org.omg.CORBA_2_3.portable.InputStream) _ex.getInputStream();
                    String _id = _in.read_string();
                    if (_id.equals("IDL:za/co/garvevan/common/exceptions/ServiceNotFoundEx:1.0"))
                        throw (za.co.garvevan.common.exceptions.ServiceNotFoundException) _in.read_value((serviceNotFoundExceptionClass != null ? serviceNotFoundExceptionClass : (serviceNotFoundExceptionClass = loadClass("za.co.garvevan.common.exceptions.ServiceNotFoundException"))));
                    else
                        throw new UnexpectedException(_id);
                } catch (SystemException _sx) {
                    throw Util.mapSystemException(_sx);
                }
            } catch (RemarshalException _rx) {
                // The retry passes the same oid again, and its result is returned as this call's
                // answer.
                return doesExist(oid            );
            } catch (SystemException _sx) {
                throw Util.mapSystemException(_sx);
            } finally {
                this._releaseReply(_in);
            }
        } else {
            ServantObject _so = _servant_preinvoke("doesExist",(categoryManagerClass != null ? categoryManagerClass : (categoryManagerClass = loadClass("za.co.garvevan.common.category.CategoryManagerInterfaceBPO"))));
            if (_so == null)
               return doesExist(            oid);
            try {
                // The servant is called with oid unchanged, and the primitive result comes back
                // with no copy.
                boolean _result = ((za.co.garvevan.common.category.CategoryManagerInterfaceBPO)_so.servant).doesExist(oid);
                return _result;
            } catch (Throwable _ex) {
                Throwable _exCopy = (Throwable) Util.copyObject(_ex, _orb());
                if (_exCopy instanceof za.co.garvevan.common.exceptions.ServiceNotFoundException)
                    throw (za.co.garvevan.common.exceptions.ServiceNotFoundException)_exCopy;
                throw Util.wrapException(_exCopy);
            } finally {
                this._servant_postinvoke(_so);
            }
        }
    }

    /**
     * Returns the categories assigned to a reference. The reply is unmarshalled as a
     * java.util.Collection value, so its concrete class and its elements are rebuilt from the
     * value stream on the client.
     */
    public Collection getAssignedToCategories(za.co.garvevan.common.domain.ObjectReference objectReference) throws za.co.garvevan.common.exceptions.ServiceNotFoundException, java.rmi.RemoteException {
        if (!Util.isLocal(this)) {
            org.omg.CORBA_2_3.portable.InputStream _in = null;
            try {
                OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) this._request("getAssignedToCategories", true);
                _out.write_value(objectReference,(objectReferenceClass != null ? objectReferenceClass : (objectReferenceClass = loadClass("za.co.garvevan.common.domain.ObjectReference"))));
                _in = (org.omg.CORBA_2_3.portable.InputStream) this._invoke(_out);
                // read_value rebuilds the collection object, and the raw Collection cast is all
                // the typing the result gets.
                Collection getAssignedToCategoriesResult = (Collection) _in.read_value((collectionClass != null ? collectionClass : (collectionClass = loadClass("java.util.Collection"))));
                return getAssignedToCategoriesResult;
            } catch (ApplicationException _ex) {
                try {
                    _in = (org.omg.CORBA_2_3.portable.InputStream) _ex.getInputStream();
                    String _id = _in.read_string();
                    if (_id.equals("IDL:za/co/garvevan/common/exceptions/ServiceNotFoundEx:1.0"))
                        throw (za.co.garvevan.common.exceptions.ServiceNotFoundException) _in.read_value((serviceNotFoundExceptionClass != null ? serviceNotFoundExceptionClass : (serviceNotFoundExceptionClass = loadClass("za.co.garvevan.common.exceptions.ServiceNotFoundException"))));
                    else
                        throw new UnexpectedException(_id);
                } catch (SystemException _sx) {
                    throw Util.mapSystemException(_sx);
                }
            } catch (RemarshalException _rx) {
                return getAssignedToCategories(objectReference            );
            } catch (SystemException _sx) {
                throw Util.mapSystemException(_sx);
            } finally {
                this._releaseReply(_in);
            }
        } else {
            ServantObject _so = _servant_preinvoke("getAssignedToCategories",(categoryManagerClass != null ? categoryManagerClass : (categoryManagerClass = loadClass("za.co.garvevan.common.category.CategoryManagerInterfaceBPO"))));
            if (_so == null)
               return getAssignedToCategories(            objectReference);
            try {
                za.co.garvevan.common.domain.ObjectReference objectReference_copy = (za.co.garvevan.common.domain.ObjectReference) Util.copyObject(objectReference, _orb());
                // Both the argument and the returned collection pass through copyObject, so the
                // caller does not hold the servant's own collection object.
                Collection _result = (Collection) Util.copyObject(((za.co.garvevan.common.category.CategoryManagerInterfaceBPO)_so.servant).getAssignedToCategories(objectReference_copy), _orb());
                return _result;
            } catch (Throwable _ex) {
                Throwable _exCopy = (Throwable) Util.copyObject(_ex, _orb());
                if (_exCopy instanceof za.co.garvevan.common.exceptions.ServiceNotFoundException)
                    throw (za.co.garvevan.common.exceptions.ServiceNotFoundException)_exCopy;
                throw Util.wrapException(_exCopy);
            } finally {
                this._servant_postinvoke(_so);
            }
        }
    }

    /**
     * Looks up a category by numeric id. getCategory is overloaded, so under the Java-to-IDL
     * mapping each overload travels under its own operation name built from its parameter types.
     */
    public za.co.garvevan.common.domain.CategoryVO getCategory(long catOID) throws za.co.garvevan.common.exceptions.ServiceNotFoundException, java.rmi.RemoteException {
        if (!Util.isLocal(this)) {
            org.omg.CORBA_2_3.portable.InputStream _in = null;
            try {
                // getCategory__long_long has to stay distinct from the String overload's name,
                // otherwise the server could not tell which method to dispatch.
                org.omg.CORBA.portable.OutputStream _out = this._request("getCategory__long_long", true);
                _out.write_longlong(catOID);
                _in = (org.omg.CORBA_2_3.portable.InputStream) this._invoke(_out);
                // The reply holds the category as a value type, rebuilt with the cached CategoryVO
                // class.
                za.co.garvevan.common.domain.CategoryVO getCategoryResult = (za.co.garvevan.common.domain.CategoryVO) _in.read_value((categoryVOClass != null ? categoryVOClass : (categoryVOClass = loadClass("za.co.garvevan.common.domain.CategoryVO"))));
                return getCategoryResult;
            } catch (ApplicationException _ex) {
                try {
                    _in = (org.omg.CORBA_2_3.portable.InputStream) _ex.getInputStream();
                    String _id = _in.read_string();
                    if (_id.equals("IDL:za/co/garvevan/common/exceptions/ServiceNotFoundEx:1.0"))
                        throw (za.co.garvevan.common.exceptions.ServiceNotFoundException) _in.read_value((serviceNotFoundExceptionClass != null ? serviceNotFoundExceptionClass : (serviceNotFoundExceptionClass = loadClass("za.co.garvevan.common.exceptions.ServiceNotFoundException"))));
                    else
                        throw new UnexpectedException(_id);
                } catch (SystemException _sx) {
                    throw Util.mapSystemException(_sx);
                }
            } catch (RemarshalException _rx) {
                return getCategory(catOID            );
            } catch (SystemException _sx) {
                throw Util.mapSystemException(_sx);
            } finally {
                this._releaseReply(_in);
            }
        } else {
            // The local lookup uses the same overload-specific name as the remote request.
            ServantObject _so = _servant_preinvoke("getCategory__long_long",(categoryManagerClass != null ? categoryManagerClass : (categoryManagerClass = loadClass("za.co.garvevan.common.category.CategoryManagerInterfaceBPO"))));
            if (_so == null)
               return getCategory(            catOID);
            try {
                // The servant's CategoryVO is copied before it is returned, so edits by the caller
                // do not reach the servant's object.
                za.co.garvevan.common.domain.CategoryVO _result = (za.co.garvevan.common.domain.CategoryVO) Util.copyObject(((za.co.garvevan.common.category.CategoryManagerInterfaceBPO)_so.servant).getCategory(catOID), _orb());
                return _result;
            } catch (Throwable _ex) {
                Throwable _exCopy = (Throwable) Util.copyObject(_ex, _orb());
                if (_exCopy instanceof za.co.garvevan.common.exceptions.ServiceNotFoundException)
                    throw (za.co.garvevan.common.exceptions.ServiceNotFoundException)_exCopy;
                throw Util.wrapException(_exCopy);
            } finally {
                this._servant_postinvoke(_so);
            }
        }
    }

    /**
     * Looks up a category by name. A String parameter maps to the boxed wide-string value type,
     * hence the __CORBA_WStringValue suffix and write_value with the String class instead of
     * write_string.
     */
    public za.co.garvevan.common.domain.CategoryVO getCategory(String catName) throws za.co.garvevan.common.exceptions.ServiceNotFoundException, java.rmi.RemoteException {
        if (!Util.isLocal(this)) {
            org.omg.CORBA_2_3.portable.InputStream _in = null;
            try {
                OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) this._request("getCategory__CORBA_WStringValue", true);
                // The name is written as a value with the cached String class, which matches the
                // wide-string mapping named in the operation.
                _out.write_value(catName,(stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String"))));
                _in = (org.omg.CORBA_2_3.portable.InputStream) this._invoke(_out);
                za.co.garvevan.common.domain.CategoryVO getCategoryResult = (za.co.garvevan.common.domain.CategoryVO) _in.read_value((categoryVOClass != null ? categoryVOClass : (categoryVOClass = loadClass("za.co.garvevan.common.domain.CategoryVO"))));
                return getCategoryResult;
            } catch (ApplicationException _ex) {
                try {
                    _in = (org.omg.CORBA_2_3.portable.InputStream) _ex.getInputStream();
                    String _id = _in.read_string();
                    if (_id.equals("IDL:za/co/garvevan/common/exceptions/ServiceNotFoundEx:1.0"))
                        throw (za.co.garvevan.common.exceptions.ServiceNotFoundException) _in.read_value((serviceNotFoundExceptionClass != null ? serviceNotFoundExceptionClass : (serviceNotFoundExceptionClass = loadClass("za.co.garvevan.common.exceptions.ServiceNotFoundException"))));
                    else
                        throw new UnexpectedException(_id);
                } catch (SystemException _sx) {
                    throw Util.mapSystemException(_sx);
                }
            } catch (RemarshalException _rx) {
                return getCategory(catName            );
            } catch (SystemException _sx) {
                throw Util.mapSystemException(_sx);
            } finally {
                this._releaseReply(_in);
            }
        } else {
            ServantObject _so = _servant_preinvoke("getCategory__CORBA_WStringValue",(categoryManagerClass != null ? categoryManagerClass : (categoryManagerClass = loadClass("za.co.garvevan.common.category.CategoryManagerInterfaceBPO"))));
            if (_so == null)
               return getCategory(            catName);
            try {
                // The returned category is copied before it is handed back, as in the numeric
                // overload.
                za.co.garvevan.common.domain.CategoryVO _result = (za.co.garvevan.common.domain.CategoryVO) Util.copyObject(((za.co.garvevan.common.category.CategoryManagerInterfaceBPO)_so.servant).getCategory(catName), _orb());
                return _result;
            } catch (Throwable _ex) {
                Throwable _exCopy = (Throwable) Util.copyObject(_ex, _orb());
                if (_exCopy instanceof za.co.garvevan.common.exceptions.ServiceNotFoundException)
                    throw (za.co.garvevan.common.exceptions.ServiceNotFoundException)_exCopy;
                throw Util.wrapException(_exCopy);
            } finally {
                this._servant_postinvoke(_so);
            }
        }
    }

    /**
     * Returns this bean's home. The operation is the IDL attribute accessor _get_EJBHome, and the
     * home comes back as an object reference read against the EJBHome class.
     */
    public javax.ejb.EJBHome getEJBHome() throws java.rmi.RemoteException {
        if (!Util.isLocal(this)) {
            org.omg.CORBA.portable.InputStream _in = null;
            try {
                // No arguments are written, so the request is built and sent in one expression.
                _in = this._invoke(this._request("_get_EJBHome", true));
                javax.ejb.EJBHome _result = (javax.ejb.EJBHome) _in.read_Object ((ejbHomeClass != null ? ejbHomeClass : (ejbHomeClass = loadClass("javax.ejb.EJBHome"))));
                return _result;
            } catch (ApplicationException _ex) {
                try {
                    _in = _ex.getInputStream();
                    // This method declares no checked application exception, so any user exception
                    // id ends as UnexpectedException.
                    String _id = _in.read_string();
                    throw new UnexpectedException(_id);
                } catch (SystemException _sx) {
                    throw Util.mapSystemException(_sx);
                }
            } catch (RemarshalException _rx) {
                return getEJBHome(            );
            } catch (SystemException _sx) {
                throw Util.mapSystemException(_sx);
            } finally {
                this._releaseReply(_in);
            }
        } else {
            // Local dispatch is checked against the EJBObject interface, since this operation is
            // inherited from it and not from the category manager interface.
            ServantObject _so = _servant_preinvoke("_get_EJBHome",(ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = loadClass("javax.ejb.EJBObject"))));
            if (_so == null)
               return getEJBHome(            );
            try {
                // The home reference the servant returns is copied before it reaches the caller.
                javax.ejb.EJBHome _result = (javax.ejb.EJBHome) Util.copyObject(((javax.ejb.EJBObject)_so.servant).getEJBHome(), _orb());
                return _result;
            } catch (Throwable _ex) {
                // Every throwable is wrapped, because the method declares only RemoteException.
                Throwable _exCopy = (Throwable) Util.copyObject(_ex, _orb());
                throw Util.wrapException(_exCopy);
            } finally {
                this._servant_postinvoke(_so);
            }
        }
    }

    /**
     * Returns the bean's handle. The accessor name lowercases the first letter of the property
     * (_get_handle), while _get_EJBHome keeps its leading capitals, following the Java-to-IDL
     * property naming rule.
     */
    public javax.ejb.Handle getHandle() throws java.rmi.RemoteException {
        if (!Util.isLocal(this)) {
            org.omg.CORBA_2_3.portable.InputStream _in = null;
            try {
                _in = (org.omg.CORBA_2_3.portable.InputStream) this._invoke(this._request("_get_handle", true));
                // Handle is read as an abstract interface, so the reply may carry either a value
                // or an object reference, and read_abstract_interface accepts both forms.
                javax.ejb.Handle _result = (javax.ejb.Handle) _in.read_abstract_interface ((handleClass != null ? handleClass : (handleClass = loadClass("javax.ejb.Handle"))));
                return _result;
            } catch (ApplicationException _ex) {
                try {
                    _in = (org.omg.CORBA_2_3.portable.InputStream) _ex.getInputStream();
                    String _id = _in.read_string();
                    throw new UnexpectedException(_id);
                } catch (SystemException _sx) {
                    throw Util.mapSystemException(_sx);
                }
            } catch (RemarshalException _rx) {
                return getHandle(            );
            } catch (SystemException _sx) {
                throw Util.mapSystemException(_sx);
            } finally {
                this._releaseReply(_in);
            }
        } else {
            ServantObject _so = _servant_preinvoke("_get_handle",(ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = loadClass("javax.ejb.EJBObject"))));
            if (_so == null)
               return getHandle(            );
            try {
                // The handle from the servant is copied before return, like every non-primitive
                // result on the local path.
                javax.ejb.Handle _result = (javax.ejb.Handle) Util.copyObject(((javax.ejb.EJBObject)_so.servant).getHandle(), _orb());
                return _result;
            } catch (Throwable _ex) {
                Throwable _exCopy = (Throwable) Util.copyObject(_ex, _orb());
                throw Util.wrapException(_exCopy);
            } finally {
                this._servant_postinvoke(_so);
            }
        }
    }

    /**
     * Returns the long the server links to the given reference and category pair. The operation
     * name is sent exactly as spelled here and must match the server's, and the arguments go
     * reference first, then id.
     */
    public long getOidForObjectReferenceAndCatagoryOid(za.co.garvevan.common.domain.ObjectReference objectReference, long catOid) throws za.co.garvevan.common.exceptions.ServiceNotFoundException, java.rmi.RemoteException {
        if (!Util.isLocal(this)) {
            org.omg.CORBA_2_3.portable.InputStream _in = null;
            try {
                OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) this._request("getOidForObjectReferenceAndCatagoryOid", true);
                _out.write_value(objectReference,(objectReferenceClass != null ? objectReferenceClass : (objectReferenceClass = loadClass("za.co.garvevan.common.domain.ObjectReference"))));
                _out.write_longlong(catOid);
                _in = (org.omg.CORBA_2_3.portable.InputStream) this._invoke(_out);
                // The id comes back as a CORBA long long, the mapping of Java long.
                long getOidForObjectReferenceAndCatagoryOidResult = _in.read_longlong();
                return getOidForObjectReferenceAndCatagoryOidResult;
            } catch (ApplicationException _ex) {
                try {
                    _in = (org.omg.CORBA_2_3.portable.InputStream) _ex.getInputStream();
                    String _id = _in.read_string();
                    if (_id.equals("IDL:za/co/garvevan/common/exceptions/ServiceNotFoundEx:1.0"))
                        throw (za.co.garvevan.common.exceptions.ServiceNotFoundException) _in.read_value((serviceNotFoundExceptionClass != null ? serviceNotFoundExceptionClass : (serviceNotFoundExceptionClass = loadClass("za.co.garvevan.common.exceptions.ServiceNotFoundException"))));
                    else
                        throw new UnexpectedException(_id);
                } catch (SystemException _sx) {
                    throw Util.mapSystemException(_sx);
                }
            } catch (RemarshalException _rx) {
                return getOidForObjectReferenceAndCatagoryOid(objectReference            ,catOid            );
            } catch (SystemException _sx) {
                throw Util.mapSystemException(_sx);
            } finally {
                this._releaseReply(_in);
            }
        } else {
            ServantObject _so = _servant_preinvoke("getOidForObjectReferenceAndCatagoryOid",(categoryManagerClass != null ? categoryManagerClass : (categoryManagerClass = loadClass("za.co.garvevan.common.category.CategoryManagerInterfaceBPO"))));
            if (_so == null)
               return getOidForObjectReferenceAndCatagoryOid(            objectReference,catOid);
            try {
                // Only the reference needs a copy; the category id and the long result are
                // primitives.
                za.co.garvevan.common.domain.ObjectReference objectReference_copy = (za.co.garvevan.common.domain.ObjectReference) Util.copyObject(objectReference, _orb());
                long _result = ((za.co.garvevan.common.category.CategoryManagerInterfaceBPO)_so.servant).getOidForObjectReferenceAndCatagoryOid(objectReference_copy,catOid);
                return _result;
            } catch (Throwable _ex) {
                Throwable _exCopy = (Throwable) Util.copyObject(_ex, _orb());
                if (_exCopy instanceof za.co.garvevan.common.exceptions.ServiceNotFoundException)
                    throw (za.co.garvevan.common.exceptions.ServiceNotFoundException)_exCopy;
                throw Util.wrapException(_exCopy);
            } finally {
                this._servant_postinvoke(_so);
            }
        }
    }

    /**
     * Returns the primary key typed as Object. Java Object maps to a CORBA any, so Util.readAny
     * reads whatever type the server wrote.
     */
    public java.lang.Object getPrimaryKey() throws java.rmi.RemoteException {
        if (!Util.isLocal(this)) {
            org.omg.CORBA.portable.InputStream _in = null;
            try {
                _in = this._invoke(this._request("_get_primaryKey", true));
                // readAny rebuilds the key from the any in the reply; the caller must cast it to
                // the key type it expects.
                Object _result = javax.rmi.CORBA.Util.readAny(_in);
                return _result;
            } catch (ApplicationException _ex) {
                try {
                    _in = _ex.getInputStream();
                    String _id = _in.read_string();
                    throw new UnexpectedException(_id);
                } catch (SystemException _sx) {
                    throw Util.mapSystemException(_sx);
                }
            } catch (RemarshalException _rx) {
                return getPrimaryKey(            );
            } catch (SystemException _sx) {
                throw Util.mapSystemException(_sx);
            } finally {
                this._releaseReply(_in);
            }
        } else {
            ServantObject _so = _servant_preinvoke("_get_primaryKey",(ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = loadClass("javax.ejb.EJBObject"))));
            if (_so == null)
               return getPrimaryKey(            );
            try {
                // The key from the servant is copied, so the caller cannot change the servant's
                // key object through it.
                Object _result = (Object) Util.copyObject(((javax.ejb.EJBObject)_so.servant).getPrimaryKey(), _orb());
                return _result;
            } catch (Throwable _ex) {
                Throwable _exCopy = (Throwable) Util.copyObject(_ex, _orb());
                throw Util.wrapException(_exCopy);
            } finally {
                this._servant_postinvoke(_so);
            }
        }
    }

    /**
     * Compares this bean with another EJBObject on the server. The argument is written with
     * writeRemoteObject, which writes an object reference for it rather than a value.
     */
    public boolean isIdentical(javax.ejb.EJBObject ejbObject) throws java.rmi.RemoteException {
        if (!Util.isLocal(this)) {
            org.omg.CORBA.portable.InputStream _in = null;
            try {
                org.omg.CORBA.portable.OutputStream _out = this._request("isIdentical", true);
                javax.rmi.CORBA.Util.writeRemoteObject(_out, ejbObject);
                _in = this._invoke(_out);
                boolean isIdenticalResult = _in.read_boolean();
                return isIdenticalResult;
            } catch (ApplicationException _ex) {
                try {
                    _in = _ex.getInputStream();
                    String _id = _in.read_string();
                    throw new UnexpectedException(_id);
                } catch (SystemException _sx) {
                    throw Util.mapSystemException(_sx);
                }
            } catch (RemarshalException _rx) {
                return isIdentical(ejbObject            );
            } catch (SystemException _sx) {
                throw Util.mapSystemException(_sx);
            } finally {
                this._releaseReply(_in);
            }
        } else {
            ServantObject _so = _servant_preinvoke("isIdentical",(ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = loadClass("javax.ejb.EJBObject"))));
            if (_so == null)
               return isIdentical(            ejbObject);
            try {
                // On the local path the other EJBObject is passed through copyObject before the
                // servant compares it.
                javax.ejb.EJBObject ejbObject_copy = (javax.ejb.EJBObject) Util.copyObject(ejbObject, _orb());
                boolean _result = ((javax.ejb.EJBObject)_so.servant).isIdentical(ejbObject_copy);
                return _result;
            } catch (Throwable _ex) {
                Throwable _exCopy = (Throwable) Util.copyObject(_ex, _orb());
                throw Util.wrapException(_exCopy);
            } finally {
                this._servant_postinvoke(_so);
            }
        }
    }

    /**
     * Removes the bean. Its only declared user exception is javax.ejb.RemoveException, matched by
     * that exception's repository id instead of ServiceNotFoundException.
     */
    public void remove() throws java.rmi.RemoteException, javax.ejb.RemoveException {
        if (!Util.isLocal(this)) {
            org.omg.CORBA_2_3.portable.InputStream _in = null;
            try {
                this._invoke(this._request("remove", true));
            } catch (ApplicationException _ex) {
                try {
                    _in = (org.omg.CORBA_2_3.portable.InputStream) _ex.getInputStream();
                    String _id = _in.read_string();
                    // A RemoveException reply is unmarshalled with the cached RemoveException
                    // class and thrown as the declared checked type.
                    if (_id.equals("IDL:javax/ejb/RemoveEx:1.0"))
                        throw (javax.ejb.RemoveException) _in.read_value((removeExceptionClass != null ? removeExceptionClass : (removeExceptionClass = loadClass("javax.ejb.RemoveException"))));
                    else
                        throw new UnexpectedException(_id);
                } catch (SystemException _sx) {
                    throw Util.mapSystemException(_sx);
                }
            } catch (RemarshalException _rx) {
                remove(            );
            } catch (SystemException _sx) {
                throw Util.mapSystemException(_sx);
            } finally {
                this._releaseReply(_in);
            }
        } else {
            // Like the other inherited operations, local dispatch is checked against EJBObject.
            ServantObject _so = _servant_preinvoke("remove",(ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = loadClass("javax.ejb.EJBObject"))));
            if (_so == null) {
               remove(            );
               return;
            }
            try {
                ((javax.ejb.EJBObject)_so.servant).remove();
            } catch (Throwable _ex) {
                Throwable _exCopy = (Throwable) Util.copyObject(_ex, _orb());
                // A RemoveException from the servant keeps its type, and anything else is wrapped
                // as a RemoteException.
                if (_exCopy instanceof javax.ejb.RemoveException)
                    throw (javax.ejb.RemoveException)_exCopy;
                throw Util.wrapException(_exCopy);
            } finally {
                this._servant_postinvoke(_so);
            }
        }
    }

    /**
     * Takes no arguments and returns nothing, so the remote branch is a single request and invoke,
     * and _in is set only if the server answers with an exception.
     */
    public void removeAllCatagories() throws za.co.garvevan.common.exceptions.ServiceNotFoundException, java.rmi.RemoteException {
        if (!Util.isLocal(this)) {
            org.omg.CORBA_2_3.portable.InputStream _in = null;
            try {
                this._invoke(this._request("removeAllCatagories", true));
            } catch (ApplicationException _ex) {
                try {
                    _in = (org.omg.CORBA_2_3.portable.InputStream) _ex.getInputStream();
                    String _id = _in.read_string();
                    if (_id.equals("IDL:za/co/garvevan/common/exceptions/ServiceNotFoundEx:1.0"))
                        throw (za.co.garvevan.common.exceptions.ServiceNotFoundException) _in.read_value((serviceNotFoundExceptionClass != null ? serviceNotFoundExceptionClass : (serviceNotFoundExceptionClass = loadClass("za.co.garvevan.common.exceptions.ServiceNotFoundException"))));
                    else
                        throw new UnexpectedException(_id);
                } catch (SystemException _sx) {
                    throw Util.mapSystemException(_sx);
                }
            } catch (RemarshalException _rx) {
                // The retry resends the same argument-free request.
                removeAllCatagories(                );
            } catch (SystemException _sx) {
                throw Util.mapSystemException(_sx);
            } finally {
                this._releaseReply(_in);
            }
        } else {
            // Local dispatch for this operation is checked against the category manager interface.
            ServantObject _so = _servant_preinvoke("removeAllCatagories",(categoryManagerClass != null ? categoryManagerClass : (categoryManagerClass = loadClass("za.co.garvevan.common.category.CategoryManagerInterfaceBPO"))));
            if (_so == null) {
               removeAllCatagories(                );
               return;
            }
            try {
                ((za.co.garvevan.common.category.CategoryManagerInterfaceBPO)_so.servant).removeAllCatagories();
            } catch (Throwable _ex) {
                Throwable _exCopy = (Throwable) Util.copyObject(_ex, _orb());
                if (_exCopy instanceof za.co.garvevan.common.exceptions.ServiceNotFoundException)
                    throw (za.co.garvevan.common.exceptions.ServiceNotFoundException)_exCopy;
                throw Util.wrapException(_exCopy);
            } finally {
                this._servant_postinvoke(_so);
            }
        }
    }

    /**
     * Removes a category by id. Only a primitive travels, so neither branch copies anything before
     * the call.
     */
    public void removeCategory(long catOid) throws za.co.garvevan.common.exceptions.ServiceNotFoundException, java.rmi.RemoteException {
        if (!Util.isLocal(this)) {
            org.omg.CORBA_2_3.portable.InputStream _in = null;
            try {
                // A single long argument needs only the plain portable OutputStream.
                org.omg.CORBA.portable.OutputStream _out = this._request("removeCategory", true);
                _out.write_longlong(catOid);
                this._invoke(_out);
            } catch (ApplicationException _ex) {
                try {
                    _in = (org.omg.CORBA_2_3.portable.InputStream) _ex.getInputStream();
                    String _id = _in.read_string();
                    if (_id.equals("IDL:za/co/garvevan/common/exceptions/ServiceNotFoundEx:1.0"))
                        throw (za.co.garvevan.common.exceptions.ServiceNotFoundException) _in.read_value((serviceNotFoundExceptionClass != null ? serviceNotFoundExceptionClass : (serviceNotFoundExceptionClass = loadClass("za.co.garvevan.common.exceptions.ServiceNotFoundException"))));
                    else
                        throw new UnexpectedException(_id);
                } catch (SystemException _sx) {
                    throw Util.mapSystemException(_sx);
                }
            } catch (RemarshalException _rx) {
                // The retry resends the same id and returns nothing.
                removeCategory(catOid            );
            } catch (SystemException _sx) {
                throw Util.mapSystemException(_sx);
            } finally {
                this._releaseReply(_in);
            }
        } else {
            ServantObject _so = _servant_preinvoke("removeCategory",(categoryManagerClass != null ? categoryManagerClass : (categoryManagerClass = loadClass("za.co.garvevan.common.category.CategoryManagerInterfaceBPO"))));
            if (_so == null) {
               // With no local servant the call is routed again, and the return keeps postinvoke
               // from running without a matching preinvoke.
               removeCategory(            catOid);
               return;
            }
            try {
                ((za.co.garvevan.common.category.CategoryManagerInterfaceBPO)_so.servant).removeCategory(catOid);
            } catch (Throwable _ex) {
                Throwable _exCopy = (Throwable) Util.copyObject(_ex, _orb());
                if (_exCopy instanceof za.co.garvevan.common.exceptions.ServiceNotFoundException)
                    throw (za.co.garvevan.common.exceptions.ServiceNotFoundException)_exCopy;
                throw Util.wrapException(_exCopy);
            } finally {
                this._servant_postinvoke(_so);
            }
        }
    }

    /**
     * Removes a reference from a category. Arguments go reference first, then category id, in the
     * same order as assignToCategory, and nothing is returned.
     */
    public void removeFromCategory(za.co.garvevan.common.domain.ObjectReference objectReference, long catOid) throws za.co.garvevan.common.exceptions.ServiceNotFoundException, java.rmi.RemoteException {
        if (!Util.isLocal(this)) {
            org.omg.CORBA_2_3.portable.InputStream _in = null;
            try {
                OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) this._request("removeFromCategory", true);
                // The reference is written as a value type with the class from the shared cache.
                _out.write_value(objectReference,(objectReferenceClass != null ? objectReferenceClass : (objectReferenceClass = loadClass("za.co.garvevan.common.domain.ObjectReference"))));
                _out.write_longlong(catOid);
                this._invoke(_out);
            } catch (ApplicationException _ex) {
                try {
                    _in = (org.omg.CORBA_2_3.portable.InputStream) _ex.getInputStream();
                    String _id = _in.read_string();
                    if (_id.equals("IDL:za/co/garvevan/common/exceptions/ServiceNotFoundEx:1.0"))
                        throw (za.co.garvevan.common.exceptions.ServiceNotFoundException) _in.read_value((serviceNotFoundExceptionClass != null ? serviceNotFoundExceptionClass : (serviceNotFoundExceptionClass = loadClass("za.co.garvevan.common.exceptions.ServiceNotFoundException"))));
                    else
                        throw new UnexpectedException(_id);
                } catch (SystemException _sx) {
                    throw Util.mapSystemException(_sx);
                }
            } catch (RemarshalException _rx) {
                removeFromCategory(objectReference            ,catOid            );
            } catch (SystemException _sx) {
                throw Util.mapSystemException(_sx);
            } finally {
                this._releaseReply(_in);
            }
        } else {
            ServantObject _so = _servant_preinvoke("removeFromCategory",(categoryManagerClass != null ? categoryManagerClass : (categoryManagerClass = loadClass("za.co.garvevan.common.category.CategoryManagerInterfaceBPO"))));
            if (_so == null) {
               removeFromCategory(            objectReference,catOid);
               return;
            }
            try {
                // The reference is copied before the servant sees it; catOid passes unchanged.
                za.co.garvevan.common.domain.ObjectReference objectReference_copy = (za.co.garvevan.common.domain.ObjectReference) Util.copyObject(objectReference, _orb());
                ((za.co.garvevan.common.category.CategoryManagerInterfaceBPO)_so.servant).removeFromCategory(objectReference_copy,catOid);
            } catch (Throwable _ex) {
                Throwable _exCopy = (Throwable) Util.copyObject(_ex, _orb());
                if (_exCopy instanceof za.co.garvevan.common.exceptions.ServiceNotFoundException)
                    throw (za.co.garvevan.common.exceptions.ServiceNotFoundException)_exCopy;
                throw Util.wrapException(_exCopy);
            } finally {
                this._servant_postinvoke(_so);
            }
        }
    }

    /**
     * Sends a whole CategoryVO to the server. The local path hands the servant a copy, so changes
     * the servant makes to it are not seen in the caller's object.
     */
    public void updateCategory(za.co.garvevan.common.domain.CategoryVO categoryVO) throws za.co.garvevan.common.exceptions.ServiceNotFoundException, java.rmi.RemoteException {
        if (!Util.isLocal(this)) {
            org.omg.CORBA_2_3.portable.InputStream _in = null;
            try {
                OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) this._request("updateCategory", true);
                // The value object is written with the same cached class that addCategory and both
                // getCategory overloads use.
                _out.write_value(categoryVO,(categoryVOClass != null ? categoryVOClass : (categoryVOClass = loadClass("za.co.garvevan.common.domain.CategoryVO"))));
                this._invoke(_out);
            } catch (ApplicationException _ex) {
                try {
                    _in = (org.omg.CORBA_2_3.portable.InputStream) _ex.getInputStream();
                    String _id = _in.read_string();
                    if (_id.equals("IDL:za/co/garvevan/common/exceptions/ServiceNotFoundEx:1.0"))
                        throw (za.co.garvevan.common.exceptions.ServiceNotFoundException) _in.read_value((serviceNotFoundExceptionClass != null ? serviceNotFoundExceptionClass : (serviceNotFoundExceptionClass = loadClass("za.co.garvevan.common.exceptions.ServiceNotFoundException"))));
                    else
                        throw new UnexpectedException(_id);
                } catch (SystemException _sx) {
                    throw Util.mapSystemException(_sx);
                }
            } catch (RemarshalException _rx) {
                updateCategory(categoryVO            );
            } catch (SystemException _sx) {
                throw Util.mapSystemException(_sx);
            } finally {
                this._releaseReply(_in);
            }
        } else {
            ServantObject _so = _servant_preinvoke("updateCategory",(categoryManagerClass != null ? categoryManagerClass : (categoryManagerClass = loadClass("za.co.garvevan.common.category.CategoryManagerInterfaceBPO"))));
            if (_so == null) {
               updateCategory(            categoryVO);
               return;
            }
            try {
                // The copy made here is the only object the servant works on.
                za.co.garvevan.common.domain.CategoryVO categoryVO_copy = (za.co.garvevan.common.domain.CategoryVO) Util.copyObject(categoryVO, _orb());
                ((za.co.garvevan.common.category.CategoryManagerInterfaceBPO)_so.servant).updateCategory(categoryVO_copy);
            } catch (Throwable _ex) {
                Throwable _exCopy = (Throwable) Util.copyObject(_ex, _orb());
                if (_exCopy instanceof za.co.garvevan.common.exceptions.ServiceNotFoundException)
                    throw (za.co.garvevan.common.exceptions.ServiceNotFoundException)_exCopy;
                throw Util.wrapException(_exCopy);
            } finally {
                this._servant_postinvoke(_so);
            }
        }
    }

    /**
     * Class cache shared by all instances. Each field starts null and is set the first time a
     * method needs it, through the conditional expression around loadClass. This one is used only
     * by getEJBHome.
     */
    static Class ejbHomeClass;
    /**
     * Expected interface for local dispatch of the inherited EJBObject operations: getEJBHome,
     * getHandle, getPrimaryKey, isIdentical and remove.
     */
    static Class ejbObjectClass;
    /**
     * Used only by getHandle, for reading the abstract interface from the reply.
     */
    static Class handleClass;
    /**
     * Used only by remove, to unmarshal a RemoveException reply.
     */
    static Class removeExceptionClass;
    /**
     * Shared by addCategory, both getCategory overloads and updateCategory, for writing or reading
     * the category value.
     */
    static Class categoryVOClass;
    /**
     * Used in the exception path of every category operation to rebuild a ServiceNotFoundException
     * from the reply.
     */
    static Class serviceNotFoundExceptionClass;
    /**
     * Expected interface for local dispatch of every category operation.
     */
    static Class categoryManagerClass;
    /**
     * Used only by the getCategory overload that takes a name.
     */
    static Class stringClass;
    /**
     * Used by every operation that sends an object reference.
     */
    static Class objectReferenceClass;
    /**
     * Used only by getAssignedToCategories to read its result.
     */
    static Class collectionClass;
}
