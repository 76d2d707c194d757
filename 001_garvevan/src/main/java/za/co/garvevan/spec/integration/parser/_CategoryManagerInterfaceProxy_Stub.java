/*
 * Client-side proxy for a category service: each call first checks whether the target object lives
 * in the caller's process. If it does not, the call writes its arguments to an IIOP request, sends
 * it, and reads the reply. If it does, the call asks the ORB for the servant and invokes it as a
 * plain Java object. Both paths turn failures into the exceptions the interface declares, or into
 * RemoteException. The class objects that guide marshalling live in static fields that every
 * instance shares and fills lazily through classForName. Each remote call pairs _request, _invoke
 * and _releaseReply, and each local call pairs _servant_preinvoke with _servant_postinvoke.
 */
package za.co.garvevan.spec.integration.parser;

import java.rmi.UnexpectedException;
import java.util.Collection;

import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA_2_3.portable.InputStream;
import org.omg.CORBA_2_3.portable.OutputStream;

/**
 * RMI-IIOP client stub for {@link CategoryManagerInterfaceProxy}. Remote calls are marshalled over IIOP;
 * when the servant is co-located it is called directly with copied arguments. Each call is retried after
 * a remarshal request or when no local servant could be obtained.
 */
public class _CategoryManagerInterfaceProxy_Stub extends Stub implements CategoryManagerInterfaceProxy {

    /**
     * Repository IDs of the interfaces this stub's object supports, listed from most to least
     * derived: the proxy interface, the BPO interface it extends, then EJBObject; the ORB reads
     * them through _ids to answer type checks on the reference.
     */
    private static final String[] _type_ids = new String[] { "RMI:za.co.garvevan.spec.integration.parser.CategoryManagerInterfaceProxy:0000000000000000", "RMI:za.co.garvevan.common.category.CategoryManagerInterfaceBPO:0000000000000000", "RMI:javax.ejb.EJBObject:0000000000000000" };

    @Override
    public String[] _ids() {
        // The array is static and shared by every stub, so a clone is returned to keep callers
        // from overwriting it.
        return _type_ids.clone();
    }

    @Override
    public long addCategory(final za.co.garvevan.common.domain.CategoryVO categoryVO) throws za.co.garvevan.common.exceptions.ServiceNotFoundException, java.rmi.RemoteException {
        // The loop ends only by a return or a throw; an empty RemarshalException catch or a null
        // servant simply starts the next pass, which re-runs the locality test.
        while (true) {
            // Locality is tested on every pass, so a call that first takes the co-located branch
            // can switch to the remote branch on a later pass, and the reverse.
            if (!Util.isLocal(this)) {
                // Stays null unless a reply or exception stream was actually obtained, so the
                // finally block releases only what this pass acquired.
                InputStream _is = null;
                try {
                    // The second argument asks for a two-way request that waits for a reply; the
                    // operation name must be exactly the one the server-side skeleton dispatches
                    // on.
                    final OutputStream _os = (OutputStream)_request("addCategory", true);
                    // CategoryVO goes out as a value type; arguments must be written in the same
                    // order the skeleton reads them, and the class object is fetched once into
                    // categoryVOClass and reused by later calls.
                    _os.write_value(categoryVO,(java.lang.Class<java.lang.Object>)(categoryVOClass != null ? categoryVOClass :(categoryVOClass = classForName("za.co.garvevan.common.domain.CategoryVO"))));
                    // _invoke sends the request and blocks for the reply; a normal reply leaves
                    // its body in _is, and a user exception comes back as ApplicationException
                    // instead.
                    _is = (InputStream) _invoke(_os);
                    // The Java long travels as a CORBA long long, so all 64 bits survive; a
                    // returned OID of 42 is read back as 42L.
                    return _is.read_longlong();
                } catch (final ApplicationException _e) {
                    try {
                        _is = (InputStream) _e.getInputStream();
                        // The ID must be read before the value body, because it decides which
                        // class read_value has to rebuild.
                        final String _id = _is.read_string();
                        // The IDL name ends in Ex rather than Exception because the Java-to-IDL
                        // mapping shortens that suffix; only this one ID is accepted as
                        // ServiceNotFoundException.
                        if (_id.equals("IDL:za/co/garvevan/common/exceptions/ServiceNotFoundEx:1.0")) {
                            throw (za.co.garvevan.common.exceptions.ServiceNotFoundException)_is.read_value(serviceNotFoundExceptionClass != null ? serviceNotFoundExceptionClass :(serviceNotFoundExceptionClass = classForName("za.co.garvevan.common.exceptions.ServiceNotFoundException")));
                        } else {
                            // Any other ID names an exception this method does not declare, so it
                            // is reported as UnexpectedException with the ID as its message.
                            throw new UnexpectedException(_id);
                        }
                    } catch (final SystemException _sex) {
                        // A system exception raised while decoding the user exception is turned
                        // into its RMI form, so callers never see a raw CORBA exception.
                        throw Util.mapSystemException(_sex);
                    }
                } catch (final RemarshalException _rx) {
                } catch (final SystemException _sex) {
                    // Util.mapSystemException converts a CORBA system exception into the
                    // RemoteException subtype or runtime exception that RMI-IIOP assigns to it.
                    throw Util.mapSystemException(_sex);
                } finally {
                    // Runs on every exit from the try, including returns, throws and a remarshal
                    // retry, so the reply buffer is given back before the method leaves or tries
                    // again.
                    _releaseReply(_is);
                }
            } else {
                // The servant is asked for as the BPO interface, which declares addCategory; a
                // null answer means no usable local servant, and the loop then tries again.
                final ServantObject _so = _servant_preinvoke("addCategory", (categoryManagerInterfaceBPOClass != null ? categoryManagerInterfaceBPOClass : (categoryManagerInterfaceBPOClass = classForName("za.co.garvevan.common.category.CategoryManagerInterfaceBPO"))));
                if (_so != null) {
                    try {
                        // Copying the argument through the ORB gives the same by-value behaviour
                        // as the remote path, so the servant cannot change the caller's
                        // CategoryVO.
                        final za.co.garvevan.common.domain.CategoryVO _tmp = (za.co.garvevan.common.domain.CategoryVO)Util.copyObject(categoryVO, _orb());
                        // The returned long is a primitive, so unlike object results it needs no
                        // copy.
                        final long _result = ((za.co.garvevan.common.category.CategoryManagerInterfaceBPO)_so.servant).addCategory(_tmp);
                        return _result;
                    } catch (final java.lang.Throwable _ex) {
                        // The exception is copied as well, so the caller and the servant never
                        // share one exception object or the state it carries.
                        final java.lang.Throwable _exCopy = (java.lang.Throwable)Util.copyObject(_ex, _orb());
                        if (_exCopy instanceof za.co.garvevan.common.exceptions.ServiceNotFoundException) {
                            // The declared exception is rethrown unchanged so the caller can catch
                            // it by type, just as on the remote path.
                            throw (za.co.garvevan.common.exceptions.ServiceNotFoundException)_exCopy;
                        } else {
                            // Every other throwable goes through Util.wrapException, which yields
                            // the client-side exception RMI-IIOP prescribes for it, and that
                            // result is thrown.
                            throw Util.wrapException(_exCopy);
                        }
                    } finally {
                        // Must follow every successful _servant_preinvoke, whatever the outcome,
                        // so the ORB can end the local dispatch it began; a null servant skips
                        // both calls.
                        _servant_postinvoke(_so);
                    }
                }
            }
        }
    }


