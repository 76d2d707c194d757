package za.co.garvevan.agreement.process;

import com.ibm.ejs.container.EJSWrapper;
import java.rmi.Remote;
import java.sql.Date;
import javax.ejb.RemoveException;
import javax.rmi.CORBA.Tie;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.CORBA_2_3.portable.InputStream;
import org.omg.CORBA_2_3.portable.ObjectImpl;

import za.co.garvevan.agreement.client.vo.AgreementVO;
import za.co.garvevan.agreement.client.vo.RequestVO;
import za.co.garvevan.agreement.common.AgreementObjectReference;
import za.co.garvevan.agreement.common.exceptions.ConformanceTypeViolationException;
import za.co.garvevan.agreement.common.exceptions.KindNotFoundException;
import za.co.garvevan.agreement.common.exceptions.LogicNotFoundException;
import za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException;
import za.co.garvevan.agreement.common.exceptions.ProductNotFoundException;
import za.co.garvevan.agreement.common.exceptions.RuleEvaluationException;
import za.co.garvevan.agreement.common.exceptions.SpecificationDoesNotSupportActualsException;
import za.co.garvevan.agreement.common.exceptions.SpecificationViolationException;
import za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException;
import za.co.garvevan.agreement.domain.actual.helper.KindMap;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.common.domain.ApplicationContext;

// Remote stateless agreement manager tie: dispatches incoming CORBA requests to the target bean
// and writes back replies or exceptions.
public class _EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie extends ObjectImpl implements Tie {

    private EJSRemoteStatelessAgreementManagerBPO_47e0922c target = null;
    /**
     * Each class$ field caches a Class looked up by name on first use, so repeated calls skip the
     * lookup; the field stays null until its first read_value or write_value needs it.
     */
    static Class class$javax$ejb$RemoveException;
    static Class class$za$co$liberty$common$domain$ApplicationContext;
    static Class class$za$co$liberty$agreement$common$AgreementObjectReference;
    static Class class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException;
    static Class class$za$co$liberty$agreement$client$vo$AgreementVO;
    static Class class$java$lang$String;
    static Class class$za$co$liberty$agreement$common$exceptions$ProductNotFoundException;
    static Class class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException;
    static Class class$za$co$liberty$agreement$common$exceptions$SpecificationDoesNotSupportActualsException;
    static Class class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException;
    static Class class$za$co$liberty$agreement$client$vo$RequestVO;
    static Class class$za$co$liberty$agreement$common$exceptions$KindNotFoundException;
    static Class class$za$co$liberty$agreement$domain$spec$logic$LogicContext;
    static Class class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException;
    static Class class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException;
    static Class class$java$sql$Date;
    static Class class$za$co$liberty$agreement$domain$actual$helper$KindMap;
    static Class class$za$co$liberty$agreement$common$exceptions$ConformanceTypeViolationException;

