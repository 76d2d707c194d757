package za.co.garvevan.agreement.process;
import javax.rmi.CORBA.Tie;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.CORBA_2_3.portable.InputStream;
import org.omg.CORBA_2_3.portable.ObjectImpl;
import za.co.garvevan.agreement.client.vo.OnlyActualVO;
import za.co.garvevan.agreement.client.vo.RequestVO;
import za.co.garvevan.agreement.common.AgreementObjectReference;
import za.co.garvevan.agreement.common.exceptions.KindNotFoundException;
import za.co.garvevan.agreement.common.exceptions.LogicNotFoundException;
import za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException;
import za.co.garvevan.agreement.common.exceptions.RuleEvaluationException;
import za.co.garvevan.agreement.common.exceptions.SpecificationViolationException;
import za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.exceptions.application.CreateChainedException;

/**
 * Dispatches remote calls to the bean target. Each handler reads the arguments in the exact order
 * the client stub wrote them, calls the target, and answers with either a normal reply or an
 * exception reply. The long method names carry the parameter types so that overloaded forms of
 * raiseRequest get separate handlers.
 */
public class _EJSRemoteStatelessAgreementBPO_94ca4e63_Tie extends ObjectImpl implements Tie
{
  /**
   * These Class fields start out null and are filled the first time a handler needs them, through
   * class$. Every later call reuses the cached value.
   */
  static Class class$za$co$liberty$common$domain$ApplicationContext;
  static Class class$za$co$liberty$agreement$client$vo$OnlyActualVO;
  static Class class$za$co$liberty$agreement$common$AgreementObjectReference;
  static Class class$za$co$liberty$agreement$common$exceptions$KindNotFoundException;
  static Class class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException;
  static Class class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException;
  static Class class$za$co$liberty$agreement$domain$spec$logic$LogicContext;
  static Class class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException;
  static Class class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException;
  static Class class$za$co$liberty$exceptions$application$CreateChainedException;
  static Class class$za$co$liberty$agreement$client$vo$RequestVO;
  static Class class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException;
  /**
   * This stays null until a target is assigned. Every handler dereferences it, so the target must
   * be set before any request is dispatched.
   */
  private EJSRemoteStatelessAgreementBPO_94ca4e63 target = null;

  // Unmarshals the arguments, invokes the target and marshals either the result or a declared exception.
  private OutputStream raiseRequest__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_client_vo_OnlyActualVO__za_co_garvevan_agreement_client_vo_RequestVO(InputStream _in, ResponseHandler _rh)
    throws Throwable
  {
    // The arguments must be read in the same order and with the same types the client wrote them.
    // Reading a value out of order breaks the rest of the stream or causes a cast failure.
    ApplicationContext _applicationContext = (ApplicationContext)_in.read_value(class$za$co$liberty$common$domain$ApplicationContext != null ? class$za$co$liberty$common$domain$ApplicationContext : (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
    OnlyActualVO _onlyActual = (OnlyActualVO)_in.read_value(class$za$co$liberty$agreement$client$vo$OnlyActualVO != null ? class$za$co$liberty$agreement$client$vo$OnlyActualVO : (class$za$co$liberty$agreement$client$vo$OnlyActualVO = class$("za.co.garvevan.agreement.client.vo.OnlyActualVO")));
    RequestVO _request = (RequestVO)_in.read_value(class$za$co$liberty$agreement$client$vo$RequestVO != null ? class$za$co$liberty$agreement$client$vo$RequestVO : (class$za$co$liberty$agreement$client$vo$RequestVO = class$("za.co.garvevan.agreement.client.vo.RequestVO")));

    // This is only assigned when the target returns normally. Every catch clause returns, so the
    // normal reply below is built only on success.
    RequestVO __result;
    try
    {
      __result = target.raiseRequest(_applicationContext, _onlyActual, _request);
    }
    catch (OnlyActualNotFoundException ex)
    {
      String id = "IDL:za/co/garvevan/agreement/common/exceptions/OnlyActualNotFoundEx:1.0";
      // The reply stream is created only after the target has failed. This way a failure never
      // leaves a normal reply half-written.
      org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)_rh.createExceptionReply();
      out.write_string(id);
      out.write_value(ex, class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException : (class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException")));
      return out;
    }
    catch (SpecificationViolationException ex)
    {
      String id = "IDL:za/co/garvevan/agreement/common/exceptions/SpecificationViolationEx:1.0";
      org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)_rh.createExceptionReply();
      out.write_string(id);
      out.write_value(ex, class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException != null ? class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException : (class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException = class$("za.co.garvevan.agreement.common.exceptions.SpecificationViolationException")));
      return out;
    }
    catch (RuleEvaluationException ex)
    {
      String id = "IDL:za/co/garvevan/agreement/common/exceptions/RuleEvaluationEx:1.0";
      org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)_rh.createExceptionReply();
      out.write_string(id);
      out.write_value(ex, class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException != null ? class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException : (class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException = class$("za.co.garvevan.agreement.common.exceptions.RuleEvaluationException")));
      return out;
    }
    catch (LogicNotFoundException ex)
    {
      String id = "IDL:za/co/garvevan/agreement/common/exceptions/LogicNotFoundEx:1.0";
      org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)_rh.createExceptionReply();
      out.write_string(id);
      out.write_value(ex, class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException : (class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.LogicNotFoundException")));
      return out;
    }
    catch (VOtoDOConversionException ex)
    {
      String id = "IDL:za/co/garvevan/agreement/common/exceptions/VOtoDOConversionEx:1.0";
      org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)_rh.createExceptionReply();
      out.write_string(id);
      out.write_value(ex, class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException != null ? class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException : (class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException = class$("za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException")));
      return out;
    }

    // A declared exception has already returned above. Any other Throwable from the target is not
    // marshalled here: it leaves through the method's throws clause for the caller to handle.
    org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)_rh.createReply();
    // The result is written as a RequestVO value, so a null result goes out as a null value
    // reference and not as an exception.
    out.write_value(__result, class$za$co$liberty$agreement$client$vo$RequestVO != null ? class$za$co$liberty$agreement$client$vo$RequestVO : (class$za$co$liberty$agreement$client$vo$RequestVO = class$("za.co.garvevan.agreement.client.vo.RequestVO")));
    return out;
  }

