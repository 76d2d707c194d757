package za.co.garvevan.agreement.process;

import com.ibm.ejs.container.EJSWrapper;
import java.sql.Timestamp;
import javax.ejb.EJBObject;
import javax.rmi.CORBA.Tie;
import org.omg.CORBA.ORB;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.CORBA_2_3.portable.InputStream;
import org.omg.CORBA_2_3.portable.ObjectImpl;
import za.co.garvevan.agreement.client.vo.RequestVO;
import za.co.garvevan.agreement.common.AgreementObjectReference;
import za.co.garvevan.agreement.common.exceptions.BuildingBlockCreateException;
import za.co.garvevan.agreement.common.exceptions.KindNotFoundException;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.common.exceptions.LogicNotFoundException;
import za.co.garvevan.agreement.common.exceptions.RuleEvaluationException;
import za.co.garvevan.agreement.common.exceptions.SpecNotFoundException;
import za.co.garvevan.agreement.common.exceptions.SpecificationViolationException;
import za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.ObjectReference;
import za.co.garvevan.exceptions.application.CreateChainedException;

/**
 * Server-side RMI-IIOP tie: each private method unmarshals one operation's arguments, calls the
 * target bean wrapper, and marshals either a normal reply or a declared user exception. It
 * implements javax.rmi.CORBA.Tie so the ORB can route incoming requests to the target.
 */
public class _EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie extends ObjectImpl implements Tie {

    private EJSRemoteStatelessAgreementManagerBPO_47e0922c target = null;
    private ORB orb = null;    
    
