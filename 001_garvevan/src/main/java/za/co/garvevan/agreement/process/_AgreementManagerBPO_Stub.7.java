package za.co.garvevan.agreement.process;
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

import za.co.garvevan.agreement.client.bd.AgreementManagerAbstractInterface;
import za.co.garvevan.agreement.common.enums.PropertyKindEnumeration;
import za.co.garvevan.agreement.common.enums.RequestKindEnumeration;
import za.co.garvevan.agreement.common.enums.RestrictionEnumeration;
import za.co.garvevan.agreement.common.exceptions.SpecNotFoundException;
import za.co.garvevan.common.domain.ApplicationContext;

/**
 * RMI-IIOP client stub: each call goes over IIOP when the target is remote, or straight to the
 * co-located servant with copied arguments and results, so both paths give the caller the same
 * pass-by-value behaviour.
 */
public class _AgreementManagerBPO_Stub extends Stub implements AgreementManagerBPO {
	/**
	 * Class objects are resolved lazily by name on first use and cached in these fields; a
	 * concurrent first use may resolve the same class twice, which is harmless.
	 */
	static Class class$za$co$liberty$common$domain$ApplicationContext;
	static Class class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface;
	static Class array$I;
	static Class class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException;
	static Class class$java$util$Collection;
	static Class array$Lza$co$liberty$agreement$common$enums$PropertyKindEnumeration;
	static Class array$Ljava$lang$Object;
	static Class class$java$sql$Date;
	static Class array$Lza$co$liberty$agreement$common$enums$RequestKindEnumeration;
	static Class class$java$lang$Long;
	static Class class$za$co$liberty$agreement$common$enums$RestrictionEnumeration;

