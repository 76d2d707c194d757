package za.co.garvevan.agreement.process;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.sql.Date;
import java.util.Collection;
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
import za.co.garvevan.agreement.common.AgreementObjectReference;
import za.co.garvevan.agreement.common.enums.ProductKindEnumeration;
import za.co.garvevan.agreement.common.enums.PropertyKindEnumeration;
import za.co.garvevan.agreement.common.enums.RequestKindEnumeration;
import za.co.garvevan.agreement.common.enums.RestrictionEnumeration;
import za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException;
import za.co.garvevan.agreement.common.exceptions.ProductNotFoundException;
import za.co.garvevan.agreement.common.exceptions.SpecNotFoundException;
import za.co.garvevan.agreement.common.exceptions.SpecificationViolationException;
import za.co.garvevan.common.domain.ApplicationContext;

public class _AgreementManagerBPO_Stub extends Stub implements AgreementManagerBPO
{
	// Lazily resolved class references used for (un)marshalling
	static Class class$za$co$liberty$common$domain$ApplicationContext;
	static Class class$za$co$liberty$agreement$common$AgreementObjectReference;
	static Class class$za$co$liberty$agreement$client$vo$AgreementVO;
	static Class class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException;
	static Class class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface;
	static Class class$java$lang$String;
	static Class class$za$co$liberty$agreement$common$exceptions$ProductNotFoundException;
	static Class class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException;
	static Class class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException;
	static Class class$za$co$liberty$agreement$common$enums$RequestKindEnumeration;
	static Class class$java$util$Collection;
	static Class array$Lza$co$liberty$agreement$common$enums$PropertyKindEnumeration;
	static Class array$Ljava$lang$Object;
	static Class class$java$sql$Date;
	static Class class$java$lang$Long;
	static Class class$za$co$liberty$agreement$common$enums$RestrictionEnumeration;
	static Class class$za$co$liberty$agreement$common$enums$ProductKindEnumeration;

