/*
 * Client-side RMI-IIOP proxy for the specification manager's EJB home. Each remote method first
 * asks Util.isLocal whether the target object lives in the caller's ORB. If it does, the method
 * calls the servant directly between _servant_preinvoke and _servant_postinvoke, and passes
 * arguments, results and exceptions through Util.copyObject to keep by-value semantics. If not, it
 * builds a request with _request, writes any arguments, sends it with _invoke, and reads the
 * reply, mapping application exceptions by repository ID and CORBA system exceptions through
 * Util.mapSystemException. The Class objects needed for marshalling are loaded once through
 * loadClass and cached in static fields.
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

public class _SpecificationManagerBPOHome_Stub extends Stub
    implements SpecificationManagerBPOHome
{

  /**
   * The static array is cloned so that a caller cannot change the repository IDs that every
   * instance of this stub shares.
   */
  public String[] _ids()
  {
    return _type_ids.clone();
  }

  /**
   * The local path returns a copy of the servant's result, while the remote path unmarshals an
   * object reference typed to the bean's remote interface.
   */
  public SpecificationManagerBPO create()
    throws RemoteException, CreateException
  {
    if(Util.isLocal(this))
    {
      // The operation name must match the name the servant side dispatches on. The home class is
      // loaded on first use and then reused from its static field.
      ServantObject _so = _servant_preinvoke("create", specificationManagerBpoHomeClass != null ? specificationManagerBpoHomeClass : (specificationManagerBpoHomeClass = loadClass("za.co.garvevan.agreement.process.SpecificationManagerBPOHome")));
      // A null ServantObject means no local servant is usable for this call. The recursive call
      // repeats the Util.isLocal check, so the retry may take the remote path instead.
      if(_so == null)
      {
        // no local servant available, try again
        return create();
      }
      SpecificationManagerBPO specificationmanagerbpo;
      try
      {
        // The result is copied before it is returned, so the caller receives the same kind of
        // value it would get from a remote call.
        SpecificationManagerBPO _arg_result = (SpecificationManagerBPO)Util.copyObject(((SpecificationManagerBPOHome)_so.servant).create(), _orb());
        specificationmanagerbpo = _arg_result;
      }
      catch(Throwable _ex)
      {
        // The exception is copied like a result. Only the declared CreateException is rethrown as
        // it is, and every other Throwable goes to Util.wrapException.
        Throwable _arg_ex = (Throwable)Util.copyObject(_ex, _orb());
        if(_arg_ex instanceof CreateException)
        {
          throw (CreateException)_arg_ex;
        }
        throw Util.wrapException(_arg_ex);
      }
      finally
      {
        // Releasing the servant sits in finally so that it runs after a return and after a thrown
        // exception.
        _servant_postinvoke(_so);
      }
      return specificationmanagerbpo;
    }
    // _in starts as null so that _releaseReply in finally can run even when _invoke fails before
    // any reply stream exists.
    InputStream _in = null;
    SpecificationManagerBPO specificationmanagerbpo1;
    try
    {
      try
      {
        // The true flag asks for a reply, which is needed here because a result is expected.
        OutputStream _out = _request("create", true);
        _in = (InputStream)_invoke(_out);
        SpecificationManagerBPO _result = (SpecificationManagerBPO)_in.read_Object((specificationManagerBpoClass != null ? specificationManagerBpoClass : (specificationManagerBpoClass = loadClass("za.co.garvevan.agreement.process.SpecificationManagerBPO"))));
        specificationmanagerbpo1 = _result;
      }
      catch(ApplicationException _ax)
      {
        // An ApplicationException carries the reply stream. The first string in that stream is the
        // repository ID of the exception the server threw.
        _in = (InputStream)_ax.getInputStream();
        String _eid = _in.read_string();
        // Only the CreateException ID is unmarshalled into a real exception. Any other ID becomes
        // an UnexpectedException with that ID as its message.
        if(_eid.equals("IDL:javax/ejb/CreateEx:1.0"))
        {
          throw (CreateException)_in.read_value((createExceptionClass != null ? createExceptionClass : (createExceptionClass = loadClass("javax.ejb.CreateException"))));
        } else
        {
          throw new UnexpectedException(_eid);
        }
      }
      catch(RemarshalException _rm)
      {
        // the request has to be sent again
        return create();
      }
    }
    catch(SystemException ex)
    {
      // CORBA system exceptions are turned into RemoteException subclasses, so callers only ever
      // see the exceptions declared by the interface.
      throw Util.mapSystemException(ex);
    }
    finally
    {
      _releaseReply(_in);
    }
    return specificationmanagerbpo1;
  }

  public EJBMetaData getEJBMetaData()
    throws RemoteException
  {
    if(Util.isLocal(this))
    {
      // The metadata getter is sent under the operation name _get_EJBMetaData, and the servant is
      // cast to the generic EJBHome type instead of the bean's own home.
      ServantObject _so = _servant_preinvoke("_get_EJBMetaData", ejbHomeClass != null ? ejbHomeClass : (ejbHomeClass = loadClass("javax.ejb.EJBHome")));
      if(_so == null)
      {
        // no local servant available, try again
        return getEJBMetaData();
      }
      EJBMetaData ejbmetadata;
      try
      {
        EJBMetaData _arg_result = (EJBMetaData)Util.copyObject(((EJBHome)_so.servant).getEJBMetaData(), _orb());
        ejbmetadata = _arg_result;
      }
      catch(Throwable _ex)
      {
        Throwable _arg_ex = (Throwable)Util.copyObject(_ex, _orb());
        throw Util.wrapException(_arg_ex);
      }
      finally
      {
        _servant_postinvoke(_so);
      }
      return ejbmetadata;
    }
    InputStream _in = null;
    EJBMetaData ejbmetadata1;
    try
    {
      try
      {
        OutputStream _out = _request("_get_EJBMetaData", true);
        _in = (InputStream)_invoke(_out);
        // The metadata is read with read_value because it arrives as a serialized value and not as
        // an object reference.
        EJBMetaData _result = (EJBMetaData)_in.read_value((ejbMetaDataClass != null ? ejbMetaDataClass : (ejbMetaDataClass = loadClass("javax.ejb.EJBMetaData"))));
        ejbmetadata1 = _result;
      }
      catch(ApplicationException _ax)
      {
        _in = (InputStream)_ax.getInputStream();
        String _eid = _in.read_string();
        throw new UnexpectedException(_eid);
      }
      catch(RemarshalException _rm)
      {
        // the request has to be sent again
        return getEJBMetaData();
      }
    }
    catch(SystemException ex)
    {
      throw Util.mapSystemException(ex);
    }
    finally
    {
      _releaseReply(_in);
    }
    return ejbmetadata1;
  }

  public HomeHandle getHomeHandle()
    throws RemoteException
  {
    if(Util.isLocal(this))
    {
      ServantObject _so = _servant_preinvoke("_get_homeHandle", ejbHomeClass != null ? ejbHomeClass : (ejbHomeClass = loadClass("javax.ejb.EJBHome")));
      if(_so == null)
      {
        // no local servant available, try again
        return getHomeHandle();
      }
      HomeHandle homehandle;
      try
      {
        HomeHandle _arg_result = (HomeHandle)Util.copyObject(((EJBHome)_so.servant).getHomeHandle(), _orb());
        homehandle = _arg_result;
      }
      catch(Throwable _ex)
      {
        Throwable _arg_ex = (Throwable)Util.copyObject(_ex, _orb());
        throw Util.wrapException(_arg_ex);
      }
      finally
      {
        _servant_postinvoke(_so);
      }
      return homehandle;
    }
    InputStream _in = null;
    HomeHandle homehandle1;
    try
    {
      try
      {
        OutputStream _out = _request("_get_homeHandle", true);
        _in = (InputStream)_invoke(_out);
        // read_abstract_interface is used because a HomeHandle can be sent either as a reference
        // or as a value.
        HomeHandle _result = (HomeHandle)_in.read_abstract_interface((homeHandleClass != null ? homeHandleClass : (homeHandleClass = loadClass("javax.ejb.HomeHandle"))));
        homehandle1 = _result;
      }
      catch(ApplicationException _ax)
      {
        _in = (InputStream)_ax.getInputStream();
        String _eid = _in.read_string();
        throw new UnexpectedException(_eid);
      }
      catch(RemarshalException _rm)
      {
        // the request has to be sent again
        return getHomeHandle();
      }
    }
    catch(SystemException ex)
    {
      throw Util.mapSystemException(ex);
    }
    finally
    {
      _releaseReply(_in);
    }
    return homehandle1;
  }

  public void remove(Object obj)
    throws RemoteException, RemoveException
  {
    if(Util.isLocal(this))
    {
      // The operation name includes the parameter type so that the server can tell the two remove
      // overloads apart. This name also appears in the remote request below.
      ServantObject _so = _servant_preinvoke("remove__java_lang_Object", ejbHomeClass != null ? ejbHomeClass : (ejbHomeClass = loadClass("javax.ejb.EJBHome")));
      if(_so == null)
      {
        // no local servant available, try again
        remove(obj);
        return;
      }
      try
      {
        // The argument is copied before the servant sees it, so the servant cannot change the
        // caller's object.
        Object obj_copy = Util.copyObject(obj, _orb());
        ((EJBHome)_so.servant).remove(obj_copy);
      }
      catch(Throwable _ex)
      {
        Throwable _arg_ex = (Throwable)Util.copyObject(_ex, _orb());
        if(_arg_ex instanceof RemoveException)
        {
          throw (RemoveException)_arg_ex;
        }
        throw Util.wrapException(_arg_ex);
      }
      finally
      {
        _servant_postinvoke(_so);
      }
      return;
    }
    InputStream _in = null;
    try
    {
      try
      {
        OutputStream _out = _request("remove__java_lang_Object", true);
        // The parameter is declared as Object, so it is written as a CORBA any, which can carry
        // whatever runtime type it has.
        Util.writeAny(_out, obj);
        _invoke(_out);
        return;
      }
      catch(ApplicationException _ax)
      {
        _in = (InputStream)_ax.getInputStream();
        String _eid = _in.read_string();
        // Only a RemoveException is unmarshalled from the reply. On a RemarshalException the
        // method calls itself to send the request again and then returns normally.
        if(_eid.equals("IDL:javax/ejb/RemoveEx:1.0"))
        {
          throw (RemoveException)_in.read_value((removeExceptionClass != null ? removeExceptionClass : (removeExceptionClass = loadClass("javax.ejb.RemoveException"))));
        } else
        {
          throw new UnexpectedException(_eid);
        }
      }
      catch(RemarshalException _rm)
      {
        // the request has to be sent again
        remove(obj);
      }
    }
    catch(SystemException ex)
    {
      throw Util.mapSystemException(ex);
    }
    finally
    {
      _releaseReply(_in);
    }
  }

  public void remove(Handle handle)
    throws RemoteException, RemoveException
  {
    if(Util.isLocal(this))
    {
      ServantObject _so = _servant_preinvoke("remove__javax_ejb_Handle", ejbHomeClass != null ? ejbHomeClass : (ejbHomeClass = loadClass("javax.ejb.EJBHome")));
      if(_so == null)
      {
        // no local servant available, try again
        remove(handle);
        return;
      }
      try
      {
        Handle handle_copy = (Handle)Util.copyObject(handle, _orb());
        ((EJBHome)_so.servant).remove(handle_copy);
      }
      catch(Throwable _ex)
      {
        Throwable _arg_ex = (Throwable)Util.copyObject(_ex, _orb());
        if(_arg_ex instanceof RemoveException)
        {
          throw (RemoveException)_arg_ex;
        }
        throw Util.wrapException(_arg_ex);
      }
      finally
      {
        _servant_postinvoke(_so);
      }
      return;
    }
    InputStream _in = null;
    try
    {
      try
      {
        OutputStream _out = _request("remove__javax_ejb_Handle", true);
        // The handle is written as an abstract interface, which matches how HomeHandle is read in
        // getHomeHandle.
        Util.writeAbstractObject(_out, handle);
        _invoke(_out);
        return;
      }
      catch(ApplicationException _ax)
      {
        _in = (InputStream)_ax.getInputStream();
        String _eid = _in.read_string();
        if(_eid.equals("IDL:javax/ejb/RemoveEx:1.0"))
        {
          throw (RemoveException)_in.read_value((removeExceptionClass != null ? removeExceptionClass : (removeExceptionClass = loadClass("javax.ejb.RemoveException"))));
        } else
        {
          throw new UnexpectedException(_eid);
        }
      }
      catch(RemarshalException _rm)
      {
        // the request has to be sent again
        remove(handle);
      }
    }
    catch(SystemException ex)
    {
      throw Util.mapSystemException(ex);
    }
    finally
    {
      _releaseReply(_in);
    }
  }

  /**
   * The checked ClassNotFoundException is turned into NoClassDefFoundError. Being unchecked, it
   * lets loadClass be called inside the lazy-caching expressions without a try block.
   */
  static Class loadClass(java.lang.String s)
  {
    try
    {
      return Class.forName(s);
    }
    catch(ClassNotFoundException ex)
    {
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }

  /**
   * The most derived interface is listed first and EJBHome second. These are the types this stub
   * reports through _ids.
   */
  private static final String _type_ids[] = {
    "RMI:za.co.garvevan.agreement.process.SpecificationManagerBPOHome:0000000000000000", "RMI:javax.ejb.EJBHome:0000000000000000"
  };
  /**
   * These fields cache the loaded classes. If two threads make a first call at the same time, both
   * may run loadClass, which only repeats the same Class.forName lookup.
   */
  static Class ejbMetaDataClass;
  static Class ejbHomeClass;
  static Class homeHandleClass;
  static Class removeExceptionClass;
  static Class specificationManagerBpoClass;
  static Class createExceptionClass;
  static Class specificationManagerBpoHomeClass;

}
