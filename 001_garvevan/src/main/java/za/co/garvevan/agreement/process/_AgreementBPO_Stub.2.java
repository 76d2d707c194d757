package za.co.garvevan.agreement.process;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA_2_3.portable.InputStream;
import org.omg.CORBA_2_3.portable.OutputStream;

import za.co.garvevan.agreement.client.bd.AgreementAbstractInterface;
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

/**
 * RMI-IIOP stub for the agreement business process interface.
 */
public class _AgreementBPO_Stub extends Stub implements AgreementBPO {

    /**
     * @see za.co.garvevan.agreement.process.AgreementBPO#addRoleOfKind(za.co.garvevan.common.domain.ApplicationContext, za.co.garvevan.agreement.client.vo.OnlyActualVO, za.co.garvevan.agreement.client.vo.AgreementRoleVO)
     */
    public OnlyActualVO addRoleOfKind(ApplicationContext applicationContext_1, OnlyActualVO vo_2, AgreementRoleVO agreementRoleVO_3)
        throws VOtoDOConversionException, KindNotFoundException, CardinalityViolationException, RemoteException {
        try {
            while (true) {
                if (!Util.isLocal(this)) {
                    InputStream _in = null;
                    try {
                        try {
                            // The operation name carries the full parameter type list, which tells
                            // this overload apart on the remote side; it must match the name the
                            // servant side expects. Passing true asks for a reply.
                            OutputStream _out = (OutputStream) _request(
                                "addRoleOfKind__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_client_vo_OnlyActualVO__za_co_garvevan_agreement_client_vo_AgreementRoleVO",
                                true);
                            // Values are written in declared parameter order; the remote side
                            // reads them in the same order, so reordering breaks the call.
                            _out.write_value(applicationContext_1,(class$za$co$liberty$common$domain$ApplicationContext != null ? class$za$co$liberty$common$domain$ApplicationContext : (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext"))));
                            _out.write_value(vo_2,(class$za$co$liberty$agreement$client$vo$OnlyActualVO != null ? class$za$co$liberty$agreement$client$vo$OnlyActualVO : (class$za$co$liberty$agreement$client$vo$OnlyActualVO = class$("za.co.garvevan.agreement.client.vo.OnlyActualVO"))));
                            _out.write_value(agreementRoleVO_3,(class$za$co$liberty$agreement$client$vo$AgreementRoleVO != null ? class$za$co$liberty$agreement$client$vo$AgreementRoleVO : (class$za$co$liberty$agreement$client$vo$AgreementRoleVO = class$("za.co.garvevan.agreement.client.vo.AgreementRoleVO"))));
                            // The returned stream holds the reply body, from which the result is
                            // read as an OnlyActualVO.
                            _in = (InputStream) _invoke(_out);
                            return (OnlyActualVO) _in.read_value((class$za$co$liberty$agreement$client$vo$OnlyActualVO != null ? class$za$co$liberty$agreement$client$vo$OnlyActualVO : (class$za$co$liberty$agreement$client$vo$OnlyActualVO = class$("za.co.garvevan.agreement.client.vo.OnlyActualVO"))));
                        } catch (ApplicationException _exception) {
                            _in = (InputStream) _exception.getInputStream();
                            // The repository id comes first in the exception stream and picks
                            // which exception type is read next. These ids end in "Ex" while the
                            // Java classes end in "Exception", so each id must match the remote
                            // side exactly, not the class name.
                            String _exception_id = _in.read_string();
                            if (_exception_id
                                .equals("IDL:za/co/garvevan/agreement/common/exceptions/VOtoDOConversionEx:1.0")) {
                                throw (VOtoDOConversionException) _in
                                    .read_value((class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException != null ? class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException : (class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException = class$("za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException"))));
                            } else if (_exception_id
                                .equals("IDL:za/co/garvevan/agreement/common/exceptions/KindNotFoundEx:1.0")) {
                                throw (KindNotFoundException) _in
                                    .read_value((class$za$co$liberty$agreement$common$exceptions$KindNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$KindNotFoundException : (class$za$co$liberty$agreement$common$exceptions$KindNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.KindNotFoundException"))));
                            } else if (_exception_id
                                .equals("IDL:za/co/garvevan/agreement/common/exceptions/CardinalityViolationEx:1.0")) {
                                throw (CardinalityViolationException) _in
                                    .read_value((class$za$co$liberty$agreement$common$exceptions$CardinalityViolationException != null ? class$za$co$liberty$agreement$common$exceptions$CardinalityViolationException : (class$za$co$liberty$agreement$common$exceptions$CardinalityViolationException = class$("za.co.garvevan.agreement.common.exceptions.CardinalityViolationException"))));
                            } else {
                                // An id not listed here is not a declared exception of this
                                // method, so it is reported only by its id.
                                throw new UnexpectedException(_exception_id);
                            }
                        } catch (RemarshalException _exception) {
                            // A remarshal request from the ORB means the request must be rebuilt
                            // and sent again, so the loop restarts from a fresh request.
                            continue;
                        }
                    } catch (SystemException _exception) {
                        // ORB system exceptions are turned into the RemoteException types that RMI
                        // callers expect.
                        throw Util.mapSystemException(_exception);
                    } finally {
                        // The reply stream is released on every path; it is still null when the
                        // request failed before a reply arrived.
                        _releaseReply(_in);
                    }
                } else {
                    // The same long operation name is used for the local path, checked against the
                    // AgreementAbstractInterface type.
                    ServantObject _so = _servant_preinvoke(
                        "addRoleOfKind__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_client_vo_OnlyActualVO__za_co_garvevan_agreement_client_vo_AgreementRoleVO",(class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface != null ? class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface : (class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementAbstractInterface"))));
                    // A null servant means the local path is not usable for this call; looping
                    // again re-checks isLocal and may take the remote path.
                    if (_so == null) {
                        continue;
                    }
                    try {
                        Object[] _args = new Object[]{applicationContext_1,vo_2,agreementRoleVO_3};
                        // Arguments are copied through the ORB before a local call so the servant
                        // never shares mutable objects with the caller, which keeps pass-by-value
                        // behaviour the same as a remote call.
                        _args = Util
                            .copyObjects(_args, _orb());
                        applicationContext_1 = (ApplicationContext) _args[0];
                        vo_2 = (OnlyActualVO) _args[1];
                        agreementRoleVO_3 = (AgreementRoleVO) _args[2];
                        // The servant is called with the copied arguments, not the caller's
                        // originals.
                        OnlyActualVO _result = ((AgreementAbstractInterface) _so.servant)
                            .addRoleOfKind(applicationContext_1, vo_2, agreementRoleVO_3);
                        // The result is copied back for the same reason: changes the caller makes
                        // to the returned value must not reach the servant's object.
                        _result = (OnlyActualVO) Util.copyObject(_result,
                            _orb());
                        return _result;
                    } catch (Throwable _ex) {
                        // The thrown object is copied as well, so the caller gets its own instance
                        // just as it would after unmarshalling a remote reply.
                        _ex = (Throwable) Util.copyObject(_ex, _orb());
                        if (_ex instanceof VOtoDOConversionException) {
                            throw (VOtoDOConversionException) _ex;
                        } else if (_ex instanceof KindNotFoundException) {
                            throw (KindNotFoundException) _ex;
                        } else if (_ex instanceof CardinalityViolationException) {
                            throw (CardinalityViolationException) _ex;
                        } else {
                            // Anything that is not one of the declared exceptions is wrapped by
                            // the ORB utility rather than thrown as is.
                            throw Util.wrapException(_ex);
                        }
                    } finally {
                        // Post-invoke runs on every outcome, including exceptions, so each
                        // successful pre-invoke is always paired with a release.
                        _servant_postinvoke(_so);
                    }
                }
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    private Serializable cast_array(Object obj) {
        return (Serializable) obj;
    }

    /**
     * @see za.co.garvevan.agreement.process.AgreementBPO#changeStatus(za.co.garvevan.common.domain.ApplicationContext, za.co.garvevan.agreement.client.vo.OnlyActualVO, java.lang.String)
     */
    public void changeStatus(ApplicationContext applicationContext_1, OnlyActualVO vo_2, String string_3)
        throws VOtoDOConversionException, OnlyActualCreateException, SpecificationDoesNotSupportActualsException, ProductNotFoundException, SpecificationViolationException, RemoteException {
        try {
            while (true) {
                if (!Util.isLocal(this)) {
                    InputStream _in = null;
                    try {
                        try {
                            // This method is not overloaded, so its plain name is enough for the
                            // operation name.
                            OutputStream _out = (OutputStream) _request("changeStatus",
                                true);
                            _out.write_value(applicationContext_1,(class$za$co$liberty$common$domain$ApplicationContext != null ? class$za$co$liberty$common$domain$ApplicationContext : (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext"))));
                            _out.write_value(vo_2,(class$za$co$liberty$agreement$client$vo$OnlyActualVO != null ? class$za$co$liberty$agreement$client$vo$OnlyActualVO : (class$za$co$liberty$agreement$client$vo$OnlyActualVO = class$("za.co.garvevan.agreement.client.vo.OnlyActualVO"))));
                            _out.write_value(string_3,(class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))));
                            // The method returns void, so the reply body is not read; an empty
                            // normal reply means success.
                            _invoke(_out);
                            return;
                        } catch (ApplicationException _exception) {
                            _in = (InputStream) _exception.getInputStream();
                            String _exception_id = _in.read_string();
                            // Same dispatch as addRoleOfKind, with this method's own five declared
                            // exception ids.
                            if (_exception_id
                                .equals("IDL:za/co/garvevan/agreement/common/exceptions/VOtoDOConversionEx:1.0")) {
                                throw (VOtoDOConversionException) _in
                                    .read_value((class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException != null ? class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException : (class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException = class$("za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException"))));
                            } else if (_exception_id
                                .equals("IDL:za/co/garvevan/agreement/common/exceptions/OnlyActualCreateEx:1.0")) {
                                throw (OnlyActualCreateException) _in
                                    .read_value((class$za$co$liberty$agreement$common$exceptions$OnlyActualCreateException != null ? class$za$co$liberty$agreement$common$exceptions$OnlyActualCreateException : (class$za$co$liberty$agreement$common$exceptions$OnlyActualCreateException = class$("za.co.garvevan.agreement.common.exceptions.OnlyActualCreateException"))));
                            } else if (_exception_id
                                .equals("IDL:za/co/garvevan/agreement/common/exceptions/SpecificationDoesNotSupportActualsEx:1.0")) {
                                throw (SpecificationDoesNotSupportActualsException) _in
                                    .read_value((class$za$co$liberty$agreement$common$exceptions$SpecificationDoesNotSupportActualsException != null ? class$za$co$liberty$agreement$common$exceptions$SpecificationDoesNotSupportActualsException : (class$za$co$liberty$agreement$common$exceptions$SpecificationDoesNotSupportActualsException = class$("za.co.garvevan.agreement.common.exceptions.SpecificationDoesNotSupportActualsException"))));
                            } else if (_exception_id
                                .equals("IDL:za/co/garvevan/agreement/common/exceptions/ProductNotFoundEx:1.0")) {
                                throw (ProductNotFoundException) _in
                                    .read_value((class$za$co$liberty$agreement$common$exceptions$ProductNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$ProductNotFoundException : (class$za$co$liberty$agreement$common$exceptions$ProductNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.ProductNotFoundException"))));
                            } else if (_exception_id
                                .equals("IDL:za/co/garvevan/agreement/common/exceptions/SpecificationViolationEx:1.0")) {
                                throw (SpecificationViolationException) _in
                                    .read_value((class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException != null ? class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException : (class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException = class$("za.co.garvevan.agreement.common.exceptions.SpecificationViolationException"))));
                            } else {
                                // Ids outside this method's declared list end up here.
                                throw new UnexpectedException(_exception_id);
                            }
                        } catch (RemarshalException _exception) {
                            continue;
                        }
                    } catch (SystemException _exception) {
                        // System exceptions are mapped to RMI exceptions here as well.
                        throw Util.mapSystemException(_exception);
                    } finally {
                        // The reply stream is released even though a normal return never reads it.
                        _releaseReply(_in);
                    }
                } else {
                    ServantObject _so = _servant_preinvoke(
                        "changeStatus",(class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface != null ? class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface : (class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementAbstractInterface"))));
                    if (_so == null) {
                        continue;
                    }
                    try {
                        // Arguments are copied as in addRoleOfKind; the String is included so the
                        // array matches the parameter list.
                        Object[] _args = new Object[]{applicationContext_1,vo_2,string_3};
                        _args = Util
                            .copyObjects(_args, _orb());
                        applicationContext_1 = (ApplicationContext) _args[0];
                        vo_2 = (OnlyActualVO) _args[1];
                        string_3 = (String) _args[2];
                        ((AgreementAbstractInterface) _so.servant)
                            .changeStatus(applicationContext_1, vo_2, string_3);
                        return;
                    } catch (Throwable _ex) {
                        // The exception is copied before the type checks, so the instance thrown
                        // is always the copy.
                        _ex = (Throwable) Util.copyObject(_ex, _orb());
                        if (_ex instanceof VOtoDOConversionException) {
                            throw (VOtoDOConversionException) _ex;
                        } else if (_ex instanceof OnlyActualCreateException) {
                            throw (OnlyActualCreateException) _ex;
                        } else if (_ex instanceof SpecificationDoesNotSupportActualsException) {
                            throw (SpecificationDoesNotSupportActualsException) _ex;
                        } else if (_ex instanceof ProductNotFoundException) {
                            throw (ProductNotFoundException) _ex;
                        } else if (_ex instanceof SpecificationViolationException) {
                            throw (SpecificationViolationException) _ex;
                        } else {
                            // Undeclared throwables are wrapped rather than thrown directly.
                            throw Util.wrapException(_ex);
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

    /**
     * Class references are looked up on first use and cached in these fields; a null field means
     * the lookup has not happened yet.
     */
    static Class class$za$co$liberty$common$domain$ApplicationContext;
    static Class class$za$co$liberty$agreement$client$vo$OnlyActualVO;
    static Class class$za$co$liberty$agreement$common$exceptions$KindNotFoundException;
    static Class class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException;
    static Class class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface;
    static Class class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException;
    static Class class$za$co$liberty$agreement$common$exceptions$CardinalityViolationException;
    static Class class$za$co$liberty$agreement$client$vo$AgreementRoleVO;
    static Class class$za$co$liberty$agreement$common$exceptions$SpecificationDoesNotSupportActualsException;
    static Class class$za$co$liberty$agreement$common$exceptions$OnlyActualCreateException;
    static Class class$java$lang$String;
    static Class class$za$co$liberty$agreement$common$exceptions$ProductNotFoundException;

    /**
     * Resolves a class by name for the cached fields above. A missing class is reported as
     * NoClassDefFoundError, so it is not a checked exception at the call sites.
     */
    static Class class$(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
