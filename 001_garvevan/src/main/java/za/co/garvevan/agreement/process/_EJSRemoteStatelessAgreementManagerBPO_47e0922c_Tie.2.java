package za.co.garvevan.agreement.process;

import java.util.Collection;

import za.co.garvevan.agreement.client.vo.AgreementVO;
import za.co.garvevan.agreement.client.vo.RequestVO;
import za.co.garvevan.agreement.common.AgreementObjectReference;
import za.co.garvevan.agreement.common.enums.ProductKindEnumeration;
import za.co.garvevan.agreement.common.exceptions.ProductNotFoundException;
import za.co.garvevan.agreement.common.exceptions.RequestSpecNotFoundException;
import za.co.garvevan.agreement.common.exceptions.SpecificationDoesNotSupportActualsException;
import za.co.garvevan.agreement.common.exceptions.SpecificationViolationException;
import za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.GenericQueryDO;
import za.co.garvevan.common.exceptions.businessexceptions.InvalidQueryCriteriaException;

/**
 * CORBA tie class for the agreement manager. The remote call dispatchers read
 * arguments, invoke the target and write replies.
 */
public class _EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie extends org.omg.CORBA_2_3.portable.ObjectImpl implements javax.rmi.CORBA.Tie
{
    private EJSRemoteStatelessAgreementManagerBPO_47e0922c target = null;
    private org.omg.CORBA.ORB orb = null;

    static Class class$za$co$liberty$common$domain$ApplicationContext;
    static Class class$za$co$liberty$agreement$common$AgreementObjectReference;
    static Class class$za$co$liberty$agreement$client$vo$AgreementVO;
    static Class class$java$lang$String;
    static Class class$za$co$liberty$agreement$common$exceptions$ProductNotFoundException;
    static Class class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException;
    static Class array$Lza$co$liberty$agreement$common$AgreementObjectReference;
    static Class class$za$co$liberty$agreement$common$exceptions$SpecificationDoesNotSupportActualsException;
    static Class class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException;
    static Class class$za$co$liberty$agreement$client$vo$RequestVO;
    static Class class$za$co$liberty$agreement$common$exceptions$RequestSpecNotFoundException;
    static Class class$za$co$liberty$common$domain$GenericQueryDO;
    static Class class$za$co$liberty$common$exceptions$businessexceptions$InvalidQueryCriteriaException;
    static Class array$Lza$co$liberty$agreement$client$vo$AgreementVO;
    static Class array$I;
    static Class class$java$util$Collection;
    static Class class$za$co$liberty$agreement$common$enums$ProductKindEnumeration;

    /**
     * Keeps the cached orb in step with the delegate: a non-null delegate takes its ORB from
     * _orb(), and a null delegate clears it so deactivate() does nothing on a tie that is no
     * longer connected.
     */
    public void _set_delegate(org.omg.CORBA.portable.Delegate delegate)
    {
        super._set_delegate(delegate);
        if(delegate != null)
        {
            this.orb = _orb();
        } else
        {
            this.orb = null;
        }
    }

    /**
     * Hands an array to write_value, which takes a Serializable. Java arrays are always
     * Serializable, so the cast cannot fail; a null array passes through as null.
     */
    private java.io.Serializable cast_array(Object obj)
    {
        return (java.io.Serializable)obj;
    }

