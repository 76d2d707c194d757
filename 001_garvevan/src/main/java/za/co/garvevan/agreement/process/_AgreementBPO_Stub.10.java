package za.co.garvevan.agreement.process;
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

import za.co.garvevan.agreement.client.bd.AgreementAbstractInterface;
import za.co.garvevan.agreement.client.vo.AgreementRoleVO;
import za.co.garvevan.agreement.client.vo.OnlyActualVO;
import za.co.garvevan.agreement.common.AgreementObjectReference;
import za.co.garvevan.agreement.common.exceptions.KindNotFoundException;
import za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException;
import za.co.garvevan.agreement.common.exceptions.SpecificationViolationException;
import za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException;
import za.co.garvevan.common.domain.ApplicationContext;

/**
 * Client proxy for AgreementBPO that sends each call either through the ORB or, when the servant
 * shares this ORB, straight to the servant object.
 */
public class _AgreementBPO_Stub extends Stub implements AgreementBPO {

    /**
     * Lazily filled Class handles, reused across calls so each type is looked up by name at most
     * once while it stays cached.
     */
    static Class class$za$co$liberty$common$domain$ApplicationContext;
    static Class class$za$co$liberty$agreement$client$vo$OnlyActualVO;
    static Class class$za$co$liberty$agreement$common$AgreementObjectReference;
    static Class class$za$co$liberty$agreement$common$exceptions$KindNotFoundException;
    static Class class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException;
    static Class class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface;
    static Class array$Lza$co$liberty$agreement$client$vo$AgreementRoleVO;
    static Class class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException;
    static Class class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException;

