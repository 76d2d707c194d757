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

import za.co.garvevan.agreement.client.bd.AgreementAbstractInterface;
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
 * This is the client-side RMI-IIOP stub for AgreementBPO. Each method either marshals the call
 * over IIOP or, when the target is in the same ORB, calls the servant directly using copied
 * arguments.
 */
public class _AgreementBPO_Stub extends Stub implements AgreementBPO
{
    /**
     * These Class objects are looked up by name on first use and then kept here. Each one is the
     * type used to marshal or unmarshal a value, or to check the servant. The lookup is not
     * synchronized, but a repeated lookup gives the same Class.
     */
    static Class class$za$co$liberty$agreement$domain$spec$logic$LogicContext;
    static Class class$za$co$liberty$agreement$client$vo$OnlyActualVO;
    static Class class$za$co$liberty$agreement$common$AgreementObjectReference;
    static Class class$za$co$liberty$agreement$common$exceptions$KindNotFoundException;
    static Class class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException;
    static Class class$za$co$liberty$agreement$common$exceptions$LogicExecutionException;
    static Class class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException;
    static Class class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface;
    static Class class$za$co$liberty$common$domain$ApplicationContext;
    static Class class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException;
    static Class class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException;
    static Class class$za$co$liberty$agreement$client$vo$RequestVO;
    static Class class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException;

