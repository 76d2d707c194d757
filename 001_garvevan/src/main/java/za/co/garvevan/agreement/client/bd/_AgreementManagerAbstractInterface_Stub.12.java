package za.co.garvevan.agreement.client.bd;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.sql.Timestamp;

import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA_2_3.portable.InputStream;
import org.omg.CORBA_2_3.portable.OutputStream;
import za.co.garvevan.agreement.common.AgreementObjectReference;
import za.co.garvevan.agreement.common.exceptions.BuildingBlockCreateException;
import za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException;
import za.co.garvevan.agreement.common.exceptions.SpecNotFoundException;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.ObjectReference;

public class _AgreementManagerAbstractInterface_Stub extends Stub implements AgreementManagerAbstractInterface, Remote
{

    /**
     * Fetches the agreement components for the given agreement and role, remotely over IIOP or
     * directly on a co-located servant.
     */
    public AgreementObjectReference[] getComponentsForAgreementAndKind(ApplicationContext context, AgreementObjectReference agr, int role) throws OnlyActualNotFoundException, RemoteException
{
  try
  {
    if(!Util.isLocal(this))
    {
        InputStream in = null;
        try
        {
            try
            {
                OutputStream _out = (OutputStream)_request("getComponentsForAgreementAndKind", true);
                // Class literals are resolved once by name and cached in the static fields below;
                // the null check makes the lookup lazy.
                _out.write_value(context, class$za$co$liberty$common$domain$ApplicationContext == null ? (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")) : class$za$co$liberty$common$domain$ApplicationContext);
                _out.write_value(agr, class$za$co$liberty$agreement$common$AgreementObjectReference == null ? (class$za$co$liberty$agreement$common$AgreementObjectReference = class$("za.co.garvevan.agreement.common.AgreementObjectReference")) : class$za$co$liberty$agreement$common$AgreementObjectReference);
                // The int goes out as an IDL long (32 bits); write order must match the skeleton's
                // read order exactly.
                _out.write_long(role);
                in = (InputStream)_invoke(_out);
                // The reply is read as an array of AgreementObjectReference; a null array may come
                // back as null.
                AgreementObjectReference __result[] = (AgreementObjectReference[])in.read_value(array$Lza$co$liberty$agreement$common$AgreementObjectReference == null ? (array$Lza$co$liberty$agreement$common$AgreementObjectReference = class$("[Lza.co.garvevan.agreement.common.AgreementObjectReference;")) : array$Lza$co$liberty$agreement$common$AgreementObjectReference);
                return __result;
            }
            catch(ApplicationException _ae)
            {
                in = (InputStream)_ae.getInputStream();
                String _id = in.read_string();
                // The repository id is matched exactly, including the shortened "Ex" suffix; any
                // other id becomes an UnexpectedException carrying that id.
                if(_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/OnlyActualNotFoundEx:1.0"))
                    throw (OnlyActualNotFoundException)in.read_value(class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException == null ? (class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException")) : class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException);
                else
                    throw new UnexpectedException(_id);
            }
            catch(RemarshalException _re)
            {
                // the request has to be sent again
                return getComponentsForAgreementAndKind(context, agr, role);
            }
            finally
            {
                // Runs on every exit, including the ApplicationException path where in holds the
                // exception stream; in may still be null if _invoke failed.
                _releaseReply(in);
            }
        }
        catch(SystemException ex)
        {
            // CORBA system exceptions are turned into the RemoteException subclasses callers
            // expect.
            throw Util.mapSystemException(ex);
        }
    } else
    {
        // In-process call: ask the ORB for the servant directly instead of marshalling; a null
        // servant object means the local path is unavailable, so the call is retried from the top.
        ServantObject _so = _servant_preinvoke("getComponentsForAgreementAndKind", class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface == null ? (class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementManagerAbstractInterface")) : class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface);
        if(_so == null)
            return getComponentsForAgreementAndKind(context, agr, role);
        try
        {
            // Arguments are copied through the ORB so the servant sees pass-by-value semantics, as
            // it would over the wire; the int role needs no copy.
            Object __ob[] = Util.copyObjects(new Object[] {
                context, agr
            }, _orb());
            ApplicationContext context_copy = (ApplicationContext)__ob[0];
            AgreementObjectReference agr_copy = (AgreementObjectReference)__ob[1];
            AgreementObjectReference __result[] = ((AgreementManagerAbstractInterface)_so.servant).getComponentsForAgreementAndKind(context_copy, agr_copy, role);
            // The result is copied too, so the caller cannot share mutable state with the
            // servant's returned array.
            AgreementObjectReference __result_copy[] = (AgreementObjectReference[])Util.copyObject(__result, _orb());
            return __result_copy;
        }
        catch(Throwable ex)
        {
            // The thrown exception is copied before rethrowing for the same reason; only the
            // declared checked exception passes through as itself, everything else is wrapped into
            // a RemoteException form.
            Throwable ex_copy = (Throwable)Util.copyObject(ex, _orb());
            if(ex_copy instanceof OnlyActualNotFoundException)
                throw (OnlyActualNotFoundException)ex_copy;
            else
                throw Util.wrapException(ex_copy);
        }
        finally
        {
            // Always paired with _servant_preinvoke, even when the servant call throws, so the ORB
            // can release the servant.
            _servant_postinvoke(_so);
        }
    }
  }
  catch(Throwable undeclared$)
  {
      // Catches anything the paths above let escape and hands it to rethrow$, which decides how it
      // reaches the caller.
      throw rethrow$(undeclared$);
  }
}

    /**
     * Same remote/local dispatch as above with two possible declared exceptions and a String array
     * argument.
     */
    public AgreementObjectReference[] getPermRolesPlayedForRoleKindAndStatus(ApplicationContext context, int dcRoleKindId, ObjectReference role, Timestamp from, Timestamp through, String statusTypes[]) throws SpecNotFoundException, BuildingBlockCreateException, RemoteException
{
  try
  {
    if(!Util.isLocal(this))
    {
        InputStream in = null;
        try
        {
            try
            {
                OutputStream _out = (OutputStream)_request("getPermRolesPlayedForRoleKindAndStatus", true);
                _out.write_value(context, class$za$co$liberty$common$domain$ApplicationContext == null ? (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")) : class$za$co$liberty$common$domain$ApplicationContext);
                _out.write_long(dcRoleKindId);
                _out.write_value(role, class$za$co$liberty$common$domain$ObjectReference == null ? (class$za$co$liberty$common$domain$ObjectReference = class$("za.co.garvevan.common.domain.ObjectReference")) : class$za$co$liberty$common$domain$ObjectReference);
                _out.write_value(from, class$java$sql$Timestamp == null ? (class$java$sql$Timestamp = class$("java.sql.Timestamp")) : class$java$sql$Timestamp);
                _out.write_value(through, class$java$sql$Timestamp == null ? (class$java$sql$Timestamp = class$("java.sql.Timestamp")) : class$java$sql$Timestamp);
                // The String array is written through cast_array before being sent as a value
                // type.
                _out.write_value(cast_array(statusTypes), array$Ljava$lang$String == null ? (array$Ljava$lang$String = class$("[Ljava.lang.String;")) : array$Ljava$lang$String);
                in = (InputStream)_invoke(_out);
                AgreementObjectReference __result[] = (AgreementObjectReference[])in.read_value(array$Lza$co$liberty$agreement$common$AgreementObjectReference == null ? (array$Lza$co$liberty$agreement$common$AgreementObjectReference = class$("[Lza.co.garvevan.agreement.common.AgreementObjectReference;")) : array$Lza$co$liberty$agreement$common$AgreementObjectReference);
                return __result;
            }
            catch(ApplicationException _ae)
            {
                in = (InputStream)_ae.getInputStream();
                String _id = in.read_string();
                if(_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/SpecNotFoundEx:1.0"))
                    throw (SpecNotFoundException)in.read_value(class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException == null ? (class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.SpecNotFoundException")) : class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException);
                // Checked only after the SpecNotFoundEx test; an id matching neither falls through
                // to UnexpectedException.
                if(_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/BuildingBlockCreateEx:1.0"))
                    throw (BuildingBlockCreateException)in.read_value(class$za$co$liberty$agreement$common$exceptions$BuildingBlockCreateException == null ? (class$za$co$liberty$agreement$common$exceptions$BuildingBlockCreateException = class$("za.co.garvevan.agreement.common.exceptions.BuildingBlockCreateException")) : class$za$co$liberty$agreement$common$exceptions$BuildingBlockCreateException);
                else
                    throw new UnexpectedException(_id);
            }
            catch(RemarshalException _re)
            {
                // the request has to be sent again
                return getPermRolesPlayedForRoleKindAndStatus(context, dcRoleKindId, role, from, through, statusTypes);
            }
            finally
            {
                _releaseReply(in);
            }
        }
        catch(SystemException ex)
        {
            throw Util.mapSystemException(ex);
        }
    } else
    {
        ServantObject _so = _servant_preinvoke("getPermRolesPlayedForRoleKindAndStatus", class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface == null ? (class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementManagerAbstractInterface")) : class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface);
        if(_so == null)
            return getPermRolesPlayedForRoleKindAndStatus(context, dcRoleKindId, role, from, through, statusTypes);
        try
        {
            // dcRoleKindId is a primitive and passed as is; only the object arguments are copied,
            // in declared order, so the indexes below follow this list.
            Object __ob[] = Util.copyObjects(new Object[] {
                context, role, from, through, statusTypes
            }, _orb());
            ApplicationContext context_copy = (ApplicationContext)__ob[0];
            ObjectReference role_copy = (ObjectReference)__ob[1];
            Timestamp from_copy = (Timestamp)__ob[2];
            Timestamp through_copy = (Timestamp)__ob[3];
            String statusTypes_copy[] = (String[])__ob[4];
            AgreementObjectReference __result[] = ((AgreementManagerAbstractInterface)_so.servant).getPermRolesPlayedForRoleKindAndStatus(context_copy, dcRoleKindId, role_copy, from_copy, through_copy, statusTypes_copy);
            AgreementObjectReference __result_copy[] = (AgreementObjectReference[])Util.copyObject(__result, _orb());
            return __result_copy;
        }
        catch(Throwable ex)
        {
            Throwable ex_copy = (Throwable)Util.copyObject(ex, _orb());
            // Declared exceptions are rethrown as themselves, tested in the same order as the
            // remote branch.
            if(ex_copy instanceof SpecNotFoundException)
                throw (SpecNotFoundException)ex_copy;
            if(ex_copy instanceof BuildingBlockCreateException)
                throw (BuildingBlockCreateException)ex_copy;
            else
                throw Util.wrapException(ex_copy);
        }
        finally
        {
            _servant_postinvoke(_so);
        }
    }
  }
  catch(Throwable undeclared$)
  {
      throw rethrow$(undeclared$);
  }
}

    /**
     * Variant that takes no ApplicationContext and adds agmKind as the last argument, written last
     * on the wire.
     */
    public AgreementObjectReference[] getPermRolesPlayedForRoleKindAndStatusAndAGMKind(int dcRoleKindId, ObjectReference role, Timestamp from, Timestamp through, String statusTypes[], int agmKind) throws SpecNotFoundException, BuildingBlockCreateException, RemoteException
{
  try
  {
    if(!Util.isLocal(this))
    {
        InputStream in = null;
        try
        {
            try
            {
                OutputStream _out = (OutputStream)_request("getPermRolesPlayedForRoleKindAndStatusAndAGMKind", true);
                // The first value on the wire here is the role kind id, not a context; the
                // skeleton must read in this same order.
                _out.write_long(dcRoleKindId);
                _out.write_value(role, class$za$co$liberty$common$domain$ObjectReference == null ? (class$za$co$liberty$common$domain$ObjectReference = class$("za.co.garvevan.common.domain.ObjectReference")) : class$za$co$liberty$common$domain$ObjectReference);
                _out.write_value(from, class$java$sql$Timestamp == null ? (class$java$sql$Timestamp = class$("java.sql.Timestamp")) : class$java$sql$Timestamp);
                _out.write_value(through, class$java$sql$Timestamp == null ? (class$java$sql$Timestamp = class$("java.sql.Timestamp")) : class$java$sql$Timestamp);
                _out.write_value(cast_array(statusTypes), array$Ljava$lang$String == null ? (array$Ljava$lang$String = class$("[Ljava.lang.String;")) : array$Ljava$lang$String);
                _out.write_long(agmKind);
                in = (InputStream)_invoke(_out);
                AgreementObjectReference __result[] = (AgreementObjectReference[])in.read_value(array$Lza$co$liberty$agreement$common$AgreementObjectReference == null ? (array$Lza$co$liberty$agreement$common$AgreementObjectReference = class$("[Lza.co.garvevan.agreement.common.AgreementObjectReference;")) : array$Lza$co$liberty$agreement$common$AgreementObjectReference);
                return __result;
            }
            catch(ApplicationException _ae)
            {
                in = (InputStream)_ae.getInputStream();
                String _id = in.read_string();
                if(_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/SpecNotFoundEx:1.0"))
                    throw (SpecNotFoundException)in.read_value(class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException == null ? (class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.SpecNotFoundException")) : class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException);
                if(_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/BuildingBlockCreateEx:1.0"))
                    throw (BuildingBlockCreateException)in.read_value(class$za$co$liberty$agreement$common$exceptions$BuildingBlockCreateException == null ? (class$za$co$liberty$agreement$common$exceptions$BuildingBlockCreateException = class$("za.co.garvevan.agreement.common.exceptions.BuildingBlockCreateException")) : class$za$co$liberty$agreement$common$exceptions$BuildingBlockCreateException);
                else
                    throw new UnexpectedException(_id);
            }
            catch(RemarshalException _re)
            {
                // the request has to be sent again
                return getPermRolesPlayedForRoleKindAndStatusAndAGMKind(dcRoleKindId, role, from, through, statusTypes, agmKind);
            }
            finally
            {
                _releaseReply(in);
            }
        }
        catch(SystemException ex)
        {
            throw Util.mapSystemException(ex);
        }
    } else
    {
        ServantObject _so = _servant_preinvoke("getPermRolesPlayedForRoleKindAndStatusAndAGMKind", class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface == null ? (class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementManagerAbstractInterface")) : class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface);
        if(_so == null)
            return getPermRolesPlayedForRoleKindAndStatusAndAGMKind(dcRoleKindId, role, from, through, statusTypes, agmKind);
        try
        {
            // Only four objects are copied here, so the indexes shift down by one compared with
            // the method above.
            Object __ob[] = Util.copyObjects(new Object[] {
                role, from, through, statusTypes
            }, _orb());
            ObjectReference role_copy = (ObjectReference)__ob[0];
            Timestamp from_copy = (Timestamp)__ob[1];
            Timestamp through_copy = (Timestamp)__ob[2];
            String statusTypes_copy[] = (String[])__ob[3];
            AgreementObjectReference __result[] = ((AgreementManagerAbstractInterface)_so.servant).getPermRolesPlayedForRoleKindAndStatusAndAGMKind(dcRoleKindId, role_copy, from_copy, through_copy, statusTypes_copy, agmKind);
            AgreementObjectReference __result_copy[] = (AgreementObjectReference[])Util.copyObject(__result, _orb());
            return __result_copy;
        }
        catch(Throwable ex)
        {
            Throwable ex_copy = (Throwable)Util.copyObject(ex, _orb());
            if(ex_copy instanceof SpecNotFoundException)
                throw (SpecNotFoundException)ex_copy;
            if(ex_copy instanceof BuildingBlockCreateException)
                throw (BuildingBlockCreateException)ex_copy;
            else
                throw Util.wrapException(ex_copy);
        }
        finally
        {
            _servant_postinvoke(_so);
        }
    }
  }
  catch(Throwable undeclared$)
  {
      throw rethrow$(undeclared$);
  }
}

    /**
     * Lazily filled caches for the class objects used in marshalling; shared by all methods of
     * this stub.
     */
    static Class class$za$co$liberty$common$domain$ApplicationContext;
    static Class class$za$co$liberty$agreement$common$AgreementObjectReference;
    static Class class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException;
    static Class class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface;
    static Class array$Lza$co$liberty$agreement$common$AgreementObjectReference;
    static Class class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException;
    static Class array$Ljava$lang$String;
    static Class class$za$co$liberty$common$domain$ObjectReference;
    static Class class$java$sql$Timestamp;
    static Class class$za$co$liberty$agreement$common$exceptions$BuildingBlockCreateException;
}
