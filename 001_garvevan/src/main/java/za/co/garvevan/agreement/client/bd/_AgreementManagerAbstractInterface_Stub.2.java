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

import za.co.garvevan.agreement.client.vo.AgreementVO;
import za.co.garvevan.agreement.client.vo.RequestVO;
import za.co.garvevan.agreement.common.AgreementObjectReference;
import za.co.garvevan.agreement.common.exceptions.RequestSpecNotFoundException;
import za.co.garvevan.agreement.common.exceptions.SpecificationDoesNotSupportActualsException;
import za.co.garvevan.agreement.common.exceptions.SpecificationViolationException;
import za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.GenericQueryDO;
import za.co.garvevan.common.exceptions.businessexceptions.InvalidQueryCriteriaException;

public class _AgreementManagerAbstractInterface_Stub extends Stub implements AgreementManagerAbstractInterface, Remote {
  /**
   * These are lazily filled Class caches used for value marshalling. Each one is set on first use
   * by the null-check-and-assign pattern at its call sites. A race between threads only repeats
   * the lookup and stores the same class.
   */
  static Class class$za$co$liberty$common$domain$ApplicationContext;
  static Class class$za$co$liberty$agreement$common$AgreementObjectReference;
  static Class class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface;
  static Class class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException;
  static Class class$za$co$liberty$agreement$common$exceptions$SpecificationDoesNotSupportActualsException;
  static Class class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException;
  static Class class$za$co$liberty$agreement$client$vo$RequestVO;
  static Class class$za$co$liberty$agreement$common$exceptions$RequestSpecNotFoundException;
  static Class class$za$co$liberty$common$domain$GenericQueryDO;
  /**
   * This caches the array class AgreementVO[], which is looked up by its JVM descriptor name.
   */
  static Class array$Lza$co$liberty$agreement$client$vo$AgreementVO;
  static Class class$za$co$liberty$common$exceptions$businessexceptions$InvalidQueryCriteriaException;

