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
import za.co.garvevan.agreement.client.vo.AvailableRequestVO;
import za.co.garvevan.agreement.client.vo.OnlyActualVO;
import za.co.garvevan.agreement.client.vo.RequestVO;
import za.co.garvevan.agreement.common.AgreementObjectReference;
import za.co.garvevan.agreement.common.exceptions.KindNotFoundException;
import za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException;
import za.co.garvevan.agreement.common.exceptions.SpecificationViolationException;
import za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException;
import za.co.garvevan.common.domain.ApplicationContext;

/**
 * Client stub for AgreementAbstractInterface. Each method either sends an IIOP request, or calls a
 * co-located servant directly when Util.isLocal reports the target is in the same ORB.
 */
public class _AgreementAbstractInterface_Stub extends Stub implements AgreementAbstractInterface, Remote {

    static Class class$za$co$liberty$common$domain$ApplicationContext;
    static Class class$za$co$liberty$agreement$client$vo$OnlyActualVO;
    static Class class$za$co$liberty$agreement$common$AgreementObjectReference;
    static Class class$za$co$liberty$agreement$common$exceptions$KindNotFoundException;
    static Class class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException;
    static Class class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface;
    static Class class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException;
    static Class class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException;
    static Class array$Lza$co$liberty$agreement$client$vo$RequestVO;
    static Class array$Lza$co$liberty$agreement$client$vo$AvailableRequestVO;
    static Class array$Lza$co$liberty$agreement$client$vo$OnlyActualVO;

