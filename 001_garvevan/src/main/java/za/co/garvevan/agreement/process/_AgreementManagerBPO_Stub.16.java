package za.co.garvevan.agreement.process;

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

import za.co.garvevan.agreement.client.bd.AgreementManagerAbstractInterface;
import za.co.garvevan.agreement.common.AgreementObjectReference;
import za.co.garvevan.agreement.common.exceptions.BuildingBlockCreateException;
import za.co.garvevan.agreement.common.exceptions.SpecNotFoundException;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.ObjectReference;

/**
 * Remote stub for AgreementManagerBPO. Each call either marshals over IIOP or, when the target
 * lives in this process, calls the servant directly while copying values so callers still get
 * pass-by-value behaviour.
 */
public class _AgreementManagerBPO_Stub extends Stub implements AgreementManagerBPO {

    /**
     * Class handles are looked up by name on first use and kept in these fields, so later calls
     * skip the lookup.
     */
    static Class class$za$co$liberty$common$domain$ApplicationContext;
    static Class class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface;
    static Class class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException;
    static Class class$za$co$liberty$common$domain$ObjectReference;
    static Class class$java$sql$Timestamp;
    static Class array$Ljava$lang$String;
    static Class class$za$co$liberty$agreement$common$exceptions$BuildingBlockCreateException;
    static Class array$Lza$co$liberty$agreement$common$AgreementObjectReference;

