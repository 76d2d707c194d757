package za.co.garvevan.agreement.process;
import java.rmi.RemoteException;
import javax.rmi.CORBA.Util;

/**
 * Stub for process/AgreementManagerBPO
 */
public class _AgreementManagerBPO_Stub extends javax.rmi.CORBA.Stub implements za.co.garvevan.agreement.process.AgreementManagerBPO {

	// Lazily resolved classes used for value marshalling
	static Class class$za$co$liberty$common$domain$ApplicationContext;
	/**
	 * Each Class field is filled on first use by the ternary at its call site; a race only makes
	 * two threads resolve the same class, which is harmless.
	 */
	static Class class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface;
	static Class array$Lza$co$liberty$agreement$common$AgreementObjectReference;
	static Class array$I;
	static Class class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException;
	static Class class$java$util$Collection;
	static Class array$Lza$co$liberty$agreement$common$enums$PropertyKindEnumeration;
	static Class array$Ljava$lang$Object;
	static Class class$java$sql$Date;
	static Class array$Lza$co$liberty$agreement$common$enums$RequestKindEnumeration;
	static Class class$java$lang$Long;

	/**
	 * Each pass of the loop makes one attempt; it repeats only when the ORB asks for the request
	 * to be remarshalled or the local servant cannot be obtained, and ends by returning or
	 * throwing.
	 */
	public java.util.Collection findRequestReferencesByKindsAndTargetActualKindsAndPropertiesAndDatesAndTopLevelOnlyActuals(
			za.co.garvevan.common.domain.ApplicationContext arg1, za.co.garvevan.agreement.common.enums.RequestKindEnumeration[] arg2, int[] arg3,
			za.co.garvevan.agreement.common.enums.PropertyKindEnumeration[] arg4, Object[] arg5, java.sql.Date arg6, java.sql.Date arg7,
			java.sql.Date arg8, java.sql.Date arg9, java.sql.Date arg10, java.sql.Date arg11, za.co.garvevan.agreement.common.AgreementObjectReference[] arg12, java.lang.Long arg13)
			throws za.co.garvevan.agreement.common.exceptions.SpecNotFoundException, RemoteException {
		while (true) {
			if (!Util.isLocal(this)) {
				org.omg.CORBA_2_3.portable.InputStream _is = null;
				try {
					try {
						// The operation name encodes the full parameter list, so it must match the
						// skeleton's name exactly; true requests a reply.
						org.omg.CORBA_2_3.portable.OutputStream _os = (org.omg.CORBA_2_3.portable.OutputStream) this
								._request(
										"findRequestReferencesByKindsAndTargetActualKindsAndPropertiesAndDatesAndTopLevelOnlyActuals__za_co_garvevan_common_domain_ApplicationContext__org_omg_boxedRMI_za_co_garvevan_agreement_common_enums_seq1_RequestKindEnumeration__org_omg_boxedRMI_seq1_long__org_omg_boxedRMI_za_co_garvevan_agreement_common_enums_seq1_PropertyKindEnumeration__org_omg_boxedRMI_java_lang_seq1_Object__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__org_omg_boxedRMI_za_co_garvevan_agreement_common_seq1_AgreementObjectReference__java_lang_Long",
										true);
						// Arguments must be written in declaration order; the receiving side reads
						// them in the same sequence.
						_os.write_value(arg1, class$za$co$liberty$common$domain$ApplicationContext != null ? class$za$co$liberty$common$domain$ApplicationContext
								: (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
						// Arrays go through cast_array so they are marshalled as boxed RMI
						// sequences matching the seq1 types in the operation name.
						_os.write_value(cast_array(arg2),
								array$Lza$co$liberty$agreement$common$enums$RequestKindEnumeration != null ? array$Lza$co$liberty$agreement$common$enums$RequestKindEnumeration
										: (array$Lza$co$liberty$agreement$common$enums$RequestKindEnumeration = class$("[Lza.co.garvevan.agreement.common.enums.RequestKindEnumeration;")));
						_os.write_value(cast_array(arg3), array$I != null ? array$I : (array$I = class$("[I")));
						_os.write_value(cast_array(arg4),
								array$Lza$co$liberty$agreement$common$enums$PropertyKindEnumeration != null ? array$Lza$co$liberty$agreement$common$enums$PropertyKindEnumeration
										: (array$Lza$co$liberty$agreement$common$enums$PropertyKindEnumeration = class$("[Lza.co.garvevan.agreement.common.enums.PropertyKindEnumeration;")));
						_os.write_value(cast_array(arg5), array$Ljava$lang$Object != null ? array$Ljava$lang$Object : (array$Ljava$lang$Object = class$("[Ljava.lang.Object;")));
						// The six dates are written one after another in the same order as the
						// parameters, each as a java.sql.Date value.
						_os.write_value(arg6, class$java$sql$Date != null ? class$java$sql$Date : (class$java$sql$Date = class$("java.sql.Date")));
						_os.write_value(arg7, class$java$sql$Date != null ? class$java$sql$Date : (class$java$sql$Date = class$("java.sql.Date")));
						_os.write_value(arg8, class$java$sql$Date != null ? class$java$sql$Date : (class$java$sql$Date = class$("java.sql.Date")));
						_os.write_value(arg9, class$java$sql$Date != null ? class$java$sql$Date : (class$java$sql$Date = class$("java.sql.Date")));
						_os.write_value(arg10, class$java$sql$Date != null ? class$java$sql$Date : (class$java$sql$Date = class$("java.sql.Date")));
						_os.write_value(arg11, class$java$sql$Date != null ? class$java$sql$Date : (class$java$sql$Date = class$("java.sql.Date")));
						_os.write_value(cast_array(arg12),
								array$Lza$co$liberty$agreement$common$AgreementObjectReference != null ? array$Lza$co$liberty$agreement$common$AgreementObjectReference
										: (array$Lza$co$liberty$agreement$common$AgreementObjectReference = class$("[Lza.co.garvevan.agreement.common.AgreementObjectReference;")));
						_os.write_value(arg13, class$java$lang$Long != null ? class$java$lang$Long : (class$java$lang$Long = class$("java.lang.Long")));
						_is = (org.omg.CORBA_2_3.portable.InputStream) this._invoke(_os);
						java.util.Collection _retVal = (java.util.Collection) _is.read_value(class$java$util$Collection != null ? class$java$util$Collection
								: (class$java$util$Collection = class$("java.util.Collection")));
						return _retVal;
					} catch (org.omg.CORBA.portable.ApplicationException _ex) {
						// The reply stream is kept in _is so the finally block releases it even
						// when an exception is read from it.
						_is = (org.omg.CORBA_2_3.portable.InputStream) _ex.getInputStream();
						String _id = _is.read_string();
						// Only this repository id maps to a declared checked exception; any other
						// application exception id surfaces as UnexpectedException carrying that
						// id.
						if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/SpecNotFoundEx:1.0")) {
							throw (za.co.garvevan.agreement.common.exceptions.SpecNotFoundException) _is.read_value(class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException : (class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.SpecNotFoundException")));
						} else
							throw new java.rmi.UnexpectedException(_id);
					} catch (org.omg.CORBA.portable.RemarshalException _rm) {
						// A RemarshalException means the request must be sent again from scratch,
						// so all arguments are written anew on the next pass.
						continue;
					}
				} catch (org.omg.CORBA.SystemException _sx) {
					// CORBA system exceptions are turned into RemoteException subclasses, keeping
					// the RMI contract of the interface.
					throw Util.mapSystemException(_sx);
				} finally {
					// Runs on every exit, including the remarshal retry, so each reply stream is
					// released before the next attempt.
					this._releaseReply(_is);
				}
			} else {
				// The same operation name and the servant's interface type are passed so the ORB
				// can check the local servant supports this call.
				org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("findRequestReferencesByKindsAndTargetActualKindsAndPropertiesAndDatesAndTopLevelOnlyActuals__za_co_garvevan_common_domain_ApplicationContext__org_omg_boxedRMI_za_co_garvevan_agreement_common_enums_seq1_RequestKindEnumeration__org_omg_boxedRMI_seq1_long__org_omg_boxedRMI_za_co_garvevan_agreement_common_enums_seq1_PropertyKindEnumeration__org_omg_boxedRMI_java_lang_seq1_Object__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__org_omg_boxedRMI_za_co_garvevan_agreement_common_seq1_AgreementObjectReference__java_lang_Long",
						class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface != null ? class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface
								: (class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementManagerAbstractInterface")));
				// A null servant means the colocated call cannot be made directly, so the loop
				// retries and may take the remote path instead.
				if (_so == null)
					continue;
				try {
					// Arguments are copied through the ORB so the servant sees the same by-value
					// semantics as a remote call and cannot change the caller's objects; all
					// thirteen go in one call so shared references among them stay shared in the
					// copies.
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
					// The result is copied back for the same reason, so the caller never holds an
					// object the servant still references.
					return (java.util.Collection) Util.copyObject(_result, _orb());
				} catch (Throwable _ex) {
					// The thrown object is copied too; only SpecNotFoundException is rethrown as
					// itself, anything else is wrapped by Util.wrapException.
					Throwable _exCopy = (Throwable) Util.copyObject(_ex, _orb());
					if (_exCopy instanceof za.co.garvevan.agreement.common.exceptions.SpecNotFoundException)
						throw (za.co.garvevan.agreement.common.exceptions.SpecNotFoundException) _exCopy;
					throw Util.wrapException(_exCopy);
				} finally {
					// Always paired with the successful preinvoke, whether the call returned or
					// threw.
					_servant_postinvoke(_so);
				}
			}
		}
	}

}
