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
import za.co.garvevan.agreement.common.exceptions.SpecNotFoundException;
import za.co.garvevan.common.domain.ApplicationContext;

public class _AgreementManagerAbstractInterface_Stub extends Stub implements AgreementManagerAbstractInterface, Remote
{

	// Invokes the remote operation, or the local servant when the target is in the same ORB;
	// retries on remarshal and when no local servant is available.
	public Collection findRequestReferencesByKindsAndTargetActualKindsAndPropertiesAndDatesAndTopLevelOnlyActuals(ApplicationContext context, RequestKindEnumeration[] requestKinds, int[] targetActualKinds, PropertyKindEnumeration[] propertyKinds, Object[] propertyValues, Date date1, Date date2, Date date3, Date date4, Date date5, Date date6, AgreementObjectReference[] references, Long longValue) throws SpecNotFoundException, RemoteException
	{
		try
		{
			// The loop only ends by returning or throwing. Both continue statements restart the
			// whole call.
			while (true)
			{
				if (!Util.isLocal(this))
				{
					InputStream in = null;
					try
					{
						// The operation name encodes the full parameter signature, which tells
						// this overload apart on the wire. The true flag requests a reply.
						OutputStream out = (OutputStream) _request(
								"findRequestReferencesByKindsAndTargetActualKindsAndPropertiesAndDatesAndTopLevelOnlyActuals__za_co_garvevan_common_domain_ApplicationContext__org_omg_boxedRMI_za_co_garvevan_agreement_common_enums_seq1_RequestKindEnumeration__org_omg_boxedRMI_seq1_long__org_omg_boxedRMI_za_co_garvevan_agreement_common_enums_seq1_PropertyKindEnumeration__org_omg_boxedRMI_java_lang_seq1_Object__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__org_omg_boxedRMI_za_co_garvevan_agreement_common_seq1_AgreementObjectReference__java_lang_Long",
								true);
						// Arguments must be written in exactly the order and types encoded in the
						// operation name above. Reordering them or changing a type breaks the
						// match with the server skeleton.
						out.write_value(context,
								(class$za$co$liberty$common$domain$ApplicationContext != null) ? class$za$co$liberty$common$domain$ApplicationContext
										: (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
						out.write_value(cast_array(requestKinds),
								(array$Lza$co$liberty$agreement$common$enums$RequestKindEnumeration != null) ? array$Lza$co$liberty$agreement$common$enums$RequestKindEnumeration
										: (array$Lza$co$liberty$agreement$common$enums$RequestKindEnumeration = class$("[Lza.co.garvevan.agreement.common.enums.RequestKindEnumeration;")));
						out.write_value(cast_array(targetActualKinds),
								(array$I != null) ? array$I : (array$I = class$("[I")));
						out.write_value(cast_array(propertyKinds),
								(array$Lza$co$liberty$agreement$common$enums$PropertyKindEnumeration != null) ? array$Lza$co$liberty$agreement$common$enums$PropertyKindEnumeration
										: (array$Lza$co$liberty$agreement$common$enums$PropertyKindEnumeration = class$("[Lza.co.garvevan.agreement.common.enums.PropertyKindEnumeration;")));
						out.write_value(cast_array(propertyValues),
								(array$Ljava$lang$Object != null) ? array$Ljava$lang$Object
										: (array$Ljava$lang$Object = class$("[Ljava.lang.Object;")));
						// All six dates share one cached Class field. The first write fills it and
						// later writes reuse it.
						out.write_value(date1, (class$java$sql$Date != null) ? class$java$sql$Date
								: (class$java$sql$Date = class$("java.sql.Date")));
						out.write_value(date2, (class$java$sql$Date != null) ? class$java$sql$Date
								: (class$java$sql$Date = class$("java.sql.Date")));
						out.write_value(date3, (class$java$sql$Date != null) ? class$java$sql$Date
								: (class$java$sql$Date = class$("java.sql.Date")));
						out.write_value(date4, (class$java$sql$Date != null) ? class$java$sql$Date
								: (class$java$sql$Date = class$("java.sql.Date")));
						out.write_value(date5, (class$java$sql$Date != null) ? class$java$sql$Date
								: (class$java$sql$Date = class$("java.sql.Date")));
						out.write_value(date6, (class$java$sql$Date != null) ? class$java$sql$Date
								: (class$java$sql$Date = class$("java.sql.Date")));
						out.write_value(cast_array(references),
								(array$Lza$co$liberty$agreement$common$AgreementObjectReference != null) ? array$Lza$co$liberty$agreement$common$AgreementObjectReference
										: (array$Lza$co$liberty$agreement$common$AgreementObjectReference = class$("[Lza.co.garvevan.agreement.common.AgreementObjectReference;")));
						out.write_value(longValue, (class$java$lang$Long != null) ? class$java$lang$Long
								: (class$java$lang$Long = class$("java.lang.Long")));
						in = (InputStream) _invoke(out);
						// The reply holds a single value, which is read as a Collection.
						Class clazz$ = (class$java$util$Collection != null) ? class$java$util$Collection
								: (class$java$util$Collection = class$("java.util.Collection"));
						java.util.Collection _result = (java.util.Collection) in.read_value(clazz$);
						return _result;
					}
					catch (ApplicationException _ex)
					{
						in = (InputStream) _ex.getInputStream();
						// The reply stream of an application exception starts with its repository
						// id. It must be read before the exception value.
						String _id = in.read_string();
						// Only this repository id maps to a checked exception the interface
						// declares. Any other application exception id surfaces as
						// UnexpectedException carrying that id.
						if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/SpecNotFoundEx:1.0"))
							throw (SpecNotFoundException) in
									.read_value((class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException != null) ? class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException
											: (class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.SpecNotFoundException")));
						throw new UnexpectedException(_id);
					}
					catch (RemarshalException _rm)
					{
						// On a remarshal request the whole call is rebuilt from scratch. That is
						// why the request is created inside the loop and not reused.
						continue;
					}
					catch (SystemException ex)
					{
						// CORBA system exceptions are converted to RemoteException subtypes so
						// callers only see RMI exceptions.
						throw Util.mapSystemException(ex);
					}
					finally
					{
						// The reply is released on every path. On a remarshal, in may still be
						// null here.
						_releaseReply(in);
					}
				}
				else
				{
					ServantObject _so = _servant_preinvoke(
							"findRequestReferencesByKindsAndTargetActualKindsAndPropertiesAndDatesAndTopLevelOnlyActuals__za_co_garvevan_common_domain_ApplicationContext__org_omg_boxedRMI_za_co_garvevan_agreement_common_enums_seq1_RequestKindEnumeration__org_omg_boxedRMI_seq1_long__org_omg_boxedRMI_za_co_garvevan_agreement_common_enums_seq1_PropertyKindEnumeration__org_omg_boxedRMI_java_lang_seq1_Object__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__org_omg_boxedRMI_za_co_garvevan_agreement_common_seq1_AgreementObjectReference__java_lang_Long",
							class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface != null ? class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface
									: (class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementManagerAbstractInterface")));
					// A null servant means local dispatch is not possible right now. The loop
					// retries, and on the next pass isLocal may send the call down the remote
					// path.
					if (_so == null)
						continue;
					try
					{
						// Arguments are copied through the ORB before the local call so the
						// servant never shares mutable objects, such as the arrays or dates, with
						// the caller. This keeps by-value semantics the same as the remote path.
						Object _cp[] = Util.copyObjects(new Object[] { context, requestKinds, targetActualKinds, propertyKinds, propertyValues,
								date1, date2, date3, date4, date5, date6, references, longValue }, _orb());
						context = (za.co.garvevan.common.domain.ApplicationContext) _cp[0];
						requestKinds = (za.co.garvevan.agreement.common.enums.RequestKindEnumeration[]) _cp[1];
						targetActualKinds = (int[]) _cp[2];
						propertyKinds = (za.co.garvevan.agreement.common.enums.PropertyKindEnumeration[]) _cp[3];
						propertyValues = (java.lang.Object[]) _cp[4];
						date1 = (java.sql.Date) _cp[5];
						date2 = (java.sql.Date) _cp[6];
						date3 = (java.sql.Date) _cp[7];
						date4 = (java.sql.Date) _cp[8];
						date5 = (java.sql.Date) _cp[9];
						date6 = (java.sql.Date) _cp[10];
						references = (za.co.garvevan.agreement.common.AgreementObjectReference[]) _cp[11];
						longValue = (java.lang.Long) _cp[12];
						java.util.Collection _result = ((AgreementManagerAbstractInterface) _so.servant)
								.findRequestReferencesByKindsAndTargetActualKindsAndPropertiesAndDatesAndTopLevelOnlyActuals(
										context, requestKinds, targetActualKinds, propertyKinds, propertyValues, date1, date2, date3, date4, date5, date6, references,
										longValue);
						// The result is copied for the same reason. A collection returned by the
						// servant must not be visible to both sides.
						return (java.util.Collection) Util.copyObject(_result, _orb());
					}
					catch (Throwable _ex)
					{
						// The exception is copied before it is inspected, so the caller never
						// holds the servant's own instance. Only SpecNotFoundException passes
						// through with its declared type. Anything else is wrapped.
						Throwable _exCopy = (Throwable) Util.copyObject(_ex, _orb());
						if (_exCopy instanceof za.co.garvevan.agreement.common.exceptions.SpecNotFoundException)
							throw (za.co.garvevan.agreement.common.exceptions.SpecNotFoundException) _exCopy;
						throw Util.wrapException(_exCopy);
					}
					finally
					{
						// This must run on every exit, including when an exception is thrown, to
						// pair with the preinvoke above.
						_servant_postinvoke(_so);
					}
				}
			}
		}
		catch (Throwable undeclared$)
		{
			// Every throwable escaping the loop goes through rethrow$, including the declared
			// SpecNotFoundException and RemoteException.
			throw rethrow$(undeclared$);
		}
	}

	/**
	 * These static Class fields start null and are filled on first use by the ternaries above.
	 * Concurrent first use at worst looks up the same class twice.
	 */
	static Class class$za$co$liberty$common$domain$ApplicationContext;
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
}
