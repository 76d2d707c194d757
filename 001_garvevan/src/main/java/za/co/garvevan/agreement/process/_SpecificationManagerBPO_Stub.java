/*
 * Acts as the client-side proxy for a remote SpecificationManagerBPO bean, turning each interface
 * call into either an IIOP request or a direct call on a servant in the same process. Each method
 * first asks Util.isLocal; on the remote path it writes the arguments to a request stream in
 * declared order, invokes, reads the typed reply and maps application and system exceptions. On
 * the local path it copies the arguments, calls the servant obtained from _servant_preinvoke,
 * copies the result back and closes with _servant_postinvoke in a finally block. A
 * RemarshalException or a null ServantObject makes the method call itself again with the same
 * arguments. The static Class fields at the end are a lazy cache shared by every method, filled
 * through loadClass on first use.
 */
package za.co.garvevan.agreement.process;

import java.rmi.RemoteException;
import java.rmi.UnexpectedException;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.RemoveException;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA_2_3.portable.InputStream;
import org.omg.CORBA_2_3.portable.OutputStream;

import za.co.garvevan.agreement.client.bd.SpecificationManagerAbstractInterface;
import za.co.garvevan.agreement.client.vo.spec.ActualLifecycleVO;
import za.co.garvevan.agreement.client.vo.spec.PropertySpecVO;
import za.co.garvevan.agreement.client.vo.spec.RequestSpecVO;
import za.co.garvevan.agreement.client.vo.spec.SpecificationVO;
import za.co.garvevan.agreement.common.AgreementObjectReference;
import za.co.garvevan.agreement.common.exceptions.ProductNotFoundException;
import za.co.garvevan.agreement.common.exceptions.SpecNotFoundException;
import za.co.garvevan.common.domain.ApplicationContext;

/**
 * Extending the CORBA Stub supplies _request, _invoke, _releaseReply, _orb and the servant hooks
 * from ObjectImpl, while implementing the bean interface lets callers use plain Java method calls.
 */
public class _SpecificationManagerBPO_Stub extends Stub implements SpecificationManagerBPO
{
  /**
   * Repository IDs this reference reports through _ids(). The first names the bean interface and
   * the other two name the EJBObject and SpecificationManagerAbstractInterface supertypes, so type
   * checks against any of the three succeed.
   */
  private static final String[] _type_ids = {"RMI:za.co.garvevan.agreement.process.SpecificationManagerBPO:0000000000000000", "RMI:javax.ejb.EJBObject:0000000000000000", "RMI:za.co.garvevan.agreement.client.bd.SpecificationManagerAbstractInterface:0000000000000000"};

  public String[] _ids()
  {
    // A clone is returned so no caller can alter the shared static array that every instance hands
    // out.
    return (String[])_type_ids.clone();
  }