    /**
     * This sends the call to the remote or local performCalcOfKind and returns its OnlyActualVO
     * result. Declared business exceptions are rebuilt and rethrown. Transport failures surface as
     * RemoteException.
     */
    public OnlyActualVO performCalcOfKind(ApplicationContext paramApplicationContext, int paramInt, OnlyActualVO paramOnlyActualVO, AgreementObjectReference paramAgreementObjectReference, LogicContext paramLogicContext)
        throws KindNotFoundException, LogicNotFoundException, LogicExecutionException, VOtoDOConversionException, RemoteException
    {
            if (!Util.isLocal(this)) {
                try {
                InputStream localInputStream = null;
                try {
                    // This operation name must match the server skeleton exactly, including the
                    // mangled parameter types. The name encodes the argument order, so any change
                    // to the signature needs the name and every write below to change together.
                    // The true argument asks for a reply, which makes this a two-way call.
                    OutputStream localOutputStream = (OutputStream)_request("performCalcOfKind__za_co_garvevan_common_domain_ApplicationContext__long__za_co_garvevan_agreement_client_vo_OnlyActualVO__za_co_garvevan_agreement_common_AgreementObjectReference__za_co_garvevan_agreement_domain_spec_logic_LogicContext", true);

                    ((org.omg.CORBA_2_3.portable.OutputStream)localOutputStream).write_value(paramApplicationContext, class$za$co$liberty$common$domain$ApplicationContext != null ? class$za$co$liberty$common$domain$ApplicationContext : (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));

                    // An IDL long is 32 bits, so it carries the Java int without loss. The
                    // operation name says "long" to match this encoding.
                    localOutputStream.write_long(paramInt);

                    ((org.omg.CORBA_2_3.portable.OutputStream)localOutputStream).write_value(paramOnlyActualVO, class$za$co$liberty$agreement$client$vo$OnlyActualVO != null ? class$za$co$liberty$agreement$client$vo$OnlyActualVO : (class$za$co$liberty$agreement$client$vo$OnlyActualVO = class$("za.co.garvevan.agreement.client.vo.OnlyActualVO")));

                    ((org.omg.CORBA_2_3.portable.OutputStream)localOutputStream).write_value(paramAgreementObjectReference, class$za$co$liberty$agreement$common$AgreementObjectReference != null ? class$za$co$liberty$agreement$common$AgreementObjectReference : (class$za$co$liberty$agreement$common$AgreementObjectReference = class$("za.co.garvevan.agreement.common.AgreementObjectReference")));

                    ((org.omg.CORBA_2_3.portable.OutputStream)localOutputStream).write_value(paramLogicContext, class$za$co$liberty$agreement$domain$spec$logic$LogicContext != null ? class$za$co$liberty$agreement$domain$spec$logic$LogicContext : (class$za$co$liberty$agreement$domain$spec$logic$LogicContext = class$("za.co.garvevan.agreement.domain.spec.logic.LogicContext")));

                    // Arguments are written in declaration order. The skeleton reads them back in
                    // that same order, so reordering these writes corrupts the request.
                    localInputStream = (InputStream)_invoke(localOutputStream);

                    return (OnlyActualVO)localInputStream.read_value(class$za$co$liberty$agreement$client$vo$OnlyActualVO != null ? class$za$co$liberty$agreement$client$vo$OnlyActualVO : (class$za$co$liberty$agreement$client$vo$OnlyActualVO = class$("za.co.garvevan.agreement.client.vo.OnlyActualVO")));
                } catch (ApplicationException localApplicationException) {
                    localInputStream = (InputStream)localApplicationException.getInputStream();
                    // The reply to a user exception starts with its repository id, and the
                    // exception value follows it. The id must be read first so the right class can
                    // be picked for read_value. The id strings must match, character for
                    // character, what the server writes. Note that they end in "Ex:1.0", not
                    // "Exception".
                    String str = localInputStream.read_string();
                    if (str.equals("IDL:za/co/garvevan/agreement/common/exceptions/KindNotFoundEx:1.0"))
                    {
                        throw ((KindNotFoundException)localInputStream.read_value(class$za$co$liberty$agreement$common$exceptions$KindNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$KindNotFoundException : (class$za$co$liberty$agreement$common$exceptions$KindNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.KindNotFoundException"))));
                    }

                    if (str.equals("IDL:za/co/garvevan/agreement/common/exceptions/LogicNotFoundEx:1.0"))
                    {
                        throw ((LogicNotFoundException)localInputStream.read_value(class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException : (class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.LogicNotFoundException"))));
                    }

                    if (str.equals("IDL:za/co/garvevan/agreement/common/exceptions/LogicExecutionEx:1.0"))
                    {
                        throw ((LogicExecutionException)localInputStream.read_value(class$za$co$liberty$agreement$common$exceptions$LogicExecutionException != null ? class$za$co$liberty$agreement$common$exceptions$LogicExecutionException : (class$za$co$liberty$agreement$common$exceptions$LogicExecutionException = class$("za.co.garvevan.agreement.common.exceptions.LogicExecutionException"))));
                    }

                    if (str.equals("IDL:za/co/garvevan/agreement/common/exceptions/VOtoDOConversionEx:1.0"))
                    {
                        throw ((VOtoDOConversionException)localInputStream.read_value(class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException != null ? class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException : (class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException = class$("za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException"))));
                    }

                    // Any repository id not listed above is reported as an UnexpectedException
                    // carrying that id. The unread value is then dropped when the reply is
                    // released.
                    throw new UnexpectedException(str);
                } catch (RemarshalException localRemarshalException) {
                    // A RemarshalException means the ORB wants the request sent again, often after
                    // a forward to another location. The method calls itself with the original
                    // arguments, so the whole request is rebuilt from scratch. There is no retry
                    // limit here; the ORB decides when to stop asking.
                    return performCalcOfKind(paramApplicationContext, paramInt, paramOnlyActualVO, paramAgreementObjectReference, paramLogicContext);
                } finally {
                    // The reply stream is released on every exit path: a normal return, a thrown
                    // application exception, or a remarshal retry. It may still be null if the
                    // call failed before any reply arrived.
                    _releaseReply(localInputStream);
                }
                } catch (SystemException localSystemException) {
                    // CORBA system exceptions are turned into java.rmi.RemoteException subtypes,
                    // so callers see only the RMI exception model.
                    throw Util.mapSystemException(localSystemException);
                }
            }

            // The expected type is the business interface, so the servant is cast to
            // AgreementAbstractInterface below. Every successful preinvoke must be matched by a
            // postinvoke, and that is done in the finally block.
            ServantObject localServantObject = _servant_preinvoke("performCalcOfKind__za_co_garvevan_common_domain_ApplicationContext__long__za_co_garvevan_agreement_client_vo_OnlyActualVO__za_co_garvevan_agreement_common_AgreementObjectReference__za_co_garvevan_agreement_domain_spec_logic_LogicContext", class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface != null ? class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface : (class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementAbstractInterface")));

            // A null servant means the local call cannot go ahead, for example because the object
            // is no longer colocated. Calling the method again re-runs the Util.isLocal check, so
            // the call can fall through to the remote path.
            if (localServantObject == null)
                return performCalcOfKind(paramApplicationContext, paramInt, paramOnlyActualVO, paramAgreementObjectReference, paramLogicContext);
            try
            {
                // All reference arguments are copied in one call so that sharing between them is
                // kept. If two arguments are the same object, their copies are also one object.
                // This gives the servant pass-by-value behaviour, the same as a remote call, so it
                // cannot change the caller's objects. The int is a primitive and is passed as is.
                Object[] arrayOfObject = Util.copyObjects(new Object[] { paramApplicationContext, paramOnlyActualVO, paramAgreementObjectReference, paramLogicContext }, _orb());

                ApplicationContext localApplicationContext = (ApplicationContext)arrayOfObject[0];

                OnlyActualVO localOnlyActualVO1 = (OnlyActualVO)arrayOfObject[1];

                AgreementObjectReference localAgreementObjectReference = (AgreementObjectReference)arrayOfObject[2];

                LogicContext localLogicContext = (LogicContext)arrayOfObject[3];

                OnlyActualVO localOnlyActualVO2 = ((AgreementAbstractInterface)localServantObject.servant).performCalcOfKind(localApplicationContext, paramInt, localOnlyActualVO1, localAgreementObjectReference, localLogicContext);

                // The result is copied back so the caller does not share state with the servant,
                // which keeps value semantics.
                return (OnlyActualVO)Util.copyObject(localOnlyActualVO2, _orb());
            }
            catch (Throwable localThrowable1)
            {
                Throwable localThrowable2 = localThrowable1;
                // The thrown object is copied before it is checked, so the caller never holds an
                // exception that still refers to the servant's own objects. The instanceof checks
                // below must list only the checked exceptions this method declares. Anything else
                // is passed to Util.wrapException, which turns it into a RemoteException or an
                // unchecked error.
                localThrowable2 = (Throwable)Util.copyObject(localThrowable2, _orb());
                if ((localThrowable2 instanceof KindNotFoundException)) {
                    throw ((KindNotFoundException)localThrowable2);
                }
                if ((localThrowable2 instanceof LogicNotFoundException)) {
                    throw ((LogicNotFoundException)localThrowable2);
                }
                if ((localThrowable2 instanceof LogicExecutionException)) {
                    throw ((LogicExecutionException)localThrowable2);
                }
                if ((localThrowable2 instanceof VOtoDOConversionException)) {
                    throw ((VOtoDOConversionException)localThrowable2);
                }
                throw Util.wrapException(localThrowable2);
            }
            finally
            {
                // Postinvoke always runs, even when the servant throws, so the ORB's per-call
                // local state is released.
                _servant_postinvoke(localServantObject);
            }
    }

    /**
     * This sends raiseAndExecuteRequest and returns the resulting RequestVO. The two booleans are
     * passed through unchanged and are not given any meaning here.
     */
    public RequestVO raiseAndExecuteRequest(ApplicationContext paramApplicationContext, OnlyActualVO paramOnlyActualVO, RequestVO paramRequestVO, boolean paramBoolean1, boolean paramBoolean2)
        throws OnlyActualNotFoundException, SpecificationViolationException, RuleEvaluationException, LogicNotFoundException, LogicExecutionException, VOtoDOConversionException, RemoteException
    {
            if (!Util.isLocal(this)) {
                try {
                InputStream localInputStream = null;
                try {
                    // The operation name encodes the order of the parameter types. The three
                    // values and the two booleans must be written in that same order.
                    OutputStream localOutputStream = (OutputStream)_request("raiseAndExecuteRequest__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_client_vo_OnlyActualVO__za_co_garvevan_agreement_client_vo_RequestVO__boolean__boolean", true);

                    ((org.omg.CORBA_2_3.portable.OutputStream)localOutputStream).write_value(paramApplicationContext, class$za$co$liberty$common$domain$ApplicationContext != null ? class$za$co$liberty$common$domain$ApplicationContext : (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));

                    ((org.omg.CORBA_2_3.portable.OutputStream)localOutputStream).write_value(paramOnlyActualVO, class$za$co$liberty$agreement$client$vo$OnlyActualVO != null ? class$za$co$liberty$agreement$client$vo$OnlyActualVO : (class$za$co$liberty$agreement$client$vo$OnlyActualVO = class$("za.co.garvevan.agreement.client.vo.OnlyActualVO")));

                    ((org.omg.CORBA_2_3.portable.OutputStream)localOutputStream).write_value(paramRequestVO, class$za$co$liberty$agreement$client$vo$RequestVO != null ? class$za$co$liberty$agreement$client$vo$RequestVO : (class$za$co$liberty$agreement$client$vo$RequestVO = class$("za.co.garvevan.agreement.client.vo.RequestVO")));

                    localOutputStream.write_boolean(paramBoolean1);

                    localOutputStream.write_boolean(paramBoolean2);

                    // Both booleans are written after the three values, in declaration order, to
                    // match the operation name.
                    localInputStream = (InputStream)_invoke(localOutputStream);

                    return (RequestVO)localInputStream.read_value(class$za$co$liberty$agreement$client$vo$RequestVO != null ? class$za$co$liberty$agreement$client$vo$RequestVO : (class$za$co$liberty$agreement$client$vo$RequestVO = class$("za.co.garvevan.agreement.client.vo.RequestVO")));
                } catch (ApplicationException localApplicationException) {
                    localInputStream = (InputStream)localApplicationException.getInputStream();
                    String str = localInputStream.read_string();
                    // The repository ids are checked in the order the exceptions are declared.
                    // Each id maps to exactly one class, so the order does not change which class
                    // is picked.
                    if (str.equals("IDL:za/co/garvevan/agreement/common/exceptions/OnlyActualNotFoundEx:1.0"))
                    {
                        throw ((OnlyActualNotFoundException)localInputStream.read_value(class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException : (class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException"))));
                    }

                    if (str.equals("IDL:za/co/garvevan/agreement/common/exceptions/SpecificationViolationEx:1.0"))
                    {
                        throw ((SpecificationViolationException)localInputStream.read_value(class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException != null ? class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException : (class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException = class$("za.co.garvevan.agreement.common.exceptions.SpecificationViolationException"))));
                    }

                    if (str.equals("IDL:za/co/garvevan/agreement/common/exceptions/RuleEvaluationEx:1.0"))
                    {
                        throw ((RuleEvaluationException)localInputStream.read_value(class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException != null ? class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException : (class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException = class$("za.co.garvevan.agreement.common.exceptions.RuleEvaluationException"))));
                    }

                    if (str.equals("IDL:za/co/garvevan/agreement/common/exceptions/LogicNotFoundEx:1.0"))
                    {
                        throw ((LogicNotFoundException)localInputStream.read_value(class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException : (class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.LogicNotFoundException"))));
                    }

                    if (str.equals("IDL:za/co/garvevan/agreement/common/exceptions/LogicExecutionEx:1.0"))
                    {
                        throw ((LogicExecutionException)localInputStream.read_value(class$za$co$liberty$agreement$common$exceptions$LogicExecutionException != null ? class$za$co$liberty$agreement$common$exceptions$LogicExecutionException : (class$za$co$liberty$agreement$common$exceptions$LogicExecutionException = class$("za.co.garvevan.agreement.common.exceptions.LogicExecutionException"))));
                    }

                    if (str.equals("IDL:za/co/garvevan/agreement/common/exceptions/VOtoDOConversionEx:1.0"))
                    {
                        throw ((VOtoDOConversionException)localInputStream.read_value(class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException != null ? class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException : (class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException = class$("za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException"))));
                    }

                    throw new UnexpectedException(str);
                } catch (RemarshalException localRemarshalException) {
                    // This resends the whole request after the ORB asks for a remarshal.
                    return raiseAndExecuteRequest(paramApplicationContext, paramOnlyActualVO, paramRequestVO, paramBoolean1, paramBoolean2);
                } finally {
                    _releaseReply(localInputStream);
                }
                } catch (SystemException localSystemException) {
                    throw Util.mapSystemException(localSystemException);
                }
            }

            ServantObject localServantObject = _servant_preinvoke("raiseAndExecuteRequest__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_client_vo_OnlyActualVO__za_co_garvevan_agreement_client_vo_RequestVO__boolean__boolean", class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface != null ? class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface : (class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementAbstractInterface")));

            // A missing servant sends the call back through the isLocal check, which may now
            // choose the remote path.
            if (localServantObject == null)
                return raiseAndExecuteRequest(paramApplicationContext, paramOnlyActualVO, paramRequestVO, paramBoolean1, paramBoolean2);
            try
            {
                // All three value arguments are copied together so that any aliasing between them
                // is kept. The booleans are primitives and need no copy.
                Object[] arrayOfObject = Util.copyObjects(new Object[] { paramApplicationContext, paramOnlyActualVO, paramRequestVO }, _orb());

                ApplicationContext localApplicationContext = (ApplicationContext)arrayOfObject[0];

                OnlyActualVO localOnlyActualVO = (OnlyActualVO)arrayOfObject[1];

                RequestVO localRequestVO1 = (RequestVO)arrayOfObject[2];

                RequestVO localRequestVO2 = ((AgreementAbstractInterface)localServantObject.servant).raiseAndExecuteRequest(localApplicationContext, localOnlyActualVO, localRequestVO1, paramBoolean1, paramBoolean2);

                return (RequestVO)Util.copyObject(localRequestVO2, _orb());
            }
            catch (Throwable localThrowable1)
            {
                Throwable localThrowable2 = localThrowable1;
                // Only the six declared checked exceptions are rethrown as they are. All others
                // are wrapped by Util.wrapException.
                localThrowable2 = (Throwable)Util.copyObject(localThrowable2, _orb());
                if ((localThrowable2 instanceof OnlyActualNotFoundException)) {
                    throw ((OnlyActualNotFoundException)localThrowable2);
                }
                if ((localThrowable2 instanceof SpecificationViolationException)) {
                    throw ((SpecificationViolationException)localThrowable2);
                }
                if ((localThrowable2 instanceof RuleEvaluationException)) {
                    throw ((RuleEvaluationException)localThrowable2);
                }
                if ((localThrowable2 instanceof LogicNotFoundException)) {
                    throw ((LogicNotFoundException)localThrowable2);
                }
                if ((localThrowable2 instanceof LogicExecutionException)) {
                    throw ((LogicExecutionException)localThrowable2);
                }
                if ((localThrowable2 instanceof VOtoDOConversionException)) {
                    throw ((VOtoDOConversionException)localThrowable2);
                }
                throw Util.wrapException(localThrowable2);
            }
            finally
            {
                _servant_postinvoke(localServantObject);
            }
    }
}
