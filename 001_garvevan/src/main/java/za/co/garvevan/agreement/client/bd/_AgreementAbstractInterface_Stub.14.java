package za.co.garvevan.agreement.client.bd;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA_2_3.portable.OutputStream;
import za.co.garvevan.agreement.client.vo.OnlyActualVO;
import za.co.garvevan.agreement.client.vo.RequestVO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.common.domain.ApplicationContext;

/**
 * Client stub for AgreementAbstractInterface over RMI-IIOP. Each method either marshals the call
 * to a remote ORB or, when the target lives in the same ORB, calls the servant directly with
 * copied arguments so both paths keep pass-by-value semantics.
 */
public class _AgreementAbstractInterface_Stub extends javax.rmi.CORBA.Stub implements za.co.garvevan.agreement.client.bd.AgreementAbstractInterface, java.rmi.Remote {
    /**
     * Class references filled on first use by the ternaries below. If two threads get here at
     * once, each may assign the field, but both store the same Class value.
     */
    static Class class$za$co$liberty$common$domain$ApplicationContext;
    static Class class$za$co$liberty$agreement$client$vo$OnlyActualVO;
    static Class class$za$co$liberty$agreement$common$exceptions$KindNotFoundException;
    static Class class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException;
    static Class class$za$co$liberty$agreement$common$exceptions$LogicExecutionException;
    static Class class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException;
    static Class class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface;
    static Class class$za$co$liberty$agreement$domain$spec$logic$LogicContext;
    static Class class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException;
    static Class class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException;
    static Class class$za$co$liberty$exceptions$application$CreateChainedException;
    static Class class$za$co$liberty$agreement$client$vo$RequestVO;
    static Class class$za$co$liberty$agreement$common$exceptions$SpecificationDoesNotSupportActualsException;
    static Class class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException;

