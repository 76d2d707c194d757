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

import za.co.garvevan.agreement.client.vo.AgreementVO;
import za.co.garvevan.agreement.common.exceptions.ProductNotFoundException;
import za.co.garvevan.agreement.common.exceptions.SpecificationDoesNotSupportActualsException;
import za.co.garvevan.agreement.common.exceptions.SpecificationViolationException;
import za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException;
import za.co.garvevan.common.domain.ApplicationContext;

public class _AgreementManagerAbstractInterface_Stub extends Stub implements AgreementManagerAbstractInterface, Remote {

    /**
     * The repository id of the remote interface this stub represents. _ids() hands out a clone so
     * callers cannot change this shared array.
     */
    private static final String[] _type_ids = {
        "RMI:za.co.garvevan.agreement.client.bd.AgreementManagerAbstractInterface:0000000000000000"
    };
    /**
     * Lazily filled caches of Class objects, used as type hints when marshalling. A null field
     * means it has not been looked up yet. Concurrent first use can only repeat the same lookup.
     */
    static Class class$za$co$liberty$common$domain$ApplicationContext = null;
    static Class class$za$co$liberty$agreement$common$AgreementObjectReference = null;
    static Class class$za$co$liberty$agreement$client$vo$AgreementVO = null;
    static Class class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException = null;
    static Class class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface = null;
    static Class class$java$lang$String = null;
    static Class class$za$co$liberty$agreement$common$exceptions$ProductNotFoundException = null;
    static Class class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException = null;
    static Class array$Lza$co$liberty$agreement$common$AgreementObjectReference = null;
    static Class class$za$co$liberty$agreement$common$exceptions$SpecificationDoesNotSupportActualsException = null;
    static Class class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException = null;
    static Class class$za$co$liberty$agreement$client$vo$RequestVO = null;
    static Class class$za$co$liberty$agreement$common$exceptions$RequestSpecNotFoundException = null;
    static Class class$za$co$liberty$agreement$common$exceptions$KindNotFoundException = null;
    static Class class$za$co$liberty$exceptions$application$CreateChainedException = null;
    static Class class$za$co$liberty$agreement$domain$spec$logic$LogicContext = null;
    static Class class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException = null;
    static Class class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException = null;
    static Class class$za$co$liberty$agreement$common$exceptions$LogicExecutionException = null;
    static Class class$za$co$liberty$common$domain$GenericQueryDO = null;
    static Class array$Lza$co$liberty$agreement$client$vo$AgreementVO = null;
    static Class class$za$co$liberty$common$exceptions$businessexceptions$InvalidQueryCriteriaException = null;
    static Class array$I = null;
    static Class class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException = null;
    static Class class$za$co$liberty$agreement$common$enums$RequestKindEnumeration = null;
    static Class class$java$util$Collection = null;
    static Class array$Lza$co$liberty$agreement$common$enums$PropertyKindEnumeration = null;
    static Class array$Ljava$lang$Object = null;
    static Class class$za$co$liberty$agreement$common$exceptions$PropertyKindSpecificationViolationException = null;
    static Class array$Lza$co$liberty$agreement$common$enums$ProductKindEnumeration = null;
    static Class array$Ljava$lang$String = null;
    static Class class$java$sql$Date = null;
    static Class class$za$co$liberty$agreement$common$enums$PropertyKindEnumeration = null;
    static Class array$Lza$co$liberty$interfaces$agreements$AgreementStatusType = null;
    static Class array$Lza$co$liberty$agreement$common$enums$RequestKindEnumeration = null;
    static Class class$java$lang$Long = null;
    static Class class$za$co$liberty$agreement$common$enums$RestrictionEnumeration = null;
    static Class class$za$co$liberty$common$domain$ObjectReference = null;
    static Class class$java$sql$Timestamp = null;
    static Class class$za$co$liberty$agreement$common$exceptions$BuildingBlockCreateException = null;
    static Class class$za$co$liberty$agreement$common$enums$ProductKindEnumeration = null;

