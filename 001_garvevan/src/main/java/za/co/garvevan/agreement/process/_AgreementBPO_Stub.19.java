package za.co.garvevan.agreement.process;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

import za.co.garvevan.agreement.client.bd.AgreementAbstractInterface;
import za.co.garvevan.agreement.client.vo.RequestVO;
import za.co.garvevan.agreement.common.exceptions.LogicNotFoundException;
import za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException;
import za.co.garvevan.agreement.common.exceptions.RuleEvaluationException;
import za.co.garvevan.agreement.common.exceptions.SpecificationViolationException;
import za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.common.domain.ApplicationContext;

public class _AgreementBPO_Stub extends Stub implements AgreementBPO {
    /**
     * These fields cache Class objects used for marshalling. Each one is looked up by name the
     * first time it is null and reused after that.
     */
    static Class class$za$co$liberty$common$domain$ApplicationContext;
    static Class class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException;
    static Class class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException;
    static Class class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface;
    static Class class$za$co$liberty$agreement$domain$spec$logic$LogicContext;
    static Class class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException;
    static Class class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException;
    static Class class$za$co$liberty$agreement$client$vo$RequestVO;
    static Class class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException;

    /**
     * Overload without a LogicContext. Its mangled operation name ends after the RequestVO
     * parameter.
     */
    @Override
    public RequestVO raiseRequest(ApplicationContext context, RequestVO requestVO) throws OnlyActualNotFoundException, SpecificationViolationException, RuleEvaluationException, LogicNotFoundException, VOtoDOConversionException, RemoteException {
        try {
            // retried after a remarshal or when no local servant is available
            while (true) {
                // Same-process calls skip marshalling and call the servant directly. Remote calls
                // go through the request and reply streams further down.
                if (Util.isLocal(this)) {
                    // The operation name must match the mangled name the skeleton expects,
                    // including the parameter types that tell the two raiseRequest overloads
                    // apart.
                    ServantObject so = _servant_preinvoke("raiseRequest__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_client_vo_RequestVO", class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface != null ? class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface : (class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementAbstractInterface")));
                    if (so != null) {
                        try {
                            // Arguments are copied through the ORB before the local call so the
                            // servant cannot change the caller's objects. This keeps call-by-value
                            // meaning the same as on the remote path.
                            Object[] argsCopy = Util.copyObjects(new Object[]{context, requestVO}, _orb());
                            ApplicationContext context1 = (ApplicationContext) argsCopy[0];
                            RequestVO requestVO1 = (RequestVO) argsCopy[1];
                            RequestVO ret = ((AgreementAbstractInterface) so.servant).raiseRequest(context1, requestVO1);
                            // The result is copied back for the same reason: the caller must not
                            // share state with the servant's return value.
                            return (RequestVO) Util.copyObject(ret, _orb());
                        } catch (Throwable t) {
                            // The throwable is copied before it is inspected, so the caller never
                            // holds the servant's own exception instance.
                            Throwable exCopy = (Throwable) Util.copyObject(t, _orb());
                            // Declared exceptions are rethrown with their own type. Anything else
                            // goes to Util.wrapException and reaches the caller as a
                            // RemoteException or unchecked error.
                            if (exCopy instanceof OnlyActualNotFoundException) {
                                throw (OnlyActualNotFoundException) exCopy;
                            }

                            if (exCopy instanceof SpecificationViolationException) {
                                throw (SpecificationViolationException) exCopy;
                            }

                            if (exCopy instanceof RuleEvaluationException) {
                                throw (RuleEvaluationException) exCopy;
                            }

                            if (exCopy instanceof LogicNotFoundException) {
                                throw (LogicNotFoundException) exCopy;
                            }

                            if (exCopy instanceof VOtoDOConversionException) {
                                throw (VOtoDOConversionException) exCopy;
                            }

                            throw Util.wrapException(exCopy);
                        } finally {
                            // Runs on success and on every throw, so each _servant_preinvoke is
                            // always matched by a _servant_postinvoke.
                            _servant_postinvoke(so);
                        }
                    }
                    // A null servant means the local object could not be used for this call. The
                    // loop starts again and re-checks Util.isLocal, which may then take the remote
                    // path.
                    continue;
                }

                org.omg.CORBA_2_3.portable.InputStream in = null;
                try {
                    // The second argument asks for a reply, so this is a two-way call.
                    org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) _request("raiseRequest__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_client_vo_RequestVO", true);
                    // Arguments are written in parameter order, and the server reads them in that
                    // same order. Reordering these writes would corrupt the request.
                    out.write_value(context, class$za$co$liberty$common$domain$ApplicationContext != null ? class$za$co$liberty$common$domain$ApplicationContext : (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
                    out.write_value(requestVO, class$za$co$liberty$agreement$client$vo$RequestVO != null ? class$za$co$liberty$agreement$client$vo$RequestVO : (class$za$co$liberty$agreement$client$vo$RequestVO = class$("za.co.garvevan.agreement.client.vo.RequestVO")));
                    in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(out);
                    // The reply holds only the returned RequestVO, read with the same type the
                    // server wrote.
                    RequestVO result = (RequestVO) in.read_value(class$za$co$liberty$agreement$client$vo$RequestVO != null ? class$za$co$liberty$agreement$client$vo$RequestVO : (class$za$co$liberty$agreement$client$vo$RequestVO = class$("za.co.garvevan.agreement.client.vo.RequestVO")));
                    return result;
                } catch (ApplicationException appEx) {
                    try {
                        in = (org.omg.CORBA_2_3.portable.InputStream) appEx.getInputStream();
                        // A user exception reply starts with its repository id string. The
                        // exception value follows and is read only after the id is matched.
                        String _id = in.read_string();
                        // These ids end in "Ex" while the Java names end in "Exception". The ids
                        // must equal what the server side writes, not the class names.
                        if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/OnlyActualNotFoundEx:1.0")) {
                            throw (OnlyActualNotFoundException) in.read_value(class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException : (class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException")));
                        } else {
                            if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/SpecificationViolationEx:1.0")) {
                                throw (SpecificationViolationException) in.read_value(class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException != null ? class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException : (class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException = class$("za.co.garvevan.agreement.common.exceptions.SpecificationViolationException")));
                            }

                            if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/RuleEvaluationEx:1.0")) {
                                throw (RuleEvaluationException) in.read_value(class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException != null ? class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException : (class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException = class$("za.co.garvevan.agreement.common.exceptions.RuleEvaluationException")));
                            }

                            if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/LogicNotFoundEx:1.0")) {
                                throw (LogicNotFoundException) in.read_value(class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException : (class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.LogicNotFoundException")));
                            }

                            if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/VOtoDOConversionEx:1.0")) {
                                throw (VOtoDOConversionException) in.read_value(class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException != null ? class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException : (class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException = class$("za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException")));
                            } else {
                                // An id outside the declared set is surfaced as
                                // UnexpectedException carrying that id. It is never silently
                                // dropped.
                                throw new UnexpectedException(_id);
                            }
                        }
                    } catch (SystemException sysEx) {
                        // A CORBA system error while decoding the exception reply is mapped to its
                        // RMI counterpart, the same as a failure during the call.
                        throw Util.mapSystemException(sysEx);
                    }
                } catch (RemarshalException remarshalEx) {
                    // A remarshal request means the ORB wants the whole call sent again. The loop
                    // rebuilds the request from the original arguments.
                    continue;
                } catch (SystemException sysEx) {
                    throw Util.mapSystemException(sysEx);
                } finally {
                    // Releases the reply stream on every exit, including returns and rethrows. The
                    // stream may still be null if the failure came before a reply was read.
                    _releaseReply(in);
                }
            }
        } catch (Throwable undeclared$) {
            // Every throwable leaving the loop passes through rethrow$. That includes the declared
            // exceptions thrown above.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Overload that also passes a LogicContext. It follows the same local and remote flow as the
     * two-argument form, with one more argument copied and marshalled.
     */
    @Override
    public RequestVO raiseRequest(ApplicationContext context, RequestVO requestVO, LogicContext logicContext) throws OnlyActualNotFoundException, SpecificationViolationException, RuleEvaluationException, LogicNotFoundException, VOtoDOConversionException, RemoteException {
        try {
            // retried after a remarshal or when no local servant is available
            while (true) {
                if (Util.isLocal(this)) {
                    ServantObject so = _servant_preinvoke("raiseRequest__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_client_vo_RequestVO__za_co_garvevan_agreement_domain_spec_logic_LogicContext", class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface != null ? class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface : (class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementAbstractInterface")));
                    if (so != null) {
                        try {
                            // All three arguments are copied in one call, so shared references
                            // between them keep their sharing in the copies.
                            Object[] argsCopy = Util.copyObjects(new Object[]{context, requestVO, logicContext}, _orb());
                            ApplicationContext context1 = (ApplicationContext) argsCopy[0];
                            RequestVO requestVO1 = (RequestVO) argsCopy[1];
                            LogicContext logicContext1 = (LogicContext) argsCopy[2];
                            RequestVO ret = ((AgreementAbstractInterface) so.servant).raiseRequest(context1, requestVO1, logicContext1);
                            return (RequestVO) Util.copyObject(ret, _orb());
                        } catch (Throwable t) {
                            // As in the two-argument form, the exception is copied first. Declared
                            // types are then rethrown, and anything else is wrapped.
                            Throwable exCopy = (Throwable) Util.copyObject(t, _orb());
                            if (exCopy instanceof OnlyActualNotFoundException) {
                                throw (OnlyActualNotFoundException) exCopy;
                            }

                            if (exCopy instanceof SpecificationViolationException) {
                                throw (SpecificationViolationException) exCopy;
                            }

                            if (exCopy instanceof RuleEvaluationException) {
                                throw (RuleEvaluationException) exCopy;
                            }

                            if (exCopy instanceof LogicNotFoundException) {
                                throw (LogicNotFoundException) exCopy;
                            }

                            if (exCopy instanceof VOtoDOConversionException) {
                                throw (VOtoDOConversionException) exCopy;
                            }

                            throw Util.wrapException(exCopy);
                        } finally {
                            // Always pairs with the preinvoke above, whatever the outcome of the
                            // servant call.
                            _servant_postinvoke(so);
                        }
                    }
                    // No servant was obtained, so the call starts again from the locality check.
                    continue;
                }

                org.omg.CORBA_2_3.portable.InputStream in = null;
                try {
                    // This operation name differs from the two-argument form only by the
                    // LogicContext suffix. The server uses that suffix to pick the overload.
                    org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) _request("raiseRequest__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_client_vo_RequestVO__za_co_garvevan_agreement_domain_spec_logic_LogicContext", true);
                    out.write_value(context, class$za$co$liberty$common$domain$ApplicationContext != null ? class$za$co$liberty$common$domain$ApplicationContext : (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
                    out.write_value(requestVO, class$za$co$liberty$agreement$client$vo$RequestVO != null ? class$za$co$liberty$agreement$client$vo$RequestVO : (class$za$co$liberty$agreement$client$vo$RequestVO = class$("za.co.garvevan.agreement.client.vo.RequestVO")));
                    // The LogicContext is written last, after context and requestVO, matching the
                    // parameter order.
                    out.write_value(logicContext, class$za$co$liberty$agreement$domain$spec$logic$LogicContext != null ? class$za$co$liberty$agreement$domain$spec$logic$LogicContext : (class$za$co$liberty$agreement$domain$spec$logic$LogicContext = class$("za.co.garvevan.agreement.domain.spec.logic.LogicContext")));
                    in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(out);
                    RequestVO result = (RequestVO) in.read_value(class$za$co$liberty$agreement$client$vo$RequestVO != null ? class$za$co$liberty$agreement$client$vo$RequestVO : (class$za$co$liberty$agreement$client$vo$RequestVO = class$("za.co.garvevan.agreement.client.vo.RequestVO")));
                    return result;
                } catch (ApplicationException appEx) {
                    try {
                        in = (org.omg.CORBA_2_3.portable.InputStream) appEx.getInputStream();
                        // The repository id comes first in the exception reply and selects which
                        // exception type to read next.
                        String _id = in.read_string();
                        if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/OnlyActualNotFoundEx:1.0")) {
                            throw (OnlyActualNotFoundException) in.read_value(class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException : (class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException")));
                        } else {
                            if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/SpecificationViolationEx:1.0")) {
                                throw (SpecificationViolationException) in.read_value(class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException != null ? class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException : (class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException = class$("za.co.garvevan.agreement.common.exceptions.SpecificationViolationException")));
                            }

                            if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/RuleEvaluationEx:1.0")) {
                                throw (RuleEvaluationException) in.read_value(class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException != null ? class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException : (class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException = class$("za.co.garvevan.agreement.common.exceptions.RuleEvaluationException")));
                            }

                            if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/LogicNotFoundEx:1.0")) {
                                throw (LogicNotFoundException) in.read_value(class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException : (class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.LogicNotFoundException")));
                            }

                            if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/VOtoDOConversionEx:1.0")) {
                                throw (VOtoDOConversionException) in.read_value(class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException != null ? class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException : (class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException = class$("za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException")));
                            } else {
                                // Unknown exception ids become UnexpectedException, as in the
                                // other overload.
                                throw new UnexpectedException(_id);
                            }
                        }
                    } catch (SystemException sysEx) {
                        throw Util.mapSystemException(sysEx);
                    }
                } catch (RemarshalException remarshalEx) {
                    // A remarshal resends the full request with the same three arguments.
                    continue;
                } catch (SystemException sysEx) {
                    throw Util.mapSystemException(sysEx);
                } finally {
                    // Runs on every path, so the reply stream is always handed back to the ORB.
                    _releaseReply(in);
                }
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }


}
