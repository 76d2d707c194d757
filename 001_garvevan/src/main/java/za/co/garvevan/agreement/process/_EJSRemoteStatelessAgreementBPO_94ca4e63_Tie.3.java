package za.co.garvevan.agreement.process;
import javax.rmi.CORBA.Tie;
import org.omg.CORBA.ORB;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.CORBA_2_3.portable.InputStream;
import org.omg.CORBA_2_3.portable.ObjectImpl;

import za.co.garvevan.agreement.client.vo.AgreementRoleVO;
import za.co.garvevan.agreement.client.vo.OnlyActualVO;
import za.co.garvevan.agreement.client.vo.RequestVO;
import za.co.garvevan.agreement.common.AgreementObjectReference;
import za.co.garvevan.agreement.common.exceptions.KindNotFoundException;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.common.exceptions.LogicNotFoundException;
import za.co.garvevan.agreement.common.exceptions.OnlyActualCreateException;
import za.co.garvevan.agreement.common.exceptions.RuleEvaluationException;
import za.co.garvevan.agreement.common.exceptions.SpecNotFoundException;
import za.co.garvevan.agreement.common.exceptions.SpecificationViolationException;
import za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.exceptions.application.CreateChainedException;

/**
 * CORBA tie that unmarshals remote calls, dispatches them to the stateless agreement BPO and marshals
 * the result or the declared exception back to the caller.
 */
public class _EJSRemoteStatelessAgreementBPO_94ca4e63_Tie extends ObjectImpl implements Tie{

    /**
     * Every dispatch method sends its call here. Until this field is set, any call throws a
     * NullPointerException, which goes back to the caller as a system exception and not as a
     * declared one.
     */
    private EJSRemoteStatelessAgreementBPO_94ca4e63 target = null;

    private ORB orb = null;

    /**
     * Class objects are cached lazily in these fields. Each one starts null and is filled the
     * first time a marshalling call needs it, so the lookup by name happens once per class and not
     * once per call.
     */
    static Class class$za$co$liberty$common$domain$ApplicationContext;
    static Class class$za$co$liberty$agreement$client$vo$OnlyActualVO;
    static Class class$za$co$liberty$agreement$common$AgreementObjectReference;
    static Class class$za$co$liberty$agreement$common$exceptions$KindNotFoundException;
    static Class class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException;
    static Class class$za$co$liberty$agreement$common$exceptions$LogicExecutionException;
    static Class class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException;
    static Class class$za$co$liberty$agreement$domain$spec$logic$LogicContext;
    static Class class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException;
    static Class class$za$co$liberty$agreement$client$vo$AgreementRoleVO;
    static Class class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException;
    static Class class$za$co$liberty$exceptions$application$CreateChainedException;
    static Class class$za$co$liberty$agreement$client$vo$RequestVO;
    static Class class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException;
    static Class class$za$co$liberty$agreement$common$exceptions$OnlyActualCreateException;


