/*
 * Client-side RMI-IIOP proxy for the AgreementBPOHome remote home interface. Each method first
 * asks whether the target object lives in this ORB. If it does not, the method marshals a request,
 * sends it with _invoke, unmarshals the result, and turns declared application exceptions and
 * CORBA system exceptions into their Java RMI forms. If it does, the method calls the servant
 * directly between _servant_preinvoke and _servant_postinvoke, copying arguments, results and
 * exceptions with Util.copyObject so callers still get pass-by-value behaviour. Class objects used
 * for unmarshalling are looked up lazily and cached in static fields shared by every instance.
 */
package za.co.garvevan.agreement.process;

import javax.ejb.EJBHome;

public class _AgreementBPOHome_Stub extends javax.rmi.CORBA.Stub implements za.co.garvevan.agreement.process.AgreementBPOHome {
    public _AgreementBPOHome_Stub() {
            super ();
        } // ctor


    /**
     * Hands out a clone so a caller cannot alter the shared static array. The inherited _is_a type
     * check relies on this list, so corrupting it would break narrowing for every stub of this
     * type.
     */
    public String[] _ids() {
        return (String[]) _type_ids.clone();
        } // _ids


    /**
     * The home interface comes first, followed by its EJBHome super-interface, so the stub answers
     * type checks for either type.
     */
    private static final String[] _type_ids = {

        "RMI:za.co.garvevan.agreement.process.AgreementBPOHome:0000000000000000",
        "RMI:javax.ejb.EJBHome:0000000000000000"
        };



    //--------------------------------------------------------------

    public za.co.garvevan.agreement.process.AgreementBPO create() throws javax.ejb.CreateException, java.rmi.RemoteException {
        // Util.isLocal is true only when the servant is collocated in this ORB. In that case the
        // else branch skips marshalling entirely.
        if (!javax.rmi.CORBA.Util.isLocal(this)) {
            // Declared outside the try so the finally block can release whichever reply stream was
            // obtained, including one taken from an ApplicationException.
            org.omg.CORBA_2_3.portable.InputStream in = null;
            try {
                // The operation name must match the name the server-side dispatcher expects. The
                // true argument asks for a reply, because a result or exception must come back.
                org.omg.CORBA.portable.OutputStream   out = _request ("create", true);
                in = (org.omg.CORBA_2_3.portable.InputStream) _invoke (out);
                // The reply carries an object reference, which read_Object narrows to
                // AgreementBPO. The Class is resolved on first use and kept in agreementBPOClass
                // for later calls.
                return (za.co.garvevan.agreement.process.AgreementBPO) in.read_Object ((agreementBPOClass != null) ? agreementBPOClass : (agreementBPOClass = classForName("za.co.garvevan.agreement.process.AgreementBPO")));
                }
            catch (org.omg.CORBA.portable.ApplicationException ex) {
                // An ApplicationException means the server raised a declared exception. Its stream
                // starts with the exception's repository ID, followed by the exception's state.
                try {
                    in = (org.omg.CORBA_2_3.portable.InputStream) ex.getInputStream ();
                    String reposId = in.read_string ();
                    // CreateException is the only exception create declares, so only that ID is
                    // rebuilt as a value. Any other ID becomes an UnexpectedException whose
                    // message is the ID.
                    if (reposId.equals ("IDL:javax/ejb/CreateEx:1.0")) throw (javax.ejb.CreateException) in.read_value ((createExceptionClass != null) ? createExceptionClass : (createExceptionClass = classForName("javax.ejb.CreateException")));
                    else throw new java.rmi.UnexpectedException (reposId);
                    }
                catch (org.omg.CORBA.SystemException sysEx) {
                    // A system exception raised while decoding the exception reply is converted
                    // the same way as one raised by the call itself.
                    throw javax.rmi.CORBA.Util.mapSystemException (sysEx);
                    }
                } // end of raises clause
            catch (org.omg.CORBA.portable.RemarshalException ex) {
                // the request must be sent again
                return this.create();
                }
            catch (org.omg.CORBA.SystemException ex) {
                // Util.mapSystemException turns CORBA system exceptions into
                // java.rmi.RemoteException subclasses, so callers see only the exceptions the
                // interface declares.
                throw javax.rmi.CORBA.Util.mapSystemException (ex);
                }
            finally {
                // in is still null when _invoke failed before returning a stream. _releaseReply
                // accepts null, so this runs on every path.
                _releaseReply (in);
                }
            }
        else {
            // The second argument is the type the servant must implement. A null result means the
            // ORB will not allow a direct local call this time.
            org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("create", (agreementBPOHomeClass != null) ? agreementBPOHomeClass : (agreementBPOHomeClass = classForName("za.co.garvevan.agreement.process.AgreementBPOHome")));
            // Calling create again re-runs the isLocal test, so the request may take the remote
            // path instead. The method recurses for as long as preinvoke keeps returning null.
            if (so == null) {
                return this.create();
                }
            try {
               // The result is copied through the ORB so the caller never shares mutable state
               // with the servant, just as it would after remote marshalling.
               za.co.garvevan.agreement.process.AgreementBPO _result = (za.co.garvevan.agreement.process.AgreementBPO)javax.rmi.CORBA.Util.copyObject (((AgreementBPOHome)so.servant).create (),  _orb());
               return _result;
                }
            catch (java.lang.Throwable ex) {
                // The exception is copied for the same isolation. A CreateException is rethrown as
                // declared, and anything else is turned into a RemoteException by wrapException.
                java.lang.Throwable exCopy = (java.lang.Throwable)javax.rmi.CORBA.Util.copyObject (ex, _orb());
                if (exCopy instanceof javax.ejb.CreateException) throw (javax.ejb.CreateException) exCopy;
                else throw javax.rmi.CORBA.Util.wrapException(exCopy);
                }
            finally {
                // Must run on every path, including thrown ones, to close the bracket opened by
                // _servant_preinvoke.
                _servant_postinvoke(so);
                }
            }
        } // create