    /**
     * Sends the object reference as a value and then the category OID as a 64-bit integer; the
     * operation returns nothing, so a normal reply is not read at all.
     */
    @Override
    public void assignToCategory(final za.co.garvevan.common.domain.ObjectReference objectReference, final long categoryOID) throws za.co.garvevan.common.exceptions.ServiceNotFoundException, java.rmi.RemoteException {
        while (true) {
            if (!Util.isLocal(this)) {
                InputStream _is = null;
                try {
                    final OutputStream _os = (OutputStream)_request("assignToCategory", true);
                    // ObjectReference shares one cached class field with the other operations that
                    // send it, so whichever of them runs first fills it.
                    _os.write_value(objectReference,(java.lang.Class<java.lang.Object>)(objectReferenceClass != null ? objectReferenceClass :(objectReferenceClass = classForName("za.co.garvevan.common.domain.ObjectReference"))));
                    _os.write_longlong(categoryOID);
                    // The reply stream is discarded because a void operation has no body; _is
                    // stays null on success, and only the exception path assigns it.
                    _invoke(_os);
                    return;
                } catch (final ApplicationException _e) {
                    try {
                        _is = (InputStream) _e.getInputStream();
                        final String _id = _is.read_string();
                        if (_id.equals("IDL:za/co/garvevan/common/exceptions/ServiceNotFoundEx:1.0")) {
                            throw (za.co.garvevan.common.exceptions.ServiceNotFoundException)_is.read_value(serviceNotFoundExceptionClass != null ? serviceNotFoundExceptionClass :(serviceNotFoundExceptionClass = classForName("za.co.garvevan.common.exceptions.ServiceNotFoundException")));
                        } else {
                            throw new UnexpectedException(_id);
                        }
                    } catch (final SystemException _sex) {
                        throw Util.mapSystemException(_sex);
                    }
                } catch (final RemarshalException _rx) {
                } catch (final SystemException _sex) {
                    throw Util.mapSystemException(_sex);
                } finally {
                    _releaseReply(_is);
                }
            } else {
                final ServantObject _so = _servant_preinvoke("assignToCategory", (categoryManagerInterfaceBPOClass != null ? categoryManagerInterfaceBPOClass : (categoryManagerInterfaceBPOClass = classForName("za.co.garvevan.common.category.CategoryManagerInterfaceBPO"))));
                if (_so != null) {
                    try {
                        // Only the object argument is copied; the long OID is a primitive and is
                        // passed straight through.
                        final za.co.garvevan.common.domain.ObjectReference _tmp = (za.co.garvevan.common.domain.ObjectReference)Util.copyObject(objectReference, _orb());
                        ((za.co.garvevan.common.category.CategoryManagerInterfaceBPO)_so.servant).assignToCategory(_tmp,categoryOID);
                        return;
                    } catch (final java.lang.Throwable _ex) {
                        final java.lang.Throwable _exCopy = (java.lang.Throwable)Util.copyObject(_ex, _orb());
                        if (_exCopy instanceof za.co.garvevan.common.exceptions.ServiceNotFoundException) {
                            throw (za.co.garvevan.common.exceptions.ServiceNotFoundException)_exCopy;
                        } else {
                            throw Util.wrapException(_exCopy);
                        }
                    } finally {
                        _servant_postinvoke(_so);
                    }
                }
            }
        }
    }


    /**
     * Same argument layout as assignToCategory, but the reply carries a boolean that answers
     * whether the reference is in the category.
     */
    @Override
    public boolean belongsToCategory(final za.co.garvevan.common.domain.ObjectReference objectReference, final long categoryOID) throws za.co.garvevan.common.exceptions.ServiceNotFoundException, java.rmi.RemoteException {
        while (true) {
            if (!Util.isLocal(this)) {
                InputStream _is = null;
                try {
                    final OutputStream _os = (OutputStream)_request("belongsToCategory", true);
                    _os.write_value(objectReference,(java.lang.Class<java.lang.Object>)(objectReferenceClass != null ? objectReferenceClass :(objectReferenceClass = classForName("za.co.garvevan.common.domain.ObjectReference"))));
                    _os.write_longlong(categoryOID);
                    _is = (InputStream) _invoke(_os);
                    // A CORBA boolean decodes straight to the Java boolean return value.
                    return _is.read_boolean();
                } catch (final ApplicationException _e) {
                    try {
                        _is = (InputStream) _e.getInputStream();
                        final String _id = _is.read_string();
                        if (_id.equals("IDL:za/co/garvevan/common/exceptions/ServiceNotFoundEx:1.0")) {
                            throw (za.co.garvevan.common.exceptions.ServiceNotFoundException)_is.read_value(serviceNotFoundExceptionClass != null ? serviceNotFoundExceptionClass :(serviceNotFoundExceptionClass = classForName("za.co.garvevan.common.exceptions.ServiceNotFoundException")));
                        } else {
                            throw new UnexpectedException(_id);
                        }
                    } catch (final SystemException _sex) {
                        throw Util.mapSystemException(_sex);
                    }
                } catch (final RemarshalException _rx) {
                } catch (final SystemException _sex) {
                    throw Util.mapSystemException(_sex);
                } finally {
                    _releaseReply(_is);
                }
            } else {
                final ServantObject _so = _servant_preinvoke("belongsToCategory", (categoryManagerInterfaceBPOClass != null ? categoryManagerInterfaceBPOClass : (categoryManagerInterfaceBPOClass = classForName("za.co.garvevan.common.category.CategoryManagerInterfaceBPO"))));
                if (_so != null) {
                    try {
                        final za.co.garvevan.common.domain.ObjectReference _tmp = (za.co.garvevan.common.domain.ObjectReference)Util.copyObject(objectReference, _orb());
                        // A boolean result cannot be shared with the servant, so it is returned
                        // without a copy.
                        final boolean _result = ((za.co.garvevan.common.category.CategoryManagerInterfaceBPO)_so.servant).belongsToCategory(_tmp,categoryOID);
                        return _result;
                    } catch (final java.lang.Throwable _ex) {
                        final java.lang.Throwable _exCopy = (java.lang.Throwable)Util.copyObject(_ex, _orb());
                        if (_exCopy instanceof za.co.garvevan.common.exceptions.ServiceNotFoundException) {
                            throw (za.co.garvevan.common.exceptions.ServiceNotFoundException)_exCopy;
                        } else {
                            throw Util.wrapException(_exCopy);
                        }
                    } finally {
                        _servant_postinvoke(_so);
                    }
                }
            }
        }
    }


