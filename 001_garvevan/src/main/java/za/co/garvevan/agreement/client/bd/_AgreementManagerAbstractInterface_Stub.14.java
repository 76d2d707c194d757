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
import za.co.garvevan.agreement.common.exceptions.SpecNotFoundException;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.ObjectReference;

/**
 * Client stub for AgreementManagerAbstractInterface over RMI-IIOP. Each method marshals its
 * arguments remotely, or calls the servant directly when the object lives in the same ORB. Checked
 * exceptions it declares are rebuilt with their own types; anything else surfaces as a
 * RemoteException.
 */
public class _AgreementManagerAbstractInterface_Stub extends Stub implements AgreementManagerAbstractInterface, Remote {

    /**
     * Class objects are looked up lazily and cached in these statics. Two threads may both do the
     * lookup, but both store the same Class, so the race only costs a repeated lookup.
     */
    static Class class$za$co$liberty$common$domain$ApplicationContext;
    static Class class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface;
    static Class array$Lza$co$liberty$agreement$common$AgreementObjectReference;
    static Class class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException;
    static Class array$Ljava$lang$String;
    static Class class$za$co$liberty$common$domain$ObjectReference;
    static Class class$java$sql$Timestamp;
    static Class class$za$co$liberty$agreement$common$exceptions$BuildingBlockCreateException;

    // Type-specific CORBA Remote interface methods

