/*
 * Client-side CORBA stub for the AgreementManagerBPOHome remote home interface, forwarding each
 * call either to an in-VM servant or over the ORB. Every method first asks Util.isLocal whether
 * the target object lives in this VM. If it does, the method gets the servant through
 * _servant_preinvoke, copies arguments, results and exceptions with Util.copyObject, and pairs the
 * call with _servant_postinvoke. Otherwise it marshals a request by operation name, invokes it,
 * and unmarshals the reply or maps the failure. The static Class fields are lazy caches that all
 * methods share.
 */
package za.co.garvevan.agreement.process;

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

public class _AgreementManagerBPOHome_Stub extends Stub implements AgreementManagerBPOHome
{
    /**
     * Repository ids reported by _ids: this home interface's id first, then the inherited EJBHome
     * id.
     */
    private static final String[] _type_ids = {
        "RMI:za.co.garvevan.agreement.process.AgreementManagerBPOHome:0000000000000000",
        "RMI:javax.ejb.EJBHome:0000000000000000"
    };
    /**
     * Each Class cache starts null and is filled on first use by the inline null-check ternaries.
     * There is no synchronization, so two threads may both call loadClass, and each gets the same
     * Class.
     */
    static Class ejbMetaDataClass;
    static Class ejbHomeClass;
    static Class homeHandleClass;
    static Class removeExceptionClass;
    static Class agreementManagerBPOClass;
    static Class createExceptionClass;
    static Class agreementManagerBPOHomeClass;

    public String[] _ids()
    {
        // Returns a clone so callers cannot alter the shared static array.
        return (String[]) _type_ids.clone();
    }

    /**
     * Turns the checked ClassNotFoundException into NoClassDefFoundError, so the lazy cache
     * expressions inside the methods need no try blocks of their own.
     */
    static Class loadClass( String className )
    {
        try {
            return Class.forName(className);
        } catch( ClassNotFoundException clsEx ) {
            throw new NoClassDefFoundError( clsEx.getMessage() );
        }
    }

    public AgreementManagerBPO create()
        throws CreateException, RemoteException
    {
        // The local path is taken only when the stub's delegate reports the object is in this VM.
        if ( Util.isLocal(this) )
        {
            // same-VM call straight to the servant
            ServantObject servObj = _servant_preinvoke( "create", agreementManagerBPOHomeClass == null ? agreementManagerBPOHomeClass = _AgreementManagerBPOHome_Stub.loadClass("za.co.garvevan.agreement.process.AgreementManagerBPOHome") : agreementManagerBPOHomeClass );
            if (servObj == null) // no local servant, try again
            {
                // Restarting from the top re-evaluates isLocal rather than jumping straight to the
                // remote path.
                return create();
            }
            try
            {
                AgreementManagerBPOHome servant = (AgreementManagerBPOHome) servObj.servant;
                // The returned reference is copied through the ORB, so the caller keeps the same
                // pass-by-value behaviour it would get from a remote call.
                AgreementManagerBPO resultObj = (AgreementManagerBPO) Util.copyObject(servant.create(), _orb());
                return resultObj;
            } catch(Throwable ex) {
                // The exception is copied the same way. The declared CreateException is rethrown
                // as is, and anything else is wrapped by Util.wrapException into a
                // RemoteException.
                Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
                if(exCopy instanceof CreateException)
                    throw (CreateException)exCopy;
                else
                    throw Util.wrapException(exCopy);
            } finally {
                // Runs in finally so every successful preinvoke is balanced, even when the servant
                // throws.
                _servant_postinvoke(servObj);
            }
        }
        // Declared outside the try so the finally block can release whichever reply stream was
        // read, either from _invoke or from an ApplicationException.
        InputStream in = null;

        try {
            // The second argument true marks the request as expecting a reply.
            OutputStream out = _request("create", true);
            in = (InputStream) _invoke(out);
            // The reply holds an object reference, which read_Object turns into an instance of the
            // remote AgreementManagerBPO type.
            AgreementManagerBPO resultObj = (AgreementManagerBPO)in.read_Object((agreementManagerBPOClass == null ? agreementManagerBPOClass = _AgreementManagerBPOHome_Stub.loadClass("za.co.garvevan.agreement.process.AgreementManagerBPO") : agreementManagerBPOClass));

            return resultObj;
        } catch( ApplicationException ex ) {
            in = (InputStream) ex.getInputStream();
            // An application exception body starts with its repository id. Only the
            // CreateException id is read back as a value; any other id becomes an
            // UnexpectedException carrying that id.
            String id = in.read_string();
            if( id.equals("IDL:javax/ejb/CreateEx:1.0") ) {
                throw (CreateException)in.read_value((createExceptionClass == null ? createExceptionClass = _AgreementManagerBPOHome_Stub.loadClass("javax.ejb.CreateException") : createExceptionClass));
            }
            throw new UnexpectedException( id );
        } catch( RemarshalException remEx ) {
            // A RemarshalException asks for the request to be sent again, so the whole call is
            // retried, including the isLocal check.
            return create();        
        } catch( SystemException sysEx ) {
            // Converts CORBA system exceptions into the matching RemoteException.
            throw Util.mapSystemException(sysEx);
        } finally {
            _releaseReply(in);
        }
    }

