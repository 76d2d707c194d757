package za.co.garvevan.agreement.process;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA_2_3.portable.InputStream;
import org.omg.CORBA_2_3.portable.OutputStream;

import za.co.garvevan.agreement.client.bd.AgreementAbstractInterface;
import za.co.garvevan.agreement.client.vo.OnlyActualVO;
import za.co.garvevan.agreement.client.vo.RequestVO;
import za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException;
import za.co.garvevan.common.domain.ApplicationContext;

/**
 * Client stub for AgreementBPO. Each method runs in a loop. A remote call goes over the ORB, and a
 * RemarshalException sends it round again. A co-located call goes straight to the servant, and a
 * null ServantObject from _servant_preinvoke also sends it round again.
 */
public class _AgreementBPO_Stub extends Stub implements AgreementBPO {
    /**
     * These Class references are filled in on first use by the conditional expressions in the
     * methods, then reused on later calls.
     */
    static Class class$javax$ejb$EJBObject;
    static Class class$javax$ejb$Handle;
    static Class class$za$co$liberty$common$domain$ApplicationContext;
    static Class class$za$co$liberty$agreement$client$vo$OnlyActualVO;
    static Class class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface;
    static Class class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException;
    static Class array$Lza$co$liberty$agreement$client$vo$RequestVO;

    public Handle getHandle() throws RemoteException {
        try {
            while (true) {
                // Util.isLocal is checked on every pass of the loop. A retry can therefore switch
                // between the remote path and the co-located path.
                if (!Util.isLocal(this)) {
                    InputStream in = null;
                    try {
                        try {
                            org.omg.CORBA.portable.OutputStream requestOutputStream = _request("_get_handle", true);
                            in = (InputStream) _invoke(requestOutputStream);
                            return (Handle) in.read_abstract_interface(class$javax$ejb$Handle != null ? class$javax$ejb$Handle : (class$javax$ejb$Handle = class$("javax.ejb.Handle")));
                        } catch (ApplicationException applicationException) {
                            in = (InputStream) applicationException.getInputStream();
                            // The reply stream of an ApplicationException begins with the
                            // exception's repository id. getHandle declares no application
                            // exceptions, so any id is reported as an UnexpectedException.
                            String _id = in.read_string();
                            throw new UnexpectedException(_id);
                        } catch (RemarshalException ignore) {
                            // retry the call
                        } finally {
                            // The reply is released on every exit path, including retries. in is
                            // still null if _invoke itself threw.
                            _releaseReply(in);
                        }
                    } catch (SystemException systemException) {
                        // CORBA system exceptions are mapped to their RemoteException equivalents
                        // for the RMI caller.
                        throw Util.mapSystemException(systemException);
                    }
                } else {
                    ServantObject so = _servant_preinvoke("_get_handle", class$javax$ejb$EJBObject != null ? class$javax$ejb$EJBObject : (class$javax$ejb$EJBObject = class$("javax.ejb.EJBObject")));
                    // A null ServantObject means the local dispatch could not be used. The loop
                    // then tries again instead of returning.
                    if (so != null) {
                        Throwable nonSecurityException = null;
                        try {
                            // The result is copied so the caller never shares object state with
                            // the servant.
                            return (Handle) Util.copyObject(((EJBObject) so.servant).getHandle(), _orb());
                        } catch (Throwable thrown) {
                            // The thrown object is copied under the same rule as return values. It
                            // is rethrown only after _servant_postinvoke has run in finally.
                            nonSecurityException = (Throwable) Util.copyObject(thrown, _orb());
                        } finally {
                            _servant_postinvoke(so);
                        }

                        throw Util.wrapException(nonSecurityException);
                    }
                }
            }
        } catch (Throwable undeclared$) {
            // Every throwable, whether declared or not, leaves the method through rethrow$.
            throw rethrow$(undeclared$);
        }
    }