  /**
   * Fetches a lifecycle by name. A SpecNotFoundException raised by the bean reaches the caller as
   * itself on both paths; every other failure arrives as a RemoteException or one of its
   * subclasses.
   */
  public ActualLifecycleVO getActualLifecycleForName(ApplicationContext paramApplicationContext, String paramString)
    throws SpecNotFoundException, RemoteException
  {
    // Util.isLocal is true only when the target servant is reachable inside this ORB's process;
    // otherwise the call has to be marshalled and sent.
    if (!Util.isLocal(this))
    {
      // Declared outside the try so the finally block can release whichever reply stream was
      // obtained, including one taken from an ApplicationException. It stays null if _invoke never
      // returned.
      InputStream localInputStream = null;
      try
      {
        // The boolean true asks for a response. The operation name has to match the one the server
        // side dispatches on, so renaming the Java method alone does not change the wire name.
        OutputStream localOutputStream = (OutputStream)_request("getActualLifecycleForName", true);
        // The context is written first and the name second, and the server reads them in that
        // order, so reordering these writes would misalign the arguments. The conditional loads
        // the class once and reuses the cached field afterwards.
        localOutputStream.write_value(paramApplicationContext, applicationContextClass != null ? applicationContextClass : (applicationContextClass = _SpecificationManagerBPO_Stub.loadClass("za.co.garvevan.common.domain.ApplicationContext")));
        localOutputStream.write_value(paramString, stringClass != null ? stringClass : (stringClass = _SpecificationManagerBPO_Stub.loadClass("java.lang.String")));
        // Sends the request and waits for the reply. A declared user exception comes back as
        // ApplicationException, and an ORB or transport failure as SystemException.
        localInputStream = (InputStream)_invoke(localOutputStream);
        // On success the reply body holds only the return value, read as a value type of the
        // expected class.
        ActualLifecycleVO localActualLifecycleVO1 = (ActualLifecycleVO)localInputStream.read_value(actualLifecycleVOClass != null ? actualLifecycleVOClass : (actualLifecycleVOClass = _SpecificationManagerBPO_Stub.loadClass("za.co.garvevan.agreement.client.vo.spec.ActualLifecycleVO")));
        return localActualLifecycleVO1;
      }
      catch (ApplicationException localApplicationException) {
        // The exception reply begins with the repository ID string, followed by the marshalled
        // exception body.
        try { localInputStream = (InputStream)localApplicationException.getInputStream();
          String str = localInputStream.read_string();
          // Only this repository ID is turned back into the declared checked exception, whose body
          // is then read as a SpecNotFoundException value.
          if (str.equals("IDL:za/co/garvevan/agreement/common/exceptions/SpecNotFoundEx:1.0")) {
            throw ((SpecNotFoundException)localInputStream.read_value(specNotFoundExceptionClass != null ? specNotFoundExceptionClass : (specNotFoundExceptionClass = _SpecificationManagerBPO_Stub.loadClass("za.co.garvevan.agreement.common.exceptions.SpecNotFoundException"))));
          }
          // Any other ID names an exception this method does not declare, so it surfaces as
          // UnexpectedException carrying the ID text.
          throw new UnexpectedException(str);
        } catch (SystemException localSystemException) {
          // A system failure while reading the exception body is converted to the matching
          // RemoteException subtype, just as it would be for a normal reply.
          throw Util.mapSystemException(localSystemException); }
      } catch (RemarshalException localRemarshalException) {
        // A RemarshalException means the ORB wants the request sent again, so the same arguments
        // go out through a fresh call. The finally block still releases this attempt's stream
        // first.
        return getActualLifecycleForName(paramApplicationContext, paramString);
      } catch (SystemException localSystemException) {
        // ORB system exceptions are mapped by Util.mapSystemException to RemoteException
        // subclasses, so callers only ever see the exceptions in the throws clause.
        throw Util.mapSystemException(localSystemException);
      } finally {
        // Runs on success and on every exception path, giving the reply stream back to the ORB.
        _releaseReply(localInputStream);
      }
    }
    // Local path. The servant is requested for this operation, with the expected type given as the
    // interface that declares the method; the servant is then cast to that type.
    ServantObject localServantObject = 
      _servant_preinvoke("getActualLifecycleForName", specificationManagerAbstractInterfaceClass != null ? specificationManagerAbstractInterfaceClass : (specificationManagerAbstractInterfaceClass = _SpecificationManagerBPO_Stub.loadClass("za.co.garvevan.agreement.client.bd.SpecificationManagerAbstractInterface")));
    // A null ServantObject means the local shortcut cannot be used for this call. The recursive
    // call runs the isLocal test again from the start.
    if (localServantObject == null)
      return getActualLifecycleForName(paramApplicationContext, paramString);
    try
    {
      // Both reference arguments are copied in one call, so an object shared between them stays
      // shared in the copies. The servant therefore gets pass-by-value semantics, as though the
      // call had crossed the wire.
      Object[] arrayOfObject = Util.copyObjects(
        new Object[] { paramApplicationContext, paramString }, _orb());
      // The parameters are reassigned to the copies, so only the copied values reach the servant.
      paramApplicationContext = (ApplicationContext)arrayOfObject[0];
      paramString = (String)arrayOfObject[1];
      // The result is copied before it is returned, so the caller's object is separate from
      // whatever the servant keeps.
      ActualLifecycleVO localActualLifecycleVO2 = 
        (ActualLifecycleVO)Util.copyObject(
        ((SpecificationManagerAbstractInterface)localServantObject.servant).getActualLifecycleForName(paramApplicationContext, paramString), 
        _orb());
      return localActualLifecycleVO2;
    } catch (Throwable localThrowable) {
      // The thrown object is copied too, matching what a remote caller would receive.
      Object localObject = Util.copyObject(localThrowable, _orb());
      // The declared checked exception is rethrown as itself. Everything else goes through
      // Util.wrapException and is thrown as a RemoteException.
      if ((localObject instanceof SpecNotFoundException))
        throw ((SpecNotFoundException)localObject);
      throw Util.wrapException((Throwable)localObject);
    } finally {
      // Ends the servant invocation opened by _servant_preinvoke, whether the servant call
      // returned or threw.
      _servant_postinvoke(localServantObject);
    }
  }

