package za.co.garvevan.agreement.process;

import java.io.Serializable;
import java.util.Collection;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.CORBA_2_3.portable.InputStream;

import za.co.garvevan.agreement.client.vo.AgreementVO;
import za.co.garvevan.agreement.common.AgreementObjectReference;
import za.co.garvevan.agreement.common.enums.ProductKindEnumeration;
import za.co.garvevan.agreement.common.enums.PropertyKindEnumeration;
import za.co.garvevan.agreement.common.enums.RequestKindEnumeration;
import za.co.garvevan.agreement.common.enums.RestrictionEnumeration;
import za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException;
import za.co.garvevan.agreement.common.exceptions.ProductNotFoundException;
import za.co.garvevan.agreement.common.exceptions.SpecNotFoundException;
import za.co.garvevan.agreement.common.exceptions.SpecificationViolationException;
import za.co.garvevan.common.domain.ApplicationContext;

// Tie class that dispatches remote calls to the stateless agreement manager.
public class _EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie extends org.omg.CORBA_2_3.portable.ObjectImpl implements javax.rmi.CORBA.Tie
{
    /**
     * Every dispatch method calls through this field, so it must be set before any request arrives
     * or the call fails with a NullPointerException.
     */
    private EJSRemoteStatelessAgreementManagerBPO_47e0922c target = null;

    // Cached class literals used for value marshalling
    static Class class$za$co$liberty$common$domain$ApplicationContext;
    /**
     * Each literal starts null and is filled on first use by the ternary at each read or write
     * site. Because several threads may race to fill it, the lookup can run more than once, but it
     * always yields the same Class.
     */
    static Class class$za$co$liberty$agreement$common$AgreementObjectReference;
    static Class class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException;
    static Class class$za$co$liberty$agreement$client$vo$AgreementVO;
    static Class class$java$lang$String;
    static Class class$za$co$liberty$agreement$common$exceptions$ProductNotFoundException;
    static Class class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException;
    static Class class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException;
    static Class class$za$co$liberty$agreement$common$enums$RequestKindEnumeration;
    static Class class$java$util$Collection;
    /**
     * Array class literals are resolved from the JVM descriptor form, for example
     * "[Ljava.lang.Object;", not from the source form of the type name.
     */
    static Class array$Lza$co$liberty$agreement$common$enums$PropertyKindEnumeration;
    static Class array$Ljava$lang$Object;
    static Class class$java$sql$Date;
    static Class class$java$lang$Long;
    static Class class$za$co$liberty$agreement$common$enums$RestrictionEnumeration;
    static Class class$za$co$liberty$agreement$common$enums$ProductKindEnumeration;