    public AgreementObjectReference[] getTempRolesPlayedForRoleKindAndStatus(
        ApplicationContext context,int roleKindKey,ObjectReference originatorRef,Timestamp fromDate,Timestamp toDate,
        String[] statusKeys) throws SpecNotFoundException,BuildingBlockCreateException,RemoteException {
        // Retried until the call goes remote or a local servant is obtained
        while (true) {
            // The check runs again on every pass, so a reference that turns local or remote
            // between passes takes the matching path.
            if (!Util.isLocal(this)) {
                InputStream in = null;
                try {
                    // The operation name and the order of the writes below must match what the
                    // server side reads. Reordering, adding or dropping an argument breaks the
                    // call with no compile error.
                    OutputStream out = (OutputStream)_request("getTempRolesPlayedForRoleKindAndStatus",true);
                    out.write_value(context,
                        (class$za$co$liberty$common$domain$ApplicationContext != null) ? class$za$co$liberty$common$domain$ApplicationContext :
                        (class$za$co$liberty$common$domain$ApplicationContext = class$(
                            "za.co.garvevan.common.domain.ApplicationContext")));
                    // The Java int travels as an IDL long, which is 32 bits, so the full int range
                    // fits.
                    out.write_long(roleKindKey);
                    out.write_value(originatorRef, (class$za$co$liberty$common$domain$ObjectReference != null)? class$za$co$liberty$common$domain$ObjectReference :
                        (class$za$co$liberty$common$domain$ObjectReference = class$("za.co.garvevan.common.domain.ObjectReference")));
                    out.write_value(fromDate, (class$java$sql$Timestamp != null)? class$java$sql$Timestamp : (class$java$sql$Timestamp = class$("java.sql.Timestamp")));
                    out.write_value(toDate, (class$java$sql$Timestamp != null)? class$java$sql$Timestamp : (class$java$sql$Timestamp = class$("java.sql.Timestamp")));
                    // The String array is sent as a value typed as String[]. A null array is
                    // marshalled as a null value, not as an empty array.
                    out.write_value((java.io.Serializable)cast_array(statusKeys), (array$Ljava$lang$String != null)?
                        array$Ljava$lang$String : (array$Ljava$lang$String = class$("[Ljava.lang.String;")));
                    in = (InputStream)_invoke(out);
                    // The reply is read with the array's own class, so the caller gets
                    // AgreementObjectReference[] back directly.
                    return (AgreementObjectReference[])in.read_value((array$Lza$co$liberty$agreement$common$AgreementObjectReference !=
                        null) ? array$Lza$co$liberty$agreement$common$AgreementObjectReference :
                        (array$Lza$co$liberty$agreement$common$AgreementObjectReference = class$(
                            "[Lza.co.garvevan.agreement.common.AgreementObjectReference;")));
                } catch(ApplicationException ex) {
                    // A user exception reply starts with its repository ID string, followed by the
                    // exception value. The ID must be read first to choose the class for reading
                    // the value.
                    try {
                        in = (InputStream)ex.getInputStream();
                        String id = in.read_string();
                        // The IDs end in "Ex" rather than "Exception". They must match the
                        // server's IDs exactly, or the declared exception turns into
                        // UnexpectedException.
                        if (id.equals(
                            "IDL:za/co/garvevan/agreement/common/exceptions/SpecNotFoundEx:1.0"))
                            throw (SpecNotFoundException)in.read_value(
                                (class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException != null)?
                                class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException :
                                (class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException = class$(
                                    "za.co.garvevan.agreement.common.exceptions.SpecNotFoundException")));
                        if (id.equals(
                            "IDL:za/co/garvevan/agreement/common/exceptions/BuildingBlockCreateEx:1.0"))
                            throw (BuildingBlockCreateException)in.read_value(
                                (class$za$co$liberty$agreement$common$exceptions$BuildingBlockCreateException != null)?
                                class$za$co$liberty$agreement$common$exceptions$BuildingBlockCreateException :
                                (class$za$co$liberty$agreement$common$exceptions$BuildingBlockCreateException = class$(
                                    "za.co.garvevan.agreement.common.exceptions.BuildingBlockCreateException")));
                        // Any ID not matched above is not a declared exception of this method. It
                        // is reported as UnexpectedException carrying that ID.
                        throw new UnexpectedException(id);
                    } catch(SystemException sysEx) {
                        // A system exception raised while reading the exception itself is mapped
                        // to its RemoteException form, like one from the call.
                        throw Util.mapSystemException(sysEx);
                    }
                } catch(RemarshalException ex) {
                    // The ORB asked for the request to be sent again, for example after a forward.
                    // The whole method is re-entered, so all arguments are marshalled again from
                    // scratch.
                    return getTempRolesPlayedForRoleKindAndStatus(context,roleKindKey,originatorRef,fromDate,toDate,
                        statusKeys);
                } catch(SystemException sysEx) {
                    throw Util.mapSystemException(sysEx);
                } finally {
                    // The reply stream is released on every exit: normal return, thrown exception
                    // or remarshal.
                    _releaseReply(in);
                }
            } else {
                // A null ServantObject means the local call cannot go ahead now. The while loop
                // then tries again, possibly taking the remote path.
                ServantObject so = _servant_preinvoke(
                    "getTempRolesPlayedForRoleKindAndStatus",
                    (class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface != null)?
                        class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface :
                        (class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface = class$(
                            "za.co.garvevan.agreement.client.bd.AgreementManagerAbstractInterface")));
                if (so != null) {
                    try {
                        // The objects are copied together so that local calls keep pass-by-value
                        // semantics. The servant cannot change the caller's objects. Shared
                        // references, such as fromDate and toDate being the same Timestamp, stay
                        // shared in the copy. roleKindKey is a primitive and is passed as is,
                        // which is why the params indexes skip it.
                        Object[] params = Util.copyObjects(new Object[] {context, originatorRef, fromDate,
                            toDate, statusKeys}, _orb());
                        // The result is copied too, so the caller never holds the servant's own
                        // array.
                        return (AgreementObjectReference[])Util.copyObject(((
                            AgreementManagerAbstractInterface)so.servant).getTempRolesPlayedForRoleKindAndStatus(
                            (ApplicationContext)params[0], roleKindKey, (ObjectReference)params[1], (Timestamp)params[2],
                            (Timestamp)params[3], (String[])params[4]), _orb());
                    } catch(Throwable ex2) {
                        // The thrown exception is copied like any other value. Declared types are
                        // then rethrown unchanged, and everything else is wrapped by
                        // Util.wrapException.
                        Throwable ex = (Throwable)Util.copyObject(ex2, _orb());
                        if (ex instanceof SpecNotFoundException)
                            throw (SpecNotFoundException)ex;
                        if (ex instanceof BuildingBlockCreateException)
                            throw (BuildingBlockCreateException)ex;
                        throw Util.wrapException(ex);
                    } finally {
                        // This must run after every local attempt, whatever the outcome, to pair
                        // with _servant_preinvoke.
                        _servant_postinvoke(so);
                    }
                }
            }
        }
    }


