/*
 * Client-side RMI-IIOP stub that carries calls on the SpecialisedSRSQueryBPO remote interface,
 * including the inherited EJBObject operations, either across the ORB or straight to a servant in
 * the same process. Every method runs one loop: Util.isLocal picks the path. The remote path
 * marshals arguments into a request, invokes it and unmarshals the reply. The local path borrows
 * the servant through _servant_preinvoke and copies values in and out. A RemarshalException or a
 * null servant restarts the loop, so the path is chosen again on each try, and the static Class
 * fields filled lazily by loadClass are shared by all methods.
 */
package za.co.garvevan.agreement.process;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.RemoveException;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA_2_3.portable.InputStream;
import org.omg.CORBA_2_3.portable.OutputStream;

import za.co.garvevan.agreement.client.vo.AgreementDPERelatedValuesRequestVO;
import za.co.garvevan.agreement.client.vo.AgreementDPERelatedValuesResponseVO;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.common.domain.ApplicationContext;

/**
 * Extends the CORBA Stub, which supplies _request, _invoke, _releaseReply, _servant_preinvoke and
 * _orb through its delegate; the ORB calls _ids to learn which interfaces this reference supports.
 */
public class _SpecialisedSRSQueryBPO_Stub extends Stub implements SpecialisedSRSQueryBPO {

    /**
     * Repository ids of the supported interfaces, the business interface first and then EJBObject;
     * the strings must match the ids the server side reports.
     */
    private static final String[] _type_ids = new String[] { "RMI:za.co.garvevan.agreement.process.SpecialisedSRSQueryBPO:0000000000000000", "RMI:javax.ejb.EJBObject:0000000000000000" };

    /**
     * Returns a clone so a caller that writes into the returned two-entry array cannot change the
     * static array shared by every stub instance.
     */
    public String[] _ids() {
        return ((String[]) (String[]) _type_ids.clone());
    }

    /**
     * Class objects cached on first use by the ternary at each call site; null means not yet
     * loaded, and once assigned later calls reuse the field without calling loadClass.
     */
    static Class ejbHomeClass;
    static Class ejbObjectClass;
    static Class handleClass;
    static Class removeExceptionClass;
    static Class applicationContextClass;
    static Class requestVOClass;
    static Class responseVOClass;
    static Class logicExecutionExceptionClass;
    static Class specialisedSRSQueryBPOClass;

