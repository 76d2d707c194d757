package za.co.garvevan.agreement.process;
import java.rmi.UnexpectedException;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA_2_3.portable.InputStream;
import org.omg.CORBA_2_3.portable.OutputStream;

import za.co.garvevan.agreement.client.bd.AgreementManagerAbstractInterface;

/**
 * Stub implementation for AgreementManagerBPO
 */
public class _AgreementManagerBPO_Stub extends Stub implements AgreementManagerBPO
{

  	/**
  	 * Class objects are looked up by name on first use and cached here; the fields are not
  	 * synchronized, so two threads may both load a class, and each ends up with the same Class
  	 * object.
  	 */
  	static Class class$za$co$liberty$common$domain$ApplicationContext;
  	static Class class$za$co$liberty$agreement$common$AgreementObjectReference;
  	static Class class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException;
  	static Class class$za$co$liberty$agreement$common$enums$RequestKindEnumeration;
  	static Class array$Lza$co$liberty$agreement$common$enums$PropertyKindEnumeration;
  	static Class array$Ljava$lang$Object;
  	static Class class$za$co$liberty$agreement$common$exceptions$PropertyKindSpecificationViolationException;
  	static Class class$java$sql$Date;
  	static Class class$java$lang$Long;
  	static Class class$za$co$liberty$agreement$common$enums$ProductKindEnumeration;

  	static Class class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface;

