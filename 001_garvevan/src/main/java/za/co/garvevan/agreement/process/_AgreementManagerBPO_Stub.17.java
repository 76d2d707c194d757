package za.co.garvevan.agreement.process;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import javax.ejb.EJBObject;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.RemarshalException;

import za.co.garvevan.agreement.client.bd.AgreementManagerAbstractInterface;
import za.co.garvevan.common.domain.ApplicationContext;

/**
 * Client-side RMI-IIOP stub for AgreementManagerBPO. Every method follows the same order: a local
 * servant call if the target is in the same ORB, otherwise a marshalled remote request, retried on
 * remarshal.
 */
public class _AgreementManagerBPO_Stub
    extends Stub
    implements za.co.garvevan.agreement.process.AgreementManagerBPO
{

    public za.co.garvevan.agreement.common.AgreementObjectReference[] getTempRolesPlayedForRoleKindAndStatusAndAGMKind(int arg0, za.co.garvevan.common.domain.ObjectReference arg1, java.sql.Timestamp arg2, java.sql.Timestamp arg3, String[] arg4, int arg5)
        throws za.co.garvevan.agreement.common.exceptions.SpecNotFoundException, za.co.garvevan.agreement.common.exceptions.BuildingBlockCreateException, RemoteException
    {
        // The loop ends only by return or throw. A RemarshalException, or a missing local servant,
        // sends control back here to pick the path again.
        while( true )
        {
            // Locality is re-checked on every pass, because a servant found local earlier may no
            // longer be reachable through _servant_preinvoke.
            if(Util.isLocal(this))
            {
                // The operation name must match the remote one exactly. The class passed is the
                // one the servant is cast to below, so it must be an interface the servant
                // implements.
                org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("getTempRolesPlayedForRoleKindAndStatusAndAGMKind", _AgreementManagerBPO_Stub.class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface == null ? (_AgreementManagerBPO_Stub.class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface = _AgreementManagerBPO_Stub.class$("za.co.garvevan.agreement.client.bd.AgreementManagerAbstractInterface")) : _AgreementManagerBPO_Stub.class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface);
                // A null ServantObject means no local dispatch is possible. The code falls through
                // the continue and tries again.
                if(so != null)
                    try
                    {
                        // Arguments are deep-copied through the ORB in a single call, so aliasing
                        // among them is kept and the servant cannot change the caller's objects.
                        // This gives the same pass-by-value rule as the remote path. arg0 and arg5
                        // are primitives and need no copy.
                        Object objs[] = Util.copyObjects(new Object[] {
                                arg1, arg2, arg3, arg4
                            }, _orb());
                        arg1 = (za.co.garvevan.common.domain.ObjectReference)objs[0];
                        arg2 = (java.sql.Timestamp)objs[1];
                        arg3 = (java.sql.Timestamp)objs[2];
                        arg4 = (String[])objs[3];
                        AgreementManagerAbstractInterface self = (AgreementManagerAbstractInterface)so.servant;
                        za.co.garvevan.agreement.common.AgreementObjectReference $result[] = self.getTempRolesPlayedForRoleKindAndStatusAndAGMKind(arg0, arg1, arg2, arg3, arg4, arg5);
                        // The result is copied as well, so the caller never shares state with the
                        // servant.
                        return (za.co.garvevan.agreement.common.AgreementObjectReference[])Util.copyObject($result, _orb());
                    }
                    catch(Throwable ex)
                    {
                        // The exception is copied before it is rethrown, for the same isolation
                        // reason. Declared checked exceptions pass through unchanged. Anything
                        // else is wrapped by Util.wrapException into a RemoteException or rethrown
                        // as unchecked.
                        Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
                        if(exCopy instanceof za.co.garvevan.agreement.common.exceptions.SpecNotFoundException)
                            throw (za.co.garvevan.agreement.common.exceptions.SpecNotFoundException)exCopy;
                        if(exCopy instanceof za.co.garvevan.agreement.common.exceptions.BuildingBlockCreateException)
                            throw (za.co.garvevan.agreement.common.exceptions.BuildingBlockCreateException)exCopy;
                        throw Util.wrapException(exCopy);
                    }
                    finally
                    {
                        // This runs on every exit from the local call, including a throw, so the
                        // servant is always released.
                        _servant_postinvoke(so);
                    }
                // no servant available: check locality again
                continue;
            }
            org.omg.CORBA_2_3.portable.InputStream _input = null;
            try
            {
                // The true flag asks for a reply. Parameters below must be written in exactly the
                // order and types the skeleton reads them.
                org.omg.CORBA_2_3.portable.OutputStream _output = (org.omg.CORBA_2_3.portable.OutputStream)_request("getTempRolesPlayedForRoleKindAndStatusAndAGMKind", true);
                // An int goes on the wire as an IDL long, which is 32 bits.
                _output.write_long(arg0);
                _output.write_value(arg1, _AgreementManagerBPO_Stub.class$za$co$liberty$common$domain$ObjectReference == null ? (_AgreementManagerBPO_Stub.class$za$co$liberty$common$domain$ObjectReference = _AgreementManagerBPO_Stub.class$("za.co.garvevan.common.domain.ObjectReference")) : _AgreementManagerBPO_Stub.class$za$co$liberty$common$domain$ObjectReference);
                _output.write_value(arg2, _AgreementManagerBPO_Stub.class$java$sql$Timestamp == null ? (_AgreementManagerBPO_Stub.class$java$sql$Timestamp = _AgreementManagerBPO_Stub.class$("java.sql.Timestamp")) : _AgreementManagerBPO_Stub.class$java$sql$Timestamp);
                _output.write_value(arg3, _AgreementManagerBPO_Stub.class$java$sql$Timestamp == null ? (_AgreementManagerBPO_Stub.class$java$sql$Timestamp = _AgreementManagerBPO_Stub.class$("java.sql.Timestamp")) : _AgreementManagerBPO_Stub.class$java$sql$Timestamp);
                // cast_array prepares the String[] for value marshalling. The class literal gives
                // the array's repository type.
                _output.write_value(cast_array(arg4), _AgreementManagerBPO_Stub.array$Ljava$lang$String == null ? (_AgreementManagerBPO_Stub.array$Ljava$lang$String = _AgreementManagerBPO_Stub.class$("[Ljava.lang.String;")) : _AgreementManagerBPO_Stub.array$Ljava$lang$String);
                _output.write_long(arg5);
                // _invoke returns the reply stream. It raises ApplicationException for a user
                // exception and RemarshalException when the request has to be sent again.
                _input = (org.omg.CORBA_2_3.portable.InputStream)_invoke(_output);
                za.co.garvevan.agreement.common.AgreementObjectReference $result[] = (za.co.garvevan.agreement.common.AgreementObjectReference[])_input.read_value(_AgreementManagerBPO_Stub.array$Lza$co$liberty$agreement$common$AgreementObjectReference == null ? (_AgreementManagerBPO_Stub.array$Lza$co$liberty$agreement$common$AgreementObjectReference = _AgreementManagerBPO_Stub.class$("[Lza.co.garvevan.agreement.common.AgreementObjectReference;")) : _AgreementManagerBPO_Stub.array$Lza$co$liberty$agreement$common$AgreementObjectReference);
                return $result;
            }
            catch(ApplicationException arg6)
            {
                try
                {
                    // In a user-exception reply, the repository id comes first, followed by the
                    // exception value.
                    _input = (org.omg.CORBA_2_3.portable.InputStream)arg6.getInputStream();
                    String id = _input.read_string();
                    // The ids compared here must match what the server writes. They end in "Ex"
                    // rather than "Exception", following the RMI-IIOP name mapping. Any other id
                    // becomes an UnexpectedException carrying that id.
                    if(id.equals("IDL:za/co/garvevan/agreement/common/exceptions/SpecNotFoundEx:1.0"))
                        throw (za.co.garvevan.agreement.common.exceptions.SpecNotFoundException)_input.read_value(_AgreementManagerBPO_Stub.class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException == null ? (_AgreementManagerBPO_Stub.class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException = _AgreementManagerBPO_Stub.class$("za.co.garvevan.agreement.common.exceptions.SpecNotFoundException")) : _AgreementManagerBPO_Stub.class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException);
                    if(id.equals("IDL:za/co/garvevan/agreement/common/exceptions/BuildingBlockCreateEx:1.0"))
                        throw (za.co.garvevan.agreement.common.exceptions.BuildingBlockCreateException)_input.read_value(_AgreementManagerBPO_Stub.class$za$co$liberty$agreement$common$exceptions$BuildingBlockCreateException == null ? (_AgreementManagerBPO_Stub.class$za$co$liberty$agreement$common$exceptions$BuildingBlockCreateException = _AgreementManagerBPO_Stub.class$("za.co.garvevan.agreement.common.exceptions.BuildingBlockCreateException")) : _AgreementManagerBPO_Stub.class$za$co$liberty$agreement$common$exceptions$BuildingBlockCreateException);
                    throw new UnexpectedException(id);
                }
                catch(SystemException ex)
                {
                    // A CORBA system error met while reading the exception body is mapped to a
                    // RemoteException subtype.
                    throw Util.mapSystemException(ex);
                }
            }
            catch(RemarshalException _ex) { }
            catch(SystemException ex)
            {
                throw Util.mapSystemException(ex);
            }
            finally
            {
                // The reply stream is released on every path. When _input is still null, because
                // the failure came before a reply, null is passed.
                _releaseReply(_input);
            }
        }
    }

    /**
     * This follows the same two-path pattern as above. No checked exceptions are declared, so on
     * the local path every throwable is wrapped, and on the remote path every user exception id
     * becomes UnexpectedException.
     */
    public za.co.garvevan.agreement.common.AgreementObjectReference[] getTopLevelOnlyActualReferencesForRequests(ApplicationContext arg0, za.co.garvevan.agreement.common.AgreementObjectReference arg1[])
        throws RemoteException
    {
        while( true )
        {
            if(Util.isLocal(this))
            {
                org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("getTopLevelOnlyActualReferencesForRequests", _AgreementManagerBPO_Stub.class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface == null ? (_AgreementManagerBPO_Stub.class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface = _AgreementManagerBPO_Stub.class$("za.co.garvevan.agreement.client.bd.AgreementManagerAbstractInterface")) : _AgreementManagerBPO_Stub.class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface);
                if(so != null)
                    try
                    {
                        // Copying both arguments in one call keeps any sharing between the context
                        // and the array consistent in the copies.
                        Object objs[] = Util.copyObjects(new Object[] {
                                arg0, arg1
                            }, _orb());
                        arg0 = (ApplicationContext)objs[0];
                        arg1 = (za.co.garvevan.agreement.common.AgreementObjectReference[])objs[1];
                        AgreementManagerAbstractInterface self = (AgreementManagerAbstractInterface)so.servant;
                        za.co.garvevan.agreement.common.AgreementObjectReference $result[] = self.getTopLevelOnlyActualReferencesForRequests(arg0, arg1);
                        return (za.co.garvevan.agreement.common.AgreementObjectReference[])Util.copyObject($result, _orb());
                    }
                    catch(Throwable ex)
                    {
                        Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
                        throw Util.wrapException(exCopy);
                    }
                    finally
                    {
                        _servant_postinvoke(so);
                    }
                // no servant available: check locality again
                continue;
            }
            org.omg.CORBA_2_3.portable.InputStream _input = null;
            try
            {
                org.omg.CORBA_2_3.portable.OutputStream _output = (org.omg.CORBA_2_3.portable.OutputStream)_request("getTopLevelOnlyActualReferencesForRequests", true);
                _output.write_value(arg0, _AgreementManagerBPO_Stub.class$za$co$liberty$common$domain$ApplicationContext == null ? (_AgreementManagerBPO_Stub.class$za$co$liberty$common$domain$ApplicationContext = _AgreementManagerBPO_Stub.class$("za.co.garvevan.common.domain.ApplicationContext")) : _AgreementManagerBPO_Stub.class$za$co$liberty$common$domain$ApplicationContext);
                _output.write_value(cast_array(arg1), _AgreementManagerBPO_Stub.array$Lza$co$liberty$agreement$common$AgreementObjectReference == null ? (_AgreementManagerBPO_Stub.array$Lza$co$liberty$agreement$common$AgreementObjectReference = _AgreementManagerBPO_Stub.class$("[Lza.co.garvevan.agreement.common.AgreementObjectReference;")) : _AgreementManagerBPO_Stub.array$Lza$co$liberty$agreement$common$AgreementObjectReference);
                _input = (org.omg.CORBA_2_3.portable.InputStream)_invoke(_output);
                za.co.garvevan.agreement.common.AgreementObjectReference $result[] = (za.co.garvevan.agreement.common.AgreementObjectReference[])_input.read_value(_AgreementManagerBPO_Stub.array$Lza$co$liberty$agreement$common$AgreementObjectReference == null ? (_AgreementManagerBPO_Stub.array$Lza$co$liberty$agreement$common$AgreementObjectReference = _AgreementManagerBPO_Stub.class$("[Lza.co.garvevan.agreement.common.AgreementObjectReference;")) : _AgreementManagerBPO_Stub.array$Lza$co$liberty$agreement$common$AgreementObjectReference);
                return $result;
            }
            catch(ApplicationException arg2)
            {
                try
                {
                    _input = (org.omg.CORBA_2_3.portable.InputStream)arg2.getInputStream();
                    String id = _input.read_string();
                    throw new UnexpectedException(id);
                }
                catch(SystemException ex)
                {
                    throw Util.mapSystemException(ex);
                }
            }
            catch(RemarshalException _ex) { }
            catch(SystemException ex)
            {
                throw Util.mapSystemException(ex);
            }
            finally
            {
                _releaseReply(_input);
            }
        }
    }

    /**
     * The EJBObject comparison goes through the ORB like any business method. The local path uses
     * EJBObject as the servant type.
     */
    public boolean isIdentical(EJBObject arg0)
        throws RemoteException
    {
        while( true )
        {
            if(Util.isLocal(this))
            {
                org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("isIdentical", _AgreementManagerBPO_Stub.class$javax$ejb$EJBObject == null ? (_AgreementManagerBPO_Stub.class$javax$ejb$EJBObject = _AgreementManagerBPO_Stub.class$("javax.ejb.EJBObject")) : _AgreementManagerBPO_Stub.class$javax$ejb$EJBObject);
                if(so != null)
                    try
                    {
                        // The argument is copied. The boolean result is primitive, so it is
                        // returned without a copy.
                        arg0 = (EJBObject)Util.copyObject(arg0, _orb());
                        EJBObject self = (EJBObject)so.servant;
                        boolean $result = self.isIdentical(arg0);
                        return $result;
                    }
                    catch(Throwable ex)
                    {
                        Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
                        throw Util.wrapException(exCopy);
                    }
                    finally
                    {
                        _servant_postinvoke(so);
                    }
                // no servant available: check locality again
                continue;
            }
            org.omg.CORBA.portable.InputStream _input = null;
            try
            {
                org.omg.CORBA.portable.OutputStream _output = _request("isIdentical", true);
                // The argument goes out as a remote object reference, not as a serialized value.
                Util.writeRemoteObject(_output, arg0);
                _input = _invoke(_output);
                boolean $result = _input.read_boolean();
                return $result;
            }
            catch(ApplicationException arg1)
            {
                try
                {
                    _input = arg1.getInputStream();
                    String id = _input.read_string();
                    throw new UnexpectedException(id);
                }
                catch(SystemException ex)
                {
                    throw Util.mapSystemException(ex);
                }
            }
            catch(RemarshalException _ex) { }
            catch(SystemException ex)
            {
                throw Util.mapSystemException(ex);
            }
            finally
            {
                _releaseReply(_input);
            }
        }
    }

    /**
     * Class objects are filled in lazily on first use through class$. A racing double load just
     * stores the same Class again.
     */
    static Class class$javax$ejb$EJBObject;
    static Class class$za$co$liberty$common$domain$ApplicationContext;
    static Class class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface;
    static Class array$Lza$co$liberty$agreement$common$AgreementObjectReference;
    static Class class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException;
    static Class array$Ljava$lang$String;
    static Class class$za$co$liberty$common$domain$ObjectReference;
    static Class class$java$sql$Timestamp;
    static Class class$za$co$liberty$agreement$common$exceptions$BuildingBlockCreateException;
}
