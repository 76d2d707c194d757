package za.co.garvevan.agreement.process;

import com.ibm.ejs.container.EJSWrapper;

import java.io.Serializable;
import java.rmi.Remote;
import javax.ejb.EJBObject;
import javax.rmi.CORBA.Tie;
import javax.rmi.CORBA.Util;
import org.omg.CORBA.ORB;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.CORBA_2_3.portable.InputStream;
import org.omg.CORBA_2_3.portable.ObjectImpl;
import za.co.garvevan.agreement.client.vo.OnlyActualVO;
import za.co.garvevan.agreement.common.AgreementObjectReference;
import za.co.garvevan.agreement.common.exceptions.KindNotFoundException;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.common.exceptions.LogicNotFoundException;
import za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException;
import za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException;
import za.co.garvevan.agreement.domain.actual.OnlyActualDO;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.ObjectReference;

// CORBA tie for the stateless agreement business object: each handler reads the request
// arguments from the input stream, calls the target and writes the reply or exception reply.
public class _EJSRemoteStatelessAgreementBPO_94ca4e63_Tie extends ObjectImpl implements Tie
{
  /**
   * Every request is dispatched to this object; the handlers below dereference it without a null
   * check, so it must be set before any request arrives.
   */
  private EJSRemoteStatelessAgreementBPO_94ca4e63 target = null;
  private ORB orb = null;
  static Class class$javax$ejb$EJBObject;
  static Class class$za$co$liberty$common$domain$ApplicationContext;
  static Class class$za$co$liberty$agreement$client$vo$OnlyActualVO;
  static Class class$za$co$liberty$agreement$common$AgreementObjectReference;
  static Class class$za$co$liberty$agreement$common$exceptions$KindNotFoundException;
  static Class class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException;
  static Class class$za$co$liberty$agreement$common$exceptions$LogicExecutionException;
  static Class class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException;
  static Class class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException;
  static Class class$za$co$liberty$common$domain$ObjectReference;
  static Class class$java$lang$String;
  static Class class$java$sql$Date;
  static Class class$za$co$liberty$agreement$domain$actual$OnlyActualDO;

