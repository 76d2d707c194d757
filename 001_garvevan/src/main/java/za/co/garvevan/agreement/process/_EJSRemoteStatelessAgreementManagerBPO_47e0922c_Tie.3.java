package za.co.garvevan.agreement.process;

import java.io.Serializable;
import java.sql.Date;
import java.util.Collection;
import javax.rmi.CORBA.Tie;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.CORBA_2_3.portable.InputStream;
import org.omg.CORBA_2_3.portable.ObjectImpl;
import za.co.garvevan.agreement.common.AgreementObjectReference;
import za.co.garvevan.agreement.common.enums.ProductKindEnumeration;
import za.co.garvevan.agreement.common.enums.PropertyKindEnumeration;
import za.co.garvevan.agreement.common.exceptions.PropertyKindSpecificationViolationException;
import za.co.garvevan.agreement.common.exceptions.SpecNotFoundException;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.interfaces.agreements.AgreementStatusType;

/*
 * RMI-IIOP tie dispatch methods that read the incoming arguments, call the
 * target bean and write the reply or the exception reply for the agreement
 * reference lookups.
 */
public class _EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie extends ObjectImpl implements Tie {

    /**
     * The bean every dispatch method calls. It starts null, and each method dereferences it
     * without a check, so it must be set before any request arrives.
     */
    private EJSRemoteStatelessAgreementManagerBPO_47e0922c target = null;

