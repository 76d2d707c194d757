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

import za.co.garvevan.agreement.client.bd.AgreementAbstractInterface;
import za.co.garvevan.agreement.client.vo.OnlyActualVO;
import za.co.garvevan.agreement.client.vo.RequestVO;
import za.co.garvevan.agreement.common.AgreementObjectReference;
import za.co.garvevan.agreement.common.exceptions.KindNotFoundException;
import za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException;
import za.co.garvevan.agreement.common.exceptions.SpecificationDoesNotSupportActualsException;
import za.co.garvevan.agreement.common.exceptions.SpecificationViolationException;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.exceptions.application.CreateChainedException;

/**
 * RMI-IIOP client stub for AgreementBPO. Each call goes over the wire when the target is remote,
 * or straight to the servant when it shares this ORB, in which case arguments, results and
 * exceptions are copied so both paths keep pass-by-value semantics.
 */
public class _AgreementBPO_Stub extends Stub implements AgreementBPO {

  /**
   * Lazily cached Class objects, filled on first use through class$ so each type is looked up by
   * name at most once per field. A race only repeats the lookup and stores the same Class.
   */
  static Class class$za$co$liberty$common$domain$ApplicationContext;
  static Class class$za$co$liberty$agreement$client$vo$OnlyActualVO;
  static Class class$za$co$liberty$agreement$common$AgreementObjectReference;
  static Class class$za$co$liberty$agreement$common$exceptions$KindNotFoundException;
  static Class class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface;
  static Class class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException;
  static Class class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException;
  static Class class$za$co$liberty$exceptions$application$CreateChainedException;
  static Class class$za$co$liberty$agreement$client$vo$RequestVO;
  static Class class$za$co$liberty$agreement$common$exceptions$SpecificationDoesNotSupportActualsException;