    private OutputStream getStartDate(InputStream in, ResponseHandler reply) throws Throwable
    {
        org.omg.CORBA_2_3.portable.OutputStream out = null;
        // Arguments must be read in the same order and with the same types the client stub wrote
        // them; reading them out of order desynchronises the stream and every later argument is
        // misread.
        ApplicationContext p1 = (ApplicationContext)in.read_value(_EJSRemoteStatelessAgreementBPO_94ca4e63_Tie.class$za$co$liberty$common$domain$ApplicationContext != null ? _EJSRemoteStatelessAgreementBPO_94ca4e63_Tie.class$za$co$liberty$common$domain$ApplicationContext : (_EJSRemoteStatelessAgreementBPO_94ca4e63_Tie.class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
        AgreementObjectReference p2 = (AgreementObjectReference)in.read_value(_EJSRemoteStatelessAgreementBPO_94ca4e63_Tie.class$za$co$liberty$agreement$common$AgreementObjectReference != null ? _EJSRemoteStatelessAgreementBPO_94ca4e63_Tie.class$za$co$liberty$agreement$common$AgreementObjectReference : (_EJSRemoteStatelessAgreementBPO_94ca4e63_Tie.class$za$co$liberty$agreement$common$AgreementObjectReference = class$("za.co.garvevan.agreement.common.AgreementObjectReference")));
        try {
            // Only OnlyActualNotFoundException is turned into an exception reply here; any other
            // throwable leaves this method through its throws clause.
            java.sql.Date _result =
                target.getStartDate(p1, p2);
        out = (org.omg.CORBA_2_3.portable.OutputStream)reply.createReply();
        out.write_value((Serializable) _result, _EJSRemoteStatelessAgreementBPO_94ca4e63_Tie.class$java$sql$Date != null ? _EJSRemoteStatelessAgreementBPO_94ca4e63_Tie.class$java$sql$Date : (_EJSRemoteStatelessAgreementBPO_94ca4e63_Tie.class$java$sql$Date = class$("java.sql.Date")));
        } catch (OnlyActualNotFoundException ex) {
            // The repository id written before the exception value tells the client which
            // exception to rebuild; it must match the id the client stub expects, character for
            // character.
            String id = "IDL:za/co/garvevan/agreement/common/exceptions/OnlyActualNotFoundEx:1.0";
            // An exception reply replaces the normal reply, so no result is written on this path.
            out = (org.omg.CORBA_2_3.portable.OutputStream)reply.createExceptionReply();
        out.write_string(id);
        out.write_value((Serializable) ex, _EJSRemoteStatelessAgreementBPO_94ca4e63_Tie.class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException != null ? _EJSRemoteStatelessAgreementBPO_94ca4e63_Tie.class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException : (_EJSRemoteStatelessAgreementBPO_94ca4e63_Tie.class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException")));
        }
        // On every path that returns normally, out has been assigned by one of the two branches,
        // so the returned stream is never null.
        return (OutputStream)out;
    }

    private OutputStream getStatus(InputStream in, ResponseHandler reply) throws Throwable
    {
        org.omg.CORBA_2_3.portable.OutputStream out = null;
        // Same argument order as getStartDate: the context first, then the agreement reference.
        ApplicationContext p1 = (ApplicationContext)in.read_value(_EJSRemoteStatelessAgreementBPO_94ca4e63_Tie.class$za$co$liberty$common$domain$ApplicationContext != null ? _EJSRemoteStatelessAgreementBPO_94ca4e63_Tie.class$za$co$liberty$common$domain$ApplicationContext : (_EJSRemoteStatelessAgreementBPO_94ca4e63_Tie.class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
        AgreementObjectReference p2 = (AgreementObjectReference)in.read_value(_EJSRemoteStatelessAgreementBPO_94ca4e63_Tie.class$za$co$liberty$agreement$common$AgreementObjectReference != null ? _EJSRemoteStatelessAgreementBPO_94ca4e63_Tie.class$za$co$liberty$agreement$common$AgreementObjectReference : (_EJSRemoteStatelessAgreementBPO_94ca4e63_Tie.class$za$co$liberty$agreement$common$AgreementObjectReference = class$("za.co.garvevan.agreement.common.AgreementObjectReference")));
        try {
            // A null String result is still written with write_value, which carries null as a
            // value type rather than failing.
            java.lang.String _result =
                target.getStatus(p1, p2);
        out = (org.omg.CORBA_2_3.portable.OutputStream)reply.createReply();
        out.write_value((Serializable) _result, _EJSRemoteStatelessAgreementBPO_94ca4e63_Tie.class$java$lang$String != null ? _EJSRemoteStatelessAgreementBPO_94ca4e63_Tie.class$java$lang$String : (_EJSRemoteStatelessAgreementBPO_94ca4e63_Tie.class$java$lang$String = class$("java.lang.String")));
        } catch (OnlyActualNotFoundException ex) {
            String id = "IDL:za/co/garvevan/agreement/common/exceptions/OnlyActualNotFoundEx:1.0";
            out = (org.omg.CORBA_2_3.portable.OutputStream)reply.createExceptionReply();
        out.write_string(id);
        out.write_value((Serializable) ex, _EJSRemoteStatelessAgreementBPO_94ca4e63_Tie.class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException != null ? _EJSRemoteStatelessAgreementBPO_94ca4e63_Tie.class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException : (_EJSRemoteStatelessAgreementBPO_94ca4e63_Tie.class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException")));
        }
        return (OutputStream)out;
    }

    public Remote getTarget()
    {
        return target;
    }

  /**
   * This handler has no try block, so every exception from the target, checked or not, propagates
   * to the caller instead of becoming a typed exception reply.
   */
  private OutputStream getTopLevelActual(InputStream in, ResponseHandler reply) throws Throwable
  {
    org.omg.CORBA_2_3.portable.OutputStream out = null;
    // The same OnlyActualDO class is used both to read the argument and to write the result.
    OnlyActualDO p1 = (OnlyActualDO)in.read_value(_EJSRemoteStatelessAgreementBPO_94ca4e63_Tie.class$za$co$liberty$agreement$domain$actual$OnlyActualDO != null ? _EJSRemoteStatelessAgreementBPO_94ca4e63_Tie.class$za$co$liberty$agreement$domain$actual$OnlyActualDO : (_EJSRemoteStatelessAgreementBPO_94ca4e63_Tie.class$za$co$liberty$agreement$domain$actual$OnlyActualDO = class$("za.co.garvevan.agreement.domain.actual.OnlyActualDO")));
    OnlyActualDO _result =
      target.getTopLevelActual(p1);
    out = (org.omg.CORBA_2_3.portable.OutputStream)reply.createReply();
    out.write_value((Serializable) _result, _EJSRemoteStatelessAgreementBPO_94ca4e63_Tie.class$za$co$liberty$agreement$domain$actual$OnlyActualDO != null ? _EJSRemoteStatelessAgreementBPO_94ca4e63_Tie.class$za$co$liberty$agreement$domain$actual$OnlyActualDO : (_EJSRemoteStatelessAgreementBPO_94ca4e63_Tie.class$za$co$liberty$agreement$domain$actual$OnlyActualDO = class$("za.co.garvevan.agreement.domain.actual.OnlyActualDO")));
    return (OutputStream)out;
  }

  private OutputStream getValueOfPropertyOfKind(InputStream in, ResponseHandler reply) throws Throwable
  {
    org.omg.CORBA_2_3.portable.OutputStream out = null;
    ApplicationContext p1 = (ApplicationContext)in.read_value(_EJSRemoteStatelessAgreementBPO_94ca4e63_Tie.class$za$co$liberty$common$domain$ApplicationContext != null ? _EJSRemoteStatelessAgreementBPO_94ca4e63_Tie.class$za$co$liberty$common$domain$ApplicationContext : (_EJSRemoteStatelessAgreementBPO_94ca4e63_Tie.class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
    // An IDL long is 32 bits, so read_long maps to a Java int; the client must write this argument
    // with write_long in this same position.
    int p2 = in.read_long();
    AgreementObjectReference p3 = (AgreementObjectReference)in.read_value(_EJSRemoteStatelessAgreementBPO_94ca4e63_Tie.class$za$co$liberty$agreement$common$AgreementObjectReference != null ? _EJSRemoteStatelessAgreementBPO_94ca4e63_Tie.class$za$co$liberty$agreement$common$AgreementObjectReference : (_EJSRemoteStatelessAgreementBPO_94ca4e63_Tie.class$za$co$liberty$agreement$common$AgreementObjectReference = class$("za.co.garvevan.agreement.common.AgreementObjectReference")));
    try {
      // The result is declared as Object, so its runtime type is unknown here; Util.writeAny
      // writes it as a CORBA any, which carries its own type code, instead of as a single value
      // type.
      Object _result =
        target.getValueOfPropertyOfKind(p1, p2, p3);
      // The reply stream is returned straight from inside the try block, so the shared out
      // variable stays null on the success path and is only set by the catch branches.
      OutputStream replyOut = reply.createReply();
      Util.writeAny(replyOut, _result);
      return replyOut;
    } catch(OnlyActualNotFoundException ex) {
      String id = "IDL:za/co/garvevan/agreement/common/exceptions/OnlyActualNotFoundEx:1.0";
      out = (org.omg.CORBA_2_3.portable.OutputStream)reply.createExceptionReply();
      out.write_string(id);
      out.write_value((Serializable) ex, _EJSRemoteStatelessAgreementBPO_94ca4e63_Tie.class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException != null ? _EJSRemoteStatelessAgreementBPO_94ca4e63_Tie.class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException : (_EJSRemoteStatelessAgreementBPO_94ca4e63_Tie.class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException")));
    } catch(KindNotFoundException ex) {
      String id = "IDL:za/co/garvevan/agreement/common/exceptions/KindNotFoundEx:1.0";
      out = (org.omg.CORBA_2_3.portable.OutputStream)reply.createExceptionReply();
      out.write_string(id);
      out.write_value((Serializable) ex, _EJSRemoteStatelessAgreementBPO_94ca4e63_Tie.class$za$co$liberty$agreement$common$exceptions$KindNotFoundException != null ? _EJSRemoteStatelessAgreementBPO_94ca4e63_Tie.class$za$co$liberty$agreement$common$exceptions$KindNotFoundException : (_EJSRemoteStatelessAgreementBPO_94ca4e63_Tie.class$za$co$liberty$agreement$common$exceptions$KindNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.KindNotFoundException")));
    } catch(LogicExecutionException ex) {
      String id = "IDL:za/co/garvevan/agreement/common/exceptions/LogicExecutionEx:1.0";
      out = (org.omg.CORBA_2_3.portable.OutputStream)reply.createExceptionReply();
      out.write_string(id);
      out.write_value((Serializable) ex, _EJSRemoteStatelessAgreementBPO_94ca4e63_Tie.class$za$co$liberty$agreement$common$exceptions$LogicExecutionException != null ? _EJSRemoteStatelessAgreementBPO_94ca4e63_Tie.class$za$co$liberty$agreement$common$exceptions$LogicExecutionException : (_EJSRemoteStatelessAgreementBPO_94ca4e63_Tie.class$za$co$liberty$agreement$common$exceptions$LogicExecutionException = class$("za.co.garvevan.agreement.common.exceptions.LogicExecutionException")));
    } catch(LogicNotFoundException ex) {
      String id = "IDL:za/co/garvevan/agreement/common/exceptions/LogicNotFoundEx:1.0";
      out = (org.omg.CORBA_2_3.portable.OutputStream)reply.createExceptionReply();
      out.write_string(id);
      out.write_value((Serializable) ex, _EJSRemoteStatelessAgreementBPO_94ca4e63_Tie.class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException != null ? _EJSRemoteStatelessAgreementBPO_94ca4e63_Tie.class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException : (_EJSRemoteStatelessAgreementBPO_94ca4e63_Tie.class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.LogicNotFoundException")));
    }
    // This point is reached only after one of the catch branches has built an exception reply.
    return (OutputStream)out;
  }

  /**
   * This handler serves the EJBObject method rather than a business method, so it casts the target
   * to the container wrapper class to call it.
   */
  private OutputStream isIdentical(InputStream in, ResponseHandler reply) throws Throwable
  {
    OutputStream out = null;
    // The other EJB object arrives as a CORBA object reference (read_Object) rather than as a
    // serialized value, because it is a remote reference and not data.
    EJBObject p0 = (EJBObject)in.read_Object(_EJSRemoteStatelessAgreementBPO_94ca4e63_Tie.class$javax$ejb$EJBObject != null ? _EJSRemoteStatelessAgreementBPO_94ca4e63_Tie.class$javax$ejb$EJBObject : (_EJSRemoteStatelessAgreementBPO_94ca4e63_Tie.class$javax$ejb$EJBObject = class$("javax.ejb.EJBObject")));
    // The cast fails with ClassCastException if the target is not an EJSWrapper; nothing in this
    // method catches it.
    boolean _ejb_result = ((EJSWrapper) target).isIdentical(p0);
    out = reply.createReply();
    out.write_boolean(_ejb_result);
    return out;
  }

  private OutputStream isRolePlayerChildOf(InputStream in, ResponseHandler reply) throws Throwable
  {
    OutputStream out = null;
    // Numbering starts at p0 here and at p1 in the other handlers; only the order of the reads
    // matters, not the names.
    ApplicationContext p0 = (ApplicationContext)in.read_value(_EJSRemoteStatelessAgreementBPO_94ca4e63_Tie.class$za$co$liberty$common$domain$ApplicationContext != null ? _EJSRemoteStatelessAgreementBPO_94ca4e63_Tie.class$za$co$liberty$common$domain$ApplicationContext : (_EJSRemoteStatelessAgreementBPO_94ca4e63_Tie.class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
    AgreementObjectReference p1 = (AgreementObjectReference)in.read_value(_EJSRemoteStatelessAgreementBPO_94ca4e63_Tie.class$za$co$liberty$agreement$common$AgreementObjectReference != null ? _EJSRemoteStatelessAgreementBPO_94ca4e63_Tie.class$za$co$liberty$agreement$common$AgreementObjectReference : (_EJSRemoteStatelessAgreementBPO_94ca4e63_Tie.class$za$co$liberty$agreement$common$AgreementObjectReference = class$("za.co.garvevan.agreement.common.AgreementObjectReference")));
    ObjectReference p2 = (ObjectReference)in.read_value(_EJSRemoteStatelessAgreementBPO_94ca4e63_Tie.class$za$co$liberty$common$domain$ObjectReference != null ? _EJSRemoteStatelessAgreementBPO_94ca4e63_Tie.class$za$co$liberty$common$domain$ObjectReference : (_EJSRemoteStatelessAgreementBPO_94ca4e63_Tie.class$za$co$liberty$common$domain$ObjectReference = class$("za.co.garvevan.common.domain.ObjectReference")));
    // The two int arguments follow the three value arguments; their order must match the order in
    // the client stub exactly.
    int p3 = in.read_long();
    int p4 = in.read_long();
    // No checked exceptions are mapped for this call, so any failure propagates out of the
    // handler.
    boolean _result =
      target.isRolePlayerChildOf(p0, p1, p2, p3, p4);
    out = reply.createReply();
    out.write_boolean(_result);
    return out;
  }

  private OutputStream isRolePlayerParentOf(InputStream in, ResponseHandler reply) throws Throwable
  {
    OutputStream out = null;
    // The arguments are read in the same order as in isRolePlayerChildOf; the two handlers differ
    // only in the target method they call.
    ApplicationContext p0 = (ApplicationContext)in.read_value(_EJSRemoteStatelessAgreementBPO_94ca4e63_Tie.class$za$co$liberty$common$domain$ApplicationContext != null ? _EJSRemoteStatelessAgreementBPO_94ca4e63_Tie.class$za$co$liberty$common$domain$ApplicationContext : (_EJSRemoteStatelessAgreementBPO_94ca4e63_Tie.class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
    AgreementObjectReference p1 = (AgreementObjectReference)in.read_value(_EJSRemoteStatelessAgreementBPO_94ca4e63_Tie.class$za$co$liberty$agreement$common$AgreementObjectReference != null ? _EJSRemoteStatelessAgreementBPO_94ca4e63_Tie.class$za$co$liberty$agreement$common$AgreementObjectReference : (_EJSRemoteStatelessAgreementBPO_94ca4e63_Tie.class$za$co$liberty$agreement$common$AgreementObjectReference = class$("za.co.garvevan.agreement.common.AgreementObjectReference")));
    ObjectReference p2 = (ObjectReference)in.read_value(_EJSRemoteStatelessAgreementBPO_94ca4e63_Tie.class$za$co$liberty$common$domain$ObjectReference != null ? _EJSRemoteStatelessAgreementBPO_94ca4e63_Tie.class$za$co$liberty$common$domain$ObjectReference : (_EJSRemoteStatelessAgreementBPO_94ca4e63_Tie.class$za$co$liberty$common$domain$ObjectReference = class$("za.co.garvevan.common.domain.ObjectReference")));
    int p3 = in.read_long();
    int p4 = in.read_long();
    boolean _result =
      target.isRolePlayerParentOf(p0, p1, p2, p3, p4);
    out = reply.createReply();
    out.write_boolean(_result);
    return out;
  }

  /**
   * Returns the ORB that this object is connected to through the ObjectImpl delegate, not the
   * unused orb field.
   */
  public ORB orb()
  {
    return this._orb();
  }

  /**
   * Connecting registers this tie with the given ORB so that it can receive requests; the orb
   * field is not updated.
   */
  public void orb(ORB orb)
  {
    orb.connect(this);
  }

  /**
   * The long name encodes the parameter types, which tells this overload of performCalcOfKind
   * apart from any other overload with the same name.
   */
  private OutputStream performCalcOfKind__za_co_garvevan_common_domain_ApplicationContext__long__za_co_garvevan_agreement_client_vo_OnlyActualVO__za_co_garvevan_agreement_common_AgreementObjectReference(InputStream in, ResponseHandler reply) throws Throwable
  {
    org.omg.CORBA_2_3.portable.OutputStream out = null;
    ApplicationContext p1 = (ApplicationContext)in.read_value(_EJSRemoteStatelessAgreementBPO_94ca4e63_Tie.class$za$co$liberty$common$domain$ApplicationContext != null ? _EJSRemoteStatelessAgreementBPO_94ca4e63_Tie.class$za$co$liberty$common$domain$ApplicationContext : (_EJSRemoteStatelessAgreementBPO_94ca4e63_Tie.class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
    // The local names skip p2, but the read order (context, int, value object, reference) is what
    // has to match the client stub.
    int p3 = in.read_long();
    OnlyActualVO p4 = (OnlyActualVO)in.read_value(_EJSRemoteStatelessAgreementBPO_94ca4e63_Tie.class$za$co$liberty$agreement$client$vo$OnlyActualVO != null ? _EJSRemoteStatelessAgreementBPO_94ca4e63_Tie.class$za$co$liberty$agreement$client$vo$OnlyActualVO : (_EJSRemoteStatelessAgreementBPO_94ca4e63_Tie.class$za$co$liberty$agreement$client$vo$OnlyActualVO = class$("za.co.garvevan.agreement.client.vo.OnlyActualVO")));
    AgreementObjectReference p5 = (AgreementObjectReference)in.read_value(_EJSRemoteStatelessAgreementBPO_94ca4e63_Tie.class$za$co$liberty$agreement$common$AgreementObjectReference != null ? _EJSRemoteStatelessAgreementBPO_94ca4e63_Tie.class$za$co$liberty$agreement$common$AgreementObjectReference : (_EJSRemoteStatelessAgreementBPO_94ca4e63_Tie.class$za$co$liberty$agreement$common$AgreementObjectReference = class$("za.co.garvevan.agreement.common.AgreementObjectReference")));
      try {
        // Four checked exceptions are mapped to exception replies below; any other throwable
        // propagates through the throws clause.
        OnlyActualVO _result =
          target.performCalcOfKind(p1, p3, p4, p5);
      out = (org.omg.CORBA_2_3.portable.OutputStream)reply.createReply();
      out.write_value((Serializable) _result, _EJSRemoteStatelessAgreementBPO_94ca4e63_Tie.class$za$co$liberty$agreement$client$vo$OnlyActualVO != null ? _EJSRemoteStatelessAgreementBPO_94ca4e63_Tie.class$za$co$liberty$agreement$client$vo$OnlyActualVO : (_EJSRemoteStatelessAgreementBPO_94ca4e63_Tie.class$za$co$liberty$agreement$client$vo$OnlyActualVO = class$("za.co.garvevan.agreement.client.vo.OnlyActualVO")));
    } catch(KindNotFoundException ex) {
      String id = "IDL:za/co/garvevan/agreement/common/exceptions/KindNotFoundEx:1.0";
      out = (org.omg.CORBA_2_3.portable.OutputStream)reply.createExceptionReply();
      out.write_string(id);
      out.write_value((Serializable) ex, _EJSRemoteStatelessAgreementBPO_94ca4e63_Tie.class$za$co$liberty$agreement$common$exceptions$KindNotFoundException != null ? _EJSRemoteStatelessAgreementBPO_94ca4e63_Tie.class$za$co$liberty$agreement$common$exceptions$KindNotFoundException : (_EJSRemoteStatelessAgreementBPO_94ca4e63_Tie.class$za$co$liberty$agreement$common$exceptions$KindNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.KindNotFoundException")));
    } catch(LogicNotFoundException ex) {
      String id = "IDL:za/co/garvevan/agreement/common/exceptions/LogicNotFoundEx:1.0";
      out = (org.omg.CORBA_2_3.portable.OutputStream)reply.createExceptionReply();
      out.write_string(id);
      out.write_value((Serializable) ex, _EJSRemoteStatelessAgreementBPO_94ca4e63_Tie.class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException != null ? _EJSRemoteStatelessAgreementBPO_94ca4e63_Tie.class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException : (_EJSRemoteStatelessAgreementBPO_94ca4e63_Tie.class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.LogicNotFoundException")));
    } catch(LogicExecutionException ex) {
      String id = "IDL:za/co/garvevan/agreement/common/exceptions/LogicExecutionEx:1.0";
      out = (org.omg.CORBA_2_3.portable.OutputStream)reply.createExceptionReply();
      out.write_string(id);
      out.write_value((Serializable) ex, _EJSRemoteStatelessAgreementBPO_94ca4e63_Tie.class$za$co$liberty$agreement$common$exceptions$LogicExecutionException != null ? _EJSRemoteStatelessAgreementBPO_94ca4e63_Tie.class$za$co$liberty$agreement$common$exceptions$LogicExecutionException : (_EJSRemoteStatelessAgreementBPO_94ca4e63_Tie.class$za$co$liberty$agreement$common$exceptions$LogicExecutionException = class$("za.co.garvevan.agreement.common.exceptions.LogicExecutionException")));
    } catch(VOtoDOConversionException ex) {
      // Ids in this class use a shortened form ending in "Ex" rather than the full Java class
      // name, so the client needs a mapping for exactly this string.
      String id = "IDL:za/co/garvevan/agreement/common/exceptions/VOtoDOConversionEx:1.0";
      out = (org.omg.CORBA_2_3.portable.OutputStream)reply.createExceptionReply();
      out.write_string(id);
      out.write_value((Serializable) ex, _EJSRemoteStatelessAgreementBPO_94ca4e63_Tie.class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException != null ? _EJSRemoteStatelessAgreementBPO_94ca4e63_Tie.class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException : (_EJSRemoteStatelessAgreementBPO_94ca4e63_Tie.class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException = class$("za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException")));
    }
    // out is non-null here because either the success branch or one of the four catch branches
    // assigned it.
    return (OutputStream)out;
  }

}