    //--------------------------------------------------------------

    public javax.ejb.EJBMetaData getEJBMetaData() throws java.rmi.RemoteException {
        if (!javax.rmi.CORBA.Util.isLocal(this)) {
            org.omg.CORBA_2_3.portable.InputStream in = null;
            try {
                // The getter travels under the attribute-style operation name _get_EJBMetaData,
                // which is the name the server side dispatches on.
                org.omg.CORBA.portable.OutputStream   out = _request ("_get_EJBMetaData", true);
                in = (org.omg.CORBA_2_3.portable.InputStream) _invoke (out);
                // EJBMetaData is read as a serializable value, not an object reference, hence
                // read_value here rather than read_Object.
                return (javax.ejb.EJBMetaData) in.read_value ((ejbMetaDataClass != null) ? ejbMetaDataClass : (ejbMetaDataClass = classForName("javax.ejb.EJBMetaData")));
                }
            catch (org.omg.CORBA.portable.ApplicationException ex) {
                try {
                    in = (org.omg.CORBA_2_3.portable.InputStream) ex.getInputStream ();
                    String reposId = in.read_string ();
                    // getEJBMetaData declares no application exceptions, so every repository ID
                    // that arrives here is reported as unexpected.
                    throw new java.rmi.UnexpectedException (reposId);
                    }
                catch (org.omg.CORBA.SystemException sysEx) {
                    throw javax.rmi.CORBA.Util.mapSystemException (sysEx);
                    }
                } // end of raises clause
            catch (org.omg.CORBA.portable.RemarshalException ex) {
                // the request must be sent again
                return this.getEJBMetaData();
                }
            catch (org.omg.CORBA.SystemException ex) {
                throw javax.rmi.CORBA.Util.mapSystemException (ex);
                }
            finally {
                _releaseReply (in);
                }
            }
        else {
            // The expected servant type is EJBHome, because getEJBMetaData is inherited from that
            // interface, not declared by AgreementBPOHome.
            org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("_get_EJBMetaData", (ejbHomeClass != null) ? ejbHomeClass : (ejbHomeClass = classForName("javax.ejb.EJBHome")));
            if (so == null) {
                return this.getEJBMetaData();
                }
            try {
               javax.ejb.EJBMetaData _result = (javax.ejb.EJBMetaData)javax.rmi.CORBA.Util.copyObject (((EJBHome)so.servant).getEJBMetaData (),  _orb());
               return _result;
                }
            catch (java.lang.Throwable ex) {
                java.lang.Throwable exCopy = (java.lang.Throwable)javax.rmi.CORBA.Util.copyObject (ex, _orb());
                throw javax.rmi.CORBA.Util.wrapException(exCopy);
                }
            finally {
                _servant_postinvoke(so);
                }
            }
        } // getEJBMetaData



    //--------------------------------------------------------------

