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
import za.co.garvevan.agreement.client.vo.OnlyActualVO;
import za.co.garvevan.agreement.client.vo.RequestVO;
import za.co.garvevan.agreement.common.AgreementObjectReference;
import za.co.garvevan.agreement.common.exceptions.KindNotFoundException;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.common.exceptions.LogicNotFoundException;
import za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException;
import za.co.garvevan.agreement.common.exceptions.RuleEvaluationException;
import za.co.garvevan.agreement.common.exceptions.SpecificationViolationException;
import za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.common.domain.ApplicationContext;

/**
 * RMI-IIOP client stub for AgreementAbstractInterface. Each method keeps trying until it either
 * returns or throws. A remote target is called by marshalling over IIOP. A co-located target is
 * called directly on the servant, with arguments copied to keep by-value semantics.
 */
public class _AgreementAbstractInterface_Stub extends Stub implements AgreementAbstractInterface, Remote
{
    /**
     * These Class references are cached lazily, one per type that is marshalled or used for
     * dispatch. They start out null and are set the first time they are needed.
     */
    static Class class$za$co$liberty$common$domain$ApplicationContext;
    static Class class$za$co$liberty$agreement$client$vo$OnlyActualVO;
    static Class class$za$co$liberty$agreement$common$AgreementObjectReference;
    static Class class$za$co$liberty$agreement$common$exceptions$KindNotFoundException;
    static Class class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException;
    static Class class$za$co$liberty$agreement$common$exceptions$LogicExecutionException;
    static Class class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException;
    static Class class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface;
    static Class class$za$co$liberty$agreement$domain$spec$logic$LogicContext;
    static Class class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException;
    static Class class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException;
    static Class class$za$co$liberty$agreement$client$vo$RequestVO;
    static Class class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException;

