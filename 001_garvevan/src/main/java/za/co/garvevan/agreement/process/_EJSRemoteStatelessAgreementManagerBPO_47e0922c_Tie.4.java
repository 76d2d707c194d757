package za.co.garvevan.agreement.process;

import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.CORBA_2_3.portable.InputStream;
import za.co.garvevan.agreement.common.AgreementObjectReference;
import za.co.garvevan.agreement.common.enums.PropertyKindEnumeration;
import za.co.garvevan.agreement.common.enums.RequestKindEnumeration;
import za.co.garvevan.agreement.common.enums.RestrictionEnumeration;
import za.co.garvevan.agreement.common.exceptions.SpecNotFoundException;
import za.co.garvevan.common.domain.ApplicationContext;

/**
 * Server-side tie that unmarshals remote calls for the agreement manager, forwards them to the
 * target and marshals the reply. Each private method's long name encodes the parameter types after
 * the double underscores. This is how overloads of the same operation are kept apart on the wire.
 */
public class _EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie extends org.omg.CORBA_2_3.portable.ObjectImpl implements javax.rmi.CORBA.Tie {
    /**
     * Starts as null, and every dispatch method dereferences it. If a request arrives before a
     * target is assigned, the call throws a NullPointerException instead of returning a reply.
     */
    private EJSRemoteStatelessAgreementManagerBPO_47e0922c target = null;