  	/** Retrieves the request references for the given property kinds and values.
    */
  public java.util.Collection findRequestReferencesByPropertyKindAndValue(za.co.garvevan.common.domain.ApplicationContext arg0, za.co.garvevan.agreement.common.enums.PropertyKindEnumeration[] arg1, java.lang.Object[] arg2) throws za.co.garvevan.agreement.common.exceptions.PropertyKindSpecificationViolationException, za.co.garvevan.agreement.common.exceptions.SpecNotFoundException , java.rmi.RemoteException
  {
    try
    {
            // The loop only repeats on a remarshal or a missing local servant; every other path
            // returns or throws.
            while(true)
        {
            // Chooses between a remote call over the ORB and a direct call on a servant in the
            // same process; the local path must keep the same copy and exception rules as the
            // remote one.
            if(!Util.isLocal(this)) {
                InputStream in = null;
                try
                {
                    try
                    {
                        // The operation name here is the bare method name, so it must stay equal
                        // to the name the server skeleton dispatches on; the boolean asks for a
                        // reply.
                        OutputStream out = (OutputStream)_request("findRequestReferencesByPropertyKindAndValue", true);
                        
                        out.write_value( arg0, class$za$co$liberty$common$domain$ApplicationContext != null ? class$za$co$liberty$common$domain$ApplicationContext : (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
                        // Arrays go through cast_array before being written as values; the array's
                        // Class object sets the value type used on the wire.
                        out.write_value( cast_array(arg1), array$Lza$co$liberty$agreement$common$enums$PropertyKindEnumeration != null ? array$Lza$co$liberty$agreement$common$enums$PropertyKindEnumeration : (array$Lza$co$liberty$agreement$common$enums$PropertyKindEnumeration = class$("[Lza.co.garvevan.agreement.common.enums.PropertyKindEnumeration;")));
                        out.write_value( cast_array(arg2), array$Ljava$lang$Object != null ? array$Ljava$lang$Object : (array$Ljava$lang$Object = class$("[Ljava.lang.Object;")));
                        
                        in = (InputStream) _invoke(out);
                        
                        // The returned Collection is read as a value typed as
                        // java.util.Collection, so its elements must be serializable as values.
                        return (java.util.Collection) in.read_value(  class$java$util$Collection != null ? class$java$util$Collection : (class$java$util$Collection = class$("java.util.Collection")));
                    }
                    catch(ApplicationException ex)
                    {   
                        in = (InputStream) ex.getInputStream();
                        // The reply body of a user exception starts with its repository id string,
                        // and that string must be read before the exception value itself.
                        String _id = in.read_string();
                       
                        // The repository ids are compared as exact strings and must match what the
                        // server writes, including the shortened "Ex" suffix that differs from the
                        // Java class name.
                        if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/PropertyKindSpecificationViolationEx:1.0"))
                             throw (za.co.garvevan.agreement.common.exceptions.PropertyKindSpecificationViolationException)in.read_value( class$za$co$liberty$agreement$common$exceptions$PropertyKindSpecificationViolationException != null ? class$za$co$liberty$agreement$common$exceptions$PropertyKindSpecificationViolationException : (class$za$co$liberty$agreement$common$exceptions$PropertyKindSpecificationViolationException = class$("za.co.garvevan.agreement.common.exceptions.PropertyKindSpecificationViolationException")));
                        if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/SpecNotFoundEx:1.0"))
                             throw (za.co.garvevan.agreement.common.exceptions.SpecNotFoundException)in.read_value( class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException : (class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.SpecNotFoundException")));
                        
                        // Any other repository id is not a declared checked exception of this
                        // operation, so it surfaces as an UnexpectedException carrying the id; a
                        // new server-side exception therefore needs a matching branch here.
                        throw new UnexpectedException(_id);
                        
                    }
                    catch(RemarshalException _exception){
                        // A RemarshalException means the ORB wants the request sent again, for
                        // example after a location forward, so the loop starts over and rebuilds
                        // the whole request.
                        continue;

                    }
                }
                catch(SystemException ex)
                {
                    throw Util.mapSystemException(ex);

                }
                finally
                {
                    // Runs on every exit path, including a remarshal retry, so the reply stream
                    // taken from either the normal reply or the exception is always handed back to
                    // the ORB; in stays null if no reply arrived.
                    _releaseReply(in);

                }
            }
            else
            {
                // A null servant means the local object cannot be used for this call, and the loop
                // retries, which can then go remote if isLocal changes.
                ServantObject so = _servant_preinvoke("findRequestReferencesByPropertyKindAndValue", class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface != null ? class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface : (class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementManagerAbstractInterface")));
                if (so == null)
                    continue;
                try
                {
                    // All arguments are copied in one call so that references shared between them
                    // stay shared in the copies, matching by-value semantics the servant would see
                    // over the wire.
                    Object copies[] = Util.copyObjects(new Object[] {
   
                           arg0, arg1, arg2 
            }, _orb());
                    za.co.garvevan.common.domain.ApplicationContext argCopy0 = (za.co.garvevan.common.domain.ApplicationContext)copies[0];
                    za.co.garvevan.agreement.common.enums.PropertyKindEnumeration[] argCopy1 = (za.co.garvevan.agreement.common.enums.PropertyKindEnumeration[])copies[1];
                    java.lang.Object[] argCopy2 = (java.lang.Object[])copies[2];
                    
                    java.util.Collection result = ((AgreementManagerAbstractInterface)so.servant).findRequestReferencesByPropertyKindAndValue(argCopy0, argCopy1, argCopy2);
                    // The result is copied too so the caller cannot alias objects held by the
                    // local servant.
                    return (java.util.Collection)Util.copyObject(result, _orb());
                }
                catch(Throwable ex)
                {
                    // The exception is copied before it is tested so the caller gets the same
                    // by-value object it would get remotely.
                    Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
                    if(exCopy instanceof za.co.garvevan.agreement.common.exceptions.PropertyKindSpecificationViolationException)
                        throw (za.co.garvevan.agreement.common.exceptions.PropertyKindSpecificationViolationException)exCopy;
                    
                    if(exCopy instanceof za.co.garvevan.agreement.common.exceptions.SpecNotFoundException)
                        throw (za.co.garvevan.agreement.common.exceptions.SpecNotFoundException)exCopy;
                    
                    // Anything not declared becomes a RemoteException or runtime error through
                    // wrapException, and Errors pass through as they are.
                    throw Util.wrapException(exCopy);

                }
                finally
                {
                    // Must pair with every successful preinvoke, whether the servant call returned
                    // or threw.
                    _servant_postinvoke(so);

                }
            }
        }
    }
    catch(Throwable undeclared$)
    {
        // Catches anything that escaped the declared types and rethrows it through the helper,
        // which lets this method throw checked exceptions it does not list.
        throw rethrow$(undeclared$);
    }
  }


  	static Class class$java$util$Collection;

  	/** Retrieves the request references for the given request kind, target product kind,
      * property kinds and values, dates and top level agreement.
    */
  public java.util.Collection findRequestReferencesForKindAndTargetActualKindAndPropertiesAndDatesAndTopLevelAgreement(za.co.garvevan.common.domain.ApplicationContext arg0, za.co.garvevan.agreement.common.enums.RequestKindEnumeration arg1, za.co.garvevan.agreement.common.enums.ProductKindEnumeration arg2, za.co.garvevan.agreement.common.enums.PropertyKindEnumeration[] arg3, java.lang.Object[] arg4, java.sql.Date arg5, java.sql.Date arg6, java.sql.Date arg7, java.sql.Date arg8, java.sql.Date arg9, java.sql.Date arg10, za.co.garvevan.agreement.common.AgreementObjectReference arg11, java.lang.Long arg12) throws za.co.garvevan.agreement.common.exceptions.SpecNotFoundException , java.rmi.RemoteException
  {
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
                        // This method's operation name has the full parameter-type signature
                        // appended, the mangled form used for overloaded names; any change to the
                        // parameter list changes this string and must match the server.
                        OutputStream out = (OutputStream)_request("findRequestReferencesForKindAndTargetActualKindAndPropertiesAndDatesAndTopLevelAgreement__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_common_enums_RequestKindEnumeration__za_co_garvevan_agreement_common_enums_ProductKindEnumeration__org_omg_boxedRMI_za_co_garvevan_agreement_common_enums_seq1_PropertyKindEnumeration__org_omg_boxedRMI_java_lang_seq1_Object__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__za_co_garvevan_agreement_common_AgreementObjectReference__java_lang_Long", true);
                        
                        out.write_value( arg0, class$za$co$liberty$common$domain$ApplicationContext != null ? class$za$co$liberty$common$domain$ApplicationContext : (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
                        out.write_value( arg1, class$za$co$liberty$agreement$common$enums$RequestKindEnumeration != null ? class$za$co$liberty$agreement$common$enums$RequestKindEnumeration : (class$za$co$liberty$agreement$common$enums$RequestKindEnumeration = class$("za.co.garvevan.agreement.common.enums.RequestKindEnumeration")));
                        out.write_value( arg2, class$za$co$liberty$agreement$common$enums$ProductKindEnumeration != null ? class$za$co$liberty$agreement$common$enums$ProductKindEnumeration : (class$za$co$liberty$agreement$common$enums$ProductKindEnumeration = class$("za.co.garvevan.agreement.common.enums.ProductKindEnumeration")));
                        out.write_value( cast_array(arg3), array$Lza$co$liberty$agreement$common$enums$PropertyKindEnumeration != null ? array$Lza$co$liberty$agreement$common$enums$PropertyKindEnumeration : (array$Lza$co$liberty$agreement$common$enums$PropertyKindEnumeration = class$("[Lza.co.garvevan.agreement.common.enums.PropertyKindEnumeration;")));
                        out.write_value( cast_array(arg4), array$Ljava$lang$Object != null ? array$Ljava$lang$Object : (array$Ljava$lang$Object = class$("[Ljava.lang.Object;")));
                        // Six dates are written in argument order; the server reads them
                        // positionally, so swapping two of them would silently swap their
                        // meanings.
                        out.write_value( arg5, class$java$sql$Date != null ? class$java$sql$Date : (class$java$sql$Date = class$("java.sql.Date")));
                        out.write_value( arg6, class$java$sql$Date != null ? class$java$sql$Date : (class$java$sql$Date = class$("java.sql.Date")));
                        out.write_value( arg7, class$java$sql$Date != null ? class$java$sql$Date : (class$java$sql$Date = class$("java.sql.Date")));
                        out.write_value( arg8, class$java$sql$Date != null ? class$java$sql$Date : (class$java$sql$Date = class$("java.sql.Date")));
                        out.write_value( arg9, class$java$sql$Date != null ? class$java$sql$Date : (class$java$sql$Date = class$("java.sql.Date")));
                        out.write_value( arg10, class$java$sql$Date != null ? class$java$sql$Date : (class$java$sql$Date = class$("java.sql.Date")));
                        out.write_value( arg11, class$za$co$liberty$agreement$common$AgreementObjectReference != null ? class$za$co$liberty$agreement$common$AgreementObjectReference : (class$za$co$liberty$agreement$common$AgreementObjectReference = class$("za.co.garvevan.agreement.common.AgreementObjectReference")));
                        out.write_value( arg12, class$java$lang$Long != null ? class$java$lang$Long : (class$java$lang$Long = class$("java.lang.Long")));
                        
                        in = (InputStream) _invoke(out);
                        
                        return (java.util.Collection) in.read_value(  class$java$util$Collection != null ? class$java$util$Collection : (class$java$util$Collection = class$("java.util.Collection")));
                    }
                    catch(ApplicationException ex)
                    {   
                        in = (InputStream) ex.getInputStream();
                        String _id = in.read_string();
                       
                        // This operation declares only SpecNotFoundException, so a property-kind
                        // violation from the server would arrive here as an UnexpectedException.
                        if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/SpecNotFoundEx:1.0"))
                             throw (za.co.garvevan.agreement.common.exceptions.SpecNotFoundException)in.read_value( class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException : (class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.SpecNotFoundException")));
                        
                        throw new UnexpectedException(_id);
                        
                    }
                    catch(RemarshalException _exception){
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
                // The same mangled operation name is used for the local lookup so both paths
                // resolve the same method.
                ServantObject so = _servant_preinvoke("findRequestReferencesForKindAndTargetActualKindAndPropertiesAndDatesAndTopLevelAgreement__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_common_enums_RequestKindEnumeration__za_co_garvevan_agreement_common_enums_ProductKindEnumeration__org_omg_boxedRMI_za_co_garvevan_agreement_common_enums_seq1_PropertyKindEnumeration__org_omg_boxedRMI_java_lang_seq1_Object__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__za_co_garvevan_agreement_common_AgreementObjectReference__java_lang_Long", class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface != null ? class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface : (class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementManagerAbstractInterface")));
                if (so == null)
                    continue;
                try
                {
                    // Thirteen arguments are copied together and read back by index 0 to 12; the
                    // index of each cast must stay in step with the order in this array.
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
                    if(exCopy instanceof za.co.garvevan.agreement.common.exceptions.SpecNotFoundException)
                        throw (za.co.garvevan.agreement.common.exceptions.SpecNotFoundException)exCopy;
                    
                    // The only declared exception has been rethrown above, so everything else is
                    // wrapped.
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
    
}
