package za.co.garvevan.agreement.client.bd;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ServantObject;
import za.co.garvevan.agreement.client.vo.RequestVO;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.common.exceptions.LogicNotFoundException;
import za.co.garvevan.agreement.common.exceptions.RuleEvaluationException;
import za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.common.domain.ApplicationContext;

/**
 * RMI-IIOP client stub for AgreementAbstractInterface. Each method either marshals the call over
 * IIOP or, when the target servant lives in this ORB, calls it directly on copies of the arguments
 * so both paths keep pass-by-value semantics.
 */
public class _AgreementAbstractInterface_Stub extends Stub implements AgreementAbstractInterface, Remote {
    /**
     * Lazily filled Class caches used as type hints for write_value and read_value. Each is set on
     * first use through class$ and reused after that; a duplicate load from two threads resolves
     * to the same Class, so the race is harmless.
     */
    static Class class$za$co$liberty$common$domain$ApplicationContext;
    static Class class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException;
    static Class class$za$co$liberty$agreement$common$exceptions$LogicExecutionException;
    static Class class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException;
    static Class class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface;
    static Class class$za$co$liberty$agreement$domain$spec$logic$LogicContext;
    static Class class$za$co$liberty$agreement$client$vo$RequestVO;
    static Class class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException;