    /**
     * Exposed as the attribute-style operation "_get_EJBMetaData". The servant is looked up
     * against EJBHome, the interface that declares the method.
     */
    public EJBMetaData getEJBMetaData()
        throws RemoteException
    {
        if ( Util.isLocal(this) )
        {
            // same-VM call straight to the servant
            ServantObject servObj = _servant_preinvoke( "_get_EJBMetaData", ejbHomeClass == null ? ejbHomeClass = _AgreementManagerBPOHome_Stub.loadClass("javax.ejb.EJBHome") : ejbHomeClass );
            if (servObj == null) // no local servant, try again
            {
                return getEJBMetaData();
            }
            try
            {
                EJBHome servant = (EJBHome) servObj.servant;
                EJBMetaData resultObj = (EJBMetaData) Util.copyObject(servant.getEJBMetaData(), _orb());
                return resultObj;
            } catch(Throwable ex) {
                // No checked exception is declared, so every servant failure is wrapped.
                Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
 {
                    throw Util.wrapException(exCopy);
                }
            } finally {
                _servant_postinvoke(servObj);
            }
        }
        InputStream in = null;

        try {
            OutputStream out = _request( "_get_EJBMetaData", true );
            in = (InputStream)_invoke(out);
            // The metadata travels by value, so it is read with read_value rather than as an
            // object reference.
            EJBMetaData resultObj = (EJBMetaData)in.read_value( (ejbMetaDataClass == null ? ejbMetaDataClass = _AgreementManagerBPOHome_Stub.loadClass("javax.ejb.EJBMetaData") : ejbMetaDataClass) );
            return resultObj;
        } catch( ApplicationException ex ) {
            in = (InputStream) ex.getInputStream();

            // No application exceptions are declared for this operation, so any id ends up as an
            // UnexpectedException.
            String id = in.read_string();
            throw new UnexpectedException( id );
        } catch( RemarshalException remEx ) {
            return getEJBMetaData();        
        } catch( SystemException sysEx ) {
            throw Util.mapSystemException(sysEx);
        } finally {
            _releaseReply(in);
        }
    }

    /**
     * Follows the same pattern as getEJBMetaData, using the "_get_homeHandle" operation.
     */
    public HomeHandle getHomeHandle()
        throws RemoteException
    {
        if ( Util.isLocal(this) )
        {
            // same-VM call straight to the servant
            ServantObject servObj = _servant_preinvoke( "_get_homeHandle", ejbHomeClass == null ? ejbHomeClass = _AgreementManagerBPOHome_Stub.loadClass("javax.ejb.EJBHome") : ejbHomeClass );
            if (servObj == null) // no local servant, try again
            {
                return getHomeHandle();
            }
            try
            {
                EJBHome servant = (EJBHome) servObj.servant;
                HomeHandle resultObj = (HomeHandle) Util.copyObject(servant.getHomeHandle(), _orb());
                return resultObj;
            } catch(Throwable ex) {
                Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
 {
                    throw Util.wrapException(exCopy);
                }
            } finally {
                _servant_postinvoke(servObj);
            }
        }
        InputStream in = null;

        try {
            OutputStream out = _request( "_get_homeHandle", true );
            in = (InputStream)_invoke(out);
            // A HomeHandle is an abstract interface, so the reply may carry either a reference or
            // a value, and read_abstract_interface accepts both.
            HomeHandle resultObj = (HomeHandle)in.read_abstract_interface( (homeHandleClass == null ? homeHandleClass = _AgreementManagerBPOHome_Stub.loadClass("javax.ejb.HomeHandle") : homeHandleClass) );
            return resultObj;
        } catch( ApplicationException ex ) {
            in = (InputStream) ex.getInputStream();

            String id = in.read_string();
            throw new UnexpectedException( id );
        } catch( RemarshalException remEx ) {
            return getHomeHandle();        
        } catch( SystemException sysEx ) {
            throw Util.mapSystemException(sysEx);
        } finally {
            _releaseReply(in);
        }
    }

