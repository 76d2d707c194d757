package za.co.garvevan.agreement.client.bd;

import java.io.Serializable;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA_2_3.portable.InputStream;
import org.omg.CORBA_2_3.portable.OutputStream;

import za.co.garvevan.agreement.client.vo.AgreementRoleVO;
import za.co.garvevan.agreement.client.vo.OnlyActualVO;
import za.co.garvevan.agreement.common.exceptions.CardinalityViolationException;
import za.co.garvevan.agreement.common.exceptions.KindNotFoundException;
import za.co.garvevan.agreement.common.exceptions.OnlyActualCreateException;
import za.co.garvevan.agreement.common.exceptions.ProductNotFoundException;
import za.co.garvevan.agreement.common.exceptions.SpecificationDoesNotSupportActualsException;
import za.co.garvevan.agreement.common.exceptions.SpecificationViolationException;
import za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException;
import za.co.garvevan.common.domain.ApplicationContext;

public class _AgreementAbstractInterface_Stub extends Stub implements AgreementAbstractInterface, Remote {

    public OnlyActualVO addRoleOfKind(ApplicationContext applicationcontext, OnlyActualVO onlyactualvo, AgreementRoleVO agreementrolevo) throws VOtoDOConversionException, KindNotFoundException, CardinalityViolationException, RemoteException {
        try {
        // Each pass re-checks whether the target is local, so a RemarshalException or a null
        // servant lookup sends the call round again by the route that now applies.
        while (true) {
        // Util.isLocal picks the route: remote targets are marshalled over IIOP, and local ones
        // are called in-process through the servant.
        if (!Util.isLocal(this)) {
            InputStream inputstream = null;
            try {
                try {
                    // This operation name must match exactly what the server side dispatches on.
                    // It carries the parameter types because it is longer than the plain method
                    // name used for changeStatus.
                    OutputStream outputstream = (OutputStream) _request("addRoleOfKind__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_client_vo_OnlyActualVO__za_co_garvevan_agreement_client_vo_AgreementRoleVO", true);
                    // Arguments are written in declaration order, and the receiving side reads
                    // them back in that same order. Reordering these writes breaks the call.
                    outputstream.write_value(applicationcontext, class$za$co$liberty$common$domain$ApplicationContext != null ? class$za$co$liberty$common$domain$ApplicationContext : (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
                    outputstream.write_value(onlyactualvo, class$za$co$liberty$agreement$client$vo$OnlyActualVO != null ? class$za$co$liberty$agreement$client$vo$OnlyActualVO : (class$za$co$liberty$agreement$client$vo$OnlyActualVO = class$("za.co.garvevan.agreement.client.vo.OnlyActualVO")));
                    outputstream.write_value(agreementrolevo, class$za$co$liberty$agreement$client$vo$AgreementRoleVO != null ? class$za$co$liberty$agreement$client$vo$AgreementRoleVO : (class$za$co$liberty$agreement$client$vo$AgreementRoleVO = class$("za.co.garvevan.agreement.client.vo.AgreementRoleVO")));
                    // The reply stream is kept in inputstream so the finally block can release it
                    // after the result is read.
                    inputstream = (InputStream) _invoke(outputstream);
                    OnlyActualVO onlyactualvo1 = (OnlyActualVO) inputstream.read_value(class$za$co$liberty$agreement$client$vo$OnlyActualVO != null ? class$za$co$liberty$agreement$client$vo$OnlyActualVO : (class$za$co$liberty$agreement$client$vo$OnlyActualVO = class$("za.co.garvevan.agreement.client.vo.OnlyActualVO")));
                    return onlyactualvo1;
                }
                catch(ApplicationException applicationexception) {
                    // An ApplicationException carries a checked exception declared by the method.
                    // Its reply stream starts with the repository id string, followed by the
                    // exception value.
                    inputstream = (InputStream) applicationexception.getInputStream();
                    String s = inputstream.read_string();
                    // The ids are checked against the full "IDL:...:1.0" strings. A renamed
                    // exception or a changed id leaves the exception unmatched, so it falls
                    // through to UnexpectedException.
                    if (s.equals("IDL:za/co/garvevan/agreement/common/exceptions/VOtoDOConversionEx:1.0")) throw (VOtoDOConversionException) inputstream.read_value(class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException != null ? class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException : (class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException = class$("za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException")));
                    if (s.equals("IDL:za/co/garvevan/agreement/common/exceptions/KindNotFoundEx:1.0")) throw (KindNotFoundException) inputstream.read_value(class$za$co$liberty$agreement$common$exceptions$KindNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$KindNotFoundException : (class$za$co$liberty$agreement$common$exceptions$KindNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.KindNotFoundException")));
                    if (s.equals("IDL:za/co/garvevan/agreement/common/exceptions/CardinalityViolationEx:1.0")) throw (CardinalityViolationException) inputstream.read_value(class$za$co$liberty$agreement$common$exceptions$CardinalityViolationException != null ? class$za$co$liberty$agreement$common$exceptions$CardinalityViolationException : (class$za$co$liberty$agreement$common$exceptions$CardinalityViolationException = class$("za.co.garvevan.agreement.common.exceptions.CardinalityViolationException")));
                    // Any id not declared for this method is reported with the id as the message,
                    // instead of being dropped.
                    throw new UnexpectedException(s);
                }
                catch(RemarshalException remarshalexception) {
                    // request has to be sent again
                    continue;
                }
            }
            catch(SystemException systemexception) {
                // CORBA system exceptions are converted into RemoteException subclasses, so
                // callers only see the Java RMI exception types.
                throw Util.mapSystemException(systemexception);
            }
            finally {
                // This runs on every exit from the remote path, whether it returns, throws or
                // continues. inputstream is still null here if no reply was received.
                _releaseReply(inputstream);
            }
        }

        // A null result means the local servant cannot be used for this call. The loop then runs
        // again instead of returning.
        ServantObject servantobject = _servant_preinvoke("addRoleOfKind__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_client_vo_OnlyActualVO__za_co_garvevan_agreement_client_vo_AgreementRoleVO", class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface != null ? class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface : (class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementAbstractInterface")));
        if (servantobject != null) {
            try {
                Object[] aobj = {
                    applicationcontext, onlyactualvo, agreementrolevo
                };
                org.omg.CORBA.ORB orb = _orb();
                // The arguments are copied together through the ORB so the servant gets
                // pass-by-value copies, as it would remotely. References shared between the
                // arguments stay shared after the copy. Changes the servant makes do not reach the
                // caller's objects.
                aobj = Util.copyObjects(aobj, orb);
                ApplicationContext applicationcontext1 = (ApplicationContext)aobj[0];
                OnlyActualVO onlyactualvo1 = (OnlyActualVO)aobj[1];
                AgreementRoleVO agreementrolevo1 = (AgreementRoleVO)aobj[2];
                Object obj = ((AgreementAbstractInterface) servantobject.servant).addRoleOfKind(applicationcontext1, onlyactualvo1, agreementrolevo1);
                // The result is copied as well, so the caller cannot share state with objects the
                // servant still holds.
                obj = Util.copyObject(obj, _orb());
                OnlyActualVO onlyactualvo2 = (OnlyActualVO)obj;
                return onlyactualvo2;
            }
            catch(Throwable throwable) {
                // Exceptions are copied for the same reason. Only the declared checked types are
                // rethrown as they are, and anything else is wrapped by Util.wrapException.
                Throwable throwable1 = (Throwable)Util.copyObject(throwable, _orb());
                if (throwable1 instanceof VOtoDOConversionException) throw (VOtoDOConversionException)throwable1;
                if (throwable1 instanceof KindNotFoundException) throw (KindNotFoundException)throwable1;
                if (throwable1 instanceof CardinalityViolationException) throw (CardinalityViolationException)throwable1;
                else throw Util.wrapException(throwable1);
            }
            finally {
                // Every successful _servant_preinvoke must be matched by this call, whatever the
                // outcome of the servant call.
                _servant_postinvoke(servantobject);
            }
        }
        }
        }catch(Throwable t){throw rethrow$(t);}
    }

    private Serializable cast_array(Object obj) {
        return (Serializable)obj;
    }

    public void changeStatus(ApplicationContext applicationcontext, OnlyActualVO onlyactualvo, String s) throws VOtoDOConversionException, OnlyActualCreateException, SpecificationDoesNotSupportActualsException, ProductNotFoundException, SpecificationViolationException, RemoteException {
        try {
        while (true) {
        if (!Util.isLocal(this)) {
            InputStream inputstream = null;
            try {
                try {
                    // changeStatus has a single signature here, so the plain method name is used
                    // as the operation name.
                    OutputStream outputstream = (OutputStream) _request("changeStatus", true);
                    outputstream.write_value(applicationcontext, class$za$co$liberty$common$domain$ApplicationContext != null ? class$za$co$liberty$common$domain$ApplicationContext : (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
                    outputstream.write_value(onlyactualvo, class$za$co$liberty$agreement$client$vo$OnlyActualVO != null ? class$za$co$liberty$agreement$client$vo$OnlyActualVO : (class$za$co$liberty$agreement$client$vo$OnlyActualVO = class$("za.co.garvevan.agreement.client.vo.OnlyActualVO")));
                    // The String is written with write_value, as a value type, to match the
                    // declared String parameter in the call's signature.
                    outputstream.write_value(s, class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")));
                    // The operation returns void, so the reply body is not read. inputstream stays
                    // null unless an exception reply arrives.
                    _invoke(outputstream);
                    return;
                }
                catch(ApplicationException applicationexception) {
                    inputstream = (InputStream) applicationexception.getInputStream();
                    // The repository id is read before the exception value, in the same order as
                    // the remote path of addRoleOfKind.
                    String s1 = inputstream.read_string();
                    if (s1.equals("IDL:za/co/garvevan/agreement/common/exceptions/VOtoDOConversionEx:1.0")) throw (VOtoDOConversionException) inputstream.read_value(class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException != null ? class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException : (class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException = class$("za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException")));
                    if (s1.equals("IDL:za/co/garvevan/agreement/common/exceptions/OnlyActualCreateEx:1.0")) throw (OnlyActualCreateException) inputstream.read_value(class$za$co$liberty$agreement$common$exceptions$OnlyActualCreateException != null ? class$za$co$liberty$agreement$common$exceptions$OnlyActualCreateException : (class$za$co$liberty$agreement$common$exceptions$OnlyActualCreateException = class$("za.co.garvevan.agreement.common.exceptions.OnlyActualCreateException")));
                    if (s1.equals("IDL:za/co/garvevan/agreement/common/exceptions/SpecificationDoesNotSupportActualsEx:1.0")) throw (SpecificationDoesNotSupportActualsException) inputstream.read_value(class$za$co$liberty$agreement$common$exceptions$SpecificationDoesNotSupportActualsException != null ? class$za$co$liberty$agreement$common$exceptions$SpecificationDoesNotSupportActualsException : (class$za$co$liberty$agreement$common$exceptions$SpecificationDoesNotSupportActualsException = class$("za.co.garvevan.agreement.common.exceptions.SpecificationDoesNotSupportActualsException")));
                    if (s1.equals("IDL:za/co/garvevan/agreement/common/exceptions/ProductNotFoundEx:1.0")) throw (ProductNotFoundException) inputstream.read_value(class$za$co$liberty$agreement$common$exceptions$ProductNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$ProductNotFoundException : (class$za$co$liberty$agreement$common$exceptions$ProductNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.ProductNotFoundException")));
                    if (s1.equals("IDL:za/co/garvevan/agreement/common/exceptions/SpecificationViolationEx:1.0")) throw (SpecificationViolationException) inputstream.read_value(class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException != null ? class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException : (class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException = class$("za.co.garvevan.agreement.common.exceptions.SpecificationViolationException")));
                    throw new UnexpectedException(s1);
                }
                catch(RemarshalException remarshalexception) {
                    // request has to be sent again
                    continue;
                }
            }
            catch(SystemException systemexception) {
                throw Util.mapSystemException(systemexception);
            }
            finally {
                _releaseReply(inputstream);
            }
        }

        // The same operation name as the remote request is used to look up the local servant.
        ServantObject servantobject = _servant_preinvoke("changeStatus", class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface != null ? class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface : (class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementAbstractInterface")));
        if (servantobject != null) {
            try {
                Object[] aobj = {
                    applicationcontext, onlyactualvo, s
                };
                org.omg.CORBA.ORB orb = _orb();
                // The local call copies its arguments just as addRoleOfKind does, so remote and
                // local calls behave alike for mutable arguments.
                aobj = Util.copyObjects(aobj, orb);
                ApplicationContext applicationcontext1 = (ApplicationContext)aobj[0];
                OnlyActualVO onlyactualvo1 = (OnlyActualVO)aobj[1];
                String s1 = (String)aobj[2];
                ((AgreementAbstractInterface) servantobject.servant).changeStatus(applicationcontext1, onlyactualvo1, s1);
                return;
            }
            catch(Throwable throwable) {
                // Each declared exception type is checked in turn. Any other Throwable, including
                // a runtime exception from the servant, goes to Util.wrapException.
                Throwable throwable1 = (Throwable)Util.copyObject(throwable, _orb());
                if (throwable1 instanceof VOtoDOConversionException) throw (VOtoDOConversionException)throwable1;
                if (throwable1 instanceof OnlyActualCreateException) throw (OnlyActualCreateException)throwable1;
                if (throwable1 instanceof SpecificationDoesNotSupportActualsException) throw (SpecificationDoesNotSupportActualsException)throwable1;
                if (throwable1 instanceof ProductNotFoundException) throw (ProductNotFoundException)throwable1;
                if (throwable1 instanceof SpecificationViolationException) throw (SpecificationViolationException)throwable1;
                else throw Util.wrapException(throwable1);
            }
            finally {
                _servant_postinvoke(servantobject);
            }
        }
        }
        }catch(Throwable t){throw rethrow$(t);}
    }

    /**
     * This resolves a class by name for the cached Class fields below. A missing class becomes
     * NoClassDefFoundError, so callers do not have to declare ClassNotFoundException.
     */
    static Class class$(String s) {
        try {
            return Class.forName(s);
        }
        catch(ClassNotFoundException classnotfoundexception) {
            throw new NoClassDefFoundError(classnotfoundexception.getMessage());
        }
    }

    /**
     * Each cached Class stays null until first use and is then filled in through class$. A
     * repeated lookup only stores the same Class again.
     */
    static Class class$za$co$liberty$common$domain$ApplicationContext; /* synthetic field */
    static Class class$za$co$liberty$agreement$client$vo$OnlyActualVO; /* synthetic field */
    static Class class$za$co$liberty$agreement$common$exceptions$KindNotFoundException; /* synthetic field */
    static Class class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException; /* synthetic field */
    static Class class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface; /* synthetic field */
    static Class class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException; /* synthetic field */
    static Class class$za$co$liberty$agreement$common$exceptions$CardinalityViolationException; /* synthetic field */
    static Class class$za$co$liberty$agreement$client$vo$AgreementRoleVO; /* synthetic field */
    static Class class$za$co$liberty$agreement$common$exceptions$SpecificationDoesNotSupportActualsException; /* synthetic field */
    static Class class$za$co$liberty$agreement$common$exceptions$OnlyActualCreateException; /* synthetic field */
    static Class class$java$lang$String; /* synthetic field */
    static Class class$za$co$liberty$agreement$common$exceptions$ProductNotFoundException; /* synthetic field */
}
