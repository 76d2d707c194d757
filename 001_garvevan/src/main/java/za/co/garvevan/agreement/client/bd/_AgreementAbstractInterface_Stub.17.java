package za.co.garvevan.agreement.client.bd;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;

import javax.ejb.RemoveException;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA_2_3.portable.InputStream;
import org.omg.CORBA_2_3.portable.OutputStream;
import za.co.garvevan.agreement.client.vo.OnlyActualVO;
import za.co.garvevan.agreement.client.vo.RequestVO;
import za.co.garvevan.agreement.common.AgreementObjectReference;
import za.co.garvevan.agreement.common.exceptions.CardinalityViolationException;
import za.co.garvevan.agreement.common.exceptions.LogicNotFoundException;
import za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException;
import za.co.garvevan.agreement.common.exceptions.OnlyActualPartNotFoundException;
import za.co.garvevan.agreement.common.exceptions.RuleEvaluationException;
import za.co.garvevan.agreement.common.exceptions.SpecificationViolationException;
import za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.common.domain.ApplicationContext;

/**
 * Client-side RMI-IIOP stub for AgreementAbstractInterface. Each method either marshals its
 * arguments over IIOP or, when the target lives in the same ORB, calls the servant directly on
 * copies so callers see pass-by-value in both cases.
 */
public class _AgreementAbstractInterface_Stub extends Stub implements AgreementAbstractInterface, Remote {
    /**
     * Class objects for marshalling are resolved by name on first use and cached in these static
     * fields. Concurrent first use may resolve the same class twice, which is harmless because the
     * result is the same.
     */
    static Class class$za$co$liberty$common$domain$ApplicationContext;
    static Class class$za$co$liberty$agreement$client$vo$OnlyActualVO;
    static Class class$za$co$liberty$agreement$common$AgreementObjectReference;
    static Class class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException;
    static Class class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException;
    static Class class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface;
    static Class class$za$co$liberty$agreement$domain$spec$logic$LogicContext;
    static Class class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException;
    static Class class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException;
    static Class class$za$co$liberty$agreement$common$exceptions$CardinalityViolationException;
    static Class class$za$co$liberty$agreement$client$vo$RequestVO;
    static Class class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException;
    static Class class$za$co$liberty$agreement$common$exceptions$OnlyActualPartNotFoundException;
    static Class class$javax$ejb$RemoveException;