  public RequestVO createRequest(ApplicationContext context, RequestVO vo) throws SpecificationDoesNotSupportActualsException, SpecificationViolationException, RequestSpecNotFoundException, VOtoDOConversionException, RemoteException {
    try {
      if (Util.isLocal(this)) {
        // The local path calls the servant in the same JVM, but through the ORB's
        // preinvoke/postinvoke pair so that each invocation keeps its server-side context.
        ServantObject _so = _servant_preinvoke("createRequest", class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface == null ? (class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface = _AgreementManagerAbstractInterface_Stub.class$("za.co.garvevan.agreement.client.bd.AgreementManagerAbstractInterface")) : class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface);
        // A null servant means the local call cannot be made now. The method calls itself again,
        // and Util.isLocal is re-evaluated, so it may fall through to the remote path.
        if (_so == null) return createRequest(context,vo);
        try {
          // Arguments are copied through the ORB so that a local call keeps by-value semantics.
          // The servant must never see or change the caller's context or vo. Both are copied in
          // one call so that shared references between them stay shared in the copies.
          Object _cp[] = Util.copyObjects(new Object[]{context,vo}, _orb());
          ApplicationContext applicationcontext_copy = (ApplicationContext)_cp[0];
          RequestVO requestvo_copy = (RequestVO)_cp[1];
          // The result is copied for the same reason: the caller must not hold an object that the
          // servant can still change.
          RequestVO _retval = (RequestVO)Util.copyObject(((AgreementManagerAbstractInterface)_so.servant).createRequest(applicationcontext_copy, requestvo_copy),_orb());
          return _retval;
        } catch (Throwable _ex) {
          // The exception is copied before it is rethrown so that it behaves like one that came
          // across the wire. The checks below are then tested against the copy, never against the
          // original.
          Throwable _exCopy = (Throwable)Util.copyObject(_ex,_orb());
          // Each declared checked exception is rethrown as its own type, and the first match wins.
          // Anything not declared is wrapped so that the caller only ever sees a declared type or
          // a RemoteException.
          if (_exCopy instanceof SpecificationDoesNotSupportActualsException)
            throw (SpecificationDoesNotSupportActualsException)_exCopy;
          if (_exCopy instanceof SpecificationViolationException)
            throw (SpecificationViolationException)_exCopy;
          if (_exCopy instanceof RequestSpecNotFoundException)
            throw (RequestSpecNotFoundException)_exCopy;
          if (_exCopy instanceof VOtoDOConversionException)
            throw (VOtoDOConversionException)_exCopy;
          throw Util.wrapException(_exCopy);
        } finally {
          // This runs on every exit, including thrown exceptions, so every successful preinvoke is
          // paired with exactly one postinvoke.
          _servant_postinvoke(_so);
        }
      } else {
        InputStream _is = null;
        try {
          try {
            // The true flag asks for a reply. The order of the write_value calls below must match
            // the order the server's skeleton reads them in.
            OutputStream _os = (OutputStream)_request("createRequest",true);
            _os.write_value(context,(class$za$co$liberty$common$domain$ApplicationContext == null ? (class$za$co$liberty$common$domain$ApplicationContext = _AgreementManagerAbstractInterface_Stub.class$("za.co.garvevan.common.domain.ApplicationContext")) : class$za$co$liberty$common$domain$ApplicationContext));
            _os.write_value(vo,(class$za$co$liberty$agreement$client$vo$RequestVO == null ? (class$za$co$liberty$agreement$client$vo$RequestVO = _AgreementManagerAbstractInterface_Stub.class$("za.co.garvevan.agreement.client.vo.RequestVO")) : class$za$co$liberty$agreement$client$vo$RequestVO));
            _is = (InputStream)_invoke(_os);
            RequestVO _result;
            _result = (RequestVO)_is.read_value((class$za$co$liberty$agreement$client$vo$RequestVO == null ? (class$za$co$liberty$agreement$client$vo$RequestVO = _AgreementManagerAbstractInterface_Stub.class$("za.co.garvevan.agreement.client.vo.RequestVO")) : class$za$co$liberty$agreement$client$vo$RequestVO));
            return _result;
          } catch (ApplicationException _axe) {
            _is = (InputStream)_axe.getInputStream();
            String _id = _is.read_string();
            // These strings are repository IDs and must match what the server writes, character
            // for character. They end in "Ex" rather than the Java class name, so renaming an
            // exception class does not change them.
            if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/SpecificationDoesNotSupportActualsEx:1.0"))
              throw (SpecificationDoesNotSupportActualsException)_is.read_value((class$za$co$liberty$agreement$common$exceptions$SpecificationDoesNotSupportActualsException == null ? (class$za$co$liberty$agreement$common$exceptions$SpecificationDoesNotSupportActualsException = _AgreementManagerAbstractInterface_Stub.class$("za.co.garvevan.agreement.common.exceptions.SpecificationDoesNotSupportActualsException")) : class$za$co$liberty$agreement$common$exceptions$SpecificationDoesNotSupportActualsException));
            if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/SpecificationViolationEx:1.0"))
              throw (SpecificationViolationException)_is.read_value((class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException == null ? (class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException = _AgreementManagerAbstractInterface_Stub.class$("za.co.garvevan.agreement.common.exceptions.SpecificationViolationException")) : class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException));
            if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/RequestSpecNotFoundEx:1.0"))
              throw (RequestSpecNotFoundException)_is.read_value((class$za$co$liberty$agreement$common$exceptions$RequestSpecNotFoundException == null ? (class$za$co$liberty$agreement$common$exceptions$RequestSpecNotFoundException = _AgreementManagerAbstractInterface_Stub.class$("za.co.garvevan.agreement.common.exceptions.RequestSpecNotFoundException")) : class$za$co$liberty$agreement$common$exceptions$RequestSpecNotFoundException));
            if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/VOtoDOConversionEx:1.0"))
              throw (VOtoDOConversionException)_is.read_value((class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException == null ? (class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException = _AgreementManagerAbstractInterface_Stub.class$("za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException")) : class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException));
            // An application exception whose ID is not declared for this method is surfaced as an
            // UnexpectedException carrying that ID.
            throw new UnexpectedException(_id);
          } catch (RemarshalException _rx) {
            // A remarshal request from the ORB means the request must be sent again, for example
            // to a forwarded location. The whole call is retried from the start, including the
            // isLocal check.
            return createRequest(context,vo);
          }
        } catch (SystemException _sx) {
          // CORBA system exceptions are mapped to RemoteException or its RMI subclasses, which
          // keeps the java.rmi contract of the interface.
          throw Util.mapSystemException(_sx);
        } finally {
          // This runs on every path, including when no reply was ever read and _is is still null,
          // so the reply stream is always handed back to the ORB.
          _releaseReply(_is);
        }
      }
    } catch (Throwable undeclared$) {
      // Every throwable from both paths ends here, including declared exceptions, so rethrow$ is
      // expected to let those through with their type preserved.
      throw rethrow$(undeclared$);
    }
  }

