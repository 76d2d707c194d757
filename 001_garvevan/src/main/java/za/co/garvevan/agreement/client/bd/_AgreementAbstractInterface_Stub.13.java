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
import za.co.garvevan.agreement.client.vo.RequestVO;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.common.exceptions.LogicNotFoundException;
import za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException;
import za.co.garvevan.agreement.common.exceptions.RuleEvaluationException;
import za.co.garvevan.agreement.common.exceptions.SpecificationViolationException;
import za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.common.domain.ApplicationContext;

/**
 * RMI-IIOP client stub for AgreementAbstractInterface. Each call goes one of two ways: it is
 * marshalled over IIOP when the target is remote, or it is handed straight to a servant in the
 * same ORB when Util.isLocal is true. In both cases arguments and results are passed by value.
 */
public class _AgreementAbstractInterface_Stub extends Stub implements AgreementAbstractInterface, Remote {

    /**
     * These fields cache the Class objects used for value marshalling. They are filled lazily on
     * first use through class$, so a race between threads at worst resolves the same class twice.
     */
    static Class class$za$co$liberty$common$domain$ApplicationContext;
    static Class class$za$co$liberty$agreement$client$vo$OnlyActualVO;
    static Class class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException;
    static Class class$za$co$liberty$agreement$common$exceptions$LogicExecutionException;
    static Class class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException;
    static Class class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface;
    static Class class$za$co$liberty$agreement$domain$spec$logic$LogicContext;
    static Class class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException;
    static Class class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException;
    static Class class$za$co$liberty$agreement$client$vo$RequestVO;
    static Class class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException;

