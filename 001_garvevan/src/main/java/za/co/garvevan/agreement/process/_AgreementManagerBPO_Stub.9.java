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
import za.co.garvevan.agreement.common.AgreementObjectReference;
import za.co.garvevan.agreement.common.enums.PropertyKindEnumeration;
import za.co.garvevan.agreement.common.enums.RequestKindEnumeration;
import za.co.garvevan.agreement.common.enums.RestrictionEnumeration;
import za.co.garvevan.agreement.common.exceptions.SpecNotFoundException;
import za.co.garvevan.common.domain.ApplicationContext;

/**
 * Client-side RMI-IIOP stub for AgreementManagerBPO. Each method either marshals its call to a
 * remote object or calls a co-located servant directly on copies of its arguments.
 */
public class _AgreementManagerBPO_Stub extends Stub
    implements AgreementManagerBPO
{

    /**
     * The class fields start null and are filled on first use by class$, then reused by every
     * later call.
     */
    static Class class$za$co$liberty$common$domain$ApplicationContext = null;
    static Class class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface = null;
    static Class array$Lza$co$liberty$agreement$common$AgreementObjectReference = null;
    static Class array$I = null;
    static Class class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException = null;
    static Class class$java$util$Collection = null;
    static Class array$Lza$co$liberty$agreement$common$enums$PropertyKindEnumeration = null;
    static Class array$Ljava$lang$Object = null;
    static Class array$Ljava$lang$String = null;
    static Class class$java$sql$Date = null;
    static Class array$Lza$co$liberty$agreement$common$enums$RequestKindEnumeration = null;
    static Class class$java$lang$Long = null;
    static Class class$za$co$liberty$agreement$common$enums$RestrictionEnumeration = null;

    /**
     * Remote call with fourteen values, some of them arrays. Null values are still written with
     * their declared type, so their position on the wire does not change.
     */
    public Collection findRequestReferencesByKindsAndTargetActualKindsAndPropertiesAndDatesAndTopLevelOnlyActuals(ApplicationContext applicationContext, RequestKindEnumeration requestKinds[], int targetActualKinds[], PropertyKindEnumeration propertyKinds[], Object propertyValues[], java.sql.Date date, java.sql.Date date1, 
            java.sql.Date date2, java.sql.Date date3, java.sql.Date date4, java.sql.Date date5, AgreementObjectReference references[], Long longValue, RestrictionEnumeration 
            restriction)
        throws SpecNotFoundException, RemoteException
    {
        try
        {
            // The loop only repeats after a remarshal request or a failed local pre-invoke; every
            // other path returns or throws.
            while(true)
            {
                // The remote path is used whenever the object is not co-located with this ORB.
                if(!Util.isLocal(this))
                {
                    InputStream inStream = null;
                    try
                    {
                        // The operation name carries the full parameter signature because the
                        // remote method is overloaded; each of the fourteen values written below
                        // must keep exactly this order and type, or the server will decode them
                        // against the wrong parameters.
                        OutputStream outStream = (OutputStream)_request("findRequestReferencesByKindsAndTargetActualKindsAndPropertiesAndDatesAndTopLevelOnlyActuals__za_co_garvevan_common_domain_ApplicationContext__org_omg_boxedRMI_za_co_garvevan_agreement_common_enums_seq1_RequestKindEnumeration__org_omg_boxedRMI_seq1_long__org_omg_boxedRMI_za_co_garvevan_agreement_common_enums_seq1_PropertyKindEnumeration__org_omg_boxedRMI_java_lang_seq1_Object__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__org_omg_boxedRMI_za_co_garvevan_agreement_common_seq1_AgreementObjectReference__java_lang_Long__za_co_garvevan_agreement_common_enums_RestrictionEnumeration", true);
                        outStream.write_value(applicationContext, class$za$co$liberty$common$domain$ApplicationContext != null ? class$za$co$liberty$common$domain$ApplicationContext : (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
                        outStream.write_value(cast_array(requestKinds), array$Lza$co$liberty$agreement$common$enums$RequestKindEnumeration != null ? array$Lza$co$liberty$agreement$common$enums$RequestKindEnumeration : (array$Lza$co$liberty$agreement$common$enums$RequestKindEnumeration = class$("[Lza.co.garvevan.agreement.common.enums.RequestKindEnumeration;")));
                        // The int array is sent as a boxed IDL sequence of long, as the operation
                        // name shows with seq1_long.
                        outStream.write_value(cast_array(targetActualKinds), array$I != null ? array$I : (array$I = class$("[I")));
                        outStream.write_value(cast_array(propertyKinds), array$Lza$co$liberty$agreement$common$enums$PropertyKindEnumeration != null ? array$Lza$co$liberty$agreement$common$enums$PropertyKindEnumeration : (array$Lza$co$liberty$agreement$common$enums$PropertyKindEnumeration = class$("[Lza.co.garvevan.agreement.common.enums.PropertyKindEnumeration;")));
                        outStream.write_value(cast_array(propertyValues), array$Ljava$lang$Object != null ? array$Ljava$lang$Object : (array$Ljava$lang$Object = class$("[Ljava.lang.Object;")));
                        outStream.write_value(date, class$java$sql$Date != null ? class$java$sql$Date : (class$java$sql$Date = class$("java.sql.Date")));
                        outStream.write_value(date1, class$java$sql$Date != null ? class$java$sql$Date : (class$java$sql$Date = class$("java.sql.Date")));
                        outStream.write_value(date2, class$java$sql$Date != null ? class$java$sql$Date : (class$java$sql$Date = class$("java.sql.Date")));
                        outStream.write_value(date3, class$java$sql$Date != null ? class$java$sql$Date : (class$java$sql$Date = class$("java.sql.Date")));
                        outStream.write_value(date4, class$java$sql$Date != null ? class$java$sql$Date : (class$java$sql$Date = class$("java.sql.Date")));
                        outStream.write_value(date5, class$java$sql$Date != null ? class$java$sql$Date : (class$java$sql$Date = class$("java.sql.Date")));
                        outStream.write_value(cast_array(references), array$Lza$co$liberty$agreement$common$AgreementObjectReference != null ? array$Lza$co$liberty$agreement$common$AgreementObjectReference : (array$Lza$co$liberty$agreement$common$AgreementObjectReference = class$("[Lza.co.garvevan.agreement.common.AgreementObjectReference;")));
                        outStream.write_value(longValue, class$java$lang$Long != null ? class$java$lang$Long : (class$java$lang$Long = class$("java.lang.Long")));
                        outStream.write_value(restriction, class$za$co$liberty$agreement$common$enums$RestrictionEnumeration != null ? class$za$co$liberty$agreement$common$enums$RestrictionEnumeration : (class$za$co$liberty$agreement$common$enums$RestrictionEnumeration = class$("za.co.garvevan.agreement.common.enums.RestrictionEnumeration")));
                        // The call blocks until a reply or an exception arrives.
                        inStream = (InputStream)_invoke(outStream);
                        Collection result = (Collection)inStream.read_value(class$java$util$Collection != null ? class$java$util$Collection : (class$java$util$Collection = class$("java.util.Collection")));
                        return result;
                    }
                    catch(SystemException systemexception)
                    {
                        // CORBA system exceptions are mapped to the RMI exception the caller
                        // expects, usually a RemoteException.
                        throw Util.mapSystemException(systemexception);
                    }
                    catch(RemarshalException _ex)
                    {
                        // the request has to be sent again
                        continue;
                    }
                    catch(ApplicationException applicationexception)
                    {
                        try
                        {
                            inStream = (InputStream)applicationexception.getInputStream();
                            String exceptionId = inStream.read_string();
                            // Only this repository id is mapped back to the checked exception, so
                            // the id string must stay equal to the one the server writes; any
                            // other id, including a renamed one, reaches the caller as an
                            // UnexpectedException carrying that id.
                            if(exceptionId.equals("IDL:za/co/garvevan/agreement/common/exceptions/SpecNotFoundEx:1.0"))
                                throw (SpecNotFoundException)inStream.read_value(class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException : (class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.SpecNotFoundException")));
                            throw new UnexpectedException(exceptionId);
                        }
                        catch(SystemException systemexception1)
                        {
                            // A system failure while reading the exception body is mapped the same
                            // way as one during the call itself.
                            throw Util.mapSystemException(systemexception1);
                        }
                    }
                    finally
                    {
                        // The reply stream is released on every exit, including the exception
                        // paths; inStream stays null when no reply arrived.
                        _releaseReply(inStream);
                    }
                }
                // local servant: call it directly on copies of the arguments
                ServantObject servantobject = _servant_preinvoke("findRequestReferencesByKindsAndTargetActualKindsAndPropertiesAndDatesAndTopLevelOnlyActuals__za_co_garvevan_common_domain_ApplicationContext__org_omg_boxedRMI_za_co_garvevan_agreement_common_enums_seq1_RequestKindEnumeration__org_omg_boxedRMI_seq1_long__org_omg_boxedRMI_za_co_garvevan_agreement_common_enums_seq1_PropertyKindEnumeration__org_omg_boxedRMI_java_lang_seq1_Object__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__org_omg_boxedRMI_za_co_garvevan_agreement_common_seq1_AgreementObjectReference__java_lang_Long__za_co_garvevan_agreement_common_enums_RestrictionEnumeration", class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface != null ? class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface : (class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementManagerAbstractInterface")));
                // A null servant means the local path cannot be used for this call, so the loop
                // starts again and re-checks whether the object is local.
                if(servantobject == null)
                    continue;
                Collection collection;
                try
                {
                    // Arguments are copied through the ORB so the co-located servant sees the same
                    // value semantics as a remote call; changes it makes to the arrays or dates
                    // never reach the caller's objects.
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
                    // The result is copied too, so the caller cannot share mutable state with the
                    // servant's collection.
                    Collection copiedResult = (Collection)Util.copyObject(servantResult, _orb());
                    collection = copiedResult;
                }
                catch(Throwable throwable)
                {
                    // The throwable is copied for the same reason as the arguments; the copy, not
                    // the original, is what the caller sees.
                    Throwable copiedThrowable = (Throwable)Util.copyObject(throwable, _orb());
                    // Only the declared checked exception passes through unchanged; everything
                    // else is wrapped so that the method's throws clause holds.
                    if(copiedThrowable instanceof SpecNotFoundException)
                        throw (SpecNotFoundException)copiedThrowable;
                    throw Util.wrapException(copiedThrowable);
                }
                finally
                {
                    // Post-invoke must run even when the servant throws, to pair with the
                    // successful pre-invoke above.
                    _servant_postinvoke(servantobject);
                }
                return collection;
            }
        }
        catch(Throwable undeclared$)
        {
            // Any throwable that is not a declared exception is passed to rethrow$ so the method's
            // signature is kept.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Same pattern as the method above, with nine values and a String array of statuses in place
     * of the property arrays and references.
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
                        // This operation is sent by its plain name, with no signature suffix, so
                        // the remote interface must keep only one method of this name.
                        OutputStream outStream = (OutputStream)_request("findRequestReferencesByKindsAndTargetActualKindsAndStatusesAndDates", true);
                        outStream.write_value(applicationContext, class$za$co$liberty$common$domain$ApplicationContext != null ? class$za$co$liberty$common$domain$ApplicationContext : (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
                        outStream.write_value(cast_array(requestKinds), array$Lza$co$liberty$agreement$common$enums$RequestKindEnumeration != null ? array$Lza$co$liberty$agreement$common$enums$RequestKindEnumeration : (array$Lza$co$liberty$agreement$common$enums$RequestKindEnumeration = class$("[Lza.co.garvevan.agreement.common.enums.RequestKindEnumeration;")));
                        outStream.write_value(cast_array(targetActualKinds), array$I != null ? array$I : (array$I = class$("[I")));
                        outStream.write_value(cast_array(statuses), array$Ljava$lang$String != null ? array$Ljava$lang$String : (array$Ljava$lang$String = class$("[Ljava.lang.String;")));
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
                        throw Util.mapSystemException(systemexception);
                    }
                    catch(RemarshalException _ex)
                    {
                        // the request has to be sent again
                        continue;
                    }
                    catch(ApplicationException applicationexception)
                    {
                        try
                        {
                            inStream = (InputStream)applicationexception.getInputStream();
                            String exceptionId = inStream.read_string();
                            // As above, only this exact id becomes a SpecNotFoundException; other
                            // ids become an UnexpectedException.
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
                        _releaseReply(inStream);
                    }
                }
                // local servant: call it directly on copies of the arguments
                ServantObject servantobject = _servant_preinvoke("findRequestReferencesByKindsAndTargetActualKindsAndStatusesAndDates", class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface != null ? class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface : (class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementManagerAbstractInterface")));
                if(servantobject == null)
                    continue;
                Collection collection;
                try
                {
                    // Copies keep the order of the parameter list; the casts below depend on those
                    // index positions.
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
                    // The thrown value is copied before it is checked, as on the local path above.
                    Throwable copiedThrowable = (Throwable)Util.copyObject(throwable, _orb());
                    if(copiedThrowable instanceof SpecNotFoundException)
                        throw (SpecNotFoundException)copiedThrowable;
                    throw Util.wrapException(copiedThrowable);
                }
                finally
                {
                    _servant_postinvoke(servantobject);
                }
                // Reached only after post-invoke has run and the copy has finished without an
                // exception.
                return collection;
            }
        }
        catch(Throwable undeclared$)
        {
            throw rethrow$(undeclared$);
        }
    }

}