    /**
     * Reads the context and the product kinds, calls the target, and writes the Collection as a
     * value. No checked exception is mapped here, so any failure of the target leaves this method
     * unhandled.
     */
    private OutputStream findCompositeAgreementReferencesByKind(InputStream _in, ResponseHandler _rh) throws Throwable {

        // unmarshal the input parameters
        ApplicationContext applicationContext = (ApplicationContext) _in.read_value(class$za$co$liberty$common$domain$ApplicationContext != null ? class$za$co$liberty$common$domain$ApplicationContext : (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
        // Arguments are read in the exact order the client stub wrote them. Reordering or adding a
        // read here without matching the caller shifts every later value on the stream and breaks
        // the cast.
        ProductKindEnumeration[] kinds = (ProductKindEnumeration[]) _in.read_value(array$Lza$co$liberty$agreement$common$enums$ProductKindEnumeration != null ? array$Lza$co$liberty$agreement$common$enums$ProductKindEnumeration : (array$Lza$co$liberty$agreement$common$enums$ProductKindEnumeration = class$("[Lza.co.garvevan.agreement.common.enums.ProductKindEnumeration;")));
        // invoke the target
        Collection result = target.findCompositeAgreementReferencesByKind(applicationContext, kinds);
        // The reply stream is created only after the target returns, so no reply has been started
        // if the call throws.
        org.omg.CORBA_2_3.portable.OutputStream out = null;
        out = (org.omg.CORBA_2_3.portable.OutputStream) _rh.createReply();
        // marshal the result
        out.write_value((Serializable) result, class$java$util$Collection != null ? class$java$util$Collection : (class$java$util$Collection = class$("java.util.Collection")));
        return out;
    }

    /**
     * Same wire shape as findAgreementReferencesByKindAndStatusAndDate: context, kinds, status
     * strings, then the minimum and maximum dates. The two are dispatched separately and call
     * different target methods.
     */
    private OutputStream findAgreementReferencesByKindAndStatusAndDateFix(InputStream _in, ResponseHandler _rh) throws Throwable {

        // unmarshal the input parameters
        ApplicationContext applicationContext = (ApplicationContext) _in.read_value(class$za$co$liberty$common$domain$ApplicationContext != null ? class$za$co$liberty$common$domain$ApplicationContext : (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
        ProductKindEnumeration[] kinds = (ProductKindEnumeration[]) _in.read_value(array$Lza$co$liberty$agreement$common$enums$ProductKindEnumeration != null ? array$Lza$co$liberty$agreement$common$enums$ProductKindEnumeration : (array$Lza$co$liberty$agreement$common$enums$ProductKindEnumeration = class$("[Lza.co.garvevan.agreement.common.enums.ProductKindEnumeration;")));
        String[] statusArray = (String[]) _in.read_value(array$Ljava$lang$String != null ? array$Ljava$lang$String : (array$Ljava$lang$String = class$("[Ljava.lang.String;")));
        // The minimum date is read before the maximum. The two have the same type, so swapping
        // them on either side gives no error, only a reversed range.
        Date minimumDate = (Date) _in.read_value(class$java$sql$Date != null ? class$java$sql$Date : (class$java$sql$Date = class$("java.sql.Date")));
        Date maximumDate = (Date) _in.read_value(class$java$sql$Date != null ? class$java$sql$Date : (class$java$sql$Date = class$("java.sql.Date")));
        // invoke the target
        Collection result = null;
        try
        {
            result = target.findAgreementReferencesByKindAndStatusAndDateFix(applicationContext, kinds, statusArray, minimumDate, maximumDate);
        }
        catch (SpecNotFoundException e)
        {
            // This repository id is the one the client matches to rebuild the exception. It must
            // stay byte-for-byte equal to the id the stub expects, or the caller sees an unknown
            // user exception instead of SpecNotFoundException.
            String _exId = "IDL:za/co/garvevan/agreement/common/exceptions/SpecNotFoundEx:1.0";
            // An exception reply replaces the normal reply, so the method returns here and never
            // writes a result. Only SpecNotFoundException is caught; any other throwable passes
            // out of this method to the caller of the dispatch.
            org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) _rh.createExceptionReply();
            // write the exception id, the user exception and return the stream
            out.write_string(_exId);
            // The value is written after the id string. The reader takes the id first to pick the
            // type, so swapping these two writes corrupts the reply.
            out.write_value(e, class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException : (class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.SpecNotFoundException")));
            return out;
        }
        org.omg.CORBA_2_3.portable.OutputStream out = null;
        out = (org.omg.CORBA_2_3.portable.OutputStream) _rh.createReply();
        // marshal the result
        out.write_value((Serializable) result, class$java$util$Collection != null ? class$java$util$Collection : (class$java$util$Collection = class$("java.util.Collection")));
        return out;
    }

    /**
     * Kind ids travel as primitive int arrays rather than enumeration objects. The result is an
     * array and not a Collection, so it is written with an array class.
     */
    private OutputStream findAgreementReferencesByProductKindAndRequestKind(InputStream _in, ResponseHandler _rh) throws Throwable {

        // unmarshal the input parameters
        ApplicationContext applicationContext = (ApplicationContext) _in.read_value(class$za$co$liberty$common$domain$ApplicationContext != null ? class$za$co$liberty$common$domain$ApplicationContext : (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
        // Both id arrays share one cached Class, array$I. The first read sets it and the second
        // reuses it.
        int[] productKindIds = (int[]) _in.read_value(array$I != null ? array$I : (array$I = class$("[I")));
        int[] requestKindIds = (int[]) _in.read_value(array$I != null ? array$I : (array$I = class$("[I")));
        // invoke the target
        AgreementObjectReference[] result = null;
        try
        {
            result = target.findAgreementReferencesByProductKindAndRequestKind(applicationContext, productKindIds, requestKindIds);
        }
        catch (SpecNotFoundException e)
        {
            String _exId = "IDL:za/co/garvevan/agreement/common/exceptions/SpecNotFoundEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) _rh.createExceptionReply();
            // write the exception id, the user exception and return the stream
            out.write_string(_exId);
            out.write_value(e, class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException : (class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.SpecNotFoundException")));
            return out;
        }
        org.omg.CORBA_2_3.portable.OutputStream out = null;
        out = (org.omg.CORBA_2_3.portable.OutputStream) _rh.createReply();
        // marshal the result
        out.write_value(cast_array(result), array$Lza$co$liberty$agreement$common$AgreementObjectReference != null ? array$Lza$co$liberty$agreement$common$AgreementObjectReference : (array$Lza$co$liberty$agreement$common$AgreementObjectReference = class$("[Lza.co.garvevan.agreement.common.AgreementObjectReference;")));
        return out;
    }

    /**
     * Two checked exceptions are mapped, each to its own repository id. The catch order does not
     * matter as long as neither exception type is a subclass of the other.
     */
    private OutputStream findAgreementReferencesByPropertyKindAndValue(InputStream _in, ResponseHandler _rh) throws Throwable {

        // unmarshal the input parameters
        ApplicationContext applicationContext = (ApplicationContext) _in.read_value(class$za$co$liberty$common$domain$ApplicationContext != null ? class$za$co$liberty$common$domain$ApplicationContext : (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
        PropertyKindEnumeration[] kinds = (PropertyKindEnumeration[]) _in.read_value(array$Lza$co$liberty$agreement$common$enums$PropertyKindEnumeration != null ? array$Lza$co$liberty$agreement$common$enums$PropertyKindEnumeration : (array$Lza$co$liberty$agreement$common$enums$PropertyKindEnumeration = class$("[Lza.co.garvevan.agreement.common.enums.PropertyKindEnumeration;")));
        // The values arrive as Object[], so each element's runtime type comes from the stream. The
        // target receives whatever types the client sent, paired with kinds by position.
        Object[] values = (Object[]) _in.read_value(array$Ljava$lang$Object != null ? array$Ljava$lang$Object : (array$Ljava$lang$Object = class$("[Ljava.lang.Object;")));
        // invoke the target
        Collection result = null;
        try
        {
            result = target.findAgreementReferencesByPropertyKindAndValue(applicationContext, kinds, values);
        }
        catch (PropertyKindSpecificationViolationException e)
        {
            // The id for PropertyKindSpecificationViolationException. The client relies on it to
            // tell this failure apart from SpecNotFoundException.
            String _exId = "IDL:za/co/garvevan/agreement/common/exceptions/PropertyKindSpecificationViolationEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) _rh.createExceptionReply();
            // write the exception id, the user exception and return the stream
            out.write_string(_exId);
            out.write_value(e, class$za$co$liberty$agreement$common$exceptions$PropertyKindSpecificationViolationException != null ? class$za$co$liberty$agreement$common$exceptions$PropertyKindSpecificationViolationException : (class$za$co$liberty$agreement$common$exceptions$PropertyKindSpecificationViolationException = class$("za.co.garvevan.agreement.common.exceptions.PropertyKindSpecificationViolationException")));
            return out;
        }
        catch (SpecNotFoundException e)
        {
            String _exId = "IDL:za/co/garvevan/agreement/common/exceptions/SpecNotFoundEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) _rh.createExceptionReply();
            // write the exception id, the user exception and return the stream
            out.write_string(_exId);
            out.write_value(e, class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException : (class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.SpecNotFoundException")));
            return out;
        }
        org.omg.CORBA_2_3.portable.OutputStream out = null;
        out = (org.omg.CORBA_2_3.portable.OutputStream) _rh.createReply();
        // marshal the result
        out.write_value((Serializable) result, class$java$util$Collection != null ? class$java$util$Collection : (class$java$util$Collection = class$("java.util.Collection")));
        return out;
    }

    /**
     * Reads context, product kinds, status strings and the minimum and maximum dates in that
     * order. SpecNotFoundException is returned as a user exception reply.
     */
    private OutputStream findAgreementReferencesByKindAndStatusAndDate(InputStream _in, ResponseHandler _rh) throws Throwable {

        // unmarshal the input parameters
        ApplicationContext applicationContext = (ApplicationContext) _in.read_value(class$za$co$liberty$common$domain$ApplicationContext != null ? class$za$co$liberty$common$domain$ApplicationContext : (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
        ProductKindEnumeration[] kinds = (ProductKindEnumeration[]) _in.read_value(array$Lza$co$liberty$agreement$common$enums$ProductKindEnumeration != null ? array$Lza$co$liberty$agreement$common$enums$ProductKindEnumeration : (array$Lza$co$liberty$agreement$common$enums$ProductKindEnumeration = class$("[Lza.co.garvevan.agreement.common.enums.ProductKindEnumeration;")));
        String[] statusArray = (String[]) _in.read_value(array$Ljava$lang$String != null ? array$Ljava$lang$String : (array$Ljava$lang$String = class$("[Ljava.lang.String;")));
        Date minimumDate = (Date) _in.read_value(class$java$sql$Date != null ? class$java$sql$Date : (class$java$sql$Date = class$("java.sql.Date")));
        Date maximumDate = (Date) _in.read_value(class$java$sql$Date != null ? class$java$sql$Date : (class$java$sql$Date = class$("java.sql.Date")));
        // invoke the target
        Collection result = null;
        try
        {
            result = target.findAgreementReferencesByKindAndStatusAndDate(applicationContext, kinds, statusArray, minimumDate, maximumDate);
        }
        catch (SpecNotFoundException e)
        {
            String _exId = "IDL:za/co/garvevan/agreement/common/exceptions/SpecNotFoundEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) _rh.createExceptionReply();
            // write the exception id, the user exception and return the stream
            out.write_string(_exId);
            out.write_value(e, class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException : (class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.SpecNotFoundException")));
            return out;
        }
        org.omg.CORBA_2_3.portable.OutputStream out = null;
        out = (org.omg.CORBA_2_3.portable.OutputStream) _rh.createReply();
        // marshal the result
        out.write_value((Serializable) result, class$java$util$Collection != null ? class$java$util$Collection : (class$java$util$Collection = class$("java.util.Collection")));
        return out;
    }

    /**
     * Reads a product kind array, one property kind and an array of AgreementStatusType. The
     * single property kind is read with the element class and not the array class.
     */
    private OutputStream findAgreementReferencesByKindAndPropertyKindAndSetValueAndStatus(InputStream _in, ResponseHandler _rh) throws Throwable {

        // unmarshal the input parameters
        ApplicationContext applicationContext = (ApplicationContext) _in.read_value(class$za$co$liberty$common$domain$ApplicationContext != null ? class$za$co$liberty$common$domain$ApplicationContext : (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
        ProductKindEnumeration[] productKindArray = (ProductKindEnumeration[]) _in.read_value(array$Lza$co$liberty$agreement$common$enums$ProductKindEnumeration != null ? array$Lza$co$liberty$agreement$common$enums$ProductKindEnumeration : (array$Lza$co$liberty$agreement$common$enums$ProductKindEnumeration = class$("[Lza.co.garvevan.agreement.common.enums.ProductKindEnumeration;")));
        // Uses the scalar PropertyKindEnumeration class, unlike the array class used in
        // findAgreementReferencesByPropertyKindAndValue. Mixing the two up mismatches the stream.
        PropertyKindEnumeration propertyKind = (PropertyKindEnumeration) _in.read_value(class$za$co$liberty$agreement$common$enums$PropertyKindEnumeration != null ? class$za$co$liberty$agreement$common$enums$PropertyKindEnumeration : (class$za$co$liberty$agreement$common$enums$PropertyKindEnumeration = class$("za.co.garvevan.agreement.common.enums.PropertyKindEnumeration")));
        AgreementStatusType[] agreementStatusTypes = (AgreementStatusType[]) _in.read_value(array$Lza$co$liberty$interfaces$agreements$AgreementStatusType != null ? array$Lza$co$liberty$interfaces$agreements$AgreementStatusType : (array$Lza$co$liberty$interfaces$agreements$AgreementStatusType = class$("[Lza.co.garvevan.interfaces.agreements.AgreementStatusType;")));
        // invoke the target
        Collection result = null;
        try
        {
            result = target.findAgreementReferencesByKindAndPropertyKindAndSetValueAndStatus(applicationContext, productKindArray, propertyKind, agreementStatusTypes);
        }
        catch (SpecNotFoundException e)
        {
            String _exId = "IDL:za/co/garvevan/agreement/common/exceptions/SpecNotFoundEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) _rh.createExceptionReply();
            // write the exception id, the user exception and return the stream
            out.write_string(_exId);
            out.write_value(e, class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException : (class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.SpecNotFoundException")));
            return out;
        }
        org.omg.CORBA_2_3.portable.OutputStream out = null;
        out = (org.omg.CORBA_2_3.portable.OutputStream) _rh.createReply();
        // marshal the result
        out.write_value((Serializable) result, class$java$util$Collection != null ? class$java$util$Collection : (class$java$util$Collection = class$("java.util.Collection")));
        return out;
    }

    /**
     * The same as the overload with statuses, but without the status array. The client must send
     * exactly three values.
     */
    private OutputStream findAgreementReferencesByKindAndPropertyKindAndSetValue(InputStream _in, ResponseHandler _rh) throws Throwable {

        // unmarshal the input parameters
        ApplicationContext applicationContext = (ApplicationContext) _in.read_value(class$za$co$liberty$common$domain$ApplicationContext != null ? class$za$co$liberty$common$domain$ApplicationContext : (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
        ProductKindEnumeration[] productKindArray = (ProductKindEnumeration[]) _in.read_value(array$Lza$co$liberty$agreement$common$enums$ProductKindEnumeration != null ? array$Lza$co$liberty$agreement$common$enums$ProductKindEnumeration : (array$Lza$co$liberty$agreement$common$enums$ProductKindEnumeration = class$("[Lza.co.garvevan.agreement.common.enums.ProductKindEnumeration;")));
        PropertyKindEnumeration propertyKind = (PropertyKindEnumeration) _in.read_value(class$za$co$liberty$agreement$common$enums$PropertyKindEnumeration != null ? class$za$co$liberty$agreement$common$enums$PropertyKindEnumeration : (class$za$co$liberty$agreement$common$enums$PropertyKindEnumeration = class$("za.co.garvevan.agreement.common.enums.PropertyKindEnumeration")));
        // invoke the target
        Collection result = null;
        try
        {
            result = target.findAgreementReferencesByKindAndPropertyKindAndSetValue(applicationContext, productKindArray, propertyKind);
        }
        catch (SpecNotFoundException e)
        {
            String _exId = "IDL:za/co/garvevan/agreement/common/exceptions/SpecNotFoundEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) _rh.createExceptionReply();
            // write the exception id, the user exception and return the stream
            out.write_string(_exId);
            out.write_value(e, class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException : (class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.SpecNotFoundException")));
            return out;
        }
        org.omg.CORBA_2_3.portable.OutputStream out = null;
        out = (org.omg.CORBA_2_3.portable.OutputStream) _rh.createReply();
        // marshal the result
        out.write_value((Serializable) result, class$java$util$Collection != null ? class$java$util$Collection : (class$java$util$Collection = class$("java.util.Collection")));
        return out;
    }

    /**
     * Cached Class objects used as type hints for read_value and write_value. Each one is filled
     * on first use by the inline null check and then reused. Two threads may both resolve the same
     * class at once; both store the same Class, so the race is harmless.
     */
    static Class class$za$co$liberty$common$domain$ApplicationContext;
    static Class array$Lza$co$liberty$agreement$common$enums$ProductKindEnumeration;
    static Class array$Ljava$lang$String;
    static Class class$java$sql$Date;
    static Class array$I;
    static Class array$Lza$co$liberty$agreement$common$AgreementObjectReference;
    static Class array$Ljava$lang$Object;
    static Class class$java$util$Collection;
    static Class array$Lza$co$liberty$agreement$common$enums$PropertyKindEnumeration;
    static Class class$za$co$liberty$agreement$common$enums$PropertyKindEnumeration;
    static Class array$Lza$co$liberty$interfaces$agreements$AgreementStatusType;
    static Class class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException;
    static Class class$za$co$liberty$agreement$common$exceptions$PropertyKindSpecificationViolationException;

}
