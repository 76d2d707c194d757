package za.co.garvevan.agreement.client.bd;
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
import za.co.garvevan.agreement.client.vo.OnlyActualVO;
import za.co.garvevan.agreement.common.exceptions.BuildingBlockCreateException;
import za.co.garvevan.agreement.common.exceptions.CardinalityViolationException;
import za.co.garvevan.agreement.common.exceptions.KindNotFoundException;
import za.co.garvevan.agreement.common.exceptions.SpecificationViolationException;
import za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.ObjectReference;

/**
 * This is the RMI-IIOP client stub for AgreementAbstractInterface. Each method either marshals the
 * call to a remote object or, when the target is in the same ORB, calls the servant directly on
 * copied arguments.
 */
public class _AgreementAbstractInterface_Stub extends Stub implements AgreementAbstractInterface, Remote {
    /**
     * This holds the single repository id of the remote interface. It is handed out by _ids to
     * identify which type this stub speaks for.
     */
    private static final String[] _type_ids = new String[] {
        "RMI:za.co.garvevan.agreement.client.bd.AgreementAbstractInterface:0000000000000000"
    };

    /**
     * These are Class objects cached on first use by the marshalling code. Some of them, such as
     * those for String or Date, are not used by the two methods here.
     */
    static Class class$za$co$liberty$common$domain$ApplicationContext;
    static Class class$za$co$liberty$agreement$client$vo$OnlyActualVO;
    static Class class$za$co$liberty$agreement$common$AgreementObjectReference;
    static Class class$za$co$liberty$agreement$common$exceptions$KindNotFoundException;
    static Class class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException;
    static Class class$za$co$liberty$agreement$common$exceptions$LogicExecutionException;
    static Class class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException;
    static Class class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface;
    static Class class$za$co$liberty$agreement$domain$spec$logic$LogicContext;
    static Class array$Lza$co$liberty$agreement$client$vo$AgreementRoleVO;
    static Class class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException;
    static Class class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException;
    static Class class$za$co$liberty$common$domain$ObjectReference;
    static Class class$za$co$liberty$agreement$common$exceptions$CardinalityViolationException;
    static Class class$za$co$liberty$agreement$common$exceptions$BuildingBlockCreateException;
    static Class class$za$co$liberty$agreement$client$vo$AgreementRoleVO;
    static Class class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException;
    static Class class$za$co$liberty$exceptions$application$CreateChainedException;
    static Class array$Lza$co$liberty$agreement$common$enums$RequestStatusEnumeration;
    static Class array$Lza$co$liberty$agreement$client$vo$RequestVO;
    static Class array$Lza$co$liberty$agreement$common$enums$RequestKindEnumeration;
    static Class array$Lza$co$liberty$agreement$client$vo$AvailableRequestVO;
    static Class class$za$co$liberty$agreement$client$vo$RequestVO;
    static Class class$za$co$liberty$agreement$common$exceptions$SpecificationDoesNotSupportActualsException;
    static Class class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException;
    static Class array$Lza$co$liberty$agreement$client$vo$OnlyActualVO;
    static Class class$za$co$liberty$agreement$common$exceptions$OnlyActualPartNotFoundException;
    static Class class$javax$ejb$RemoveException;
    static Class class$za$co$liberty$agreement$common$exceptions$OnlyActualCreateException;
    static Class class$java$lang$String;
    static Class class$za$co$liberty$agreement$common$exceptions$ProductNotFoundException;
    static Class class$java$sql$Date;