    /**
     * The operation name carries the parameter type, which keeps this overload distinct from
     * remove(Handle) on the wire.
     */
    public void remove( Object key )
        throws RemoteException, RemoveException
    {
        if ( Util.isLocal(this) )
        {
            // same-VM call straight to the servant
            ServantObject servObj = _servant_preinvoke( "remove__java_lang_Object", ejbHomeClass == null ? ejbHomeClass = _AgreementManagerBPOHome_Stub.loadClass("javax.ejb.EJBHome") : ejbHomeClass );
            if (servObj == null) // no local servant, try again
            {
                remove( key );
                return;
            }
            try
            {
                // The key is copied before the servant sees it, so changes the servant makes
                // cannot reach the caller's object.
                Object key0 = Util.copyObject(key,_orb());
                EJBHome servant = (EJBHome) servObj.servant;
                servant.remove(key0);
                return;
            } catch(Throwable ex) {
                Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
                if(exCopy instanceof RemoveException)
                    throw (RemoveException)exCopy;
                else
                    throw Util.wrapException(exCopy);
            } finally {
                _servant_postinvoke(servObj);
            }
        }
        InputStream in = null;

        try {
            OutputStream out = _request( "remove__java_lang_Object", true );
            // The key's static type is Object, so it is marshalled as a CORBA any.
            Util.writeAny(out, key );
            // Nothing is read from the reply, so on success in stays null.
            _invoke(out);
        } catch( ApplicationException ex ) {
            in = (InputStream) ex.getInputStream();
            String id = in.read_string();
            if( id.equals("IDL:javax/ejb/RemoveEx:1.0") ) {
                throw (RemoveException)in.read_value((removeExceptionClass == null ? removeExceptionClass = _AgreementManagerBPOHome_Stub.loadClass("javax.ejb.RemoveException") : removeExceptionClass));
            }

            throw new UnexpectedException( id );
        } catch( RemarshalException remEx ) {
            // Retries the whole removal. The method is void, so nothing needs to be returned.
            remove( key );        
        } catch( SystemException sysEx ) {
            throw Util.mapSystemException(sysEx);
        } finally {
            _releaseReply(in);
        }
    }

    /**
     * Same flow as remove(Object), using the "remove__javax_ejb_Handle" operation.
     */
    public void remove( Handle handle )
        throws RemoteException, RemoveException
    {
        if ( Util.isLocal(this) )
        {
            // same-VM call straight to the servant
            ServantObject servObj = _servant_preinvoke( "remove__javax_ejb_Handle", ejbHomeClass == null ? ejbHomeClass = _AgreementManagerBPOHome_Stub.loadClass("javax.ejb.EJBHome") : ejbHomeClass );
            if (servObj == null) // no local servant, try again
            {
                remove( handle );
                return;
            }
            try
            {
                // The handle is copied for the servant just as the key is in the other overload.
                Handle handle0 = (Handle) Util.copyObject(handle,_orb());
                EJBHome servant = (EJBHome) servObj.servant;
                servant.remove(handle0);
                return;
            } catch(Throwable ex) {
                Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
                if(exCopy instanceof RemoveException)
                    throw (RemoveException)exCopy;
                else
                    throw Util.wrapException(exCopy);
            } finally {
                _servant_postinvoke(servObj);
            }
        }
        InputStream in = null;

        try {
            OutputStream out = _request( "remove__javax_ejb_Handle", true );
            // Written as an abstract object to match the abstract-interface form in which handles
            // travel.
            Util.writeAbstractObject(out, handle );
            _invoke(out);
        } catch( ApplicationException ex ) {
            in = (InputStream) ex.getInputStream();
            String id = in.read_string();
            // Only the RemoveException id is turned back into the declared exception.
            if( id.equals("IDL:javax/ejb/RemoveEx:1.0") ) {
                throw (RemoveException)in.read_value((removeExceptionClass == null ? removeExceptionClass = _AgreementManagerBPOHome_Stub.loadClass("javax.ejb.RemoveException") : removeExceptionClass));
            }

            throw new UnexpectedException( id );
        } catch( RemarshalException remEx ) {
            remove( handle );        
        } catch( SystemException sysEx ) {
            throw Util.mapSystemException(sysEx);
        } finally {
            _releaseReply(in);
        }
    }
}