  // Same as the three-argument form, with an additional LogicContext argument.
  private OutputStream raiseRequest__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_client_vo_OnlyActualVO__za_co_garvevan_agreement_client_vo_RequestVO__za_co_garvevan_agreement_domain_spec_logic_LogicContext(InputStream _in, ResponseHandler _rh)
    throws Throwable
  {
    // The first three reads match the three-argument handler. The LogicContext is read last
    // because the client writes it last.
    ApplicationContext _applicationContext = (ApplicationContext)_in.read_value(class$za$co$liberty$common$domain$ApplicationContext != null ? class$za$co$liberty$common$domain$ApplicationContext : (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
    OnlyActualVO _onlyActual = (OnlyActualVO)_in.read_value(class$za$co$liberty$agreement$client$vo$OnlyActualVO != null ? class$za$co$liberty$agreement$client$vo$OnlyActualVO : (class$za$co$liberty$agreement$client$vo$OnlyActualVO = class$("za.co.garvevan.agreement.client.vo.OnlyActualVO")));
    RequestVO _request = (RequestVO)_in.read_value(class$za$co$liberty$agreement$client$vo$RequestVO != null ? class$za$co$liberty$agreement$client$vo$RequestVO : (class$za$co$liberty$agreement$client$vo$RequestVO = class$("za.co.garvevan.agreement.client.vo.RequestVO")));
    LogicContext _logicContext = (LogicContext)_in.read_value(class$za$co$liberty$agreement$domain$spec$logic$LogicContext != null ? class$za$co$liberty$agreement$domain$spec$logic$LogicContext : (class$za$co$liberty$agreement$domain$spec$logic$LogicContext = class$("za.co.garvevan.agreement.domain.spec.logic.LogicContext")));

    RequestVO __result;
    try
    {
      // This calls the four-argument overload of raiseRequest. The set of exceptions caught and
      // their ids are identical to the three-argument form.
      __result = target.raiseRequest(_applicationContext, _onlyActual, _request, _logicContext);
    }
    catch (OnlyActualNotFoundException ex)
    {
      String id = "IDL:za/co/garvevan/agreement/common/exceptions/OnlyActualNotFoundEx:1.0";
      org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)_rh.createExceptionReply();
      out.write_string(id);
      out.write_value(ex, class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException : (class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException")));
      return out;
    }
    catch (SpecificationViolationException ex)
    {
      String id = "IDL:za/co/garvevan/agreement/common/exceptions/SpecificationViolationEx:1.0";
      org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)_rh.createExceptionReply();
      out.write_string(id);
      out.write_value(ex, class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException != null ? class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException : (class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException = class$("za.co.garvevan.agreement.common.exceptions.SpecificationViolationException")));
      return out;
    }
    catch (RuleEvaluationException ex)
    {
      String id = "IDL:za/co/garvevan/agreement/common/exceptions/RuleEvaluationEx:1.0";
      org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)_rh.createExceptionReply();
      out.write_string(id);
      out.write_value(ex, class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException != null ? class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException : (class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException = class$("za.co.garvevan.agreement.common.exceptions.RuleEvaluationException")));
      return out;
    }
    catch (LogicNotFoundException ex)
    {
      String id = "IDL:za/co/garvevan/agreement/common/exceptions/LogicNotFoundEx:1.0";
      org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)_rh.createExceptionReply();
      out.write_string(id);
      out.write_value(ex, class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException : (class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.LogicNotFoundException")));
      return out;
    }
    catch (VOtoDOConversionException ex)
    {
      String id = "IDL:za/co/garvevan/agreement/common/exceptions/VOtoDOConversionEx:1.0";
      org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)_rh.createExceptionReply();
      out.write_string(id);
      out.write_value(ex, class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException != null ? class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException : (class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException = class$("za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException")));
      return out;
    }

    org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)_rh.createReply();
    out.write_value(__result, class$za$co$liberty$agreement$client$vo$RequestVO != null ? class$za$co$liberty$agreement$client$vo$RequestVO : (class$za$co$liberty$agreement$client$vo$RequestVO = class$("za.co.garvevan.agreement.client.vo.RequestVO")));
    return out;
  }