    public RequestVO executeRequest(ApplicationContext context, RequestVO vo) throws RuleEvaluationException,LogicNotFoundException,LogicExecutionException,VOtoDOConversionException, RemoteException {
        // isLocal is true when the servant is co-located in this ORB; only then is the shortcut in
        // the else branch tried.
        if (! Util.isLocal(this)) {
            org.omg.CORBA_2_3.portable.InputStream _in = null;
            try {
                try {
                    // The operation name must match the mangled name the skeleton dispatches on,
                    // including the parameter types that tell this overload from the
                    // three-argument one. The true flag asks for a reply, so the call is not
                    // oneway.
                    org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)_request("executeRequest__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_client_vo_RequestVO",true);
                    // Arguments are written as value types in declared order; the skeleton reads
                    // them back in the same order, so reordering these writes breaks the call.
                    _out.write_value(context, (class$za$co$liberty$common$domain$ApplicationContext != null ? class$za$co$liberty$common$domain$ApplicationContext : (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext"))));
                    _out.write_value(vo, (class$za$co$liberty$agreement$client$vo$RequestVO != null ? class$za$co$liberty$agreement$client$vo$RequestVO : (class$za$co$liberty$agreement$client$vo$RequestVO = class$("za.co.garvevan.agreement.client.vo.RequestVO"))));

                    _in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(_out);
                    RequestVO _result = (RequestVO)_in.read_value((class$za$co$liberty$agreement$client$vo$RequestVO != null ? class$za$co$liberty$agreement$client$vo$RequestVO : (class$za$co$liberty$agreement$client$vo$RequestVO = class$("za.co.garvevan.agreement.client.vo.RequestVO"))));
                    return _result;
                    
                } catch (org.omg.CORBA.portable.ApplicationException ex) {
                    // A declared exception arrives as an ApplicationException whose stream starts
                    // with the repository id, followed by the exception value.
                    _in = (org.omg.CORBA_2_3.portable.InputStream) ex.getInputStream();
                    // The id selects which checked exception to rebuild. An id not in this list,
                    // for example a newer exception the server knows and this stub does not, is
                    // surfaced as UnexpectedException carrying that id.
                    String _id = _in.read_string();
                    if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/RuleEvaluationEx:1.0"))
                        throw (RuleEvaluationException)_in.read_value((class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException != null ? class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException : (class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException = class$("za.co.garvevan.agreement.common.exceptions.RuleEvaluationException"))));
                    else if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/LogicNotFoundEx:1.0"))
                        throw (LogicNotFoundException)_in.read_value((class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException : (class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.LogicNotFoundException"))));
                    else if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/LogicExecutionEx:1.0"))
                        throw (LogicExecutionException)_in.read_value((class$za$co$liberty$agreement$common$exceptions$LogicExecutionException != null ? class$za$co$liberty$agreement$common$exceptions$LogicExecutionException : (class$za$co$liberty$agreement$common$exceptions$LogicExecutionException = class$("za.co.garvevan.agreement.common.exceptions.LogicExecutionException"))));
                    else if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/VOtoDOConversionEx:1.0"))
                        throw (VOtoDOConversionException)_in.read_value((class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException != null ? class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException : (class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException = class$("za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException"))));
                    else
                        throw new UnexpectedException(_id);
                } catch (org.omg.CORBA.portable.RemarshalException _ex) {
                    // RemarshalException means the ORB wants the request sent again, for example
                    // after a location forward, so the whole call is retried from the start with
                    // the same arguments.
                    return executeRequest(context, vo );
                } finally {
                    // Runs on success, on a thrown application exception and on a retry, so the
                    // reply stream is always handed back; _in is still null if the failure came
                    // before a reply was read.
                    _releaseReply(_in);
                }
            } catch (SystemException ex) {
                // CORBA system exceptions are converted to the matching RemoteException subtype so
                // callers only see the RMI contract.
                throw Util.mapSystemException(ex);
            }
        } else {
            // preinvoke returns null if the local servant cannot be used for this call, for
            // example when it is not the expected type.
            ServantObject _so = _servant_preinvoke("executeRequest__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_client_vo_RequestVO", (class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface != null ? class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface : (class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementAbstractInterface"))) );
            // With no usable servant the method calls itself again; the next pass re-checks
            // isLocal and normally takes the remote path.
            if( _so == null)  
                return executeRequest(context, vo );
            try {
                Object[] _args=new Object[] {context,vo};
                // Arguments are copied through the ORB so the servant cannot change the caller's
                // objects, keeping remote pass-by-value semantics. Copying them together keeps
                // shared references shared, so if context and vo point at the same object, the two
                // copies still do.
                Object[] copy = Util.copyObjects(_args,_orb());
                context = (ApplicationContext)copy[0];
                vo = (RequestVO)copy[1];
                // The result is copied as well so the caller never holds a reference the servant
                // still owns.
                return (RequestVO)Util.copyObject(((AgreementAbstractInterface)_so.servant).executeRequest( context, vo ), _orb());
            } catch (Throwable ex) {
                // Exceptions are copied for the same reason before being rethrown.
                Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
                if (exCopy instanceof RuleEvaluationException)
                    throw (RuleEvaluationException)exCopy;
                else if (exCopy instanceof LogicNotFoundException)
                    throw (LogicNotFoundException)exCopy;
                else if (exCopy instanceof LogicExecutionException)
                    throw (LogicExecutionException)exCopy;
                else if (exCopy instanceof VOtoDOConversionException)
                    throw (VOtoDOConversionException)exCopy;
                // Anything other than the four declared exceptions is wrapped, so unchecked errors
                // and errors reach the caller in RMI form.
                throw Util.wrapException(exCopy);
            } finally {
                // postinvoke must pair with every successful preinvoke, including when the servant
                // throws.
                _servant_postinvoke(_so);
            }
        }
    }

    /**
     * Three-argument overload with the same marshalling, retry and local-copy rules as the
     * two-argument form; logicContext is added as the last value.
     */
    public RequestVO executeRequest(ApplicationContext context, RequestVO vo, LogicContext logicContext ) throws RuleEvaluationException,LogicNotFoundException,LogicExecutionException,VOtoDOConversionException, RemoteException {
        if (! Util.isLocal(this)) {
            org.omg.CORBA_2_3.portable.InputStream _in = null;
            try {
                try {
                    // The mangled name adds the LogicContext type so the server can tell the two
                    // overloads apart.
                    org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)_request("executeRequest__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_client_vo_RequestVO__za_co_garvevan_agreement_domain_spec_logic_LogicContext",true);
                    _out.write_value(context, (class$za$co$liberty$common$domain$ApplicationContext != null ? class$za$co$liberty$common$domain$ApplicationContext : (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext"))));
                    _out.write_value(vo, (class$za$co$liberty$agreement$client$vo$RequestVO != null ? class$za$co$liberty$agreement$client$vo$RequestVO : (class$za$co$liberty$agreement$client$vo$RequestVO = class$("za.co.garvevan.agreement.client.vo.RequestVO"))));
                    // logicContext goes last, matching the order the skeleton reads the values.
                    _out.write_value(logicContext, (class$za$co$liberty$agreement$domain$spec$logic$LogicContext != null ? class$za$co$liberty$agreement$domain$spec$logic$LogicContext : (class$za$co$liberty$agreement$domain$spec$logic$LogicContext = class$("za.co.garvevan.agreement.domain.spec.logic.LogicContext"))));

                    _in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(_out);
                    RequestVO _result = (RequestVO)_in.read_value((class$za$co$liberty$agreement$client$vo$RequestVO != null ? class$za$co$liberty$agreement$client$vo$RequestVO : (class$za$co$liberty$agreement$client$vo$RequestVO = class$("za.co.garvevan.agreement.client.vo.RequestVO"))));
                    return _result;
                } catch (org.omg.CORBA.portable.ApplicationException ex) {
                    _in = (org.omg.CORBA_2_3.portable.InputStream) ex.getInputStream();
                    String _id = _in.read_string();
                    if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/RuleEvaluationEx:1.0"))
                        throw (RuleEvaluationException)_in.read_value((class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException != null ? class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException : (class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException = class$("za.co.garvevan.agreement.common.exceptions.RuleEvaluationException"))));
                    else if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/LogicNotFoundEx:1.0"))
                        throw (LogicNotFoundException)_in.read_value((class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException : (class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.LogicNotFoundException"))));
                    else if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/LogicExecutionEx:1.0"))
                        throw (LogicExecutionException)_in.read_value((class$za$co$liberty$agreement$common$exceptions$LogicExecutionException != null ? class$za$co$liberty$agreement$common$exceptions$LogicExecutionException : (class$za$co$liberty$agreement$common$exceptions$LogicExecutionException = class$("za.co.garvevan.agreement.common.exceptions.LogicExecutionException"))));
                    else if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/VOtoDOConversionEx:1.0"))
                        throw (VOtoDOConversionException)_in.read_value((class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException != null ? class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException : (class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException = class$("za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException"))));
                    else
                        throw new UnexpectedException(_id);
                } catch (org.omg.CORBA.portable.RemarshalException _ex) {
                    // Retries the three-argument overload, not the two-argument one, so
                    // logicContext is not dropped.
                    return executeRequest(context,vo,logicContext );
                } finally {
                    _releaseReply(_in);
                }
            } catch (SystemException ex) {
                throw Util.mapSystemException(ex);
            }
        } else {
            ServantObject _so = _servant_preinvoke("executeRequest__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_client_vo_RequestVO__za_co_garvevan_agreement_domain_spec_logic_LogicContext", (class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface != null ? class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface : (class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementAbstractInterface"))) );
            // Falls back the same way as the two-argument form when no local servant is available.
            if( _so == null)
                return executeRequest(context,vo,logicContext);
            try {
                Object[] _args=new Object[] {context,vo,logicContext};
                // All three arguments are copied in one call so shared references among them stay
                // shared in the copies.
                Object[] copy = Util.copyObjects(_args,_orb());
                context = (ApplicationContext)copy[0];
                vo = (RequestVO)copy[1];
                logicContext = (LogicContext)copy[2];
                return (RequestVO)Util.copyObject(((AgreementAbstractInterface)_so.servant).executeRequest( context,vo,logicContext ), _orb());
            } catch (Throwable ex) {
                Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
                if (exCopy instanceof RuleEvaluationException)
                    throw (RuleEvaluationException)exCopy;
                else if (exCopy instanceof LogicNotFoundException)
                    throw (LogicNotFoundException)exCopy;
                else if (exCopy instanceof LogicExecutionException)
                    throw (LogicExecutionException)exCopy;
                else if (exCopy instanceof VOtoDOConversionException)
                    throw (VOtoDOConversionException)exCopy;
                throw Util.wrapException(exCopy);
            } finally {
                _servant_postinvoke(_so);
            }
        }
    }
}