    //<editor-fold desc="raise and execute a request. ">
    /**
     * Raises a request and executes it, either through the remote ORB call or
     * directly on a local servant, and returns the resulting RequestVO.
     */
    public za.co.garvevan.agreement.client.vo.RequestVO raiseAndExecuteRequest(za.co.garvevan.common.domain.ApplicationContext applicationContext, za.co.garvevan.agreement.client.vo.RequestVO requestVO, boolean sequenceChecks, boolean rulesChecks, za.co.garvevan.agreement.domain.spec.logic.LogicContext logicContext) throws za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException, za.co.garvevan.agreement.common.exceptions.SpecificationViolationException, za.co.garvevan.agreement.common.exceptions.RuleEvaluationException, za.co.garvevan.agreement.common.exceptions.LogicNotFoundException, za.co.garvevan.agreement.common.exceptions.LogicExecutionException, za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException, java.rmi.RemoteException {
        try {
            // Retried until the call is neither remarshalled nor missing a local servant
            while (true) {
                if (!Util.isLocal(this)) {
                    org.omg.CORBA_2_3.portable.InputStream _in = null;
                    try {
                        // This operation name must match the name the server-side skeleton
                        // dispatches on, character for character, including the mangled parameter
                        // types. The true flag asks for a reply, which the return value needs.
                        OutputStream _out = (OutputStream) this._request("raiseAndExecuteRequest__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_client_vo_RequestVO__boolean__boolean__za_co_garvevan_agreement_domain_spec_logic_LogicContext", true);
                        // Arguments are written in the order the server reads them. Adding,
                        // removing or reordering a write desynchronises the stream for every later
                        // argument.
                        _out.write_value(applicationContext, class$za$co$liberty$common$domain$ApplicationContext != null ? class$za$co$liberty$common$domain$ApplicationContext : (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
                        _out.write_value(requestVO, class$za$co$liberty$agreement$client$vo$RequestVO != null ? class$za$co$liberty$agreement$client$vo$RequestVO : (class$za$co$liberty$agreement$client$vo$RequestVO = class$("za.co.garvevan.agreement.client.vo.RequestVO")));
                        // Primitives go straight onto the stream. Only the value-typed arguments
                        // need a Class for write_value.
                        _out.write_boolean(sequenceChecks);
                        _out.write_boolean(rulesChecks);
                        _out.write_value(logicContext, class$za$co$liberty$agreement$domain$spec$logic$LogicContext != null ? class$za$co$liberty$agreement$domain$spec$logic$LogicContext : (class$za$co$liberty$agreement$domain$spec$logic$LogicContext = class$("za.co.garvevan.agreement.domain.spec.logic.LogicContext")));
                        // _in is assigned only after _invoke returns. If anything fails earlier,
                        // it is still null when the finally block releases it.
                        _in = (org.omg.CORBA_2_3.portable.InputStream)this._invoke(_out);

                        return (RequestVO) _in.read_value(class$za$co$liberty$agreement$client$vo$RequestVO != null ? class$za$co$liberty$agreement$client$vo$RequestVO : (class$za$co$liberty$agreement$client$vo$RequestVO = class$("za.co.garvevan.agreement.client.vo.RequestVO")));
                    } catch (org.omg.CORBA.portable.ApplicationException _ex) {
                        try {
                            _in = (org.omg.CORBA_2_3.portable.InputStream)_ex.getInputStream();
                            // A user exception reply begins with its repository id, then carries
                            // the exception value. The id has to be read first so the right Class
                            // can be given to read_value.
                            String _id = _in.read_string();
                            // Repository ids use the Java-to-IDL mapping, where a trailing
                            // "Exception" in a class name becomes "Ex". The strings must match the
                            // server's exception classes exactly, or the error ends up as
                            // UnexpectedException.
                            if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/OnlyActualNotFoundEx:1.0")) {
                                throw (za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException) _in.read_value((class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException : (class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException"))));
                            } else if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/SpecificationViolationEx:1.0")) {
                                throw (za.co.garvevan.agreement.common.exceptions.SpecificationViolationException) _in.read_value((class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException != null ? class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException : (class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException = class$("za.co.garvevan.agreement.common.exceptions.SpecificationViolationException"))));
                            } else if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/RuleEvaluationEx:1.0")) {
                                throw (za.co.garvevan.agreement.common.exceptions.RuleEvaluationException) _in.read_value((class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException != null ? class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException : (class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException = class$("za.co.garvevan.agreement.common.exceptions.RuleEvaluationException"))));
                            } else if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/LogicNotFoundEx:1.0")) {
                                throw (za.co.garvevan.agreement.common.exceptions.LogicNotFoundException) _in.read_value((class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException : (class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.LogicNotFoundException"))));
                            } else if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/LogicExecutionEx:1.0")) {
                                throw (za.co.garvevan.agreement.common.exceptions.LogicExecutionException) _in.read_value((class$za$co$liberty$agreement$common$exceptions$LogicExecutionException != null ? class$za$co$liberty$agreement$common$exceptions$LogicExecutionException : (class$za$co$liberty$agreement$common$exceptions$LogicExecutionException = class$("za.co.garvevan.agreement.common.exceptions.LogicExecutionException"))));
                            } else if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/VOtoDOConversionEx:1.0")) {
                                throw (za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException) _in.read_value((class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException != null ? class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException : (class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException = class$("za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException"))));
                            } else {
                                // Any id not declared by this method becomes UnexpectedException,
                                // which is a RemoteException subclass, so the method's throws
                                // clause still holds.
                                throw new java.rmi.UnexpectedException(_id);
                            }
                        } catch (org.omg.CORBA.SystemException ex) {
                            // A CORBA failure while decoding the exception body is turned into a
                            // RemoteException, like any other transport failure.
                            throw Util.mapSystemException(ex);
                        }
                    } catch (org.omg.CORBA.portable.RemarshalException _rm) {
                        // RemarshalException means the ORB wants the request sent again, for
                        // example after a location forward. The loop starts over, so a fresh
                        // request is built and every argument is written again.
                        continue;
                    } catch (org.omg.CORBA.SystemException ex) {
                        throw Util.mapSystemException(ex);
                    } finally {
                        // The reply stream is handed back to the ORB on every exit path: return,
                        // thrown exception or retry.
                        _releaseReply(_in);
                    }
                } else {
                    // This is the local path. _servant_preinvoke returns null when the servant
                    // cannot be used in-process right now. The loop then checks Util.isLocal again
                    // and may switch to the remote path.
                    ServantObject _so = _servant_preinvoke("raiseAndExecuteRequest__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_client_vo_RequestVO__boolean__boolean__za_co_garvevan_agreement_domain_spec_logic_LogicContext", class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface != null ? class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface : (class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementAbstractInterface")));
                    if (_so == null) {
                        continue;
                    }
                    try {
                        // The object arguments are copied in one call so that references shared
                        // between them stay shared in the copies. The servant never sees the
                        // caller's instances, which matches what a remote call would give. The
                        // boolean flags are passed as they are because primitives need no copy.
                        Object[] _args = Util.copyObjects(new Object[]{applicationContext, requestVO, logicContext}, _orb());
                        ApplicationContext applicationContextCopy = (ApplicationContext) _args[0];
                        RequestVO requestVOCopy = (RequestVO) _args[1];
                        LogicContext logicContextCopy = (LogicContext) _args[2];
                        // The result is also copied, so the caller cannot share mutable state with
                        // the servant.
                        return (RequestVO)Util.copyObject(((AgreementAbstractInterface) _so.servant).raiseAndExecuteRequest(applicationContextCopy, requestVOCopy, sequenceChecks, rulesChecks, logicContextCopy), _orb());
                    } catch (java.lang.Throwable ex) {
                        // The thrown exception is copied for the same reason before it is tested
                        // or rethrown. The instanceof chain is tested in order, and the first
                        // matching type wins.
                        Throwable exCopy = (java.lang.Throwable) Util.copyObject(ex, _orb());
                        if (exCopy instanceof za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException) {
                            throw (za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException) exCopy;
                        } else if (exCopy instanceof za.co.garvevan.agreement.common.exceptions.SpecificationViolationException) {
                            throw (za.co.garvevan.agreement.common.exceptions.SpecificationViolationException) exCopy;
                        } else if (exCopy instanceof za.co.garvevan.agreement.common.exceptions.RuleEvaluationException) {
                            throw (za.co.garvevan.agreement.common.exceptions.RuleEvaluationException) exCopy;
                        } else if (exCopy instanceof za.co.garvevan.agreement.common.exceptions.LogicNotFoundException) {
                            throw (za.co.garvevan.agreement.common.exceptions.LogicNotFoundException) exCopy;
                        } else if (exCopy instanceof za.co.garvevan.agreement.common.exceptions.LogicExecutionException) {
                            throw (za.co.garvevan.agreement.common.exceptions.LogicExecutionException) exCopy;
                        } else if (exCopy instanceof za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException) {
                            throw (za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException) exCopy;
                        } else {
                            // Throwables that are not declared are handed to Util.wrapException,
                            // which yields what gets thrown: a RemoteException, or a
                            // RuntimeException or Error passed through.
                            throw Util.wrapException(exCopy);
                        }
                    } finally {
                        // Every successful _servant_preinvoke must be matched by
                        // _servant_postinvoke, including when the servant throws. For that reason
                        // the call sits in finally.
                        _servant_postinvoke(_so);
                    }
                }
            }
        } catch (Throwable thrown) {
            // Everything thrown above, whether declared exceptions, mapped RemoteExceptions or
            // runtime errors, passes through rethrow$ before leaving the method.
            throw rethrow$(thrown);
        }
    }
    //</editor-fold>

    //<editor-fold desc="raise an empty request of a given kind. ">
    /**
     * Raises a request of the given kind without any request items, either
     * through the remote ORB call or directly on a local servant.
     */
    public za.co.garvevan.agreement.client.vo.RequestVO raiseEmptyRequestOfKind(za.co.garvevan.common.domain.ApplicationContext applicationContext, int requestKindId, za.co.garvevan.agreement.client.vo.OnlyActualVO onlyActualVO) throws za.co.garvevan.agreement.common.exceptions.KindNotFoundException, za.co.garvevan.agreement.common.exceptions.SpecificationDoesNotSupportActualsException, za.co.garvevan.agreement.common.exceptions.SpecificationViolationException, za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException, za.co.garvevan.exceptions.application.CreateChainedException, java.rmi.RemoteException {
        try {
            // Retried until the call is neither remarshalled nor missing a local servant
            while (true) {
                if (!Util.isLocal(this)) {
                    org.omg.CORBA_2_3.portable.InputStream _in = null;
                    try {
                        // The "long" in this name is the IDL type, which is 32 bits wide. It
                        // corresponds to the Java int parameter, not to a Java long.
                        OutputStream _out = (OutputStream) this._request("raiseEmptyRequestOfKind__za_co_garvevan_common_domain_ApplicationContext__long__za_co_garvevan_agreement_client_vo_OnlyActualVO", true);
                        _out.write_value(applicationContext, class$za$co$liberty$common$domain$ApplicationContext != null ? class$za$co$liberty$common$domain$ApplicationContext : (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
                        // write_long writes an IDL long, 32 bits, so the full int range of
                        // requestKindId is carried unchanged.
                        _out.write_long(requestKindId);
                        _out.write_value(onlyActualVO, class$za$co$liberty$agreement$client$vo$OnlyActualVO != null ? class$za$co$liberty$agreement$client$vo$OnlyActualVO : (class$za$co$liberty$agreement$client$vo$OnlyActualVO = class$("za.co.garvevan.agreement.client.vo.OnlyActualVO")));
                        _in = (org.omg.CORBA_2_3.portable.InputStream) this._invoke(_out);

                        return (RequestVO) _in.read_value(class$za$co$liberty$agreement$client$vo$RequestVO != null ? class$za$co$liberty$agreement$client$vo$RequestVO : (class$za$co$liberty$agreement$client$vo$RequestVO = class$("za.co.garvevan.agreement.client.vo.RequestVO")));
                    } catch (org.omg.CORBA.portable.ApplicationException _ex) {
                        try {
                            _in = (org.omg.CORBA_2_3.portable.InputStream)_ex.getInputStream();
                            String _id = _in.read_string();
                            // The ids checked here must cover exactly the exceptions this method
                            // declares. Any other id is reported as UnexpectedException.
                            if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/KindNotFoundEx:1.0")) {
                                throw (za.co.garvevan.agreement.common.exceptions.KindNotFoundException) _in.read_value((class$za$co$liberty$agreement$common$exceptions$KindNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$KindNotFoundException : (class$za$co$liberty$agreement$common$exceptions$KindNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.KindNotFoundException"))));
                            } else if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/SpecificationDoesNotSupportActualsEx:1.0")) {
                                throw (za.co.garvevan.agreement.common.exceptions.SpecificationDoesNotSupportActualsException) _in.read_value((class$za$co$liberty$agreement$common$exceptions$SpecificationDoesNotSupportActualsException != null ? class$za$co$liberty$agreement$common$exceptions$SpecificationDoesNotSupportActualsException : (class$za$co$liberty$agreement$common$exceptions$SpecificationDoesNotSupportActualsException = class$("za.co.garvevan.agreement.common.exceptions.SpecificationDoesNotSupportActualsException"))));
                            } else if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/SpecificationViolationEx:1.0")) {
                                throw (za.co.garvevan.agreement.common.exceptions.SpecificationViolationException) _in.read_value((class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException != null ? class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException : (class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException = class$("za.co.garvevan.agreement.common.exceptions.SpecificationViolationException"))));
                            } else if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/OnlyActualNotFoundEx:1.0")) {
                                throw (za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException) _in.read_value((class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException : (class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException"))));
                            } else if (_id.equals("IDL:za/co/garvevan/exceptions/application/CreateChainedEx:1.0")) {
                                throw (za.co.garvevan.exceptions.application.CreateChainedException) _in.read_value((class$za$co$liberty$exceptions$application$CreateChainedException != null ? class$za$co$liberty$exceptions$application$CreateChainedException : (class$za$co$liberty$exceptions$application$CreateChainedException = class$("za.co.garvevan.exceptions.application.CreateChainedException"))));
                            } else {
                                throw new java.rmi.UnexpectedException(_id);
                            }
                        } catch (org.omg.CORBA.SystemException ex) {
                            throw Util.mapSystemException(ex);
                        }
                    } catch (org.omg.CORBA.portable.RemarshalException _rm) {
                        // This retries after a remarshal request from the ORB. Every argument,
                        // including requestKindId, is written again on the next pass.
                        continue;
                    } catch (org.omg.CORBA.SystemException ex) {
                        throw Util.mapSystemException(ex);
                    } finally {
                        _releaseReply(_in);
                    }
                } else {
                    // When no usable local servant is available, this returns null and the loop
                    // retries, possibly over the remote path.
                    ServantObject _so = _servant_preinvoke("raiseEmptyRequestOfKind__za_co_garvevan_common_domain_ApplicationContext__long__za_co_garvevan_agreement_client_vo_OnlyActualVO", class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface != null ? class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface : (class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementAbstractInterface")));
                    if (_so == null) {
                        continue;
                    }
                    try {
                        // Only the object arguments are copied. requestKindId is a primitive and
                        // goes to the servant as it is.
                        Object[] _args = Util.copyObjects(new Object[]{applicationContext, onlyActualVO}, _orb());
                        ApplicationContext applicationContextCopy = (ApplicationContext) _args[0];
                        OnlyActualVO onlyActualVOCopy = (OnlyActualVO) _args[1];
                        // The returned RequestVO is copied before it reaches the caller, so the
                        // servant's instance is never exposed.
                        return (RequestVO) Util.copyObject(((AgreementAbstractInterface) _so.servant).raiseEmptyRequestOfKind(applicationContextCopy, requestKindId, onlyActualVOCopy), _orb());
                    } catch (java.lang.Throwable ex) {
                        // The exception is copied before the type checks, which is the same as the
                        // handling in raiseAndExecuteRequest.
                        Throwable exCopy = (java.lang.Throwable) Util.copyObject(ex, _orb());
                        if (exCopy instanceof za.co.garvevan.agreement.common.exceptions.KindNotFoundException) {
                            throw (za.co.garvevan.agreement.common.exceptions.KindNotFoundException) exCopy;
                        } else if (exCopy instanceof za.co.garvevan.agreement.common.exceptions.SpecificationDoesNotSupportActualsException) {
                            throw (za.co.garvevan.agreement.common.exceptions.SpecificationDoesNotSupportActualsException) exCopy;
                        } else if (exCopy instanceof za.co.garvevan.agreement.common.exceptions.SpecificationViolationException) {
                            throw (za.co.garvevan.agreement.common.exceptions.SpecificationViolationException) exCopy;
                        } else if (exCopy instanceof za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException) {
                            throw (za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException) exCopy;
                        } else if (exCopy instanceof za.co.garvevan.exceptions.application.CreateChainedException) {
                            throw (za.co.garvevan.exceptions.application.CreateChainedException) exCopy;
                        } else {
                            throw Util.wrapException(exCopy);
                        }
                    } finally {
                        // This releases the servant obtained by _servant_preinvoke on every exit
                        // from the local call.
                        _servant_postinvoke(_so);
                    }
                }
            }
        } catch (Throwable thrown) {
            // Every exception leaves through rethrow$, as in the other method.
            throw rethrow$(thrown);
        }
    }
    //</editor-fold>
}
