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

public class _AgreementAbstractInterface_Stub extends Stub implements AgreementAbstractInterface, Remote{
/**
 * Class literals are cached lazily in these fields; each use loads the class by name on first need
 * and reuses the field afterwards.
 */
static Class class$za$co$liberty$common$domain$ApplicationContext;
static Class class$za$co$liberty$agreement$client$vo$OnlyActualVO;
static Class class$za$co$liberty$agreement$common$exceptions$KindNotFoundException;
static Class class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException;
static Class class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface;
static Class class$za$co$liberty$agreement$domain$spec$logic$LogicContext;

public za.co.garvevan.agreement.client.vo.OnlyActualVO evaluateRuleOfKind(za.co.garvevan.common.domain.ApplicationContext arg0, int arg1, za.co.garvevan.agreement.client.vo.OnlyActualVO arg2, int arg3, int arg4) throws za.co.garvevan.agreement.common.exceptions.KindNotFoundException, za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException, RemoteException {

        // Only the local-servant path copies arguments and results; across the wire, marshalling
        // already isolates caller and callee, so the two branches must keep the same visible
        // semantics.
        if (!Util.isLocal(this)) {
            InputStream in = null;
            try {
                try {
                    // The operation name encodes the parameter types so the server can tell this
                    // overload from the six-argument one; Java int is marshalled as IDL long,
                    // hence "long" for arg1, arg3 and arg4. The write order below must match this
                    // signature exactly.
                    OutputStream orbOut = (OutputStream) _request("evaluateRuleOfKind__za_co_garvevan_common_domain_ApplicationContext__long__za_co_garvevan_agreement_client_vo_OnlyActualVO__long__long", true);
                    orbOut.write_value(arg0, (Class)(null == class$za$co$liberty$common$domain$ApplicationContext ? (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")) : class$za$co$liberty$common$domain$ApplicationContext));
                    orbOut.write_long(arg1);
                    orbOut.write_value(arg2, (Class)(null == class$za$co$liberty$agreement$client$vo$OnlyActualVO ? (class$za$co$liberty$agreement$client$vo$OnlyActualVO = class$("za.co.garvevan.agreement.client.vo.OnlyActualVO")) : class$za$co$liberty$agreement$client$vo$OnlyActualVO));
                    orbOut.write_long(arg3);
                    orbOut.write_long(arg4);
                    in = (InputStream)_invoke(orbOut);
                    // The reply stream is read only after _invoke returns normally; a null value
                    // result stays null after the cast.
                    za.co.garvevan.agreement.client.vo.OnlyActualVO middleware_result = (za.co.garvevan.agreement.client.vo.OnlyActualVO)in.read_value((Class)(null == class$za$co$liberty$agreement$client$vo$OnlyActualVO ? (class$za$co$liberty$agreement$client$vo$OnlyActualVO = class$("za.co.garvevan.agreement.client.vo.OnlyActualVO")) : class$za$co$liberty$agreement$client$vo$OnlyActualVO));
                    return middleware_result;
                } catch (ApplicationException ex) {
                    in = (InputStream) ex.getInputStream();
                    // A user exception reply begins with its repository id; the id strings must
                    // match what the server writes, otherwise the exception falls through to
                    // UnexpectedException.
                    String id = in.read_string();
                    if (id.equals("IDL:za/co/garvevan/agreement/common/exceptions/KindNotFoundEx:1.0"))
                        throw (za.co.garvevan.agreement.common.exceptions.KindNotFoundException)in.read_value((null == class$za$co$liberty$agreement$common$exceptions$KindNotFoundException ? (class$za$co$liberty$agreement$common$exceptions$KindNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.KindNotFoundException")) : class$za$co$liberty$agreement$common$exceptions$KindNotFoundException));
                    if (id.equals("IDL:za/co/garvevan/agreement/common/exceptions/VOtoDOConversionEx:1.0"))
                        throw (za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException)in.read_value((null == class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException ? (class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException = class$("za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException")) : class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException));
                    // Any repository id not declared by this method is reported as
                    // UnexpectedException carrying the id text.
                    throw new UnexpectedException(id);
                } catch (RemarshalException ex) {
                    // The ORB asked for the request to be sent again, for example after a forward;
                    // the retry rebuilds the request from scratch with the same arguments.
                    return evaluateRuleOfKind(arg0,arg1,arg2,arg3,arg4);
                }
            } catch (SystemException ex) {
                // CORBA system exceptions are turned into RemoteException subclasses so callers
                // see only the declared Java exceptions.
                throw Util.mapSystemException(ex);
            } finally {
                 // Runs on every path, including when in is still null because the request failed
                 // before a reply.
                 _releaseReply(in);
            }
        } else {
            // The servant lookup is keyed by the same mangled operation name as the remote
            // request; if the servant is unavailable (null), the call restarts from the top and is
            // decided again by Util.isLocal.
            ServantObject so = _servant_preinvoke("evaluateRuleOfKind__za_co_garvevan_common_domain_ApplicationContext__long__za_co_garvevan_agreement_client_vo_OnlyActualVO__long__long", (Class)(null == class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface ? (class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementAbstractInterface")) : class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface));
            if (so == null) {
                return evaluateRuleOfKind(arg0,arg1,arg2,arg3,arg4);
            }
            try {
                // Object arguments are copied together in one call so that shared references
                // between them stay shared in the copies; the int arguments need no copy. Without
                // this the servant could mutate the caller's objects, which a remote call never
                // allows.
                Object[] objCopies = Util.copyObjects(new Object[] { arg0,arg2 }, _orb());
                arg0 = (za.co.garvevan.common.domain.ApplicationContext)objCopies[0];
                arg2 = (za.co.garvevan.agreement.client.vo.OnlyActualVO)objCopies[1];
                za.co.garvevan.agreement.client.vo.OnlyActualVO middleware_result = ((AgreementAbstractInterface)so.servant).evaluateRuleOfKind(arg0,arg1,arg2,arg3,arg4);
                // The result is copied too, so the caller never holds a reference into
                // servant-side state.
                return (za.co.garvevan.agreement.client.vo.OnlyActualVO) Util.copyObject(middleware_result, _orb());
            } catch (Throwable ctcEx) {
                // Exceptions are copied before rethrow for the same isolation reason; only the two
                // declared checked types are rethrown as themselves, everything else is wrapped by
                // Util.wrapException into a RemoteException or unchecked form.
                ctcEx = (Throwable) Util.copyObject(ctcEx, _orb());
                if (ctcEx instanceof za.co.garvevan.agreement.common.exceptions.KindNotFoundException) throw (za.co.garvevan.agreement.common.exceptions.KindNotFoundException)ctcEx;
                if (ctcEx instanceof za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException) throw (za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException)ctcEx;
                throw Util.wrapException(ctcEx);
            } finally {
                // Always paired with _servant_preinvoke, even when the servant throws, so the ORB
                // can release the servant.
                _servant_postinvoke(so);
            }
        }
}


/**
 * Same protocol as the five-argument overload, with a LogicContext passed as a sixth value
 * argument.
 */
public za.co.garvevan.agreement.client.vo.OnlyActualVO evaluateRuleOfKind(za.co.garvevan.common.domain.ApplicationContext arg0, int arg1, za.co.garvevan.agreement.client.vo.OnlyActualVO arg2, int arg3, int arg4, za.co.garvevan.agreement.domain.spec.logic.LogicContext arg5) throws za.co.garvevan.agreement.common.exceptions.KindNotFoundException, za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException, RemoteException {

        if (!Util.isLocal(this)) {
            InputStream in = null;
            try {
                try {
                    // Differs from the five-argument name only by the trailing LogicContext part;
                    // both names must stay distinct for overload dispatch.
                    OutputStream orbOut = (OutputStream) _request("evaluateRuleOfKind__za_co_garvevan_common_domain_ApplicationContext__long__za_co_garvevan_agreement_client_vo_OnlyActualVO__long__long__za_co_garvevan_agreement_domain_spec_logic_LogicContext", true);
                    orbOut.write_value(arg0, (Class)(null == class$za$co$liberty$common$domain$ApplicationContext ? (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")) : class$za$co$liberty$common$domain$ApplicationContext));
                    orbOut.write_long(arg1);
                    orbOut.write_value(arg2, (Class)(null == class$za$co$liberty$agreement$client$vo$OnlyActualVO ? (class$za$co$liberty$agreement$client$vo$OnlyActualVO = class$("za.co.garvevan.agreement.client.vo.OnlyActualVO")) : class$za$co$liberty$agreement$client$vo$OnlyActualVO));
                    orbOut.write_long(arg3);
                    orbOut.write_long(arg4);
                    // The LogicContext is written last, matching its position in the operation
                    // name.
                    orbOut.write_value(arg5, (Class)(null == class$za$co$liberty$agreement$domain$spec$logic$LogicContext ? (class$za$co$liberty$agreement$domain$spec$logic$LogicContext = class$("za.co.garvevan.agreement.domain.spec.logic.LogicContext")) : class$za$co$liberty$agreement$domain$spec$logic$LogicContext));
                    in = (InputStream)_invoke(orbOut);
                    za.co.garvevan.agreement.client.vo.OnlyActualVO middleware_result = (za.co.garvevan.agreement.client.vo.OnlyActualVO)in.read_value((Class)(null == class$za$co$liberty$agreement$client$vo$OnlyActualVO ? (class$za$co$liberty$agreement$client$vo$OnlyActualVO = class$("za.co.garvevan.agreement.client.vo.OnlyActualVO")) : class$za$co$liberty$agreement$client$vo$OnlyActualVO));
                    return middleware_result;
                } catch (ApplicationException ex) {
                    in = (InputStream) ex.getInputStream();
                    String id = in.read_string();
                    if (id.equals("IDL:za/co/garvevan/agreement/common/exceptions/KindNotFoundEx:1.0"))
                        throw (za.co.garvevan.agreement.common.exceptions.KindNotFoundException)in.read_value((null == class$za$co$liberty$agreement$common$exceptions$KindNotFoundException ? (class$za$co$liberty$agreement$common$exceptions$KindNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.KindNotFoundException")) : class$za$co$liberty$agreement$common$exceptions$KindNotFoundException));
                    if (id.equals("IDL:za/co/garvevan/agreement/common/exceptions/VOtoDOConversionEx:1.0"))
                        throw (za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException)in.read_value((null == class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException ? (class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException = class$("za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException")) : class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException));
                    throw new UnexpectedException(id);
                } catch (RemarshalException ex) {
                    // Retry resends all six arguments, including the LogicContext.
                    return evaluateRuleOfKind(arg0,arg1,arg2,arg3,arg4,arg5);
                }
            } catch (SystemException ex) {
                throw Util.mapSystemException(ex);
            } finally {
                 _releaseReply(in);
            }
        } else {
            ServantObject so = _servant_preinvoke("evaluateRuleOfKind__za_co_garvevan_common_domain_ApplicationContext__long__za_co_garvevan_agreement_client_vo_OnlyActualVO__long__long__za_co_garvevan_agreement_domain_spec_logic_LogicContext", (Class)(null == class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface ? (class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementAbstractInterface")) : class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface));
            if (so == null) {
                // Restarting re-checks locality rather than assuming the remote path.
                return evaluateRuleOfKind(arg0,arg1,arg2,arg3,arg4,arg5);
            }
            try {
                // arg5 is copied in the same batch as arg0 and arg2 so references shared among all
                // three are kept.
                Object[] objCopies = Util.copyObjects(new Object[] { arg0,arg2,arg5 }, _orb());
                arg0 = (za.co.garvevan.common.domain.ApplicationContext)objCopies[0];
                arg2 = (za.co.garvevan.agreement.client.vo.OnlyActualVO)objCopies[1];
                arg5 = (za.co.garvevan.agreement.domain.spec.logic.LogicContext)objCopies[2];
                za.co.garvevan.agreement.client.vo.OnlyActualVO middleware_result = ((AgreementAbstractInterface)so.servant).evaluateRuleOfKind(arg0,arg1,arg2,arg3,arg4,arg5);
                return (za.co.garvevan.agreement.client.vo.OnlyActualVO) Util.copyObject(middleware_result, _orb());
            } catch (Throwable ctcEx) {
                ctcEx = (Throwable) Util.copyObject(ctcEx, _orb());
                if (ctcEx instanceof za.co.garvevan.agreement.common.exceptions.KindNotFoundException) throw (za.co.garvevan.agreement.common.exceptions.KindNotFoundException)ctcEx;
                if (ctcEx instanceof za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException) throw (za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException)ctcEx;
                throw Util.wrapException(ctcEx);
            } finally {
                _servant_postinvoke(so);
            }
        }
}


}