    /**
     * Same protocol as above, but with no ApplicationContext argument and an extra agmKey at the
     * end. The wire order here is roleKindKey, originatorRef, fromDate, toDate, statusKeys,
     * agmKey.
     */
    public AgreementObjectReference[] getTempRolesPlayedForRoleKindAndStatusAndAGMKind(
        int roleKindKey,ObjectReference originatorRef,Timestamp fromDate,Timestamp toDate,
        String[] statusKeys, int agmKey) throws SpecNotFoundException,BuildingBlockCreateException,RemoteException {
        // Retried until the call goes remote or a local servant is obtained
        while (true) {
            if (!Util.isLocal(this)) {
                InputStream in = null;
                try {
                    OutputStream out = (OutputStream)_request("getTempRolesPlayedForRoleKindAndStatusAndAGMKind",true);

                    out.write_long(roleKindKey);
                    out.write_value(originatorRef, (class$za$co$liberty$common$domain$ObjectReference != null)? class$za$co$liberty$common$domain$ObjectReference :
                        (class$za$co$liberty$common$domain$ObjectReference = class$("za.co.garvevan.common.domain.ObjectReference")));
                    out.write_value(fromDate, (class$java$sql$Timestamp != null)? class$java$sql$Timestamp : (class$java$sql$Timestamp = class$("java.sql.Timestamp")));
                    out.write_value(toDate, (class$java$sql$Timestamp != null)? class$java$sql$Timestamp : (class$java$sql$Timestamp = class$("java.sql.Timestamp")));
                    out.write_value((java.io.Serializable)cast_array(statusKeys), (array$Ljava$lang$String != null)?
                        array$Ljava$lang$String : (array$Ljava$lang$String = class$("[Ljava.lang.String;")));
                    // agmKey is written last, after the arrays. The server must read it in that
                    // same position.
                    out.write_long(agmKey);
                    in = (InputStream)_invoke(out);

                    return (AgreementObjectReference[])in.read_value((array$Lza$co$liberty$agreement$common$AgreementObjectReference !=
                        null) ? array$Lza$co$liberty$agreement$common$AgreementObjectReference :
                        (array$Lza$co$liberty$agreement$common$AgreementObjectReference = class$(
                            "[Lza.co.garvevan.agreement.common.AgreementObjectReference;")));
                } catch(ApplicationException ex) {
                    try {
                        in = (InputStream)ex.getInputStream();
                        String id = in.read_string();
                        if (id.equals(
                            "IDL:za/co/garvevan/agreement/common/exceptions/SpecNotFoundEx:1.0"))
                            throw (SpecNotFoundException)in.read_value(
                                (class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException != null)?
                                class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException :
                                (class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException = class$(
                                    "za.co.garvevan.agreement.common.exceptions.SpecNotFoundException")));
                        if (id.equals(
                            "IDL:za/co/garvevan/agreement/common/exceptions/BuildingBlockCreateEx:1.0"))
                            throw (BuildingBlockCreateException)in.read_value(
                                (class$za$co$liberty$agreement$common$exceptions$BuildingBlockCreateException != null)?
                                class$za$co$liberty$agreement$common$exceptions$BuildingBlockCreateException :
                                (class$za$co$liberty$agreement$common$exceptions$BuildingBlockCreateException = class$(
                                    "za.co.garvevan.agreement.common.exceptions.BuildingBlockCreateException")));

                        throw new UnexpectedException(id);
                    } catch(SystemException sysEx) {
                        throw Util.mapSystemException(sysEx);
                    }
                } catch(RemarshalException ex) {
                    // Remarshal re-enters with the same arguments, so the full argument list is
                    // sent again.
                    return getTempRolesPlayedForRoleKindAndStatusAndAGMKind(roleKindKey,originatorRef,fromDate,
                        toDate,statusKeys, agmKey);
                } catch(SystemException sysEx) {
                    throw Util.mapSystemException(sysEx);
                } finally {
                    _releaseReply(in);
                }
            } else {
                ServantObject so = _servant_preinvoke(
                    "getTempRolesPlayedForRoleKindAndStatusAndAGMKind",
                    (class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface != null)?
                        class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface :
                        (class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface = class$(
                            "za.co.garvevan.agreement.client.bd.AgreementManagerAbstractInterface")));
                if (so != null) {
                    try {
                        // Only the four object arguments are copied. The two ints are passed
                        // directly, so params[0] is originatorRef, not roleKindKey.
                        Object[] params = Util.copyObjects(new Object[] {originatorRef, fromDate,
                            toDate, statusKeys}, _orb());
                        return (AgreementObjectReference[])Util.copyObject(((
                            AgreementManagerAbstractInterface)so.servant).getTempRolesPlayedForRoleKindAndStatusAndAGMKind(
                            roleKindKey, (ObjectReference)params[0], (Timestamp)params[1],
                            (Timestamp)params[2], (String[])params[3],agmKey), _orb());
                    } catch(Throwable ex2) {
                        Throwable ex = (Throwable)Util.copyObject(ex2, _orb());
                        if (ex instanceof SpecNotFoundException)
                            throw (SpecNotFoundException)ex;
                        if (ex instanceof BuildingBlockCreateException)
                            throw (BuildingBlockCreateException)ex;
                        throw Util.wrapException(ex);
                    } finally {
                        _servant_postinvoke(so);
                    }
                }
            }
        }
    }