    /**
     * These static fields cache Class objects that are looked up lazily by name via class$ the
     * first time each is needed. The null check followed by assignment is not synchronized, but a
     * race only repeats the same lookup and stores the same Class.
     */
    static Class class$javax$ejb$EJBObject;
    static Class class$za$co$liberty$common$domain$ApplicationContext;
    static Class class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException;
    static Class array$Lza$co$liberty$agreement$common$AgreementObjectReference;
    static Class class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException;
    static Class class$za$co$liberty$agreement$client$vo$RequestVO;
    static Class class$za$co$liberty$agreement$common$exceptions$KindNotFoundException;
    static Class class$za$co$liberty$exceptions$application$CreateChainedException;
    static Class class$za$co$liberty$agreement$domain$spec$logic$LogicContext;
    static Class class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException;
    static Class class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException;
    static Class class$za$co$liberty$agreement$common$exceptions$LogicExecutionException;
    static Class class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException;
    /**
     * The JVM binary name "[Ljava.lang.String;" denotes String[], so array values travel as
     * valuetypes of that array class.
     */
    static Class array$Ljava$lang$String;
    static Class class$za$co$liberty$common$domain$ObjectReference;
    static Class class$java$sql$Timestamp;
    static Class class$za$co$liberty$agreement$common$exceptions$BuildingBlockCreateException;
private OutputStream getTempRolesPlayedForRoleKindAndStatus(InputStream in, ResponseHandler reply) throws Throwable {
        // Arguments must be read in exactly the order and with exactly the types the client stub
        // wrote them; any change to the remote signature must change both sides together, or later
        // reads consume the wrong bytes.
        ApplicationContext arg0 = (ApplicationContext) in.read_value(class$za$co$liberty$common$domain$ApplicationContext == null ? (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")) : class$za$co$liberty$common$domain$ApplicationContext);
        // An IDL long is 32 bits, so read_long returns a Java int here; read_longlong would be
        // needed for a Java long.
        int arg1 = in.read_long();
        ObjectReference arg2 = (ObjectReference) in.read_value(class$za$co$liberty$common$domain$ObjectReference == null ? (class$za$co$liberty$common$domain$ObjectReference = class$("za.co.garvevan.common.domain.ObjectReference")) : class$za$co$liberty$common$domain$ObjectReference);
        Timestamp arg3 = (Timestamp) in.read_value(class$java$sql$Timestamp == null ? (class$java$sql$Timestamp = class$("java.sql.Timestamp")) : class$java$sql$Timestamp);
        Timestamp arg4 = (Timestamp) in.read_value(class$java$sql$Timestamp == null ? (class$java$sql$Timestamp = class$("java.sql.Timestamp")) : class$java$sql$Timestamp);
        String arg5[] = (String[]) in.read_value(array$Ljava$lang$String == null ? (array$Ljava$lang$String = class$("[Ljava.lang.String;")) : array$Ljava$lang$String);
        AgreementObjectReference result[] = null;
        try {
            result = target.getTempRolesPlayedForRoleKindAndStatus(arg0, arg1, arg2, arg3, arg4, arg5);
        } catch (SpecNotFoundException ex) {
            // The repository ID string is written ahead of the exception value so the client can
            // pick the matching exception class. The ID uses the "Ex" suffix form rather than the
            // full Java class name, so it has to match what the client stub expects character for
            // character.
            String _id = "IDL:za/co/garvevan/agreement/common/exceptions/SpecNotFoundEx:1.0";
            // createExceptionReply marks the reply as a user exception. Returning it here skips
            // the normal reply below, so only one reply is ever produced per request.
            org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createExceptionReply();
            out.write_string(_id);
            out.write_value(ex, class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException == null? (class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.SpecNotFoundException")) : class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException);
            return out;

        } catch (BuildingBlockCreateException ex) {
            String _id = "IDL:za/co/garvevan/agreement/common/exceptions/BuildingBlockCreateEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createExceptionReply();
            out.write_string(_id);
            out.write_value(ex, class$za$co$liberty$agreement$common$exceptions$BuildingBlockCreateException == null? (class$za$co$liberty$agreement$common$exceptions$BuildingBlockCreateException = class$("za.co.garvevan.agreement.common.exceptions.BuildingBlockCreateException")) : class$za$co$liberty$agreement$common$exceptions$BuildingBlockCreateException);
            return out;

        }

        // This is reached only when the target returned without throwing one of the caught
        // exceptions. Any other Throwable propagates out of this method, and the caller is left to
        // turn it into a system exception.
        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createReply();
        // cast_array is applied to the result before marshalling as an AgreementObjectReference[]
        // valuetype; a null result is written as a null value.
        out.write_value( cast_array(result), array$Lza$co$liberty$agreement$common$AgreementObjectReference == null ? (array$Lza$co$liberty$agreement$common$AgreementObjectReference =  class$("[Lza.co.garvevan.agreement.common.AgreementObjectReference;")) : array$Lza$co$liberty$agreement$common$AgreementObjectReference);
        return out;
    }
private OutputStream getTempRolesPlayedForRoleKindAndStatusAndAGMKind(InputStream in, ResponseHandler reply) throws Throwable {
        // Here the int comes first and no ApplicationContext is read, unlike
        // getTempRolesPlayedForRoleKindAndStatus. The order follows this operation's own
        // signature, ending with a second int.
        int arg0 = in.read_long();
        ObjectReference arg1 = (ObjectReference) in.read_value(class$za$co$liberty$common$domain$ObjectReference == null ? (class$za$co$liberty$common$domain$ObjectReference = class$("za.co.garvevan.common.domain.ObjectReference")) : class$za$co$liberty$common$domain$ObjectReference);
        Timestamp arg2 = (Timestamp) in.read_value(class$java$sql$Timestamp == null ? (class$java$sql$Timestamp = class$("java.sql.Timestamp")) : class$java$sql$Timestamp);
        Timestamp arg3 = (Timestamp) in.read_value(class$java$sql$Timestamp == null ? (class$java$sql$Timestamp = class$("java.sql.Timestamp")) : class$java$sql$Timestamp);
        String arg4[] = (String[]) in.read_value(array$Ljava$lang$String == null ? (array$Ljava$lang$String = class$("[Ljava.lang.String;")) : array$Ljava$lang$String);
        int arg5 = in.read_long();
        AgreementObjectReference result[] = null;
        try {
            result = target.getTempRolesPlayedForRoleKindAndStatusAndAGMKind(arg0, arg1, arg2, arg3, arg4, arg5);
        } catch (SpecNotFoundException ex) {
            String _id = "IDL:za/co/garvevan/agreement/common/exceptions/SpecNotFoundEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createExceptionReply();
            out.write_string(_id);
            out.write_value(ex, class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException == null? (class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.SpecNotFoundException")) : class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException);
            return out;

        } catch (BuildingBlockCreateException ex) {
            String _id = "IDL:za/co/garvevan/agreement/common/exceptions/BuildingBlockCreateEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createExceptionReply();
            out.write_string(_id);
            out.write_value(ex, class$za$co$liberty$agreement$common$exceptions$BuildingBlockCreateException == null? (class$za$co$liberty$agreement$common$exceptions$BuildingBlockCreateException = class$("za.co.garvevan.agreement.common.exceptions.BuildingBlockCreateException")) : class$za$co$liberty$agreement$common$exceptions$BuildingBlockCreateException);
            return out;

        }

        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createReply();
        out.write_value( cast_array(result), array$Lza$co$liberty$agreement$common$AgreementObjectReference == null ? (array$Lza$co$liberty$agreement$common$AgreementObjectReference =  class$("[Lza.co.garvevan.agreement.common.AgreementObjectReference;")) : array$Lza$co$liberty$agreement$common$AgreementObjectReference);
        return out;
    }
private OutputStream getTopLevelOnlyActualReferencesForRequests(InputStream in, ResponseHandler reply) throws Throwable {
        ApplicationContext arg0 = (ApplicationContext) in.read_value(class$za$co$liberty$common$domain$ApplicationContext == null ? (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")) : class$za$co$liberty$common$domain$ApplicationContext);
        AgreementObjectReference arg1[] = (AgreementObjectReference[]) in.read_value(array$Lza$co$liberty$agreement$common$AgreementObjectReference == null ? (array$Lza$co$liberty$agreement$common$AgreementObjectReference = class$("[Lza.co.garvevan.agreement.common.AgreementObjectReference;")) : array$Lza$co$liberty$agreement$common$AgreementObjectReference);
        AgreementObjectReference result[] = null;
            // No user exceptions are declared for this operation, so anything the target throws
            // propagates out of this method.
            result = target.getTopLevelOnlyActualReferencesForRequests(arg0, arg1);

        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createReply();
        out.write_value( cast_array(result), array$Lza$co$liberty$agreement$common$AgreementObjectReference == null ? (array$Lza$co$liberty$agreement$common$AgreementObjectReference =  class$("[Lza.co.garvevan.agreement.common.AgreementObjectReference;")) : array$Lza$co$liberty$agreement$common$AgreementObjectReference);
        return out;
    }
private OutputStream isIdentical(InputStream in, ResponseHandler reply) throws Throwable {
        // read_Object with EJBObject reads an object reference (a stub), not a by-value copy,
        // because identity comparison needs the remote reference.
        EJBObject arg0 = (EJBObject) in.read_Object(class$javax$ejb$EJBObject == null ? (class$javax$ejb$EJBObject = class$("javax.ejb.EJBObject")) : class$javax$ejb$EJBObject);
        // The initial true is always overwritten by the call below before it is written out.
        boolean result = true;
            // isIdentical is handled by the container wrapper base class rather than by the
            // business bean, hence the cast to EJSWrapper.
            result = ((EJSWrapper)target).isIdentical(arg0);

        
        OutputStream out = reply.createReply();
        // A primitive boolean is written directly, with no valuetype header.
        out.write_boolean(result);
        return out;
    }


    public ORB orb() {
        // Returns the ORB this servant is connected to, via ObjectImpl's delegate. The orb field
        // is not consulted.
        return this._orb();
    }

    public void orb(ORB orb1) {
        // Connecting to the given ORB registers this tie as a servant of that ORB. The ORB is not
        // stored in the orb field.
        orb1.connect(this);
    }
private OutputStream raiseAndExecuteRequest(InputStream in, ResponseHandler reply) throws Throwable {
        ApplicationContext arg0 = (ApplicationContext)in.read_value(class$za$co$liberty$common$domain$ApplicationContext == null ? (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")) : class$za$co$liberty$common$domain$ApplicationContext);
        RequestVO arg1 = (RequestVO)in.read_value(class$za$co$liberty$agreement$client$vo$RequestVO == null ? (class$za$co$liberty$agreement$client$vo$RequestVO = class$("za.co.garvevan.agreement.client.vo.RequestVO")) : class$za$co$liberty$agreement$client$vo$RequestVO);
        LogicContext arg2 = (LogicContext)in.read_value(class$za$co$liberty$agreement$domain$spec$logic$LogicContext == null ? (class$za$co$liberty$agreement$domain$spec$logic$LogicContext = class$("za.co.garvevan.agreement.domain.spec.logic.LogicContext")) : class$za$co$liberty$agreement$domain$spec$logic$LogicContext);
        RequestVO result = null;
        try {
            // The five catch blocks below each map one declared checked exception to its own
            // repository ID. If the remote method declares a new exception, it needs another block
            // here, otherwise it leaves this method as an unmapped Throwable.
            result = target.raiseAndExecuteRequest(arg0, arg1, arg2);
        } catch (RuleEvaluationException ex) {
            String _id = "IDL:za/co/garvevan/agreement/common/exceptions/RuleEvaluationEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)reply.createExceptionReply();
            out.write_string(_id);
            out.write_value(ex,class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException == null ? (class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException = class$("za.co.garvevan.agreement.common.exceptions.RuleEvaluationException")) : class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException);
            return out;

        } catch (LogicNotFoundException ex) {
            String _id = "IDL:za/co/garvevan/agreement/common/exceptions/LogicNotFoundEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)reply.createExceptionReply();
            out.write_string(_id);
            out.write_value(ex,class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException == null ? (class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.LogicNotFoundException")) : class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException);
            return out;

        } catch (LogicExecutionException ex) {
            String _id = "IDL:za/co/garvevan/agreement/common/exceptions/LogicExecutionEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)reply.createExceptionReply();
            out.write_string(_id);
            out.write_value(ex,class$za$co$liberty$agreement$common$exceptions$LogicExecutionException == null ? (class$za$co$liberty$agreement$common$exceptions$LogicExecutionException = class$("za.co.garvevan.agreement.common.exceptions.LogicExecutionException")) : class$za$co$liberty$agreement$common$exceptions$LogicExecutionException);
            return out;

        } catch (VOtoDOConversionException ex) {
            String _id = "IDL:za/co/garvevan/agreement/common/exceptions/VOtoDOConversionEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)reply.createExceptionReply();
            out.write_string(_id);
            out.write_value(ex,class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException == null ? (class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException = class$("za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException")) : class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException);
            return out;

        } catch (SpecificationViolationException ex) {
            String _id = "IDL:za/co/garvevan/agreement/common/exceptions/SpecificationViolationEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)reply.createExceptionReply();
            out.write_string(_id);
            out.write_value(ex,class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException == null ? (class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException = class$("za.co.garvevan.agreement.common.exceptions.SpecificationViolationException")) : class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException);
            return out;

        }

        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)reply.createReply();
        // RequestVO is returned by value, so the client receives a copy, and changes made on the
        // client are not seen by the server object.
        out.write_value( result,class$za$co$liberty$agreement$client$vo$RequestVO == null ? (class$za$co$liberty$agreement$client$vo$RequestVO = class$("za.co.garvevan.agreement.client.vo.RequestVO")) : class$za$co$liberty$agreement$client$vo$RequestVO);
        return out;
    }
private OutputStream raiseEmptyRequestOfKind(InputStream in, ResponseHandler reply) throws Throwable {
        ApplicationContext arg0 = (ApplicationContext)in.read_value(class$za$co$liberty$common$domain$ApplicationContext == null ? (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")) : class$za$co$liberty$common$domain$ApplicationContext);
        // The request kind arrives as a 32-bit IDL long.
        int arg1 = in.read_long();
        RequestVO result = null;
        try {
            result = target.raiseEmptyRequestOfKind(arg0, arg1);
        } catch (KindNotFoundException ex) {
            String _id = "IDL:za/co/garvevan/agreement/common/exceptions/KindNotFoundEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)reply.createExceptionReply();
            out.write_string(_id);
            out.write_value(ex,class$za$co$liberty$agreement$common$exceptions$KindNotFoundException == null ? (class$za$co$liberty$agreement$common$exceptions$KindNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.KindNotFoundException")) : class$za$co$liberty$agreement$common$exceptions$KindNotFoundException);
            return out;

        } catch (SpecificationViolationException ex) {
            String _id = "IDL:za/co/garvevan/agreement/common/exceptions/SpecificationViolationEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)reply.createExceptionReply();
            out.write_string(_id);
            out.write_value(ex,class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException == null ? (class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException = class$("za.co.garvevan.agreement.common.exceptions.SpecificationViolationException")) : class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException);
            return out;

        } catch (CreateChainedException ex) {
            // This ID lives under the shared application exceptions module rather than
            // agreement.common, matching the package of CreateChainedException.
            String _id = "IDL:za/co/garvevan/exceptions/application/CreateChainedEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)reply.createExceptionReply();
            out.write_string(_id);
            out.write_value(ex,class$za$co$liberty$exceptions$application$CreateChainedException == null ? (class$za$co$liberty$exceptions$application$CreateChainedException = class$("za.co.garvevan.exceptions.application.CreateChainedException")) : class$za$co$liberty$exceptions$application$CreateChainedException);
            return out;

        }

        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)reply.createReply();
        out.write_value( result,class$za$co$liberty$agreement$client$vo$RequestVO == null ? (class$za$co$liberty$agreement$client$vo$RequestVO = class$("za.co.garvevan.agreement.client.vo.RequestVO")) : class$za$co$liberty$agreement$client$vo$RequestVO);
        return out;
    }

}
