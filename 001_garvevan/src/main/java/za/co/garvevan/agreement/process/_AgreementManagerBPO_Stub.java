/*
 * Client-side RMI-IIOP stub for the AgreementManagerBPO remote interface. Each remote method asks
 * Util.isLocal whether the target lives in this ORB. If it does not, the method marshals its
 * arguments into a CORBA request, invokes it and unmarshals the reply. If it does, the method
 * calls the co-located servant directly on ORB copies of its arguments and copies the result back.
 * Both paths turn failures into the declared checked exceptions, an UnexpectedException for an
 * unrecognised exception id, or the RemoteException built by the Util helpers. The static Class
 * fields are a lazy cache shared by all methods, and a RemarshalException or a missing local
 * servant makes the call run again, by looping or by calling itself.
 */
package za.co.garvevan.agreement.process;

import java.io.Serializable;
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

import za.co.garvevan.agreement.client.bd.AgreementManagerAbstractInterface;
import za.co.garvevan.agreement.client.vo.AgreementVO;
import za.co.garvevan.agreement.common.exceptions.ProductNotFoundException;
import za.co.garvevan.agreement.common.exceptions.SpecificationDoesNotSupportActualsException;
import za.co.garvevan.agreement.common.exceptions.SpecificationViolationException;
import za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException;
import za.co.garvevan.common.domain.ApplicationContext;

import java.sql.Date;
import java.sql.Timestamp;
import java.util.Collection;
import javax.ejb.EJBObject;
import za.co.garvevan.agreement.client.vo.RequestVO;
import za.co.garvevan.agreement.common.AgreementObjectReference;
import za.co.garvevan.agreement.common.enums.ProductKindEnumeration;
import za.co.garvevan.agreement.common.enums.PropertyKindEnumeration;
import za.co.garvevan.agreement.common.enums.RequestKindEnumeration;
import za.co.garvevan.agreement.common.enums.RestrictionEnumeration;
import za.co.garvevan.agreement.common.exceptions.BuildingBlockCreateException;
import za.co.garvevan.agreement.common.exceptions.ConformanceTypeViolationException;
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
 * Inherits from javax.rmi.CORBA.Stub the ObjectImpl primitives used throughout: _request, _invoke,
 * _releaseReply, _servant_preinvoke, _servant_postinvoke and _orb. It implements
 * AgreementManagerBPO so it can stand in for the remote object on the client side.
 */
public class _AgreementManagerBPO_Stub extends Stub implements AgreementManagerBPO {

	/**
	 * Repository ids this stub answers for, handed out through _ids: AgreementManagerBPO first,
	 * then javax.ejb.EJBObject and AgreementManagerAbstractInterface. The array is private, static
	 * and shared by every instance, which is why _ids returns a clone instead of the array itself.
	 */
	private static final String _type_ids[] = {
			"RMI:za.co.garvevan.agreement.process.AgreementManagerBPO:0000000000000000",
			"RMI:javax.ejb.EJBObject:0000000000000000",
			"RMI:za.co.garvevan.agreement.client.bd.AgreementManagerAbstractInterface:0000000000000000" };

	/**
	 * Cache of Class objects, one per type that some method marshals, unmarshals or checks a
	 * servant against. Each use site reads its field and, only when the field is null, stores what
	 * class$ returns for the fully qualified name, so each lookup normally runs once per type. The
	 * fields are neither volatile nor guarded. Threads racing on a first use may each call class$,
	 * which repeats work but stores the same Class.
	 */
	static Class class$javax$ejb$EJBHome;
	static Class class$javax$ejb$EJBObject;
	static Class class$javax$ejb$Handle;
	static Class class$javax$ejb$RemoveException;
	static Class class$za$co$liberty$common$domain$ApplicationContext;
	static Class class$za$co$liberty$agreement$common$AgreementObjectReference;
	static Class class$za$co$liberty$agreement$client$vo$AgreementVO;
	static Class class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException;
	static Class class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface;
	static Class class$java$lang$String;
	static Class class$za$co$liberty$agreement$common$exceptions$ProductNotFoundException;
	static Class class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException;
	static Class array$Lza$co$liberty$agreement$common$AgreementObjectReference;
	static Class class$za$co$liberty$agreement$common$exceptions$SpecificationDoesNotSupportActualsException;
	static Class class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException;
	static Class class$za$co$liberty$agreement$client$vo$RequestVO;
	static Class class$za$co$liberty$agreement$common$exceptions$RequestSpecNotFoundException;
	static Class class$za$co$liberty$agreement$common$exceptions$KindNotFoundException;
	static Class class$za$co$liberty$exceptions$application$CreateChainedException;
	static Class class$za$co$liberty$agreement$domain$spec$logic$LogicContext;
	static Class class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException;
	static Class class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException;
	static Class class$za$co$liberty$agreement$common$exceptions$LogicExecutionException;
	static Class class$za$co$liberty$common$domain$GenericQueryDO;
	static Class array$Lza$co$liberty$agreement$client$vo$AgreementVO;
	static Class class$za$co$liberty$common$exceptions$businessexceptions$InvalidQueryCriteriaException;
	static Class array$I;
	static Class class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException;
	static Class class$za$co$liberty$agreement$common$enums$RequestKindEnumeration;
	static Class class$java$util$Collection;
	static Class array$Lza$co$liberty$agreement$common$enums$PropertyKindEnumeration;
	static Class array$Ljava$lang$Object;
	static Class class$za$co$liberty$agreement$common$exceptions$PropertyKindSpecificationViolationException;
	static Class array$Lza$co$liberty$agreement$common$enums$ProductKindEnumeration;
	static Class array$Ljava$lang$String;
	static Class class$java$sql$Date;
	static Class class$za$co$liberty$agreement$common$enums$PropertyKindEnumeration;
	static Class array$Lza$co$liberty$interfaces$agreements$AgreementStatusType;
	static Class array$Lza$co$liberty$agreement$common$enums$RequestKindEnumeration;
	static Class class$java$lang$Long;
	static Class class$za$co$liberty$agreement$common$enums$RestrictionEnumeration;
	static Class class$za$co$liberty$common$domain$ObjectReference;
	static Class class$java$sql$Timestamp;
	static Class class$za$co$liberty$agreement$common$exceptions$BuildingBlockCreateException;
	static Class class$za$co$liberty$agreement$common$enums$ProductKindEnumeration;
	static Class class$za$co$liberty$agreement$domain$actual$helper$KindMap;
	static Class class$za$co$liberty$agreement$common$exceptions$ConformanceTypeViolationException;
	/**
	 * Read only by the co-located branch of srsAgreementConversion, which asks _servant_preinvoke
	 * for a servant of AgreementManagerBPO and casts to it. Every other method expects
	 * AgreementManagerAbstractInterface or javax.ejb.EJBObject there.
	 */
	static Class class$za$co$liberty$agreement$process$AgreementManagerBPO;

	/**
	 * Retrieve the list of type id strings that can represent this object.
	 */
	public String[] _ids() {
		// The clone gives each caller its own array, so writing into the result cannot change the
		// ids the next caller sees; anything thrown goes back out through rethrow$ as the same
		// object.
		try {
			return (String[]) _type_ids.clone();
		} catch (Throwable ex) {
			throw rethrow$(ex);
		}
	}

	/**
	 * Casts an object to Serializable.
	 */
	private Serializable cast_array(Object obj) {
		// Every array type implements Serializable, so for the int and object arrays passed in
		// here the cast cannot fail, and a null array comes back as null. The result goes straight
		// to write_value together with the matching array Class.
		return (Serializable) obj;
	}

	/**
	 * Loads a class.
	 */
	static Class class$(String className) {
		// Class.forName without a loader argument resolves the name through the loader that
		// defined this stub. A ClassNotFoundException becomes a NoClassDefFoundError carrying the
		// same message. Being an Error, it needs no throws clause, so a missing value class shows
		// up as a linkage failure at the first call that needs it, not as a checked exception.
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException ex) {
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}