  /**
   * Lists request specifications. The two flags travel as booleans right after the context, and no
   * checked exception is declared besides RemoteException.
   */
  public RequestSpecVO[] getAllRequestSpecs(ApplicationContext paramApplicationContext, boolean paramBoolean1, boolean paramBoolean2)
    throws RemoteException
  {
    if (!Util.isLocal(this))
    {
      InputStream localInputStream = null;
      try
      {
        // Same request setup as the other business methods; only the operation name and the
        // argument layout differ.
        OutputStream localOutputStream = (OutputStream)_request("getAllRequestSpecs", true);
        localOutputStream.write_value(paramApplicationContext, applicationContextClass != null ? applicationContextClass : (applicationContextClass = _SpecificationManagerBPO_Stub.loadClass("za.co.garvevan.common.domain.ApplicationContext")));
        // The booleans are written raw in parameter order. Swapping these two lines would silently
        // swap their meaning on the server.
        localOutputStream.write_boolean(paramBoolean1);
        localOutputStream.write_boolean(paramBoolean2);
        localInputStream = (InputStream)_invoke(localOutputStream);
        // The array class is loaded by its JVM binary name, so the whole array is read back as a
        // single value.
        RequestSpecVO[] arrayOfRequestSpecVO1 = 
          (RequestSpecVO[])localInputStream.read_value(requestSpecVOArrayClass != null ? requestSpecVOArrayClass : (requestSpecVOArrayClass = _SpecificationManagerBPO_Stub.loadClass("[Lza.co.garvevan.agreement.client.vo.spec.RequestSpecVO;")));
        return arrayOfRequestSpecVO1;
      }
      catch (ApplicationException localApplicationException) {
        // With no checked exception declared, every application exception ID ends up as
        // UnexpectedException.
        try { localInputStream = (InputStream)localApplicationException.getInputStream();
          String str = localInputStream.read_string();
          throw new UnexpectedException(str);
        } catch (SystemException localSystemException) {
          throw Util.mapSystemException(localSystemException); }
      } catch (RemarshalException localRemarshalException) {
        // Resend after the ORB asks for remarshalling, with the same context and flags.
        return getAllRequestSpecs(paramApplicationContext, paramBoolean1, paramBoolean2);
      } catch (SystemException localSystemException) {
        throw Util.mapSystemException(localSystemException);
      } finally {
        _releaseReply(localInputStream);
      }
    }
    // Local path, checked against the same abstract interface as the other business methods.
    ServantObject localServantObject = 
      _servant_preinvoke("getAllRequestSpecs", specificationManagerAbstractInterfaceClass != null ? specificationManagerAbstractInterfaceClass : (specificationManagerAbstractInterfaceClass = _SpecificationManagerBPO_Stub.loadClass("za.co.garvevan.agreement.client.bd.SpecificationManagerAbstractInterface")));
    if (localServantObject == null)
      return getAllRequestSpecs(paramApplicationContext, paramBoolean1, paramBoolean2);
    try
    {
      // Only the context needs copying; the two booleans are primitives and pass through
      // unchanged.
      paramApplicationContext = 
        (ApplicationContext)Util.copyObject(paramApplicationContext, _orb());
      // The returned array is copied before it reaches the caller.
      RequestSpecVO[] arrayOfRequestSpecVO2 = 
        (RequestSpecVO[])Util.copyObject(
        ((SpecificationManagerAbstractInterface)localServantObject.servant).getAllRequestSpecs(paramApplicationContext, paramBoolean1, paramBoolean2), 
        _orb());
      return arrayOfRequestSpecVO2;
    } catch (Throwable localThrowable) {
      // There is no checked exception to preserve here, so every throwable is copied and wrapped.
      Throwable localObject = (Throwable)Util.copyObject(localThrowable, _orb());
      throw Util.wrapException(localObject);
    } finally {
      _servant_postinvoke(localServantObject);
    }
  }

