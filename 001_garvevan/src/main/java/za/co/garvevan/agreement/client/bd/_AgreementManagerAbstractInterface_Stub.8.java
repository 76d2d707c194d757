package za.co.garvevan.agreement.client.bd;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.sql.Date;
import java.util.Collection;

import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA_2_3.portable.InputStream;
import org.omg.CORBA_2_3.portable.OutputStream;
import za.co.garvevan.agreement.common.AgreementObjectReference;
import za.co.garvevan.agreement.common.enums.PropertyKindEnumeration;
import za.co.garvevan.agreement.common.enums.RequestKindEnumeration;
import za.co.garvevan.agreement.common.enums.RestrictionEnumeration;
import za.co.garvevan.agreement.common.exceptions.SpecNotFoundException;
import za.co.garvevan.common.domain.ApplicationContext;

/**
 * Client-side RMI-IIOP stub for AgreementManagerAbstractInterface. Each call goes over IIOP when
 * the target is remote. When the target is co-located, it calls the servant directly but keeps
 * pass-by-value semantics by copying.
 */
public class _AgreementManagerAbstractInterface_Stub extends Stub implements AgreementManagerAbstractInterface, Remote {

	/**
	 * Class objects are looked up by name on first use and cached in these fields. A null field
	 * only means the lookup has not happened yet.
	 */
	static Class class$za$co$liberty$common$domain$ApplicationContext;

	static Class class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface;

	static Class array$Lza$co$liberty$agreement$common$AgreementObjectReference;

	static Class array$I;

	static Class class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException;

	static Class class$java$util$Collection;

	static Class array$Lza$co$liberty$agreement$common$enums$PropertyKindEnumeration;

	static Class array$Ljava$lang$Object;

	static Class array$Ljava$lang$String;

	static Class class$java$sql$Date;

	static Class array$Lza$co$liberty$agreement$common$enums$RequestKindEnumeration;

	static Class class$java$lang$Long;

	static Class class$za$co$liberty$agreement$common$enums$RestrictionEnumeration;