    /**
     * Asks about a category by OID alone, so neither path handles any object argument.
     */
    @Override
    public boolean doesExist(final long categoryOID) throws za.co.garvevan.common.exceptions.ServiceNotFoundException, java.rmi.RemoteException {
        while (true) {
            if (!Util.isLocal(this)) {
                InputStream _is = null;
                try {
                    // The plain portable stream type is enough here, because write_longlong needs
                    // none of the value-type support the CORBA_2_3 stream adds.
                    final org.omg.CORBA.portable.OutputStream _os = _request("doesExist", true);
                    // An OID such as 7 is written as an 8-byte long long, matching the read the
                    // skeleton performs.
                    _os.write_longlong(categoryOID);
                    _is = (InputStream) _invoke(_os);
                    return _is.read_boolean();
                } catch (final ApplicationException _e) {
                    try {
                        _is = (InputStream) _e.getInputStream();
                        final String _id = _is.read_string();
                        if (_id.equals("IDL:za/co/garvevan/common/exceptions/ServiceNotFoundEx:1.0")) {
                            throw (za.co.garvevan.common.exceptions.ServiceNotFoundException)_is.read_value(serviceNotFoundExceptionClass != null ? serviceNotFoundExceptionClass :(serviceNotFoundExceptionClass = classForName("za.co.garvevan.common.exceptions.ServiceNotFoundException")));
                        } else {
                            throw new UnexpectedException(_id);
                        }
                    } catch (final SystemException _sex) {
                        throw Util.mapSystemException(_sex);
                    }
                } catch (final RemarshalException _rx) {
                } catch (final SystemException _sex) {
                    throw Util.mapSystemException(_sex);
                } finally {
                    _releaseReply(_is);
                }
            } else {
                final ServantObject _so = _servant_preinvoke("doesExist", (categoryManagerInterfaceBPOClass != null ? categoryManagerInterfaceBPOClass : (categoryManagerInterfaceBPOClass = classForName("za.co.garvevan.common.category.CategoryManagerInterfaceBPO"))));
                if (_so != null) {
                    try {
                        // Argument and result are both primitives, so this local call makes no
                        // copies before or after the servant runs.
                        final boolean _result = ((za.co.garvevan.common.category.CategoryManagerInterfaceBPO)_so.servant).doesExist(categoryOID);
                        return _result;
                    } catch (final java.lang.Throwable _ex) {
                        final java.lang.Throwable _exCopy = (java.lang.Throwable)Util.copyObject(_ex, _orb());
                        if (_exCopy instanceof za.co.garvevan.common.exceptions.ServiceNotFoundException) {
                            throw (za.co.garvevan.common.exceptions.ServiceNotFoundException)_exCopy;
                        } else {
                            throw Util.wrapException(_exCopy);
                        }
                    } finally {
                        _servant_postinvoke(_so);
                    }
                }
            }
        }
    }


    /**
     * Returns the categories assigned to a reference as a Collection, which travels back as a
     * serialized value.
     */
    @Override
    public Collection getAssignedToCategories(final za.co.garvevan.common.domain.ObjectReference objectReference) throws za.co.garvevan.common.exceptions.ServiceNotFoundException, java.rmi.RemoteException {
        while (true) {
            if (!Util.isLocal(this)) {
                InputStream _is = null;
                try {
                    final OutputStream _os = (OutputStream)_request("getAssignedToCategories", true);
                    _os.write_value(objectReference,(java.lang.Class<java.lang.Object>)(objectReferenceClass != null ? objectReferenceClass :(objectReferenceClass = classForName("za.co.garvevan.common.domain.ObjectReference"))));
                    _is = (InputStream) _invoke(_os);
                    // The reply is rebuilt as a value of type java.util.Collection, so whatever
                    // element types it holds must be available to this side's class loader.
                    return (java.util.Collection)_is.read_value(collectionClass != null ? collectionClass :(collectionClass = classForName("java.util.Collection")));
                } catch (final ApplicationException _e) {
                    try {
                        _is = (InputStream) _e.getInputStream();
                        final String _id = _is.read_string();
                        if (_id.equals("IDL:za/co/garvevan/common/exceptions/ServiceNotFoundEx:1.0")) {
                            throw (za.co.garvevan.common.exceptions.ServiceNotFoundException)_is.read_value(serviceNotFoundExceptionClass != null ? serviceNotFoundExceptionClass :(serviceNotFoundExceptionClass = classForName("za.co.garvevan.common.exceptions.ServiceNotFoundException")));
                        } else {
                            throw new UnexpectedException(_id);
                        }
                    } catch (final SystemException _sex) {
                        throw Util.mapSystemException(_sex);
                    }
                } catch (final RemarshalException _rx) {
                } catch (final SystemException _sex) {
                    throw Util.mapSystemException(_sex);
                } finally {
                    _releaseReply(_is);
                }
            } else {
                final ServantObject _so = _servant_preinvoke("getAssignedToCategories", (categoryManagerInterfaceBPOClass != null ? categoryManagerInterfaceBPOClass : (categoryManagerInterfaceBPOClass = classForName("za.co.garvevan.common.category.CategoryManagerInterfaceBPO"))));
                if (_so != null) {
                    try {
                        final za.co.garvevan.common.domain.ObjectReference _tmp = (za.co.garvevan.common.domain.ObjectReference)Util.copyObject(objectReference, _orb());
                        // The servant's Collection is copied before it is returned, so later
                        // changes the caller makes to it cannot reach the servant's data.
                        final java.util.Collection _result = (java.util.Collection)Util.copyObject(((za.co.garvevan.common.category.CategoryManagerInterfaceBPO)_so.servant).getAssignedToCategories(_tmp), _orb());
                        return _result;
                    } catch (final java.lang.Throwable _ex) {
                        final java.lang.Throwable _exCopy = (java.lang.Throwable)Util.copyObject(_ex, _orb());
                        if (_exCopy instanceof za.co.garvevan.common.exceptions.ServiceNotFoundException) {
                            throw (za.co.garvevan.common.exceptions.ServiceNotFoundException)_exCopy;
                        } else {
                            throw Util.wrapException(_exCopy);
                        }
                    } finally {
                        _servant_postinvoke(_so);
                    }
                }
            }
        }
    }