  // The request kind travels as an IDL long, which maps to a Java int.
  private OutputStream raiseEmptyRequestOfKind__za_co_garvevan_common_domain_ApplicationContext__long__za_co_garvevan_agreement_common_AgreementObjectReference(InputStream _in, ResponseHandler _rh)
    throws Throwable
  {
    ApplicationContext _applicationContext = (ApplicationContext)_in.read_value(class$za$co$liberty$common$domain$ApplicationContext != null ? class$za$co$liberty$common$domain$ApplicationContext : (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
    // The request kind sits between the two value types in the stream. It is a plain 32-bit read,
    // not a value, so it carries no type information and must stay in this position.
    int _requestKind = _in.read_long();
    AgreementObjectReference _objectRef = (AgreementObjectReference)_in.read_value(class$za$co$liberty$agreement$common$AgreementObjectReference != null ? class$za$co$liberty$agreement$common$AgreementObjectReference : (class$za$co$liberty$agreement$common$AgreementObjectReference = class$("za.co.garvevan.agreement.common.AgreementObjectReference")));

    RequestVO __result;
    try
    {
      // This handler declares a different set of exceptions from raiseRequest:
      // KindNotFoundException and CreateChainedException, in addition to the specification and
      // lookup failures.
      __result = target.raiseEmptyRequestOfKind(_applicationContext, _requestKind, _objectRef);
    }
    catch (KindNotFoundException ex)
    {
      String id = "IDL:za/co/garvevan/agreement/common/exceptions/KindNotFoundEx:1.0";
      org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)_rh.createExceptionReply();
      out.write_string(id);
      out.write_value(ex, class$za$co$liberty$agreement$common$exceptions$KindNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$KindNotFoundException : (class$za$co$liberty$agreement$common$exceptions$KindNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.KindNotFoundException")));
      return out;
    }
    catch (SpecificationViolationException ex)
    {
      String id = "IDL:za/co/garvevan/agreement/common/exceptions/SpecificationViolationEx:1.0";
      org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)_rh.createExceptionReply();
      out.write_string(id);
      out.write_value(ex, class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException != null ? class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException : (class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException = class$("za.co.garvevan.agreement.common.exceptions.SpecificationViolationException")));
      return out;
    }
    catch (OnlyActualNotFoundException ex)
    {
      String id = "IDL:za/co/garvevan/agreement/common/exceptions/OnlyActualNotFoundEx:1.0";
      org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)_rh.createExceptionReply();
      out.write_string(id);
      out.write_value(ex, class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException : (class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException")));
      return out;
    }
    catch (CreateChainedException ex)
    {
      // This id lies under za/co/garvevan/exceptions/application and not under the agreement
      // exceptions package. It must match the package of CreateChainedException for the client to
      // map it back.
      String id = "IDL:za/co/garvevan/exceptions/application/CreateChainedEx:1.0";
      org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)_rh.createExceptionReply();
      out.write_string(id);
      out.write_value(ex, class$za$co$liberty$exceptions$application$CreateChainedException != null ? class$za$co$liberty$exceptions$application$CreateChainedException : (class$za$co$liberty$exceptions$application$CreateChainedException = class$("za.co.garvevan.exceptions.application.CreateChainedException")));
      return out;
    }

    org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)_rh.createReply();
    out.write_value(__result, class$za$co$liberty$agreement$client$vo$RequestVO != null ? class$za$co$liberty$agreement$client$vo$RequestVO : (class$za$co$liberty$agreement$client$vo$RequestVO = class$("za.co.garvevan.agreement.client.vo.RequestVO")));
    return out;
  }
}