    /**
     * Marshals the arguments in declared order: context, role kind, object reference, from date,
     * to date. The server reads them in the same order, so they must not be reordered.
     */
    public AgreementObjectReference[] getRolesPlayedForRoleKind(ApplicationContext applicationContext, int roleKindSK, ObjectReference objectReference, Timestamp fromDate, Timestamp toDate) throws SpecNotFoundException, BuildingBlockCreateException, RemoteException {
        // The loop exists only for retries. A RemarshalException, or a local servant that is not
        // available, sends control back here to build the call again.
        while (true){
            // isLocal is true when the target object is served in this JVM. The else branch then
            // skips the network.
            if (!Util.isLocal(this)){
                InputStream in = null;
                try {
                    // The second argument asks for a reply, so _invoke waits for the server's
                    // answer.
                    OutputStream out = (OutputStream)this._request("getRolesPlayedForRoleKind",true);
                    out.write_value(applicationContext, class$za$co$liberty$common$domain$ApplicationContext != null ? class$za$co$liberty$common$domain$ApplicationContext : (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
                    // A CORBA long is 32 bits, the same width as a Java int, so roleKindSK travels
                    // unchanged.
                    out.write_long(roleKindSK);
                    out.write_value(objectReference, class$za$co$liberty$common$domain$ObjectReference != null ? class$za$co$liberty$common$domain$ObjectReference : (class$za$co$liberty$common$domain$ObjectReference = class$("za.co.garvevan.common.domain.ObjectReference")));
                    out.write_value(fromDate, class$java$sql$Timestamp != null ? class$java$sql$Timestamp : (class$java$sql$Timestamp = class$("java.sql.Timestamp")));
                    out.write_value(toDate, class$java$sql$Timestamp != null ? class$java$sql$Timestamp : (class$java$sql$Timestamp = class$("java.sql.Timestamp")));
                    in = (InputStream)this._invoke(out);
                    AgreementObjectReference[] result = (AgreementObjectReference[])in.read_value(array$Lza$co$liberty$agreement$common$AgreementObjectReference != null ? array$Lza$co$liberty$agreement$common$AgreementObjectReference : (array$Lza$co$liberty$agreement$common$AgreementObjectReference = class$("[Lza.co.garvevan.agreement.common.AgreementObjectReference;")));
                    return result;
                }
                catch (ApplicationException ex) {
                                    in = (InputStream)ex.getInputStream();
                                    // The repository id has to be read before the exception value.
                                    // The stream sits at the id first, and the id decides which
                                    // type to read next.
                                    String id = in.read_string();
                                    // These id strings must match exactly what the server writes
                                    // for each declared exception. Any other id ends in
                                    // UnexpectedException.
                                    if (id.equals("IDL:za/co/garvevan/agreement/common/exceptions/SpecNotFoundEx:1.0")){
                                        throw (SpecNotFoundException)in.read_value(class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException : (class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.SpecNotFoundException")));
                                    }
                                    else if (id.equals("IDL:za/co/garvevan/agreement/common/exceptions/BuildingBlockCreateEx:1.0")){
                                        throw (BuildingBlockCreateException)in.read_value(class$za$co$liberty$agreement$common$exceptions$BuildingBlockCreateException != null ? class$za$co$liberty$agreement$common$exceptions$BuildingBlockCreateException : (class$za$co$liberty$agreement$common$exceptions$BuildingBlockCreateException = class$("za.co.garvevan.agreement.common.exceptions.BuildingBlockCreateException")));
                                    }
                                    // A user exception that this method does not declare is
                                    // reported as UnexpectedException carrying its id.
                                    throw new UnexpectedException(id); 
                                }
                                catch (RemarshalException remarshalException) {
                                    // The ORB asked for the request to be sent again, for example
                                    // after a location forward. The loop builds a fresh request.
                                    continue; 
                                }
                                catch (SystemException ex) {
                                    // CORBA system exceptions are turned into RemoteException
                                    // subtypes so callers see only declared types.
                                    throw Util.mapSystemException(ex);
                                }
                                finally {
                                    // Runs on every path, including when in is still null, so
                                    // reply resources are always handed back to the ORB.
                                    this._releaseReply(in);
                                }
            }
            else {
                // Returns null when the local servant cannot take this call. The loop then tries
                // again and may take the remote path.
                ServantObject prebuilt = this._servant_preinvoke("getRolesPlayedForRoleKind", class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface != null ? class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface : (class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementManagerAbstractInterface")));
                if (prebuilt != null){
                    try {
                        // The arguments are copied so the servant cannot change the caller's
                        // objects, just as a remote call would behave. roleKindSK is a primitive
                        // and needs no copy.
                        Object[] args = Util.copyObjects(new Object[]{ applicationContext, objectReference, fromDate, toDate }, this._orb());
                        applicationContext = (ApplicationContext)args[0];
                        objectReference = (ObjectReference)args[1];
                        fromDate = (Timestamp)args[2];
                        toDate = (Timestamp)args[3];
                        AgreementObjectReference[] result = ((AgreementManagerAbstractInterface)prebuilt.servant).getRolesPlayedForRoleKind(applicationContext, roleKindSK, objectReference, fromDate, toDate);
                        // The result is copied too, so the caller does not share objects with the
                        // servant.
                        AgreementObjectReference[] __result = (AgreementObjectReference[])Util.copyObject(result, this._orb());
                        return __result;
                    }
                    catch (Throwable ex) {
                        // The exception is copied before it is rethrown. This keeps servant state
                        // out of the caller, the same way a result is copied.
                        Throwable exCopy = (Throwable)Util.copyObject(ex, this._orb());
                        if (exCopy instanceof SpecNotFoundException) {
                            throw (SpecNotFoundException)exCopy;
                        }
                        else if (exCopy instanceof BuildingBlockCreateException) {
                            throw (BuildingBlockCreateException)exCopy;
                        }
                        // Anything not declared is wrapped, so unchecked servant errors reach the
                        // caller as RemoteException or an error.
                        throw Util.wrapException(exCopy);
                    }
                    finally {
                        // Every successful _servant_preinvoke must be matched by this call,
                        // whatever the outcome.
                        this._servant_postinvoke(prebuilt);
                    }
                }
            }
        }
    }

    /**
     * Same protocol as getRolesPlayedForRoleKind, with agreementStatusSK marshalled last as a
     * String array. The server must read the arguments in this same order.
     */
    public AgreementObjectReference[] getTempRolesPlayedForRoleKindAndStatus(ApplicationContext applicationContext, int roleKindSK, ObjectReference objectReference, Timestamp fromDate, Timestamp toDate, String[] agreementStatusSK) throws SpecNotFoundException, BuildingBlockCreateException, RemoteException {
        while (true){
            // Remote path when the servant is not in this JVM.
            if (!Util.isLocal(this)){
                InputStream in = null;
                try {
                    OutputStream out = (OutputStream)this._request("getTempRolesPlayedForRoleKindAndStatus",true);
                    out.write_value(applicationContext, class$za$co$liberty$common$domain$ApplicationContext != null ? class$za$co$liberty$common$domain$ApplicationContext : (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
                    out.write_long(roleKindSK);
                    out.write_value(objectReference, class$za$co$liberty$common$domain$ObjectReference != null ? class$za$co$liberty$common$domain$ObjectReference : (class$za$co$liberty$common$domain$ObjectReference = class$("za.co.garvevan.common.domain.ObjectReference")));
                    out.write_value(fromDate, class$java$sql$Timestamp != null ? class$java$sql$Timestamp : (class$java$sql$Timestamp = class$("java.sql.Timestamp")));
                    out.write_value(toDate, class$java$sql$Timestamp != null ? class$java$sql$Timestamp : (class$java$sql$Timestamp = class$("java.sql.Timestamp")));
                    // The status array is sent as a value of type String[]. A null array is
                    // written as a null value.
                    out.write_value(cast_array(agreementStatusSK), array$Ljava$lang$String != null ? array$Ljava$lang$String : (array$Ljava$lang$String = class$("[Ljava.lang.String;")));
                    in = (InputStream)this._invoke(out);
                    AgreementObjectReference[] result = (AgreementObjectReference[])in.read_value(array$Lza$co$liberty$agreement$common$AgreementObjectReference != null ? array$Lza$co$liberty$agreement$common$AgreementObjectReference : (array$Lza$co$liberty$agreement$common$AgreementObjectReference = class$("[Lza.co.garvevan.agreement.common.AgreementObjectReference;")));
                    return result;
                }
                catch (ApplicationException ex) {
                                    in = (InputStream)ex.getInputStream();
                                    // The repository id comes before the exception body, so it
                                    // must be read first.
                                    String id = in.read_string();
                                    if (id.equals("IDL:za/co/garvevan/agreement/common/exceptions/SpecNotFoundEx:1.0")){
                                        throw (SpecNotFoundException)in.read_value(class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException : (class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.SpecNotFoundException")));
                                    }
                                    else if (id.equals("IDL:za/co/garvevan/agreement/common/exceptions/BuildingBlockCreateEx:1.0")){
                                        throw (BuildingBlockCreateException)in.read_value(class$za$co$liberty$agreement$common$exceptions$BuildingBlockCreateException != null ? class$za$co$liberty$agreement$common$exceptions$BuildingBlockCreateException : (class$za$co$liberty$agreement$common$exceptions$BuildingBlockCreateException = class$("za.co.garvevan.agreement.common.exceptions.BuildingBlockCreateException")));
                                    }
                                    // Ids that are not declared are reported as
                                    // UnexpectedException.
                                    throw new UnexpectedException(id); 
                                }
                                catch (RemarshalException remarshalException) {
                                    // Retry from the top with a new request.
                                    continue; 
                                }
                                catch (SystemException ex) {
                                    // Converts CORBA system exceptions into RemoteException
                                    // subtypes.
                                    throw Util.mapSystemException(ex);
                                }
                                finally {
                                    // Always releases the reply stream, even if no reply arrived.
                                    this._releaseReply(in);
                                }
            }
            else {
                // A null result here sends the loop back to try again.
                ServantObject prebuilt = this._servant_preinvoke("getTempRolesPlayedForRoleKindAndStatus", class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface != null ? class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface : (class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementManagerAbstractInterface")));
                if (prebuilt != null){
                    try {
                        // The status array is copied along with the other objects, so the servant
                        // cannot change the caller's array.
                        Object[] args = Util.copyObjects(new Object[]{ applicationContext, objectReference, fromDate, toDate, agreementStatusSK }, this._orb());
                        applicationContext = (ApplicationContext)args[0];
                        objectReference = (ObjectReference)args[1];
                        fromDate = (Timestamp)args[2];
                        toDate = (Timestamp)args[3];
                        agreementStatusSK = (String[])args[4];
                        AgreementObjectReference[] result = ((AgreementManagerAbstractInterface)prebuilt.servant).getTempRolesPlayedForRoleKindAndStatus(applicationContext, roleKindSK, objectReference, fromDate, toDate, agreementStatusSK);
                        // Copying the result keeps the servant's array separate from the caller's.
                        AgreementObjectReference[] __result = (AgreementObjectReference[])Util.copyObject(result, this._orb());
                        return __result;
                    }
                    catch (Throwable ex) {
                        // The exception is copied before any type check or rethrow.
                        Throwable exCopy = (Throwable)Util.copyObject(ex, this._orb());
                        if (exCopy instanceof SpecNotFoundException) {
                            throw (SpecNotFoundException)exCopy;
                        }
                        else if (exCopy instanceof BuildingBlockCreateException) {
                            throw (BuildingBlockCreateException)exCopy;
                        }
                        // Undeclared throwables are wrapped rather than rethrown as is.
                        throw Util.wrapException(exCopy);
                    }
                    finally {
                        // Pairs with _servant_preinvoke on every path.
                        this._servant_postinvoke(prebuilt);
                    }
                }
            }
        }
    }
}