    public String[] _ids() {
        try {
            return (String[]) _type_ids.clone();
        } catch (Throwable $ex) {
            throw rethrow$($ex);
        }
    }

    private Serializable cast_array(Object obj) {
        return (Serializable) obj;
    }

    /**
     * A class that cannot be found is reported as NoClassDefFoundError, an Error, rather than a
     * checked exception.
     */
    static Class class$(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }

    /**
     * Remote or in-process call to createAgreement. Util.isLocal chooses between marshalling over
     * IIOP and calling a servant in the same process with copied arguments. Declared application
     * exceptions reach the caller with their own types on both paths.
     */
    public AgreementVO createAgreement(ApplicationContext context, AgreementVO vo) throws VOtoDOConversionException, SpecificationDoesNotSupportActualsException, SpecificationViolationException, ProductNotFoundException, RemoteException {
        try {
            // Retried whenever the ORB asks for the request to be remarshalled
            while (true) {
                if (!Util.isLocal(this)) {
                    InputStream $in = null;
                    try {
                        try {
                            // The true flag asks for a response. The operation name must match the
                            // name the server-side tie dispatches on.
                            OutputStream $out = (OutputStream) this._request("createAgreement", true);
                            // Arguments are written in parameter order, and the server reads them
                            // back in that order. The Class objects are looked up once and then
                            // cached in the static fields.
                            $out.write_value(context, class$za$co$liberty$common$domain$ApplicationContext != null ? class$za$co$liberty$common$domain$ApplicationContext : (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
                            $out.write_value(vo, class$za$co$liberty$agreement$client$vo$AgreementVO != null ? class$za$co$liberty$agreement$client$vo$AgreementVO : (class$za$co$liberty$agreement$client$vo$AgreementVO = class$("za.co.garvevan.agreement.client.vo.AgreementVO")));
                            $in = (InputStream) this._invoke($out);
                            // The cast trusts the server to send an AgreementVO. A null value on
                            // the wire comes back as null.
                            return (AgreementVO) $in.read_value(class$za$co$liberty$agreement$client$vo$AgreementVO != null ? class$za$co$liberty$agreement$client$vo$AgreementVO : (class$za$co$liberty$agreement$client$vo$AgreementVO = class$("za.co.garvevan.agreement.client.vo.AgreementVO")));
                        } catch (ApplicationException $ex) {
                            $in = (InputStream) $ex.getInputStream();
                            // The reply starts with the repository id string. The exception body
                            // after it is only read once the id matches one of the declared
                            // exceptions.
                            String $_id = $in.read_string();
                            // These ids must match, character for character, the ids the server
                            // writes for each exception. They use the shortened "Ex" form, not the
                            // Java class name, so a mismatch falls through to UnexpectedException
                            // instead of the declared type.
                            if ($_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/VOtoDOConversionEx:1.0")) {
                                throw (VOtoDOConversionException) $in.read_value(class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException != null ? class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException : (class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException = class$("za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException")));
                            }
                            if ($_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/SpecificationDoesNotSupportActualsEx:1.0")) {
                                throw (SpecificationDoesNotSupportActualsException) $in.read_value(class$za$co$liberty$agreement$common$exceptions$SpecificationDoesNotSupportActualsException != null ? class$za$co$liberty$agreement$common$exceptions$SpecificationDoesNotSupportActualsException : (class$za$co$liberty$agreement$common$exceptions$SpecificationDoesNotSupportActualsException = class$("za.co.garvevan.agreement.common.exceptions.SpecificationDoesNotSupportActualsException")));
                            }
                            if ($_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/SpecificationViolationEx:1.0")) {
                                throw (SpecificationViolationException) $in.read_value(class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException != null ? class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException : (class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException = class$("za.co.garvevan.agreement.common.exceptions.SpecificationViolationException")));
                            }
                            if ($_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/ProductNotFoundEx:1.0")) {
                                throw (ProductNotFoundException) $in.read_value(class$za$co$liberty$agreement$common$exceptions$ProductNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$ProductNotFoundException : (class$za$co$liberty$agreement$common$exceptions$ProductNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.ProductNotFoundException")));
                            }
                            // An id that matches no declared exception becomes an
                            // UnexpectedException carrying the id. The body is never read.
                            throw new UnexpectedException($_id);
                        } catch (RemarshalException $ex) {
                            // RemarshalException means the ORB wants the request sent again, for
                            // example after the reference was forwarded. The finally block still
                            // releases any reply before the retry.
                            continue;
                        } finally {
                            // $in is null when _invoke threw before any reply came back. Releasing
                            // a null reply is part of the normal flow here.
                            this._releaseReply($in);
                        }
                    } catch (SystemException $ex) {
                        // CORBA system exceptions are turned into the matching RemoteException
                        // subclasses, so callers only see RMI-style exceptions.
                        throw Util.mapSystemException($ex);
                    }
                } else {
                    ServantObject $so = this._servant_preinvoke("createAgreement", class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface != null ? class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface : (class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementManagerAbstractInterface")));
                    // A null ServantObject means the servant cannot be used locally for this call.
                    // The loop runs again, and Util.isLocal is checked again, so the call may then
                    // go remote.
                    if ($so == null) {
                        continue;
                    }
                    try {
                        // Arguments are copied through the ORB before the local call so the
                        // servant gets its own instances, as it would after a remote hop. Changes
                        // the servant makes to them do not reach the caller's objects.
                        Object[] copyObjects = Util.copyObjects(new Object[]{context, vo}, this._orb());
                        ApplicationContext applicationContext = (ApplicationContext) copyObjects[0];
                        AgreementVO agreementVO = (AgreementVO) copyObjects[1];
                        // The result is copied back for the same reason, so the caller never
                        // shares an object graph with the servant.
                        return (AgreementVO) Util.copyObject(((AgreementManagerAbstractInterface) $so.servant).createAgreement(applicationContext, agreementVO), this._orb());
                    } catch (Throwable $ex) {
                        // The thrown exception is copied before it is checked, so the caller gets
                        // its own copy and not the servant's instance.
                        Throwable $exCopy = (Throwable) Util.copyObject($ex, this._orb());
                        if ($exCopy instanceof VOtoDOConversionException) {
                            throw ((VOtoDOConversionException) $exCopy);
                        }
                        if ($exCopy instanceof SpecificationDoesNotSupportActualsException) {
                            throw ((SpecificationDoesNotSupportActualsException) $exCopy);
                        }
                        if ($exCopy instanceof SpecificationViolationException) {
                            throw ((SpecificationViolationException) $exCopy);
                        }
                        if ($exCopy instanceof ProductNotFoundException) {
                            throw ((ProductNotFoundException) $exCopy);
                        }
                        // Any other throwable, including unchecked ones, goes to
                        // Util.wrapException, which turns it into a RemoteException or rethrows it
                        // as an unchecked exception. Any new checked exception added to the
                        // interface method needs its own instanceof branch above this line.
                        throw Util.wrapException($exCopy);
                    } finally {
                        // Must run on every path once _servant_preinvoke returned a servant,
                        // including the throwing paths, or the servant is not released.
                        this._servant_postinvoke($so);
                    }
                }
            }
        } catch (Throwable $ex) {
            // Every throwable from the body is passed through rethrow$, so its behaviour decides
            // what the caller finally sees.
            throw rethrow$($ex);
        }
    }

    /**
     * Same pattern as createAgreement, for createEmptyAgreement, whose declared exceptions are
     * ProductNotFoundException and SpecificationDoesNotSupportActualsException.
     */
    public AgreementVO createEmptyAgreement(ApplicationContext context, String value) throws ProductNotFoundException, SpecificationDoesNotSupportActualsException, RemoteException {
        try {
            // Retried whenever the ORB asks for the request to be remarshalled
            while (true) {
                if (!Util.isLocal(this)) {
                    InputStream $in = null;
                    try {
                        try {
                            OutputStream $out = (OutputStream) this._request("createEmptyAgreement", true);
                            $out.write_value(context, class$za$co$liberty$common$domain$ApplicationContext != null ? class$za$co$liberty$common$domain$ApplicationContext : (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
                            // The String is sent as a value type, so null is allowed on the wire.
                            $out.write_value(value, class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")));
                            $in = (InputStream) this._invoke($out);
                            return (AgreementVO) $in.read_value(class$za$co$liberty$agreement$client$vo$AgreementVO != null ? class$za$co$liberty$agreement$client$vo$AgreementVO : (class$za$co$liberty$agreement$client$vo$AgreementVO = class$("za.co.garvevan.agreement.client.vo.AgreementVO")));
                        } catch (ApplicationException $ex) {
                            $in = (InputStream) $ex.getInputStream();
                            String $_id = $in.read_string();
                            // The order of these id checks does not matter, because each id
                            // matches at most one branch.
                            if ($_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/ProductNotFoundEx:1.0")) {
                                throw (ProductNotFoundException) $in.read_value(class$za$co$liberty$agreement$common$exceptions$ProductNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$ProductNotFoundException : (class$za$co$liberty$agreement$common$exceptions$ProductNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.ProductNotFoundException")));
                            }
                            if ($_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/SpecificationDoesNotSupportActualsEx:1.0")) {
                                throw (SpecificationDoesNotSupportActualsException) $in.read_value(class$za$co$liberty$agreement$common$exceptions$SpecificationDoesNotSupportActualsException != null ? class$za$co$liberty$agreement$common$exceptions$SpecificationDoesNotSupportActualsException : (class$za$co$liberty$agreement$common$exceptions$SpecificationDoesNotSupportActualsException = class$("za.co.garvevan.agreement.common.exceptions.SpecificationDoesNotSupportActualsException")));
                            }
                            throw new UnexpectedException($_id);
                        } catch (RemarshalException $ex) {
                            continue;
                        } finally {
                            // Always releases the reply, on success, on a declared exception and
                            // before a remarshal retry.
                            this._releaseReply($in);
                        }
                    } catch (SystemException $ex) {
                        throw Util.mapSystemException($ex);
                    }
                } else {
                    ServantObject $so = this._servant_preinvoke("createEmptyAgreement", class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface != null ? class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface : (class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementManagerAbstractInterface")));
                    if ($so == null) {
                        // Retry when no local servant is available, as in createAgreement.
                        continue;
                    }
                    try {
                        // The context and the string are copied in one call, so any object they
                        // both refer to stays shared between the two copies, just as remote
                        // marshalling would keep it.
                        Object[] copyObjects = Util.copyObjects(new Object[]{context, value}, this._orb());
                        ApplicationContext applicationContext = (ApplicationContext) copyObjects[0];
                        String str = (String) copyObjects[1];
                        return (AgreementVO) Util.copyObject(((AgreementManagerAbstractInterface) $so.servant).createEmptyAgreement(applicationContext, str), this._orb());
                    } catch (Throwable $ex) {
                        Throwable $exCopy = (Throwable) Util.copyObject($ex, this._orb());
                        if ($exCopy instanceof ProductNotFoundException) {
                            throw ((ProductNotFoundException) $exCopy);
                        }
                        if ($exCopy instanceof SpecificationDoesNotSupportActualsException) {
                            throw ((SpecificationDoesNotSupportActualsException) $exCopy);
                        }
                        throw Util.wrapException($exCopy);
                    } finally {
                        this._servant_postinvoke($so);
                    }
                }
            }
        } catch (Throwable $ex) {
            throw rethrow$($ex);
        }
    }

}
