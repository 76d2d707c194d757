/*
 * Receives IIOP requests for the SpecialisedSRSQueryBPO remote interface and the standard
 * EJBObject operations, and forwards each one to the target object given to setTarget. _invoke
 * picks a private handler from the operation name. Each handler reads its arguments from the
 * request stream, calls the target, and writes either a normal reply or, for a declared checked
 * exception, an exception reply. The orb field follows whatever delegate _set_delegate receives,
 * and deactivate relies on it. Class objects needed for marshalling are loaded once by loadClass
 * and cached in static fields.
 */
package za.co.garvevan.agreement.process;

import com.ibm.ejs.container.EJSWrapper;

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

public class _EJSRemoteStatelessSpecialisedSRSQueryBPO_cb7eab44_Tie
    extends ObjectImpl
    implements Tie {

  public _EJSRemoteStatelessSpecialisedSRSQueryBPO_cb7eab44_Tie() {target = null;orb = null;}

  public org.omg.CORBA.ORB orb() {return _orb();}

  /**
   * Registers this servant with the given ORB; the orb field is not assigned here but only in
   * _set_delegate.
   */
  public void orb(org.omg.CORBA.ORB orb){orb.connect(this);}

  /**
   * Does nothing until a non-null delegate has been set, because only then is orb non-null;
   * clearing the delegate afterwards also resets orb to null.
   */
  public void deactivate() {if(orb != null) {orb.disconnect(this);_set_delegate(null);}}

  public org.omg.CORBA.Object thisObject() {return this;}

  /**
   * Removes the bean through the target's EJSWrapper view; success sends an empty normal reply.
   */
  private OutputStream remove(InputStream in, ResponseHandler handler)
    throws Throwable {
    try {
      ((EJSWrapper)target).remove();
    } catch(javax.ejb.RemoveException _ex) {
      // The repository id is written before the exception value so the client can tell which
      // exception type to read next.
      String _exName = "IDL:javax/ejb/RemoveEx:1.0";
      org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)handler.createExceptionReply();
      _out.write_string(_exName);
      // The Class is loaded on first use and kept in a static field; every marshalled type below
      // follows the same lazy pattern.
      _out.write_value(_ex, removeExceptionClass == null ? (removeExceptionClass = loadClass("javax.ejb.RemoveException")) : removeExceptionClass);
      return _out;
    }
    OutputStream _out = handler.createReply();
    return _out;
  }
  private OutputStream isIdentical(InputStream in, ResponseHandler handler)
    throws Throwable {
    // The argument arrives as an object reference and is read back as an EJBObject before it is
    // compared with this bean.
    javax.ejb.EJBObject _arg0 = (javax.ejb.EJBObject)in.read_Object(ejbObjectClass == null ? (ejbObjectClass = loadClass("javax.ejb.EJBObject")) : ejbObjectClass);
    boolean isIdentical = ((EJSWrapper)target).isIdentical(_arg0);
    OutputStream _out = handler.createReply();
    _out.write_boolean(isIdentical);
    return _out;
  }
  private OutputStream _get_EJBHome(InputStream in, ResponseHandler handler)
    throws Throwable {
    javax.ejb.EJBHome ejbHome = ((EJSWrapper)target).getEJBHome();
    OutputStream _out = handler.createReply();
    // The home is marshalled as a remote reference, not copied by value.
    Util.writeRemoteObject(_out, ejbHome);
    return _out;
  }
  private OutputStream _get_handle(InputStream in, ResponseHandler handler)
    throws Throwable {
    javax.ejb.Handle handle = ((EJSWrapper)target).getHandle();
    OutputStream _out = handler.createReply();
    // Handle is written as an abstract interface, so the stream decides whether it travels as a
    // reference or as a value.
    Util.writeAbstractObject(_out, handle);
    return _out;
  }
  private OutputStream _get_primaryKey(InputStream in, ResponseHandler handler)
    throws Throwable {
    Object primaryKey = ((EJSWrapper)target).getPrimaryKey();
    OutputStream _out = handler.createReply();
    // The primary key has no fixed type, so it is written as a CORBA any that carries its own type
    // description.
    Util.writeAny(_out, primaryKey);
    return _out;
  }
  private OutputStream getAgreementDPERelatedPropertyValues(InputStream in, ResponseHandler handler)
    throws Throwable {
    // Arguments must be read in the order the client wrote them: the application context first,
    // then the request object.
    za.co.garvevan.common.domain.ApplicationContext applicationContext = (za.co.garvevan.common.domain.ApplicationContext)in.read_value(applicationContextClass == null ? (applicationContextClass = loadClass("za.co.garvevan.common.domain.ApplicationContext")) : applicationContextClass);
    za.co.garvevan.agreement.client.vo.AgreementDPERelatedValuesRequestVO requestVO = (za.co.garvevan.agreement.client.vo.AgreementDPERelatedValuesRequestVO)in.read_value(requestVOClass == null ? (requestVOClass = loadClass("za.co.garvevan.agreement.client.vo.AgreementDPERelatedValuesRequestVO")) : requestVOClass);
    try {
      za.co.garvevan.agreement.client.vo.AgreementDPERelatedValuesResponseVO result = target.getAgreementDPERelatedPropertyValues(applicationContext, requestVO);
      org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)handler.createReply();
      _out.write_value((Serializable)result, responseVOClass == null ? (responseVOClass = loadClass("za.co.garvevan.agreement.client.vo.AgreementDPERelatedValuesResponseVO")) : responseVOClass);
      return _out;
    } catch(za.co.garvevan.agreement.common.exceptions.LogicExecutionException _ex) {
      String _exName = "IDL:za/co/garvevan/agreement/common/exceptions/LogicExecutionEx:1.0";
      org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)handler.createExceptionReply();
      _out.write_string(_exName);
      _out.write_value(_ex, logicExecutionExceptionClass == null ? (logicExecutionExceptionClass = loadClass("za.co.garvevan.agreement.common.exceptions.LogicExecutionException")) : logicExecutionExceptionClass);
      return _out;
    }
  }

  /**
   * Each handler dereferences this field, so setTarget must run before any request is dispatched.
   */
  private EJSRemoteStatelessSpecialisedSRSQueryBPO_cb7eab44 target = null;
  private ORB orb = null;

  private static final String _type_ids[] = {
    "RMI:za.co.garvevan.agreement.process.SpecialisedSRSQueryBPO:0000000000000000",
    "RMI:javax.ejb.EJBObject:0000000000000000",
    "RMI:com.ibm.websphere.csi.CSIServant:0000000000000000",
    "RMI:com.ibm.websphere.csi.TransactionalObject:0000000000000000"
  };
  /**
   * Returns a copy so that callers cannot alter the shared static id array.
   */
  public String[] _ids(){return (String[])_type_ids.clone();}

  public OutputStream _invoke(String method, org.omg.CORBA.portable.InputStream _is, ResponseHandler handler)
        throws org.omg.CORBA.SystemException {
       try {
          InputStream _in = (InputStream)_is;
          // The sixth character is enough to tell these operations apart, and equals confirms the
          // full name. For example, "isIdentical" has 'n' at index 5, "remove" has 'e', and
          // "_get_handle" has 'h'.
          switch(method.charAt(5)){
            case 'n':
              if(method.equals("isIdentical"))
                return isIdentical(_in, handler);
            break;
            case 'e':
              if(method.equals("remove"))
                return remove(_in, handler);
            break;
            case 'r':
              if(method.equals("getAgreementDPERelatedPropertyValues"))
                return getAgreementDPERelatedPropertyValues(_in, handler);
            break;
            case 'p':
              if(method.equals("_get_primaryKey"))
                return _get_primaryKey(_in, handler);
            break;
            case 'h':
              if(method.equals("_get_handle"))
                return _get_handle(_in, handler);
            break;
            case 'E':
              if(method.equals("_get_EJBHome"))
                return _get_EJBHome(_in, handler);
            break;
          }
          // Reached when the character matches no case or the full name differs.
          throw new org.omg.CORBA.BAD_OPERATION();
       } catch(org.omg.CORBA.SystemException e) {
          // CORBA system exceptions, including BAD_OPERATION above, go back to the ORB unchanged.
          throw e;
       } catch(Throwable e) {
          // Any other failure, including one thrown by the target, is wrapped so that the ORB can
          // report it as an unknown exception.
          throw new org.omg.CORBA.portable.UnknownException(e);
       }
    }

  /**
   * Keeps the orb field in step with the delegate, which is what lets deactivate decide whether
   * there is anything to disconnect.
   */
  public void _set_delegate(Delegate delegate) {
    super._set_delegate(delegate);
    if(delegate != null)
      orb = _orb();
    else
      orb = null;
  }

  static Class ejbObjectClass;
  static Class removeExceptionClass;
  static Class applicationContextClass;
  static Class requestVOClass;
  static Class logicExecutionExceptionClass;
  static Class responseVOClass;

  /*non-javadoc:
       Loads a class.
       @param className  the name of the class to load
       @return the Class object for the specified class
    */
  static Class loadClass(String className) {
     try {
        return Class.forName(className);
     } catch (ClassNotFoundException ex) {
       // A missing class is turned into an Error, which _invoke then wraps as an UnknownException.
       throw new NoClassDefFoundError(ex.getMessage());
     }
  }

  public Remote getTarget(){
    return target;
  }

  public void setTarget(Remote target){
    this.target = (EJSRemoteStatelessSpecialisedSRSQueryBPO_cb7eab44)target;
  }
}
