/*
 * Client-side RMI-IIOP stub for AgreementManagerAbstractInterface. Each business method first asks
 * Util.isLocal whether the target servant lives in the same ORB. If not, it marshals the arguments
 * into a CORBA request, reads the reply and turns declared application exceptions back into their
 * Java types. If so, it calls the servant directly on copies of the arguments and copies the
 * result and any exception back. All methods share a lazily filled cache of Class objects, filled
 * through class$, and most route stray throwables through rethrow$. A remarshal request or a
 * refused local dispatch leads to a retry, either by looping or by the method calling itself.
 */
package za.co.garvevan.agreement.client.bd;

import java.io.Serializable;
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

import za.co.garvevan.agreement.client.vo.AgreementVO;
import za.co.garvevan.agreement.common.exceptions.ProductNotFoundException;
import za.co.garvevan.agreement.common.exceptions.SpecificationDoesNotSupportActualsException;
import za.co.garvevan.agreement.common.exceptions.SpecificationViolationException;
import za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException;
import za.co.garvevan.common.domain.ApplicationContext;

import java.sql.Date;
import java.sql.Timestamp;
import java.util.Collection;
import za.co.garvevan.agreement.client.vo.RequestVO;
import za.co.garvevan.agreement.common.AgreementObjectReference;
import za.co.garvevan.agreement.common.enums.ProductKindEnumeration;
import za.co.garvevan.agreement.common.enums.PropertyKindEnumeration;
import za.co.garvevan.agreement.common.enums.RequestKindEnumeration;
import za.co.garvevan.agreement.common.enums.RestrictionEnumeration;
import za.co.garvevan.agreement.common.exceptions.BuildingBlockCreateException;
import za.co.garvevan.agreement.common.exceptions.KindNotFoundException;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.common.exceptions.LogicNotFoundException;
import za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException;
import za.co.garvevan.agreement.common.exceptions.PropertyKindSpecificationViolationException;
import za.co.garvevan.agreement.common.exceptions.RequestSpecNotFoundException;
import za.co.garvevan.agreement.common.exceptions.RuleEvaluationException;
import za.co.garvevan.agreement.common.exceptions.SpecNotFoundException;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.common.domain.GenericQueryDO;
import za.co.garvevan.common.domain.ObjectReference;
import za.co.garvevan.common.exceptions.businessexceptions.InvalidQueryCriteriaException;
import za.co.garvevan.exceptions.application.CreateChainedException;
import za.co.garvevan.interfaces.agreements.AgreementStatusType;

/**
 * Stub supplies the ORB hooks that every method below drives in a fixed order: _request, then
 * _invoke, then _releaseReply for remote calls, and _servant_preinvoke then _servant_postinvoke
 * for local calls, plus _orb for copying. Implementing the business interface lets callers use
 * this object wherever that interface is expected.
 */
public class _AgreementManagerAbstractInterface_Stub extends Stub implements AgreementManagerAbstractInterface, Remote {

    /**
     * The single repository id this stub reports through _ids. The ORB uses it to say which remote
     * interface the reference speaks for; the hash part is left as it stands.
     */
    private static final String[] _type_ids = {
        "RMI:za.co.garvevan.agreement.client.bd.AgreementManagerAbstractInterface:0000000000000000"
    };
    /**
     * One cached Class per marshalled type. Each use site tests its field and, on null, resolves
     * the class by name through class$ and stores it, so Class.forName runs only until the field
     * is set. All methods read and write these fields without locking.
     */
    static Class class$za$co$liberty$common$domain$ApplicationContext = null;
    static Class class$za$co$liberty$agreement$common$AgreementObjectReference = null;
    static Class class$za$co$liberty$agreement$client$vo$AgreementVO = null;
    static Class class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException = null;
    static Class class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface = null;
    static Class class$java$lang$String = null;
    static Class class$za$co$liberty$agreement$common$exceptions$ProductNotFoundException = null;
    static Class class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException = null;
    /**
     * Fields whose names start with array$ cache array classes. Their names are resolved from JVM
     * array descriptors such as "[Lpkg.Type;", which Class.forName accepts; the element type sits
     * between the L and the semicolon.
     */
    static Class array$Lza$co$liberty$agreement$common$AgreementObjectReference = null;
    static Class class$za$co$liberty$agreement$common$exceptions$SpecificationDoesNotSupportActualsException = null;
    static Class class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException = null;
    static Class class$za$co$liberty$agreement$client$vo$RequestVO = null;
    static Class class$za$co$liberty$agreement$common$exceptions$RequestSpecNotFoundException = null;
    static Class class$za$co$liberty$agreement$common$exceptions$KindNotFoundException = null;
    static Class class$za$co$liberty$exceptions$application$CreateChainedException = null;
    static Class class$za$co$liberty$agreement$domain$spec$logic$LogicContext = null;
    static Class class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException = null;
    static Class class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException = null;
    static Class class$za$co$liberty$agreement$common$exceptions$LogicExecutionException = null;
    static Class class$za$co$liberty$common$domain$GenericQueryDO = null;
    static Class array$Lza$co$liberty$agreement$client$vo$AgreementVO = null;
    static Class class$za$co$liberty$common$exceptions$businessexceptions$InvalidQueryCriteriaException = null;
    /**
     * Caches the Class for int[], resolved from the descriptor "[I". It is the expected type
     * whenever an int array is written as a value, as in the kind-code arrays.
     */
    static Class array$I = null;
    static Class class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException = null;
    static Class class$za$co$liberty$agreement$common$enums$RequestKindEnumeration = null;
    static Class class$java$util$Collection = null;
    static Class array$Lza$co$liberty$agreement$common$enums$PropertyKindEnumeration = null;
    static Class array$Ljava$lang$Object = null;
    static Class class$za$co$liberty$agreement$common$exceptions$PropertyKindSpecificationViolationException = null;
    static Class array$Lza$co$liberty$agreement$common$enums$ProductKindEnumeration = null;
    static Class array$Ljava$lang$String = null;
    static Class class$java$sql$Date = null;
    static Class class$za$co$liberty$agreement$common$enums$PropertyKindEnumeration = null;
    static Class array$Lza$co$liberty$interfaces$agreements$AgreementStatusType = null;
    static Class array$Lza$co$liberty$agreement$common$enums$RequestKindEnumeration = null;
    static Class class$java$lang$Long = null;
    static Class class$za$co$liberty$agreement$common$enums$RestrictionEnumeration = null;
    static Class class$za$co$liberty$common$domain$ObjectReference = null;
    static Class class$java$sql$Timestamp = null;
    static Class class$za$co$liberty$agreement$common$exceptions$BuildingBlockCreateException = null;
    static Class class$za$co$liberty$agreement$common$enums$ProductKindEnumeration = null;

    /**
     * Called by the ORB when it needs the type ids of this object reference. Any failure, even an
     * unchecked one, leaves through rethrow$ unchanged.
     */
    public String[] _ids() {
        try {
            // A clone is returned so that no caller can change the shared static array. The copy
            // is shallow, but the elements are immutable Strings.
            return (String[]) _type_ids.clone();
        } catch (Throwable $ex) {
            throw rethrow$($ex);
        }
    }

    /**
     * Java arrays implement Serializable, so this cast succeeds for any array and a null array
     * passes through as null. The result is handed to write_value, whose first parameter is
     * Serializable.
     */
    private Serializable cast_array(Object obj) {
        return (Serializable) obj;
    }

    /**
     * Resolves a class from a binary name such as "java.lang.Long" or from an array descriptor
     * such as "[I". Callers store the result in the matching cache field.
     */
    static Class class$(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException ex) {
            // The checked ClassNotFoundException becomes NoClassDefFoundError with the same
            // message. Callers can then use class$ inside conditional expressions without a throws
            // clause.
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }

    /**
     * Creates an agreement from an AgreementVO and returns the AgreementVO the servant produces.
     * The loop repeats only on two paths: a RemarshalException while remote and a null
     * ServantObject while local. Every other path returns or throws. Four declared exceptions are
     * recognised on both paths and keep their Java type. Anything else becomes UnexpectedException
     * remotely or a wrapped RemoteException locally.
     */
    public AgreementVO createAgreement(ApplicationContext context, AgreementVO vo) throws VOtoDOConversionException, SpecificationDoesNotSupportActualsException, SpecificationViolationException, ProductNotFoundException, RemoteException {
        try {
            // Retried whenever the ORB asks for the request to be remarshalled
            while (true) {
                // False means the servant is outside this ORB, so the arguments must be marshalled
                // into a request. True means a co-located servant may be called directly. The test
                // is repeated on every pass of the loop, so a retry can take the other path.
                if (!Util.isLocal(this)) {
                    InputStream $in = null;
                    try {
                        try {
                            // The operation name must equal the name the server side dispatches
                            // on. The second argument, true, asks for a reply, which is needed
                            // because a value comes back.
                            OutputStream $out = (OutputStream) this._request("createAgreement", true);
                            // Arguments are written as valuetypes in parameter order, context
                            // first and then the agreement. The receiving side reads them
                            // positionally, so swapping these two writes would misassign both
                            // values.
                            $out.write_value(context, class$za$co$liberty$common$domain$ApplicationContext != null ? class$za$co$liberty$common$domain$ApplicationContext : (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
                            $out.write_value(vo, class$za$co$liberty$agreement$client$vo$AgreementVO != null ? class$za$co$liberty$agreement$client$vo$AgreementVO : (class$za$co$liberty$agreement$client$vo$AgreementVO = class$("za.co.garvevan.agreement.client.vo.AgreementVO")));
                            // _invoke sends the request and waits for the reply stream. A user
                            // exception arrives as ApplicationException and a resend request as
                            // RemarshalException, instead of a normal return.
                            $in = (InputStream) this._invoke($out);
                            // The result is read as a value of class AgreementVO, using the same
                            // cached field as the argument written above.
                            return (AgreementVO) $in.read_value(class$za$co$liberty$agreement$client$vo$AgreementVO != null ? class$za$co$liberty$agreement$client$vo$AgreementVO : (class$za$co$liberty$agreement$client$vo$AgreementVO = class$("za.co.garvevan.agreement.client.vo.AgreementVO")));
                        } catch (ApplicationException $ex) {
                            // For a user exception, the reply stream starts with the exception's
                            // repository id. The stream is stored in $in so that the finally block
                            // releases this reply.
                            $in = (InputStream) $ex.getInputStream();
                            // The id is read before anything else. Only after it matches a known
                            // id is the exception body read as a value of the matching class.
                            String $_id = $in.read_string();
                            // Ids follow the Java-to-IDL rule that turns a trailing Exception in a
                            // class name into Ex. For example, VOtoDOConversionException travels
                            // as .../VOtoDOConversionEx:1.0. Matching is an exact string
                            // comparison.
                            if ($_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/VOtoDOConversionEx:1.0")) {
                                throw (VOtoDOConversionException) $in.read_value(class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException != null ? class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException : (class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException = class$("za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException")));
                            }
                            if ($_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/SpecificationDoesNotSupportActualsEx:1.0")) {
                                throw (SpecificationDoesNotSupportActualsException) $in.read_value(class$za$co$liberty$agreement$common$exceptions$SpecificationDoesNotSupportActualsException != null ? class$za$co$liberty$agreement$common$exceptions$SpecificationDoesNotSupportActualsException : (class$za$co$liberty$agreement$common$exceptions$SpecificationDoesNotSupportActualsException = class$("za.co.garvevan.agreement.common.exceptions.SpecificationDoesNotSupportActualsException")));
                            }
                            if ($_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/SpecificationViolationEx:1.0")) {
                                throw (SpecificationViolationException) $in.read_value(class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException != null ? class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException : (class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException = class$("za.co.garvevan.agreement.common.exceptions.SpecificationViolationException")));
                            }
                            if ($_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/ProductNotFoundEx:1.0")) {
                                throw (ProductNotFoundException) $in.read_value(class$za$co$liberty$agreement$common$exceptions$ProductNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$ProductNotFoundException : (class$za$co$liberty$agreement$common$exceptions$ProductNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.ProductNotFoundException")));
                            }
                            // An id that matches none of the four declared exceptions cannot be
                            // thrown as a checked type here. It is reported as
                            // UnexpectedException, a RemoteException whose message is the id.
                            throw new UnexpectedException($_id);
                        } catch (RemarshalException $ex) {
                            // The ORB wants the request marshalled again, for example after a
                            // location forward. continue rebuilds the request from scratch on the
                            // next pass.
                            continue;
                        } finally {
                            // Runs on return, on every throw and before the continue, handing the
                            // reply stream back to the ORB. $in is still null if no reply stream
                            // was obtained.
                            this._releaseReply($in);
                        }
                    } catch (SystemException $ex) {
                        // CORBA system exceptions raised while writing, sending or reading become
                        // RemoteException subclasses through Util.mapSystemException. Callers
                        // therefore only ever see RMI exception types.
                        throw Util.mapSystemException($ex);
                    }
                } else {
                    // Requests the co-located servant for this operation and checks that it
                    // implements the business interface. A null result means local dispatch is
                    // refused for now.
                    ServantObject $so = this._servant_preinvoke("createAgreement", class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface != null ? class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface : (class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementManagerAbstractInterface")));
                    // With no servant granted, the loop goes back to the isLocal test rather than
                    // failing the call.
                    if ($so == null) {
                        continue;
                    }
                    try {
                        // Both arguments are copied in one call, so an object reachable from both
                        // stays shared in the copies. This keeps the pass-by-value meaning a
                        // remote call has, and the servant never touches the caller's objects.
                        Object[] copyObjects = Util.copyObjects(new Object[]{context, vo}, this._orb());
                        ApplicationContext applicationContext = (ApplicationContext) copyObjects[0];
                        AgreementVO agreementVO = (AgreementVO) copyObjects[1];
                        // The servant's result is copied before it is returned, so the caller's
                        // AgreementVO is independent of anything the servant still holds.
                        return (AgreementVO) Util.copyObject(((AgreementManagerAbstractInterface) $so.servant).createAgreement(applicationContext, agreementVO), this._orb());
                    } catch (Throwable $ex) {
                        // The thrown object is copied too, for the same by-value reason. The
                        // instanceof tests below run on the copy.
                        Throwable $exCopy = (Throwable) Util.copyObject($ex, this._orb());
                        if ($exCopy instanceof VOtoDOConversionException) {
                            throw ((VOtoDOConversionException) $exCopy);
                        }
                        if ($exCopy instanceof SpecificationDoesNotSupportActualsException) {
                            throw ((SpecificationDoesNotSupportActualsException) $exCopy);
                        }
                        if ($exCopy instanceof SpecificationViolationException) {
                            throw ((SpecificationViolationException) $exCopy);
                        }
                        if ($exCopy instanceof ProductNotFoundException) {
                            throw ((ProductNotFoundException) $exCopy);
                        }
                        // Throwables outside the declared four are converted by Util.wrapException
                        // into their client-side form, typically a RemoteException around the
                        // server's error.
                        throw Util.wrapException($exCopy);
                    } finally {
                        // Pairs with the successful _servant_preinvoke and runs on every exit from
                        // the local call, so the ORB can end the local invocation.
                        this._servant_postinvoke($so);
                    }
                }
            }
        } catch (Throwable $ex) {
            // Everything thrown above, including the declared checked exceptions, is rethrown
            // unchanged by rethrow$. Callers therefore see the same exception types as the
            // interface declares.
            throw rethrow$($ex);
        }
    }

    /**
     * Asks for an agreement built from a context and one String value. It uses the same loop,
     * dispatch choice and copying as createAgreement. Only ProductNotFoundException and
     * SpecificationDoesNotSupportActualsException are mapped back; every other user exception id
     * becomes UnexpectedException.
     */
    public AgreementVO createEmptyAgreement(ApplicationContext context, String value) throws ProductNotFoundException, SpecificationDoesNotSupportActualsException, RemoteException {
        try {
            // Retried whenever the ORB asks for the request to be remarshalled
            while (true) {
                // Chooses marshalling when the servant is not in this ORB. Otherwise the else
                // branch calls the servant in place.
                if (!Util.isLocal(this)) {
                    InputStream $in = null;
                    try {
                        try {
                            // The reply is expected because an AgreementVO comes back.
                            OutputStream $out = (OutputStream) this._request("createEmptyAgreement", true);
                            $out.write_value(context, class$za$co$liberty$common$domain$ApplicationContext != null ? class$za$co$liberty$common$domain$ApplicationContext : (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
                            // A String is written as a value of class String, which Java-to-IDL
                            // carries as a boxed wide string.
                            $out.write_value(value, class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")));
                            $in = (InputStream) this._invoke($out);
                            // The result is read as an AgreementVO value. A reply of another class
                            // would fail at this cast.
                            return (AgreementVO) $in.read_value(class$za$co$liberty$agreement$client$vo$AgreementVO != null ? class$za$co$liberty$agreement$client$vo$AgreementVO : (class$za$co$liberty$agreement$client$vo$AgreementVO = class$("za.co.garvevan.agreement.client.vo.AgreementVO")));
                        } catch (ApplicationException $ex) {
                            // Switches to the exception reply and keeps it in $in so the finally
                            // block releases it.
                            $in = (InputStream) $ex.getInputStream();
                            String $_id = $in.read_string();
                            // Each id is distinct, so the order of these tests does not change
                            // which exception is thrown.
                            if ($_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/ProductNotFoundEx:1.0")) {
                                throw (ProductNotFoundException) $in.read_value(class$za$co$liberty$agreement$common$exceptions$ProductNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$ProductNotFoundException : (class$za$co$liberty$agreement$common$exceptions$ProductNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.ProductNotFoundException")));
                            }
                            if ($_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/SpecificationDoesNotSupportActualsEx:1.0")) {
                                throw (SpecificationDoesNotSupportActualsException) $in.read_value(class$za$co$liberty$agreement$common$exceptions$SpecificationDoesNotSupportActualsException != null ? class$za$co$liberty$agreement$common$exceptions$SpecificationDoesNotSupportActualsException : (class$za$co$liberty$agreement$common$exceptions$SpecificationDoesNotSupportActualsException = class$("za.co.garvevan.agreement.common.exceptions.SpecificationDoesNotSupportActualsException")));
                            }
                            // No declared exception matched, so the raw id is reported inside
                            // UnexpectedException.
                            throw new UnexpectedException($_id);
                        } catch (RemarshalException $ex) {
                            // Loops back and marshals the same context and value again.
                            continue;
                        } finally {
                            // Releases whichever reply stream this pass obtained, even when the
                            // loop continues.
                            this._releaseReply($in);
                        }
                    } catch (SystemException $ex) {
                        // Maps ORB failures on this pass into java.rmi exceptions.
                        throw Util.mapSystemException($ex);
                    }
                } else {
                    // Local dispatch needs a servant of the business interface type. A null result
                    // sends control back to the loop head.
                    ServantObject $so = this._servant_preinvoke("createEmptyAgreement", class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface != null ? class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface : (class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementManagerAbstractInterface")));
                    if ($so == null) {
                        continue;
                    }
                    try {
                        // The context and the String go through copyObjects together. The casts
                        // below rely on index 0 holding the context and index 1 the value.
                        Object[] copyObjects = Util.copyObjects(new Object[]{context, value}, this._orb());
                        ApplicationContext applicationContext = (ApplicationContext) copyObjects[0];
                        String str = (String) copyObjects[1];
                        // The servant sees only the copies, and its returned AgreementVO is copied
                        // again before it leaves the stub.
                        return (AgreementVO) Util.copyObject(((AgreementManagerAbstractInterface) $so.servant).createEmptyAgreement(applicationContext, str), this._orb());
                    } catch (Throwable $ex) {
                        Throwable $exCopy = (Throwable) Util.copyObject($ex, this._orb());
                        // A copied ProductNotFoundException is rethrown with its declared type.
                        if ($exCopy instanceof ProductNotFoundException) {
                            throw ((ProductNotFoundException) $exCopy);
                        }
                        if ($exCopy instanceof SpecificationDoesNotSupportActualsException) {
                            throw ((SpecificationDoesNotSupportActualsException) $exCopy);
                        }
                        // Any other throwable becomes the client-side RemoteException form.
                        throw Util.wrapException($exCopy);
                    } finally {
                        // Ends the local invocation whatever the outcome.
                        this._servant_postinvoke($so);
                    }
                }
            }
        } catch (Throwable $ex) {
            // Passes declared and undeclared throwables out unchanged.
            throw rethrow$($ex);
        }
    }

  /**
   * Creates a request from a RequestVO and returns the servant's RequestVO. Unlike the two methods
   * above, it tests the local case first and retries by calling itself instead of looping. Both a
   * refused local dispatch and a RemarshalException start a fresh call with the same arguments.
   * The same four declared exceptions are recognised on both paths.
   */
  public RequestVO createRequest(ApplicationContext context, RequestVO vo) throws SpecificationDoesNotSupportActualsException, SpecificationViolationException, RequestSpecNotFoundException, VOtoDOConversionException, RemoteException {
    try {
      // True means a co-located servant may be called without marshalling.
      if (Util.isLocal(this)) {
        // Asks for the local servant, type-checked against the business interface.
        ServantObject _so = _servant_preinvoke("createRequest", class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface == null ? (class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface = _AgreementManagerAbstractInterface_Stub.class$("za.co.garvevan.agreement.client.bd.AgreementManagerAbstractInterface")) : class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface);
        // With no servant, the method starts over, and isLocal is evaluated again on the new call.
        if (_so == null) return createRequest(context,vo);
        try {
          // Copies the context and the RequestVO together so any sharing between them survives in
          // the copies.
          Object _cp[] = Util.copyObjects(new Object[]{context,vo}, _orb());
          ApplicationContext applicationcontext_copy = (ApplicationContext)_cp[0];
          RequestVO requestvo_copy = (RequestVO)_cp[1];
          // The servant's RequestVO is copied before it is returned, keeping the caller's result
          // separate from the servant's.
          RequestVO _retval = (RequestVO)Util.copyObject(((AgreementManagerAbstractInterface)_so.servant).createRequest(applicationcontext_copy, requestvo_copy),_orb());
          return _retval;
        } catch (Throwable _ex) {
          // The exception is copied first; the checks below test the copy.
          Throwable _exCopy = (Throwable)Util.copyObject(_ex,_orb());
          if (_exCopy instanceof SpecificationDoesNotSupportActualsException)
            throw (SpecificationDoesNotSupportActualsException)_exCopy;
          if (_exCopy instanceof SpecificationViolationException)
            throw (SpecificationViolationException)_exCopy;
          if (_exCopy instanceof RequestSpecNotFoundException)
            throw (RequestSpecNotFoundException)_exCopy;
          if (_exCopy instanceof VOtoDOConversionException)
            throw (VOtoDOConversionException)_exCopy;
          // Throwables outside the four declared types are converted by Util.wrapException.
          throw Util.wrapException(_exCopy);
        } finally {
          // Always releases the local invocation obtained above.
          _servant_postinvoke(_so);
        }
      } else {
        // Starts null so the finally block can run even when no reply stream was obtained.
        InputStream _is = null;
        try {
          try {
            // Builds a request that expects a reply, since a RequestVO is returned.
            OutputStream _os = (OutputStream)_request("createRequest",true);
            _os.write_value(context,(class$za$co$liberty$common$domain$ApplicationContext == null ? (class$za$co$liberty$common$domain$ApplicationContext = _AgreementManagerAbstractInterface_Stub.class$("za.co.garvevan.common.domain.ApplicationContext")) : class$za$co$liberty$common$domain$ApplicationContext));
            // The RequestVO argument and the RequestVO result share one cached Class field.
            _os.write_value(vo,(class$za$co$liberty$agreement$client$vo$RequestVO == null ? (class$za$co$liberty$agreement$client$vo$RequestVO = _AgreementManagerAbstractInterface_Stub.class$("za.co.garvevan.agreement.client.vo.RequestVO")) : class$za$co$liberty$agreement$client$vo$RequestVO));
            // Sends the request and waits for the reply stream.
            _is = (InputStream)_invoke(_os);
            RequestVO _result;
            // Reads the result as a RequestVO value.
            _result = (RequestVO)_is.read_value((class$za$co$liberty$agreement$client$vo$RequestVO == null ? (class$za$co$liberty$agreement$client$vo$RequestVO = _AgreementManagerAbstractInterface_Stub.class$("za.co.garvevan.agreement.client.vo.RequestVO")) : class$za$co$liberty$agreement$client$vo$RequestVO));
            return _result;
          } catch (ApplicationException _axe) {
            // A user exception reply is read from the exception's own stream.
            _is = (InputStream)_axe.getInputStream();
            // The repository id comes first and chooses which class the body is read as.
            String _id = _is.read_string();
            // Ids use the Ex suffix of Java-to-IDL. For example,
            // SpecificationDoesNotSupportActualsException travels as
            // ...SpecificationDoesNotSupportActualsEx:1.0.
            if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/SpecificationDoesNotSupportActualsEx:1.0"))
              throw (SpecificationDoesNotSupportActualsException)_is.read_value((class$za$co$liberty$agreement$common$exceptions$SpecificationDoesNotSupportActualsException == null ? (class$za$co$liberty$agreement$common$exceptions$SpecificationDoesNotSupportActualsException = _AgreementManagerAbstractInterface_Stub.class$("za.co.garvevan.agreement.common.exceptions.SpecificationDoesNotSupportActualsException")) : class$za$co$liberty$agreement$common$exceptions$SpecificationDoesNotSupportActualsException));
            if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/SpecificationViolationEx:1.0"))
              throw (SpecificationViolationException)_is.read_value((class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException == null ? (class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException = _AgreementManagerAbstractInterface_Stub.class$("za.co.garvevan.agreement.common.exceptions.SpecificationViolationException")) : class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException));
            if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/RequestSpecNotFoundEx:1.0"))
              throw (RequestSpecNotFoundException)_is.read_value((class$za$co$liberty$agreement$common$exceptions$RequestSpecNotFoundException == null ? (class$za$co$liberty$agreement$common$exceptions$RequestSpecNotFoundException = _AgreementManagerAbstractInterface_Stub.class$("za.co.garvevan.agreement.common.exceptions.RequestSpecNotFoundException")) : class$za$co$liberty$agreement$common$exceptions$RequestSpecNotFoundException));
            if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/VOtoDOConversionEx:1.0"))
              throw (VOtoDOConversionException)_is.read_value((class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException == null ? (class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException = _AgreementManagerAbstractInterface_Stub.class$("za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException")) : class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException));
            // An unrecognised id is surfaced as UnexpectedException carrying the id.
            throw new UnexpectedException(_id);
          } catch (RemarshalException _rx) {
            // Retries by calling itself. The finally block releases this attempt's stream only
            // after the nested call has finished.
            return createRequest(context,vo);
          }
        } catch (SystemException _sx) {
          // ORB system exceptions become java.rmi exceptions.
          throw Util.mapSystemException(_sx);
        } finally {
          // Releases the reply stream of this attempt.
          _releaseReply(_is);
        }
      }
    } catch (Throwable undeclared$) {
      // Rethrows any throwable unchanged.
      throw rethrow$(undeclared$);
    }
  }

  /**
   * Reports whether the agreement named by the reference exists. The answer is a primitive boolean
   * read with read_boolean rather than a value. No application exceptions are declared, so every
   * user exception id becomes UnexpectedException. Retries call the method again.
   */
  public boolean existsAgreement(ApplicationContext context, AgreementObjectReference reference) throws RemoteException {
    try {
      // Local dispatch is tried first when the servant is in this ORB.
      if (Util.isLocal(this)) {
        // Asks the ORB for a servant of the business interface type.
        ServantObject _so = _servant_preinvoke("existsAgreement", class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface == null ? (class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface = _AgreementManagerAbstractInterface_Stub.class$("za.co.garvevan.agreement.client.bd.AgreementManagerAbstractInterface")) : class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface);
        // No servant granted, so the method starts over with the same arguments.
        if (_so == null) return existsAgreement(context,reference);
        try {
          // Copies the context and the reference before the servant can see them.
          Object _cp[] = Util.copyObjects(new Object[]{context,reference}, _orb());
          ApplicationContext applicationcontext_copy = (ApplicationContext)_cp[0];
          AgreementObjectReference agreementobjectreference_copy = (AgreementObjectReference)_cp[1];
          // A boolean result needs no copying and is returned as is.
          boolean _retval = ((AgreementManagerAbstractInterface)_so.servant).existsAgreement(applicationcontext_copy, agreementobjectreference_copy);
          return _retval;
        } catch (Throwable _ex) {
          // Copies the throwable for the same by-value reason as the arguments.
          Throwable _exCopy = (Throwable)Util.copyObject(_ex,_orb());
          // With no declared exceptions, every throwable is converted by Util.wrapException.
          throw Util.wrapException(_exCopy);
        } finally {
          // Ends the local invocation on every exit.
          _servant_postinvoke(_so);
        }
      } else {
        // Declared as the basic portable InputStream; read_boolean and read_string are enough for
        // this reply.
        org.omg.CORBA.portable.InputStream _is = null;
        try {
          try {
            // Builds the request. A reply is expected because a boolean comes back.
            OutputStream _os = (OutputStream)_request("existsAgreement",true);
            _os.write_value(context,(class$za$co$liberty$common$domain$ApplicationContext == null ? (class$za$co$liberty$common$domain$ApplicationContext = _AgreementManagerAbstractInterface_Stub.class$("za.co.garvevan.common.domain.ApplicationContext")) : class$za$co$liberty$common$domain$ApplicationContext));
            // The reference is written as a value of class AgreementObjectReference.
            _os.write_value(reference,(class$za$co$liberty$agreement$common$AgreementObjectReference == null ? (class$za$co$liberty$agreement$common$AgreementObjectReference = _AgreementManagerAbstractInterface_Stub.class$("za.co.garvevan.agreement.common.AgreementObjectReference")) : class$za$co$liberty$agreement$common$AgreementObjectReference));
            _is =  (InputStream)_invoke(_os);
            boolean _result;
            // The reply holds a single IDL boolean, read directly from the stream.
            _result = _is.read_boolean();
            return _result;
          } catch (ApplicationException _axe) {
            // The exception reply stream replaces the normal one.
            _is =  (InputStream)_axe.getInputStream();
            String _id = _is.read_string();
            // Any user exception is unexpected here, since the operation declares none.
            throw new UnexpectedException(_id);
          } catch (RemarshalException _rx) {
            // Retries by calling itself with the same context and reference.
            return existsAgreement(context,reference);
          }
        } catch (SystemException _sx) {
          // Maps ORB failures to java.rmi exceptions.
          throw Util.mapSystemException(_sx);
        } finally {
          // Releases this attempt's reply stream.
          _releaseReply(_is);
        }
      }
    } catch (Throwable undeclared$) {
      // Rethrows anything that escaped above, unchanged.
      throw rethrow$(undeclared$);
    }
  }

  /**
   * Runs a query described by a GenericQueryDO and returns the matching agreements as an array.
   * InvalidQueryCriteriaException is the only application exception mapped back; its id sits under
   * a different package path from the agreement exceptions. Retries call the method again.
   */
  public AgreementVO[] findAgreement(ApplicationContext context, GenericQueryDO gqdo) throws InvalidQueryCriteriaException, RemoteException {
    try {
      // True means the servant is co-located and may be called directly.
      if (Util.isLocal(this)) {
        // A servant of the business interface type is requested for this operation.
        ServantObject _so = _servant_preinvoke("findAgreement", class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface == null ? (class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface = _AgreementManagerAbstractInterface_Stub.class$("za.co.garvevan.agreement.client.bd.AgreementManagerAbstractInterface")) : class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface);
        // No servant granted, so the method starts over.
        if (_so == null) return findAgreement(context,gqdo);
        try {
          // Copies the context and the query object so the servant works on its own instances.
          Object _cp[] = Util.copyObjects(new Object[]{context,gqdo}, _orb());
          ApplicationContext applicationcontext_copy = (ApplicationContext)_cp[0];
          GenericQueryDO genericquerydo_copy = (GenericQueryDO)_cp[1];
          // The whole result array is copied, so neither the array nor its AgreementVO elements
          // are shared with the servant.
          AgreementVO[] _retval = (AgreementVO[])Util.copyObject(((AgreementManagerAbstractInterface)_so.servant).findAgreement(applicationcontext_copy, genericquerydo_copy),_orb());
          return _retval;
        } catch (Throwable _ex) {
          // Copies the thrown object before testing it.
          Throwable _exCopy = (Throwable)Util.copyObject(_ex,_orb());
          // The declared query exception keeps its type.
          if (_exCopy instanceof InvalidQueryCriteriaException)
            throw (InvalidQueryCriteriaException)_exCopy;
          // Every other throwable is converted by Util.wrapException.
          throw Util.wrapException(_exCopy);
        } finally {
          // Ends the local invocation.
          _servant_postinvoke(_so);
        }
      } else {
        // Starts null so the finally block can run even when no reply stream was obtained.
        InputStream _is = null;
        try {
          try {
            // Builds the request. A reply is expected because an array comes back.
            OutputStream _os = (OutputStream)_request("findAgreement",true);
            _os.write_value(context,(class$za$co$liberty$common$domain$ApplicationContext == null ? (class$za$co$liberty$common$domain$ApplicationContext = _AgreementManagerAbstractInterface_Stub.class$("za.co.garvevan.common.domain.ApplicationContext")) : class$za$co$liberty$common$domain$ApplicationContext));
            // The query object is written as a value of class GenericQueryDO.
            _os.write_value(gqdo,(class$za$co$liberty$common$domain$GenericQueryDO == null ? (class$za$co$liberty$common$domain$GenericQueryDO = _AgreementManagerAbstractInterface_Stub.class$("za.co.garvevan.common.domain.GenericQueryDO")) : class$za$co$liberty$common$domain$GenericQueryDO));
            _is = (InputStream)_invoke(_os);
            AgreementVO[] _result;
            // Reads the result using the AgreementVO[] descriptor, so the reply must carry that
            // array type for the cast to hold.
            _result = (AgreementVO[])_is.read_value((array$Lza$co$liberty$agreement$client$vo$AgreementVO == null ? (array$Lza$co$liberty$agreement$client$vo$AgreementVO = _AgreementManagerAbstractInterface_Stub.class$("[Lza.co.garvevan.agreement.client.vo.AgreementVO;")) : array$Lza$co$liberty$agreement$client$vo$AgreementVO));
            return _result;
          } catch (ApplicationException _axe) {
            // Reads the exception reply from the exception's stream.
            _is = (InputStream)_axe.getInputStream();
            String _id = _is.read_string();
            // The id ends in InvalidQueryCriteriaEx, the Ex form of InvalidQueryCriteriaException.
            if (_id.equals("IDL:za/co/garvevan/common/exceptions/businessexceptions/InvalidQueryCriteriaEx:1.0"))
              throw (InvalidQueryCriteriaException)_is.read_value((class$za$co$liberty$common$exceptions$businessexceptions$InvalidQueryCriteriaException == null ? (class$za$co$liberty$common$exceptions$businessexceptions$InvalidQueryCriteriaException = _AgreementManagerAbstractInterface_Stub.class$("za.co.garvevan.common.exceptions.businessexceptions.InvalidQueryCriteriaException")) : class$za$co$liberty$common$exceptions$businessexceptions$InvalidQueryCriteriaException));
            // Any other id becomes UnexpectedException.
            throw new UnexpectedException(_id);
          } catch (RemarshalException _rx) {
            // Retries by calling itself with the same context and query.
            return findAgreement(context,gqdo);
          }
        } catch (SystemException _sx) {
          // Maps ORB failures to java.rmi exceptions.
          throw Util.mapSystemException(_sx);
        } finally {
          // Releases this attempt's reply stream.
          _releaseReply(_is);
        }
      }
    } catch (Throwable undeclared$) {
      // Rethrows anything caught unchanged.
      throw rethrow$(undeclared$);
    }
  }
	/**
	 * Looks up agreement references from two int arrays of kind codes. The while loop with
	 * continue handles both retries: a remarshal request while remote and a refused local
	 * dispatch. No application exceptions are declared, so every user exception id becomes
	 * UnexpectedException. Each int[] travels as a value of type int[], which Java-to-IDL treats
	 * as a boxed sequence of IDL long.
	 */
	public AgreementObjectReference[] findAgreementByProductKindAndAvailableRequestKind(ApplicationContext a_oContext,int[] a_iProductKinds,int[] a_iRequestKinds) throws java.rmi.RemoteException
	{
	 try
	 {
	  // Repeats only after a remarshal request or a refused local dispatch; every other path
	  // returns or throws.
	  while(true)
	  {
	  // The remote branch runs when the servant is outside this ORB.
	  if(!javax.rmi.CORBA.Util.isLocal(this))
	  {
		// Kept outside the inner try so the finally block can release it.
		InputStream _is=null;
		try
		{
		  try
		  {
			// Builds a request that expects a reply, since an array of references comes back.
			OutputStream _os=(OutputStream)_request("findAgreementByProductKindAndAvailableRequestKind",true);
			// The context is cast to Serializable so it can be written as a value of class
			// ApplicationContext.
			_os.write_value((java.io.Serializable)a_oContext,(class$za$co$liberty$common$domain$ApplicationContext!= null ? class$za$co$liberty$common$domain$ApplicationContext:(class$za$co$liberty$common$domain$ApplicationContext=class$("za.co.garvevan.common.domain.ApplicationContext"))));
			// Both kind arrays go through cast_array and use the cached int[] Class, so a null
			// array is written as a null value.
			_os.write_value(cast_array(a_iProductKinds),(array$I!= null ? array$I:(array$I=class$("[I"))));
			// The request-kind codes are written second, after the product-kind codes, matching
			// the parameter order.
			_os.write_value(cast_array(a_iRequestKinds),(array$I!= null ? array$I:(array$I=class$("[I"))));
			// Sends the request and waits for the reply.
			_is=(InputStream)_invoke(_os);
			// Reads into a plain Object first. The cast on the next line then fails with
			// ClassCastException if the reply holds another type.
			java.lang.Object _result=(java.lang.Object)_is.read_value((array$Lza$co$liberty$agreement$common$AgreementObjectReference!= null ? array$Lza$co$liberty$agreement$common$AgreementObjectReference:(array$Lza$co$liberty$agreement$common$AgreementObjectReference=class$("[Lza.co.garvevan.agreement.common.AgreementObjectReference;"))));
			// Returns the AgreementObjectReference array taken from the reply.
			return (AgreementObjectReference[])_result;
		  }
		  catch(ApplicationException _ex)
		  {
			// A user exception was sent back, and its stream now supplies the id.
			_is=(InputStream)_ex.getInputStream();
			String id=_is.read_string();
			// With no declared exceptions, the id is reported through UnexpectedException.
			throw new UnexpectedException(id);
		  }
		  catch(RemarshalException re)
		  {
			// the ORB asks for the request to be sent again
		  }
		}
		catch(org.omg.CORBA.SystemException _ex)
		{
		  // Maps ORB failures to java.rmi exceptions.
		  throw javax.rmi.CORBA.Util.mapSystemException(_ex);
		}
		finally
		{
		  // Releases the reply stream on every exit from this pass, including a remarshal retry.
		  _releaseReply(_is);
		}
	  }
	  else
	  {
		// The local branch asks for a servant of the business interface type.
		org.omg.CORBA.portable.ServantObject _so=_servant_preinvoke("findAgreementByProductKindAndAvailableRequestKind",(class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface!= null ? class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface:(class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface=class$("za.co.garvevan.agreement.client.bd.AgreementManagerAbstractInterface"))));
		  // No servant granted, so the loop goes back to the isLocal test.
		  if(_so==null)
			continue;
		  try
		  {
			// All three arguments are copied in one call, so an object reachable from more than
			// one of them stays shared.
			java.lang.Object[] _args=Util.copyObjects(new Object[]{a_oContext,a_iProductKinds,a_iRequestKinds},_orb());
			ApplicationContext a_oContext_copy=(ApplicationContext)_args[0];
			// Index 1 holds the product-kind copy and index 2 the request-kind copy, matching the
			// order the array was built in.
			int[] a_iProductKinds_copy=(int[])_args[1];
			int[] a_iRequestKinds_copy=(int[])_args[2];
			// The servant works only on the copied arrays, so it cannot change the caller's kind
			// codes.
			AgreementObjectReference[] _result=((AgreementManagerAbstractInterface )_so.servant).findAgreementByProductKindAndAvailableRequestKind(a_oContext_copy,a_iProductKinds_copy,a_iRequestKinds_copy);
			// The returned reference array is copied before it leaves the stub.
			return (AgreementObjectReference[])Util.copyObject(_result,_orb());
		  }
		  catch(java.lang.Throwable ex)
		  {
			// No declared exceptions, so the copied throwable is converted by Util.wrapException.
			throw Util.wrapException((Throwable)Util.copyObject(ex,_orb()));
		  }
		  finally
		  {
			// Ends the local invocation on every exit.
			_servant_postinvoke(_so);
		  }
	  }
	  }
	 }
	 catch(Throwable undeclared$)
	 {
	   // Rethrows anything caught unchanged.
	   throw rethrow$(undeclared$);
	 }
	}
	/**
	 * Returns a Collection of references for one ProductKindEnumeration. The Collection is read as
	 * a value of interface type java.util.Collection, so its concrete class is whatever the server
	 * sent. The loop retries on a remarshal request and on a refused local dispatch; no
	 * application exceptions are declared.
	 */
	public java.util.Collection findAgreementReferencesByKind(ApplicationContext a_oContext,ProductKindEnumeration a_oKind) throws java.rmi.RemoteException
	{
	 try
	 {
	  // Repeats only after a remarshal request or a refused local dispatch.
	  while(true)
	  {
	  // True means the servant is outside this ORB.
	  if(!javax.rmi.CORBA.Util.isLocal(this))
	  {
		// Kept outside the inner try so the finally block can release it.
		InputStream _is=null;
		try
		{
		  try
		  {
			// Builds a request that expects a reply, since a Collection comes back.
			OutputStream _os=(OutputStream)_request("findAgreementReferencesByKind",true);
			_os.write_value((java.io.Serializable)a_oContext,(class$za$co$liberty$common$domain$ApplicationContext!= null ? class$za$co$liberty$common$domain$ApplicationContext:(class$za$co$liberty$common$domain$ApplicationContext=class$("za.co.garvevan.common.domain.ApplicationContext"))));
			// The kind enumeration is written as a value of its own class.
			_os.write_value((java.io.Serializable)a_oKind,(class$za$co$liberty$agreement$common$enums$ProductKindEnumeration!= null ? class$za$co$liberty$agreement$common$enums$ProductKindEnumeration:(class$za$co$liberty$agreement$common$enums$ProductKindEnumeration=class$("za.co.garvevan.agreement.common.enums.ProductKindEnumeration"))));
			_is=(InputStream)_invoke(_os);
			// The declared type passed is the Collection interface; the stream decides the
			// concrete class from the data it receives.
			java.lang.Object _result=(java.lang.Object)_is.read_value((class$java$util$Collection!= null ? class$java$util$Collection:(class$java$util$Collection=class$("java.util.Collection"))));
			return (java.util.Collection)_result;
		  }
		  catch(ApplicationException _ex)
		  {
			// Reads the id from the exception reply.
			_is=(InputStream)_ex.getInputStream();
			String id=_is.read_string();
			// Any user exception is unexpected, since the operation declares none.
			throw new UnexpectedException(id);
		  }
		  catch(RemarshalException re)
		  {
			// the ORB asks for the request to be sent again
		  }
		}
		catch(org.omg.CORBA.SystemException _ex)
		{
		  // Maps ORB failures to java.rmi exceptions.
		  throw javax.rmi.CORBA.Util.mapSystemException(_ex);
		}
		finally
		{
		  // Releases this pass's reply stream, including before a retry.
		  _releaseReply(_is);
		}
	  }
	  else
	  {
		// Asks for a co-located servant of the business interface type.
		org.omg.CORBA.portable.ServantObject _so=_servant_preinvoke("findAgreementReferencesByKind",(class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface!= null ? class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface:(class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface=class$("za.co.garvevan.agreement.client.bd.AgreementManagerAbstractInterface"))));
		  // No servant granted, so the loop starts over.
		  if(_so==null)
			continue;
		  try
		  {
			// Copies the context and the kind together before the servant sees them.
			java.lang.Object[] _args=Util.copyObjects(new Object[]{a_oContext,a_oKind},_orb());
			ApplicationContext a_oContext_copy=(ApplicationContext)_args[0];
			ProductKindEnumeration a_oKind_copy=(ProductKindEnumeration)_args[1];
			// The servant receives the copies and returns its own Collection.
			java.util.Collection _result=((AgreementManagerAbstractInterface )_so.servant).findAgreementReferencesByKind(a_oContext_copy,a_oKind_copy);
			// The Collection is copied so the caller holds no object the servant still references.
			return (java.util.Collection)Util.copyObject(_result,_orb());
		  }
		  catch(java.lang.Throwable ex)
		  {
			// Every throwable is copied and then converted by Util.wrapException.
			throw Util.wrapException((Throwable)Util.copyObject(ex,_orb()));
		  }
		  finally
		  {
			// Ends the local invocation.
			_servant_postinvoke(_so);
		  }
	  }
	  }
	 }
	 catch(Throwable undeclared$)
	 {
	   // Rethrows anything caught unchanged.
	   throw rethrow$(undeclared$);
	 }
	}
	/**
	 * Returns references for several product kinds combined with one property kind.
	 * SpecNotFoundException is the single declared exception and is mapped back on both paths. The
	 * loop retries after a remarshal request or a refused local dispatch.
	 */
	public java.util.Collection findAgreementReferencesByKindAndPropertyKindAndSetValue(ApplicationContext a_oContext,ProductKindEnumeration[] a_oKinds,PropertyKindEnumeration a_oPropertyKind) throws SpecNotFoundException,java.rmi.RemoteException
	{
	 try
	 {
	  // Repeats only on the two retry paths; all others return or throw.
	  while(true)
	  {
	  // Marshals the arguments when the servant is not in this ORB.
	  if(!javax.rmi.CORBA.Util.isLocal(this))
	  {
		// Kept outside the inner try so the finally block can release it.
		InputStream _is=null;
		try
		{
		  try
		  {
			// Builds a request that expects a reply.
			OutputStream _os=(OutputStream)_request("findAgreementReferencesByKindAndPropertyKindAndSetValue",true);
			// The context is written first, as a value of class ApplicationContext.
			_os.write_value((java.io.Serializable)a_oContext,(class$za$co$liberty$common$domain$ApplicationContext!= null ? class$za$co$liberty$common$domain$ApplicationContext:(class$za$co$liberty$common$domain$ApplicationContext=class$("za.co.garvevan.common.domain.ApplicationContext"))));
			// The kinds array uses the cached ProductKindEnumeration[] Class, resolved from its
			// array descriptor.
			_os.write_value(cast_array(a_oKinds),(array$Lza$co$liberty$agreement$common$enums$ProductKindEnumeration!= null ? array$Lza$co$liberty$agreement$common$enums$ProductKindEnumeration:(array$Lza$co$liberty$agreement$common$enums$ProductKindEnumeration=class$("[Lza.co.garvevan.agreement.common.enums.ProductKindEnumeration;"))));
			// The single property kind is written last, matching the parameter order.
			_os.write_value((java.io.Serializable)a_oPropertyKind,(class$za$co$liberty$agreement$common$enums$PropertyKindEnumeration!= null ? class$za$co$liberty$agreement$common$enums$PropertyKindEnumeration:(class$za$co$liberty$agreement$common$enums$PropertyKindEnumeration=class$("za.co.garvevan.agreement.common.enums.PropertyKindEnumeration"))));
			// Sends the request and waits for the reply.
			_is=(InputStream)_invoke(_os);
			// Reads the Collection value from the reply.
			java.lang.Object _result=(java.lang.Object)_is.read_value((class$java$util$Collection!= null ? class$java$util$Collection:(class$java$util$Collection=class$("java.util.Collection"))));
			// Returns the Collection exactly as decoded.
			return (java.util.Collection)_result;
		  }
		  catch(ApplicationException _ex)
		  {
			// Reads the exception reply from the exception's stream.
			_is=(InputStream)_ex.getInputStream();
			String id=_is.read_string();
			// The id ends in SpecNotFoundEx, the Ex form of SpecNotFoundException. Only that id is
			// thrown as a checked type; the else reports every other id as UnexpectedException.
			if(id.equals("IDL:za/co/garvevan/agreement/common/exceptions/SpecNotFoundEx:1.0"))
			  throw (SpecNotFoundException)_is.read_value((class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException!= null ? class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException:(class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException=class$("za.co.garvevan.agreement.common.exceptions.SpecNotFoundException"))));
			else
			  throw new UnexpectedException(id);
		  }
		  catch(RemarshalException re)
		  {
			// the ORB asks for the request to be sent again
		  }
		}
		catch(org.omg.CORBA.SystemException _ex)
		{
		  // Maps ORB failures to java.rmi exceptions.
		  throw javax.rmi.CORBA.Util.mapSystemException(_ex);
		}
		finally
		{
		  // Releases this pass's reply stream.
		  _releaseReply(_is);
		}
	  }
	  else
	  {
		// Asks for a servant of the business interface type for local dispatch.
		org.omg.CORBA.portable.ServantObject _so=_servant_preinvoke("findAgreementReferencesByKindAndPropertyKindAndSetValue",(class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface!= null ? class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface:(class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface=class$("za.co.garvevan.agreement.client.bd.AgreementManagerAbstractInterface"))));
		  // No servant granted, so the loop starts over.
		  if(_so==null)
			continue;
		  try
		  {
			// Copies the context, the kinds array and the property kind in one call.
			java.lang.Object[] _args=Util.copyObjects(new Object[]{a_oContext,a_oKinds,a_oPropertyKind},_orb());
			ApplicationContext a_oContext_copy=(ApplicationContext)_args[0];
			// The copied array is a new array, so the servant cannot reorder or overwrite the
			// caller's kinds.
			ProductKindEnumeration[] a_oKinds_copy=(ProductKindEnumeration[])_args[1];
			PropertyKindEnumeration a_oPropertyKind_copy=(PropertyKindEnumeration)_args[2];
			// The servant works only on the copies.
			java.util.Collection _result=((AgreementManagerAbstractInterface )_so.servant).findAgreementReferencesByKindAndPropertyKindAndSetValue(a_oContext_copy,a_oKinds_copy,a_oPropertyKind_copy);
			// The returned Collection is copied before it leaves the stub.
			return (java.util.Collection)Util.copyObject(_result,_orb());
		  }
		  catch(java.lang.Throwable ex)
		  {
			// Copies the thrown object before testing its type.
			Throwable _ex_copy=(Throwable)Util.copyObject(ex,_orb());
			// A SpecNotFoundException keeps its type; everything else is converted by
			// Util.wrapException.
			if(_ex_copy instanceof SpecNotFoundException)
			  throw (SpecNotFoundException)_ex_copy;
			else 
			  throw Util.wrapException(_ex_copy);
		  }
		  finally
		  {
			// Ends the local invocation on every exit.
			_servant_postinvoke(_so);
		  }
	  }
	  }
	 }
	 catch(Throwable undeclared$)
	 {
	   // Rethrows anything caught unchanged.
	   throw rethrow$(undeclared$);
	 }
	}

    /**
     * Adds a filter on an AgreementStatusType array to the kind and property-kind lookup. There is
     * no loop and no rethrow$ wrapper: a remarshal request or a refused local dispatch is handled
     * by calling the method again. The SystemException catch shares the try with the
     * ApplicationException handling, so system failures while reading a user exception are mapped
     * too.
     */
    @Override
    public Collection findAgreementReferencesByKindAndPropertyKindAndSetValueAndStatus(ApplicationContext applicationContext, ProductKindEnumeration[] kinds, PropertyKindEnumeration property, AgreementStatusType[] statuses) throws SpecNotFoundException, RemoteException {
        // The remote branch is taken when the servant is outside this ORB.
        if (!Util.isLocal(this)) {
            // Starts null so the finally block can run even when no reply stream was obtained.
            InputStream _in = null;
            try {
                // Builds a request that expects a reply, since a Collection comes back.
                OutputStream _out = (OutputStream) _request("findAgreementReferencesByKindAndPropertyKindAndSetValueAndStatus", true);

                // The context is written first, as an ApplicationContext value.
                _out.write_value(applicationContext, (class$za$co$liberty$common$domain$ApplicationContext != null) ? class$za$co$liberty$common$domain$ApplicationContext : (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
                // The kinds array is written second, as a ProductKindEnumeration[] value.
                _out.write_value(cast_array(kinds), (array$Lza$co$liberty$agreement$common$enums$ProductKindEnumeration != null) ? array$Lza$co$liberty$agreement$common$enums$ProductKindEnumeration : (array$Lza$co$liberty$agreement$common$enums$ProductKindEnumeration = class$("[Lza.co.garvevan.agreement.common.enums.ProductKindEnumeration;")));
                _out.write_value(property, (class$za$co$liberty$agreement$common$enums$PropertyKindEnumeration != null) ? class$za$co$liberty$agreement$common$enums$PropertyKindEnumeration : (class$za$co$liberty$agreement$common$enums$PropertyKindEnumeration = class$("za.co.garvevan.agreement.common.enums.PropertyKindEnumeration")));
                // The status array uses its own cached AgreementStatusType[] Class and is written
                // last, matching the parameter order.
                _out.write_value(cast_array(statuses), (array$Lza$co$liberty$interfaces$agreements$AgreementStatusType != null) ? array$Lza$co$liberty$interfaces$agreements$AgreementStatusType : (array$Lza$co$liberty$interfaces$agreements$AgreementStatusType = class$("[Lza.co.garvevan.interfaces.agreements.AgreementStatusType;")));
                // Sends the request and waits for the reply.
                _in = (InputStream) _invoke(_out);
                // Reads the Collection value; its concrete class comes from the reply.
                java.util.Collection _result = (java.util.Collection) _in.read_value((class$java$util$Collection != null) ? class$java$util$Collection : (class$java$util$Collection = class$("java.util.Collection")));
                return _result;
            } catch (ApplicationException _exception) {
                // Reads the exception reply from the exception's stream.
                _in = (InputStream) _exception.getInputStream();
                String _id = _in.read_string();
                // Only the SpecNotFoundEx id is rethrown as SpecNotFoundException.
                if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/SpecNotFoundEx:1.0")) {
                    throw (SpecNotFoundException) _in.read_value((class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException != null) ? class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException : (class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.SpecNotFoundException")));
                } else {
                    // Every other id is reported as UnexpectedException.
                    throw new UnexpectedException(_id);
                }
            } catch (RemarshalException remarshalException) {
                // Calls itself with the same four arguments. The finally block releases this
                // attempt's stream after the nested call finishes.
                return findAgreementReferencesByKindAndPropertyKindAndSetValueAndStatus(applicationContext, kinds, property, statuses);
            } catch (SystemException ex) {
                // Maps any system exception from this block into a java.rmi exception.
                throw Util.mapSystemException(ex);
            } finally {
                // Releases the reply stream.
                _releaseReply(_in);
            }
        } else {
            // Asks the ORB for a co-located servant of the business interface type.
            ServantObject _so = _servant_preinvoke("findAgreementReferencesByKindAndPropertyKindAndSetValueAndStatus", (class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface != null) ? class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface : (class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementManagerAbstractInterface")));
            // No servant granted.
            if (_so == null) {
                // Starts over by calling itself, which re-tests isLocal.
                return findAgreementReferencesByKindAndPropertyKindAndSetValueAndStatus(applicationContext, kinds, property, statuses);
            }
            try {
                // All four arguments are copied in one call so that sharing between them is
                // preserved.
                Object[] _args = Util.copyObjects(new Object[]{applicationContext, kinds, property, statuses}, _orb());
                // The parameters themselves are replaced by their copies, so from here on the
                // caller's objects are no longer referenced.
                applicationContext = (ApplicationContext) _args[0];
                kinds = (ProductKindEnumeration[]) _args[1];
                property = (PropertyKindEnumeration) _args[2];
                statuses = (AgreementStatusType[]) _args[3];
                // The servant is called with the copies.
                java.util.Collection _result = ((AgreementManagerAbstractInterface) _so.servant).findAgreementReferencesByKindAndPropertyKindAndSetValueAndStatus(applicationContext, kinds, property, statuses);
                // The returned Collection is copied before it leaves the stub.
                return (Collection) Util.copyObject(_result, _orb());
            } catch (Throwable _throwable) {
                // Copies the thrown object before testing its type.
                Throwable _exception = (Throwable) Util.copyObject(_throwable, _orb());
                // A SpecNotFoundException keeps its declared type.
                if (_exception instanceof SpecNotFoundException) {
                    throw (SpecNotFoundException) _exception;
                }
                // Every other throwable is converted by Util.wrapException.
                throw Util.wrapException(_exception);
            } finally {
                // Ends the local invocation on every exit.
                _servant_postinvoke(_so);
            }
        }
    }

    /**
     * Returns references filtered by product kinds, status strings and a date range given as
     * fromDate and toDate. It has the same shape as the status variant above: no loop, a recursive
     * retry, and only SpecNotFoundException mapped back.
     */
    @Override
    public Collection findAgreementReferencesByKindAndStatusAndDate(ApplicationContext applicationContext, ProductKindEnumeration[] kinds, String[] statuses, Date fromDate, Date toDate) throws SpecNotFoundException, RemoteException {
        // Marshals the arguments when the servant is outside this ORB.
        if (!Util.isLocal(this)) {
            // Starts null so the finally block can run even when no reply stream was obtained.
            InputStream _in = null;
            try {
                // The operation name matches the method name exactly.
                OutputStream _out = (OutputStream) _request("findAgreementReferencesByKindAndStatusAndDate", true);

                // The context is written first.
                _out.write_value(applicationContext, (class$za$co$liberty$common$domain$ApplicationContext != null) ? class$za$co$liberty$common$domain$ApplicationContext : (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
                // The product kinds are written second, as a ProductKindEnumeration[] value.
                _out.write_value(cast_array(kinds), (array$Lza$co$liberty$agreement$common$enums$ProductKindEnumeration != null) ? array$Lza$co$liberty$agreement$common$enums$ProductKindEnumeration : (array$Lza$co$liberty$agreement$common$enums$ProductKindEnumeration = class$("[Lza.co.garvevan.agreement.common.enums.ProductKindEnumeration;")));
                // The statuses are plain strings, written as a String[] value using the cached
                // descriptor "[Ljava.lang.String;".
                _out.write_value(cast_array(statuses), (array$Ljava$lang$String != null) ? array$Ljava$lang$String : (array$Ljava$lang$String = class$("[Ljava.lang.String;")));
                // fromDate is written before toDate. Swapping these two writes would swap the
                // bounds of the range the servant receives.
                _out.write_value(fromDate, (class$java$sql$Date != null) ? class$java$sql$Date : (class$java$sql$Date = class$("java.sql.Date")));
                // The upper bound, toDate, is written last.
                _out.write_value(toDate, (class$java$sql$Date != null) ? class$java$sql$Date : (class$java$sql$Date = class$("java.sql.Date")));
                // Sends the request and waits for the reply.
                _in = (InputStream) _invoke(_out);
                // Reads the Collection value.
                java.util.Collection _result = (java.util.Collection) _in.read_value((class$java$util$Collection != null) ? class$java$util$Collection : (class$java$util$Collection = class$("java.util.Collection")));
                return _result;
            } catch (ApplicationException _exception) {
                // Reads the exception reply from the exception's stream.
                _in = (InputStream) _exception.getInputStream();
                String _id = _in.read_string();
                // Only SpecNotFoundEx is mapped back to its Java type.
                if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/SpecNotFoundEx:1.0")) {
                    throw (SpecNotFoundException) _in.read_value((class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException != null) ? class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException : (class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.SpecNotFoundException")));
                } else {
                    // Other ids become UnexpectedException.
                    throw new UnexpectedException(_id);
                }
            } catch (RemarshalException remarshalException) {
                // Retries by calling itself with the same five arguments.
                return findAgreementReferencesByKindAndStatusAndDate(applicationContext, kinds, statuses, fromDate, toDate);
            } catch (SystemException ex) {
                // Maps system exceptions to java.rmi exceptions.
                throw Util.mapSystemException(ex);
            } finally {
                // Releases this attempt's reply stream.
                _releaseReply(_in);
            }
        } else {
            // Asks for a co-located servant of the business interface type.
            ServantObject _so = _servant_preinvoke("findAgreementReferencesByKindAndStatusAndDate", (class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface != null) ? class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface : (class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementManagerAbstractInterface")));
            if (_so == null) {
                // No servant granted, so the method starts over by calling itself.
                return findAgreementReferencesByKindAndStatusAndDate(applicationContext, kinds, statuses, fromDate, toDate);
            }
            try {
                // Copies all five arguments together, dates included, since java.sql.Date is
                // mutable.
                Object[] _args = Util.copyObjects(new Object[]{applicationContext, kinds, statuses, fromDate, toDate}, _orb());
                // The parameters are overwritten with their copies in index order 0 to 4.
                applicationContext = (ApplicationContext) _args[0];
                kinds = (ProductKindEnumeration[]) _args[1];
                statuses = (String[]) _args[2];
                fromDate = (Date) _args[3];
                toDate = (Date) _args[4];
                // The servant works only on the copies.
                java.util.Collection _result = ((AgreementManagerAbstractInterface) _so.servant).findAgreementReferencesByKindAndStatusAndDate(applicationContext, kinds, statuses, fromDate, toDate);
                // The result Collection is copied before it is returned.
                return (Collection) Util.copyObject(_result, _orb());
            } catch (Throwable _throwable) {
                // Copies the thrown object before testing its type.
                Throwable _exception = (Throwable) Util.copyObject(_throwable, _orb());
                // A SpecNotFoundException keeps its type.
                if (_exception instanceof SpecNotFoundException) {
                    throw (SpecNotFoundException) _exception;
                }
                // Everything else is converted by Util.wrapException.
                throw Util.wrapException(_exception);
            } finally {
                // Ends the local invocation.
                _servant_postinvoke(_so);
            }
        }
    }

    /**
     * Has the same arguments and flow as findAgreementReferencesByKindAndStatusAndDate, but a
     * separate operation name. Its two dates are named expiryFromDate and expiryToDate; the stub
     * treats them like any other Date. Retries call the method again, and only
     * SpecNotFoundException is mapped back.
     */
    @Override
    public Collection findAgreementReferencesByKindAndStatusAndDateFix(ApplicationContext applicationContext, ProductKindEnumeration[] kinds, String[] statuses, Date expiryFromDate, Date expiryToDate) throws SpecNotFoundException, RemoteException {
        // Marshals the arguments when the servant is outside this ORB.
        if (!Util.isLocal(this)) {
            InputStream _in = null;
            try {
                // The name sent must match the server's name for this operation exactly; it
                // differs from the method above only in its suffix.
                OutputStream _out = (OutputStream) _request("findAgreementReferencesByKindAndStatusAndDateFix", true);

                // Writes the context, then the kinds, then the statuses, then the two dates, in
                // parameter order.
                _out.write_value(applicationContext, (class$za$co$liberty$common$domain$ApplicationContext != null) ? class$za$co$liberty$common$domain$ApplicationContext : (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
                _out.write_value(cast_array(kinds), (array$Lza$co$liberty$agreement$common$enums$ProductKindEnumeration != null) ? array$Lza$co$liberty$agreement$common$enums$ProductKindEnumeration : (array$Lza$co$liberty$agreement$common$enums$ProductKindEnumeration = class$("[Lza.co.garvevan.agreement.common.enums.ProductKindEnumeration;")));
                // The status strings are sent as a String[] value.
                _out.write_value(cast_array(statuses), (array$Ljava$lang$String != null) ? array$Ljava$lang$String : (array$Ljava$lang$String = class$("[Ljava.lang.String;")));
                // The lower expiry bound is written before the upper one.
                _out.write_value(expiryFromDate, (class$java$sql$Date != null) ? class$java$sql$Date : (class$java$sql$Date = class$("java.sql.Date")));
                _out.write_value(expiryToDate, (class$java$sql$Date != null) ? class$java$sql$Date : (class$java$sql$Date = class$("java.sql.Date")));
                // Sends the request and waits for the reply.
                _in = (InputStream) _invoke(_out);
                // Reads the Collection value.
                java.util.Collection _result = (java.util.Collection) _in.read_value((class$java$util$Collection != null) ? class$java$util$Collection : (class$java$util$Collection = class$("java.util.Collection")));
                return _result;
            } catch (ApplicationException _exception) {
                // Reads the exception reply.
                _in = (InputStream) _exception.getInputStream();
                String _id = _in.read_string();
                // SpecNotFoundEx is the only id thrown with a checked type.
                if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/SpecNotFoundEx:1.0")) {
                    throw (SpecNotFoundException) _in.read_value((class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException != null) ? class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException : (class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.SpecNotFoundException")));
                } else {
                    // Any other id is reported as UnexpectedException.
                    throw new UnexpectedException(_id);
                }
            } catch (RemarshalException remarshalException) {
                // Retries by calling itself.
                return findAgreementReferencesByKindAndStatusAndDateFix(applicationContext, kinds, statuses, expiryFromDate, expiryToDate);
            } catch (SystemException ex) {
                // Maps system exceptions to java.rmi exceptions.
                throw Util.mapSystemException(ex);
            } finally {
                // Releases this attempt's reply stream.
                _releaseReply(_in);
            }
        } else {
            // Requests the co-located servant for this operation name.
            ServantObject _so = _servant_preinvoke("findAgreementReferencesByKindAndStatusAndDateFix", (class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface != null) ? class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface : (class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementManagerAbstractInterface")));
            if (_so == null) {
                // No servant granted, so the method starts over.
                return findAgreementReferencesByKindAndStatusAndDateFix(applicationContext, kinds, statuses, expiryFromDate, expiryToDate);
            }
            try {
                // Copies all five arguments together.
                Object[] _args = Util.copyObjects(new Object[]{applicationContext, kinds, statuses, expiryFromDate, expiryToDate}, _orb());
                applicationContext = (ApplicationContext) _args[0];
                kinds = (ProductKindEnumeration[]) _args[1];
                statuses = (String[]) _args[2];
                expiryFromDate = (Date) _args[3];
                expiryToDate = (Date) _args[4];
                // The servant receives only the copies.
                java.util.Collection _result = ((AgreementManagerAbstractInterface) _so.servant).findAgreementReferencesByKindAndStatusAndDateFix(applicationContext, kinds, statuses, expiryFromDate, expiryToDate);
                // The result is copied before it leaves the stub.
                return (Collection) Util.copyObject(_result, _orb());
            } catch (Throwable _throwable) {
                // Copies the thrown object.
                Throwable _exception = (Throwable) Util.copyObject(_throwable, _orb());
                if (_exception instanceof SpecNotFoundException) {
                    throw (SpecNotFoundException) _exception;
                }
                // Throwables other than SpecNotFoundException are converted by Util.wrapException.
                throw Util.wrapException(_exception);
            } finally {
                // Ends the local invocation.
                _servant_postinvoke(_so);
            }
        }
    }

    /**
     * Takes the same int kind arrays as findAgreementByProductKindAndAvailableRequestKind, under a
     * separate operation name, and declares ProductNotFoundException and SpecNotFoundException.
     * The remote block has no else. It returns, throws or continues on every path, so the local
     * code after it runs only when isLocal is true.
     */
    public AgreementObjectReference[] findAgreementReferencesByProductKindAndRequestKind(ApplicationContext context, int[] productKinds, int[] requestKinds) throws ProductNotFoundException, SpecNotFoundException, RemoteException {
        try {
            while(true) {
                // When the servant is outside this ORB, the remote block below handles the whole
                // call.
                if(!Util.isLocal(this)) {
                    InputStream in = null;
                    try {
                        try {
                            // Builds a request that expects a reply, since a reference array comes
                            // back.
                            OutputStream out = (OutputStream)this._request("findAgreementReferencesByProductKindAndRequestKind", true);
                            out.write_value(context, class$za$co$liberty$common$domain$ApplicationContext == null?(class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")):class$za$co$liberty$common$domain$ApplicationContext);
                            // Both int arrays are written as int[] values using the cached Class
                            // for "[I": product kinds first, request kinds second.
                            out.write_value(this.cast_array(productKinds), array$I == null?(array$I = class$("[I")):array$I);
                            out.write_value(this.cast_array(requestKinds), array$I == null?(array$I = class$("[I")):array$I);
                            in = (InputStream)this._invoke(out);
                            // Reads the result with the AgreementObjectReference[] descriptor.
                            return (AgreementObjectReference[])in.read_value(array$Lza$co$liberty$agreement$common$AgreementObjectReference == null?(array$Lza$co$liberty$agreement$common$AgreementObjectReference = class$("[Lza.co.garvevan.agreement.common.AgreementObjectReference;")):array$Lza$co$liberty$agreement$common$AgreementObjectReference);
                        } catch (ApplicationException ex) {
                            // The reply carries the repository id of a declared exception
                            in = (InputStream)ex.getInputStream();
                            // The id is read before the body, and it selects the class used to
                            // read the body.
                            String id = in.read_string();
                            // An else-if chain. For example, an id of .../SpecNotFoundEx:1.0 fails
                            // the first test and is read as SpecNotFoundException by the second.
                            if(id.equals("IDL:za/co/garvevan/agreement/common/exceptions/ProductNotFoundEx:1.0")) {
                                throw (ProductNotFoundException)in.read_value(class$za$co$liberty$agreement$common$exceptions$ProductNotFoundException == null?(class$za$co$liberty$agreement$common$exceptions$ProductNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.ProductNotFoundException")):class$za$co$liberty$agreement$common$exceptions$ProductNotFoundException);
                            } else if(id.equals("IDL:za/co/garvevan/agreement/common/exceptions/SpecNotFoundEx:1.0")) {
                                throw (SpecNotFoundException)in.read_value(class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException == null?(class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.SpecNotFoundException")):class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException);
                            } else {
                                // Neither declared id matched, so the id is reported through
                                // UnexpectedException.
                                throw new UnexpectedException(id);
                            }
                        } catch (RemarshalException ex) {
                            // Send the request again
                            continue;
                        }
                    } catch (SystemException ex) {
                        // Maps ORB failures to java.rmi exceptions.
                        throw Util.mapSystemException(ex);
                    } finally {
                        // Releases the reply stream before any retry or return completes.
                        this._releaseReply(in);
                    }
                }

                // Reached only on the local path. It asks for a servant of the business interface
                // type.
                ServantObject servantObject = this._servant_preinvoke("findAgreementReferencesByProductKindAndRequestKind", class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface == null?(class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementManagerAbstractInterface")):class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface);
                // No servant granted.
                if(servantObject == null) {
                    // Goes back to the isLocal test.
                    continue;
                }
                try {
                    // Local call: arguments and result are copied to keep pass-by-value semantics
                    Object[] inArgs = Util.copyObjects(new Object[]{context, productKinds, requestKinds}, this._orb());
                    // The servant object is cast to the business interface, which the preinvoke
                    // check has already required.
                    AgreementManagerAbstractInterface servant = (AgreementManagerAbstractInterface)servantObject.servant;
                    // Casts on inArgs follow the order the array was built in: context, product
                    // kinds, request kinds. Changing one order without the other would pass the
                    // wrong array.
                    AgreementObjectReference[] result = servant.findAgreementReferencesByProductKindAndRequestKind((ApplicationContext)inArgs[0], (int[])inArgs[1], (int[])inArgs[2]);
                    // The returned reference array is copied before it leaves the stub.
                    return (AgreementObjectReference[])Util.copyObject(result, this._orb());
                } catch (Throwable ex) {
                    // Copies the thrown object before testing its type.
                    Throwable exCopy = (Throwable)Util.copyObject(ex, this._orb());
                    // A ProductNotFoundException keeps its type.
                    if(exCopy instanceof ProductNotFoundException) {
                        throw (ProductNotFoundException)exCopy;
                    }
                    // A SpecNotFoundException keeps its type.
                    if(exCopy instanceof SpecNotFoundException) {
                        throw (SpecNotFoundException)exCopy;
                    }
                    // Everything else is converted by Util.wrapException.
                    throw Util.wrapException(exCopy);
                } finally {
                    // Ends the local invocation on every exit.
                    this._servant_postinvoke(servantObject);
                }
            }
        } catch (Throwable undeclared) {
            // Rethrows anything caught unchanged.
            throw rethrow$(undeclared);
        }
    }

    /**
     * Looks up references from an array of property kinds and an array of values. The values go
     * out as an Object[] value, so each element must itself be marshallable by the ORB and
     * copyable by Util.copyObjects. Two exceptions are declared and mapped back on both paths.
     * Retries loop.
     */
    public Collection findAgreementReferencesByPropertyKindAndValue(ApplicationContext context, PropertyKindEnumeration[] propertyKinds, Object[] values) throws PropertyKindSpecificationViolationException, SpecNotFoundException, RemoteException {
        try {
            while(true) {
                // The remote block returns, throws or continues, so the local code below runs only
                // when this test is false.
                if(!Util.isLocal(this)) {
                    InputStream in = null;
                    try {
                        try {
                            // Builds a request that expects a reply.
                            OutputStream out = (OutputStream)this._request("findAgreementReferencesByPropertyKindAndValue", true);
                            out.write_value(context, class$za$co$liberty$common$domain$ApplicationContext == null?(class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")):class$za$co$liberty$common$domain$ApplicationContext);
                            // The property kinds are written second, as a
                            // PropertyKindEnumeration[] value.
                            out.write_value(this.cast_array(propertyKinds), array$Lza$co$liberty$agreement$common$enums$PropertyKindEnumeration == null?(array$Lza$co$liberty$agreement$common$enums$PropertyKindEnumeration = class$("[Lza.co.garvevan.agreement.common.enums.PropertyKindEnumeration;")):array$Lza$co$liberty$agreement$common$enums$PropertyKindEnumeration);
                            // The values are written third, as an Object[] value using the
                            // descriptor "[Ljava.lang.Object;".
                            out.write_value(this.cast_array(values), array$Ljava$lang$Object == null?(array$Ljava$lang$Object = class$("[Ljava.lang.Object;")):array$Ljava$lang$Object);
                            in = (InputStream)this._invoke(out);
                            // Reads the Collection value from the reply.
                            return (Collection)in.read_value(class$java$util$Collection == null?(class$java$util$Collection = class$("java.util.Collection")):class$java$util$Collection);
                        } catch (ApplicationException ex) {
                            // The reply carries the repository id of a declared exception
                            in = (InputStream)ex.getInputStream();
                            // The id selects the class used to read the exception body.
                            String id = in.read_string();
                            // The id ends in PropertyKindSpecificationViolationEx, the Ex form of
                            // PropertyKindSpecificationViolationException.
                            if(id.equals("IDL:za/co/garvevan/agreement/common/exceptions/PropertyKindSpecificationViolationEx:1.0")) {
                                throw (PropertyKindSpecificationViolationException)in.read_value(class$za$co$liberty$agreement$common$exceptions$PropertyKindSpecificationViolationException == null?(class$za$co$liberty$agreement$common$exceptions$PropertyKindSpecificationViolationException = class$("za.co.garvevan.agreement.common.exceptions.PropertyKindSpecificationViolationException")):class$za$co$liberty$agreement$common$exceptions$PropertyKindSpecificationViolationException);
                            } else if(id.equals("IDL:za/co/garvevan/agreement/common/exceptions/SpecNotFoundEx:1.0")) {
                                // A SpecNotFoundEx id is read and thrown as SpecNotFoundException.
                                throw (SpecNotFoundException)in.read_value(class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException == null?(class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.SpecNotFoundException")):class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException);
                            } else {
                                // Any other id is reported as UnexpectedException.
                                throw new UnexpectedException(id);
                            }
                        } catch (RemarshalException ex) {
                            // Send the request again
                            continue;
                        }
                    } catch (SystemException ex) {
                        // Maps ORB failures to java.rmi exceptions.
                        throw Util.mapSystemException(ex);
                    } finally {
                        // Releases this pass's reply stream.
                        this._releaseReply(in);
                    }
                }

                // Local path: asks for a servant of the business interface type.
                ServantObject servantObject = this._servant_preinvoke("findAgreementReferencesByPropertyKindAndValue", class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface == null?(class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementManagerAbstractInterface")):class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface);
                // No servant granted.
                if(servantObject == null) {
                    // Goes back to the isLocal test.
                    continue;
                }
                try {
                    // Local call: arguments and result are copied to keep pass-by-value semantics
                    Object[] inArgs = Util.copyObjects(new Object[]{context, propertyKinds, values}, this._orb());
                    // The servant is cast to the business interface; the preinvoke call has
                    // already checked that type.
                    AgreementManagerAbstractInterface servant = (AgreementManagerAbstractInterface)servantObject.servant;
                    // The casts follow the array order: context, kinds, values.
                    Collection result = servant.findAgreementReferencesByPropertyKindAndValue((ApplicationContext)inArgs[0], (PropertyKindEnumeration[])inArgs[1], (Object[])inArgs[2]);
                    // The returned Collection is copied before it leaves the stub.
                    return (Collection)Util.copyObject(result, this._orb());
                } catch (Throwable ex) {
                    // Copies the thrown object before testing its type.
                    Throwable exCopy = (Throwable)Util.copyObject(ex, this._orb());
                    // The property-kind violation keeps its declared type.
                    if(exCopy instanceof PropertyKindSpecificationViolationException) {
                        throw (PropertyKindSpecificationViolationException)exCopy;
                    }
                    // A SpecNotFoundException keeps its declared type.
                    if(exCopy instanceof SpecNotFoundException) {
                        throw (SpecNotFoundException)exCopy;
                    }
                    // Everything else is converted by Util.wrapException.
                    throw Util.wrapException(exCopy);
                } finally {
                    // Ends the local invocation.
                    this._servant_postinvoke(servantObject);
                }
            }
        } catch (Throwable undeclared) {
            // Rethrows anything caught unchanged.
            throw rethrow$(undeclared);
        }
    }

    /**
     * Returns composite agreement references for a set of product kinds. No application exceptions
     * are declared, so every user exception id becomes UnexpectedException. The same loop handles
     * a remarshal request and a refused local dispatch.
     */
    public Collection findCompositeAgreementReferencesByKind(ApplicationContext context, ProductKindEnumeration[] productKinds) throws RemoteException {
        try {
            while(true) {
                // The remote block always returns, throws or continues, so the local code below
                // runs only when this test is false.
                if(!Util.isLocal(this)) {
                    InputStream in = null;
                    try {
                        try {
                            // Builds a request that expects a reply.
                            OutputStream out = (OutputStream)this._request("findCompositeAgreementReferencesByKind", true);
                            out.write_value(context, class$za$co$liberty$common$domain$ApplicationContext == null?(class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")):class$za$co$liberty$common$domain$ApplicationContext);
                            // The product kinds are written as a ProductKindEnumeration[] value.
                            out.write_value(this.cast_array(productKinds), array$Lza$co$liberty$agreement$common$enums$ProductKindEnumeration == null?(array$Lza$co$liberty$agreement$common$enums$ProductKindEnumeration = class$("[Lza.co.garvevan.agreement.common.enums.ProductKindEnumeration;")):array$Lza$co$liberty$agreement$common$enums$ProductKindEnumeration);
                            in = (InputStream)this._invoke(out);
                            // Reads the Collection value.
                            return (Collection)in.read_value(class$java$util$Collection == null?(class$java$util$Collection = class$("java.util.Collection")):class$java$util$Collection);
                        } catch (ApplicationException ex) {
                            // No declared application exceptions for this operation
                            in = (InputStream)ex.getInputStream();
                            // Reads the id of the user exception.
                            String id = in.read_string();
                            // With no declared exceptions, the id is reported through
                            // UnexpectedException.
                            throw new UnexpectedException(id);
                        } catch (RemarshalException ex) {
                            // Send the request again
                            continue;
                        }
                    } catch (SystemException ex) {
                        // Maps ORB failures to java.rmi exceptions.
                        throw Util.mapSystemException(ex);
                    } finally {
                        // Releases this pass's reply stream.
                        this._releaseReply(in);
                    }
                }

                // Local path: asks for a co-located servant.
                ServantObject servantObject = this._servant_preinvoke("findCompositeAgreementReferencesByKind", class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface == null?(class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementManagerAbstractInterface")):class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface);
                // No servant granted.
                if(servantObject == null) {
                    // Goes back to the isLocal test.
                    continue;
                }
                try {
                    // Local call: arguments and result are copied to keep pass-by-value semantics
                    Object[] inArgs = Util.copyObjects(new Object[]{context, productKinds}, this._orb());
                    // The servant is cast to the business interface.
                    AgreementManagerAbstractInterface servant = (AgreementManagerAbstractInterface)servantObject.servant;
                    // The servant receives only the copies of the context and kinds.
                    Collection result = servant.findCompositeAgreementReferencesByKind((ApplicationContext)inArgs[0], (ProductKindEnumeration[])inArgs[1]);
                    // The returned Collection is copied before it leaves the stub.
                    return (Collection)Util.copyObject(result, this._orb());
                } catch (Throwable ex) {
                    // Every throwable is copied and converted by Util.wrapException.
                    throw Util.wrapException((Throwable)Util.copyObject(ex, this._orb()));
                } finally {
                    // Ends the local invocation.
                    this._servant_postinvoke(servantObject);
                }
            }
        } catch (Throwable undeclared) {
            // Rethrows anything caught unchanged.
            throw rethrow$(undeclared);
        }
    }


    /**
     * The twelve-argument overload of the request-reference search. Because the interface has two
     * methods of this name, the wire name is mangled: the method name, two underscores, then each
     * parameter type in IDL form. For example, int[] becomes org_omg_boxedRMI_seq1_long and Date
     * becomes java_sql_Date. The loop retries on a remarshal request and a refused local dispatch.
     * Only SpecNotFoundException is mapped back.
     */
    public java.util.Collection findRequestReferencesByKindsAndTargetActualKindsAndPropertiesAndDates(za.co.garvevan.common.domain.ApplicationContext arg1, za.co.garvevan.agreement.common.enums.RequestKindEnumeration[] arg2, int[] arg3, za.co.garvevan.agreement.common.enums.PropertyKindEnumeration[] arg4, java.lang.Object[] arg5, java.sql.Date arg6, java.sql.Date arg7, java.sql.Date arg8, java.sql.Date arg9, java.sql.Date arg10, java.sql.Date arg11, java.lang.Long arg12) throws za.co.garvevan.agreement.common.exceptions.SpecNotFoundException, java.rmi.RemoteException {
        try {
            // Repeats only after a remarshal request or a refused local dispatch.
            while (true) {
                // The remote block returns, throws or continues, so the local code after it runs
                // only when this test is false.
                if (!Util.isLocal(this)) {
                    //  remote call through the ORB
                    InputStream _portable_in = null;
                    // The outer try maps system exceptions and releases the reply; the inner try
                    // handles the reply itself.
                    try {
                        try {
                            // This mangled name must match the server's dispatch name character
                            // for character. It also appears in the _servant_preinvoke call below,
                            // so the two must stay identical.
                            OutputStream _portable_out = (OutputStream) _request("findRequestReferencesByKindsAndTargetActualKindsAndPropertiesAndDates__za_co_garvevan_common_domain_ApplicationContext__org_omg_boxedRMI_za_co_garvevan_agreement_common_enums_seq1_RequestKindEnumeration__org_omg_boxedRMI_seq1_long__org_omg_boxedRMI_za_co_garvevan_agreement_common_enums_seq1_PropertyKindEnumeration__org_omg_boxedRMI_java_lang_seq1_Object__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__java_lang_Long", true);
                            // The context is written first, as an ApplicationContext value.
                            _portable_out.write_value(arg1, class$za$co$liberty$common$domain$ApplicationContext != null ? class$za$co$liberty$common$domain$ApplicationContext : (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
                            // The request kinds are written second, as a RequestKindEnumeration[]
                            // value.
                            _portable_out.write_value(cast_array(arg2), array$Lza$co$liberty$agreement$common$enums$RequestKindEnumeration != null ? array$Lza$co$liberty$agreement$common$enums$RequestKindEnumeration : (array$Lza$co$liberty$agreement$common$enums$RequestKindEnumeration = class$("[Lza.co.garvevan.agreement.common.enums.RequestKindEnumeration;")));
                            // The target kind codes are written as an int[] value, which is the
                            // seq1_long part of the mangled name.
                            _portable_out.write_value(cast_array(arg3), array$I != null ? array$I : (array$I = class$("[I")));
                            // The property kinds are written fourth, as a
                            // PropertyKindEnumeration[] value.
                            _portable_out.write_value(cast_array(arg4), array$Lza$co$liberty$agreement$common$enums$PropertyKindEnumeration != null ? array$Lza$co$liberty$agreement$common$enums$PropertyKindEnumeration : (array$Lza$co$liberty$agreement$common$enums$PropertyKindEnumeration = class$("[Lza.co.garvevan.agreement.common.enums.PropertyKindEnumeration;")));
                            // The property values are written as an Object[] value, the
                            // seq1_Object part of the mangled name.
                            _portable_out.write_value(cast_array(arg5), array$Ljava$lang$Object != null ? array$Ljava$lang$Object : (array$Ljava$lang$Object = class$("[Ljava.lang.Object;")));
                            // Six dates follow in fixed order, arg6 through arg11. Swapping any
                            // two writes would swap the dates the servant receives.
                            _portable_out.write_value(arg6, class$java$sql$Date != null ? class$java$sql$Date : (class$java$sql$Date = class$("java.sql.Date")));
                            _portable_out.write_value(arg7, class$java$sql$Date != null ? class$java$sql$Date : (class$java$sql$Date = class$("java.sql.Date")));
                            _portable_out.write_value(arg8, class$java$sql$Date != null ? class$java$sql$Date : (class$java$sql$Date = class$("java.sql.Date")));
                            _portable_out.write_value(arg9, class$java$sql$Date != null ? class$java$sql$Date : (class$java$sql$Date = class$("java.sql.Date")));
                            _portable_out.write_value(arg10, class$java$sql$Date != null ? class$java$sql$Date : (class$java$sql$Date = class$("java.sql.Date")));
                            _portable_out.write_value(arg11, class$java$sql$Date != null ? class$java$sql$Date : (class$java$sql$Date = class$("java.sql.Date")));
                            // The Long is written as a value rather than a primitive, so the
                            // argument may be null.
                            _portable_out.write_value(arg12, class$java$lang$Long != null ? class$java$lang$Long : (class$java$lang$Long = class$("java.lang.Long")));
                            // Sends the request and waits for the reply.
                            _portable_in = (InputStream) _invoke(_portable_out);
                            // Reads the Collection value.
                            return (Collection) _portable_in.read_value(class$java$util$Collection != null ? class$java$util$Collection : (class$java$util$Collection = class$("java.util.Collection")));
                        } catch (ApplicationException _ex) {
                            // Reads the exception reply from the exception's stream.
                            _portable_in = (InputStream) _ex.getInputStream();
                            String _id = _portable_in.read_string();
                            // Only SpecNotFoundEx is mapped back to its Java type.
                            if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/SpecNotFoundEx:1.0")) {
                                throw (SpecNotFoundException) _portable_in.read_value(class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException : (class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.SpecNotFoundException")));
                            }
                            // Any other id is reported as UnexpectedException.
                            throw new UnexpectedException(_id);
                        } catch (RemarshalException _ex) {
                            //  the request has to be sent again
                            continue;
                        }
                    } catch (SystemException _ex) {
                        // Maps ORB failures to java.rmi exceptions.
                        throw Util.mapSystemException(_ex);
                    } finally {
                        // Releases this pass's reply stream.
                        _releaseReply(_portable_in);
                    }
                }
                //  local call on a co-located servant
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("findRequestReferencesByKindsAndTargetActualKindsAndPropertiesAndDates__za_co_garvevan_common_domain_ApplicationContext__org_omg_boxedRMI_za_co_garvevan_agreement_common_enums_seq1_RequestKindEnumeration__org_omg_boxedRMI_seq1_long__org_omg_boxedRMI_za_co_garvevan_agreement_common_enums_seq1_PropertyKindEnumeration__org_omg_boxedRMI_java_lang_seq1_Object__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__java_lang_Long", class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface != null ? class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface : (class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementManagerAbstractInterface")));
                // No servant granted.
                if (_so == null) {
                    // Goes back to the isLocal test.
                    continue;
                }
                try {
                    //  load all parameters and struct members
                    Object _arg_copies[] = Util.copyObjects(new Object[] {arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9, arg10, arg11, arg12}, _orb());
                    za.co.garvevan.common.domain.ApplicationContext  arg1_copy = (za.co.garvevan.common.domain.ApplicationContext) _arg_copies[0];
                    za.co.garvevan.agreement.common.enums.RequestKindEnumeration[]  arg2_copy = (za.co.garvevan.agreement.common.enums.RequestKindEnumeration[]) _arg_copies[1];
                    int[]  arg3_copy = (int[]) _arg_copies[2];
                    za.co.garvevan.agreement.common.enums.PropertyKindEnumeration[]  arg4_copy = (za.co.garvevan.agreement.common.enums.PropertyKindEnumeration[]) _arg_copies[3];
                    java.lang.Object[]  arg5_copy = (java.lang.Object[]) _arg_copies[4];
                    java.sql.Date  arg6_copy = (java.sql.Date) _arg_copies[5];
                    java.sql.Date  arg7_copy = (java.sql.Date) _arg_copies[6];
                    java.sql.Date  arg8_copy = (java.sql.Date) _arg_copies[7];
                    java.sql.Date  arg9_copy = (java.sql.Date) _arg_copies[8];
                    java.sql.Date  arg10_copy = (java.sql.Date) _arg_copies[9];
                    java.sql.Date  arg11_copy = (java.sql.Date) _arg_copies[10];
                    java.lang.Long  arg12_copy = (java.lang.Long) _arg_copies[11];

                    //  call the business method in the servant
                    java.util.Collection _ret = ((za.co.garvevan.agreement.client.bd.AgreementManagerAbstractInterface) _so.servant).findRequestReferencesByKindsAndTargetActualKindsAndPropertiesAndDates(arg1_copy, arg2_copy, arg3_copy, arg4_copy, arg5_copy, arg6_copy, arg7_copy, arg8_copy, arg9_copy, arg10_copy, arg11_copy, arg12_copy);
                    // The returned Collection is copied before it leaves the stub.
                    return (java.util.Collection)Util.copyObject(_ret, _orb());
                } catch (Throwable _ex) {
                    // Copies the thrown object before testing its type.
                    Throwable _exCopy = (Throwable)Util.copyObject(_ex, _orb());
                    if (_exCopy instanceof za.co.garvevan.agreement.common.exceptions.SpecNotFoundException ) {
                        throw (za.co.garvevan.agreement.common.exceptions.SpecNotFoundException)_exCopy;
                    }
                    // Throwables other than SpecNotFoundException are converted by
                    // Util.wrapException.
                    throw Util.wrapException(_exCopy);
                } finally {
                    // Ends the local invocation on every exit.
                    _servant_postinvoke(_so);
                }
            }
        } catch (Throwable undeclared$) {
            // Rethrows anything caught unchanged.
            throw rethrow$(undeclared$);
        }
    } // findRequestReferencesByKindsAndTargetActualKindsAndPropertiesAndDates

    /**
     * The thirteen-argument overload. It adds a RestrictionEnumeration after the Long, and its
     * mangled name ends with that type accordingly. Marshalling, copying and exception mapping
     * otherwise match the twelve-argument form exactly.
     */
    public java.util.Collection findRequestReferencesByKindsAndTargetActualKindsAndPropertiesAndDates(za.co.garvevan.common.domain.ApplicationContext arg1, za.co.garvevan.agreement.common.enums.RequestKindEnumeration[] arg2, int[] arg3, za.co.garvevan.agreement.common.enums.PropertyKindEnumeration[] arg4, java.lang.Object[] arg5, java.sql.Date arg6, java.sql.Date arg7, java.sql.Date arg8, java.sql.Date arg9, java.sql.Date arg10, java.sql.Date arg11, java.lang.Long arg12, za.co.garvevan.agreement.common.enums.RestrictionEnumeration arg13) throws za.co.garvevan.agreement.common.exceptions.SpecNotFoundException, java.rmi.RemoteException {
        try {
            // Repeats only after a remarshal request or a refused local dispatch.
            while (true) {
                // The local code after the remote block runs only when this test is false.
                if (!Util.isLocal(this)) {
                    //  remote call through the ORB
                    InputStream _portable_in = null;
                    try {
                        try {
                            // This mangled name differs from the overload above only in its final
                            // RestrictionEnumeration segment. Both sides must agree on the full
                            // string.
                            OutputStream _portable_out = (OutputStream) _request("findRequestReferencesByKindsAndTargetActualKindsAndPropertiesAndDates__za_co_garvevan_common_domain_ApplicationContext__org_omg_boxedRMI_za_co_garvevan_agreement_common_enums_seq1_RequestKindEnumeration__org_omg_boxedRMI_seq1_long__org_omg_boxedRMI_za_co_garvevan_agreement_common_enums_seq1_PropertyKindEnumeration__org_omg_boxedRMI_java_lang_seq1_Object__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__java_lang_Long__za_co_garvevan_agreement_common_enums_RestrictionEnumeration", true);
                            // The arguments are written in parameter order; the restriction goes
                            // last.
                            _portable_out.write_value(arg1, class$za$co$liberty$common$domain$ApplicationContext != null ? class$za$co$liberty$common$domain$ApplicationContext : (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
                            _portable_out.write_value(cast_array(arg2), array$Lza$co$liberty$agreement$common$enums$RequestKindEnumeration != null ? array$Lza$co$liberty$agreement$common$enums$RequestKindEnumeration : (array$Lza$co$liberty$agreement$common$enums$RequestKindEnumeration = class$("[Lza.co.garvevan.agreement.common.enums.RequestKindEnumeration;")));
                            // The target kind codes are written as an int[] value.
                            _portable_out.write_value(cast_array(arg3), array$I != null ? array$I : (array$I = class$("[I")));
                            _portable_out.write_value(cast_array(arg4), array$Lza$co$liberty$agreement$common$enums$PropertyKindEnumeration != null ? array$Lza$co$liberty$agreement$common$enums$PropertyKindEnumeration : (array$Lza$co$liberty$agreement$common$enums$PropertyKindEnumeration = class$("[Lza.co.garvevan.agreement.common.enums.PropertyKindEnumeration;")));
                            _portable_out.write_value(cast_array(arg5), array$Ljava$lang$Object != null ? array$Ljava$lang$Object : (array$Ljava$lang$Object = class$("[Ljava.lang.Object;")));
                            // The six dates are written in order, arg6 to arg11.
                            _portable_out.write_value(arg6, class$java$sql$Date != null ? class$java$sql$Date : (class$java$sql$Date = class$("java.sql.Date")));
                            _portable_out.write_value(arg7, class$java$sql$Date != null ? class$java$sql$Date : (class$java$sql$Date = class$("java.sql.Date")));
                            _portable_out.write_value(arg8, class$java$sql$Date != null ? class$java$sql$Date : (class$java$sql$Date = class$("java.sql.Date")));
                            _portable_out.write_value(arg9, class$java$sql$Date != null ? class$java$sql$Date : (class$java$sql$Date = class$("java.sql.Date")));
                            _portable_out.write_value(arg10, class$java$sql$Date != null ? class$java$sql$Date : (class$java$sql$Date = class$("java.sql.Date")));
                            _portable_out.write_value(arg11, class$java$sql$Date != null ? class$java$sql$Date : (class$java$sql$Date = class$("java.sql.Date")));
                            // The Long is written as a value, so null is allowed.
                            _portable_out.write_value(arg12, class$java$lang$Long != null ? class$java$lang$Long : (class$java$lang$Long = class$("java.lang.Long")));
                            // The restriction is written last, as a value of its own class.
                            _portable_out.write_value(arg13, class$za$co$liberty$agreement$common$enums$RestrictionEnumeration != null ? class$za$co$liberty$agreement$common$enums$RestrictionEnumeration : (class$za$co$liberty$agreement$common$enums$RestrictionEnumeration = class$("za.co.garvevan.agreement.common.enums.RestrictionEnumeration")));
                            // Sends the request and waits for the reply.
                            _portable_in = (InputStream) _invoke(_portable_out);
                            // Reads the Collection value.
                            return (Collection) _portable_in.read_value(class$java$util$Collection != null ? class$java$util$Collection : (class$java$util$Collection = class$("java.util.Collection")));
                        } catch (ApplicationException _ex) {
                            // Reads the exception reply.
                            _portable_in = (InputStream) _ex.getInputStream();
                            String _id = _portable_in.read_string();
                            // Only SpecNotFoundEx is thrown with a checked type.
                            if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/SpecNotFoundEx:1.0")) {
                                throw (SpecNotFoundException) _portable_in.read_value(class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException : (class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.SpecNotFoundException")));
                            }
                            // Any other id is reported as UnexpectedException.
                            throw new UnexpectedException(_id);
                        } catch (RemarshalException _ex) {
                            //  the request has to be sent again
                            continue;
                        }
                    } catch (SystemException _ex) {
                        // Maps ORB failures to java.rmi exceptions.
                        throw Util.mapSystemException(_ex);
                    } finally {
                        // Releases this pass's reply stream.
                        _releaseReply(_portable_in);
                    }
                }
                //  local call on a co-located servant
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("findRequestReferencesByKindsAndTargetActualKindsAndPropertiesAndDates__za_co_garvevan_common_domain_ApplicationContext__org_omg_boxedRMI_za_co_garvevan_agreement_common_enums_seq1_RequestKindEnumeration__org_omg_boxedRMI_seq1_long__org_omg_boxedRMI_za_co_garvevan_agreement_common_enums_seq1_PropertyKindEnumeration__org_omg_boxedRMI_java_lang_seq1_Object__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__java_lang_Long__za_co_garvevan_agreement_common_enums_RestrictionEnumeration", class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface != null ? class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface : (class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementManagerAbstractInterface")));
                // No servant granted.
                if (_so == null) {
                    // Goes back to the isLocal test.
                    continue;
                }
                try {
                    //  load all parameters and struct members
                    Object _arg_copies[] = Util.copyObjects(new Object[] {arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9, arg10, arg11, arg12, arg13}, _orb());
                    za.co.garvevan.common.domain.ApplicationContext  arg1_copy = (za.co.garvevan.common.domain.ApplicationContext) _arg_copies[0];
                    za.co.garvevan.agreement.common.enums.RequestKindEnumeration[]  arg2_copy = (za.co.garvevan.agreement.common.enums.RequestKindEnumeration[]) _arg_copies[1];
                    int[]  arg3_copy = (int[]) _arg_copies[2];
                    za.co.garvevan.agreement.common.enums.PropertyKindEnumeration[]  arg4_copy = (za.co.garvevan.agreement.common.enums.PropertyKindEnumeration[]) _arg_copies[3];
                    java.lang.Object[]  arg5_copy = (java.lang.Object[]) _arg_copies[4];
                    java.sql.Date  arg6_copy = (java.sql.Date) _arg_copies[5];
                    java.sql.Date  arg7_copy = (java.sql.Date) _arg_copies[6];
                    java.sql.Date  arg8_copy = (java.sql.Date) _arg_copies[7];
                    java.sql.Date  arg9_copy = (java.sql.Date) _arg_copies[8];
                    java.sql.Date  arg10_copy = (java.sql.Date) _arg_copies[9];
                    java.sql.Date  arg11_copy = (java.sql.Date) _arg_copies[10];
                    java.lang.Long  arg12_copy = (java.lang.Long) _arg_copies[11];
                    // Index 12 holds the restriction, the last element of the array built above.
                    za.co.garvevan.agreement.common.enums.RestrictionEnumeration  arg13_copy = (za.co.garvevan.agreement.common.enums.RestrictionEnumeration) _arg_copies[12];

                    //  call the business method in the servant
                    java.util.Collection _ret = ((za.co.garvevan.agreement.client.bd.AgreementManagerAbstractInterface) _so.servant).findRequestReferencesByKindsAndTargetActualKindsAndPropertiesAndDates(arg1_copy, arg2_copy, arg3_copy, arg4_copy, arg5_copy, arg6_copy, arg7_copy, arg8_copy, arg9_copy, arg10_copy, arg11_copy, arg12_copy, arg13_copy);
                    // The result Collection is copied before it leaves the stub.
                    return (java.util.Collection)Util.copyObject(_ret, _orb());
                } catch (Throwable _ex) {
                    // Copies the thrown object.
                    Throwable _exCopy = (Throwable)Util.copyObject(_ex, _orb());
                    if (_exCopy instanceof za.co.garvevan.agreement.common.exceptions.SpecNotFoundException ) {
                        throw (za.co.garvevan.agreement.common.exceptions.SpecNotFoundException)_exCopy;
                    }
                    // Throwables other than SpecNotFoundException are converted by
                    // Util.wrapException.
                    throw Util.wrapException(_exCopy);
                } finally {
                    // Ends the local invocation.
                    _servant_postinvoke(_so);
                }
            }
        } catch (Throwable undeclared$) {
            // Rethrows anything caught unchanged.
            throw rethrow$(undeclared$);
        }
    } // findRequestReferencesByKindsAndTargetActualKindsAndPropertiesAndDates


	// Invokes the remote operation, or the local servant when the target is in the same ORB;
	// retries on remarshal and when no local servant is available.
	public Collection findRequestReferencesByKindsAndTargetActualKindsAndPropertiesAndDatesAndTopLevelOnlyActuals(ApplicationContext context, RequestKindEnumeration[] requestKinds, int[] targetActualKinds, PropertyKindEnumeration[] propertyKinds, Object[] propertyValues, Date date1, Date date2, Date date3, Date date4, Date date5, Date date6, AgreementObjectReference[] references, Long longValue) throws SpecNotFoundException, RemoteException
	{
		// The outer try sends every throwable, declared or not, through rethrow$.
		try
		{
			// Repeats after a remarshal request or a refused local dispatch.
			while (true)
			{
				// The else branch below handles the co-located case.
				if (!Util.isLocal(this))
				{
					// Starts null so the finally block can run even when no reply stream was
					// obtained.
					InputStream in = null;
					// A single try covers writing, invoking and reading, so one SystemException
					// catch maps failures at any of those steps.
					try
					{
						// The mangled name adds an AgreementObjectReference sequence between the
						// six dates and the Long. It must match the server's name and the
						// preinvoke name below.
						OutputStream out = (OutputStream) _request(
								"findRequestReferencesByKindsAndTargetActualKindsAndPropertiesAndDatesAndTopLevelOnlyActuals__za_co_garvevan_common_domain_ApplicationContext__org_omg_boxedRMI_za_co_garvevan_agreement_common_enums_seq1_RequestKindEnumeration__org_omg_boxedRMI_seq1_long__org_omg_boxedRMI_za_co_garvevan_agreement_common_enums_seq1_PropertyKindEnumeration__org_omg_boxedRMI_java_lang_seq1_Object__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__org_omg_boxedRMI_za_co_garvevan_agreement_common_seq1_AgreementObjectReference__java_lang_Long",
								true);
						// The context is written first.
						out.write_value(context,
								(class$za$co$liberty$common$domain$ApplicationContext != null) ? class$za$co$liberty$common$domain$ApplicationContext
										: (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
						// The request kinds are written second.
						out.write_value(cast_array(requestKinds),
								(array$Lza$co$liberty$agreement$common$enums$RequestKindEnumeration != null) ? array$Lza$co$liberty$agreement$common$enums$RequestKindEnumeration
										: (array$Lza$co$liberty$agreement$common$enums$RequestKindEnumeration = class$("[Lza.co.garvevan.agreement.common.enums.RequestKindEnumeration;")));
						// The target kind codes are written as an int[] value.
						out.write_value(cast_array(targetActualKinds),
								(array$I != null) ? array$I : (array$I = class$("[I")));
						// The property kinds are written fourth.
						out.write_value(cast_array(propertyKinds),
								(array$Lza$co$liberty$agreement$common$enums$PropertyKindEnumeration != null) ? array$Lza$co$liberty$agreement$common$enums$PropertyKindEnumeration
										: (array$Lza$co$liberty$agreement$common$enums$PropertyKindEnumeration = class$("[Lza.co.garvevan.agreement.common.enums.PropertyKindEnumeration;")));
						// The property values are written fifth, as an Object[] value.
						out.write_value(cast_array(propertyValues),
								(array$Ljava$lang$Object != null) ? array$Ljava$lang$Object
										: (array$Ljava$lang$Object = class$("[Ljava.lang.Object;")));
						// The six dates are written in order, date1 to date6.
						out.write_value(date1, (class$java$sql$Date != null) ? class$java$sql$Date
								: (class$java$sql$Date = class$("java.sql.Date")));
						out.write_value(date2, (class$java$sql$Date != null) ? class$java$sql$Date
								: (class$java$sql$Date = class$("java.sql.Date")));
						out.write_value(date3, (class$java$sql$Date != null) ? class$java$sql$Date
								: (class$java$sql$Date = class$("java.sql.Date")));
						out.write_value(date4, (class$java$sql$Date != null) ? class$java$sql$Date
								: (class$java$sql$Date = class$("java.sql.Date")));
						out.write_value(date5, (class$java$sql$Date != null) ? class$java$sql$Date
								: (class$java$sql$Date = class$("java.sql.Date")));
						out.write_value(date6, (class$java$sql$Date != null) ? class$java$sql$Date
								: (class$java$sql$Date = class$("java.sql.Date")));
						// The references array is written after the dates, as an
						// AgreementObjectReference[] value.
						out.write_value(cast_array(references),
								(array$Lza$co$liberty$agreement$common$AgreementObjectReference != null) ? array$Lza$co$liberty$agreement$common$AgreementObjectReference
										: (array$Lza$co$liberty$agreement$common$AgreementObjectReference = class$("[Lza.co.garvevan.agreement.common.AgreementObjectReference;")));
						// The Long is written last, as a value.
						out.write_value(longValue, (class$java$lang$Long != null) ? class$java$lang$Long
								: (class$java$lang$Long = class$("java.lang.Long")));
						in = (InputStream) _invoke(out);
						// Resolves the result Class into a local first; the read below uses it the
						// same way the inline form does elsewhere.
						Class clazz$ = (class$java$util$Collection != null) ? class$java$util$Collection
								: (class$java$util$Collection = class$("java.util.Collection"));
						// Reads the Collection value from the reply.
						java.util.Collection _result = (java.util.Collection) in.read_value(clazz$);
						// Returns the Collection exactly as decoded.
						return _result;
					}
					catch (ApplicationException _ex)
					{
						in = (InputStream) _ex.getInputStream();
						// Reads the repository id first.
						String _id = in.read_string();
						// Only SpecNotFoundEx is read and thrown as SpecNotFoundException.
						if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/SpecNotFoundEx:1.0"))
							throw (SpecNotFoundException) in
									.read_value((class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException != null) ? class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException
											: (class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.SpecNotFoundException")));
						// Any other id becomes UnexpectedException.
						throw new UnexpectedException(_id);
					}
					catch (RemarshalException _rm)
					{
						// Loops back and marshals the request again.
						continue;
					}
					catch (SystemException ex)
					{
						// Maps system exceptions from any step of this attempt, including while
						// reading a user exception, to java.rmi exceptions.
						throw Util.mapSystemException(ex);
					}
					finally
					{
						// Releases this attempt's reply stream, including before a retry.
						_releaseReply(in);
					}
				}
				else
				{
					// Local dispatch uses the same mangled name as the remote request.
					ServantObject _so = _servant_preinvoke(
							"findRequestReferencesByKindsAndTargetActualKindsAndPropertiesAndDatesAndTopLevelOnlyActuals__za_co_garvevan_common_domain_ApplicationContext__org_omg_boxedRMI_za_co_garvevan_agreement_common_enums_seq1_RequestKindEnumeration__org_omg_boxedRMI_seq1_long__org_omg_boxedRMI_za_co_garvevan_agreement_common_enums_seq1_PropertyKindEnumeration__org_omg_boxedRMI_java_lang_seq1_Object__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__org_omg_boxedRMI_za_co_garvevan_agreement_common_seq1_AgreementObjectReference__java_lang_Long",
							class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface != null ? class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface
									: (class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementManagerAbstractInterface")));
					// No servant granted, so the loop tries again.
					if (_so == null)
						continue;
					// The try ends with _servant_postinvoke on every exit.
					try
					{
						// All thirteen arguments are copied together.
						Object _cp[] = Util.copyObjects(new Object[] { context, requestKinds, targetActualKinds, propertyKinds, propertyValues,
								date1, date2, date3, date4, date5, date6, references, longValue }, _orb());
						// Each parameter is overwritten with its copy in index order 0 to 12, so
						// the servant never sees the caller's objects.
						context = (za.co.garvevan.common.domain.ApplicationContext) _cp[0];
						requestKinds = (za.co.garvevan.agreement.common.enums.RequestKindEnumeration[]) _cp[1];
						targetActualKinds = (int[]) _cp[2];
						propertyKinds = (za.co.garvevan.agreement.common.enums.PropertyKindEnumeration[]) _cp[3];
						propertyValues = (java.lang.Object[]) _cp[4];
						date1 = (java.sql.Date) _cp[5];
						date2 = (java.sql.Date) _cp[6];
						date3 = (java.sql.Date) _cp[7];
						date4 = (java.sql.Date) _cp[8];
						date5 = (java.sql.Date) _cp[9];
						date6 = (java.sql.Date) _cp[10];
						references = (za.co.garvevan.agreement.common.AgreementObjectReference[]) _cp[11];
						longValue = (java.lang.Long) _cp[12];
						// The servant is called with the copied parameters.
						java.util.Collection _result = ((AgreementManagerAbstractInterface) _so.servant)
								.findRequestReferencesByKindsAndTargetActualKindsAndPropertiesAndDatesAndTopLevelOnlyActuals(
										context, requestKinds, targetActualKinds, propertyKinds, propertyValues, date1, date2, date3, date4, date5, date6, references,
										longValue);
						// The result Collection is copied before it leaves the stub.
						return (java.util.Collection) Util.copyObject(_result, _orb());
					}
					catch (Throwable _ex)
					{
						// Copies the thrown object.
						Throwable _exCopy = (Throwable) Util.copyObject(_ex, _orb());
						if (_exCopy instanceof za.co.garvevan.agreement.common.exceptions.SpecNotFoundException)
							throw (za.co.garvevan.agreement.common.exceptions.SpecNotFoundException) _exCopy;
						// Throwables other than SpecNotFoundException are converted by
						// Util.wrapException.
						throw Util.wrapException(_exCopy);
					}
					finally
					{
						// Ends the local invocation.
						_servant_postinvoke(_so);
					}
				}
			}
		}
		catch (Throwable undeclared$)
		{
			// Rethrows anything caught unchanged.
			throw rethrow$(undeclared$);
		}
	}

	/**
	 * The fourteen-argument overload, adding a RestrictionEnumeration after the Long. The remote
	 * block returns, throws or continues on every path, so the preinvoke below runs only when
	 * isLocal is true. Only SpecNotFoundException is mapped back.
	 */
	public Collection findRequestReferencesByKindsAndTargetActualKindsAndPropertiesAndDatesAndTopLevelOnlyActuals(ApplicationContext context, RequestKindEnumeration[] requestKinds, int[] targetActualKinds, PropertyKindEnumeration[] propertyKinds, Object[] propertyValues, Date date1, Date date2, Date date3, Date date4, Date date5, Date date6, AgreementObjectReference[] references, Long number, RestrictionEnumeration restriction) throws SpecNotFoundException, RemoteException {
		// Sends every throwable through rethrow$ at the end.
		try {
			// the request is sent again whenever the ORB asks for it to be remarshalled
			while (true) {
				// The remote block runs when the servant is outside this ORB.
				if (!Util.isLocal(this)) {
					// Starts null so the finally block can run even when no reply stream was
					// obtained.
					InputStream inputstream = null;
					try {
						// The mangled name ends with the RestrictionEnumeration segment that
						// separates it from the thirteen-argument form.
						OutputStream outputstream = (OutputStream) _request("findRequestReferencesByKindsAndTargetActualKindsAndPropertiesAndDatesAndTopLevelOnlyActuals__za_co_garvevan_common_domain_ApplicationContext__org_omg_boxedRMI_za_co_garvevan_agreement_common_enums_seq1_RequestKindEnumeration__org_omg_boxedRMI_seq1_long__org_omg_boxedRMI_za_co_garvevan_agreement_common_enums_seq1_PropertyKindEnumeration__org_omg_boxedRMI_java_lang_seq1_Object__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__org_omg_boxedRMI_za_co_garvevan_agreement_common_seq1_AgreementObjectReference__java_lang_Long__za_co_garvevan_agreement_common_enums_RestrictionEnumeration", true);
						// Writes all fourteen arguments in parameter order.
						outputstream.write_value(context, (class$za$co$liberty$common$domain$ApplicationContext != null ? class$za$co$liberty$common$domain$ApplicationContext : (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext"))));
						outputstream.write_value(cast_array(requestKinds), (array$Lza$co$liberty$agreement$common$enums$RequestKindEnumeration != null ? array$Lza$co$liberty$agreement$common$enums$RequestKindEnumeration : (array$Lza$co$liberty$agreement$common$enums$RequestKindEnumeration = class$("[Lza.co.garvevan.agreement.common.enums.RequestKindEnumeration;"))));
						// The target kind codes are written as an int[] value.
						outputstream.write_value(cast_array(targetActualKinds), (array$I != null ? array$I : (array$I = class$("[I"))));
						outputstream.write_value(cast_array(propertyKinds), (array$Lza$co$liberty$agreement$common$enums$PropertyKindEnumeration != null ? array$Lza$co$liberty$agreement$common$enums$PropertyKindEnumeration : (array$Lza$co$liberty$agreement$common$enums$PropertyKindEnumeration = class$("[Lza.co.garvevan.agreement.common.enums.PropertyKindEnumeration;"))));
						// The property values are written as an Object[] value.
						outputstream.write_value(cast_array(propertyValues), (array$Ljava$lang$Object != null ? array$Ljava$lang$Object : (array$Ljava$lang$Object = class$("[Ljava.lang.Object;"))));
						// The six dates are written in order, date1 to date6.
						outputstream.write_value(date1, (class$java$sql$Date != null ? class$java$sql$Date : (class$java$sql$Date = class$("java.sql.Date"))));
						outputstream.write_value(date2, (class$java$sql$Date != null ? class$java$sql$Date : (class$java$sql$Date = class$("java.sql.Date"))));
						outputstream.write_value(date3, (class$java$sql$Date != null ? class$java$sql$Date : (class$java$sql$Date = class$("java.sql.Date"))));
						outputstream.write_value(date4, (class$java$sql$Date != null ? class$java$sql$Date : (class$java$sql$Date = class$("java.sql.Date"))));
						outputstream.write_value(date5, (class$java$sql$Date != null ? class$java$sql$Date : (class$java$sql$Date = class$("java.sql.Date"))));
						outputstream.write_value(date6, (class$java$sql$Date != null ? class$java$sql$Date : (class$java$sql$Date = class$("java.sql.Date"))));
						// The references array is written after the dates.
						outputstream.write_value(cast_array(references), (array$Lza$co$liberty$agreement$common$AgreementObjectReference != null ? array$Lza$co$liberty$agreement$common$AgreementObjectReference : (array$Lza$co$liberty$agreement$common$AgreementObjectReference = class$("[Lza.co.garvevan.agreement.common.AgreementObjectReference;"))));
						// The Long is written as a value, so null is allowed.
						outputstream.write_value(number, (class$java$lang$Long != null ? class$java$lang$Long : (class$java$lang$Long = class$("java.lang.Long"))));
						// The restriction is written last.
						outputstream.write_value(restriction, (class$za$co$liberty$agreement$common$enums$RestrictionEnumeration != null ? class$za$co$liberty$agreement$common$enums$RestrictionEnumeration : (class$za$co$liberty$agreement$common$enums$RestrictionEnumeration = class$("za.co.garvevan.agreement.common.enums.RestrictionEnumeration"))));
						// Sends the request and waits for the reply.
						inputstream = (InputStream) _invoke(outputstream);
						// Reads the Collection value.
						Collection collection = (Collection) inputstream.read_value((class$java$util$Collection != null ? class$java$util$Collection : (class$java$util$Collection = class$("java.util.Collection"))));
						return collection;
					} catch (ApplicationException applicationexception) {
						// This inner try maps a SystemException raised while reading the exception
						// id or body, so it is not treated as a user exception.
						try {
							inputstream = (InputStream) applicationexception.getInputStream();
							String s = inputstream.read_string();
							// Only SpecNotFoundEx is thrown with a checked type.
							if (s.equals("IDL:za/co/garvevan/agreement/common/exceptions/SpecNotFoundEx:1.0")) {
								throw (SpecNotFoundException) inputstream.read_value((class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException : (class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.SpecNotFoundException"))));
							}
							// Any other id becomes UnexpectedException.
							throw new UnexpectedException(s);
						} catch (SystemException systemexception) {
							// Maps a failure while decoding the user exception.
							throw Util.mapSystemException(systemexception);
						}
					} catch (RemarshalException remarshalexception) {
						// A remarshal request loops back to the isLocal test.
						continue;
					} catch (SystemException systemexception) {
						// Maps system exceptions from writing or invoking.
						throw Util.mapSystemException(systemexception);
					} finally {
						// Releases this pass's reply stream.
						_releaseReply(inputstream);
					}
				}
				// Local path: the servant is requested under the same fourteen-argument mangled
				// name.
				ServantObject servantobject = _servant_preinvoke("findRequestReferencesByKindsAndTargetActualKindsAndPropertiesAndDatesAndTopLevelOnlyActuals__za_co_garvevan_common_domain_ApplicationContext__org_omg_boxedRMI_za_co_garvevan_agreement_common_enums_seq1_RequestKindEnumeration__org_omg_boxedRMI_seq1_long__org_omg_boxedRMI_za_co_garvevan_agreement_common_enums_seq1_PropertyKindEnumeration__org_omg_boxedRMI_java_lang_seq1_Object__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__org_omg_boxedRMI_za_co_garvevan_agreement_common_seq1_AgreementObjectReference__java_lang_Long__za_co_garvevan_agreement_common_enums_RestrictionEnumeration", (class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface != null ? class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface : (class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementManagerAbstractInterface"))));
				// No servant granted.
				if (servantobject == null) {
					// Loops back to the isLocal test.
					continue;
				}
				try {
					// Copies all fourteen arguments together; element 13 is the restriction.
					Object[] copies = Util.copyObjects(new Object[]{context, requestKinds, targetActualKinds, propertyKinds, propertyValues, date1, date2, date3, date4, date5, date6, references, number, restriction}, this._orb());
					// Each copy is cast from its fixed index.
					ApplicationContext contextCopy = (ApplicationContext) copies[0];
					RequestKindEnumeration[] requestKindsCopy = (RequestKindEnumeration[]) copies[1];
					int[] targetActualKindsCopy = (int[]) copies[2];
					PropertyKindEnumeration[] propertyKindsCopy = (PropertyKindEnumeration[]) copies[3];
					Object[] propertyValuesCopy = (Object[]) copies[4];
					Date date1Copy = (Date) copies[5];
					Date date2Copy = (Date) copies[6];
					Date date3Copy = (Date) copies[7];
					Date date4Copy = (Date) copies[8];
					Date date5Copy = (Date) copies[9];
					Date date6Copy = (Date) copies[10];
					AgreementObjectReference[] referencesCopy = (AgreementObjectReference[]) copies[11];
					Long numberCopy = (Long) copies[12];
					RestrictionEnumeration restrictionCopy = (RestrictionEnumeration) copies[13];
					// The servant's Collection is copied before it is returned.
					Collection result = (Collection) Util.copyObject(((AgreementManagerAbstractInterface) servantobject.servant).findRequestReferencesByKindsAndTargetActualKindsAndPropertiesAndDatesAndTopLevelOnlyActuals(contextCopy, requestKindsCopy, targetActualKindsCopy, propertyKindsCopy, propertyValuesCopy, date1Copy, date2Copy, date3Copy, date4Copy, date5Copy, date6Copy, referencesCopy, numberCopy, restrictionCopy), this._orb());
					return result;
				} catch (Throwable t) {
					// Copies the thrown object.
					Throwable copied = (Throwable) Util.copyObject(t, _orb());
					// A SpecNotFoundException keeps its type.
					if ((copied instanceof SpecNotFoundException)) {
						throw (SpecNotFoundException) copied;
					}
					// Everything else is converted by Util.wrapException.
					throw Util.wrapException(copied);
				} finally {
					// Ends the local invocation.
					_servant_postinvoke(servantobject);
				}
			}
		} catch (Throwable undeclared$) {
			// Rethrows anything caught unchanged.
			throw rethrow$(undeclared$);
		}
	}

	/**
	 * Returns request references filtered by request kinds, target kind codes, status strings,
	 * four dates and a Long. The operation name is the bare method name, unlike the mangled names
	 * of the overloaded finders above. It has the same loop, nested exception decoding and single
	 * declared exception as the method above.
	 */
	public Collection findRequestReferencesByKindsAndTargetActualKindsAndStatusesAndDates(ApplicationContext context, RequestKindEnumeration[] requestKinds, int[] targetActualKinds, String[] statuses, Date date1, Date date2, Date date3, Date date4, Long number) throws SpecNotFoundException, RemoteException {
		// Sends every throwable through rethrow$ at the end.
		try {
			// the request is sent again whenever the ORB asks for it to be remarshalled
			while (true) {
				// The local code after this block runs only when the test is false.
				if (!Util.isLocal(this)) {
					// Starts null so the finally block can run even when no reply stream was
					// obtained.
					InputStream inputstream = null;
					try {
						// The request expects a reply, since a Collection comes back.
						OutputStream outputstream = (OutputStream) _request("findRequestReferencesByKindsAndTargetActualKindsAndStatusesAndDates", true);
						// The context is written first.
						outputstream.write_value(context, (class$za$co$liberty$common$domain$ApplicationContext != null ? class$za$co$liberty$common$domain$ApplicationContext : (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext"))));
						outputstream.write_value(cast_array(requestKinds), (array$Lza$co$liberty$agreement$common$enums$RequestKindEnumeration != null ? array$Lza$co$liberty$agreement$common$enums$RequestKindEnumeration : (array$Lza$co$liberty$agreement$common$enums$RequestKindEnumeration = class$("[Lza.co.garvevan.agreement.common.enums.RequestKindEnumeration;"))));
						// The target kind codes are written as an int[] value.
						outputstream.write_value(cast_array(targetActualKinds), (array$I != null ? array$I : (array$I = class$("[I"))));
						// The statuses are written as a String[] value.
						outputstream.write_value(cast_array(statuses), (array$Ljava$lang$String != null ? array$Ljava$lang$String : (array$Ljava$lang$String = class$("[Ljava.lang.String;"))));
						// The four dates are written in order, date1 to date4.
						outputstream.write_value(date1, (class$java$sql$Date != null ? class$java$sql$Date : (class$java$sql$Date = class$("java.sql.Date"))));
						outputstream.write_value(date2, (class$java$sql$Date != null ? class$java$sql$Date : (class$java$sql$Date = class$("java.sql.Date"))));
						outputstream.write_value(date3, (class$java$sql$Date != null ? class$java$sql$Date : (class$java$sql$Date = class$("java.sql.Date"))));
						outputstream.write_value(date4, (class$java$sql$Date != null ? class$java$sql$Date : (class$java$sql$Date = class$("java.sql.Date"))));
						// The Long is written last, as a value.
						outputstream.write_value(number, (class$java$lang$Long != null ? class$java$lang$Long : (class$java$lang$Long = class$("java.lang.Long"))));
						// Sends the request and waits for the reply.
						inputstream = (InputStream) _invoke(outputstream);
						// Reads the Collection value.
						Collection collection = (Collection) inputstream.read_value((class$java$util$Collection != null ? class$java$util$Collection : (class$java$util$Collection = class$("java.util.Collection"))));
						return collection;
					} catch (ApplicationException applicationexception) {
						// This inner try maps system failures while decoding the exception reply.
						try {
							inputstream = (InputStream) applicationexception.getInputStream();
							String s = inputstream.read_string();
							// Only SpecNotFoundEx is mapped back to its Java type.
							if (s.equals("IDL:za/co/garvevan/agreement/common/exceptions/SpecNotFoundEx:1.0")) {
								throw (SpecNotFoundException) inputstream.read_value((class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException : (class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.SpecNotFoundException"))));
							}
							// Any other id becomes UnexpectedException.
							throw new UnexpectedException(s);
						} catch (SystemException systemexception) {
							// Maps a failure while reading the exception reply.
							throw Util.mapSystemException(systemexception);
						}
					} catch (RemarshalException remarshalexception) {
						// A remarshal request loops back to the isLocal test.
						continue;
					} catch (SystemException systemexception) {
						// Maps system exceptions from writing or invoking.
						throw Util.mapSystemException(systemexception);
					} finally {
						// Releases this pass's reply stream.
						_releaseReply(inputstream);
					}
				}
				// Local path: asks for the servant under the bare operation name.
				ServantObject servantobject = _servant_preinvoke("findRequestReferencesByKindsAndTargetActualKindsAndStatusesAndDates", (class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface != null ? class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface : (class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementManagerAbstractInterface"))));
				// No servant granted.
				if (servantobject == null) {
					// Loops back to the isLocal test.
					continue;
				}
				try {
					// Copies all nine arguments together.
					Object[] copies = Util.copyObjects(new Object[]{context, requestKinds, targetActualKinds, statuses, date1, date2, date3, date4, number}, this._orb());
					// The casts follow the array order: context, request kinds, kind codes,
					// statuses, four dates, then the Long.
					ApplicationContext contextCopy = (ApplicationContext) copies[0];
					RequestKindEnumeration[] requestKindsCopy = (RequestKindEnumeration[]) copies[1];
					int[] targetActualKindsCopy = (int[]) copies[2];
					String[] statusesCopy = (String[]) copies[3];
					Date date1Copy = (Date) copies[4];
					Date date2Copy = (Date) copies[5];
					Date date3Copy = (Date) copies[6];
					Date date4Copy = (Date) copies[7];
					Long numberCopy = (Long) copies[8];
					// The servant is called with the copies, and its result is copied before it is
					// returned.
					Collection result = (Collection) Util.copyObject(((AgreementManagerAbstractInterface) servantobject.servant).findRequestReferencesByKindsAndTargetActualKindsAndStatusesAndDates(contextCopy, requestKindsCopy, targetActualKindsCopy, statusesCopy, date1Copy, date2Copy, date3Copy, date4Copy, numberCopy), this._orb());
					return result;
				} catch (Throwable t) {
					// Copies the thrown object.
					Throwable copied = (Throwable) Util.copyObject(t, _orb());
					if ((copied instanceof SpecNotFoundException)) {
						throw (SpecNotFoundException) copied;
					}
					// Throwables other than SpecNotFoundException are converted by
					// Util.wrapException.
					throw Util.wrapException(copied);
				} finally {
					// Ends the local invocation.
					_servant_postinvoke(servantobject);
				}
			}
		} catch (Throwable undeclared$) {
			// Rethrows anything caught unchanged.
			throw rethrow$(undeclared$);
		}
	}

    /**
     * The request-side counterpart of findAgreementReferencesByPropertyKindAndValue: an array of
     * property kinds and an array of values. It has the same two declared exceptions. When the
     * local servant is refused, the if below simply skips and the loop runs again.
     */
    public Collection findRequestReferencesByPropertyKindAndValue(ApplicationContext context, PropertyKindEnumeration[] propertyKinds, Object[] propertyValues) throws PropertyKindSpecificationViolationException, SpecNotFoundException, RemoteException {
        try {
            // Repeats after a remarshal request or when no local servant is granted.
            while (true) {
                // The else branch handles the co-located case.
                if (!Util.isLocal(this)) {
                    // Kept outside the inner try so the finally block can release it.
                    InputStream in = null;
                    try {
                        try {
                            // The request expects a reply, since a Collection comes back.
                            OutputStream out = (OutputStream) _request("findRequestReferencesByPropertyKindAndValue", true);
                            out.write_value(context, (class$za$co$liberty$common$domain$ApplicationContext == null ? (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")) : class$za$co$liberty$common$domain$ApplicationContext));
                            // The property kinds are written second, as a
                            // PropertyKindEnumeration[] value.
                            out.write_value(cast_array(propertyKinds), (array$Lza$co$liberty$agreement$common$enums$PropertyKindEnumeration == null ? (array$Lza$co$liberty$agreement$common$enums$PropertyKindEnumeration = class$("[Lza.co.garvevan.agreement.common.enums.PropertyKindEnumeration;")) : array$Lza$co$liberty$agreement$common$enums$PropertyKindEnumeration));
                            // The values are written third, as an Object[] value.
                            out.write_value(cast_array(propertyValues), (array$Ljava$lang$Object == null ? (array$Ljava$lang$Object = class$("[Ljava.lang.Object;")) : array$Ljava$lang$Object));
                            in = (InputStream) _invoke(out);
                            // Reads the Collection value.
                            return (Collection) in.read_value((class$java$util$Collection == null ? (class$java$util$Collection = class$("java.util.Collection")) : class$java$util$Collection));
                        } catch (ApplicationException ex) {
                            in = (InputStream) ex.getInputStream();
                            // The id is read first and chooses which class the body is read as.
                            String id = in.read_string();

                            // The PropertyKindSpecificationViolationEx id maps to
                            // PropertyKindSpecificationViolationException.
                            if (id.equals("IDL:za/co/garvevan/agreement/common/exceptions/PropertyKindSpecificationViolationEx:1.0")) {
                                throw (PropertyKindSpecificationViolationException) in.read_value((class$za$co$liberty$agreement$common$exceptions$PropertyKindSpecificationViolationException == null ? (class$za$co$liberty$agreement$common$exceptions$PropertyKindSpecificationViolationException = class$("za.co.garvevan.agreement.common.exceptions.PropertyKindSpecificationViolationException")) : class$za$co$liberty$agreement$common$exceptions$PropertyKindSpecificationViolationException));
                            }
                            // The SpecNotFoundEx id maps to SpecNotFoundException.
                            if (id.equals("IDL:za/co/garvevan/agreement/common/exceptions/SpecNotFoundEx:1.0")) {
                                throw (SpecNotFoundException) in.read_value((class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException == null ? (class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.SpecNotFoundException")) : class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException));
                            }
                            // Any other id is reported as UnexpectedException.
                            throw new UnexpectedException(id);
                        } catch (RemarshalException ex) {
                            // The ORB asked for the request to be sent again.
                            continue;
                        }
                    } catch (SystemException ex) {
                        // Maps ORB failures to java.rmi exceptions.
                        throw Util.mapSystemException(ex);
                    } finally {
                        // Releases this pass's reply stream.
                        _releaseReply(in);
                    }
                } else {
                    // Local servant: call it directly on copies of the arguments.
                    ServantObject servantObject = _servant_preinvoke("findRequestReferencesByPropertyKindAndValue", (class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface == null ? (class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementManagerAbstractInterface")) : class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface));
                    // When preinvoke returns null, this block is skipped and the loop goes back to
                    // the isLocal test.
                    if (servantObject != null) {
                        try {
                            // Copies the context, kinds and values together.
                            Object[] copies = Util.copyObjects(new Object[]{context, propertyKinds, propertyValues}, _orb());
                            ApplicationContext contextCopy = (ApplicationContext) copies[0];
                            PropertyKindEnumeration[] propertyKindsCopy = (PropertyKindEnumeration[]) copies[1];
                            Object[] propertyValuesCopy = (Object[]) copies[2];
                            Collection result;
                            // The servant works only on the copies.
                            result = ((AgreementManagerAbstractInterface) servantObject.servant).findRequestReferencesByPropertyKindAndValue(contextCopy, propertyKindsCopy, propertyValuesCopy);
                            // The result is copied before it leaves the stub.
                            return (Collection) Util.copyObject(result, _orb());
                        } catch (Throwable thrown) {
                            // Copies the thrown object.
                            Throwable copied = (Throwable) Util.copyObject(thrown, _orb());
                            // The property-kind violation keeps its type.
                            if (copied instanceof PropertyKindSpecificationViolationException) {
                                throw (PropertyKindSpecificationViolationException) copied;
                            }
                            // A SpecNotFoundException keeps its type.
                            if (copied instanceof SpecNotFoundException) {
                                throw (SpecNotFoundException) copied;
                            }
                            // Everything else is converted by Util.wrapException.
                            throw Util.wrapException(copied);
                        } finally {
                            // Ends the local invocation.
                            _servant_postinvoke(servantObject);
                        }
                    }
                }
            }
        } catch (Throwable undeclared$) {
            // Rethrows anything caught unchanged.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * The thirteen-argument overload of the single-kind request search. It takes one
     * RequestKindEnumeration, one ProductKindEnumeration and one AgreementObjectReference instead
     * of arrays, plus property arrays, six dates and a Long. The mangled wire name spells out each
     * type. Only SpecNotFoundException is mapped back, and retries loop.
     */
    public Collection findRequestReferencesForKindAndTargetActualKindAndPropertiesAndDatesAndTopLevelAgreement(ApplicationContext context, RequestKindEnumeration requestKind, ProductKindEnumeration productKind, PropertyKindEnumeration[] propertyKinds, Object[] propertyValues, Date date1, Date date2, Date date3, Date date4, Date date5, Date date6, AgreementObjectReference agreementReference, Long number) throws SpecNotFoundException, RemoteException {
        try {
            // Repeats after a remarshal request or when no local servant is granted.
            while (true) {
                // The else branch handles the co-located case.
                if (!Util.isLocal(this)) {
                    InputStream in = null;
                    try {
                        try {
                            // The two scalar enumerations appear in the mangled name as plain
                            // class names. Only the arrays take the org_omg_boxedRMI ..._seq1_
                            // form.
                            OutputStream out = (OutputStream) _request("findRequestReferencesForKindAndTargetActualKindAndPropertiesAndDatesAndTopLevelAgreement__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_common_enums_RequestKindEnumeration__za_co_garvevan_agreement_common_enums_ProductKindEnumeration__org_omg_boxedRMI_za_co_garvevan_agreement_common_enums_seq1_PropertyKindEnumeration__org_omg_boxedRMI_java_lang_seq1_Object__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__za_co_garvevan_agreement_common_AgreementObjectReference__java_lang_Long", true);
                            // Writes all thirteen arguments in parameter order.
                            out.write_value(context, (class$za$co$liberty$common$domain$ApplicationContext == null ? (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")) : class$za$co$liberty$common$domain$ApplicationContext));
                            // The single request kind is written as a value of class
                            // RequestKindEnumeration.
                            out.write_value(requestKind, (class$za$co$liberty$agreement$common$enums$RequestKindEnumeration == null ? (class$za$co$liberty$agreement$common$enums$RequestKindEnumeration = class$("za.co.garvevan.agreement.common.enums.RequestKindEnumeration")) : class$za$co$liberty$agreement$common$enums$RequestKindEnumeration));
                            // The single product kind is written as a value of class
                            // ProductKindEnumeration.
                            out.write_value(productKind, (class$za$co$liberty$agreement$common$enums$ProductKindEnumeration == null ? (class$za$co$liberty$agreement$common$enums$ProductKindEnumeration = class$("za.co.garvevan.agreement.common.enums.ProductKindEnumeration")) : class$za$co$liberty$agreement$common$enums$ProductKindEnumeration));
                            // The property kinds are written as a PropertyKindEnumeration[] value.
                            out.write_value(cast_array(propertyKinds), (array$Lza$co$liberty$agreement$common$enums$PropertyKindEnumeration == null ? (array$Lza$co$liberty$agreement$common$enums$PropertyKindEnumeration = class$("[Lza.co.garvevan.agreement.common.enums.PropertyKindEnumeration;")) : array$Lza$co$liberty$agreement$common$enums$PropertyKindEnumeration));
                            // The property values are written as an Object[] value.
                            out.write_value(cast_array(propertyValues), (array$Ljava$lang$Object == null ? (array$Ljava$lang$Object = class$("[Ljava.lang.Object;")) : array$Ljava$lang$Object));
                            // The six dates are written in order, date1 to date6.
                            out.write_value(date1, (class$java$sql$Date == null ? (class$java$sql$Date = class$("java.sql.Date")) : class$java$sql$Date));
                            out.write_value(date2, (class$java$sql$Date == null ? (class$java$sql$Date = class$("java.sql.Date")) : class$java$sql$Date));
                            out.write_value(date3, (class$java$sql$Date == null ? (class$java$sql$Date = class$("java.sql.Date")) : class$java$sql$Date));
                            out.write_value(date4, (class$java$sql$Date == null ? (class$java$sql$Date = class$("java.sql.Date")) : class$java$sql$Date));
                            out.write_value(date5, (class$java$sql$Date == null ? (class$java$sql$Date = class$("java.sql.Date")) : class$java$sql$Date));
                            out.write_value(date6, (class$java$sql$Date == null ? (class$java$sql$Date = class$("java.sql.Date")) : class$java$sql$Date));
                            // A single AgreementObjectReference value follows the dates.
                            out.write_value(agreementReference, (class$za$co$liberty$agreement$common$AgreementObjectReference == null ? (class$za$co$liberty$agreement$common$AgreementObjectReference = class$("za.co.garvevan.agreement.common.AgreementObjectReference")) : class$za$co$liberty$agreement$common$AgreementObjectReference));
                            // The Long is written last.
                            out.write_value(number, (class$java$lang$Long == null ? (class$java$lang$Long = class$("java.lang.Long")) : class$java$lang$Long));
                            in = (InputStream) _invoke(out);
                            // Reads the Collection value.
                            return (Collection) in.read_value((class$java$util$Collection == null ? (class$java$util$Collection = class$("java.util.Collection")) : class$java$util$Collection));
                        } catch (ApplicationException ex) {
                            in = (InputStream) ex.getInputStream();
                            // Reads the id of the user exception.
                            String id = in.read_string();

                            // Only SpecNotFoundEx is mapped back to its Java type.
                            if (id.equals("IDL:za/co/garvevan/agreement/common/exceptions/SpecNotFoundEx:1.0")) {
                                throw (SpecNotFoundException) in.read_value((class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException == null ? (class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.SpecNotFoundException")) : class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException));
                            }
                            // Any other id is reported as UnexpectedException.
                            throw new UnexpectedException(id);
                        } catch (RemarshalException ex) {
                            // The ORB asked for the request to be sent again.
                            continue;
                        }
                    } catch (SystemException ex) {
                        // Maps ORB failures to java.rmi exceptions.
                        throw Util.mapSystemException(ex);
                    } finally {
                        // Releases this pass's reply stream.
                        _releaseReply(in);
                    }
                } else {
                    // Local servant: call it directly on copies of the arguments.
                    ServantObject servantObject = _servant_preinvoke("findRequestReferencesForKindAndTargetActualKindAndPropertiesAndDatesAndTopLevelAgreement__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_common_enums_RequestKindEnumeration__za_co_garvevan_agreement_common_enums_ProductKindEnumeration__org_omg_boxedRMI_za_co_garvevan_agreement_common_enums_seq1_PropertyKindEnumeration__org_omg_boxedRMI_java_lang_seq1_Object__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__za_co_garvevan_agreement_common_AgreementObjectReference__java_lang_Long", (class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface == null ? (class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementManagerAbstractInterface")) : class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface));
                    // When preinvoke returns null, this block is skipped and the loop runs again.
                    if (servantObject != null) {
                        try {
                            // Copies all thirteen arguments together.
                            Object[] copies = Util.copyObjects(new Object[]{context, requestKind, productKind, propertyKinds, propertyValues, date1, date2, date3, date4, date5, date6, agreementReference, number}, _orb());
                            // The casts follow the array order, with the single reference at index
                            // 11 and the Long at index 12.
                            ApplicationContext contextCopy = (ApplicationContext) copies[0];
                            RequestKindEnumeration requestKindCopy = (RequestKindEnumeration) copies[1];
                            ProductKindEnumeration productKindCopy = (ProductKindEnumeration) copies[2];
                            PropertyKindEnumeration[] propertyKindsCopy = (PropertyKindEnumeration[]) copies[3];
                            Object[] propertyValuesCopy = (Object[]) copies[4];
                            Date date1Copy = (Date) copies[5];
                            Date date2Copy = (Date) copies[6];
                            Date date3Copy = (Date) copies[7];
                            Date date4Copy = (Date) copies[8];
                            Date date5Copy = (Date) copies[9];
                            Date date6Copy = (Date) copies[10];
                            AgreementObjectReference agreementReferenceCopy = (AgreementObjectReference) copies[11];
                            Long numberCopy = (Long) copies[12];
                            Collection result;
                            // The servant is called with the copies.
                            result = ((AgreementManagerAbstractInterface) servantObject.servant).findRequestReferencesForKindAndTargetActualKindAndPropertiesAndDatesAndTopLevelAgreement(contextCopy, requestKindCopy, productKindCopy, propertyKindsCopy, propertyValuesCopy, date1Copy, date2Copy, date3Copy, date4Copy, date5Copy, date6Copy, agreementReferenceCopy, numberCopy);
                            // The result is copied before it is returned.
                            return (Collection) Util.copyObject(result, _orb());
                        } catch (Throwable thrown) {
                            // Copies the thrown object.
                            Throwable copied = (Throwable) Util.copyObject(thrown, _orb());
                            if (copied instanceof SpecNotFoundException) {
                                throw (SpecNotFoundException) copied;
                            }
                            // Throwables other than SpecNotFoundException are converted by
                            // Util.wrapException.
                            throw Util.wrapException(copied);
                        } finally {
                            // Ends the local invocation.
                            _servant_postinvoke(servantObject);
                        }
                    }
                }
            }
        } catch (Throwable undeclared$) {
            // Rethrows anything caught unchanged.
            throw rethrow$(undeclared$);
        }
    }

  // methods
  public Collection findRequestReferencesForKindAndTargetActualKindAndPropertiesAndDatesAndTopLevelAgreement
      (ApplicationContext applicationContext,
       RequestKindEnumeration requestKindEnumeration,
       ProductKindEnumeration productKindEnumeration,
       PropertyKindEnumeration[] propertyKindEnumerationArray,
       Object[] objectArray, java.sql.Date date1, java.sql.Date date2,
       java.sql.Date date3, java.sql.Date date4, java.sql.Date date5,
       java.sql.Date date6, AgreementObjectReference agreementObjectReference,
       Long long1, RestrictionEnumeration restrictionEnumeration) throws
      za.co.garvevan.agreement.common.exceptions.
      SpecNotFoundException, java.rmi.
      RemoteException {
    // The fourteen-argument overload, with a trailing RestrictionEnumeration. It has no loop: it
    // calls itself after a remarshal request or a refused local dispatch. The output stream is
    // declared as the basic portable type and cast to the CORBA_2_3 type at every write, because
    // write_value with a Class argument exists only on the CORBA_2_3 stream.
    if (!Util.isLocal(this)) {
      // The outer try maps system exceptions from the whole remote block to java.rmi exceptions.
      try {
        // Starts null so the finally block can run even when no reply stream was obtained.
        org.omg.CORBA_2_3.portable.InputStream in = null;
        try {
          // Builds the request under the fourteen-argument mangled name. The fourteen arguments
          // are then written in parameter order, ending with the restriction.
          org.omg.CORBA.portable.OutputStream out = _request(
              "findRequestReferencesForKindAndTargetActualKindAndPropertiesAndDatesAndTopLevelAgreement__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_common_enums_RequestKindEnumeration__za_co_garvevan_agreement_common_enums_ProductKindEnumeration__org_omg_boxedRMI_za_co_garvevan_agreement_common_enums_seq1_PropertyKindEnumeration__org_omg_boxedRMI_java_lang_seq1_Object__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__za_co_garvevan_agreement_common_AgreementObjectReference__java_lang_Long__za_co_garvevan_agreement_common_enums_RestrictionEnumeration", true);
          ( (org.omg.CORBA_2_3.portable.OutputStream) out).write_value(
              applicationContext,
              class$za$co$liberty$common$domain$ApplicationContext != null ? class$za$co$liberty$common$domain$ApplicationContext :
              (class$za$co$liberty$common$domain$ApplicationContext =
               class$(
              "za.co.garvevan.common.domain.ApplicationContext")));
          ( (org.omg.CORBA_2_3.portable.OutputStream) out).write_value(
              requestKindEnumeration,
              class$za$co$liberty$agreement$common$enums$RequestKindEnumeration != null ?
              class$za$co$liberty$agreement$common$enums$RequestKindEnumeration :
              (class$za$co$liberty$agreement$common$enums$RequestKindEnumeration =
               class$(
              "za.co.garvevan.agreement.common.enums.RequestKindEnumeration")));
          ( (org.omg.CORBA_2_3.portable.OutputStream) out).write_value(
              productKindEnumeration,
              class$za$co$liberty$agreement$common$enums$ProductKindEnumeration != null ?
              class$za$co$liberty$agreement$common$enums$ProductKindEnumeration :
              (class$za$co$liberty$agreement$common$enums$ProductKindEnumeration =
               class$(
              "za.co.garvevan.agreement.common.enums.ProductKindEnumeration")));
          ( (org.omg.CORBA_2_3.portable.OutputStream) out).write_value(
              cast_array(propertyKindEnumerationArray),
              array$Lza$co$liberty$agreement$common$enums$PropertyKindEnumeration != null ?
              array$Lza$co$liberty$agreement$common$enums$PropertyKindEnumeration :
              (array$Lza$co$liberty$agreement$common$enums$PropertyKindEnumeration =
               class$(
              "[Lza.co.garvevan.agreement.common.enums.PropertyKindEnumeration;")));
          ( (org.omg.CORBA_2_3.portable.OutputStream) out).write_value(cast_array(
              objectArray), array$Ljava$lang$Object != null ? array$Ljava$lang$Object :
              (array$Ljava$lang$Object = class$("[Ljava.lang.Object;")));
          ( (org.omg.CORBA_2_3.portable.OutputStream) out).write_value(date1,
              class$java$sql$Date != null ? class$java$sql$Date : (class$java$sql$Date =
              class$("java.sql.Date")));
          ( (org.omg.CORBA_2_3.portable.OutputStream) out).write_value(date2,
              class$java$sql$Date != null ? class$java$sql$Date : (class$java$sql$Date =
              class$("java.sql.Date")));
          ( (org.omg.CORBA_2_3.portable.OutputStream) out).write_value(date3,
              class$java$sql$Date != null ? class$java$sql$Date : (class$java$sql$Date =
              class$("java.sql.Date")));
          ( (org.omg.CORBA_2_3.portable.OutputStream) out).write_value(date4,
              class$java$sql$Date != null ? class$java$sql$Date : (class$java$sql$Date =
              class$("java.sql.Date")));
          ( (org.omg.CORBA_2_3.portable.OutputStream) out).write_value(date5,
              class$java$sql$Date != null ? class$java$sql$Date : (class$java$sql$Date =
              class$("java.sql.Date")));
          ( (org.omg.CORBA_2_3.portable.OutputStream) out).write_value(date6,
              class$java$sql$Date != null ? class$java$sql$Date : (class$java$sql$Date =
              class$("java.sql.Date")));
          ( (org.omg.CORBA_2_3.portable.OutputStream) out).write_value(
              agreementObjectReference,
              class$za$co$liberty$agreement$common$AgreementObjectReference != null ?
              class$za$co$liberty$agreement$common$AgreementObjectReference :
              (class$za$co$liberty$agreement$common$AgreementObjectReference =
               class$(
              "za.co.garvevan.agreement.common.AgreementObjectReference")));
          ( (org.omg.CORBA_2_3.portable.OutputStream) out).write_value(long1,
              class$java$lang$Long != null ? class$java$lang$Long : (class$java$lang$Long =
              class$("java.lang.Long")));
          ( (org.omg.CORBA_2_3.portable.OutputStream) out).write_value(
              restrictionEnumeration,
              class$za$co$liberty$agreement$common$enums$RestrictionEnumeration != null ?
              class$za$co$liberty$agreement$common$enums$RestrictionEnumeration :
              (class$za$co$liberty$agreement$common$enums$RestrictionEnumeration =
               class$(
              "za.co.garvevan.agreement.common.enums.RestrictionEnumeration")));
          in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(out);
          // Reads the Collection value from the reply.
          return (Collection) in.read_value(class$java$util$Collection != null ?
                                            class$java$util$Collection :
                                            (class$java$util$Collection =
                                             class$("java.util.Collection")));
        }
        catch (org.omg.CORBA.portable.ApplicationException ex) {
          in = (org.omg.CORBA_2_3.portable.InputStream) ex.getInputStream();
          // Reads the repository id of the user exception.
          String id = in.read_string();
          // Only SpecNotFoundEx is thrown with a checked type.
          if (id.equals(
              "IDL:za/co/garvevan/agreement/common/exceptions/SpecNotFoundEx:1.0")) {
            throw (
                za.co.garvevan.agreement.common.exceptions.SpecNotFoundException)
                in.read_value(
                class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException != null ?
                class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException :
                (class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException =
                 class$(
                "za.co.garvevan.agreement.common.exceptions.SpecNotFoundException")));
          }
          // Any other id becomes UnexpectedException.
          throw new UnexpectedException(id);
        }
        catch (org.omg.CORBA.portable.RemarshalException re) {
          // Retries by calling itself with the same fourteen arguments.
          return findRequestReferencesForKindAndTargetActualKindAndPropertiesAndDatesAndTopLevelAgreement(
              applicationContext, requestKindEnumeration,
              productKindEnumeration,
              propertyKindEnumerationArray, objectArray, date1, date2, date3, date4,
              date5, date6, agreementObjectReference, long1, restrictionEnumeration);
        }
        finally {
          // Releases this attempt's reply stream after the try or a nested retry completes.
          _releaseReply(in);
        }
      }
      catch (org.omg.CORBA.SystemException ex) {
        // Maps ORB failures to java.rmi exceptions.
        throw Util.mapSystemException(ex);
      }
    }
    else {
      // Local path: asks for a servant under the same mangled name.
      org.omg.CORBA.portable.ServantObject so = _servant_preinvoke(
          "findRequestReferencesForKindAndTargetActualKindAndPropertiesAndDatesAndTopLevelAgreement__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_common_enums_RequestKindEnumeration__za_co_garvevan_agreement_common_enums_ProductKindEnumeration__org_omg_boxedRMI_za_co_garvevan_agreement_common_enums_seq1_PropertyKindEnumeration__org_omg_boxedRMI_java_lang_seq1_Object__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__za_co_garvevan_agreement_common_AgreementObjectReference__java_lang_Long__za_co_garvevan_agreement_common_enums_RestrictionEnumeration",
          class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface != null ?
          class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface :
          (class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface =
           class$(
          "za.co.garvevan.agreement.client.bd.AgreementManagerAbstractInterface")));
      // No servant granted.
      if (so == null) {
        // Starts over by calling itself, which re-tests isLocal.
        return findRequestReferencesForKindAndTargetActualKindAndPropertiesAndDatesAndTopLevelAgreement(
            applicationContext, requestKindEnumeration,
            productKindEnumeration,
            propertyKindEnumerationArray, objectArray, date1, date2, date3, date4,
            date5, date6, agreementObjectReference, long1, restrictionEnumeration);
      }
      // The finally block attached here ends the local invocation whatever happens inside.
      try {
        // Starts null and is set only if the servant returns normally.
        Object result = null;
        // The inner try maps exceptions; the outer one only ensures _servant_postinvoke runs.
        try {
          // copy all parameters to avoid any modification by the servant
          Object[] copies = Util.copyObjects(
              new Object[] {
              applicationContext, requestKindEnumeration,
              productKindEnumeration,
              propertyKindEnumerationArray, objectArray,
              date1, date2,
              date3, date4, date5, date6,
              agreementObjectReference,
              long1, restrictionEnumeration}, _orb());
          // Each parameter is overwritten with its copy in index order 0 to 13.
          applicationContext = (ApplicationContext) copies[0];
          requestKindEnumeration = (RequestKindEnumeration) copies[1];
          productKindEnumeration = (ProductKindEnumeration) copies[2];
          propertyKindEnumerationArray = (PropertyKindEnumeration[]) copies[3];
          objectArray = (Object[]) copies[4];
          date1 = (java.sql.Date) copies[5];
          date2 = (java.sql.Date) copies[6];
          date3 = (java.sql.Date) copies[7];
          date4 = (java.sql.Date) copies[8];
          date5 = (java.sql.Date) copies[9];
          date6 = (java.sql.Date) copies[10];
          agreementObjectReference = (AgreementObjectReference) copies[11];
          long1 = (Long) copies[12];
          restrictionEnumeration = (RestrictionEnumeration) copies[13];
          // The servant is called with the copied parameters.
          result = ( (AgreementManagerAbstractInterface) so.servant).
              findRequestReferencesForKindAndTargetActualKindAndPropertiesAndDatesAndTopLevelAgreement(
                  applicationContext,
                  requestKindEnumeration,
                  productKindEnumeration,
                  propertyKindEnumerationArray,
                  objectArray,
                  date1, date2,
                  date3,
                  date4,
                  date5,
                  date6,
                  agreementObjectReference,
                  long1,
                  restrictionEnumeration);
          // The result is copied before it is returned.
          return (Collection) Util.copyObject(result, _orb());
        }
        catch (Throwable ex) {
          // Copies the thrown object.
          Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
          // A SpecNotFoundException keeps its type.
          if (exCopy instanceof SpecNotFoundException) {
            throw (SpecNotFoundException) exCopy;
          }
          // Everything else is converted by Util.wrapException.
          throw Util.wrapException(exCopy);
        }
      }
      finally {
        // Ends the local invocation.
        _servant_postinvoke(so);
      }
    }
  }

  /**
   * Reads an AgreementVO identified by two Strings. The overload's mangled name encodes each
   * String as CORBA_WStringValue, the Java-to-IDL form of String. There is no loop: a remarshal
   * request or a refused local dispatch leads to a recursive call. Three declared exceptions are
   * mapped back on both paths.
   */
  public AgreementVO getAgreement(ApplicationContext applicationContext,
                                  String string1, String string2) throws
      OnlyActualNotFoundException, ProductNotFoundException,
      SpecificationViolationException,
      java.rmi.RemoteException {
    // The else branch handles the co-located case.
    if (!Util.isLocal(this)) {
      // The outer try maps system exceptions from the remote block.
      try {
        // Starts null so the finally block can run even when no reply stream was obtained.
        org.omg.CORBA_2_3.portable.InputStream in = null;
        try {
          // The operation name is mangled because getAgreement is overloaded; for example, each
          // String parameter adds __CORBA_WStringValue.
          org.omg.CORBA.portable.OutputStream out = _request(
              "getAgreement__za_co_garvevan_common_domain_ApplicationContext__CORBA_WStringValue__CORBA_WStringValue", true);
          ( (org.omg.CORBA_2_3.portable.OutputStream) out).write_value(
              applicationContext,
              class$za$co$liberty$common$domain$ApplicationContext != null ? class$za$co$liberty$common$domain$ApplicationContext :
              (class$za$co$liberty$common$domain$ApplicationContext =
               class$(
              "za.co.garvevan.common.domain.ApplicationContext")));
          ( (org.omg.CORBA_2_3.portable.OutputStream) out).write_value(string1,
              class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String =
              class$("java.lang.String")));
          ( (org.omg.CORBA_2_3.portable.OutputStream) out).write_value(string2,
              class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String =
              class$("java.lang.String")));
          in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(out);
          // Reads the AgreementVO value.
          return (AgreementVO) in.read_value(class$za$co$liberty$agreement$client$vo$AgreementVO != null ?
                                             class$za$co$liberty$agreement$client$vo$AgreementVO :
                                             (class$za$co$liberty$agreement$client$vo$AgreementVO = class$(
              "za.co.garvevan.agreement.client.vo.AgreementVO")));
        }
        catch (org.omg.CORBA.portable.ApplicationException ex) {
          in = (org.omg.CORBA_2_3.portable.InputStream) ex.getInputStream();
          // The id is read first and chooses which class the body is read as.
          String id = in.read_string();
          // The OnlyActualNotFoundEx id maps to OnlyActualNotFoundException.
          if (id.equals(
              "IDL:za/co/garvevan/agreement/common/exceptions/OnlyActualNotFoundEx:1.0")) {
            throw (
                za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException)
                in.read_value(
                class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException != null ?
                class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException :
                (class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException =
                 class$(
                "za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException")));
          }
          // The ProductNotFoundEx id maps to ProductNotFoundException.
          if (id.equals(
              "IDL:za/co/garvevan/agreement/common/exceptions/ProductNotFoundEx:1.0")) {
            throw (
                za.co.garvevan.agreement.common.exceptions.
                ProductNotFoundException) in.read_value(
                class$za$co$liberty$agreement$common$exceptions$ProductNotFoundException != null ?
                class$za$co$liberty$agreement$common$exceptions$ProductNotFoundException :
                (class$za$co$liberty$agreement$common$exceptions$ProductNotFoundException =
                 class$(
                "za.co.garvevan.agreement.common.exceptions.ProductNotFoundException")));
          }
          // The SpecificationViolationEx id maps to SpecificationViolationException.
          if (id.equals(
              "IDL:za/co/garvevan/agreement/common/exceptions/SpecificationViolationEx:1.0")) {
            throw (
                za.co.garvevan.agreement.common.exceptions.
                SpecificationViolationException) in.read_value(
                class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException != null ?
                class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException :
                (class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException =
                 class$(
                "za.co.garvevan.agreement.common.exceptions.SpecificationViolationException")));
          }
          // Any other id becomes UnexpectedException.
          throw new UnexpectedException(id);
        }
        catch (org.omg.CORBA.portable.RemarshalException re) {
          // Retries by calling itself with the same three arguments.
          return getAgreement(applicationContext, string1, string2);
        }
        finally {
          // Releases this attempt's reply stream.
          _releaseReply(in);
        }
      }
      catch (org.omg.CORBA.SystemException ex) {
        // Maps ORB failures to java.rmi exceptions.
        throw Util.mapSystemException(ex);
      }
    }
    else {
      // Local path: asks for a servant under the same mangled name.
      org.omg.CORBA.portable.ServantObject so = _servant_preinvoke(
          "getAgreement__za_co_garvevan_common_domain_ApplicationContext__CORBA_WStringValue__CORBA_WStringValue",
          class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface != null ?
          class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface :
          (class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface =
           class$(
          "za.co.garvevan.agreement.client.bd.AgreementManagerAbstractInterface")));
      // No servant granted.
      if (so == null) {
        // Starts over by calling itself.
        return getAgreement(applicationContext, string1, string2);
      }
      // The finally block attached here always ends the local invocation.
      try {
        // Stays null unless the servant returns.
        Object result = null;
        try {
          // copy all parameters to avoid any modification by the servant
          Object[] copies = Util.copyObjects(
              new Object[] {
              applicationContext, string1, string2}, _orb());
          // The parameters are replaced with their copies.
          applicationContext = (ApplicationContext) copies[0];
          string1 = (String) copies[1];
          string2 = (String) copies[2];
          // The servant is called with the copies.
          result = ( (AgreementManagerAbstractInterface) so.servant).
              getAgreement(applicationContext,
                           string1,
                           string2);
          // The AgreementVO is copied before it is returned.
          return (AgreementVO) Util.copyObject(result, _orb());
        }
        catch (Throwable ex) {
          // Copies the thrown object.
          Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
          // The three declared exceptions keep their types, in the same order as the remote
          // checks.
          if (exCopy instanceof OnlyActualNotFoundException) {
            throw (OnlyActualNotFoundException) exCopy;
          }
          if (exCopy instanceof ProductNotFoundException) {
            throw (ProductNotFoundException) exCopy;
          }
          if (exCopy instanceof SpecificationViolationException) {
            throw (SpecificationViolationException) exCopy;
          }
          // Everything else is converted by Util.wrapException.
          throw Util.wrapException(exCopy);
        }
      }
      finally {
        // Ends the local invocation.
        _servant_postinvoke(so);
      }
    }
  }

	/* (non-Javadoc)
	 * @see za.co.garvevan.agreement.client.bd.AgreementManagerAbstractInterface#getAgreement(za.co.garvevan.common.domain.ApplicationContext, java.lang.String, java.lang.String, boolean, boolean)
	 */
	@Override
	@SuppressWarnings("unchecked")
	public AgreementVO getAgreement(ApplicationContext applicationContext, String applicationService, String agreementContext, boolean agreementObjectTypeInclusion, boolean getNetwork) throws OnlyActualNotFoundException, ProductNotFoundException, SpecificationViolationException, RemoteException {
		// The five-argument getAgreement adds two booleans after the two Strings. The booleans
		// travel as plain IDL booleans through write_boolean. On the local path they go straight
		// to the servant, because primitives need no copying, so only the three object arguments
		// pass through copyObjects. Retries loop.
		try{
			// Repeats after a remarshal request or a refused local dispatch.
			while(true){
				// The else branch handles the co-located case.
				if(!Util.isLocal(this)){
					// Kept outside the try so the finally block can release it.
					InputStream in = null;
					try{
						// The mangled name ends in __boolean__boolean, which separates it from the
						// three-argument getAgreement.
						OutputStream out = (OutputStream)_request("getAgreement__za_co_garvevan_common_domain_ApplicationContext__CORBA_WStringValue__CORBA_WStringValue__boolean__boolean", true);
						// The context and the two Strings are written as values, in parameter
						// order.
						out.write_value(applicationContext, class$za$co$liberty$common$domain$ApplicationContext != null ? class$za$co$liberty$common$domain$ApplicationContext:(class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
						out.write_value(applicationService, class$java$lang$String != null ? class$java$lang$String:(class$java$lang$String = class$("java.lang.String")));
						out.write_value(agreementContext, class$java$lang$String != null ? class$java$lang$String:(class$java$lang$String = class$("java.lang.String")));
						// The two booleans are written as primitives, in parameter order, after
						// the value arguments.
						out.write_boolean(agreementObjectTypeInclusion);
						out.write_boolean(getNetwork);

						in = (InputStream)_invoke(out);

						{
							// Reads the AgreementVO value.
							AgreementVO retValue = (AgreementVO)in.read_value(class$za$co$liberty$agreement$client$vo$AgreementVO != null ? class$za$co$liberty$agreement$client$vo$AgreementVO:(class$za$co$liberty$agreement$client$vo$AgreementVO = class$("za.co.garvevan.agreement.client.vo.AgreementVO")));
							return retValue;
						}
					}catch(ApplicationException ex) {
						in = (InputStream)ex.getInputStream();
						// The id chooses which class the exception body is read as.
						String id = in.read_string();
						// OnlyActualNotFoundEx maps to OnlyActualNotFoundException.
						if(id.equals("IDL:za/co/garvevan/agreement/common/exceptions/OnlyActualNotFoundEx:1.0"))
							throw(OnlyActualNotFoundException)in.read_value(class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException != null ?
									class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException : (class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException")));
						// ProductNotFoundEx maps to ProductNotFoundException.
						if(id.equals("IDL:za/co/garvevan/agreement/common/exceptions/ProductNotFoundEx:1.0"))
							throw(ProductNotFoundException)in.read_value(class$za$co$liberty$agreement$common$exceptions$ProductNotFoundException != null ?
									class$za$co$liberty$agreement$common$exceptions$ProductNotFoundException : (class$za$co$liberty$agreement$common$exceptions$ProductNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.ProductNotFoundException")));
						// SpecificationViolationEx maps to SpecificationViolationException.
						if(id.equals("IDL:za/co/garvevan/agreement/common/exceptions/SpecificationViolationEx:1.0"))
							throw(SpecificationViolationException)in.read_value(class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException != null ?
									class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException : (class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException = class$("za.co.garvevan.agreement.common.exceptions.SpecificationViolationException")));
						// Any other id becomes UnexpectedException.
						throw new UnexpectedException(id);
					}catch(RemarshalException ex) {
						// The request has to be sent again
						continue;
					}catch(SystemException ex) {
						// Maps ORB failures, including those while decoding a user exception, to
						// java.rmi exceptions.
						throw Util.mapSystemException(ex);
					}finally{
						// Releases this pass's reply stream.
						_releaseReply(in);
					}
				}else{
					// Local path: asks for a servant under the five-argument mangled name.
					ServantObject so = _servant_preinvoke("getAgreement__za_co_garvevan_common_domain_ApplicationContext__CORBA_WStringValue__CORBA_WStringValue__boolean__boolean", class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface != null ? class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface:(class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementManagerAbstractInterface")));
					// No servant granted.
					if(so == null){
						// Loops back to the isLocal test.
						continue;
					}
					try{
						{
							// Only the context and the two Strings are copied; the booleans are
							// passed by value.
							Object arguments[] = Util.copyObjects(new Object[]{applicationContext, applicationService, agreementContext}, _orb());
							ApplicationContext _applicationContext = (ApplicationContext)arguments[0];
							String _applicationService = (String)arguments[1];
							String _agreementContext = (String)arguments[2];
							// The servant receives the copied objects and the original booleans.
							AgreementVO retValue = ((AgreementManagerAbstractInterface)so.servant).getAgreement(_applicationContext, _applicationService, _agreementContext, agreementObjectTypeInclusion, getNetwork);
							// The AgreementVO is copied before it is returned.
							retValue = (AgreementVO)Util.copyObject(retValue, _orb());
							return retValue;
						}
					}catch (Throwable ex) {
						// Reassigns the catch parameter to its copy, so the checks below test the
						// copy.
						ex = (Throwable)Util.copyObject(ex, _orb());
						// The three declared exceptions keep their types.
						if(ex instanceof OnlyActualNotFoundException)
							throw (OnlyActualNotFoundException)ex;
						if(ex instanceof ProductNotFoundException)
							throw (ProductNotFoundException)ex;
						if(ex instanceof SpecificationViolationException)
							throw (SpecificationViolationException)ex;
						// Everything else is converted by Util.wrapException.
						throw Util.wrapException(ex);
					}finally{
						// Ends the local invocation.
						_servant_postinvoke(so);
					}
				}
			}
		}catch (Throwable undeclared$) {
			// Rethrows anything caught unchanged.
			throw rethrow$(undeclared$);
		}
	}

	/* (non-Javadoc)
	 * @see za.co.garvevan.agreement.client.bd.AgreementManagerAbstractInterface#getAgreement(za.co.garvevan.common.domain.ApplicationContext, za.co.garvevan.agreement.common.AgreementObjectReference)
	 */
	@Override
	@SuppressWarnings("unchecked")
	public AgreementVO getAgreement(ApplicationContext applicationContext, AgreementObjectReference agreementObjectReference) throws OnlyActualNotFoundException, RemoteException {
		// Reads an AgreementVO by its AgreementObjectReference. Only OnlyActualNotFoundException
		// is declared. Retries loop.
		try{
			// Repeats after a remarshal request or a refused local dispatch.
			while(true){
				// The else branch handles the co-located case.
				if(!Util.isLocal(this)){
					// Kept outside the try so the finally block can release it.
					InputStream in = null;
					try{
						// The mangled name ends in the AgreementObjectReference segment, which
						// separates it from the String-based overloads.
						OutputStream out = (OutputStream)_request("getAgreement__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_common_AgreementObjectReference", true);
						// The context is written first, then the reference.
						out.write_value(applicationContext, class$za$co$liberty$common$domain$ApplicationContext != null ? class$za$co$liberty$common$domain$ApplicationContext:(class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
						out.write_value(agreementObjectReference, class$za$co$liberty$agreement$common$AgreementObjectReference != null ? class$za$co$liberty$agreement$common$AgreementObjectReference:(class$za$co$liberty$agreement$common$AgreementObjectReference = class$("za.co.garvevan.agreement.common.AgreementObjectReference")));

						in = (InputStream)_invoke(out);

						{
							// Reads the AgreementVO value.
							AgreementVO retValue = (AgreementVO)in.read_value(class$za$co$liberty$agreement$client$vo$AgreementVO != null ? class$za$co$liberty$agreement$client$vo$AgreementVO:(class$za$co$liberty$agreement$client$vo$AgreementVO = class$("za.co.garvevan.agreement.client.vo.AgreementVO")));
							return retValue;
						}
					}catch(ApplicationException ex) {
						in = (InputStream)ex.getInputStream();
						// Reads the id of the user exception.
						String id = in.read_string();
						// Only OnlyActualNotFoundEx maps to a checked type.
						if(id.equals("IDL:za/co/garvevan/agreement/common/exceptions/OnlyActualNotFoundEx:1.0"))
							throw(OnlyActualNotFoundException)in.read_value(class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException != null ?
									class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException : (class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException")));
						// Any other id becomes UnexpectedException.
						throw new UnexpectedException(id);
					}catch(RemarshalException ex) {
						// The request has to be sent again
						continue;
					}catch(SystemException ex) {
						// Maps ORB failures to java.rmi exceptions.
						throw Util.mapSystemException(ex);
					}finally{
						// Releases this pass's reply stream.
						_releaseReply(in);
					}
				}else{
					// Local path: asks for the servant under this mangled name.
					ServantObject so = _servant_preinvoke("getAgreement__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_common_AgreementObjectReference", class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface != null ? class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface:(class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementManagerAbstractInterface")));
					// No servant granted.
					if(so == null){
						// Loops back to the isLocal test.
						continue;
					}
					try{
						{
							// Copies the context and the reference together.
							Object arguments[] = Util.copyObjects(new Object[]{applicationContext, agreementObjectReference}, _orb());
							ApplicationContext _applicationContext = (ApplicationContext)arguments[0];
							AgreementObjectReference _agreementObjectReference = (AgreementObjectReference)arguments[1];
							// The servant receives only the copies.
							AgreementVO retValue = ((AgreementManagerAbstractInterface)so.servant).getAgreement(_applicationContext, _agreementObjectReference);
							// The AgreementVO is copied before it is returned.
							retValue = (AgreementVO)Util.copyObject(retValue, _orb());
							return retValue;
						}
					}catch (Throwable ex) {
						// Reassigns the catch parameter to its copy.
						ex = (Throwable)Util.copyObject(ex, _orb());
						// An OnlyActualNotFoundException keeps its type.
						if(ex instanceof OnlyActualNotFoundException)
							throw (OnlyActualNotFoundException)ex;
						// Everything else is converted by Util.wrapException.
						throw Util.wrapException(ex);
					}finally{
						// Ends the local invocation.
						_servant_postinvoke(so);
					}
				}
			}
		}catch (Throwable undeclared$) {
			// Rethrows anything caught unchanged.
			throw rethrow$(undeclared$);
		}
	}

	/* (non-Javadoc)
	 * @see za.co.garvevan.agreement.client.bd.AgreementManagerAbstractInterface#getAgreement(za.co.garvevan.common.domain.ApplicationContext, za.co.garvevan.agreement.common.AgreementObjectReference, boolean, boolean)
	 */
	@Override
	@SuppressWarnings("unchecked")
	public AgreementVO getAgreement(ApplicationContext applicationContext, AgreementObjectReference agreementObjectReference, boolean agreementObjectTypeInclusion, boolean getNetwork) throws OnlyActualNotFoundException, RemoteException {
		// Reads an AgreementVO by reference, with two booleans appended. The booleans travel as
		// IDL booleans and are passed uncopied on the local path. OnlyActualNotFoundException is
		// the only declared exception. Retries loop.
		try{
			// Repeats after a remarshal request or a refused local dispatch.
			while(true){
				// The else branch handles the co-located case.
				if(!Util.isLocal(this)){
					// Kept outside the try so the finally block can release it.
					InputStream in = null;
					try{
						// The mangled name ends in __boolean__boolean after the reference segment.
						OutputStream out = (OutputStream)_request("getAgreement__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_common_AgreementObjectReference__boolean__boolean", true);
						// The context and the reference are written as values, in order.
						out.write_value(applicationContext, class$za$co$liberty$common$domain$ApplicationContext != null ? class$za$co$liberty$common$domain$ApplicationContext:(class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
						out.write_value(agreementObjectReference, class$za$co$liberty$agreement$common$AgreementObjectReference != null ? class$za$co$liberty$agreement$common$AgreementObjectReference:(class$za$co$liberty$agreement$common$AgreementObjectReference = class$("za.co.garvevan.agreement.common.AgreementObjectReference")));
						// The two booleans follow as primitives, in parameter order.
						out.write_boolean(agreementObjectTypeInclusion);
						out.write_boolean(getNetwork);

						in = (InputStream)_invoke(out);

						{
							// Reads the AgreementVO value.
							AgreementVO retValue = (AgreementVO)in.read_value(class$za$co$liberty$agreement$client$vo$AgreementVO != null ? class$za$co$liberty$agreement$client$vo$AgreementVO:(class$za$co$liberty$agreement$client$vo$AgreementVO = class$("za.co.garvevan.agreement.client.vo.AgreementVO")));
							return retValue;
						}
					}catch(ApplicationException ex) {
						in = (InputStream)ex.getInputStream();
						// Reads the id of the user exception.
						String id = in.read_string();
						// Only OnlyActualNotFoundEx maps to a checked type.
						if(id.equals("IDL:za/co/garvevan/agreement/common/exceptions/OnlyActualNotFoundEx:1.0"))
							throw(OnlyActualNotFoundException)in.read_value(class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException != null ?
									class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException : (class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException")));
						// Any other id becomes UnexpectedException.
						throw new UnexpectedException(id);
					}catch(RemarshalException ex) {
						// The request has to be sent again
						continue;
					}catch(SystemException ex) {
						// Maps ORB failures to java.rmi exceptions.
						throw Util.mapSystemException(ex);
					}finally{
						// Releases this pass's reply stream.
						_releaseReply(in);
					}
				}else{
					// Local path: asks for the servant under the four-argument mangled name.
					ServantObject so = _servant_preinvoke("getAgreement__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_common_AgreementObjectReference__boolean__boolean", class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface != null ? class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface:(class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementManagerAbstractInterface")));
					// No servant granted.
					if(so == null){
						// Loops back to the isLocal test.
						continue;
					}
					try{
						{
							// Only the two object arguments are copied; the booleans are passed as
							// they are.
							Object arguments[] = Util.copyObjects(new Object[]{applicationContext, agreementObjectReference}, _orb());
							ApplicationContext _applicationContext = (ApplicationContext)arguments[0];
							AgreementObjectReference _agreementObjectReference = (AgreementObjectReference)arguments[1];
							// The servant receives the copies and the original booleans.
							AgreementVO retValue = ((AgreementManagerAbstractInterface)so.servant).getAgreement(_applicationContext, _agreementObjectReference, agreementObjectTypeInclusion, getNetwork);
							// The AgreementVO is copied before it is returned.
							retValue = (AgreementVO)Util.copyObject(retValue, _orb());
							return retValue;
						}
					}catch (Throwable ex) {
						// Reassigns the catch parameter to its copy.
						ex = (Throwable)Util.copyObject(ex, _orb());
						// An OnlyActualNotFoundException keeps its type.
						if(ex instanceof OnlyActualNotFoundException)
							throw (OnlyActualNotFoundException)ex;
						// Everything else is converted by Util.wrapException.
						throw Util.wrapException(ex);
					}finally{
						// Ends the local invocation.
						_servant_postinvoke(so);
					}
				}
			}
		}catch (Throwable undeclared$) {
			// Rethrows anything caught unchanged.
			throw rethrow$(undeclared$);
		}
	}


    /**
     * Returns the component references of an agreement for an int role code. The role is sent with
     * write_long, the 32-bit IDL long that Java int maps to, and it is passed uncopied on the
     * local path. Retries call the method again. Only OnlyActualNotFoundException is mapped back.
     */
    public AgreementObjectReference[] getComponentsForAgreementAndKind(ApplicationContext context, AgreementObjectReference agr, int role) throws OnlyActualNotFoundException, RemoteException
{
  // Sends every throwable through rethrow$ at the end.
  try
  {
    // The else branch handles the co-located case.
    if(!Util.isLocal(this))
    {
        // Starts null so the finally block can run even when no reply stream was obtained.
        InputStream in = null;
        // The outer try maps system exceptions; the inner try decodes the reply.
        try
        {
            try
            {
                // The operation name is the bare method name.
                OutputStream _out = (OutputStream)_request("getComponentsForAgreementAndKind", true);
                // The context is written first, then the agreement reference.
                _out.write_value(context, class$za$co$liberty$common$domain$ApplicationContext == null ? (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")) : class$za$co$liberty$common$domain$ApplicationContext);
                _out.write_value(agr, class$za$co$liberty$agreement$common$AgreementObjectReference == null ? (class$za$co$liberty$agreement$common$AgreementObjectReference = class$("za.co.garvevan.agreement.common.AgreementObjectReference")) : class$za$co$liberty$agreement$common$AgreementObjectReference);
                // The role is written third as a 4-byte IDL long, after the two values.
                _out.write_long(role);
                in = (InputStream)_invoke(_out);
                // Reads the result with the AgreementObjectReference[] descriptor.
                AgreementObjectReference __result[] = (AgreementObjectReference[])in.read_value(array$Lza$co$liberty$agreement$common$AgreementObjectReference == null ? (array$Lza$co$liberty$agreement$common$AgreementObjectReference = class$("[Lza.co.garvevan.agreement.common.AgreementObjectReference;")) : array$Lza$co$liberty$agreement$common$AgreementObjectReference);
                // Returns the array exactly as decoded.
                return __result;
            }
            catch(ApplicationException _ae)
            {
                in = (InputStream)_ae.getInputStream();
                // Reads the id of the user exception.
                String _id = in.read_string();
                // Only OnlyActualNotFoundEx maps to a checked type; the else reports every other
                // id as UnexpectedException.
                if(_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/OnlyActualNotFoundEx:1.0"))
                    throw (OnlyActualNotFoundException)in.read_value(class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException == null ? (class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException")) : class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException);
                else
                    throw new UnexpectedException(_id);
            }
            catch(RemarshalException _re)
            {
                // the request has to be sent again
                return getComponentsForAgreementAndKind(context, agr, role);
            }
            finally
            {
                // Releases this attempt's reply stream, after a nested retry has completed when
                // there is one.
                _releaseReply(in);
            }
        }
        catch(SystemException ex)
        {
            // Maps ORB failures to java.rmi exceptions.
            throw Util.mapSystemException(ex);
        }
    } else
    {
        // Local path: asks for a servant of the business interface type.
        ServantObject _so = _servant_preinvoke("getComponentsForAgreementAndKind", class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface == null ? (class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementManagerAbstractInterface")) : class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface);
        // No servant granted, so the next line calls the method again.
        if(_so == null)
            return getComponentsForAgreementAndKind(context, agr, role);
        try
        {
            // Only the context and the reference are copied, because role is an int passed by
            // value.
            Object __ob[] = Util.copyObjects(new Object[] {
                context, agr
            }, _orb());
            ApplicationContext context_copy = (ApplicationContext)__ob[0];
            AgreementObjectReference agr_copy = (AgreementObjectReference)__ob[1];
            // The servant receives the copies and the original role code.
            AgreementObjectReference __result[] = ((AgreementManagerAbstractInterface)_so.servant).getComponentsForAgreementAndKind(context_copy, agr_copy, role);
            // The result array is copied before it is returned.
            AgreementObjectReference __result_copy[] = (AgreementObjectReference[])Util.copyObject(__result, _orb());
            return __result_copy;
        }
        catch(Throwable ex)
        {
            // Copies the thrown object.
            Throwable ex_copy = (Throwable)Util.copyObject(ex, _orb());
            // An OnlyActualNotFoundException keeps its type; everything else is converted by
            // Util.wrapException.
            if(ex_copy instanceof OnlyActualNotFoundException)
                throw (OnlyActualNotFoundException)ex_copy;
            else
                throw Util.wrapException(ex_copy);
        }
        finally
        {
            // Ends the local invocation.
            _servant_postinvoke(_so);
        }
    }
  }
  catch(Throwable undeclared$)
  {
      // Rethrows anything caught unchanged.
      throw rethrow$(undeclared$);
  }
}

    /**
     * Returns references for roles played by an ObjectReference, filtered by an int role-kind
     * code, a Timestamp range and status strings. Two exceptions are declared. The id checks are
     * two ifs, the second with an else, so UnexpectedException is reached only when neither id
     * matches. Retries call the method again.
     */
    public AgreementObjectReference[] getPermRolesPlayedForRoleKindAndStatus(ApplicationContext context, int dcRoleKindId, ObjectReference role, Timestamp from, Timestamp through, String statusTypes[]) throws SpecNotFoundException, BuildingBlockCreateException, RemoteException
{
  // Sends every throwable through rethrow$ at the end.
  try
  {
    // The else branch handles the co-located case.
    if(!Util.isLocal(this))
    {
        // Starts null so the finally block can run even when no reply stream was obtained.
        InputStream in = null;
        try
        {
            try
            {
                // The operation name is the bare method name.
                OutputStream _out = (OutputStream)_request("getPermRolesPlayedForRoleKindAndStatus", true);
                // The context is written first.
                _out.write_value(context, class$za$co$liberty$common$domain$ApplicationContext == null ? (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")) : class$za$co$liberty$common$domain$ApplicationContext);
                // The role-kind code is written as a 4-byte IDL long, in second position.
                _out.write_long(dcRoleKindId);
                // The role reference is written as an ObjectReference value.
                _out.write_value(role, class$za$co$liberty$common$domain$ObjectReference == null ? (class$za$co$liberty$common$domain$ObjectReference = class$("za.co.garvevan.common.domain.ObjectReference")) : class$za$co$liberty$common$domain$ObjectReference);
                // The two Timestamps are written in order, from then through.
                _out.write_value(from, class$java$sql$Timestamp == null ? (class$java$sql$Timestamp = class$("java.sql.Timestamp")) : class$java$sql$Timestamp);
                _out.write_value(through, class$java$sql$Timestamp == null ? (class$java$sql$Timestamp = class$("java.sql.Timestamp")) : class$java$sql$Timestamp);
                // The status strings are written last, as a String[] value.
                _out.write_value(cast_array(statusTypes), array$Ljava$lang$String == null ? (array$Ljava$lang$String = class$("[Ljava.lang.String;")) : array$Ljava$lang$String);
                in = (InputStream)_invoke(_out);
                // Reads the reference array.
                AgreementObjectReference __result[] = (AgreementObjectReference[])in.read_value(array$Lza$co$liberty$agreement$common$AgreementObjectReference == null ? (array$Lza$co$liberty$agreement$common$AgreementObjectReference = class$("[Lza.co.garvevan.agreement.common.AgreementObjectReference;")) : array$Lza$co$liberty$agreement$common$AgreementObjectReference);
                return __result;
            }
            catch(ApplicationException _ae)
            {
                in = (InputStream)_ae.getInputStream();
                // Reads the id of the user exception.
                String _id = in.read_string();
                // A SpecNotFoundEx id throws at once, so the else below belongs only to the next
                // test.
                if(_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/SpecNotFoundEx:1.0"))
                    throw (SpecNotFoundException)in.read_value(class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException == null ? (class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.SpecNotFoundException")) : class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException);
                // The BuildingBlockCreateEx id maps to BuildingBlockCreateException; any other id
                // becomes UnexpectedException.
                if(_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/BuildingBlockCreateEx:1.0"))
                    throw (BuildingBlockCreateException)in.read_value(class$za$co$liberty$agreement$common$exceptions$BuildingBlockCreateException == null ? (class$za$co$liberty$agreement$common$exceptions$BuildingBlockCreateException = class$("za.co.garvevan.agreement.common.exceptions.BuildingBlockCreateException")) : class$za$co$liberty$agreement$common$exceptions$BuildingBlockCreateException);
                else
                    throw new UnexpectedException(_id);
            }
            catch(RemarshalException _re)
            {
                // the request has to be sent again
                return getPermRolesPlayedForRoleKindAndStatus(context, dcRoleKindId, role, from, through, statusTypes);
            }
            finally
            {
                // Releases this attempt's reply stream.
                _releaseReply(in);
            }
        }
        catch(SystemException ex)
        {
            // Maps ORB failures to java.rmi exceptions.
            throw Util.mapSystemException(ex);
        }
    } else
    {
        // Local path: asks for a servant of the business interface type.
        ServantObject _so = _servant_preinvoke("getPermRolesPlayedForRoleKindAndStatus", class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface == null ? (class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementManagerAbstractInterface")) : class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface);
        // No servant granted, so the next line calls the method again.
        if(_so == null)
            return getPermRolesPlayedForRoleKindAndStatus(context, dcRoleKindId, role, from, through, statusTypes);
        try
        {
            // The five object arguments are copied; the int code is passed by value.
            Object __ob[] = Util.copyObjects(new Object[] {
                context, role, from, through, statusTypes
            }, _orb());
            ApplicationContext context_copy = (ApplicationContext)__ob[0];
            ObjectReference role_copy = (ObjectReference)__ob[1];
            Timestamp from_copy = (Timestamp)__ob[2];
            Timestamp through_copy = (Timestamp)__ob[3];
            String statusTypes_copy[] = (String[])__ob[4];
            // The servant receives the copies and the original role-kind code.
            AgreementObjectReference __result[] = ((AgreementManagerAbstractInterface)_so.servant).getPermRolesPlayedForRoleKindAndStatus(context_copy, dcRoleKindId, role_copy, from_copy, through_copy, statusTypes_copy);
            // The result array is copied before it is returned.
            AgreementObjectReference __result_copy[] = (AgreementObjectReference[])Util.copyObject(__result, _orb());
            return __result_copy;
        }
        catch(Throwable ex)
        {
            // Copies the thrown object.
            Throwable ex_copy = (Throwable)Util.copyObject(ex, _orb());
            // A SpecNotFoundException keeps its type.
            if(ex_copy instanceof SpecNotFoundException)
                throw (SpecNotFoundException)ex_copy;
            // A BuildingBlockCreateException keeps its type; everything else is converted by
            // Util.wrapException.
            if(ex_copy instanceof BuildingBlockCreateException)
                throw (BuildingBlockCreateException)ex_copy;
            else
                throw Util.wrapException(ex_copy);
        }
        finally
        {
            // Ends the local invocation.
            _servant_postinvoke(_so);
        }
    }
  }
  catch(Throwable undeclared$)
  {
      // Rethrows anything caught unchanged.
      throw rethrow$(undeclared$);
  }
}

    /**
     * Like getPermRolesPlayedForRoleKindAndStatus but with no ApplicationContext parameter and a
     * trailing int agreement-kind code. The first thing written is therefore the role-kind int,
     * and both ints travel as IDL long. Two exceptions are declared. Retries call the method
     * again.
     */
    public AgreementObjectReference[] getPermRolesPlayedForRoleKindAndStatusAndAGMKind(int dcRoleKindId, ObjectReference role, Timestamp from, Timestamp through, String statusTypes[], int agmKind) throws SpecNotFoundException, BuildingBlockCreateException, RemoteException
{
  // Sends every throwable through rethrow$ at the end.
  try
  {
    // The else branch handles the co-located case.
    if(!Util.isLocal(this))
    {
        // Starts null so the finally block can run even when no reply stream was obtained.
        InputStream in = null;
        try
        {
            try
            {
                // The operation name is the bare method name.
                OutputStream _out = (OutputStream)_request("getPermRolesPlayedForRoleKindAndStatusAndAGMKind", true);
                // With no context argument, the request starts with the role-kind code.
                _out.write_long(dcRoleKindId);
                // The role reference is written second.
                _out.write_value(role, class$za$co$liberty$common$domain$ObjectReference == null ? (class$za$co$liberty$common$domain$ObjectReference = class$("za.co.garvevan.common.domain.ObjectReference")) : class$za$co$liberty$common$domain$ObjectReference);
                // The Timestamps are written in order, from then through.
                _out.write_value(from, class$java$sql$Timestamp == null ? (class$java$sql$Timestamp = class$("java.sql.Timestamp")) : class$java$sql$Timestamp);
                _out.write_value(through, class$java$sql$Timestamp == null ? (class$java$sql$Timestamp = class$("java.sql.Timestamp")) : class$java$sql$Timestamp);
                // The status strings are written as a String[] value.
                _out.write_value(cast_array(statusTypes), array$Ljava$lang$String == null ? (array$Ljava$lang$String = class$("[Ljava.lang.String;")) : array$Ljava$lang$String);
                // The agreement-kind code is written last, as an IDL long.
                _out.write_long(agmKind);
                in = (InputStream)_invoke(_out);
                // Reads the reference array.
                AgreementObjectReference __result[] = (AgreementObjectReference[])in.read_value(array$Lza$co$liberty$agreement$common$AgreementObjectReference == null ? (array$Lza$co$liberty$agreement$common$AgreementObjectReference = class$("[Lza.co.garvevan.agreement.common.AgreementObjectReference;")) : array$Lza$co$liberty$agreement$common$AgreementObjectReference);
                return __result;
            }
            catch(ApplicationException _ae)
            {
                in = (InputStream)_ae.getInputStream();
                // Reads the id of the user exception.
                String _id = in.read_string();
                // A SpecNotFoundEx id throws at once.
                if(_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/SpecNotFoundEx:1.0"))
                    throw (SpecNotFoundException)in.read_value(class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException == null ? (class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.SpecNotFoundException")) : class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException);
                // The BuildingBlockCreateEx id maps to its exception; any other id becomes
                // UnexpectedException.
                if(_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/BuildingBlockCreateEx:1.0"))
                    throw (BuildingBlockCreateException)in.read_value(class$za$co$liberty$agreement$common$exceptions$BuildingBlockCreateException == null ? (class$za$co$liberty$agreement$common$exceptions$BuildingBlockCreateException = class$("za.co.garvevan.agreement.common.exceptions.BuildingBlockCreateException")) : class$za$co$liberty$agreement$common$exceptions$BuildingBlockCreateException);
                else
                    throw new UnexpectedException(_id);
            }
            catch(RemarshalException _re)
            {
                // the request has to be sent again
                return getPermRolesPlayedForRoleKindAndStatusAndAGMKind(dcRoleKindId, role, from, through, statusTypes, agmKind);
            }
            finally
            {
                // Releases this attempt's reply stream.
                _releaseReply(in);
            }
        }
        catch(SystemException ex)
        {
            // Maps ORB failures to java.rmi exceptions.
            throw Util.mapSystemException(ex);
        }
    } else
    {
        // Local path: asks for a servant of the business interface type.
        ServantObject _so = _servant_preinvoke("getPermRolesPlayedForRoleKindAndStatusAndAGMKind", class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface == null ? (class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementManagerAbstractInterface")) : class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface);
        // No servant granted, so the next line calls the method again.
        if(_so == null)
            return getPermRolesPlayedForRoleKindAndStatusAndAGMKind(dcRoleKindId, role, from, through, statusTypes, agmKind);
        try
        {
            // Four object arguments are copied. Both int codes pass by value, and there is no
            // context to copy.
            Object __ob[] = Util.copyObjects(new Object[] {
                role, from, through, statusTypes
            }, _orb());
            ObjectReference role_copy = (ObjectReference)__ob[0];
            Timestamp from_copy = (Timestamp)__ob[1];
            Timestamp through_copy = (Timestamp)__ob[2];
            String statusTypes_copy[] = (String[])__ob[3];
            // The servant receives the copies and the two original int codes.
            AgreementObjectReference __result[] = ((AgreementManagerAbstractInterface)_so.servant).getPermRolesPlayedForRoleKindAndStatusAndAGMKind(dcRoleKindId, role_copy, from_copy, through_copy, statusTypes_copy, agmKind);
            // The result array is copied before it is returned.
            AgreementObjectReference __result_copy[] = (AgreementObjectReference[])Util.copyObject(__result, _orb());
            return __result_copy;
        }
        catch(Throwable ex)
        {
            // Copies the thrown object.
            Throwable ex_copy = (Throwable)Util.copyObject(ex, _orb());
            // A SpecNotFoundException keeps its type.
            if(ex_copy instanceof SpecNotFoundException)
                throw (SpecNotFoundException)ex_copy;
            // A BuildingBlockCreateException keeps its type; anything else is converted by
            // Util.wrapException.
            if(ex_copy instanceof BuildingBlockCreateException)
                throw (BuildingBlockCreateException)ex_copy;
            else
                throw Util.wrapException(ex_copy);
        }
        finally
        {
            // Ends the local invocation.
            _servant_postinvoke(_so);
        }
    }
  }
  catch(Throwable undeclared$)
  {
      // Rethrows anything caught unchanged.
      throw rethrow$(undeclared$);
  }
}


                    // Operations

                    public Collection getRaisedRequests(ApplicationContext pl_context, RequestKindEnumeration pType)
                        throws SpecNotFoundException, SpecificationViolationException, RemoteException {
                        // getRaisedRequests tries the local path first. If no servant is granted,
                        // or the stub is not local, control falls through to the remote request
                        // instead of retrying locally. The remote path retries a remarshal by
                        // calling the method again. Two exceptions are declared.
                        if ( Util.isLocal(this) ) {
                            // Asks for a servant of the business interface type.
                            ServantObject servantobject = _servant_preinvoke("getRaisedRequests", class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface == null ? (class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementManagerAbstractInterface")) : class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface);
                            // Null skips the local block and continues to the remote request
                            // below.
                            if(servantobject != null) {
                                try {
                                    // Builds the argument array that copyObjects replaces with
                                    // copies.
                                    Object aobj[] = {pl_context, pType};
                                    // The copied array replaces the original, so the names below
                                    // refer to copies.
                                    aobj = Util.copyObjects(aobj, _orb());
                                    ApplicationContext _argin_pl_context = (ApplicationContext)aobj[0];
                                    RequestKindEnumeration _argin_pType = (RequestKindEnumeration)aobj[1];
                                    // The servant receives the copied context and request kind.
                                    Collection _result_$ = ((AgreementManagerAbstractInterface)servantobject.servant).getRaisedRequests(_argin_pl_context,_argin_pType);
                                    // The result Collection is copied before it is returned.
                                    Object objectOfReturn_ = Util.copyObject(_result_$, _orb());
                                    return (Collection)objectOfReturn_;
                                } catch(Throwable throwable) {
                                    // The caught throwable is kept under a second name before
                                    // copying.
                                    Throwable throwable1 = throwable;
                                    // Copies the thrown object; the checks run on the copy.
                                    Throwable objectOfReturn_ = (Throwable) Util.copyObject(throwable1, _orb());
                                    // A SpecNotFoundException keeps its type.
                                    if(objectOfReturn_ instanceof SpecNotFoundException)
                                        throw (SpecNotFoundException)objectOfReturn_;
                                    // A SpecificationViolationException keeps its type.
                                    if(objectOfReturn_ instanceof SpecificationViolationException)
                                        throw (SpecificationViolationException)objectOfReturn_;
                                    // Everything else is converted by Util.wrapException.
                                    throw Util.wrapException(objectOfReturn_);
                                } finally {
                                    // Ends the local invocation.
                                    _servant_postinvoke(servantobject);
                                }
                            }
                        }
                        // Reached when the stub is not local or no local servant was granted. This
                        // outer try maps system exceptions.
                        try {
                        // Starts null so the finally block can run even when no reply stream was
                        // obtained.
                        InputStream in = null;
                        try {
                        // The operation name is the bare method name.
                        OutputStream out = (OutputStream)_request("getRaisedRequests", true);
                        out.write_value(pl_context, class$za$co$liberty$common$domain$ApplicationContext == null ? (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")) : class$za$co$liberty$common$domain$ApplicationContext);
                        // The request kind is written as a single RequestKindEnumeration value
                        // after the context.
                        out.write_value(pType, class$za$co$liberty$agreement$common$enums$RequestKindEnumeration == null ? (class$za$co$liberty$agreement$common$enums$RequestKindEnumeration = class$("za.co.garvevan.agreement.common.enums.RequestKindEnumeration")) : class$za$co$liberty$agreement$common$enums$RequestKindEnumeration);
                        in = (InputStream)_invoke(out);
                        // Reads the Collection value.
                        Collection _result_$ = (Collection)in.read_value(class$java$util$Collection == null ? (class$java$util$Collection = class$("java.util.Collection")) : class$java$util$Collection);
                        return _result_$;
                        } catch(ApplicationException _exception_$) {
                                in = (InputStream)_exception_$.getInputStream();
                                // Reads the id of the user exception.
                                String _id_$ = in.read_string();
                                // SpecNotFoundEx maps to SpecNotFoundException.
                                if(_id_$.equals("IDL:za/co/garvevan/agreement/common/exceptions/SpecNotFoundEx:1.0"))
                                    throw (SpecNotFoundException)in.read_value(class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException == null ? (class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.SpecNotFoundException")) : class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException);
                                // SpecificationViolationEx maps to
                                // SpecificationViolationException.
                                if(_id_$.equals("IDL:za/co/garvevan/agreement/common/exceptions/SpecificationViolationEx:1.0"))
                                    throw (SpecificationViolationException)in.read_value(class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException == null ? (class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException = class$("za.co.garvevan.agreement.common.exceptions.SpecificationViolationException")) : class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException);
                                // Any other id becomes UnexpectedException.
                                throw new UnexpectedException(_id_$);
                        } catch(RemarshalException _exception_$) {
                                // Retries by calling itself, which tries the local path first
                                // again.
                                return getRaisedRequests(pl_context, pType);
                        } finally {
                                // Releases this attempt's reply stream.
                                _releaseReply(in);
                        }
                        } catch (SystemException _exception) {
                                 // Maps ORB failures to java.rmi exceptions.
                                 throw Util.mapSystemException(_exception);
                            }

                    }

                    /**
                     * Reads a RequestVO by its AgreementObjectReference. It tries the local path
                     * first and falls through to the remote request when no servant is granted.
                     * The remote path retries a remarshal by calling the method again. Only
                     * OnlyActualNotFoundException is declared.
                     */
                    public RequestVO getRequest(ApplicationContext pl_context, AgreementObjectReference pl_request)
                        throws OnlyActualNotFoundException, RemoteException {
                        // The local block runs only for a co-located stub.
                        if ( Util.isLocal(this) ) {
                            // Asks for a servant of the business interface type.
                            ServantObject servantobject = _servant_preinvoke("getRequest", class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface == null ? (class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementManagerAbstractInterface")) : class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface);
                            // Null skips to the remote request below.
                            if(servantobject != null) {
                                try {
                                    // The context and the reference are gathered for copying.
                                    Object aobj[] = {pl_context, pl_request};
                                    // The array is replaced by its copy.
                                    aobj = Util.copyObjects(aobj, _orb());
                                    ApplicationContext _argin_pl_context = (ApplicationContext)aobj[0];
                                    AgreementObjectReference _argin_pl_request = (AgreementObjectReference)aobj[1];
                                    // The servant receives the copies.
                                    RequestVO _result_$ = ((AgreementManagerAbstractInterface)servantobject.servant).getRequest(_argin_pl_context,_argin_pl_request);
                                    // The RequestVO is copied before it is returned.
                                    Object objectOfReturn_ = Util.copyObject(_result_$, _orb());
                                    return (RequestVO)objectOfReturn_;
                                } catch(Throwable throwable) {
                                    Throwable throwable1 = throwable;
                                    // Copies the thrown object.
                                    Throwable objectOfReturn_ = (Throwable) Util.copyObject(throwable1, _orb());
                                    // An OnlyActualNotFoundException keeps its type.
                                    if(objectOfReturn_ instanceof OnlyActualNotFoundException)
                                        throw (OnlyActualNotFoundException)objectOfReturn_;
                                    // Everything else is converted by Util.wrapException.
                                    throw Util.wrapException(objectOfReturn_);
                                } finally {
                                    // Ends the local invocation.
                                    _servant_postinvoke(servantobject);
                                }
                            }
                        }
                        // The remote path; this outer try maps system exceptions.
                        try {
                        // Starts null so the finally block can run even when no reply stream was
                        // obtained.
                        InputStream in = null;
                        try {
                        // The operation name is the bare method name.
                        OutputStream out = (OutputStream)_request("getRequest", true);
                        out.write_value(pl_context, class$za$co$liberty$common$domain$ApplicationContext == null ? (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")) : class$za$co$liberty$common$domain$ApplicationContext);
                        // The reference is written after the context.
                        out.write_value(pl_request, class$za$co$liberty$agreement$common$AgreementObjectReference == null ? (class$za$co$liberty$agreement$common$AgreementObjectReference = class$("za.co.garvevan.agreement.common.AgreementObjectReference")) : class$za$co$liberty$agreement$common$AgreementObjectReference);
                        in = (InputStream)_invoke(out);
                        // Reads the RequestVO value.
                        RequestVO _result_$ = (RequestVO)in.read_value(class$za$co$liberty$agreement$client$vo$RequestVO == null ? (class$za$co$liberty$agreement$client$vo$RequestVO = class$("za.co.garvevan.agreement.client.vo.RequestVO")) : class$za$co$liberty$agreement$client$vo$RequestVO);
                        return _result_$;
                        } catch(ApplicationException _exception_$) {
                                in = (InputStream)_exception_$.getInputStream();
                                // Reads the id of the user exception.
                                String _id_$ = in.read_string();
                                // Only OnlyActualNotFoundEx maps to a checked type.
                                if(_id_$.equals("IDL:za/co/garvevan/agreement/common/exceptions/OnlyActualNotFoundEx:1.0"))
                                    throw (OnlyActualNotFoundException)in.read_value(class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException == null ? (class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException")) : class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException);
                                // Any other id becomes UnexpectedException.
                                throw new UnexpectedException(_id_$);
                        } catch(RemarshalException _exception_$) {
                                // Retries by calling itself.
                                return getRequest(pl_context, pl_request);
                        } finally {
                                // Releases this attempt's reply stream.
                                _releaseReply(in);
                        }
                        } catch (SystemException _exception) {
                                 // Maps ORB failures to java.rmi exceptions.
                                 throw Util.mapSystemException(_exception);
                            }

                    }

                    /**
                     * Returns references for roles played by an ObjectReference for an int role
                     * kind within a Timestamp range, with no status filter. It tries the local
                     * path first and falls through to the remote request when no servant is
                     * granted. The int type travels as an IDL long and is not copied locally.
                     */
                    public AgreementObjectReference[] getRolesPlayedForRoleKind(ApplicationContext pl_context, int type, ObjectReference role, Timestamp t1, Timestamp t2)
                        throws SpecNotFoundException, BuildingBlockCreateException, RemoteException {
                        // The local block runs only for a co-located stub.
                        if ( Util.isLocal(this) ) {
                            // Asks for a servant of the business interface type.
                            ServantObject servantobject = _servant_preinvoke("getRolesPlayedForRoleKind", class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface == null ? (class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementManagerAbstractInterface")) : class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface);
                            // Null skips to the remote request below.
                            if(servantobject != null) {
                                try {
                                    // The four object arguments are gathered; the int type is left
                                    // out because it passes by value.
                                    Object aobj[] = {pl_context, role,t1,t2};
                                    // The array is replaced by its copy.
                                    aobj = Util.copyObjects(aobj, _orb());
                                    ApplicationContext _argin_pl_context = (ApplicationContext)aobj[0];
                                    ObjectReference _argin_role = (ObjectReference)aobj[1];
                                    Timestamp _argin_t1 = (Timestamp)aobj[2];
                                    Timestamp _argin_t2 = (Timestamp)aobj[3];
                                    // The servant receives the copies and the original type code.
                                    AgreementObjectReference _result_$[] = ((AgreementManagerAbstractInterface)servantobject.servant).getRolesPlayedForRoleKind(_argin_pl_context,type,_argin_role,_argin_t1,_argin_t2);
                                    // The result array is copied before it is returned.
                                    Object objectOfReturn_ = Util.copyObject(_result_$, _orb());
                                    return (AgreementObjectReference[])objectOfReturn_;
                                } catch(Throwable throwable) {
                                    Throwable throwable1 = throwable;
                                    // Copies the thrown object.
                                    Throwable objectOfReturn_ = (Throwable) Util.copyObject(throwable1, _orb());
                                    // A SpecNotFoundException keeps its type.
                                    if(objectOfReturn_ instanceof SpecNotFoundException)
                                        throw (SpecNotFoundException)objectOfReturn_;
                                    // A BuildingBlockCreateException keeps its type.
                                    if(objectOfReturn_ instanceof BuildingBlockCreateException)
                                        throw (BuildingBlockCreateException)objectOfReturn_;
                                    // Everything else is converted by Util.wrapException.
                                    throw Util.wrapException(objectOfReturn_);
                                } finally {
                                    // Ends the local invocation.
                                    _servant_postinvoke(servantobject);
                                }
                            }
                        }
                        // The remote path; this outer try maps system exceptions.
                        try {
                        // Starts null so the finally block can run even when no reply stream was
                        // obtained.
                        InputStream in = null;
                        try {
                        // The operation name is the bare method name.
                        OutputStream out = (OutputStream)_request("getRolesPlayedForRoleKind", true);
                        out.write_value(pl_context, class$za$co$liberty$common$domain$ApplicationContext == null ? (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")) : class$za$co$liberty$common$domain$ApplicationContext);
                        // The type code is written as a 4-byte IDL long, after the context.
                        out.write_long(type);
                        // The role reference is written third.
                        out.write_value(role, class$za$co$liberty$common$domain$ObjectReference == null ? (class$za$co$liberty$common$domain$ObjectReference = class$("za.co.garvevan.common.domain.ObjectReference")) : class$za$co$liberty$common$domain$ObjectReference);
                        // The two Timestamps are written in order, t1 then t2.
                        out.write_value(t1, class$java$sql$Timestamp == null ? (class$java$sql$Timestamp = class$("java.sql.Timestamp")) : class$java$sql$Timestamp);
                        out.write_value(t2, class$java$sql$Timestamp == null ? (class$java$sql$Timestamp = class$("java.sql.Timestamp")) : class$java$sql$Timestamp);
                        
                        in = (InputStream)_invoke(out);
                        // Reads the reference array.
                        AgreementObjectReference _result_$[] = (AgreementObjectReference[])in.read_value(array$Lza$co$liberty$agreement$common$AgreementObjectReference == null ? (array$Lza$co$liberty$agreement$common$AgreementObjectReference = class$("[Lza.co.garvevan.agreement.common.AgreementObjectReference;")) : array$Lza$co$liberty$agreement$common$AgreementObjectReference);
                        return _result_$;
                        } catch(ApplicationException _exception_$) {
                                in = (InputStream)_exception_$.getInputStream();
                                // Reads the id of the user exception.
                                String _id_$ = in.read_string();
                                // SpecNotFoundEx maps to SpecNotFoundException.
                                if(_id_$.equals("IDL:za/co/garvevan/agreement/common/exceptions/SpecNotFoundEx:1.0"))
                                    throw (SpecNotFoundException)in.read_value(class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException == null ? (class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.SpecNotFoundException")) : class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException);
                                // BuildingBlockCreateEx maps to BuildingBlockCreateException.
                                if(_id_$.equals("IDL:za/co/garvevan/agreement/common/exceptions/BuildingBlockCreateEx:1.0"))
                                    throw (BuildingBlockCreateException)in.read_value(class$za$co$liberty$agreement$common$exceptions$BuildingBlockCreateException == null ? (class$za$co$liberty$agreement$common$exceptions$BuildingBlockCreateException = class$("za.co.garvevan.agreement.common.exceptions.BuildingBlockCreateException")) : class$za$co$liberty$agreement$common$exceptions$BuildingBlockCreateException);
                                // Any other id becomes UnexpectedException.
                                throw new UnexpectedException(_id_$);
                        } catch(RemarshalException _exception_$) {
                                // Retries by calling itself with the same five arguments.
                                return getRolesPlayedForRoleKind(pl_context, type,role,t1,t2);
                        } finally {
                                // Releases this attempt's reply stream.
                                _releaseReply(in);
                        }
                        } catch (SystemException _exception) {
                                 // Maps ORB failures to java.rmi exceptions.
                                 throw Util.mapSystemException(_exception);
                            }

                    }

    // Type-specific CORBA Remote interface methods

    public AgreementObjectReference[] getTempRolesPlayedForRoleKindAndStatus(
        ApplicationContext context,int roleKindKey,ObjectReference originatorRef,Timestamp fromDate,Timestamp toDate,
        String[] statusKeys) throws SpecNotFoundException,BuildingBlockCreateException,RemoteException {
        // Retried until the call goes remote or a local servant is obtained
        while (true) {
            // There is no rethrow$ wrapper here. The remote branch always returns or throws,
            // retrying a remarshal by calling the method again, so the while loop repeats only
            // when a local servant is refused.
            if (!Util.isLocal(this)) {
                // Starts null so the finally block can run even when no reply stream was obtained.
                InputStream in = null;
                try {
                    // The operation name is the bare method name.
                    OutputStream out = (OutputStream)_request("getTempRolesPlayedForRoleKindAndStatus",true);
                    // The context is written first.
                    out.write_value(context,
                        (class$za$co$liberty$common$domain$ApplicationContext != null) ? class$za$co$liberty$common$domain$ApplicationContext :
                        (class$za$co$liberty$common$domain$ApplicationContext = class$(
                            "za.co.garvevan.common.domain.ApplicationContext")));
                    // The role-kind key is written as a 4-byte IDL long.
                    out.write_long(roleKindKey);
                    // The originator reference is written as an ObjectReference value.
                    out.write_value(originatorRef, (class$za$co$liberty$common$domain$ObjectReference != null)? class$za$co$liberty$common$domain$ObjectReference :
                        (class$za$co$liberty$common$domain$ObjectReference = class$("za.co.garvevan.common.domain.ObjectReference")));
                    // The from and to Timestamps are written in that order.
                    out.write_value(fromDate, (class$java$sql$Timestamp != null)? class$java$sql$Timestamp : (class$java$sql$Timestamp = class$("java.sql.Timestamp")));
                    out.write_value(toDate, (class$java$sql$Timestamp != null)? class$java$sql$Timestamp : (class$java$sql$Timestamp = class$("java.sql.Timestamp")));
                    // The status keys are written last, as a String[] value.
                    out.write_value((java.io.Serializable)cast_array(statusKeys), (array$Ljava$lang$String != null)?
                        array$Ljava$lang$String : (array$Ljava$lang$String = class$("[Ljava.lang.String;")));
                    in = (InputStream)_invoke(out);
                    return (AgreementObjectReference[])in.read_value((array$Lza$co$liberty$agreement$common$AgreementObjectReference !=
                        null) ? array$Lza$co$liberty$agreement$common$AgreementObjectReference :
                        (array$Lza$co$liberty$agreement$common$AgreementObjectReference = class$(
                            "[Lza.co.garvevan.agreement.common.AgreementObjectReference;")));
                } catch(ApplicationException ex) {
                    // This inner try maps a SystemException raised while decoding the user
                    // exception.
                    try {
                        in = (InputStream)ex.getInputStream();
                        String id = in.read_string();
                        // SpecNotFoundEx maps to SpecNotFoundException.
                        if (id.equals(
                            "IDL:za/co/garvevan/agreement/common/exceptions/SpecNotFoundEx:1.0"))
                            throw (SpecNotFoundException)in.read_value(
                                (class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException != null)?
                                class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException :
                                (class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException = class$(
                                    "za.co.garvevan.agreement.common.exceptions.SpecNotFoundException")));
                        // BuildingBlockCreateEx maps to BuildingBlockCreateException.
                        if (id.equals(
                            "IDL:za/co/garvevan/agreement/common/exceptions/BuildingBlockCreateEx:1.0"))
                            throw (BuildingBlockCreateException)in.read_value(
                                (class$za$co$liberty$agreement$common$exceptions$BuildingBlockCreateException != null)?
                                class$za$co$liberty$agreement$common$exceptions$BuildingBlockCreateException :
                                (class$za$co$liberty$agreement$common$exceptions$BuildingBlockCreateException = class$(
                                    "za.co.garvevan.agreement.common.exceptions.BuildingBlockCreateException")));
                        // Any other id becomes UnexpectedException.
                        throw new UnexpectedException(id);
                    } catch(SystemException sysEx) {
                        // Maps a failure while reading the exception reply.
                        throw Util.mapSystemException(sysEx);
                    }
                } catch(RemarshalException ex) {
                    // Retries by calling itself with the same six arguments.
                    return getTempRolesPlayedForRoleKindAndStatus(context,roleKindKey,originatorRef,fromDate,toDate,
                        statusKeys);
                } catch(SystemException sysEx) {
                    // Maps system exceptions from writing or invoking.
                    throw Util.mapSystemException(sysEx);
                } finally {
                    // Releases this attempt's reply stream.
                    _releaseReply(in);
                }
            } else {
                // Local path: asks for a servant of the business interface type.
                ServantObject so = _servant_preinvoke(
                    "getTempRolesPlayedForRoleKindAndStatus",
                    (class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface != null)?
                        class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface :
                        (class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface = class$(
                            "za.co.garvevan.agreement.client.bd.AgreementManagerAbstractInterface")));
                // A null result skips this block, and the while loop tries again.
                if (so != null) {
                    try {
                        // Five object arguments are copied; the int key passes by value.
                        Object[] params = Util.copyObjects(new Object[] {context, originatorRef, fromDate,
                            toDate, statusKeys}, _orb());
                        // The casts use the copy array order: context, originator, from, to,
                        // statuses. The result array is copied before it is returned.
                        return (AgreementObjectReference[])Util.copyObject(((
                            AgreementManagerAbstractInterface)so.servant).getTempRolesPlayedForRoleKindAndStatus(
                            (ApplicationContext)params[0], roleKindKey, (ObjectReference)params[1], (Timestamp)params[2],
                            (Timestamp)params[3], (String[])params[4]), _orb());
                    } catch(Throwable ex2) {
                        // Copies the thrown object.
                        Throwable ex = (Throwable)Util.copyObject(ex2, _orb());
                        if (ex instanceof SpecNotFoundException)
                            throw (SpecNotFoundException)ex;
                        if (ex instanceof BuildingBlockCreateException)
                            throw (BuildingBlockCreateException)ex;
                        // Throwables other than the two declared exceptions are converted by
                        // Util.wrapException.
                        throw Util.wrapException(ex);
                    } finally {
                        // Ends the local invocation.
                        _servant_postinvoke(so);
                    }
                }
            }
        }
    }


    /**
     * The agreement-kind variant of getTempRolesPlayedForRoleKindAndStatus. It has no context
     * parameter and a trailing int agreement-kind key, so the request starts and ends with an IDL
     * long. It has the same retry shape: recursion on a remarshal request, a loop when the local
     * servant is refused.
     */
    public AgreementObjectReference[] getTempRolesPlayedForRoleKindAndStatusAndAGMKind(
        int roleKindKey,ObjectReference originatorRef,Timestamp fromDate,Timestamp toDate,
        String[] statusKeys, int agmKey) throws SpecNotFoundException,BuildingBlockCreateException,RemoteException {
        // Retried until the call goes remote or a local servant is obtained
        while (true) {
            // The else branch handles the co-located case.
            if (!Util.isLocal(this)) {
                // Starts null so the finally block can run even when no reply stream was obtained.
                InputStream in = null;
                try {
                    // The operation name is the bare method name.
                    OutputStream out = (OutputStream)_request("getTempRolesPlayedForRoleKindAndStatusAndAGMKind",true);

                    // With no context, the role-kind key is written first.
                    out.write_long(roleKindKey);
                    // The originator reference follows.
                    out.write_value(originatorRef, (class$za$co$liberty$common$domain$ObjectReference != null)? class$za$co$liberty$common$domain$ObjectReference :
                        (class$za$co$liberty$common$domain$ObjectReference = class$("za.co.garvevan.common.domain.ObjectReference")));
                    // The Timestamps are written in order, fromDate then toDate.
                    out.write_value(fromDate, (class$java$sql$Timestamp != null)? class$java$sql$Timestamp : (class$java$sql$Timestamp = class$("java.sql.Timestamp")));
                    out.write_value(toDate, (class$java$sql$Timestamp != null)? class$java$sql$Timestamp : (class$java$sql$Timestamp = class$("java.sql.Timestamp")));
                    // The status keys are written as a String[] value.
                    out.write_value((java.io.Serializable)cast_array(statusKeys), (array$Ljava$lang$String != null)?
                        array$Ljava$lang$String : (array$Ljava$lang$String = class$("[Ljava.lang.String;")));
                    // The agreement-kind key is written last, as an IDL long.
                    out.write_long(agmKey);
                    in = (InputStream)_invoke(out);

                    // Reads the reference array.
                    return (AgreementObjectReference[])in.read_value((array$Lza$co$liberty$agreement$common$AgreementObjectReference !=
                        null) ? array$Lza$co$liberty$agreement$common$AgreementObjectReference :
                        (array$Lza$co$liberty$agreement$common$AgreementObjectReference = class$(
                            "[Lza.co.garvevan.agreement.common.AgreementObjectReference;")));
                } catch(ApplicationException ex) {
                    // This inner try maps a SystemException raised while decoding the user
                    // exception.
                    try {
                        in = (InputStream)ex.getInputStream();
                        String id = in.read_string();
                        // SpecNotFoundEx maps to SpecNotFoundException.
                        if (id.equals(
                            "IDL:za/co/garvevan/agreement/common/exceptions/SpecNotFoundEx:1.0"))
                            throw (SpecNotFoundException)in.read_value(
                                (class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException != null)?
                                class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException :
                                (class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException = class$(
                                    "za.co.garvevan.agreement.common.exceptions.SpecNotFoundException")));
                        // BuildingBlockCreateEx maps to BuildingBlockCreateException.
                        if (id.equals(
                            "IDL:za/co/garvevan/agreement/common/exceptions/BuildingBlockCreateEx:1.0"))
                            throw (BuildingBlockCreateException)in.read_value(
                                (class$za$co$liberty$agreement$common$exceptions$BuildingBlockCreateException != null)?
                                class$za$co$liberty$agreement$common$exceptions$BuildingBlockCreateException :
                                (class$za$co$liberty$agreement$common$exceptions$BuildingBlockCreateException = class$(
                                    "za.co.garvevan.agreement.common.exceptions.BuildingBlockCreateException")));

                        // Any other id becomes UnexpectedException.
                        throw new UnexpectedException(id);
                    } catch(SystemException sysEx) {
                        // Maps a failure while reading the exception reply.
                        throw Util.mapSystemException(sysEx);
                    }
                } catch(RemarshalException ex) {
                    // Retries by calling itself with the same six arguments.
                    return getTempRolesPlayedForRoleKindAndStatusAndAGMKind(roleKindKey,originatorRef,fromDate,
                        toDate,statusKeys, agmKey);
                } catch(SystemException sysEx) {
                    // Maps system exceptions from writing or invoking.
                    throw Util.mapSystemException(sysEx);
                } finally {
                    // Releases this attempt's reply stream.
                    _releaseReply(in);
                }
            } else {
                // Local path: asks for a servant of the business interface type.
                ServantObject so = _servant_preinvoke(
                    "getTempRolesPlayedForRoleKindAndStatusAndAGMKind",
                    (class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface != null)?
                        class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface :
                        (class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface = class$(
                            "za.co.garvevan.agreement.client.bd.AgreementManagerAbstractInterface")));
                // A null result skips this block, and the loop tries again.
                if (so != null) {
                    try {
                        // The four object arguments are copied; both int keys pass by value.
                        Object[] params = Util.copyObjects(new Object[] {originatorRef, fromDate,
                            toDate, statusKeys}, _orb());
                        // The casts follow the copy order: originator, from, to, statuses. The
                        // result array is copied before it is returned.
                        return (AgreementObjectReference[])Util.copyObject(((
                            AgreementManagerAbstractInterface)so.servant).getTempRolesPlayedForRoleKindAndStatusAndAGMKind(
                            roleKindKey, (ObjectReference)params[0], (Timestamp)params[1],
                            (Timestamp)params[2], (String[])params[3],agmKey), _orb());
                    } catch(Throwable ex2) {
                        // Copies the thrown object.
                        Throwable ex = (Throwable)Util.copyObject(ex2, _orb());
                        if (ex instanceof SpecNotFoundException)
                            throw (SpecNotFoundException)ex;
                        if (ex instanceof BuildingBlockCreateException)
                            throw (BuildingBlockCreateException)ex;
                        // Throwables other than the two declared exceptions are converted by
                        // Util.wrapException.
                        throw Util.wrapException(ex);
                    } finally {
                        // Ends the local invocation.
                        _servant_postinvoke(so);
                    }
                }
            }
        }
    }


    /**
     * Maps an array of references to the top-level references the servant returns for them,
     * declaring no application exceptions. The remote branch returns, throws or recurses, so the
     * loop repeats only when the local servant is refused.
     */
    public AgreementObjectReference[] getTopLevelOnlyActualReferencesForRequests(ApplicationContext context,
        AgreementObjectReference[] agreementRefs) throws RemoteException {
        // Retried until the call goes remote or a local servant is obtained
        while (true) {
            // The else branch handles the co-located case.
            if (!Util.isLocal(this)) {
                // Starts null so the finally block can run even when no reply stream was obtained.
                InputStream in = null;
                try {
                    // The operation name is the bare method name.
                    OutputStream out = (OutputStream)_request("getTopLevelOnlyActualReferencesForRequests",true);
                    // The context is written first.
                    out.write_value(context,
                        (class$za$co$liberty$common$domain$ApplicationContext != null) ? class$za$co$liberty$common$domain$ApplicationContext :
                        (class$za$co$liberty$common$domain$ApplicationContext = class$(
                            "za.co.garvevan.common.domain.ApplicationContext")));
                    // The input references are written as an AgreementObjectReference[] value, the
                    // same Class used to read the result.
                    out.write_value((java.io.Serializable)cast_array(agreementRefs),
                        (array$Lza$co$liberty$agreement$common$AgreementObjectReference != null)? array$Lza$co$liberty$agreement$common$AgreementObjectReference:
                            (array$Lza$co$liberty$agreement$common$AgreementObjectReference = class$(
                                "[Lza.co.garvevan.agreement.common.AgreementObjectReference;")));
                    in = (InputStream)_invoke(out);
                    // Reads the result reference array.
                    return (AgreementObjectReference[])in.read_value((array$Lza$co$liberty$agreement$common$AgreementObjectReference !=
                        null) ? array$Lza$co$liberty$agreement$common$AgreementObjectReference :
                        (array$Lza$co$liberty$agreement$common$AgreementObjectReference = class$(
                            "[Lza.co.garvevan.agreement.common.AgreementObjectReference;")));
                } catch(ApplicationException ex) {
                    // This inner try maps a failure while reading the exception id.
                    try {
                        in = (InputStream)ex.getInputStream();
                        String id = in.read_string();
                        // With no declared exceptions, every id becomes UnexpectedException.
                        throw new UnexpectedException(id);
                    } catch(SystemException sysEx) {
                        // Maps a system exception raised while decoding.
                        throw Util.mapSystemException(sysEx);
                    }
                } catch(RemarshalException ex) {
                    // Retries by calling itself.
                    return getTopLevelOnlyActualReferencesForRequests(context,agreementRefs);
                } catch(SystemException sysEx) {
                    // Maps system exceptions from writing or invoking.
                    throw Util.mapSystemException(sysEx);
                } finally {
                    // Releases this attempt's reply stream.
                    _releaseReply(in);
                }
            } else {
                // Local path: asks for a servant of the business interface type.
                ServantObject so = _servant_preinvoke(
                    "getTopLevelOnlyActualReferencesForRequests",
                    (class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface != null)?
                        class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface :
                        (class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface = class$(
                            "za.co.garvevan.agreement.client.bd.AgreementManagerAbstractInterface")));
                // A null result skips this block, and the loop tries again.
                if (so != null) {
                    try {
                        // Copies the context and the input array together.
                        Object[] params = Util.copyObjects(new Object[] {context, agreementRefs}, _orb());
                        // The servant receives the copies, and its result array is copied before
                        // it is returned.
                        return (AgreementObjectReference[])Util.copyObject(((
                            AgreementManagerAbstractInterface)so.servant).getTopLevelOnlyActualReferencesForRequests(
                            (ApplicationContext)params[0], (AgreementObjectReference[])params[1]),
                            _orb());
                    } catch(Throwable ex) {
                        // Every throwable is copied and converted by Util.wrapException.
                        throw Util.wrapException((Throwable)Util.copyObject(ex,_orb()));
                    } finally {
                        // Ends the local invocation.
                        _servant_postinvoke(so);
                    }
                }
            }
        }
    }

    /**
     * Raises a request from a RequestVO with a LogicContext and returns the resulting RequestVO.
     * Five exceptions are declared and mapped back on both paths, tested in the same order. There
     * is no loop and no rethrow$ wrapper: a remarshal request or a refused local dispatch leads to
     * a recursive call.
     */
    public RequestVO raiseAndExecuteRequest(ApplicationContext applicationContext,
        RequestVO anyRequestVO, LogicContext parms)
        throws RuleEvaluationException, LogicNotFoundException,
            LogicExecutionException, VOtoDOConversionException,
            SpecificationViolationException, RemoteException {
        // The else branch handles the co-located case.
        if (!Util.isLocal(this)) {
            // Starts null so the finally block can run even when no reply stream was obtained.
            InputStream in = null;
            try {
                // The inner try decodes the reply; the outer one maps system exceptions.
                try {
                    // The operation name is the bare method name, and a reply is expected.
                    OutputStream out = (OutputStream)this._request(
                            "raiseAndExecuteRequest", true);
                    // The context is written first.
                    out.write_value(applicationContext,
                        (class$za$co$liberty$common$domain$ApplicationContext != null)
                        ? class$za$co$liberty$common$domain$ApplicationContext
                        : (class$za$co$liberty$common$domain$ApplicationContext = class$(
                                "za.co.garvevan.common.domain.ApplicationContext")));
                    // The request value is written second.
                    out.write_value(anyRequestVO,
                        (class$za$co$liberty$agreement$client$vo$RequestVO != null)
                        ? class$za$co$liberty$agreement$client$vo$RequestVO
                        : (class$za$co$liberty$agreement$client$vo$RequestVO = class$(
                                "za.co.garvevan.agreement.client.vo.RequestVO")));
                    // The LogicContext is written third, as a value of its own class.
                    out.write_value(parms,
                        (class$za$co$liberty$agreement$domain$spec$logic$LogicContext != null)
                        ? class$za$co$liberty$agreement$domain$spec$logic$LogicContext
                        : (class$za$co$liberty$agreement$domain$spec$logic$LogicContext = class$(
                                "za.co.garvevan.agreement.domain.spec.logic.LogicContext")));
                    in = (InputStream)this._invoke(out);

                    // Reads the RequestVO value.
                    return (RequestVO)((InputStream)in).read_value((Class)
                        ((class$za$co$liberty$agreement$client$vo$RequestVO != null)
                        ? class$za$co$liberty$agreement$client$vo$RequestVO
                        : (class$za$co$liberty$agreement$client$vo$RequestVO = class$(
                                "za.co.garvevan.agreement.client.vo.RequestVO"))));
                } catch (ApplicationException ex) {
                    in = (InputStream)ex.getInputStream();

                    // The id is read first and chooses the class used to read the body.
                    String id = in.read_string();

                    // RuleEvaluationEx maps to RuleEvaluationException.
                    if (id.equals(
                                "IDL:za/co/garvevan/agreement/common/exceptions/RuleEvaluationEx:1.0")) {
                        throw (RuleEvaluationException)in.read_value((Class)
                            ((class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException != null)
                        ? class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException
                        : (class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException = class$(
                                "za.co.garvevan.agreement.common.exceptions.RuleEvaluationException"))));
                    }

                    // LogicNotFoundEx maps to LogicNotFoundException.
                    if (id.equals(
                                "IDL:za/co/garvevan/agreement/common/exceptions/LogicNotFoundEx:1.0")) {
                        throw (LogicNotFoundException)in.read_value((Class)
                            ((class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException != null)
                        ? class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException
                        : (class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException = class$(
                                "za.co.garvevan.agreement.common.exceptions.LogicNotFoundException"))));
                    }

                    // LogicExecutionEx maps to LogicExecutionException.
                    if (id.equals(
                                "IDL:za/co/garvevan/agreement/common/exceptions/LogicExecutionEx:1.0")) {
                        throw (LogicExecutionException)in.read_value((Class)
                            ((class$za$co$liberty$agreement$common$exceptions$LogicExecutionException != null)
                        ? class$za$co$liberty$agreement$common$exceptions$LogicExecutionException
                        : (class$za$co$liberty$agreement$common$exceptions$LogicExecutionException = class$(
                                "za.co.garvevan.agreement.common.exceptions.LogicExecutionException"))));
                    }

                    // VOtoDOConversionEx maps to VOtoDOConversionException.
                    if (id.equals(
                                "IDL:za/co/garvevan/agreement/common/exceptions/VOtoDOConversionEx:1.0")) {
                        throw (VOtoDOConversionException)in.read_value((Class)
                            ((class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException != null)
                        ? class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException
                        : (class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException = class$(
                                "za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException"))));
                    }

                    // SpecificationViolationEx maps to SpecificationViolationException.
                    if (id.equals(
                                "IDL:za/co/garvevan/agreement/common/exceptions/SpecificationViolationEx:1.0")) {
                        throw (SpecificationViolationException)in.read_value((Class)
                            ((class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException != null)
                        ? class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException
                        : (class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException = class$(
                                "za.co.garvevan.agreement.common.exceptions.SpecificationViolationException"))));
                    }

                    // An id outside the five becomes UnexpectedException.
                    throw new UnexpectedException(id);
                } catch (RemarshalException ex) {
                    // The ORB asked for the request to be sent again
                    return raiseAndExecuteRequest(applicationContext, anyRequestVO,
                        parms);
                } finally {
                    // Releases this attempt's reply stream.
                    this._releaseReply(in);
                }
            } catch (SystemException ex) {
                // Maps ORB failures to java.rmi exceptions.
                throw Util.mapSystemException(ex);
            }
        } else {
            // Colocated servant: call it directly on copies of the arguments
            ServantObject so = _servant_preinvoke("raiseAndExecuteRequest",
                    (class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface != null)
                    ? class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface
                    : (class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface = class$(
                            "za.co.garvevan.agreement.client.bd.AgreementManagerAbstractInterface")));

            // No servant granted.
            if (so == null) {
                // Starts over by calling itself, which re-tests isLocal.
                return raiseAndExecuteRequest(applicationContext, anyRequestVO,
                    parms);
            }

            // Copies the arguments, calls the servant and copies the result or the exception.
            try {
                // The three arguments are placed in a fixed order: context at 0, request at 1,
                // logic context at 2.
                Object[] _arguments = new Object[3];
                _arguments[0] = applicationContext;
                _arguments[1] = anyRequestVO;
                _arguments[2] = parms;

                // The array is replaced by its copy, keeping sharing among the three arguments.
                _arguments = (Object[])Util.copyObjects(_arguments, _orb());

                // The parameters are overwritten with the copies by index.
                applicationContext = (ApplicationContext)_arguments[0];
                anyRequestVO = (RequestVO)_arguments[1];
                parms = (LogicContext)_arguments[2];

                // The servant receives only the copies.
                Object result = ((AgreementManagerAbstractInterface)so.servant)
                    .raiseAndExecuteRequest(applicationContext, anyRequestVO,
                        parms);

                // The RequestVO is copied before it is returned.
                return (RequestVO)Util.copyObject(result, _orb());
            } catch (Throwable ex) {
                // Copies the thrown object.
                Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());

                // The five checks follow the order of the remote id tests.
                if (exCopy instanceof RuleEvaluationException) {
                    throw (RuleEvaluationException)exCopy;
                }

                if (exCopy instanceof LogicNotFoundException) {
                    throw (LogicNotFoundException)exCopy;
                }

                if (exCopy instanceof LogicExecutionException) {
                    throw (LogicExecutionException)exCopy;
                }

                if (exCopy instanceof VOtoDOConversionException) {
                    throw (VOtoDOConversionException)exCopy;
                }

                if (exCopy instanceof SpecificationViolationException) {
                    throw (SpecificationViolationException)exCopy;
                }

                // Everything else is converted by Util.wrapException.
                throw Util.wrapException(exCopy);
            } finally {
                // Ends the local invocation.
                _servant_postinvoke(so);
            }
        }
    }

    /**
     * Asks for a new empty request of the given int kind. The kind travels as an IDL long and is
     * not copied. Four exceptions are declared; the CreateChainedException id sits under a
     * different package path from the agreement exceptions. Retries call the method again.
     */
    public RequestVO raiseEmptyRequestOfKind(ApplicationContext applicationContext,
        int kind)
        throws KindNotFoundException, SpecificationViolationException,
            SpecificationDoesNotSupportActualsException, CreateChainedException,
            RemoteException {
        // The else branch handles the co-located case.
        if (!Util.isLocal(this)) {
            // Starts null so the finally block can run even when no reply stream was obtained.
            InputStream in = null;
            try {
                // The inner try decodes the reply; the outer one maps system exceptions.
                try {
                    // The operation name is the bare method name.
                    OutputStream out = (OutputStream)this._request(
                            "raiseEmptyRequestOfKind", true);
                    // The context is written first.
                    out.write_value(applicationContext,
                        (class$za$co$liberty$common$domain$ApplicationContext != null)
                        ? class$za$co$liberty$common$domain$ApplicationContext
                        : (class$za$co$liberty$common$domain$ApplicationContext = class$(
                                "za.co.garvevan.common.domain.ApplicationContext")));
                    // The kind is written as a 4-byte IDL long.
                    out.write_long(kind);
                    in = (InputStream)this._invoke(out);

                    // Reads the RequestVO value.
                    return (RequestVO)((InputStream)in).read_value((Class)
                        ((class$za$co$liberty$agreement$client$vo$RequestVO != null)
                        ? class$za$co$liberty$agreement$client$vo$RequestVO
                        : (class$za$co$liberty$agreement$client$vo$RequestVO = class$(
                                "za.co.garvevan.agreement.client.vo.RequestVO"))));
                } catch (ApplicationException ex) {
                    in = (InputStream)ex.getInputStream();

                    // Reads the id of the user exception.
                    String id = in.read_string();

                    // KindNotFoundEx maps to KindNotFoundException.
                    if (id.equals(
                                "IDL:za/co/garvevan/agreement/common/exceptions/KindNotFoundEx:1.0")) {
                        throw (KindNotFoundException)in.read_value((Class)
                            ((class$za$co$liberty$agreement$common$exceptions$KindNotFoundException != null)
                        ? class$za$co$liberty$agreement$common$exceptions$KindNotFoundException
                        : (class$za$co$liberty$agreement$common$exceptions$KindNotFoundException = class$(
                                "za.co.garvevan.agreement.common.exceptions.KindNotFoundException"))));
                    }

                    // SpecificationViolationEx maps to SpecificationViolationException.
                    if (id.equals(
                                "IDL:za/co/garvevan/agreement/common/exceptions/SpecificationViolationEx:1.0")) {
                        throw (SpecificationViolationException)in.read_value((Class)
                            ((class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException != null)
                        ? class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException
                        : (class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException = class$(
                                "za.co.garvevan.agreement.common.exceptions.SpecificationViolationException"))));
                    }

                    // SpecificationDoesNotSupportActualsEx maps to
                    // SpecificationDoesNotSupportActualsException.
                    if (id.equals(
                                "IDL:za/co/garvevan/agreement/common/exceptions/SpecificationDoesNotSupportActualsEx:1.0")) {
                        throw (SpecificationDoesNotSupportActualsException)in.read_value((Class)
                            ((class$za$co$liberty$agreement$common$exceptions$SpecificationDoesNotSupportActualsException != null)
                        ? class$za$co$liberty$agreement$common$exceptions$SpecificationDoesNotSupportActualsException
                        : (class$za$co$liberty$agreement$common$exceptions$SpecificationDoesNotSupportActualsException = class$(
                                "za.co.garvevan.agreement.common.exceptions.SpecificationDoesNotSupportActualsException"))));
                    }

                    // CreateChainedEx, under the exceptions.application path, maps to
                    // CreateChainedException.
                    if (id.equals(
                                "IDL:za/co/garvevan/exceptions/application/CreateChainedEx:1.0")) {
                        throw (CreateChainedException)in.read_value((Class)
                            ((class$za$co$liberty$exceptions$application$CreateChainedException != null)
                        ? class$za$co$liberty$exceptions$application$CreateChainedException
                        : (class$za$co$liberty$exceptions$application$CreateChainedException = class$(
                                "za.co.garvevan.exceptions.application.CreateChainedException"))));
                    }

                    // Any other id becomes UnexpectedException.
                    throw new UnexpectedException(id);
                } catch (RemarshalException ex) {
                    // The ORB asked for the request to be sent again
                    return raiseEmptyRequestOfKind(applicationContext, kind);
                } finally {
                    // Releases this attempt's reply stream.
                    this._releaseReply(in);
                }
            } catch (SystemException ex) {
                // Maps ORB failures to java.rmi exceptions.
                throw Util.mapSystemException(ex);
            }
        } else {
            // Colocated servant: call it directly on a copy of the context
            ServantObject so = _servant_preinvoke("raiseEmptyRequestOfKind",
                    (class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface != null)
                    ? class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface
                    : (class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface = class$(
                            "za.co.garvevan.agreement.client.bd.AgreementManagerAbstractInterface")));

            // No servant granted.
            if (so == null) {
                // Starts over by calling itself.
                return raiseEmptyRequestOfKind(applicationContext, kind);
            }

            try {
                // With one object argument, copyObject is enough; there is no sharing across
                // arguments to keep.
                applicationContext = (ApplicationContext)Util.copyObject(applicationContext, _orb());

                // The servant receives the copied context and the original kind.
                Object result = ((AgreementManagerAbstractInterface)so.servant)
                    .raiseEmptyRequestOfKind(applicationContext, kind);

                // The RequestVO is copied before it is returned.
                return (RequestVO)Util.copyObject(result, _orb());
            } catch (Throwable ex) {
                // Copies the thrown object.
                Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());

                // The four checks follow the order of the remote id tests.
                if (exCopy instanceof KindNotFoundException) {
                    throw (KindNotFoundException)exCopy;
                }

                if (exCopy instanceof SpecificationViolationException) {
                    throw (SpecificationViolationException)exCopy;
                }

                if (exCopy instanceof SpecificationDoesNotSupportActualsException) {
                    throw (SpecificationDoesNotSupportActualsException)exCopy;
                }

                if (exCopy instanceof CreateChainedException) {
                    throw (CreateChainedException)exCopy;
                }

                // Everything else is converted by Util.wrapException.
                throw Util.wrapException(exCopy);
            } finally {
                // Ends the local invocation.
                _servant_postinvoke(so);
            }
        }
    }

    /**
     * Raises a request from a RequestVO and a LogicContext, returning the resulting RequestVO.
     * Five exceptions are declared. The while loop repeats after a remarshal request or a refused
     * local dispatch. No rethrow$ wrapper is needed, since each throw is either a declared
     * exception or a RemoteException.
     */
    public RequestVO raiseRequest(ApplicationContext param1, RequestVO param2, LogicContext param3) throws java.rmi.RemoteException, OnlyActualNotFoundException, SpecificationViolationException, RuleEvaluationException, LogicNotFoundException, VOtoDOConversionException {
	    // Repeats only after a remarshal request or a refused local dispatch.
	    while (true) {
	    // The else branch handles the co-located case.
	    if (!Util.isLocal(this)) {
	      // Starts null so the finally block can run even when no reply stream was obtained.
	      InputStream _in = null;
	      try {
                  // The operation name is the bare method name.
                  OutputStream _out = (OutputStream) _request("raiseRequest", true);
		      
		  // The context is written first.
		  _out.write_value(param1, class$za$co$liberty$common$domain$ApplicationContext == null ? (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")) : class$za$co$liberty$common$domain$ApplicationContext);
		  // The request value is written second.
		  _out.write_value(param2, class$za$co$liberty$agreement$client$vo$RequestVO == null ? (class$za$co$liberty$agreement$client$vo$RequestVO = class$("za.co.garvevan.agreement.client.vo.RequestVO")) : class$za$co$liberty$agreement$client$vo$RequestVO);
		  // The LogicContext is written third.
		  _out.write_value(param3, class$za$co$liberty$agreement$domain$spec$logic$LogicContext == null ? (class$za$co$liberty$agreement$domain$spec$logic$LogicContext = class$("za.co.garvevan.agreement.domain.spec.logic.LogicContext")) : class$za$co$liberty$agreement$domain$spec$logic$LogicContext);

			// Sends the request and waits for the reply.
			_in = (InputStream) this._invoke(_out);
			// Reads the RequestVO value.
			RequestVO _result = (RequestVO) _in.read_value(class$za$co$liberty$agreement$client$vo$RequestVO == null ? (class$za$co$liberty$agreement$client$vo$RequestVO = class$("za.co.garvevan.agreement.client.vo.RequestVO")) : class$za$co$liberty$agreement$client$vo$RequestVO);
			return _result;

		} catch (ApplicationException e) {
			// This inner try maps a SystemException raised while decoding the user exception.
			try {
				_in = (InputStream) e.getInputStream();
				// Reads the id of the user exception.
				String id = _in.read_string();


				// OnlyActualNotFoundEx maps to OnlyActualNotFoundException.
				if (id.equals("IDL:za/co/garvevan/agreement/common/exceptions/OnlyActualNotFoundEx:1.0")) {
					throw (OnlyActualNotFoundException) _in.read_value(class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException==null? (class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException")):class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException);
				}

				// SpecificationViolationEx maps to SpecificationViolationException.
				if (id.equals("IDL:za/co/garvevan/agreement/common/exceptions/SpecificationViolationEx:1.0")) {
					throw (SpecificationViolationException) _in.read_value(class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException==null? (class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException = class$("za.co.garvevan.agreement.common.exceptions.SpecificationViolationException")):class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException);
				}

				// RuleEvaluationEx maps to RuleEvaluationException.
				if (id.equals("IDL:za/co/garvevan/agreement/common/exceptions/RuleEvaluationEx:1.0")) {
					throw (RuleEvaluationException) _in.read_value(class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException==null? (class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException = class$("za.co.garvevan.agreement.common.exceptions.RuleEvaluationException")):class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException);
				}

				// LogicNotFoundEx maps to LogicNotFoundException.
				if (id.equals("IDL:za/co/garvevan/agreement/common/exceptions/LogicNotFoundEx:1.0")) {
					throw (LogicNotFoundException) _in.read_value(class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException==null? (class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.LogicNotFoundException")):class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException);
				}

				// VOtoDOConversionEx maps to VOtoDOConversionException.
				if (id.equals("IDL:za/co/garvevan/agreement/common/exceptions/VOtoDOConversionEx:1.0")) {
					throw (VOtoDOConversionException) _in.read_value(class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException==null? (class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException = class$("za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException")):class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException);
				}

				// An id outside the five becomes UnexpectedException.
				throw new UnexpectedException(id);
			} catch (SystemException ex) {
				// Maps a failure while reading the exception reply.
				throw Util.mapSystemException(ex);
			}
		} catch (RemarshalException ex) {
			// Loops back and marshals the request again.
			continue;
		} catch (SystemException ex) {
			// Maps system exceptions from writing or invoking.
			throw Util.mapSystemException(ex);
		} finally {
			// Releases this pass's reply stream, including before a retry.
			this._releaseReply(_in);
		}
		} else {
		      // local case
		      ServantObject _so = this._servant_preinvoke("raiseRequest",class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface==null? (class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementManagerAbstractInterface")):class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface);
		      // No servant granted, so the loop goes back to the isLocal test.
		      if (_so == null) {
		          // servant not available locally, try again
		          continue;
		      }
		      try {
					// Copies the three arguments together.
					Object[] _copies = Util.copyObjects(new Object[]{param1, param2, param3}, _orb());
					ApplicationContext _arg0_copy = (ApplicationContext) _copies[0];
					RequestVO _arg1_copy = (RequestVO) _copies[1];
					LogicContext _arg2_copy = (LogicContext) _copies[2];
					// The servant receives only the copies.
					RequestVO _result = ((AgreementManagerAbstractInterface) _so.servant).raiseRequest(_arg0_copy, _arg1_copy, _arg2_copy);

		           // The RequestVO is copied before it is returned.
		           RequestVO _result_copy = (RequestVO) Util.copyObject(_result, _orb());
		           return _result_copy;
		      }catch (Throwable _ex) {
					// Copies the thrown object.
					Throwable _ex_copy = (Throwable) Util.copyObject(_ex, _orb());
					// The five checks follow the order of the remote id tests.
					if (_ex_copy instanceof OnlyActualNotFoundException) {
						throw (OnlyActualNotFoundException) _ex_copy;
					}
					if (_ex_copy instanceof SpecificationViolationException) {
						throw (SpecificationViolationException) _ex_copy;
					}
					if (_ex_copy instanceof RuleEvaluationException) {
						throw (RuleEvaluationException) _ex_copy;
					}
					if (_ex_copy instanceof LogicNotFoundException) {
						throw (LogicNotFoundException) _ex_copy;
					}
					if (_ex_copy instanceof VOtoDOConversionException) {
						throw (VOtoDOConversionException) _ex_copy;
					}
					// Everything else is converted by Util.wrapException.
					throw Util.wrapException(_ex_copy);
		      } finally {
				// Ends the local invocation.
				this._servant_postinvoke(_so);
		      }
		}
		}
	}



   /**
    * Sends an updated AgreementVO. The operation returns no value, so neither path reads or copies
    * a result. Five exceptions are declared. The while loop repeats after a remarshal request or a
    * refused local dispatch.
    */
   public void updateAgreement(ApplicationContext param1, AgreementVO param2) throws java.rmi.RemoteException, SpecificationDoesNotSupportActualsException, SpecificationViolationException, OnlyActualNotFoundException, ProductNotFoundException, VOtoDOConversionException {
	// Repeats only after a remarshal request or a refused local dispatch.
	while (true) {
	// The else branch handles the co-located case.
	if (!Util.isLocal(this)) {
	      // Starts null; the exception branch sets it so the finally block can release that
	      // stream.
	      InputStream _in = null;
	      try {
		  // The request still expects a reply, so a user exception can come back.
		  OutputStream _out = (OutputStream) this._request("updateAgreement", true);

		  // The context is written first, then the agreement value.
		  _out.write_value(param1, class$za$co$liberty$common$domain$ApplicationContext == null ? (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")) : class$za$co$liberty$common$domain$ApplicationContext);
		  _out.write_value(param2, class$za$co$liberty$agreement$client$vo$AgreementVO == null ? (class$za$co$liberty$agreement$client$vo$AgreementVO = class$("za.co.garvevan.agreement.client.vo.AgreementVO")) : class$za$co$liberty$agreement$client$vo$AgreementVO);

			// Sends the request and waits; there is no value in the reply to read.
			_invoke(_out);
			// Returns once the call has completed without an exception.
			return;
		} catch (ApplicationException e) {
			// This inner try maps a SystemException raised while decoding the user exception.
			try {
				_in = (InputStream) e.getInputStream();
				// Reads the id of the user exception.
				String id = _in.read_string();

				// SpecificationDoesNotSupportActualsEx maps to its exception.
				if (id.equals("IDL:za/co/garvevan/agreement/common/exceptions/SpecificationDoesNotSupportActualsEx:1.0")) {
					throw (SpecificationDoesNotSupportActualsException) _in.read_value(class$za$co$liberty$agreement$common$exceptions$SpecificationDoesNotSupportActualsException == null ? (class$za$co$liberty$agreement$common$exceptions$SpecificationDoesNotSupportActualsException = class$("za.co.garvevan.agreement.common.exceptions.SpecificationDoesNotSupportActualsException")) : class$za$co$liberty$agreement$common$exceptions$SpecificationDoesNotSupportActualsException);
				}

				// SpecificationViolationEx maps to SpecificationViolationException.
				if (id.equals("IDL:za/co/garvevan/agreement/common/exceptions/SpecificationViolationEx:1.0")) {
					throw (SpecificationViolationException) _in.read_value(class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException==null? (class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException = class$("za.co.garvevan.agreement.common.exceptions.SpecificationViolationException")):class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException);
				}
				
				// OnlyActualNotFoundEx maps to OnlyActualNotFoundException.
				if (id.equals("IDL:za/co/garvevan/agreement/common/exceptions/OnlyActualNotFoundEx:1.0")) {
					throw (OnlyActualNotFoundException) _in.read_value(class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException==null? (class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException")):class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException);
				}
				
				// ProductNotFoundEx maps to ProductNotFoundException.
				if (id.equals("IDL:za/co/garvevan/agreement/common/exceptions/ProductNotFoundEx:1.0")) {
					throw (ProductNotFoundException) _in.read_value(class$za$co$liberty$agreement$common$exceptions$ProductNotFoundException==null? (class$za$co$liberty$agreement$common$exceptions$ProductNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.ProductNotFoundException")):class$za$co$liberty$agreement$common$exceptions$ProductNotFoundException);
				}
				
				// VOtoDOConversionEx maps to VOtoDOConversionException.
				if (id.equals("IDL:za/co/garvevan/agreement/common/exceptions/VOtoDOConversionEx:1.0")) {
					throw (VOtoDOConversionException) _in.read_value(class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException==null? (class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException = class$("za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException")):class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException);
				}
				// An id outside the five becomes UnexpectedException.
				throw new UnexpectedException(id);
			} catch (SystemException ex) {
				// Maps a failure while reading the exception reply.
				throw Util.mapSystemException(ex);
			}
		} catch (RemarshalException ex) {
			// Loops back and marshals the update again.
			continue;
		} catch (SystemException ex) {
			// Maps system exceptions from writing or invoking.
			throw Util.mapSystemException(ex);
		} finally {
			// Releases the exception reply stream if one was read.
			this._releaseReply(_in);
		}
		} else {
		      // local case
		      ServantObject _so = this._servant_preinvoke("updateAgreement",class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface==null? (class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementManagerAbstractInterface")):class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface);
		      // No servant granted, so the loop goes back to the isLocal test.
		      if (_so == null) {
		          // servant not available locally, try again
		          continue;
		      }
		      try {
					// Copies the context and the agreement together, so the servant cannot change
					// the caller's AgreementVO.
					Object[] _copies = Util.copyObjects(new Object[]{param1, param2}, _orb());
					ApplicationContext _arg0_copy = (ApplicationContext) _copies[0];
					AgreementVO _arg1_copy = (AgreementVO) _copies[1];
					((AgreementManagerAbstractInterface) _so.servant).updateAgreement(_arg0_copy, _arg1_copy);
					// Nothing is copied back, since the operation returns no value.
					return;
		      }catch (Throwable _ex) {
					// Copies the thrown object.
					Throwable _ex_copy = (Throwable) Util.copyObject(_ex, _orb());
					// The five checks follow the order of the remote id tests.
					if (_ex_copy instanceof SpecificationDoesNotSupportActualsException) {
						throw (SpecificationDoesNotSupportActualsException) _ex_copy;
					}
					if (_ex_copy instanceof SpecificationViolationException) {
						throw (SpecificationViolationException) _ex_copy;
					}
					if (_ex_copy instanceof OnlyActualNotFoundException) {
						throw (OnlyActualNotFoundException) _ex_copy;
					}
					if (_ex_copy instanceof ProductNotFoundException) {
						throw (ProductNotFoundException) _ex_copy;
					}
					if (_ex_copy instanceof VOtoDOConversionException) {
						throw (VOtoDOConversionException) _ex_copy;
					}
					// Everything else is converted by Util.wrapException.
					throw Util.wrapException(_ex_copy);
		      } finally {
				// Ends the local invocation.
				this._servant_postinvoke(_so);
		      }
		}
	}
	}

	// Rethrows any throwable unchanged, without checked-exception wrapping
	private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
		// The cast to T is erased at run time, so the same throwable object is thrown as it is. At
		// call sites T is inferred as RuntimeException, so callers need no throws clause for
		// checked types. The method never returns normally; its return type only lets callers
		// write throw rethrow$(x) so the compiler treats the path as ended.
		throw (T) thrown;
	}

}