    private OutputStream createEmptyOnlyActualPartOfKind(InputStream in, ResponseHandler reply) throws Throwable {
      // Arguments must be read in exactly the order and with exactly the types the client stub
      // wrote them. A read out of step shifts every later read and corrupts the whole call.
      ApplicationContext _arg0 = (ApplicationContext) in.read_value(class$za$co$liberty$common$domain$ApplicationContext != null ? class$za$co$liberty$common$domain$ApplicationContext : ( class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
      // An IDL long is 32 bits, so it maps to a Java int. Reading a Java long here would need
      // read_longlong and would take 8 bytes off the stream instead of 4.
      int _arg1 = in.read_long();
      OnlyActualVO _arg2 = (OnlyActualVO) in.read_value(class$za$co$liberty$agreement$client$vo$OnlyActualVO != null ? class$za$co$liberty$agreement$client$vo$OnlyActualVO : ( class$za$co$liberty$agreement$client$vo$OnlyActualVO = class$("za.co.garvevan.agreement.client.vo.OnlyActualVO")));
      OnlyActualVO result;
      try {
         result = target.createEmptyOnlyActualPartOfKind(_arg0, _arg1, _arg2);
      }catch (KindNotFoundException ex){
               // The repository id is written before the exception value. The client reads this id
               // first to decide which exception to rebuild, so it must match the id the stub
               // expects, character for character.
               String id = "IDL:za/co/garvevan/agreement/common/exceptions/KindNotFoundEx:1.0";
         // An exception reply tells the caller that the call ended in a declared exception. Only
         // the exceptions caught here travel as user exceptions; any other Throwable leaves the
         // method and is handled by the caller of this method.
         org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createExceptionReply();
               _out.write_string(id);
         _out.write_value(ex, class$za$co$liberty$agreement$common$exceptions$KindNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$KindNotFoundException : ( class$za$co$liberty$agreement$common$exceptions$KindNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.KindNotFoundException")));
         return (OutputStream) _out;
              }catch (SpecificationViolationException ex){
               String id = "IDL:za/co/garvevan/agreement/common/exceptions/SpecificationViolationEx:1.0";
         org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createExceptionReply();
               _out.write_string(id);
         _out.write_value(ex, class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException != null ? class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException : ( class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException = class$("za.co.garvevan.agreement.common.exceptions.SpecificationViolationException")));
         return (OutputStream) _out;
              }catch (OnlyActualCreateException ex){
               String id = "IDL:za/co/garvevan/agreement/common/exceptions/OnlyActualCreateEx:1.0";
         org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createExceptionReply();
               _out.write_string(id);
         _out.write_value(ex, class$za$co$liberty$agreement$common$exceptions$OnlyActualCreateException != null ? class$za$co$liberty$agreement$common$exceptions$OnlyActualCreateException : ( class$za$co$liberty$agreement$common$exceptions$OnlyActualCreateException = class$("za.co.garvevan.agreement.common.exceptions.OnlyActualCreateException")));
         return (OutputStream) _out;
              }catch (VOtoDOConversionException ex){
               String id = "IDL:za/co/garvevan/agreement/common/exceptions/VOtoDOConversionEx:1.0";
         org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createExceptionReply();
               _out.write_string(id);
         _out.write_value(ex, class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException != null ? class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException : ( class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException = class$("za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException")));
         return (OutputStream) _out;
              }
      // The normal reply is built only after the target returned without a caught exception.
      // Because of that, result is always assigned when it is written here.
      org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createReply();
     // The result is written as a valuetype under its declared class. A null result is still
     // valid, since valuetype encoding carries null.
     _out.write_value(result, class$za$co$liberty$agreement$client$vo$OnlyActualVO != null ? class$za$co$liberty$agreement$client$vo$OnlyActualVO : ( class$za$co$liberty$agreement$client$vo$OnlyActualVO = class$("za.co.garvevan.agreement.client.vo.OnlyActualVO")));
     return (OutputStream) _out;
    }



     private OutputStream createEmptyRoleOfKind(InputStream in, ResponseHandler reply) throws Throwable {
      // This method returns an AgreementRoleVO, unlike the OnlyActualVO returned by
      // createEmptyOnlyActualPartOfKind. Its third argument is an AgreementObjectReference read as
      // a value.
      ApplicationContext _arg0 = (ApplicationContext) in.read_value(class$za$co$liberty$common$domain$ApplicationContext != null ? class$za$co$liberty$common$domain$ApplicationContext : ( class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
      int _arg1 = in.read_long();
      AgreementObjectReference _arg2 = (AgreementObjectReference) in.read_value(class$za$co$liberty$agreement$common$AgreementObjectReference != null ? class$za$co$liberty$agreement$common$AgreementObjectReference : ( class$za$co$liberty$agreement$common$AgreementObjectReference = class$("za.co.garvevan.agreement.common.AgreementObjectReference")));
      AgreementRoleVO result;
      try {
         result = target.createEmptyRoleOfKind(_arg0, _arg1, _arg2);
      }catch (KindNotFoundException ex){
               String id = "IDL:za/co/garvevan/agreement/common/exceptions/KindNotFoundEx:1.0";
         org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createExceptionReply();
               _out.write_string(id);
         _out.write_value(ex, class$za$co$liberty$agreement$common$exceptions$KindNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$KindNotFoundException : ( class$za$co$liberty$agreement$common$exceptions$KindNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.KindNotFoundException")));
         return (OutputStream) _out;
              }catch (SpecNotFoundException ex){
               String id = "IDL:za/co/garvevan/agreement/common/exceptions/SpecNotFoundEx:1.0";
         org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createExceptionReply();
               _out.write_string(id);
         _out.write_value(ex, class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException : ( class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.SpecNotFoundException")));
         return (OutputStream) _out;
              }catch (CreateChainedException ex){
               // This exception lives in a different package from the agreement exceptions, so its
               // repository id path differs as well.
               String id = "IDL:za/co/garvevan/exceptions/application/CreateChainedEx:1.0";
         org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createExceptionReply();
               _out.write_string(id);
         _out.write_value(ex, class$za$co$liberty$exceptions$application$CreateChainedException != null ? class$za$co$liberty$exceptions$application$CreateChainedException : ( class$za$co$liberty$exceptions$application$CreateChainedException = class$("za.co.garvevan.exceptions.application.CreateChainedException")));
         return (OutputStream) _out;
              }
      org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createReply();
     _out.write_value(result, class$za$co$liberty$agreement$client$vo$AgreementRoleVO != null ? class$za$co$liberty$agreement$client$vo$AgreementRoleVO : ( class$za$co$liberty$agreement$client$vo$AgreementRoleVO = class$("za.co.garvevan.agreement.client.vo.AgreementRoleVO")));
     return (OutputStream) _out;
    }



     /**
      * This detaches the tie from the ORB and clears its delegate so no further requests reach it.
      * When no ORB was ever set, the method does nothing.
      */
     public void deactivate() {
        if (orb != null) {
            orb.disconnect(this);
            // The delegate is cleared only after disconnect, because disconnect still works
            // through the delegate to find the object.
            _set_delegate(null);
        }
    }


     /**
      * The long name encodes the parameter types of one Java overload. IDL cannot overload, so
      * each overload of evaluateRuleOfKind needs its own operation name, and that name must match
      * the one the client stub sends.
      */
     private OutputStream evaluateRuleOfKind__za_co_garvevan_common_domain_ApplicationContext__long__za_co_garvevan_agreement_client_vo_OnlyActualVO__long__long(InputStream in, ResponseHandler reply) throws Throwable {
      ApplicationContext _arg0 = (ApplicationContext) in.read_value(class$za$co$liberty$common$domain$ApplicationContext != null ? class$za$co$liberty$common$domain$ApplicationContext : ( class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
      int _arg1 = in.read_long();
      OnlyActualVO _arg2 = (OnlyActualVO) in.read_value(class$za$co$liberty$agreement$client$vo$OnlyActualVO != null ? class$za$co$liberty$agreement$client$vo$OnlyActualVO : ( class$za$co$liberty$agreement$client$vo$OnlyActualVO = class$("za.co.garvevan.agreement.client.vo.OnlyActualVO")));
      // The two trailing ints follow the value object in the stream. Their position is fixed by
      // the overload's parameter order, not by their meaning.
      int _arg3 = in.read_long();
      int _arg4 = in.read_long();
      OnlyActualVO result;
      try {
         result = target.evaluateRuleOfKind(_arg0, _arg1, _arg2, _arg3, _arg4);
      }catch (KindNotFoundException ex){
               String id = "IDL:za/co/garvevan/agreement/common/exceptions/KindNotFoundEx:1.0";
         org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createExceptionReply();
               _out.write_string(id);
         _out.write_value(ex, class$za$co$liberty$agreement$common$exceptions$KindNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$KindNotFoundException : ( class$za$co$liberty$agreement$common$exceptions$KindNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.KindNotFoundException")));
         return (OutputStream) _out;
              }catch (VOtoDOConversionException ex){
               String id = "IDL:za/co/garvevan/agreement/common/exceptions/VOtoDOConversionEx:1.0";
         org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createExceptionReply();
               _out.write_string(id);
         _out.write_value(ex, class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException != null ? class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException : ( class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException = class$("za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException")));
         return (OutputStream) _out;
              }
      org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createReply();
     _out.write_value(result, class$za$co$liberty$agreement$client$vo$OnlyActualVO != null ? class$za$co$liberty$agreement$client$vo$OnlyActualVO : ( class$za$co$liberty$agreement$client$vo$OnlyActualVO = class$("za.co.garvevan.agreement.client.vo.OnlyActualVO")));
     return (OutputStream) _out;
    }



     /**
      * This overload differs from the one above only in the trailing LogicContext. It is read last
      * because it is the last parameter.
      */
     private OutputStream evaluateRuleOfKind__za_co_garvevan_common_domain_ApplicationContext__long__za_co_garvevan_agreement_client_vo_OnlyActualVO__long__long__za_co_garvevan_agreement_domain_spec_logic_LogicContext(InputStream in, ResponseHandler reply) throws Throwable {
      ApplicationContext _arg0 = (ApplicationContext) in.read_value(class$za$co$liberty$common$domain$ApplicationContext != null ? class$za$co$liberty$common$domain$ApplicationContext : ( class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
      int _arg1 = in.read_long();
      OnlyActualVO _arg2 = (OnlyActualVO) in.read_value(class$za$co$liberty$agreement$client$vo$OnlyActualVO != null ? class$za$co$liberty$agreement$client$vo$OnlyActualVO : ( class$za$co$liberty$agreement$client$vo$OnlyActualVO = class$("za.co.garvevan.agreement.client.vo.OnlyActualVO")));
      int _arg3 = in.read_long();
      int _arg4 = in.read_long();
      // LogicContext comes in by value, so the target works on a copy. Changes the target makes to
      // it do not reach the caller.
      LogicContext _arg5 = (LogicContext) in.read_value(class$za$co$liberty$agreement$domain$spec$logic$LogicContext != null ? class$za$co$liberty$agreement$domain$spec$logic$LogicContext : ( class$za$co$liberty$agreement$domain$spec$logic$LogicContext = class$("za.co.garvevan.agreement.domain.spec.logic.LogicContext")));
      OnlyActualVO result;
      try {
         result = target.evaluateRuleOfKind(_arg0, _arg1, _arg2, _arg3, _arg4, _arg5);
      }catch (KindNotFoundException ex){
               String id = "IDL:za/co/garvevan/agreement/common/exceptions/KindNotFoundEx:1.0";
         org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createExceptionReply();
               _out.write_string(id);
         _out.write_value(ex, class$za$co$liberty$agreement$common$exceptions$KindNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$KindNotFoundException : ( class$za$co$liberty$agreement$common$exceptions$KindNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.KindNotFoundException")));
         return (OutputStream) _out;
              }catch (VOtoDOConversionException ex){
               String id = "IDL:za/co/garvevan/agreement/common/exceptions/VOtoDOConversionEx:1.0";
         org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createExceptionReply();
               _out.write_string(id);
         _out.write_value(ex, class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException != null ? class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException : ( class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException = class$("za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException")));
         return (OutputStream) _out;
              }
      org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createReply();
     _out.write_value(result, class$za$co$liberty$agreement$client$vo$OnlyActualVO != null ? class$za$co$liberty$agreement$client$vo$OnlyActualVO : ( class$za$co$liberty$agreement$client$vo$OnlyActualVO = class$("za.co.garvevan.agreement.client.vo.OnlyActualVO")));
     return (OutputStream) _out;
    }



     /**
      * This takes a request value, passes it to the target and sends back the request value the
      * target returns. Four declared exceptions are mapped back to the caller.
      */
     private OutputStream executeRequest__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_client_vo_RequestVO(InputStream in, ResponseHandler reply) throws Throwable {
      ApplicationContext _arg0 = (ApplicationContext) in.read_value(class$za$co$liberty$common$domain$ApplicationContext != null ? class$za$co$liberty$common$domain$ApplicationContext : ( class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
      RequestVO _arg1 = (RequestVO) in.read_value(class$za$co$liberty$agreement$client$vo$RequestVO != null ? class$za$co$liberty$agreement$client$vo$RequestVO : ( class$za$co$liberty$agreement$client$vo$RequestVO = class$("za.co.garvevan.agreement.client.vo.RequestVO")));
      RequestVO result;
      try {
         result = target.executeRequest(_arg0, _arg1);
      }catch (RuleEvaluationException ex){
               String id = "IDL:za/co/garvevan/agreement/common/exceptions/RuleEvaluationEx:1.0";
         org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createExceptionReply();
               _out.write_string(id);
         _out.write_value(ex, class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException != null ? class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException : ( class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException = class$("za.co.garvevan.agreement.common.exceptions.RuleEvaluationException")));
         return (OutputStream) _out;
              }catch (LogicNotFoundException ex){
               String id = "IDL:za/co/garvevan/agreement/common/exceptions/LogicNotFoundEx:1.0";
         org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createExceptionReply();
               _out.write_string(id);
         _out.write_value(ex, class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException : ( class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.LogicNotFoundException")));
         return (OutputStream) _out;
              }catch (LogicExecutionException ex){
               String id = "IDL:za/co/garvevan/agreement/common/exceptions/LogicExecutionEx:1.0";
         org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createExceptionReply();
               _out.write_string(id);
         _out.write_value(ex, class$za$co$liberty$agreement$common$exceptions$LogicExecutionException != null ? class$za$co$liberty$agreement$common$exceptions$LogicExecutionException : ( class$za$co$liberty$agreement$common$exceptions$LogicExecutionException = class$("za.co.garvevan.agreement.common.exceptions.LogicExecutionException")));
         return (OutputStream) _out;
              }catch (VOtoDOConversionException ex){
               String id = "IDL:za/co/garvevan/agreement/common/exceptions/VOtoDOConversionEx:1.0";
         org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createExceptionReply();
               _out.write_string(id);
         _out.write_value(ex, class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException != null ? class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException : ( class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException = class$("za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException")));
         return (OutputStream) _out;
              }
      org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createReply();
     // The RequestVO returned by the target is marshalled back as a new value. The caller gets a
     // copy of it, not the object it sent.
     _out.write_value(result, class$za$co$liberty$agreement$client$vo$RequestVO != null ? class$za$co$liberty$agreement$client$vo$RequestVO : ( class$za$co$liberty$agreement$client$vo$RequestVO = class$("za.co.garvevan.agreement.client.vo.RequestVO")));
     return (OutputStream) _out;
    }

}