    /**
     * Because getCategory is overloaded, the operation name has the parameter's IDL type appended,
     * giving getCategory__long_long; the same name must be used in _request and in
     * _servant_preinvoke.
     */
    @Override
    public za.co.garvevan.common.domain.CategoryVO getCategory(final long categoryOID) throws za.co.garvevan.common.exceptions.ServiceNotFoundException, java.rmi.RemoteException {
        while (true) {
            if (!Util.isLocal(this)) {
                InputStream _is = null;
                try {
                    final org.omg.CORBA.portable.OutputStream _os = _request("getCategory__long_long", true);
                    // For getCategory(42) the stub writes 42 as a long long under that name, and
                    // the reply body is decoded into a CategoryVO.
                    _os.write_longlong(categoryOID);
                    _is = (InputStream) _invoke(_os);
                    // A null CategoryVO from the server arrives as a null value, and the cast
                    // passes it through unchanged.
                    return (za.co.garvevan.common.domain.CategoryVO)_is.read_value(categoryVOClass != null ? categoryVOClass :(categoryVOClass = classForName("za.co.garvevan.common.domain.CategoryVO")));
                } catch (final ApplicationException _e) {
                    try {
                        _is = (InputStream) _e.getInputStream();
                        final String _id = _is.read_string();
                        if (_id.equals("IDL:za/co/garvevan/common/exceptions/ServiceNotFoundEx:1.0")) {
                            throw (za.co.garvevan.common.exceptions.ServiceNotFoundException)_is.read_value(serviceNotFoundExceptionClass != null ? serviceNotFoundExceptionClass :(serviceNotFoundExceptionClass = classForName("za.co.garvevan.common.exceptions.ServiceNotFoundException")));
                        } else {
                            throw new UnexpectedException(_id);
                        }
                    } catch (final SystemException _sex) {
                        throw Util.mapSystemException(_sex);
                    }
                } catch (final RemarshalException _rx) {
                } catch (final SystemException _sex) {
                    throw Util.mapSystemException(_sex);
                } finally {
                    _releaseReply(_is);
                }
            } else {
                final ServantObject _so = _servant_preinvoke("getCategory__long_long", (categoryManagerInterfaceBPOClass != null ? categoryManagerInterfaceBPOClass : (categoryManagerInterfaceBPOClass = classForName("za.co.garvevan.common.category.CategoryManagerInterfaceBPO"))));
                if (_so != null) {
                    try {
                        // The servant's CategoryVO is copied so the caller gets its own instance,
                        // the same as on the remote path.
                        final za.co.garvevan.common.domain.CategoryVO _result = (za.co.garvevan.common.domain.CategoryVO)Util.copyObject(((za.co.garvevan.common.category.CategoryManagerInterfaceBPO)_so.servant).getCategory(categoryOID), _orb());
                        return _result;
                    } catch (final java.lang.Throwable _ex) {
                        final java.lang.Throwable _exCopy = (java.lang.Throwable)Util.copyObject(_ex, _orb());
                        if (_exCopy instanceof za.co.garvevan.common.exceptions.ServiceNotFoundException) {
                            throw (za.co.garvevan.common.exceptions.ServiceNotFoundException)_exCopy;
                        } else {
                            throw Util.wrapException(_exCopy);
                        }
                    } finally {
                        _servant_postinvoke(_so);
                    }
                }
            }
        }
    }


    /**
     * This overload takes a String, which RMI-IIOP sends as a boxed wide-string value type, and
     * that is why the operation name ends in __CORBA_WStringValue.
     */
    @Override
    public za.co.garvevan.common.domain.CategoryVO getCategory(final java.lang.String categoryName) throws za.co.garvevan.common.exceptions.ServiceNotFoundException, java.rmi.RemoteException {
        while (true) {
            if (!Util.isLocal(this)) {
                InputStream _is = null;
                try {
                    final OutputStream _os = (OutputStream)_request("getCategory__CORBA_WStringValue", true);
                    // The name is written with write_value under the String class, not as a bare
                    // CORBA string, so it matches the value-type parameter that the mangled
                    // operation name declares.
                    _os.write_value(categoryName,(java.lang.Class<java.lang.Object>)(stringClass != null ? stringClass :(stringClass = classForName("java.lang.String"))));
                    _is = (InputStream) _invoke(_os);
                    return (za.co.garvevan.common.domain.CategoryVO)_is.read_value(categoryVOClass != null ? categoryVOClass :(categoryVOClass = classForName("za.co.garvevan.common.domain.CategoryVO")));
                } catch (final ApplicationException _e) {
                    try {
                        _is = (InputStream) _e.getInputStream();
                        final String _id = _is.read_string();
                        if (_id.equals("IDL:za/co/garvevan/common/exceptions/ServiceNotFoundEx:1.0")) {
                            throw (za.co.garvevan.common.exceptions.ServiceNotFoundException)_is.read_value(serviceNotFoundExceptionClass != null ? serviceNotFoundExceptionClass :(serviceNotFoundExceptionClass = classForName("za.co.garvevan.common.exceptions.ServiceNotFoundException")));
                        } else {
                            throw new UnexpectedException(_id);
                        }
                    } catch (final SystemException _sex) {
                        throw Util.mapSystemException(_sex);
                    }
                } catch (final RemarshalException _rx) {
                } catch (final SystemException _sex) {
                    throw Util.mapSystemException(_sex);
                } finally {
                    _releaseReply(_is);
                }
            } else {
                final ServantObject _so = _servant_preinvoke("getCategory__CORBA_WStringValue", (categoryManagerInterfaceBPOClass != null ? categoryManagerInterfaceBPOClass : (categoryManagerInterfaceBPOClass = classForName("za.co.garvevan.common.category.CategoryManagerInterfaceBPO"))));
                if (_so != null) {
                    try {
                        // The String argument goes to the servant uncopied; only the returned
                        // CategoryVO is copied.
                        final za.co.garvevan.common.domain.CategoryVO _result = (za.co.garvevan.common.domain.CategoryVO)Util.copyObject(((za.co.garvevan.common.category.CategoryManagerInterfaceBPO)_so.servant).getCategory(categoryName), _orb());
                        return _result;
                    } catch (final java.lang.Throwable _ex) {
                        final java.lang.Throwable _exCopy = (java.lang.Throwable)Util.copyObject(_ex, _orb());
                        if (_exCopy instanceof za.co.garvevan.common.exceptions.ServiceNotFoundException) {
                            throw (za.co.garvevan.common.exceptions.ServiceNotFoundException)_exCopy;
                        } else {
                            throw Util.wrapException(_exCopy);
                        }
                    } finally {
                        _servant_postinvoke(_so);
                    }
                }
            }
        }
    }