    /**
     * Remote or local invocation of performCalcOfKind. Only the four declared checked exceptions,
     * or a RemoteException, reach the caller.
     */
    public OnlyActualVO performCalcOfKind(ApplicationContext applicationcontext, int i, OnlyActualVO onlyactualvo, AgreementObjectReference agreementobjectreference, LogicContext logiccontext) throws KindNotFoundException, LogicNotFoundException, LogicExecutionException, VOtoDOConversionException, RemoteException
    {
        while (true)
            {
                if (!Util.isLocal(this))
                    {
                        InputStream inputstream = null;
                        try
                            {
                                // The operation name encodes the method name and every parameter
                                // type in order. It must match the name the server's tie
                                // dispatches on exactly, and the parameters below must be written
                                // in that same order. The true flag asks for a reply.
                                OutputStream outputstream = (OutputStream) _request("performCalcOfKind__za_co_garvevan_common_domain_ApplicationContext__long__za_co_garvevan_agreement_client_vo_OnlyActualVO__za_co_garvevan_agreement_common_AgreementObjectReference__za_co_garvevan_agreement_domain_spec_logic_LogicContext", true);
                                // Each Class field is loaded on first use and then reused. A null
                                // field just means it has not been loaded yet. Reference-typed
                                // arguments are written as valuetypes, which lets null and shared
                                // references survive the trip.
                                outputstream.write_value(applicationcontext, class$za$co$liberty$common$domain$ApplicationContext != null ? class$za$co$liberty$common$domain$ApplicationContext : (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
                                // The Java int goes out as an IDL long, which is 32 bits wide, so
                                // the full int range travels unchanged. This is why the operation
                                // name says "__long__" and not "__int__". Writing it with
                                // write_longlong would break the wire format the server expects.
                                outputstream.write_long(i);
                                outputstream.write_value(onlyactualvo, class$za$co$liberty$agreement$client$vo$OnlyActualVO != null ? class$za$co$liberty$agreement$client$vo$OnlyActualVO : (class$za$co$liberty$agreement$client$vo$OnlyActualVO = class$("za.co.garvevan.agreement.client.vo.OnlyActualVO")));
                                outputstream.write_value(agreementobjectreference, class$za$co$liberty$agreement$common$AgreementObjectReference != null ? class$za$co$liberty$agreement$common$AgreementObjectReference : (class$za$co$liberty$agreement$common$AgreementObjectReference = class$("za.co.garvevan.agreement.common.AgreementObjectReference")));
                                outputstream.write_value(logiccontext, class$za$co$liberty$agreement$domain$spec$logic$LogicContext != null ? class$za$co$liberty$agreement$domain$spec$logic$LogicContext : (class$za$co$liberty$agreement$domain$spec$logic$LogicContext = class$("za.co.garvevan.agreement.domain.spec.logic.LogicContext")));
                                inputstream = (InputStream) _invoke(outputstream);
                                // The reply value is read with the same declared type that was
                                // used to write the argument, so both sides must agree on the
                                // OnlyActualVO class.
                                OnlyActualVO onlyactualvo1 = (OnlyActualVO) inputstream.read_value(class$za$co$liberty$agreement$client$vo$OnlyActualVO != null ? class$za$co$liberty$agreement$client$vo$OnlyActualVO : (class$za$co$liberty$agreement$client$vo$OnlyActualVO = class$("za.co.garvevan.agreement.client.vo.OnlyActualVO")));
                                return onlyactualvo1;
                            }
                        catch (ApplicationException applicationexception)
                            {
                                // A user exception arrives as a repository ID string followed by
                                // the exception value. The ID must be read first, because it
                                // decides which type is read next.
                                inputstream = (InputStream) applicationexception.getInputStream();
                                String s = inputstream.read_string();
                                // The IDs end in "Ex" and not "Exception". The server writes these
                                // IDs, so the strings must match its mapping exactly or the error
                                // falls through to UnexpectedException.
                                if (s.equals("IDL:za/co/garvevan/agreement/common/exceptions/KindNotFoundEx:1.0"))
                                    {
                                        throw (KindNotFoundException) inputstream.read_value(class$za$co$liberty$agreement$common$exceptions$KindNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$KindNotFoundException : (class$za$co$liberty$agreement$common$exceptions$KindNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.KindNotFoundException")));
                                    }
                                if (s.equals("IDL:za/co/garvevan/agreement/common/exceptions/LogicNotFoundEx:1.0"))
                                    {
                                        throw (LogicNotFoundException) inputstream.read_value(class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException : (class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.LogicNotFoundException")));
                                    }
                                if (s.equals("IDL:za/co/garvevan/agreement/common/exceptions/LogicExecutionEx:1.0"))
                                    {
                                        throw (LogicExecutionException) inputstream.read_value(class$za$co$liberty$agreement$common$exceptions$LogicExecutionException != null ? class$za$co$liberty$agreement$common$exceptions$LogicExecutionException : (class$za$co$liberty$agreement$common$exceptions$LogicExecutionException = class$("za.co.garvevan.agreement.common.exceptions.LogicExecutionException")));
                                    }
                                if (s.equals("IDL:za/co/garvevan/agreement/common/exceptions/VOtoDOConversionEx:1.0"))
                                    {
                                        throw (VOtoDOConversionException) inputstream.read_value(class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException != null ? class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException : (class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException = class$("za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException")));
                                    }
                                // Any repository ID not declared for this operation is reported as
                                // UnexpectedException, which carries the ID as its message.
                                throw new UnexpectedException(s);
                            }
                        catch (SystemException systemexception)
                            {
                                // CORBA system exceptions are mapped to the matching
                                // RemoteException subclasses, so callers only deal with RMI
                                // exception types.
                                throw Util.mapSystemException(systemexception);
                            }
                        catch (RemarshalException _ex)
                            {
                                // A RemarshalException means the ORB wants the request sent again,
                                // for example after a forward. Looping back rebuilds the whole
                                // request from the start, and the finally block has already
                                // released any reply.
                                continue;
                            }
                        finally
                            {
                                // This releases the reply stream whether the call returned, threw
                                // or looped back to retry. inputstream stays null if the failure
                                // happened before a reply was received.
                                _releaseReply(inputstream);
                            }
                    }
                ServantObject servantobject = _servant_preinvoke("performCalcOfKind__za_co_garvevan_common_domain_ApplicationContext__long__za_co_garvevan_agreement_client_vo_OnlyActualVO__za_co_garvevan_agreement_common_AgreementObjectReference__za_co_garvevan_agreement_domain_spec_logic_LogicContext", class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface != null ? class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface : (class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementAbstractInterface")));
                if (servantobject == null)
                    {
                        // A null servant means the local call cannot go ahead here. Looping back
                        // checks Util.isLocal again, so the call can fall through to the remote
                        // path on the next pass.
                        continue;
                    }
                try
                    {
                        // Arguments are copied through the ORB so that a co-located call keeps
                        // pass-by-value semantics. The servant must never see or change the
                        // caller's own objects. Copying all four in one call keeps shared
                        // references between them shared in the copies. The int is a primitive and
                        // needs no copy.
                        Object aobj[] = Util.copyObjects(new Object[]
                                                             {
                                                                 applicationcontext, onlyactualvo, agreementobjectreference, logiccontext
                                                             }, _orb());
                        ApplicationContext applicationcontext1 = (ApplicationContext) aobj[0];
                        OnlyActualVO onlyactualvo2 = (OnlyActualVO) aobj[1];
                        AgreementObjectReference agreementobjectreference1 = (AgreementObjectReference) aobj[2];
                        LogicContext logiccontext1 = (LogicContext) aobj[3];
                        OnlyActualVO onlyactualvo3 = ((AgreementAbstractInterface) servantobject.servant).performCalcOfKind(applicationcontext1, i, onlyactualvo2, agreementobjectreference1, logiccontext1);
                        // The result is copied too, so the caller and the servant never share the
                        // returned object. The same thing happens when the result comes back over
                        // the wire.
                        OnlyActualVO onlyactualvo4 = (OnlyActualVO) Util.copyObject(onlyactualvo3, _orb());
                        OnlyActualVO onlyactualvo5 = onlyactualvo4;
                        return onlyactualvo5;
                    }
                catch (Throwable throwable)
                    {
                        // The exception is copied before it is examined, so the caller gets its
                        // own copy, just as a remote caller would. Only the four declared
                        // exception types are rethrown as they are. Anything else is wrapped by
                        // Util.wrapException, which turns it into a RemoteException or an
                        // unchecked exception.
                        Throwable throwable1 = (Throwable) Util.copyObject(throwable, _orb());
                        if (throwable1 instanceof KindNotFoundException)
                            {
                                throw (KindNotFoundException) throwable1;
                            }
                        if (throwable1 instanceof LogicNotFoundException)
                            {
                                throw (LogicNotFoundException) throwable1;
                            }
                        if (throwable1 instanceof LogicExecutionException)
                            {
                                throw (LogicExecutionException) throwable1;
                            }
                        if (throwable1 instanceof VOtoDOConversionException)
                            {
                                throw (VOtoDOConversionException) throwable1;
                            }
                        throw Util.wrapException(throwable1);
                    }
                finally
                    {
                        // This runs on every exit from the servant call, including a throw, and it
                        // pairs with _servant_preinvoke. Leaving it out would leave the ORB's
                        // local invocation state unbalanced.
                        _servant_postinvoke(servantobject);
                    }
            }
    }

    /**
     * This does the same job as performCalcOfKind, but it tests for the local case first. Both
     * boolean flags are passed through unchanged. They are primitives, so they are neither copied
     * nor sent as values.
     */
    public RequestVO raiseAndExecuteRequest(ApplicationContext applicationcontext, OnlyActualVO onlyactualvo, RequestVO requestvo, boolean flag, 
            boolean flag1) throws OnlyActualNotFoundException, SpecificationViolationException, RuleEvaluationException, LogicNotFoundException, LogicExecutionException, VOtoDOConversionException, RemoteException
    {
        do
            {
                // In the co-located case the servant is called directly. If no servant is
                // available, continue goes back to the test at the bottom of the do-while(true)
                // loop, which always repeats, so the check runs again.
                if (Util.isLocal(this))
                    {
                        ServantObject servantobject = _servant_preinvoke("raiseAndExecuteRequest__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_client_vo_OnlyActualVO__za_co_garvevan_agreement_client_vo_RequestVO__boolean__boolean", class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface != null ? class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface : (class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementAbstractInterface")));
                        if (servantobject == null)
                            {
                                continue;
                            }
                        try
                            {
                                // Only the three object arguments are copied. The two booleans go
                                // to the servant as they are.
                                Object aobj[] = Util.copyObjects(new Object[]
                                                                     {
                                                                         applicationcontext, onlyactualvo, requestvo
                                                                     }, _orb());
                                ApplicationContext applicationcontext1 = (ApplicationContext) aobj[0];
                                OnlyActualVO onlyactualvo1 = (OnlyActualVO) aobj[1];
                                RequestVO requestvo1 = (RequestVO) aobj[2];
                                RequestVO requestvo2 = ((AgreementAbstractInterface) servantobject.servant).raiseAndExecuteRequest(applicationcontext1, onlyactualvo1, requestvo1, flag, flag1);
                                RequestVO requestvo3 = (RequestVO) Util.copyObject(requestvo2, _orb());
                                RequestVO requestvo4 = requestvo3;
                                return requestvo4;
                            }
                        catch (Throwable throwable)
                            {
                                // Exceptions are handled as in performCalcOfKind. The six declared
                                // types are rethrown, and everything else is wrapped.
                                Throwable throwable1 = (Throwable) Util.copyObject(throwable, _orb());
                                if (throwable1 instanceof OnlyActualNotFoundException)
                                    {
                                        throw (OnlyActualNotFoundException) throwable1;
                                    }
                                if (throwable1 instanceof SpecificationViolationException)
                                    {
                                        throw (SpecificationViolationException) throwable1;
                                    }
                                if (throwable1 instanceof RuleEvaluationException)
                                    {
                                        throw (RuleEvaluationException) throwable1;
                                    }
                                if (throwable1 instanceof LogicNotFoundException)
                                    {
                                        throw (LogicNotFoundException) throwable1;
                                    }
                                if (throwable1 instanceof LogicExecutionException)
                                    {
                                        throw (LogicExecutionException) throwable1;
                                    }
                                if (throwable1 instanceof VOtoDOConversionException)
                                    {
                                        throw (VOtoDOConversionException) throwable1;
                                    }
                                throw Util.wrapException(throwable1);
                            }
                        finally
                            {
                                _servant_postinvoke(servantobject);
                            }
                    }
                InputStream inputstream = null;
                try
                    {
                        OutputStream outputstream = (OutputStream) _request("raiseAndExecuteRequest__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_client_vo_OnlyActualVO__za_co_garvevan_agreement_client_vo_RequestVO__boolean__boolean", true);
                        outputstream.write_value(applicationcontext, class$za$co$liberty$common$domain$ApplicationContext != null ? class$za$co$liberty$common$domain$ApplicationContext : (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
                        outputstream.write_value(onlyactualvo, class$za$co$liberty$agreement$client$vo$OnlyActualVO != null ? class$za$co$liberty$agreement$client$vo$OnlyActualVO : (class$za$co$liberty$agreement$client$vo$OnlyActualVO = class$("za.co.garvevan.agreement.client.vo.OnlyActualVO")));
                        outputstream.write_value(requestvo, class$za$co$liberty$agreement$client$vo$RequestVO != null ? class$za$co$liberty$agreement$client$vo$RequestVO : (class$za$co$liberty$agreement$client$vo$RequestVO = class$("za.co.garvevan.agreement.client.vo.RequestVO")));
                        // The two flags are written last, after the three values, in the order the
                        // operation name lists them.
                        outputstream.write_boolean(flag);
                        outputstream.write_boolean(flag1);
                        inputstream = (InputStream) _invoke(outputstream);
                        RequestVO requestvo5 = (RequestVO) inputstream.read_value(class$za$co$liberty$agreement$client$vo$RequestVO != null ? class$za$co$liberty$agreement$client$vo$RequestVO : (class$za$co$liberty$agreement$client$vo$RequestVO = class$("za.co.garvevan.agreement.client.vo.RequestVO")));
                        RequestVO requestvo6 = requestvo5;
                        return requestvo6;
                    }
                catch (ApplicationException applicationexception)
                    {
                        // The reply carries a repository ID followed by the value. It must be read
                        // in that order.
                        inputstream = (InputStream) applicationexception.getInputStream();
                        String s = inputstream.read_string();
                        if (s.equals("IDL:za/co/garvevan/agreement/common/exceptions/OnlyActualNotFoundEx:1.0"))
                            {
                                throw (OnlyActualNotFoundException) inputstream.read_value(class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException : (class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException")));
                            }
                        if (s.equals("IDL:za/co/garvevan/agreement/common/exceptions/SpecificationViolationEx:1.0"))
                            {
                                throw (SpecificationViolationException) inputstream.read_value(class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException != null ? class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException : (class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException = class$("za.co.garvevan.agreement.common.exceptions.SpecificationViolationException")));
                            }
                        if (s.equals("IDL:za/co/garvevan/agreement/common/exceptions/RuleEvaluationEx:1.0"))
                            {
                                throw (RuleEvaluationException) inputstream.read_value(class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException != null ? class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException : (class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException = class$("za.co.garvevan.agreement.common.exceptions.RuleEvaluationException")));
                            }
                        if (s.equals("IDL:za/co/garvevan/agreement/common/exceptions/LogicNotFoundEx:1.0"))
                            {
                                throw (LogicNotFoundException) inputstream.read_value(class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException : (class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.LogicNotFoundException")));
                            }
                        if (s.equals("IDL:za/co/garvevan/agreement/common/exceptions/LogicExecutionEx:1.0"))
                            {
                                throw (LogicExecutionException) inputstream.read_value(class$za$co$liberty$agreement$common$exceptions$LogicExecutionException != null ? class$za$co$liberty$agreement$common$exceptions$LogicExecutionException : (class$za$co$liberty$agreement$common$exceptions$LogicExecutionException = class$("za.co.garvevan.agreement.common.exceptions.LogicExecutionException")));
                            }
                        if (s.equals("IDL:za/co/garvevan/agreement/common/exceptions/VOtoDOConversionEx:1.0"))
                            {
                                throw (VOtoDOConversionException) inputstream.read_value(class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException != null ? class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException : (class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException = class$("za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException")));
                            }
                        throw new UnexpectedException(s);
                    }
                catch (SystemException systemexception)
                    {
                        throw Util.mapSystemException(systemexception);
                    }
                catch (RemarshalException _ex)
                    {
                        // The request is remarshalled in full. The isLocal test runs again first,
                        // so a target that has become co-located is then called locally.
                        continue;
                    }
                finally
                    {
                        _releaseReply(inputstream);
                    }
            }
            while (true);
    }
}