    // Reads the arguments from the request, calls the target and writes either the result or a SpecNotFoundException reply.
    private OutputStream findRequestReferencesByKindsAndTargetActualKindsAndPropertiesAndDatesAndTopLevelOnlyActuals__za_co_garvevan_common_domain_ApplicationContext__org_omg_boxedRMI_za_co_garvevan_agreement_common_enums_seq1_RequestKindEnumeration__org_omg_boxedRMI_seq1_long__org_omg_boxedRMI_za_co_garvevan_agreement_common_enums_seq1_PropertyKindEnumeration__org_omg_boxedRMI_java_lang_seq1_Object__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__org_omg_boxedRMI_za_co_garvevan_agreement_common_seq1_AgreementObjectReference__java_lang_Long(InputStream in, ResponseHandler reply) throws Throwable {
        // The arguments must be read in exactly the order and with exactly the types the caller
        // wrote them. Reordering or skipping any read shifts every later value and breaks the cast
        // or the call.
        ApplicationContext context = (ApplicationContext) in.read_value((class$za$co$liberty$common$domain$ApplicationContext != null ? class$za$co$liberty$common$domain$ApplicationContext : (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext"))));
        RequestKindEnumeration requestKinds[] = (RequestKindEnumeration[]) in.read_value((array$Lza$co$liberty$agreement$common$enums$RequestKindEnumeration != null ? array$Lza$co$liberty$agreement$common$enums$RequestKindEnumeration : (array$Lza$co$liberty$agreement$common$enums$RequestKindEnumeration = class$("[Lza.co.garvevan.agreement.common.enums.RequestKindEnumeration;"))));
        // The encoded name describes this argument as a sequence of long, which is the 32-bit IDL
        // integer, so it is read back as a Java int array.
        int actualKinds[] = (int[]) in.read_value((array$I != null ? array$I : (array$I = class$("[I"))));
        PropertyKindEnumeration propertyKinds[] = (PropertyKindEnumeration[]) in.read_value((array$Lza$co$liberty$agreement$common$enums$PropertyKindEnumeration != null ? array$Lza$co$liberty$agreement$common$enums$PropertyKindEnumeration : (array$Lza$co$liberty$agreement$common$enums$PropertyKindEnumeration = class$("[Lza.co.garvevan.agreement.common.enums.PropertyKindEnumeration;"))));
        Object propertyValues[] = (Object[]) in.read_value((array$Ljava$lang$Object != null ? array$Ljava$lang$Object : (array$Ljava$lang$Object = class$("[Ljava.lang.Object;"))));
        // The six dates are positional. Their meaning comes only from the order they are passed to
        // the target, so they must stay in this sequence.
        java.sql.Date date1 = (java.sql.Date) in.read_value((class$java$sql$Date != null ? class$java$sql$Date : (class$java$sql$Date = class$("java.sql.Date"))));
        java.sql.Date date2 = (java.sql.Date) in.read_value((class$java$sql$Date != null ? class$java$sql$Date : (class$java$sql$Date = class$("java.sql.Date"))));
        java.sql.Date date3 = (java.sql.Date) in.read_value((class$java$sql$Date != null ? class$java$sql$Date : (class$java$sql$Date = class$("java.sql.Date"))));
        java.sql.Date date4 = (java.sql.Date) in.read_value((class$java$sql$Date != null ? class$java$sql$Date : (class$java$sql$Date = class$("java.sql.Date"))));
        java.sql.Date date5 = (java.sql.Date) in.read_value((class$java$sql$Date != null ? class$java$sql$Date : (class$java$sql$Date = class$("java.sql.Date"))));
        java.sql.Date date6 = (java.sql.Date) in.read_value((class$java$sql$Date != null ? class$java$sql$Date : (class$java$sql$Date = class$("java.sql.Date"))));
        AgreementObjectReference references[] = (AgreementObjectReference[]) in.read_value((array$Lza$co$liberty$agreement$common$AgreementObjectReference != null ? array$Lza$co$liberty$agreement$common$AgreementObjectReference : (array$Lza$co$liberty$agreement$common$AgreementObjectReference = class$("[Lza.co.garvevan.agreement.common.AgreementObjectReference;"))));
        java.lang.Long id = (java.lang.Long) in.read_value((class$java$lang$Long != null ? class$java$lang$Long : (class$java$lang$Long = class$("java.lang.Long"))));
        java.util.Collection result;
        // Only SpecNotFoundException is turned into a user exception reply here. Any other
        // exception from the target leaves this method through its throws clause, so no reply
        // stream is produced for it.
        try {
            result = target.findRequestReferencesByKindsAndTargetActualKindsAndPropertiesAndDatesAndTopLevelOnlyActuals(context, requestKinds, actualKinds, propertyKinds, propertyValues, date1, date2, date3, date4, date5, date6, references, id);
        } catch (SpecNotFoundException e) {
            // The repository id is written ahead of the exception value. The receiving side reads
            // the id first to decide which exception type to rebuild, so it must match what the
            // caller expects.
            String _id = "IDL:za/co/garvevan/agreement/common/exceptions/SpecNotFoundEx:1.0";
            // The exception reply is created and returned. The normal reply below is never created
            // for the same request.
            org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createExceptionReply();
            out.write_string(_id);
            out.write_value(e, (class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException : (class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.SpecNotFoundException"))));
            return out;
        }
        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createReply();
        // The result Collection is cast to Serializable so it can be sent as a value. A null
        // result passes the cast and is written as a null value. A non-serializable collection
        // fails the cast with ClassCastException.
        out.write_value((java.io.Serializable) result, (class$java$util$Collection != null ? class$java$util$Collection : (class$java$util$Collection = class$("java.util.Collection"))));
        return out;
    }

    /**
     * This overload has the same parameter list as the first method plus a trailing
     * RestrictionEnumeration. That extra suffix is the only thing that separates the two operation
     * names.
     */
    private OutputStream findRequestReferencesByKindsAndTargetActualKindsAndPropertiesAndDatesAndTopLevelOnlyActuals__za_co_garvevan_common_domain_ApplicationContext__org_omg_boxedRMI_za_co_garvevan_agreement_common_enums_seq1_RequestKindEnumeration__org_omg_boxedRMI_seq1_long__org_omg_boxedRMI_za_co_garvevan_agreement_common_enums_seq1_PropertyKindEnumeration__org_omg_boxedRMI_java_lang_seq1_Object__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__org_omg_boxedRMI_za_co_garvevan_agreement_common_seq1_AgreementObjectReference__java_lang_Long__za_co_garvevan_agreement_common_enums_RestrictionEnumeration(InputStream in, ResponseHandler reply) throws Throwable {
        ApplicationContext context = (ApplicationContext) in.read_value((class$za$co$liberty$common$domain$ApplicationContext != null ? class$za$co$liberty$common$domain$ApplicationContext : (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext"))));
        RequestKindEnumeration requestKinds[] = (RequestKindEnumeration[]) in.read_value((array$Lza$co$liberty$agreement$common$enums$RequestKindEnumeration != null ? array$Lza$co$liberty$agreement$common$enums$RequestKindEnumeration : (array$Lza$co$liberty$agreement$common$enums$RequestKindEnumeration = class$("[Lza.co.garvevan.agreement.common.enums.RequestKindEnumeration;"))));
        int actualKinds[] = (int[]) in.read_value((array$I != null ? array$I : (array$I = class$("[I"))));
        PropertyKindEnumeration propertyKinds[] = (PropertyKindEnumeration[]) in.read_value((array$Lza$co$liberty$agreement$common$enums$PropertyKindEnumeration != null ? array$Lza$co$liberty$agreement$common$enums$PropertyKindEnumeration : (array$Lza$co$liberty$agreement$common$enums$PropertyKindEnumeration = class$("[Lza.co.garvevan.agreement.common.enums.PropertyKindEnumeration;"))));
        Object propertyValues[] = (Object[]) in.read_value((array$Ljava$lang$Object != null ? array$Ljava$lang$Object : (array$Ljava$lang$Object = class$("[Ljava.lang.Object;"))));
        java.sql.Date date1 = (java.sql.Date) in.read_value((class$java$sql$Date != null ? class$java$sql$Date : (class$java$sql$Date = class$("java.sql.Date"))));
        java.sql.Date date2 = (java.sql.Date) in.read_value((class$java$sql$Date != null ? class$java$sql$Date : (class$java$sql$Date = class$("java.sql.Date"))));
        java.sql.Date date3 = (java.sql.Date) in.read_value((class$java$sql$Date != null ? class$java$sql$Date : (class$java$sql$Date = class$("java.sql.Date"))));
        java.sql.Date date4 = (java.sql.Date) in.read_value((class$java$sql$Date != null ? class$java$sql$Date : (class$java$sql$Date = class$("java.sql.Date"))));
        java.sql.Date date5 = (java.sql.Date) in.read_value((class$java$sql$Date != null ? class$java$sql$Date : (class$java$sql$Date = class$("java.sql.Date"))));
        java.sql.Date date6 = (java.sql.Date) in.read_value((class$java$sql$Date != null ? class$java$sql$Date : (class$java$sql$Date = class$("java.sql.Date"))));
        AgreementObjectReference references[] = (AgreementObjectReference[]) in.read_value((array$Lza$co$liberty$agreement$common$AgreementObjectReference != null ? array$Lza$co$liberty$agreement$common$AgreementObjectReference : (array$Lza$co$liberty$agreement$common$AgreementObjectReference = class$("[Lza.co.garvevan.agreement.common.AgreementObjectReference;"))));
        java.lang.Long id = (java.lang.Long) in.read_value((class$java$lang$Long != null ? class$java$lang$Long : (class$java$lang$Long = class$("java.lang.Long"))));
        // The restriction is read last, after the Long, which matches its position as the final
        // parameter.
        RestrictionEnumeration restriction = (RestrictionEnumeration) in.read_value((class$za$co$liberty$agreement$common$enums$RestrictionEnumeration != null ? class$za$co$liberty$agreement$common$enums$RestrictionEnumeration : (class$za$co$liberty$agreement$common$enums$RestrictionEnumeration = class$("za.co.garvevan.agreement.common.enums.RestrictionEnumeration"))));
        java.util.Collection result;
        try {
            // Same reply handling as the overload without a restriction: a SpecNotFoundException
            // becomes an exception reply, and any other exception propagates.
            result = target.findRequestReferencesByKindsAndTargetActualKindsAndPropertiesAndDatesAndTopLevelOnlyActuals(context, requestKinds, actualKinds, propertyKinds, propertyValues, date1, date2, date3, date4, date5, date6, references, id, restriction);
        } catch (SpecNotFoundException e) {
            String _id = "IDL:za/co/garvevan/agreement/common/exceptions/SpecNotFoundEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createExceptionReply();
            out.write_string(_id);
            out.write_value(e, (class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException : (class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.SpecNotFoundException"))));
            return out;
        }
        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createReply();
        out.write_value((java.io.Serializable) result, (class$java$util$Collection != null ? class$java$util$Collection : (class$java$util$Collection = class$("java.util.Collection"))));
        return out;
    }

    /**
     * This overload takes no AgreementObjectReference array, so the Long is read directly after
     * the six dates.
     */
    private OutputStream findRequestReferencesByKindsAndTargetActualKindsAndPropertiesAndDates__za_co_garvevan_common_domain_ApplicationContext__org_omg_boxedRMI_za_co_garvevan_agreement_common_enums_seq1_RequestKindEnumeration__org_omg_boxedRMI_seq1_long__org_omg_boxedRMI_za_co_garvevan_agreement_common_enums_seq1_PropertyKindEnumeration__org_omg_boxedRMI_java_lang_seq1_Object__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__java_lang_Long(InputStream in, ResponseHandler reply) throws Throwable {
        ApplicationContext context = (ApplicationContext) in.read_value((class$za$co$liberty$common$domain$ApplicationContext != null ? class$za$co$liberty$common$domain$ApplicationContext : (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext"))));
        RequestKindEnumeration requestKinds[] = (RequestKindEnumeration[]) in.read_value((array$Lza$co$liberty$agreement$common$enums$RequestKindEnumeration != null ? array$Lza$co$liberty$agreement$common$enums$RequestKindEnumeration : (array$Lza$co$liberty$agreement$common$enums$RequestKindEnumeration = class$("[Lza.co.garvevan.agreement.common.enums.RequestKindEnumeration;"))));
        int actualKinds[] = (int[]) in.read_value((array$I != null ? array$I : (array$I = class$("[I"))));
        PropertyKindEnumeration propertyKinds[] = (PropertyKindEnumeration[]) in.read_value((array$Lza$co$liberty$agreement$common$enums$PropertyKindEnumeration != null ? array$Lza$co$liberty$agreement$common$enums$PropertyKindEnumeration : (array$Lza$co$liberty$agreement$common$enums$PropertyKindEnumeration = class$("[Lza.co.garvevan.agreement.common.enums.PropertyKindEnumeration;"))));
        Object propertyValues[] = (Object[]) in.read_value((array$Ljava$lang$Object != null ? array$Ljava$lang$Object : (array$Ljava$lang$Object = class$("[Ljava.lang.Object;"))));
        java.sql.Date date1 = (java.sql.Date) in.read_value((class$java$sql$Date != null ? class$java$sql$Date : (class$java$sql$Date = class$("java.sql.Date"))));
        java.sql.Date date2 = (java.sql.Date) in.read_value((class$java$sql$Date != null ? class$java$sql$Date : (class$java$sql$Date = class$("java.sql.Date"))));
        java.sql.Date date3 = (java.sql.Date) in.read_value((class$java$sql$Date != null ? class$java$sql$Date : (class$java$sql$Date = class$("java.sql.Date"))));
        java.sql.Date date4 = (java.sql.Date) in.read_value((class$java$sql$Date != null ? class$java$sql$Date : (class$java$sql$Date = class$("java.sql.Date"))));
        java.sql.Date date5 = (java.sql.Date) in.read_value((class$java$sql$Date != null ? class$java$sql$Date : (class$java$sql$Date = class$("java.sql.Date"))));
        java.sql.Date date6 = (java.sql.Date) in.read_value((class$java$sql$Date != null ? class$java$sql$Date : (class$java$sql$Date = class$("java.sql.Date"))));
        // The Long follows date6 here. In the two overloads above it comes after the reference
        // array, so the read order differs between overloads and must not be copied across.
        java.lang.Long id = (java.lang.Long) in.read_value((class$java$lang$Long != null ? class$java$lang$Long : (class$java$lang$Long = class$("java.lang.Long"))));
        java.util.Collection result;
        try {
            result = target.findRequestReferencesByKindsAndTargetActualKindsAndPropertiesAndDates(context, requestKinds, actualKinds, propertyKinds, propertyValues, date1, date2, date3, date4, date5, date6, id);
        } catch (SpecNotFoundException e) {
            String _id = "IDL:za/co/garvevan/agreement/common/exceptions/SpecNotFoundEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createExceptionReply();
            out.write_string(_id);
            out.write_value(e, (class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException : (class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.SpecNotFoundException"))));
            return out;
        }
        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createReply();
        out.write_value((java.io.Serializable) result, (class$java$util$Collection != null ? class$java$util$Collection : (class$java$util$Collection = class$("java.util.Collection"))));
        return out;
    }

    /**
     * These fields hold the lazily resolved Class objects used in the read_value and write_value
     * calls. Each one is filled on first use and then reused. If two threads fill a field at the
     * same time, both store a Class for the same name.
     */
    static Class class$za$co$liberty$common$domain$ApplicationContext;
    static Class array$Lza$co$liberty$agreement$common$enums$RequestKindEnumeration;
    static Class array$I;
    static Class array$Lza$co$liberty$agreement$common$enums$PropertyKindEnumeration;
    static Class array$Ljava$lang$Object;
    /**
     * This single field is shared by all six date reads in each method. The first read fills it,
     * and the other five reuse it.
     */
    static Class class$java$sql$Date;
    static Class array$Lza$co$liberty$agreement$common$AgreementObjectReference;
    static Class class$java$lang$Long;
    static Class class$za$co$liberty$agreement$common$enums$RestrictionEnumeration;
    /**
     * This field is used only for writing normal results, never for reading arguments.
     */
    static Class class$java$util$Collection;
    /**
     * This field is used only when marshalling the exception value in an exception reply.
     */
    static Class class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException;
}