    /**
     * Resolves a class by name for the marshalling calls. A ClassNotFoundException becomes
     * NoClassDefFoundError, an Error, so the class is treated as missing from the deployment
     * rather than as a checked failure the caller must handle.
     */
    static Class class$(String className)
    {
        Class cls;
        try
        {
            cls = Class.forName(className);
        }
        catch(ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
        return cls;
    }

    /**
     * Arguments are read in the order the remote interface declares them: context first, then the
     * agreement. Reading them in any other order would unmarshal the wrong types from the stream.
     */
    private org.omg.CORBA.portable.OutputStream createAgreement(org.omg.CORBA_2_3.portable.InputStream _input, org.omg.CORBA.portable.ResponseHandler _handler)
        throws Throwable
    {
        // Each class$... field starts null and is filled on first use through class$(), so a Class
        // is loaded only once a call needs it. The check and the assignment are not synchronized;
        // two threads may both call class$() and store the same Class, which is harmless.
        ApplicationContext applicationcontext = (ApplicationContext)_input.read_value(class$za$co$liberty$common$domain$ApplicationContext != null ? class$za$co$liberty$common$domain$ApplicationContext : (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
        AgreementVO agreementvo = (AgreementVO)_input.read_value(class$za$co$liberty$agreement$client$vo$AgreementVO != null ? class$za$co$liberty$agreement$client$vo$AgreementVO : (class$za$co$liberty$agreement$client$vo$AgreementVO = class$("za.co.garvevan.agreement.client.vo.AgreementVO")));
        AgreementVO agreementvo1;
        try
        {
            agreementvo1 = target.createAgreement(applicationcontext, agreementvo);
        }
        catch(VOtoDOConversionException ejb)
        {
            org.omg.CORBA_2_3.portable.OutputStream _out1 = (org.omg.CORBA_2_3.portable.OutputStream)_handler.createExceptionReply();
            _out1.write_string("IDL:za/co/garvevan/agreement/common/exceptions/VOtoDOConversionEx:1.0");
            _out1.write_value(ejb, class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException != null ? class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException : (class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException = class$("za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException")));
            return _out1;
        }
        catch(SpecificationDoesNotSupportActualsException ejb)
        {
            org.omg.CORBA_2_3.portable.OutputStream _out2 = (org.omg.CORBA_2_3.portable.OutputStream)_handler.createExceptionReply();
            _out2.write_string("IDL:za/co/garvevan/agreement/common/exceptions/SpecificationDoesNotSupportActualsEx:1.0");
            _out2.write_value(ejb, class$za$co$liberty$agreement$common$exceptions$SpecificationDoesNotSupportActualsException != null ? class$za$co$liberty$agreement$common$exceptions$SpecificationDoesNotSupportActualsException : (class$za$co$liberty$agreement$common$exceptions$SpecificationDoesNotSupportActualsException = class$("za.co.garvevan.agreement.common.exceptions.SpecificationDoesNotSupportActualsException")));
            return _out2;
        }
        catch(SpecificationViolationException ejb)
        {
            org.omg.CORBA_2_3.portable.OutputStream _out3 = (org.omg.CORBA_2_3.portable.OutputStream)_handler.createExceptionReply();
            _out3.write_string("IDL:za/co/garvevan/agreement/common/exceptions/SpecificationViolationEx:1.0");
            _out3.write_value(ejb, class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException != null ? class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException : (class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException = class$("za.co.garvevan.agreement.common.exceptions.SpecificationViolationException")));
            return _out3;
        }
        catch(ProductNotFoundException ejb)
        {
            org.omg.CORBA_2_3.portable.OutputStream _out4 = (org.omg.CORBA_2_3.portable.OutputStream)_handler.createExceptionReply();
            _out4.write_string("IDL:za/co/garvevan/agreement/common/exceptions/ProductNotFoundEx:1.0");
            _out4.write_value(ejb, class$za$co$liberty$agreement$common$exceptions$ProductNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$ProductNotFoundException : (class$za$co$liberty$agreement$common$exceptions$ProductNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.ProductNotFoundException")));
            return _out4;
        }
        // A normal reply is created only once the target returns without a checked exception. Any
        // other Throwable leaves this method through its throws clause, and the caller handles it.
        org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)_handler.createReply();
        _out.write_value(agreementvo1, class$za$co$liberty$agreement$client$vo$AgreementVO != null ? class$za$co$liberty$agreement$client$vo$AgreementVO : (class$za$co$liberty$agreement$client$vo$AgreementVO = class$("za.co.garvevan.agreement.client.vo.AgreementVO")));
        return _out;
    }

    /**
     * The String argument is read as a value type, not with read_string, so a null string sent by
     * the client arrives here as null.
     */
    private org.omg.CORBA.portable.OutputStream createEmptyAgreement(org.omg.CORBA_2_3.portable.InputStream _input, org.omg.CORBA.portable.ResponseHandler _handler)
        throws Throwable
    {
        ApplicationContext applicationcontext = (ApplicationContext)_input.read_value(class$za$co$liberty$common$domain$ApplicationContext != null ? class$za$co$liberty$common$domain$ApplicationContext : (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
        java.lang.String stringArg = (java.lang.String)_input.read_value(class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")));
        AgreementVO agreementvo;
        try
        {
            agreementvo = target.createEmptyAgreement(applicationcontext, stringArg);
        }
        catch(ProductNotFoundException ejb)
        {
            org.omg.CORBA_2_3.portable.OutputStream _out1 = (org.omg.CORBA_2_3.portable.OutputStream)_handler.createExceptionReply();
            _out1.write_string("IDL:za/co/garvevan/agreement/common/exceptions/ProductNotFoundEx:1.0");
            _out1.write_value(ejb, class$za$co$liberty$agreement$common$exceptions$ProductNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$ProductNotFoundException : (class$za$co$liberty$agreement$common$exceptions$ProductNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.ProductNotFoundException")));
            return _out1;
        }
        catch(SpecificationDoesNotSupportActualsException ejb)
        {
            org.omg.CORBA_2_3.portable.OutputStream _out2 = (org.omg.CORBA_2_3.portable.OutputStream)_handler.createExceptionReply();
            _out2.write_string("IDL:za/co/garvevan/agreement/common/exceptions/SpecificationDoesNotSupportActualsEx:1.0");
            _out2.write_value(ejb, class$za$co$liberty$agreement$common$exceptions$SpecificationDoesNotSupportActualsException != null ? class$za$co$liberty$agreement$common$exceptions$SpecificationDoesNotSupportActualsException : (class$za$co$liberty$agreement$common$exceptions$SpecificationDoesNotSupportActualsException = class$("za.co.garvevan.agreement.common.exceptions.SpecificationDoesNotSupportActualsException")));
            return _out2;
        }
        org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)_handler.createReply();
        _out.write_value(agreementvo, class$za$co$liberty$agreement$client$vo$AgreementVO != null ? class$za$co$liberty$agreement$client$vo$AgreementVO : (class$za$co$liberty$agreement$client$vo$AgreementVO = class$("za.co.garvevan.agreement.client.vo.AgreementVO")));
        return _out;
    }

    /**
     * Same read order as the other calls: context, then the request value. The target's returned
     * RequestVO, not the one received, is what goes back to the client.
     */
    private org.omg.CORBA.portable.OutputStream createRequest(org.omg.CORBA_2_3.portable.InputStream _input, org.omg.CORBA.portable.ResponseHandler _handler)
        throws Throwable
    {
        ApplicationContext applicationcontext = (ApplicationContext)_input.read_value(class$za$co$liberty$common$domain$ApplicationContext != null ? class$za$co$liberty$common$domain$ApplicationContext : (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
        RequestVO requestvo = (RequestVO)_input.read_value(class$za$co$liberty$agreement$client$vo$RequestVO != null ? class$za$co$liberty$agreement$client$vo$RequestVO : (class$za$co$liberty$agreement$client$vo$RequestVO = class$("za.co.garvevan.agreement.client.vo.RequestVO")));
        RequestVO requestvo1;
        try
        {
            requestvo1 = target.createRequest(applicationcontext, requestvo);
        }
        catch(SpecificationDoesNotSupportActualsException ejb)
        {
            org.omg.CORBA_2_3.portable.OutputStream _out1 = (org.omg.CORBA_2_3.portable.OutputStream)_handler.createExceptionReply();
            _out1.write_string("IDL:za/co/garvevan/agreement/common/exceptions/SpecificationDoesNotSupportActualsEx:1.0");
            _out1.write_value(ejb, class$za$co$liberty$agreement$common$exceptions$SpecificationDoesNotSupportActualsException != null ? class$za$co$liberty$agreement$common$exceptions$SpecificationDoesNotSupportActualsException : (class$za$co$liberty$agreement$common$exceptions$SpecificationDoesNotSupportActualsException = class$("za.co.garvevan.agreement.common.exceptions.SpecificationDoesNotSupportActualsException")));
            return _out1;
        }
        catch(SpecificationViolationException ejb)
        {
            org.omg.CORBA_2_3.portable.OutputStream _out2 = (org.omg.CORBA_2_3.portable.OutputStream)_handler.createExceptionReply();
            _out2.write_string("IDL:za/co/garvevan/agreement/common/exceptions/SpecificationViolationEx:1.0");
            _out2.write_value(ejb, class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException != null ? class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException : (class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException = class$("za.co.garvevan.agreement.common.exceptions.SpecificationViolationException")));
            return _out2;
        }
        catch(RequestSpecNotFoundException ejb)
        {
            org.omg.CORBA_2_3.portable.OutputStream _out3 = (org.omg.CORBA_2_3.portable.OutputStream)_handler.createExceptionReply();
            _out3.write_string("IDL:za/co/garvevan/agreement/common/exceptions/RequestSpecNotFoundEx:1.0");
            _out3.write_value(ejb, class$za$co$liberty$agreement$common$exceptions$RequestSpecNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$RequestSpecNotFoundException : (class$za$co$liberty$agreement$common$exceptions$RequestSpecNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.RequestSpecNotFoundException")));
            return _out3;
        }
        catch(VOtoDOConversionException ejb)
        {
            org.omg.CORBA_2_3.portable.OutputStream _out4 = (org.omg.CORBA_2_3.portable.OutputStream)_handler.createExceptionReply();
            _out4.write_string("IDL:za/co/garvevan/agreement/common/exceptions/VOtoDOConversionEx:1.0");
            _out4.write_value(ejb, class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException != null ? class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException : (class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException = class$("za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException")));
            return _out4;
        }
        org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)_handler.createReply();
        _out.write_value(requestvo1, class$za$co$liberty$agreement$client$vo$RequestVO != null ? class$za$co$liberty$agreement$client$vo$RequestVO : (class$za$co$liberty$agreement$client$vo$RequestVO = class$("za.co.garvevan.agreement.client.vo.RequestVO")));
        return _out;
    }

    /**
     * Only acts while an ORB is cached. Disconnecting comes before clearing the delegate, because
     * the ORB needs this object still bound to remove it; the _set_delegate(null) call then also
     * resets orb to null, so a second call does nothing.
     */
    public void deactivate()
    {
        if(orb != null)
        {
            orb.disconnect(this);
            _set_delegate(null);
        }
    }

    /**
     * Returns a primitive boolean, so the reply uses write_boolean directly and needs no
     * value-type Class. No checked exceptions are mapped for this call.
     */
    private org.omg.CORBA.portable.OutputStream existsAgreement(org.omg.CORBA_2_3.portable.InputStream _input, org.omg.CORBA.portable.ResponseHandler _handler)
        throws Throwable
    {
        ApplicationContext applicationcontext = (ApplicationContext)_input.read_value(class$za$co$liberty$common$domain$ApplicationContext != null ? class$za$co$liberty$common$domain$ApplicationContext : (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
        AgreementObjectReference agreementobjectreference = (AgreementObjectReference)_input.read_value(class$za$co$liberty$agreement$common$AgreementObjectReference != null ? class$za$co$liberty$agreement$common$AgreementObjectReference : (class$za$co$liberty$agreement$common$AgreementObjectReference = class$("za.co.garvevan.agreement.common.AgreementObjectReference")));
        boolean exists = target.existsAgreement(applicationcontext, agreementobjectreference);
        org.omg.CORBA.portable.OutputStream _out = _handler.createReply();
        _out.write_boolean(exists);
        return _out;
    }

    /**
     * The result array is written as a value of type AgreementVO[]. An empty array and a null
     * array are both sent as the target returned them.
     */
    private org.omg.CORBA.portable.OutputStream findAgreement(org.omg.CORBA_2_3.portable.InputStream _input, org.omg.CORBA.portable.ResponseHandler _handler)
        throws Throwable
    {
        ApplicationContext applicationcontext = (ApplicationContext)_input.read_value(class$za$co$liberty$common$domain$ApplicationContext != null ? class$za$co$liberty$common$domain$ApplicationContext : (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
        GenericQueryDO genericquerydo = (GenericQueryDO)_input.read_value(class$za$co$liberty$common$domain$GenericQueryDO != null ? class$za$co$liberty$common$domain$GenericQueryDO : (class$za$co$liberty$common$domain$GenericQueryDO = class$("za.co.garvevan.common.domain.GenericQueryDO")));
        AgreementVO agreements[];
        try
        {
            agreements = target.findAgreement(applicationcontext, genericquerydo);
        }
        catch(InvalidQueryCriteriaException ejb)
        {
            org.omg.CORBA_2_3.portable.OutputStream _out1 = (org.omg.CORBA_2_3.portable.OutputStream)_handler.createExceptionReply();
            _out1.write_string("IDL:za/co/garvevan/common/exceptions/businessexceptions/InvalidQueryCriteriaEx:1.0");
            _out1.write_value(ejb, class$za$co$liberty$common$exceptions$businessexceptions$InvalidQueryCriteriaException != null ? class$za$co$liberty$common$exceptions$businessexceptions$InvalidQueryCriteriaException : (class$za$co$liberty$common$exceptions$businessexceptions$InvalidQueryCriteriaException = class$("za.co.garvevan.common.exceptions.businessexceptions.InvalidQueryCriteriaException")));
            return _out1;
        }
        org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)_handler.createReply();
        _out.write_value(cast_array(agreements), array$Lza$co$liberty$agreement$client$vo$AgreementVO != null ? array$Lza$co$liberty$agreement$client$vo$AgreementVO : (array$Lza$co$liberty$agreement$client$vo$AgreementVO = class$("[Lza.co.garvevan.agreement.client.vo.AgreementVO;")));
        return _out;
    }

    /**
     * Both int arrays are read with the same "[I" Class, in declared order: product kinds first,
     * then request kinds. Swapping the two reads would pass each array as the other argument.
     */
    private org.omg.CORBA.portable.OutputStream findAgreementByProductKindAndAvailableRequestKind(org.omg.CORBA_2_3.portable.InputStream _input, org.omg.CORBA.portable.ResponseHandler _handler)
        throws Throwable
    {
        ApplicationContext applicationcontext = (ApplicationContext)_input.read_value(class$za$co$liberty$common$domain$ApplicationContext != null ? class$za$co$liberty$common$domain$ApplicationContext : (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
        int productKinds[] = (int[])_input.read_value(array$I != null ? array$I : (array$I = class$("[I")));
        int requestKinds[] = (int[])_input.read_value(array$I != null ? array$I : (array$I = class$("[I")));
        // No checked exceptions are mapped for this call; anything the target throws propagates to
        // the caller of this method.
        AgreementObjectReference references[] = target.findAgreementByProductKindAndAvailableRequestKind(applicationcontext, productKinds, requestKinds);
        org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)_handler.createReply();
        _out.write_value(cast_array(references), array$Lza$co$liberty$agreement$common$AgreementObjectReference != null ? array$Lza$co$liberty$agreement$common$AgreementObjectReference : (array$Lza$co$liberty$agreement$common$AgreementObjectReference = class$("[Lza.co.garvevan.agreement.common.AgreementObjectReference;")));
        return _out;
    }

    /**
     * The enumeration is read as a value type and the returned Collection is written under the
     * java.util.Collection type. The cast to Serializable fails with ClassCastException if the
     * target returns a Collection that is not Serializable.
     */
    private org.omg.CORBA.portable.OutputStream findAgreementReferencesByKind(org.omg.CORBA_2_3.portable.InputStream _input, org.omg.CORBA.portable.ResponseHandler _handler)
        throws Throwable
    {
        ApplicationContext applicationcontext = (ApplicationContext)_input.read_value(class$za$co$liberty$common$domain$ApplicationContext != null ? class$za$co$liberty$common$domain$ApplicationContext : (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
        ProductKindEnumeration productkindenumeration = (ProductKindEnumeration)_input.read_value(class$za$co$liberty$agreement$common$enums$ProductKindEnumeration != null ? class$za$co$liberty$agreement$common$enums$ProductKindEnumeration : (class$za$co$liberty$agreement$common$enums$ProductKindEnumeration = class$("za.co.garvevan.agreement.common.enums.ProductKindEnumeration")));
        Collection collection = target.findAgreementReferencesByKind(applicationcontext, productkindenumeration);
        org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)_handler.createReply();
        // The cast is unchecked at compile time; a null collection passes the cast and is written
        // as a null value.
        _out.write_value((java.io.Serializable)collection, class$java$util$Collection != null ? class$java$util$Collection : (class$java$util$Collection = class$("java.util.Collection")));
        return _out;
    }
}
