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

import za.co.garvevan.agreement.client.bd.AgreementManagerAbstractInterface;
import za.co.garvevan.agreement.client.vo.AgreementVO;
import za.co.garvevan.agreement.common.AgreementObjectReference;
import za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException;
import za.co.garvevan.agreement.common.exceptions.ProductNotFoundException;
import za.co.garvevan.agreement.common.exceptions.SpecificationViolationException;
import za.co.garvevan.common.domain.ApplicationContext;

/**
 * Client-side RMI-IIOP stub for AgreementManagerBPO. Each call goes straight to a servant in the
 * same process when one is available, and otherwise marshals the call over the ORB. The static
 * Class fields are filled lazily on first use and then reused.
 */
public class _AgreementManagerBPO_Stub extends Stub implements AgreementManagerBPO {
    static Class class$za$co$liberty$common$domain$ApplicationContext;
    static Class class$za$co$liberty$agreement$common$AgreementObjectReference;
    static Class class$za$co$liberty$agreement$client$vo$AgreementVO;
    static Class class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException;
    static Class class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface;
    static Class class$java$lang$String;
    static Class class$za$co$liberty$agreement$common$exceptions$ProductNotFoundException;
    static Class class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException;

    /**
     * Overload keyed by policy and party reference strings. This is the only overload whose remote
     * calls can raise ProductNotFoundException or SpecificationViolationException.
     */
    public AgreementVO getAgreement(final ApplicationContext var_context, final String var_polReference, final String partyReference, final boolean isLongVersion, final boolean performSeverity) throws OnlyActualNotFoundException, ProductNotFoundException, SpecificationViolationException, RemoteException {
        try {
            // The loop only repeats when the local servant is unavailable or the ORB asks for a
            // remarshal. Every other path returns or throws.
            while (true) {
                // Same-process path. Arguments and results still go through copy semantics, so
                // either side can change its objects without the other seeing it.
                if (Util.isLocal((Stub)this)) {
                    // The operation name spells out the parameter types because all three
                    // getAgreement overloads share one Java name. It must match the name the
                    // server side dispatches on.
                    final ServantObject so = this._servant_preinvoke("getAgreement__za_co_garvevan_common_domain_ApplicationContext__CORBA_WStringValue__CORBA_WStringValue__boolean__boolean", (_AgreementManagerBPO_Stub.class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface != null) ? _AgreementManagerBPO_Stub.class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface : (_AgreementManagerBPO_Stub.class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementManagerAbstractInterface")));
                    // A null servant means local dispatch cannot be used right now. The loop goes
                    // round again and re-checks isLocal instead of failing.
                    if (so != null) {
                        try {
                            // Objects are copied together in one call so that shared references
                            // among the arguments stay shared in the copies. The booleans are
                            // primitives and need no copy.
                            final Object _arguments[] = Util.copyObjects(new Object[] { var_context, var_polReference, partyReference }, this._orb());
                            final ApplicationContext _context = (ApplicationContext)_arguments[0];
                            final String _var_polReference = (String)_arguments[1];
                            final String _partyReference = (String)_arguments[2];
                            // The result is copied so that the caller never holds the servant's
                            // own object.
                            final AgreementVO result = (AgreementVO)Util.copyObject(((AgreementManagerAbstractInterface)so.servant).getAgreement(_context, _var_polReference, _partyReference, isLongVersion, performSeverity), this._orb());
                            return result;
                        }
                        catch (Throwable _ex) {
                            // The exception is copied too, for the same isolation. Declared
                            // checked exceptions are rethrown as their own type. Anything else is
                            // wrapped by Util.wrapException.
                            final Throwable _exCopy = (Throwable)Util.copyObject(_ex, this._orb());
                            if (_exCopy instanceof OnlyActualNotFoundException) {
                                throw (OnlyActualNotFoundException)_exCopy;
                            }
                            if (_exCopy instanceof ProductNotFoundException) {
                                throw (ProductNotFoundException)_exCopy;
                            }
                            if (_exCopy instanceof SpecificationViolationException) {
                                throw (SpecificationViolationException)_exCopy;
                            }
                            throw Util.wrapException(_exCopy);
                        }
                        finally {
                            // Runs on return and on throw alike, so every successful preinvoke is
                            // paired with a postinvoke.
                            this._servant_postinvoke(so);
                        }
                    }
                    // Reached only when the servant was null.
                    continue;
                }
                // Starts as null so that the finally block can release it even when no reply was
                // read.
                InputStream _input = null;
                try {
                    // The second argument, true, asks for a reply, which makes this a two-way
                    // call.
                    final OutputStream _output = (OutputStream)this._request("getAgreement__za_co_garvevan_common_domain_ApplicationContext__CORBA_WStringValue__CORBA_WStringValue__boolean__boolean", true);
                    // Values are written in parameter order. The server reads them back in that
                    // same order, so adding or reordering a parameter must change both sides
                    // together.
                    _output.write_value(var_context, (_AgreementManagerBPO_Stub.class$za$co$liberty$common$domain$ApplicationContext != null) ? _AgreementManagerBPO_Stub.class$za$co$liberty$common$domain$ApplicationContext : (_AgreementManagerBPO_Stub.class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
                    _output.write_value(var_polReference, (_AgreementManagerBPO_Stub.class$java$lang$String != null) ? _AgreementManagerBPO_Stub.class$java$lang$String : (_AgreementManagerBPO_Stub.class$java$lang$String = class$("java.lang.String")));
                    _output.write_value(partyReference, (_AgreementManagerBPO_Stub.class$java$lang$String != null) ? _AgreementManagerBPO_Stub.class$java$lang$String : (_AgreementManagerBPO_Stub.class$java$lang$String = class$("java.lang.String")));
                    // Written as raw booleans, not as value types, so null cannot be sent for
                    // these two.
                    _output.write_boolean(isLongVersion);
                    _output.write_boolean(performSeverity);
                    // Blocks until the reply arrives. A server-side checked exception comes back
                    // here as ApplicationException.
                    _input = (InputStream)this._invoke(_output);
                    final AgreementVO _result = (AgreementVO)_input.read_value((_AgreementManagerBPO_Stub.class$za$co$liberty$agreement$client$vo$AgreementVO != null) ? _AgreementManagerBPO_Stub.class$za$co$liberty$agreement$client$vo$AgreementVO : (_AgreementManagerBPO_Stub.class$za$co$liberty$agreement$client$vo$AgreementVO = class$("za.co.garvevan.agreement.client.vo.AgreementVO")));
                    return _result;
                }
                catch (ApplicationException ex) {
                    try {
                        _input = (InputStream)ex.getInputStream();
                        // The reply starts with the repository id of the thrown exception. Under
                        // the Java-to-IDL mapping, a class name ending in Exception appears in the
                        // IDL id with the ending Ex.
                        final String _id = _input.read_string();
                        // Ids are matched only against the exceptions this method declares.
                        if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/OnlyActualNotFoundEx:1.0")) {
                            throw (OnlyActualNotFoundException)_input.read_value((_AgreementManagerBPO_Stub.class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException != null) ? _AgreementManagerBPO_Stub.class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException : (_AgreementManagerBPO_Stub.class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException")));
                        }
                        if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/ProductNotFoundEx:1.0")) {
                            throw (ProductNotFoundException)_input.read_value((_AgreementManagerBPO_Stub.class$za$co$liberty$agreement$common$exceptions$ProductNotFoundException != null) ? _AgreementManagerBPO_Stub.class$za$co$liberty$agreement$common$exceptions$ProductNotFoundException : (_AgreementManagerBPO_Stub.class$za$co$liberty$agreement$common$exceptions$ProductNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.ProductNotFoundException")));
                        }
                        if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/SpecificationViolationEx:1.0")) {
                            throw (SpecificationViolationException)_input.read_value((_AgreementManagerBPO_Stub.class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException != null) ? _AgreementManagerBPO_Stub.class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException : (_AgreementManagerBPO_Stub.class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException = class$("za.co.garvevan.agreement.common.exceptions.SpecificationViolationException")));
                        }
                        // An id that is not declared for this method is reported as
                        // UnexpectedException, with the id as its message.
                        throw new UnexpectedException(_id);
                    }
                    catch (SystemException _ex3) {
                        // A system error while reading the exception reply is turned into its
                        // RemoteException form.
                        throw Util.mapSystemException(_ex3);
                    }
                }
                catch (RemarshalException _rx) {
                    // The ORB asked for the request to be sent again, for example after a location
                    // forward. The loop rebuilds and resends the whole request.
                    continue;
                }
                catch (SystemException _ex2) {
                    // CORBA system exceptions are mapped to RemoteException subtypes so that
                    // callers only see RMI types.
                    throw Util.mapSystemException(_ex2);
                }
                finally {
                    // Releases the reply stream on every path, including when _input is still
                    // null.
                    this._releaseReply(_input);
                }
            }
        }
        catch (Throwable undeclared$) {
            // Any throwable that escapes the loop goes through rethrow$.
            throw rethrow$(undeclared$);
        }
    }
    
    /**
     * Overload keyed by an AgreementObjectReference. Here OnlyActualNotFoundException is the only
     * declared checked exception carried across.
     */
    public AgreementVO getAgreement(final ApplicationContext var_context, final AgreementObjectReference var_referenceObject) throws OnlyActualNotFoundException, RemoteException {
        try {
            while (true) {
                if (Util.isLocal((Stub)this)) {
                    final ServantObject so = this._servant_preinvoke("getAgreement__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_common_AgreementObjectReference", (_AgreementManagerBPO_Stub.class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface != null) ? _AgreementManagerBPO_Stub.class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface : (_AgreementManagerBPO_Stub.class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementManagerAbstractInterface")));
                    if (so != null) {
                        try {
                            // Both arguments are copied in one call, which keeps aliasing between
                            // them intact.
                            final Object _arguments[] = Util.copyObjects(new Object[] { var_context, var_referenceObject }, this._orb());
                            final ApplicationContext _context = (ApplicationContext)_arguments[0];
                            final AgreementObjectReference _var_referenceObject = (AgreementObjectReference)_arguments[1];
                            // The servant's result is copied before it is returned, so the caller
                            // and the servant hold separate objects.
                            final AgreementVO result = (AgreementVO)Util.copyObject(((AgreementManagerAbstractInterface)so.servant).getAgreement(_context, _var_referenceObject), this._orb());
                            return result;
                        }
                        catch (Throwable _ex) {
                            // Only OnlyActualNotFoundException is rethrown as is. Every other
                            // throwable is wrapped.
                            final Throwable _exCopy = (Throwable)Util.copyObject(_ex, this._orb());
                            if (_exCopy instanceof OnlyActualNotFoundException) {
                                throw (OnlyActualNotFoundException)_exCopy;
                            }
                            throw Util.wrapException(_exCopy);
                        }
                        finally {
                            this._servant_postinvoke(so);
                        }
                    }
                    // Reached only when the servant was null. The loop re-checks isLocal.
                    continue;
                }
                InputStream _input = null;
                try {
                    final OutputStream _output = (OutputStream)this._request("getAgreement__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_common_AgreementObjectReference", true);
                    // The write order must match the server's read order: context first, then
                    // reference.
                    _output.write_value(var_context, (_AgreementManagerBPO_Stub.class$za$co$liberty$common$domain$ApplicationContext != null) ? _AgreementManagerBPO_Stub.class$za$co$liberty$common$domain$ApplicationContext : (_AgreementManagerBPO_Stub.class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
                    _output.write_value(var_referenceObject, (_AgreementManagerBPO_Stub.class$za$co$liberty$agreement$common$AgreementObjectReference != null) ? _AgreementManagerBPO_Stub.class$za$co$liberty$agreement$common$AgreementObjectReference : (_AgreementManagerBPO_Stub.class$za$co$liberty$agreement$common$AgreementObjectReference = class$("za.co.garvevan.agreement.common.AgreementObjectReference")));
                    _input = (InputStream)this._invoke(_output);
                    final AgreementVO _result = (AgreementVO)_input.read_value((_AgreementManagerBPO_Stub.class$za$co$liberty$agreement$client$vo$AgreementVO != null) ? _AgreementManagerBPO_Stub.class$za$co$liberty$agreement$client$vo$AgreementVO : (_AgreementManagerBPO_Stub.class$za$co$liberty$agreement$client$vo$AgreementVO = class$("za.co.garvevan.agreement.client.vo.AgreementVO")));
                    return _result;
                }
                catch (ApplicationException ex) {
                    try {
                        _input = (InputStream)ex.getInputStream();
                        final String _id = _input.read_string();
                        // Any repository id other than this one becomes UnexpectedException.
                        if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/OnlyActualNotFoundEx:1.0")) {
                            throw (OnlyActualNotFoundException)_input.read_value((_AgreementManagerBPO_Stub.class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException != null) ? _AgreementManagerBPO_Stub.class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException : (_AgreementManagerBPO_Stub.class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException")));
                        }
                        throw new UnexpectedException(_id);
                    }
                    catch (SystemException _ex3) {
                        throw Util.mapSystemException(_ex3);
                    }
                }
                catch (RemarshalException _rx) {
                    // Resend requested by the ORB. The request is rebuilt from the start.
                    continue;
                }
                catch (SystemException _ex2) {
                    throw Util.mapSystemException(_ex2);
                }
                finally {
                    this._releaseReply(_input);
                }
            }
        }
        catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }
    
    /**
     * Same as the reference overload, but it also passes the two flags. The distinct operation
     * name keeps it apart from the two-argument form.
     */
    public AgreementVO getAgreement(final ApplicationContext var_context, final AgreementObjectReference var_referenceObject, final boolean isLongVersion, final boolean performSeverity) throws OnlyActualNotFoundException, RemoteException {
        try {
            while (true) {
                if (Util.isLocal((Stub)this)) {
                    final ServantObject so = this._servant_preinvoke("getAgreement__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_common_AgreementObjectReference__boolean__boolean", (_AgreementManagerBPO_Stub.class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface != null) ? _AgreementManagerBPO_Stub.class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface : (_AgreementManagerBPO_Stub.class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementManagerAbstractInterface")));
                    if (so != null) {
                        try {
                            // The flags are primitives and are passed to the servant directly, not
                            // copied.
                            final Object _arguments[] = Util.copyObjects(new Object[] { var_context, var_referenceObject }, this._orb());
                            final ApplicationContext _context = (ApplicationContext)_arguments[0];
                            final AgreementObjectReference _var_referenceObject = (AgreementObjectReference)_arguments[1];
                            final AgreementVO result = (AgreementVO)Util.copyObject(((AgreementManagerAbstractInterface)so.servant).getAgreement(_context, _var_referenceObject, isLongVersion, performSeverity), this._orb());
                            return result;
                        }
                        catch (Throwable _ex) {
                            final Throwable _exCopy = (Throwable)Util.copyObject(_ex, this._orb());
                            if (_exCopy instanceof OnlyActualNotFoundException) {
                                throw (OnlyActualNotFoundException)_exCopy;
                            }
                            throw Util.wrapException(_exCopy);
                        }
                        finally {
                            // Always paired with the preinvoke above, whether the call returns or
                            // throws.
                            this._servant_postinvoke(so);
                        }
                    }
                    continue;
                }
                InputStream _input = null;
                try {
                    final OutputStream _output = (OutputStream)this._request("getAgreement__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_common_AgreementObjectReference__boolean__boolean", true);
                    _output.write_value(var_context, (_AgreementManagerBPO_Stub.class$za$co$liberty$common$domain$ApplicationContext != null) ? _AgreementManagerBPO_Stub.class$za$co$liberty$common$domain$ApplicationContext : (_AgreementManagerBPO_Stub.class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
                    _output.write_value(var_referenceObject, (_AgreementManagerBPO_Stub.class$za$co$liberty$agreement$common$AgreementObjectReference != null) ? _AgreementManagerBPO_Stub.class$za$co$liberty$agreement$common$AgreementObjectReference : (_AgreementManagerBPO_Stub.class$za$co$liberty$agreement$common$AgreementObjectReference = class$("za.co.garvevan.agreement.common.AgreementObjectReference")));
                    // The flags follow the two value arguments on the wire, in this order.
                    _output.write_boolean(isLongVersion);
                    _output.write_boolean(performSeverity);
                    _input = (InputStream)this._invoke(_output);
                    final AgreementVO _result = (AgreementVO)_input.read_value((_AgreementManagerBPO_Stub.class$za$co$liberty$agreement$client$vo$AgreementVO != null) ? _AgreementManagerBPO_Stub.class$za$co$liberty$agreement$client$vo$AgreementVO : (_AgreementManagerBPO_Stub.class$za$co$liberty$agreement$client$vo$AgreementVO = class$("za.co.garvevan.agreement.client.vo.AgreementVO")));
                    return _result;
                }
                catch (ApplicationException ex) {
                    try {
                        _input = (InputStream)ex.getInputStream();
                        final String _id = _input.read_string();
                        if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/OnlyActualNotFoundEx:1.0")) {
                            throw (OnlyActualNotFoundException)_input.read_value((_AgreementManagerBPO_Stub.class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException != null) ? _AgreementManagerBPO_Stub.class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException : (_AgreementManagerBPO_Stub.class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException")));
                        }
                        // Only OnlyActualNotFoundException is declared for this overload. Any
                        // other id is reported as unexpected.
                        throw new UnexpectedException(_id);
                    }
                    catch (SystemException _ex3) {
                        throw Util.mapSystemException(_ex3);
                    }
                }
                catch (RemarshalException _rx) {
                    // Resend requested by the ORB. The loop rebuilds the request.
                    continue;
                }
                catch (SystemException _ex2) {
                    throw Util.mapSystemException(_ex2);
                }
                finally {
                    // Releases the reply stream on every path, including when it is still null.
                    this._releaseReply(_input);
                }
            }
        }
        catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }
}
