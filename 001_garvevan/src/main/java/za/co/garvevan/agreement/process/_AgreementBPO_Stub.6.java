package za.co.garvevan.agreement.process;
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
import za.co.garvevan.agreement.client.vo.RequestVO;
import za.co.garvevan.agreement.common.AgreementObjectReference;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.common.exceptions.LogicNotFoundException;
import za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException;
import za.co.garvevan.agreement.common.exceptions.RuleEvaluationException;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.common.domain.ApplicationContext;

/**
 * Client-side RMI-IIOP stub for AgreementBPO. Each call either marshals over IIOP to a remote
 * object or, when the target lives in the same ORB, calls the servant directly while copying
 * arguments and results so both paths keep pass-by-value semantics.
 */
public class _AgreementBPO_Stub extends Stub implements AgreementBPO {
    /**
     * Lazily filled Class cache, one per type used for marshalling. Each field stays null until
     * first use; concurrent first uses may both resolve the class, which only repeats the same
     * lookup.
     */
    static Class class$za$co$liberty$common$domain$ApplicationContext;
    static Class class$za$co$liberty$agreement$common$AgreementObjectReference;
    static Class class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException;
    static Class class$za$co$liberty$agreement$common$exceptions$LogicExecutionException;
    static Class class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface;
    static Class class$za$co$liberty$agreement$domain$spec$logic$LogicContext;
    static Class class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException;
    static Class class$za$co$liberty$agreement$client$vo$RequestVO;
    static Class class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException;
    public RequestVO executeRequest(ApplicationContext context, AgreementObjectReference reference) throws RuleEvaluationException, LogicNotFoundException, LogicExecutionException, OnlyActualNotFoundException, RemoteException {
        try {
            while (true) {
                // Loop so that a RemarshalException (remote path) or a null servant (local path)
                // retries the whole call, including the choice between local and remote, which may
                // change between attempts.
                if (!Util.isLocal(this)) {
                    InputStream var_in = null;
                    try {
                        try {
                            // The operation name encodes the parameter types because
                            // executeRequest is overloaded; it must match the name the server
                            // skeleton dispatches on.
                            OutputStream var_out = (OutputStream) this._request("executeRequest__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_common_AgreementObjectReference", true);
                            // Arguments are written in declaration order; the server reads them in
                            // the same order, so reordering here breaks the call.
                            var_out.write_value(context, class$za$co$liberty$common$domain$ApplicationContext != null ? class$za$co$liberty$common$domain$ApplicationContext : (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
                            var_out.write_value(reference, class$za$co$liberty$agreement$common$AgreementObjectReference != null ? class$za$co$liberty$agreement$common$AgreementObjectReference : (class$za$co$liberty$agreement$common$AgreementObjectReference = class$("za.co.garvevan.agreement.common.AgreementObjectReference")));
                            var_in = (InputStream) _invoke(var_out);
                            RequestVO retObj = (RequestVO) var_in.read_value(class$za$co$liberty$agreement$client$vo$RequestVO != null ? class$za$co$liberty$agreement$client$vo$RequestVO : (class$za$co$liberty$agreement$client$vo$RequestVO = class$("za.co.garvevan.agreement.client.vo.RequestVO")));
                            return retObj;
                        } catch (RemarshalException remarshalEx) {
                            // the request has to be sent again
                            continue;
                        } catch (ApplicationException appEx) {
                            var_in = (InputStream) appEx.getInputStream();
                            String id = var_in.read_string();
                            // The repository id read from the reply selects which checked
                            // exception to unmarshal. These ids end in "Ex", not "Exception", and
                            // must match what the server writes exactly, or the fault falls
                            // through to UnexpectedException.
                            if (id.equals("IDL:za/co/garvevan/agreement/common/exceptions/RuleEvaluationEx:1.0")) throw (RuleEvaluationException) var_in.read_value(class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException != null ? class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException : (class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException = class$("za.co.garvevan.agreement.common.exceptions.RuleEvaluationException")));
                            if (id.equals("IDL:za/co/garvevan/agreement/common/exceptions/LogicNotFoundEx:1.0")) throw (LogicNotFoundException) var_in.read_value(class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException : (class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.LogicNotFoundException")));
                            if (id.equals("IDL:za/co/garvevan/agreement/common/exceptions/LogicExecutionEx:1.0")) throw (LogicExecutionException) var_in.read_value(class$za$co$liberty$agreement$common$exceptions$LogicExecutionException != null ? class$za$co$liberty$agreement$common$exceptions$LogicExecutionException : (class$za$co$liberty$agreement$common$exceptions$LogicExecutionException = class$("za.co.garvevan.agreement.common.exceptions.LogicExecutionException")));
                            if (id.equals("IDL:za/co/garvevan/agreement/common/exceptions/OnlyActualNotFoundEx:1.0")) throw (OnlyActualNotFoundException) var_in.read_value(class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException : (class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException")));
                            // Any id not listed above is reported as an UnexpectedException
                            // carrying that id, so a new server-side exception type must also be
                            // added here to reach callers as itself.
                            throw new UnexpectedException(id);
                        }
                    } catch (SystemException ex) {
                        // CORBA system exceptions are mapped to RemoteException (or a subclass) so
                        // callers only see the declared java.rmi exception types.
                        throw Util.mapSystemException(ex);
                    } finally {
                        // The reply stream is released on every exit, including exceptions; var_in
                        // is null when no reply was received.
                        this._releaseReply(var_in);
                    }
                } else {
                    ServantObject so = this._servant_preinvoke("executeRequest__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_common_AgreementObjectReference", class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface != null ? class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface : (class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementAbstractInterface")));
                    // A null servant means the object can no longer be called locally, so the loop
                    // retries and Util.isLocal is checked again.
                    if (so == null) continue;
                    try {
                        // Arguments are copied before the local call so the servant cannot change
                        // the caller's objects, just as with remote marshalling. Both are copied
                        // together so shared references between them stay shared in the copies.
                        Object[] args = Util.copyObjects(new Object[]{context, reference}, this._orb());
                        // The parameters are replaced with the copies so only the copies reach the
                        // servant.
                        context = (ApplicationContext) args[0];
                        reference = (AgreementObjectReference) args[1];
                        RequestVO result = ((AgreementAbstractInterface) so.servant).executeRequest(context, reference);
                        // The result is copied too, so the caller and servant never share the
                        // returned object.
                        return (RequestVO) Util.copyObject(result, this._orb());
                    } catch (Throwable ex) {
                        // The thrown exception is copied for the same reason, then rethrown as its
                        // declared type when it matches one.
                        Throwable exCopy = (Throwable) Util.copyObject(ex, this._orb());
                        if (exCopy instanceof RuleEvaluationException) throw (RuleEvaluationException) exCopy;
                        if (exCopy instanceof LogicNotFoundException) throw (LogicNotFoundException) exCopy;
                        if (exCopy instanceof LogicExecutionException) throw (LogicExecutionException) exCopy;
                        if (exCopy instanceof OnlyActualNotFoundException) throw (OnlyActualNotFoundException) exCopy;
                        // Anything undeclared is wrapped by Util.wrapException, which turns it
                        // into a RemoteException or rethrows it as an unchecked error.
                        throw Util.wrapException(exCopy);
                    } finally {
                        // Always paired with _servant_preinvoke, whether the local call returns or
                        // throws.
                        this._servant_postinvoke(so);
                    }
                }
            }
        } catch (Throwable undeclared$) {
            // rethrows the original throwable unchanged
            throw rethrow$(undeclared$);
        }
    }
    /**
     * Overload that also passes a LogicContext. It follows the same remote and local paths as the
     * two-argument form, with a third argument written after the reference.
     */
    public RequestVO executeRequest(ApplicationContext context, AgreementObjectReference reference, LogicContext logicContext) throws RuleEvaluationException, LogicNotFoundException, LogicExecutionException, OnlyActualNotFoundException, RemoteException {
        try {
            while (true) {
                if (!Util.isLocal(this)) {
                    InputStream var_in = null;
                    try {
                        try {
                            // The operation name includes the LogicContext type so the server can
                            // tell this overload from the two-argument one.
                            OutputStream var_out = (OutputStream) this._request("executeRequest__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_common_AgreementObjectReference__za_co_garvevan_agreement_domain_spec_logic_LogicContext", true);
                            var_out.write_value(context, class$za$co$liberty$common$domain$ApplicationContext != null ? class$za$co$liberty$common$domain$ApplicationContext : (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
                            var_out.write_value(reference, class$za$co$liberty$agreement$common$AgreementObjectReference != null ? class$za$co$liberty$agreement$common$AgreementObjectReference : (class$za$co$liberty$agreement$common$AgreementObjectReference = class$("za.co.garvevan.agreement.common.AgreementObjectReference")));
                            // LogicContext is written last; the order must match the server's
                            // reading order.
                            var_out.write_value(logicContext, class$za$co$liberty$agreement$domain$spec$logic$LogicContext != null ? class$za$co$liberty$agreement$domain$spec$logic$LogicContext : (class$za$co$liberty$agreement$domain$spec$logic$LogicContext = class$("za.co.garvevan.agreement.domain.spec.logic.LogicContext")));
                            var_in = (InputStream) _invoke(var_out);
                            RequestVO retObj = (RequestVO) var_in.read_value(class$za$co$liberty$agreement$client$vo$RequestVO != null ? class$za$co$liberty$agreement$client$vo$RequestVO : (class$za$co$liberty$agreement$client$vo$RequestVO = class$("za.co.garvevan.agreement.client.vo.RequestVO")));
                            return retObj;
                        } catch (RemarshalException remarshalEx) {
                            // the request has to be sent again
                            continue;
                        } catch (ApplicationException appEx) {
                            var_in = (InputStream) appEx.getInputStream();
                            String id = var_in.read_string();
                            // Same exception id mapping as the two-argument overload; both must
                            // change together.
                            if (id.equals("IDL:za/co/garvevan/agreement/common/exceptions/RuleEvaluationEx:1.0")) throw (RuleEvaluationException) var_in.read_value(class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException != null ? class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException : (class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException = class$("za.co.garvevan.agreement.common.exceptions.RuleEvaluationException")));
                            if (id.equals("IDL:za/co/garvevan/agreement/common/exceptions/LogicNotFoundEx:1.0")) throw (LogicNotFoundException) var_in.read_value(class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException : (class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.LogicNotFoundException")));
                            if (id.equals("IDL:za/co/garvevan/agreement/common/exceptions/LogicExecutionEx:1.0")) throw (LogicExecutionException) var_in.read_value(class$za$co$liberty$agreement$common$exceptions$LogicExecutionException != null ? class$za$co$liberty$agreement$common$exceptions$LogicExecutionException : (class$za$co$liberty$agreement$common$exceptions$LogicExecutionException = class$("za.co.garvevan.agreement.common.exceptions.LogicExecutionException")));
                            if (id.equals("IDL:za/co/garvevan/agreement/common/exceptions/OnlyActualNotFoundEx:1.0")) throw (OnlyActualNotFoundException) var_in.read_value(class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException : (class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException")));
                            throw new UnexpectedException(id);
                        }
                    } catch (SystemException ex) {
                        throw Util.mapSystemException(ex);
                    } finally {
                        this._releaseReply(var_in);
                    }
                } else {
                    ServantObject so = this._servant_preinvoke("executeRequest__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_common_AgreementObjectReference__za_co_garvevan_agreement_domain_spec_logic_LogicContext", class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface != null ? class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface : (class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementAbstractInterface")));
                    if (so == null) continue;
                    try {
                        // All three arguments are copied in one call so references shared between
                        // them stay shared in the copies.
                        Object[] args = Util.copyObjects(new Object[]{context, reference, logicContext}, this._orb());
                        context = (ApplicationContext) args[0];
                        reference = (AgreementObjectReference) args[1];
                        logicContext = (LogicContext) args[2];
                        RequestVO result = ((AgreementAbstractInterface) so.servant).executeRequest(context, reference, logicContext);
                        return (RequestVO) Util.copyObject(result, this._orb());
                    } catch (Throwable ex) {
                        Throwable exCopy = (Throwable) Util.copyObject(ex, this._orb());
                        if (exCopy instanceof RuleEvaluationException) throw (RuleEvaluationException) exCopy;
                        if (exCopy instanceof LogicNotFoundException) throw (LogicNotFoundException) exCopy;
                        if (exCopy instanceof LogicExecutionException) throw (LogicExecutionException) exCopy;
                        if (exCopy instanceof OnlyActualNotFoundException) throw (OnlyActualNotFoundException) exCopy;
                        throw Util.wrapException(exCopy);
                    } finally {
                        this._servant_postinvoke(so);
                    }
                }
            }
        } catch (Throwable undeclared$) {
            // rethrows the original throwable unchanged
            throw rethrow$(undeclared$);
        }
    }
}