    public AgreementRoleVO[] getRolesOfKind(ApplicationContext applicationContext, int roleKind, OnlyActualVO agreement) throws KindNotFoundException, SpecificationViolationException, VOtoDOConversionException, RemoteException {
        try {
            while (true) {
                if (!Util.isLocal(this)) {
                    // remote invocation through the ORB
                    InputStream in = null;
                    try {
                        try {
                            // The operation name encodes the parameter types, which tells the two
                            // getRolesOfKind overloads apart on the wire. It must match the
                            // servant's skeleton exactly. Passing true asks for a reply.
                            OutputStream out = (OutputStream) this._request("getRolesOfKind__za_co_garvevan_common_domain_ApplicationContext__long__za_co_garvevan_agreement_client_vo_OnlyActualVO", true);
                            // Fills the cache on first use. Concurrent callers may both resolve
                            // the class, which is harmless because they store the same Class.
                            Class applicationContextClass_tmp = (class$za$co$liberty$common$domain$ApplicationContext != null) ? class$za$co$liberty$common$domain$ApplicationContext : (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext"));
                            out.write_value(applicationContext, applicationContextClass_tmp);
                            // An IDL long is 32 bits, so a Java int maps to write_long and not
                            // write_longlong.
                            out.write_long(roleKind);
                            Class onlyActualVOClass_tmp = (class$za$co$liberty$agreement$client$vo$OnlyActualVO != null) ? class$za$co$liberty$agreement$client$vo$OnlyActualVO : (class$za$co$liberty$agreement$client$vo$OnlyActualVO = class$("za.co.garvevan.agreement.client.vo.OnlyActualVO"));
                            out.write_value(agreement, onlyActualVOClass_tmp);
                            in = (InputStream) this._invoke(out);
                            Class agreementRoleVOArrayClass_tmp = (array$Lza$co$liberty$agreement$client$vo$AgreementRoleVO != null) ? array$Lza$co$liberty$agreement$client$vo$AgreementRoleVO : (array$Lza$co$liberty$agreement$client$vo$AgreementRoleVO = class$("[Lza.co.garvevan.agreement.client.vo.AgreementRoleVO;"));
                            return (AgreementRoleVO[]) in.read_value(agreementRoleVOArrayClass_tmp);
                        } catch (ApplicationException _exception) {
                            in = (InputStream) _exception.getInputStream();
                            // A user exception reply starts with its repository id string. That id
                            // picks which declared exception type to unmarshal.
                            String _id = in.read_string();
                            // These ids must match those the server writes. A declared exception
                            // whose id is not listed here reaches the caller as
                            // UnexpectedException.
                            if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/KindNotFoundEx:1.0")) {
                                Class kindNotFoundExceptionClass_tmp = (class$za$co$liberty$agreement$common$exceptions$KindNotFoundException != null) ? class$za$co$liberty$agreement$common$exceptions$KindNotFoundException : (class$za$co$liberty$agreement$common$exceptions$KindNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.KindNotFoundException"));
                                throw (KindNotFoundException) in.read_value(kindNotFoundExceptionClass_tmp);
                            }
                            if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/SpecificationViolationEx:1.0")) {
                                Class specificationViolationExceptionClass_tmp = (class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException != null) ? class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException : (class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException = class$("za.co.garvevan.agreement.common.exceptions.SpecificationViolationException"));
                                throw (SpecificationViolationException) in.read_value(specificationViolationExceptionClass_tmp);
                            }
                            if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/VOtoDOConversionEx:1.0")) {
                                Class voToDoConversionExceptionClass_tmp = (class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException != null) ? class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException : (class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException = class$("za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException"));
                                throw (VOtoDOConversionException) in.read_value(voToDoConversionExceptionClass_tmp);
                            } else {
                                // Any unrecognised id becomes an UnexpectedException carrying that
                                // id as its message.
                                throw new UnexpectedException(_id);
                            }
                        } catch (RemarshalException _exception) {
                            // RemarshalException means the request must be sent again, for example
                            // after the ORB is redirected to another location. The loop rebuilds
                            // and resends the whole request.
                            continue;
                        }
                    } catch (SystemException _exception) {
                        // ORB system exceptions are turned into their RemoteException form, so
                        // callers only see the checked exceptions declared on the method.
                        throw Util.mapSystemException(_exception);
                    } finally {
                        // Frees the reply stream on every path, including retries and thrown
                        // exceptions. It is null if the call failed before any reply arrived.
                        this._releaseReply(in);
                    }
                } else {
                    // co-located servant: invoke directly on copies of the arguments
                    ServantObject _so = _servant_preinvoke("getRolesOfKind__za_co_garvevan_common_domain_ApplicationContext__long__za_co_garvevan_agreement_client_vo_OnlyActualVO", (class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface != null) ? class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface : (class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementAbstractInterface")));
                    // A null servant means local dispatch is not possible right now. The loop then
                    // starts over and re-checks isLocal, which may send the call down the remote
                    // path.
                    if (_so == null) {
                        continue;
                    }
                    try {
                        // Arguments are copied together so the servant gets pass-by-value
                        // behaviour like a remote call, and sharing between the two objects is
                        // kept. roleKind is a primitive and needs no copy.
                        Object[] _ret2 = Util.copyObjects(new Object[]{applicationContext, agreement}, this._orb());
                        ApplicationContext applicationContext2 = (ApplicationContext) _ret2[0];
                        OnlyActualVO agreement3 = (OnlyActualVO) _ret2[1];
                        AgreementRoleVO[] _result4 = ((AgreementAbstractInterface) _so.servant).getRolesOfKind(applicationContext2, roleKind, agreement3);
                        // The result is copied too, so the caller and the servant never share the
                        // returned array or its elements.
                        AgreementRoleVO[] _ret5 = (AgreementRoleVO[]) Util.copyObject(_result4, this._orb());
                        return _ret5;
                    } catch (Throwable t) {
                        // The thrown object is copied before it is classified, so the caller gets
                        // its own instance, just as it would from a remote call.
                        Throwable t2 = (Throwable) Util.copyObject(t, this._orb());
                        // Declared exceptions are rethrown as their own type. The order of these
                        // checks only matters if one of these types extends another.
                        if (t2 instanceof KindNotFoundException) {
                            throw (KindNotFoundException) t2;
                        }

                        if (t2 instanceof SpecificationViolationException) {
                            throw (SpecificationViolationException) t2;
                        }

                        if (t2 instanceof VOtoDOConversionException) {
                            throw (VOtoDOConversionException) t2;
                        } else {
                            // Anything not declared, including runtime exceptions and errors, is
                            // handed to Util.wrapException.
                            throw Util.wrapException(t2);
                        }
                    } finally {
                        // Must run after every _servant_preinvoke that returned a servant, whether
                        // the call returned or threw.
                        _servant_postinvoke(_so);
                    }
                }
            }
        } catch (Throwable undeclared$) {
            // Every Throwable leaving the loop passes through rethrow$, including the declared
            // exceptions thrown above.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Overload that identifies the agreement by AgreementObjectReference. It uses its own
     * operation name and declares a different set of exceptions from the OnlyActualVO version.
     */
    public AgreementRoleVO[] getRolesOfKind(ApplicationContext applicationContext, int roleKind, AgreementObjectReference agreement) throws OnlyActualNotFoundException, KindNotFoundException, RemoteException {
        try {
            while (true) {
                if (!Util.isLocal(this)) {
                    // remote invocation through the ORB
                    InputStream in = null;
                    try {
                        try {
                            // This name differs from the other overload's only in its last
                            // parameter type. The server uses it to choose which method to call.
                            OutputStream out = (OutputStream) this._request("getRolesOfKind__za_co_garvevan_common_domain_ApplicationContext__long__za_co_garvevan_agreement_common_AgreementObjectReference", true);
                            Class applicationContextClass_tmp = (class$za$co$liberty$common$domain$ApplicationContext != null) ? class$za$co$liberty$common$domain$ApplicationContext : (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext"));
                            out.write_value(applicationContext, applicationContextClass_tmp);
                            out.write_long(roleKind);
                            Class agreementObjectReferenceClass_tmp = (class$za$co$liberty$agreement$common$AgreementObjectReference != null) ? class$za$co$liberty$agreement$common$AgreementObjectReference : (class$za$co$liberty$agreement$common$AgreementObjectReference = class$("za.co.garvevan.agreement.common.AgreementObjectReference"));
                            out.write_value(agreement, agreementObjectReferenceClass_tmp);
                            in = (InputStream) this._invoke(out);
                            Class agreementRoleVOArrayClass_tmp = (array$Lza$co$liberty$agreement$client$vo$AgreementRoleVO != null) ? array$Lza$co$liberty$agreement$client$vo$AgreementRoleVO : (array$Lza$co$liberty$agreement$client$vo$AgreementRoleVO = class$("[Lza.co.garvevan.agreement.client.vo.AgreementRoleVO;"));
                            return (AgreementRoleVO[]) in.read_value(agreementRoleVOArrayClass_tmp);
                        } catch (ApplicationException _exception) {
                            in = (InputStream) _exception.getInputStream();
                            String _id = in.read_string();
                            // OnlyActualNotFoundEx is declared only by this overload. The other
                            // overload would report this id as UnexpectedException.
                            if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/OnlyActualNotFoundEx:1.0")) {
                                Class onlyActualNotFoundExceptionClass_tmp = (class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException != null) ? class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException : (class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException"));
                                throw (OnlyActualNotFoundException) in.read_value(onlyActualNotFoundExceptionClass_tmp);
                            }
                            if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/KindNotFoundEx:1.0")) {
                                Class kindNotFoundExceptionClass_tmp = (class$za$co$liberty$agreement$common$exceptions$KindNotFoundException != null) ? class$za$co$liberty$agreement$common$exceptions$KindNotFoundException : (class$za$co$liberty$agreement$common$exceptions$KindNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.KindNotFoundException"));
                                throw (KindNotFoundException) in.read_value(kindNotFoundExceptionClass_tmp);
                            } else {
                                throw new UnexpectedException(_id);
                            }
                        } catch (RemarshalException _exception) {
                            // Resend the request from the start, as in the other overload.
                            continue;
                        }
                    } catch (SystemException _exception) {
                        throw Util.mapSystemException(_exception);
                    } finally {
                        this._releaseReply(in);
                    }
                } else {
                    // co-located servant: invoke directly on copies of the arguments
                    ServantObject _so = _servant_preinvoke("getRolesOfKind__za_co_garvevan_common_domain_ApplicationContext__long__za_co_garvevan_agreement_common_AgreementObjectReference", (class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface != null) ? class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface : (class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementAbstractInterface")));
                    // No servant is available for local dispatch. Loop again and re-check isLocal.
                    if (_so == null) {
                        continue;
                    }
                    try {
                        // The reference argument is copied as well, so changes the servant makes
                        // to it are not seen by the caller.
                        Object[] _ret2 = Util.copyObjects(new Object[]{applicationContext, agreement}, this._orb());
                        ApplicationContext applicationContext2 = (ApplicationContext) _ret2[0];
                        AgreementObjectReference agreement3 = (AgreementObjectReference) _ret2[1];
                        AgreementRoleVO[] _result4 = ((AgreementAbstractInterface) _so.servant).getRolesOfKind(applicationContext2, roleKind, agreement3);
                        AgreementRoleVO[] _ret5 = (AgreementRoleVO[]) Util.copyObject(_result4, this._orb());
                        return _ret5;
                    } catch (Throwable t) {
                        Throwable t2 = (Throwable) Util.copyObject(t, this._orb());
                        // Only the two exceptions declared by this overload are rethrown as
                        // themselves. Everything else goes to wrapException.
                        if (t2 instanceof OnlyActualNotFoundException) {
                            throw (OnlyActualNotFoundException) t2;
                        }

                        if (t2 instanceof KindNotFoundException) {
                            throw (KindNotFoundException) t2;
                        } else {
                            throw Util.wrapException(t2);
                        }
                    } finally {
                        _servant_postinvoke(_so);
                    }
                }
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

}