  /**
   * Remote overload taking an OnlyActualVO. It shares its checked exception list with the
   * AgreementObjectReference overload, and each catch chain below must stay in step with that
   * list.
   */
  public RequestVO raiseEmptyRequestOfKind(
    ApplicationContext context,
    int kind,
    za.co.garvevan.agreement.client.vo.OnlyActualVO onlyActual)
    throws
      KindNotFoundException,
      SpecificationDoesNotSupportActualsException,
      SpecificationViolationException,
      OnlyActualNotFoundException,
      CreateChainedException,
      java.rmi.RemoteException {
    if (!Util.isLocal(this)) {
      InputStream inputStream = null;
      try {
        // The operation name carries the mangled parameter types so the server can tell the two
        // overloads apart. The Java int travels as IDL long (32 bits), which is why "long" appears
        // in the name. The true flag asks for a reply.
        OutputStream outputStream =
          (OutputStream) _request(
            "raiseEmptyRequestOfKind__za_co_garvevan_common_domain_ApplicationContext__long__za_co_garvevan_agreement_client_vo_OnlyActualVO",
            true);
        // Arguments are written in declaration order: context, kind, onlyActual. The server reads
        // them back in that order, so reordering here breaks unmarshalling.
        outputStream.write_value(context,
          (class$za$co$liberty$common$domain$ApplicationContext != null)
            ? class$za$co$liberty$common$domain$ApplicationContext
            : (class$za$co$liberty$common$domain$ApplicationContext =
              class$("za.co.garvevan.common.domain.ApplicationContext")));
        outputStream.write_long(kind);
        outputStream.write_value(onlyActual,
          (class$za$co$liberty$agreement$client$vo$OnlyActualVO != null)
            ? class$za$co$liberty$agreement$client$vo$OnlyActualVO
            : (class$za$co$liberty$agreement$client$vo$OnlyActualVO =
              class$("za.co.garvevan.agreement.client.vo.OnlyActualVO")));
        // inputStream is assigned here so the finally block can release this reply. It stays null
        // if _invoke throws before returning.
        inputStream = (InputStream) _invoke(outputStream);
        RequestVO $result =
          (RequestVO) inputStream.read_value(
            (class$za$co$liberty$agreement$client$vo$RequestVO != null)
              ? class$za$co$liberty$agreement$client$vo$RequestVO
              : (class$za$co$liberty$agreement$client$vo$RequestVO =
                class$("za.co.garvevan.agreement.client.vo.RequestVO")));
        return $result;
      } catch (ApplicationException x) {
        try {
          // The exception's stream replaces the reply stream, so the finally block releases this
          // one instead.
          inputStream = (InputStream) x.getInputStream();
          // Ids use the shortened "Ex" suffix, not the Java class name, so each literal must match
          // the id the server writes exactly. A mismatch falls through to UnexpectedException.
          String id = inputStream.read_string();
          if (id
            .equals("IDL:za/co/garvevan/exceptions/application/CreateChainedEx:1.0")) {
            throw (CreateChainedException) inputStream
              .read_value(
                (class$za$co$liberty$exceptions$application$CreateChainedException != null)
                  ? class$za$co$liberty$exceptions$application$CreateChainedException
                  : (class$za$co$liberty$exceptions$application$CreateChainedException =
                    class$(
                      "za.co.garvevan.exceptions.application.CreateChainedException")));
          } else
            if (id
              .equals("IDL:za/co/garvevan/agreement/common/exceptions/KindNotFoundEx:1.0")) {
              throw (KindNotFoundException) inputStream.read_value(
                (class$za$co$liberty$agreement$common$exceptions$KindNotFoundException != null)
                  ? class$za$co$liberty$agreement$common$exceptions$KindNotFoundException
                  : (class$za$co$liberty$agreement$common$exceptions$KindNotFoundException =
                    class$("za.co.garvevan.agreement.common.exceptions.KindNotFoundException")));
            } else
              if (id
                .equals("IDL:za/co/garvevan/agreement/common/exceptions/SpecificationDoesNotSupportActualsEx:1.0")) {
                throw (SpecificationDoesNotSupportActualsException) inputStream.read_value(
                  (class$za$co$liberty$agreement$common$exceptions$SpecificationDoesNotSupportActualsException != null)
                    ? class$za$co$liberty$agreement$common$exceptions$SpecificationDoesNotSupportActualsException
                    : (class$za$co$liberty$agreement$common$exceptions$SpecificationDoesNotSupportActualsException =
                      class$("za.co.garvevan.agreement.common.exceptions.SpecificationDoesNotSupportActualsException")));
              } else
                if (id
                  .equals("IDL:za/co/garvevan/agreement/common/exceptions/OnlyActualNotFoundEx:1.0")) {
                  throw (OnlyActualNotFoundException) inputStream.read_value(
                    (class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException != null)
                      ? class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException
                      : (class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException =
                        class$("za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException")));
                } else
                  if (id
                    .equals("IDL:za/co/garvevan/agreement/common/exceptions/SpecificationViolationEx:1.0")) {
                    throw (SpecificationViolationException) inputStream.read_value(
                      (class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException != null)
                        ? class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException
                        : (class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException =
                          class$("za.co.garvevan.agreement.common.exceptions.SpecificationViolationException")));
                  } else { throw new UnexpectedException(id); }
        } catch (SystemException ex) { throw Util.mapSystemException(ex); }
      } catch (RemarshalException x) {
        return raiseEmptyRequestOfKind(context, kind, onlyActual);
      } catch (SystemException ex) {
        // CORBA system exceptions become the matching java.rmi exception types.
        throw Util.mapSystemException(ex);
      } finally { _releaseReply(inputStream); }
    } else {
      // Colocated path: obtain the servant directly. The expected type is
      // AgreementAbstractInterface, so the servant is reached through that interface rather than
      // AgreementBPO.
      ServantObject _so =
        _servant_preinvoke(
          "raiseEmptyRequestOfKind__za_co_garvevan_common_domain_ApplicationContext__long__za_co_garvevan_agreement_client_vo_OnlyActualVO",
          (class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface != null)
            ? class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface
            : (class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface =
              class$(
                "za.co.garvevan.agreement.client.bd.AgreementAbstractInterface")));
      // A null ServantObject means the local call cannot go ahead, for example because the servant
      // is no longer colocated. Recursing re-checks isLocal and can take the remote path.
      if (_so == null)
        return raiseEmptyRequestOfKind(context, kind, onlyActual);
      try {
        // Both objects are copied in a single copyObjects call so any shared references between
        // them survive the copy. kind is a primitive and needs no copy.
        java.lang.Object[] _args =
          new java.lang.Object[] { (java.lang.Object) context, (java.lang.Object) onlyActual };
        // Copying keeps the servant from mutating the caller's objects, which matches remote
        // pass-by-value.
        _args = (java.lang.Object[]) Util.copyObjects(_args, _orb());
        context = ((ApplicationContext) _args[0]);
        onlyActual = ((za.co.garvevan.agreement.client.vo.OnlyActualVO) _args[1]);
        za.co.garvevan.agreement.client.vo.RequestVO $result =
          ((AgreementAbstractInterface) _so.servant)
            .raiseEmptyRequestOfKind(context, kind, onlyActual);
        // The result is copied as well, so the caller never shares state with the servant.
        return (za.co.garvevan.agreement.client.vo.RequestVO) Util
          .copyObject($result, _orb());
      } catch (Throwable ex) {
        // The exception is copied before its type is checked, so the thrown object never aliases
        // servant state.
        java.lang.Throwable _exCopy = (java.lang.Throwable) Util.copyObject(ex, _orb());
        // Subclass checks must come before their superclasses if any of these types are related.
        // Anything not declared, including runtime errors, is wrapped by Util.wrapException.
        if (_exCopy instanceof CreateChainedException)
          throw (CreateChainedException) _exCopy;
        else
          if (_exCopy instanceof KindNotFoundException)
            throw (KindNotFoundException) _exCopy;
          else
            if (_exCopy instanceof OnlyActualNotFoundException)
              throw (OnlyActualNotFoundException) _exCopy;
            else
              if (_exCopy instanceof SpecificationDoesNotSupportActualsException)
                throw (SpecificationDoesNotSupportActualsException) _exCopy;
              else
                if (_exCopy instanceof SpecificationViolationException)
                  throw (SpecificationViolationException) _exCopy;
                else { throw Util.wrapException(_exCopy); }
      } finally { _servant_postinvoke(_so); }
    }
  }