    public Object getPrimaryKey() throws RemoteException {
        try {
            while (true) {
                if (!Util.isLocal(this)) {
                    org.omg.CORBA.portable.InputStream in = null;
                    try {
                        try {
                            org.omg.CORBA.portable.OutputStream requestOutputStream = _request("_get_primaryKey", true);
                            in = _invoke(requestOutputStream);
                            // The primary key arrives as a CORBA any, because its type is not
                            // fixed by the interface.
                            return Util.readAny(in);
                        } catch (ApplicationException applicationException) {
                            in = applicationException.getInputStream();
                            String _id = in.read_string();
                            throw new UnexpectedException(_id);
                        } catch (RemarshalException ignore) {
                            // retry the call
                        } finally {
                            _releaseReply(in);
                        }
                    } catch (SystemException systemException) {
                        throw Util.mapSystemException(systemException);
                    }
                } else {
                    // The servant is requested as EJBObject, because getPrimaryKey belongs to that
                    // interface rather than to the business interface.
                    ServantObject so = _servant_preinvoke("_get_primaryKey", class$javax$ejb$EJBObject != null ? class$javax$ejb$EJBObject : (class$javax$ejb$EJBObject = class$("javax.ejb.EJBObject")));
                    if (so != null) {
                        Throwable nonSecurityException = null;
                        try {
                            return Util.copyObject(((EJBObject) so.servant).getPrimaryKey(), _orb());
                        } catch (Throwable thrown) {
                            nonSecurityException = (Throwable) Util.copyObject(thrown, _orb());
                        } finally {
                            _servant_postinvoke(so);
                        }

                        throw Util.wrapException(nonSecurityException);
                    }
                }
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public RequestVO[] getRaisedRequests(ApplicationContext ctx, OnlyActualVO filterVO) throws OnlyActualNotFoundException, RemoteException {
        try {
            while (true) {
                if (!Util.isLocal(this)) {
                    InputStream in = null;
                    try {
                        try {
                            OutputStream requestOutputStream = (OutputStream) _request("getRaisedRequests", true);
                            requestOutputStream.write_value(ctx, class$za$co$liberty$common$domain$ApplicationContext != null ? class$za$co$liberty$common$domain$ApplicationContext : (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
                            requestOutputStream.write_value(filterVO, class$za$co$liberty$agreement$client$vo$OnlyActualVO != null ? class$za$co$liberty$agreement$client$vo$OnlyActualVO : (class$za$co$liberty$agreement$client$vo$OnlyActualVO = class$("za.co.garvevan.agreement.client.vo.OnlyActualVO")));
                            in = (InputStream) _invoke(requestOutputStream);
                            // The reply is read as a RequestVO array value. The cached Class uses
                            // the JVM array descriptor form, which starts with "[L" and ends with
                            // ";".
                            return (RequestVO[]) in.read_value(array$Lza$co$liberty$agreement$client$vo$RequestVO != null ? array$Lza$co$liberty$agreement$client$vo$RequestVO : (array$Lza$co$liberty$agreement$client$vo$RequestVO = class$("[Lza.co.garvevan.agreement.client.vo.RequestVO;")));
                        } catch (ApplicationException applicationException) {
                            in = (InputStream) applicationException.getInputStream();
                            String _id = in.read_string();
                            // This repository id must match the one the server writes for
                            // OnlyActualNotFoundException exactly. If it does not, the checked
                            // exception reaches the caller as an UnexpectedException carrying the
                            // id.
                            if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/OnlyActualNotFoundEx:1.0")) {
                                throw (OnlyActualNotFoundException) in.read_value(class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException : (class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException")));
                            } else {
                                throw new UnexpectedException(_id);
                            }
                        } catch (RemarshalException ignore) {
                            // retry the call
                        } finally {
                            _releaseReply(in);
                        }
                    } catch (SystemException systemException) {
                        throw Util.mapSystemException(systemException);
                    }
                } else {
                    // The servant is requested as AgreementAbstractInterface, the type that
                    // declares getRaisedRequests.
                    ServantObject so = _servant_preinvoke("getRaisedRequests", class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface != null ? class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface : (class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementAbstractInterface")));
                    if (so != null) {
                        Throwable nonSecurityException = null;
                        try {
                            // Arguments are copied through the ORB before the co-located servant
                            // sees them, so the call keeps pass-by-value semantics and the servant
                            // cannot change the caller's ctx or filterVO.
                            Object[] copiedArguments = Util.copyObjects(new Object[]{ctx, filterVO}, _orb());
                            ApplicationContext ctx2 = (ApplicationContext) copiedArguments[0];
                            OnlyActualVO filterVO2 = (OnlyActualVO) copiedArguments[1];
                            return (RequestVO[]) Util.copyObject(((AgreementAbstractInterface) so.servant).getRaisedRequests(ctx2, filterVO2), _orb());
                        } catch (Throwable thrown) {
                            nonSecurityException = (Throwable) Util.copyObject(thrown, _orb());
                        } finally {
                            _servant_postinvoke(so);
                        }

                        // Only the declared checked exception is rethrown unchanged. Any other
                        // throwable goes through Util.wrapException, as in the other methods.
                        if (nonSecurityException instanceof OnlyActualNotFoundException) {
                            throw (OnlyActualNotFoundException) nonSecurityException;
                        }

                        throw Util.wrapException(nonSecurityException);
                    }
                }
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }
}
