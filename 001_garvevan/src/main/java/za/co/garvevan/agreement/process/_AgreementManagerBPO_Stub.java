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

public class _AgreementManagerBPO_Stub extends Stub implements AgreementManagerBPO {

	/**
	 * Repository ids for every remote interface this stub stands for. The most specific interface
	 * comes first, and _ids returns a copy of this list.
	 */
	private static final String _type_ids[] = {
			"RMI:za.co.garvevan.agreement.process.AgreementManagerBPO:0000000000000000",
			"RMI:javax.ejb.EJBObject:0000000000000000",
			"RMI:za.co.garvevan.agreement.client.bd.AgreementManagerAbstractInterface:0000000000000000" };

	/**
	 * These fields cache Class objects and are filled lazily on first use through class$. They are
	 * not synchronised, so two threads may both load a class. Each ends up with the same Class, so
	 * the race does no harm.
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
	static Class class$za$co$liberty$agreement$process$AgreementManagerBPO;

	/**
	 * Retrieve the list of type id strings that can represent this object.
	 */
	public String[] _ids() {
		try {
			// A clone is returned so callers cannot change the shared static array.
			return (String[]) _type_ids.clone();
		} catch (Throwable ex) {
			throw rethrow$(ex);
		}
	}

	/**
	 * Casts an object to Serializable.
	 */
	private Serializable cast_array(Object obj) {
		// Helper for passing array values where a Serializable is expected. It throws
		// ClassCastException if obj is not serializable.
		return (Serializable) obj;
	}

	/**
	 * Loads a class.
	 */
	static Class class$(String className) {
		try {
			// Loads with the caller's class loader. A missing class becomes NoClassDefFoundError,
			// an unchecked error, so the lazy lookups inside the calls need no checked handling.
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
		try {
			// The loop runs until a reply, an exception or a servant call ends it. A remarshal
			// request on the remote path, or a null servant on the local path, sends control round
			// again, so the call is retried with the same arguments.
			while (true) {
				// The remote path marshals over the ORB. The local path calls the servant in the
				// same process, and still copies values so both paths give the caller the same
				// by-value behaviour.
				if (!Util.isLocal(this)) {
					InputStream _in = null;
					try {
						try {
							// The true flag asks for a reply. Arguments must be written in the
							// order of the remote signature, here context first and then the
							// agreement.
							OutputStream _out = (OutputStream) super._request(
									"createAgreement", true);
							_out
									.write_value(
											p0,
											class$za$co$liberty$common$domain$ApplicationContext != null ? class$za$co$liberty$common$domain$ApplicationContext
													: (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
							_out
									.write_value(
											p1,
											class$za$co$liberty$agreement$client$vo$AgreementVO != null ? class$za$co$liberty$agreement$client$vo$AgreementVO
													: (class$za$co$liberty$agreement$client$vo$AgreementVO = class$("za.co.garvevan.agreement.client.vo.AgreementVO")));
							_in = (InputStream) super._invoke(_out);
							return (AgreementVO) _in
									.read_value(class$za$co$liberty$agreement$client$vo$AgreementVO != null ? class$za$co$liberty$agreement$client$vo$AgreementVO
											: (class$za$co$liberty$agreement$client$vo$AgreementVO = class$("za.co.garvevan.agreement.client.vo.AgreementVO")));
						} catch (ApplicationException _ax) {
							// A user exception reply starts with the repository id string,
							// followed by the exception value. The id has to be read first to
							// choose the type to read the value as.
							_in = (InputStream) _ax.getInputStream();
							String _id = _in.read_string();
							// These ids must match the ones the server writes for each declared
							// exception. An id that is not listed becomes UnexpectedException
							// carrying that id.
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
						// CORBA system exceptions are turned into their RMI equivalents, so
						// callers only see RemoteException subclasses.
						throw Util.mapSystemException(_sx);
					} finally {
						// This runs on every remote pass, including remarshal and error paths, so
						// each reply stream is handed back. _in stays null when the request failed
						// before a reply, and the release must accept null.
						_releaseReply(_in);
					}
				} else {
					ServantObject _so = super._servant_preinvoke(
							"createAgreement",
							class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface != null ? class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface
									: (class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementManagerAbstractInterface")));
					// A null servant means the local call cannot go ahead now, and the loop tries
					// again and looks at isLocal once more.
					if (_so == null)
						continue;
					try {
						Object _arguments[] = { p0, p1 };
						// Arguments are copied together in one call, so two arguments that refer
						// to the same object stay shared in the copy, as they would after
						// marshalling. The copies replace p0 and p1, so the servant never touches
						// the caller's objects.
						_arguments = Util.copyObjects(_arguments, _orb());
						p0 = (ApplicationContext) _arguments[0];
						p1 = (AgreementVO) _arguments[1];
						// The result is copied too, so the caller cannot alias state the servant
						// keeps.
						return (AgreementVO) Util
								.copyObject(
										((AgreementManagerAbstractInterface) _so.servant)
												.createAgreement(p0, p1),
										_orb());
					} catch (Throwable _exx) {
						// The exception is copied before it is tested, so the caller gets a
						// detached instance. Declared types are rethrown as they are. Anything
						// else is wrapped, so only RemoteException and the declared checked
						// exceptions escape.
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
						throw Util.wrapException(_ex);
					} finally {
						// This must pair with every successful preinvoke, including when the
						// servant throws, or the ORB's servant bookkeeping is left open.
						super._servant_postinvoke(_so);
					}
				}
			}
		} catch (Throwable ex) {
			throw rethrow$(ex);
		}
	}

	/**
	 * This method is from the remote interface.
	 */
	public AgreementVO createEmptyAgreement(ApplicationContext p0, String p1)
			throws ProductNotFoundException,
			SpecificationDoesNotSupportActualsException, RemoteException {
		try {
			while (true) {
				if (!Util.isLocal(this)) {
					InputStream _in = null;
					try {
						try {
							OutputStream _out = (OutputStream) super._request(
									"createEmptyAgreement", true);
							_out
									.write_value(
											p0,
											class$za$co$liberty$common$domain$ApplicationContext != null ? class$za$co$liberty$common$domain$ApplicationContext
													: (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
							// The String is written as a value type, so a null p1 is marshalled as
							// null and not rejected here.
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
							_in = (InputStream) _ax.getInputStream();
							String _id = _in.read_string();
							// The ids must match the server's ids for this method's two declared
							// exceptions. Any other id becomes UnexpectedException.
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
					ServantObject _so = super
							._servant_preinvoke(
									"createEmptyAgreement",
									class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface != null ? class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface
											: (class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementManagerAbstractInterface")));
					if (_so == null)
						continue;
					try {
						// The same copy rules apply as in createAgreement: both arguments are
						// copied together before the servant sees them.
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
						// Declared exceptions keep their types. Any other Throwable is wrapped,
						// with errors and runtime exceptions mapped by Util.wrapException.
						Throwable _ex = (Throwable) Util.copyObject(_exx,
								_orb());
						if (_ex instanceof ProductNotFoundException)
							throw (ProductNotFoundException) _ex;
						if (_ex instanceof SpecificationDoesNotSupportActualsException)
							throw (SpecificationDoesNotSupportActualsException) _ex;
						throw Util.wrapException(_ex);
					} finally {
						super._servant_postinvoke(_so);
					}
				}
			}
		} catch (Throwable ex) {
			throw rethrow$(ex);
		}
	}

}