  /**
   * This stub has no declared application exceptions, so the local path wraps every servant
   * exception and the remote path turns every application exception into an UnexpectedException.
   */
  public boolean existsAgreement(ApplicationContext context, AgreementObjectReference reference) throws RemoteException {
    try {
      if (Util.isLocal(this)) {
        ServantObject _so = _servant_preinvoke("existsAgreement", class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface == null ? (class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface = _AgreementManagerAbstractInterface_Stub.class$("za.co.garvevan.agreement.client.bd.AgreementManagerAbstractInterface")) : class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface);
        if (_so == null) return existsAgreement(context,reference);
        try {
          Object _cp[] = Util.copyObjects(new Object[]{context,reference}, _orb());
          ApplicationContext applicationcontext_copy = (ApplicationContext)_cp[0];
          AgreementObjectReference agreementobjectreference_copy = (AgreementObjectReference)_cp[1];
          // A boolean result needs no copy, since primitives cannot be shared with the servant.
          boolean _retval = ((AgreementManagerAbstractInterface)_so.servant).existsAgreement(applicationcontext_copy, agreementobjectreference_copy);
          return _retval;
        } catch (Throwable _ex) {
          Throwable _exCopy = (Throwable)Util.copyObject(_ex,_orb());
          throw Util.wrapException(_exCopy);
        } finally {
          _servant_postinvoke(_so);
        }
      } else {
        org.omg.CORBA.portable.InputStream _is = null;
        try {
          try {
            OutputStream _os = (OutputStream)_request("existsAgreement",true);
            _os.write_value(context,(class$za$co$liberty$common$domain$ApplicationContext == null ? (class$za$co$liberty$common$domain$ApplicationContext = _AgreementManagerAbstractInterface_Stub.class$("za.co.garvevan.common.domain.ApplicationContext")) : class$za$co$liberty$common$domain$ApplicationContext));
            _os.write_value(reference,(class$za$co$liberty$agreement$common$AgreementObjectReference == null ? (class$za$co$liberty$agreement$common$AgreementObjectReference = _AgreementManagerAbstractInterface_Stub.class$("za.co.garvevan.agreement.common.AgreementObjectReference")) : class$za$co$liberty$agreement$common$AgreementObjectReference));
            _is =  (InputStream)_invoke(_os);
            boolean _result;
            // The reply carries a plain CORBA boolean rather than a value type, so it is read with
            // read_boolean and no class cache is needed.
            _result = _is.read_boolean();
            return _result;
          } catch (ApplicationException _axe) {
            _is =  (InputStream)_axe.getInputStream();
            String _id = _is.read_string();
            throw new UnexpectedException(_id);
          } catch (RemarshalException _rx) {
            return existsAgreement(context,reference);
          }
        } catch (SystemException _sx) {
          throw Util.mapSystemException(_sx);
        } finally {
          _releaseReply(_is);
        }
      }
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  /**
   * findAgreement follows the same local/remote pattern. Its only declared application exception
   * is InvalidQueryCriteriaException.
   */
  public AgreementVO[] findAgreement(ApplicationContext context, GenericQueryDO gqdo) throws InvalidQueryCriteriaException, RemoteException {
    try {
      if (Util.isLocal(this)) {
        ServantObject _so = _servant_preinvoke("findAgreement", class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface == null ? (class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface = _AgreementManagerAbstractInterface_Stub.class$("za.co.garvevan.agreement.client.bd.AgreementManagerAbstractInterface")) : class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface);
        if (_so == null) return findAgreement(context,gqdo);
        try {
          Object _cp[] = Util.copyObjects(new Object[]{context,gqdo}, _orb());
          ApplicationContext applicationcontext_copy = (ApplicationContext)_cp[0];
          GenericQueryDO genericquerydo_copy = (GenericQueryDO)_cp[1];
          // The whole returned array is copied, so the caller gets its own array and its own
          // AgreementVO instances.
          AgreementVO[] _retval = (AgreementVO[])Util.copyObject(((AgreementManagerAbstractInterface)_so.servant).findAgreement(applicationcontext_copy, genericquerydo_copy),_orb());
          return _retval;
        } catch (Throwable _ex) {
          Throwable _exCopy = (Throwable)Util.copyObject(_ex,_orb());
          if (_exCopy instanceof InvalidQueryCriteriaException)
            throw (InvalidQueryCriteriaException)_exCopy;
          throw Util.wrapException(_exCopy);
        } finally {
          _servant_postinvoke(_so);
        }
      } else {
        InputStream _is = null;
        try {
          try {
            OutputStream _os = (OutputStream)_request("findAgreement",true);
            _os.write_value(context,(class$za$co$liberty$common$domain$ApplicationContext == null ? (class$za$co$liberty$common$domain$ApplicationContext = _AgreementManagerAbstractInterface_Stub.class$("za.co.garvevan.common.domain.ApplicationContext")) : class$za$co$liberty$common$domain$ApplicationContext));
            _os.write_value(gqdo,(class$za$co$liberty$common$domain$GenericQueryDO == null ? (class$za$co$liberty$common$domain$GenericQueryDO = _AgreementManagerAbstractInterface_Stub.class$("za.co.garvevan.common.domain.GenericQueryDO")) : class$za$co$liberty$common$domain$GenericQueryDO));
            _is = (InputStream)_invoke(_os);
            AgreementVO[] _result;
            // The result is read as a value of the array class. A null array sent by the server
            // arrives as null.
            _result = (AgreementVO[])_is.read_value((array$Lza$co$liberty$agreement$client$vo$AgreementVO == null ? (array$Lza$co$liberty$agreement$client$vo$AgreementVO = _AgreementManagerAbstractInterface_Stub.class$("[Lza.co.garvevan.agreement.client.vo.AgreementVO;")) : array$Lza$co$liberty$agreement$client$vo$AgreementVO));
            return _result;
          } catch (ApplicationException _axe) {
            _is = (InputStream)_axe.getInputStream();
            String _id = _is.read_string();
            // This ID must match the server side exactly. Any other ID falls through to
            // UnexpectedException.
            if (_id.equals("IDL:za/co/garvevan/common/exceptions/businessexceptions/InvalidQueryCriteriaEx:1.0"))
              throw (InvalidQueryCriteriaException)_is.read_value((class$za$co$liberty$common$exceptions$businessexceptions$InvalidQueryCriteriaException == null ? (class$za$co$liberty$common$exceptions$businessexceptions$InvalidQueryCriteriaException = _AgreementManagerAbstractInterface_Stub.class$("za.co.garvevan.common.exceptions.businessexceptions.InvalidQueryCriteriaException")) : class$za$co$liberty$common$exceptions$businessexceptions$InvalidQueryCriteriaException));
            throw new UnexpectedException(_id);
          } catch (RemarshalException _rx) {
            return findAgreement(context,gqdo);
          }
        } catch (SystemException _sx) {
          throw Util.mapSystemException(_sx);
        } finally {
          _releaseReply(_is);
        }
      }
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

}