    /**
     * Sends raiseRequest to the remote or co-located agreement object and returns the RequestVO it
     * produces. The caller's request argument is never modified; the result is a separate object.
     */
    public RequestVO raiseRequest(ApplicationContext applicationContext, RequestVO request, LogicContext logicCtx)
            throws OnlyActualNotFoundException, SpecificationViolationException, RuleEvaluationException, LogicNotFoundException, VOtoDOConversionException, RemoteException {

        // The loop exists only for retries. A RemarshalException, or a co-located servant that
        // cannot be obtained, restarts the call from the top. Every other outcome returns or
        // throws.
        while (true) {
            // The local/remote decision is made again on every pass, because a retry may find that
            // the object has moved.
            if (!Util.isLocal(this)) {
                InputStream in = null;
                try {
                    // The operation name must match the one the server side dispatches on. The
                    // long mangled form follows the Java-to-IDL naming rule for overloaded
                    // methods, so it must not be shortened. The second argument asks for a reply.
                    OutputStream out =
                            (OutputStream) _request("raiseRequest__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_client_vo_RequestVO__za_co_garvevan_agreement_domain_spec_logic_LogicContext", true);
                    // Arguments are written in declaration order, and the server reads them in the
                    // same order. Reordering these writes would corrupt the call.
                    out.write_value(applicationContext, class$za$co$liberty$common$domain$ApplicationContext != null ? class$za$co$liberty$common$domain$ApplicationContext : (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
                    out.write_value(request, class$za$co$liberty$agreement$client$vo$RequestVO != null ? class$za$co$liberty$agreement$client$vo$RequestVO : (class$za$co$liberty$agreement$client$vo$RequestVO = class$("za.co.garvevan.agreement.client.vo.RequestVO")));
                    out.write_value(logicCtx, class$za$co$liberty$agreement$domain$spec$logic$LogicContext != null ? class$za$co$liberty$agreement$domain$spec$logic$LogicContext : (class$za$co$liberty$agreement$domain$spec$logic$LogicContext = class$("za.co.garvevan.agreement.domain.spec.logic.LogicContext")));
                        /*Do the invocation*/
                    in = (InputStream) _invoke(out);
                    // The reply holds a single value of the declared return type. A null result
                    // comes back as null.
                    Object $result = in.read_value(class$za$co$liberty$agreement$client$vo$RequestVO != null ? class$za$co$liberty$agreement$client$vo$RequestVO : (class$za$co$liberty$agreement$client$vo$RequestVO = class$("za.co.garvevan.agreement.client.vo.RequestVO")));
                    return (RequestVO) $result;
                } catch (ApplicationException e) {
                    in = (InputStream) e.getInputStream();
                    // A user exception reply starts with its repository ID. Java-to-IDL maps each
                    // "...Exception" name to an ID ending in "Ex:1.0", so these strings must stay
                    // in step with the exception class names.
                    String _id = in.read_string();
                    if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/OnlyActualNotFoundEx:1.0"))
                        throw (OnlyActualNotFoundException) in.read_value(class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException : (class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException")));
                    if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/SpecificationViolationEx:1.0"))
                        throw (SpecificationViolationException) in.read_value(class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException != null ? class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException : (class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException = class$("za.co.garvevan.agreement.common.exceptions.SpecificationViolationException")));
                    if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/RuleEvaluationEx:1.0"))
                        throw (RuleEvaluationException) in.read_value(class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException != null ? class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException : (class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException = class$("za.co.garvevan.agreement.common.exceptions.RuleEvaluationException")));
                    if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/LogicNotFoundEx:1.0"))
                        throw (LogicNotFoundException) in.read_value(class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException : (class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.LogicNotFoundException")));
                    if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/VOtoDOConversionEx:1.0"))
                        throw (VOtoDOConversionException) in.read_value(class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException != null ? class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException : (class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException = class$("za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException")));
                    // An ID outside the declared throws clause is reported as UnexpectedException
                    // carrying that ID, so the caller still sees a RemoteException.
                    throw new UnexpectedException(_id);
                } catch (RemarshalException e) {
                    // The ORB asked for the request to be sent again, for example after a location
                    // forward. Arguments are re-marshalled from scratch on the next pass.
                    continue;
                } catch (SystemException ex) {
                    // CORBA system exceptions are converted to their RemoteException equivalents,
                    // or to runtime exceptions, so callers only deal with the Java RMI contract.
                    throw Util.mapSystemException(ex);
                } finally {
                    // Runs on every path, including retries. in is still null if the failure came
                    // before a reply arrived.
                    _releaseReply(in);
                }
            } else {
                // Asks the ORB for the co-located servant, checked against the
                // AgreementAbstractInterface type. The operation name must match the one used on
                // the remote path.
                ServantObject so = _servant_preinvoke("raiseRequest__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_client_vo_RequestVO__za_co_garvevan_agreement_domain_spec_logic_LogicContext", class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface != null ? class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface : (class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementAbstractInterface")));
                // A null here means the servant cannot be used locally right now, so the loop goes
                // round again and may take the remote path.
                if (so == null) continue;
                // Arguments are copied before the servant sees them, so changes the servant makes
                // never reach the caller's objects. copyObjects keeps shared references shared
                // across the three arguments.
                try {
                    // try and copy all the objects
                    Object[] copies = Util.copyObjects(new Object[]{applicationContext, request, logicCtx}, _orb());
                    // restore the order
                    ApplicationContext applicationContextCopy = (ApplicationContext) copies[0];
                    RequestVO requestCopy = (RequestVO) copies[1];
                    LogicContext logicCtxCopy = (LogicContext) copies[2];
                    // invoke the servant method
                    Object _$result = ((AgreementAbstractInterface) so.servant).raiseRequest(applicationContextCopy, requestCopy, logicCtxCopy);
                    // The result is copied too, so the caller and the servant never hold the same
                    // instance.
                    return (RequestVO) Util.copyObject(_$result, _orb());
                } catch (Throwable ex) {
                    // The thrown exception is copied for the same reason as the arguments, so the
                    // caller gets its own instance.
                    Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
                    // Declared checked exceptions are rethrown with their own type. The order
                    // matters only if one of these types extends another; a subtype must be tested
                    // before its supertype.
                    if (exCopy instanceof OnlyActualNotFoundException) throw (OnlyActualNotFoundException) exCopy;
                    if (exCopy instanceof SpecificationViolationException) throw (SpecificationViolationException) exCopy;
                    if (exCopy instanceof RuleEvaluationException) throw (RuleEvaluationException) exCopy;
                    if (exCopy instanceof LogicNotFoundException) throw (LogicNotFoundException) exCopy;
                    if (exCopy instanceof VOtoDOConversionException)
                        throw (VOtoDOConversionException) exCopy;
                    // Anything else is passed through Util.wrapException, which yields a
                    // RemoteException or unchecked exception suited to the RMI contract.
                    throw Util.wrapException(exCopy);
                } finally {
                    // Always releases the servant obtained by _servant_preinvoke, including when
                    // the call throws.
                    _servant_postinvoke(so);
                }
            }
        }
    }

    /**
     * Removes the component named by componentRef from onlyActual and returns the updated
     * OnlyActualVO. The caller's onlyActual is not changed in place; callers must use the returned
     * value.
     */
    public OnlyActualVO removeComponent(ApplicationContext applicationContext, OnlyActualVO onlyActual, AgreementObjectReference componentRef)
            throws OnlyActualNotFoundException, OnlyActualPartNotFoundException, RemoveException, CardinalityViolationException, SpecificationViolationException, RemoteException, VOtoDOConversionException {

        while (true) {
            if (!Util.isLocal(this)) {
                InputStream in = null;
                try {
                    // This operation name is not mangled, so it is sent exactly as the Java method
                    // name.
                    OutputStream out =
                            (OutputStream) _request("removeComponent", true);
                    out.write_value(applicationContext, class$za$co$liberty$common$domain$ApplicationContext != null ? class$za$co$liberty$common$domain$ApplicationContext : (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
                    out.write_value(onlyActual, class$za$co$liberty$agreement$client$vo$OnlyActualVO != null ? class$za$co$liberty$agreement$client$vo$OnlyActualVO : (class$za$co$liberty$agreement$client$vo$OnlyActualVO = class$("za.co.garvevan.agreement.client.vo.OnlyActualVO")));
                    out.write_value(componentRef, class$za$co$liberty$agreement$common$AgreementObjectReference != null ? class$za$co$liberty$agreement$common$AgreementObjectReference : (class$za$co$liberty$agreement$common$AgreementObjectReference = class$("za.co.garvevan.agreement.common.AgreementObjectReference")));
                        /*Do the invocation*/
                    in = (InputStream) _invoke(out);
                    Object $result = in.read_value(class$za$co$liberty$agreement$client$vo$OnlyActualVO != null ? class$za$co$liberty$agreement$client$vo$OnlyActualVO : (class$za$co$liberty$agreement$client$vo$OnlyActualVO = class$("za.co.garvevan.agreement.client.vo.OnlyActualVO")));
                    return (OnlyActualVO) $result;
                } catch (ApplicationException e) {
                    in = (InputStream) e.getInputStream();
                    String _id = in.read_string();
                    if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/OnlyActualNotFoundEx:1.0"))
                        throw (OnlyActualNotFoundException) in.read_value(class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException : (class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException")));
                    if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/OnlyActualPartNotFoundEx:1.0"))
                        throw (OnlyActualPartNotFoundException) in.read_value(class$za$co$liberty$agreement$common$exceptions$OnlyActualPartNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$OnlyActualPartNotFoundException : (class$za$co$liberty$agreement$common$exceptions$OnlyActualPartNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.OnlyActualPartNotFoundException")));
                    // RemoveException is a standard javax.ejb type, so its repository ID follows
                    // the javax/ejb package path rather than this application's packages.
                    if (_id.equals("IDL:javax/ejb/RemoveEx:1.0"))
                        throw (RemoveException) in.read_value(class$javax$ejb$RemoveException != null ? class$javax$ejb$RemoveException : (class$javax$ejb$RemoveException = class$("javax.ejb.RemoveException")));
                    if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/CardinalityViolationEx:1.0"))
                        throw (CardinalityViolationException) in.read_value(class$za$co$liberty$agreement$common$exceptions$CardinalityViolationException != null ? class$za$co$liberty$agreement$common$exceptions$CardinalityViolationException : (class$za$co$liberty$agreement$common$exceptions$CardinalityViolationException = class$("za.co.garvevan.agreement.common.exceptions.CardinalityViolationException")));
                    if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/SpecificationViolationEx:1.0"))
                        throw (SpecificationViolationException) in.read_value(class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException != null ? class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException : (class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException = class$("za.co.garvevan.agreement.common.exceptions.SpecificationViolationException")));
                    if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/VOtoDOConversionEx:1.0"))
                        throw (VOtoDOConversionException) in.read_value(class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException != null ? class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException : (class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException = class$("za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException")));
                    // As in raiseRequest, an undeclared exception ID becomes UnexpectedException.
                    throw new UnexpectedException(_id);
                } catch (RemarshalException e) {
                    continue;
                } catch (SystemException ex) {
                    throw Util.mapSystemException(ex);
                } finally {
                    _releaseReply(in);
                }
            } else {
                // The co-located path mirrors the remote one and uses the same operation name.
                ServantObject so = _servant_preinvoke("removeComponent", class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface != null ? class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface : (class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementAbstractInterface")));
                if (so == null) continue;
                try {
                    // try and copy all the objects
                    Object[] copies = Util.copyObjects(new Object[]{applicationContext, onlyActual, componentRef}, _orb());
                    // restore the order
                    ApplicationContext applicationContextCopy = (ApplicationContext) copies[0];
                    OnlyActualVO onlyActualCopy = (OnlyActualVO) copies[1];
                    AgreementObjectReference componentRefCopy = (AgreementObjectReference) copies[2];
                    // invoke the servant method
                    Object _$result = ((AgreementAbstractInterface) so.servant).removeComponent(applicationContextCopy, onlyActualCopy, componentRefCopy);
                    // The servant's result is returned as a copy, never as the servant's own
                    // instance.
                    return (OnlyActualVO) Util.copyObject(_$result, _orb());
                } catch (Throwable ex) {
                    Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
                    // The declared exceptions are rethrown as themselves, and everything else is
                    // wrapped below.
                    if (exCopy instanceof OnlyActualNotFoundException) throw (OnlyActualNotFoundException) exCopy;
                    if (exCopy instanceof OnlyActualPartNotFoundException)
                        throw (OnlyActualPartNotFoundException) exCopy;
                    if (exCopy instanceof RemoveException) throw (RemoveException) exCopy;
                    if (exCopy instanceof CardinalityViolationException)
                        throw (CardinalityViolationException) exCopy;
                    if (exCopy instanceof SpecificationViolationException)
                        throw (SpecificationViolationException) exCopy;
                    if (exCopy instanceof VOtoDOConversionException)
                        throw (VOtoDOConversionException) exCopy;
                    throw Util.wrapException(exCopy);
                } finally {
                    _servant_postinvoke(so);
                }
            }
        }
    }

    // Rethrows any throwable without the compiler requiring it to be declared.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
