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
import za.co.garvevan.agreement.client.vo.RequestVO;
import za.co.garvevan.agreement.common.AgreementObjectReference;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.common.exceptions.LogicNotFoundException;
import za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException;
import za.co.garvevan.agreement.common.exceptions.RuleEvaluationException;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.common.domain.ApplicationContext;

/**
 * Client-side RMI-IIOP stub for AgreementAbstractInterface. Each method either marshals the call
 * over the ORB or, when the target is in the same ORB, calls the servant directly, with copy
 * semantics in both cases.
 */
public class _AgreementAbstractInterface_Stub extends Stub
        implements AgreementAbstractInterface, Remote
    {

    /**
     * Class objects used for marshalling. Each field is filled on first use and reused after that,
     * so a null field only means it has not been looked up yet.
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

/**
 * Calls executeRequest without a LogicContext. It may throw any of the four declared domain
 * exceptions, or RemoteException for transport and ORB failures.
 */
public RequestVO executeRequest(ApplicationContext applicationContext, AgreementObjectReference agreementObjectReference)
        throws RuleEvaluationException, LogicNotFoundException, LogicExecutionException, OnlyActualNotFoundException, RemoteException
    {
        try
        {
            // The loop only ends by returning or throwing. A remarshal request, or a local servant
            // that is not available, starts the call again from the top. A local call may
            // therefore fall back to the remote path on the next pass.
            while(true)
            {
                // Util.isLocal decides per pass whether the target lives in this ORB. When it
                // does, the marshalling path is skipped and the servant is called directly.
                if(!Util.isLocal(this))
                {
                    InputStream _in = null;
                    try
                    {
                        try
                        {
                            // The operation name encodes the full parameter types, so it tells the
                            // two executeRequest overloads apart on the wire. It must match the
                            // name the server-side tie expects, character for character. The
                            // second argument asks for a reply.
                            OutputStream _out = (OutputStream)_request("executeRequest__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_common_AgreementObjectReference", true);
                            // Arguments are written in declaration order, and the server reads
                            // them back in that order. Reordering these writes breaks the call.
                            _out.write_value(applicationContext, class$za$co$liberty$common$domain$ApplicationContext == null ? (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")) : class$za$co$liberty$common$domain$ApplicationContext);
                            _out.write_value(agreementObjectReference, class$za$co$liberty$agreement$common$AgreementObjectReference == null ? (class$za$co$liberty$agreement$common$AgreementObjectReference = class$("za.co.garvevan.agreement.common.AgreementObjectReference")) : class$za$co$liberty$agreement$common$AgreementObjectReference);
                            // If the server raises a user exception, _invoke throws
                            // ApplicationException instead of returning, so the read below only
                            // ever sees a normal reply.
                            _in = (InputStream)_invoke(_out);
                            RequestVO $result = (RequestVO)_in.read_value(class$za$co$liberty$agreement$client$vo$RequestVO == null ? (class$za$co$liberty$agreement$client$vo$RequestVO = class$("za.co.garvevan.agreement.client.vo.RequestVO")) : class$za$co$liberty$agreement$client$vo$RequestVO);
                            return $result;
                        }
                        catch(ApplicationException _ex)
                        {
                            _in = (InputStream)_ex.getInputStream();
                            // A user exception reply starts with its repository id string. Only
                            // the four ids below are turned back into declared exceptions. The
                            // order of the checks does not matter because the ids are distinct.
                            String _id = _in.read_string();
                            if(_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/RuleEvaluationEx:1.0"))
                                throw (RuleEvaluationException)_in.read_value(class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException == null ? (class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException = class$("za.co.garvevan.agreement.common.exceptions.RuleEvaluationException")) : class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException);
                            if(_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/LogicNotFoundEx:1.0"))
                                throw (LogicNotFoundException)_in.read_value(class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException == null ? (class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.LogicNotFoundException")) : class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException);
                            if(_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/LogicExecutionEx:1.0"))
                                throw (LogicExecutionException)_in.read_value(class$za$co$liberty$agreement$common$exceptions$LogicExecutionException == null ? (class$za$co$liberty$agreement$common$exceptions$LogicExecutionException = class$("za.co.garvevan.agreement.common.exceptions.LogicExecutionException")) : class$za$co$liberty$agreement$common$exceptions$LogicExecutionException);
                            if(_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/OnlyActualNotFoundEx:1.0"))
                                throw (OnlyActualNotFoundException)_in.read_value(class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException == null ? (class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException")) : class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException);
                            // An id not in the list cannot be thrown as a declared checked
                            // exception, so it is reported as UnexpectedException with the id as
                            // its message.
                            throw new UnexpectedException(_id);
                        }
                        catch(RemarshalException _ex)
                        {
                            // the request has to be sent again
                            continue;
                        }
                    }
                    catch(SystemException ex)
                    {
                        // CORBA system exceptions are mapped to their RMI equivalents, so callers
                        // only see RemoteException subtypes instead of ORB types.
                        throw Util.mapSystemException(ex);
                    }
                    finally
                    {
                        // Runs on every exit from the remote path, including a continue, so each
                        // reply stream is released before another request is built. If no reply
                        // came back, _in is still null.
                        _releaseReply(_in);
                    }
                }
                // The operation name given here must match the remote one so the ORB picks the
                // same servant method. The interface class lets the ORB check the servant type.
                ServantObject _so = _servant_preinvoke("executeRequest__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_common_AgreementObjectReference", class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface == null ? (class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementAbstractInterface")) : class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface);
                // A null servant means the local call cannot go ahead. The loop repeats, and
                // isLocal is checked again.
                if(_so == null)
                    continue;
                try
                {
                    Object _arguments[] = new Object[2];
                    _arguments[0] = applicationContext;
                    _arguments[1] = agreementObjectReference;
                    // Arguments are copied through the ORB before a local call so the servant
                    // cannot change the caller's objects, keeping pass-by-value semantics the same
                    // as a remote call. They are copied together in one array so that references
                    // shared between arguments stay shared in the copy.
                    _arguments = Util.copyObjects(_arguments, _orb());
                    applicationContext = (ApplicationContext)_arguments[0];
                    agreementObjectReference = (AgreementObjectReference)_arguments[1];
                    RequestVO $result = ((AgreementAbstractInterface)_so.servant).executeRequest(applicationContext, agreementObjectReference);
                    // The result is copied for the same reason: the caller must not hold the
                    // servant's own instance.
                    $result = (RequestVO)Util.copyObject($result, _orb());
                    return $result;
                }
                catch(Throwable ex)
                {
                    // The exception is copied before it is inspected, so the caller never receives
                    // an object the servant still references.
                    Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
                    if(exCopy instanceof RuleEvaluationException)
                        throw (RuleEvaluationException)exCopy;
                    if(exCopy instanceof LogicNotFoundException)
                        throw (LogicNotFoundException)exCopy;
                    if(exCopy instanceof LogicExecutionException)
                        throw (LogicExecutionException)exCopy;
                    if(exCopy instanceof OnlyActualNotFoundException)
                        throw (OnlyActualNotFoundException)exCopy;
                    // Anything other than the four declared application exceptions is wrapped
                    // through Util.wrapException and surfaces as a remote or runtime failure.
                    throw Util.wrapException(exCopy);
                }
                finally
                {
                    // Always paired with _servant_preinvoke, including when the servant throws, so
                    // the ORB can release the servant.
                    _servant_postinvoke(_so);
                }
            }
        }
        catch(Throwable undeclared$)
        {
            // Whatever escapes the body above is passed to rethrow$, which has the last say on
            // what the caller sees.
            throw rethrow$(undeclared$);
        }
    }

/**
 * Overload that also sends a LogicContext. Its flow is the same as the two-argument version, with
 * a third value written and copied.
 */
public RequestVO executeRequest(ApplicationContext applicationContext, AgreementObjectReference agreementObjectReference, LogicContext logicContext)
        throws RuleEvaluationException, LogicNotFoundException, LogicExecutionException, OnlyActualNotFoundException, RemoteException
    {
        try
        {
            while(true)
            {
                if(!Util.isLocal(this))
                {
                    InputStream _in = null;
                    try
                    {
                        try
                        {
                            // Includes the LogicContext type in the name. Changing the parameter
                            // list here changes the wire operation name.
                            OutputStream _out = (OutputStream)_request("executeRequest__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_common_AgreementObjectReference__za_co_garvevan_agreement_domain_spec_logic_LogicContext", true);
                            _out.write_value(applicationContext, class$za$co$liberty$common$domain$ApplicationContext == null ? (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")) : class$za$co$liberty$common$domain$ApplicationContext);
                            _out.write_value(agreementObjectReference, class$za$co$liberty$agreement$common$AgreementObjectReference == null ? (class$za$co$liberty$agreement$common$AgreementObjectReference = class$("za.co.garvevan.agreement.common.AgreementObjectReference")) : class$za$co$liberty$agreement$common$AgreementObjectReference);
                            // Written third, after the two shared arguments, to match the server's
                            // read order.
                            _out.write_value(logicContext, class$za$co$liberty$agreement$domain$spec$logic$LogicContext == null ? (class$za$co$liberty$agreement$domain$spec$logic$LogicContext = class$("za.co.garvevan.agreement.domain.spec.logic.LogicContext")) : class$za$co$liberty$agreement$domain$spec$logic$LogicContext);
                            _in = (InputStream)_invoke(_out);
                            RequestVO $result = (RequestVO)_in.read_value(class$za$co$liberty$agreement$client$vo$RequestVO == null ? (class$za$co$liberty$agreement$client$vo$RequestVO = class$("za.co.garvevan.agreement.client.vo.RequestVO")) : class$za$co$liberty$agreement$client$vo$RequestVO);
                            return $result;
                        }
                        catch(ApplicationException _ex)
                        {
                            // The exception reply stream replaces _in, so the finally block
                            // releases this stream as well.
                            _in = (InputStream)_ex.getInputStream();
                            String _id = _in.read_string();
                            if(_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/RuleEvaluationEx:1.0"))
                                throw (RuleEvaluationException)_in.read_value(class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException == null ? (class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException = class$("za.co.garvevan.agreement.common.exceptions.RuleEvaluationException")) : class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException);
                            if(_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/LogicNotFoundEx:1.0"))
                                throw (LogicNotFoundException)_in.read_value(class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException == null ? (class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.LogicNotFoundException")) : class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException);
                            if(_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/LogicExecutionEx:1.0"))
                                throw (LogicExecutionException)_in.read_value(class$za$co$liberty$agreement$common$exceptions$LogicExecutionException == null ? (class$za$co$liberty$agreement$common$exceptions$LogicExecutionException = class$("za.co.garvevan.agreement.common.exceptions.LogicExecutionException")) : class$za$co$liberty$agreement$common$exceptions$LogicExecutionException);
                            if(_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/OnlyActualNotFoundEx:1.0"))
                                throw (OnlyActualNotFoundException)_in.read_value(class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException == null ? (class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException")) : class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException);
                            // Unknown repository ids are not mapped to any declared exception.
                            throw new UnexpectedException(_id);
                        }
                        catch(RemarshalException _ex)
                        {
                            // the request has to be sent again
                            continue;
                        }
                    }
                    catch(SystemException ex)
                    {
                        throw Util.mapSystemException(ex);
                    }
                    finally
                    {
                        _releaseReply(_in);
                    }
                }
                // The name must be identical to the one used for the remote request above.
                ServantObject _so = _servant_preinvoke("executeRequest__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_common_AgreementObjectReference__za_co_garvevan_agreement_domain_spec_logic_LogicContext", class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface == null ? (class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementAbstractInterface")) : class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface);
                if(_so == null)
                    continue;
                try
                {
                    // All three arguments are copied in one call so that aliasing between them is
                    // kept.
                    Object _arguments[] = new Object[3];
                    _arguments[0] = applicationContext;
                    _arguments[1] = agreementObjectReference;
                    _arguments[2] = logicContext;
                    _arguments = Util.copyObjects(_arguments, _orb());
                    applicationContext = (ApplicationContext)_arguments[0];
                    agreementObjectReference = (AgreementObjectReference)_arguments[1];
                    logicContext = (LogicContext)_arguments[2];
                    RequestVO $result = ((AgreementAbstractInterface)_so.servant).executeRequest(applicationContext, agreementObjectReference, logicContext);
                    $result = (RequestVO)Util.copyObject($result, _orb());
                    return $result;
                }
                catch(Throwable ex)
                {
                    // Copied first, so the checks below and the throw act on the caller's own
                    // copy.
                    Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
                    if(exCopy instanceof RuleEvaluationException)
                        throw (RuleEvaluationException)exCopy;
                    if(exCopy instanceof LogicNotFoundException)
                        throw (LogicNotFoundException)exCopy;
                    if(exCopy instanceof LogicExecutionException)
                        throw (LogicExecutionException)exCopy;
                    if(exCopy instanceof OnlyActualNotFoundException)
                        throw (OnlyActualNotFoundException)exCopy;
                    throw Util.wrapException(exCopy);
                }
                finally
                {
                    // Releases the servant on every path, whether the call returned or threw.
                    _servant_postinvoke(_so);
                }
            }
        }
        catch(Throwable undeclared$)
        {
            // Anything that escaped the declared handling ends up here.
            throw rethrow$(undeclared$);
        }
    }
}
