package za.co.garvevan.agreement.process;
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

public class _AgreementBPO_Stub extends Stub
                               implements AgreementBPO {

    static Class class$za$co$liberty$common$domain$ApplicationContext;
    static Class class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException;
    static Class class$za$co$liberty$agreement$common$exceptions$LogicExecutionException;
    static Class class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException;
    static Class class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface;
    static Class class$za$co$liberty$agreement$domain$spec$logic$LogicContext;
    static Class class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException;
    static Class class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException;
    static Class class$za$co$liberty$agreement$client$vo$RequestVO;
    static Class class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException;

    public  za.co.garvevan.agreement.client.vo.RequestVO raiseAndExecuteRequest(
        za.co.garvevan.common.domain.ApplicationContext p0,
        za.co.garvevan.agreement.client.vo.RequestVO p1,
        boolean p2,
        boolean p3
    )
            throws za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException, za.co.garvevan.agreement.common.exceptions.SpecificationViolationException, za.co.garvevan.agreement.common.exceptions.RuleEvaluationException, za.co.garvevan.agreement.common.exceptions.LogicNotFoundException, za.co.garvevan.agreement.common.exceptions.LogicExecutionException, za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException, java.rmi.RemoteException {
        
        // A remote target goes through the ORB with full marshalling; a co-located target is
        // called directly in the else branch.
        if( !Util.isLocal(this) ) {
            try {
                InputStream _in = null;
                try {
                    // The operation name must match the one the skeleton registers for this
                    // overload, including the encoded parameter types; the second argument asks
                    // for a reply, since the call returns a value.
                    OutputStream _out = (OutputStream)_request("raiseAndExecuteRequest__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_client_vo_RequestVO__boolean__boolean", true);
                    // Arguments must be written in the same order and with the same types the
                    // skeleton reads them, or the server unmarshals garbage; the class constant is
                    // loaded lazily on first use and cached in the static field.
                    _out.write_value( p0, (((class$za$co$liberty$common$domain$ApplicationContext != null) ? class$za$co$liberty$common$domain$ApplicationContext : (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext" ))))); 
                    _out.write_value( p1, (((class$za$co$liberty$agreement$client$vo$RequestVO != null) ? class$za$co$liberty$agreement$client$vo$RequestVO : (class$za$co$liberty$agreement$client$vo$RequestVO = class$("za.co.garvevan.agreement.client.vo.RequestVO" ))))); 
                    // Booleans are written as primitives and cannot be null, so only the object
                    // arguments carry type information.
                    _out.write_boolean( p2);
                    _out.write_boolean( p3);
                    // A declared exception raised on the server comes back as
                    // ApplicationException; ORB-level failures come back as SystemException and
                    // are handled by the outer catch.
                    _in = (InputStream)_invoke(_out);
                    return (za.co.garvevan.agreement.client.vo.RequestVO)_in.read_value((((class$za$co$liberty$agreement$client$vo$RequestVO != null) ? class$za$co$liberty$agreement$client$vo$RequestVO : (class$za$co$liberty$agreement$client$vo$RequestVO = class$("za.co.garvevan.agreement.client.vo.RequestVO" ))))); 
                } catch(ApplicationException _ex) {
                    // The reply stream starts with the repository id of the thrown exception,
                    // which must be read before the exception value itself.
                    _in = (InputStream)_ex.getInputStream();
                    String _id = _in.read_string();
                    // These ids end in "Ex" rather than "Exception", so they have to match exactly
                    // what the server writes; changing either side breaks the mapping and the
                    // exception falls through to UnexpectedException.
                    if(_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/OnlyActualNotFoundEx:1.0")) {
                        throw (za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException)_in.read_value((((class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException != null) ? class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException : (class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException" ))))); 
                    }
                    if(_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/SpecificationViolationEx:1.0")) {
                        throw (za.co.garvevan.agreement.common.exceptions.SpecificationViolationException)_in.read_value((((class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException != null) ? class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException : (class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException = class$("za.co.garvevan.agreement.common.exceptions.SpecificationViolationException" ))))); 
                    }
                    if(_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/RuleEvaluationEx:1.0")) {
                        throw (za.co.garvevan.agreement.common.exceptions.RuleEvaluationException)_in.read_value((((class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException != null) ? class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException : (class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException = class$("za.co.garvevan.agreement.common.exceptions.RuleEvaluationException" ))))); 
                    }
                    if(_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/LogicNotFoundEx:1.0")) {
                        throw (za.co.garvevan.agreement.common.exceptions.LogicNotFoundException)_in.read_value((((class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException != null) ? class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException : (class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.LogicNotFoundException" ))))); 
                    }
                    if(_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/LogicExecutionEx:1.0")) {
                        throw (za.co.garvevan.agreement.common.exceptions.LogicExecutionException)_in.read_value((((class$za$co$liberty$agreement$common$exceptions$LogicExecutionException != null) ? class$za$co$liberty$agreement$common$exceptions$LogicExecutionException : (class$za$co$liberty$agreement$common$exceptions$LogicExecutionException = class$("za.co.garvevan.agreement.common.exceptions.LogicExecutionException" ))))); 
                    }
                    if(_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/VOtoDOConversionEx:1.0")) {
                        throw (za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException)_in.read_value((((class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException != null) ? class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException : (class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException = class$("za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException" ))))); 
                    }
                    // Any id not in the declared throws list is reported to the caller as
                    // UnexpectedException carrying the id, so no undeclared checked exception
                    // escapes.
                    throw new UnexpectedException(_id);
                } catch(RemarshalException _rm) {
                    // the ORB asks for the request to be sent again
                    return raiseAndExecuteRequest(p0,p1,p2,p3);
                } finally {
                    // The reply is released on every path, including success and a thrown
                    // exception; _in may still be null here if the request failed before a reply
                    // arrived.
                    _releaseReply(_in);
                }
            } catch(SystemException _ex) {
                // CORBA system exceptions are turned into RemoteException subclasses so callers
                // see only the exceptions in the throws clause.
                throw Util.mapSystemException(_ex);
            }
        } else {
            // Preinvoke may return null when the local servant cannot be used for this call, for
            // example if it is of the wrong type.
            ServantObject _so = _servant_preinvoke("raiseAndExecuteRequest__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_client_vo_RequestVO__boolean__boolean",(((class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface != null) ? class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface : (class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementAbstractInterface" ))))); 
            if( _so == null ) {
                // Retrying through this same method re-checks isLocal, so the call can fall back
                // to the remote path instead of failing.
                return raiseAndExecuteRequest(p0,p1,p2,p3);
            }
            try {
                // Object arguments are copied through the ORB so the local call keeps
                // pass-by-value semantics; without this the servant could change the caller's
                // objects. Copying both in one call keeps shared references between p0 and p1
                // shared in the copies.
                Object[] _copies = Util.copyObjects(new Object[]{p0,p1}, _orb());
                za.co.garvevan.common.domain.ApplicationContext p_0 = (za.co.garvevan.common.domain.ApplicationContext) _copies[0];
                za.co.garvevan.agreement.client.vo.RequestVO p_1 = (za.co.garvevan.agreement.client.vo.RequestVO) _copies[1];
                // The boolean arguments are passed straight through because primitives are already
                // copied by value.
                za.co.garvevan.agreement.client.vo.RequestVO _result = ((AgreementAbstractInterface)_so.servant).raiseAndExecuteRequest(p_0,p_1,p2,p3);
                // The result is copied as well so the caller never holds an object the servant can
                // still change.
                return (za.co.garvevan.agreement.client.vo.RequestVO) Util.copyObject(_result, _orb());
            } catch(Throwable _ex) {
                // The thrown object is copied before it is checked, so the caller gets its own
                // instance, just as over the wire.
                Throwable _exCopy = (Throwable)Util.copyObject(_ex, _orb());
                // Each declared exception is rethrown with its own type so the throws clause
                // holds; the order of these checks matters only if one of these types extends
                // another.
                if( _exCopy instanceof za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException) {
                    throw ( za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException)_exCopy;
                }
                if( _exCopy instanceof za.co.garvevan.agreement.common.exceptions.SpecificationViolationException) {
                    throw ( za.co.garvevan.agreement.common.exceptions.SpecificationViolationException)_exCopy;
                }
                if( _exCopy instanceof za.co.garvevan.agreement.common.exceptions.RuleEvaluationException) {
                    throw ( za.co.garvevan.agreement.common.exceptions.RuleEvaluationException)_exCopy;
                }
                if( _exCopy instanceof za.co.garvevan.agreement.common.exceptions.LogicNotFoundException) {
                    throw ( za.co.garvevan.agreement.common.exceptions.LogicNotFoundException)_exCopy;
                }
                if( _exCopy instanceof za.co.garvevan.agreement.common.exceptions.LogicExecutionException) {
                    throw ( za.co.garvevan.agreement.common.exceptions.LogicExecutionException)_exCopy;
                }
                if( _exCopy instanceof za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException) {
                    throw ( za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException)_exCopy;
                }
                // Anything else, including runtime exceptions and errors, is passed to
                // wrapException, which returns a RemoteException or rethrows unchecked throwables.
                throw Util.wrapException(_exCopy);
            } finally {
                // Postinvoke must pair with every successful preinvoke, so it runs in finally
                // whether the call returned or threw.
                _servant_postinvoke(_so);
            }
        }
    }

    /**
     * This overload adds a LogicContext argument and is marshalled under its own operation name;
     * otherwise it behaves like the four-argument version.
     */
    public  za.co.garvevan.agreement.client.vo.RequestVO raiseAndExecuteRequest(
        za.co.garvevan.common.domain.ApplicationContext p0,
        za.co.garvevan.agreement.client.vo.RequestVO p1,
        boolean p2,
        boolean p3
        , za.co.garvevan.agreement.domain.spec.logic.LogicContext p4
    )
            throws za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException, za.co.garvevan.agreement.common.exceptions.SpecificationViolationException, za.co.garvevan.agreement.common.exceptions.RuleEvaluationException, za.co.garvevan.agreement.common.exceptions.LogicNotFoundException, za.co.garvevan.agreement.common.exceptions.LogicExecutionException, za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException, java.rmi.RemoteException {
        
        if( !Util.isLocal(this) ) {
            try {
                InputStream _in = null;
                try {
                    OutputStream _out = (OutputStream)_request("raiseAndExecuteRequest__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_client_vo_RequestVO__boolean__boolean__za_co_garvevan_agreement_domain_spec_logic_LogicContext", true);
                    _out.write_value( p0, (((class$za$co$liberty$common$domain$ApplicationContext != null) ? class$za$co$liberty$common$domain$ApplicationContext : (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext" ))))); 
                    _out.write_value( p1, (((class$za$co$liberty$agreement$client$vo$RequestVO != null) ? class$za$co$liberty$agreement$client$vo$RequestVO : (class$za$co$liberty$agreement$client$vo$RequestVO = class$("za.co.garvevan.agreement.client.vo.RequestVO" ))))); 
                    _out.write_boolean( p2);
                    _out.write_boolean( p3);
                    // The LogicContext is written last, after the two booleans, to match the order
                    // the skeleton reads for this operation name.
                    _out.write_value( p4, (((class$za$co$liberty$agreement$domain$spec$logic$LogicContext != null) ? class$za$co$liberty$agreement$domain$spec$logic$LogicContext : (class$za$co$liberty$agreement$domain$spec$logic$LogicContext = class$("za.co.garvevan.agreement.domain.spec.logic.LogicContext" ))))); 
                    _in = (InputStream)_invoke(_out);
                    return (za.co.garvevan.agreement.client.vo.RequestVO)_in.read_value((((class$za$co$liberty$agreement$client$vo$RequestVO != null) ? class$za$co$liberty$agreement$client$vo$RequestVO : (class$za$co$liberty$agreement$client$vo$RequestVO = class$("za.co.garvevan.agreement.client.vo.RequestVO" ))))); 
                } catch(ApplicationException _ex) {
                    // As above, the repository id comes first in the reply and decides which
                    // declared exception is read and thrown.
                    _in = (InputStream)_ex.getInputStream();
                    String _id = _in.read_string();
                    if(_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/OnlyActualNotFoundEx:1.0")) {
                        throw (za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException)_in.read_value((((class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException != null) ? class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException : (class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException" ))))); 
                    }
                    if(_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/SpecificationViolationEx:1.0")) {
                        throw (za.co.garvevan.agreement.common.exceptions.SpecificationViolationException)_in.read_value((((class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException != null) ? class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException : (class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException = class$("za.co.garvevan.agreement.common.exceptions.SpecificationViolationException" ))))); 
                    }
                    if(_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/RuleEvaluationEx:1.0")) {
                        throw (za.co.garvevan.agreement.common.exceptions.RuleEvaluationException)_in.read_value((((class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException != null) ? class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException : (class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException = class$("za.co.garvevan.agreement.common.exceptions.RuleEvaluationException" ))))); 
                    }
                    if(_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/LogicNotFoundEx:1.0")) {
                        throw (za.co.garvevan.agreement.common.exceptions.LogicNotFoundException)_in.read_value((((class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException != null) ? class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException : (class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.LogicNotFoundException" ))))); 
                    }
                    if(_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/LogicExecutionEx:1.0")) {
                        throw (za.co.garvevan.agreement.common.exceptions.LogicExecutionException)_in.read_value((((class$za$co$liberty$agreement$common$exceptions$LogicExecutionException != null) ? class$za$co$liberty$agreement$common$exceptions$LogicExecutionException : (class$za$co$liberty$agreement$common$exceptions$LogicExecutionException = class$("za.co.garvevan.agreement.common.exceptions.LogicExecutionException" ))))); 
                    }
                    if(_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/VOtoDOConversionEx:1.0")) {
                        throw (za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException)_in.read_value((((class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException != null) ? class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException : (class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException = class$("za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException" ))))); 
                    }
                    // An unknown repository id becomes UnexpectedException rather than an
                    // undeclared checked exception.
                    throw new UnexpectedException(_id);
                } catch(RemarshalException _rm) {
                    // the ORB asks for the request to be sent again
                    return raiseAndExecuteRequest(p0,p1,p2,p3
                        ,p4);
                } finally {
                    // The reply is released on every path; _in may be null if no reply was
                    // received.
                    _releaseReply(_in);
                }
            } catch(SystemException _ex) {
                throw Util.mapSystemException(_ex);
            }
        } else {
            // Preinvoke uses the operation name of this overload, so it must stay in step with the
            // string used on the remote path.
            ServantObject _so = _servant_preinvoke("raiseAndExecuteRequest__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_client_vo_RequestVO__boolean__boolean__za_co_garvevan_agreement_domain_spec_logic_LogicContext",(((class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface != null) ? class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface : (class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementAbstractInterface" ))))); 
            if( _so == null ) {
                // The retry passes p4 too, so it reaches this same overload and not the
                // four-argument one.
                return raiseAndExecuteRequest(p0,p1,p2,p3
                    ,p4);
            }
            try {
                // All three object arguments are copied in one call so any references shared among
                // them stay shared in the copies; the index order 0, 1, 2 must match the casts
                // below.
                Object[] _copies = Util.copyObjects(new Object[]{p0,p1,p4}, _orb());
                za.co.garvevan.common.domain.ApplicationContext p_0 = (za.co.garvevan.common.domain.ApplicationContext) _copies[0];
                za.co.garvevan.agreement.client.vo.RequestVO p_1 = (za.co.garvevan.agreement.client.vo.RequestVO) _copies[1];
                za.co.garvevan.agreement.domain.spec.logic.LogicContext p_4 = (za.co.garvevan.agreement.domain.spec.logic.LogicContext) _copies[2];
                za.co.garvevan.agreement.client.vo.RequestVO _result = ((AgreementAbstractInterface)_so.servant).raiseAndExecuteRequest(p_0,p_1,p2,p3
                    ,p_4);
                return (za.co.garvevan.agreement.client.vo.RequestVO) Util.copyObject(_result, _orb());
            } catch(Throwable _ex) {
                // The exception is copied before the checks so the caller does not share an
                // instance with the servant.
                Throwable _exCopy = (Throwable)Util.copyObject(_ex, _orb());
                if( _exCopy instanceof za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException) {
                    throw ( za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException)_exCopy;
                }
                if( _exCopy instanceof za.co.garvevan.agreement.common.exceptions.SpecificationViolationException) {
                    throw ( za.co.garvevan.agreement.common.exceptions.SpecificationViolationException)_exCopy;
                }
                if( _exCopy instanceof za.co.garvevan.agreement.common.exceptions.RuleEvaluationException) {
                    throw ( za.co.garvevan.agreement.common.exceptions.RuleEvaluationException)_exCopy;
                }
                if( _exCopy instanceof za.co.garvevan.agreement.common.exceptions.LogicNotFoundException) {
                    throw ( za.co.garvevan.agreement.common.exceptions.LogicNotFoundException)_exCopy;
                }
                if( _exCopy instanceof za.co.garvevan.agreement.common.exceptions.LogicExecutionException) {
                    throw ( za.co.garvevan.agreement.common.exceptions.LogicExecutionException)_exCopy;
                }
                if( _exCopy instanceof za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException) {
                    throw ( za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException)_exCopy;
                }
                // Undeclared throwables go through wrapException, so only the declared types or a
                // RemoteException reach the caller.
                throw Util.wrapException(_exCopy);
            } finally {
                // Postinvoke always runs once for the preinvoke above.
                _servant_postinvoke(_so);
            }
        }
    }


}