    /**
     * Unmarshals the arguments in the exact order the client stub wrote them, calls the target,
     * and marshals either the Collection result or a SpecNotFoundException reply. Reordering,
     * adding or removing any read breaks the wire contract with the stub.
     */
    private OutputStream findRequestReferencesForKindAndTargetActualKindAndPropertiesAndDatesAndTopLevelAgreement__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_common_enums_RequestKindEnumeration__za_co_garvevan_agreement_common_enums_ProductKindEnumeration__org_omg_boxedRMI_za_co_garvevan_agreement_common_enums_seq1_PropertyKindEnumeration__org_omg_boxedRMI_java_lang_seq1_Object__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__za_co_garvevan_agreement_common_AgreementObjectReference__java_lang_Long__za_co_garvevan_agreement_common_enums_RestrictionEnumeration( InputStream input, ResponseHandler reply ) throws Throwable
    {
        ApplicationContext applicationContext = (ApplicationContext) input.read_value(class$za$co$liberty$common$domain$ApplicationContext != null ? class$za$co$liberty$common$domain$ApplicationContext : (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")) );
        RequestKindEnumeration requestKind = (RequestKindEnumeration) input.read_value( class$za$co$liberty$agreement$common$enums$RequestKindEnumeration != null ? class$za$co$liberty$agreement$common$enums$RequestKindEnumeration : (class$za$co$liberty$agreement$common$enums$RequestKindEnumeration = class$("za.co.garvevan.agreement.common.enums.RequestKindEnumeration")));
        org.omg.CORBA_2_3.portable.OutputStream _out;

        ProductKindEnumeration productKind = (ProductKindEnumeration) input.read_value( class$za$co$liberty$agreement$common$enums$ProductKindEnumeration != null ? class$za$co$liberty$agreement$common$enums$ProductKindEnumeration : (class$za$co$liberty$agreement$common$enums$ProductKindEnumeration = class$("za.co.garvevan.agreement.common.enums.ProductKindEnumeration")));
        PropertyKindEnumeration[] propertyKinds = (PropertyKindEnumeration[]) input.read_value(array$Lza$co$liberty$agreement$common$enums$PropertyKindEnumeration != null ? array$Lza$co$liberty$agreement$common$enums$PropertyKindEnumeration : (array$Lza$co$liberty$agreement$common$enums$PropertyKindEnumeration = class$("[Lza.co.garvevan.agreement.common.enums.PropertyKindEnumeration;")));
        // The Object[] is read as a boxed RMI sequence of Object, so every element must itself be
        // marshallable as a value or the read fails.
        Object[] args = (Object[]) input.read_value( array$Ljava$lang$Object != null ? array$Ljava$lang$Object : (array$Ljava$lang$Object = class$("[Ljava.lang.Object;")));
        java.sql.Date effectiveDate = (java.sql.Date) input.read_value( class$java$sql$Date != null ? class$java$sql$Date : (class$java$sql$Date = class$("java.sql.Date")));
        // All six dates share one cached class literal, so only the first read can trigger the
        // lookup; the order still decides which wire value lands in which anniversary slot.
        java.sql.Date firstAnniversary = (java.sql.Date) input.read_value( class$java$sql$Date != null ? class$java$sql$Date : (class$java$sql$Date = class$("java.sql.Date")));
        java.sql.Date secondAnniversary = (java.sql.Date) input.read_value( class$java$sql$Date != null ? class$java$sql$Date : (class$java$sql$Date = class$("java.sql.Date")));
        java.sql.Date thirdAnniversary = (java.sql.Date) input.read_value( class$java$sql$Date != null ? class$java$sql$Date : (class$java$sql$Date = class$("java.sql.Date")));
        java.sql.Date fourthAnniversary = (java.sql.Date) input.read_value( class$java$sql$Date != null ? class$java$sql$Date : (class$java$sql$Date = class$("java.sql.Date")));
        java.sql.Date fifthAnniversary = (java.sql.Date) input.read_value(class$java$sql$Date != null ? class$java$sql$Date : (class$java$sql$Date = class$("java.sql.Date")));
        AgreementObjectReference actualReference = (AgreementObjectReference) input.read_value(class$za$co$liberty$agreement$common$AgreementObjectReference != null ? class$za$co$liberty$agreement$common$AgreementObjectReference : (class$za$co$liberty$agreement$common$AgreementObjectReference = class$("za.co.garvevan.agreement.common.AgreementObjectReference")));
        // Read as a boxed Long value rather than a primitive, so the client can send null here.
        Long actualId = (Long) input.read_value( class$java$lang$Long != null ? class$java$lang$Long : (class$java$lang$Long = class$("java.lang.Long")));
        RestrictionEnumeration restriction = (RestrictionEnumeration) input.read_value( class$za$co$liberty$agreement$common$enums$RestrictionEnumeration != null ? class$za$co$liberty$agreement$common$enums$RestrictionEnumeration : (class$za$co$liberty$agreement$common$enums$RestrictionEnumeration = class$("za.co.garvevan.agreement.common.enums.RestrictionEnumeration")));

        Collection _result;

        try
        {
            // Only SpecNotFoundException is mapped to a user exception reply; any other Throwable
            // propagates out of this method to the caller of the dispatcher.
            _result = target.findRequestReferencesForKindAndTargetActualKindAndPropertiesAndDatesAndTopLevelAgreement(applicationContext, requestKind, productKind, propertyKinds, args, effectiveDate, firstAnniversary, secondAnniversary, thirdAnniversary, fourthAnniversary, fifthAnniversary, actualReference, actualId, restriction);
        }
        catch(SpecNotFoundException ex)
        {
             // The repository id is written before the exception value so the client stub can
             // match it to the right exception class; it must match the id the stub expects,
             // character for character.
             String id = "IDL:za/co/garvevan/agreement/common/exceptions/SpecNotFoundEx:1.0";
            // An exception reply replaces the normal reply, so nothing after the try block runs
            // for this call.
            org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)reply.createExceptionReply();
            out.write_string(id);
            out.write_value(ex,class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException : (class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.SpecNotFoundException")) );
            return out;
        }

        // Start marshalling out parameters and/or return value

        _out = (org.omg.CORBA_2_3.portable.OutputStream)reply.createReply();
        // The cast to Serializable means the Collection returned by the target must be
        // serializable; a non-serializable implementation fails here with a ClassCastException
        // after the target call has already completed.
        _out.write_value((Serializable) _result,class$java$util$Collection != null ? class$java$util$Collection : (class$java$util$Collection = class$("java.util.Collection")));
        return _out;
    }

    /**
     * Serves the three-argument getAgreement overload. The mangled name encodes the parameter
     * types so each overload gets its own dispatch method.
     */
    private OutputStream getAgreement__za_co_garvevan_common_domain_ApplicationContext__CORBA_WStringValue__CORBA_WStringValue( InputStream input, ResponseHandler reply ) throws Throwable
    {
        // Arguments are read in signature order: context first, then the two strings.
        ApplicationContext ctx = (ApplicationContext) input.read_value( class$za$co$liberty$common$domain$ApplicationContext!= null ? class$za$co$liberty$common$domain$ApplicationContext: (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
        org.omg.CORBA_2_3.portable.OutputStream _out;
        // The two String arguments arrive as boxed wide-string values, so either one may be null
        // on the wire.
        String applicationAdId = (String) input.read_value( class$java$lang$String!=null  ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")));
        String productClientRef = (String) input.read_value( class$java$lang$String!=null  ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")));

        AgreementVO _result;

        try
        {
            // Each checked exception declared by the target gets its own catch block and
            // repository id; an exception type not listed here is not turned into a user exception
            // reply.
            _result = target.getAgreement(ctx, applicationAdId ,productClientRef );
        }
        catch(OnlyActualNotFoundException ex)
        {
             // This id, and those in the blocks below, must stay in step with the ids the client
             // stub checks when it reads an exception reply.
             String id = "IDL:za/co/garvevan/agreement/common/exceptions/OnlyActualNotFoundEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)reply.createExceptionReply();
            out.write_string(id);
            out.write_value(ex,class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException : (class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException")) );
            return out;
        }
        catch(ProductNotFoundException ex)
        {
             String id = "IDL:za/co/garvevan/agreement/common/exceptions/ProductNotFoundEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)reply.createExceptionReply();
            out.write_string(id);
            out.write_value(ex,class$za$co$liberty$agreement$common$exceptions$ProductNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$ProductNotFoundException : (class$za$co$liberty$agreement$common$exceptions$ProductNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.ProductNotFoundException")) );
            return out;
        }
        catch(SpecificationViolationException ex)
        {
             String id = "IDL:za/co/garvevan/agreement/common/exceptions/SpecificationViolationEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)reply.createExceptionReply();
            out.write_string(id);
            out.write_value(ex,class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException != null ? class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException : (class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException = class$("za.co.garvevan.agreement.common.exceptions.SpecificationViolationException")) );
            return out;
        }

        // Start marshalling out parameters and/or return value

        _out = (org.omg.CORBA_2_3.portable.OutputStream)reply.createReply();
        _out.write_value(_result,class$za$co$liberty$agreement$client$vo$AgreementVO!=null ? class$za$co$liberty$agreement$client$vo$AgreementVO:(class$za$co$liberty$agreement$client$vo$AgreementVO = class$("za.co.garvevan.agreement.client.vo.AgreementVO")));
        return _out;
    }

    /**
     * Overload taking two extra boolean flags. It follows the same read order as the
     * three-argument form, with the flags read last as primitives.
     */
    private OutputStream getAgreement__za_co_garvevan_common_domain_ApplicationContext__CORBA_WStringValue__CORBA_WStringValue__boolean__boolean( InputStream input, ResponseHandler reply ) throws Throwable
    {
        ApplicationContext ctx = (ApplicationContext) input.read_value( class$za$co$liberty$common$domain$ApplicationContext!= null ? class$za$co$liberty$common$domain$ApplicationContext: (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
        org.omg.CORBA_2_3.portable.OutputStream _out;
        String applicationAdId = (String) input.read_value( class$java$lang$String!=null  ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")));
        String productClientRef = (String) input.read_value( class$java$lang$String!=null  ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")));
        // Primitive booleans are read with read_boolean rather than read_value, so they cannot be
        // null, and they must come after the strings to match the stub.
        boolean b1 = input.read_boolean();
        boolean b2 = input.read_boolean();

        AgreementVO _result;

        try
        {
            // The flags are passed through in read order; swapping b1 and b2 here would silently
            // swap their meaning at the target.
            _result = target.getAgreement(ctx,applicationAdId,productClientRef, b1, b2 );
        }
        catch(OnlyActualNotFoundException ex)
        {
             String id = "IDL:za/co/garvevan/agreement/common/exceptions/OnlyActualNotFoundEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)reply.createExceptionReply();
            out.write_string(id);
            out.write_value(ex,class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException : (class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException")) );
            return out;
        }
        catch(ProductNotFoundException ex)
        {
             String id = "IDL:za/co/garvevan/agreement/common/exceptions/ProductNotFoundEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)reply.createExceptionReply();
            out.write_string(id);
            out.write_value(ex,class$za$co$liberty$agreement$common$exceptions$ProductNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$ProductNotFoundException : (class$za$co$liberty$agreement$common$exceptions$ProductNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.ProductNotFoundException")) );
            return out;
        }
        catch(SpecificationViolationException ex)
        {
             String id = "IDL:za/co/garvevan/agreement/common/exceptions/SpecificationViolationEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)reply.createExceptionReply();
            out.write_string(id);
            out.write_value(ex,class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException != null ? class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException : (class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException = class$("za.co.garvevan.agreement.common.exceptions.SpecificationViolationException")) );
            return out;
        }

        // Start marshalling out parameters and/or return value

        _out = (org.omg.CORBA_2_3.portable.OutputStream)reply.createReply();
        _out.write_value(_result,class$za$co$liberty$agreement$client$vo$AgreementVO!=null ? class$za$co$liberty$agreement$client$vo$AgreementVO:(class$za$co$liberty$agreement$client$vo$AgreementVO = class$("za.co.garvevan.agreement.client.vo.AgreementVO")));
        return _out;
    }

    /**
     * Overload keyed by an agreement reference instead of the two strings. Only
     * OnlyActualNotFoundException is mapped to an exception reply here.
     */
    private OutputStream getAgreement__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_common_AgreementObjectReference( InputStream input, ResponseHandler reply ) throws Throwable
    {
        ApplicationContext ctx = (ApplicationContext) input.read_value(class$za$co$liberty$common$domain$ApplicationContext!= null ? class$za$co$liberty$common$domain$ApplicationContext:(class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
        org.omg.CORBA_2_3.portable.OutputStream _out;
        // The reference is read as a value type, so null is possible and is passed straight to the
        // target.
        AgreementObjectReference ref = (AgreementObjectReference) input.read_value( class$za$co$liberty$agreement$common$AgreementObjectReference!=null ? class$za$co$liberty$agreement$common$AgreementObjectReference : (class$za$co$liberty$agreement$common$AgreementObjectReference = class$("za.co.garvevan.agreement.common.AgreementObjectReference")));

        AgreementVO _result;

        try
        {
            // Unlike the string-keyed overloads, ProductNotFoundException and
            // SpecificationViolationException are not caught here.
            _result = target.getAgreement(ctx, ref );
        }
        catch(OnlyActualNotFoundException ex)
        {
             String id = "IDL:za/co/garvevan/agreement/common/exceptions/OnlyActualNotFoundEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)reply.createExceptionReply();
            out.write_string(id);
            out.write_value(ex,class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException !=null? class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException : (class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException")) );
            return out;
        }

        // Start marshalling out parameters and/or return value

        _out = (org.omg.CORBA_2_3.portable.OutputStream)reply.createReply();
        _out.write_value(_result,class$za$co$liberty$agreement$client$vo$AgreementVO!=null ? class$za$co$liberty$agreement$client$vo$AgreementVO:(class$za$co$liberty$agreement$client$vo$AgreementVO = class$("za.co.garvevan.agreement.client.vo.AgreementVO")));
        return _out;
    }

    /**
     * Reference-keyed overload with two trailing boolean flags, read after the reference in that
     * order.
     */
    private OutputStream getAgreement__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_common_AgreementObjectReference__boolean__boolean( InputStream input, ResponseHandler reply ) throws Throwable
    {
        ApplicationContext ctx = (ApplicationContext) input.read_value(class$za$co$liberty$common$domain$ApplicationContext!= null ? class$za$co$liberty$common$domain$ApplicationContext:(class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
        org.omg.CORBA_2_3.portable.OutputStream _out;
        AgreementObjectReference ref = (AgreementObjectReference) input.read_value( class$za$co$liberty$agreement$common$AgreementObjectReference!=null ? class$za$co$liberty$agreement$common$AgreementObjectReference : (class$za$co$liberty$agreement$common$AgreementObjectReference = class$("za.co.garvevan.agreement.common.AgreementObjectReference")));

        boolean b1 = input.read_boolean();
        boolean b2 = input.read_boolean();

        AgreementVO _result;

        try
        {
            // The flags go to the target in the order they were read; only
            // OnlyActualNotFoundException becomes an exception reply.
            _result = target.getAgreement(ctx, ref ,b1,b2);
        }
        catch(OnlyActualNotFoundException ex)
        {
             String id = "IDL:za/co/garvevan/agreement/common/exceptions/OnlyActualNotFoundEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)reply.createExceptionReply();
            out.write_string(id);
            out.write_value(ex,class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException !=null? class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException : (class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException")) );
            return out;
        }

        // Start marshalling out parameters and/or return value

        _out = (org.omg.CORBA_2_3.portable.OutputStream)reply.createReply();
        // The AgreementVO is written as a value of that declared class; a null result is
        // marshalled as a null value.
        _out.write_value(_result,class$za$co$liberty$agreement$client$vo$AgreementVO!=null ? class$za$co$liberty$agreement$client$vo$AgreementVO:(class$za$co$liberty$agreement$client$vo$AgreementVO = class$("za.co.garvevan.agreement.client.vo.AgreementVO")));
        return _out;
    }
}
