package za.co.garvevan.agreement.process;
import org.omg.CORBA_2_3.portable.OutputStream;

public class _AgreementBPO_Stub extends javax.rmi.CORBA.Stub implements
    za.co.garvevan.agreement.process.AgreementBPO {

  /**
   * Class objects are looked up by name on first use and kept in these fields; a field left null
   * just causes another lookup.
   */
  static Class class$javax$ejb$EJBObject;
  static Class class$za$co$liberty$common$domain$ApplicationContext;
  static Class class$za$co$liberty$agreement$common$AgreementObjectReference;
  static Class class$za$co$liberty$agreement$common$exceptions$KindNotFoundException;
  static Class class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException;
  static Class class$za$co$liberty$agreement$common$exceptions$LogicExecutionException;
  static Class class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface;
  static Class class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException;
  static Class class$za$co$liberty$common$domain$ObjectReference;

  public java.lang.Object getValueOfPropertyOfKind(
      za.co.garvevan.common.domain.ApplicationContext $arg0,
      int $arg1,
      za.co.garvevan.agreement.common.AgreementObjectReference $arg2)
      throws za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException,
      za.co.garvevan.agreement.common.exceptions.KindNotFoundException,
      za.co.garvevan.agreement.common.exceptions.LogicExecutionException,
      za.co.garvevan.agreement.common.exceptions.LogicNotFoundException,
      java.rmi.RemoteException {
    // retried when the ORB asks for a remarshal or no local servant is available
    while (true) {
      // Where the servant is in the same ORB the call goes through the local branch and skips
      // marshalling, but arguments are still copied to keep pass-by-value semantics.
      if (!javax.rmi.CORBA.Util.isLocal(this)) {
        org.omg.CORBA_2_3.portable.InputStream in = null;
        try {
          org.omg.CORBA_2_3.portable.OutputStream out = (OutputStream) this
              ._request("getValueOfPropertyOfKind", true);
          ((org.omg.CORBA_2_3.portable.OutputStream) out)
              .write_value($arg0, (class$za$co$liberty$common$domain$ApplicationContext != null)
                  ? class$za$co$liberty$common$domain$ApplicationContext
                  : (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
          // Java int maps to IDL long, which is 32 bits, so the value is sent without widening or
          // truncation.
          out.write_long($arg1);
          ((org.omg.CORBA_2_3.portable.OutputStream) out)
              .write_value($arg2, (class$za$co$liberty$agreement$common$AgreementObjectReference != null)
                  ? class$za$co$liberty$agreement$common$AgreementObjectReference
                  : (class$za$co$liberty$agreement$common$AgreementObjectReference = class$("za.co.garvevan.agreement.common.AgreementObjectReference")));
          in = (org.omg.CORBA_2_3.portable.InputStream) this._invoke(out);
          // The return value travels as a CORBA any, so the static type is Object and the runtime
          // type comes from the type code on the wire, not from a class passed here.
          java.lang.Object $result = (java.lang.Object) javax.rmi.CORBA.Util
              .readAny(in);
          return $result;
        } catch (org.omg.CORBA.portable.ApplicationException $ex) {
          in = (org.omg.CORBA_2_3.portable.InputStream) $ex.getInputStream();
          // The first item in an application exception reply is the repository ID, and it must be
          // read before the exception value that follows it.
          java.lang.String _id = in.read_string();
          // The repository IDs end in "Ex" while the Java classes end in "Exception"; each string
          // must match the ID the server writes, so renaming a class alone breaks this mapping.
          if (_id
              .equals("IDL:za/co/garvevan/agreement/common/exceptions/OnlyActualNotFoundEx:1.0"))
            throw (za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException) in
                .read_value((class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException != null)
                    ? class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException
                    : (class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException")));
          else if (_id
              .equals("IDL:za/co/garvevan/agreement/common/exceptions/KindNotFoundEx:1.0"))
            throw (za.co.garvevan.agreement.common.exceptions.KindNotFoundException) in
                .read_value((class$za$co$liberty$agreement$common$exceptions$KindNotFoundException != null)
                    ? class$za$co$liberty$agreement$common$exceptions$KindNotFoundException
                    : (class$za$co$liberty$agreement$common$exceptions$KindNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.KindNotFoundException")));
          else if (_id
              .equals("IDL:za/co/garvevan/agreement/common/exceptions/LogicExecutionEx:1.0"))
            throw (za.co.garvevan.agreement.common.exceptions.LogicExecutionException) in
                .read_value((class$za$co$liberty$agreement$common$exceptions$LogicExecutionException != null)
                    ? class$za$co$liberty$agreement$common$exceptions$LogicExecutionException
                    : (class$za$co$liberty$agreement$common$exceptions$LogicExecutionException = class$("za.co.garvevan.agreement.common.exceptions.LogicExecutionException")));
          else if (_id
              .equals("IDL:za/co/garvevan/agreement/common/exceptions/LogicNotFoundEx:1.0"))
            throw (za.co.garvevan.agreement.common.exceptions.LogicNotFoundException) in
                .read_value((class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException != null)
                    ? class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException
                    : (class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.LogicNotFoundException")));
          else
            throw new java.rmi.UnexpectedException(_id);
        } catch (org.omg.CORBA.portable.RemarshalException $rm) {
          // The ORB asks for the request to be sent again, for example after a location forward,
          // so the whole marshalling is repeated from the top.
          continue;
        } catch (org.omg.CORBA.SystemException $ex) {
          // CORBA system exceptions are mapped to their RMI counterparts so callers only see
          // java.rmi.RemoteException subtypes.
          throw javax.rmi.CORBA.Util.mapSystemException($ex);
        } finally {
          // Runs on every path, including success and remarshal; the reply stream is null if the
          // failure came before a reply arrived.
          this._releaseReply(in);
        }
      } else {
        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke(
            "getValueOfPropertyOfKind",
            (class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface != null)
                ? class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface
                : (class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementAbstractInterface")));
        // A null servant object means a local call is not possible right now, so the loop starts
        // again and isLocal is checked anew.
        if (_so == null)
          continue;
        try {
          // Both object arguments are copied in one call so that any object shared between them
          // stays shared in the copies; the int needs no copy because primitives are passed by
          // value.
          java.lang.Object[] $copies = javax.rmi.CORBA.Util.copyObjects(
              new java.lang.Object[] { $arg0, $arg2 }, _orb());
          za.co.garvevan.common.domain.ApplicationContext $arg0Copy = (za.co.garvevan.common.domain.ApplicationContext) $copies[0];
          za.co.garvevan.agreement.common.AgreementObjectReference $arg2Copy = (za.co.garvevan.agreement.common.AgreementObjectReference) $copies[1];
          java.lang.Object $result = ((za.co.garvevan.agreement.client.bd.AgreementAbstractInterface) _so.servant)
              .getValueOfPropertyOfKind($arg0Copy, $arg1, $arg2Copy);
          // The result is copied too, so the caller and the servant never hold the same mutable
          // object across the in-process call.
          return (java.lang.Object) javax.rmi.CORBA.Util.copyObject($result,
              _orb());
        } catch (java.lang.Throwable $ex) {
          // The exception is copied before the type checks so the thrown instance belongs to the
          // caller's side, exactly as it would after a remote round trip.
          $ex = (java.lang.Throwable) javax.rmi.CORBA.Util
              .copyObject($ex, _orb());
          if ($ex instanceof za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException)
            throw (za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException) $ex;
          else if ($ex instanceof za.co.garvevan.agreement.common.exceptions.KindNotFoundException)
            throw (za.co.garvevan.agreement.common.exceptions.KindNotFoundException) $ex;
          else if ($ex instanceof za.co.garvevan.agreement.common.exceptions.LogicExecutionException)
            throw (za.co.garvevan.agreement.common.exceptions.LogicExecutionException) $ex;
          else if ($ex instanceof za.co.garvevan.agreement.common.exceptions.LogicNotFoundException)
            throw (za.co.garvevan.agreement.common.exceptions.LogicNotFoundException) $ex;
          // Anything outside the declared checked exceptions, including runtime exceptions and
          // errors from the servant, is turned into a RemoteException or an unchecked form by the
          // ORB utility.
          throw javax.rmi.CORBA.Util.wrapException($ex);
        } finally {
          // Paired with _servant_preinvoke and runs whether the call returns or throws.
          _servant_postinvoke(_so);
        }
      }
    }
  }

  public boolean isIdentical(javax.ejb.EJBObject $arg0)
      throws java.rmi.RemoteException {
    // retried when the ORB asks for a remarshal or no local servant is available
    while (true) {
      if (!javax.rmi.CORBA.Util.isLocal(this)) {
        org.omg.CORBA.portable.InputStream in = null;
        try {
          org.omg.CORBA.portable.OutputStream out = this._request("isIdentical",
              true);
          // The argument is a remote object, so its reference is written rather than its state.
          javax.rmi.CORBA.Util.writeRemoteObject(out, $arg0);
          in = this._invoke(out);
          boolean $result = in.read_boolean();
          return $result;
        } catch (org.omg.CORBA.portable.ApplicationException $ex) {
          in = $ex.getInputStream();
          java.lang.String _id = in.read_string();
          // This method declares no application exceptions, so any ID received here is reported as
          // unexpected.
          throw new java.rmi.UnexpectedException(_id);
        } catch (org.omg.CORBA.portable.RemarshalException $rm) {
          continue;
        } catch (org.omg.CORBA.SystemException $ex) {
          throw javax.rmi.CORBA.Util.mapSystemException($ex);
        } finally {
          this._releaseReply(in);
        }
      } else {
        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke(
            "isIdentical", (class$javax$ejb$EJBObject != null)
                ? class$javax$ejb$EJBObject
                : (class$javax$ejb$EJBObject = class$("javax.ejb.EJBObject")));
        if (_so == null)
          continue;
        try {
          // The argument is copied before the call so the servant cannot change the caller's
          // object.
          javax.ejb.EJBObject $arg0Copy = (javax.ejb.EJBObject) javax.rmi.CORBA.Util
              .copyObject($arg0, _orb());
          boolean $result = ((javax.ejb.EJBObject) _so.servant)
              .isIdentical($arg0Copy);
          return $result;
        } catch (java.lang.Throwable $ex) {
          $ex = (java.lang.Throwable) javax.rmi.CORBA.Util
              .copyObject($ex, _orb());
          throw javax.rmi.CORBA.Util.wrapException($ex);
        } finally {
          _servant_postinvoke(_so);
        }
      }
    }
  }

  public boolean isRolePlayerChildOf(
      za.co.garvevan.common.domain.ApplicationContext $arg0,
      za.co.garvevan.agreement.common.AgreementObjectReference $arg1,
      za.co.garvevan.common.domain.ObjectReference $arg2, int $arg3, int $arg4)
      throws java.rmi.RemoteException {
    // retried when the ORB asks for a remarshal or no local servant is available
    while (true) {
      if (!javax.rmi.CORBA.Util.isLocal(this)) {
        org.omg.CORBA_2_3.portable.InputStream in = null;
        try {
          org.omg.CORBA_2_3.portable.OutputStream out = (OutputStream) this
              ._request("isRolePlayerChildOf", true);
          ((org.omg.CORBA_2_3.portable.OutputStream) out)
              .write_value($arg0, (class$za$co$liberty$common$domain$ApplicationContext != null)
                  ? class$za$co$liberty$common$domain$ApplicationContext
                  : (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
          ((org.omg.CORBA_2_3.portable.OutputStream) out)
              .write_value($arg1, (class$za$co$liberty$agreement$common$AgreementObjectReference != null)
                  ? class$za$co$liberty$agreement$common$AgreementObjectReference
                  : (class$za$co$liberty$agreement$common$AgreementObjectReference = class$("za.co.garvevan.agreement.common.AgreementObjectReference")));
          ((org.omg.CORBA_2_3.portable.OutputStream) out)
              .write_value($arg2, (class$za$co$liberty$common$domain$ObjectReference != null)
                  ? class$za$co$liberty$common$domain$ObjectReference
                  : (class$za$co$liberty$common$domain$ObjectReference = class$("za.co.garvevan.common.domain.ObjectReference")));
          // Primitive arguments are written after the value-type arguments, matching the parameter
          // order; the server reads them in the same order, so reordering writes breaks the call.
          out.write_long($arg3);
          out.write_long($arg4);
          in = (org.omg.CORBA_2_3.portable.InputStream) this._invoke(out);
          boolean $result = in.read_boolean();
          return $result;
        } catch (org.omg.CORBA.portable.ApplicationException $ex) {
          in = (org.omg.CORBA_2_3.portable.InputStream) $ex.getInputStream();
          java.lang.String _id = in.read_string();
          // No checked application exceptions are declared, so any repository ID is reported as
          // unexpected.
          throw new java.rmi.UnexpectedException(_id);
        } catch (org.omg.CORBA.portable.RemarshalException $rm) {
          continue;
        } catch (org.omg.CORBA.SystemException $ex) {
          throw javax.rmi.CORBA.Util.mapSystemException($ex);
        } finally {
          this._releaseReply(in);
        }
      } else {
        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke(
            "isRolePlayerChildOf",
            (class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface != null)
                ? class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface
                : (class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementAbstractInterface")));
        if (_so == null)
          continue;
        try {
          // The three object arguments are copied together so shared references among them survive
          // the copy; the two ints are passed as they are.
          java.lang.Object[] $copies = javax.rmi.CORBA.Util.copyObjects(
              new java.lang.Object[] { $arg0, $arg1, $arg2 }, _orb());
          za.co.garvevan.common.domain.ApplicationContext $arg0Copy = (za.co.garvevan.common.domain.ApplicationContext) $copies[0];
          za.co.garvevan.agreement.common.AgreementObjectReference $arg1Copy = (za.co.garvevan.agreement.common.AgreementObjectReference) $copies[1];
          za.co.garvevan.common.domain.ObjectReference $arg2Copy = (za.co.garvevan.common.domain.ObjectReference) $copies[2];
          boolean $result = ((za.co.garvevan.agreement.client.bd.AgreementAbstractInterface) _so.servant)
              .isRolePlayerChildOf($arg0Copy, $arg1Copy, $arg2Copy, $arg3,
                  $arg4);
          return $result;
        } catch (java.lang.Throwable $ex) {
          $ex = (java.lang.Throwable) javax.rmi.CORBA.Util
              .copyObject($ex, _orb());
          throw javax.rmi.CORBA.Util.wrapException($ex);
        } finally {
          _servant_postinvoke(_so);
        }
      }
    }
  }

}
