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

import za.co.garvevan.agreement.client.bd.AgreementManagerAbstractInterface;
import za.co.garvevan.agreement.common.AgreementObjectReference;
import za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException;
import za.co.garvevan.common.domain.ApplicationContext;

/**
 * Client stub for AgreementManagerBPO. Each method takes one of two paths. If the target is in the
 * same ORB, it calls the servant directly, passing copies of the arguments. Otherwise it marshals
 * an IIOP request.
 */
public class _AgreementManagerBPO_Stub
    extends Stub
    implements AgreementManagerBPO {

    /**
     * Cached Class objects, resolved lazily through class$ the first time they are needed. A null
     * field means the lookup has not happened yet, not that it failed.
     */
    static Class class$javax$ejb$EJBHome;
    static Class class$javax$ejb$EJBObject;
    static Class class$javax$ejb$Handle;
    static Class class$za$co$liberty$common$domain$ApplicationContext;
    static Class class$za$co$liberty$agreement$common$AgreementObjectReference;
    static Class class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException;
    static Class class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface;
    static Class array$Lza$co$liberty$agreement$common$AgreementObjectReference;

    public AgreementObjectReference[] getComponentsForAgreementAndKind(ApplicationContext applicationContext, AgreementObjectReference aor, int agreementComponentKindNr)
	throws OnlyActualNotFoundException,
	       RemoteException {
	try {
	    // The loop only repeats when the local servant is unavailable or the ORB throws
	    // RemarshalException. Every other outcome returns or throws.
	    while (true) {
		boolean local = Util.isLocal(this);
		if (local) {
		    ServantObject so = _servant_preinvoke("getComponentsForAgreementAndKind", class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface != null ? class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface : (class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementManagerAbstractInterface")));
		    if (so != null) {
			try {
			    // Arguments are copied through the ORB so that the servant gets pass-by-value
			    // semantics, as if the call were remote. Both objects are copied in one call, so
			    // shared references between them stay shared.
			    Object obj[] = Util.copyObjects(new Object[] { applicationContext, aor }, _orb());
			    // The int needs no copy. The returned array is copied too, so the caller cannot
			    // change state held by the servant.
			    AgreementObjectReference __result[] = (AgreementObjectReference[])Util.copyObject(((AgreementManagerAbstractInterface)so.servant).getComponentsForAgreementAndKind((ApplicationContext)obj[0], (AgreementObjectReference)obj[1], agreementComponentKindNr), _orb());
			    return __result;
			} catch (Throwable ex) {
			    // The exception is copied before its type is tested, so the caller never receives
			    // the servant's own instance.
			    Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
			    if(exCopy instanceof OnlyActualNotFoundException) {
				throw (OnlyActualNotFoundException)exCopy;
			    }
			    // Anything other than the declared checked exception is converted to a
			    // RemoteException or an unchecked exception.
			    throw Util.wrapException(exCopy);
			} finally {
			    // This always runs, even on return or throw, so that the preinvoke reservation is
			    // released.
			    _servant_postinvoke(so);
			}
		    }
		    // no local servant available: try again
		} else {
		    InputStream in = null;
		    try {
			try {
			    // The boolean argument asks for a response, so _invoke blocks until the reply
			    // arrives.
			    OutputStream out = (OutputStream)_request("getComponentsForAgreementAndKind", true);
			    out.write_value(applicationContext, class$za$co$liberty$common$domain$ApplicationContext != null ? class$za$co$liberty$common$domain$ApplicationContext : (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
			    out.write_value(aor, class$za$co$liberty$agreement$common$AgreementObjectReference != null ? class$za$co$liberty$agreement$common$AgreementObjectReference : (class$za$co$liberty$agreement$common$AgreementObjectReference = class$("za.co.garvevan.agreement.common.AgreementObjectReference")));
			    // A Java int is marshalled as an IDL long, which is 32 bits.
			    out.write_long(agreementComponentKindNr);
			    in = (InputStream)_invoke(out);
			    // The array type descriptor is resolved by its JVM binary name, beginning with
			    // "[L".
			    AgreementObjectReference __result[] = (AgreementObjectReference[])in.read_value(array$Lza$co$liberty$agreement$common$AgreementObjectReference != null ? array$Lza$co$liberty$agreement$common$AgreementObjectReference : (array$Lza$co$liberty$agreement$common$AgreementObjectReference = class$("[Lza.co.garvevan.agreement.common.AgreementObjectReference;")));
			    return __result;
			} catch (ApplicationException ex) {
			    in = (InputStream)ex.getInputStream();
			    // The repository ID that starts the exception body decides which exception to
			    // unmarshal.
			    String id = in.read_string();
			    // This ID must match the one the server writes for OnlyActualNotFoundException.
			    // Any other ID falls through to UnexpectedException.
			    if(id.equals("IDL:za/co/garvevan/agreement/common/exceptions/OnlyActualNotFoundEx:1.0"))
				throw (OnlyActualNotFoundException)in.read_value(class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException : (class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException")));
			    throw new UnexpectedException(id);
			}
		    } catch (RemarshalException ex) {
			// the request has to be sent again
			continue;
		    } catch (SystemException ex) {
			// CORBA system exceptions are mapped to their RMI equivalents, for example
			// COMM_FAILURE becomes MarshalException.
			throw Util.mapSystemException(ex);
		    } finally {
			// The reply stream is released on every exit path, including when it is still null.
			_releaseReply(in);
		    }
		}
	    }
	} catch (Throwable undeclared$) {
	    // Checked exceptions that the method does not declare are passed to rethrow$.
	    throw rethrow$(undeclared$);
	}
    }

    public javax.ejb.EJBHome getEJBHome()
	throws RemoteException {
	try {
	    while (true) {
		boolean local = Util.isLocal(this);
		if (local) {
		    // The EJBHome attribute is fetched under its IDL accessor name, "_get_EJBHome". The
		    // servant is checked against EJBObject, not the business interface.
		    ServantObject so = _servant_preinvoke("_get_EJBHome", class$javax$ejb$EJBObject != null ? class$javax$ejb$EJBObject : (class$javax$ejb$EJBObject = class$("javax.ejb.EJBObject")));
		    if (so != null) {
			try {
			    javax.ejb.EJBHome __result = (javax.ejb.EJBHome)Util.copyObject(((javax.ejb.EJBObject)so.servant).getEJBHome(), _orb());
			    return __result;
			} catch (Throwable ex) {
			    Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
			    throw Util.wrapException(exCopy);
			} finally {
			    _servant_postinvoke(so);
			}
		    }
		    // no local servant available: try again
		} else {
		    org.omg.CORBA.portable.InputStream in = null;
		    try {
			try {
			    in = _invoke(_request("_get_EJBHome", true));
			    // The home comes back as an object reference rather than a value type, so
			    // read_Object is used.
			    javax.ejb.EJBHome __result = (javax.ejb.EJBHome)in.read_Object(class$javax$ejb$EJBHome != null ? class$javax$ejb$EJBHome : (class$javax$ejb$EJBHome = class$("javax.ejb.EJBHome")));
			    return __result;
			} catch (ApplicationException ex) {
			    in = ex.getInputStream();
			    String id = in.read_string();
			    throw new UnexpectedException(id);
			}
		    } catch (RemarshalException ex) {
			// the request has to be sent again
			continue;
		    } catch (SystemException ex) {
			throw Util.mapSystemException(ex);
		    } finally {
			_releaseReply(in);
		    }
		}
	    }
	} catch (Throwable undeclared$) {
	    throw rethrow$(undeclared$);
	}
    }

    public javax.ejb.Handle getHandle()
	throws RemoteException {
	try {
	    while (true) {
		boolean local = Util.isLocal(this);
		if (local) {
		    ServantObject so = _servant_preinvoke("_get_handle", class$javax$ejb$EJBObject != null ? class$javax$ejb$EJBObject : (class$javax$ejb$EJBObject = class$("javax.ejb.EJBObject")));
		    if (so != null) {
			try {
			    javax.ejb.Handle __result = (javax.ejb.Handle)Util.copyObject(((javax.ejb.EJBObject)so.servant)
											  .getHandle(), _orb());
			    return __result;
			} catch (Throwable ex) {
			    Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
			    throw Util.wrapException(exCopy);
			} finally {
			    _servant_postinvoke(so);
			}
		    }
		    // no local servant available: try again
		} else {
		    InputStream in = null;
		    try {
			try {
			    in = (InputStream)_invoke(_request("_get_handle", true));
			    // A Handle is an abstract interface, so it may arrive either as a reference or as
			    // a value. read_abstract_interface handles both forms.
			    javax.ejb.Handle __result = (javax.ejb.Handle)in.read_abstract_interface(class$javax$ejb$Handle != null ? class$javax$ejb$Handle : (class$javax$ejb$Handle = class$("javax.ejb.Handle")));
			    return __result;
			} catch (ApplicationException ex) {
			    in = (InputStream)ex.getInputStream();
			    String id = in.read_string();
			    throw new UnexpectedException(id);
			}
		    } catch (RemarshalException ex) {
			// the request has to be sent again
			continue;
		    } catch (SystemException ex) {
			throw Util.mapSystemException(ex);
		    } finally {
			_releaseReply(in);
		    }
		}
	    }
	} catch (Throwable undeclared$) {
	    throw rethrow$(undeclared$);
	}
    }
}
