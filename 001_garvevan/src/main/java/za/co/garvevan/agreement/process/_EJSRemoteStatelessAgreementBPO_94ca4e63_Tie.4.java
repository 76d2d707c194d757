package za.co.garvevan.agreement.process;

import javax.rmi.CORBA.Tie;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.CORBA_2_3.portable.InputStream;
import org.omg.CORBA_2_3.portable.ObjectImpl;
import za.co.garvevan.agreement.client.vo.AvailableRequestVO;
import za.co.garvevan.agreement.client.vo.RequestVO;
import za.co.garvevan.agreement.common.AgreementObjectReference;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.common.exceptions.LogicNotFoundException;
import za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException;
import za.co.garvevan.agreement.common.exceptions.RuleEvaluationException;
import za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.common.domain.ApplicationContext;

/**
 * Server-side tie for the stateless agreement bean. Each private method reads one operation's
 * arguments from the request stream, calls the matching method on target, and writes either the
 * result or a declared exception into the reply. One method exists per remote overload, because
 * executeRequest is overloaded and each overload needs its own reader.
 */
public class _EJSRemoteStatelessAgreementBPO_94ca4e63_Tie
        extends ObjectImpl
        implements Tie {

    /**
     * Starts as null; the dispatch methods call through it without a null check, so it must be set
     * before any request is handled.
     */
    private EJSRemoteStatelessAgreementBPO_94ca4e63 target = null;
    /**
     * These Class fields are filled lazily on first use by the null-check pattern in each read and
     * write, then reused by later calls. A value of null only means the lookup has not happened
     * yet.
     */
    static Class class$za$co$liberty$common$domain$ApplicationContext;
    static Class class$za$co$liberty$agreement$client$vo$RequestVO;
    static Class class$za$co$liberty$agreement$domain$spec$logic$LogicContext;
    static Class class$za$co$liberty$agreement$common$AgreementObjectReference;
    static Class class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException;
    static Class class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException;
    static Class class$za$co$liberty$agreement$common$exceptions$LogicExecutionException;
    static Class class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException;

    // Read the request parameters off the stream and dispatch to the matching business-bean method.
    private OutputStream executeRequest__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_client_vo_RequestVO__za_co_garvevan_agreement_domain_spec_logic_LogicContext(InputStream in, ResponseHandler handler) throws Throwable {
        // The arguments are read in the same order the client wrote them: context, then request,
        // then logic context. Changing the order or the types read here breaks unmarshalling for
        // every caller of this overload.
        ApplicationContext applicationContext = (ApplicationContext) in.read_value(class$za$co$liberty$common$domain$ApplicationContext != null ? class$za$co$liberty$common$domain$ApplicationContext : (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
        RequestVO requestVO = (RequestVO) in.read_value(class$za$co$liberty$agreement$client$vo$RequestVO != null ? class$za$co$liberty$agreement$client$vo$RequestVO : (class$za$co$liberty$agreement$client$vo$RequestVO = class$("za.co.garvevan.agreement.client.vo.RequestVO")));
        LogicContext logicContext = (LogicContext) in.read_value(class$za$co$liberty$agreement$domain$spec$logic$LogicContext != null ? class$za$co$liberty$agreement$domain$spec$logic$LogicContext : (class$za$co$liberty$agreement$domain$spec$logic$LogicContext = class$("za.co.garvevan.agreement.domain.spec.logic.LogicContext")));

        RequestVO result;
        try {
            result = target.executeRequest(applicationContext, requestVO, logicContext);
        } catch (za.co.garvevan.agreement.common.exceptions.RuleEvaluationException ex) {
            // The repository id string is written before the exception value so the client can
            // pick the matching exception type from the reply. Its text must match what the client
            // side expects for this exception, letter for letter, or the client cannot map the
            // reply back to RuleEvaluationException.
            String userExId = "IDL:za/co/garvevan/agreement/common/exceptions/RuleEvaluationEx:1.0";
            // An exception reply is created instead of a normal reply, so the client sees a
            // declared user exception rather than a result. Each declared exception is answered
            // this way, and the method returns at once without writing any result.
            org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createExceptionReply();
            out.write_string(userExId);
            out.write_value(ex, class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException != null ? class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException : (class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException = class$("za.co.garvevan.agreement.common.exceptions.RuleEvaluationException")));
            return out;
        } catch (LogicNotFoundException ex) {
            String userExId = "IDL:za/co/garvevan/agreement/common/exceptions/LogicNotFoundEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createExceptionReply();
            out.write_string(userExId);
            out.write_value(ex, class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException : (class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.LogicNotFoundException")));
            return out;
        } catch (LogicExecutionException ex) {
            String userExId = "IDL:za/co/garvevan/agreement/common/exceptions/LogicExecutionEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createExceptionReply();
            out.write_string(userExId);
            out.write_value(ex, class$za$co$liberty$agreement$common$exceptions$LogicExecutionException != null ? class$za$co$liberty$agreement$common$exceptions$LogicExecutionException : (class$za$co$liberty$agreement$common$exceptions$LogicExecutionException = class$("za.co.garvevan.agreement.common.exceptions.LogicExecutionException")));
            return out;
        } catch (VOtoDOConversionException ex) {
            String userExId = "IDL:za/co/garvevan/agreement/common/exceptions/VOtoDOConversionEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createExceptionReply();
            out.write_string(userExId);
            out.write_value(ex, class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException != null ? class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException : (class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException = class$("za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException")));
            return out;
        }

        // This is reached only when target.executeRequest returned without throwing one of the
        // four declared exceptions. Any other Throwable leaves this method, because it is declared
        // to throw Throwable.
        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createReply();
        out.write_value(result, class$za$co$liberty$agreement$client$vo$RequestVO != null ? class$za$co$liberty$agreement$client$vo$RequestVO : (class$za$co$liberty$agreement$client$vo$RequestVO = class$("za.co.garvevan.agreement.client.vo.RequestVO")));
        return out;
    }

    /**
     * Overload taking an agreement object reference and no logic context. Unlike the RequestVO
     * overload, it also answers OnlyActualNotFoundException.
     */
    private OutputStream executeRequest__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_common_AgreementObjectReference(InputStream in, ResponseHandler handler) throws Throwable {
        // Reads exactly two values, context then object reference; the client must send no logic
        // context for this operation.
        ApplicationContext applicationContext = (ApplicationContext) in.read_value(class$za$co$liberty$common$domain$ApplicationContext != null ? class$za$co$liberty$common$domain$ApplicationContext : (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
        AgreementObjectReference agObjRef = (AgreementObjectReference) in.read_value(class$za$co$liberty$agreement$common$AgreementObjectReference != null ? class$za$co$liberty$agreement$common$AgreementObjectReference : (class$za$co$liberty$agreement$common$AgreementObjectReference = class$("za.co.garvevan.agreement.common.AgreementObjectReference")));

        RequestVO result;
        try {
            result = target.executeRequest(applicationContext, agObjRef);
        } catch (za.co.garvevan.agreement.common.exceptions.RuleEvaluationException ex) {
            String userExId = "IDL:za/co/garvevan/agreement/common/exceptions/RuleEvaluationEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createExceptionReply();
            out.write_string(userExId);
            out.write_value(ex, class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException != null ? class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException : (class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException = class$("za.co.garvevan.agreement.common.exceptions.RuleEvaluationException")));
            return out;
        } catch (LogicNotFoundException ex) {
            String userExId = "IDL:za/co/garvevan/agreement/common/exceptions/LogicNotFoundEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createExceptionReply();
            out.write_string(userExId);
            out.write_value(ex, class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException : (class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.LogicNotFoundException")));
            return out;
        } catch (LogicExecutionException ex) {
            String userExId = "IDL:za/co/garvevan/agreement/common/exceptions/LogicExecutionEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createExceptionReply();
            out.write_string(userExId);
            out.write_value(ex, class$za$co$liberty$agreement$common$exceptions$LogicExecutionException != null ? class$za$co$liberty$agreement$common$exceptions$LogicExecutionException : (class$za$co$liberty$agreement$common$exceptions$LogicExecutionException = class$("za.co.garvevan.agreement.common.exceptions.LogicExecutionException")));
            return out;
        } catch (OnlyActualNotFoundException ex) {
            String userExId = "IDL:za/co/garvevan/agreement/common/exceptions/OnlyActualNotFoundEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createExceptionReply();
            out.write_string(userExId);
            out.write_value(ex, class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException : (class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException")));
            return out;
        }

        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createReply();
        out.write_value(result, class$za$co$liberty$agreement$client$vo$RequestVO != null ? class$za$co$liberty$agreement$client$vo$RequestVO : (class$za$co$liberty$agreement$client$vo$RequestVO = class$("za.co.garvevan.agreement.client.vo.RequestVO")));
        return out;
    }

    /**
     * Overload taking both an object reference and a logic context. Its three values are read in
     * the order context, reference, logic context.
     */
    private OutputStream executeRequest__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_common_AgreementObjectReference__za_co_garvevan_agreement_domain_spec_logic_LogicContext(InputStream in, ResponseHandler handler) throws Throwable {
        ApplicationContext applicationContext = (ApplicationContext) in.read_value(class$za$co$liberty$common$domain$ApplicationContext != null ? class$za$co$liberty$common$domain$ApplicationContext : (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
        AgreementObjectReference agObjRef = (AgreementObjectReference) in.read_value(class$za$co$liberty$agreement$common$AgreementObjectReference != null ? class$za$co$liberty$agreement$common$AgreementObjectReference : (class$za$co$liberty$agreement$common$AgreementObjectReference = class$("za.co.garvevan.agreement.common.AgreementObjectReference")));
        LogicContext logicContext = (LogicContext) in.read_value(class$za$co$liberty$agreement$domain$spec$logic$LogicContext != null ? class$za$co$liberty$agreement$domain$spec$logic$LogicContext : (class$za$co$liberty$agreement$domain$spec$logic$LogicContext = class$("za.co.garvevan.agreement.domain.spec.logic.LogicContext")));

        RequestVO result;
        try {
            result = target.executeRequest(applicationContext, agObjRef, logicContext);
        } catch (za.co.garvevan.agreement.common.exceptions.RuleEvaluationException ex) {
            String userExId = "IDL:za/co/garvevan/agreement/common/exceptions/RuleEvaluationEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createExceptionReply();
            out.write_string(userExId);
            out.write_value(ex, class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException != null ? class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException : (class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException = class$("za.co.garvevan.agreement.common.exceptions.RuleEvaluationException")));
            return out;
        } catch (LogicNotFoundException ex) {
            String userExId = "IDL:za/co/garvevan/agreement/common/exceptions/LogicNotFoundEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createExceptionReply();
            out.write_string(userExId);
            out.write_value(ex, class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException : (class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.LogicNotFoundException")));
            return out;
        } catch (LogicExecutionException ex) {
            String userExId = "IDL:za/co/garvevan/agreement/common/exceptions/LogicExecutionEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createExceptionReply();
            out.write_string(userExId);
            out.write_value(ex, class$za$co$liberty$agreement$common$exceptions$LogicExecutionException != null ? class$za$co$liberty$agreement$common$exceptions$LogicExecutionException : (class$za$co$liberty$agreement$common$exceptions$LogicExecutionException = class$("za.co.garvevan.agreement.common.exceptions.LogicExecutionException")));
            return out;
        } catch (OnlyActualNotFoundException ex) {
            String userExId = "IDL:za/co/garvevan/agreement/common/exceptions/OnlyActualNotFoundEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createExceptionReply();
            out.write_string(userExId);
            out.write_value(ex, class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException : (class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException")));
            return out;
        }

        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createReply();
        out.write_value(result, class$za$co$liberty$agreement$client$vo$RequestVO != null ? class$za$co$liberty$agreement$client$vo$RequestVO : (class$za$co$liberty$agreement$client$vo$RequestVO = class$("za.co.garvevan.agreement.client.vo.RequestVO")));
        return out;
    }

    /**
     * Class for the AvailableRequestVO array type, resolved lazily from its binary array name the
     * first time a reply is written.
     */
    static Class array$Lza$co$liberty$agreement$client$vo$AvailableRequestVO;
    static Class class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException;

    // Read the request parameters off the stream and dispatch to the matching business-bean method.
    private OutputStream getAvailableRequests(InputStream in, ResponseHandler handler) throws Throwable {
        ApplicationContext applicationContext = (ApplicationContext) in.read_value(class$za$co$liberty$common$domain$ApplicationContext != null ? class$za$co$liberty$common$domain$ApplicationContext : (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
        AgreementObjectReference agObjRef = (AgreementObjectReference) in.read_value(class$za$co$liberty$agreement$common$AgreementObjectReference != null ? class$za$co$liberty$agreement$common$AgreementObjectReference : (class$za$co$liberty$agreement$common$AgreementObjectReference = class$("za.co.garvevan.agreement.common.AgreementObjectReference")));

        AvailableRequestVO[] result;
        try {
            result = target.getAvailableRequests(applicationContext, agObjRef);
        } catch (OnlyActualNotFoundException ex) {
            String userExId = "IDL:za/co/garvevan/agreement/common/exceptions/OnlyActualNotFoundEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createExceptionReply();
            out.write_string(userExId);
            out.write_value(ex, class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException : (class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException")));
            return out;
        }

        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createReply();
        // The array is written using the array class rather than the element class, so the client
        // reads it back as a whole AvailableRequestVO array.
        out.write_value(cast_array(result), array$Lza$co$liberty$agreement$client$vo$AvailableRequestVO != null ? array$Lza$co$liberty$agreement$client$vo$AvailableRequestVO : (array$Lza$co$liberty$agreement$client$vo$AvailableRequestVO = class$("[Lza.co.garvevan.agreement.client.vo.AvailableRequestVO;")));
        return out;
    }

}
