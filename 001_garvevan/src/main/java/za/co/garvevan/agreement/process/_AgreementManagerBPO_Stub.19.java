package za.co.garvevan.agreement.process;
import javax.rmi.CORBA.Util;

public class _AgreementManagerBPO_Stub extends javax.rmi.CORBA.Stub implements za.co.garvevan.agreement.process.AgreementManagerBPO {
    static java.lang.Class class$javax$ejb$EJBObject;
    static java.lang.Class class$javax$ejb$RemoveException;
    static java.lang.Class class$za$co$liberty$common$domain$ApplicationContext;
    static java.lang.Class class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException;
    static java.lang.Class class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface;
    static java.lang.Class class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException;
    static java.lang.Class class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException;
    static java.lang.Class class$za$co$liberty$agreement$client$vo$RequestVO;
    static java.lang.Class class$za$co$liberty$agreement$domain$spec$logic$LogicContext;
    static java.lang.Class class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException;
    static java.lang.Class class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException;

    /**
     * Sends raiseRequest remotely or to a servant in the same JVM, and gives back the declared
     * checked exceptions as their own types on both paths.
     */
    public za.co.garvevan.agreement.client.vo.RequestVO raiseRequest(za.co.garvevan.common.domain.ApplicationContext arg0, za.co.garvevan.agreement.client.vo.RequestVO arg1, za.co.garvevan.agreement.domain.spec.logic.LogicContext arg2)
        throws za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException, za.co.garvevan.agreement.common.exceptions.SpecificationViolationException, za.co.garvevan.agreement.common.exceptions.RuleEvaluationException, za.co.garvevan.agreement.common.exceptions.LogicNotFoundException, za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException, java.rmi.RemoteException {
        // Remote path: arguments and result travel as CORBA value types, each written with its
        // declared class so the receiver can unmarshal it.
        if (!Util.isLocal((javax.rmi.CORBA.Stub) this)) {
            org.omg.CORBA_2_3.portable.InputStream inStream = null;
            try {
                org.omg.CORBA_2_3.portable.OutputStream outStream = (org.omg.CORBA_2_3.portable.OutputStream) _request("raiseRequest", true);
                // Each class$ field is filled lazily the first time it is needed and then reused;
                // the order of the three writes must match the order the servant reads them in.
                outStream.write_value(arg0, class$za$co$liberty$common$domain$ApplicationContext != null ? class$za$co$liberty$common$domain$ApplicationContext : (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
                outStream.write_value(arg1, class$za$co$liberty$agreement$client$vo$RequestVO != null ? class$za$co$liberty$agreement$client$vo$RequestVO : (class$za$co$liberty$agreement$client$vo$RequestVO = class$("za.co.garvevan.agreement.client.vo.RequestVO")));
                outStream.write_value(arg2, class$za$co$liberty$agreement$domain$spec$logic$LogicContext != null ? class$za$co$liberty$agreement$domain$spec$logic$LogicContext : (class$za$co$liberty$agreement$domain$spec$logic$LogicContext = class$("za.co.garvevan.agreement.domain.spec.logic.LogicContext")));
                inStream = (org.omg.CORBA_2_3.portable.InputStream) _invoke(outStream);
                return (za.co.garvevan.agreement.client.vo.RequestVO) inStream.read_value(class$za$co$liberty$agreement$client$vo$RequestVO != null ? class$za$co$liberty$agreement$client$vo$RequestVO : (class$za$co$liberty$agreement$client$vo$RequestVO = class$("za.co.garvevan.agreement.client.vo.RequestVO")));
            } catch (org.omg.CORBA.portable.ApplicationException ex) {
                try {
                    inStream = (org.omg.CORBA_2_3.portable.InputStream) ex.getInputStream();
                    String _id = inStream.read_string();
                    // The reply starts with the repository id of the thrown exception, and that id
                    // picks which declared type is read from the rest of the stream. The ids end
                    // in "Ex", not "Exception", so they must match the server-side mapping
                    // exactly.
                    if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/OnlyActualNotFoundEx:1.0")) {
                        throw (za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException) inStream.read_value(class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException : (class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException")));
                    } else {
                        if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/SpecificationViolationEx:1.0")) {
                            throw (za.co.garvevan.agreement.common.exceptions.SpecificationViolationException) inStream.read_value(class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException != null ? class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException : (class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException = class$("za.co.garvevan.agreement.common.exceptions.SpecificationViolationException")));
                        } else {
                            if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/RuleEvaluationEx:1.0")) {
                                throw (za.co.garvevan.agreement.common.exceptions.RuleEvaluationException) inStream.read_value(class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException != null ? class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException : (class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException = class$("za.co.garvevan.agreement.common.exceptions.RuleEvaluationException")));
                            } else {
                                if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/LogicNotFoundEx:1.0")) {
                                    throw (za.co.garvevan.agreement.common.exceptions.LogicNotFoundException) inStream.read_value(class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException : (class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.LogicNotFoundException")));
                                } else {
                                    if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/VOtoDOConversionEx:1.0")) {
                                        throw (za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException) inStream.read_value(class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException != null ? class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException : (class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException = class$("za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException")));
                                    } else {
                                        // An id matching none of the declared exceptions surfaces
                                        // as UnexpectedException carrying that id.
                                        throw new java.rmi.UnexpectedException(_id);
                                    }
                                }
                            }
                        }
                    }
                } catch (org.omg.CORBA.SystemException sysEx) {
                    // A CORBA failure while unmarshalling the exception is mapped to its RMI
                    // counterpart, like any other system exception.
                    throw Util.mapSystemException(sysEx);
                }
            } catch (org.omg.CORBA.portable.RemarshalException _ex) {
                // The ORB asks for the request to be sent again, such as after a location forward;
                // the whole call is repeated with the same arguments.
                return raiseRequest(arg0, arg1, arg2);
            } catch (org.omg.CORBA.SystemException ex) {
                throw Util.mapSystemException(ex);
            } finally {
                // Runs on success and on every failure; inStream stays null if the failure came
                // before a reply, and it is handed back either way.
                _releaseReply(inStream);
            }
        } else {
            // Same-JVM path: asks the ORB for the servant directly, typed by the business
            // interface, so the call skips marshalling.
            org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("raiseRequest", (class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface != null ? class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface : (class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementManagerAbstractInterface"))));
            // A null servant means the local call cannot go ahead directly; calling again
            // re-evaluates isLocal and may take the remote path.
            if (_so == null) {
                return raiseRequest(arg0, arg1, arg2);
            }
            try {
                // copy args
                org.omg.CORBA.ORB _orb = _orb();
                // Arguments are copied through the ORB so the servant never shares mutable state
                // with the caller, keeping pass-by-value semantics as on the remote path.
                Object _args[] = Util.copyObjects(new java.lang.Object[] {
                        arg0,
                        arg1,
                        arg2
                    }, _orb);
                arg0 = (za.co.garvevan.common.domain.ApplicationContext) _args[0];
                arg1 = (za.co.garvevan.agreement.client.vo.RequestVO) _args[1];
                arg2 = (za.co.garvevan.agreement.domain.spec.logic.LogicContext) _args[2];
                za.co.garvevan.agreement.client.vo.RequestVO _result = ((za.co.garvevan.agreement.client.bd.AgreementManagerAbstractInterface) _so.servant).raiseRequest(arg0, arg1, arg2);
                // The result is copied back for the same reason: a caller mutating the returned
                // object must not change the servant's copy.
                return (za.co.garvevan.agreement.client.vo.RequestVO) Util.copyObject(_result, _orb);
            } catch (Throwable ex) {
                // The thrown exception is copied too, so the caller gets a value copy like a
                // remote caller would; only the declared checked types are rethrown as they are.
                Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
                if (exCopy instanceof za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException) {
                    throw (za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException) exCopy;
                } else {
                    if (exCopy instanceof za.co.garvevan.agreement.common.exceptions.SpecificationViolationException) {
                        throw (za.co.garvevan.agreement.common.exceptions.SpecificationViolationException) exCopy;
                    } else {
                        if (exCopy instanceof za.co.garvevan.agreement.common.exceptions.RuleEvaluationException) {
                            throw (za.co.garvevan.agreement.common.exceptions.RuleEvaluationException) exCopy;
                        } else {
                            if (exCopy instanceof za.co.garvevan.agreement.common.exceptions.LogicNotFoundException) {
                                throw (za.co.garvevan.agreement.common.exceptions.LogicNotFoundException) exCopy;
                            } else {
                                if (exCopy instanceof za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException) {
                                    throw (za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException) exCopy;
                                } else {
                                    // Anything not declared, including runtime errors, is wrapped
                                    // into a RemoteException form rather than leaking out
                                    // unchecked.
                                    throw Util.wrapException(exCopy);
                                }
                            }
                        }
                    }
                }
            } finally {
                // Must run on every exit after a non-null preinvoke, or the ORB keeps the servant
                // reserved.
                _servant_postinvoke(_so);
            }
        }
    }

    /**
     * Removes the bean. Only RemoveException comes back as itself; everything else becomes a
     * RemoteException.
     */
    public void remove() throws java.rmi.RemoteException, javax.ejb.RemoveException {
        if (!Util.isLocal((javax.rmi.CORBA.Stub) this)) {
            org.omg.CORBA_2_3.portable.InputStream inStream = null;
            try {
                // No arguments and no return value, so the plain output stream is enough and the
                // reply is not read on success.
                org.omg.CORBA.portable.OutputStream outStream = _request("remove", true);
                _invoke(outStream);
            } catch (org.omg.CORBA.portable.ApplicationException ex) {
                try {
                    inStream = (org.omg.CORBA_2_3.portable.InputStream) ex.getInputStream();
                    String _id = inStream.read_string();
                    // The id follows the same "Ex" form as the business exceptions.
                    if (_id.equals("IDL:javax/ejb/RemoveEx:1.0")) {
                        throw (javax.ejb.RemoveException) inStream.read_value(class$javax$ejb$RemoveException != null ? class$javax$ejb$RemoveException : (class$javax$ejb$RemoveException = class$("javax.ejb.RemoveException")));
                    } else {
                        throw new java.rmi.UnexpectedException(_id);
                    }
                } catch (org.omg.CORBA.SystemException sysEx) {
                    throw Util.mapSystemException(sysEx);
                }
            } catch (org.omg.CORBA.portable.RemarshalException _ex) {
                // A retry on a void method; nothing is returned and any error from the retry
                // propagates.
                remove();
            } catch (org.omg.CORBA.SystemException ex) {
                throw Util.mapSystemException(ex);
            } finally {
                _releaseReply(inStream);
            }
        } else {
            // The local lookup is typed by EJBObject, the interface that declares remove, rather
            // than the business interface.
            org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("remove", (class$javax$ejb$EJBObject != null ? class$javax$ejb$EJBObject : (class$javax$ejb$EJBObject = class$("javax.ejb.EJBObject"))));
            if (_so == null) {
                // Fallback as in raiseRequest: call again so the remote branch can be taken; the
                // return prevents running the local block with a null servant.
                remove();
                return;
            }
            try {
                ((javax.ejb.EJBObject) _so.servant).remove();
            } catch (Throwable ex) {
                // Copied so the caller gets the exception as a value, as on the remote path.
                Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
                if (exCopy instanceof javax.ejb.RemoveException) {
                    throw (javax.ejb.RemoveException) exCopy;
                } else {
                    throw Util.wrapException(exCopy);
                }
            } finally {
                _servant_postinvoke(_so);
            }
        }
    }

}