	/**
	 * This method is from the remote interface.
	 */
	public AgreementVO createAgreement(ApplicationContext p0, AgreementVO p1)
			throws VOtoDOConversionException,
			SpecificationDoesNotSupportActualsException,
			SpecificationViolationException, ProductNotFoundException,
			RemoteException {
		// The outer try is here so that whatever leaves the retry loop, whether a declared
		// exception, a RemoteException or an unchecked failure, is rethrown unchanged through
		// rethrow$. The loop itself ends only by return or throw. A RemarshalException on the
		// remote branch or a null ServantObject on the local branch sends control back to the
		// isLocal test.
		try {
			while (true) {
				// Locality is decided again on every pass. If the target stops being co-located
				// between a failed local lookup and the retry, the next pass goes over IIOP
				// instead.
				if (!Util.isLocal(this)) {
					// _in is declared outside the inner try so the finally below can release
					// whichever reply stream this pass obtained: the normal reply, or the one
					// carried by an ApplicationException.
					InputStream _in = null;
					try {
						try {
							// _request opens an outgoing request named createAgreement. The true
							// flag asks for a response, so _invoke below waits for the server's
							// reply. The arguments must then be written in signature order,
							// context before agreement, because the server reads them back by
							// position.
							OutputStream _out = (OutputStream) super._request(
									"createAgreement", true);
							// write_value with a Class marshals the ApplicationContext as a value
							// type against its declared class. The ternary takes the cached Class
							// or loads it through class$ and caches it on first use.
							_out
									.write_value(
											p0,
											class$za$co$liberty$common$domain$ApplicationContext != null ? class$za$co$liberty$common$domain$ApplicationContext
													: (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
							// The AgreementVO goes second, matching its place in the signature.
							_out
									.write_value(
											p1,
											class$za$co$liberty$agreement$client$vo$AgreementVO != null ? class$za$co$liberty$agreement$client$vo$AgreementVO
													: (class$za$co$liberty$agreement$client$vo$AgreementVO = class$("za.co.garvevan.agreement.client.vo.AgreementVO")));
							// _invoke sends the request. A normal reply returns the stream holding
							// the result. A reply carrying a user exception arrives instead as
							// ApplicationException, and a request the ORB wants sent again arrives
							// as RemarshalException.
							_in = (InputStream) super._invoke(_out);
							// The result is unmarshalled as an AgreementVO against the same cached
							// Class used for the argument. The return leaves the loop, and the
							// finally still hands the reply back first.
							return (AgreementVO) _in
									.read_value(class$za$co$liberty$agreement$client$vo$AgreementVO != null ? class$za$co$liberty$agreement$client$vo$AgreementVO
											: (class$za$co$liberty$agreement$client$vo$AgreementVO = class$("za.co.garvevan.agreement.client.vo.AgreementVO")));
						} catch (ApplicationException _ax) {
							// A user-exception reply begins with the exception's repository id, so
							// the id is read with read_string before the exception body is read
							// from the same stream.
							_in = (InputStream) _ax.getInputStream();
							String _id = _in.read_string();
							// Each declared exception is recognised by an exact equals on its id;
							// a match unmarshals the exception object and throws it. An id
							// matching none of the four becomes an UnexpectedException whose
							// message is that id, so the caller still receives a RemoteException
							// subtype. For example, a reply whose id names
							// ProductNotFoundException fails the first three tests and is thrown
							// by the fourth branch.
							if (_id
									.equals("IDL:za/co/garvevan/agreement/common/exceptions/VOtoDOConversionEx:1.0"))
								throw (VOtoDOConversionException) _in
										.read_value(class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException != null ? class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException
												: (class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException = class$("za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException")));
							else if (_id
									.equals("IDL:za/co/garvevan/agreement/common/exceptions/SpecificationDoesNotSupportActualsEx:1.0"))
								throw (SpecificationDoesNotSupportActualsException) _in
										.read_value(class$za$co$liberty$agreement$common$exceptions$SpecificationDoesNotSupportActualsException != null ? class$za$co$liberty$agreement$common$exceptions$SpecificationDoesNotSupportActualsException
												: (class$za$co$liberty$agreement$common$exceptions$SpecificationDoesNotSupportActualsException = class$("za.co.garvevan.agreement.common.exceptions.SpecificationDoesNotSupportActualsException")));
							else if (_id
									.equals("IDL:za/co/garvevan/agreement/common/exceptions/SpecificationViolationEx:1.0"))
								throw (SpecificationViolationException) _in
										.read_value(class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException != null ? class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException
												: (class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException = class$("za.co.garvevan.agreement.common.exceptions.SpecificationViolationException")));
							else if (_id
									.equals("IDL:za/co/garvevan/agreement/common/exceptions/ProductNotFoundEx:1.0"))
								throw (ProductNotFoundException) _in
										.read_value(class$za$co$liberty$agreement$common$exceptions$ProductNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$ProductNotFoundException
												: (class$za$co$liberty$agreement$common$exceptions$ProductNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.ProductNotFoundException")));
							else
								throw new UnexpectedException(_id);
						} catch (RemarshalException _rx) {
							// the request is sent again on the next pass
						}
					} catch (SystemException _sx) {
						// SystemExceptions from _request, the writes, _invoke or the reads, such
						// as communication or marshalling failures, are turned by
						// Util.mapSystemException into the RemoteException that RMI callers
						// expect. They are not retried.
						throw Util.mapSystemException(_sx);
					} finally {
						// This finally runs on every exit from the remote branch, the remarshal
						// case included, so each pass gives its reply back before the next pass
						// opens a new request. When _invoke itself threw, _in is still null at
						// this point.
						_releaseReply(_in);
					}
				} else {
					// _servant_preinvoke asks the ORB for the co-located servant of
					// createAgreement, expected to implement AgreementManagerAbstractInterface. A
					// null result means no local servant can take the call right now, and the
					// continue repeats the isLocal test.
					ServantObject _so = super._servant_preinvoke(
							"createAgreement",
							class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface != null ? class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface
									: (class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementManagerAbstractInterface")));
					if (_so == null)
						continue;
					// Everything after a successful lookup sits inside this try so that its
					// finally can release the servant on every exit.
					try {
						// Both arguments are copied in one copyObjects call, which keeps any
						// sharing between them intact in the copies. The servant therefore works
						// on its own objects, as a remote server would, and changes it makes do
						// not reach the caller's objects.
						Object _arguments[] = { p0, p1 };
						_arguments = Util.copyObjects(_arguments, _orb());
						// The copies replace the parameters: p0 takes index 0 and p1 index 1 of
						// the copied array.
						p0 = (ApplicationContext) _arguments[0];
						p1 = (AgreementVO) _arguments[1];
						// The servant runs as a direct Java call. Its AgreementVO result is copied
						// through the ORB before it is returned, so the caller does not share
						// state with the servant.
						return (AgreementVO) Util
								.copyObject(
										((AgreementManagerAbstractInterface) _so.servant)
												.createAgreement(p0, p1),
										_orb());
					} catch (Throwable _exx) {
						// Whatever the servant threw is copied before it is examined, for the same
						// reason as the result. The declared types are then rethrown as their own
						// classes.
						Throwable _ex = (Throwable) Util.copyObject(_exx,
								_orb());
						if (_ex instanceof VOtoDOConversionException)
							throw (VOtoDOConversionException) _ex;
						if (_ex instanceof SpecificationDoesNotSupportActualsException)
							throw (SpecificationDoesNotSupportActualsException) _ex;
						if (_ex instanceof SpecificationViolationException)
							throw (SpecificationViolationException) _ex;
						if (_ex instanceof ProductNotFoundException)
							throw (ProductNotFoundException) _ex;
						// Anything undeclared, unchecked failures included, goes to
						// Util.wrapException, which builds the client-side exception to throw.
						throw Util.wrapException(_ex);
					} finally {
						// _servant_postinvoke must pair with each non-null preinvoke. The finally
						// covers the return, the declared rethrows and the wrap alike.
						super._servant_postinvoke(_so);
					}
				}
			}
		} catch (Throwable ex) {
			// rethrow$ throws the same object it receives, so checked exceptions keep their class
			// on the way out.
			throw rethrow$(ex);
		}
	}

	/**
	 * This method is from the remote interface.
	 */
	public AgreementVO createEmptyAgreement(ApplicationContext p0, String p1)
			throws ProductNotFoundException,
			SpecificationDoesNotSupportActualsException, RemoteException {
		// Same two-branch structure as createAgreement, with a String as the second argument. Only
		// two exceptions are declared, ProductNotFoundException and
		// SpecificationDoesNotSupportActualsException, and the loop ends only by returning an
		// AgreementVO or by a throw.
		try {
			while (true) {
				if (!Util.isLocal(this)) {
					InputStream _in = null;
					try {
						try {
							// The operation name is the plain method name. The same string is
							// passed to _servant_preinvoke on the local branch.
							OutputStream _out = (OutputStream) super._request(
									"createEmptyAgreement", true);
							_out
									.write_value(
											p0,
											class$za$co$liberty$common$domain$ApplicationContext != null ? class$za$co$liberty$common$domain$ApplicationContext
													: (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
							// The String is written with write_value and String.class, so it
							// travels as a boxed string value rather than through write_string.
							// The getAgreement overloads' operation names spell this form as
							// CORBA_WStringValue.
							_out
									.write_value(
											p1,
											class$java$lang$String != null ? class$java$lang$String
													: (class$java$lang$String = class$("java.lang.String")));
							_in = (InputStream) super._invoke(_out);
							return (AgreementVO) _in
									.read_value(class$za$co$liberty$agreement$client$vo$AgreementVO != null ? class$za$co$liberty$agreement$client$vo$AgreementVO
											: (class$za$co$liberty$agreement$client$vo$AgreementVO = class$("za.co.garvevan.agreement.client.vo.AgreementVO")));
						} catch (ApplicationException _ax) {
							// The stream carried by the ApplicationException replaces _in, so the
							// finally releases the exception reply.
							_in = (InputStream) _ax.getInputStream();
							String _id = _in.read_string();
							// Only two ids are recognised. Each test is an equals on the full id,
							// so the order of the branches does not change which exception is
							// thrown; any other id is reported as UnexpectedException.
							if (_id
									.equals("IDL:za/co/garvevan/agreement/common/exceptions/ProductNotFoundEx:1.0"))
								throw (ProductNotFoundException) _in
										.read_value(class$za$co$liberty$agreement$common$exceptions$ProductNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$ProductNotFoundException
												: (class$za$co$liberty$agreement$common$exceptions$ProductNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.ProductNotFoundException")));
							else if (_id
									.equals("IDL:za/co/garvevan/agreement/common/exceptions/SpecificationDoesNotSupportActualsEx:1.0"))
								throw (SpecificationDoesNotSupportActualsException) _in
										.read_value(class$za$co$liberty$agreement$common$exceptions$SpecificationDoesNotSupportActualsException != null ? class$za$co$liberty$agreement$common$exceptions$SpecificationDoesNotSupportActualsException
												: (class$za$co$liberty$agreement$common$exceptions$SpecificationDoesNotSupportActualsException = class$("za.co.garvevan.agreement.common.exceptions.SpecificationDoesNotSupportActualsException")));
							else
								throw new UnexpectedException(_id);
						} catch (RemarshalException _rx) {
							// the request is sent again on the next pass
						}
					} catch (SystemException _sx) {
						throw Util.mapSystemException(_sx);
					} finally {
						_releaseReply(_in);
					}
				} else {
					// The lookup uses the same operation name a remote call would carry. A null
					// ServantObject sends control back to the locality test.
					ServantObject _so = super
							._servant_preinvoke(
									"createEmptyAgreement",
									class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface != null ? class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface
											: (class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementManagerAbstractInterface")));
					if (_so == null)
						continue;
					try {
						// The context and the String are packed into one array and copied
						// together. Strings are immutable, but they travel through copyObjects
						// with the rest of the list.
						Object _arguments[] = { p0, p1 };
						_arguments = Util.copyObjects(_arguments, _orb());
						p0 = (ApplicationContext) _arguments[0];
						p1 = (String) _arguments[1];
						return (AgreementVO) Util
								.copyObject(
										((AgreementManagerAbstractInterface) _so.servant)
												.createEmptyAgreement(p0, p1),
										_orb());
					} catch (Throwable _exx) {
						// The copy of the thrown exception is examined instead of the original,
						// which keeps the servant's own exception object out of the caller's
						// hands.
						Throwable _ex = (Throwable) Util.copyObject(_exx,
								_orb());
						// Only the two declared types are rethrown as themselves; a subclass of
						// either also matches its instanceof test.
						if (_ex instanceof ProductNotFoundException)
							throw (ProductNotFoundException) _ex;
						if (_ex instanceof SpecificationDoesNotSupportActualsException)
							throw (SpecificationDoesNotSupportActualsException) _ex;
						throw Util.wrapException(_ex);
					} finally {
						// Runs after the return, the rethrow or the wrap, so the servant is
						// released in every case.
						super._servant_postinvoke(_so);
					}
				}
			}
		} catch (Throwable ex) {
			throw rethrow$(ex);
		}
	}

	/**
	 * Creates from a RequestVO and returns the RequestVO the operation produces. Four checked
	 * exceptions are declared: SpecificationDoesNotSupportActuals, SpecificationViolation,
	 * RequestSpecNotFound and VOtoDOConversion. Each is recognised on both the remote and the
	 * local branch.
	 */
	public za.co.garvevan.agreement.client.vo.RequestVO createRequest(za.co.garvevan.common.domain.ApplicationContext context, za.co.garvevan.agreement.client.vo.RequestVO request) throws za.co.garvevan.agreement.common.exceptions.SpecificationDoesNotSupportActualsException, za.co.garvevan.agreement.common.exceptions.SpecificationViolationException, za.co.garvevan.agreement.common.exceptions.RequestSpecNotFoundException, za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException, RemoteException{
		// The catch-all around the retry loop lets rethrow$ see every Throwable that escapes,
		// whichever branch produced it.
		try {
		// Retried until the call completes, remotely or through a local servant.
		while(true){
		if(!Util.isLocal(this))
		{
					InputStream _in = null;
					try {
					try {
							// _request and _invoke are called unqualified here. They are the same
							// inherited ObjectImpl methods that createAgreement reaches through
							// super.
							OutputStream _out = (OutputStream) _request("createRequest", true);
							_out.write_value(context, class$za$co$liberty$common$domain$ApplicationContext != null ? class$za$co$liberty$common$domain$ApplicationContext : (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
							// The RequestVO is written against its cached Class, after the
							// context.
							_out.write_value(request, class$za$co$liberty$agreement$client$vo$RequestVO != null ? class$za$co$liberty$agreement$client$vo$RequestVO : (class$za$co$liberty$agreement$client$vo$RequestVO = class$("za.co.garvevan.agreement.client.vo.RequestVO")));
							_in = (InputStream) _invoke(_out);
							// The result is held in _result only to be returned. Returning from
							// inside the try still runs the finally that releases the reply.
							za.co.garvevan.agreement.client.vo.RequestVO _result = (za.co.garvevan.agreement.client.vo.RequestVO) _in.read_value(class$za$co$liberty$agreement$client$vo$RequestVO != null ? class$za$co$liberty$agreement$client$vo$RequestVO : (class$za$co$liberty$agreement$client$vo$RequestVO = class$("za.co.garvevan.agreement.client.vo.RequestVO")));
							return _result;
					} catch (ApplicationException _ex) {
							_in = (InputStream) _ex.getInputStream();
							final String _id = _in.read_string();
							// Four ids are tested in an else-if chain, and each branch reads the
							// matching exception body and throws it. When none matches, the method
							// throws UnexpectedException.
							if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/SpecificationDoesNotSupportActualsEx:1.0"))
								throw (za.co.garvevan.agreement.common.exceptions.SpecificationDoesNotSupportActualsException) _in.read_value(class$za$co$liberty$agreement$common$exceptions$SpecificationDoesNotSupportActualsException != null ? class$za$co$liberty$agreement$common$exceptions$SpecificationDoesNotSupportActualsException : (class$za$co$liberty$agreement$common$exceptions$SpecificationDoesNotSupportActualsException = class$("za.co.garvevan.agreement.common.exceptions.SpecificationDoesNotSupportActualsException")));
							else if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/SpecificationViolationEx:1.0"))
								throw (za.co.garvevan.agreement.common.exceptions.SpecificationViolationException) _in.read_value(class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException != null ? class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException : (class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException = class$("za.co.garvevan.agreement.common.exceptions.SpecificationViolationException")));
							else if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/RequestSpecNotFoundEx:1.0"))
								throw (za.co.garvevan.agreement.common.exceptions.RequestSpecNotFoundException) _in.read_value(class$za$co$liberty$agreement$common$exceptions$RequestSpecNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$RequestSpecNotFoundException : (class$za$co$liberty$agreement$common$exceptions$RequestSpecNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.RequestSpecNotFoundException")));
							else if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/VOtoDOConversionEx:1.0"))
								throw (za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException) _in.read_value(class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException != null ? class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException : (class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException = class$("za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException")));
								else
									throw new UnexpectedException(_id);
					} catch (RemarshalException _rm) {
						// continue ends this pass after the finally has released the reply, and
						// the while loop then sends a fresh request.
						continue ;
					}
					} catch (SystemException _sex) {
						// Mapped SystemExceptions end the call; only a remarshal is retried.
						throw Util.mapSystemException(_sex);
				} finally {
					_releaseReply(_in);
		}
		}
		else
		{
				// Looked up afresh on each local pass. A null result loops back before anything is
				// copied.
				final ServantObject _so = _servant_preinvoke("createRequest", class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface != null ? class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface : (class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementManagerAbstractInterface")));
				if (_so == null)
				continue;
				try {
				final AgreementManagerAbstractInterface _localServant = (AgreementManagerAbstractInterface)_so.servant;
					// The argument list is copied through the ORB. Index 0 of the copy is the
					// context and index 1 the request, in the order the list was built, and the
					// copies replace the parameters.
					Object[] _globalArgList = new Object[] {context, request};
				Object[] _globalArgs = Util.copyObjects(_globalArgList, _orb());
			context = (ApplicationContext)_globalArgs[0];
			request = (RequestVO)_globalArgs[1];
				// Both the servant call and the copy of its result run inside the try, so a
				// failure in either one reaches the handler below.
				return (RequestVO)Util.copyObject(_localServant.createRequest(context, request), _orb());
				} catch (Throwable ex) {
						// The copied throwable is tested against the four declared types in the
						// same order as the remote branch tests their ids. Anything else is
						// wrapped.
						Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
						if (exCopy instanceof SpecificationDoesNotSupportActualsException) throw (SpecificationDoesNotSupportActualsException) exCopy;
						if (exCopy instanceof SpecificationViolationException) throw (SpecificationViolationException) exCopy;
						if (exCopy instanceof RequestSpecNotFoundException) throw (RequestSpecNotFoundException) exCopy;
						if (exCopy instanceof VOtoDOConversionException) throw (VOtoDOConversionException) exCopy;
						throw Util.wrapException(exCopy);
		} finally {
				_servant_postinvoke(_so);
			}
		}
		}
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}

	/**
	 * Sends a context and an AgreementObjectReference under existsAgreement and returns the
	 * primitive boolean it yields. Only RemoteException is declared, so every user-exception reply
	 * becomes UnexpectedException and every servant failure goes through Util.wrapException.
	 */
	public boolean existsAgreement(za.co.garvevan.common.domain.ApplicationContext context, za.co.garvevan.agreement.common.AgreementObjectReference ref) throws RemoteException{
		try {
		// Retried until the call completes, remotely or through a local servant.
		while(true){
		if(!Util.isLocal(this))
		{
					// _in is typed as the base org.omg.CORBA.portable.InputStream, while the casts
					// below produce the CORBA 2.3 subtype. A boolean reply needs only the base
					// read_boolean.
					org.omg.CORBA.portable.InputStream _in = null;
					try {
					try {
							OutputStream _out = (OutputStream) _request("existsAgreement", true);
							_out.write_value(context, class$za$co$liberty$common$domain$ApplicationContext != null ? class$za$co$liberty$common$domain$ApplicationContext : (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
							// The reference is written as a value of AgreementObjectReference.
							_out.write_value(ref, class$za$co$liberty$agreement$common$AgreementObjectReference != null ? class$za$co$liberty$agreement$common$AgreementObjectReference : (class$za$co$liberty$agreement$common$AgreementObjectReference = class$("za.co.garvevan.agreement.common.AgreementObjectReference")));
							_in = (InputStream) _invoke(_out);
							// A boolean is a primitive, so it is read with read_boolean and needs
							// no Class.
							boolean _result = _in.read_boolean();
							return _result;
					} catch (ApplicationException _ex) {
							_in = (InputStream) _ex.getInputStream();
							// No user exception is declared, so the id is read only to build the
							// UnexpectedException message; the exception body is never read.
							final String _id = _in.read_string();
								throw new UnexpectedException(_id);
					} catch (RemarshalException _rm) {
						continue ;
					}
					} catch (SystemException _sex) {
						throw Util.mapSystemException(_sex);
				} finally {
					_releaseReply(_in);
		}
		}
		else
		{
				final ServantObject _so = _servant_preinvoke("existsAgreement", class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface != null ? class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface : (class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementManagerAbstractInterface")));
				if (_so == null)
				continue;
				try {
				final AgreementManagerAbstractInterface _localServant = (AgreementManagerAbstractInterface)_so.servant;
					// The context and the reference are copied in one call before the servant sees
					// them.
					Object[] _globalArgList = new Object[] {context, ref};
				Object[] _globalArgs = Util.copyObjects(_globalArgList, _orb());
			context = (ApplicationContext)_globalArgs[0];
			ref = (AgreementObjectReference)_globalArgs[1];
				// The boolean comes back without copyObject, because a primitive is already passed
				// by value.
				return _localServant.existsAgreement(context, ref);
				} catch (Throwable ex) {
						// Every throwable from the servant is undeclared here, so its copy goes
						// straight to Util.wrapException.
						Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
				throw Util.wrapException(exCopy);
		} finally {
				_servant_postinvoke(_so);
			}
		}
		}
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}

	/**
	 * Sends a context and a GenericQueryDO under findAgreement and returns the AgreementVO array
	 * the operation yields. InvalidQueryCriteriaException is the only declared checked exception.
	 */
	public AgreementVO[] findAgreement(za.co.garvevan.common.domain.ApplicationContext context, za.co.garvevan.common.domain.GenericQueryDO gqdo) throws za.co.garvevan.common.exceptions.businessexceptions.InvalidQueryCriteriaException, RemoteException{
		try {
		// Retried until the call completes, remotely or through a local servant.
		while(true){
		if(!Util.isLocal(this))
		{
					InputStream _in = null;
					try {
					try {
							OutputStream _out = (OutputStream) _request("findAgreement", true);
							_out.write_value(context, class$za$co$liberty$common$domain$ApplicationContext != null ? class$za$co$liberty$common$domain$ApplicationContext : (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
							// The query object goes second, as a value of GenericQueryDO.
							_out.write_value(gqdo, class$za$co$liberty$common$domain$GenericQueryDO != null ? class$za$co$liberty$common$domain$GenericQueryDO : (class$za$co$liberty$common$domain$GenericQueryDO = class$("za.co.garvevan.common.domain.GenericQueryDO")));
							_in = (InputStream) _invoke(_out);
							// The reply is read against the AgreementVO[] array class, loaded by
							// its descriptor, so the stream rebuilds the whole array together with
							// its elements.
							za.co.garvevan.agreement.client.vo.AgreementVO[] _result = (za.co.garvevan.agreement.client.vo.AgreementVO[]) _in.read_value(array$Lza$co$liberty$agreement$client$vo$AgreementVO != null ? array$Lza$co$liberty$agreement$client$vo$AgreementVO : (array$Lza$co$liberty$agreement$client$vo$AgreementVO = class$("[Lza.co.garvevan.agreement.client.vo.AgreementVO;")));
							return _result;
					} catch (ApplicationException _ex) {
							_in = (InputStream) _ex.getInputStream();
							final String _id = _in.read_string();
							// An InvalidQueryCriteriaException id is the one recognised case; any
							// other id leads to UnexpectedException.
							if (_id.equals("IDL:za/co/garvevan/common/exceptions/businessexceptions/InvalidQueryCriteriaEx:1.0"))
								throw (za.co.garvevan.common.exceptions.businessexceptions.InvalidQueryCriteriaException) _in.read_value(class$za$co$liberty$common$exceptions$businessexceptions$InvalidQueryCriteriaException != null ? class$za$co$liberty$common$exceptions$businessexceptions$InvalidQueryCriteriaException : (class$za$co$liberty$common$exceptions$businessexceptions$InvalidQueryCriteriaException = class$("za.co.garvevan.common.exceptions.businessexceptions.InvalidQueryCriteriaException")));
								else
									throw new UnexpectedException(_id);
					} catch (RemarshalException _rm) {
						continue ;
					}
					} catch (SystemException _sex) {
						throw Util.mapSystemException(_sex);
				} finally {
					_releaseReply(_in);
		}
		}
		else
		{
				final ServantObject _so = _servant_preinvoke("findAgreement", class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface != null ? class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface : (class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementManagerAbstractInterface")));
				if (_so == null)
				continue;
				try {
				final AgreementManagerAbstractInterface _localServant = (AgreementManagerAbstractInterface)_so.servant;
					Object[] _globalArgList = new Object[] {context, gqdo};
				// The context and the query are copied together, so the servant may change its
				// query object without the caller seeing it.
				Object[] _globalArgs = Util.copyObjects(_globalArgList, _orb());
			context = (ApplicationContext)_globalArgs[0];
			gqdo = (GenericQueryDO)_globalArgs[1];
				// One copyObject call copies the returned array together with the AgreementVO
				// objects it holds.
				return (AgreementVO[])Util.copyObject(_localServant.findAgreement(context, gqdo), _orb());
				} catch (Throwable ex) {
						Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
						// InvalidQueryCriteriaException keeps its type; everything else is
						// wrapped.
						if (exCopy instanceof InvalidQueryCriteriaException) throw (InvalidQueryCriteriaException) exCopy;
						throw Util.wrapException(exCopy);
		} finally {
				_servant_postinvoke(_so);
			}
		}
		}
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}

	/**
	 * Sends a context and two int arrays of codes, product kinds then request kinds, and returns
	 * an AgreementObjectReference array. This method tests Util.isLocal first and handles the
	 * co-located case in the if branch, the reverse order of the methods above. Only
	 * RemoteException is declared.
	 */
	public AgreementObjectReference[] findAgreementByProductKindAndAvailableRequestKind(ApplicationContext applicationContext,int[] productKindCodes, int[] requestKindCodes) throws java.rmi.RemoteException {
        try {
            // Retries after a remarshal request or when no local servant is available
            while (true) {
                // Co-located branch first. A null servant loops back, so locality is checked again
                // before the next attempt.
                if(Util.isLocal(this)) {
                    ServantObject _so = _servant_preinvoke("findAgreementByProductKindAndAvailableRequestKind",
                            class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface != null
                            ? class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface
                            : (class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementManagerAbstractInterface")));
                    if (_so == null)
                        continue;
                    try {
                        // The context and both int arrays are copied in one call; $copies[1] is
                        // productKindCodes and $copies[2] requestKindCodes. The arrays are
                        // mutable, so copying them keeps the servant from changing the caller's
                        // codes.
                        Object[] $copies = Util.copyObjects(new Object[]{applicationContext, productKindCodes, requestKindCodes}, _orb());
                        applicationContext = (ApplicationContext)$copies[0];
                        productKindCodes = (int[])$copies[1];
                        requestKindCodes = (int[])$copies[2];

                        AgreementObjectReference[] $result = ((AgreementManagerAbstractInterface)_so.servant).findAgreementByProductKindAndAvailableRequestKind(applicationContext,productKindCodes,requestKindCodes);
                        return (AgreementObjectReference[])Util.copyObject($result,_orb());
                    } catch(Throwable thr) {
                        // With no checked exception declared, every copied throwable is wrapped.
                        throw Util.wrapException((Throwable)Util.copyObject(thr, _orb()));
                    } finally {
                        _servant_postinvoke(_so);
                    }
                } else {
                    // Remote branch, reached when the target is not co-located.
                    InputStream _in = null;
                    try {
                        try {
                            OutputStream _out = (OutputStream)_request("findAgreementByProductKindAndAvailableRequestKind", true);
                            _out.write_value(applicationContext, class$za$co$liberty$common$domain$ApplicationContext!=null ? class$za$co$liberty$common$domain$ApplicationContext:( class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
                            _out.write_value(cast_array(productKindCodes),array$I!=null ? array$I:( array$I = class$("[I")));
                            _out.write_value(cast_array(requestKindCodes),array$I!=null ? array$I:( array$I = class$("[I")));
                            _in = (InputStream)_invoke(_out);
                            // The reply array is returned as read: unmarshalling has already built
                            // objects that belong to the caller alone.
                            AgreementObjectReference[] $result = (AgreementObjectReference[])_in.read_value(array$Lza$co$liberty$agreement$common$AgreementObjectReference!=null ? array$Lza$co$liberty$agreement$common$AgreementObjectReference:( array$Lza$co$liberty$agreement$common$AgreementObjectReference = class$("[Lza.co.garvevan.agreement.common.AgreementObjectReference;")));
                            return $result;
                        } catch(ApplicationException $aex) {
                            _in = (InputStream)$aex.getInputStream();
                            String _id = _in.read_string();
                            // No user exception is declared, so the id serves only as the
                            // UnexpectedException message.
                            throw new UnexpectedException(_id);
                        } catch(RemarshalException $rm) {
                            // On a remarshal the finally releases the reply, and the loop starts a
                            // new pass.
                            continue;
                        }
                    } catch(SystemException $sex) {
                        throw Util.mapSystemException($sex);
                    } finally {
                        _releaseReply(_in);
                    }
                }
            }
        } catch(Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }
    /**
     * Sends a context and one ProductKindEnumeration under findAgreementReferencesByKind and
     * returns an untyped Collection. RemoteException is the only declared exception, so every
     * servant failure is wrapped and every user-exception id is unexpected.
     */
    public Collection findAgreementReferencesByKind(ApplicationContext applicationContext,ProductKindEnumeration kind) throws java.rmi.RemoteException {
        try {
            // Retries after a remarshal request or when no local servant is available
            while (true) {
                if(Util.isLocal(this)) {
                    ServantObject _so = _servant_preinvoke("findAgreementReferencesByKind",
                            class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface != null
                            ? class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface
                            : (class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementManagerAbstractInterface")));
                    if (_so == null)
                        continue;
                    try {
                        // Index 0 of the copies is the context and index 1 the kind.
                        Object[] $copies = Util.copyObjects(new Object[]{applicationContext, kind}, _orb());
                        applicationContext = (ApplicationContext)$copies[0];
                        kind = (ProductKindEnumeration)$copies[1];

                        Collection $result = ((AgreementManagerAbstractInterface)_so.servant).findAgreementReferencesByKind(applicationContext,kind);
                        // Copying the Collection copies its elements too, so the caller may change
                        // the result without touching the servant's data.
                        return (Collection)Util.copyObject($result,_orb());
                    } catch(Throwable thr) {
                        throw Util.wrapException((Throwable)Util.copyObject(thr, _orb()));
                    } finally {
                        _servant_postinvoke(_so);
                    }
                } else {
                    InputStream _in = null;
                    try {
                        try {
                            OutputStream _out = (OutputStream)_request("findAgreementReferencesByKind", true);
                            _out.write_value(applicationContext,class$za$co$liberty$common$domain$ApplicationContext!=null ? class$za$co$liberty$common$domain$ApplicationContext:( class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
                            // The enumeration travels as a value type against its own Class, like
                            // any other serializable argument.
                            _out.write_value(kind,class$za$co$liberty$agreement$common$enums$ProductKindEnumeration!=null ? class$za$co$liberty$agreement$common$enums$ProductKindEnumeration:( class$za$co$liberty$agreement$common$enums$ProductKindEnumeration = class$("za.co.garvevan.agreement.common.enums.ProductKindEnumeration")));
                            _in = (InputStream)_invoke(_out);
                            // The result is read against java.util.Collection, so the concrete
                            // collection class and its element types are whatever the server
                            // wrote; callers cast the elements themselves.
                            Collection $result = (Collection)_in.read_value(class$java$util$Collection!=null ? class$java$util$Collection:( class$java$util$Collection = class$("java.util.Collection")));
                            return $result;
                        } catch(ApplicationException $aex) {
                            _in = (InputStream)$aex.getInputStream();
                            String _id = _in.read_string();
                            throw new UnexpectedException(_id);
                        } catch(RemarshalException $rm) {
                            continue;
                        }
                    } catch(SystemException $sex) {
                        throw Util.mapSystemException($sex);
                    } finally {
                        _releaseReply(_in);
                    }
                }
            }
        } catch(Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }
    /**
     * Sends an array of product kinds and a single property kind and returns a Collection.
     * SpecNotFoundException is the one checked exception, recognised on both branches.
     */
    public Collection findAgreementReferencesByKindAndPropertyKindAndSetValue(ApplicationContext applicationContext,ProductKindEnumeration[] productKindEnumerationArray, PropertyKindEnumeration aPropertyKindEnumeration) throws SpecNotFoundException,java.rmi.RemoteException {
        try {
            // Retries after a remarshal request or when no local servant is available
            while (true) {
                if(Util.isLocal(this)) {
                    ServantObject _so = _servant_preinvoke("findAgreementReferencesByKindAndPropertyKindAndSetValue",
                            class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface != null
                            ? class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface
                            : (class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementManagerAbstractInterface")));
                    if (_so == null)
                        continue;
                    try {
                        // Three arguments are copied: index 0 the context, 1 the product-kind
                        // array, 2 the property kind. The casts below follow that order.
                        Object[] $copies = Util.copyObjects(new Object[]{applicationContext, productKindEnumerationArray, aPropertyKindEnumeration}, _orb());
                        applicationContext = (ApplicationContext)$copies[0];
                        productKindEnumerationArray = (ProductKindEnumeration[])$copies[1];
                        aPropertyKindEnumeration = (PropertyKindEnumeration)$copies[2];

                        Collection $result = ((AgreementManagerAbstractInterface)_so.servant).findAgreementReferencesByKindAndPropertyKindAndSetValue(applicationContext,productKindEnumerationArray,aPropertyKindEnumeration);
                        return (Collection)Util.copyObject($result,_orb());
                    } catch(Throwable thr) {
                        // The throwable is copied once into _exception, and that copy is what is
                        // tested and thrown.
                        Throwable _exception = (Throwable)Util.copyObject(thr, _orb());
                        if(_exception instanceof SpecNotFoundException) {
                            throw (SpecNotFoundException)_exception;
                        }
                        throw Util.wrapException(_exception);
                    } finally {
                        _servant_postinvoke(_so);
                    }
                } else {
                    InputStream _in = null;
                    try {
                        try {
                            OutputStream _out = (OutputStream)_request("findAgreementReferencesByKindAndPropertyKindAndSetValue", true);
                            _out.write_value(applicationContext,class$za$co$liberty$common$domain$ApplicationContext!=null ? class$za$co$liberty$common$domain$ApplicationContext:( class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
                            // The ProductKindEnumeration array is written against its array class,
                            // then the single PropertyKindEnumeration against its own class.
                            _out.write_value(cast_array(productKindEnumerationArray),array$Lza$co$liberty$agreement$common$enums$ProductKindEnumeration!=null ? array$Lza$co$liberty$agreement$common$enums$ProductKindEnumeration:( array$Lza$co$liberty$agreement$common$enums$ProductKindEnumeration = class$("[Lza.co.garvevan.agreement.common.enums.ProductKindEnumeration;")));
                            _out.write_value(aPropertyKindEnumeration,class$za$co$liberty$agreement$common$enums$PropertyKindEnumeration!=null ? class$za$co$liberty$agreement$common$enums$PropertyKindEnumeration:( class$za$co$liberty$agreement$common$enums$PropertyKindEnumeration = class$("za.co.garvevan.agreement.common.enums.PropertyKindEnumeration")));
                            _in = (InputStream)_invoke(_out);
                            Collection $result = (Collection)_in.read_value(class$java$util$Collection!=null ? class$java$util$Collection:( class$java$util$Collection = class$("java.util.Collection")));
                            return $result;
                        } catch(ApplicationException $aex) {
                            _in = (InputStream)$aex.getInputStream();
                            String _id = _in.read_string();
                            // A SpecNotFoundException id is unmarshalled and thrown; anything else
                            // becomes UnexpectedException.
                            if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/SpecNotFoundEx:1.0"))
                                throw (SpecNotFoundException)_in.read_value(class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException!=null ? class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException:( class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.SpecNotFoundException")));
                            else
                                throw new UnexpectedException(_id);
                        } catch(RemarshalException $rm) {
                            // continue ends the pass, and the finally releases the reply before
                            // the next request.
                            continue;
                        }
                    } catch(SystemException $sex) {
                        throw Util.mapSystemException($sex);
                    } finally {
                        _releaseReply(_in);
                    }
                }
            }
        } catch(Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Adds an AgreementStatusType array to the previous search. There is no outer try and no
     * rethrow$: the loop is the whole body, and every exception thrown is declared, a
     * RemoteException subtype or unchecked, so ordinary Java rules let them through.
     */
    public Collection findAgreementReferencesByKindAndPropertyKindAndSetValueAndStatus(ApplicationContext applicationContext, ProductKindEnumeration[] productKindArray, PropertyKindEnumeration propertyKind, AgreementStatusType[] statusTypeArray) throws RemoteException, SpecNotFoundException {
        // Retried when the request must be remarshalled or no local servant is available
        while (true) {
            // Co-located branch first. The servant call sits inside two tries: the inner one
            // handles exceptions and the outer one guarantees the postinvoke.
            if(Util.isLocal(this)) {
                ServantObject serv = _servant_preinvoke("findAgreementReferencesByKindAndPropertyKindAndSetValueAndStatus", class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface != null ? class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface : (class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementManagerAbstractInterface")));

                // A null ServantObject restarts the loop before any argument is copied.
                if(serv == null) {
                    continue;
                }
                else {
                    try {
                        try {
                            // Four arguments are copied, in order: index 0 the context, 1 the
                            // product kinds, 2 the property kind, 3 the status types.
                            Object[] copies = Util.copyObjects(new Object[]{applicationContext, productKindArray, propertyKind, statusTypeArray}, this._orb());

                            applicationContext = (ApplicationContext)copies[0];
                            productKindArray = (ProductKindEnumeration[])copies[1];
                            propertyKind = (PropertyKindEnumeration)copies[2];
                            statusTypeArray = (AgreementStatusType[])copies[3];

                            // The servant call and the copy of its result form one expression, so
                            // a failure in either reaches the handler below.
                            Collection result = (Collection)Util.copyObject(((AgreementManagerAbstractInterface)serv.servant).findAgreementReferencesByKindAndPropertyKindAndSetValueAndStatus(applicationContext, productKindArray, propertyKind, statusTypeArray), this._orb());

                            return result;
                        } catch (Throwable ex) {
                            Throwable error = ex;

                            // The copy replaces the original in error before the
                            // SpecNotFoundException test.
                            error = (Throwable)Util.copyObject(error, this._orb());
                            if (error instanceof SpecNotFoundException) {
                                throw (SpecNotFoundException)error;
                            }

                            throw Util.wrapException(error);
                        }
                    } finally {
                        // This outer finally runs after the inner try has returned or thrown, so
                        // the postinvoke also follows exceptions raised by the inner handler.
                        this._servant_postinvoke(serv);
                    }
                }
            } else {
                InputStream in = null;

                try {
                    try {
                        OutputStream out = (OutputStream)this._request("findAgreementReferencesByKindAndPropertyKindAndSetValueAndStatus", true);

                        out.write_value(applicationContext, class$za$co$liberty$common$domain$ApplicationContext != null?class$za$co$liberty$common$domain$ApplicationContext:(class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
                        out.write_value(cast_array(productKindArray), array$Lza$co$liberty$agreement$common$enums$ProductKindEnumeration != null?array$Lza$co$liberty$agreement$common$enums$ProductKindEnumeration:(array$Lza$co$liberty$agreement$common$enums$ProductKindEnumeration = class$("[Lza.co.garvevan.agreement.common.enums.ProductKindEnumeration;")));
                        out.write_value(propertyKind, class$za$co$liberty$agreement$common$enums$PropertyKindEnumeration != null?class$za$co$liberty$agreement$common$enums$PropertyKindEnumeration:(class$za$co$liberty$agreement$common$enums$PropertyKindEnumeration = class$("za.co.garvevan.agreement.common.enums.PropertyKindEnumeration")));
                        // The status array is written after the property kind, against the
                        // AgreementStatusType[] class.
                        out.write_value(cast_array(statusTypeArray), array$Lza$co$liberty$interfaces$agreements$AgreementStatusType != null?array$Lza$co$liberty$interfaces$agreements$AgreementStatusType:(array$Lza$co$liberty$interfaces$agreements$AgreementStatusType = class$("[Lza.co.garvevan.interfaces.agreements.AgreementStatusType;")));
                        in = (InputStream)this._invoke(out);

                        // Read as a Collection. The finally below releases the reply after the
                        // return value has been taken.
                        Collection result = (Collection)in.read_value(class$java$util$Collection != null ? class$java$util$Collection:(class$java$util$Collection = class$("java.util.Collection")));

                        return result;
                    } catch (ApplicationException ex) {
                        in = (InputStream)ex.getInputStream();
                        String id = in.read_string();
                        // The test is inverted compared with most methods here. Any id other than
                        // SpecNotFoundException's is thrown as UnexpectedException at once, and
                        // only the matching id goes on to the read of the exception body.
                        if(!id.equals("IDL:za/co/garvevan/agreement/common/exceptions/SpecNotFoundEx:1.0")) {
                            throw new UnexpectedException(id);
                        }

                        // The exception is unmarshalled into a local variable and then thrown as
                        // its declared type.
                        SpecNotFoundException specNotFound = (SpecNotFoundException)in.read_value(class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException != null?class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException:(class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.SpecNotFoundException")));

                        throw specNotFound;
                    } catch (RemarshalException ex) {
                        continue;
                    }
                } catch (SystemException ex) {
                    // SystemExceptions, including any raised while reading the exception reply
                    // inside the inner handler, are mapped here and end the call.
                    throw Util.mapSystemException(ex);
                } finally {
                    // The reply is released on every exit, the remarshal continue included.
                    this._releaseReply(in);
                }
            }
        }
    }

    /**
     * Sends product kinds, a String array of statuses and two java.sql.Date values, and returns a
     * Collection. The layout matches the status-type search above: no outer try, co-located branch
     * first, and SpecNotFoundException as the one declared checked exception.
     */
    public Collection findAgreementReferencesByKindAndStatusAndDate(ApplicationContext applicationContext, ProductKindEnumeration[] productKindArray, String[] stringArray, Date date0, Date date1) throws RemoteException, SpecNotFoundException {
        // Retried when the request must be remarshalled or no local servant is available
        while (true) {
            if(Util.isLocal(this)) {
                ServantObject serv = _servant_preinvoke("findAgreementReferencesByKindAndStatusAndDate", class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface != null ? class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface : (class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementManagerAbstractInterface")));

                // With no servant, the loop continues; nothing has been copied yet.
                if(serv == null) {
                    continue;
                }
                else {
                    try {
                        try {
                            // Five arguments are copied: 0 the context, 1 the kinds, 2 the status
                            // strings, 3 date0, 4 date1. java.sql.Date objects are mutable, so
                            // sharing them would let the servant change the caller's dates.
                            Object[] copies = Util.copyObjects(new Object[]{applicationContext, productKindArray, stringArray, date0, date1}, this._orb());

                            applicationContext = (ApplicationContext)copies[0];
                            productKindArray = (ProductKindEnumeration[])copies[1];
                            stringArray = (String[])copies[2];
                            date0 = (Date)copies[3];
                            date1 = (Date)copies[4];

                            // The dates reach the servant in the order they were passed, date0
                            // first.
                            Collection result = (Collection)Util.copyObject(((AgreementManagerAbstractInterface)serv.servant).findAgreementReferencesByKindAndStatusAndDate(applicationContext, productKindArray, stringArray, date0, date1), this._orb());

                            return result;
                        } catch (Throwable ex) {
                            Throwable error = ex;

                            error = (Throwable)Util.copyObject(error, this._orb());
                            if (error instanceof SpecNotFoundException) {
                                throw (SpecNotFoundException)error;
                            }

                            throw Util.wrapException(error);
                        }
                    } finally {
                        this._servant_postinvoke(serv);
                    }
                }
            } else {
                InputStream in = null;

                try {
                    try {
                        OutputStream out = (OutputStream)this._request("findAgreementReferencesByKindAndStatusAndDate", true);

                        // Arguments are written in signature order, with the two dates after the
                        // string array.
                        out.write_value(applicationContext, class$za$co$liberty$common$domain$ApplicationContext != null?class$za$co$liberty$common$domain$ApplicationContext:(class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
                        out.write_value(cast_array(productKindArray), array$Lza$co$liberty$agreement$common$enums$ProductKindEnumeration != null?array$Lza$co$liberty$agreement$common$enums$ProductKindEnumeration:(array$Lza$co$liberty$agreement$common$enums$ProductKindEnumeration = class$("[Lza.co.garvevan.agreement.common.enums.ProductKindEnumeration;")));
                        // The status strings go out as a String[] value against the
                        // [Ljava.lang.String; class.
                        out.write_value(cast_array(stringArray), array$Ljava$lang$String != null?array$Ljava$lang$String:(array$Ljava$lang$String = class$("[Ljava.lang.String;")));
                        // Both dates use the same cached java.sql.Date class. Their order on the
                        // wire is the order the server reads them back, so swapping these two
                        // lines would swap the dates at the server.
                        out.write_value(date0, class$java$sql$Date != null?class$java$sql$Date:(class$java$sql$Date = class$("java.sql.Date")));
                        out.write_value(date1, class$java$sql$Date != null?class$java$sql$Date:(class$java$sql$Date = class$("java.sql.Date")));
                        in = (InputStream)this._invoke(out);

                        Collection result = (Collection)in.read_value(class$java$util$Collection != null ? class$java$util$Collection:(class$java$util$Collection = class$("java.util.Collection")));

                        return result;
                    } catch (ApplicationException ex) {
                        in = (InputStream)ex.getInputStream();
                        String id = in.read_string();
                        // Ids that do not match are thrown as UnexpectedException before anything
                        // else is read.
                        if(!id.equals("IDL:za/co/garvevan/agreement/common/exceptions/SpecNotFoundEx:1.0")) {
                            throw new UnexpectedException(id);
                        }

                        // Only a SpecNotFoundException id reaches this read of the exception body.
                        SpecNotFoundException specNotFound = (SpecNotFoundException)in.read_value(class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException != null?class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException:(class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.SpecNotFoundException")));

                        throw specNotFound;
                    } catch (RemarshalException ex) {
                        // A remarshal ends this pass; the finally releases the reply and the loop
                        // sends the request again.
                        continue;
                    }
                } catch (SystemException ex) {
                    throw Util.mapSystemException(ex);
                } finally {
                    this._releaseReply(in);
                }
            }
        }
    }

    /**
     * Takes the same arguments as findAgreementReferencesByKindAndStatusAndDate but sends them
     * under this method's own operation name. There is no loop: a remarshal request or a missing
     * local servant is handled by calling this method again with the current arguments and
     * returning that call's result, so each retry runs as a nested call.
     */
    public Collection findAgreementReferencesByKindAndStatusAndDateFix(ApplicationContext context, ProductKindEnumeration[] kinds, String[] statuses, Date firstDate, Date secondDate) throws SpecNotFoundException, RemoteException {
        // Remote branch first. The SystemException handler sits on an outer try around the whole
        // exchange.
        if(!Util.isLocal(this)) {
            InputStream _is = null;
            
            try {
                try {
                    OutputStream _os = (OutputStream)this._request("findAgreementReferencesByKindAndStatusAndDateFix", true);
                    _os.write_value(context, class$za$co$liberty$common$domain$ApplicationContext!= null?class$za$co$liberty$common$domain$ApplicationContext:(class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
                    _os.write_value(cast_array(kinds), array$Lza$co$liberty$agreement$common$enums$ProductKindEnumeration!= null?array$Lza$co$liberty$agreement$common$enums$ProductKindEnumeration:(array$Lza$co$liberty$agreement$common$enums$ProductKindEnumeration = class$("[Lza.co.garvevan.agreement.common.enums.ProductKindEnumeration;")));
                    // Statuses as a String array, then the two dates, in signature order.
                    _os.write_value(cast_array(statuses), array$Ljava$lang$String!= null?array$Ljava$lang$String:(array$Ljava$lang$String = class$("[Ljava.lang.String;")));
                    _os.write_value(firstDate, class$java$sql$Date!= null?class$java$sql$Date:(class$java$sql$Date = class$("java.sql.Date")));
                    _os.write_value(secondDate, class$java$sql$Date!= null?class$java$sql$Date:(class$java$sql$Date = class$("java.sql.Date")));
                    // The result variable is declared before _invoke and assigned only by the read
                    // that follows it.
                    Collection collection /* result */;
                    _is = (InputStream)this._invoke(_os);
                    collection = (Collection)_is.read_value(class$java$util$Collection!= null?class$java$util$Collection:(class$java$util$Collection = class$("java.util.Collection")));
                    return collection;
                } catch (ApplicationException _aex) {
                    _is = (InputStream)_aex.getInputStream();
                    String _id = _is.read_string();
                    // A SpecNotFoundException id is read and thrown; any other id becomes
                    // UnexpectedException, with the id as its message.
                    if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/SpecNotFoundEx:1.0")) {
                        throw (SpecNotFoundException)_is.read_value(class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException!= null?class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException:(class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.SpecNotFoundException")));
                    } else {
                        throw new UnexpectedException(_id);
                    }
                } catch (RemarshalException _rm) {
                    // the ORB asks for the request to be sent again
                    return this.findAgreementReferencesByKindAndStatusAndDateFix(context, kinds, statuses, firstDate, secondDate);
                } finally {
                    // On a remarshal, the nested call's result is computed before this finally
                    // runs, because a return expression is evaluated first. _is is still null at
                    // that point, since _invoke threw before assigning it.
                    this._releaseReply(_is);
                }
            } catch (SystemException _sysEx) {
                // Catches SystemExceptions from the inner try and from its handlers, and maps them
                // to RemoteException.
                throw Util.mapSystemException(_sysEx);
            }
        } else {
            ServantObject _so = this._servant_preinvoke("findAgreementReferencesByKindAndStatusAndDateFix", class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface!= null?class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface:(class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementManagerAbstractInterface")));
            if(_so == null) {
                // With no servant, the method calls itself with the untouched arguments. The
                // nested call tests Util.isLocal again and may take either branch.
                return this.findAgreementReferencesByKindAndStatusAndDateFix(context, kinds, statuses, firstDate, secondDate);
            }
            
            try {
                // The copies replace the parameters: 0 context, 1 kinds, 2 statuses, 3 firstDate,
                // 4 secondDate.
                Object[] _args = Util.copyObjects(new Object[]{context, kinds, statuses, firstDate, secondDate}, this._orb());
                context = (ApplicationContext)_args[0];
                kinds = (ProductKindEnumeration[])_args[1];
                statuses = (String[])_args[2];
                firstDate = (Date)_args[3];
                secondDate = (Date)_args[4];
                // object starts as null and is then set to the copy of the servant's result.
                Collection object /* result */ = null;
                object = (Collection)Util.copyObject(((AgreementManagerAbstractInterface)_so.servant).findAgreementReferencesByKindAndStatusAndDateFix(context, kinds, statuses, firstDate, secondDate), this._orb());
                return object;
            } catch (Throwable _th) {
                // The copied throwable is tested for SpecNotFoundException; everything else is
                // wrapped.
                Throwable _ex = (Throwable)Util.copyObject(_th, this._orb());
                if (_ex instanceof SpecNotFoundException) throw (SpecNotFoundException)_ex;
                throw Util.wrapException(_ex);
            } finally {
                this._servant_postinvoke(_so);
            }
        }
    }
    /**
     * Sends int arrays of product kinds and request kinds and returns an AgreementObjectReference
     * array. It declares ProductNotFoundException and SpecNotFoundException, and it retries by
     * calling itself, like the method above.
     */
    public AgreementObjectReference[] findAgreementReferencesByProductKindAndRequestKind(ApplicationContext context, int[] productKinds, int[] requestKinds) throws ProductNotFoundException, SpecNotFoundException, RemoteException {
        if(!Util.isLocal(this)) {
            InputStream _is = null;
            
            try {
                try {
                    OutputStream _os = (OutputStream)this._request("findAgreementReferencesByProductKindAndRequestKind", true);
                    _os.write_value(context, class$za$co$liberty$common$domain$ApplicationContext!= null?class$za$co$liberty$common$domain$ApplicationContext:(class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
                    _os.write_value(cast_array(productKinds), array$I!= null?array$I:(array$I = class$("[I")));
                    _os.write_value(cast_array(requestKinds), array$I!= null?array$I:(array$I = class$("[I")));
                    AgreementObjectReference[] agreementObjectReferences /* result */;
                    _is = (InputStream)this._invoke(_os);
                    // The result is read against the AgreementObjectReference[] array class.
                    agreementObjectReferences = (AgreementObjectReference[])_is.read_value(array$Lza$co$liberty$agreement$common$AgreementObjectReference!= null?array$Lza$co$liberty$agreement$common$AgreementObjectReference:(array$Lza$co$liberty$agreement$common$AgreementObjectReference = class$("[Lza.co.garvevan.agreement.common.AgreementObjectReference;")));
                    return agreementObjectReferences;
                } catch (ApplicationException _aex) {
                    _is = (InputStream)_aex.getInputStream();
                    String _id = _is.read_string();
                    // Two ids are recognised. For example, a reply naming SpecNotFoundException
                    // fails the first test, is read by the else-if branch and is thrown.
                    if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/ProductNotFoundEx:1.0")) {
                        throw (ProductNotFoundException)_is.read_value(class$za$co$liberty$agreement$common$exceptions$ProductNotFoundException!= null?class$za$co$liberty$agreement$common$exceptions$ProductNotFoundException:(class$za$co$liberty$agreement$common$exceptions$ProductNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.ProductNotFoundException")));
                    } else if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/SpecNotFoundEx:1.0")) {
                        throw (SpecNotFoundException)_is.read_value(class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException!= null?class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException:(class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.SpecNotFoundException")));
                    } else {
                        throw new UnexpectedException(_id);
                    }
                } catch (RemarshalException _rm) {
                    // the ORB asks for the request to be sent again
                    return this.findAgreementReferencesByProductKindAndRequestKind(context, productKinds, requestKinds);
                } finally {
                    // Runs after a normal return, a throw or the nested remarshal retry.
                    this._releaseReply(_is);
                }
            } catch (SystemException _sysEx) {
                throw Util.mapSystemException(_sysEx);
            }
        } else {
            ServantObject _so = this._servant_preinvoke("findAgreementReferencesByProductKindAndRequestKind", class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface!= null?class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface:(class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementManagerAbstractInterface")));
            if(_so == null) {
                // With no servant, a nested call repeats the locality test using the original
                // arrays.
                return this.findAgreementReferencesByProductKindAndRequestKind(context, productKinds, requestKinds);
            }
            
            try {
                // Copies: 0 context, 1 productKinds, 2 requestKinds. The int arrays are copied
                // too, so the servant cannot change the caller's arrays.
                Object[] _args = Util.copyObjects(new Object[]{context, productKinds, requestKinds}, this._orb());
                context = (ApplicationContext)_args[0];
                productKinds = (int[])_args[1];
                requestKinds = (int[])_args[2];
                AgreementObjectReference[] object /* result */ = null;
                object = (AgreementObjectReference[])Util.copyObject(((AgreementManagerAbstractInterface)_so.servant).findAgreementReferencesByProductKindAndRequestKind(context, productKinds, requestKinds), this._orb());
                return object;
            } catch (Throwable _th) {
                Throwable _ex = (Throwable)Util.copyObject(_th, this._orb());
                // ProductNotFoundException is tested before SpecNotFoundException; the order
                // matters only if one of these types extends the other.
                if (_ex instanceof ProductNotFoundException) throw (ProductNotFoundException)_ex;
                if (_ex instanceof SpecNotFoundException) throw (SpecNotFoundException)_ex;
                throw Util.wrapException(_ex);
            } finally {
                this._servant_postinvoke(_so);
            }
        }
    }

    /**
     * Sends an array of property kinds and an array of values under
     * findAgreementReferencesByPropertyKindAndValue and returns a Collection. It declares
     * PropertyKindSpecificationViolationException and SpecNotFoundException, and it retries with a
     * do-while loop instead of while(true).
     */
    public Collection findAgreementReferencesByPropertyKindAndValue(ApplicationContext context, PropertyKindEnumeration[] enumerations, Object[] values) throws PropertyKindSpecificationViolationException, SpecNotFoundException, RemoteException {
        try {
            // object holds the ServantObject once one is found. It stays null through every remote
            // pass.
            ServantObject object = null;
            // Retries the remote call whenever the ORB asks for remarshalling, and falls back to the local servant when co-located.
            do {
                // A continue inside a do-while jumps to the condition object == null, which is
                // always true on this branch, so another pass follows. For example, a first pass
                // ending in RemarshalException tests the condition with object still null, and the
                // second pass starts with a new isLocal check.
                if(!Util.isLocal(this)) {
                    InputStream stream = null;
                    // collection is assigned only when a normal reply is read. Every other path
                    // returns, throws or continues, so it always holds a value at the return
                    // below.
                    Collection collection;
                    try {
                        try {
                            OutputStream out = (OutputStream)this._request("findAgreementReferencesByPropertyKindAndValue", true);
                            out.write_value(context, class$za$co$liberty$common$domain$ApplicationContext != null?class$za$co$liberty$common$domain$ApplicationContext:(class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
                            // Property kinds go out as a PropertyKindEnumeration array, followed
                            // by the values.
                            out.write_value(this.cast_array(enumerations), array$Lza$co$liberty$agreement$common$enums$PropertyKindEnumeration != null?array$Lza$co$liberty$agreement$common$enums$PropertyKindEnumeration:(array$Lza$co$liberty$agreement$common$enums$PropertyKindEnumeration = class$("[Lza.co.garvevan.agreement.common.enums.PropertyKindEnumeration;")));
                            // The values go out as an Object array; each element is marshalled
                            // according to its own runtime class.
                            out.write_value(this.cast_array(values), array$Ljava$lang$Object != null?array$Ljava$lang$Object:(array$Ljava$lang$Object = class$("[Ljava.lang.Object;")));
                            stream = (InputStream)this._invoke(out);
                            collection = (Collection)stream.read_value(class$java$util$Collection != null?class$java$util$Collection:(class$java$util$Collection = class$("java.util.Collection")));
                        } catch (ApplicationException e) {
                            stream = (InputStream)e.getInputStream();
                            String id = stream.read_string();
                            // Two separate if statements, not an else-if chain, test the ids. Each
                            // branch throws, so a matched id never reaches the next test.
                            if(id.equals("IDL:za/co/garvevan/agreement/common/exceptions/PropertyKindSpecificationViolationEx:1.0")) {
                                throw (PropertyKindSpecificationViolationException)stream.read_value(class$za$co$liberty$agreement$common$exceptions$PropertyKindSpecificationViolationException != null?class$za$co$liberty$agreement$common$exceptions$PropertyKindSpecificationViolationException:(class$za$co$liberty$agreement$common$exceptions$PropertyKindSpecificationViolationException = class$("za.co.garvevan.agreement.common.exceptions.PropertyKindSpecificationViolationException")));
                            }

                            if(id.equals("IDL:za/co/garvevan/agreement/common/exceptions/SpecNotFoundEx:1.0")) {
                                throw (SpecNotFoundException)stream.read_value(class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException != null?class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException:(class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.SpecNotFoundException")));
                            }

                            // Reached only when neither declared id matched.
                            throw new UnexpectedException(id);
                        } catch (RemarshalException e) {
                            continue;
                        } finally {
                            // This finally belongs to the inner try, so the reply is released
                            // before a continue and before the outer handler maps a
                            // SystemException.
                            this._releaseReply(stream);
                        }
                    } catch (SystemException e) {
                        throw Util.mapSystemException(e);
                    }

                    // Reached only after the inner try completed normally.
                    return collection;
                }

                // Reached when Util.isLocal is true. A non-null ServantObject ends the loop, and
                // the call below uses it.
                object = this._servant_preinvoke("findAgreementReferencesByPropertyKindAndValue", class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface != null?class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface:(class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementManagerAbstractInterface")));
            } while(object == null);

            // The co-located call runs after the loop, so once a servant has been found it is not
            // retried.
            try {
                // The copies go into new locals instead of the parameters: index 0 the context, 1
                // the enumerations, 2 the values.
                Object[] copies = Util.copyObjects(new Object[]{context, enumerations, values}, this._orb());
                ApplicationContext contextCopy = (ApplicationContext)copies[0];
                PropertyKindEnumeration[] enumerationsCopy = (PropertyKindEnumeration[])copies[1];
                Object[] valuesCopy = (Object[])copies[2];
                // The servant's result is copied before it is returned.
                Collection collection = (Collection)Util.copyObject(((AgreementManagerAbstractInterface)object.servant).findAgreementReferencesByPropertyKindAndValue(contextCopy, enumerationsCopy, valuesCopy), this._orb());
                return collection;
            } catch (Throwable e) {
                Throwable copy = (Throwable)Util.copyObject(e, this._orb());
                // The two declared types are tested in an else-if chain; anything else is wrapped.
                if(copy instanceof PropertyKindSpecificationViolationException) {
                    throw (PropertyKindSpecificationViolationException)copy;
                } else if(copy instanceof SpecNotFoundException) {
                    throw (SpecNotFoundException)copy;
                } else {
                    throw Util.wrapException(copy);
                }
            } finally {
                // Releases the servant found by the loop, whatever happened in the try.
                this._servant_postinvoke(object);
            }
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Sends a context and an array of product kinds under findCompositeAgreementReferencesByKind
     * and returns a Collection. It follows the do-while structure of
     * findAgreementReferencesByPropertyKindAndValue, with only RemoteException declared.
     */
    public Collection findCompositeAgreementReferencesByKind(ApplicationContext context, ProductKindEnumeration[] enumerations) throws RemoteException {
        try {
            ServantObject object = null;
            // The loop repeats until Util.isLocal is true and a servant is found, unless the
            // remote branch returns or throws first.
            do {
                if(!Util.isLocal(this)) {
                    InputStream stream = null;
                    Collection collection;
                    try {
                        try {
                            OutputStream out = (OutputStream)this._request("findCompositeAgreementReferencesByKind", true);
                            out.write_value(context, class$za$co$liberty$common$domain$ApplicationContext != null?class$za$co$liberty$common$domain$ApplicationContext:(class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
                            out.write_value(this.cast_array(enumerations), array$Lza$co$liberty$agreement$common$enums$ProductKindEnumeration != null?array$Lza$co$liberty$agreement$common$enums$ProductKindEnumeration:(array$Lza$co$liberty$agreement$common$enums$ProductKindEnumeration = class$("[Lza.co.garvevan.agreement.common.enums.ProductKindEnumeration;")));
                            stream = (InputStream)this._invoke(out);
                            collection = (Collection)stream.read_value(class$java$util$Collection != null?class$java$util$Collection:(class$java$util$Collection = class$("java.util.Collection")));
                        } catch (ApplicationException e) {
                            stream = (InputStream)e.getInputStream();
                            String id = stream.read_string();
                            // No user exception is declared, so every id is unexpected.
                            throw new UnexpectedException(id);
                        } catch (RemarshalException e) {
                            // continue jumps to the while test with object still null, so another
                            // pass follows.
                            continue;
                        } finally {
                            this._releaseReply(stream);
                        }
                    } catch (SystemException e) {
                        throw Util.mapSystemException(e);
                    }

                    return collection;
                }

                // A null result leaves object null, and the loop runs again.
                object = this._servant_preinvoke("findCompositeAgreementReferencesByKind", class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface != null?class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface:(class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementManagerAbstractInterface")));
            } while(object == null);

            try {
                // Copies: index 0 the context, 1 the kinds array.
                Object[] copies = Util.copyObjects(new Object[]{context, enumerations}, this._orb());
                ApplicationContext contextCopy = (ApplicationContext)copies[0];
                ProductKindEnumeration[] enumerationsCopy = (ProductKindEnumeration[])copies[1];
                Collection collection = (Collection)Util.copyObject(((AgreementManagerAbstractInterface)object.servant).findCompositeAgreementReferencesByKind(contextCopy, enumerationsCopy), this._orb());
                return collection;
            } catch (Throwable e) {
                Throwable copy = (Throwable)Util.copyObject(e, this._orb());
                // Every copied throwable is wrapped, since no checked exception is declared.
                throw Util.wrapException(copy);
            } finally {
                this._servant_postinvoke(object);
            }
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

	/**
	 * Twelve-argument form of an overloaded search. It takes request kinds, int target actual
	 * kinds, property kinds with their values, six java.sql.Date values and a Long, and returns a
	 * Collection. SpecNotFoundException is the only declared checked exception.
	 */
	public Collection findRequestReferencesByKindsAndTargetActualKindsAndPropertiesAndDates(ApplicationContext context, RequestKindEnumeration[] requestKinds, int[] targetActualKinds, PropertyKindEnumeration[] propertyKinds, Object[] propertyValues, Date date1, Date date2, Date date3, Date date4, Date date5, Date date6, Long longValue) throws SpecNotFoundException, RemoteException { 
		try {
			// The remote branch returns, throws or continues. The code after it returns or throws
			// when a servant is found; without one, it lets the loop run again.
			while (true) {
				if (!Util.isLocal(this)) {
					// Remote call over IIOP
					InputStream in = null;
					try {
						try {
							// Because the name is overloaded, the operation string is the method
							// name followed by the IDL-mapped type of each parameter, joined by
							// double underscores. This lets the server tell the overloads apart,
							// and the same string must be passed to _servant_preinvoke below.
							OutputStream out = (OutputStream) this._request(
									"findRequestReferencesByKindsAndTargetActualKindsAndPropertiesAndDates__za_co_garvevan_common_domain_ApplicationContext__org_omg_boxedRMI_za_co_garvevan_agreement_common_enums_seq1_RequestKindEnumeration__org_omg_boxedRMI_seq1_long__org_omg_boxedRMI_za_co_garvevan_agreement_common_enums_seq1_PropertyKindEnumeration__org_omg_boxedRMI_java_lang_seq1_Object__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__java_lang_Long",
									true);
							out.write_value(context,
									class$za$co$liberty$common$domain$ApplicationContext != null
											? class$za$co$liberty$common$domain$ApplicationContext
											: (class$za$co$liberty$common$domain$ApplicationContext = class$(
													"za.co.garvevan.common.domain.ApplicationContext")));
							// Each array goes through cast_array and is written against its array
							// class, request kinds first.
							out.write_value(this.cast_array(requestKinds),
									array$Lza$co$liberty$agreement$common$enums$RequestKindEnumeration != null
											? array$Lza$co$liberty$agreement$common$enums$RequestKindEnumeration
											: (array$Lza$co$liberty$agreement$common$enums$RequestKindEnumeration = class$(
													"[Lza.co.garvevan.agreement.common.enums.RequestKindEnumeration;")));
							// targetActualKinds is an int[], sent as a boxed sequence of IDL long;
							// this is the seq1_long entry in the operation name.
							out.write_value(this.cast_array(targetActualKinds),
									array$I != null ? array$I : (array$I = class$("[I")));
							// Property kinds and then their values follow, in the order the
							// operation name lists them.
							out.write_value(this.cast_array(propertyKinds),
									array$Lza$co$liberty$agreement$common$enums$PropertyKindEnumeration != null
											? array$Lza$co$liberty$agreement$common$enums$PropertyKindEnumeration
											: (array$Lza$co$liberty$agreement$common$enums$PropertyKindEnumeration = class$(
													"[Lza.co.garvevan.agreement.common.enums.PropertyKindEnumeration;")));
							out.write_value(this.cast_array(propertyValues),
									array$Ljava$lang$Object != null
											? array$Ljava$lang$Object
											: (array$Ljava$lang$Object = class$("[Ljava.lang.Object;")));
							// The six dates are written in parameter order, date1 to date6. The
							// stream cannot tell two swapped dates apart, so this order must match
							// what the server reads.
							out.write_value(date1,
									class$java$sql$Date != null ? class$java$sql$Date : (class$java$sql$Date = class$("java.sql.Date")));
							out.write_value(date2,
									class$java$sql$Date != null ? class$java$sql$Date : (class$java$sql$Date = class$("java.sql.Date")));
							out.write_value(date3,
									class$java$sql$Date != null ? class$java$sql$Date : (class$java$sql$Date = class$("java.sql.Date")));
							out.write_value(date4,
									class$java$sql$Date != null ? class$java$sql$Date : (class$java$sql$Date = class$("java.sql.Date")));
							out.write_value(date5,
									class$java$sql$Date != null ? class$java$sql$Date : (class$java$sql$Date = class$("java.sql.Date")));
							out.write_value(date6,
									class$java$sql$Date != null ? class$java$sql$Date : (class$java$sql$Date = class$("java.sql.Date")));
							// The Long is written as a value, so a null Long can be marshalled,
							// which a primitive long could not be.
							out.write_value(longValue,
									class$java$lang$Long != null ? class$java$lang$Long : (class$java$lang$Long = class$("java.lang.Long")));
							in = (InputStream) this._invoke(out);
							// The Collection is read and returned; the finally still releases the
							// reply.
							return (Collection) in.read_value(
									class$java$util$Collection != null
											? class$java$util$Collection
											: (class$java$util$Collection = class$("java.util.Collection")));
						} catch (ApplicationException ex) {
							// A declared exception came back from the server
							in = (InputStream) ex.getInputStream();
							String id = in.read_string();
							// A SpecNotFoundException id is unmarshalled and thrown; any other id
							// falls through to the UnexpectedException below.
							if (id.equals("IDL:za/co/garvevan/agreement/common/exceptions/SpecNotFoundEx:1.0")) {
								throw (SpecNotFoundException) in.read_value(
										class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException != null
												? class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException
												: (class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException = class$(
														"za.co.garvevan.agreement.common.exceptions.SpecNotFoundException")));
							}
							throw new UnexpectedException(id);
						} catch (RemarshalException ex) {
							// The ORB asked for the request to be sent again
							continue;
						}
					} catch (SystemException ex) {
						// System failures are mapped and end the call; they are not retried.
						throw Util.mapSystemException(ex);
					} finally {
						// Releases the reply on every exit, the remarshal continue included.
						this._releaseReply(in);
					}
				}

				// Co-located servant: call it directly with copies of the arguments
				ServantObject servantObject = this._servant_preinvoke(
						"findRequestReferencesByKindsAndTargetActualKindsAndPropertiesAndDates__za_co_garvevan_common_domain_ApplicationContext__org_omg_boxedRMI_za_co_garvevan_agreement_common_enums_seq1_RequestKindEnumeration__org_omg_boxedRMI_seq1_long__org_omg_boxedRMI_za_co_garvevan_agreement_common_enums_seq1_PropertyKindEnumeration__org_omg_boxedRMI_java_lang_seq1_Object__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__java_lang_Long",
						class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface != null
								? class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface
								: (class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface = class$(
										"za.co.garvevan.agreement.client.bd.AgreementManagerAbstractInterface")));
				// The remote branch never falls through to this point, because it returns, throws
				// or continues, so this code runs only when Util.isLocal is true. A null
				// ServantObject skips the block, and the loop starts again with a new locality
				// test.
				if (servantObject != null) {
					try {
						// Twelve arguments are copied in one call, with indexes in parameter
						// order: copies[5] is date1, copies[10] is date6 and copies[11] is the
						// Long.
						Object[] copies = Util.copyObjects(
								new Object[] { context, requestKinds, targetActualKinds, propertyKinds, propertyValues, date1, date2, date3, date4, date5, date6, longValue },
								this._orb());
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
						Long longValueCopy = (Long) copies[11];
						// The servant receives only the copies, which are held in separate locals;
						// the parameters are left as they were.
						Collection result = ((AgreementManagerAbstractInterface) servantObject.servant)
								.findRequestReferencesByKindsAndTargetActualKindsAndPropertiesAndDates(contextCopy, requestKindsCopy,
										targetActualKindsCopy, propertyKindsCopy, propertyValuesCopy, date1Copy, date2Copy, date3Copy,
										date4Copy, date5Copy, date6Copy, longValueCopy);
						// The returned Collection is copied for the caller.
						return (Collection) Util.copyObject(result, this._orb());
					} catch (Throwable ex) {
						Throwable copy = (Throwable) Util.copyObject(ex, this._orb());
						// SpecNotFoundException keeps its type; any other copied throwable is
						// wrapped.
						if (copy instanceof SpecNotFoundException) {
							throw (SpecNotFoundException) copy;
						}
						throw Util.wrapException(copy);
					} finally {
						this._servant_postinvoke(servantObject);
					}
				}
			}
		} catch (Throwable thrown) {
			throw rethrow$(thrown);
		}
	}

	/**
	 * Thirteen-argument overload of the search above. It takes the same twelve arguments followed
	 * by a RestrictionEnumeration, declares the same single checked exception and retries with the
	 * same loop.
	 */
	public Collection findRequestReferencesByKindsAndTargetActualKindsAndPropertiesAndDates(ApplicationContext context, RequestKindEnumeration[] requestKinds, int[] targetActualKinds, PropertyKindEnumeration[] propertyKinds, Object[] propertyValues, Date date1, Date date2, Date date3, Date date4, Date date5, Date date6, Long longValue, RestrictionEnumeration restriction) throws SpecNotFoundException, RemoteException {
		try {
			while (true) {
				if (!Util.isLocal(this)) {
					// Remote call over IIOP
					InputStream in = null;
					try {
						try {
							// The operation string is the twelve-argument one with a trailing
							// RestrictionEnumeration type, which keeps this overload distinct on
							// the server.
							OutputStream out = (OutputStream) this._request(
									"findRequestReferencesByKindsAndTargetActualKindsAndPropertiesAndDates__za_co_garvevan_common_domain_ApplicationContext__org_omg_boxedRMI_za_co_garvevan_agreement_common_enums_seq1_RequestKindEnumeration__org_omg_boxedRMI_seq1_long__org_omg_boxedRMI_za_co_garvevan_agreement_common_enums_seq1_PropertyKindEnumeration__org_omg_boxedRMI_java_lang_seq1_Object__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__java_lang_Long__za_co_garvevan_agreement_common_enums_RestrictionEnumeration",
									true);
							out.write_value(context,
									class$za$co$liberty$common$domain$ApplicationContext != null
											? class$za$co$liberty$common$domain$ApplicationContext
											: (class$za$co$liberty$common$domain$ApplicationContext = class$(
													"za.co.garvevan.common.domain.ApplicationContext")));
							out.write_value(this.cast_array(requestKinds),
									array$Lza$co$liberty$agreement$common$enums$RequestKindEnumeration != null
											? array$Lza$co$liberty$agreement$common$enums$RequestKindEnumeration
											: (array$Lza$co$liberty$agreement$common$enums$RequestKindEnumeration = class$(
													"[Lza.co.garvevan.agreement.common.enums.RequestKindEnumeration;")));
							// The int[] of target actual kinds goes out against [I.
							out.write_value(this.cast_array(targetActualKinds),
									array$I != null ? array$I : (array$I = class$("[I")));
							out.write_value(this.cast_array(propertyKinds),
									array$Lza$co$liberty$agreement$common$enums$PropertyKindEnumeration != null
											? array$Lza$co$liberty$agreement$common$enums$PropertyKindEnumeration
											: (array$Lza$co$liberty$agreement$common$enums$PropertyKindEnumeration = class$(
													"[Lza.co.garvevan.agreement.common.enums.PropertyKindEnumeration;")));
							out.write_value(this.cast_array(propertyValues),
									array$Ljava$lang$Object != null
											? array$Ljava$lang$Object
											: (array$Ljava$lang$Object = class$("[Ljava.lang.Object;")));
							// The dates are written in parameter order, date1 through date6.
							out.write_value(date1,
									class$java$sql$Date != null ? class$java$sql$Date : (class$java$sql$Date = class$("java.sql.Date")));
							out.write_value(date2,
									class$java$sql$Date != null ? class$java$sql$Date : (class$java$sql$Date = class$("java.sql.Date")));
							out.write_value(date3,
									class$java$sql$Date != null ? class$java$sql$Date : (class$java$sql$Date = class$("java.sql.Date")));
							out.write_value(date4,
									class$java$sql$Date != null ? class$java$sql$Date : (class$java$sql$Date = class$("java.sql.Date")));
							out.write_value(date5,
									class$java$sql$Date != null ? class$java$sql$Date : (class$java$sql$Date = class$("java.sql.Date")));
							out.write_value(date6,
									class$java$sql$Date != null ? class$java$sql$Date : (class$java$sql$Date = class$("java.sql.Date")));
							out.write_value(longValue,
									class$java$lang$Long != null ? class$java$lang$Long : (class$java$lang$Long = class$("java.lang.Long")));
							// The restriction is written last, matching its place in the signature
							// and at the end of the operation name.
							out.write_value(restriction,
									class$za$co$liberty$agreement$common$enums$RestrictionEnumeration != null
											? class$za$co$liberty$agreement$common$enums$RestrictionEnumeration
											: (class$za$co$liberty$agreement$common$enums$RestrictionEnumeration = class$(
													"za.co.garvevan.agreement.common.enums.RestrictionEnumeration")));
							in = (InputStream) this._invoke(out);
							return (Collection) in.read_value(
									class$java$util$Collection != null
											? class$java$util$Collection
											: (class$java$util$Collection = class$("java.util.Collection")));
						} catch (ApplicationException ex) {
							// A declared exception came back from the server
							in = (InputStream) ex.getInputStream();
							String id = in.read_string();
							// SpecNotFoundException is the only id this overload recognises.
							if (id.equals("IDL:za/co/garvevan/agreement/common/exceptions/SpecNotFoundEx:1.0")) {
								throw (SpecNotFoundException) in.read_value(
										class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException != null
												? class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException
												: (class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException = class$(
														"za.co.garvevan.agreement.common.exceptions.SpecNotFoundException")));
							}
							throw new UnexpectedException(id);
						} catch (RemarshalException ex) {
							// The ORB asked for the request to be sent again
							continue;
						}
					} catch (SystemException ex) {
						throw Util.mapSystemException(ex);
					} finally {
						this._releaseReply(in);
					}
				}

				// Co-located servant: call it directly with copies of the arguments
				ServantObject servantObject = this._servant_preinvoke(
						"findRequestReferencesByKindsAndTargetActualKindsAndPropertiesAndDates__za_co_garvevan_common_domain_ApplicationContext__org_omg_boxedRMI_za_co_garvevan_agreement_common_enums_seq1_RequestKindEnumeration__org_omg_boxedRMI_seq1_long__org_omg_boxedRMI_za_co_garvevan_agreement_common_enums_seq1_PropertyKindEnumeration__org_omg_boxedRMI_java_lang_seq1_Object__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__java_lang_Long__za_co_garvevan_agreement_common_enums_RestrictionEnumeration",
						class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface != null
								? class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface
								: (class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface = class$(
										"za.co.garvevan.agreement.client.bd.AgreementManagerAbstractInterface")));
				// Runs only on the co-located path. With no servant the block is skipped and the
				// loop repeats.
				if (servantObject != null) {
					try {
						// Thirteen copies: indexes 0 to 11 as in the twelve-argument overload,
						// plus copies[12] for the restriction.
						Object[] copies = Util.copyObjects(
								new Object[] { context, requestKinds, targetActualKinds, propertyKinds, propertyValues, date1, date2, date3, date4, date5, date6, longValue, restriction },
								this._orb());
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
						Long longValueCopy = (Long) copies[11];
						RestrictionEnumeration restrictionCopy = (RestrictionEnumeration) copies[12];
						Collection result = ((AgreementManagerAbstractInterface) servantObject.servant)
								.findRequestReferencesByKindsAndTargetActualKindsAndPropertiesAndDates(contextCopy, requestKindsCopy,
										targetActualKindsCopy, propertyKindsCopy, propertyValuesCopy, date1Copy, date2Copy, date3Copy,
										date4Copy, date5Copy, date6Copy, longValueCopy, restrictionCopy);
						return (Collection) Util.copyObject(result, this._orb());
					} catch (Throwable ex) {
						Throwable copy = (Throwable) Util.copyObject(ex, this._orb());
						// The declared type passes through as itself; the rest is wrapped.
						if (copy instanceof SpecNotFoundException) {
							throw (SpecNotFoundException) copy;
						}
						throw Util.wrapException(copy);
					} finally {
						this._servant_postinvoke(servantObject);
					}
				}
			}
		} catch (Throwable thrown) {
			throw rethrow$(thrown);
		}
	}

	/**
	 * Overloaded search taking the same kinds, property arrays and six dates as the
	 * twelve-argument search, plus an AgreementObjectReference array placed before the Long. There
	 * is no outer try and no rethrow$: the loop is the whole body, and every exception thrown is
	 * declared, a RemoteException or unchecked.
	 */
	public java.util.Collection findRequestReferencesByKindsAndTargetActualKindsAndPropertiesAndDatesAndTopLevelOnlyActuals(
			za.co.garvevan.common.domain.ApplicationContext arg1, za.co.garvevan.agreement.common.enums.RequestKindEnumeration[] arg2, int[] arg3,
			za.co.garvevan.agreement.common.enums.PropertyKindEnumeration[] arg4, Object[] arg5, java.sql.Date arg6, java.sql.Date arg7,
			java.sql.Date arg8, java.sql.Date arg9, java.sql.Date arg10, java.sql.Date arg11, za.co.garvevan.agreement.common.AgreementObjectReference[] arg12, java.lang.Long arg13)
			throws za.co.garvevan.agreement.common.exceptions.SpecNotFoundException, RemoteException {
		// Each pass starts by deciding locality; the loop ends only by return or throw.
		while (true) {
			if (!Util.isLocal(this)) {
				org.omg.CORBA_2_3.portable.InputStream _is = null;
				try {
					try {
						// The operation string lists the reference array as a boxed sequence type
						// just before java_lang_Long, the same order in which the arguments are
						// written below.
						org.omg.CORBA_2_3.portable.OutputStream _os = (org.omg.CORBA_2_3.portable.OutputStream) this
								._request(
										"findRequestReferencesByKindsAndTargetActualKindsAndPropertiesAndDatesAndTopLevelOnlyActuals__za_co_garvevan_common_domain_ApplicationContext__org_omg_boxedRMI_za_co_garvevan_agreement_common_enums_seq1_RequestKindEnumeration__org_omg_boxedRMI_seq1_long__org_omg_boxedRMI_za_co_garvevan_agreement_common_enums_seq1_PropertyKindEnumeration__org_omg_boxedRMI_java_lang_seq1_Object__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__org_omg_boxedRMI_za_co_garvevan_agreement_common_seq1_AgreementObjectReference__java_lang_Long",
										true);
						_os.write_value(arg1, class$za$co$liberty$common$domain$ApplicationContext != null ? class$za$co$liberty$common$domain$ApplicationContext
								: (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
						_os.write_value(cast_array(arg2),
								array$Lza$co$liberty$agreement$common$enums$RequestKindEnumeration != null ? array$Lza$co$liberty$agreement$common$enums$RequestKindEnumeration
										: (array$Lza$co$liberty$agreement$common$enums$RequestKindEnumeration = class$("[Lza.co.garvevan.agreement.common.enums.RequestKindEnumeration;")));
						// arg3 is the int[] of target actual kinds.
						_os.write_value(cast_array(arg3), array$I != null ? array$I : (array$I = class$("[I")));
						_os.write_value(cast_array(arg4),
								array$Lza$co$liberty$agreement$common$enums$PropertyKindEnumeration != null ? array$Lza$co$liberty$agreement$common$enums$PropertyKindEnumeration
										: (array$Lza$co$liberty$agreement$common$enums$PropertyKindEnumeration = class$("[Lza.co.garvevan.agreement.common.enums.PropertyKindEnumeration;")));
						_os.write_value(cast_array(arg5), array$Ljava$lang$Object != null ? array$Ljava$lang$Object : (array$Ljava$lang$Object = class$("[Ljava.lang.Object;")));
						// arg6 to arg11 are the six dates, written in order.
						_os.write_value(arg6, class$java$sql$Date != null ? class$java$sql$Date : (class$java$sql$Date = class$("java.sql.Date")));
						_os.write_value(arg7, class$java$sql$Date != null ? class$java$sql$Date : (class$java$sql$Date = class$("java.sql.Date")));
						_os.write_value(arg8, class$java$sql$Date != null ? class$java$sql$Date : (class$java$sql$Date = class$("java.sql.Date")));
						_os.write_value(arg9, class$java$sql$Date != null ? class$java$sql$Date : (class$java$sql$Date = class$("java.sql.Date")));
						_os.write_value(arg10, class$java$sql$Date != null ? class$java$sql$Date : (class$java$sql$Date = class$("java.sql.Date")));
						_os.write_value(arg11, class$java$sql$Date != null ? class$java$sql$Date : (class$java$sql$Date = class$("java.sql.Date")));
						// The AgreementObjectReference array arg12 follows the dates and precedes
						// the Long arg13.
						_os.write_value(cast_array(arg12),
								array$Lza$co$liberty$agreement$common$AgreementObjectReference != null ? array$Lza$co$liberty$agreement$common$AgreementObjectReference
										: (array$Lza$co$liberty$agreement$common$AgreementObjectReference = class$("[Lza.co.garvevan.agreement.common.AgreementObjectReference;")));
						_os.write_value(arg13, class$java$lang$Long != null ? class$java$lang$Long : (class$java$lang$Long = class$("java.lang.Long")));
						_is = (org.omg.CORBA_2_3.portable.InputStream) this._invoke(_os);
						java.util.Collection _retVal = (java.util.Collection) _is.read_value(class$java$util$Collection != null ? class$java$util$Collection
								: (class$java$util$Collection = class$("java.util.Collection")));
						return _retVal;
					} catch (org.omg.CORBA.portable.ApplicationException _ex) {
						_is = (org.omg.CORBA_2_3.portable.InputStream) _ex.getInputStream();
						String _id = _is.read_string();
						// SpecNotFoundException is read and thrown; other ids become
						// UnexpectedException.
						if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/SpecNotFoundEx:1.0")) {
							throw (za.co.garvevan.agreement.common.exceptions.SpecNotFoundException) _is.read_value(class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException : (class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.SpecNotFoundException")));
						} else
							throw new java.rmi.UnexpectedException(_id);
					} catch (org.omg.CORBA.portable.RemarshalException _rm) {
						// The loop runs again after the finally has released the reply.
						continue;
					}
				} catch (org.omg.CORBA.SystemException _sx) {
					// Maps system failures, including those raised while reading an exception
					// reply in the handler above.
					throw Util.mapSystemException(_sx);
				} finally {
					this._releaseReply(_is);
				}
			} else {
				// The co-located lookup uses the same overloaded operation string as the remote
				// branch.
				org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("findRequestReferencesByKindsAndTargetActualKindsAndPropertiesAndDatesAndTopLevelOnlyActuals__za_co_garvevan_common_domain_ApplicationContext__org_omg_boxedRMI_za_co_garvevan_agreement_common_enums_seq1_RequestKindEnumeration__org_omg_boxedRMI_seq1_long__org_omg_boxedRMI_za_co_garvevan_agreement_common_enums_seq1_PropertyKindEnumeration__org_omg_boxedRMI_java_lang_seq1_Object__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__org_omg_boxedRMI_za_co_garvevan_agreement_common_seq1_AgreementObjectReference__java_lang_Long",
						class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface != null ? class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface
								: (class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementManagerAbstractInterface")));
				// With no servant, control goes back to the locality test.
				if (_so == null)
					continue;
				try {
					// The copies are held as plain Objects and cast only at the call. Copy index n
					// holds argument n plus one, so _copies[11] is the reference array arg12 and
					// _copies[12] the Long arg13.
					Object[] _copies = Util.copyObjects(new Object[] { arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9, arg10, arg11, arg12, arg13 },
							_orb());
					Object _arg1_copy = _copies[0];
					Object _arg2_copy = _copies[1];
					Object _arg3_copy = _copies[2];
					Object _arg4_copy = _copies[3];
					Object _arg5_copy = _copies[4];
					Object _arg6_copy = _copies[5];
					Object _arg7_copy = _copies[6];
					Object _arg8_copy = _copies[7];
					Object _arg9_copy = _copies[8];
					Object _arg10_copy = _copies[9];
					Object _arg11_copy = _copies[10];
					Object _arg12_copy = _copies[11];
					Object _arg13_copy = _copies[12];
					java.util.Collection _result = ((za.co.garvevan.agreement.client.bd.AgreementManagerAbstractInterface) _so.servant)
							.findRequestReferencesByKindsAndTargetActualKindsAndPropertiesAndDatesAndTopLevelOnlyActuals((za.co.garvevan.common.domain.ApplicationContext) _arg1_copy,
									(za.co.garvevan.agreement.common.enums.RequestKindEnumeration[]) _arg2_copy, (int[]) _arg3_copy,
									(za.co.garvevan.agreement.common.enums.PropertyKindEnumeration[]) _arg4_copy, (Object[]) _arg5_copy,
									(java.sql.Date) _arg6_copy, (java.sql.Date) _arg7_copy, (java.sql.Date) _arg8_copy, (java.sql.Date) _arg9_copy,
									(java.sql.Date) _arg10_copy, (java.sql.Date) _arg11_copy, (za.co.garvevan.agreement.common.AgreementObjectReference[]) _arg12_copy,
									(java.lang.Long) _arg13_copy);
					// Returns a copy of the servant's Collection.
					return (java.util.Collection) Util.copyObject(_result, _orb());
				} catch (Throwable _ex) {
					Throwable _exCopy = (Throwable) Util.copyObject(_ex, _orb());
					// SpecNotFoundException passes through as itself; other throwables are
					// wrapped.
					if (_exCopy instanceof za.co.garvevan.agreement.common.exceptions.SpecNotFoundException)
						throw (za.co.garvevan.agreement.common.exceptions.SpecNotFoundException) _exCopy;
					throw Util.wrapException(_exCopy);
				} finally {
					_servant_postinvoke(_so);
				}
			}
		}
	}

    /**
     * Fourteen-argument overload of the reference-array search, with a RestrictionEnumeration
     * added at the end. Its remote branch has a single try with SystemException,
     * RemarshalException and ApplicationException handlers side by side.
     */
    public Collection findRequestReferencesByKindsAndTargetActualKindsAndPropertiesAndDatesAndTopLevelOnlyActuals(ApplicationContext applicationContext, RequestKindEnumeration requestKinds[], int targetActualKinds[], PropertyKindEnumeration propertyKinds[], Object propertyValues[], java.sql.Date date, java.sql.Date date1, 
            java.sql.Date date2, java.sql.Date date3, java.sql.Date date4, java.sql.Date date5, AgreementObjectReference references[], Long longValue, RestrictionEnumeration 
            restriction)
        throws SpecNotFoundException, RemoteException
    {
        // Outer catch-all, so rethrow$ passes any escaping Throwable on unchanged.
        try
        {
            while(true)
            {
                if(!Util.isLocal(this))
                {
                    // Declared before the try so the finally can release whichever reply this pass
                    // obtained.
                    InputStream inStream = null;
                    try
                    {
                        // The operation name ends with the RestrictionEnumeration type, which
                        // separates it from the thirteen-argument overload.
                        OutputStream outStream = (OutputStream)_request("findRequestReferencesByKindsAndTargetActualKindsAndPropertiesAndDatesAndTopLevelOnlyActuals__za_co_garvevan_common_domain_ApplicationContext__org_omg_boxedRMI_za_co_garvevan_agreement_common_enums_seq1_RequestKindEnumeration__org_omg_boxedRMI_seq1_long__org_omg_boxedRMI_za_co_garvevan_agreement_common_enums_seq1_PropertyKindEnumeration__org_omg_boxedRMI_java_lang_seq1_Object__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__org_omg_boxedRMI_za_co_garvevan_agreement_common_seq1_AgreementObjectReference__java_lang_Long__za_co_garvevan_agreement_common_enums_RestrictionEnumeration", true);
                        outStream.write_value(applicationContext, class$za$co$liberty$common$domain$ApplicationContext != null ? class$za$co$liberty$common$domain$ApplicationContext : (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
                        outStream.write_value(cast_array(requestKinds), array$Lza$co$liberty$agreement$common$enums$RequestKindEnumeration != null ? array$Lza$co$liberty$agreement$common$enums$RequestKindEnumeration : (array$Lza$co$liberty$agreement$common$enums$RequestKindEnumeration = class$("[Lza.co.garvevan.agreement.common.enums.RequestKindEnumeration;")));
                        outStream.write_value(cast_array(targetActualKinds), array$I != null ? array$I : (array$I = class$("[I")));
                        outStream.write_value(cast_array(propertyKinds), array$Lza$co$liberty$agreement$common$enums$PropertyKindEnumeration != null ? array$Lza$co$liberty$agreement$common$enums$PropertyKindEnumeration : (array$Lza$co$liberty$agreement$common$enums$PropertyKindEnumeration = class$("[Lza.co.garvevan.agreement.common.enums.PropertyKindEnumeration;")));
                        outStream.write_value(cast_array(propertyValues), array$Ljava$lang$Object != null ? array$Ljava$lang$Object : (array$Ljava$lang$Object = class$("[Ljava.lang.Object;")));
                        // Six dates, date through date5, in parameter order.
                        outStream.write_value(date, class$java$sql$Date != null ? class$java$sql$Date : (class$java$sql$Date = class$("java.sql.Date")));
                        outStream.write_value(date1, class$java$sql$Date != null ? class$java$sql$Date : (class$java$sql$Date = class$("java.sql.Date")));
                        outStream.write_value(date2, class$java$sql$Date != null ? class$java$sql$Date : (class$java$sql$Date = class$("java.sql.Date")));
                        outStream.write_value(date3, class$java$sql$Date != null ? class$java$sql$Date : (class$java$sql$Date = class$("java.sql.Date")));
                        outStream.write_value(date4, class$java$sql$Date != null ? class$java$sql$Date : (class$java$sql$Date = class$("java.sql.Date")));
                        outStream.write_value(date5, class$java$sql$Date != null ? class$java$sql$Date : (class$java$sql$Date = class$("java.sql.Date")));
                        // The reference array goes after the dates, then the Long and the
                        // restriction.
                        outStream.write_value(cast_array(references), array$Lza$co$liberty$agreement$common$AgreementObjectReference != null ? array$Lza$co$liberty$agreement$common$AgreementObjectReference : (array$Lza$co$liberty$agreement$common$AgreementObjectReference = class$("[Lza.co.garvevan.agreement.common.AgreementObjectReference;")));
                        outStream.write_value(longValue, class$java$lang$Long != null ? class$java$lang$Long : (class$java$lang$Long = class$("java.lang.Long")));
                        outStream.write_value(restriction, class$za$co$liberty$agreement$common$enums$RestrictionEnumeration != null ? class$za$co$liberty$agreement$common$enums$RestrictionEnumeration : (class$za$co$liberty$agreement$common$enums$RestrictionEnumeration = class$("za.co.garvevan.agreement.common.enums.RestrictionEnumeration")));
                        inStream = (InputStream)_invoke(outStream);
                        Collection result = (Collection)inStream.read_value(class$java$util$Collection != null ? class$java$util$Collection : (class$java$util$Collection = class$("java.util.Collection")));
                        return result;
                    }
                    catch(SystemException systemexception)
                    {
                        // A SystemException from the request, the writes, the invoke or the result
                        // read is mapped here; it is not retried.
                        throw Util.mapSystemException(systemexception);
                    }
                    catch(RemarshalException _ex)
                    {
                        // the request has to be sent again
                        continue;
                    }
                    catch(ApplicationException applicationexception)
                    {
                        // This nested try is needed because the sibling SystemException handler
                        // above cannot catch a SystemException thrown inside this catch block, for
                        // example while reading the id or the exception body.
                        try
                        {
                            inStream = (InputStream)applicationexception.getInputStream();
                            String exceptionId = inStream.read_string();
                            // On a match the SpecNotFoundException is read and thrown, leaving
                            // before the UnexpectedException line.
                            if(exceptionId.equals("IDL:za/co/garvevan/agreement/common/exceptions/SpecNotFoundEx:1.0"))
                                throw (SpecNotFoundException)inStream.read_value(class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException : (class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.SpecNotFoundException")));
                            throw new UnexpectedException(exceptionId);
                        }
                        catch(SystemException systemexception1)
                        {
                            throw Util.mapSystemException(systemexception1);
                        }
                    }
                    finally
                    {
                        // Releases the reply on every exit, the continue included.
                        _releaseReply(inStream);
                    }
                }
                // local servant: call it directly on copies of the arguments
                ServantObject servantobject = _servant_preinvoke("findRequestReferencesByKindsAndTargetActualKindsAndPropertiesAndDatesAndTopLevelOnlyActuals__za_co_garvevan_common_domain_ApplicationContext__org_omg_boxedRMI_za_co_garvevan_agreement_common_enums_seq1_RequestKindEnumeration__org_omg_boxedRMI_seq1_long__org_omg_boxedRMI_za_co_garvevan_agreement_common_enums_seq1_PropertyKindEnumeration__org_omg_boxedRMI_java_lang_seq1_Object__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__org_omg_boxedRMI_za_co_garvevan_agreement_common_seq1_AgreementObjectReference__java_lang_Long__za_co_garvevan_agreement_common_enums_RestrictionEnumeration", class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface != null ? class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface : (class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementManagerAbstractInterface")));
                // Runs only when the remote branch was skipped; a null servant restarts the loop.
                if(servantobject == null)
                    continue;
                // collection is assigned inside the try and returned after the finally, so
                // _servant_postinvoke has already run when the method returns. Most methods here
                // return from within the try.
                Collection collection;
                try
                {
                    // Fourteen copies replace the parameters in order: copies[11] is references,
                    // copies[12] the Long and copies[13] the restriction.
                    Object copies[] = Util.copyObjects(new Object[] {
                        applicationContext, requestKinds, targetActualKinds, propertyKinds, propertyValues, date, date1, date2, date3, date4, 
                        date5, references, longValue, restriction
                    }, _orb());
                    applicationContext = (ApplicationContext)copies[0];
                    requestKinds = (RequestKindEnumeration[])copies[1];
                    targetActualKinds = (int[])copies[2];
                    propertyKinds = (PropertyKindEnumeration[])copies[3];
                    propertyValues = (Object[])copies[4];
                    date = (java.sql.Date)copies[5];
                    date1 = (java.sql.Date)copies[6];
                    date2 = (java.sql.Date)copies[7];
                    date3 = (java.sql.Date)copies[8];
                    date4 = (java.sql.Date)copies[9];
                    date5 = (java.sql.Date)copies[10];
                    references = (AgreementObjectReference[])copies[11];
                    longValue = (Long)copies[12];
                    restriction = (RestrictionEnumeration)copies[13];
                    Collection servantResult = ((AgreementManagerAbstractInterface)servantobject.servant).findRequestReferencesByKindsAndTargetActualKindsAndPropertiesAndDatesAndTopLevelOnlyActuals(applicationContext, requestKinds, targetActualKinds, propertyKinds, propertyValues, date, date1, date2, date3, date4, 
                        date5, references, longValue, restriction);
                    Collection copiedResult = (Collection)Util.copyObject(servantResult, _orb());
                    collection = copiedResult;
                }
                catch(Throwable throwable)
                {
                    // The copied throwable is tested for SpecNotFoundException; any other kind is
                    // wrapped.
                    Throwable copiedThrowable = (Throwable)Util.copyObject(throwable, _orb());
                    if(copiedThrowable instanceof SpecNotFoundException)
                        throw (SpecNotFoundException)copiedThrowable;
                    throw Util.wrapException(copiedThrowable);
                }
                finally
                {
                    _servant_postinvoke(servantobject);
                }
                return collection;
            }
        }
        catch(Throwable undeclared$)
        {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Sends request kinds, int target actual kinds, a String array of statuses, four java.sql.Date
     * values and a Long, and returns a Collection. The layout matches the fourteen-argument
     * overload: side-by-side handlers on the remote branch, and a return after the finally on the
     * co-located one.
     */
    public Collection findRequestReferencesByKindsAndTargetActualKindsAndStatusesAndDates(ApplicationContext applicationContext, RequestKindEnumeration requestKinds[], int targetActualKinds[], String statuses[], java.sql.Date date, java.sql.Date date1, java.sql.Date date2, 
            java.sql.Date date3, Long longValue)
        throws SpecNotFoundException, RemoteException
    {
        try
        {
            while(true)
            {
                if(!Util.isLocal(this))
                {
                    InputStream inStream = null;
                    try
                    {
                        // The plain method name serves as the operation.
                        OutputStream outStream = (OutputStream)_request("findRequestReferencesByKindsAndTargetActualKindsAndStatusesAndDates", true);
                        outStream.write_value(applicationContext, class$za$co$liberty$common$domain$ApplicationContext != null ? class$za$co$liberty$common$domain$ApplicationContext : (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
                        outStream.write_value(cast_array(requestKinds), array$Lza$co$liberty$agreement$common$enums$RequestKindEnumeration != null ? array$Lza$co$liberty$agreement$common$enums$RequestKindEnumeration : (array$Lza$co$liberty$agreement$common$enums$RequestKindEnumeration = class$("[Lza.co.garvevan.agreement.common.enums.RequestKindEnumeration;")));
                        // Target actual kinds go as an int[], then the statuses as a String[].
                        outStream.write_value(cast_array(targetActualKinds), array$I != null ? array$I : (array$I = class$("[I")));
                        outStream.write_value(cast_array(statuses), array$Ljava$lang$String != null ? array$Ljava$lang$String : (array$Ljava$lang$String = class$("[Ljava.lang.String;")));
                        // The four dates follow in parameter order, date to date3, then the Long.
                        outStream.write_value(date, class$java$sql$Date != null ? class$java$sql$Date : (class$java$sql$Date = class$("java.sql.Date")));
                        outStream.write_value(date1, class$java$sql$Date != null ? class$java$sql$Date : (class$java$sql$Date = class$("java.sql.Date")));
                        outStream.write_value(date2, class$java$sql$Date != null ? class$java$sql$Date : (class$java$sql$Date = class$("java.sql.Date")));
                        outStream.write_value(date3, class$java$sql$Date != null ? class$java$sql$Date : (class$java$sql$Date = class$("java.sql.Date")));
                        outStream.write_value(longValue, class$java$lang$Long != null ? class$java$lang$Long : (class$java$lang$Long = class$("java.lang.Long")));
                        inStream = (InputStream)_invoke(outStream);
                        Collection result = (Collection)inStream.read_value(class$java$util$Collection != null ? class$java$util$Collection : (class$java$util$Collection = class$("java.util.Collection")));
                        return result;
                    }
                    catch(SystemException systemexception)
                    {
                        // Mapped and not retried.
                        throw Util.mapSystemException(systemexception);
                    }
                    catch(RemarshalException _ex)
                    {
                        // the request has to be sent again
                        continue;
                    }
                    catch(ApplicationException applicationexception)
                    {
                        // Nested try for SystemExceptions raised inside this handler, which the
                        // sibling SystemException handler cannot catch.
                        try
                        {
                            inStream = (InputStream)applicationexception.getInputStream();
                            String exceptionId = inStream.read_string();
                            // SpecNotFoundException is the one recognised id.
                            if(exceptionId.equals("IDL:za/co/garvevan/agreement/common/exceptions/SpecNotFoundEx:1.0"))
                                throw (SpecNotFoundException)inStream.read_value(class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException : (class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.SpecNotFoundException")));
                            throw new UnexpectedException(exceptionId);
                        }
                        catch(SystemException systemexception1)
                        {
                            throw Util.mapSystemException(systemexception1);
                        }
                    }
                    finally
                    {
                        // The reply is released on every exit.
                        _releaseReply(inStream);
                    }
                }
                // local servant: call it directly on copies of the arguments
                ServantObject servantobject = _servant_preinvoke("findRequestReferencesByKindsAndTargetActualKindsAndStatusesAndDates", class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface != null ? class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface : (class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementManagerAbstractInterface")));
                // With no servant, the loop runs again.
                if(servantobject == null)
                    continue;
                Collection collection;
                try
                {
                    // Nine copies: 0 the context, 1 the request kinds, 2 the target actual kinds,
                    // 3 the statuses, 4 to 7 the four dates, 8 the Long.
                    Object copies[] = Util.copyObjects(new Object[] {
                        applicationContext, requestKinds, targetActualKinds, statuses, date, date1, date2, date3, longValue
                    }, _orb());
                    applicationContext = (ApplicationContext)copies[0];
                    requestKinds = (RequestKindEnumeration[])copies[1];
                    targetActualKinds = (int[])copies[2];
                    statuses = (String[])copies[3];
                    date = (java.sql.Date)copies[4];
                    date1 = (java.sql.Date)copies[5];
                    date2 = (java.sql.Date)copies[6];
                    date3 = (java.sql.Date)copies[7];
                    longValue = (Long)copies[8];
                    Collection servantResult = ((AgreementManagerAbstractInterface)servantobject.servant).findRequestReferencesByKindsAndTargetActualKindsAndStatusesAndDates(applicationContext, requestKinds, targetActualKinds, statuses, date, date1, date2, date3, longValue);
                    Collection copiedResult = (Collection)Util.copyObject(servantResult, _orb());
                    collection = copiedResult;
                }
                catch(Throwable throwable)
                {
                    // SpecNotFoundException keeps its type; the rest is wrapped.
                    Throwable copiedThrowable = (Throwable)Util.copyObject(throwable, _orb());
                    if(copiedThrowable instanceof SpecNotFoundException)
                        throw (SpecNotFoundException)copiedThrowable;
                    throw Util.wrapException(copiedThrowable);
                }
                finally
                {
                    _servant_postinvoke(servantobject);
                }
                // Returned after the finally has already called _servant_postinvoke.
                return collection;
            }
        }
        catch(Throwable undeclared$)
        {
            throw rethrow$(undeclared$);
        }
    }

  	/** Retrieves the request references for the given property kinds and values.
    */
  public java.util.Collection findRequestReferencesByPropertyKindAndValue(za.co.garvevan.common.domain.ApplicationContext arg0, za.co.garvevan.agreement.common.enums.PropertyKindEnumeration[] arg1, java.lang.Object[] arg2) throws za.co.garvevan.agreement.common.exceptions.PropertyKindSpecificationViolationException, za.co.garvevan.agreement.common.exceptions.SpecNotFoundException , java.rmi.RemoteException
  {
    // Sends arrays of property kinds and values under findRequestReferencesByPropertyKindAndValue
    // and returns a Collection. Both declared exceptions,
    // PropertyKindSpecificationViolationException and SpecNotFoundException, are recognised on
    // each branch, and the catch-all hands anything escaping to rethrow$.
    try
    {
            while(true)
        {
            // Here the remote and co-located branches form an if-else inside the loop.
            if(!Util.isLocal(this)) {
                InputStream in = null;
                try
                {
                    try
                    {
                        OutputStream out = (OutputStream)_request("findRequestReferencesByPropertyKindAndValue", true);
                        
                        out.write_value( arg0, class$za$co$liberty$common$domain$ApplicationContext != null ? class$za$co$liberty$common$domain$ApplicationContext : (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
                        // Kinds go as an enumeration array, then values as an Object array.
                        out.write_value( cast_array(arg1), array$Lza$co$liberty$agreement$common$enums$PropertyKindEnumeration != null ? array$Lza$co$liberty$agreement$common$enums$PropertyKindEnumeration : (array$Lza$co$liberty$agreement$common$enums$PropertyKindEnumeration = class$("[Lza.co.garvevan.agreement.common.enums.PropertyKindEnumeration;")));
                        out.write_value( cast_array(arg2), array$Ljava$lang$Object != null ? array$Ljava$lang$Object : (array$Ljava$lang$Object = class$("[Ljava.lang.Object;")));
                        
                        in = (InputStream) _invoke(out);
                        
                        // The Collection is returned straight from the read; the finally releases
                        // the reply afterwards.
                        return (java.util.Collection) in.read_value(  class$java$util$Collection != null ? class$java$util$Collection : (class$java$util$Collection = class$("java.util.Collection")));
                    }
                    catch(ApplicationException ex)
                    {   
                        in = (InputStream) ex.getInputStream();
                        String _id = in.read_string();
                       
                        // Two independent if tests; each throws on a match, so at most one
                        // exception body is read.
                        if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/PropertyKindSpecificationViolationEx:1.0"))
                             throw (za.co.garvevan.agreement.common.exceptions.PropertyKindSpecificationViolationException)in.read_value( class$za$co$liberty$agreement$common$exceptions$PropertyKindSpecificationViolationException != null ? class$za$co$liberty$agreement$common$exceptions$PropertyKindSpecificationViolationException : (class$za$co$liberty$agreement$common$exceptions$PropertyKindSpecificationViolationException = class$("za.co.garvevan.agreement.common.exceptions.PropertyKindSpecificationViolationException")));
                        if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/SpecNotFoundEx:1.0"))
                             throw (za.co.garvevan.agreement.common.exceptions.SpecNotFoundException)in.read_value( class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException : (class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.SpecNotFoundException")));
                        
                        // Neither declared id matched.
                        throw new UnexpectedException(_id);
                        
                    }
                    catch(RemarshalException _exception){
                        // On a remarshal, the next pass starts after the finally.
                        continue;

                    }
                }
                catch(SystemException ex)
                {
                    // System failures are mapped and not retried.
                    throw Util.mapSystemException(ex);

                }
                finally
                {
                    _releaseReply(in);

                }
            }
            else
            {
                // A null result sends control back to the locality test.
                ServantObject so = _servant_preinvoke("findRequestReferencesByPropertyKindAndValue", class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface != null ? class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface : (class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementManagerAbstractInterface")));
                if (so == null)
                    continue;
                try
                {
                    // Three copies: argCopy0 the context, argCopy1 the kinds, argCopy2 the values.
                    // The parameters themselves are not reassigned.
                    Object copies[] = Util.copyObjects(new Object[] {
   
                           arg0, arg1, arg2 
            }, _orb());
                    za.co.garvevan.common.domain.ApplicationContext argCopy0 = (za.co.garvevan.common.domain.ApplicationContext)copies[0];
                    za.co.garvevan.agreement.common.enums.PropertyKindEnumeration[] argCopy1 = (za.co.garvevan.agreement.common.enums.PropertyKindEnumeration[])copies[1];
                    java.lang.Object[] argCopy2 = (java.lang.Object[])copies[2];
                    
                    java.util.Collection result = ((AgreementManagerAbstractInterface)so.servant).findRequestReferencesByPropertyKindAndValue(argCopy0, argCopy1, argCopy2);
                    // The caller receives a copy of the servant's Collection.
                    return (java.util.Collection)Util.copyObject(result, _orb());
                }
                catch(Throwable ex)
                {
                    Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
                    // The declared types are tested in turn; anything else is wrapped.
                    if(exCopy instanceof za.co.garvevan.agreement.common.exceptions.PropertyKindSpecificationViolationException)
                        throw (za.co.garvevan.agreement.common.exceptions.PropertyKindSpecificationViolationException)exCopy;
                    
                    if(exCopy instanceof za.co.garvevan.agreement.common.exceptions.SpecNotFoundException)
                        throw (za.co.garvevan.agreement.common.exceptions.SpecNotFoundException)exCopy;
                    
                    throw Util.wrapException(exCopy);

                }
                finally
                {
                    _servant_postinvoke(so);

                }
            }
        }
    }
    catch(Throwable undeclared$)
    {
        throw rethrow$(undeclared$);
    }
  }

  	/** Retrieves the request references for the given request kind, target product kind,
      * property kinds and values, dates and top level agreement.
    */
  public java.util.Collection findRequestReferencesForKindAndTargetActualKindAndPropertiesAndDatesAndTopLevelAgreement(za.co.garvevan.common.domain.ApplicationContext arg0, za.co.garvevan.agreement.common.enums.RequestKindEnumeration arg1, za.co.garvevan.agreement.common.enums.ProductKindEnumeration arg2, za.co.garvevan.agreement.common.enums.PropertyKindEnumeration[] arg3, java.lang.Object[] arg4, java.sql.Date arg5, java.sql.Date arg6, java.sql.Date arg7, java.sql.Date arg8, java.sql.Date arg9, java.sql.Date arg10, za.co.garvevan.agreement.common.AgreementObjectReference arg11, java.lang.Long arg12) throws za.co.garvevan.agreement.common.exceptions.SpecNotFoundException , java.rmi.RemoteException
  {
    // Overloaded search taking a single RequestKindEnumeration and a single ProductKindEnumeration
    // instead of arrays, plus property kinds with their values, six dates, one
    // AgreementObjectReference and a Long. SpecNotFoundException is the only declared checked
    // exception.
    try
    {
            while(true)
        {
            if(!Util.isLocal(this)) {
                InputStream in = null;
                try
                {
                    try
                    {
                        // The operation string spells out every parameter type, because another
                        // overload with a trailing RestrictionEnumeration shares this method name.
                        OutputStream out = (OutputStream)_request("findRequestReferencesForKindAndTargetActualKindAndPropertiesAndDatesAndTopLevelAgreement__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_common_enums_RequestKindEnumeration__za_co_garvevan_agreement_common_enums_ProductKindEnumeration__org_omg_boxedRMI_za_co_garvevan_agreement_common_enums_seq1_PropertyKindEnumeration__org_omg_boxedRMI_java_lang_seq1_Object__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__za_co_garvevan_agreement_common_AgreementObjectReference__java_lang_Long", true);
                        
                        out.write_value( arg0, class$za$co$liberty$common$domain$ApplicationContext != null ? class$za$co$liberty$common$domain$ApplicationContext : (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
                        // The request kind and the product kind are single values written against
                        // their own classes, not array classes.
                        out.write_value( arg1, class$za$co$liberty$agreement$common$enums$RequestKindEnumeration != null ? class$za$co$liberty$agreement$common$enums$RequestKindEnumeration : (class$za$co$liberty$agreement$common$enums$RequestKindEnumeration = class$("za.co.garvevan.agreement.common.enums.RequestKindEnumeration")));
                        out.write_value( arg2, class$za$co$liberty$agreement$common$enums$ProductKindEnumeration != null ? class$za$co$liberty$agreement$common$enums$ProductKindEnumeration : (class$za$co$liberty$agreement$common$enums$ProductKindEnumeration = class$("za.co.garvevan.agreement.common.enums.ProductKindEnumeration")));
                        out.write_value( cast_array(arg3), array$Lza$co$liberty$agreement$common$enums$PropertyKindEnumeration != null ? array$Lza$co$liberty$agreement$common$enums$PropertyKindEnumeration : (array$Lza$co$liberty$agreement$common$enums$PropertyKindEnumeration = class$("[Lza.co.garvevan.agreement.common.enums.PropertyKindEnumeration;")));
                        out.write_value( cast_array(arg4), array$Ljava$lang$Object != null ? array$Ljava$lang$Object : (array$Ljava$lang$Object = class$("[Ljava.lang.Object;")));
                        // The six dates, arg5 to arg10, are written in order.
                        out.write_value( arg5, class$java$sql$Date != null ? class$java$sql$Date : (class$java$sql$Date = class$("java.sql.Date")));
                        out.write_value( arg6, class$java$sql$Date != null ? class$java$sql$Date : (class$java$sql$Date = class$("java.sql.Date")));
                        out.write_value( arg7, class$java$sql$Date != null ? class$java$sql$Date : (class$java$sql$Date = class$("java.sql.Date")));
                        out.write_value( arg8, class$java$sql$Date != null ? class$java$sql$Date : (class$java$sql$Date = class$("java.sql.Date")));
                        out.write_value( arg9, class$java$sql$Date != null ? class$java$sql$Date : (class$java$sql$Date = class$("java.sql.Date")));
                        out.write_value( arg10, class$java$sql$Date != null ? class$java$sql$Date : (class$java$sql$Date = class$("java.sql.Date")));
                        // A single AgreementObjectReference, not an array, followed by the Long.
                        out.write_value( arg11, class$za$co$liberty$agreement$common$AgreementObjectReference != null ? class$za$co$liberty$agreement$common$AgreementObjectReference : (class$za$co$liberty$agreement$common$AgreementObjectReference = class$("za.co.garvevan.agreement.common.AgreementObjectReference")));
                        out.write_value( arg12, class$java$lang$Long != null ? class$java$lang$Long : (class$java$lang$Long = class$("java.lang.Long")));
                        
                        in = (InputStream) _invoke(out);
                        
                        return (java.util.Collection) in.read_value(  class$java$util$Collection != null ? class$java$util$Collection : (class$java$util$Collection = class$("java.util.Collection")));
                    }
                    catch(ApplicationException ex)
                    {   
                        in = (InputStream) ex.getInputStream();
                        String _id = in.read_string();
                       
                        // SpecNotFoundException is recognised; any other id becomes
                        // UnexpectedException.
                        if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/SpecNotFoundEx:1.0"))
                             throw (za.co.garvevan.agreement.common.exceptions.SpecNotFoundException)in.read_value( class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException : (class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.SpecNotFoundException")));
                        
                        throw new UnexpectedException(_id);
                        
                    }
                    catch(RemarshalException _exception){
                        // Next pass, once the reply has been released.
                        continue;

                    }
                }
                catch(SystemException ex)
                {
                    throw Util.mapSystemException(ex);

                }
                finally
                {
                    _releaseReply(in);

                }
            }
            else
            {
                // The co-located lookup uses the same overloaded operation string.
                ServantObject so = _servant_preinvoke("findRequestReferencesForKindAndTargetActualKindAndPropertiesAndDatesAndTopLevelAgreement__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_common_enums_RequestKindEnumeration__za_co_garvevan_agreement_common_enums_ProductKindEnumeration__org_omg_boxedRMI_za_co_garvevan_agreement_common_enums_seq1_PropertyKindEnumeration__org_omg_boxedRMI_java_lang_seq1_Object__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__za_co_garvevan_agreement_common_AgreementObjectReference__java_lang_Long", class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface != null ? class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface : (class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementManagerAbstractInterface")));
                if (so == null)
                    continue;
                try
                {
                    // Thirteen copies in parameter order: argCopy11 is the reference and argCopy12
                    // the Long.
                    Object copies[] = Util.copyObjects(new Object[] {
   
                           arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9, arg10, arg11, arg12 
            }, _orb());
                    za.co.garvevan.common.domain.ApplicationContext argCopy0 = (za.co.garvevan.common.domain.ApplicationContext)copies[0];
                    za.co.garvevan.agreement.common.enums.RequestKindEnumeration argCopy1 = (za.co.garvevan.agreement.common.enums.RequestKindEnumeration)copies[1];
                    za.co.garvevan.agreement.common.enums.ProductKindEnumeration argCopy2 = (za.co.garvevan.agreement.common.enums.ProductKindEnumeration)copies[2];
                    za.co.garvevan.agreement.common.enums.PropertyKindEnumeration[] argCopy3 = (za.co.garvevan.agreement.common.enums.PropertyKindEnumeration[])copies[3];
                    java.lang.Object[] argCopy4 = (java.lang.Object[])copies[4];
                    java.sql.Date argCopy5 = (java.sql.Date)copies[5];
                    java.sql.Date argCopy6 = (java.sql.Date)copies[6];
                    java.sql.Date argCopy7 = (java.sql.Date)copies[7];
                    java.sql.Date argCopy8 = (java.sql.Date)copies[8];
                    java.sql.Date argCopy9 = (java.sql.Date)copies[9];
                    java.sql.Date argCopy10 = (java.sql.Date)copies[10];
                    za.co.garvevan.agreement.common.AgreementObjectReference argCopy11 = (za.co.garvevan.agreement.common.AgreementObjectReference)copies[11];
                    java.lang.Long argCopy12 = (java.lang.Long)copies[12];
                    
                    java.util.Collection result = ((AgreementManagerAbstractInterface)so.servant).findRequestReferencesForKindAndTargetActualKindAndPropertiesAndDatesAndTopLevelAgreement(argCopy0, argCopy1, argCopy2, argCopy3, argCopy4, argCopy5, argCopy6, argCopy7, argCopy8, argCopy9, argCopy10, argCopy11, argCopy12);
                    return (java.util.Collection)Util.copyObject(result, _orb());
                }
                catch(Throwable ex)
                {
                    Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
                    // The declared type passes through; others are wrapped.
                    if(exCopy instanceof za.co.garvevan.agreement.common.exceptions.SpecNotFoundException)
                        throw (za.co.garvevan.agreement.common.exceptions.SpecNotFoundException)exCopy;
                    
                    throw Util.wrapException(exCopy);

                }
                finally
                {
                    _servant_postinvoke(so);

                }
            }
        }
    }
    catch(Throwable undeclared$)
    {
        throw rethrow$(undeclared$);
    }
  }

	/**
	 * Fourteen-argument overload of the single-kind search, with a trailing
	 * RestrictionEnumeration. Its RemarshalException and SystemException handlers belong to the
	 * outer try, so they also cover the reads done inside the ApplicationException handler.
	 */
	public Collection findRequestReferencesForKindAndTargetActualKindAndPropertiesAndDatesAndTopLevelAgreement(ApplicationContext arg0, RequestKindEnumeration arg1, ProductKindEnumeration arg2, PropertyKindEnumeration[] arg3, Object[] arg4, Date arg5, Date arg6, Date arg7, Date arg8, Date arg9, Date arg10, AgreementObjectReference arg11, Long arg12, RestrictionEnumeration arg13) throws SpecNotFoundException, RemoteException		{
		try {
			while (true) {
				if (!Util.isLocal(this)) {
					InputStream	_in = null;

					try {
						try {
							// The operation string carries the RestrictionEnumeration suffix.
							OutputStream	_out = 
							(OutputStream)_request(
							"findRequestReferencesForKindAndTargetActualKindAndPropertiesAndDatesAndTopLevelAgreement__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_common_enums_RequestKindEnumeration__za_co_garvevan_agreement_common_enums_ProductKindEnumeration__org_omg_boxedRMI_za_co_garvevan_agreement_common_enums_seq1_PropertyKindEnumeration__org_omg_boxedRMI_java_lang_seq1_Object__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__za_co_garvevan_agreement_common_AgreementObjectReference__java_lang_Long__za_co_garvevan_agreement_common_enums_RestrictionEnumeration",
							true
							);
							// Every argument is cast to Serializable and every Class expression to
							// Class before write_value. The casts change no values, and the writes
							// follow parameter order from arg0 to arg13.
							_out.write_value((java.io.Serializable)arg0,((java.lang.Class) (
								class$za$co$liberty$common$domain$ApplicationContext != null ? class$za$co$liberty$common$domain$ApplicationContext : (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext"))
							)));_out.write_value((java.io.Serializable)arg1,((java.lang.Class) (
								class$za$co$liberty$agreement$common$enums$RequestKindEnumeration != null ? class$za$co$liberty$agreement$common$enums$RequestKindEnumeration : (class$za$co$liberty$agreement$common$enums$RequestKindEnumeration = class$("za.co.garvevan.agreement.common.enums.RequestKindEnumeration"))
							)));_out.write_value((java.io.Serializable)arg2,((java.lang.Class) (
								class$za$co$liberty$agreement$common$enums$ProductKindEnumeration != null ? class$za$co$liberty$agreement$common$enums$ProductKindEnumeration : (class$za$co$liberty$agreement$common$enums$ProductKindEnumeration = class$("za.co.garvevan.agreement.common.enums.ProductKindEnumeration"))
							)));_out.write_value((java.io.Serializable)cast_array(arg3),((java.lang.Class) (
								array$Lza$co$liberty$agreement$common$enums$PropertyKindEnumeration != null ? array$Lza$co$liberty$agreement$common$enums$PropertyKindEnumeration : (array$Lza$co$liberty$agreement$common$enums$PropertyKindEnumeration = class$("[Lza.co.garvevan.agreement.common.enums.PropertyKindEnumeration;"))
							)));_out.write_value((java.io.Serializable)cast_array(arg4),((java.lang.Class) (
								array$Ljava$lang$Object != null ? array$Ljava$lang$Object : (array$Ljava$lang$Object = class$("[Ljava.lang.Object;"))
							)));_out.write_value((java.io.Serializable)arg5,((java.lang.Class) (
								class$java$sql$Date != null ? class$java$sql$Date : (class$java$sql$Date = class$("java.sql.Date"))
							)));_out.write_value((java.io.Serializable)arg6,((java.lang.Class) (
								class$java$sql$Date != null ? class$java$sql$Date : (class$java$sql$Date = class$("java.sql.Date"))
							)));_out.write_value((java.io.Serializable)arg7,((java.lang.Class) (
								class$java$sql$Date != null ? class$java$sql$Date : (class$java$sql$Date = class$("java.sql.Date"))
							)));_out.write_value((java.io.Serializable)arg8,((java.lang.Class) (
								class$java$sql$Date != null ? class$java$sql$Date : (class$java$sql$Date = class$("java.sql.Date"))
							)));_out.write_value((java.io.Serializable)arg9,((java.lang.Class) (
								class$java$sql$Date != null ? class$java$sql$Date : (class$java$sql$Date = class$("java.sql.Date"))
							)));_out.write_value((java.io.Serializable)arg10,((java.lang.Class) (
								class$java$sql$Date != null ? class$java$sql$Date : (class$java$sql$Date = class$("java.sql.Date"))
							)));_out.write_value((java.io.Serializable)arg11,((java.lang.Class) (
								class$za$co$liberty$agreement$common$AgreementObjectReference != null ? class$za$co$liberty$agreement$common$AgreementObjectReference : (class$za$co$liberty$agreement$common$AgreementObjectReference = class$("za.co.garvevan.agreement.common.AgreementObjectReference"))
							)));_out.write_value((java.io.Serializable)arg12,((java.lang.Class) (
								class$java$lang$Long != null ? class$java$lang$Long : (class$java$lang$Long = class$("java.lang.Long"))
							)));_out.write_value((java.io.Serializable)arg13,((java.lang.Class) (
								class$za$co$liberty$agreement$common$enums$RestrictionEnumeration != null ? class$za$co$liberty$agreement$common$enums$RestrictionEnumeration : (class$za$co$liberty$agreement$common$enums$RestrictionEnumeration = class$("za.co.garvevan.agreement.common.enums.RestrictionEnumeration"))
							)));
							_in = (InputStream)_invoke(_out);
							return (java.util.Collection)_in.read_value(((java.lang.Class) (
								class$java$util$Collection != null ? class$java$util$Collection : (class$java$util$Collection = class$("java.util.Collection"))
							)));

						} catch (ApplicationException _ex) {
							_in = (InputStream)_ex.getInputStream();
							String _id = _in.read_string();
							// SpecNotFoundException is thrown on a match, UnexpectedException for
							// any other id.
							if(_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/SpecNotFoundEx:1.0")) {
								throw (za.co.garvevan.agreement.common.exceptions.SpecNotFoundException)_in.read_value(((java.lang.Class) (
								class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException : (class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.SpecNotFoundException"))
							)));
							} else {
							throw new UnexpectedException(_id);
							}
						}
					} catch (RemarshalException _ex) {
						// retry the request
						continue;
					} catch (SystemException _ex) {
						// SystemExceptions from any part of the exchange, the ApplicationException
						// handler included, are mapped here.
						throw Util.mapSystemException(_ex);
					} finally {
						// The reply is released on every exit, the remarshal continue included.
						_releaseReply(_in);
					}
				} else {
					// The co-located lookup uses the same operation string.
					ServantObject _so = _servant_preinvoke("findRequestReferencesForKindAndTargetActualKindAndPropertiesAndDatesAndTopLevelAgreement__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_common_enums_RequestKindEnumeration__za_co_garvevan_agreement_common_enums_ProductKindEnumeration__org_omg_boxedRMI_za_co_garvevan_agreement_common_enums_seq1_PropertyKindEnumeration__org_omg_boxedRMI_java_lang_seq1_Object__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__za_co_garvevan_agreement_common_AgreementObjectReference__java_lang_Long__za_co_garvevan_agreement_common_enums_RestrictionEnumeration", ((java.lang.Class) (
						class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface != null ? class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface : (class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementManagerAbstractInterface"))
					)));
					if (_so == null) {
						continue;
					}
					try {
						// Fourteen copies in parameter order, cast at the call; _args[13] is the
						// restriction.
						Object[] _args = Util.copyObjects(new Object[] {
							arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9, arg10, arg11, arg12, arg13
						}, _orb());
						// The servant's Collection is copied before it is returned.
						return (java.util.Collection)Util.copyObject(
						((AgreementManagerAbstractInterface)_so.servant).findRequestReferencesForKindAndTargetActualKindAndPropertiesAndDatesAndTopLevelAgreement((za.co.garvevan.common.domain.ApplicationContext)_args[0], (za.co.garvevan.agreement.common.enums.RequestKindEnumeration)_args[1], (za.co.garvevan.agreement.common.enums.ProductKindEnumeration)_args[2], (za.co.garvevan.agreement.common.enums.PropertyKindEnumeration[])_args[3], (java.lang.Object[])_args[4], (java.sql.Date)_args[5], (java.sql.Date)_args[6], (java.sql.Date)_args[7], (java.sql.Date)_args[8], (java.sql.Date)_args[9], (java.sql.Date)_args[10], (za.co.garvevan.agreement.common.AgreementObjectReference)_args[11], (java.lang.Long)_args[12], (za.co.garvevan.agreement.common.enums.RestrictionEnumeration)_args[13]),
						_orb());
					} catch (Throwable _ex) {
						Throwable _exCopy = (Throwable)Util.copyObject(_ex, _orb());
						if (_exCopy instanceof za.co.garvevan.agreement.common.exceptions.SpecNotFoundException) {
							throw (za.co.garvevan.agreement.common.exceptions.SpecNotFoundException)_exCopy;
						}
						throw Util.wrapException(_exCopy);
					} finally {
						_servant_postinvoke(_so);
					}
				}
			}
		} catch (Throwable _ex) {
			throw rethrow$(_ex);
		}
	}

	/**
	 * getAgreement overload taking a context and two Strings and returning an AgreementVO. Because
	 * the name is overloaded, each overload's operation string carries its parameter types. This
	 * one declares OnlyActualNotFound, ProductNotFound and SpecificationViolation exceptions.
	 */
	public AgreementVO getAgreement(ApplicationContext arg0, String arg1, String arg2) throws OnlyActualNotFoundException, ProductNotFoundException, SpecificationViolationException, RemoteException		{
		try {
			while (true) {
				if (!Util.isLocal(this)) {
					InputStream	_in = null;

					try {
						try {
							// Both String parameters appear as CORBA_WStringValue, the IDL type
							// for a Java String.
							OutputStream	_out = 
							(OutputStream)_request(
							"getAgreement__za_co_garvevan_common_domain_ApplicationContext__CORBA_WStringValue__CORBA_WStringValue",
							true
							);
							// The context goes first, then the two strings in order, each cast to
							// Serializable.
							_out.write_value((java.io.Serializable)arg0,((java.lang.Class) (
								class$za$co$liberty$common$domain$ApplicationContext != null ? class$za$co$liberty$common$domain$ApplicationContext : (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext"))
							)));_out.write_value((java.io.Serializable)arg1,((java.lang.Class) (
								class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))
							)));_out.write_value((java.io.Serializable)arg2,((java.lang.Class) (
								class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))
							)));
							_in = (InputStream)_invoke(_out);
							return (za.co.garvevan.agreement.client.vo.AgreementVO)_in.read_value(((java.lang.Class) (
								class$za$co$liberty$agreement$client$vo$AgreementVO != null ? class$za$co$liberty$agreement$client$vo$AgreementVO : (class$za$co$liberty$agreement$client$vo$AgreementVO = class$("za.co.garvevan.agreement.client.vo.AgreementVO"))
							)));

						} catch (ApplicationException _ex) {
							_in = (InputStream)_ex.getInputStream();
							String _id = _in.read_string();
							// Three ids are checked in an else-if chain; when none matches,
							// UnexpectedException is thrown.
							if(_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/OnlyActualNotFoundEx:1.0")) {
								throw (za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException)_in.read_value(((java.lang.Class) (
								class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException : (class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException"))
							)));
							} else
							if(_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/ProductNotFoundEx:1.0")) {
								throw (za.co.garvevan.agreement.common.exceptions.ProductNotFoundException)_in.read_value(((java.lang.Class) (
								class$za$co$liberty$agreement$common$exceptions$ProductNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$ProductNotFoundException : (class$za$co$liberty$agreement$common$exceptions$ProductNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.ProductNotFoundException"))
							)));
							} else
							if(_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/SpecificationViolationEx:1.0")) {
								throw (za.co.garvevan.agreement.common.exceptions.SpecificationViolationException)_in.read_value(((java.lang.Class) (
								class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException != null ? class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException : (class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException = class$("za.co.garvevan.agreement.common.exceptions.SpecificationViolationException"))
							)));
							} else {
							throw new UnexpectedException(_id);
							}
						}
					} catch (RemarshalException _ex) {
						// retry the request
						continue;
					} catch (SystemException _ex) {
						throw Util.mapSystemException(_ex);
					} finally {
						_releaseReply(_in);
					}
				} else {
					// The co-located lookup uses the overloaded operation name.
					ServantObject _so = _servant_preinvoke("getAgreement__za_co_garvevan_common_domain_ApplicationContext__CORBA_WStringValue__CORBA_WStringValue", ((java.lang.Class) (
						class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface != null ? class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface : (class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementManagerAbstractInterface"))
					)));
					if (_so == null) {
						continue;
					}
					try {
						// The context and both strings are copied; _args[1] and _args[2] hold the
						// strings in parameter order.
						Object[] _args = Util.copyObjects(new Object[] {
							arg0, arg1, arg2
						}, _orb());
						return (za.co.garvevan.agreement.client.vo.AgreementVO)Util.copyObject(
						((AgreementManagerAbstractInterface)_so.servant).getAgreement((za.co.garvevan.common.domain.ApplicationContext)_args[0], (java.lang.String)_args[1], (java.lang.String)_args[2]),
						_orb());
					} catch (Throwable _ex) {
						// The three declared types are tested on the copy; anything else is
						// wrapped.
						Throwable _exCopy = (Throwable)Util.copyObject(_ex, _orb());
						if (_exCopy instanceof za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException) {
							throw (za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException)_exCopy;
						}
						if (_exCopy instanceof za.co.garvevan.agreement.common.exceptions.ProductNotFoundException) {
							throw (za.co.garvevan.agreement.common.exceptions.ProductNotFoundException)_exCopy;
						}
						if (_exCopy instanceof za.co.garvevan.agreement.common.exceptions.SpecificationViolationException) {
							throw (za.co.garvevan.agreement.common.exceptions.SpecificationViolationException)_exCopy;
						}
						throw Util.wrapException(_exCopy);
					} finally {
						_servant_postinvoke(_so);
					}
				}
			}
		} catch (Throwable _ex) {
			throw rethrow$(_ex);
		}
	}

    /**
     * getAgreement overload taking a context, two Strings and two booleans. The co-located branch
     * comes first, and the remote code follows the if block without an else.
     */
    public AgreementVO getAgreement(final ApplicationContext var_context, final String var_polReference, final String partyReference, final boolean isLongVersion, final boolean performSeverity) throws OnlyActualNotFoundException, ProductNotFoundException, SpecificationViolationException, RemoteException {
        try {
            while (true) {
                if (Util.isLocal((Stub)this)) {
                    final ServantObject so = this._servant_preinvoke("getAgreement__za_co_garvevan_common_domain_ApplicationContext__CORBA_WStringValue__CORBA_WStringValue__boolean__boolean", (_AgreementManagerBPO_Stub.class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface != null) ? _AgreementManagerBPO_Stub.class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface : (_AgreementManagerBPO_Stub.class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementManagerAbstractInterface")));
                    // With a servant, the block always returns or throws. Without one, control
                    // reaches the continue below.
                    if (so != null) {
                        try {
                            // Only the three object arguments are copied. The booleans are
                            // primitives and go to the servant unchanged.
                            final Object _arguments[] = Util.copyObjects(new Object[] { var_context, var_polReference, partyReference }, this._orb());
                            final ApplicationContext _context = (ApplicationContext)_arguments[0];
                            final String _var_polReference = (String)_arguments[1];
                            final String _partyReference = (String)_arguments[2];
                            final AgreementVO result = (AgreementVO)Util.copyObject(((AgreementManagerAbstractInterface)so.servant).getAgreement(_context, _var_polReference, _partyReference, isLongVersion, performSeverity), this._orb());
                            return result;
                        }
                        catch (Throwable _ex) {
                            // The copied throwable is checked against the three declared types;
                            // anything else is wrapped.
                            final Throwable _exCopy = (Throwable)Util.copyObject(_ex, this._orb());
                            if (_exCopy instanceof OnlyActualNotFoundException) {
                                throw (OnlyActualNotFoundException)_exCopy;
                            }
                            if (_exCopy instanceof ProductNotFoundException) {
                                throw (ProductNotFoundException)_exCopy;
                            }
                            if (_exCopy instanceof SpecificationViolationException) {
                                throw (SpecificationViolationException)_exCopy;
                            }
                            throw Util.wrapException(_exCopy);
                        }
                        finally {
                            this._servant_postinvoke(so);
                        }
                    }
                    // Reached only when preinvoke returned null; the loop goes back to the
                    // locality test.
                    continue;
                }
                // Remote path, reached only when Util.isLocal returned false.
                InputStream _input = null;
                try {
                    // The operation string has the two boolean parameter types appended.
                    final OutputStream _output = (OutputStream)this._request("getAgreement__za_co_garvevan_common_domain_ApplicationContext__CORBA_WStringValue__CORBA_WStringValue__boolean__boolean", true);
                    _output.write_value(var_context, (_AgreementManagerBPO_Stub.class$za$co$liberty$common$domain$ApplicationContext != null) ? _AgreementManagerBPO_Stub.class$za$co$liberty$common$domain$ApplicationContext : (_AgreementManagerBPO_Stub.class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
                    // var_polReference is written first, then partyReference, both as values.
                    _output.write_value(var_polReference, (_AgreementManagerBPO_Stub.class$java$lang$String != null) ? _AgreementManagerBPO_Stub.class$java$lang$String : (_AgreementManagerBPO_Stub.class$java$lang$String = class$("java.lang.String")));
                    _output.write_value(partyReference, (_AgreementManagerBPO_Stub.class$java$lang$String != null) ? _AgreementManagerBPO_Stub.class$java$lang$String : (_AgreementManagerBPO_Stub.class$java$lang$String = class$("java.lang.String")));
                    // The booleans are written as primitives with write_boolean, isLongVersion
                    // before performSeverity, in the servant's parameter order.
                    _output.write_boolean(isLongVersion);
                    _output.write_boolean(performSeverity);
                    _input = (InputStream)this._invoke(_output);
                    final AgreementVO _result = (AgreementVO)_input.read_value((_AgreementManagerBPO_Stub.class$za$co$liberty$agreement$client$vo$AgreementVO != null) ? _AgreementManagerBPO_Stub.class$za$co$liberty$agreement$client$vo$AgreementVO : (_AgreementManagerBPO_Stub.class$za$co$liberty$agreement$client$vo$AgreementVO = class$("za.co.garvevan.agreement.client.vo.AgreementVO")));
                    return _result;
                }
                catch (ApplicationException ex) {
                    // Nested try that maps a SystemException raised while reading the exception
                    // reply, which the sibling handler below cannot catch.
                    try {
                        _input = (InputStream)ex.getInputStream();
                        final String _id = _input.read_string();
                        // Separate if tests for the three declared ids; each one throws on a
                        // match.
                        if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/OnlyActualNotFoundEx:1.0")) {
                            throw (OnlyActualNotFoundException)_input.read_value((_AgreementManagerBPO_Stub.class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException != null) ? _AgreementManagerBPO_Stub.class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException : (_AgreementManagerBPO_Stub.class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException")));
                        }
                        if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/ProductNotFoundEx:1.0")) {
                            throw (ProductNotFoundException)_input.read_value((_AgreementManagerBPO_Stub.class$za$co$liberty$agreement$common$exceptions$ProductNotFoundException != null) ? _AgreementManagerBPO_Stub.class$za$co$liberty$agreement$common$exceptions$ProductNotFoundException : (_AgreementManagerBPO_Stub.class$za$co$liberty$agreement$common$exceptions$ProductNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.ProductNotFoundException")));
                        }
                        if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/SpecificationViolationEx:1.0")) {
                            throw (SpecificationViolationException)_input.read_value((_AgreementManagerBPO_Stub.class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException != null) ? _AgreementManagerBPO_Stub.class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException : (_AgreementManagerBPO_Stub.class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException = class$("za.co.garvevan.agreement.common.exceptions.SpecificationViolationException")));
                        }
                        throw new UnexpectedException(_id);
                    }
                    catch (SystemException _ex3) {
                        throw Util.mapSystemException(_ex3);
                    }
                }
                catch (RemarshalException _rx) {
                    // On a remarshal the finally releases the reply, and the loop resends.
                    continue;
                }
                catch (SystemException _ex2) {
                    throw Util.mapSystemException(_ex2);
                }
                finally {
                    this._releaseReply(_input);
                }
            }
        }
        catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }
    
    /**
     * getAgreement overload taking an AgreementObjectReference. Only OnlyActualNotFoundException
     * is declared, so any other exception id in a reply becomes UnexpectedException and any other
     * servant exception is wrapped.
     */
    public AgreementVO getAgreement(final ApplicationContext var_context, final AgreementObjectReference var_referenceObject) throws OnlyActualNotFoundException, RemoteException {
        try {
            while (true) {
                if (Util.isLocal((Stub)this)) {
                    final ServantObject so = this._servant_preinvoke("getAgreement__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_common_AgreementObjectReference", (_AgreementManagerBPO_Stub.class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface != null) ? _AgreementManagerBPO_Stub.class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface : (_AgreementManagerBPO_Stub.class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementManagerAbstractInterface")));
                    if (so != null) {
                        try {
                            // The context and the reference are copied; _arguments[1] is the
                            // reference.
                            final Object _arguments[] = Util.copyObjects(new Object[] { var_context, var_referenceObject }, this._orb());
                            final ApplicationContext _context = (ApplicationContext)_arguments[0];
                            final AgreementObjectReference _var_referenceObject = (AgreementObjectReference)_arguments[1];
                            final AgreementVO result = (AgreementVO)Util.copyObject(((AgreementManagerAbstractInterface)so.servant).getAgreement(_context, _var_referenceObject), this._orb());
                            return result;
                        }
                        catch (Throwable _ex) {
                            final Throwable _exCopy = (Throwable)Util.copyObject(_ex, this._orb());
                            if (_exCopy instanceof OnlyActualNotFoundException) {
                                throw (OnlyActualNotFoundException)_exCopy;
                            }
                            throw Util.wrapException(_exCopy);
                        }
                        finally {
                            this._servant_postinvoke(so);
                        }
                    }
                    // With no servant, the loop runs again.
                    continue;
                }
                InputStream _input = null;
                try {
                    final OutputStream _output = (OutputStream)this._request("getAgreement__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_common_AgreementObjectReference", true);
                    _output.write_value(var_context, (_AgreementManagerBPO_Stub.class$za$co$liberty$common$domain$ApplicationContext != null) ? _AgreementManagerBPO_Stub.class$za$co$liberty$common$domain$ApplicationContext : (_AgreementManagerBPO_Stub.class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
                    // The reference is written as a value after the context.
                    _output.write_value(var_referenceObject, (_AgreementManagerBPO_Stub.class$za$co$liberty$agreement$common$AgreementObjectReference != null) ? _AgreementManagerBPO_Stub.class$za$co$liberty$agreement$common$AgreementObjectReference : (_AgreementManagerBPO_Stub.class$za$co$liberty$agreement$common$AgreementObjectReference = class$("za.co.garvevan.agreement.common.AgreementObjectReference")));
                    _input = (InputStream)this._invoke(_output);
                    final AgreementVO _result = (AgreementVO)_input.read_value((_AgreementManagerBPO_Stub.class$za$co$liberty$agreement$client$vo$AgreementVO != null) ? _AgreementManagerBPO_Stub.class$za$co$liberty$agreement$client$vo$AgreementVO : (_AgreementManagerBPO_Stub.class$za$co$liberty$agreement$client$vo$AgreementVO = class$("za.co.garvevan.agreement.client.vo.AgreementVO")));
                    return _result;
                }
                catch (ApplicationException ex) {
                    try {
                        _input = (InputStream)ex.getInputStream();
                        final String _id = _input.read_string();
                        // OnlyActualNotFoundException is the only recognised id.
                        if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/OnlyActualNotFoundEx:1.0")) {
                            throw (OnlyActualNotFoundException)_input.read_value((_AgreementManagerBPO_Stub.class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException != null) ? _AgreementManagerBPO_Stub.class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException : (_AgreementManagerBPO_Stub.class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException")));
                        }
                        throw new UnexpectedException(_id);
                    }
                    catch (SystemException _ex3) {
                        // Maps failures that happen while reading the exception reply.
                        throw Util.mapSystemException(_ex3);
                    }
                }
                catch (RemarshalException _rx) {
                    continue;
                }
                catch (SystemException _ex2) {
                    throw Util.mapSystemException(_ex2);
                }
                finally {
                    this._releaseReply(_input);
                }
            }
        }
        catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }
    
    /**
     * Reference-based getAgreement with two added booleans, isLongVersion and performSeverity. Its
     * exception handling is the same as the two-argument reference form.
     */
    public AgreementVO getAgreement(final ApplicationContext var_context, final AgreementObjectReference var_referenceObject, final boolean isLongVersion, final boolean performSeverity) throws OnlyActualNotFoundException, RemoteException {
        try {
            while (true) {
                if (Util.isLocal((Stub)this)) {
                    final ServantObject so = this._servant_preinvoke("getAgreement__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_common_AgreementObjectReference__boolean__boolean", (_AgreementManagerBPO_Stub.class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface != null) ? _AgreementManagerBPO_Stub.class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface : (_AgreementManagerBPO_Stub.class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementManagerAbstractInterface")));
                    if (so != null) {
                        try {
                            // Only the context and the reference are copied; the booleans pass
                            // straight to the servant.
                            final Object _arguments[] = Util.copyObjects(new Object[] { var_context, var_referenceObject }, this._orb());
                            final ApplicationContext _context = (ApplicationContext)_arguments[0];
                            final AgreementObjectReference _var_referenceObject = (AgreementObjectReference)_arguments[1];
                            final AgreementVO result = (AgreementVO)Util.copyObject(((AgreementManagerAbstractInterface)so.servant).getAgreement(_context, _var_referenceObject, isLongVersion, performSeverity), this._orb());
                            return result;
                        }
                        catch (Throwable _ex) {
                            final Throwable _exCopy = (Throwable)Util.copyObject(_ex, this._orb());
                            if (_exCopy instanceof OnlyActualNotFoundException) {
                                throw (OnlyActualNotFoundException)_exCopy;
                            }
                            throw Util.wrapException(_exCopy);
                        }
                        finally {
                            this._servant_postinvoke(so);
                        }
                    }
                    continue;
                }
                InputStream _input = null;
                try {
                    // The operation string has the boolean types appended.
                    final OutputStream _output = (OutputStream)this._request("getAgreement__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_common_AgreementObjectReference__boolean__boolean", true);
                    _output.write_value(var_context, (_AgreementManagerBPO_Stub.class$za$co$liberty$common$domain$ApplicationContext != null) ? _AgreementManagerBPO_Stub.class$za$co$liberty$common$domain$ApplicationContext : (_AgreementManagerBPO_Stub.class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
                    _output.write_value(var_referenceObject, (_AgreementManagerBPO_Stub.class$za$co$liberty$agreement$common$AgreementObjectReference != null) ? _AgreementManagerBPO_Stub.class$za$co$liberty$agreement$common$AgreementObjectReference : (_AgreementManagerBPO_Stub.class$za$co$liberty$agreement$common$AgreementObjectReference = class$("za.co.garvevan.agreement.common.AgreementObjectReference")));
                    // The booleans are written after the reference, isLongVersion first.
                    _output.write_boolean(isLongVersion);
                    _output.write_boolean(performSeverity);
                    _input = (InputStream)this._invoke(_output);
                    final AgreementVO _result = (AgreementVO)_input.read_value((_AgreementManagerBPO_Stub.class$za$co$liberty$agreement$client$vo$AgreementVO != null) ? _AgreementManagerBPO_Stub.class$za$co$liberty$agreement$client$vo$AgreementVO : (_AgreementManagerBPO_Stub.class$za$co$liberty$agreement$client$vo$AgreementVO = class$("za.co.garvevan.agreement.client.vo.AgreementVO")));
                    return _result;
                }
                catch (ApplicationException ex) {
                    try {
                        _input = (InputStream)ex.getInputStream();
                        final String _id = _input.read_string();
                        // OnlyActualNotFoundException is recognised; any other id is unexpected.
                        if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/OnlyActualNotFoundEx:1.0")) {
                            throw (OnlyActualNotFoundException)_input.read_value((_AgreementManagerBPO_Stub.class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException != null) ? _AgreementManagerBPO_Stub.class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException : (_AgreementManagerBPO_Stub.class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException")));
                        }
                        throw new UnexpectedException(_id);
                    }
                    catch (SystemException _ex3) {
                        throw Util.mapSystemException(_ex3);
                    }
                }
                catch (RemarshalException _rx) {
                    continue;
                }
                catch (SystemException _ex2) {
                    throw Util.mapSystemException(_ex2);
                }
                finally {
                    this._releaseReply(_input);
                }
            }
        }
        catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Sends a context, an AgreementObjectReference and an int component kind number under
     * getComponentsForAgreementAndKind, and returns an AgreementObjectReference array.
     * OnlyActualNotFoundException is the only declared checked exception.
     */
    public AgreementObjectReference[] getComponentsForAgreementAndKind(ApplicationContext applicationContext, AgreementObjectReference aor, int agreementComponentKindNr)
	throws OnlyActualNotFoundException,
	       RemoteException {
	try {
	    while (true) {
		// The locality flag is computed at the start of every pass.
		boolean local = Util.isLocal(this);
		if (local) {
		    ServantObject so = _servant_preinvoke("getComponentsForAgreementAndKind", class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface != null ? class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface : (class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementManagerAbstractInterface")));
		    // Without a servant the block is skipped, control reaches the end of the if branch,
		    // and the while loop runs another pass.
		    if (so != null) {
			try {
			    // Only the context and the reference are copied: obj[0] is the context and obj[1]
			    // the reference. agreementComponentKindNr is an int and goes to the servant
			    // unchanged.
			    Object obj[] = Util.copyObjects(new Object[] { applicationContext, aor }, _orb());
			    // The servant's result array is copied before it is returned.
			    AgreementObjectReference __result[] = (AgreementObjectReference[])Util.copyObject(((AgreementManagerAbstractInterface)so.servant).getComponentsForAgreementAndKind((ApplicationContext)obj[0], (AgreementObjectReference)obj[1], agreementComponentKindNr), _orb());
			    return __result;
			} catch (Throwable ex) {
			    Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
			    if(exCopy instanceof OnlyActualNotFoundException) {
				throw (OnlyActualNotFoundException)exCopy;
			    }
			    throw Util.wrapException(exCopy);
			} finally {
			    _servant_postinvoke(so);
			}
		    }
		    // no local servant available: try again
		} else {
		    InputStream in = null;
		    try {
			try {
			    OutputStream out = (OutputStream)_request("getComponentsForAgreementAndKind", true);
			    out.write_value(applicationContext, class$za$co$liberty$common$domain$ApplicationContext != null ? class$za$co$liberty$common$domain$ApplicationContext : (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
			    out.write_value(aor, class$za$co$liberty$agreement$common$AgreementObjectReference != null ? class$za$co$liberty$agreement$common$AgreementObjectReference : (class$za$co$liberty$agreement$common$AgreementObjectReference = class$("za.co.garvevan.agreement.common.AgreementObjectReference")));
			    // The int is written with write_long as a 32-bit IDL long after the reference; a
			    // kind number of 3, for instance, goes out as four bytes holding 3.
			    out.write_long(agreementComponentKindNr);
			    in = (InputStream)_invoke(out);
			    AgreementObjectReference __result[] = (AgreementObjectReference[])in.read_value(array$Lza$co$liberty$agreement$common$AgreementObjectReference != null ? array$Lza$co$liberty$agreement$common$AgreementObjectReference : (array$Lza$co$liberty$agreement$common$AgreementObjectReference = class$("[Lza.co.garvevan.agreement.common.AgreementObjectReference;")));
			    return __result;
			} catch (ApplicationException ex) {
			    in = (InputStream)ex.getInputStream();
			    String id = in.read_string();
			    // An OnlyActualNotFoundException id is read and thrown; otherwise the method
			    // throws UnexpectedException.
			    if(id.equals("IDL:za/co/garvevan/agreement/common/exceptions/OnlyActualNotFoundEx:1.0"))
				throw (OnlyActualNotFoundException)in.read_value(class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException : (class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException")));
			    throw new UnexpectedException(id);
			}
		    } catch (RemarshalException ex) {
			// the request has to be sent again
			continue;
		    } catch (SystemException ex) {
			// Mapped system failures, including any from the exception handler, end the call.
			throw Util.mapSystemException(ex);
		    } finally {
			_releaseReply(in);
		    }
		}
	    }
	} catch (Throwable undeclared$) {
	    throw rethrow$(undeclared$);
	}
    }

    /**
     * Returns the EJBHome through the _get_EJBHome operation, the IDL attribute-getter form of
     * getEJBHome. The co-located servant is looked up as javax.ejb.EJBObject, the interface that
     * declares the method.
     */
    public javax.ejb.EJBHome getEJBHome()
	throws RemoteException {
	try {
	    while (true) {
		boolean local = Util.isLocal(this);
		if (local) {
		    ServantObject so = _servant_preinvoke("_get_EJBHome", class$javax$ejb$EJBObject != null ? class$javax$ejb$EJBObject : (class$javax$ejb$EJBObject = class$("javax.ejb.EJBObject")));
		    // Without a servant, the loop repeats.
		    if (so != null) {
			try {
			    // The home returned by the servant goes through copyObject before it reaches the
			    // caller.
			    javax.ejb.EJBHome __result = (javax.ejb.EJBHome)Util.copyObject(((javax.ejb.EJBObject)so.servant).getEJBHome(), _orb());
			    return __result;
			} catch (Throwable ex) {
			    Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
			    // No checked exception is declared, so every copied throwable is wrapped.
			    throw Util.wrapException(exCopy);
			} finally {
			    _servant_postinvoke(so);
			}
		    }
		    // no local servant available: try again
		} else {
		    // The request carries no arguments, so the code below chains _request and _invoke in
		    // one expression; the base CORBA stream type is enough for read_Object.
		    org.omg.CORBA.portable.InputStream in = null;
		    try {
			try {
			    in = _invoke(_request("_get_EJBHome", true));
			    // The home is read with read_Object against the EJBHome class, as an object
			    // reference rather than a value, so the caller gets a reference to the remote
			    // home.
			    javax.ejb.EJBHome __result = (javax.ejb.EJBHome)in.read_Object(class$javax$ejb$EJBHome != null ? class$javax$ejb$EJBHome : (class$javax$ejb$EJBHome = class$("javax.ejb.EJBHome")));
			    return __result;
			} catch (ApplicationException ex) {
			    in = ex.getInputStream();
			    // No user exception is declared, so any id is unexpected.
			    String id = in.read_string();
			    throw new UnexpectedException(id);
			}
		    } catch (RemarshalException ex) {
			// the request has to be sent again
			continue;
		    } catch (SystemException ex) {
			throw Util.mapSystemException(ex);
		    } finally {
			_releaseReply(in);
		    }
		}
	    }
	} catch (Throwable undeclared$) {
	    throw rethrow$(undeclared$);
	}
    }

    /**
     * Returns the javax.ejb.Handle through the _get_handle operation. Under the getter mapping,
     * getHandle becomes handle with its first letter lowered, while getEJBHome keeps EJBHome
     * because it starts with two capitals.
     */
    public javax.ejb.Handle getHandle()
	throws RemoteException {
	try {
	    while (true) {
		boolean local = Util.isLocal(this);
		if (local) {
		    ServantObject so = _servant_preinvoke("_get_handle", class$javax$ejb$EJBObject != null ? class$javax$ejb$EJBObject : (class$javax$ejb$EJBObject = class$("javax.ejb.EJBObject")));
		    // Without a servant, the loop repeats.
		    if (so != null) {
			try {
			    // The servant's Handle is copied for the caller.
			    javax.ejb.Handle __result = (javax.ejb.Handle)Util.copyObject(((javax.ejb.EJBObject)so.servant)
											  .getHandle(), _orb());
			    return __result;
			} catch (Throwable ex) {
			    Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
			    // Every copied throwable is wrapped.
			    throw Util.wrapException(exCopy);
			} finally {
			    _servant_postinvoke(so);
			}
		    }
		    // no local servant available: try again
		} else {
		    InputStream in = null;
		    try {
			try {
			    in = (InputStream)_invoke(_request("_get_handle", true));
			    // The Handle is read with read_abstract_interface, which accepts either an object
			    // reference or a value, whichever form the server sent.
			    javax.ejb.Handle __result = (javax.ejb.Handle)in.read_abstract_interface(class$javax$ejb$Handle != null ? class$javax$ejb$Handle : (class$javax$ejb$Handle = class$("javax.ejb.Handle")));
			    return __result;
			} catch (ApplicationException ex) {
			    in = (InputStream)ex.getInputStream();
			    String id = in.read_string();
			    throw new UnexpectedException(id);
			}
		    } catch (RemarshalException ex) {
			// the request has to be sent again
			continue;
		    } catch (SystemException ex) {
			throw Util.mapSystemException(ex);
		    } finally {
			_releaseReply(in);
		    }
		}
	    }
	} catch (Throwable undeclared$) {
	    throw rethrow$(undeclared$);
	}
    }

    /**
     * Sends a context, an int role kind, an ObjectReference, two Timestamps and a String array of
     * statuses, and returns an AgreementObjectReference array. There is no loop: the co-located
     * branch comes first, and a missing servant or a remarshal request is retried by calling this
     * method again with the original arguments.
     */
    public AgreementObjectReference[] getPermRolesPlayedForRoleKindAndStatus
    		(ApplicationContext applicationContext, int roleKind, 
    				ObjectReference objRefCommon, Timestamp startState, 
    				Timestamp endState, String [] statuses) throws SpecNotFoundException, 
    				BuildingBlockCreateException, RemoteException {
      // Catch-all that passes any escaping Throwable to rethrow$.
      try {
		if (Util.isLocal(this)) {
		    // A null result from this lookup leads to the recursive call below.
		    ServantObject servantObj = _servant_preinvoke("getPermRolesPlayedForRoleKindAndStatus",
		    		class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface != null
		    		? class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface
		    		: (class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface = class$(
			    			"za.co.garvevan.agreement.client.bd.AgreementManagerAbstractInterface")));
		    // No local servant available: try the call again
		    if (servantObj == null)
		    	return getPermRolesPlayedForRoleKindAndStatus(applicationContext, roleKind, objRefCommon, 
		    			startState, endState, statuses);
		    // Entered only after a servant was found, so the finally always has one to release.
		    try {
		    	// roleKind is an int and is left out of the copy list, which shifts the indexes:
		    	// args[0] is the context, args[1] objRefCommon, args[2] startState, args[3]
		    	// endState, args[4] statuses.
		    	Object[] args = Util.copyObjects(new Object[]
		                {
		                    applicationContext,
		                    objRefCommon, 
		                    startState, 
		                    endState,
		                    statuses
		                }, _orb());
		        ApplicationContext _applicationContext = (ApplicationContext)args[0];
		        ObjectReference _objRefCommon = (ObjectReference)args[1];
		        Timestamp _startState = (Timestamp)args[2];
		        Timestamp _endState = (Timestamp)args[3];
		        String [] _statuses = (String [])args[4];
		        // The copies and the uncopied roleKind are passed in signature order.
		        AgreementObjectReference[] servantResult = ((AgreementManagerAbstractInterface)servantObj.servant).
		        		getPermRolesPlayedForRoleKindAndStatus(_applicationContext, roleKind, _objRefCommon, 
		        				_startState, _endState, _statuses);
		        return (AgreementObjectReference[])Util.copyObject(servantResult, _orb());
		    } catch(Throwable ex){
		        Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
		        // SpecNotFoundException and then BuildingBlockCreateException pass through as
		        // themselves; anything else is wrapped.
		        if ( exCopy instanceof SpecNotFoundException )
		        	throw (SpecNotFoundException)exCopy;
		        if ( exCopy instanceof BuildingBlockCreateException )
		        	throw (BuildingBlockCreateException)exCopy;
		        throw Util.wrapException(exCopy);
		    } finally {
                _servant_postinvoke(servantObj);
		    }
		}
		// Remote path, reached only when Util.isLocal was false. os is declared outside the inner
		// try but used only inside it.
		org.omg.CORBA_2_3.portable.OutputStream os = null;
		try {
		    // in is declared inside the outer try so the inner finally can release it.
		    org.omg.CORBA_2_3.portable.InputStream in = null;
		    try {
		        os = (org.omg.CORBA_2_3.portable.OutputStream)
		            _request("getPermRolesPlayedForRoleKindAndStatus", true);
		        os.write_value(applicationContext, class$za$co$liberty$common$domain$ApplicationContext != null
		        	? class$za$co$liberty$common$domain$ApplicationContext :
		        	(class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
		        // roleKind goes out as a 32-bit IDL long between the context and the
		        // ObjectReference, matching its place in the signature.
		        os.write_long(roleKind);
		        os.write_value(objRefCommon, class$za$co$liberty$common$domain$ObjectReference != null
		        	? class$za$co$liberty$common$domain$ObjectReference :
		        	(class$za$co$liberty$common$domain$ObjectReference = class$("za.co.garvevan.common.domain.ObjectReference")));
		        // The two Timestamps are written as values against the cached java.sql.Timestamp
		        // class, startState first.
		        os.write_value(startState, class$java$sql$Timestamp != null ? class$java$sql$Timestamp :
		        	(class$java$sql$Timestamp = class$("java.sql.Timestamp")));
		        os.write_value(endState, class$java$sql$Timestamp != null ? class$java$sql$Timestamp :
		        	(class$java$sql$Timestamp = class$("java.sql.Timestamp")));
		        // Statuses come last, as a String array.
		        os.write_value(cast_array(statuses), array$Ljava$lang$String != null ? array$Ljava$lang$String :
		        	(array$Ljava$lang$String = class$("[Ljava.lang.String;")));
		        in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(os);
		        AgreementObjectReference[] result = (AgreementObjectReference[]) in.read_value(
		        		array$Lza$co$liberty$agreement$common$AgreementObjectReference != null
		        		? array$Lza$co$liberty$agreement$common$AgreementObjectReference :
		        		(array$Lza$co$liberty$agreement$common$AgreementObjectReference = class$("[Lza.co.garvevan.agreement.common.AgreementObjectReference;")));
		        return result;
		    }
		    catch(ApplicationException ex){
		        in = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
		    	String id = in.read_string();
		        // Two independent if tests for the declared ids; each throws on a match.
		        if ( id.equals("IDL:za/co/garvevan/agreement/common/exceptions/SpecNotFoundEx:1.0") )
                    throw (SpecNotFoundException)in.read_value(class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException != null
                	? class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException :
                	(class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.SpecNotFoundException")));
		        if ( id.equals("IDL:za/co/garvevan/agreement/common/exceptions/BuildingBlockCreateEx:1.0") )
                    throw (BuildingBlockCreateException)in.read_value(class$za$co$liberty$agreement$common$exceptions$BuildingBlockCreateException != null
                	? class$za$co$liberty$agreement$common$exceptions$BuildingBlockCreateException :
                	(class$za$co$liberty$agreement$common$exceptions$BuildingBlockCreateException = class$("za.co.garvevan.agreement.common.exceptions.BuildingBlockCreateException")));
		        throw new UnexpectedException(id);
		    }
		    catch(RemarshalException ex){
					// On a remarshal, a nested call with the original arguments runs, and its
					// result is returned once this finally has released the reply.
					return getPermRolesPlayedForRoleKindAndStatus(applicationContext, roleKind, objRefCommon, 
    								startState, endState, statuses);
		    } finally {
		        // in is null after a remarshal, since _invoke threw before assigning it.
		        _releaseReply(in);
		    }
		}
		catch(SystemException ex) {
		    // SystemExceptions from anywhere in the exchange, the handlers included, are mapped
		    // here.
		    throw Util.mapSystemException(ex);
		}
      } catch (Throwable thrown) {
        throw rethrow$(thrown);
      }
    }
    
    /**
     * Takes the role-kind arguments of getPermRolesPlayedForRoleKindAndStatus without an
     * ApplicationContext, plus a trailing int agmKind. It retries by recursion in the same way.
     */
    public AgreementObjectReference[] getPermRolesPlayedForRoleKindAndStatusAndAGMKind(int roleKind, 
			ObjectReference objRefCommon, Timestamp startState, 
			Timestamp endState, String[] statuses, int agmKind) throws SpecNotFoundException,
			BuildingBlockCreateException, RemoteException {
      try {
		if (Util.isLocal(this)) {
		    // A null result leads to the recursive call below.
		    ServantObject servantObj = _servant_preinvoke("getPermRolesPlayedForRoleKindAndStatusAndAGMKind",
		    		class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface != null
		    		? class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface :
                	(class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementManagerAbstractInterface")));
		    // No local servant available: try the call again
		    if (servantObj == null)
		    	return getPermRolesPlayedForRoleKindAndStatusAndAGMKind(roleKind, objRefCommon, 
		    			startState, endState, statuses, agmKind);
		    try {
		    	// Only the four object arguments are copied: args[0] objRefCommon, args[1]
		    	// startState, args[2] endState, args[3] statuses. roleKind and agmKind pass
		    	// unchanged.
		    	Object[] args = Util.copyObjects(new Object[]
		                {
		                    objRefCommon, 
		                    startState, 
		                    endState,
		                    statuses
		                }, _orb());
		        ObjectReference _objRefCommon = (ObjectReference)args[0];
		        Timestamp _startState = (Timestamp)args[1];
		        Timestamp _endState = (Timestamp)args[2];
		        String [] _statuses = (String [])args[3];
		        // The servant is called with the copies and both ints, in signature order.
		        AgreementObjectReference[] servantResult = ((AgreementManagerAbstractInterface)servantObj.servant).
		        		getPermRolesPlayedForRoleKindAndStatusAndAGMKind(roleKind, _objRefCommon, 
		        				_startState, _endState, _statuses, agmKind);
		        return (AgreementObjectReference[])Util.copyObject(servantResult, _orb());
		    } catch(Throwable ex){
		        Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
		        // The two declared types pass through; the rest is wrapped.
		        if ( exCopy instanceof SpecNotFoundException )
		        	throw (SpecNotFoundException)exCopy;
		        if ( exCopy instanceof BuildingBlockCreateException )
		        	throw (BuildingBlockCreateException)exCopy;
		        throw Util.wrapException(exCopy);
		    } finally {
                _servant_postinvoke(servantObj);
		    }
		}
		org.omg.CORBA_2_3.portable.OutputStream os = null;
		try {
		    org.omg.CORBA_2_3.portable.InputStream in = null;
		    try {
		        os = (org.omg.CORBA_2_3.portable.OutputStream)
		            _request("getPermRolesPlayedForRoleKindAndStatusAndAGMKind", true);
		        // roleKind is the first value on the wire, because there is no context argument.
		        os.write_long(roleKind);
		        os.write_value(objRefCommon, class$za$co$liberty$common$domain$ObjectReference != null
		        	? class$za$co$liberty$common$domain$ObjectReference :
		        	(class$za$co$liberty$common$domain$ObjectReference = class$("za.co.garvevan.common.domain.ObjectReference")));
		        os.write_value(startState, class$java$sql$Timestamp != null ? class$java$sql$Timestamp :
		        	(class$java$sql$Timestamp = class$("java.sql.Timestamp")));
		        os.write_value(endState, class$java$sql$Timestamp != null ? class$java$sql$Timestamp :
		        	(class$java$sql$Timestamp = class$("java.sql.Timestamp")));
		        os.write_value(cast_array(statuses), array$Ljava$lang$String != null ? array$Ljava$lang$String :
		        	(array$Ljava$lang$String = class$("[Ljava.lang.String;")));
		        // agmKind is written last, as a 32-bit IDL long.
		        os.write_long(agmKind);
		        in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(os);
		        AgreementObjectReference[] result = (AgreementObjectReference[]) in.read_value(
		        		array$Lza$co$liberty$agreement$common$AgreementObjectReference != null
		        		? array$Lza$co$liberty$agreement$common$AgreementObjectReference :
		        		(array$Lza$co$liberty$agreement$common$AgreementObjectReference = class$("[Lza.co.garvevan.agreement.common.AgreementObjectReference;")));
		        return result;
		    }
		    catch(ApplicationException ex){
		        in = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
		    	String id = in.read_string();
		        // The two declared ids are recognised; any other id is unexpected.
		        if ( id.equals("IDL:za/co/garvevan/agreement/common/exceptions/SpecNotFoundEx:1.0") )
                    throw (SpecNotFoundException)in.read_value(class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException != null
                	? class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException :
                	(class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.SpecNotFoundException")));
		        if ( id.equals("IDL:za/co/garvevan/agreement/common/exceptions/BuildingBlockCreateEx:1.0") )
                    throw (BuildingBlockCreateException)in.read_value(class$za$co$liberty$agreement$common$exceptions$BuildingBlockCreateException != null
                	? class$za$co$liberty$agreement$common$exceptions$BuildingBlockCreateException :
                	(class$za$co$liberty$agreement$common$exceptions$BuildingBlockCreateException = class$("za.co.garvevan.agreement.common.exceptions.BuildingBlockCreateException")));
		        throw new UnexpectedException(id);
		    }
		    catch(RemarshalException ex){
					// A remarshal is retried by a nested call, and the finally runs after it
					// returns.
					return getPermRolesPlayedForRoleKindAndStatusAndAGMKind(roleKind, objRefCommon, 
							startState, endState, statuses, agmKind);
		    } finally {
		        _releaseReply(in);
		    }
		}
		catch(SystemException ex) {
		    throw Util.mapSystemException(ex);
		}
      } catch (Throwable thrown) {
        throw rethrow$(thrown);
      }
	}
	
    /**
     * Returns the primary key through the _get_primaryKey operation, with the co-located servant
     * looked up as javax.ejb.EJBObject. A missing servant or a remarshal request is handled by
     * calling getPrimaryKey again.
     */
    public Object getPrimaryKey() throws RemoteException {
      try {
        if(Util.isLocal(this)) {
            ServantObject servantObj = _servant_preinvoke ("_get_primaryKey", class$javax$ejb$EJBObject != null ? class$javax$ejb$EJBObject :
            	(class$javax$ejb$EJBObject = class$("javax.ejb.EJBObject")));
            // No local servant available: try the call again
            if (servantObj == null)
                return getPrimaryKey();
            try {
                // The key is fetched from the servant and then copied, because its type is known
                // only as Object.
                Object servantResult = (Object)((EJBObject)servantObj.servant).getPrimaryKey();
                return (Object)Util.copyObject(servantResult, _orb());
            }
            catch(Throwable ex) {
                // Every copied throwable is wrapped.
                throw Util.wrapException((Throwable)Util.copyObject(ex, _orb()));
            }
            finally {
                _servant_postinvoke(servantObj);
            }
        }
        try {
            org.omg.CORBA.portable.InputStream in = null;
            try {
                // No arguments are written; the request is sent exactly as opened.
                org.omg.CORBA.portable.OutputStream _output = _request ("_get_primaryKey", true);
                in = _invoke (_output);
                // Util.readAny reads a CORBA any from the reply and turns it into a Java object,
                // which suits a result declared only as Object.
                Object result = Util.readAny(in);
                return result;
            }
            catch (ApplicationException ex) {
                in = ex.getInputStream ();
                // No user exception is declared, so any id is unexpected.
                String id = in.read_string ();
                throw new UnexpectedException(id);
            }
            catch (RemarshalException ex) {
                // A remarshal returns a nested call's result once this finally has released the
                // reply.
                return getPrimaryKey();
            }
            finally {
                _releaseReply (in);
            }
        }
        catch (SystemException ex) {
            throw Util.mapSystemException(ex);
        }
      } catch (Throwable thrown) {
        throw rethrow$(thrown);
      }
    }

	/**
	 * Sends a context and a RequestKindEnumeration under getRaisedRequests and returns a
	 * Collection. SpecNotFoundException and SpecificationViolationException are declared, and the
	 * co-located branch comes first inside a retry loop wrapped by the catch-all.
	 */
	public java.util.Collection getRaisedRequests (za.co.garvevan.common.domain.ApplicationContext applicationContext,za.co.garvevan.agreement.common.enums.RequestKindEnumeration requestKind) throws za.co.garvevan.agreement.common.exceptions.SpecNotFoundException, za.co.garvevan.agreement.common.exceptions.SpecificationViolationException, java.rmi.RemoteException
    {
      try {
	    while(true) {
        if(Util.isLocal(this)) {
            // co-located servant: arguments and results are copied to keep pass-by-value semantics
            ServantObject _so = _servant_preinvoke("getRaisedRequests",class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface != null ? class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface : ( class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementManagerAbstractInterface")));
            // Without a servant, the loop runs again.
            if(_so == null)
                continue;
            try {
                // The copies replace the parameters: index 0 the context, 1 the request kind.
                Object[] _ob = Util.copyObjects(new java.lang.Object[]{applicationContext,requestKind},_orb());
                applicationContext = (za.co.garvevan.common.domain.ApplicationContext)_ob[0];
                requestKind = (za.co.garvevan.agreement.common.enums.RequestKindEnumeration)_ob[1];
                java.util.Collection _result;
                _result = ((za.co.garvevan.agreement.client.bd.AgreementManagerAbstractInterface)_so.servant).getRaisedRequests(applicationContext,requestKind);
                // The servant's Collection is copied before it is returned.
                return (java.util.Collection)Util.copyObject(_result,_orb());
            }
            catch(java.lang.Throwable _ex) {
                java.lang.Throwable _exception = (java.lang.Throwable)Util.copyObject(_ex,_orb());
                // SpecNotFoundException and then SpecificationViolationException are rethrown as
                // themselves; other throwables are wrapped.
                if (_exception instanceof za.co.garvevan.agreement.common.exceptions.SpecNotFoundException)
                    throw (za.co.garvevan.agreement.common.exceptions.SpecNotFoundException)_exception;
                else if (_exception instanceof za.co.garvevan.agreement.common.exceptions.SpecificationViolationException)
                    throw (za.co.garvevan.agreement.common.exceptions.SpecificationViolationException)_exception;
                throw Util.wrapException(_exception);
            } finally {
                _servant_postinvoke(_so);
            }
        } else {
            org.omg.CORBA_2_3.portable.InputStream _in = null;
            try {
                try {
                    org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)_request("getRaisedRequests",true);
                    _out.write_value(applicationContext,class$za$co$liberty$common$domain$ApplicationContext != null ? class$za$co$liberty$common$domain$ApplicationContext : (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
                    // The request kind is written as a value after the context.
                    _out.write_value(requestKind,class$za$co$liberty$agreement$common$enums$RequestKindEnumeration != null ? class$za$co$liberty$agreement$common$enums$RequestKindEnumeration : (class$za$co$liberty$agreement$common$enums$RequestKindEnumeration = class$("za.co.garvevan.agreement.common.enums.RequestKindEnumeration")));
                    _in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(_out);
                    java.util.Collection _result = (java.util.Collection)_in.read_value(class$java$util$Collection != null ? class$java$util$Collection : (class$java$util$Collection = class$("java.util.Collection")));
                    return _result;
                } catch(org.omg.CORBA.portable.ApplicationException _ex) {
                    _in = (org.omg.CORBA_2_3.portable.InputStream)_ex.getInputStream();
                    String _id = _in.read_string();
                    // Two ids in an else-if chain; when neither matches, the method throws
                    // UnexpectedException.
                    if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/SpecNotFoundEx:1.0"))
                        throw (za.co.garvevan.agreement.common.exceptions.SpecNotFoundException)_in.read_value(class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException : (class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.SpecNotFoundException")));
                    else if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/SpecificationViolationEx:1.0"))
                        throw (za.co.garvevan.agreement.common.exceptions.SpecificationViolationException)_in.read_value(class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException != null ? class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException : (class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException = class$("za.co.garvevan.agreement.common.exceptions.SpecificationViolationException")));
                    throw new java.rmi.UnexpectedException(_id);
                }
                catch(org.omg.CORBA.portable.RemarshalException _rm) {
                    // On a remarshal the finally releases the reply and the loop resends.
                    continue;
                }
            } catch(org.omg.CORBA.SystemException _sysEx) {
                throw Util.mapSystemException(_sysEx);
            } finally {
                _releaseReply(_in);
            }
         }
	}
      } catch (java.lang.Throwable undeclared$) {
          throw rethrow$(undeclared$);
      }
    }

	/**
	 * Sends a context and an AgreementObjectReference under getRequest and returns a RequestVO.
	 * OnlyActualNotFoundException is the only declared checked exception.
	 */
	public za.co.garvevan.agreement.client.vo.RequestVO getRequest (za.co.garvevan.common.domain.ApplicationContext applicationContext,za.co.garvevan.agreement.common.AgreementObjectReference requestReference) throws za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException, java.rmi.RemoteException
    {
      try {
	    while(true) {
        if(Util.isLocal(this)) {
            // co-located servant: arguments and results are copied to keep pass-by-value semantics
            ServantObject _so = _servant_preinvoke("getRequest",class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface != null ? class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface : ( class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementManagerAbstractInterface")));
            if(_so == null)
                continue;
            try {
                // Index 0 of the copies is the context and index 1 the reference; both replace the
                // parameters.
                Object[] _ob = Util.copyObjects(new java.lang.Object[]{applicationContext,requestReference},_orb());
                applicationContext = (za.co.garvevan.common.domain.ApplicationContext)_ob[0];
                requestReference = (za.co.garvevan.agreement.common.AgreementObjectReference)_ob[1];
                za.co.garvevan.agreement.client.vo.RequestVO _result;
                _result = ((za.co.garvevan.agreement.client.bd.AgreementManagerAbstractInterface)_so.servant).getRequest(applicationContext,requestReference);
                // The RequestVO from the servant is copied for the caller.
                return (za.co.garvevan.agreement.client.vo.RequestVO)Util.copyObject(_result,_orb());
            }
            catch(java.lang.Throwable _ex) {
                java.lang.Throwable _exception = (java.lang.Throwable)Util.copyObject(_ex,_orb());
                // OnlyActualNotFoundException passes through; everything else is wrapped.
                if (_exception instanceof za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException)
                    throw (za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException)_exception;
                throw Util.wrapException(_exception);
            } finally {
                _servant_postinvoke(_so);
            }
        } else {
            org.omg.CORBA_2_3.portable.InputStream _in = null;
            try {
                try {
                    org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)_request("getRequest",true);
                    _out.write_value(applicationContext,class$za$co$liberty$common$domain$ApplicationContext != null ? class$za$co$liberty$common$domain$ApplicationContext : (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
                    _out.write_value(requestReference,class$za$co$liberty$agreement$common$AgreementObjectReference != null ? class$za$co$liberty$agreement$common$AgreementObjectReference : (class$za$co$liberty$agreement$common$AgreementObjectReference = class$("za.co.garvevan.agreement.common.AgreementObjectReference")));
                    _in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(_out);
                    za.co.garvevan.agreement.client.vo.RequestVO _result = (za.co.garvevan.agreement.client.vo.RequestVO)_in.read_value(class$za$co$liberty$agreement$client$vo$RequestVO != null ? class$za$co$liberty$agreement$client$vo$RequestVO : (class$za$co$liberty$agreement$client$vo$RequestVO = class$("za.co.garvevan.agreement.client.vo.RequestVO")));
                    return _result;
                } catch(org.omg.CORBA.portable.ApplicationException _ex) {
                    _in = (org.omg.CORBA_2_3.portable.InputStream)_ex.getInputStream();
                    String _id = _in.read_string();
                    // OnlyActualNotFoundException is the one recognised id.
                    if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/OnlyActualNotFoundEx:1.0"))
                        throw (za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException)_in.read_value(class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException : (class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException")));
                    throw new java.rmi.UnexpectedException(_id);
                }
                catch(org.omg.CORBA.portable.RemarshalException _rm) {
                    continue;
                }
            } catch(org.omg.CORBA.SystemException _sysEx) {
                throw Util.mapSystemException(_sysEx);
            } finally {
                _releaseReply(_in);
            }
         }
	}
      } catch (java.lang.Throwable undeclared$) {
          throw rethrow$(undeclared$);
      }
    }

    /**
     * Sends a context, an int roleKindSK, an ObjectReference and two Timestamps, and returns an
     * AgreementObjectReference array. There is no outer try: the loop is the body, the remote
     * branch comes first, and a single set of handlers sits on the remote try.
     */
    public AgreementObjectReference[] getRolesPlayedForRoleKind(ApplicationContext applicationContext, int roleKindSK, ObjectReference objectReference, Timestamp fromDate, Timestamp toDate) throws SpecNotFoundException, BuildingBlockCreateException, RemoteException {
        while (true){
            if (!Util.isLocal(this)){
                InputStream in = null;
                try {
                    OutputStream out = (OutputStream)this._request("getRolesPlayedForRoleKind",true);
                    out.write_value(applicationContext, class$za$co$liberty$common$domain$ApplicationContext != null ? class$za$co$liberty$common$domain$ApplicationContext : (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
                    // roleKindSK is written as a 32-bit IDL long after the context.
                    out.write_long(roleKindSK);
                    out.write_value(objectReference, class$za$co$liberty$common$domain$ObjectReference != null ? class$za$co$liberty$common$domain$ObjectReference : (class$za$co$liberty$common$domain$ObjectReference = class$("za.co.garvevan.common.domain.ObjectReference")));
                    // fromDate and then toDate, as Timestamp values.
                    out.write_value(fromDate, class$java$sql$Timestamp != null ? class$java$sql$Timestamp : (class$java$sql$Timestamp = class$("java.sql.Timestamp")));
                    out.write_value(toDate, class$java$sql$Timestamp != null ? class$java$sql$Timestamp : (class$java$sql$Timestamp = class$("java.sql.Timestamp")));
                    in = (InputStream)this._invoke(out);
                    AgreementObjectReference[] result = (AgreementObjectReference[])in.read_value(array$Lza$co$liberty$agreement$common$AgreementObjectReference != null ? array$Lza$co$liberty$agreement$common$AgreementObjectReference : (array$Lza$co$liberty$agreement$common$AgreementObjectReference = class$("[Lza.co.garvevan.agreement.common.AgreementObjectReference;")));
                    return result;
                }
                catch (ApplicationException ex) {
                                    in = (InputStream)ex.getInputStream();
                                    String id = in.read_string();
                                    // SpecNotFoundException and then BuildingBlockCreateException
                                    // are tested in an else-if chain.
                                    if (id.equals("IDL:za/co/garvevan/agreement/common/exceptions/SpecNotFoundEx:1.0")){
                                        throw (SpecNotFoundException)in.read_value(class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException : (class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.SpecNotFoundException")));
                                    }
                                    else if (id.equals("IDL:za/co/garvevan/agreement/common/exceptions/BuildingBlockCreateEx:1.0")){
                                        throw (BuildingBlockCreateException)in.read_value(class$za$co$liberty$agreement$common$exceptions$BuildingBlockCreateException != null ? class$za$co$liberty$agreement$common$exceptions$BuildingBlockCreateException : (class$za$co$liberty$agreement$common$exceptions$BuildingBlockCreateException = class$("za.co.garvevan.agreement.common.exceptions.BuildingBlockCreateException")));
                                    }
                                    throw new UnexpectedException(id); 
                                }
                                catch (RemarshalException remarshalException) {
                                    // The loop resends after the finally.
                                    continue; 
                                }
                                catch (SystemException ex) {
                                    // SystemExceptions from the request exchange are mapped here
                                    // and end the call.
                                    throw Util.mapSystemException(ex);
                                }
                                finally {
                                    // The reply is released on every exit.
                                    this._releaseReply(in);
                                }
            }
            else {
                // If the servant lookup returns null, the if is skipped and the loop repeats with
                // a fresh locality test.
                ServantObject prebuilt = this._servant_preinvoke("getRolesPlayedForRoleKind", class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface != null ? class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface : (class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementManagerAbstractInterface")));
                if (prebuilt != null){
                    try {
                        // roleKindSK is left out of the copy list: args[0] is the context, args[1]
                        // objectReference, args[2] fromDate, args[3] toDate, and they replace the
                        // parameters.
                        Object[] args = Util.copyObjects(new Object[]{ applicationContext, objectReference, fromDate, toDate }, this._orb());
                        applicationContext = (ApplicationContext)args[0];
                        objectReference = (ObjectReference)args[1];
                        fromDate = (Timestamp)args[2];
                        toDate = (Timestamp)args[3];
                        // The servant is called with the copies and the int, in signature order.
                        AgreementObjectReference[] result = ((AgreementManagerAbstractInterface)prebuilt.servant).getRolesPlayedForRoleKind(applicationContext, roleKindSK, objectReference, fromDate, toDate);
                        AgreementObjectReference[] __result = (AgreementObjectReference[])Util.copyObject(result, this._orb());
                        return __result;
                    }
                    catch (Throwable ex) {
                        Throwable exCopy = (Throwable)Util.copyObject(ex, this._orb());
                        // The two declared types pass through; others are wrapped.
                        if (exCopy instanceof SpecNotFoundException) {
                            throw (SpecNotFoundException)exCopy;
                        }
                        else if (exCopy instanceof BuildingBlockCreateException) {
                            throw (BuildingBlockCreateException)exCopy;
                        }
                        throw Util.wrapException(exCopy);
                    }
                    finally {
                        this._servant_postinvoke(prebuilt);
                    }
                }
            }
        }
    }

    /**
     * Same structure as getRolesPlayedForRoleKind, with an extra String array agreementStatusSK at
     * the end of the argument list.
     */
    public AgreementObjectReference[] getTempRolesPlayedForRoleKindAndStatus(ApplicationContext applicationContext, int roleKindSK, ObjectReference objectReference, Timestamp fromDate, Timestamp toDate, String[] agreementStatusSK) throws SpecNotFoundException, BuildingBlockCreateException, RemoteException {
        while (true){
            if (!Util.isLocal(this)){
                InputStream in = null;
                try {
                    OutputStream out = (OutputStream)this._request("getTempRolesPlayedForRoleKindAndStatus",true);
                    out.write_value(applicationContext, class$za$co$liberty$common$domain$ApplicationContext != null ? class$za$co$liberty$common$domain$ApplicationContext : (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
                    // roleKindSK goes out as a 32-bit IDL long after the context.
                    out.write_long(roleKindSK);
                    out.write_value(objectReference, class$za$co$liberty$common$domain$ObjectReference != null ? class$za$co$liberty$common$domain$ObjectReference : (class$za$co$liberty$common$domain$ObjectReference = class$("za.co.garvevan.common.domain.ObjectReference")));
                    out.write_value(fromDate, class$java$sql$Timestamp != null ? class$java$sql$Timestamp : (class$java$sql$Timestamp = class$("java.sql.Timestamp")));
                    out.write_value(toDate, class$java$sql$Timestamp != null ? class$java$sql$Timestamp : (class$java$sql$Timestamp = class$("java.sql.Timestamp")));
                    // agreementStatusSK is written last, as a String array.
                    out.write_value(cast_array(agreementStatusSK), array$Ljava$lang$String != null ? array$Ljava$lang$String : (array$Ljava$lang$String = class$("[Ljava.lang.String;")));
                    in = (InputStream)this._invoke(out);
                    AgreementObjectReference[] result = (AgreementObjectReference[])in.read_value(array$Lza$co$liberty$agreement$common$AgreementObjectReference != null ? array$Lza$co$liberty$agreement$common$AgreementObjectReference : (array$Lza$co$liberty$agreement$common$AgreementObjectReference = class$("[Lza.co.garvevan.agreement.common.AgreementObjectReference;")));
                    return result;
                }
                catch (ApplicationException ex) {
                                    in = (InputStream)ex.getInputStream();
                                    String id = in.read_string();
                                    // The same two declared ids as getRolesPlayedForRoleKind are
                                    // recognised.
                                    if (id.equals("IDL:za/co/garvevan/agreement/common/exceptions/SpecNotFoundEx:1.0")){
                                        throw (SpecNotFoundException)in.read_value(class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException : (class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.SpecNotFoundException")));
                                    }
                                    else if (id.equals("IDL:za/co/garvevan/agreement/common/exceptions/BuildingBlockCreateEx:1.0")){
                                        throw (BuildingBlockCreateException)in.read_value(class$za$co$liberty$agreement$common$exceptions$BuildingBlockCreateException != null ? class$za$co$liberty$agreement$common$exceptions$BuildingBlockCreateException : (class$za$co$liberty$agreement$common$exceptions$BuildingBlockCreateException = class$("za.co.garvevan.agreement.common.exceptions.BuildingBlockCreateException")));
                                    }
                                    throw new UnexpectedException(id); 
                                }
                                catch (RemarshalException remarshalException) {
                                    continue; 
                                }
                                catch (SystemException ex) {
                                    throw Util.mapSystemException(ex);
                                }
                                finally {
                                    this._releaseReply(in);
                                }
            }
            else {
                // If the servant lookup returns null, the loop repeats.
                ServantObject prebuilt = this._servant_preinvoke("getTempRolesPlayedForRoleKindAndStatus", class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface != null ? class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface : (class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementManagerAbstractInterface")));
                if (prebuilt != null){
                    try {
                        // Five copies: 0 the context, 1 objectReference, 2 fromDate, 3 toDate, 4
                        // agreementStatusSK.
                        Object[] args = Util.copyObjects(new Object[]{ applicationContext, objectReference, fromDate, toDate, agreementStatusSK }, this._orb());
                        applicationContext = (ApplicationContext)args[0];
                        objectReference = (ObjectReference)args[1];
                        fromDate = (Timestamp)args[2];
                        toDate = (Timestamp)args[3];
                        agreementStatusSK = (String[])args[4];
                        AgreementObjectReference[] result = ((AgreementManagerAbstractInterface)prebuilt.servant).getTempRolesPlayedForRoleKindAndStatus(applicationContext, roleKindSK, objectReference, fromDate, toDate, agreementStatusSK);
                        AgreementObjectReference[] __result = (AgreementObjectReference[])Util.copyObject(result, this._orb());
                        return __result;
                    }
                    catch (Throwable ex) {
                        Throwable exCopy = (Throwable)Util.copyObject(ex, this._orb());
                        // The two declared types pass through; the rest is wrapped.
                        if (exCopy instanceof SpecNotFoundException) {
                            throw (SpecNotFoundException)exCopy;
                        }
                        else if (exCopy instanceof BuildingBlockCreateException) {
                            throw (BuildingBlockCreateException)exCopy;
                        }
                        throw Util.wrapException(exCopy);
                    }
                    finally {
                        this._servant_postinvoke(prebuilt);
                    }
                }
            }
        }
    }


    /**
     * Sends two ints around an ObjectReference, two Timestamps and a String array, with no
     * context, and returns an AgreementObjectReference array. There is no outer try; the loop is
     * the body, and the co-located branch comes first.
     */
    public za.co.garvevan.agreement.common.AgreementObjectReference[] getTempRolesPlayedForRoleKindAndStatusAndAGMKind(int arg0, za.co.garvevan.common.domain.ObjectReference arg1, java.sql.Timestamp arg2, java.sql.Timestamp arg3, String[] arg4, int arg5)
        throws za.co.garvevan.agreement.common.exceptions.SpecNotFoundException, za.co.garvevan.agreement.common.exceptions.BuildingBlockCreateException, RemoteException
    {
        while( true )
        {
            if(Util.isLocal(this))
            {
                // This ternary tests for null first and loads in that branch, the mirror of the
                // form used elsewhere; it fills the same cached field.
                org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("getTempRolesPlayedForRoleKindAndStatusAndAGMKind", _AgreementManagerBPO_Stub.class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface == null ? (_AgreementManagerBPO_Stub.class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface = _AgreementManagerBPO_Stub.class$("za.co.garvevan.agreement.client.bd.AgreementManagerAbstractInterface")) : _AgreementManagerBPO_Stub.class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface);
                // The if governs only the try statement that follows it. When so is null, control
                // goes straight to the continue after it.
                if(so != null)
                    try
                    {
                        // arg0 and arg5 are ints and are not copied; objs[0] to objs[3] hold arg1
                        // to arg4 and replace them.
                        Object objs[] = Util.copyObjects(new Object[] {
                                arg1, arg2, arg3, arg4
                            }, _orb());
                        arg1 = (za.co.garvevan.common.domain.ObjectReference)objs[0];
                        arg2 = (java.sql.Timestamp)objs[1];
                        arg3 = (java.sql.Timestamp)objs[2];
                        arg4 = (String[])objs[3];
                        AgreementManagerAbstractInterface self = (AgreementManagerAbstractInterface)so.servant;
                        // The servant is called with the ints and the copies, in signature order.
                        za.co.garvevan.agreement.common.AgreementObjectReference $result[] = self.getTempRolesPlayedForRoleKindAndStatusAndAGMKind(arg0, arg1, arg2, arg3, arg4, arg5);
                        return (za.co.garvevan.agreement.common.AgreementObjectReference[])Util.copyObject($result, _orb());
                    }
                    catch(Throwable ex)
                    {
                        Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
                        // The two declared types pass through; others are wrapped.
                        if(exCopy instanceof za.co.garvevan.agreement.common.exceptions.SpecNotFoundException)
                            throw (za.co.garvevan.agreement.common.exceptions.SpecNotFoundException)exCopy;
                        if(exCopy instanceof za.co.garvevan.agreement.common.exceptions.BuildingBlockCreateException)
                            throw (za.co.garvevan.agreement.common.exceptions.BuildingBlockCreateException)exCopy;
                        throw Util.wrapException(exCopy);
                    }
                    finally
                    {
                        _servant_postinvoke(so);
                    }
                // no servant available: check locality again
                continue;
            }
            // Remote path, reached when Util.isLocal was false.
            org.omg.CORBA_2_3.portable.InputStream _input = null;
            try
            {
                org.omg.CORBA_2_3.portable.OutputStream _output = (org.omg.CORBA_2_3.portable.OutputStream)_request("getTempRolesPlayedForRoleKindAndStatusAndAGMKind", true);
                // arg0 is the first value on the wire, as a 32-bit IDL long.
                _output.write_long(arg0);
                _output.write_value(arg1, _AgreementManagerBPO_Stub.class$za$co$liberty$common$domain$ObjectReference == null ? (_AgreementManagerBPO_Stub.class$za$co$liberty$common$domain$ObjectReference = _AgreementManagerBPO_Stub.class$("za.co.garvevan.common.domain.ObjectReference")) : _AgreementManagerBPO_Stub.class$za$co$liberty$common$domain$ObjectReference);
                _output.write_value(arg2, _AgreementManagerBPO_Stub.class$java$sql$Timestamp == null ? (_AgreementManagerBPO_Stub.class$java$sql$Timestamp = _AgreementManagerBPO_Stub.class$("java.sql.Timestamp")) : _AgreementManagerBPO_Stub.class$java$sql$Timestamp);
                _output.write_value(arg3, _AgreementManagerBPO_Stub.class$java$sql$Timestamp == null ? (_AgreementManagerBPO_Stub.class$java$sql$Timestamp = _AgreementManagerBPO_Stub.class$("java.sql.Timestamp")) : _AgreementManagerBPO_Stub.class$java$sql$Timestamp);
                _output.write_value(cast_array(arg4), _AgreementManagerBPO_Stub.array$Ljava$lang$String == null ? (_AgreementManagerBPO_Stub.array$Ljava$lang$String = _AgreementManagerBPO_Stub.class$("[Ljava.lang.String;")) : _AgreementManagerBPO_Stub.array$Ljava$lang$String);
                // arg5 is written last, also as an IDL long.
                _output.write_long(arg5);
                _input = (org.omg.CORBA_2_3.portable.InputStream)_invoke(_output);
                za.co.garvevan.agreement.common.AgreementObjectReference $result[] = (za.co.garvevan.agreement.common.AgreementObjectReference[])_input.read_value(_AgreementManagerBPO_Stub.array$Lza$co$liberty$agreement$common$AgreementObjectReference == null ? (_AgreementManagerBPO_Stub.array$Lza$co$liberty$agreement$common$AgreementObjectReference = _AgreementManagerBPO_Stub.class$("[Lza.co.garvevan.agreement.common.AgreementObjectReference;")) : _AgreementManagerBPO_Stub.array$Lza$co$liberty$agreement$common$AgreementObjectReference);
                return $result;
            }
            catch(ApplicationException arg6)
            {
                // This nested try maps a SystemException raised while reading the exception reply,
                // which the sibling SystemException handler cannot catch.
                try
                {
                    _input = (org.omg.CORBA_2_3.portable.InputStream)arg6.getInputStream();
                    String id = _input.read_string();
                    // Two separate if tests; each throws on a match.
                    if(id.equals("IDL:za/co/garvevan/agreement/common/exceptions/SpecNotFoundEx:1.0"))
                        throw (za.co.garvevan.agreement.common.exceptions.SpecNotFoundException)_input.read_value(_AgreementManagerBPO_Stub.class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException == null ? (_AgreementManagerBPO_Stub.class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException = _AgreementManagerBPO_Stub.class$("za.co.garvevan.agreement.common.exceptions.SpecNotFoundException")) : _AgreementManagerBPO_Stub.class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException);
                    if(id.equals("IDL:za/co/garvevan/agreement/common/exceptions/BuildingBlockCreateEx:1.0"))
                        throw (za.co.garvevan.agreement.common.exceptions.BuildingBlockCreateException)_input.read_value(_AgreementManagerBPO_Stub.class$za$co$liberty$agreement$common$exceptions$BuildingBlockCreateException == null ? (_AgreementManagerBPO_Stub.class$za$co$liberty$agreement$common$exceptions$BuildingBlockCreateException = _AgreementManagerBPO_Stub.class$("za.co.garvevan.agreement.common.exceptions.BuildingBlockCreateException")) : _AgreementManagerBPO_Stub.class$za$co$liberty$agreement$common$exceptions$BuildingBlockCreateException);
                    throw new UnexpectedException(id);
                }
                catch(SystemException ex)
                {
                    throw Util.mapSystemException(ex);
                }
            }
            catch(RemarshalException _ex) { }
            catch(SystemException ex)
            {
                // SystemExceptions from the exchange itself are mapped and end the call.
                throw Util.mapSystemException(ex);
            }
            finally
            {
                // The RemarshalException handler above is empty. After it, this finally releases
                // the reply and the while loop sends the request again.
                _releaseReply(_input);
            }
        }
    }

    /**
     * Sends a context and an AgreementObjectReference array and returns another such array. Only
     * RemoteException is declared, and the loop and handler layout match the method above.
     */
    public za.co.garvevan.agreement.common.AgreementObjectReference[] getTopLevelOnlyActualReferencesForRequests(ApplicationContext arg0, za.co.garvevan.agreement.common.AgreementObjectReference arg1[])
        throws RemoteException
    {
        while( true )
        {
            if(Util.isLocal(this))
            {
                org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("getTopLevelOnlyActualReferencesForRequests", _AgreementManagerBPO_Stub.class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface == null ? (_AgreementManagerBPO_Stub.class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface = _AgreementManagerBPO_Stub.class$("za.co.garvevan.agreement.client.bd.AgreementManagerAbstractInterface")) : _AgreementManagerBPO_Stub.class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface);
                if(so != null)
                    try
                    {
                        // objs[0] is the context and objs[1] the reference array; both replace the
                        // parameters.
                        Object objs[] = Util.copyObjects(new Object[] {
                                arg0, arg1
                            }, _orb());
                        arg0 = (ApplicationContext)objs[0];
                        arg1 = (za.co.garvevan.agreement.common.AgreementObjectReference[])objs[1];
                        AgreementManagerAbstractInterface self = (AgreementManagerAbstractInterface)so.servant;
                        za.co.garvevan.agreement.common.AgreementObjectReference $result[] = self.getTopLevelOnlyActualReferencesForRequests(arg0, arg1);
                        return (za.co.garvevan.agreement.common.AgreementObjectReference[])Util.copyObject($result, _orb());
                    }
                    catch(Throwable ex)
                    {
                        Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
                        // No checked exception is declared, so every copied throwable is wrapped.
                        throw Util.wrapException(exCopy);
                    }
                    finally
                    {
                        _servant_postinvoke(so);
                    }
                // no servant available: check locality again
                continue;
            }
            org.omg.CORBA_2_3.portable.InputStream _input = null;
            try
            {
                org.omg.CORBA_2_3.portable.OutputStream _output = (org.omg.CORBA_2_3.portable.OutputStream)_request("getTopLevelOnlyActualReferencesForRequests", true);
                _output.write_value(arg0, _AgreementManagerBPO_Stub.class$za$co$liberty$common$domain$ApplicationContext == null ? (_AgreementManagerBPO_Stub.class$za$co$liberty$common$domain$ApplicationContext = _AgreementManagerBPO_Stub.class$("za.co.garvevan.common.domain.ApplicationContext")) : _AgreementManagerBPO_Stub.class$za$co$liberty$common$domain$ApplicationContext);
                // The reference array goes through cast_array and is written against its array
                // class.
                _output.write_value(cast_array(arg1), _AgreementManagerBPO_Stub.array$Lza$co$liberty$agreement$common$AgreementObjectReference == null ? (_AgreementManagerBPO_Stub.array$Lza$co$liberty$agreement$common$AgreementObjectReference = _AgreementManagerBPO_Stub.class$("[Lza.co.garvevan.agreement.common.AgreementObjectReference;")) : _AgreementManagerBPO_Stub.array$Lza$co$liberty$agreement$common$AgreementObjectReference);
                _input = (org.omg.CORBA_2_3.portable.InputStream)_invoke(_output);
                za.co.garvevan.agreement.common.AgreementObjectReference $result[] = (za.co.garvevan.agreement.common.AgreementObjectReference[])_input.read_value(_AgreementManagerBPO_Stub.array$Lza$co$liberty$agreement$common$AgreementObjectReference == null ? (_AgreementManagerBPO_Stub.array$Lza$co$liberty$agreement$common$AgreementObjectReference = _AgreementManagerBPO_Stub.class$("[Lza.co.garvevan.agreement.common.AgreementObjectReference;")) : _AgreementManagerBPO_Stub.array$Lza$co$liberty$agreement$common$AgreementObjectReference);
                return $result;
            }
            catch(ApplicationException arg2)
            {
                try
                {
                    _input = (org.omg.CORBA_2_3.portable.InputStream)arg2.getInputStream();
                    String id = _input.read_string();
                    // No user exception is declared, so any id is unexpected.
                    throw new UnexpectedException(id);
                }
                catch(SystemException ex)
                {
                    throw Util.mapSystemException(ex);
                }
            }
            catch(RemarshalException _ex) { }
            catch(SystemException ex)
            {
                throw Util.mapSystemException(ex);
            }
            finally
            {
                // After the empty remarshal handler, releases the reply before the loop resends.
                _releaseReply(_input);
            }
        }
    }

    /**
     * Sends another EJBObject under isIdentical and returns the boolean the operation yields. The
     * co-located servant is looked up as javax.ejb.EJBObject.
     */
    public boolean isIdentical(EJBObject arg0)
        throws RemoteException
    {
        while( true )
        {
            if(Util.isLocal(this))
            {
                org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("isIdentical", _AgreementManagerBPO_Stub.class$javax$ejb$EJBObject == null ? (_AgreementManagerBPO_Stub.class$javax$ejb$EJBObject = _AgreementManagerBPO_Stub.class$("javax.ejb.EJBObject")) : _AgreementManagerBPO_Stub.class$javax$ejb$EJBObject);
                if(so != null)
                    try
                    {
                        // The other EJBObject goes through copyObject, which for a remote object
                        // may hand back a connected reference rather than a copy.
                        arg0 = (EJBObject)Util.copyObject(arg0, _orb());
                        EJBObject self = (EJBObject)so.servant;
                        // The boolean result needs no copying.
                        boolean $result = self.isIdentical(arg0);
                        return $result;
                    }
                    catch(Throwable ex)
                    {
                        Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
                        // Every copied throwable is wrapped.
                        throw Util.wrapException(exCopy);
                    }
                    finally
                    {
                        _servant_postinvoke(so);
                    }
                // no servant available: check locality again
                continue;
            }
            org.omg.CORBA.portable.InputStream _input = null;
            try
            {
                org.omg.CORBA.portable.OutputStream _output = _request("isIdentical", true);
                // Util.writeRemoteObject writes the argument as an object reference, not as a
                // value, since the EJBObject being compared is itself remote.
                Util.writeRemoteObject(_output, arg0);
                _input = _invoke(_output);
                // The boolean is read directly as a primitive.
                boolean $result = _input.read_boolean();
                return $result;
            }
            catch(ApplicationException arg1)
            {
                try
                {
                    _input = arg1.getInputStream();
                    String id = _input.read_string();
                    // Any id is unexpected, since nothing is declared.
                    throw new UnexpectedException(id);
                }
                catch(SystemException ex)
                {
                    throw Util.mapSystemException(ex);
                }
            }
            catch(RemarshalException _ex) { }
            catch(SystemException ex)
            {
                throw Util.mapSystemException(ex);
            }
            finally
            {
                // After the empty remarshal handler, the reply is released and the loop resends.
                _releaseReply(_input);
            }
        }
    }

	/**
	 * Sends a context, a RequestVO and a LogicContext under raiseAndExecuteRequest and returns a
	 * RequestVO. Five checked exceptions are declared. There is no outer try: the loop is the
	 * body, and every exception thrown is declared, a RemoteException or unchecked.
	 */
	public RequestVO raiseAndExecuteRequest(final ApplicationContext ec, final RequestVO vo, final LogicContext ctx)
	throws RuleEvaluationException, LogicNotFoundException, LogicExecutionException,
			VOtoDOConversionException, SpecificationViolationException, RemoteException {
	while (true) {
		if (!Util.isLocal(this)) {
			// _os is declared outside the tries but used only inside them.
			OutputStream _os = null;
			InputStream _is = null;
			try {
				try {
					_os = (OutputStream)_request("raiseAndExecuteRequest", true);
					_os.write_value(ec, class$za$co$liberty$common$domain$ApplicationContext != null ? class$za$co$liberty$common$domain$ApplicationContext : (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
					_os.write_value(vo, class$za$co$liberty$agreement$client$vo$RequestVO != null ? class$za$co$liberty$agreement$client$vo$RequestVO : (class$za$co$liberty$agreement$client$vo$RequestVO = class$("za.co.garvevan.agreement.client.vo.RequestVO")));
					// The LogicContext is written third, after the RequestVO.
					_os.write_value(ctx, class$za$co$liberty$agreement$domain$spec$logic$LogicContext != null ? class$za$co$liberty$agreement$domain$spec$logic$LogicContext : (class$za$co$liberty$agreement$domain$spec$logic$LogicContext = class$("za.co.garvevan.agreement.domain.spec.logic.LogicContext")));
					_is = (InputStream)_invoke(_os);
					final RequestVO _result = (RequestVO)_is.read_value(class$za$co$liberty$agreement$client$vo$RequestVO != null ? class$za$co$liberty$agreement$client$vo$RequestVO : (class$za$co$liberty$agreement$client$vo$RequestVO = class$("za.co.garvevan.agreement.client.vo.RequestVO")));
					return _result;
				} catch (ApplicationException _ax) {
					_is = (InputStream)_ax.getInputStream();
					final String _id = _is.read_string();
					// Five ids are tested in an else-if chain; the first match is unmarshalled and
					// thrown.
					if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/RuleEvaluationEx:1.0"))
						throw (RuleEvaluationException)_is.read_value(class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException != null ? class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException : (class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException = class$("za.co.garvevan.agreement.common.exceptions.RuleEvaluationException")));
					else if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/LogicNotFoundEx:1.0"))
						throw (LogicNotFoundException)_is.read_value(class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException : (class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.LogicNotFoundException")));
					else if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/LogicExecutionEx:1.0"))
						throw (LogicExecutionException)_is.read_value(class$za$co$liberty$agreement$common$exceptions$LogicExecutionException != null ? class$za$co$liberty$agreement$common$exceptions$LogicExecutionException : (class$za$co$liberty$agreement$common$exceptions$LogicExecutionException = class$("za.co.garvevan.agreement.common.exceptions.LogicExecutionException")));
					else if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/VOtoDOConversionEx:1.0"))
						throw (VOtoDOConversionException)_is.read_value(class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException != null ? class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException : (class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException = class$("za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException")));
					else if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/SpecificationViolationEx:1.0"))
						throw (SpecificationViolationException)_is.read_value(class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException != null ? class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException : (class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException = class$("za.co.garvevan.agreement.common.exceptions.SpecificationViolationException")));
					else {
						throw new UnexpectedException(_id);
					}
				} catch (RemarshalException _rx) {
				} finally {
					// Releases the reply on every exit, including after the empty remarshal
					// handler.
					_releaseReply(_is);
				}
			} catch (SystemException _sx) {
				// SystemExceptions from the exchange or from reading an exception reply are mapped
				// and end the call.
				throw Util.mapSystemException(_sx);
			}
			// Reached only after a RemarshalException, since every other path through the try
			// returns or throws; the loop then resends.
			continue;
		}
		// Co-located path, reached when Util.isLocal is true.
		final ServantObject _so = _servant_preinvoke("raiseAndExecuteRequest", class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface != null ? class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface : (class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementManagerAbstractInterface")));
		// With no servant, the block is skipped and the loop repeats.
		if (_so != null) {
			try {
				// _cl[0] is the context, _cl[1] the RequestVO and _cl[2] the LogicContext, held in
				// new final locals.
				final Object _cl[] = Util.copyObjects(new Object[] {
					ec, vo, ctx
				}, _orb());
				final ApplicationContext _ec = (ApplicationContext)_cl[0];
				final RequestVO _vo = (RequestVO)_cl[1];
				final LogicContext _ctx = (LogicContext)_cl[2];
				final RequestVO _result = ((AgreementManagerAbstractInterface)_so.servant).raiseAndExecuteRequest(_ec, _vo, _ctx);
				return (RequestVO)Util.copyObject(_result, _orb());
			} catch (Throwable _ex) {
				final Throwable _exCopy = (Throwable)Util.copyObject(_ex, _orb());
				// The five declared types are tested in the same order as the remote ids; anything
				// else is wrapped.
				if (_exCopy instanceof RuleEvaluationException)
					throw (RuleEvaluationException)_exCopy;
				else if (_exCopy instanceof LogicNotFoundException)
					throw (LogicNotFoundException)_exCopy;
				else if (_exCopy instanceof LogicExecutionException)
					throw (LogicExecutionException)_exCopy;
				else if (_exCopy instanceof VOtoDOConversionException)
					throw (VOtoDOConversionException)_exCopy;
				else if (_exCopy instanceof SpecificationViolationException)
					throw (SpecificationViolationException)_exCopy;
				else {
					throw Util.wrapException(_exCopy);
				}
			} finally {
				_servant_postinvoke(_so);
			}
		}
	}
	}

	/**
	 * Sends a context and an int kindId under raiseEmptyRequestOfKind and returns a RequestVO.
	 * Four checked exceptions are declared, including CreateChainedException from a different
	 * package than the other three.
	 */
	public RequestVO raiseEmptyRequestOfKind(final ApplicationContext ec, final int kindId)
	throws KindNotFoundException, SpecificationViolationException, SpecificationDoesNotSupportActualsException,
			CreateChainedException, RemoteException {
	while (true) {
		if (!Util.isLocal(this)) {
			OutputStream _os = null;
			InputStream _is = null;
			try {
				try {
					_os = (OutputStream)_request("raiseEmptyRequestOfKind", true);
					_os.write_value(ec, class$za$co$liberty$common$domain$ApplicationContext != null ? class$za$co$liberty$common$domain$ApplicationContext : (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
					// kindId goes out as a 32-bit IDL long after the context.
					_os.write_long(kindId);
					_is = (InputStream)_invoke(_os);
					final RequestVO _result = (RequestVO)_is.read_value(class$za$co$liberty$agreement$client$vo$RequestVO != null ? class$za$co$liberty$agreement$client$vo$RequestVO : (class$za$co$liberty$agreement$client$vo$RequestVO = class$("za.co.garvevan.agreement.client.vo.RequestVO")));
					return _result;
				} catch (ApplicationException _ax) {
					_is = (InputStream)_ax.getInputStream();
					final String _id = _is.read_string();
					// Four ids in an else-if chain; the CreateChainedException id carries that
					// exception's own package path.
					if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/KindNotFoundEx:1.0"))
						throw (KindNotFoundException)_is.read_value(class$za$co$liberty$agreement$common$exceptions$KindNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$KindNotFoundException : (class$za$co$liberty$agreement$common$exceptions$KindNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.KindNotFoundException")));
					else if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/SpecificationViolationEx:1.0"))
						throw (SpecificationViolationException)_is.read_value(class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException != null ? class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException : (class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException = class$("za.co.garvevan.agreement.common.exceptions.SpecificationViolationException")));
					else if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/SpecificationDoesNotSupportActualsEx:1.0"))
						throw (SpecificationDoesNotSupportActualsException)_is.read_value(class$za$co$liberty$agreement$common$exceptions$SpecificationDoesNotSupportActualsException != null ? class$za$co$liberty$agreement$common$exceptions$SpecificationDoesNotSupportActualsException : (class$za$co$liberty$agreement$common$exceptions$SpecificationDoesNotSupportActualsException = class$("za.co.garvevan.agreement.common.exceptions.SpecificationDoesNotSupportActualsException")));
					else if (_id.equals("IDL:za/co/garvevan/exceptions/application/CreateChainedEx:1.0"))
						throw (CreateChainedException)_is.read_value(class$za$co$liberty$exceptions$application$CreateChainedException != null ? class$za$co$liberty$exceptions$application$CreateChainedException : (class$za$co$liberty$exceptions$application$CreateChainedException = class$("za.co.garvevan.exceptions.application.CreateChainedException")));
					else {
						throw new UnexpectedException(_id);
					}
				} catch (RemarshalException _rx) {
				} finally {
					// Releases the reply, including after the empty remarshal handler.
					_releaseReply(_is);
				}
			} catch (SystemException _sx) {
				throw Util.mapSystemException(_sx);
			}
			// Reached only after a remarshal; the loop then resends.
			continue;
		}
		final ServantObject _so = _servant_preinvoke("raiseEmptyRequestOfKind", class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface != null ? class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface : (class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementManagerAbstractInterface")));
		if (_so != null) {
			try {
				// Only the context needs copying, done with copyObject instead of copyObjects
				// because kindId is an int.
				final ApplicationContext _ec = (ApplicationContext)Util.copyObject(ec, _orb());
				// The result is held as Object and cast to RequestVO after it has been copied.
				final Object _vo = ((AgreementManagerAbstractInterface)_so.servant).raiseEmptyRequestOfKind(_ec, kindId);
				return (RequestVO)Util.copyObject(_vo, _orb());
			} catch (Throwable _ex) {
				final Throwable _exCopy = (Throwable)Util.copyObject(_ex, _orb());
				// The four declared types are tested in the same order as the remote ids; others
				// are wrapped.
				if (_exCopy instanceof KindNotFoundException)
					throw (KindNotFoundException)_exCopy;
				else if (_exCopy instanceof SpecificationViolationException)
					throw (SpecificationViolationException)_exCopy;
				else if (_exCopy instanceof SpecificationDoesNotSupportActualsException)
					throw (SpecificationDoesNotSupportActualsException)_exCopy;
				else if (_exCopy instanceof CreateChainedException)
					throw (CreateChainedException)_exCopy;
				else {
					throw Util.wrapException(_exCopy);
				}
			} finally {
				_servant_postinvoke(_so);
			}
		}
	}
	}

    /**
     * Sends a context, a RequestVO and a LogicContext under raiseRequest and returns a RequestVO,
     * declaring five checked exceptions. There is no loop: a remarshal request or a missing
     * servant is handled by calling raiseRequest again with the current arguments and returning
     * that result.
     */
    public za.co.garvevan.agreement.client.vo.RequestVO raiseRequest(za.co.garvevan.common.domain.ApplicationContext arg0, za.co.garvevan.agreement.client.vo.RequestVO arg1, za.co.garvevan.agreement.domain.spec.logic.LogicContext arg2)
        throws za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException, za.co.garvevan.agreement.common.exceptions.SpecificationViolationException, za.co.garvevan.agreement.common.exceptions.RuleEvaluationException, za.co.garvevan.agreement.common.exceptions.LogicNotFoundException, za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException, java.rmi.RemoteException {
        // Remote branch first. The cast to Stub changes nothing, since this object already is one.
        if (!Util.isLocal((javax.rmi.CORBA.Stub) this)) {
            org.omg.CORBA_2_3.portable.InputStream inStream = null;
            try {
                org.omg.CORBA_2_3.portable.OutputStream outStream = (org.omg.CORBA_2_3.portable.OutputStream) _request("raiseRequest", true);
                outStream.write_value(arg0, class$za$co$liberty$common$domain$ApplicationContext != null ? class$za$co$liberty$common$domain$ApplicationContext : (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
                outStream.write_value(arg1, class$za$co$liberty$agreement$client$vo$RequestVO != null ? class$za$co$liberty$agreement$client$vo$RequestVO : (class$za$co$liberty$agreement$client$vo$RequestVO = class$("za.co.garvevan.agreement.client.vo.RequestVO")));
                // The LogicContext is written third.
                outStream.write_value(arg2, class$za$co$liberty$agreement$domain$spec$logic$LogicContext != null ? class$za$co$liberty$agreement$domain$spec$logic$LogicContext : (class$za$co$liberty$agreement$domain$spec$logic$LogicContext = class$("za.co.garvevan.agreement.domain.spec.logic.LogicContext")));
                inStream = (org.omg.CORBA_2_3.portable.InputStream) _invoke(outStream);
                return (za.co.garvevan.agreement.client.vo.RequestVO) inStream.read_value(class$za$co$liberty$agreement$client$vo$RequestVO != null ? class$za$co$liberty$agreement$client$vo$RequestVO : (class$za$co$liberty$agreement$client$vo$RequestVO = class$("za.co.garvevan.agreement.client.vo.RequestVO")));
            } catch (org.omg.CORBA.portable.ApplicationException ex) {
                // This nested try maps a SystemException raised while reading the exception reply,
                // which the sibling SystemException handler below cannot catch.
                try {
                    inStream = (org.omg.CORBA_2_3.portable.InputStream) ex.getInputStream();
                    String _id = inStream.read_string();
                    // Nested if-else blocks test the five declared ids in turn,
                    // OnlyActualNotFoundException first; falling through all of them leads to
                    // UnexpectedException.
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
                                        throw new java.rmi.UnexpectedException(_id);
                                    }
                                }
                            }
                        }
                    }
                } catch (org.omg.CORBA.SystemException sysEx) {
                    throw Util.mapSystemException(sysEx);
                }
            } catch (org.omg.CORBA.portable.RemarshalException _ex) {
                // A nested call with the unchanged arguments runs, and its result is returned
                // after the finally below releases this pass's reply, which is null here since
                // _invoke threw.
                return raiseRequest(arg0, arg1, arg2);
            } catch (org.omg.CORBA.SystemException ex) {
                throw Util.mapSystemException(ex);
            } finally {
                _releaseReply(inStream);
            }
        } else {
            org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("raiseRequest", (class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface != null ? class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface : (class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementManagerAbstractInterface"))));
            if (_so == null) {
                // With no servant, the nested call re-tests locality before anything has been
                // copied.
                return raiseRequest(arg0, arg1, arg2);
            }
            try {
                // copy args
                org.omg.CORBA.ORB _orb = _orb();
                // The ORB is fetched once into _orb and reused for the argument and result copies.
                // The copied arguments replace the parameters: 0 the context, 1 the RequestVO, 2
                // the LogicContext.
                Object _args[] = Util.copyObjects(new java.lang.Object[] {
                        arg0,
                        arg1,
                        arg2
                    }, _orb);
                arg0 = (za.co.garvevan.common.domain.ApplicationContext) _args[0];
                arg1 = (za.co.garvevan.agreement.client.vo.RequestVO) _args[1];
                arg2 = (za.co.garvevan.agreement.domain.spec.logic.LogicContext) _args[2];
                za.co.garvevan.agreement.client.vo.RequestVO _result = ((za.co.garvevan.agreement.client.bd.AgreementManagerAbstractInterface) _so.servant).raiseRequest(arg0, arg1, arg2);
                return (za.co.garvevan.agreement.client.vo.RequestVO) Util.copyObject(_result, _orb);
            } catch (Throwable ex) {
                Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
                // Nested if-else blocks test the five declared types in the same order as the
                // remote ids; anything else is wrapped.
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
                                    throw Util.wrapException(exCopy);
                                }
                            }
                        }
                    }
                }
            } finally {
                _servant_postinvoke(_so);
            }
        }
    }

    /**
     * Sends the remove operation and returns nothing; javax.ejb.RemoveException is the only
     * declared application exception. There is no loop: a remarshal request or a missing
     * co-located servant is handled by calling remove again.
     */
    public void remove() throws java.rmi.RemoteException, javax.ejb.RemoveException {
        if (!Util.isLocal((javax.rmi.CORBA.Stub) this)) {
            // inStream is set only when an exception reply arrives.
            org.omg.CORBA_2_3.portable.InputStream inStream = null;
            try {
                // The request carries no arguments, and _invoke's reply is discarded because
                // remove returns nothing. inStream therefore stays null on success, and the
                // finally passes null to _releaseReply.
                org.omg.CORBA.portable.OutputStream outStream = _request("remove", true);
                _invoke(outStream);
            } catch (org.omg.CORBA.portable.ApplicationException ex) {
                try {
                    inStream = (org.omg.CORBA_2_3.portable.InputStream) ex.getInputStream();
                    String _id = inStream.read_string();
                    // The RemoveException id is matched and its body thrown; any other id is
                    // unexpected.
                    if (_id.equals("IDL:javax/ejb/RemoveEx:1.0")) {
                        throw (javax.ejb.RemoveException) inStream.read_value(class$javax$ejb$RemoveException != null ? class$javax$ejb$RemoveException : (class$javax$ejb$RemoveException = class$("javax.ejb.RemoveException")));
                    } else {
                        throw new java.rmi.UnexpectedException(_id);
                    }
                } catch (org.omg.CORBA.SystemException sysEx) {
                    throw Util.mapSystemException(sysEx);
                }
            } catch (org.omg.CORBA.portable.RemarshalException _ex) {
                // A remarshal calls remove again. If that nested call finishes normally, this call
                // also ends normally after the finally.
                remove();
            } catch (org.omg.CORBA.SystemException ex) {
                throw Util.mapSystemException(ex);
            } finally {
                _releaseReply(inStream);
            }
        } else {
            // The servant is looked up as EJBObject. remove takes no arguments, so nothing is
            // copied before the call.
            org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("remove", (class$javax$ejb$EJBObject != null ? class$javax$ejb$EJBObject : (class$javax$ejb$EJBObject = class$("javax.ejb.EJBObject"))));
            if (_so == null) {
                // With no servant, remove is called again, which re-tests locality, and this call
                // returns after it.
                remove();
                return;
            }
            try {
                ((javax.ejb.EJBObject) _so.servant).remove();
            } catch (Throwable ex) {
                Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
                // RemoveException passes through as itself; anything else is wrapped.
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

  /**
   * Sends a context, two Strings pszPreviousAgreementId and pszNewAgreementId, two java.sql.Date
   * values and a KindMap, and returns one AgreementObjectReference. Four checked exceptions are
   * declared. There is no loop: remarshal and missing-servant cases are retried by a recursive
   * call.
   */
  public AgreementObjectReference srsAgreementConversion(za.co.garvevan.common.domain.ApplicationContext poContext, java.lang.String pszPreviousAgreementId, java.lang.String pszNewAgreementId, java.sql.Date poStartDate, java.sql.Date poEndDate, za.co.garvevan.agreement.domain.actual.helper.KindMap poKindMap) throws za.co.garvevan.agreement.common.exceptions.ProductNotFoundException, za.co.garvevan.agreement.common.exceptions.SpecificationDoesNotSupportActualsException, za.co.garvevan.agreement.common.exceptions.ConformanceTypeViolationException, za.co.garvevan.agreement.common.exceptions.KindNotFoundException, RemoteException
  {
    if(!Util.isLocal(this)) 
    {
      InputStream in = null;
      
      try 
      {
	OutputStream out = (OutputStream)_request("srsAgreementConversion",true);
	out.write_value(poContext, (class$za$co$liberty$common$domain$ApplicationContext != null) ? class$za$co$liberty$common$domain$ApplicationContext : (class$za$co$liberty$common$domain$ApplicationContext = _AgreementManagerBPO_Stub.class$("za.co.garvevan.common.domain.ApplicationContext")));
	// pszPreviousAgreementId is written before pszNewAgreementId. The server reads them by
	// position, so swapping them here would swap them there.
	out.write_value(pszPreviousAgreementId, (class$java$lang$String != null) ? class$java$lang$String : (class$java$lang$String = _AgreementManagerBPO_Stub.class$("java.lang.String")));
	out.write_value(pszNewAgreementId, (class$java$lang$String != null) ? class$java$lang$String : (class$java$lang$String = _AgreementManagerBPO_Stub.class$("java.lang.String")));
	// poStartDate is written before poEndDate.
	out.write_value(poStartDate, (class$java$sql$Date != null) ? class$java$sql$Date : (class$java$sql$Date = _AgreementManagerBPO_Stub.class$("java.sql.Date")));
	out.write_value(poEndDate, (class$java$sql$Date != null) ? class$java$sql$Date : (class$java$sql$Date = _AgreementManagerBPO_Stub.class$("java.sql.Date")));
	// The KindMap is the last value written.
	out.write_value(poKindMap, (class$za$co$liberty$agreement$domain$actual$helper$KindMap != null) ? class$za$co$liberty$agreement$domain$actual$helper$KindMap : (class$za$co$liberty$agreement$domain$actual$helper$KindMap = _AgreementManagerBPO_Stub.class$("za.co.garvevan.agreement.domain.actual.helper.KindMap")));
	in = (InputStream)_invoke(out);
	// A single AgreementObjectReference is read and returned.
	AgreementObjectReference agreementObjectReference = (AgreementObjectReference)in.read_value((class$za$co$liberty$agreement$common$AgreementObjectReference != null) ? class$za$co$liberty$agreement$common$AgreementObjectReference : (class$za$co$liberty$agreement$common$AgreementObjectReference = _AgreementManagerBPO_Stub.class$("za.co.garvevan.agreement.common.AgreementObjectReference")));
	return agreementObjectReference;
      }
      catch(ApplicationException e) 
      {
	in = (InputStream)e.getInputStream() ;
	String _exception_id = in.read_string();
	// Nested else-if tests for four ids; when none matches, the method throws UnexpectedException.
	if(_exception_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/ProductNotFoundEx:1.0"))
	{
	  throw (ProductNotFoundException)in.read_value((class$za$co$liberty$agreement$common$exceptions$ProductNotFoundException != null) ? class$za$co$liberty$agreement$common$exceptions$ProductNotFoundException : (class$za$co$liberty$agreement$common$exceptions$ProductNotFoundException = _AgreementManagerBPO_Stub.class$("za.co.garvevan.agreement.common.exceptions.ProductNotFoundException")));
	}
	else
	  if(_exception_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/SpecificationDoesNotSupportActualsEx:1.0"))
	  {
	    throw (SpecificationDoesNotSupportActualsException)in.read_value((class$za$co$liberty$agreement$common$exceptions$SpecificationDoesNotSupportActualsException != null) ? class$za$co$liberty$agreement$common$exceptions$SpecificationDoesNotSupportActualsException : (class$za$co$liberty$agreement$common$exceptions$SpecificationDoesNotSupportActualsException = _AgreementManagerBPO_Stub.class$("za.co.garvevan.agreement.common.exceptions.SpecificationDoesNotSupportActualsException")));
	  }
	  else
	    if(_exception_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/ConformanceTypeViolationEx:1.0"))
	    {
	      throw (ConformanceTypeViolationException)in.read_value((class$za$co$liberty$agreement$common$exceptions$ConformanceTypeViolationException != null) ? class$za$co$liberty$agreement$common$exceptions$ConformanceTypeViolationException : (class$za$co$liberty$agreement$common$exceptions$ConformanceTypeViolationException = _AgreementManagerBPO_Stub.class$("za.co.garvevan.agreement.common.exceptions.ConformanceTypeViolationException")));
	    }
	    else
	      if(_exception_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/KindNotFoundEx:1.0"))
	      {
		throw (KindNotFoundException)in.read_value((class$za$co$liberty$agreement$common$exceptions$KindNotFoundException != null) ? class$za$co$liberty$agreement$common$exceptions$KindNotFoundException : (class$za$co$liberty$agreement$common$exceptions$KindNotFoundException = _AgreementManagerBPO_Stub.class$("za.co.garvevan.agreement.common.exceptions.KindNotFoundException")));
	      }
	      else
		throw new UnexpectedException(_exception_id);
      }
      catch(RemarshalException e) 
      {
	// On a remarshal, a nested call with the original arguments runs, and its result is returned
	// after the finally.
	return srsAgreementConversion(poContext, pszPreviousAgreementId, pszNewAgreementId, poStartDate, poEndDate, poKindMap);
      }
      catch(SystemException ex) 
      {
	throw Util.mapSystemException(ex);
      }
      finally 
      {
	_releaseReply(in);
      }
    }
    else 
    {
      // The co-located servant is requested as AgreementManagerBPO rather than
      // AgreementManagerAbstractInterface, and the call below casts it to that type.
      ServantObject so = _servant_preinvoke("srsAgreementConversion",(class$za$co$liberty$agreement$process$AgreementManagerBPO != null) ? class$za$co$liberty$agreement$process$AgreementManagerBPO : (class$za$co$liberty$agreement$process$AgreementManagerBPO = _AgreementManagerBPO_Stub.class$("za.co.garvevan.agreement.process.AgreementManagerBPO")));
      
      // No local servant available: try the call again
      if(so == null)
	return srsAgreementConversion(poContext, pszPreviousAgreementId, pszNewAgreementId, poStartDate, poEndDate, poKindMap);
      
      try 
      {
	// Six copies replace the parameters: 0 the context, 1 and 2 the Strings, 3 and 4 the dates, 5
	// the KindMap.
	Object copy[] = Util.copyObjects(new Object[] {poContext, pszPreviousAgreementId, pszNewAgreementId, poStartDate, poEndDate, poKindMap}, _orb());
	
	poContext = (za.co.garvevan.common.domain.ApplicationContext)copy[0];
	
	pszPreviousAgreementId = (java.lang.String)copy[1];
	
	pszNewAgreementId = (java.lang.String)copy[2];
	
	poStartDate = (java.sql.Date)copy[3];
	
	poEndDate = (java.sql.Date)copy[4];
	
	poKindMap = (za.co.garvevan.agreement.domain.actual.helper.KindMap)copy[5];
	// The servant is invoked through AgreementManagerBPO, and its result is copied.
	AgreementObjectReference agreementObjectReference = (AgreementObjectReference)Util.copyObject(((AgreementManagerBPO)so.servant).srsAgreementConversion(poContext, pszPreviousAgreementId, pszNewAgreementId, poStartDate, poEndDate, poKindMap), _orb());
	return agreementObjectReference;
      }
      catch(Throwable ex) 
      {
	Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
	
	// The four declared types are tested in turn; others are wrapped.
	if(exCopy instanceof ProductNotFoundException)
	{
	  throw (ProductNotFoundException)exCopy;
	}
	
	if(exCopy instanceof SpecificationDoesNotSupportActualsException)
	{
	  throw (SpecificationDoesNotSupportActualsException)exCopy;
	}
	
	if(exCopy instanceof ConformanceTypeViolationException)
	{
	  throw (ConformanceTypeViolationException)exCopy;
	}
	
	if(exCopy instanceof KindNotFoundException)
	{
	  throw (KindNotFoundException)exCopy;
	}
	
	throw Util.wrapException(exCopy);
      }
      finally 
      {
	_servant_postinvoke(so);
      }
    }
  }
  
  /**
   * Sends a context and an AgreementVO under updateAgreement and returns nothing; five checked
   * exceptions are declared. There is no loop: remarshal and missing-servant cases call
   * updateAgreement again and then return normally.
   */
  public void updateAgreement(za.co.garvevan.common.domain.ApplicationContext poContext, za.co.garvevan.agreement.client.vo.AgreementVO poAgreement) throws za.co.garvevan.agreement.common.exceptions.SpecificationDoesNotSupportActualsException, za.co.garvevan.agreement.common.exceptions.SpecificationViolationException, za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException, za.co.garvevan.agreement.common.exceptions.ProductNotFoundException, za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException, RemoteException
  {
    if(!Util.isLocal(this)) 
    {
      // in is set only when an exception reply arrives.
      InputStream in = null;
      
      try 
      {
	OutputStream out = (OutputStream)_request("updateAgreement",true);
	out.write_value(poContext, (class$za$co$liberty$common$domain$ApplicationContext != null) ? class$za$co$liberty$common$domain$ApplicationContext : (class$za$co$liberty$common$domain$ApplicationContext = _AgreementManagerBPO_Stub.class$("za.co.garvevan.common.domain.ApplicationContext")));
	out.write_value(poAgreement, (class$za$co$liberty$agreement$client$vo$AgreementVO != null) ? class$za$co$liberty$agreement$client$vo$AgreementVO : (class$za$co$liberty$agreement$client$vo$AgreementVO = _AgreementManagerBPO_Stub.class$("za.co.garvevan.agreement.client.vo.AgreementVO")));
	// The reply stream is discarded, because the operation returns no value.
	_invoke(out);
	return;
      }
      catch(ApplicationException e) 
      {
	in = (InputStream)e.getInputStream() ;
	String _exception_id = in.read_string();
	// Five ids are tested in a nested else-if chain, SpecificationDoesNotSupportActuals first.
	if(_exception_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/SpecificationDoesNotSupportActualsEx:1.0"))
	{
	  throw (SpecificationDoesNotSupportActualsException)in.read_value((class$za$co$liberty$agreement$common$exceptions$SpecificationDoesNotSupportActualsException != null) ? class$za$co$liberty$agreement$common$exceptions$SpecificationDoesNotSupportActualsException : (class$za$co$liberty$agreement$common$exceptions$SpecificationDoesNotSupportActualsException = _AgreementManagerBPO_Stub.class$("za.co.garvevan.agreement.common.exceptions.SpecificationDoesNotSupportActualsException")));
	}
	else
	  if(_exception_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/SpecificationViolationEx:1.0"))
	  {
	    throw (SpecificationViolationException)in.read_value((class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException != null) ? class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException : (class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException = _AgreementManagerBPO_Stub.class$("za.co.garvevan.agreement.common.exceptions.SpecificationViolationException")));
	  }
	  else
	    if(_exception_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/OnlyActualNotFoundEx:1.0"))
	    {
	      throw (OnlyActualNotFoundException)in.read_value((class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException != null) ? class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException : (class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException = _AgreementManagerBPO_Stub.class$("za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException")));
	    }
	    else
	      if(_exception_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/ProductNotFoundEx:1.0"))
	      {
		throw (ProductNotFoundException)in.read_value((class$za$co$liberty$agreement$common$exceptions$ProductNotFoundException != null) ? class$za$co$liberty$agreement$common$exceptions$ProductNotFoundException : (class$za$co$liberty$agreement$common$exceptions$ProductNotFoundException = _AgreementManagerBPO_Stub.class$("za.co.garvevan.agreement.common.exceptions.ProductNotFoundException")));
	      }
	      else
		if(_exception_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/VOtoDOConversionEx:1.0"))
		{
		  throw (VOtoDOConversionException)in.read_value((class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException != null) ? class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException : (class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException = _AgreementManagerBPO_Stub.class$("za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException")));
		}
		else
		  throw new UnexpectedException(_exception_id);
      }
      catch(RemarshalException e) 
      {
	// After the nested call returns, this pass leaves the handler, and the method returns normally
	// once the finally has run.
	updateAgreement(poContext, poAgreement);
      }
      catch(SystemException ex) 
      {
	throw Util.mapSystemException(ex);
      }
      finally 
      {
	_releaseReply(in);
      }
    }
    else 
    {
      ServantObject so = _servant_preinvoke("updateAgreement",(class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface != null) ? class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface : (class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface = _AgreementManagerBPO_Stub.class$("za.co.garvevan.agreement.client.bd.AgreementManagerAbstractInterface")));
      
      // No local servant available: try the call again
      if(so == null)
      {
	// With no servant, the nested call re-tests locality, and this call then returns.
	updateAgreement(poContext, poAgreement);
	return;
      }
      
      try 
      {
	// The copies replace the parameters: 0 the context, 1 the AgreementVO. Changes the servant
	// makes to its copy do not reach the caller's AgreementVO.
	Object copy[] = Util.copyObjects(new Object[] {poContext, poAgreement}, _orb());
	
	poContext = (za.co.garvevan.common.domain.ApplicationContext)copy[0];
	
	poAgreement = (za.co.garvevan.agreement.client.vo.AgreementVO)copy[1];
	((AgreementManagerAbstractInterface)so.servant).updateAgreement(poContext, poAgreement);
	// Returns with nothing to copy back, since the operation has no result.
	return;
      }
      catch(Throwable ex) 
      {
	Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
	
	// The five declared types are tested in turn; anything else is wrapped.
	if(exCopy instanceof SpecificationDoesNotSupportActualsException)
	{
	  throw (SpecificationDoesNotSupportActualsException)exCopy;
	}
	
	if(exCopy instanceof SpecificationViolationException)
	{
	  throw (SpecificationViolationException)exCopy;
	}
	
	if(exCopy instanceof OnlyActualNotFoundException)
	{
	  throw (OnlyActualNotFoundException)exCopy;
	}
	
	if(exCopy instanceof ProductNotFoundException)
	{
	  throw (ProductNotFoundException)exCopy;
	}
	
	if(exCopy instanceof VOtoDOConversionException)
	{
	  throw (VOtoDOConversionException)exCopy;
	}
	
	throw Util.wrapException(exCopy);
      }
      finally 
      {
	_servant_postinvoke(so);
      }
    }
  }

	// Rethrows any throwable without it having to be declared
	private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
		// The cast to T is unchecked and erased at run time, so the same Throwable object is
		// thrown with no wrapping. Callers write throw rethrow$(x), where the compiler treats T as
		// unchecked, so declared exceptions keep their own class on the way out.
		throw (T) thrown;
	}
}
