package za.co.garvevan.agreement.process;

import java.io.Serializable;
import java.rmi.Remote;
import java.sql.Timestamp;
import java.util.Collection;
import javax.rmi.CORBA.Tie;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.CORBA_2_3.portable.InputStream;
import org.omg.CORBA_2_3.portable.ObjectImpl;
import za.co.garvevan.agreement.client.vo.RequestVO;
import za.co.garvevan.agreement.common.AgreementObjectReference;
import za.co.garvevan.agreement.common.enums.RequestKindEnumeration;
import za.co.garvevan.agreement.common.exceptions.BuildingBlockCreateException;
import za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException;
import za.co.garvevan.agreement.common.exceptions.SpecNotFoundException;
import za.co.garvevan.agreement.common.exceptions.SpecificationViolationException;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.ObjectReference;

/**
 * Server-side tie for the remote agreement manager. Each private method below unmarshals one
 * operation's arguments, calls the target, and marshals either a normal reply or a user-exception
 * reply.
 */
public class _EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie extends ObjectImpl implements Tie
{
    /**
     * Every handler calls through this field. It starts out null, so a request dispatched before a
     * target is assigned fails with a NullPointerException inside the handler.
     */
    private EJSRemoteStatelessAgreementManagerBPO_47e0922c target = null;
    /**
     * These static Class fields are filled on first use by the ternaries in the handlers. Two
     * threads may both resolve the same class, but each stores the same Class, so the race does no
     * harm.
     */
    static Class class$za$co$liberty$common$domain$ApplicationContext;
    static Class class$za$co$liberty$agreement$common$AgreementObjectReference;
    static Class class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException;
    static Class class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException;
    /**
     * These are array classes, looked up by their JVM binary names. The names must keep the
     * "[L...;" form, or the lookup yields the wrong type.
     */
    static Class array$Lza$co$liberty$agreement$common$AgreementObjectReference;
    static Class class$za$co$liberty$agreement$client$vo$RequestVO;
    static Class class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException;
    static Class class$za$co$liberty$agreement$common$enums$RequestKindEnumeration;
    static Class class$java$util$Collection;
    static Class array$Ljava$lang$String;
    static Class class$za$co$liberty$common$domain$ObjectReference;
    static Class class$java$sql$Timestamp;
    static Class class$za$co$liberty$agreement$common$exceptions$BuildingBlockCreateException;