  /**
   * Overload that identifies the agreement by AgreementObjectReference instead of OnlyActualVO.
   * The marshalling, exception mapping and local copy rules are the same as in the overload above.
   */
  public RequestVO raiseEmptyRequestOfKind(
    ApplicationContext context,
    int kind,
    AgreementObjectReference reference)
    throws
      KindNotFoundException,
      SpecificationDoesNotSupportActualsException,
      SpecificationViolationException,
      OnlyActualNotFoundException,
      CreateChainedException,
      java.rmi.RemoteException {
    if (!Util.isLocal(this)) {
      InputStream inputStream = null;
      try {
        // The operation name differs from the other overload only in the last mangled type. The
        // server dispatches on this string, so it must match its skeleton exactly.
        OutputStream outputStream =
          (OutputStream) _request(
            "raiseEmptyRequestOfKind__za_co_garvevan_common_domain_ApplicationContext__long__za_co_garvevan_agreement_common_AgreementObjectReference",
            true);
        outputStream.write_value(context,
          (class$za$co$liberty$common$domain$ApplicationContext != null)
            ? class$za$co$liberty$common$domain$ApplicationContext
            : (class$za$co$liberty$common$domain$ApplicationContext =
              class$("za.co.garvevan.common.domain.ApplicationContext")));
        outputStream.write_long(kind);
        // The third argument is marshalled as AgreementObjectReference, and that declared type
        // must agree with what the server reads.
        outputStream.write_value(reference,
          (class$za$co$liberty$agreement$common$AgreementObjectReference != null)
            ? class$za$co$liberty$agreement$common$AgreementObjectReference
            : (class$za$co$liberty$agreement$common$AgreementObjectReference =
              class$("za.co.garvevan.agreement.common.AgreementObjectReference")));
        inputStream = (InputStream) _invoke(outputStream);
        RequestVO $result =
          (RequestVO) inputStream.read_value(
            (class$za$co$liberty$agreement$client$vo$RequestVO != null)
              ? class$za$co$liberty$agreement$client$vo$RequestVO
              : (class$za$co$liberty$agreement$client$vo$RequestVO =
                class$("za.co.garvevan.agreement.client.vo.RequestVO")));
        return $result;
      } catch (ApplicationException x) {
        try {
          inputStream = (InputStream) x.getInputStream();
          String id = inputStream.read_string();
          if (id
            .equals("IDL:za/co/garvevan/exceptions/application/CreateChainedEx:1.0")) {
            throw (CreateChainedException) inputStream
              .read_value(
                (class$za$co$liberty$exceptions$application$CreateChainedException != null)
                  ? class$za$co$liberty$exceptions$application$CreateChainedException
                  : (class$za$co$liberty$exceptions$application$CreateChainedException =
                    class$(
                      "za.co.garvevan.exceptions.application.CreateChainedException")));
          } else
            if (id
              .equals("IDL:za/co/garvevan/agreement/common/exceptions/KindNotFoundEx:1.0")) {
              throw (KindNotFoundException) inputStream.read_value(
                (class$za$co$liberty$agreement$common$exceptions$KindNotFoundException != null)
                  ? class$za$co$liberty$agreement$common$exceptions$KindNotFoundException
                  : (class$za$co$liberty$agreement$common$exceptions$KindNotFoundException =
                    class$("za.co.garvevan.agreement.common.exceptions.KindNotFoundException")));
            } else
              if (id
                .equals("IDL:za/co/garvevan/agreement/common/exceptions/SpecificationDoesNotSupportActualsEx:1.0")) {
                throw (SpecificationDoesNotSupportActualsException) inputStream.read_value(
                  (class$za$co$liberty$agreement$common$exceptions$SpecificationDoesNotSupportActualsException != null)
                    ? class$za$co$liberty$agreement$common$exceptions$SpecificationDoesNotSupportActualsException
                    : (class$za$co$liberty$agreement$common$exceptions$SpecificationDoesNotSupportActualsException =
                      class$("za.co.garvevan.agreement.common.exceptions.SpecificationDoesNotSupportActualsException")));
              } else
                if (id
                  .equals("IDL:za/co/garvevan/agreement/common/exceptions/OnlyActualNotFoundEx:1.0")) {
                  throw (OnlyActualNotFoundException) inputStream.read_value(
                    (class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException != null)
                      ? class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException
                      : (class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException =
                        class$("za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException")));
                } else
                  if (id
                    .equals("IDL:za/co/garvevan/agreement/common/exceptions/SpecificationViolationEx:1.0")) {
                    throw (SpecificationViolationException) inputStream.read_value(
                      (class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException != null)
                        ? class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException
                        : (class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException =
                          class$("za.co.garvevan.agreement.common.exceptions.SpecificationViolationException")));
                  } else { throw new UnexpectedException(id); }
        } catch (SystemException ex) { throw Util.mapSystemException(ex); }
      } catch (RemarshalException x) {
        // Retry after a remarshal request, recursing into this same overload.
        return raiseEmptyRequestOfKind(context, kind, reference);
      } catch (SystemException ex) {
        throw Util.mapSystemException(ex);
      } finally { _releaseReply(inputStream); }
    } else {
      ServantObject _so =
        _servant_preinvoke(
          "raiseEmptyRequestOfKind__za_co_garvevan_common_domain_ApplicationContext__long__za_co_garvevan_agreement_common_AgreementObjectReference",
          (class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface != null)
            ? class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface
            : (class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface =
              class$(
                "za.co.garvevan.agreement.client.bd.AgreementAbstractInterface")));
      // No local servant is available, so the call is retried and isLocal is checked again.
      if (_so == null)
        return raiseEmptyRequestOfKind(context, kind, reference);
      try {
        java.lang.Object[] _args =
          new java.lang.Object[] { (java.lang.Object) context, (java.lang.Object) reference };
        // context and reference are copied together to preserve any sharing between them, then
        // assigned back over the parameters so the servant only sees copies.
        _args = (java.lang.Object[]) Util.copyObjects(_args, _orb());
        context = ((ApplicationContext) _args[0]);
        reference =
          ((AgreementObjectReference) _args[1]);
        za.co.garvevan.agreement.client.vo.RequestVO $result =
          ((AgreementAbstractInterface) _so.servant)
            .raiseEmptyRequestOfKind(context, kind, reference);
        return (za.co.garvevan.agreement.client.vo.RequestVO) Util
          .copyObject($result, _orb());
      } catch (Throwable ex) {
        java.lang.Throwable _exCopy = (java.lang.Throwable) Util.copyObject(ex, _orb());
        if (_exCopy instanceof CreateChainedException)
          throw (CreateChainedException) _exCopy;
        else
          if (_exCopy instanceof KindNotFoundException)
            throw (KindNotFoundException) _exCopy;
          else
            if (_exCopy instanceof OnlyActualNotFoundException)
              throw (OnlyActualNotFoundException) _exCopy;
            else
              if (_exCopy instanceof SpecificationDoesNotSupportActualsException)
                throw (SpecificationDoesNotSupportActualsException) _exCopy;
              else
                if (_exCopy instanceof SpecificationViolationException)
                  throw (SpecificationViolationException) _exCopy;
                else { throw Util.wrapException(_exCopy); }
      } finally { _servant_postinvoke(_so); }
    }
  }
}