    /**
     * Reads the EJBObject attribute EJBHome, which travels as the getter operation _get_EJBHome
     * and declares no application exception.
     */
    @Override
    public javax.ejb.EJBHome getEJBHome() throws java.rmi.RemoteException {
        while (true) {
            if (!Util.isLocal(this)) {
                // The base portable stream type is enough, since only read_Object and read_string
                // are used on it.
                org.omg.CORBA.portable.InputStream _is = null;
                try {
                    _is = _invoke(_request("_get_EJBHome", true));
                    // The home comes back as an object reference, and read_Object is given the
                    // EJBHome class so the ORB can build a stub of the matching type.
                    return (javax.ejb.EJBHome)_is.read_Object((java.lang.Class<?>)(ejbHomeClass != null ? ejbHomeClass :(ejbHomeClass = classForName("javax.ejb.EJBHome"))));
                } catch (final ApplicationException _e) {
                    try {
                        _is = _e.getInputStream();
                        final String _id = _is.read_string();
                        // No user exception is declared, so every ApplicationException becomes
                        // UnexpectedException carrying the server's repository ID.
                        throw new UnexpectedException(_id);
                    } catch (final SystemException _sex) {
                        throw Util.mapSystemException(_sex);
                    }
                } catch (final RemarshalException _rx) {
                } catch (final SystemException _sex) {
                    throw Util.mapSystemException(_sex);
                } finally {
                    _releaseReply(_is);
                }
            } else {
                // Local lookup asks for the servant as EJBObject, the interface that declares
                // getEJBHome, not as the BPO interface.
                final ServantObject _so = _servant_preinvoke("_get_EJBHome", (ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = classForName("javax.ejb.EJBObject"))));
                if (_so != null) {
                    try {
                        final javax.ejb.EJBHome _result = (javax.ejb.EJBHome)Util.copyObject(((javax.ejb.EJBObject)_so.servant).getEJBHome(), _orb());
                        return _result;
                    } catch (final java.lang.Throwable _ex) {
                        // No checked exception other than RemoteException is declared, so any
                        // throwable is copied and then wrapped.
                        throw Util.wrapException((java.lang.Throwable)Util.copyObject(_ex, _orb()));
                    } finally {
                        _servant_postinvoke(_so);
                    }
                }
            }
        }
    }


    /**
     * Reads the EJBObject handle attribute through the getter operation _get_handle.
     */
    @Override
    public javax.ejb.Handle getHandle() throws java.rmi.RemoteException {
        while (true) {
            if (!Util.isLocal(this)) {
                InputStream _is = null;
                try {
                    _is = (InputStream)_invoke(_request("_get_handle", true));
                    // Handle is read as an abstract interface, so the reply may carry either an
                    // object reference or a serialized value, and the stream decides which.
                    return (javax.ejb.Handle)_is.read_abstract_interface(handleClass != null ? handleClass :(handleClass = classForName("javax.ejb.Handle")));
                } catch (final ApplicationException _e) {
                    try {
                        _is = (InputStream) _e.getInputStream();
                        final String _id = _is.read_string();
                        throw new UnexpectedException(_id);
                    } catch (final SystemException _sex) {
                        throw Util.mapSystemException(_sex);
                    }
                } catch (final RemarshalException _rx) {
                } catch (final SystemException _sex) {
                    throw Util.mapSystemException(_sex);
                } finally {
                    _releaseReply(_is);
                }
            } else {
                final ServantObject _so = _servant_preinvoke("_get_handle", (ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = classForName("javax.ejb.EJBObject"))));
                if (_so != null) {
                    try {
                        // The handle returned by the servant is copied so the caller does not hold
                        // the servant's instance.
                        final javax.ejb.Handle _result = (javax.ejb.Handle)Util.copyObject(((javax.ejb.EJBObject)_so.servant).getHandle(), _orb());
                        return _result;
                    } catch (final java.lang.Throwable _ex) {
                        throw Util.wrapException((java.lang.Throwable)Util.copyObject(_ex, _orb()));
                    } finally {
                        _servant_postinvoke(_so);
                    }
                }
            }
        }
    }


    /**
     * Sends an object reference and a category OID and reads back a 64-bit OID; the method name's
     * spelling must appear identically in the request and in the local lookup.
     */
    @Override
    public long getOidForObjectReferenceAndCatagoryOid(final za.co.garvevan.common.domain.ObjectReference objectReference, final long categoryOID) throws za.co.garvevan.common.exceptions.ServiceNotFoundException, java.rmi.RemoteException {
        while (true) {
            if (!Util.isLocal(this)) {
                InputStream _is = null;
                try {
                    final OutputStream _os = (OutputStream)_request("getOidForObjectReferenceAndCatagoryOid", true);
                    _os.write_value(objectReference,(java.lang.Class<java.lang.Object>)(objectReferenceClass != null ? objectReferenceClass :(objectReferenceClass = classForName("za.co.garvevan.common.domain.ObjectReference"))));
                    _os.write_longlong(categoryOID);
                    _is = (InputStream) _invoke(_os);
                    // The reply is a long long, so an OID beyond the int range, such as
                    // 5000000000, arrives intact.
                    return _is.read_longlong();
                } catch (final ApplicationException _e) {
                    try {
                        _is = (InputStream) _e.getInputStream();
                        final String _id = _is.read_string();
                        if (_id.equals("IDL:za/co/garvevan/common/exceptions/ServiceNotFoundEx:1.0")) {
                            throw (za.co.garvevan.common.exceptions.ServiceNotFoundException)_is.read_value(serviceNotFoundExceptionClass != null ? serviceNotFoundExceptionClass :(serviceNotFoundExceptionClass = classForName("za.co.garvevan.common.exceptions.ServiceNotFoundException")));
                        } else {
                            throw new UnexpectedException(_id);
                        }
                    } catch (final SystemException _sex) {
                        throw Util.mapSystemException(_sex);
                    }
                } catch (final RemarshalException _rx) {
                } catch (final SystemException _sex) {
                    throw Util.mapSystemException(_sex);
                } finally {
                    _releaseReply(_is);
                }
            } else {
                final ServantObject _so = _servant_preinvoke("getOidForObjectReferenceAndCatagoryOid", (categoryManagerInterfaceBPOClass != null ? categoryManagerInterfaceBPOClass : (categoryManagerInterfaceBPOClass = classForName("za.co.garvevan.common.category.CategoryManagerInterfaceBPO"))));
                if (_so != null) {
                    try {
                        // The reference is copied before the servant sees it; the OID and the long
                        // result are primitives and are not copied.
                        final za.co.garvevan.common.domain.ObjectReference _tmp = (za.co.garvevan.common.domain.ObjectReference)Util.copyObject(objectReference, _orb());
                        final long _result = ((za.co.garvevan.common.category.CategoryManagerInterfaceBPO)_so.servant).getOidForObjectReferenceAndCatagoryOid(_tmp,categoryOID);
                        return _result;
                    } catch (final java.lang.Throwable _ex) {
                        final java.lang.Throwable _exCopy = (java.lang.Throwable)Util.copyObject(_ex, _orb());
                        if (_exCopy instanceof za.co.garvevan.common.exceptions.ServiceNotFoundException) {
                            throw (za.co.garvevan.common.exceptions.ServiceNotFoundException)_exCopy;
                        } else {
                            throw Util.wrapException(_exCopy);
                        }
                    } finally {
                        _servant_postinvoke(_so);
                    }
                }
            }
        }
    }


    /**
     * Reads the primary key through _get_primaryKey; its static type is Object, so it travels as a
     * CORBA any.
     */
    @Override
    public java.lang.Object getPrimaryKey() throws java.rmi.RemoteException {
        while (true) {
            if (!Util.isLocal(this)) {
                org.omg.CORBA.portable.InputStream _is = null;
                try {
                    _is = _invoke(_request("_get_primaryKey", true));
                    // Util.readAny reads the any's type code and returns the Java object it holds,
                    // whatever its class.
                    return Util.readAny(_is);
                } catch (final ApplicationException _e) {
                    try {
                        _is = _e.getInputStream();
                        final String _id = _is.read_string();
                        throw new UnexpectedException(_id);
                    } catch (final SystemException _sex) {
                        throw Util.mapSystemException(_sex);
                    }
                } catch (final RemarshalException _rx) {
                } catch (final SystemException _sex) {
                    throw Util.mapSystemException(_sex);
                } finally {
                    _releaseReply(_is);
                }
            } else {
                final ServantObject _so = _servant_preinvoke("_get_primaryKey", (ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = classForName("javax.ejb.EJBObject"))));
                if (_so != null) {
                    try {
                        // The key object the servant returns is copied so the caller cannot change
                        // the servant's key.
                        final java.lang.Object _result = Util.copyObject(((javax.ejb.EJBObject)_so.servant).getPrimaryKey(), _orb());
                        return _result;
                    } catch (final java.lang.Throwable _ex) {
                        throw Util.wrapException((java.lang.Throwable)Util.copyObject(_ex, _orb()));
                    } finally {
                        _servant_postinvoke(_so);
                    }
                }
            }
        }
    }


    /**
     * Compares this bean reference with another EJBObject and returns a boolean answer.
     */
    @Override
    public boolean isIdentical(final javax.ejb.EJBObject ejbObject) throws java.rmi.RemoteException {
        while (true) {
            if (!Util.isLocal(this)) {
                org.omg.CORBA.portable.InputStream _is = null;
                try {
                    final org.omg.CORBA.portable.OutputStream _os = _request("isIdentical", true);
                    // The argument is a remote object, so Util.writeRemoteObject writes it as an
                    // object reference, not as a serialized value.
                    Util.writeRemoteObject(_os,ejbObject);
                    _is = _invoke(_os);
                    return _is.read_boolean();
                } catch (final ApplicationException _e) {
                    try {
                        _is = _e.getInputStream();
                        final String _id = _is.read_string();
                        throw new UnexpectedException(_id);
                    } catch (final SystemException _sex) {
                        throw Util.mapSystemException(_sex);
                    }
                } catch (final RemarshalException _rx) {
                } catch (final SystemException _sex) {
                    throw Util.mapSystemException(_sex);
                } finally {
                    _releaseReply(_is);
                }
            } else {
                final ServantObject _so = _servant_preinvoke("isIdentical", (ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = classForName("javax.ejb.EJBObject"))));
                if (_so != null) {
                    try {
                        // On the local path the reference is still passed through copyObject,
                        // keeping the argument handling consistent with the other co-located
                        // calls.
                        final javax.ejb.EJBObject _tmp = (javax.ejb.EJBObject)Util.copyObject(ejbObject, _orb());
                        final boolean _result = ((javax.ejb.EJBObject)_so.servant).isIdentical(_tmp);
                        return _result;
                    } catch (final java.lang.Throwable _ex) {
                        throw Util.wrapException((java.lang.Throwable)Util.copyObject(_ex, _orb()));
                    } finally {
                        _servant_postinvoke(_so);
                    }
                }
            }
        }
    }


    /**
     * Removes the bean; besides RemoteException only RemoveException is declared, so it is the one
     * user exception recognised in the reply.
     */
    @Override
    public void remove() throws java.rmi.RemoteException, javax.ejb.RemoveException {
        while (true) {
            if (!Util.isLocal(this)) {
                InputStream _is = null;
                try {
                    _invoke(_request("remove", true));
                    return;
                } catch (final ApplicationException _e) {
                    try {
                        _is = (InputStream) _e.getInputStream();
                        final String _id = _is.read_string();
                        // RemoveException maps to the IDL name RemoveEx; any other ID becomes
                        // UnexpectedException.
                        if (_id.equals("IDL:javax/ejb/RemoveEx:1.0")) {
                            throw (javax.ejb.RemoveException)_is.read_value(removeExceptionClass != null ? removeExceptionClass :(removeExceptionClass = classForName("javax.ejb.RemoveException")));
                        } else {
                            throw new UnexpectedException(_id);
                        }
                    } catch (final SystemException _sex) {
                        throw Util.mapSystemException(_sex);
                    }
                } catch (final RemarshalException _rx) {
                } catch (final SystemException _sex) {
                    throw Util.mapSystemException(_sex);
                } finally {
                    _releaseReply(_is);
                }
            } else {
                // The lookup uses the EJBObject class because remove is declared there, not on the
                // BPO interface.
                final ServantObject _so = _servant_preinvoke("remove", (ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = classForName("javax.ejb.EJBObject"))));
                if (_so != null) {
                    try {
                        ((javax.ejb.EJBObject)_so.servant).remove();
                        return;
                    } catch (final java.lang.Throwable _ex) {
                        final java.lang.Throwable _exCopy = (java.lang.Throwable)Util.copyObject(_ex, _orb());
                        // A copied RemoveException keeps its declared type and is rethrown;
                        // anything else is wrapped.
                        if (_exCopy instanceof javax.ejb.RemoveException) {
                            throw (javax.ejb.RemoveException)_exCopy;
                        } else {
                            throw Util.wrapException(_exCopy);
                        }
                    } finally {
                        _servant_postinvoke(_so);
                    }
                }
            }
        }
    }


    /**
     * Takes no arguments and returns nothing, so the request carries only the operation name and
     * the reply is used only for its outcome.
     */
    @Override
    public void removeAllCatagories() throws za.co.garvevan.common.exceptions.ServiceNotFoundException, java.rmi.RemoteException {
        while (true) {
            if (!Util.isLocal(this)) {
                InputStream _is = null;
                try {
                    // _request and _invoke are chained into one expression because there is
                    // nothing to write between them.
                    _invoke(_request("removeAllCatagories", true));
                    return;
                } catch (final ApplicationException _e) {
                    try {
                        _is = (InputStream) _e.getInputStream();
                        final String _id = _is.read_string();
                        if (_id.equals("IDL:za/co/garvevan/common/exceptions/ServiceNotFoundEx:1.0")) {
                            throw (za.co.garvevan.common.exceptions.ServiceNotFoundException)_is.read_value(serviceNotFoundExceptionClass != null ? serviceNotFoundExceptionClass :(serviceNotFoundExceptionClass = classForName("za.co.garvevan.common.exceptions.ServiceNotFoundException")));
                        } else {
                            throw new UnexpectedException(_id);
                        }
                    } catch (final SystemException _sex) {
                        throw Util.mapSystemException(_sex);
                    }
                } catch (final RemarshalException _rx) {
                } catch (final SystemException _sex) {
                    throw Util.mapSystemException(_sex);
                } finally {
                    _releaseReply(_is);
                }
            } else {
                final ServantObject _so = _servant_preinvoke("removeAllCatagories", (categoryManagerInterfaceBPOClass != null ? categoryManagerInterfaceBPOClass : (categoryManagerInterfaceBPOClass = classForName("za.co.garvevan.common.category.CategoryManagerInterfaceBPO"))));
                if (_so != null) {
                    try {
                        ((za.co.garvevan.common.category.CategoryManagerInterfaceBPO)_so.servant).removeAllCatagories();
                        return;
                    } catch (final java.lang.Throwable _ex) {
                        final java.lang.Throwable _exCopy = (java.lang.Throwable)Util.copyObject(_ex, _orb());
                        if (_exCopy instanceof za.co.garvevan.common.exceptions.ServiceNotFoundException) {
                            throw (za.co.garvevan.common.exceptions.ServiceNotFoundException)_exCopy;
                        } else {
                            throw Util.wrapException(_exCopy);
                        }
                    } finally {
                        _servant_postinvoke(_so);
                    }
                }
            }
        }
    }


    /**
     * Removes one category by OID; the request body is just the 64-bit OID, and the reply is
     * checked only for errors.
     */
    @Override
    public void removeCategory(final long categoryOID) throws za.co.garvevan.common.exceptions.ServiceNotFoundException, java.rmi.RemoteException {
        while (true) {
            if (!Util.isLocal(this)) {
                InputStream _is = null;
                try {
                    final org.omg.CORBA.portable.OutputStream _os = _request("removeCategory", true);
                    // An OID of 12 is written as the long long 12 in the request body.
                    _os.write_longlong(categoryOID);
                    _invoke(_os);
                    return;
                } catch (final ApplicationException _e) {
                    try {
                        _is = (InputStream) _e.getInputStream();
                        final String _id = _is.read_string();
                        if (_id.equals("IDL:za/co/garvevan/common/exceptions/ServiceNotFoundEx:1.0")) {
                            throw (za.co.garvevan.common.exceptions.ServiceNotFoundException)_is.read_value(serviceNotFoundExceptionClass != null ? serviceNotFoundExceptionClass :(serviceNotFoundExceptionClass = classForName("za.co.garvevan.common.exceptions.ServiceNotFoundException")));
                        } else {
                            throw new UnexpectedException(_id);
                        }
                    } catch (final SystemException _sex) {
                        throw Util.mapSystemException(_sex);
                    }
                } catch (final RemarshalException _rx) {
                } catch (final SystemException _sex) {
                    throw Util.mapSystemException(_sex);
                } finally {
                    _releaseReply(_is);
                }
            } else {
                final ServantObject _so = _servant_preinvoke("removeCategory", (categoryManagerInterfaceBPOClass != null ? categoryManagerInterfaceBPOClass : (categoryManagerInterfaceBPOClass = classForName("za.co.garvevan.common.category.CategoryManagerInterfaceBPO"))));
                if (_so != null) {
                    try {
                        ((za.co.garvevan.common.category.CategoryManagerInterfaceBPO)_so.servant).removeCategory(categoryOID);
                        return;
                    } catch (final java.lang.Throwable _ex) {
                        final java.lang.Throwable _exCopy = (java.lang.Throwable)Util.copyObject(_ex, _orb());
                        if (_exCopy instanceof za.co.garvevan.common.exceptions.ServiceNotFoundException) {
                            throw (za.co.garvevan.common.exceptions.ServiceNotFoundException)_exCopy;
                        } else {
                            throw Util.wrapException(_exCopy);
                        }
                    } finally {
                        _servant_postinvoke(_so);
                    }
                }
            }
        }
    }


    /**
     * Writes the reference and the OID in the same order as assignToCategory, but asks the server
     * to take the reference out of the category.
     */
    @Override
    public void removeFromCategory(final za.co.garvevan.common.domain.ObjectReference objectReference, final long categoryOID) throws za.co.garvevan.common.exceptions.ServiceNotFoundException, java.rmi.RemoteException {
        while (true) {
            if (!Util.isLocal(this)) {
                InputStream _is = null;
                try {
                    final OutputStream _os = (OutputStream)_request("removeFromCategory", true);
                    _os.write_value(objectReference,(java.lang.Class<java.lang.Object>)(objectReferenceClass != null ? objectReferenceClass :(objectReferenceClass = classForName("za.co.garvevan.common.domain.ObjectReference"))));
                    _os.write_longlong(categoryOID);
                    _invoke(_os);
                    return;
                } catch (final ApplicationException _e) {
                    try {
                        _is = (InputStream) _e.getInputStream();
                        final String _id = _is.read_string();
                        if (_id.equals("IDL:za/co/garvevan/common/exceptions/ServiceNotFoundEx:1.0")) {
                            throw (za.co.garvevan.common.exceptions.ServiceNotFoundException)_is.read_value(serviceNotFoundExceptionClass != null ? serviceNotFoundExceptionClass :(serviceNotFoundExceptionClass = classForName("za.co.garvevan.common.exceptions.ServiceNotFoundException")));
                        } else {
                            throw new UnexpectedException(_id);
                        }
                    } catch (final SystemException _sex) {
                        throw Util.mapSystemException(_sex);
                    }
                } catch (final RemarshalException _rx) {
                } catch (final SystemException _sex) {
                    throw Util.mapSystemException(_sex);
                } finally {
                    _releaseReply(_is);
                }
            } else {
                final ServantObject _so = _servant_preinvoke("removeFromCategory", (categoryManagerInterfaceBPOClass != null ? categoryManagerInterfaceBPOClass : (categoryManagerInterfaceBPOClass = classForName("za.co.garvevan.common.category.CategoryManagerInterfaceBPO"))));
                if (_so != null) {
                    try {
                        // The reference is copied so that removal logic in the servant cannot
                        // alter the caller's object.
                        final za.co.garvevan.common.domain.ObjectReference _tmp = (za.co.garvevan.common.domain.ObjectReference)Util.copyObject(objectReference, _orb());
                        ((za.co.garvevan.common.category.CategoryManagerInterfaceBPO)_so.servant).removeFromCategory(_tmp,categoryOID);
                        return;
                    } catch (final java.lang.Throwable _ex) {
                        final java.lang.Throwable _exCopy = (java.lang.Throwable)Util.copyObject(_ex, _orb());
                        if (_exCopy instanceof za.co.garvevan.common.exceptions.ServiceNotFoundException) {
                            throw (za.co.garvevan.common.exceptions.ServiceNotFoundException)_exCopy;
                        } else {
                            throw Util.wrapException(_exCopy);
                        }
                    } finally {
                        _servant_postinvoke(_so);
                    }
                }
            }
        }
    }


    /**
     * Sends a CategoryVO for the server to store; the reply carries no result, so only exceptions
     * come back to the caller.
     */
    @Override
    public void updateCategory(final za.co.garvevan.common.domain.CategoryVO categoryVO) throws za.co.garvevan.common.exceptions.ServiceNotFoundException, java.rmi.RemoteException {
        while (true) {
            if (!Util.isLocal(this)) {
                InputStream _is = null;
                try {
                    final OutputStream _os = (OutputStream)_request("updateCategory", true);
                    // The value object is marshalled with the same cached class that addCategory
                    // and both getCategory overloads use.
                    _os.write_value(categoryVO,(java.lang.Class<java.lang.Object>)(categoryVOClass != null ? categoryVOClass :(categoryVOClass = classForName("za.co.garvevan.common.domain.CategoryVO"))));
                    _invoke(_os);
                    return;
                } catch (final ApplicationException _e) {
                    try {
                        _is = (InputStream) _e.getInputStream();
                        final String _id = _is.read_string();
                        if (_id.equals("IDL:za/co/garvevan/common/exceptions/ServiceNotFoundEx:1.0")) {
                            throw (za.co.garvevan.common.exceptions.ServiceNotFoundException)_is.read_value(serviceNotFoundExceptionClass != null ? serviceNotFoundExceptionClass :(serviceNotFoundExceptionClass = classForName("za.co.garvevan.common.exceptions.ServiceNotFoundException")));
                        } else {
                            throw new UnexpectedException(_id);
                        }
                    } catch (final SystemException _sex) {
                        throw Util.mapSystemException(_sex);
                    }
                } catch (final RemarshalException _rx) {
                } catch (final SystemException _sex) {
                    throw Util.mapSystemException(_sex);
                } finally {
                    _releaseReply(_is);
                }
            } else {
                final ServantObject _so = _servant_preinvoke("updateCategory", (categoryManagerInterfaceBPOClass != null ? categoryManagerInterfaceBPOClass : (categoryManagerInterfaceBPOClass = classForName("za.co.garvevan.common.category.CategoryManagerInterfaceBPO"))));
                if (_so != null) {
                    try {
                        // The servant receives a copy, so fields it changes while saving never
                        // show up in the caller's CategoryVO.
                        final za.co.garvevan.common.domain.CategoryVO _tmp = (za.co.garvevan.common.domain.CategoryVO)Util.copyObject(categoryVO, _orb());
                        ((za.co.garvevan.common.category.CategoryManagerInterfaceBPO)_so.servant).updateCategory(_tmp);
                        return;
                    } catch (final java.lang.Throwable _ex) {
                        final java.lang.Throwable _exCopy = (java.lang.Throwable)Util.copyObject(_ex, _orb());
                        if (_exCopy instanceof za.co.garvevan.common.exceptions.ServiceNotFoundException) {
                            throw (za.co.garvevan.common.exceptions.ServiceNotFoundException)_exCopy;
                        } else {
                            throw Util.wrapException(_exCopy);
                        }
                    } finally {
                        _servant_postinvoke(_so);
                    }
                }
            }
        }
    }

    /**
     * Class objects passed to the ORB when reading or writing values and when looking up servants;
     * each starts null and is filled on first use by the pattern field != null ? field : (field =
     * classForName(name)), and later calls reuse the stored class.
     */
    static Class<?> ejbHomeClass;
    /**
     * Passed to _servant_preinvoke for the five inherited EJBObject operations: getEJBHome,
     * getHandle, getPrimaryKey, isIdentical and remove.
     */
    static Class<?> ejbObjectClass;
    static Class<?> handleClass;
    static Class<?> removeExceptionClass;
    static Class<?> categoryVOClass;
    static Class<?> serviceNotFoundExceptionClass;
    /**
     * Passed to _servant_preinvoke for every operation the category interface declares, so each
     * local call asks for a servant of that type.
     */
    static Class<?> categoryManagerInterfaceBPOClass;
    static Class<?> stringClass;
    static Class<?> objectReferenceClass;
    static Class<?> collectionClass;

    /**
     * Wraps Class.forName so the lookup can sit inside the field-filling expressions without a try
     * block; it resolves the name through the class loader that defined this stub.
     */
    static Class<?> classForName(final String clzz) {
        try {
            return Class.forName(clzz);
        } catch (ClassNotFoundException cnfe) {
            // A missing class is rethrown as NoClassDefFoundError with the same message, an
            // unchecked error that passes out through the stub methods without a declaration.
            throw new NoClassDefFoundError(cnfe.getMessage());
        }
    }
}
