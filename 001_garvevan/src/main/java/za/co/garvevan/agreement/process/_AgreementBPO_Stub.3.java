package za.co.garvevan.agreement.process;
import java.rmi.UnexpectedException;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA_2_3.portable.InputStream;
import org.omg.CORBA_2_3.portable.OutputStream;

import za.co.garvevan.agreement.client.bd.AgreementAbstractInterface;

/**
 * Client stub for AgreementBPO over RMI-IIOP. Each method goes through the ORB when the target is
 * remote. When the target lives in the same process, it calls the servant directly, with copy
 * semantics.
 */
public class _AgreementBPO_Stub extends javax.rmi.CORBA.Stub implements za.co.garvevan.agreement.process.AgreementBPO {
    /**
     * Cached Class objects for the value and exception types. They start out null and are loaded
     * by name the first time a call needs them.
     */
    static Class class$za$co$liberty$common$domain$ApplicationContext;
    static Class class$za$co$liberty$agreement$client$vo$OnlyActualVO;
    static Class class$za$co$liberty$agreement$common$AgreementObjectReference;
    static Class class$za$co$liberty$agreement$common$exceptions$KindNotFoundException;
    static Class class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException;
    static Class class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface;
    static Class class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException;
    static Class class$za$co$liberty$agreement$common$exceptions$CardinalityViolationException;
    static Class class$za$co$liberty$agreement$client$vo$AgreementRoleVO;
    static Class class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException;
    static Class class$za$co$liberty$exceptions$application$CreateChainedException;
    static Class class$za$co$liberty$agreement$common$exceptions$OnlyActualCreateException;

