package za.co.garvevan.agreement.process;

import org.omg.CORBA_2_3.portable.InputStream;
import org.omg.CORBA_2_3.portable.OutputStream;

import za.co.garvevan.agreement.client.bd.AgreementAbstractInterface;
import za.co.garvevan.agreement.common.AgreementObjectReference;
import za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException;
import za.co.garvevan.agreement.domain.actual.OnlyActualDO;
import za.co.garvevan.common.domain.ApplicationContext;

/**
 * RMI-IIOP client stub for AgreementBPO. Each method either marshals the call over IIOP when the
 * target is remote, or calls the servant directly in the same ORB, copying values so both paths
 * keep pass-by-value meaning.
 */
public class _AgreementBPO_Stub extends javax.rmi.CORBA.Stub implements AgreementBPO {
    /**
     * Class objects are cached lazily in these statics and resolved by name through class$ on
     * first use. An unsynchronized race is harmless because every thread resolves the same Class.
     */
    static java.lang.Class class$za$co$liberty$common$domain$ApplicationContext;
    static java.lang.Class class$za$co$liberty$agreement$common$AgreementObjectReference;
    static java.lang.Class class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface;
    static java.lang.Class class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException;
    static java.lang.Class class$java$lang$String;
    static java.lang.Class class$java$sql$Date;
    static java.lang.Class class$za$co$liberty$agreement$domain$actual$OnlyActualDO;
    static java.lang.Class class$za$co$liberty$agreement$process$AgreementBPO;

public java.sql.Date getStartDate(ApplicationContext arg0, AgreementObjectReference arg1) throws OnlyActualNotFoundException, java.rmi.RemoteException {
        if( !javax.rmi.CORBA.Util.isLocal(this) ) {
            InputStream _in = null;
            try {
                try {
                    OutputStream _out = (OutputStream)_request("getStartDate",true);
                    _out.write_value(arg0, ((class$za$co$liberty$common$domain$ApplicationContext != null) ? class$za$co$liberty$common$domain$ApplicationContext : (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext"))));
                    _out.write_value(arg1, ((class$za$co$liberty$agreement$common$AgreementObjectReference != null) ? class$za$co$liberty$agreement$common$AgreementObjectReference : (class$za$co$liberty$agreement$common$AgreementObjectReference = class$("za.co.garvevan.agreement.common.AgreementObjectReference"))));
                    _in = (InputStream)_invoke(_out);
                    return (java.sql.Date)_in.read_value(((class$java$sql$Date != null) ? class$java$sql$Date : (class$java$sql$Date = class$("java.sql.Date"))));
                } catch(org.omg.CORBA.portable.ApplicationException _ex) {
                    _in = (InputStream)_ex.getInputStream();
                    String _exName = _in.read_string();

                    // The repository ID here ends in "OnlyActualNotFoundEx", not the full class
                    // name, so it must match exactly what the server writes. Any other ID becomes
                    // an UnexpectedException that carries only the ID string.
                    if (_exName.equals("IDL:za/co/garvevan/agreement/common/exceptions/OnlyActualNotFoundEx:1.0")) {
                        throw (OnlyActualNotFoundException)_in.read_value(((class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException != null) ? class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException : (class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException"))));
                    } else {
                        throw new java.rmi.UnexpectedException(_exName);
                    }
                } catch(org.omg.CORBA.portable.RemarshalException _rem) {
                        // RemarshalException means the ORB asks for the request to be sent again,
                        // for example after a location forward. The method retries by calling
                        // itself, with no limit on the number of retries.
                        return getStartDate(arg0,arg1);
                }
            } catch(org.omg.CORBA.SystemException _ex) {
                // CORBA system exceptions are turned into their java.rmi RemoteException
                // equivalents so callers only see the declared exception types.
                throw javax.rmi.CORBA.Util.mapSystemException(_ex);
            } finally {
                // This runs on success, on failure and on retry. _in stays null if the failure
                // came before any reply, and _releaseReply is called with that null.
                _releaseReply(_in);
            }
        } else {
            // The local path is taken when the servant shares this ORB. Preinvoke is keyed on
            // AgreementAbstractInterface here, but getTopLevelActual uses AgreementBPO.
            org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getStartDate",((class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface != null) ? class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface : (class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementAbstractInterface"))));
            if(_so == null) {
                // A null ServantObject means the servant cannot be used locally right now. The
                // call restarts through isLocal, which may then pick the remote path.
                return getStartDate(arg0,arg1);
            }
            java.sql.Date _result;
            try {
                // Both arguments are copied in one call so that shared references between them
                // stay shared in the copies. The servant therefore cannot change the caller's
                // objects.
                java.lang.Object _arg_copies[] = javax.rmi.CORBA.Util.copyObjects(new java.lang.Object[] {arg0,arg1}, _orb());
                ApplicationContext arg0_copy = (ApplicationContext)_arg_copies[0];
                AgreementObjectReference arg1_copy = (AgreementObjectReference)_arg_copies[1];
                // The returned Date is copied because java.sql.Date is mutable and must not be
                // shared with the servant.
                _result = (java.sql.Date)javax.rmi.CORBA.Util.copyObject(((AgreementAbstractInterface)_so.servant).getStartDate(arg0_copy,arg1_copy), _orb());
                return _result;
            } catch(java.lang.Throwable _ex) {
                // The thrown object is copied before it is rethrown so the caller never holds the
                // servant's instance. Only OnlyActualNotFoundException passes through as itself.
                // Everything else is wrapped, and wrapException turns RemoteExceptions and
                // unchecked exceptions into their RMI forms.
                java.lang.Throwable _exCopy = (java.lang.Throwable)javax.rmi.CORBA.Util.copyObject(_ex, _orb());
                if (_exCopy instanceof OnlyActualNotFoundException)
                    throw (OnlyActualNotFoundException)_exCopy;
                throw javax.rmi.CORBA.Util.wrapException(_exCopy);
            } finally {
                // This must run after every successful preinvoke, including when an exception is
                // thrown, to release the servant.
                _servant_postinvoke(_so);
            }
        }
    }

public java.lang.String getStatus(ApplicationContext arg0, AgreementObjectReference arg1) throws OnlyActualNotFoundException, java.rmi.RemoteException {
        if( !javax.rmi.CORBA.Util.isLocal(this) ) {
            InputStream _in = null;
            try {
                try {
                    OutputStream _out = (OutputStream)_request("getStatus",true);
                    _out.write_value(arg0, ((class$za$co$liberty$common$domain$ApplicationContext != null) ? class$za$co$liberty$common$domain$ApplicationContext : (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext"))));
                    _out.write_value(arg1, ((class$za$co$liberty$agreement$common$AgreementObjectReference != null) ? class$za$co$liberty$agreement$common$AgreementObjectReference : (class$za$co$liberty$agreement$common$AgreementObjectReference = class$("za.co.garvevan.agreement.common.AgreementObjectReference"))));
                    _in = (InputStream)_invoke(_out);
                    return (java.lang.String)_in.read_value(((class$java$lang$String != null) ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))));
                } catch(org.omg.CORBA.portable.ApplicationException _ex) {
                    _in = (InputStream)_ex.getInputStream();
                    String _exName = _in.read_string();

                    if (_exName.equals("IDL:za/co/garvevan/agreement/common/exceptions/OnlyActualNotFoundEx:1.0")) {
                        throw (OnlyActualNotFoundException)_in.read_value(((class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException != null) ? class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException : (class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException"))));
                    } else {
                        throw new java.rmi.UnexpectedException(_exName);
                    }
                } catch(org.omg.CORBA.portable.RemarshalException _rem) {
                        return getStatus(arg0,arg1);
                }
            } catch(org.omg.CORBA.SystemException _ex) {
                throw javax.rmi.CORBA.Util.mapSystemException(_ex);
            } finally {
                _releaseReply(_in);
            }
        } else {
            org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getStatus",((class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface != null) ? class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface : (class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementAbstractInterface"))));
            if(_so == null) {
                return getStatus(arg0,arg1);
            }
            java.lang.String _result;
            try {
                java.lang.Object _arg_copies[] = javax.rmi.CORBA.Util.copyObjects(new java.lang.Object[] {arg0,arg1}, _orb());
                ApplicationContext arg0_copy = (ApplicationContext)_arg_copies[0];
                AgreementObjectReference arg1_copy = (AgreementObjectReference)_arg_copies[1];
                // The String result is not copied, unlike the Date in getStartDate. Strings are
                // immutable, so sharing one keeps value semantics.
                _result = ((AgreementAbstractInterface)_so.servant).getStatus(arg0_copy,arg1_copy);
                return _result;
            } catch(java.lang.Throwable _ex) {
                java.lang.Throwable _exCopy = (java.lang.Throwable)javax.rmi.CORBA.Util.copyObject(_ex, _orb());
                if (_exCopy instanceof OnlyActualNotFoundException)
                    throw (OnlyActualNotFoundException)_exCopy;
                throw javax.rmi.CORBA.Util.wrapException(_exCopy);
            } finally {
                _servant_postinvoke(_so);
            }
        }
    }

/**
 * This method declares no application exceptions, so any ApplicationException reply is reported as
 * UnexpectedException.
 */
public OnlyActualDO getTopLevelActual(OnlyActualDO arg0) throws java.rmi.RemoteException {
        if( !javax.rmi.CORBA.Util.isLocal(this) ) {
            InputStream _in = null;
            try {
                try {
                    OutputStream _out = (OutputStream)_request("getTopLevelActual",true);
                    // The explicit Serializable cast selects the write_value(Serializable, Class)
                    // overload, so the value is marshalled as an OnlyActualDO valuetype.
                    _out.write_value((java.io.Serializable)arg0, ((class$za$co$liberty$agreement$domain$actual$OnlyActualDO != null) ? class$za$co$liberty$agreement$domain$actual$OnlyActualDO : (class$za$co$liberty$agreement$domain$actual$OnlyActualDO = class$("za.co.garvevan.agreement.domain.actual.OnlyActualDO"))));
                    _in = (InputStream)_invoke(_out);
                    return (OnlyActualDO)_in.read_value(((class$za$co$liberty$agreement$domain$actual$OnlyActualDO != null) ? class$za$co$liberty$agreement$domain$actual$OnlyActualDO : (class$za$co$liberty$agreement$domain$actual$OnlyActualDO = class$("za.co.garvevan.agreement.domain.actual.OnlyActualDO"))));
                } catch(org.omg.CORBA.portable.ApplicationException _ex) {
                    _in = (InputStream)_ex.getInputStream();
                    String _exName = _in.read_string();
                    throw new java.rmi.UnexpectedException(_exName);
                } catch(org.omg.CORBA.portable.RemarshalException _rem) {
                        return getTopLevelActual(arg0);
                }
            } catch(org.omg.CORBA.SystemException _ex) {
                throw javax.rmi.CORBA.Util.mapSystemException(_ex);
            } finally {
                _releaseReply(_in);
            }
        } else {
            org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getTopLevelActual",((class$za$co$liberty$agreement$process$AgreementBPO != null) ? class$za$co$liberty$agreement$process$AgreementBPO : (class$za$co$liberty$agreement$process$AgreementBPO = class$("za.co.garvevan.agreement.process.AgreementBPO"))));
            if(_so == null) {
                return getTopLevelActual(arg0);
            }
            OnlyActualDO _result;
            try {
                // A single argument is copied with copyObject rather than copyObjects.
                OnlyActualDO arg0_copy = (OnlyActualDO)javax.rmi.CORBA.Util.copyObject(arg0, _orb());
                _result = (OnlyActualDO)javax.rmi.CORBA.Util.copyObject(((AgreementBPO)_so.servant).getTopLevelActual(arg0_copy), _orb());
                return _result;
            } catch(java.lang.Throwable _ex) {
                java.lang.Throwable _exCopy = (java.lang.Throwable)javax.rmi.CORBA.Util.copyObject(_ex, _orb());
                throw javax.rmi.CORBA.Util.wrapException(_exCopy);
            } finally {
                _servant_postinvoke(_so);
            }
        }
    }

}
