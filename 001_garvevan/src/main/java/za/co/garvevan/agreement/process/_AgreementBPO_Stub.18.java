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
import za.co.garvevan.agreement.client.vo.OnlyActualVO;
import za.co.garvevan.agreement.client.vo.RequestVO;
import za.co.garvevan.agreement.common.exceptions.LogicNotFoundException;
import za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException;
import za.co.garvevan.agreement.common.exceptions.RuleEvaluationException;
import za.co.garvevan.agreement.common.exceptions.SpecificationViolationException;
import za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.common.domain.ApplicationContext;

/**
 * RMI-IIOP client stub for AgreementBPO: each operation either marshals its arguments over IIOP
 * or, when the target is in the same ORB, calls the servant directly on copied arguments, so both
 * paths keep pass-by-value behaviour.
 */
public class _AgreementBPO_Stub
	extends Stub
	implements AgreementBPO
{
	// type-specific static variables -----------------------------------

    static Class class$za$co$liberty$common$domain$ApplicationContext;
    /**
     * Each class$ field caches a Class looked up by name on first use; a null field means it has
     * not been looked up yet, and a repeated lookup just stores the same Class again.
     */
    static Class class$za$co$liberty$agreement$client$vo$OnlyActualVO;
    static Class class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException;
    static Class class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException;
    static Class class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface;
    static Class class$za$co$liberty$agreement$domain$spec$logic$LogicContext;
    static Class class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException;
    static Class class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException;
    static Class class$za$co$liberty$agreement$client$vo$RequestVO;
    static Class class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException;

    // operations -------------------------------------------------------

    public RequestVO raiseRequest (ApplicationContext applicationContext, OnlyActualVO onlyActual, RequestVO requestVO)
        throws OnlyActualNotFoundException, SpecificationViolationException, RuleEvaluationException, LogicNotFoundException, VOtoDOConversionException, RemoteException    {
        // Any Throwable that escapes the loop goes through rethrow$, so callers see only the
        // declared exceptions plus whatever rethrow$ produces for the rest.
        try
        {
            // The loop exits only by return or throw; a RemarshalException or a null servant from
            // preinvoke starts another pass, and it repeats for as long as those keep happening.
            while(true)
            {
                // Util.isLocal is checked again on every pass, so a retry can move between the
                // remote and local paths.
                if (!Util.isLocal(this))
                {
                    // Kept outside the inner try so the finally block can release whichever reply
                    // stream was opened: the normal reply or the exception stream.
                    InputStream in = null;
                    try
                    {
                        try
                        {
                            // The operation name encodes the full parameter list, which tells this
                            // overload apart from the four-argument one; it must match the name
                            // the server side dispatches on.
                            OutputStream out = (OutputStream)_request ("raiseRequest__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_client_vo_OnlyActualVO__za_co_garvevan_agreement_client_vo_RequestVO", true);
                            // Arguments are written in declaration order with their declared
                            // types; the receiving side reads them back in that same order.
                            out.write_value(applicationContext, class$za$co$liberty$common$domain$ApplicationContext != null ? class$za$co$liberty$common$domain$ApplicationContext : (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
                            out.write_value(onlyActual, class$za$co$liberty$agreement$client$vo$OnlyActualVO != null ? class$za$co$liberty$agreement$client$vo$OnlyActualVO : (class$za$co$liberty$agreement$client$vo$OnlyActualVO = class$("za.co.garvevan.agreement.client.vo.OnlyActualVO")));
                            out.write_value(requestVO, class$za$co$liberty$agreement$client$vo$RequestVO != null ? class$za$co$liberty$agreement$client$vo$RequestVO : (class$za$co$liberty$agreement$client$vo$RequestVO = class$("za.co.garvevan.agreement.client.vo.RequestVO")));
                            in = (InputStream)_invoke(out);
                            // The reply is read as a RequestVO value, and that is returned to the
                            // caller.
                            return (RequestVO)in.read_value(class$za$co$liberty$agreement$client$vo$RequestVO != null ? class$za$co$liberty$agreement$client$vo$RequestVO : (class$za$co$liberty$agreement$client$vo$RequestVO = class$("za.co.garvevan.agreement.client.vo.RequestVO")));
                        }
                        catch (ApplicationException _ex)
                        {
                            in = (InputStream)_ex.getInputStream ();
                            // A user exception reply starts with its repository id string; the
                            // matching value is read after it from the same stream.
                            String _id = in.read_string ();
                            // The ids end in "Ex" while the Java classes end in "Exception"; the
                            // comparison uses the id exactly as written here, so these strings
                            // must not be changed to the class names.
                            if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/OnlyActualNotFoundEx:1.0"))
                                throw (OnlyActualNotFoundException)in.read_value(class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException : (class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException")));
                            else if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/SpecificationViolationEx:1.0"))
                                throw (SpecificationViolationException)in.read_value(class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException != null ? class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException : (class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException = class$("za.co.garvevan.agreement.common.exceptions.SpecificationViolationException")));
                            else if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/RuleEvaluationEx:1.0"))
                                throw (RuleEvaluationException)in.read_value(class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException != null ? class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException : (class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException = class$("za.co.garvevan.agreement.common.exceptions.RuleEvaluationException")));
                            else if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/LogicNotFoundEx:1.0"))
                                throw (LogicNotFoundException)in.read_value(class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException : (class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.LogicNotFoundException")));
                            else if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/VOtoDOConversionEx:1.0"))
                                throw (VOtoDOConversionException)in.read_value(class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException != null ? class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException : (class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException = class$("za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException")));
                            else
                                throw new UnexpectedException(_id);
                        }
                        catch (RemarshalException _rm)
                        {
                            // the request is sent again on the next pass of the loop
                        }
                    }
                    catch (SystemException sysEx)
                    {
                        // CORBA system exceptions become RemoteException subclasses, which the
                        // method declares.
                        throw Util.mapSystemException(sysEx);
                    }
                    finally
                    {
                        // Runs on every exit, including the retry pass; in stays null if the
                        // request failed before a reply arrived.
                        _releaseReply (in);
                    }
                }
                else
                {
                    // Asks the ORB for a local servant that implements AgreementAbstractInterface
                    // for this operation; null means it cannot be called locally right now.
                    ServantObject _so = _servant_preinvoke ("raiseRequest__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_client_vo_OnlyActualVO__za_co_garvevan_agreement_client_vo_RequestVO", class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface != null ? class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface : (class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementAbstractInterface")));
                    // A null servant sends control back to the top of the loop, where isLocal is
                    // checked again and the remote path may be taken.
                    if (_so == null)
                    {
                       continue;
                    }
                    try
                    {
                        // Arguments are copied together in one call, so objects shared between
                        // them stay shared in the copies, as they would after marshalling; the
                        // servant then cannot change the caller's originals.
                        Object arguments[] = Util.copyObjects(new Object[] { applicationContext , onlyActual , requestVO }, _orb());
                        ApplicationContext applicationContextCopy = (ApplicationContext)arguments[ 0 ];
                        OnlyActualVO onlyActualCopy = (OnlyActualVO)arguments[ 1 ];
                        RequestVO requestVOCopy = (RequestVO)arguments[ 2 ];
                        // The result is copied too, so the caller does not share state with the
                        // servant.
                        return (RequestVO)Util.copyObject(((za.co.garvevan.agreement.client.bd.AgreementAbstractInterface)_so.servant).raiseRequest (applicationContextCopy, onlyActualCopy, requestVOCopy), _orb() );
                    }
                    catch (java.lang.Throwable thr){
                        // A thrown exception is copied the same way before it is rethrown. The
                        // five declared application exceptions keep their types; anything else is
                        // wrapped by Util.wrapException.
                        java.lang.Throwable copy = (java.lang.Throwable)Util.copyObject(thr, _orb());
                        // This check order has effect only if these exception types extend one
                        // another; a subclass checked after its parent would be rethrown through
                        // the parent's branch.
                        if (copy instanceof OnlyActualNotFoundException)
                            throw (OnlyActualNotFoundException)copy;
                        else if (copy instanceof SpecificationViolationException)
                            throw (SpecificationViolationException)copy;
                        else if (copy instanceof RuleEvaluationException)
                            throw (RuleEvaluationException)copy;
                        else if (copy instanceof LogicNotFoundException)
                            throw (LogicNotFoundException)copy;
                        else if (copy instanceof VOtoDOConversionException)
                            throw (VOtoDOConversionException)copy;
                        else
                            throw Util.wrapException(copy);
                    }
                    finally
                    {
                        // Always paired with the successful _servant_preinvoke above; it is not
                        // reached on the null-servant path because continue happens before the
                        // try.
                        _servant_postinvoke(_so);
                    }
                }
            }
        }
        catch (Throwable undeclared$)
        {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Same protocol as the three-argument overload, with the LogicContext written fourth; the
     * operation name string differs, so each overload reaches its own remote method.
     */
    public RequestVO raiseRequest (ApplicationContext applicationContext, OnlyActualVO onlyActual, RequestVO requestVO, LogicContext logicContext)
        throws OnlyActualNotFoundException, SpecificationViolationException, RuleEvaluationException, LogicNotFoundException, VOtoDOConversionException, RemoteException    {
        // The four-argument overload handles escaping Throwables the same way, through rethrow$.
        try
        {
            // Retries on a RemarshalException or a null servant, the same as the first overload.
            while(true)
            {
                if (!Util.isLocal(this))
                {
                    InputStream in = null;
                    try
                    {
                        try
                        {
                            // The LogicContext type appears in the operation name; a mismatch
                            // would send the call to a different server method or to none.
                            OutputStream out = (OutputStream)_request ("raiseRequest__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_client_vo_OnlyActualVO__za_co_garvevan_agreement_client_vo_RequestVO__za_co_garvevan_agreement_domain_spec_logic_LogicContext", true);
                            out.write_value(applicationContext, class$za$co$liberty$common$domain$ApplicationContext != null ? class$za$co$liberty$common$domain$ApplicationContext : (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
                            out.write_value(onlyActual, class$za$co$liberty$agreement$client$vo$OnlyActualVO != null ? class$za$co$liberty$agreement$client$vo$OnlyActualVO : (class$za$co$liberty$agreement$client$vo$OnlyActualVO = class$("za.co.garvevan.agreement.client.vo.OnlyActualVO")));
                            out.write_value(requestVO, class$za$co$liberty$agreement$client$vo$RequestVO != null ? class$za$co$liberty$agreement$client$vo$RequestVO : (class$za$co$liberty$agreement$client$vo$RequestVO = class$("za.co.garvevan.agreement.client.vo.RequestVO")));
                            // LogicContext is written last, after the three arguments shared with
                            // the other overload.
                            out.write_value(logicContext, class$za$co$liberty$agreement$domain$spec$logic$LogicContext != null ? class$za$co$liberty$agreement$domain$spec$logic$LogicContext : (class$za$co$liberty$agreement$domain$spec$logic$LogicContext = class$("za.co.garvevan.agreement.domain.spec.logic.LogicContext")));
                            in = (InputStream)_invoke(out);
                            return (RequestVO)in.read_value(class$za$co$liberty$agreement$client$vo$RequestVO != null ? class$za$co$liberty$agreement$client$vo$RequestVO : (class$za$co$liberty$agreement$client$vo$RequestVO = class$("za.co.garvevan.agreement.client.vo.RequestVO")));
                        }
                        catch (ApplicationException _ex)
                        {
                            in = (InputStream)_ex.getInputStream ();
                            // The repository id comes first on the exception stream, followed by
                            // the exception's value.
                            String _id = in.read_string ();
                            if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/OnlyActualNotFoundEx:1.0"))
                                throw (OnlyActualNotFoundException)in.read_value(class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException : (class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException")));
                            else if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/SpecificationViolationEx:1.0"))
                                throw (SpecificationViolationException)in.read_value(class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException != null ? class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException : (class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException = class$("za.co.garvevan.agreement.common.exceptions.SpecificationViolationException")));
                            else if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/RuleEvaluationEx:1.0"))
                                throw (RuleEvaluationException)in.read_value(class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException != null ? class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException : (class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException = class$("za.co.garvevan.agreement.common.exceptions.RuleEvaluationException")));
                            else if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/LogicNotFoundEx:1.0"))
                                throw (LogicNotFoundException)in.read_value(class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException : (class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.LogicNotFoundException")));
                            else if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/VOtoDOConversionEx:1.0"))
                                throw (VOtoDOConversionException)in.read_value(class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException != null ? class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException : (class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException = class$("za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException")));
                            else
                                throw new UnexpectedException(_id);
                        }
                        catch (RemarshalException _rm)
                        {
                            // the request is sent again on the next pass of the loop
                        }
                    }
                    catch (SystemException sysEx)
                    {
                        // System exceptions are mapped to RemoteException, as in the first
                        // overload.
                        throw Util.mapSystemException(sysEx);
                    }
                    finally
                    {
                        // Releases the reply stream on every exit, even when in is still null.
                        _releaseReply (in);
                    }
                }
                else
                {
                    // The servant lookup uses the same four-argument operation name as the remote
                    // path.
                    ServantObject _so = _servant_preinvoke ("raiseRequest__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_client_vo_OnlyActualVO__za_co_garvevan_agreement_client_vo_RequestVO__za_co_garvevan_agreement_domain_spec_logic_LogicContext", class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface != null ? class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface : (class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementAbstractInterface")));
                    // No local servant is available, so the loop starts over and re-checks
                    // locality.
                    if (_so == null)
                    {
                       continue;
                    }
                    try
                    {
                        // All four arguments are copied together, so references shared among them
                        // are preserved in the copies.
                        Object arguments[] = Util.copyObjects(new Object[] { applicationContext , onlyActual , requestVO , logicContext }, _orb());
                        ApplicationContext applicationContextCopy = (ApplicationContext)arguments[ 0 ];
                        OnlyActualVO onlyActualCopy = (OnlyActualVO)arguments[ 1 ];
                        RequestVO requestVOCopy = (RequestVO)arguments[ 2 ];
                        LogicContext logicContextCopy = (LogicContext)arguments[ 3 ];
                        // The return value is copied before it goes back to the caller.
                        return (RequestVO)Util.copyObject(((za.co.garvevan.agreement.client.bd.AgreementAbstractInterface)_so.servant).raiseRequest (applicationContextCopy, onlyActualCopy, requestVOCopy, logicContextCopy), _orb() );
                    }
                    catch (java.lang.Throwable thr){
                        // The exception is copied and then mapped to the declared types, with any
                        // other exception wrapped.
                        java.lang.Throwable copy = (java.lang.Throwable)Util.copyObject(thr, _orb());
                        if (copy instanceof OnlyActualNotFoundException)
                            throw (OnlyActualNotFoundException)copy;
                        else if (copy instanceof SpecificationViolationException)
                            throw (SpecificationViolationException)copy;
                        else if (copy instanceof RuleEvaluationException)
                            throw (RuleEvaluationException)copy;
                        else if (copy instanceof LogicNotFoundException)
                            throw (LogicNotFoundException)copy;
                        else if (copy instanceof VOtoDOConversionException)
                            throw (VOtoDOConversionException)copy;
                        else
                            throw Util.wrapException(copy);
                    }
                    finally
                    {
                        // Paired with _servant_preinvoke whenever a servant was returned.
                        _servant_postinvoke(_so);
                    }
                }
            }
        }
        catch (Throwable undeclared$)
        {
            throw rethrow$(undeclared$);
        }
    }

}