    public javax.ejb.HomeHandle getHomeHandle() throws java.rmi.RemoteException {
        if (!javax.rmi.CORBA.Util.isLocal(this)) {
            org.omg.CORBA_2_3.portable.InputStream in = null;
            try {
                org.omg.CORBA.portable.OutputStream   out = _request ("_get_homeHandle", true);
                in = (org.omg.CORBA_2_3.portable.InputStream) _invoke (out);
                // HomeHandle is an abstract interface, so read_abstract_interface accepts either
                // an object reference or a serialized value from the stream.
                return (javax.ejb.HomeHandle) in.read_abstract_interface ((homeHandleClass != null) ? homeHandleClass : (homeHandleClass = classForName("javax.ejb.HomeHandle")));
                }
            catch (org.omg.CORBA.portable.ApplicationException ex) {
                try {
                    in = (org.omg.CORBA_2_3.portable.InputStream) ex.getInputStream ();
                    String reposId = in.read_string ();
                    throw new java.rmi.UnexpectedException (reposId);
                    }
                catch (org.omg.CORBA.SystemException sysEx) {
                    throw javax.rmi.CORBA.Util.mapSystemException (sysEx);
                    }
                } // end of raises clause
            catch (org.omg.CORBA.portable.RemarshalException ex) {
                // the request must be sent again
                return this.getHomeHandle();
                }
            catch (org.omg.CORBA.SystemException ex) {
                throw javax.rmi.CORBA.Util.mapSystemException (ex);
                }
            finally {
                _releaseReply (in);
                }
            }
        else {
            // As in getEJBMetaData, the servant is checked against EJBHome, which declares
            // getHomeHandle.
            org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("_get_homeHandle", (ejbHomeClass != null) ? ejbHomeClass : (ejbHomeClass = classForName("javax.ejb.EJBHome")));
            if (so == null) {
                return this.getHomeHandle();
                }
            try {
               javax.ejb.HomeHandle _result = (javax.ejb.HomeHandle)javax.rmi.CORBA.Util.copyObject (((EJBHome)so.servant).getHomeHandle (),  _orb());
               return _result;
                }
            catch (java.lang.Throwable ex) {
                java.lang.Throwable exCopy = (java.lang.Throwable)javax.rmi.CORBA.Util.copyObject (ex, _orb());
                throw javax.rmi.CORBA.Util.wrapException(exCopy);
                }
            finally {
                _servant_postinvoke(so);
                }
            }
        } // getHomeHandle



    //--------------------------------------------------------------

    public void remove(java.lang.Object arg0) throws java.rmi.RemoteException, javax.ejb.RemoveException {
        if (!javax.rmi.CORBA.Util.isLocal(this)) {
            org.omg.CORBA_2_3.portable.InputStream in = null;
            try {
                // The two remove overloads are told apart on the wire by the parameter type
                // appended to the operation name.
                org.omg.CORBA.portable.OutputStream   out = _request ("remove__java_lang_Object", true);
                // The parameter's declared type is Object, so writeAny encodes it with its runtime
                // type, whether it is a value or a reference.
                javax.rmi.CORBA.Util.writeAny(out, arg0);
                // remove returns void, so the reply is not read. in therefore stays null unless an
                // ApplicationException supplies a stream.
                _invoke (out);
                }
            catch (org.omg.CORBA.portable.ApplicationException ex) {
                try {
                    in = (org.omg.CORBA_2_3.portable.InputStream) ex.getInputStream ();
                    String reposId = in.read_string ();
                    // RemoveException is the only exception remove declares. Any other repository
                    // ID becomes an UnexpectedException.
                    if (reposId.equals ("IDL:javax/ejb/RemoveEx:1.0")) throw (javax.ejb.RemoveException) in.read_value ((removeExceptionClass != null) ? removeExceptionClass : (removeExceptionClass = classForName("javax.ejb.RemoveException")));
                    else throw new java.rmi.UnexpectedException (reposId);
                    }
                catch (org.omg.CORBA.SystemException sysEx) {
                    throw javax.rmi.CORBA.Util.mapSystemException (sysEx);
                    }
                } // end of raises clause
            catch (org.omg.CORBA.portable.RemarshalException ex) {
                // the request must be sent again
                this.remove(arg0);
                }
            catch (org.omg.CORBA.SystemException ex) {
                throw javax.rmi.CORBA.Util.mapSystemException (ex);
                }
            finally {
                _releaseReply (in);
                }
            }
        else {
            // The servant must be an EJBHome, the interface that declares both remove overloads.
            org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("remove__java_lang_Object", (ejbHomeClass != null) ? ejbHomeClass : (ejbHomeClass = classForName("javax.ejb.EJBHome")));
            if (so == null) {
                // The explicit return stops execution from falling into the local-call block after
                // the retry finishes.
                this.remove(arg0);
                return;
                }
            try {
               // The argument is copied before the servant sees it, so changes the servant makes
               // do not reach the caller's object.
               java.lang.Object arg0_copy = (java.lang.Object)javax.rmi.CORBA.Util.copyObject (arg0, _orb());
                 ((EJBHome)so.servant).remove( arg0_copy);
                 return;
                }
            catch (java.lang.Throwable ex) {
                java.lang.Throwable exCopy = (java.lang.Throwable)javax.rmi.CORBA.Util.copyObject (ex, _orb());
                // A RemoveException keeps its declared type. Every other throwable is turned into
                // a RemoteException.
                if (exCopy instanceof javax.ejb.RemoveException) throw (javax.ejb.RemoveException) exCopy;
                else throw javax.rmi.CORBA.Util.wrapException(exCopy);
                }
            finally {
                _servant_postinvoke(so);
                }
            }
        } // remove__java_lang_Object