    /**
     * Wire order is context, reference, then kind. Reads must follow the caller's write order
     * exactly, because CDR streams carry no field names.
     */
    private OutputStream getComponentsForAgreementAndKind(InputStream in, ResponseHandler rh) throws Throwable
    {
        ApplicationContext context = (ApplicationContext)in.read_value((class$za$co$liberty$common$domain$ApplicationContext != null) ? class$za$co$liberty$common$domain$ApplicationContext : (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
        AgreementObjectReference reference = (AgreementObjectReference)in.read_value((class$za$co$liberty$agreement$common$AgreementObjectReference != null) ? class$za$co$liberty$agreement$common$AgreementObjectReference : (class$za$co$liberty$agreement$common$AgreementObjectReference = class$("za.co.garvevan.agreement.common.AgreementObjectReference")));
        // An IDL long is 32 bits and maps to a Java int. Reading it with read_longlong would
        // consume 8 bytes and shift every later field.
        int kind = in.read_long();
        AgreementObjectReference[] result = null;
        try {
            result = target.getComponentsForAgreementAndKind(context, reference, kind);
        } catch(OnlyActualNotFoundException ex) {
            // The repository id is written first so the client can choose which exception class to
            // unmarshal. It must match the id the client side expects, character for character.
            String id = "IDL:za/co/garvevan/agreement/common/exceptions/OnlyActualNotFoundEx:1.0";
            // A handler must create only one reply per request. It is created only after the
            // target has returned or thrown, so each path builds exactly one.
            org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)rh.createExceptionReply();
            out.write_string(id);
            out.write_value(ex, (class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException != null) ? class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException : (class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException")));
            return (OutputStream)out;
        }
        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)rh.createReply();
        // The result array is marshalled as a value of the array class, not element by element.
        // The client must read it back with the same array class.
        out.write_value(cast_array(result), (array$Lza$co$liberty$agreement$common$AgreementObjectReference != null) ? array$Lza$co$liberty$agreement$common$AgreementObjectReference : (array$Lza$co$liberty$agreement$common$AgreementObjectReference = class$("[Lza.co.garvevan.agreement.common.AgreementObjectReference;")));
        return (OutputStream)out;
    }

    /**
     * Wire order is context, roleKind, reference, two timestamps, then statuses. The two
     * timestamps are read into first and second and passed on in that same order.
     */
    private OutputStream getPermRolesPlayedForRoleKindAndStatus(InputStream in, ResponseHandler rh) throws Throwable
    {
        ApplicationContext context = (ApplicationContext)in.read_value((class$za$co$liberty$common$domain$ApplicationContext != null) ? class$za$co$liberty$common$domain$ApplicationContext : (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
        int roleKind = in.read_long();
        ObjectReference reference = (ObjectReference)in.read_value((class$za$co$liberty$common$domain$ObjectReference != null) ? class$za$co$liberty$common$domain$ObjectReference : (class$za$co$liberty$common$domain$ObjectReference = class$("za.co.garvevan.common.domain.ObjectReference")));
        Timestamp firstTimestamp = (Timestamp)in.read_value((class$java$sql$Timestamp != null) ? class$java$sql$Timestamp : (class$java$sql$Timestamp = class$("java.sql.Timestamp")));
        Timestamp secondTimestamp = (Timestamp)in.read_value((class$java$sql$Timestamp != null) ? class$java$sql$Timestamp : (class$java$sql$Timestamp = class$("java.sql.Timestamp")));
        String[] statuses = (String[])in.read_value((array$Ljava$lang$String != null) ? array$Ljava$lang$String : (array$Ljava$lang$String = class$("[Ljava.lang.String;")));
        AgreementObjectReference[] result = null;
        try {
            // Each of the two checked exceptions gets its own repository id below. Both catch
            // blocks are needed, because an uncaught one would not reach the client as a typed
            // user exception.
            result = target.getPermRolesPlayedForRoleKindAndStatus(context, roleKind, reference, firstTimestamp, secondTimestamp, statuses);
        } catch(SpecNotFoundException ex) {
            String id = "IDL:za/co/garvevan/agreement/common/exceptions/SpecNotFoundEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)rh.createExceptionReply();
            out.write_string(id);
            out.write_value(ex, (class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException != null) ? class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException : (class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.SpecNotFoundException")));
            return (OutputStream)out;
        } catch(BuildingBlockCreateException ex) {
            String id = "IDL:za/co/garvevan/agreement/common/exceptions/BuildingBlockCreateEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)rh.createExceptionReply();
            out.write_string(id);
            out.write_value(ex, (class$za$co$liberty$agreement$common$exceptions$BuildingBlockCreateException != null) ? class$za$co$liberty$agreement$common$exceptions$BuildingBlockCreateException : (class$za$co$liberty$agreement$common$exceptions$BuildingBlockCreateException = class$("za.co.garvevan.agreement.common.exceptions.BuildingBlockCreateException")));
            return (OutputStream)out;
        }
        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)rh.createReply();
        out.write_value(cast_array(result), (array$Lza$co$liberty$agreement$common$AgreementObjectReference != null) ? array$Lza$co$liberty$agreement$common$AgreementObjectReference : (array$Lza$co$liberty$agreement$common$AgreementObjectReference = class$("[Lza.co.garvevan.agreement.common.AgreementObjectReference;")));
        return (OutputStream)out;
    }

    /**
     * This operation reads no ApplicationContext. Its stream starts directly with roleKind, and
     * agreementKind comes last, after statuses.
     */
    private OutputStream getPermRolesPlayedForRoleKindAndStatusAndAGMKind(InputStream in, ResponseHandler rh) throws Throwable
    {
        int roleKind = in.read_long();
        ObjectReference reference = (ObjectReference)in.read_value((class$za$co$liberty$common$domain$ObjectReference != null) ? class$za$co$liberty$common$domain$ObjectReference : (class$za$co$liberty$common$domain$ObjectReference = class$("za.co.garvevan.common.domain.ObjectReference")));
        Timestamp firstTimestamp = (Timestamp)in.read_value((class$java$sql$Timestamp != null) ? class$java$sql$Timestamp : (class$java$sql$Timestamp = class$("java.sql.Timestamp")));
        Timestamp secondTimestamp = (Timestamp)in.read_value((class$java$sql$Timestamp != null) ? class$java$sql$Timestamp : (class$java$sql$Timestamp = class$("java.sql.Timestamp")));
        String[] statuses = (String[])in.read_value((array$Ljava$lang$String != null) ? array$Ljava$lang$String : (array$Ljava$lang$String = class$("[Ljava.lang.String;")));
        // The second 32-bit int is read here, after the String array. Moving this read earlier
        // would misparse the statuses value.
        int agreementKind = in.read_long();
        AgreementObjectReference[] result = null;
        try {
            // The argument order differs from the wire order only by having no context. roleKind
            // is first and agreementKind is last, in both the stream and the call.
            result = target.getPermRolesPlayedForRoleKindAndStatusAndAGMKind(roleKind, reference, firstTimestamp, secondTimestamp, statuses, agreementKind);
        } catch(SpecNotFoundException ex) {
            String id = "IDL:za/co/garvevan/agreement/common/exceptions/SpecNotFoundEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)rh.createExceptionReply();
            out.write_string(id);
            out.write_value(ex, (class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException != null) ? class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException : (class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.SpecNotFoundException")));
            return (OutputStream)out;
        } catch(BuildingBlockCreateException ex) {
            String id = "IDL:za/co/garvevan/agreement/common/exceptions/BuildingBlockCreateEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)rh.createExceptionReply();
            out.write_string(id);
            out.write_value(ex, (class$za$co$liberty$agreement$common$exceptions$BuildingBlockCreateException != null) ? class$za$co$liberty$agreement$common$exceptions$BuildingBlockCreateException : (class$za$co$liberty$agreement$common$exceptions$BuildingBlockCreateException = class$("za.co.garvevan.agreement.common.exceptions.BuildingBlockCreateException")));
            return (OutputStream)out;
        }
        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)rh.createReply();
        out.write_value(cast_array(result), (array$Lza$co$liberty$agreement$common$AgreementObjectReference != null) ? array$Lza$co$liberty$agreement$common$AgreementObjectReference : (array$Lza$co$liberty$agreement$common$AgreementObjectReference = class$("[Lza.co.garvevan.agreement.common.AgreementObjectReference;")));
        return (OutputStream)out;
    }

    /**
     * Wire order is context, then requestKind. requestKind travels as a serialized value, not as
     * an int, so it is read with read_value.
     */
    private OutputStream getRaisedRequests(InputStream in, ResponseHandler rh) throws Throwable
    {
        ApplicationContext context = (ApplicationContext)in.read_value((class$za$co$liberty$common$domain$ApplicationContext != null) ? class$za$co$liberty$common$domain$ApplicationContext : (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
        RequestKindEnumeration requestKind = (RequestKindEnumeration)in.read_value((class$za$co$liberty$agreement$common$enums$RequestKindEnumeration != null) ? class$za$co$liberty$agreement$common$enums$RequestKindEnumeration : (class$za$co$liberty$agreement$common$enums$RequestKindEnumeration = class$("za.co.garvevan.agreement.common.enums.RequestKindEnumeration")));
        Collection result = null;
        try {
            result = target.getRaisedRequests(context, requestKind);
        } catch(SpecNotFoundException ex) {
            String id = "IDL:za/co/garvevan/agreement/common/exceptions/SpecNotFoundEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)rh.createExceptionReply();
            out.write_string(id);
            out.write_value(ex, (class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException != null) ? class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException : (class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.SpecNotFoundException")));
            return (OutputStream)out;
        } catch(SpecificationViolationException ex) {
            String id = "IDL:za/co/garvevan/agreement/common/exceptions/SpecificationViolationEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)rh.createExceptionReply();
            out.write_string(id);
            out.write_value(ex, (class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException != null) ? class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException : (class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException = class$("za.co.garvevan.agreement.common.exceptions.SpecificationViolationException")));
            return (OutputStream)out;
        }
        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)rh.createReply();
        // The Collection is cast to Serializable so it can be written as a value type. A returned
        // Collection that does not implement Serializable fails here with a ClassCastException,
        // after the normal reply has already been created.
        out.write_value((Serializable)result, (class$java$util$Collection != null) ? class$java$util$Collection : (class$java$util$Collection = class$("java.util.Collection")));
        return (OutputStream)out;
    }

    /**
     * Wire order is context, then reference. The single declared exception is
     * OnlyActualNotFoundException, which is mapped the same way as in
     * getComponentsForAgreementAndKind.
     */
    private OutputStream getRequest(InputStream in, ResponseHandler rh) throws Throwable
    {
        ApplicationContext context = (ApplicationContext)in.read_value((class$za$co$liberty$common$domain$ApplicationContext != null) ? class$za$co$liberty$common$domain$ApplicationContext : (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
        AgreementObjectReference reference = (AgreementObjectReference)in.read_value((class$za$co$liberty$agreement$common$AgreementObjectReference != null) ? class$za$co$liberty$agreement$common$AgreementObjectReference : (class$za$co$liberty$agreement$common$AgreementObjectReference = class$("za.co.garvevan.agreement.common.AgreementObjectReference")));
        RequestVO result = null;
        try {
            result = target.getRequest(context, reference);
        } catch(OnlyActualNotFoundException ex) {
            String id = "IDL:za/co/garvevan/agreement/common/exceptions/OnlyActualNotFoundEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)rh.createExceptionReply();
            out.write_string(id);
            out.write_value(ex, (class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException != null) ? class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException : (class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException")));
            return (OutputStream)out;
        }
        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)rh.createReply();
        // The RequestVO is written as a value of its declared class, so the client reads it with
        // that same class.
        out.write_value(result, (class$za$co$liberty$agreement$client$vo$RequestVO != null) ? class$za$co$liberty$agreement$client$vo$RequestVO : (class$za$co$liberty$agreement$client$vo$RequestVO = class$("za.co.garvevan.agreement.client.vo.RequestVO")));
        return (OutputStream)out;
    }

    /**
     * Wire order is context, roleKind, reference, then two timestamps. There is no statuses array,
     * unlike getPermRolesPlayedForRoleKindAndStatus.
     */
    private OutputStream getRolesPlayedForRoleKind(InputStream in, ResponseHandler rh) throws Throwable
    {
        ApplicationContext context = (ApplicationContext)in.read_value((class$za$co$liberty$common$domain$ApplicationContext != null) ? class$za$co$liberty$common$domain$ApplicationContext : (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
        int roleKind = in.read_long();
        ObjectReference reference = (ObjectReference)in.read_value((class$za$co$liberty$common$domain$ObjectReference != null) ? class$za$co$liberty$common$domain$ObjectReference : (class$za$co$liberty$common$domain$ObjectReference = class$("za.co.garvevan.common.domain.ObjectReference")));
        Timestamp firstTimestamp = (Timestamp)in.read_value((class$java$sql$Timestamp != null) ? class$java$sql$Timestamp : (class$java$sql$Timestamp = class$("java.sql.Timestamp")));
        Timestamp secondTimestamp = (Timestamp)in.read_value((class$java$sql$Timestamp != null) ? class$java$sql$Timestamp : (class$java$sql$Timestamp = class$("java.sql.Timestamp")));
        AgreementObjectReference[] result = null;
        try {
            result = target.getRolesPlayedForRoleKind(context, roleKind, reference, firstTimestamp, secondTimestamp);
        } catch(SpecNotFoundException ex) {
            String id = "IDL:za/co/garvevan/agreement/common/exceptions/SpecNotFoundEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)rh.createExceptionReply();
            out.write_string(id);
            out.write_value(ex, (class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException != null) ? class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException : (class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.SpecNotFoundException")));
            return (OutputStream)out;
        } catch(BuildingBlockCreateException ex) {
            String id = "IDL:za/co/garvevan/agreement/common/exceptions/BuildingBlockCreateEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)rh.createExceptionReply();
            out.write_string(id);
            out.write_value(ex, (class$za$co$liberty$agreement$common$exceptions$BuildingBlockCreateException != null) ? class$za$co$liberty$agreement$common$exceptions$BuildingBlockCreateException : (class$za$co$liberty$agreement$common$exceptions$BuildingBlockCreateException = class$("za.co.garvevan.agreement.common.exceptions.BuildingBlockCreateException")));
            return (OutputStream)out;
        }
        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)rh.createReply();
        out.write_value(cast_array(result), (array$Lza$co$liberty$agreement$common$AgreementObjectReference != null) ? array$Lza$co$liberty$agreement$common$AgreementObjectReference : (array$Lza$co$liberty$agreement$common$AgreementObjectReference = class$("[Lza.co.garvevan.agreement.common.AgreementObjectReference;")));
        return (OutputStream)out;
    }

    /**
     * This returns the current target, which is null if none has been assigned.
     */
    public Remote getTarget()
    {
        return target;
    }
}