    @Override
    public RequestVO raiseAndExecuteRequest(ApplicationContext applicationContext, OnlyActualVO onlyActualVO, RequestVO requestVO, boolean returnLogicOutput, boolean returnErrorOutput, LogicContext logicContext) throws OnlyActualNotFoundException, SpecificationViolationException, RuleEvaluationException, LogicNotFoundException, LogicExecutionException, VOtoDOConversionException, RemoteException {
        // The loop retries the whole call. A RemarshalException on the remote path resends the
        // request, and a null servant on the local path drops back to checking locality again, so
        // the call either returns or throws.
        while (true) {
            if (!Util.isLocal(this)) {
                InputStream inputStream = null;
                try {
                    try {
                        // The operation name carries the mangled parameter list, so the overloads
                        // map to distinct IDL operations. It must match the skeleton's name
                        // exactly or the server will not find the method. The second argument,
                        // true, asks for a response.
                        OutputStream outputStream = (OutputStream)this._request("raiseAndExecuteRequest__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_client_vo_OnlyActualVO__za_co_garvevan_agreement_client_vo_RequestVO__boolean__boolean__za_co_garvevan_agreement_domain_spec_logic_LogicContext", true);
                        // Arguments must be written in the declared order, and the skeleton reads
                        // them back in that same order. Objects go through write_value with their
                        // static class; the booleans are written as primitives.
                        outputStream.write_value(applicationContext, class$za$co$liberty$common$domain$ApplicationContext == null ? (class$za$co$liberty$common$domain$ApplicationContext = _AgreementAbstractInterface_Stub.class$("za.co.garvevan.common.domain.ApplicationContext")) : class$za$co$liberty$common$domain$ApplicationContext);
                        outputStream.write_value(onlyActualVO, class$za$co$liberty$agreement$client$vo$OnlyActualVO == null ? (class$za$co$liberty$agreement$client$vo$OnlyActualVO = _AgreementAbstractInterface_Stub.class$("za.co.garvevan.agreement.client.vo.OnlyActualVO")) : class$za$co$liberty$agreement$client$vo$OnlyActualVO);
                        outputStream.write_value(requestVO, class$za$co$liberty$agreement$client$vo$RequestVO == null ? (class$za$co$liberty$agreement$client$vo$RequestVO = _AgreementAbstractInterface_Stub.class$("za.co.garvevan.agreement.client.vo.RequestVO")) : class$za$co$liberty$agreement$client$vo$RequestVO);
                        outputStream.write_boolean(returnLogicOutput);
                        outputStream.write_boolean(returnErrorOutput);
                        outputStream.write_value(logicContext, class$za$co$liberty$agreement$domain$spec$logic$LogicContext == null ? (class$za$co$liberty$agreement$domain$spec$logic$LogicContext = _AgreementAbstractInterface_Stub.class$("za.co.garvevan.agreement.domain.spec.logic.LogicContext")) : class$za$co$liberty$agreement$domain$spec$logic$LogicContext);
                        // From here on, inputStream holds the reply, so the finally block can
                        // release it on every exit path.
                        inputStream = (InputStream)this._invoke(outputStream);
                        RequestVO ret = (RequestVO)inputStream.read_value(class$za$co$liberty$agreement$client$vo$RequestVO == null ? (class$za$co$liberty$agreement$client$vo$RequestVO = _AgreementAbstractInterface_Stub.class$("za.co.garvevan.agreement.client.vo.RequestVO")) : class$za$co$liberty$agreement$client$vo$RequestVO);
                        return ret;
                    }
                    catch (ApplicationException ex) {
                        // A declared exception arrives as an ApplicationException. Its stream
                        // begins with the repository id, and the exception value follows it.
                        inputStream = (InputStream)ex.getInputStream();
                        String _id = inputStream.read_string();
                        // Repository ids end in "Ex", not "Exception", following the IDL name
                        // mangling for exceptions. Each id must match the server's text exactly,
                        // or the exception falls through to UnexpectedException.
                        if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/OnlyActualNotFoundEx:1.0")) {
                            throw (OnlyActualNotFoundException)((InputStream)inputStream).read_value(class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException == null ? (class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException = _AgreementAbstractInterface_Stub.class$("za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException")) : class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException);
                        }
                        if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/SpecificationViolationEx:1.0")) {
                            throw (SpecificationViolationException)((InputStream)inputStream).read_value(class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException == null ? (class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException = _AgreementAbstractInterface_Stub.class$("za.co.garvevan.agreement.common.exceptions.SpecificationViolationException")) : class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException);
                        }
                        if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/RuleEvaluationEx:1.0")) {
                            throw (RuleEvaluationException)((InputStream)inputStream).read_value(class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException == null ? (class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException = _AgreementAbstractInterface_Stub.class$("za.co.garvevan.agreement.common.exceptions.RuleEvaluationException")) : class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException);
                        }
                        if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/LogicNotFoundEx:1.0")) {
                            throw (LogicNotFoundException)((InputStream)inputStream).read_value(class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException == null ? (class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException = _AgreementAbstractInterface_Stub.class$("za.co.garvevan.agreement.common.exceptions.LogicNotFoundException")) : class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException);
                        }
                        if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/LogicExecutionEx:1.0")) {
                            throw (LogicExecutionException)((InputStream)inputStream).read_value(class$za$co$liberty$agreement$common$exceptions$LogicExecutionException == null ? (class$za$co$liberty$agreement$common$exceptions$LogicExecutionException = _AgreementAbstractInterface_Stub.class$("za.co.garvevan.agreement.common.exceptions.LogicExecutionException")) : class$za$co$liberty$agreement$common$exceptions$LogicExecutionException);
                        }
                        if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/VOtoDOConversionEx:1.0")) {
                            throw (VOtoDOConversionException)((InputStream)inputStream).read_value(class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException == null ? (class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException = _AgreementAbstractInterface_Stub.class$("za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException")) : class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException);
                        }
                        // An id outside the six declared exceptions is reported as
                        // UnexpectedException, which is a RemoteException, carrying the id as its
                        // message.
                        throw new UnexpectedException(_id);
                    }
                    catch (RemarshalException ex2) {
                        // the reply is released before the request is sent again
                        continue;
                    }
                }
                catch (SystemException ex3) {
                    // CORBA system exceptions are turned into RemoteException subclasses, which
                    // keeps the method's throws clause intact.
                    throw Util.mapSystemException(ex3);
                }
                finally {
                    // The reply is released on every exit, including on return, on throw, and
                    // before a remarshal retry. inputStream may still be null here if the failure
                    // came before _invoke.
                    this._releaseReply(inputStream);
                }
            }
            // This is the local path. A null ServantObject means the servant cannot be used
            // in-process right now, for example because it was moved, so the loop tries again.
            ServantObject _so = this._servant_preinvoke("raiseAndExecuteRequest__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_client_vo_OnlyActualVO__za_co_garvevan_agreement_client_vo_RequestVO__boolean__boolean__za_co_garvevan_agreement_domain_spec_logic_LogicContext", class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface == null ? (class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface = _AgreementAbstractInterface_Stub.class$("za.co.garvevan.agreement.client.bd.AgreementAbstractInterface")) : class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface);
            if (_so == null) {
                continue;
            }
            try {
                // The arguments are copied together in a single copyObjects call. This keeps
                // shared references and aliasing between them, so the servant never sees the
                // caller's instances. This gives the same by-value behaviour as the remote path.
                // The booleans need no copy.
                Object[] _args = Util.copyObjects(new Object[]{applicationContext, onlyActualVO, requestVO, logicContext}, this._orb());
                applicationContext = (ApplicationContext)_args[0];
                onlyActualVO = (OnlyActualVO)_args[1];
                requestVO = (RequestVO)_args[2];
                logicContext = (LogicContext)_args[3];
                // The return value is copied too, so the caller cannot change state held by the
                // servant.
                RequestVO ret = (RequestVO)Util.copyObject(((AgreementAbstractInterface)_so.servant).raiseAndExecuteRequest(applicationContext, onlyActualVO, requestVO, returnLogicOutput, returnErrorOutput, logicContext), this._orb());
                return ret;
            }
            catch (Throwable ex) {
                // Thrown exceptions are copied before they are rethrown, for the same by-value
                // reason. The checks after this run in the same order as the declared throws
                // clause.
                Throwable copiedEx = (Throwable)Util.copyObject(ex, this._orb());
                if (copiedEx instanceof OnlyActualNotFoundException) {
                    throw (OnlyActualNotFoundException)copiedEx;
                }
                if (copiedEx instanceof SpecificationViolationException) {
                    throw (SpecificationViolationException)copiedEx;
                }
                if (copiedEx instanceof RuleEvaluationException) {
                    throw (RuleEvaluationException)copiedEx;
                }
                if (copiedEx instanceof LogicNotFoundException) {
                    throw (LogicNotFoundException)copiedEx;
                }
                if (copiedEx instanceof LogicExecutionException) {
                    throw (LogicExecutionException)copiedEx;
                }
                if (copiedEx instanceof VOtoDOConversionException) {
                    throw (VOtoDOConversionException)copiedEx;
                }
                // Anything that is not a declared exception, including RuntimeException and Error,
                // is wrapped by Util.wrapException into the matching RMI exception.
                throw Util.wrapException(copiedEx);
            }
            finally {
                // _servant_postinvoke must pair with every successful preinvoke. That is why it
                // sits in finally, covering both return and throw.
                this._servant_postinvoke(_so);
            }
        }
    }

    /**
     * This is the shorter overload, with no OnlyActualVO or LogicContext. It still declares the
     * same six application exceptions, and both its remote and local paths work the same way as
     * the method above.
     */
    @Override
    public RequestVO raiseAndExecuteRequest(ApplicationContext applicationContext, RequestVO requestVO, boolean returnLogicOutput, boolean returnErrorOutput) throws OnlyActualNotFoundException, SpecificationViolationException, RuleEvaluationException, LogicNotFoundException, LogicExecutionException, VOtoDOConversionException, RemoteException {
        while (true) {
            if (!Util.isLocal(this)) {
                InputStream inputStream = null;
                try {
                    try {
                        // This operation name has only four mangled parameter types. It is
                        // different from the six-argument overload, so the two never collide on
                        // the server.
                        OutputStream outputStream = (OutputStream)this._request("raiseAndExecuteRequest__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_client_vo_RequestVO__boolean__boolean", true);
                        // The write order here is ApplicationContext, RequestVO, then the two
                        // booleans. It must match the skeleton's read order for this operation.
                        outputStream.write_value(applicationContext, class$za$co$liberty$common$domain$ApplicationContext == null ? (class$za$co$liberty$common$domain$ApplicationContext = _AgreementAbstractInterface_Stub.class$("za.co.garvevan.common.domain.ApplicationContext")) : class$za$co$liberty$common$domain$ApplicationContext);
                        outputStream.write_value(requestVO, class$za$co$liberty$agreement$client$vo$RequestVO == null ? (class$za$co$liberty$agreement$client$vo$RequestVO = _AgreementAbstractInterface_Stub.class$("za.co.garvevan.agreement.client.vo.RequestVO")) : class$za$co$liberty$agreement$client$vo$RequestVO);
                        outputStream.write_boolean(returnLogicOutput);
                        outputStream.write_boolean(returnErrorOutput);
                        // inputStream is assigned only once _invoke returns. The finally release
                        // therefore gets null if marshalling failed earlier.
                        inputStream = (InputStream)this._invoke(outputStream);
                        RequestVO ret = (RequestVO)inputStream.read_value(class$za$co$liberty$agreement$client$vo$RequestVO == null ? (class$za$co$liberty$agreement$client$vo$RequestVO = _AgreementAbstractInterface_Stub.class$("za.co.garvevan.agreement.client.vo.RequestVO")) : class$za$co$liberty$agreement$client$vo$RequestVO);
                        return ret;
                    }
                    catch (ApplicationException ex) {
                        // As above, the repository id is read first, and the exception value is
                        // read from the same stream only after a match.
                        inputStream = (InputStream)ex.getInputStream();
                        String _id = inputStream.read_string();
                        if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/OnlyActualNotFoundEx:1.0")) {
                            throw (OnlyActualNotFoundException)((InputStream)inputStream).read_value(class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException == null ? (class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException = _AgreementAbstractInterface_Stub.class$("za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException")) : class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException);
                        }
                        if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/SpecificationViolationEx:1.0")) {
                            throw (SpecificationViolationException)((InputStream)inputStream).read_value(class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException == null ? (class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException = _AgreementAbstractInterface_Stub.class$("za.co.garvevan.agreement.common.exceptions.SpecificationViolationException")) : class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException);
                        }
                        if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/RuleEvaluationEx:1.0")) {
                            throw (RuleEvaluationException)((InputStream)inputStream).read_value(class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException == null ? (class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException = _AgreementAbstractInterface_Stub.class$("za.co.garvevan.agreement.common.exceptions.RuleEvaluationException")) : class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException);
                        }
                        if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/LogicNotFoundEx:1.0")) {
                            throw (LogicNotFoundException)((InputStream)inputStream).read_value(class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException == null ? (class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException = _AgreementAbstractInterface_Stub.class$("za.co.garvevan.agreement.common.exceptions.LogicNotFoundException")) : class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException);
                        }
                        if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/LogicExecutionEx:1.0")) {
                            throw (LogicExecutionException)((InputStream)inputStream).read_value(class$za$co$liberty$agreement$common$exceptions$LogicExecutionException == null ? (class$za$co$liberty$agreement$common$exceptions$LogicExecutionException = _AgreementAbstractInterface_Stub.class$("za.co.garvevan.agreement.common.exceptions.LogicExecutionException")) : class$za$co$liberty$agreement$common$exceptions$LogicExecutionException);
                        }
                        if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/VOtoDOConversionEx:1.0")) {
                            throw (VOtoDOConversionException)((InputStream)inputStream).read_value(class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException == null ? (class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException = _AgreementAbstractInterface_Stub.class$("za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException")) : class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException);
                        }
                        // Unknown ids become UnexpectedException, with the id as its message.
                        throw new UnexpectedException(_id);
                    }
                    catch (RemarshalException ex2) {
                        // the reply is released before the request is sent again
                        continue;
                    }
                }
                catch (SystemException ex3) {
                    // System exceptions are mapped to RemoteException, just as in the other
                    // overload.
                    throw Util.mapSystemException(ex3);
                }
                finally {
                    // The reply stream is always released, even when the loop continues after a
                    // remarshal.
                    this._releaseReply(inputStream);
                }
            }
            // A null result from preinvoke restarts the loop, which checks locality again.
            ServantObject _so = this._servant_preinvoke("raiseAndExecuteRequest__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_client_vo_RequestVO__boolean__boolean", class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface == null ? (class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface = _AgreementAbstractInterface_Stub.class$("za.co.garvevan.agreement.client.bd.AgreementAbstractInterface")) : class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface);
            if (_so == null) {
                continue;
            }
            try {
                // Only the object arguments are copied, and they are copied together so aliasing
                // between them is kept.
                Object[] _args = Util.copyObjects(new Object[]{applicationContext, requestVO}, this._orb());
                applicationContext = (ApplicationContext)_args[0];
                requestVO = (RequestVO)_args[1];
                RequestVO ret = (RequestVO)Util.copyObject(((AgreementAbstractInterface)_so.servant).raiseAndExecuteRequest(applicationContext, requestVO, returnLogicOutput, returnErrorOutput), this._orb());
                return ret;
            }
            catch (Throwable ex) {
                // The exception is copied first and then checked against the declared types in
                // throws-clause order. Anything else is wrapped as a RemoteException.
                Throwable copiedEx = (Throwable)Util.copyObject(ex, this._orb());
                if (copiedEx instanceof OnlyActualNotFoundException) {
                    throw (OnlyActualNotFoundException)copiedEx;
                }
                if (copiedEx instanceof SpecificationViolationException) {
                    throw (SpecificationViolationException)copiedEx;
                }
                if (copiedEx instanceof RuleEvaluationException) {
                    throw (RuleEvaluationException)copiedEx;
                }
                if (copiedEx instanceof LogicNotFoundException) {
                    throw (LogicNotFoundException)copiedEx;
                }
                if (copiedEx instanceof LogicExecutionException) {
                    throw (LogicExecutionException)copiedEx;
                }
                if (copiedEx instanceof VOtoDOConversionException) {
                    throw (VOtoDOConversionException)copiedEx;
                }
                throw Util.wrapException(copiedEx);
            }
            finally {
                // Every servant preinvoke is matched with a postinvoke, whichever way the call
                // ends.
                this._servant_postinvoke(_so);
            }
        }
    }

}