    /**
     * This operation declares no application exceptions. Every user exception reply therefore
     * becomes UnexpectedException, and every local failure is wrapped.
     */
    public AgreementObjectReference[] getTopLevelOnlyActualReferencesForRequests(ApplicationContext context,
        AgreementObjectReference[] agreementRefs) throws RemoteException {
        // Retried until the call goes remote or a local servant is obtained
        while (true) {
            if (!Util.isLocal(this)) {
                InputStream in = null;
                try {
                    OutputStream out = (OutputStream)_request("getTopLevelOnlyActualReferencesForRequests",true);
                    out.write_value(context,
                        (class$za$co$liberty$common$domain$ApplicationContext != null) ? class$za$co$liberty$common$domain$ApplicationContext :
                        (class$za$co$liberty$common$domain$ApplicationContext = class$(
                            "za.co.garvevan.common.domain.ApplicationContext")));
                    // The incoming array is sent with the same array class used to read the reply.
                    // Both directions use AgreementObjectReference[].
                    out.write_value((java.io.Serializable)cast_array(agreementRefs),
                        (array$Lza$co$liberty$agreement$common$AgreementObjectReference != null)? array$Lza$co$liberty$agreement$common$AgreementObjectReference:
                            (array$Lza$co$liberty$agreement$common$AgreementObjectReference = class$(
                                "[Lza.co.garvevan.agreement.common.AgreementObjectReference;")));
                    in = (InputStream)_invoke(out);
                    return (AgreementObjectReference[])in.read_value((array$Lza$co$liberty$agreement$common$AgreementObjectReference !=
                        null) ? array$Lza$co$liberty$agreement$common$AgreementObjectReference :
                        (array$Lza$co$liberty$agreement$common$AgreementObjectReference = class$(
                            "[Lza.co.garvevan.agreement.common.AgreementObjectReference;")));
                } catch(ApplicationException ex) {
                    try {
                        in = (InputStream)ex.getInputStream();
                        String id = in.read_string();
                        // No repository ID is checked here. Whatever the server sent is reported
                        // only by its ID string.
                        throw new UnexpectedException(id);
                    } catch(SystemException sysEx) {
                        throw Util.mapSystemException(sysEx);
                    }
                } catch(RemarshalException ex) {
                    // Remarshal re-enters with the original context and array, which are
                    // marshalled again.
                    return getTopLevelOnlyActualReferencesForRequests(context,agreementRefs);
                } catch(SystemException sysEx) {
                    throw Util.mapSystemException(sysEx);
                } finally {
                    _releaseReply(in);
                }
            } else {
                ServantObject so = _servant_preinvoke(
                    "getTopLevelOnlyActualReferencesForRequests",
                    (class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface != null)?
                        class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface :
                        (class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface = class$(
                            "za.co.garvevan.agreement.client.bd.AgreementManagerAbstractInterface")));
                if (so != null) {
                    try {
                        // The context and the array are copied in one call. An element that
                        // appears in the array and is also reachable from the context stays a
                        // single shared object.
                        Object[] params = Util.copyObjects(new Object[] {context, agreementRefs}, _orb());
                        return (AgreementObjectReference[])Util.copyObject(((
                            AgreementManagerAbstractInterface)so.servant).getTopLevelOnlyActualReferencesForRequests(
                            (ApplicationContext)params[0], (AgreementObjectReference[])params[1]),
                            _orb());
                    } catch(Throwable ex) {
                        // Every local failure, checked or not, is copied and then wrapped, since
                        // the method declares only RemoteException.
                        throw Util.wrapException((Throwable)Util.copyObject(ex,_orb()));
                    } finally {
                        _servant_postinvoke(so);
                    }
                }
            }
        }
    }


}