	/**
	 * Remote stub for a request-reference lookup. It sends fourteen values in a fixed order:
	 * context, request kind, product kind, property kinds, property values, six dates, the
	 * top-level agreement reference, a Long and a restriction. The server reads them in that same
	 * order, so the order must not change.
	 */
	public Collection findRequestReferencesForKindAndTargetActualKindAndPropertiesAndDatesAndTopLevelAgreement(ApplicationContext arg0, RequestKindEnumeration arg1, ProductKindEnumeration arg2, PropertyKindEnumeration[] arg3, Object[] arg4, Date arg5, Date arg6, Date arg7, Date arg8, Date arg9, Date arg10, AgreementObjectReference arg11, Long arg12, RestrictionEnumeration arg13) throws SpecNotFoundException, RemoteException		{
		try {
			// The loop exists only to retry. A RemarshalException, or a missing local servant,
			// starts the call again from the top.
			while (true) {
				if (!Util.isLocal(this)) {
					InputStream	_in = null;

					try {
						try {
							// The operation name encodes every parameter type. Changing any
							// parameter type means this string must change to match the server.
							OutputStream	_out = 
							(OutputStream)_request(
							"findRequestReferencesForKindAndTargetActualKindAndPropertiesAndDatesAndTopLevelAgreement__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_common_enums_RequestKindEnumeration__za_co_garvevan_agreement_common_enums_ProductKindEnumeration__org_omg_boxedRMI_za_co_garvevan_agreement_common_enums_seq1_PropertyKindEnumeration__org_omg_boxedRMI_java_lang_seq1_Object__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__za_co_garvevan_agreement_common_AgreementObjectReference__java_lang_Long__za_co_garvevan_agreement_common_enums_RestrictionEnumeration",
							true
							);
							// Each value is written with its declared class. Null arguments are
							// passed on to write_value unchanged, and each class field is filled
							// on first use.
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
							// Sends the request and blocks until the reply or an exception
							// arrives.
							_in = (InputStream)_invoke(_out);
							return (java.util.Collection)_in.read_value(((java.lang.Class) (
								class$java$util$Collection != null ? class$java$util$Collection : (class$java$util$Collection = class$("java.util.Collection"))
							)));

						} catch (ApplicationException _ex) {
							// On an application exception, the reply stream holds the repository
							// id followed by the exception value.
							_in = (InputStream)_ex.getInputStream();
							String _id = _in.read_string();
							// The repository id read from the reply decides which exception to
							// unmarshal. It must match the id the server writes for
							// SpecNotFoundException.
							if(_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/SpecNotFoundEx:1.0")) {
								throw (za.co.garvevan.agreement.common.exceptions.SpecNotFoundException)_in.read_value(((java.lang.Class) (
								class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException : (class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.SpecNotFoundException"))
							)));
							} else {
							// An application exception with an unknown id cannot be rebuilt as a
							// typed exception, so only its id is reported.
							throw new UnexpectedException(_id);
							}
						}
					} catch (RemarshalException _ex) {
						// retry the request
						continue;
					} catch (SystemException _ex) {
						// A CORBA system exception is mapped to the RemoteException form callers
						// expect from an RMI interface.
						throw Util.mapSystemException(_ex);
					} finally {
						// The reply stream is released on return, exception and retry alike. _in
						// stays null if the request failed before a reply arrived.
						_releaseReply(_in);
					}
				} else {
					// Same-JVM path: the servant is fetched under the same operation name as the
					// remote request, so a rename must change both strings together.
					ServantObject _so = _servant_preinvoke("findRequestReferencesForKindAndTargetActualKindAndPropertiesAndDatesAndTopLevelAgreement__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_common_enums_RequestKindEnumeration__za_co_garvevan_agreement_common_enums_ProductKindEnumeration__org_omg_boxedRMI_za_co_garvevan_agreement_common_enums_seq1_PropertyKindEnumeration__org_omg_boxedRMI_java_lang_seq1_Object__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__za_co_garvevan_agreement_common_AgreementObjectReference__java_lang_Long__za_co_garvevan_agreement_common_enums_RestrictionEnumeration", ((java.lang.Class) (
						class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface != null ? class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface : (class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementManagerAbstractInterface"))
					)));
					// A null servant means the local call cannot go ahead; the loop runs again and
					// Util.isLocal is re-checked, which may send the call down the remote path.
					if (_so == null) {
						continue;
					}
					try {
						// Arguments are copied through the ORB before the local servant sees them,
						// so the servant cannot change the caller's objects. This keeps the same
						// by-value semantics as the remote path.
						Object[] _args = Util.copyObjects(new Object[] {
							arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9, arg10, arg11, arg12, arg13
						}, _orb());
						// The result is also copied, so the caller never shares state with the
						// servant's return value.
						return (java.util.Collection)Util.copyObject(
						((AgreementManagerAbstractInterface)_so.servant).findRequestReferencesForKindAndTargetActualKindAndPropertiesAndDatesAndTopLevelAgreement((za.co.garvevan.common.domain.ApplicationContext)_args[0], (za.co.garvevan.agreement.common.enums.RequestKindEnumeration)_args[1], (za.co.garvevan.agreement.common.enums.ProductKindEnumeration)_args[2], (za.co.garvevan.agreement.common.enums.PropertyKindEnumeration[])_args[3], (java.lang.Object[])_args[4], (java.sql.Date)_args[5], (java.sql.Date)_args[6], (java.sql.Date)_args[7], (java.sql.Date)_args[8], (java.sql.Date)_args[9], (java.sql.Date)_args[10], (za.co.garvevan.agreement.common.AgreementObjectReference)_args[11], (java.lang.Long)_args[12], (za.co.garvevan.agreement.common.enums.RestrictionEnumeration)_args[13]),
						_orb());
					} catch (Throwable _ex) {
						// The thrown exception is copied as well, so the caller gets the same
						// by-value behaviour as with a remote exception.
						Throwable _exCopy = (Throwable)Util.copyObject(_ex, _orb());
						// Only the declared checked exception passes through unchanged. Anything
						// else is wrapped by Util.wrapException.
						if (_exCopy instanceof za.co.garvevan.agreement.common.exceptions.SpecNotFoundException) {
							throw (za.co.garvevan.agreement.common.exceptions.SpecNotFoundException)_exCopy;
						}
						throw Util.wrapException(_exCopy);
					} finally {
						// Must run on every outcome, including a thrown exception, to balance
						// _servant_preinvoke.
						_servant_postinvoke(_so);
					}
				}
			}
		} catch (Throwable _ex) {
			// Every throwable leaving the loop passes through rethrow$, which is the single exit
			// point for errors.
			throw rethrow$(_ex);
		}
	}

	/**
	 * Remote stub for getAgreement. It sends the context and two strings. Strings travel as CORBA
	 * wide-string values, as the operation name shows.
	 */
	public AgreementVO getAgreement(ApplicationContext arg0, String arg1, String arg2) throws OnlyActualNotFoundException, ProductNotFoundException, SpecificationViolationException, RemoteException		{
		try {
			while (true) {
				if (!Util.isLocal(this)) {
					InputStream	_in = null;

					try {
						try {
							OutputStream	_out = 
							(OutputStream)_request(
							"getAgreement__za_co_garvevan_common_domain_ApplicationContext__CORBA_WStringValue__CORBA_WStringValue",
							true
							);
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
							// Three declared exceptions are told apart by repository id. Each id
							// must match the server side exactly, or the error surfaces as
							// UnexpectedException.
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
							// Unrecognised ids fall through here, the same as in the other method.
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
					// The local lookup uses the same operation string as the remote request.
					ServantObject _so = _servant_preinvoke("getAgreement__za_co_garvevan_common_domain_ApplicationContext__CORBA_WStringValue__CORBA_WStringValue", ((java.lang.Class) (
						class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface != null ? class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface : (class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementManagerAbstractInterface"))
					)));
					// A null servant leads to a retry, which may take the remote path.
					if (_so == null) {
						continue;
					}
					try {
						// The two strings and the context are copied before the servant runs.
						Object[] _args = Util.copyObjects(new Object[] {
							arg0, arg1, arg2
						}, _orb());
						return (za.co.garvevan.agreement.client.vo.AgreementVO)Util.copyObject(
						((AgreementManagerAbstractInterface)_so.servant).getAgreement((za.co.garvevan.common.domain.ApplicationContext)_args[0], (java.lang.String)_args[1], (java.lang.String)_args[2]),
						_orb());
					} catch (Throwable _ex) {
						// The copied exception is checked against each declared type in turn.
						// Undeclared exceptions are wrapped.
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
						// Always paired with the _servant_preinvoke call above.
						_servant_postinvoke(_so);
					}
				}
			}
		} catch (Throwable _ex) {
			throw rethrow$(_ex);
		}
	}

}
