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
import za.co.garvevan.agreement.common.AgreementObjectReference;
import za.co.garvevan.agreement.common.exceptions.KindNotFoundException;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.common.exceptions.LogicNotFoundException;
import za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.ObjectReference;

/**
 * This is the client-side RMI-IIOP stub for AgreementAbstractInterface. It marshals each call to
 * the remote object, or calls the servant directly when the object is local.
 */
public class _AgreementAbstractInterface_Stub extends Stub implements AgreementAbstractInterface, Remote {

	// Lazily resolved class literals, filled in on first use
	static Class class$za$co$liberty$common$domain$ApplicationContext;

	static Class class$za$co$liberty$agreement$client$vo$OnlyActualVO;

	static Class class$za$co$liberty$agreement$common$AgreementObjectReference;

	static Class class$za$co$liberty$agreement$common$exceptions$KindNotFoundException;

	static Class class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException;

	static Class class$za$co$liberty$agreement$common$exceptions$LogicExecutionException;

	static Class class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException;

	static Class class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface;

	static Class class$za$co$liberty$common$domain$ObjectReference;

	/**
	 * The stub returns true or false from the remote or local servant. It adds no logic of its own
	 * beyond marshalling and exception mapping.
	 */
	public boolean isRolePlayerParentOf(ApplicationContext applicationContext, AgreementObjectReference parentObjectReference, ObjectReference objectReference, int hierLevel, int linkCode) throws java.rmi.RemoteException {
		try {
			// Retries on remarshal or when no local servant is available
			while (true) {
				if (!Util.isLocal(this)) {
					InputStream _in = null;
					try {
						try {
							boolean r;
							// Passing true asks for a reply. Without it, _invoke would return no
							// stream to read the result from.
							OutputStream _out = (OutputStream) _request("isRolePlayerParentOf", true);
							_out.write_value(applicationContext, class$za$co$liberty$common$domain$ApplicationContext != null
									? class$za$co$liberty$common$domain$ApplicationContext
									: (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
							_out.write_value(parentObjectReference, class$za$co$liberty$agreement$common$AgreementObjectReference != null
									? class$za$co$liberty$agreement$common$AgreementObjectReference
									: (class$za$co$liberty$agreement$common$AgreementObjectReference = class$("za.co.garvevan.agreement.common.AgreementObjectReference")));
							_out.write_value(objectReference, class$za$co$liberty$common$domain$ObjectReference != null
									? class$za$co$liberty$common$domain$ObjectReference
									: (class$za$co$liberty$common$domain$ObjectReference = class$("za.co.garvevan.common.domain.ObjectReference")));
							// A CORBA long is 32 bits, the same size as a Java int, so no range is
							// lost. The order of these writes must match the order in which the
							// server reads them.
							_out.write_long(hierLevel);
							_out.write_long(linkCode);
							_in = (InputStream) _invoke(_out);
							// The result has to be read before the finally block below releases
							// the reply stream.
							r = _in.read_boolean();
							return r;
						} catch (ApplicationException _ex) {
							String _id = null;

							_in = (InputStream) _ex.getInputStream();

							_id = _in.read_string();
							// This operation declares no application exceptions, so any id read
							// from the reply is reported as unexpected.
							throw new UnexpectedException(_id);
						} catch (RemarshalException _ex) {
						}
					} catch (SystemException _ex) {
						// CORBA system exceptions are mapped to their RemoteException equivalents,
						// so callers only have to handle the RMI exception types.
						throw Util.mapSystemException(_ex);
					} finally {
						// The reply is released on every exit, including return, an exception and
						// remarshal. When no reply was received, _in is still null.
						_releaseReply(_in);
					}
				} else {
					ServantObject _so = _servant_preinvoke("isRolePlayerParentOf", class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface != null
							? class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface
							: (class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementAbstractInterface")));
					// A null servant means the object cannot be served locally right now, so the
					// loop goes round again and the next pass may take the remote path.
					if (_so == null) {
					} else {
						try {
							// Arguments are copied through the ORB so that the local servant sees
							// value semantics, as it would over the wire, and cannot change the
							// caller's objects. The int arguments need no copy.
							Object _params[] = Util.copyObjects(new Object[] { applicationContext, parentObjectReference, objectReference }, _orb());
							ApplicationContext applicationContext_copy = (ApplicationContext) _params[0];
							AgreementObjectReference parentObjectReference_copy = (AgreementObjectReference) _params[1];
							ObjectReference objectReference_copy = (ObjectReference) _params[2];

							return ((AgreementAbstractInterface) _so.servant).isRolePlayerParentOf(applicationContext_copy, parentObjectReference_copy, objectReference_copy, hierLevel, linkCode);
						} catch (Throwable _ex) {
							// The exception is copied for the same reason as the arguments, so the
							// caller never shares an object graph with the servant.
							Throwable _exCopy = (Throwable) Util.copyObject(_ex, _orb());
							throw Util.wrapException(_exCopy);
						} finally {
							_servant_postinvoke(_so);
						}
					}
				}
			}
		} catch (Throwable undeclared$) {
			// Any Throwable that gets this far is passed through rethrow$. This lets declared
			// exceptions, including RemoteException, leave the method under their own types.
			throw rethrow$(undeclared$);
		}
	}

	/**
	 * Both calls send the same arguments to the servant. On the local path, onlyActualVO is a
	 * copy, so changes the servant makes to it are seen only through the returned value.
	 */
	public OnlyActualVO performCalcOfKind(ApplicationContext applicationContext, int kind, OnlyActualVO onlyActualVO, AgreementObjectReference aor)
			throws za.co.garvevan.agreement.common.exceptions.KindNotFoundException, za.co.garvevan.agreement.common.exceptions.LogicNotFoundException,
			za.co.garvevan.agreement.common.exceptions.LogicExecutionException, za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException, java.rmi.RemoteException {
		try {
			// Retries on remarshal or when no local servant is available
			while (true) {
				if (!Util.isLocal(this)) {
					InputStream _in = null;
					try {
						try {
							OnlyActualVO r;
							// The operation name carries the mangled parameter list, with "long"
							// for the IDL type of the int argument. It must match the skeleton's
							// name exactly, or the server will not find the operation.
							OutputStream _out = (OutputStream) _request("performCalcOfKind__za_co_garvevan_common_domain_ApplicationContext__long__za_co_garvevan_agreement_client_vo_OnlyActualVO__za_co_garvevan_agreement_common_AgreementObjectReference", true);
							_out.write_value(applicationContext, class$za$co$liberty$common$domain$ApplicationContext != null
									? class$za$co$liberty$common$domain$ApplicationContext
									: (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
							_out.write_long(kind);
							_out.write_value(onlyActualVO, class$za$co$liberty$agreement$client$vo$OnlyActualVO != null
									? class$za$co$liberty$agreement$client$vo$OnlyActualVO
									: (class$za$co$liberty$agreement$client$vo$OnlyActualVO = class$("za.co.garvevan.agreement.client.vo.OnlyActualVO")));
							_out.write_value(aor, class$za$co$liberty$agreement$common$AgreementObjectReference != null
									? class$za$co$liberty$agreement$common$AgreementObjectReference
									: (class$za$co$liberty$agreement$common$AgreementObjectReference = class$("za.co.garvevan.agreement.common.AgreementObjectReference")));
							_in = (InputStream) _invoke(_out);
							// The returned value is read with its expected class, and the result
							// is cast to OnlyActualVO.
							r = (OnlyActualVO) _in.read_value(class$za$co$liberty$agreement$client$vo$OnlyActualVO != null
									? class$za$co$liberty$agreement$client$vo$OnlyActualVO
									: (class$za$co$liberty$agreement$client$vo$OnlyActualVO = class$("za.co.garvevan.agreement.client.vo.OnlyActualVO")));
							return r;
						} catch (ApplicationException _ex) {
							String _id = null;

							_in = (InputStream) _ex.getInputStream();

							_id = _in.read_string();
							// Each repository id is tied to one declared exception class. An id
							// that is not listed here ends in UnexpectedException rather than a
							// failed cast.
							if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/KindNotFoundEx:1.0"))
								throw (KindNotFoundException) _in.read_value(class$za$co$liberty$agreement$common$exceptions$KindNotFoundException != null
										? class$za$co$liberty$agreement$common$exceptions$KindNotFoundException
										: (class$za$co$liberty$agreement$common$exceptions$KindNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.KindNotFoundException")));
							else if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/LogicNotFoundEx:1.0"))
								throw (LogicNotFoundException) _in.read_value(class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException != null
										? class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException
										: (class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.LogicNotFoundException")));
							else if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/LogicExecutionEx:1.0"))
								throw (LogicExecutionException) _in.read_value(class$za$co$liberty$agreement$common$exceptions$LogicExecutionException != null
										? class$za$co$liberty$agreement$common$exceptions$LogicExecutionException
										: (class$za$co$liberty$agreement$common$exceptions$LogicExecutionException = class$("za.co.garvevan.agreement.common.exceptions.LogicExecutionException")));
							else if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/VOtoDOConversionEx:1.0"))
								throw (VOtoDOConversionException) _in.read_value(class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException != null
										? class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException
										: (class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException = class$("za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException")));
							else
								throw new UnexpectedException(_id);
						} catch (RemarshalException _ex) {
						}
					} catch (SystemException _ex) {
						throw Util.mapSystemException(_ex);
					} finally {
						_releaseReply(_in);
					}
				} else {
					// The operation name must be identical to the one used for the remote request
					// above.
					ServantObject _so = _servant_preinvoke("performCalcOfKind__za_co_garvevan_common_domain_ApplicationContext__long__za_co_garvevan_agreement_client_vo_OnlyActualVO__za_co_garvevan_agreement_common_AgreementObjectReference",
							class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface != null
									? class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface
									: (class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementAbstractInterface")));
					if (_so == null) {
					} else {
						try {
							Object _params[] = Util.copyObjects(new Object[] { applicationContext, onlyActualVO, aor }, _orb());
							ApplicationContext applicationContext_copy = (ApplicationContext) _params[0];
							OnlyActualVO onlyActualVO_copy = (OnlyActualVO) _params[1];
							AgreementObjectReference aor_copy = (AgreementObjectReference) _params[2];

							Object _result = ((AgreementAbstractInterface) _so.servant).performCalcOfKind(applicationContext_copy, kind, onlyActualVO_copy, aor_copy);
							// The result is copied back as well, so that the caller and the
							// servant never hold the same OnlyActualVO instance.
							return (OnlyActualVO) Util.copyObject(_result, _orb());
						} catch (Throwable _ex) {
							Throwable _exCopy = (Throwable) Util.copyObject(_ex, _orb());
							// The declared checked exceptions are rethrown as they are. Anything
							// else is wrapped by Util.wrapException, so undeclared errors reach
							// the caller in RMI form.
							if (_exCopy instanceof KindNotFoundException) {
								throw (KindNotFoundException) _exCopy;
							} else if (_exCopy instanceof LogicNotFoundException) {
								throw (LogicNotFoundException) _exCopy;
							} else if (_exCopy instanceof LogicExecutionException) {
								throw (LogicExecutionException) _exCopy;
							} else if (_exCopy instanceof VOtoDOConversionException) {
								throw (VOtoDOConversionException) _exCopy;
							} else {
								throw Util.wrapException(_exCopy);
							}
						} finally {
							_servant_postinvoke(_so);
						}
					}
				}
			}
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}

}