    //--------------------------------------------------------------

    public void remove(javax.ejb.Handle arg0) throws java.rmi.RemoteException, javax.ejb.RemoveException {
        if (!javax.rmi.CORBA.Util.isLocal(this)) {
            org.omg.CORBA_2_3.portable.InputStream in = null;
            try {
                org.omg.CORBA.portable.OutputStream   out = _request ("remove__javax_ejb_Handle", true);
                // Handle is an abstract interface, so writeAbstractObject writes either an object
                // reference or a value, depending on the runtime object.
                javax.rmi.CORBA.Util.writeAbstractObject(out, arg0);
                _invoke (out);
                }
            catch (org.omg.CORBA.portable.ApplicationException ex) {
                try {
                    in = (org.omg.CORBA_2_3.portable.InputStream) ex.getInputStream ();
                    String reposId = in.read_string ();
                    // Same exception decoding as the other remove overload: only the
                    // RemoveException ID is rebuilt.
                    if (reposId.equals ("IDL:javax/ejb/RemoveEx:1.0")) throw (javax.ejb.RemoveException) in.read_value ((removeExceptionClass != null) ? removeExceptionClass : (removeExceptionClass = classForName("javax.ejb.RemoveException")));
                    else throw new java.rmi.UnexpectedException (reposId);
                    }
                catch (org.omg.CORBA.SystemException sysEx) {
                    throw javax.rmi.CORBA.Util.mapSystemException (sysEx);
                    }
                } // end of raises clause
            catch (org.omg.CORBA.portable.RemarshalException ex) {
                // the request must be sent again
                this.remove(arg0);
                }
            catch (org.omg.CORBA.SystemException ex) {
                throw javax.rmi.CORBA.Util.mapSystemException (ex);
                }
            finally {
                _releaseReply (in);
                }
            }
        else {
            // The operation name must match the mangled name the remote path sends for this
            // overload.
            org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("remove__javax_ejb_Handle", (ejbHomeClass != null) ? ejbHomeClass : (ejbHomeClass = classForName("javax.ejb.EJBHome")));
            if (so == null) {
                this.remove(arg0);
                return;
                }
            try {
               // The handle is copied through the ORB before the servant call, keeping local calls
               // pass-by-value.
               javax.ejb.Handle arg0_copy = (javax.ejb.Handle)javax.rmi.CORBA.Util.copyObject (arg0, _orb());
                 ((EJBHome)so.servant).remove( arg0_copy);
                 return;
                }
            catch (java.lang.Throwable ex) {
                java.lang.Throwable exCopy = (java.lang.Throwable)javax.rmi.CORBA.Util.copyObject (ex, _orb());
                // As in the other overload, only RemoveException passes through unwrapped.
                if (exCopy instanceof javax.ejb.RemoveException) throw (javax.ejb.RemoveException) exCopy;
                else throw javax.rmi.CORBA.Util.wrapException(exCopy);
                }
            finally {
                _servant_postinvoke(so);
                }
            }
        } // remove__javax_ejb_Handle



    //--------------------------------------------------------------

    static java.lang.Class classForName( String classname)
    {
        try {
            // Class.forName resolves the name through the class loader of this stub's class.
            return java.lang.Class.forName( classname);
        }
        catch (ClassNotFoundException ex) {
            // The checked exception becomes an Error, so the inline lazy lookups need no try
            // blocks. The original message is kept.
            throw new java.lang.NoClassDefFoundError( ex.getMessage());
        }
    } // classForName


    //--------------------------------------------------------------

    static java.lang.Class ejbMetaDataClass;
    /**
     * Like the other cached Class fields, this starts null and is set the first time it is needed.
     * It is shared by getEJBMetaData, getHomeHandle and both remove overloads for their local
     * servant checks.
     */
    static java.lang.Class ejbHomeClass;
    static java.lang.Class homeHandleClass;
    /**
     * Used by both remove overloads to unmarshal a RemoveException from a remote reply.
     */
    static java.lang.Class removeExceptionClass;
    static java.lang.Class agreementBPOClass;
    static java.lang.Class createExceptionClass;
    /**
     * Used only by create, on its local path, as the required servant type.
     */
    static java.lang.Class agreementBPOHomeClass;

}
