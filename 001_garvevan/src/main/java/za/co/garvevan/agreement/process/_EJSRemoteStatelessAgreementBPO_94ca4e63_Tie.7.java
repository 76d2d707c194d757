package za.co.garvevan.agreement.process;
import javax.rmi.CORBA.Tie;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.CORBA_2_3.portable.InputStream;
import org.omg.CORBA_2_3.portable.ObjectImpl;
import za.co.garvevan.agreement.client.vo.OnlyActualVO;
import za.co.garvevan.agreement.client.vo.RequestVO;
import za.co.garvevan.agreement.common.AgreementObjectReference;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.common.domain.ApplicationContext;

/**
 * Server-side RMI-IIOP tie: each private method unmarshals one remote operation's arguments, calls
 * the target bean, and marshals either the return value or a declared exception into the reply.
 */
public class _EJSRemoteStatelessAgreementBPO_94ca4e63_Tie  extends ObjectImpl implements Tie
{
    /**
     * Stays null until a target is set; every dispatch method dereferences it, so a call arriving
     * before then fails with a NullPointerException instead of reaching the bean.
     */
    private EJSRemoteStatelessAgreementBPO_94ca4e63 target = null;

    /**
     * Class objects are looked up lazily by name and cached here on first use. The
     * check-then-assign is unsynchronized, so two threads may both resolve the same class, which
     * only repeats the lookup.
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
    static Class class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException;
    static Class class$za$co$liberty$agreement$client$vo$RequestVO;
    static Class class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException;

    private OutputStream performCalcOfKind__za_co_garvevan_common_domain_ApplicationContext__long__za_co_garvevan_agreement_client_vo_OnlyActualVO__za_co_garvevan_agreement_common_AgreementObjectReference__za_co_garvevan_agreement_domain_spec_logic_LogicContext(InputStream in, ResponseHandler handler) throws Throwable
    {
	// Arguments must be read in exactly the order the client stub wrote them: context, int,
	// OnlyActualVO, AgreementObjectReference, LogicContext. Reordering or skipping one corrupts
	// all later reads.
	ApplicationContext arg0_applicationContext = (ApplicationContext)in.read_value(
		class$za$co$liberty$common$domain$ApplicationContext != null ? class$za$co$liberty$common$domain$ApplicationContext :
		    (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));

	// An IDL long is 32 bits and maps to Java int, so this matches the "long" in the method name.
	// Reading it with read_longlong would misalign every argument after it.
	int arg1_performCalcOfKind = in.read_long();

	OnlyActualVO arg2_onlyActual = (OnlyActualVO)in.read_value(
		class$za$co$liberty$agreement$client$vo$OnlyActualVO != null ? class$za$co$liberty$agreement$client$vo$OnlyActualVO :
		    (class$za$co$liberty$agreement$client$vo$OnlyActualVO = class$("za.co.garvevan.agreement.client.vo.OnlyActualVO")));

	AgreementObjectReference arg3_retain = (AgreementObjectReference)in.read_value(
		class$za$co$liberty$agreement$common$AgreementObjectReference != null ? class$za$co$liberty$agreement$common$AgreementObjectReference :
		    (class$za$co$liberty$agreement$common$AgreementObjectReference = class$("za.co.garvevan.agreement.common.AgreementObjectReference")));

	LogicContext arg4_logicContext = (LogicContext)in.read_value(
		class$za$co$liberty$agreement$domain$spec$logic$LogicContext != null ? class$za$co$liberty$agreement$domain$spec$logic$LogicContext :
		    (class$za$co$liberty$agreement$domain$spec$logic$LogicContext = class$("za.co.garvevan.agreement.domain.spec.logic.LogicContext")));


	// Stays null only if the call throws. Unlisted checked exceptions and runtime exceptions
	// escape this method through "throws Throwable" for the caller to handle as system exceptions.
	OnlyActualVO result = null;
	try
	{
	    result = this.target.performCalcOfKind(arg0_applicationContext, arg1_performCalcOfKind, arg2_onlyActual, arg3_retain, arg4_logicContext);

	}
	catch(za.co.garvevan.agreement.common.exceptions.KindNotFoundException ex)
	{
	    // The repository ID is written as a plain string before the value so the client can tell
	    // which user exception arrived before it unmarshals the body. It must match the ID the
	    // client stub expects, or the client cannot map the exception back.
	    String _exName = "IDL:za/co/garvevan/agreement/common/exceptions/KindNotFoundEx:1.0";
	    // An exception reply replaces the normal reply; a handler yields one reply per request, so
	    // returning here skips createReply below.
	    org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)handler.createExceptionReply();
	    _out.write_string(_exName);
	    // The value is written with the declared exception class, which may differ from the
	    // runtime class of ex if a subclass is thrown.
	    _out.write_value(ex, class$za$co$liberty$agreement$common$exceptions$KindNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$KindNotFoundException :
		    (class$za$co$liberty$agreement$common$exceptions$KindNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.KindNotFoundException")));
	    return _out;
	}
	catch(za.co.garvevan.agreement.common.exceptions.LogicNotFoundException ex)
	{
	    String _exName = "IDL:za/co/garvevan/agreement/common/exceptions/LogicNotFoundEx:1.0";
	    org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)handler.createExceptionReply();
	    _out.write_string(_exName);
	    _out.write_value(ex, class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException :
		    (class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.LogicNotFoundException")));
	    return _out;
	}
	catch(za.co.garvevan.agreement.common.exceptions.LogicExecutionException ex)
	{
	    String _exName = "IDL:za/co/garvevan/agreement/common/exceptions/LogicExecutionEx:1.0";
	    org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)handler.createExceptionReply();
	    _out.write_string(_exName);
	    _out.write_value(ex, class$za$co$liberty$agreement$common$exceptions$LogicExecutionException != null ? class$za$co$liberty$agreement$common$exceptions$LogicExecutionException :
		    (class$za$co$liberty$agreement$common$exceptions$LogicExecutionException = class$("za.co.garvevan.agreement.common.exceptions.LogicExecutionException")));
	    return _out;
	}
	catch(za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException ex)
	{
	    String _exName = "IDL:za/co/garvevan/agreement/common/exceptions/VOtoDOConversionEx:1.0";
	    org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)handler.createExceptionReply();
	    _out.write_string(_exName);
	    _out.write_value(ex, class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException != null ? class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException :
		    (class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException = class$("za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException")));
	    return _out;
	}
	// Reached only when the target returned normally; a null result is still written as a null
	// value.
	org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)handler.createReply();

	out.write_value(result, class$za$co$liberty$agreement$client$vo$OnlyActualVO != null ? class$za$co$liberty$agreement$client$vo$OnlyActualVO :
	    (class$za$co$liberty$agreement$client$vo$OnlyActualVO = class$("za.co.garvevan.agreement.client.vo.OnlyActualVO")));
	return out;
    }
    /**
     * Overload without a LogicContext argument. The suffix after the double underscores encodes
     * the parameter types, which is how the two raiseAndExecuteRequest overloads get distinct
     * operation names on the wire.
     */
    private OutputStream raiseAndExecuteRequest__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_client_vo_OnlyActualVO__za_co_garvevan_agreement_client_vo_RequestVO__boolean__boolean(InputStream in, ResponseHandler handler) throws Throwable
    {
	ApplicationContext arg0_applicationContext = (ApplicationContext)in.read_value(
		class$za$co$liberty$common$domain$ApplicationContext != null ? class$za$co$liberty$common$domain$ApplicationContext :
		    (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));

	OnlyActualVO arg1_onlyActual = (OnlyActualVO)in.read_value(
		class$za$co$liberty$agreement$client$vo$OnlyActualVO != null ? class$za$co$liberty$agreement$client$vo$OnlyActualVO :
		    (class$za$co$liberty$agreement$client$vo$OnlyActualVO = class$("za.co.garvevan.agreement.client.vo.OnlyActualVO")));

	RequestVO arg2_requestVO = (RequestVO)in.read_value(
		class$za$co$liberty$agreement$client$vo$RequestVO != null ? class$za$co$liberty$agreement$client$vo$RequestVO :
		    (class$za$co$liberty$agreement$client$vo$RequestVO = class$("za.co.garvevan.agreement.client.vo.RequestVO")));

	// The two booleans are read in declaration order; swapping these reads would silently exchange
	// checkSpecification and executeRequest rather than raise an error.
	boolean arg3_checkSpecification = in.read_boolean();

	boolean arg4_executeRequest = in.read_boolean();


	// Left null only when one of the catch blocks below has already returned an exception reply.
	RequestVO result = null;
	try
	{
	    result = this.target.raiseAndExecuteRequest(arg0_applicationContext, arg1_onlyActual, arg2_requestVO, arg3_checkSpecification, arg4_executeRequest);

	}
	catch(za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException ex)
	{
	    String _exName = "IDL:za/co/garvevan/agreement/common/exceptions/OnlyActualNotFoundEx:1.0";
	    org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)handler.createExceptionReply();
	    _out.write_string(_exName);
	    _out.write_value(ex, class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException :
		    (class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException")));
	    return _out;
	}
	catch(za.co.garvevan.agreement.common.exceptions.SpecificationViolationException ex)
	{
	    String _exName = "IDL:za/co/garvevan/agreement/common/exceptions/SpecificationViolationEx:1.0";
	    org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)handler.createExceptionReply();
	    _out.write_string(_exName);
	    _out.write_value(ex, class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException != null ? class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException :
		    (class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException = class$("za.co.garvevan.agreement.common.exceptions.SpecificationViolationException")));
	    return _out;
	}
	catch(za.co.garvevan.agreement.common.exceptions.RuleEvaluationException ex)
	{
	    String _exName = "IDL:za/co/garvevan/agreement/common/exceptions/RuleEvaluationEx:1.0";
	    org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)handler.createExceptionReply();
	    _out.write_string(_exName);
	    _out.write_value(ex, class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException != null ? class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException :
		    (class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException = class$("za.co.garvevan.agreement.common.exceptions.RuleEvaluationException")));
	    return _out;
	}
	catch(za.co.garvevan.agreement.common.exceptions.LogicNotFoundException ex)
	{
	    String _exName = "IDL:za/co/garvevan/agreement/common/exceptions/LogicNotFoundEx:1.0";
	    org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)handler.createExceptionReply();
	    _out.write_string(_exName);
	    _out.write_value(ex, class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException :
		    (class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.LogicNotFoundException")));
	    return _out;
	}
	catch(za.co.garvevan.agreement.common.exceptions.LogicExecutionException ex)
	{
	    String _exName = "IDL:za/co/garvevan/agreement/common/exceptions/LogicExecutionEx:1.0";
	    org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)handler.createExceptionReply();
	    _out.write_string(_exName);
	    _out.write_value(ex, class$za$co$liberty$agreement$common$exceptions$LogicExecutionException != null ? class$za$co$liberty$agreement$common$exceptions$LogicExecutionException :
		    (class$za$co$liberty$agreement$common$exceptions$LogicExecutionException = class$("za.co.garvevan.agreement.common.exceptions.LogicExecutionException")));
	    return _out;
	}
	catch(za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException ex)
	{
	    String _exName = "IDL:za/co/garvevan/agreement/common/exceptions/VOtoDOConversionEx:1.0";
	    org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)handler.createExceptionReply();
	    _out.write_string(_exName);
	    _out.write_value(ex, class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException != null ? class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException :
		    (class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException = class$("za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException")));
	    return _out;
	}
	org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)handler.createReply();

	out.write_value(result, class$za$co$liberty$agreement$client$vo$RequestVO != null ? class$za$co$liberty$agreement$client$vo$RequestVO :
	    (class$za$co$liberty$agreement$client$vo$RequestVO = class$("za.co.garvevan.agreement.client.vo.RequestVO")));
	return out;
    }
    /**
     * Same as the five-argument overload, plus a trailing LogicContext; the wire order of the
     * first five arguments is identical to that overload.
     */
    private OutputStream raiseAndExecuteRequest__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_client_vo_OnlyActualVO__za_co_garvevan_agreement_client_vo_RequestVO__boolean__boolean__za_co_garvevan_agreement_domain_spec_logic_LogicContext(InputStream in, ResponseHandler handler) throws Throwable
    {
	ApplicationContext arg0_applicationContext = (ApplicationContext)in.read_value(
		class$za$co$liberty$common$domain$ApplicationContext != null ? class$za$co$liberty$common$domain$ApplicationContext :
		    (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));

	OnlyActualVO arg1_onlyActual = (OnlyActualVO)in.read_value(
		class$za$co$liberty$agreement$client$vo$OnlyActualVO != null ? class$za$co$liberty$agreement$client$vo$OnlyActualVO :
		    (class$za$co$liberty$agreement$client$vo$OnlyActualVO = class$("za.co.garvevan.agreement.client.vo.OnlyActualVO")));

	RequestVO arg2_requestVO = (RequestVO)in.read_value(
		class$za$co$liberty$agreement$client$vo$RequestVO != null ? class$za$co$liberty$agreement$client$vo$RequestVO :
		    (class$za$co$liberty$agreement$client$vo$RequestVO = class$("za.co.garvevan.agreement.client.vo.RequestVO")));

	boolean arg3_checkSpecification = in.read_boolean();

	boolean arg4_executeRequest = in.read_boolean();

	// The LogicContext is read last, after both booleans, matching the parameter order in the
	// operation name.
	LogicContext arg5_logicContext = (LogicContext)in.read_value(
		class$za$co$liberty$agreement$domain$spec$logic$LogicContext != null ? class$za$co$liberty$agreement$domain$spec$logic$LogicContext :
		    (class$za$co$liberty$agreement$domain$spec$logic$LogicContext = class$("za.co.garvevan.agreement.domain.spec.logic.LogicContext")));


	// The same five domain exceptions as the other overload are mapped here, each with the same
	// repository ID. Adding a checked exception to the target method needs a matching catch here,
	// or it reaches the client as an unknown system exception.
	RequestVO result = null;
	try
	{
	    result = this.target.raiseAndExecuteRequest(arg0_applicationContext, arg1_onlyActual, arg2_requestVO, arg3_checkSpecification, arg4_executeRequest, arg5_logicContext);

	}
	catch(za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException ex)
	{
	    String _exName = "IDL:za/co/garvevan/agreement/common/exceptions/OnlyActualNotFoundEx:1.0";
	    org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)handler.createExceptionReply();
	    _out.write_string(_exName);
	    _out.write_value(ex, class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException :
		    (class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException")));
	    return _out;
	}
	catch(za.co.garvevan.agreement.common.exceptions.SpecificationViolationException ex)
	{
	    String _exName = "IDL:za/co/garvevan/agreement/common/exceptions/SpecificationViolationEx:1.0";
	    org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)handler.createExceptionReply();
	    _out.write_string(_exName);
	    _out.write_value(ex, class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException != null ? class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException :
		    (class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException = class$("za.co.garvevan.agreement.common.exceptions.SpecificationViolationException")));
	    return _out;
	}
	catch(za.co.garvevan.agreement.common.exceptions.RuleEvaluationException ex)
	{
	    String _exName = "IDL:za/co/garvevan/agreement/common/exceptions/RuleEvaluationEx:1.0";
	    org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)handler.createExceptionReply();
	    _out.write_string(_exName);
	    _out.write_value(ex, class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException != null ? class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException :
		    (class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException = class$("za.co.garvevan.agreement.common.exceptions.RuleEvaluationException")));
	    return _out;
	}
	catch(za.co.garvevan.agreement.common.exceptions.LogicNotFoundException ex)
	{
	    String _exName = "IDL:za/co/garvevan/agreement/common/exceptions/LogicNotFoundEx:1.0";
	    org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)handler.createExceptionReply();
	    _out.write_string(_exName);
	    _out.write_value(ex, class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException :
		    (class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.LogicNotFoundException")));
	    return _out;
	}
	catch(za.co.garvevan.agreement.common.exceptions.LogicExecutionException ex)
	{
	    String _exName = "IDL:za/co/garvevan/agreement/common/exceptions/LogicExecutionEx:1.0";
	    org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)handler.createExceptionReply();
	    _out.write_string(_exName);
	    _out.write_value(ex, class$za$co$liberty$agreement$common$exceptions$LogicExecutionException != null ? class$za$co$liberty$agreement$common$exceptions$LogicExecutionException :
		    (class$za$co$liberty$agreement$common$exceptions$LogicExecutionException = class$("za.co.garvevan.agreement.common.exceptions.LogicExecutionException")));
	    return _out;
	}
	catch(za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException ex)
	{
	    String _exName = "IDL:za/co/garvevan/agreement/common/exceptions/VOtoDOConversionEx:1.0";
	    org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)handler.createExceptionReply();
	    _out.write_string(_exName);
	    _out.write_value(ex, class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException != null ? class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException :
		    (class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException = class$("za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException")));
	    return _out;
	}
	// The result is marshalled as a RequestVO value type; the client must read it with the same
	// class.
	org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)handler.createReply();

	out.write_value(result, class$za$co$liberty$agreement$client$vo$RequestVO != null ? class$za$co$liberty$agreement$client$vo$RequestVO :
	    (class$za$co$liberty$agreement$client$vo$RequestVO = class$("za.co.garvevan.agreement.client.vo.RequestVO")));
	return out;
    }
}