    /**
     * Returns the OnlyActualVO produced by the server. The declared exceptions keep their types on
     * both the remote and the local path.
     */
    public za.co.garvevan.agreement.client.vo.OnlyActualVO createEmptyOnlyActualPartOfKind(za.co.garvevan.common.domain.ApplicationContext context, int kindId, za.co.garvevan.agreement.client.vo.OnlyActualVO onlyActual) throws za.co.garvevan.agreement.common.exceptions.KindNotFoundException, za.co.garvevan.agreement.common.exceptions.CardinalityViolationException, za.co.garvevan.agreement.common.exceptions.SpecificationViolationException, za.co.garvevan.agreement.common.exceptions.OnlyActualCreateException, za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException, java.rmi.RemoteException {
        try {
            // retried when the ORB asks for a remarshal or no local servant is available
            while(true) {
                if(! Util.isLocal(this)) {
                    InputStream in = null;
                    try {
                        try {
                            OutputStream out = (OutputStream)this._request("createEmptyOnlyActualPartOfKind",true);
                            // The type fields are filled in on first use and reused after that.
                            // Arguments are written in the order of the Java signature, and the
                            // skeleton reads them in the same order.
                            out.write_value(context, (null == class$za$co$liberty$common$domain$ApplicationContext ? (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")) : class$za$co$liberty$common$domain$ApplicationContext));
                            // The Java int is sent as an IDL long, which is 32 bits, so every int
                            // value keeps its range.
                            out.write_long(kindId);
                            out.write_value(onlyActual, (null == class$za$co$liberty$agreement$client$vo$OnlyActualVO ? (class$za$co$liberty$agreement$client$vo$OnlyActualVO = class$("za.co.garvevan.agreement.client.vo.OnlyActualVO")) : class$za$co$liberty$agreement$client$vo$OnlyActualVO));
                            in = (InputStream)this._invoke(out);
                            za.co.garvevan.agreement.client.vo.OnlyActualVO $result = (za.co.garvevan.agreement.client.vo.OnlyActualVO)in.read_value((null == class$za$co$liberty$agreement$client$vo$OnlyActualVO ? (class$za$co$liberty$agreement$client$vo$OnlyActualVO = class$("za.co.garvevan.agreement.client.vo.OnlyActualVO")) : class$za$co$liberty$agreement$client$vo$OnlyActualVO));
                            return $result;
                        } catch(ApplicationException $aex) {
                            in = (InputStream)$aex.getInputStream();
                            // The reply starts with the repository id string, and the matching
                            // value follows it. The id must be read first so the right exception
                            // type is decoded.
                            String id = in.read_string();
                            // These ids must match, character for character, those written by the
                            // server skeleton. The Java names end in "Exception" while the ids end
                            // in "Ex", so renaming either side on its own breaks the mapping and
                            // gives an UnexpectedException.
                            if(id.equals("IDL:za/co/garvevan/agreement/common/exceptions/KindNotFoundEx:1.0"))
                                throw (za.co.garvevan.agreement.common.exceptions.KindNotFoundException)in.read_value((null == class$za$co$liberty$agreement$common$exceptions$KindNotFoundException ? (class$za$co$liberty$agreement$common$exceptions$KindNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.KindNotFoundException")) : class$za$co$liberty$agreement$common$exceptions$KindNotFoundException));
                            else if(id.equals("IDL:za/co/garvevan/agreement/common/exceptions/CardinalityViolationEx:1.0"))
                                throw (za.co.garvevan.agreement.common.exceptions.CardinalityViolationException)in.read_value((null == class$za$co$liberty$agreement$common$exceptions$CardinalityViolationException ? (class$za$co$liberty$agreement$common$exceptions$CardinalityViolationException = class$("za.co.garvevan.agreement.common.exceptions.CardinalityViolationException")) : class$za$co$liberty$agreement$common$exceptions$CardinalityViolationException));
                            else if(id.equals("IDL:za/co/garvevan/agreement/common/exceptions/SpecificationViolationEx:1.0"))
                                throw (za.co.garvevan.agreement.common.exceptions.SpecificationViolationException)in.read_value((null == class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException ? (class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException = class$("za.co.garvevan.agreement.common.exceptions.SpecificationViolationException")) : class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException));
                            else if(id.equals("IDL:za/co/garvevan/agreement/common/exceptions/OnlyActualCreateEx:1.0"))
                                throw (za.co.garvevan.agreement.common.exceptions.OnlyActualCreateException)in.read_value((null == class$za$co$liberty$agreement$common$exceptions$OnlyActualCreateException ? (class$za$co$liberty$agreement$common$exceptions$OnlyActualCreateException = class$("za.co.garvevan.agreement.common.exceptions.OnlyActualCreateException")) : class$za$co$liberty$agreement$common$exceptions$OnlyActualCreateException));
                            else if(id.equals("IDL:za/co/garvevan/agreement/common/exceptions/VOtoDOConversionEx:1.0"))
                                throw (za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException)in.read_value((null == class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException ? (class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException = class$("za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException")) : class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException));
                            else throw new UnexpectedException(id);
                        } catch(RemarshalException $rex) {
                            // A remarshal restarts the whole request from a new _request, so the
                            // arguments are written again; none of them may be used up by the
                            // first attempt.
                            continue;
                        }
                    } catch(SystemException ex) {
                        // CORBA system exceptions are turned into RemoteException subclasses so
                        // callers only deal with RMI types.
                        throw Util.mapSystemException(ex);
                    } finally {
                        // Runs on every path, including return, throw and continue. in stays null
                        // if _invoke itself failed; releasing it hands the reply stream back to
                        // the ORB.
                        this._releaseReply(in);
                    }
                } else {
                    // A null servant means the object can no longer be reached locally, and the
                    // loop tries again; on the next pass isLocal may send it down the remote path.
                    ServantObject $so = this._servant_preinvoke("createEmptyOnlyActualPartOfKind",(null == class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface ? (class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementAbstractInterface")) : class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface));
                    if($so != null)
                        try {
                            // Only context and onlyActual are copied; kindId is an int and is
                            // passed by value, so the local servant gets the same by-value
                            // arguments that a remote call would marshal.
                            Object[] $args = {context, onlyActual};
                            // Copying before the call stops the servant from changing objects the
                            // caller still holds, which keeps local calls matching the remote
                            // ones.
                            $args = (Object[])Util.copyObjects($args,_orb());
                            context = (za.co.garvevan.common.domain.ApplicationContext)$args[0];
                            onlyActual = (za.co.garvevan.agreement.client.vo.OnlyActualVO)$args[1];
                            Object $result =
                                ((AgreementAbstractInterface)$so.servant).createEmptyOnlyActualPartOfKind(context, kindId, onlyActual);
                            // The result is copied back for the same reason: a caller must not
                            // share state with objects the servant keeps.
                            $result = Util.copyObject($result,_orb());
                            return (za.co.garvevan.agreement.client.vo.OnlyActualVO)$result;
                        } catch(Throwable $ex0) {
                            // The throwable is copied before it is checked, so the declared
                            // exceptions reach the caller as separate copies, not the servant's
                            // own instances.
                            Throwable $ex = (Throwable)Util.copyObject($ex0,_orb());
                            if($ex instanceof za.co.garvevan.agreement.common.exceptions.KindNotFoundException)
                                throw (za.co.garvevan.agreement.common.exceptions.KindNotFoundException)$ex;
                            else if($ex instanceof za.co.garvevan.agreement.common.exceptions.CardinalityViolationException)
                                throw (za.co.garvevan.agreement.common.exceptions.CardinalityViolationException)$ex;
                            else if($ex instanceof za.co.garvevan.agreement.common.exceptions.SpecificationViolationException)
                                throw (za.co.garvevan.agreement.common.exceptions.SpecificationViolationException)$ex;
                            else if($ex instanceof za.co.garvevan.agreement.common.exceptions.OnlyActualCreateException)
                                throw (za.co.garvevan.agreement.common.exceptions.OnlyActualCreateException)$ex;
                            else if($ex instanceof za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException)
                                throw (za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException)$ex;
                            else throw Util.wrapException($ex);
                        } finally {
                            // Must run after every preinvoke that returned a servant, whether the
                            // call returned or threw; otherwise the ORB's per-call state is never
                            // released.
                            this._servant_postinvoke($so);
                        }
                    else continue;
                }
            }
        } catch(Throwable undeclared$) {
            // This outer catch gets every throwable that has left the loop, the declared ones
            // included. What reaches the caller is up to rethrow$.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Same protocol as createEmptyOnlyActualPartOfKind. The return type and the set of declared
     * exceptions differ.
     */
    public za.co.garvevan.agreement.client.vo.AgreementRoleVO createEmptyRoleOfKind(za.co.garvevan.common.domain.ApplicationContext context, int roleKindId, za.co.garvevan.agreement.common.AgreementObjectReference applicableObjectRef) throws za.co.garvevan.agreement.common.exceptions.KindNotFoundException, za.co.garvevan.agreement.common.exceptions.SpecNotFoundException, za.co.garvevan.exceptions.application.CreateChainedException, java.rmi.RemoteException {
        try {
            // retried when the ORB asks for a remarshal or no local servant is available
            while(true) {
                if(! Util.isLocal(this)) {
                    InputStream in = null;
                    try {
                        try {
                            OutputStream out = (OutputStream)this._request("createEmptyRoleOfKind",true);
                            out.write_value(context, (null == class$za$co$liberty$common$domain$ApplicationContext ? (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")) : class$za$co$liberty$common$domain$ApplicationContext));
                            out.write_long(roleKindId);
                            out.write_value(applicableObjectRef, (null == class$za$co$liberty$agreement$common$AgreementObjectReference ? (class$za$co$liberty$agreement$common$AgreementObjectReference = class$("za.co.garvevan.agreement.common.AgreementObjectReference")) : class$za$co$liberty$agreement$common$AgreementObjectReference));
                            in = (InputStream)this._invoke(out);
                            za.co.garvevan.agreement.client.vo.AgreementRoleVO $result = (za.co.garvevan.agreement.client.vo.AgreementRoleVO)in.read_value((null == class$za$co$liberty$agreement$client$vo$AgreementRoleVO ? (class$za$co$liberty$agreement$client$vo$AgreementRoleVO = class$("za.co.garvevan.agreement.client.vo.AgreementRoleVO")) : class$za$co$liberty$agreement$client$vo$AgreementRoleVO));
                            return $result;
                        } catch(ApplicationException $aex) {
                            in = (InputStream)$aex.getInputStream();
                            String id = in.read_string();
                            // These ids must match the server skeleton exactly. The final "Ex"
                            // differs from the Java class names.
                            if(id.equals("IDL:za/co/garvevan/agreement/common/exceptions/KindNotFoundEx:1.0"))
                                throw (za.co.garvevan.agreement.common.exceptions.KindNotFoundException)in.read_value((null == class$za$co$liberty$agreement$common$exceptions$KindNotFoundException ? (class$za$co$liberty$agreement$common$exceptions$KindNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.KindNotFoundException")) : class$za$co$liberty$agreement$common$exceptions$KindNotFoundException));
                            else if(id.equals("IDL:za/co/garvevan/agreement/common/exceptions/SpecNotFoundEx:1.0"))
                                throw (za.co.garvevan.agreement.common.exceptions.SpecNotFoundException)in.read_value((null == class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException ? (class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.SpecNotFoundException")) : class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException));
                            else if(id.equals("IDL:za/co/garvevan/exceptions/application/CreateChainedEx:1.0"))
                                throw (za.co.garvevan.exceptions.application.CreateChainedException)in.read_value((null == class$za$co$liberty$exceptions$application$CreateChainedException ? (class$za$co$liberty$exceptions$application$CreateChainedException = class$("za.co.garvevan.exceptions.application.CreateChainedException")) : class$za$co$liberty$exceptions$application$CreateChainedException));
                            else throw new UnexpectedException(id);
                        } catch(RemarshalException $rex) {
                            // The request is rebuilt and all arguments are written again.
                            continue;
                        }
                    } catch(SystemException ex) {
                        // Maps CORBA system exceptions to RMI RemoteException types.
                        throw Util.mapSystemException(ex);
                    } finally {
                        // Releases the reply on every exit from the remote path.
                        this._releaseReply(in);
                    }
                } else {
                    // A null servant leads to another pass through the loop.
                    ServantObject $so = this._servant_preinvoke("createEmptyRoleOfKind",(null == class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface ? (class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementAbstractInterface")) : class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface));
                    if($so != null)
                        try {
                            // roleKindId is an int and needs no copy. The object arguments are
                            // copied so the servant cannot change the caller's instances.
                            Object[] $args = {context, applicableObjectRef};
                            $args = (Object[])Util.copyObjects($args,_orb());
                            context = (za.co.garvevan.common.domain.ApplicationContext)$args[0];
                            applicableObjectRef = (za.co.garvevan.agreement.common.AgreementObjectReference)$args[1];
                            Object $result =
                                ((AgreementAbstractInterface)$so.servant).createEmptyRoleOfKind(context, roleKindId, applicableObjectRef);
                            // The result is copied so the caller does not share state with the
                            // servant.
                            $result = Util.copyObject($result,_orb());
                            return (za.co.garvevan.agreement.client.vo.AgreementRoleVO)$result;
                        } catch(Throwable $ex0) {
                            // The throwable is copied before the type checks, so the caller gets a
                            // copy and not the servant's instance.
                            Throwable $ex = (Throwable)Util.copyObject($ex0,_orb());
                            if($ex instanceof za.co.garvevan.agreement.common.exceptions.KindNotFoundException)
                                throw (za.co.garvevan.agreement.common.exceptions.KindNotFoundException)$ex;
                            else if($ex instanceof za.co.garvevan.agreement.common.exceptions.SpecNotFoundException)
                                throw (za.co.garvevan.agreement.common.exceptions.SpecNotFoundException)$ex;
                            else if($ex instanceof za.co.garvevan.exceptions.application.CreateChainedException)
                                throw (za.co.garvevan.exceptions.application.CreateChainedException)$ex;
                            else throw Util.wrapException($ex);
                        } finally {
                            // Balances the preinvoke above on every path out.
                            this._servant_postinvoke($so);
                        }
                    else continue;
                }
            }
        } catch(Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

}