    /**
     * Returns the requests available for the agreement reference. It throws
     * OnlyActualNotFoundException through either path.
     */
    public AvailableRequestVO[] getAvailableRequests(ApplicationContext appContext, AgreementObjectReference agrRef)
            throws OnlyActualNotFoundException, RemoteException {
        try {
            // retried after a remarshal request or when no local servant is available
            while (true) {
                if (!Util.isLocal(this)) {

                    InputStream in = null;
                    try {
                        // The true flag asks for a reply, so results and exceptions can be read
                        // back.
                        OutputStream out = (OutputStream) _request("getAvailableRequests", true);
                        // Class constants are looked up by name on first use and then cached in
                        // the static fields. A racing first call only repeats the lookup.
                        out.write_value(appContext, class$za$co$liberty$common$domain$ApplicationContext == null ? (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")) : class$za$co$liberty$common$domain$ApplicationContext);
                        out.write_value(agrRef, class$za$co$liberty$agreement$common$AgreementObjectReference == null ? (class$za$co$liberty$agreement$common$AgreementObjectReference = class$("za.co.garvevan.agreement.common.AgreementObjectReference")) : class$za$co$liberty$agreement$common$AgreementObjectReference);
                        in = (InputStream) _invoke(out);
                        // Array results are read as values of the array class, named in JVM
                        // descriptor form.
                        AvailableRequestVO[] result = (AvailableRequestVO[]) in.read_value(array$Lza$co$liberty$agreement$client$vo$AvailableRequestVO == null ? (array$Lza$co$liberty$agreement$client$vo$AvailableRequestVO = class$("[Lza.co.garvevan.agreement.client.vo.AvailableRequestVO;")) : array$Lza$co$liberty$agreement$client$vo$AvailableRequestVO);
                        return result;
                    } catch (ApplicationException localApplicationException) {
                        try {
                            in = (InputStream) localApplicationException.getInputStream();
                            // The reply stream of a user exception begins with its repository id,
                            // so it must be read before the exception body.
                            String id = in.read_string();
                            // The repository id ends in "Ex" rather than "Exception", as the
                            // Java-to-IDL mapping names exception ids. It must match the server's
                            // id exactly, or the declared exception arrives as an
                            // UnexpectedException.
                            if (id.equals("IDL:za/co/garvevan/agreement/common/exceptions/OnlyActualNotFoundEx:1.0")) {
                                throw ((OnlyActualNotFoundException) in.read_value(class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException == null ? (class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException")) : class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException));
                            }
                            throw new UnexpectedException(id);
                        } catch (SystemException localSystemException) {
                            // A system exception raised while reading the exception body is mapped
                            // to a RemoteException like any other.
                            throw Util.mapSystemException(localSystemException);
                        }
                    } catch (RemarshalException localRemarshalException) {
                        // The ORB asked for the request to be marshalled again, for example after
                        // a forward. Looping rebuilds the request from the start.
                        continue;
                    } catch (SystemException localSystemException) {
                        // CORBA system exceptions are mapped to their RemoteException equivalents
                        // for RMI callers.
                        throw Util.mapSystemException(localSystemException);
                    } finally {
                        // Releases the reply stream on every exit from the remote branch. It is
                        // null when the failure came before _invoke returned.
                        _releaseReply(in);
                    }
                } else {
                    ServantObject so = _servant_preinvoke("getAvailableRequests", class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface == null ? (class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementAbstractInterface")) : class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface);

                    // A null servant means the local call cannot go ahead, so the loop retries. On
                    // the next pass isLocal may choose the remote path.
                    if (so == null) {
                        continue;
                    }

                    try {
                        // Arguments are copied before the co-located servant sees them, keeping
                        // pass-by-value semantics. Without this the servant could change the
                        // caller's objects, which a remote call never does.
                        Object[] tmp = Util.copyObjects(new Object[]{appContext, agrRef}, _orb());
                        appContext = (ApplicationContext) tmp[0];
                        agrRef = (AgreementObjectReference) tmp[1];
                        // The result is copied too, so the caller never shares object state with
                        // the servant.
                        AvailableRequestVO[] result = (AvailableRequestVO[]) Util.copyObject(((AgreementAbstractInterface) so.servant).getAvailableRequests(appContext, agrRef), _orb());
                        return result;
                    } catch (Throwable ex) {
                        // The thrown exception is copied for the same reason. Only the declared
                        // checked types are rethrown as they are; everything else goes through
                        // wrapException.
                        Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
                        if ((exCopy instanceof OnlyActualNotFoundException)) {
                            throw ((OnlyActualNotFoundException) exCopy);
                        }
                        throw Util.wrapException(exCopy);
                    } finally {
                        // Must run on every path after a non-null preinvoke, including exceptions,
                        // to pair with _servant_preinvoke.
                        _servant_postinvoke(so);
                    }

                }
            }
        } catch (Throwable undeclared$) {
            // Any throwable escaping the loop goes through rethrow$.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Returns components of the given kind. It can throw three checked exceptions, which are
     * recovered by repository id remotely and by type locally.
     */
    public OnlyActualVO[] getComponentsOfKind(ApplicationContext appContext, int kind, OnlyActualVO onlyActual)
            throws KindNotFoundException, SpecificationViolationException, VOtoDOConversionException, RemoteException {
        try {
            // retried after a remarshal request or when no local servant is available
            while (true) {
                if (!Util.isLocal(this)) {

                    InputStream in = null;
                    try {
                        OutputStream out = (OutputStream) _request("getComponentsOfKind", true);
                        out.write_value(appContext, class$za$co$liberty$common$domain$ApplicationContext == null ? (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")) : class$za$co$liberty$common$domain$ApplicationContext);
                        // The int kind is written as an IDL long, which is 32 bits, so no
                        // narrowing happens.
                        out.write_long(kind);
                        out.write_value(onlyActual, class$za$co$liberty$agreement$client$vo$OnlyActualVO == null ? (class$za$co$liberty$agreement$client$vo$OnlyActualVO = class$("za.co.garvevan.agreement.client.vo.OnlyActualVO")) : class$za$co$liberty$agreement$client$vo$OnlyActualVO);
                        in = (InputStream) _invoke(out);
                        // The order of the reads must mirror the server's write order for this
                        // operation.
                        OnlyActualVO[] result = (OnlyActualVO[]) in.read_value(array$Lza$co$liberty$agreement$client$vo$OnlyActualVO == null ? (array$Lza$co$liberty$agreement$client$vo$OnlyActualVO = class$("[Lza.co.garvevan.agreement.client.vo.OnlyActualVO;")) : array$Lza$co$liberty$agreement$client$vo$OnlyActualVO);
                        return result;
                    } catch (ApplicationException localApplicationException) {
                        try {
                            in = (InputStream) localApplicationException.getInputStream();
                            String id = in.read_string();
                            // Each declared exception is matched by its repository id. Any id not
                            // listed here falls through to UnexpectedException, so a new checked
                            // exception on the interface needs its own branch here.
                            if (id.equals("IDL:za/co/garvevan/agreement/common/exceptions/KindNotFoundEx:1.0")) {
                                throw ((KindNotFoundException) in.read_value(class$za$co$liberty$agreement$common$exceptions$KindNotFoundException == null ? (class$za$co$liberty$agreement$common$exceptions$KindNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.KindNotFoundException")) : class$za$co$liberty$agreement$common$exceptions$KindNotFoundException));
                            }
                            // Checked in declaration order. Only one id can match, so the order
                            // has no effect on behaviour.
                            if (id.equals("IDL:za/co/garvevan/agreement/common/exceptions/SpecificationViolationEx:1.0")) {
                                throw ((SpecificationViolationException) in.read_value(class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException == null ? (class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException = class$("za.co.garvevan.agreement.common.exceptions.SpecificationViolationException")) : class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException));
                            }
                            if (id.equals("IDL:za/co/garvevan/agreement/common/exceptions/VOtoDOConversionEx:1.0")) {
                                throw ((VOtoDOConversionException) in.read_value(class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException == null ? (class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException = class$("za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException")) : class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException));
                            }
                            throw new UnexpectedException(id);
                        } catch (SystemException localSystemException) {
                            throw Util.mapSystemException(localSystemException);
                        }
                    } catch (RemarshalException localRemarshalException) {
                        continue;
                    } catch (SystemException localSystemException) {
                        throw Util.mapSystemException(localSystemException);
                    } finally {
                        _releaseReply(in);
                    }
                } else {
                    // The operation name must match the remote operation name for the servant
                    // lookup to succeed.
                    ServantObject so = _servant_preinvoke("getComponentsOfKind", class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface == null ? (class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementAbstractInterface")) : class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface);

                    if (so == null) {
                        continue;
                    }

                    try {
                        // Only object arguments are copied. The primitive kind is passed straight
                        // through.
                        Object[] tmp = Util.copyObjects(new Object[]{appContext, onlyActual}, _orb());
                        appContext = (ApplicationContext) tmp[0];
                        onlyActual = (OnlyActualVO) tmp[1];
                        OnlyActualVO[] result = (OnlyActualVO[]) Util.copyObject(((AgreementAbstractInterface) so.servant).getComponentsOfKind(appContext, kind, onlyActual), _orb());
                        return result;
                    } catch (Throwable ex) {
                        Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
                        // Each of the three declared checked exceptions is rethrown as its own
                        // type. Any other exception is wrapped.
                        if ((exCopy instanceof KindNotFoundException)) {
                            throw ((KindNotFoundException) exCopy);
                        }
                        if ((exCopy instanceof SpecificationViolationException)) {
                            throw ((SpecificationViolationException) exCopy);
                        }
                        if ((exCopy instanceof VOtoDOConversionException)) {
                            throw ((VOtoDOConversionException) exCopy);
                        }
                        // Undeclared exceptions, including runtime ones, are converted by
                        // wrapException.
                        throw Util.wrapException(exCopy);
                    } finally {
                        // Paired with the preinvoke above. It is skipped only when preinvoke
                        // returned null, through the continue.
                        _servant_postinvoke(so);
                    }
                }
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Returns the requests raised for the given value object. The exception handling is the same
     * as in getAvailableRequests.
     */
    public RequestVO[] getRaisedRequests(ApplicationContext appContext, OnlyActualVO onlyActual)
            throws OnlyActualNotFoundException, RemoteException {
        try {
            // retried after a remarshal request or when no local servant is available
            while (true) {
                if (!Util.isLocal(this)) {

                    InputStream in = null;
                    try {
                        // Arguments must be written in the same order and with the same types the
                        // server reads them.
                        OutputStream out = (OutputStream) _request("getRaisedRequests", true);
                        out.write_value(appContext, class$za$co$liberty$common$domain$ApplicationContext == null ? (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")) : class$za$co$liberty$common$domain$ApplicationContext);
                        out.write_value(onlyActual, class$za$co$liberty$agreement$client$vo$OnlyActualVO == null ? (class$za$co$liberty$agreement$client$vo$OnlyActualVO = class$("za.co.garvevan.agreement.client.vo.OnlyActualVO")) : class$za$co$liberty$agreement$client$vo$OnlyActualVO);
                        in = (InputStream) _invoke(out);
                        RequestVO[] result = (RequestVO[]) in.read_value(array$Lza$co$liberty$agreement$client$vo$RequestVO == null ? (array$Lza$co$liberty$agreement$client$vo$RequestVO = class$("[Lza.co.garvevan.agreement.client.vo.RequestVO;")) : array$Lza$co$liberty$agreement$client$vo$RequestVO);
                        return result;
                    } catch (ApplicationException localApplicationException) {
                        try {
                            in = (InputStream) localApplicationException.getInputStream();
                            String id = in.read_string();
                            // Only OnlyActualNotFoundException is declared for this operation.
                            // Other ids become UnexpectedException.
                            if (id.equals("IDL:za/co/garvevan/agreement/common/exceptions/OnlyActualNotFoundEx:1.0")) {
                                throw ((OnlyActualNotFoundException) in.read_value(class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException == null ? (class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException")) : class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException));
                            }
                            throw new UnexpectedException(id);
                        } catch (SystemException localSystemException) {
                            throw Util.mapSystemException(localSystemException);
                        }
                    } catch (RemarshalException localRemarshalException) {
                        continue;
                    } catch (SystemException localSystemException) {
                        throw Util.mapSystemException(localSystemException);
                    } finally {
                        _releaseReply(in);
                    }
                } else {
                    ServantObject so = _servant_preinvoke("getRaisedRequests", class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface == null ? (class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementAbstractInterface")) : class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface);

                    if (so == null) {
                        continue;
                    }

                    try {
                        // Arguments are copied as in the other methods, so the servant cannot
                        // alias caller objects.
                        Object[] tmp = Util.copyObjects(new Object[]{appContext, onlyActual}, _orb());
                        appContext = (ApplicationContext) tmp[0];
                        onlyActual = (OnlyActualVO) tmp[1];
                        RequestVO[] result = (RequestVO[]) Util.copyObject(((AgreementAbstractInterface) so.servant).getRaisedRequests(appContext, onlyActual), _orb());
                        return result;
                    } catch (Throwable ex) {
                        // The copied exception keeps the local and remote paths consistent in what
                        // the caller can observe.
                        Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
                        if ((exCopy instanceof OnlyActualNotFoundException)) {
                            throw ((OnlyActualNotFoundException) exCopy);
                        }
                        throw Util.wrapException(exCopy);
                    } finally {
                        _servant_postinvoke(so);
                    }

                }
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }
}