    /**
     * Turns the checked ClassNotFoundException into NoClassDefFoundError, keeping its message, so
     * the lazy lookups inside the stub methods need no extra throws clause.
     */
    static java.lang.Class loadClass(java.lang.String className) {
        try {
            return java.lang.Class.forName(className);
        } catch (java.lang.ClassNotFoundException e) {
            throw new java.lang.NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Both arguments travel by value on either path, so the server never sees later changes the
     * caller makes to them and the caller never sees changes the servant makes.
     */
    public AgreementDPERelatedValuesResponseVO getAgreementDPERelatedPropertyValues(ApplicationContext applicationContext, AgreementDPERelatedValuesRequestVO vo) throws LogicExecutionException, RemoteException {
        while (true) {
            // When the servant lives in this same JVM and ORB the local branch skips marshalling;
            // otherwise the request goes over the wire.
            if (!Util.isLocal((Stub) this)) {
                InputStream in = null;
                try {
                    try {
                        // The second argument true asks for a reply; the operation name is what
                        // the receiving side uses to select the method.
                        final OutputStream out = (OutputStream) this._request("getAgreementDPERelatedPropertyValues", true);
                        // Arguments are written as value types in parameter order, context first,
                        // then the request VO; the receiver reads them in the same order, so
                        // swapping these two writes would break the call.
                        out.write_value((Serializable) applicationContext, (applicationContextClass != null) ? applicationContextClass : (applicationContextClass = loadClass("za.co.garvevan.common.domain.ApplicationContext")));
                        out.write_value((Serializable) vo, (requestVOClass != null) ? requestVOClass : (requestVOClass = loadClass("za.co.garvevan.agreement.client.vo.AgreementDPERelatedValuesRequestVO")));
                        in = (InputStream) this._invoke(out);
                        return (za.co.garvevan.agreement.client.vo.AgreementDPERelatedValuesResponseVO) in.read_value((responseVOClass != null) ? responseVOClass : (responseVOClass = loadClass("za.co.garvevan.agreement.client.vo.AgreementDPERelatedValuesResponseVO")));
                    } catch (final ApplicationException $ex) {
                        in = (InputStream) $ex.getInputStream();
                        // A reply for an ApplicationException starts with the repository id of the
                        // thrown exception; that id decides whether the rest of the stream can be
                        // read as a known type.
                        final String id = in.read_string();
                        // the declared application exception is rebuilt from the reply, anything else is unexpected
                        if (id.equals("IDL:za/co/garvevan/agreement/common/exceptions/LogicExecutionEx:1.0")) {
                            throw (za.co.garvevan.agreement.common.exceptions.LogicExecutionException) in.read_value((logicExecutionExceptionClass != null) ? logicExecutionExceptionClass : (logicExecutionExceptionClass = loadClass("za.co.garvevan.agreement.common.exceptions.LogicExecutionException")));
                        }
                        // Any other id is reported as UnexpectedException, a RemoteException whose
                        // message is the id.
                        throw new UnexpectedException(id);
                    } catch (final RemarshalException remarshal) {
                        // RemarshalException means the ORB wants the request sent again, for
                        // example after a location forward; continue rebuilds the request from the
                        // top of the loop.
                        continue;
                    } finally {
                        // Runs on every exit, including return and retry; in is still null when
                        // _invoke itself failed, and releasing in either case hands the reply
                        // stream back to the ORB.
                        this._releaseReply(in);
                    }
                } catch (final SystemException ex2) {
                    // CORBA system exceptions raised anywhere in the remote branch are turned into
                    // the matching java.rmi exception, so callers get RMI-style failures rather
                    // than CORBA ones.
                    throw Util.mapSystemException(ex2);
                }
            } else {
                // Asks the ORB for the co-located servant, checked against the business interface;
                // null means it cannot be used locally now, and the loop retries, choosing local
                // or remote again.
                final ServantObject so = this._servant_preinvoke("getAgreementDPERelatedPropertyValues", (specialisedSRSQueryBPOClass != null) ? specialisedSRSQueryBPOClass : (specialisedSRSQueryBPOClass = loadClass("za.co.garvevan.agreement.process.SpecialisedSRSQueryBPO")));
                if (so == null) {
                    continue;
                }
                try {
                    // Copies both arguments in one call so pass-by-value holds without marshalling
                    // and any object shared between the two arguments stays shared in the copies;
                    // the servant sees only these copies.
                    final java.lang.Object[] tmpSobj = Util.copyObjects(new java.lang.Object[] { applicationContext, vo }, this._orb());
                    applicationContext = (za.co.garvevan.common.domain.ApplicationContext) tmpSobj[0];
                    vo = (za.co.garvevan.agreement.client.vo.AgreementDPERelatedValuesRequestVO) tmpSobj[1];
                    // The result is copied too, so the caller cannot reach objects the servant
                    // still holds.
                    return (za.co.garvevan.agreement.client.vo.AgreementDPERelatedValuesResponseVO) Util.copyObject(((za.co.garvevan.agreement.process.SpecialisedSRSQueryBPO) so.servant).getAgreementDPERelatedPropertyValues(applicationContext, vo), this._orb());
                } catch (final Throwable ex) {
                    // The thrown exception is copied like a return value; the declared
                    // LogicExecutionException is rethrown as is, and anything else is turned into
                    // its client-side form by Util.wrapException.
                    final Throwable exCopy = (Throwable) Util.copyObject(ex, this._orb());
                    if (exCopy instanceof za.co.garvevan.agreement.common.exceptions.LogicExecutionException) {
                        throw (za.co.garvevan.agreement.common.exceptions.LogicExecutionException) exCopy;
                    }
                    throw Util.wrapException(exCopy);
                } finally {
                    // Pairs with the successful _servant_preinvoke above, on return and on throw
                    // alike, so the ORB can release the servant.
                    this._servant_postinvoke(so);
                }
            }
        }
    }

    /**
     * The attribute read is sent as the operation _get_EJBHome, the IDL name for a getter.
     */
    public EJBHome getEJBHome() throws RemoteException {
        while (true) {
            if (!Util.isLocal((Stub) this)) {
                org.omg.CORBA.portable.InputStream in = null;
                try {
                    try {
                        final org.omg.CORBA.portable.OutputStream out = this._request("_get_EJBHome", true);
                        in = this._invoke(out);
                        // The home is an object reference, so read_Object with the expected class
                        // yields a stub for EJBHome rather than a copied value.
                        return (EJBHome) in.read_Object((ejbHomeClass != null) ? ejbHomeClass : (ejbHomeClass = loadClass("javax.ejb.EJBHome")));
                    } catch (final ApplicationException $ex) {
                        in = $ex.getInputStream();
                        final String id = in.read_string();
                        // No application exception is declared for this call, so any id that
                        // arrives is reported as unexpected.
                        throw new UnexpectedException(id);
                    } catch (final RemarshalException remarshal) {
                        continue;
                    } finally {
                        this._releaseReply(in);
                    }
                } catch (final SystemException ex) {
                    throw Util.mapSystemException(ex);
                }
            } else {
                // Local calls for the inherited operations check the servant against EJBObject,
                // where these methods are declared, rather than the business interface.
                final ServantObject so = this._servant_preinvoke("_get_EJBHome", (ejbObjectClass != null) ? ejbObjectClass : (ejbObjectClass = loadClass("javax.ejb.EJBObject")));
                if (so == null) {
                    continue;
                }
                try {
                    // The home reference is copied through the ORB like any other return value.
                    return (EJBHome) Util.copyObject(((EJBObject) so.servant).getEJBHome(), this._orb());
                } catch (final Throwable ex) {
                    throw Util.wrapException((Throwable) Util.copyObject(ex, this._orb()));
                } finally {
                    this._servant_postinvoke(so);
                }
            }
        }
    }

    public Handle getHandle() throws RemoteException {
        while (true) {
            if (!Util.isLocal((Stub) this)) {
                InputStream in = null;
                try {
                    try {
                        final org.omg.CORBA.portable.OutputStream out = this._request("_get_handle", true);
                        in = (InputStream) this._invoke(out);
                        // A Handle may arrive as a value or as an object reference, so it is read
                        // as an abstract interface and the stream says which form it is.
                        return (Handle) in.read_abstract_interface((handleClass != null) ? handleClass : (handleClass = loadClass("javax.ejb.Handle")));
                    } catch (final ApplicationException $ex) {
                        in = (InputStream) $ex.getInputStream();
                        final String id = in.read_string();
                        throw new UnexpectedException(id);
                    } catch (final RemarshalException remarshal) {
                        continue;
                    } finally {
                        this._releaseReply(in);
                    }
                } catch (final SystemException ex) {
                    throw Util.mapSystemException(ex);
                }
            } else {
                final ServantObject so = this._servant_preinvoke("_get_handle", (ejbObjectClass != null) ? ejbObjectClass : (ejbObjectClass = loadClass("javax.ejb.EJBObject")));
                if (so == null) {
                    continue;
                }
                try {
                    return (Handle) Util.copyObject(((EJBObject) so.servant).getHandle(), this._orb());
                } catch (final Throwable ex) {
                    throw Util.wrapException((Throwable) Util.copyObject(ex, this._orb()));
                } finally {
                    this._servant_postinvoke(so);
                }
            }
        }
    }

    public Object getPrimaryKey() throws RemoteException {
        while (true) {
            if (!Util.isLocal((Stub) this)) {
                org.omg.CORBA.portable.InputStream in = null;
                try {
                    try {
                        final org.omg.CORBA.portable.OutputStream out = this._request("_get_primaryKey", true);
                        in = this._invoke(out);
                        // The interface fixes no type for the primary key, so it is read as a
                        // CORBA any, which carries its own type description.
                        return Util.readAny(in);
                    } catch (final ApplicationException $ex) {
                        in = $ex.getInputStream();
                        final String id = in.read_string();
                        throw new UnexpectedException(id);
                    } catch (final RemarshalException remarshal) {
                        continue;
                    } finally {
                        this._releaseReply(in);
                    }
                } catch (final SystemException ex) {
                    throw Util.mapSystemException(ex);
                }
            } else {
                final ServantObject so = this._servant_preinvoke("_get_primaryKey", (ejbObjectClass != null) ? ejbObjectClass : (ejbObjectClass = loadClass("javax.ejb.EJBObject")));
                if (so == null) {
                    continue;
                }
                try {
                    // The key is copied so the caller cannot change the object the bean itself
                    // holds.
                    return Util.copyObject(((EJBObject) so.servant).getPrimaryKey(), this._orb());
                } catch (final Throwable ex) {
                    throw Util.wrapException((Throwable) Util.copyObject(ex, this._orb()));
                } finally {
                    this._servant_postinvoke(so);
                }
            }
        }
    }

    public boolean isIdentical(EJBObject object) throws RemoteException {
        while (true) {
            if (!Util.isLocal((Stub) this)) {
                org.omg.CORBA.portable.InputStream in = null;
                try {
                    try {
                        final org.omg.CORBA.portable.OutputStream out = this._request("isIdentical", true);
                        // The argument is another bean, so it is written as a remote object
                        // reference rather than by value, and the server compares against that
                        // reference.
                        Util.writeRemoteObject(out, (java.rmi.Remote) object);
                        in = this._invoke(out);
                        return in.read_boolean();
                    } catch (final ApplicationException $ex) {
                        in = $ex.getInputStream();
                        final String id = in.read_string();
                        throw new UnexpectedException(id);
                    } catch (final RemarshalException remarshal) {
                        continue;
                    } finally {
                        this._releaseReply(in);
                    }
                } catch (final SystemException ex) {
                    throw Util.mapSystemException(ex);
                }
            } else {
                final ServantObject so = this._servant_preinvoke("isIdentical", (ejbObjectClass != null) ? ejbObjectClass : (ejbObjectClass = loadClass("javax.ejb.EJBObject")));
                if (so == null) {
                    continue;
                }
                try {
                    // The argument is copied like any parameter before the servant compares it.
                    object = (EJBObject) Util.copyObject(object, this._orb());
                    return ((EJBObject) so.servant).isIdentical(object);
                } catch (final Throwable ex) {
                    throw Util.wrapException((Throwable) Util.copyObject(ex, this._orb()));
                } finally {
                    this._servant_postinvoke(so);
                }
            }
        }
    }

    public void remove() throws RemoteException, RemoveException {
        while (true) {
            if (!Util.isLocal((Stub) this)) {
                InputStream in = null;
                try {
                    try {
                        final org.omg.CORBA.portable.OutputStream out = this._request("remove", true);
                        // remove returns nothing, so the reply is not read; in stays null unless
                        // an application exception supplies a stream.
                        this._invoke(out);
                        return;
                    } catch (final ApplicationException $ex) {
                        in = (InputStream) $ex.getInputStream();
                        final String id = in.read_string();
                        // RemoveException is the one declared application exception here; its body
                        // is read back as a value and rethrown, and any other id becomes
                        // UnexpectedException.
                        if (id.equals("IDL:javax/ejb/RemoveEx:1.0")) {
                            throw (RemoveException) in.read_value((removeExceptionClass != null) ? removeExceptionClass : (removeExceptionClass = loadClass("javax.ejb.RemoveException")));
                        }
                        throw new UnexpectedException(id);
                    } catch (final RemarshalException remarshal) {
                        continue;
                    } finally {
                        this._releaseReply(in);
                    }
                } catch (final SystemException ex) {
                    throw Util.mapSystemException(ex);
                }
            } else {
                final ServantObject so = this._servant_preinvoke("remove", (ejbObjectClass != null) ? ejbObjectClass : (ejbObjectClass = loadClass("javax.ejb.EJBObject")));
                if (so == null) {
                    continue;
                }
                try {
                    ((EJBObject) so.servant).remove();
                    return;
                } catch (final Throwable ex) {
                    // Same rule as the business method: a RemoveException passes through after
                    // copying, and everything else goes through Util.wrapException.
                    final Throwable exCopy = (Throwable) Util.copyObject(ex, this._orb());
                    if (exCopy instanceof RemoveException) {
                        throw (RemoveException) exCopy;
                    }
                    throw Util.wrapException(exCopy);
                } finally {
                    this._servant_postinvoke(so);
                }
            }
        }
    }
}