    /**
     * Unmarshals ApplicationContext, RequestVO and LogicContext in that order; the order must
     * match the client stub's write order, or each read_value takes the wrong bytes.
     */
    private OutputStream raiseRequest(InputStream in, ResponseHandler reply) throws Throwable {
        ApplicationContext arg0 = (ApplicationContext) in.read_value(class$za$co$liberty$common$domain$ApplicationContext != null ? class$za$co$liberty$common$domain$ApplicationContext : (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
        RequestVO arg1 = (RequestVO) in.read_value(class$za$co$liberty$agreement$client$vo$RequestVO != null ? class$za$co$liberty$agreement$client$vo$RequestVO : (class$za$co$liberty$agreement$client$vo$RequestVO = class$("za.co.garvevan.agreement.client.vo.RequestVO")));
        LogicContext arg2 = (LogicContext) in.read_value(class$za$co$liberty$agreement$domain$spec$logic$LogicContext != null ? class$za$co$liberty$agreement$domain$spec$logic$LogicContext : (class$za$co$liberty$agreement$domain$spec$logic$LogicContext = class$("za.co.garvevan.agreement.domain.spec.logic.LogicContext")));
        // Stays null unless the target call completes; any path that leaves it null returns an
        // exception reply first.
        RequestVO ret = null;
        try {
            // Exceptions not caught below propagate out of this method as Throwable, so they are
            // not turned into the typed exception replies written here.
            ret = target.raiseRequest(arg0, arg1, arg2);
        } catch (OnlyActualNotFoundException ex) {
        // The repository id is written ahead of the exception value; the client matches on this
        // id, so it must stay identical to the one the stub expects for this exception.
        String id = "IDL:za/co/garvevan/agreement/common/exceptions/OnlyActualNotFoundEx:1.0";
        // An exception reply replaces the normal reply; returning here means no RequestVO result
        // is written for this call.
        org.omg.CORBA_2_3.portable.OutputStream _out =(org.omg.CORBA_2_3.portable.OutputStream) reply.createExceptionReply();
        _out.write_string(id);
        _out.write_value(ex, class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException : (class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException")));
        return _out;
    } catch (SpecificationViolationException ex) {
        String id = "IDL:za/co/garvevan/agreement/common/exceptions/SpecificationViolationEx:1.0";
        org.omg.CORBA_2_3.portable.OutputStream _out =(org.omg.CORBA_2_3.portable.OutputStream) reply.createExceptionReply();
        _out.write_string(id);
        _out.write_value(ex, class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException != null ? class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException : (class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException = class$("za.co.garvevan.agreement.common.exceptions.SpecificationViolationException")));
        return _out;
    } catch (RuleEvaluationException ex) {
        String id = "IDL:za/co/garvevan/agreement/common/exceptions/RuleEvaluationEx:1.0";
        org.omg.CORBA_2_3.portable.OutputStream _out =(org.omg.CORBA_2_3.portable.OutputStream) reply.createExceptionReply();
        _out.write_string(id);
        _out.write_value(ex, class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException != null ? class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException : (class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException = class$("za.co.garvevan.agreement.common.exceptions.RuleEvaluationException")));
        return _out;
    } catch (LogicNotFoundException ex) {
        String id = "IDL:za/co/garvevan/agreement/common/exceptions/LogicNotFoundEx:1.0";
        org.omg.CORBA_2_3.portable.OutputStream _out =(org.omg.CORBA_2_3.portable.OutputStream) reply.createExceptionReply();
        _out.write_string(id);
        _out.write_value(ex, class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException : (class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.LogicNotFoundException")));
        return _out;
    } catch (VOtoDOConversionException ex) {
        String id = "IDL:za/co/garvevan/agreement/common/exceptions/VOtoDOConversionEx:1.0";
        org.omg.CORBA_2_3.portable.OutputStream _out =(org.omg.CORBA_2_3.portable.OutputStream) reply.createExceptionReply();
        _out.write_string(id);
        _out.write_value(ex, class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException != null ? class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException : (class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException = class$("za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException")));
        return _out;
    }
        // Reached only when the target returned without one of the caught exceptions; a null
        // result is still written as a value.
        org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createReply();
        _out.write_value(ret, class$za$co$liberty$agreement$client$vo$RequestVO != null ? class$za$co$liberty$agreement$client$vo$RequestVO : (class$za$co$liberty$agreement$client$vo$RequestVO = class$("za.co.garvevan.agreement.client.vo.RequestVO")));
        return _out;
    }

    /**
     * Reads no arguments from the stream; the target must be an EJSWrapper, or the cast fails
     * before remove runs.
     */
    private OutputStream remove(InputStream in, ResponseHandler reply) throws Throwable {
        try {
            ((EJSWrapper) target).remove();
        } catch (RemoveException ex) {
        // RemoveException goes back as a typed user exception so the client can rethrow it as the
        // declared checked exception.
        String id = "IDL:javax/ejb/RemoveEx:1.0";
        org.omg.CORBA_2_3.portable.OutputStream _out =(org.omg.CORBA_2_3.portable.OutputStream) reply.createExceptionReply();
        _out.write_string(id);
        _out.write_value(ex, class$javax$ejb$RemoveException != null ? class$javax$ejb$RemoveException : (class$javax$ejb$RemoveException = class$("javax.ejb.RemoveException")));
        return _out;
    }
        // A successful remove sends an empty normal reply with no body.
        return reply.createReply();
    }

    /**
     * The cast requires the given Remote to be the generated remote wrapper; any other Remote type
     * fails here with ClassCastException.
     */
    public void setTarget(Remote target) {
        this.target = (EJSRemoteStatelessAgreementManagerBPO_47e0922c) target;
    }

    /**
     * Reads six values in order: context, two strings, two dates and a KindMap. The client must
     * write them in the same order and types.
     */
    private OutputStream srsAgreementConversion(InputStream in, ResponseHandler reply) throws Throwable {
        ApplicationContext arg0 = (ApplicationContext) in.read_value(class$za$co$liberty$common$domain$ApplicationContext != null ? class$za$co$liberty$common$domain$ApplicationContext : (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
        // Both strings are read as values with the String class, so a null sent by the client
        // arrives as null here.
        String arg1 = (String) in.read_value(class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")));
        String arg2 = (String) in.read_value(class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")));
        // The dates arrive as java.sql.Date values; a java.util.Date that is not a java.sql.Date
        // would fail the cast.
        Date arg3 = (Date) in.read_value(class$java$sql$Date != null ? class$java$sql$Date : (class$java$sql$Date = class$("java.sql.Date")));
        Date arg4 = (Date) in.read_value(class$java$sql$Date != null ? class$java$sql$Date : (class$java$sql$Date = class$("java.sql.Date")));
        KindMap arg5 = (KindMap) in.read_value(class$za$co$liberty$agreement$domain$actual$helper$KindMap != null ? class$za$co$liberty$agreement$domain$actual$helper$KindMap : (class$za$co$liberty$agreement$domain$actual$helper$KindMap = class$("za.co.garvevan.agreement.domain.actual.helper.KindMap")));
        // The result goes back as an AgreementObjectReference value, written only after the
        // conversion finishes without a caught exception.
        AgreementObjectReference ret = null;
        try {
            ret = target.srsAgreementConversion(arg0, arg1, arg2, arg3, arg4, arg5);
        } catch (ProductNotFoundException ex) {
        String id = "IDL:za/co/garvevan/agreement/common/exceptions/ProductNotFoundEx:1.0";
        org.omg.CORBA_2_3.portable.OutputStream _out =(org.omg.CORBA_2_3.portable.OutputStream) reply.createExceptionReply();
        _out.write_string(id);
        _out.write_value(ex, class$za$co$liberty$agreement$common$exceptions$ProductNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$ProductNotFoundException : (class$za$co$liberty$agreement$common$exceptions$ProductNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.ProductNotFoundException")));
        return _out;
    } catch (SpecificationDoesNotSupportActualsException ex) {
        // The same exception class maps to the same repository id in every method, so the client
        // can decode it whatever operation was called.
        String id = "IDL:za/co/garvevan/agreement/common/exceptions/SpecificationDoesNotSupportActualsEx:1.0";
        org.omg.CORBA_2_3.portable.OutputStream _out =(org.omg.CORBA_2_3.portable.OutputStream) reply.createExceptionReply();
        _out.write_string(id);
        _out.write_value(ex, class$za$co$liberty$agreement$common$exceptions$SpecificationDoesNotSupportActualsException != null ? class$za$co$liberty$agreement$common$exceptions$SpecificationDoesNotSupportActualsException : (class$za$co$liberty$agreement$common$exceptions$SpecificationDoesNotSupportActualsException = class$("za.co.garvevan.agreement.common.exceptions.SpecificationDoesNotSupportActualsException")));
        return _out;
    } catch (ConformanceTypeViolationException ex) {
        String id = "IDL:za/co/garvevan/agreement/common/exceptions/ConformanceTypeViolationEx:1.0";
        org.omg.CORBA_2_3.portable.OutputStream _out =(org.omg.CORBA_2_3.portable.OutputStream) reply.createExceptionReply();
        _out.write_string(id);
        _out.write_value(ex, class$za$co$liberty$agreement$common$exceptions$ConformanceTypeViolationException != null ? class$za$co$liberty$agreement$common$exceptions$ConformanceTypeViolationException : (class$za$co$liberty$agreement$common$exceptions$ConformanceTypeViolationException = class$("za.co.garvevan.agreement.common.exceptions.ConformanceTypeViolationException")));
        return _out;
    } catch (KindNotFoundException ex) {
        String id = "IDL:za/co/garvevan/agreement/common/exceptions/KindNotFoundEx:1.0";
        org.omg.CORBA_2_3.portable.OutputStream _out =(org.omg.CORBA_2_3.portable.OutputStream) reply.createExceptionReply();
        _out.write_string(id);
        _out.write_value(ex, class$za$co$liberty$agreement$common$exceptions$KindNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$KindNotFoundException : (class$za$co$liberty$agreement$common$exceptions$KindNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.KindNotFoundException")));
        return _out;
    }
        org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createReply();
        _out.write_value(ret, class$za$co$liberty$agreement$common$AgreementObjectReference != null ? class$za$co$liberty$agreement$common$AgreementObjectReference : (class$za$co$liberty$agreement$common$AgreementObjectReference = class$("za.co.garvevan.agreement.common.AgreementObjectReference")));
        return _out;
    }

    /**
     * The tie is itself the CORBA object for the target, so the ORB connects and exports this
     * instance.
     */
    public org.omg.CORBA.Object thisObject() {
        return this;
    }

    /**
     * Unmarshals context then AgreementVO; the target returns nothing, so success writes an empty
     * reply.
     */
    private OutputStream updateAgreement(InputStream in, ResponseHandler reply) throws Throwable {
        ApplicationContext arg0 = (ApplicationContext) in.read_value(class$za$co$liberty$common$domain$ApplicationContext != null ? class$za$co$liberty$common$domain$ApplicationContext : (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
        AgreementVO arg1 = (AgreementVO) in.read_value(class$za$co$liberty$agreement$client$vo$AgreementVO != null ? class$za$co$liberty$agreement$client$vo$AgreementVO : (class$za$co$liberty$agreement$client$vo$AgreementVO = class$("za.co.garvevan.agreement.client.vo.AgreementVO")));
        try {
            target.updateAgreement(arg0, arg1);
        } catch (SpecificationDoesNotSupportActualsException ex) {
        String id = "IDL:za/co/garvevan/agreement/common/exceptions/SpecificationDoesNotSupportActualsEx:1.0";
        org.omg.CORBA_2_3.portable.OutputStream _out =(org.omg.CORBA_2_3.portable.OutputStream) reply.createExceptionReply();
        _out.write_string(id);
        _out.write_value(ex, class$za$co$liberty$agreement$common$exceptions$SpecificationDoesNotSupportActualsException != null ? class$za$co$liberty$agreement$common$exceptions$SpecificationDoesNotSupportActualsException : (class$za$co$liberty$agreement$common$exceptions$SpecificationDoesNotSupportActualsException = class$("za.co.garvevan.agreement.common.exceptions.SpecificationDoesNotSupportActualsException")));
        return _out;
    } catch (SpecificationViolationException ex) {
        String id = "IDL:za/co/garvevan/agreement/common/exceptions/SpecificationViolationEx:1.0";
        org.omg.CORBA_2_3.portable.OutputStream _out =(org.omg.CORBA_2_3.portable.OutputStream) reply.createExceptionReply();
        _out.write_string(id);
        _out.write_value(ex, class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException != null ? class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException : (class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException = class$("za.co.garvevan.agreement.common.exceptions.SpecificationViolationException")));
        return _out;
    } catch (OnlyActualNotFoundException ex) {
        String id = "IDL:za/co/garvevan/agreement/common/exceptions/OnlyActualNotFoundEx:1.0";
        org.omg.CORBA_2_3.portable.OutputStream _out =(org.omg.CORBA_2_3.portable.OutputStream) reply.createExceptionReply();
        _out.write_string(id);
        _out.write_value(ex, class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException : (class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException")));
        return _out;
    } catch (ProductNotFoundException ex) {
        String id = "IDL:za/co/garvevan/agreement/common/exceptions/ProductNotFoundEx:1.0";
        org.omg.CORBA_2_3.portable.OutputStream _out =(org.omg.CORBA_2_3.portable.OutputStream) reply.createExceptionReply();
        _out.write_string(id);
        _out.write_value(ex, class$za$co$liberty$agreement$common$exceptions$ProductNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$ProductNotFoundException : (class$za$co$liberty$agreement$common$exceptions$ProductNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.ProductNotFoundException")));
        return _out;
    } catch (VOtoDOConversionException ex) {
        String id = "IDL:za/co/garvevan/agreement/common/exceptions/VOtoDOConversionEx:1.0";
        org.omg.CORBA_2_3.portable.OutputStream _out =(org.omg.CORBA_2_3.portable.OutputStream) reply.createExceptionReply();
        _out.write_string(id);
        _out.write_value(ex, class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException != null ? class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException : (class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException = class$("za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException")));
        return _out;
    }
        // Void operation: the normal reply carries no body, only a completion that the client
        // waits for.
        return reply.createReply();
    }

    // Rethrows any throwable without declaring it as checked.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked Throwable pass through without being declared,
        // because generics are erased at runtime.
        throw (T) thrown;
    }

}