  /**
   * Returns the bean's home. The wire operation is the attribute-style accessor name rather than
   * the Java method name.
   */
  public EJBHome getEJBHome()
    throws RemoteException
  {
    if (!Util.isLocal(this))
    {
      // The plain portable stream type is enough here, because only read_Object and read_string
      // are needed.
      org.omg.CORBA.portable.InputStream localInputStream = null;
      try
      {
        // There are no arguments, so the request is invoked as soon as it is created.
        localInputStream = _invoke(_request("_get_EJBHome", true));
        // The home is a remote reference, so it is read with read_Object as a stub of the
        // requested class rather than as a value.
        EJBHome localEJBHome1 = (EJBHome)localInputStream.read_Object(ejbHomeClass != null ? ejbHomeClass : (ejbHomeClass = _SpecificationManagerBPO_Stub.loadClass("javax.ejb.EJBHome")));
        return localEJBHome1;
      }
      catch (ApplicationException localApplicationException) {
        try { localInputStream = localApplicationException.getInputStream();
          String str = localInputStream.read_string();
          throw new UnexpectedException(str);
        } catch (SystemException localSystemException) {
          throw Util.mapSystemException(localSystemException); }
      } catch (RemarshalException localRemarshalException) {
        // Retry by calling again after the ORB asks for remarshalling.
        return getEJBHome();
      } catch (SystemException localSystemException) {
        throw Util.mapSystemException(localSystemException);
      } finally {
        _releaseReply(localInputStream);
      }
    }
    // The servant is checked against EJBObject, the interface that declares getEJBHome.
    ServantObject localServantObject = 
      _servant_preinvoke("_get_EJBHome", ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = _SpecificationManagerBPO_Stub.loadClass("javax.ejb.EJBObject")));
    if (localServantObject == null)
      return getEJBHome();
    try
    {
      // The home returned by the servant is passed through copyObject like any other result.
      EJBHome localEJBHome2 = 
        (EJBHome)Util.copyObject(
        ((EJBObject)localServantObject.servant).getEJBHome(), 
        _orb());
      return localEJBHome2;
    } catch (Throwable localThrowable) {
      Throwable localObject = (Throwable)Util.copyObject(localThrowable, _orb());
      throw Util.wrapException(localObject);
    } finally {
      _servant_postinvoke(localServantObject);
    }
  }

  /**
   * Returns the bean's handle, which is read as an abstract interface, meaning it may arrive
   * either as an object reference or as a value.
   */
  public Handle getHandle()
    throws RemoteException
  {
    if (!Util.isLocal(this))
    {
      InputStream localInputStream = null;
      try
      {
        // The CORBA_2_3 stream type is needed because read_abstract_interface is defined only on
        // that class.
        localInputStream = (InputStream)_invoke(_request("_get_handle", true));
        Handle localHandle1 = (Handle)localInputStream.read_abstract_interface(handleClass != null ? handleClass : (handleClass = _SpecificationManagerBPO_Stub.loadClass("javax.ejb.Handle")));
        return localHandle1;
      }
      catch (ApplicationException localApplicationException) {
        try { localInputStream = (InputStream)localApplicationException.getInputStream();
          String str = localInputStream.read_string();
          throw new UnexpectedException(str);
        } catch (SystemException localSystemException) {
          throw Util.mapSystemException(localSystemException); }
      } catch (RemarshalException localRemarshalException) {
        return getHandle();
      } catch (SystemException localSystemException) {
        throw Util.mapSystemException(localSystemException);
      } finally {
        _releaseReply(localInputStream);
      }
    }
    // Local path against EJBObject, as for the other EJBObject methods.
    ServantObject localServantObject = 
      _servant_preinvoke("_get_handle", ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = _SpecificationManagerBPO_Stub.loadClass("javax.ejb.EJBObject")));
    if (localServantObject == null)
      return getHandle();
    try
    {
      // The handle is copied before it is returned to the caller.
      Handle localHandle2 = (Handle)Util.copyObject(
        ((EJBObject)localServantObject.servant).getHandle(), _orb());
      return localHandle2;
    } catch (Throwable localThrowable) {
      Throwable localObject = (Throwable)Util.copyObject(localThrowable, _orb());
      throw Util.wrapException(localObject);
    } finally {
      _servant_postinvoke(localServantObject);
    }
  }

  /**
   * Returns the bean's primary key. Its static type is Object, so the reply is read as an any by
   * Util.readAny, which carries its own type information.
   */
  public Object getPrimaryKey()
    throws RemoteException
  {
    if (!Util.isLocal(this))
    {
      org.omg.CORBA.portable.InputStream localInputStream = null;
      try
      {
        // The request has no arguments, so it is invoked as soon as it is created.
        localInputStream = _invoke(_request("_get_primaryKey", true));
        Object localObject = Util.readAny(localInputStream);
        return localObject;
      }
      catch (ApplicationException localApplicationException) {
        try { localInputStream = localApplicationException.getInputStream();
          String str = localInputStream.read_string();
          throw new UnexpectedException(str);
        } catch (SystemException localSystemException) {
          throw Util.mapSystemException(localSystemException); }
      } catch (RemarshalException localRemarshalException) {
        return getPrimaryKey();
      } catch (SystemException localSystemException) {
        throw Util.mapSystemException(localSystemException);
      } finally {
        _releaseReply(localInputStream);
      }
    }
    // Local path against EJBObject, with retry through a fresh call if no servant is given.
    ServantObject localServantObject = 
      _servant_preinvoke("_get_primaryKey", ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = _SpecificationManagerBPO_Stub.loadClass("javax.ejb.EJBObject")));
    if (localServantObject == null)
      return getPrimaryKey();
    try
    {
      // The key is copied so the caller cannot change the servant's instance.
      Object localObject = Util.copyObject(
        ((EJBObject)localServantObject.servant).getPrimaryKey(), _orb());
      return localObject;
    } catch (Throwable localThrowable) {
      Throwable localObject = (Throwable)Util.copyObject(localThrowable, _orb());
      throw Util.wrapException(localObject);
    } finally {
      _servant_postinvoke(localServantObject);
    }
  }

  /**
   * Looks up a product by numeric id. ProductNotFoundException is the one checked exception handed
   * back unchanged on both paths.
   */
  public SpecificationVO getProductForId(ApplicationContext paramApplicationContext, long paramLong, boolean paramBoolean1, boolean paramBoolean2)
    throws ProductNotFoundException, RemoteException
  {
    if (!Util.isLocal(this))
    {
      InputStream localInputStream = null;
      try
      {
        OutputStream localOutputStream = (OutputStream)_request("getProductForId", true);
        // The arguments go out in order: context, id, then the two flags.
        localOutputStream.write_value(paramApplicationContext, applicationContextClass != null ? applicationContextClass : (applicationContextClass = _SpecificationManagerBPO_Stub.loadClass("za.co.garvevan.common.domain.ApplicationContext")));
        // A Java long is 64-bit and maps to IDL long long, hence write_longlong. For example, an
        // id of 5000000000 would not fit in the 32-bit write_long.
        localOutputStream.write_longlong(paramLong);
        localOutputStream.write_boolean(paramBoolean1);
        localOutputStream.write_boolean(paramBoolean2);
        localInputStream = (InputStream)_invoke(localOutputStream);
        // The result is read as a SpecificationVO value.
        SpecificationVO localSpecificationVO1 = 
          (SpecificationVO)localInputStream.read_value(specificationVOClass != null ? specificationVOClass : (specificationVOClass = _SpecificationManagerBPO_Stub.loadClass("za.co.garvevan.agreement.client.vo.spec.SpecificationVO")));
        return localSpecificationVO1;
      }
      catch (ApplicationException localApplicationException) {
        try { localInputStream = (InputStream)localApplicationException.getInputStream();
          String str = localInputStream.read_string();
          // Matches the repository ID under which ProductNotFoundException is sent. Only that ID
          // is rebuilt as the checked exception.
          if (str.equals("IDL:za/co/garvevan/agreement/common/exceptions/ProductNotFoundEx:1.0")) {
            throw ((ProductNotFoundException)localInputStream.read_value(productNotFoundExceptionClass != null ? productNotFoundExceptionClass : (productNotFoundExceptionClass = _SpecificationManagerBPO_Stub.loadClass("za.co.garvevan.agreement.common.exceptions.ProductNotFoundException"))));
          }
          // Any other application exception ID surfaces as UnexpectedException.
          throw new UnexpectedException(str);
        } catch (SystemException localSystemException) {
          throw Util.mapSystemException(localSystemException); }
      } catch (RemarshalException localRemarshalException) {
        // Resend with the same four arguments.
        return getProductForId(paramApplicationContext, paramLong, paramBoolean1, paramBoolean2);
      } catch (SystemException localSystemException) {
        throw Util.mapSystemException(localSystemException);
      } finally {
        _releaseReply(localInputStream);
      }
    }
    ServantObject localServantObject = 
      _servant_preinvoke("getProductForId", specificationManagerAbstractInterfaceClass != null ? specificationManagerAbstractInterfaceClass : (specificationManagerAbstractInterfaceClass = _SpecificationManagerBPO_Stub.loadClass("za.co.garvevan.agreement.client.bd.SpecificationManagerAbstractInterface")));
    if (localServantObject == null)
      return getProductForId(paramApplicationContext, paramLong, paramBoolean1, paramBoolean2);
    try
    {
      // The id and flags are primitives, so only the context is copied.
      paramApplicationContext = 
        (ApplicationContext)Util.copyObject(paramApplicationContext, _orb());
      SpecificationVO localSpecificationVO2 = 
        (SpecificationVO)Util.copyObject(
        ((SpecificationManagerAbstractInterface)localServantObject.servant).getProductForId(paramApplicationContext, paramLong, paramBoolean1, paramBoolean2), 
        _orb());
      return localSpecificationVO2;
    } catch (Throwable localThrowable) {
      Object localObject = Util.copyObject(localThrowable, _orb());
      // A copied ProductNotFoundException keeps its checked type. Anything else is wrapped into a
      // RemoteException.
      if ((localObject instanceof ProductNotFoundException))
        throw ((ProductNotFoundException)localObject);
      throw Util.wrapException((Throwable)localObject);
    } finally {
      _servant_postinvoke(localServantObject);
    }
  }

  /**
   * Same flow as getProductForId, but keyed by a name that is written as a String value straight
   * after the context.
   */
  public SpecificationVO getProductForProductName(ApplicationContext paramApplicationContext, String paramString, boolean paramBoolean1, boolean paramBoolean2)
    throws ProductNotFoundException, RemoteException
  {
    if (!Util.isLocal(this))
    {
      InputStream localInputStream = null;
      try
      {
        OutputStream localOutputStream = (OutputStream)_request("getProductForProductName", true);
        localOutputStream.write_value(paramApplicationContext, applicationContextClass != null ? applicationContextClass : (applicationContextClass = _SpecificationManagerBPO_Stub.loadClass("za.co.garvevan.common.domain.ApplicationContext")));
        // The name goes out as a value type, so a null name can be sent as a null value.
        localOutputStream.write_value(paramString, stringClass != null ? stringClass : (stringClass = _SpecificationManagerBPO_Stub.loadClass("java.lang.String")));
        localOutputStream.write_boolean(paramBoolean1);
        localOutputStream.write_boolean(paramBoolean2);
        localInputStream = (InputStream)_invoke(localOutputStream);
        SpecificationVO localSpecificationVO1 = 
          (SpecificationVO)localInputStream.read_value(specificationVOClass != null ? specificationVOClass : (specificationVOClass = _SpecificationManagerBPO_Stub.loadClass("za.co.garvevan.agreement.client.vo.spec.SpecificationVO")));
        return localSpecificationVO1;
      }
      catch (ApplicationException localApplicationException) {
        try { localInputStream = (InputStream)localApplicationException.getInputStream();
          String str = localInputStream.read_string();
          // Only ProductNotFoundException is rebuilt; any other ID becomes UnexpectedException.
          if (str.equals("IDL:za/co/garvevan/agreement/common/exceptions/ProductNotFoundEx:1.0")) {
            throw ((ProductNotFoundException)localInputStream.read_value(productNotFoundExceptionClass != null ? productNotFoundExceptionClass : (productNotFoundExceptionClass = _SpecificationManagerBPO_Stub.loadClass("za.co.garvevan.agreement.common.exceptions.ProductNotFoundException"))));
          }
          throw new UnexpectedException(str);
        } catch (SystemException localSystemException) {
          throw Util.mapSystemException(localSystemException); }
      } catch (RemarshalException localRemarshalException) {
        return getProductForProductName(paramApplicationContext, paramString, paramBoolean1, paramBoolean2);
      } catch (SystemException localSystemException) {
        throw Util.mapSystemException(localSystemException);
      } finally {
        _releaseReply(localInputStream);
      }
    }
    ServantObject localServantObject = 
      _servant_preinvoke("getProductForProductName", specificationManagerAbstractInterfaceClass != null ? specificationManagerAbstractInterfaceClass : (specificationManagerAbstractInterfaceClass = _SpecificationManagerBPO_Stub.loadClass("za.co.garvevan.agreement.client.bd.SpecificationManagerAbstractInterface")));
    if (localServantObject == null)
      return getProductForProductName(paramApplicationContext, paramString, paramBoolean1, paramBoolean2);
    try
    {
      // Context and name are copied together before the servant sees them.
      Object[] arrayOfObject = Util.copyObjects(
        new Object[] { paramApplicationContext, paramString }, _orb());
      paramApplicationContext = (ApplicationContext)arrayOfObject[0];
      paramString = (String)arrayOfObject[1];
      SpecificationVO localSpecificationVO2 = 
        (SpecificationVO)Util.copyObject(
        ((SpecificationManagerAbstractInterface)localServantObject.servant).getProductForProductName(paramApplicationContext, paramString, paramBoolean1, paramBoolean2), 
        _orb());
      return localSpecificationVO2;
    } catch (Throwable localThrowable) {
      Object localObject = Util.copyObject(localThrowable, _orb());
      if ((localObject instanceof ProductNotFoundException))
        throw ((ProductNotFoundException)localObject);
      throw Util.wrapException((Throwable)localObject);
    } finally {
      _servant_postinvoke(localServantObject);
    }
  }

  /**
   * Returns the property specification for an int kind, with SpecNotFoundException as the declared
   * checked failure.
   */
  public PropertySpecVO getPropertySpecForKind(ApplicationContext paramApplicationContext, int paramInt)
    throws SpecNotFoundException, RemoteException
  {
    if (!Util.isLocal(this))
    {
      InputStream localInputStream = null;
      try
      {
        OutputStream localOutputStream = (OutputStream)_request("getPropertySpecForKind", true);
        localOutputStream.write_value(paramApplicationContext, applicationContextClass != null ? applicationContextClass : (applicationContextClass = _SpecificationManagerBPO_Stub.loadClass("za.co.garvevan.common.domain.ApplicationContext")));
        // IDL long is 32 bits, matching Java int. Writing eight bytes with write_longlong here
        // would misplace everything the server reads after this argument.
        localOutputStream.write_long(paramInt);
        localInputStream = (InputStream)_invoke(localOutputStream);
        PropertySpecVO localPropertySpecVO1 = 
          (PropertySpecVO)localInputStream.read_value(propertySpecVOClass != null ? propertySpecVOClass : (propertySpecVOClass = _SpecificationManagerBPO_Stub.loadClass("za.co.garvevan.agreement.client.vo.spec.PropertySpecVO")));
        return localPropertySpecVO1;
      }
      catch (ApplicationException localApplicationException) {
        try { localInputStream = (InputStream)localApplicationException.getInputStream();
          String str = localInputStream.read_string();
          // Only SpecNotFoundException is rebuilt from the reply; any other ID becomes
          // UnexpectedException.
          if (str.equals("IDL:za/co/garvevan/agreement/common/exceptions/SpecNotFoundEx:1.0")) {
            throw ((SpecNotFoundException)localInputStream.read_value(specNotFoundExceptionClass != null ? specNotFoundExceptionClass : (specNotFoundExceptionClass = _SpecificationManagerBPO_Stub.loadClass("za.co.garvevan.agreement.common.exceptions.SpecNotFoundException"))));
          }
          throw new UnexpectedException(str);
        } catch (SystemException localSystemException) {
          throw Util.mapSystemException(localSystemException); }
      } catch (RemarshalException localRemarshalException) {
        return getPropertySpecForKind(paramApplicationContext, paramInt);
      } catch (SystemException localSystemException) {
        throw Util.mapSystemException(localSystemException);
      } finally {
        _releaseReply(localInputStream);
      }
    }
    ServantObject localServantObject = 
      _servant_preinvoke("getPropertySpecForKind", specificationManagerAbstractInterfaceClass != null ? specificationManagerAbstractInterfaceClass : (specificationManagerAbstractInterfaceClass = _SpecificationManagerBPO_Stub.loadClass("za.co.garvevan.agreement.client.bd.SpecificationManagerAbstractInterface")));
    if (localServantObject == null)
      return getPropertySpecForKind(paramApplicationContext, paramInt);
    try
    {
      // The int kind is a primitive, so only the context is copied.
      paramApplicationContext = 
        (ApplicationContext)Util.copyObject(paramApplicationContext, _orb());
      PropertySpecVO localPropertySpecVO2 = 
        (PropertySpecVO)Util.copyObject(
        ((SpecificationManagerAbstractInterface)localServantObject.servant).getPropertySpecForKind(paramApplicationContext, paramInt), 
        _orb());
      return localPropertySpecVO2;
    } catch (Throwable localThrowable) {
      Object localObject = Util.copyObject(localThrowable, _orb());
      if ((localObject instanceof SpecNotFoundException))
        throw ((SpecNotFoundException)localObject);
      throw Util.wrapException((Throwable)localObject);
    } finally {
      _servant_postinvoke(localServantObject);
    }
  }

  /**
   * Fetches the specification behind an object reference. Both object arguments travel as value
   * types, context first and reference second, followed by the two flags.
   */
  public SpecificationVO getSpecificationForObjectReference(ApplicationContext paramApplicationContext, AgreementObjectReference paramAgreementObjectReference, boolean paramBoolean1, boolean paramBoolean2)
    throws SpecNotFoundException, RemoteException
  {
    if (!Util.isLocal(this))
    {
      InputStream localInputStream = null;
      try
      {
        OutputStream localOutputStream = (OutputStream)_request("getSpecificationForObjectReference", true);
        localOutputStream.write_value(paramApplicationContext, applicationContextClass != null ? applicationContextClass : (applicationContextClass = _SpecificationManagerBPO_Stub.loadClass("za.co.garvevan.common.domain.ApplicationContext")));
        // The object reference is a value type, not a CORBA object reference, so it is sent by
        // content.
        localOutputStream.write_value(paramAgreementObjectReference, agreementObjectReferenceClass != null ? agreementObjectReferenceClass : (agreementObjectReferenceClass = _SpecificationManagerBPO_Stub.loadClass("za.co.garvevan.agreement.common.AgreementObjectReference")));
        localOutputStream.write_boolean(paramBoolean1);
        localOutputStream.write_boolean(paramBoolean2);
        localInputStream = (InputStream)_invoke(localOutputStream);
        SpecificationVO localSpecificationVO1 = 
          (SpecificationVO)localInputStream.read_value(specificationVOClass != null ? specificationVOClass : (specificationVOClass = _SpecificationManagerBPO_Stub.loadClass("za.co.garvevan.agreement.client.vo.spec.SpecificationVO")));
        return localSpecificationVO1;
      }
      catch (ApplicationException localApplicationException) {
        try { localInputStream = (InputStream)localApplicationException.getInputStream();
          String str = localInputStream.read_string();
          // As in the other spec lookups, only this ID is turned back into SpecNotFoundException.
          if (str.equals("IDL:za/co/garvevan/agreement/common/exceptions/SpecNotFoundEx:1.0")) {
            throw ((SpecNotFoundException)localInputStream.read_value(specNotFoundExceptionClass != null ? specNotFoundExceptionClass : (specNotFoundExceptionClass = _SpecificationManagerBPO_Stub.loadClass("za.co.garvevan.agreement.common.exceptions.SpecNotFoundException"))));
          }
          throw new UnexpectedException(str);
        } catch (SystemException localSystemException) {
          throw Util.mapSystemException(localSystemException); }
      } catch (RemarshalException localRemarshalException) {
        return getSpecificationForObjectReference(paramApplicationContext, paramAgreementObjectReference, paramBoolean1, paramBoolean2);
      } catch (SystemException localSystemException) {
        throw Util.mapSystemException(localSystemException);
      } finally {
        _releaseReply(localInputStream);
      }
    }
    ServantObject localServantObject = 
      _servant_preinvoke("getSpecificationForObjectReference", specificationManagerAbstractInterfaceClass != null ? specificationManagerAbstractInterfaceClass : (specificationManagerAbstractInterfaceClass = _SpecificationManagerBPO_Stub.loadClass("za.co.garvevan.agreement.client.bd.SpecificationManagerAbstractInterface")));
    if (localServantObject == null)
      return getSpecificationForObjectReference(paramApplicationContext, paramAgreementObjectReference, paramBoolean1, paramBoolean2);
    try
    {
      // Both object arguments are copied in one call, so any object they share stays shared on the
      // servant side.
      Object[] arrayOfObject = Util.copyObjects(
        new Object[] { paramApplicationContext, paramAgreementObjectReference }, _orb());
      paramApplicationContext = (ApplicationContext)arrayOfObject[0];
      paramAgreementObjectReference = (AgreementObjectReference)arrayOfObject[1];
      // The servant's result is copied before it goes back to the caller.
      SpecificationVO localSpecificationVO2 = 
        (SpecificationVO)Util.copyObject(
        ((SpecificationManagerAbstractInterface)localServantObject.servant).getSpecificationForObjectReference(paramApplicationContext, paramAgreementObjectReference, paramBoolean1, paramBoolean2), 
        _orb());
      return localSpecificationVO2;
    } catch (Throwable localThrowable) {
      Object localObject = Util.copyObject(localThrowable, _orb());
      if ((localObject instanceof SpecNotFoundException))
        throw ((SpecNotFoundException)localObject);
      throw Util.wrapException((Throwable)localObject);
    } finally {
      _servant_postinvoke(localServantObject);
    }
  }

  /**
   * Compares this bean with another. The argument is itself a bean reference, so it is marshalled
   * as a remote object rather than as a value.
   */
  public boolean isIdentical(EJBObject paramEJBObject)
    throws RemoteException
  {
    if (!Util.isLocal(this))
    {
      org.omg.CORBA.portable.InputStream localInputStream = null;
      try {
        org.omg.CORBA.portable.OutputStream localOutputStream = _request("isIdentical", true);
        // Util.writeRemoteObject writes the argument as an object reference so the server can
        // compare identities.
        Util.writeRemoteObject(localOutputStream, paramEJBObject);
        localInputStream = _invoke(localOutputStream);
        // The boolean result is read directly from the reply.
        boolean bool1 = localInputStream.read_boolean();
        return bool1;
      }
      catch (ApplicationException localApplicationException) {
        try { localInputStream = localApplicationException.getInputStream();
          String str = localInputStream.read_string();
          throw new UnexpectedException(str);
        } catch (SystemException localSystemException) {
          throw Util.mapSystemException(localSystemException); }
      } catch (RemarshalException localRemarshalException) {
        return isIdentical(paramEJBObject);
      } catch (SystemException localSystemException) {
        throw Util.mapSystemException(localSystemException);
      } finally {
        _releaseReply(localInputStream);
      }
    }
    ServantObject localServantObject = _servant_preinvoke("isIdentical", ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = _SpecificationManagerBPO_Stub.loadClass("javax.ejb.EJBObject")));
    if (localServantObject == null)
      return isIdentical(paramEJBObject);
    try
    {
      // The reference argument is copied before the servant compares it. The boolean result needs
      // no copy.
      paramEJBObject = (EJBObject)Util.copyObject(paramEJBObject, _orb());
      boolean bool2 = ((EJBObject)localServantObject.servant).isIdentical(paramEJBObject);
      return bool2;
    } catch (Throwable localThrowable) {
      Throwable localObject = (Throwable)Util.copyObject(localThrowable, _orb());
      throw Util.wrapException((Throwable)localObject);
    } finally {
      _servant_postinvoke(localServantObject);
    }
  }

  /**
   * Asks the bean to remove itself. RemoveException is the checked failure passed back as itself.
   */
  public void remove()
    throws RemoteException, RemoveException
  {
    if (!Util.isLocal(this))
    {
      InputStream localInputStream = null;
      try
      {
        // The reply carries no value, so the returned stream is never read.
        _invoke(_request("remove", true));
      }
      catch (ApplicationException localApplicationException) {
        try { localInputStream = (InputStream)localApplicationException.getInputStream();
          String str = localInputStream.read_string();
          // Matches the repository ID under which RemoveException is sent; any other ID becomes
          // UnexpectedException.
          if (str.equals("IDL:javax/ejb/RemoveEx:1.0")) {
            throw ((RemoveException)localInputStream.read_value(removeExceptionClass != null ? removeExceptionClass : (removeExceptionClass = _SpecificationManagerBPO_Stub.loadClass("javax.ejb.RemoveException"))));
          }
          throw new UnexpectedException(str);
        } catch (SystemException localSystemException) {
          throw Util.mapSystemException(localSystemException); }
      } catch (RemarshalException localRemarshalException) {
        // Resend after the ORB asks for remarshalling; control then passes through the finally
        // block to the return.
        remove();
      } catch (SystemException localSystemException) {
        throw Util.mapSystemException(localSystemException);
      } finally {
        _releaseReply(localInputStream);
      }return;
    }
    ServantObject localServantObject = _servant_preinvoke("remove", ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = _SpecificationManagerBPO_Stub.loadClass("javax.ejb.EJBObject")));
    // A null servant falls back to a fresh call. The return stops this invocation from also
    // running the local branch below.
    if (localServantObject == null) {
      remove();
      return;
    }
    // There are no arguments or result to copy, so the servant is called directly.
    try
    {
      ((EJBObject)localServantObject.servant).remove();
    } catch (Throwable localThrowable) {
      Throwable localObject = (Throwable)Util.copyObject(localThrowable, _orb());
      // A copied RemoveException keeps its checked type. Everything else is wrapped into a
      // RemoteException.
      if ((localObject instanceof RemoveException))
        throw ((RemoveException)localObject);
      throw Util.wrapException((Throwable)localObject);
    } finally {
      _servant_postinvoke(localServantObject);
    }
  }

  /**
   * Resolves a class by name for the static caches. Class.forName uses the loader that defined
   * this stub.
   */
  static Class loadClass(String paramString)
  {
    try
    {
      return Class.forName(paramString);
    } catch (ClassNotFoundException localClassNotFoundException) {
      // A missing class becomes NoClassDefFoundError, an Error, so no caller needs a checked
      // handler; the original message is kept.
      throw new NoClassDefFoundError(localClassNotFoundException.getMessage());
    }
  }

  /**
   * Lazy Class cache shared by all instances and methods. Each field starts null and is set by the
   * first conditional expression that needs it.
   */
  static Class ejbHomeClass;
  static Class ejbObjectClass;
  static Class handleClass;
  static Class removeExceptionClass;
  static Class applicationContextClass;
  static Class stringClass;
  static Class specificationVOClass;
  static Class productNotFoundExceptionClass;
  static Class specificationManagerAbstractInterfaceClass;
  static Class actualLifecycleVOClass;
  static Class specNotFoundExceptionClass;
  static Class propertySpecVOClass;
  /**
   * Holds the RequestSpecVO array class, loaded from its binary name.
   */
  static Class requestSpecVOArrayClass;
  static Class agreementObjectReferenceClass;
}