	/**
	 * Returns the Collection read back from the server or from the local servant.
	 * SpecNotFoundException is passed through as declared, and other remote failures surface as
	 * RemoteException subtypes.
	 */
	public Collection findRequestReferencesByKindsAndTargetActualKindsAndPropertiesAndDatesAndTopLevelOnlyActuals(ApplicationContext context, RequestKindEnumeration[] requestKinds, int[] targetActualKinds, PropertyKindEnumeration[] propertyKinds, Object[] propertyValues, Date date1, Date date2, Date date3, Date date4, Date date5, Date date6, AgreementObjectReference[] references, Long number, RestrictionEnumeration restriction) throws SpecNotFoundException, RemoteException {
		try {
			// the request is sent again whenever the ORB asks for it to be remarshalled
			while (true) {
				if (!Util.isLocal(this)) {
					InputStream inputstream = null;
					try {
						// This operation name must match, character for character, the name the
						// server-side tie dispatches on. It encodes every parameter type, so
						// renaming, reordering or retyping a parameter needs a matching change
						// here.
						OutputStream outputstream = (OutputStream) _request("findRequestReferencesByKindsAndTargetActualKindsAndPropertiesAndDatesAndTopLevelOnlyActuals__za_co_garvevan_common_domain_ApplicationContext__org_omg_boxedRMI_za_co_garvevan_agreement_common_enums_seq1_RequestKindEnumeration__org_omg_boxedRMI_seq1_long__org_omg_boxedRMI_za_co_garvevan_agreement_common_enums_seq1_PropertyKindEnumeration__org_omg_boxedRMI_java_lang_seq1_Object__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__org_omg_boxedRMI_za_co_garvevan_agreement_common_seq1_AgreementObjectReference__java_lang_Long__za_co_garvevan_agreement_common_enums_RestrictionEnumeration", true);
						// Arguments are written in declaration order and the server reads them
						// back in that order. Any reordering here breaks the call without a
						// compile error.
						outputstream.write_value(context, (class$za$co$liberty$common$domain$ApplicationContext != null ? class$za$co$liberty$common$domain$ApplicationContext : (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext"))));
						outputstream.write_value(cast_array(requestKinds), (array$Lza$co$liberty$agreement$common$enums$RequestKindEnumeration != null ? array$Lza$co$liberty$agreement$common$enums$RequestKindEnumeration : (array$Lza$co$liberty$agreement$common$enums$RequestKindEnumeration = class$("[Lza.co.garvevan.agreement.common.enums.RequestKindEnumeration;"))));
						// The int[] goes out as a boxed IDL sequence of long, which is 32 bits in
						// IDL, so values keep their full int range.
						outputstream.write_value(cast_array(targetActualKinds), (array$I != null ? array$I : (array$I = class$("[I"))));
						outputstream.write_value(cast_array(propertyKinds), (array$Lza$co$liberty$agreement$common$enums$PropertyKindEnumeration != null ? array$Lza$co$liberty$agreement$common$enums$PropertyKindEnumeration : (array$Lza$co$liberty$agreement$common$enums$PropertyKindEnumeration = class$("[Lza.co.garvevan.agreement.common.enums.PropertyKindEnumeration;"))));
						outputstream.write_value(cast_array(propertyValues), (array$Ljava$lang$Object != null ? array$Ljava$lang$Object : (array$Ljava$lang$Object = class$("[Ljava.lang.Object;"))));
						outputstream.write_value(date1, (class$java$sql$Date != null ? class$java$sql$Date : (class$java$sql$Date = class$("java.sql.Date"))));
						outputstream.write_value(date2, (class$java$sql$Date != null ? class$java$sql$Date : (class$java$sql$Date = class$("java.sql.Date"))));
						outputstream.write_value(date3, (class$java$sql$Date != null ? class$java$sql$Date : (class$java$sql$Date = class$("java.sql.Date"))));
						outputstream.write_value(date4, (class$java$sql$Date != null ? class$java$sql$Date : (class$java$sql$Date = class$("java.sql.Date"))));
						outputstream.write_value(date5, (class$java$sql$Date != null ? class$java$sql$Date : (class$java$sql$Date = class$("java.sql.Date"))));
						outputstream.write_value(date6, (class$java$sql$Date != null ? class$java$sql$Date : (class$java$sql$Date = class$("java.sql.Date"))));
						outputstream.write_value(cast_array(references), (array$Lza$co$liberty$agreement$common$AgreementObjectReference != null ? array$Lza$co$liberty$agreement$common$AgreementObjectReference : (array$Lza$co$liberty$agreement$common$AgreementObjectReference = class$("[Lza.co.garvevan.agreement.common.AgreementObjectReference;"))));
						outputstream.write_value(number, (class$java$lang$Long != null ? class$java$lang$Long : (class$java$lang$Long = class$("java.lang.Long"))));
						outputstream.write_value(restriction, (class$za$co$liberty$agreement$common$enums$RestrictionEnumeration != null ? class$za$co$liberty$agreement$common$enums$RestrictionEnumeration : (class$za$co$liberty$agreement$common$enums$RestrictionEnumeration = class$("za.co.garvevan.agreement.common.enums.RestrictionEnumeration"))));
						// _invoke sends the request and blocks for the reply. From here on,
						// inputstream is non-null and must be released.
						inputstream = (InputStream) _invoke(outputstream);
						Collection collection = (Collection) inputstream.read_value((class$java$util$Collection != null ? class$java$util$Collection : (class$java$util$Collection = class$("java.util.Collection"))));
						return collection;
					} catch (ApplicationException applicationexception) {
						try {
							inputstream = (InputStream) applicationexception.getInputStream();
							String s = inputstream.read_string();
							// Only this exact repository id is turned back into
							// SpecNotFoundException. Any other id the server sends ends up as
							// UnexpectedException carrying that id.
							if (s.equals("IDL:za/co/garvevan/agreement/common/exceptions/SpecNotFoundEx:1.0")) {
								throw (SpecNotFoundException) inputstream.read_value((class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException : (class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.SpecNotFoundException"))));
							}
							throw new UnexpectedException(s);
						} catch (SystemException systemexception) {
							// A system exception raised while unpacking the user exception is
							// mapped the same way as one raised by the call itself.
							throw Util.mapSystemException(systemexception);
						}
					} catch (RemarshalException remarshalexception) {
						// The ORB asked for the request to be rebuilt, for example after a
						// location forward, so the whole marshalling is redone from the top.
						continue;
					} catch (SystemException systemexception) {
						throw Util.mapSystemException(systemexception);
					} finally {
						// This runs on every path, including remarshal. inputstream is still null
						// if the failure came before a reply arrived.
						_releaseReply(inputstream);
					}
				}
				// A non-null servant is returned only when the local object can be called directly
				// for this interface.
				ServantObject servantobject = _servant_preinvoke("findRequestReferencesByKindsAndTargetActualKindsAndPropertiesAndDatesAndTopLevelOnlyActuals__za_co_garvevan_common_domain_ApplicationContext__org_omg_boxedRMI_za_co_garvevan_agreement_common_enums_seq1_RequestKindEnumeration__org_omg_boxedRMI_seq1_long__org_omg_boxedRMI_za_co_garvevan_agreement_common_enums_seq1_PropertyKindEnumeration__org_omg_boxedRMI_java_lang_seq1_Object__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__org_omg_boxedRMI_za_co_garvevan_agreement_common_seq1_AgreementObjectReference__java_lang_Long__za_co_garvevan_agreement_common_enums_RestrictionEnumeration", (class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface != null ? class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface : (class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementManagerAbstractInterface"))));
				// There is no local servant after all, so the loop starts again. Util.isLocal is
				// then rechecked and may now send the call remotely.
				if (servantobject == null) {
					continue;
				}
				try {
					// All arguments are copied in one call so that references shared between them
					// stay shared in the copies, as they would after marshalling. The servant
					// never sees the caller's objects.
					Object[] copies = Util.copyObjects(new Object[]{context, requestKinds, targetActualKinds, propertyKinds, propertyValues, date1, date2, date3, date4, date5, date6, references, number, restriction}, this._orb());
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
					// The result is copied too, so the caller cannot alias state held by the
					// servant.
					Collection result = (Collection) Util.copyObject(((AgreementManagerAbstractInterface) servantobject.servant).findRequestReferencesByKindsAndTargetActualKindsAndPropertiesAndDatesAndTopLevelOnlyActuals(contextCopy, requestKindsCopy, targetActualKindsCopy, propertyKindsCopy, propertyValuesCopy, date1Copy, date2Copy, date3Copy, date4Copy, date5Copy, date6Copy, referencesCopy, numberCopy, restrictionCopy), this._orb());
					return result;
				} catch (Throwable t) {
					// The thrown object is copied before it is examined, so the caller gets its
					// own instance, just as it would from a remote call.
					Throwable copied = (Throwable) Util.copyObject(t, _orb());
					if ((copied instanceof SpecNotFoundException)) {
						throw (SpecNotFoundException) copied;
					}
					// Anything not declared by the method is converted by Util.wrapException, so
					// local and remote calls fail in the same shape.
					throw Util.wrapException(copied);
				} finally {
					// Every successful _servant_preinvoke is matched here, whether the servant
					// returns or throws.
					_servant_postinvoke(servantobject);
				}
			}
		} catch (Throwable undeclared$) {
			// Every Throwable escaping the loop, declared or not, is passed through rethrow$.
			throw rethrow$(undeclared$);
		}
	}

	/**
	 * Same protocol as the method above. This operation name is the plain method name, so it must
	 * stay identical to what the server-side tie expects.
	 */
	public Collection findRequestReferencesByKindsAndTargetActualKindsAndStatusesAndDates(ApplicationContext context, RequestKindEnumeration[] requestKinds, int[] targetActualKinds, String[] statuses, Date date1, Date date2, Date date3, Date date4, Long number) throws SpecNotFoundException, RemoteException {
		try {
			// the request is sent again whenever the ORB asks for it to be remarshalled
			while (true) {
				if (!Util.isLocal(this)) {
					InputStream inputstream = null;
					try {
						// The name here carries no parameter types. Changing the parameter list
						// therefore does not change the wire name, and only the write order keeps
						// client and server aligned.
						OutputStream outputstream = (OutputStream) _request("findRequestReferencesByKindsAndTargetActualKindsAndStatusesAndDates", true);
						// The write order must follow the parameter order exactly, because the
						// server reads the arguments positionally.
						outputstream.write_value(context, (class$za$co$liberty$common$domain$ApplicationContext != null ? class$za$co$liberty$common$domain$ApplicationContext : (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext"))));
						outputstream.write_value(cast_array(requestKinds), (array$Lza$co$liberty$agreement$common$enums$RequestKindEnumeration != null ? array$Lza$co$liberty$agreement$common$enums$RequestKindEnumeration : (array$Lza$co$liberty$agreement$common$enums$RequestKindEnumeration = class$("[Lza.co.garvevan.agreement.common.enums.RequestKindEnumeration;"))));
						outputstream.write_value(cast_array(targetActualKinds), (array$I != null ? array$I : (array$I = class$("[I"))));
						// The String[] is sent as a boxed value sequence, so a null array or a
						// null element is marshalled as a value rather than rejected here.
						outputstream.write_value(cast_array(statuses), (array$Ljava$lang$String != null ? array$Ljava$lang$String : (array$Ljava$lang$String = class$("[Ljava.lang.String;"))));
						outputstream.write_value(date1, (class$java$sql$Date != null ? class$java$sql$Date : (class$java$sql$Date = class$("java.sql.Date"))));
						outputstream.write_value(date2, (class$java$sql$Date != null ? class$java$sql$Date : (class$java$sql$Date = class$("java.sql.Date"))));
						outputstream.write_value(date3, (class$java$sql$Date != null ? class$java$sql$Date : (class$java$sql$Date = class$("java.sql.Date"))));
						outputstream.write_value(date4, (class$java$sql$Date != null ? class$java$sql$Date : (class$java$sql$Date = class$("java.sql.Date"))));
						outputstream.write_value(number, (class$java$lang$Long != null ? class$java$lang$Long : (class$java$lang$Long = class$("java.lang.Long"))));
						inputstream = (InputStream) _invoke(outputstream);
						Collection collection = (Collection) inputstream.read_value((class$java$util$Collection != null ? class$java$util$Collection : (class$java$util$Collection = class$("java.util.Collection"))));
						return collection;
					} catch (ApplicationException applicationexception) {
						try {
							inputstream = (InputStream) applicationexception.getInputStream();
							String s = inputstream.read_string();
							// Only this repository id maps back to SpecNotFoundException. Anything
							// else becomes UnexpectedException.
							if (s.equals("IDL:za/co/garvevan/agreement/common/exceptions/SpecNotFoundEx:1.0")) {
								throw (SpecNotFoundException) inputstream.read_value((class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException : (class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.SpecNotFoundException"))));
							}
							throw new UnexpectedException(s);
						} catch (SystemException systemexception) {
							throw Util.mapSystemException(systemexception);
						}
					} catch (RemarshalException remarshalexception) {
						// The request is rebuilt from scratch when the ORB requests remarshalling.
						continue;
					} catch (SystemException systemexception) {
						throw Util.mapSystemException(systemexception);
					} finally {
						// This also runs when no reply was received, in which case inputstream is
						// null.
						_releaseReply(inputstream);
					}
				}
				ServantObject servantobject = _servant_preinvoke("findRequestReferencesByKindsAndTargetActualKindsAndStatusesAndDates", (class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface != null ? class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface : (class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementManagerAbstractInterface"))));
				// No co-located servant is available, so the loop retries and may take the remote
				// path.
				if (servantobject == null) {
					continue;
				}
				try {
					// A single copyObjects call keeps any aliasing between arguments intact in the
					// copies.
					Object[] copies = Util.copyObjects(new Object[]{context, requestKinds, targetActualKinds, statuses, date1, date2, date3, date4, number}, this._orb());
					ApplicationContext contextCopy = (ApplicationContext) copies[0];
					RequestKindEnumeration[] requestKindsCopy = (RequestKindEnumeration[]) copies[1];
					int[] targetActualKindsCopy = (int[]) copies[2];
					String[] statusesCopy = (String[]) copies[3];
					Date date1Copy = (Date) copies[4];
					Date date2Copy = (Date) copies[5];
					Date date3Copy = (Date) copies[6];
					Date date4Copy = (Date) copies[7];
					Long numberCopy = (Long) copies[8];
					// The return value is copied, so the servant and the caller never share the
					// returned Collection.
					Collection result = (Collection) Util.copyObject(((AgreementManagerAbstractInterface) servantobject.servant).findRequestReferencesByKindsAndTargetActualKindsAndStatusesAndDates(contextCopy, requestKindsCopy, targetActualKindsCopy, statusesCopy, date1Copy, date2Copy, date3Copy, date4Copy, numberCopy), this._orb());
					return result;
				} catch (Throwable t) {
					// The exception is copied before its type is tested, so the rethrown instance
					// belongs to the caller.
					Throwable copied = (Throwable) Util.copyObject(t, _orb());
					if ((copied instanceof SpecNotFoundException)) {
						throw (SpecNotFoundException) copied;
					}
					throw Util.wrapException(copied);
				} finally {
					// Paired with _servant_preinvoke on every exit path.
					_servant_postinvoke(servantobject);
				}
			}
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}
}