    public String[] _ids() {
        try {
            // A clone is returned so callers cannot alter the shared static array.
            return (String[]) _type_ids.clone();
        }
        catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    /**
     * This adds a component of the given kind to aOnlyActualVO. Over the wire it can fail with one
     * of the four declared application exceptions, and any other failure arrives as a
     * RemoteException.
     */
    @Override
    public OnlyActualVO addComponentOfKind(ApplicationContext aApplicationContext, int aComponentKindId, OnlyActualVO aOnlyActualVO, OnlyActualVO aComponentOnlyActualVO) throws KindNotFoundException, CardinalityViolationException, SpecificationViolationException, VOtoDOConversionException, RemoteException {
        try {
            // The loop only ends by returning or throwing. It repeats when the ORB asks for the
            // request to be remarshalled, or when the local servant is not available.
            while (true) {
                if (!Util.isLocal(this)) {
                    InputStream input = null;
                    try {
                        try {
                            OutputStream out = (OutputStream) _request("addComponentOfKind", true);
                            // The arguments are marshalled in declaration order, and the server
                            // unmarshals them in the same order. Reordering these writes breaks
                            // the call. The class lookup is cached in the static field the first
                            // time it is needed.
                            out.write_value(aApplicationContext, class$za$co$liberty$common$domain$ApplicationContext != null ? class$za$co$liberty$common$domain$ApplicationContext : (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
                            // The Java int is written as an IDL long, which is 32 bits on the
                            // wire, so there is no loss of range.
                            out.write_long(aComponentKindId);
                            out.write_value(aOnlyActualVO, class$za$co$liberty$agreement$client$vo$OnlyActualVO != null ? class$za$co$liberty$agreement$client$vo$OnlyActualVO : (class$za$co$liberty$agreement$client$vo$OnlyActualVO = class$("za.co.garvevan.agreement.client.vo.OnlyActualVO")));
                            out.write_value(aComponentOnlyActualVO, class$za$co$liberty$agreement$client$vo$OnlyActualVO != null ? class$za$co$liberty$agreement$client$vo$OnlyActualVO : (class$za$co$liberty$agreement$client$vo$OnlyActualVO = class$("za.co.garvevan.agreement.client.vo.OnlyActualVO")));
                            input = (InputStream) _invoke(out);
                            OnlyActualVO __ret = (OnlyActualVO) input.read_value(class$za$co$liberty$agreement$client$vo$OnlyActualVO != null ? class$za$co$liberty$agreement$client$vo$OnlyActualVO : (class$za$co$liberty$agreement$client$vo$OnlyActualVO = class$("za.co.garvevan.agreement.client.vo.OnlyActualVO")));
                            return __ret;
                        } catch (ApplicationException ex2) {
                            input = (InputStream) ex2.getInputStream();
                            // The repository id is read first so the right exception type can be
                            // chosen. The ids end in "Ex" rather than "Exception", so they must be
                            // compared exactly as written. A misspelt id drops the exception into
                            // UnexpectedException.
                            String _id = input.read_string();
                            if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/KindNotFoundEx:1.0")) {
                                throw (KindNotFoundException) input.read_value(class$za$co$liberty$agreement$common$exceptions$KindNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$KindNotFoundException : (class$za$co$liberty$agreement$common$exceptions$KindNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.KindNotFoundException")));
                            }
                            if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/CardinalityViolationEx:1.0")) {
                                throw (CardinalityViolationException) input.read_value(class$za$co$liberty$agreement$common$exceptions$CardinalityViolationException != null ? class$za$co$liberty$agreement$common$exceptions$CardinalityViolationException : (class$za$co$liberty$agreement$common$exceptions$CardinalityViolationException = class$("za.co.garvevan.agreement.common.exceptions.CardinalityViolationException")));
                            }
                            if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/SpecificationViolationEx:1.0")) {
                                throw (SpecificationViolationException) input.read_value(class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException != null ? class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException : (class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException = class$("za.co.garvevan.agreement.common.exceptions.SpecificationViolationException")));
                            }
                            if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/VOtoDOConversionEx:1.0")) {
                                throw (VOtoDOConversionException) input.read_value(class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException != null ? class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException : (class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException = class$("za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException")));
                            }
                            // This is reached only for a repository id not listed above, so a
                            // server exception type the stub does not know about still surfaces as
                            // a checked RemoteException subtype.
                            throw new UnexpectedException(_id);
                        } catch (RemarshalException remarshalException) {
                            // retry the request
                            continue;
                        }
                    } catch (SystemException systemException) {
                        // CORBA system exceptions are turned into the matching RemoteException for
                        // the RMI caller.
                        throw Util.mapSystemException(systemException);
                    } finally {
                        // The reply stream is handed back on every exit: on success, on an
                        // application exception and on a system exception. input stays null if
                        // _invoke never returned, because it is initialised to null at the top of
                        // each pass.
                        this._releaseReply(input);
                    }
                }
                Object clone = this._servant_preinvoke("addComponentOfKind", class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface != null ? class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface : (class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementAbstractInterface")));
                // A null ServantObject means the local shortcut cannot be used for this call, so
                // the loop goes round again and re-tests Util.isLocal. The call can then go out
                // over the wire instead.
                if (clone == null) continue;
                try {
                    // The reference-typed arguments are copied through the ORB before the servant
                    // sees them, so the local call keeps pass-by-value semantics. Changes the
                    // servant makes to them never reach the caller's objects. The int kind id is
                    // passed as is because primitives need no copy.
                    Object[] args = Util.copyObjects(new Object[]{aApplicationContext, aOnlyActualVO, aComponentOnlyActualVO}, this._orb());
                    ApplicationContext applicationContextCopy = (ApplicationContext) args[0];
                    OnlyActualVO onlyActualVOCopy = (OnlyActualVO) args[1];
                    OnlyActualVO componentOnlyActualVOCopy = (OnlyActualVO) args[2];
                    OnlyActualVO result = ((AgreementAbstractInterface) ((ServantObject) clone).servant).addComponentOfKind(applicationContextCopy, aComponentKindId, onlyActualVOCopy, componentOnlyActualVOCopy);
                    // The result is copied too, so the caller and the servant never share one
                    // returned instance.
                    return (OnlyActualVO) Util.copyObject(result, this._orb());
                } catch (Throwable ex) {
                    // The thrown exception is copied before its type is tested. Each declared
                    // exception type is rethrown as itself. Anything else goes through
                    // Util.wrapException, which turns it into a form the caller can catch.
                    Throwable exCopy = (Throwable) Util.copyObject(ex, this._orb());
                    if (exCopy instanceof KindNotFoundException) {
                        throw (KindNotFoundException) exCopy;
                    }
                    if (exCopy instanceof CardinalityViolationException) {
                        throw (CardinalityViolationException) exCopy;
                    }
                    if (exCopy instanceof SpecificationViolationException) {
                        throw (SpecificationViolationException) exCopy;
                    }
                    if (exCopy instanceof VOtoDOConversionException) {
                        throw (VOtoDOConversionException) exCopy;
                    }
                    throw Util.wrapException(exCopy);
                } finally {
                    // The servant must be released after every local call, whether it returns
                    // normally or throws. Each successful _servant_preinvoke is paired with
                    // exactly one _servant_postinvoke.
                    this._servant_postinvoke((ServantObject) clone);
                }
            }
        } catch (Throwable undeclared) {
            // Any throwable that escapes the two paths ends up here, including the declared
            // exceptions, and is passed to rethrow$.
            throw rethrow$(undeclared);
        }
    }

    /**
     * This adds a role of the given kind that refers to aReferreeObjectReference. Its declared
     * exceptions differ from addComponentOfKind's: BuildingBlockCreateException takes the place of
     * SpecificationViolationException.
     */
    @Override
    public OnlyActualVO addRoleOfKind(ApplicationContext aApplicationContext, int aRoleKindId, OnlyActualVO aOnlyActualVO, ObjectReference aReferreeObjectReference) throws KindNotFoundException, CardinalityViolationException, BuildingBlockCreateException, VOtoDOConversionException, RemoteException {
        try {
            // The loop ends only by return or throw, and the same retry rules apply as in
            // addComponentOfKind.
            while (true) {
                if (!Util.isLocal(this)) {
                    InputStream input = null;
                    try {
                        try {
                            // The operation name carries the full parameter signature, so the
                            // remote side can tell this method apart from any other method with
                            // the same name. Unlike addComponentOfKind, it is not the bare method
                            // name. It must match the name the server-side dispatcher expects
                            // exactly, and the same string is repeated in the local call below.
                            OutputStream out = (OutputStream) _request("addRoleOfKind__za_co_garvevan_common_domain_ApplicationContext__long__za_co_garvevan_agreement_client_vo_OnlyActualVO__za_co_garvevan_common_domain_ObjectReference", true);
                            // This uses the same order as the method signature: context, kind id,
                            // value object, then referee reference.
                            out.write_value(aApplicationContext, class$za$co$liberty$common$domain$ApplicationContext != null ? class$za$co$liberty$common$domain$ApplicationContext : (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
                            out.write_long(aRoleKindId);
                            out.write_value(aOnlyActualVO, class$za$co$liberty$agreement$client$vo$OnlyActualVO != null ? class$za$co$liberty$agreement$client$vo$OnlyActualVO : (class$za$co$liberty$agreement$client$vo$OnlyActualVO = class$("za.co.garvevan.agreement.client.vo.OnlyActualVO")));
                            out.write_value(aReferreeObjectReference, class$za$co$liberty$common$domain$ObjectReference != null ? class$za$co$liberty$common$domain$ObjectReference : (class$za$co$liberty$common$domain$ObjectReference = class$("za.co.garvevan.common.domain.ObjectReference")));
                            input = (InputStream) _invoke(out);
                            OnlyActualVO __ret = (OnlyActualVO) input.read_value(class$za$co$liberty$agreement$client$vo$OnlyActualVO != null ? class$za$co$liberty$agreement$client$vo$OnlyActualVO : (class$za$co$liberty$agreement$client$vo$OnlyActualVO = class$("za.co.garvevan.agreement.client.vo.OnlyActualVO")));
                            return __ret;
                        } catch (ApplicationException ex2) {
                            input = (InputStream) ex2.getInputStream();
                            // The checks compare exact repository-id strings. An id that matches
                            // none of them becomes UnexpectedException carrying the id, rather
                            // than a declared exception.
                            String _id = input.read_string();
                            if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/KindNotFoundEx:1.0")) {
                                throw (KindNotFoundException) input.read_value(class$za$co$liberty$agreement$common$exceptions$KindNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$KindNotFoundException : (class$za$co$liberty$agreement$common$exceptions$KindNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.KindNotFoundException")));
                            }
                            if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/CardinalityViolationEx:1.0")) {
                                throw (CardinalityViolationException) input.read_value(class$za$co$liberty$agreement$common$exceptions$CardinalityViolationException != null ? class$za$co$liberty$agreement$common$exceptions$CardinalityViolationException : (class$za$co$liberty$agreement$common$exceptions$CardinalityViolationException = class$("za.co.garvevan.agreement.common.exceptions.CardinalityViolationException")));
                            }
                            if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/BuildingBlockCreateEx:1.0")) {
                                throw (BuildingBlockCreateException) input.read_value(class$za$co$liberty$agreement$common$exceptions$BuildingBlockCreateException != null ? class$za$co$liberty$agreement$common$exceptions$BuildingBlockCreateException : (class$za$co$liberty$agreement$common$exceptions$BuildingBlockCreateException = class$("za.co.garvevan.agreement.common.exceptions.BuildingBlockCreateException")));
                            }
                            if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/VOtoDOConversionEx:1.0")) {
                                throw (VOtoDOConversionException) input.read_value(class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException != null ? class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException : (class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException = class$("za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException")));
                            }
                            throw new UnexpectedException(_id);
                        } catch (RemarshalException remarshalException) {
                            // retry the request
                            continue;
                        }
                    } catch (SystemException systemException) {
                        throw Util.mapSystemException(systemException);
                    } finally {
                        // This releases the reply stream on every exit path, and input may still
                        // be null here.
                        this._releaseReply(input);
                    }
                }
                Object clone = this._servant_preinvoke("addRoleOfKind__za_co_garvevan_common_domain_ApplicationContext__long__za_co_garvevan_agreement_client_vo_OnlyActualVO__za_co_garvevan_common_domain_ObjectReference", class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface != null ? class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface : (class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementAbstractInterface")));
                // This follows the same rule as addComponentOfKind. A null servant means the loop
                // retries, and the next pass may take the remote path.
                if (clone == null) continue;
                try {
                    // These are the same pass-by-value copies as in addComponentOfKind. The
                    // servant works on copies of the context, the value object and the referee
                    // reference, never the caller's instances.
                    Object[] args = Util.copyObjects(new Object[]{aApplicationContext, aOnlyActualVO, aReferreeObjectReference}, this._orb());
                    ApplicationContext applicationContextCopy = (ApplicationContext) args[0];
                    OnlyActualVO onlyActualVOCopy = (OnlyActualVO) args[1];
                    ObjectReference referreeObjectReferenceCopy = (ObjectReference) args[2];
                    OnlyActualVO result = ((AgreementAbstractInterface) ((ServantObject) clone).servant).addRoleOfKind(applicationContextCopy, aRoleKindId, onlyActualVOCopy, referreeObjectReferenceCopy);
                    return (OnlyActualVO) Util.copyObject(result, this._orb());
                } catch (Throwable ex) {
                    Throwable exCopy = (Throwable) Util.copyObject(ex, this._orb());
                    if (exCopy instanceof KindNotFoundException) {
                        throw (KindNotFoundException) exCopy;
                    }
                    if (exCopy instanceof CardinalityViolationException) {
                        throw (CardinalityViolationException) exCopy;
                    }
                    if (exCopy instanceof BuildingBlockCreateException) {
                        throw (BuildingBlockCreateException) exCopy;
                    }
                    if (exCopy instanceof VOtoDOConversionException) {
                        throw (VOtoDOConversionException) exCopy;
                    }
                    throw Util.wrapException(exCopy);
                } finally {
                    // This pairs with _servant_preinvoke above and runs on both normal return and
                    // exception.
                    this._servant_postinvoke((ServantObject) clone);
                }
            }
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }
}
