package za.co.garvevan.agreement.process;

import javax.rmi.CORBA.Tie;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.CORBA_2_3.portable.ObjectImpl;

/**
 * Server-side RMI-IIOP tie for the stateless agreement manager. Each private method reads one
 * operation's arguments from the request stream, calls the target bean and writes either a normal
 * reply or an exception reply. Exceptions not caught here leave through the throws clause and are
 * not written as exception replies by these methods.
 */
public class _EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie extends ObjectImpl
    implements Tie
{
    /**
     * Delegate that every operation is forwarded to. It starts as null, so every method below
     * throws NullPointerException at the call to target until a target is set.
     */
    private EJSRemoteStatelessAgreementManagerBPO_47e0922c target = null;
    /**
     * Class objects used as type hints for read_value and write_value. Each field starts null, is
     * filled on first use through the ternary at each call site, and is reused after that.
     * Unsynchronized concurrent first uses can fill a field more than once, each time with the
     * same lookup.
     */
    static Class class$za$co$liberty$common$domain$ApplicationContext;
    static Class class$za$co$liberty$agreement$common$AgreementObjectReference;
    /**
     * Holds the class of int[]. The "[I" descriptor is the JVM name for an int array.
     */
    static Class array$I;
    static Class class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException;
    static Class class$za$co$liberty$agreement$common$enums$RequestKindEnumeration;
    static Class class$java$util$Collection;
    static Class array$Lza$co$liberty$agreement$common$enums$PropertyKindEnumeration;
    static Class array$Ljava$lang$Object;
    static Class class$za$co$liberty$agreement$common$exceptions$PropertyKindSpecificationViolationException;
    static Class array$Ljava$lang$String;
    static Class class$java$sql$Date;
    static Class array$Lza$co$liberty$agreement$common$enums$RequestKindEnumeration;
    static Class class$java$lang$Long;
    static Class class$za$co$liberty$agreement$common$enums$RestrictionEnumeration;
    static Class class$za$co$liberty$agreement$common$enums$ProductKindEnumeration;

    /**
     * Handles the overload whose mangled name lists every argument type in wire order. The mangled
     * suffix is what tells this overload apart from same-named operations, so it must stay matched
     * to the name the caller sends. Thirteen values are read in a fixed order: context, request
     * kinds, actual kinds, property kinds, property values, six dates, a Long and a restriction.
     */
    private org.omg.CORBA.portable.OutputStream findRequestReferencesByKindsAndTargetActualKindsAndPropertiesAndDates__za_co_garvevan_common_domain_ApplicationContext__org_omg_boxedRMI_za_co_garvevan_agreement_common_enums_seq1_RequestKindEnumeration__org_omg_boxedRMI_seq1_long__org_omg_boxedRMI_za_co_garvevan_agreement_common_enums_seq1_PropertyKindEnumeration__org_omg_boxedRMI_java_lang_seq1_Object__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__java_lang_Long__za_co_garvevan_agreement_common_enums_RestrictionEnumeration(org.omg.CORBA_2_3.portable.InputStream inputstream, ResponseHandler responsehandler)
        throws java.lang.Throwable
    {
        // Assigned only inside the try block. The exception path returns before this is read, so
        // it is definitely assigned when the reply is built.
        java.util.Collection collection;
        // Arguments must be read in exactly the order the caller marshalled them. Reordering,
        // adding or dropping a read misaligns every later value and fails with a cast error or
        // corrupt data.
        za.co.garvevan.common.domain.ApplicationContext context = (za.co.garvevan.common.domain.ApplicationContext)inputstream.read_value(_EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$za$co$liberty$common$domain$ApplicationContext == null ? (_EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$za$co$liberty$common$domain$ApplicationContext = _EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$("za.co.garvevan.common.domain.ApplicationContext")) : _EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$za$co$liberty$common$domain$ApplicationContext);
        za.co.garvevan.agreement.common.enums.RequestKindEnumeration requestKinds[] = (za.co.garvevan.agreement.common.enums.RequestKindEnumeration[])inputstream.read_value(_EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.array$Lza$co$liberty$agreement$common$enums$RequestKindEnumeration == null ? (_EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.array$Lza$co$liberty$agreement$common$enums$RequestKindEnumeration = _EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$("[Lza.co.garvevan.agreement.common.enums.RequestKindEnumeration;")) : _EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.array$Lza$co$liberty$agreement$common$enums$RequestKindEnumeration);
        int actualKinds[] = (int[])inputstream.read_value(_EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.array$I == null ? (_EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.array$I = _EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$("[I")) : _EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.array$I);
        za.co.garvevan.agreement.common.enums.PropertyKindEnumeration propertyKinds[] = (za.co.garvevan.agreement.common.enums.PropertyKindEnumeration[])inputstream.read_value(_EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.array$Lza$co$liberty$agreement$common$enums$PropertyKindEnumeration == null ? (_EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.array$Lza$co$liberty$agreement$common$enums$PropertyKindEnumeration = _EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$("[Lza.co.garvevan.agreement.common.enums.PropertyKindEnumeration;")) : _EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.array$Lza$co$liberty$agreement$common$enums$PropertyKindEnumeration);
        // Property kinds and property values travel as two separate arrays. Nothing here checks
        // that they have the same length or that either is non-null. They are passed to the target
        // as received.
        Object propertyValues[] = (Object[])inputstream.read_value(_EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.array$Ljava$lang$Object == null ? (_EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.array$Ljava$lang$Object = _EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$("[Ljava.lang.Object;")) : _EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.array$Ljava$lang$Object);
        // The six dates share one cached class hint and are told apart only by position. date
        // through date5 keep the order in which they were read.
        java.sql.Date date = (java.sql.Date)inputstream.read_value(_EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$java$sql$Date == null ? (_EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$java$sql$Date = _EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$("java.sql.Date")) : _EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$java$sql$Date);
        java.sql.Date date1 = (java.sql.Date)inputstream.read_value(_EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$java$sql$Date == null ? (_EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$java$sql$Date = _EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$("java.sql.Date")) : _EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$java$sql$Date);
        java.sql.Date date2 = (java.sql.Date)inputstream.read_value(_EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$java$sql$Date == null ? (_EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$java$sql$Date = _EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$("java.sql.Date")) : _EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$java$sql$Date);
        java.sql.Date date3 = (java.sql.Date)inputstream.read_value(_EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$java$sql$Date == null ? (_EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$java$sql$Date = _EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$("java.sql.Date")) : _EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$java$sql$Date);
        java.sql.Date date4 = (java.sql.Date)inputstream.read_value(_EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$java$sql$Date == null ? (_EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$java$sql$Date = _EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$("java.sql.Date")) : _EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$java$sql$Date);
        java.sql.Date date5 = (java.sql.Date)inputstream.read_value(_EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$java$sql$Date == null ? (_EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$java$sql$Date = _EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$("java.sql.Date")) : _EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$java$sql$Date);
        // Read as a boxed Long, so it may arrive as null. It is passed on unchanged.
        java.lang.Long longValue = (java.lang.Long)inputstream.read_value(_EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$java$lang$Long == null ? (_EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$java$lang$Long = _EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$("java.lang.Long")) : _EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$java$lang$Long);
        za.co.garvevan.agreement.common.enums.RestrictionEnumeration restrictionenumeration = (za.co.garvevan.agreement.common.enums.RestrictionEnumeration)inputstream.read_value(_EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$za$co$liberty$agreement$common$enums$RestrictionEnumeration == null ? (_EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$za$co$liberty$agreement$common$enums$RestrictionEnumeration = _EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$("za.co.garvevan.agreement.common.enums.RestrictionEnumeration")) : _EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$za$co$liberty$agreement$common$enums$RestrictionEnumeration);
        try
        {
            // Only SpecNotFoundException is turned into a typed exception reply here. Any other
            // checked or runtime exception from the target propagates out of this method.
            collection = target.findRequestReferencesByKindsAndTargetActualKindsAndPropertiesAndDates(context, requestKinds, actualKinds, propertyKinds, propertyValues, date, date1, date2, date3, date4, date5, longValue, restrictionenumeration);
        }
        catch(za.co.garvevan.agreement.common.exceptions.SpecNotFoundException specnotfoundexception)
        {
            // Repository id written ahead of the exception value. The caller uses this exact
            // string to pick the exception type to unmarshal. It ends in "SpecNotFoundEx", not the
            // full class name, and must stay byte-identical to the id the caller expects.
            String s = "IDL:za/co/garvevan/agreement/common/exceptions/SpecNotFoundEx:1.0";
            // An exception reply is started instead of a normal one. The id string must be written
            // before the value, or the caller cannot read the reply.
            org.omg.CORBA_2_3.portable.OutputStream outputstream1 = (org.omg.CORBA_2_3.portable.OutputStream)responsehandler.createExceptionReply();
            outputstream1.write_string(s);
            outputstream1.write_value(specnotfoundexception, _EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException == null ? (_EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException = _EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$("za.co.garvevan.agreement.common.exceptions.SpecNotFoundException")) : _EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException);
            return outputstream1;
        }
        // The normal reply is created only after the target returns, so an exception never leaves
        // a half-written normal reply.
        org.omg.CORBA_2_3.portable.OutputStream outputstream = (org.omg.CORBA_2_3.portable.OutputStream)responsehandler.createReply();
        // The cast means the returned Collection must be Serializable. A non-serializable
        // implementation fails here with ClassCastException after the target has already done its
        // work.
        outputstream.write_value((java.io.Serializable)collection, _EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$java$util$Collection == null ? (_EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$java$util$Collection = _EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$("java.util.Collection")) : _EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$java$util$Collection);
        return outputstream;
    }

    /**
     * Variant filtered by status strings. It reads nine values: context, request kinds, actual
     * kinds, statuses, four dates and a Long. This name carries no type suffix, unlike the mangled
     * overloads in this class.
     */
    private org.omg.CORBA.portable.OutputStream findRequestReferencesByKindsAndTargetActualKindsAndStatusesAndDates(org.omg.CORBA_2_3.portable.InputStream inputstream, ResponseHandler responsehandler)
        throws java.lang.Throwable
    {
        java.util.Collection collection;
        za.co.garvevan.common.domain.ApplicationContext context = (za.co.garvevan.common.domain.ApplicationContext)inputstream.read_value(_EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$za$co$liberty$common$domain$ApplicationContext == null ? (_EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$za$co$liberty$common$domain$ApplicationContext = _EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$("za.co.garvevan.common.domain.ApplicationContext")) : _EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$za$co$liberty$common$domain$ApplicationContext);
        // The read order must mirror the caller's write order exactly. Request kinds come before
        // actual kinds, which come before statuses.
        za.co.garvevan.agreement.common.enums.RequestKindEnumeration requestKinds[] = (za.co.garvevan.agreement.common.enums.RequestKindEnumeration[])inputstream.read_value(_EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.array$Lza$co$liberty$agreement$common$enums$RequestKindEnumeration == null ? (_EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.array$Lza$co$liberty$agreement$common$enums$RequestKindEnumeration = _EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$("[Lza.co.garvevan.agreement.common.enums.RequestKindEnumeration;")) : _EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.array$Lza$co$liberty$agreement$common$enums$RequestKindEnumeration);
        int actualKinds[] = (int[])inputstream.read_value(_EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.array$I == null ? (_EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.array$I = _EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$("[I")) : _EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.array$I);
        // Status values arrive as a String array. Null or empty entries are forwarded without
        // checks.
        String statuses[] = (String[])inputstream.read_value(_EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.array$Ljava$lang$String == null ? (_EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.array$Ljava$lang$String = _EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$("[Ljava.lang.String;")) : _EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.array$Ljava$lang$String);
        // Only four dates are read here, against six in the property-based overloads. Copying a
        // read sequence between methods without adjusting this count breaks unmarshalling.
        java.sql.Date date = (java.sql.Date)inputstream.read_value(_EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$java$sql$Date == null ? (_EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$java$sql$Date = _EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$("java.sql.Date")) : _EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$java$sql$Date);
        java.sql.Date date1 = (java.sql.Date)inputstream.read_value(_EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$java$sql$Date == null ? (_EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$java$sql$Date = _EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$("java.sql.Date")) : _EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$java$sql$Date);
        java.sql.Date date2 = (java.sql.Date)inputstream.read_value(_EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$java$sql$Date == null ? (_EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$java$sql$Date = _EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$("java.sql.Date")) : _EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$java$sql$Date);
        java.sql.Date date3 = (java.sql.Date)inputstream.read_value(_EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$java$sql$Date == null ? (_EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$java$sql$Date = _EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$("java.sql.Date")) : _EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$java$sql$Date);
        java.lang.Long longValue = (java.lang.Long)inputstream.read_value(_EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$java$lang$Long == null ? (_EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$java$lang$Long = _EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$("java.lang.Long")) : _EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$java$lang$Long);
        try
        {
            // As in the other handlers, only SpecNotFoundException gets a typed exception reply.
            // Any other exception propagates out of this method.
            collection = target.findRequestReferencesByKindsAndTargetActualKindsAndStatusesAndDates(context, requestKinds, actualKinds, statuses, date, date1, date2, date3, longValue);
        }
        catch(za.co.garvevan.agreement.common.exceptions.SpecNotFoundException specnotfoundexception)
        {
            // Same repository id as the other SpecNotFoundException replies. Keep all copies
            // identical.
            String s = "IDL:za/co/garvevan/agreement/common/exceptions/SpecNotFoundEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream outputstream1 = (org.omg.CORBA_2_3.portable.OutputStream)responsehandler.createExceptionReply();
            outputstream1.write_string(s);
            outputstream1.write_value(specnotfoundexception, _EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException == null ? (_EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException = _EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$("za.co.garvevan.agreement.common.exceptions.SpecNotFoundException")) : _EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException);
            return outputstream1;
        }
        org.omg.CORBA_2_3.portable.OutputStream outputstream = (org.omg.CORBA_2_3.portable.OutputStream)responsehandler.createReply();
        // The same Serializable cast as the other handlers applies to the returned collection.
        outputstream.write_value((java.io.Serializable)collection, _EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$java$util$Collection == null ? (_EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$java$util$Collection = _EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$("java.util.Collection")) : _EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$java$util$Collection);
        return outputstream;
    }

    /**
     * Looks up request references by property kinds and values only. It reads three values and can
     * answer with either of two typed exception replies.
     */
    private org.omg.CORBA.portable.OutputStream findRequestReferencesByPropertyKindAndValue(org.omg.CORBA_2_3.portable.InputStream inputstream, ResponseHandler responsehandler)
        throws java.lang.Throwable
    {
        java.util.Collection collection;
        za.co.garvevan.common.domain.ApplicationContext context = (za.co.garvevan.common.domain.ApplicationContext)inputstream.read_value(_EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$za$co$liberty$common$domain$ApplicationContext == null ? (_EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$za$co$liberty$common$domain$ApplicationContext = _EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$("za.co.garvevan.common.domain.ApplicationContext")) : _EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$za$co$liberty$common$domain$ApplicationContext);
        za.co.garvevan.agreement.common.enums.PropertyKindEnumeration propertyKinds[] = (za.co.garvevan.agreement.common.enums.PropertyKindEnumeration[])inputstream.read_value(_EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.array$Lza$co$liberty$agreement$common$enums$PropertyKindEnumeration == null ? (_EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.array$Lza$co$liberty$agreement$common$enums$PropertyKindEnumeration = _EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$("[Lza.co.garvevan.agreement.common.enums.PropertyKindEnumeration;")) : _EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.array$Lza$co$liberty$agreement$common$enums$PropertyKindEnumeration);
        // The kinds and values arrays are passed to the target as received, without a length or
        // null check here.
        Object propertyValues[] = (Object[])inputstream.read_value(_EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.array$Ljava$lang$Object == null ? (_EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.array$Ljava$lang$Object = _EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$("[Ljava.lang.Object;")) : _EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.array$Ljava$lang$Object);
        try
        {
            // Two checked exceptions are mapped below, each with its own repository id. Any other
            // exception propagates out of this method.
            collection = target.findRequestReferencesByPropertyKindAndValue(context, propertyKinds, propertyValues);
        }
        catch(za.co.garvevan.agreement.common.exceptions.PropertyKindSpecificationViolationException propertykindspecificationviolationexception)
        {
            // Repository id for the property-violation failure. The caller picks the exception
            // type from this string, so the id must stay matched to the caller's definition.
            String s = "IDL:za/co/garvevan/agreement/common/exceptions/PropertyKindSpecificationViolationEx:1.0";
            // Each catch block creates its own exception reply stream. Only one of them runs per
            // call.
            org.omg.CORBA_2_3.portable.OutputStream outputstream1 = (org.omg.CORBA_2_3.portable.OutputStream)responsehandler.createExceptionReply();
            outputstream1.write_string(s);
            outputstream1.write_value(propertykindspecificationviolationexception, _EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$za$co$liberty$agreement$common$exceptions$PropertyKindSpecificationViolationException == null ? (_EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$za$co$liberty$agreement$common$exceptions$PropertyKindSpecificationViolationException = _EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$("za.co.garvevan.agreement.common.exceptions.PropertyKindSpecificationViolationException")) : _EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$za$co$liberty$agreement$common$exceptions$PropertyKindSpecificationViolationException);
            return outputstream1;
        }
        catch(za.co.garvevan.agreement.common.exceptions.SpecNotFoundException specnotfoundexception)
        {
            // SpecNotFoundException gets its own id and stream. The order of the catch blocks
            // matters only if one exception type extends the other.
            String s1 = "IDL:za/co/garvevan/agreement/common/exceptions/SpecNotFoundEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream outputstream2 = (org.omg.CORBA_2_3.portable.OutputStream)responsehandler.createExceptionReply();
            outputstream2.write_string(s1);
            outputstream2.write_value(specnotfoundexception, _EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException == null ? (_EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException = _EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$("za.co.garvevan.agreement.common.exceptions.SpecNotFoundException")) : _EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException);
            return outputstream2;
        }
        // Reached only when the target returns normally.
        org.omg.CORBA_2_3.portable.OutputStream outputstream = (org.omg.CORBA_2_3.portable.OutputStream)responsehandler.createReply();
        outputstream.write_value((java.io.Serializable)collection, _EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$java$util$Collection == null ? (_EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$java$util$Collection = _EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$("java.util.Collection")) : _EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$java$util$Collection);
        return outputstream;
    }

    /**
     * Single-request-kind overload, scoped to a top-level agreement. It takes one
     * RequestKindEnumeration and one ProductKindEnumeration instead of arrays, plus six dates, an
     * agreement reference and a Long. The mangled name must keep its argument list in this order.
     */
    private org.omg.CORBA.portable.OutputStream findRequestReferencesForKindAndTargetActualKindAndPropertiesAndDatesAndTopLevelAgreement__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_common_enums_RequestKindEnumeration__za_co_garvevan_agreement_common_enums_ProductKindEnumeration__org_omg_boxedRMI_za_co_garvevan_agreement_common_enums_seq1_PropertyKindEnumeration__org_omg_boxedRMI_java_lang_seq1_Object__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__za_co_garvevan_agreement_common_AgreementObjectReference__java_lang_Long(org.omg.CORBA_2_3.portable.InputStream inputstream, ResponseHandler responsehandler)
        throws java.lang.Throwable
    {
        java.util.Collection collection;
        za.co.garvevan.common.domain.ApplicationContext context = (za.co.garvevan.common.domain.ApplicationContext)inputstream.read_value(_EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$za$co$liberty$common$domain$ApplicationContext == null ? (_EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$za$co$liberty$common$domain$ApplicationContext = _EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$("za.co.garvevan.common.domain.ApplicationContext")) : _EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$za$co$liberty$common$domain$ApplicationContext);
        // A single request kind is read here, not an array. The caller must send a scalar value at
        // this position.
        za.co.garvevan.agreement.common.enums.RequestKindEnumeration requestkindenumeration = (za.co.garvevan.agreement.common.enums.RequestKindEnumeration)inputstream.read_value(_EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$za$co$liberty$agreement$common$enums$RequestKindEnumeration == null ? (_EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$za$co$liberty$agreement$common$enums$RequestKindEnumeration = _EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$("za.co.garvevan.agreement.common.enums.RequestKindEnumeration")) : _EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$za$co$liberty$agreement$common$enums$RequestKindEnumeration);
        // The product kind fills the parameter position that the target method names for the
        // actual kind.
        za.co.garvevan.agreement.common.enums.ProductKindEnumeration productkindenumeration = (za.co.garvevan.agreement.common.enums.ProductKindEnumeration)inputstream.read_value(_EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$za$co$liberty$agreement$common$enums$ProductKindEnumeration == null ? (_EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$za$co$liberty$agreement$common$enums$ProductKindEnumeration = _EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$("za.co.garvevan.agreement.common.enums.ProductKindEnumeration")) : _EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$za$co$liberty$agreement$common$enums$ProductKindEnumeration);
        za.co.garvevan.agreement.common.enums.PropertyKindEnumeration propertyKinds[] = (za.co.garvevan.agreement.common.enums.PropertyKindEnumeration[])inputstream.read_value(_EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.array$Lza$co$liberty$agreement$common$enums$PropertyKindEnumeration == null ? (_EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.array$Lza$co$liberty$agreement$common$enums$PropertyKindEnumeration = _EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$("[Lza.co.garvevan.agreement.common.enums.PropertyKindEnumeration;")) : _EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.array$Lza$co$liberty$agreement$common$enums$PropertyKindEnumeration);
        Object propertyValues[] = (Object[])inputstream.read_value(_EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.array$Ljava$lang$Object == null ? (_EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.array$Ljava$lang$Object = _EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$("[Ljava.lang.Object;")) : _EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.array$Ljava$lang$Object);
        // Six dates are read, followed by the agreement reference and then the Long. This order
        // differs from the first overload, where the Long is followed by a restriction.
        java.sql.Date date = (java.sql.Date)inputstream.read_value(_EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$java$sql$Date == null ? (_EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$java$sql$Date = _EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$("java.sql.Date")) : _EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$java$sql$Date);
        java.sql.Date date1 = (java.sql.Date)inputstream.read_value(_EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$java$sql$Date == null ? (_EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$java$sql$Date = _EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$("java.sql.Date")) : _EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$java$sql$Date);
        java.sql.Date date2 = (java.sql.Date)inputstream.read_value(_EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$java$sql$Date == null ? (_EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$java$sql$Date = _EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$("java.sql.Date")) : _EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$java$sql$Date);
        java.sql.Date date3 = (java.sql.Date)inputstream.read_value(_EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$java$sql$Date == null ? (_EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$java$sql$Date = _EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$("java.sql.Date")) : _EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$java$sql$Date);
        java.sql.Date date4 = (java.sql.Date)inputstream.read_value(_EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$java$sql$Date == null ? (_EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$java$sql$Date = _EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$("java.sql.Date")) : _EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$java$sql$Date);
        java.sql.Date date5 = (java.sql.Date)inputstream.read_value(_EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$java$sql$Date == null ? (_EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$java$sql$Date = _EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$("java.sql.Date")) : _EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$java$sql$Date);
        // The top-level agreement reference is read after all the dates and before the Long.
        za.co.garvevan.agreement.common.AgreementObjectReference agreementobjectreference = (za.co.garvevan.agreement.common.AgreementObjectReference)inputstream.read_value(_EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$za$co$liberty$agreement$common$AgreementObjectReference == null ? (_EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$za$co$liberty$agreement$common$AgreementObjectReference = _EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$("za.co.garvevan.agreement.common.AgreementObjectReference")) : _EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$za$co$liberty$agreement$common$AgreementObjectReference);
        java.lang.Long longValue = (java.lang.Long)inputstream.read_value(_EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$java$lang$Long == null ? (_EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$java$lang$Long = _EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$("java.lang.Long")) : _EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$java$lang$Long);
        try
        {
            // Forwards the arguments in the same order they were read. Only SpecNotFoundException
            // is mapped to a typed exception reply.
            collection = target.findRequestReferencesForKindAndTargetActualKindAndPropertiesAndDatesAndTopLevelAgreement(context, requestkindenumeration, productkindenumeration, propertyKinds, propertyValues, date, date1, date2, date3, date4, date5, agreementobjectreference, longValue);
        }
        catch(za.co.garvevan.agreement.common.exceptions.SpecNotFoundException specnotfoundexception)
        {
            // Same repository id as the other SpecNotFoundException replies. Keep all copies
            // identical.
            String s = "IDL:za/co/garvevan/agreement/common/exceptions/SpecNotFoundEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream outputstream1 = (org.omg.CORBA_2_3.portable.OutputStream)responsehandler.createExceptionReply();
            outputstream1.write_string(s);
            outputstream1.write_value(specnotfoundexception, _EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException == null ? (_EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException = _EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$("za.co.garvevan.agreement.common.exceptions.SpecNotFoundException")) : _EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException);
            return outputstream1;
        }
        org.omg.CORBA_2_3.portable.OutputStream outputstream = (org.omg.CORBA_2_3.portable.OutputStream)responsehandler.createReply();
        // The same Serializable cast requirement applies to the returned collection.
        outputstream.write_value((java.io.Serializable)collection, _EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$java$util$Collection == null ? (_EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$java$util$Collection = _EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$("java.util.Collection")) : _EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$java$util$Collection);
        return outputstream;
    }

}
