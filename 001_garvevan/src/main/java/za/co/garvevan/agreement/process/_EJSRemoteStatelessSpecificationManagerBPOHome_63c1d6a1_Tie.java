/*
 * Receives IIOP requests for the SpecificationManagerBPOHome interface and the standard EJBHome
 * operations, and forwards them to the home object given to setTarget. _invoke dispatches on the
 * length of the operation name. Each private handler reads its arguments, calls the target, and
 * writes a normal reply, or an exception reply for RemoveException and CreateException. The orb
 * field is maintained by _set_delegate and used by deactivate. Marshalling classes are loaded
 * lazily through loadClass into static fields.
 */
package za.co.garvevan.agreement.process;

import java.io.Serializable;
import java.rmi.Remote;

import javax.rmi.CORBA.Tie;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.ORB;
import org.omg.CORBA.portable.Delegate;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.CORBA_2_3.portable.InputStream;
import org.omg.CORBA_2_3.portable.ObjectImpl;

public class _EJSRemoteStatelessSpecificationManagerBPOHome_63c1d6a1_Tie
    extends ObjectImpl
    implements Tie {

  public _EJSRemoteStatelessSpecificationManagerBPOHome_63c1d6a1_Tie() {target = null;orb = null;}

  public org.omg.CORBA.ORB orb() {return _orb();}

  /**
   * Registers this servant with the ORB; orb is only assigned when _set_delegate receives a
   * delegate.
   */
  public void orb(org.omg.CORBA.ORB orb){orb.connect(this);}

  /**
   * Disconnects only after a delegate was set, then clears the delegate, which also nulls orb.
   */
  public void deactivate() {if(orb != null) {orb.disconnect(this);_set_delegate(null);}}

  public org.omg.CORBA.Object thisObject() {return this;}

  private OutputStream remove__java_lang_Object(InputStream in, ResponseHandler handler)
    throws Throwable {
    // The key is read as a CORBA any because its type is not fixed by the interface.
    Object primaryKey = Util.readAny(in);
    try {
       target.remove(primaryKey);
    } catch(javax.ejb.RemoveException _ex) {
      String _exName = "IDL:javax/ejb/RemoveEx:1.0";
      org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)handler.createExceptionReply();
      _out.write_string(_exName);
      // The id string comes first so the client knows which exception value follows; the Class is
      // cached on first use.
      _out.write_value(_ex, removeExceptionClass == null ? (removeExceptionClass = loadClass("javax.ejb.RemoveException")) : removeExceptionClass);
      return _out;
    }
    OutputStream _out = handler.createReply();
    return _out;
  }
  private OutputStream remove__javax_ejb_Handle(InputStream in, ResponseHandler handler)
    throws Throwable {
    // The handle is read as an abstract interface, so it may arrive as either a reference or a
    // value.
    javax.ejb.Handle handle = (javax.ejb.Handle)in.read_abstract_interface(handleClass == null ? (handleClass = loadClass("javax.ejb.Handle")) : handleClass);
    try {
      target.remove(handle);
      OutputStream _out = handler.createReply();
      return _out;
    } catch(javax.ejb.RemoveException _ex) {
      String _exName = "IDL:javax/ejb/RemoveEx:1.0";
      org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)handler.createExceptionReply();
      _out.write_string(_exName);
      _out.write_value(_ex, removeExceptionClass == null ? (removeExceptionClass = loadClass("javax.ejb.RemoveException")) : removeExceptionClass);
      return _out;
    }
  }
  private OutputStream create(InputStream in, ResponseHandler handler)
    throws Throwable {
    try {
      // Only CreateException gets an exception reply; other failures reach _invoke and are wrapped
      // there.
      za.co.garvevan.agreement.process.SpecificationManagerBPO result = target.create();
      OutputStream _out = handler.createReply();
      // The new bean is returned as a remote reference.
      Util.writeRemoteObject(_out, result);
      return _out;
    } catch(javax.ejb.CreateException _ex) {
      String _exName = "IDL:javax/ejb/CreateEx:1.0";
      org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)handler.createExceptionReply();
      _out.write_string(_exName);
      _out.write_value(_ex, createExceptionClass == null ? (createExceptionClass = loadClass("javax.ejb.CreateException")) : createExceptionClass);
      return _out;
    }
  }
  private OutputStream _get_EJBMetaData(InputStream in, ResponseHandler handler)
    throws Throwable {
    javax.ejb.EJBMetaData result = target.getEJBMetaData();
    org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)handler.createReply();
    // The metadata is sent by value, so the result is cast to Serializable for write_value.
    _out.write_value((Serializable)result, ejbMetaDataClass == null ? (ejbMetaDataClass = loadClass("javax.ejb.EJBMetaData")) : ejbMetaDataClass);
    return _out;
  }
  private OutputStream _get_homeHandle(InputStream in, ResponseHandler handler)
    throws Throwable {
    javax.ejb.HomeHandle result = target.getHomeHandle();
    OutputStream _out = handler.createReply();
    // The home handle is written as an abstract interface, mirroring how handles are read in
    // remove__javax_ejb_Handle.
    Util.writeAbstractObject(_out, result);
    return _out;
  }

  /**
   * Every handler dereferences this field, so setTarget must be called before any dispatch.
   */
  private EJSRemoteStatelessSpecificationManagerBPOHome_63c1d6a1 target = null;
  private ORB orb = null;

  private static final String _type_ids[] = {
    "RMI:za.co.garvevan.agreement.process.SpecificationManagerBPOHome:0000000000000000",
    "RMI:javax.ejb.EJBHome:0000000000000000",
    "RMI:javax.ejb.EJBObject:0000000000000000",
    "RMI:com.ibm.websphere.csi.CSIServant:0000000000000000",
    "RMI:com.ibm.websphere.csi.TransactionalObject:0000000000000000"
  };
  /**
   * Hands out a copy so the static id list cannot be changed by a caller.
   */
  public String[] _ids(){return (String[])_type_ids.clone();}

  public OutputStream _invoke(String method, org.omg.CORBA.portable.InputStream _is, ResponseHandler handler)
        throws org.omg.CORBA.SystemException {
       try {
          InputStream _in = (InputStream)_is;
          // The name length narrows the choice. For example, "create" has 6 characters and
          // "_get_homeHandle" has 15. Both remove variants have 24 characters, so that case
          // compares against each full name in turn.
          switch(method.length()){
            case 6:
              if(method.equals("create"))
                return create(_in, handler);
            break;
            case 24:
              if(method.equals("remove__java_lang_Object"))
                return remove__java_lang_Object(_in, handler);
              if(method.equals("remove__javax_ejb_Handle"))
                return remove__javax_ejb_Handle(_in, handler);
            break;
            case 16:
              if(method.equals("_get_EJBMetaData"))
                return _get_EJBMetaData(_in, handler);
            break;
            case 15:
              if(method.equals("_get_homeHandle"))
                return _get_homeHandle(_in, handler);
            break;
          }
          // Reached for an unknown length or a name that matches no operation.
          throw new org.omg.CORBA.BAD_OPERATION();
       } catch(org.omg.CORBA.SystemException e) {
          // System exceptions pass through, while everything else, such as a NoClassDefFoundError
          // from loadClass, becomes an UnknownException.
          throw e;
       } catch(Throwable e) {
          throw new org.omg.CORBA.portable.UnknownException(e);
       }
    }

  /**
   * Ties the orb field to the delegate: it is non-null exactly while a delegate is set.
   */
  public void _set_delegate(Delegate delegate) {
    super._set_delegate(delegate);
    if(delegate != null)
      orb = _orb();
    else
      orb = null;
  }

  static Class ejbMetaDataClass;
  static Class handleClass;
  static Class removeExceptionClass;
  static Class createExceptionClass;

  /*non-javadoc:
       Loads a class.
       @param className  the name of the class to load
       @return the Class object for the specified class
    */
  static Class loadClass(String className) {
     try {
        return Class.forName(className);
     } catch (ClassNotFoundException ex) {
       // A class that cannot be found is reported as NoClassDefFoundError carrying the original
       // message.
       throw new NoClassDefFoundError(ex.getMessage());
     }
  }

  public Remote getTarget(){
    return target;
  }

  public void setTarget(Remote target){
    this.target = (EJSRemoteStatelessSpecificationManagerBPOHome_63c1d6a1)target;
  }
}
