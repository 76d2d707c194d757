package za.co.garvevan.agreement.process;

import java.io.Serializable;
import javax.rmi.CORBA.Tie;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.CORBA_2_3.portable.InputStream;
import org.omg.CORBA_2_3.portable.ObjectImpl;

import za.co.garvevan.agreement.client.vo.AgreementRoleVO;
import za.co.garvevan.agreement.client.vo.OnlyActualVO;
import za.co.garvevan.agreement.common.exceptions.BuildingBlockCreateException;
import za.co.garvevan.agreement.common.exceptions.CardinalityViolationException;
import za.co.garvevan.agreement.common.exceptions.KindNotFoundException;
import za.co.garvevan.agreement.common.exceptions.OnlyActualCreateException;
import za.co.garvevan.agreement.common.exceptions.ProductNotFoundException;
import za.co.garvevan.agreement.common.exceptions.SpecificationDoesNotSupportActualsException;
import za.co.garvevan.agreement.common.exceptions.SpecificationViolationException;
import za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.ObjectReference;

/**
 * CORBA tie that unmarshals incoming requests, delegates them to the remote
 * agreement bean and marshals the result or the declared exception back.
 */
public class _EJSRemoteStatelessAgreementBPO_94ca4e63_Tie
   extends ObjectImpl
   implements Tie
{

    /**
     * Bean every dispatch method delegates to; it starts null, so these methods need it assigned
     * before a request arrives or the call throws NullPointerException.
     */
    private za.co.garvevan.agreement.process.EJSRemoteStatelessAgreementBPO_94ca4e63 target = null;

    /**
     * Reads the four arguments in the order the client wrote them: context, an IDL long, then two
     * value objects. Reading them in any other order would misalign the stream.
     */
    private OutputStream addComponentOfKind(InputStream in,
                                            ResponseHandler reply)
        throws Throwable
    {
        za.co.garvevan.common.domain.ApplicationContext $arg0 = (za.co.garvevan.common.domain.ApplicationContext) in.read_value(ApplicationContext.class);
        // IDL long is 32 bits, so read_long maps onto a Java int here, not a long.
        int $arg1 = in.read_long();
        za.co.garvevan.agreement.client.vo.OnlyActualVO $arg2 = (za.co.garvevan.agreement.client.vo.OnlyActualVO) in.read_value(OnlyActualVO.class);
        za.co.garvevan.agreement.client.vo.OnlyActualVO $arg3 = (za.co.garvevan.agreement.client.vo.OnlyActualVO) in.read_value(OnlyActualVO.class);
        // Stays null until the target call returns; it is written to the normal reply only when no
        // declared exception was caught.
        za.co.garvevan.agreement.client.vo.OnlyActualVO _$result = null;

        try {
            _$result = target.addComponentOfKind(
                   $arg0,
                   $arg1,
                   $arg2,
                   $arg3);

        } catch (za.co.garvevan.agreement.common.exceptions.KindNotFoundException ex) {

            // The repository id goes on the stream ahead of the value. The client reads it to pick
            // which exception to rebuild, so it must match the id the stub expects for this type
            // exactly.
            String id = "IDL:za/co/garvevan/agreement/common/exceptions/KindNotFoundEx:1.0";
            // An exception reply has to be built through createExceptionReply, not createReply, so
            // the caller sees an exception status and not a normal return.
            org.omg.CORBA_2_3.portable.OutputStream exOut = (org.omg.CORBA_2_3.portable.OutputStream) reply.createExceptionReply();
            exOut.write_string(id);
            // Writing the value with its class lets the receiver unmarshal the exception's state
            // as a valuetype of that type.
            exOut.write_value(ex,  KindNotFoundException.class);
            return exOut;

        } catch (za.co.garvevan.agreement.common.exceptions.SpecificationViolationException ex) {

            String id = "IDL:za/co/garvevan/agreement/common/exceptions/SpecificationViolationEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream exOut = (org.omg.CORBA_2_3.portable.OutputStream) reply.createExceptionReply();
            exOut.write_string(id);
            exOut.write_value(ex,  SpecificationViolationException.class);
            return exOut;

        } catch (za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException ex) {

            String id = "IDL:za/co/garvevan/agreement/common/exceptions/VOtoDOConversionEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream exOut = (org.omg.CORBA_2_3.portable.OutputStream) reply.createExceptionReply();
            exOut.write_string(id);
            exOut.write_value(ex,  VOtoDOConversionException.class);
            return exOut;

        }
        // This point is reached only after the target call returns normally. Every caught
        // exception has already returned its own stream.
        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createReply();
        out.write_value(_$result,  OnlyActualVO.class);
        return out;
    }

    /**
     * The long method name keeps this addRoleOfKind overload apart from the three-argument one.
     * The argument list read here is context, an IDL long, a value object and an ObjectReference,
     * and it must match what the client wrote.
     */
    private OutputStream addRoleOfKind__za_co_garvevan_common_domain_ApplicationContext__long__za_co_garvevan_agreement_client_vo_OnlyActualVO__za_co_garvevan_common_domain_ObjectReference(InputStream in,
                                                                           ResponseHandler reply)
        throws Throwable
    {
        za.co.garvevan.common.domain.ApplicationContext $arg0 = (za.co.garvevan.common.domain.ApplicationContext) in.read_value(ApplicationContext.class);
        int $arg1 = in.read_long();
        za.co.garvevan.agreement.client.vo.OnlyActualVO $arg2 = (za.co.garvevan.agreement.client.vo.OnlyActualVO) in.read_value(OnlyActualVO.class);
        // The ObjectReference is read as a serialized value, so the target gets a copy
        // unmarshalled from the stream.
        za.co.garvevan.common.domain.ObjectReference $arg3 = (za.co.garvevan.common.domain.ObjectReference) in.read_value(ObjectReference.class);
        za.co.garvevan.agreement.client.vo.OnlyActualVO _$result = null;

        try {
            _$result = target.addRoleOfKind(
                   $arg0,
                   $arg1,
                   $arg2,
                   $arg3);

        } catch (za.co.garvevan.agreement.common.exceptions.KindNotFoundException ex) {

            // Each declared exception gets its own catch and repository id. An exception thrown
            // from the target that is not listed here goes out through the throws Throwable clause
            // and not as a typed exception reply.
            String id = "IDL:za/co/garvevan/agreement/common/exceptions/KindNotFoundEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream exOut = (org.omg.CORBA_2_3.portable.OutputStream) reply.createExceptionReply();
            exOut.write_string(id);
            exOut.write_value(ex,  KindNotFoundException.class);
            return exOut;

        } catch (za.co.garvevan.agreement.common.exceptions.CardinalityViolationException ex) {

            String id = "IDL:za/co/garvevan/agreement/common/exceptions/CardinalityViolationEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream exOut = (org.omg.CORBA_2_3.portable.OutputStream) reply.createExceptionReply();
            exOut.write_string(id);
            exOut.write_value(ex,  CardinalityViolationException.class);
            return exOut;

        } catch (za.co.garvevan.agreement.common.exceptions.BuildingBlockCreateException ex) {

            String id = "IDL:za/co/garvevan/agreement/common/exceptions/BuildingBlockCreateEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream exOut = (org.omg.CORBA_2_3.portable.OutputStream) reply.createExceptionReply();
            exOut.write_string(id);
            exOut.write_value(ex,  BuildingBlockCreateException.class);
            return exOut;

        } catch (za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException ex) {

            String id = "IDL:za/co/garvevan/agreement/common/exceptions/VOtoDOConversionEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream exOut = (org.omg.CORBA_2_3.portable.OutputStream) reply.createExceptionReply();
            exOut.write_string(id);
            exOut.write_value(ex,  VOtoDOConversionException.class);
            return exOut;

        }
        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createReply();
        out.write_value(_$result,  OnlyActualVO.class);
        return out;
    }

    /**
     * This addRoleOfKind overload reads three values, context, value object and role value object,
     * with no integer in between. It shares a Java method name with the other overload, so the two
     * are told apart only by their private dispatch names.
     */
    private OutputStream addRoleOfKind__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_client_vo_OnlyActualVO__za_co_garvevan_agreement_client_vo_AgreementRoleVO(InputStream in,
                                                                      ResponseHandler reply)
        throws Throwable
    {
        za.co.garvevan.common.domain.ApplicationContext $arg0 = (za.co.garvevan.common.domain.ApplicationContext) in.read_value(ApplicationContext.class);
        za.co.garvevan.agreement.client.vo.OnlyActualVO $arg1 = (za.co.garvevan.agreement.client.vo.OnlyActualVO) in.read_value(OnlyActualVO.class);
        za.co.garvevan.agreement.client.vo.AgreementRoleVO $arg2 = (za.co.garvevan.agreement.client.vo.AgreementRoleVO) in.read_value(AgreementRoleVO.class);
        za.co.garvevan.agreement.client.vo.OnlyActualVO _$result = null;

        try {
            _$result = target.addRoleOfKind(
                   $arg0,
                   $arg1,
                   $arg2);

        } catch (za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException ex) {

            // The catch order here is different from the other overload's. Because the caught
            // types are distinct classes and not nested ones, the order does not change which
            // handler runs.
            String id = "IDL:za/co/garvevan/agreement/common/exceptions/VOtoDOConversionEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream exOut = (org.omg.CORBA_2_3.portable.OutputStream) reply.createExceptionReply();
            exOut.write_string(id);
            exOut.write_value(ex,  VOtoDOConversionException.class);
            return exOut;

        } catch (za.co.garvevan.agreement.common.exceptions.KindNotFoundException ex) {

            String id = "IDL:za/co/garvevan/agreement/common/exceptions/KindNotFoundEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream exOut = (org.omg.CORBA_2_3.portable.OutputStream) reply.createExceptionReply();
            exOut.write_string(id);
            exOut.write_value(ex,  KindNotFoundException.class);
            return exOut;

        } catch (za.co.garvevan.agreement.common.exceptions.CardinalityViolationException ex) {

            String id = "IDL:za/co/garvevan/agreement/common/exceptions/CardinalityViolationEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream exOut = (org.omg.CORBA_2_3.portable.OutputStream) reply.createExceptionReply();
            exOut.write_string(id);
            exOut.write_value(ex,  CardinalityViolationException.class);
            return exOut;

        }
        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createReply();
        out.write_value(_$result,  OnlyActualVO.class);
        return out;
    }

    /**
     * Casts any object to Serializable. If the object does not implement it, a ClassCastException
     * is thrown.
     */
    private Serializable cast_array(Object obj) {
        return (Serializable) obj;
    }

    /**
     * The target call returns nothing, so a success reply carries no body, only the reply header.
     */
    private OutputStream changeStatus(InputStream in,
                                      ResponseHandler reply)
        throws Throwable
    {
        za.co.garvevan.common.domain.ApplicationContext $arg0 = (za.co.garvevan.common.domain.ApplicationContext) in.read_value(ApplicationContext.class);
        za.co.garvevan.agreement.client.vo.OnlyActualVO $arg1 = (za.co.garvevan.agreement.client.vo.OnlyActualVO) in.read_value(OnlyActualVO.class);
        // The String is read as a value and not with read_string, so it must have been written as
        // a value on the client side, which also lets it be null.
        String $arg2 = (String) in.read_value(String.class);

        try {
            target.changeStatus(
                   $arg0,
                   $arg1,
                   $arg2);

        } catch (za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException ex) {

            String id = "IDL:za/co/garvevan/agreement/common/exceptions/VOtoDOConversionEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream exOut = (org.omg.CORBA_2_3.portable.OutputStream) reply.createExceptionReply();
            exOut.write_string(id);
            exOut.write_value(ex,  VOtoDOConversionException.class);
            return exOut;

        } catch (za.co.garvevan.agreement.common.exceptions.OnlyActualCreateException ex) {

            String id = "IDL:za/co/garvevan/agreement/common/exceptions/OnlyActualCreateEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream exOut = (org.omg.CORBA_2_3.portable.OutputStream) reply.createExceptionReply();
            exOut.write_string(id);
            exOut.write_value(ex,  OnlyActualCreateException.class);
            return exOut;

        } catch (za.co.garvevan.agreement.common.exceptions.SpecificationDoesNotSupportActualsException ex) {

            String id = "IDL:za/co/garvevan/agreement/common/exceptions/SpecificationDoesNotSupportActualsEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream exOut = (org.omg.CORBA_2_3.portable.OutputStream) reply.createExceptionReply();
            exOut.write_string(id);
            exOut.write_value(ex,  SpecificationDoesNotSupportActualsException.class);
            return exOut;

        } catch (za.co.garvevan.agreement.common.exceptions.ProductNotFoundException ex) {

            String id = "IDL:za/co/garvevan/agreement/common/exceptions/ProductNotFoundEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream exOut = (org.omg.CORBA_2_3.portable.OutputStream) reply.createExceptionReply();
            exOut.write_string(id);
            exOut.write_value(ex,  ProductNotFoundException.class);
            return exOut;

        } catch (za.co.garvevan.agreement.common.exceptions.SpecificationViolationException ex) {

            String id = "IDL:za/co/garvevan/agreement/common/exceptions/SpecificationViolationEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream exOut = (org.omg.CORBA_2_3.portable.OutputStream) reply.createExceptionReply();
            exOut.write_string(id);
            exOut.write_value(ex,  SpecificationViolationException.class);
            return exOut;

        }
        // The normal reply is created only after the target call returns without a declared
        // exception. An empty reply stream still signals success to the caller.
        OutputStream out = null;
        out = reply.createReply();
        return out;
    }

}