	public Collection findRequestReferencesByKindsAndTargetActualKindsAndPropertiesAndDates(ApplicationContext context, RequestKindEnumeration[] requestKinds, int[] targetActualKinds, PropertyKindEnumeration[] propertyKinds, Object[] propertyValues, Date date1, Date date2, Date date3, Date date4, Date date5, Date date6, Long longValue) throws SpecNotFoundException, RemoteException { 
		try {
			while (true) {
				// Loops only to retry: a RemarshalException, or a local servant that cannot be
				// obtained, sends control back here to choose the path again.
				if (!Util.isLocal(this)) {
					// Remote call over IIOP
					InputStream in = null;
					try {
						try {
							// The operation name must match the mangled name the server skeleton
							// expects, with every parameter type encoded; changing a parameter
							// type or order on one side without the other breaks dispatch.
							OutputStream out = (OutputStream) this._request(
									"findRequestReferencesByKindsAndTargetActualKindsAndPropertiesAndDates__za_co_garvevan_common_domain_ApplicationContext__org_omg_boxedRMI_za_co_garvevan_agreement_common_enums_seq1_RequestKindEnumeration__org_omg_boxedRMI_seq1_long__org_omg_boxedRMI_za_co_garvevan_agreement_common_enums_seq1_PropertyKindEnumeration__org_omg_boxedRMI_java_lang_seq1_Object__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__java_lang_Long",
									true);
							// Arguments are written in declaration order, and the server reads
							// them in the same order; reordering any write_value call corrupts
							// every value after it.
							out.write_value(context,
									class$za$co$liberty$common$domain$ApplicationContext != null
											? class$za$co$liberty$common$domain$ApplicationContext
											: (class$za$co$liberty$common$domain$ApplicationContext = class$(
													"za.co.garvevan.common.domain.ApplicationContext")));
							// Arrays go through cast_array before being written as boxed value
							// sequences.
							out.write_value(this.cast_array(requestKinds),
									array$Lza$co$liberty$agreement$common$enums$RequestKindEnumeration != null
											? array$Lza$co$liberty$agreement$common$enums$RequestKindEnumeration
											: (array$Lza$co$liberty$agreement$common$enums$RequestKindEnumeration = class$(
													"[Lza.co.garvevan.agreement.common.enums.RequestKindEnumeration;")));
							// The int array is sent as a boxed sequence of long, matching the
							// seq1_long segment of the operation name.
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
							// All six dates share one cached Class; a null date is written as a
							// null value.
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
							in = (InputStream) this._invoke(out);
							// The reply body holds only the Collection; its element types are
							// whatever the server serialised.
							return (Collection) in.read_value(
									class$java$util$Collection != null
											? class$java$util$Collection
											: (class$java$util$Collection = class$("java.util.Collection")));
						} catch (ApplicationException ex) {
							// A declared exception came back from the server
							in = (InputStream) ex.getInputStream();
							// The reply starts with the repository id of the thrown exception,
							// which decides how the rest is read.
							String id = in.read_string();
							// Only this exact id maps to SpecNotFoundException; the id ends in
							// SpecNotFoundEx, not the full class name, so it must match what the
							// server writes.
							if (id.equals("IDL:za/co/garvevan/agreement/common/exceptions/SpecNotFoundEx:1.0")) {
								throw (SpecNotFoundException) in.read_value(
										class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException != null
												? class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException
												: (class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException = class$(
														"za.co.garvevan.agreement.common.exceptions.SpecNotFoundException")));
							}
							// Any other exception id has no declared type here, so the caller gets
							// an UnexpectedException carrying that id.
							throw new UnexpectedException(id);
						} catch (RemarshalException ex) {
							// The ORB asked for the request to be sent again
							continue;
						}
					} catch (SystemException ex) {
						// CORBA system exceptions become RemoteException subclasses so callers
						// only see the RMI exception contract.
						throw Util.mapSystemException(ex);
					} finally {
						// Runs on every exit path, including retries, so each reply stream is
						// released; in is still null if the request failed before a reply arrived.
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
				// A null servant means the local call cannot be made now, so the loop goes round
				// and tries again, possibly remotely.
				if (servantObject != null) {
					try {
						// Arguments are copied first so the servant cannot change the caller's
						// objects, just as a remote call would behave; the copies keep their
						// order.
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
						Collection result = ((AgreementManagerAbstractInterface) servantObject.servant)
								.findRequestReferencesByKindsAndTargetActualKindsAndPropertiesAndDates(contextCopy, requestKindsCopy,
										targetActualKindsCopy, propertyKindsCopy, propertyValuesCopy, date1Copy, date2Copy, date3Copy,
										date4Copy, date5Copy, date6Copy, longValueCopy);
						// The result is copied too, so the caller never shares mutable state with
						// the servant.
						return (Collection) Util.copyObject(result, this._orb());
					} catch (Throwable ex) {
						// Exceptions are copied before rethrowing for the same reason; a declared
						// SpecNotFoundException passes through as is, and anything else is
						// wrapped.
						Throwable copy = (Throwable) Util.copyObject(ex, this._orb());
						if (copy instanceof SpecNotFoundException) {
							throw (SpecNotFoundException) copy;
						}
						throw Util.wrapException(copy);
					} finally {
						// Always paired with _servant_preinvoke, even when the servant throws.
						this._servant_postinvoke(servantObject);
					}
				}
			}
		} catch (Throwable thrown) {
			// Single exit for every throwable, so the method only surfaces what its throws clause
			// allows, plus unchecked ones.
			throw rethrow$(thrown);
		}
	}

	public Collection findRequestReferencesByKindsAndTargetActualKindsAndPropertiesAndDates(ApplicationContext context, RequestKindEnumeration[] requestKinds, int[] targetActualKinds, PropertyKindEnumeration[] propertyKinds, Object[] propertyValues, Date date1, Date date2, Date date3, Date date4, Date date5, Date date6, Long longValue, RestrictionEnumeration restriction) throws SpecNotFoundException, RemoteException {
		try {
			while (true) {
				if (!Util.isLocal(this)) {
					// Remote call over IIOP
					InputStream in = null;
					try {
						try {
							// This name differs from the other overload only by the trailing
							// RestrictionEnumeration segment, which is how the server tells the
							// two overloads apart.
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
							// The restriction is written last, after longValue, matching its place
							// in the signature and the operation name.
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
							// Same id check as the other overload; both must change together if
							// the exception's id changes.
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
				if (servantObject != null) {
					try {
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
						// Index 12 holds the restriction because it was the last element in the
						// copied array.
						RestrictionEnumeration restrictionCopy = (RestrictionEnumeration) copies[12];
						Collection result = ((AgreementManagerAbstractInterface) servantObject.servant)
								.findRequestReferencesByKindsAndTargetActualKindsAndPropertiesAndDates(contextCopy, requestKindsCopy,
										targetActualKindsCopy, propertyKindsCopy, propertyValuesCopy, date1Copy, date2Copy, date3Copy,
										date4Copy, date5Copy, date6Copy, longValueCopy, restrictionCopy);
						return (Collection) Util.copyObject(result, this._orb());
					} catch (Throwable ex) {
						Throwable copy = (Throwable) Util.copyObject(ex, this._orb());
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
}
