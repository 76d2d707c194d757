/*
 * Client-side RMI-IIOP stub for the SpecialisedSRSQueryBPOHome home interface. Each home operation
 * first asks Util.isLocal whether the target lives in this ORB. If it does not, the call is
 * marshalled as a CORBA request, and reply or exception streams are decoded back into Java types.
 * If it does, the servant is invoked directly between _servant_preinvoke and _servant_postinvoke,
 * with arguments, results and exceptions copied through Util.copyObject. The Class objects needed
 * for unmarshalling are resolved lazily by loadClass and cached in static fields shared by all
 * stub instances.
 */
package za.co.garvevan.agreement.process;

import javax.ejb.EJBHome;

public class _SpecialisedSRSQueryBPOHome_Stub extends javax.rmi.CORBA.Stub implements SpecialisedSRSQueryBPOHome {
	/**
	 * Repository IDs the ORB reports for this reference, most-derived interface first, then the
	 * inherited EJBHome.
	 */
	private static final String[] _type_ids = {
			"RMI:za.co.garvevan.agreement.process.SpecialisedSRSQueryBPOHome:0000000000000000",
			"RMI:javax.ejb.EJBHome:0000000000000000" };

	public String[] _ids() {
		// A clone is returned so callers cannot alter the shared static array.
		return (String[]) _type_ids.clone();
	}

	public za.co.garvevan.agreement.process.SpecialisedSRSQueryBPO create() throws javax.ejb.CreateException,
			java.rmi.RemoteException {
		if (!javax.rmi.CORBA.Util.isLocal(this)) {
			org.omg.CORBA_2_3.portable.InputStream in = null;
			try {
				try {
					// The operation name must match the one the server skeleton dispatches on, and
					// true asks for a reply.
					org.omg.CORBA.portable.OutputStream out = _request("create", true);

					in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(out);
					// read_Object reads an object reference narrowed to the bean's remote
					// interface; its Class is resolved on first use and cached in
					// specialisedBpoClass.
					za.co.garvevan.agreement.process.SpecialisedSRSQueryBPO _result = (za.co.garvevan.agreement.process.SpecialisedSRSQueryBPO) in
							.read_Object(specialisedBpoClass != null ? specialisedBpoClass
									: (specialisedBpoClass = loadClass("za.co.garvevan.agreement.process.SpecialisedSRSQueryBPO")));

					return _result;
				} catch (org.omg.CORBA.portable.ApplicationException ex) {
					in = (org.omg.CORBA_2_3.portable.InputStream) ex.getInputStream();
					// An application exception reply begins with the exception's repository ID;
					// only the CreateException ID is decoded into a typed exception, and any other
					// ID becomes an UnexpectedException.
					String _id = in.read_string();

					if (_id.equals("IDL:javax/ejb/CreateEx:1.0")) {
						throw (javax.ejb.CreateException) in
								.read_value(createExceptionClass != null ? createExceptionClass
										: (createExceptionClass = loadClass("javax.ejb.CreateException")));
					} else {
						throw new java.rmi.UnexpectedException(_id);
					}
				} catch (org.omg.CORBA.portable.RemarshalException ex) {
					// RemarshalException asks for the request to be sent again, so the whole call
					// restarts, including the isLocal check, and the retry's result is returned.
					return create();
				} finally {
					// The reply stream is released whether the call returned or threw.
					_releaseReply(in);
				}
			} catch (org.omg.CORBA.SystemException ex) {
				// CORBA system exceptions surface to callers as RemoteException subclasses.
				throw javax.rmi.CORBA.Util.mapSystemException(ex);
			}
		} else {
			// preinvoke hands back the co-located servant, or null when direct dispatch is not
			// possible.
			org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("create",
					specialisedHomeClass != null ? specialisedHomeClass
							: (specialisedHomeClass = loadClass("za.co.garvevan.agreement.process.SpecialisedSRSQueryBPOHome")));

			if (_so == null) {
				// With no servant available, the call restarts and may then go through the remote
				// path instead.
				return create();
			}
			try {
				za.co.garvevan.agreement.process.SpecialisedSRSQueryBPO _result = ((SpecialisedSRSQueryBPOHome) _so.servant)
						.create();

				// The result is copied so a local caller sees the same pass-by-value behaviour as
				// a remote one.
				return (za.co.garvevan.agreement.process.SpecialisedSRSQueryBPO) javax.rmi.CORBA.Util.copyObject(_result,
						_orb());
			} catch (Throwable _ex) {
				// Thrown exceptions are copied too; CreateException is rethrown as declared, and
				// everything else is wrapped by wrapException.
				Throwable _exCopy = (Throwable) javax.rmi.CORBA.Util.copyObject(_ex, _orb());

				if (_exCopy instanceof javax.ejb.CreateException) {
					throw (javax.ejb.CreateException) _exCopy;
				}
				throw javax.rmi.CORBA.Util.wrapException(_exCopy);
			} finally {
				// Each successful preinvoke is paired with postinvoke, even when the servant
				// throws.
				_servant_postinvoke(_so);
			}
		}
	}

	public javax.ejb.EJBMetaData getEJBMetaData() throws java.rmi.RemoteException {
		if (!javax.rmi.CORBA.Util.isLocal(this)) {
			org.omg.CORBA_2_3.portable.InputStream in = null;
			try {
				try {
					// Attribute getters travel under the "_get_" accessor name rather than the
					// Java method name.
					org.omg.CORBA.portable.OutputStream out = _request("_get_EJBMetaData", true);

					in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(out);
					// The metadata arrives as a value type, so it is read with read_value rather
					// than read_Object.
					javax.ejb.EJBMetaData _result = (javax.ejb.EJBMetaData) in
							.read_value(ejbMetaDataClass != null ? ejbMetaDataClass
									: (ejbMetaDataClass = loadClass("javax.ejb.EJBMetaData")));

					return _result;
				} catch (org.omg.CORBA.portable.ApplicationException ex) {
					in = (org.omg.CORBA_2_3.portable.InputStream) ex.getInputStream();
					String _id = in.read_string();

					// This operation declares no application exceptions, so every exception ID is
					// reported as unexpected.
					throw new java.rmi.UnexpectedException(_id);
				} catch (org.omg.CORBA.portable.RemarshalException ex) {
					return getEJBMetaData();
				} finally {
					_releaseReply(in);
				}
			} catch (org.omg.CORBA.SystemException ex) {
				throw javax.rmi.CORBA.Util.mapSystemException(ex);
			}
		} else {
			// Inherited EJBHome operations resolve the servant against EJBHome, not the
			// specialised home.
			org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("_get_EJBMetaData",
					ejbHomeClass != null ? ejbHomeClass : (ejbHomeClass = loadClass("javax.ejb.EJBHome")));

			if (_so == null) {
				return getEJBMetaData();
			}
			try {
				javax.ejb.EJBMetaData _result = ((EJBHome) _so.servant).getEJBMetaData();

				return (javax.ejb.EJBMetaData) javax.rmi.CORBA.Util.copyObject(_result, _orb());
			} catch (Throwable _ex) {
				Throwable _exCopy = (Throwable) javax.rmi.CORBA.Util.copyObject(_ex, _orb());

				throw javax.rmi.CORBA.Util.wrapException(_exCopy);
			} finally {
				_servant_postinvoke(_so);
			}
		}
	}

	public javax.ejb.HomeHandle getHomeHandle() throws java.rmi.RemoteException {
		if (!javax.rmi.CORBA.Util.isLocal(this)) {
			org.omg.CORBA_2_3.portable.InputStream in = null;
			try {
				try {
					org.omg.CORBA.portable.OutputStream out = _request("_get_homeHandle", true);

					in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(out);
					// A HomeHandle may be sent either as an object reference or as a value, so it
					// is read as an abstract interface.
					javax.ejb.HomeHandle _result = (javax.ejb.HomeHandle) in
							.read_abstract_interface(homeHandleClass != null ? homeHandleClass
									: (homeHandleClass = loadClass("javax.ejb.HomeHandle")));

					return _result;
				} catch (org.omg.CORBA.portable.ApplicationException ex) {
					in = (org.omg.CORBA_2_3.portable.InputStream) ex.getInputStream();
					String _id = in.read_string();

					throw new java.rmi.UnexpectedException(_id);
				} catch (org.omg.CORBA.portable.RemarshalException ex) {
					return getHomeHandle();
				} finally {
					_releaseReply(in);
				}
			} catch (org.omg.CORBA.SystemException ex) {
				throw javax.rmi.CORBA.Util.mapSystemException(ex);
			}
		} else {
			org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("_get_homeHandle",
					ejbHomeClass != null ? ejbHomeClass : (ejbHomeClass = loadClass("javax.ejb.EJBHome")));

			if (_so == null) {
				return getHomeHandle();
			}
			try {
				javax.ejb.HomeHandle _result = ((EJBHome) _so.servant).getHomeHandle();

				return (javax.ejb.HomeHandle) javax.rmi.CORBA.Util.copyObject(_result, _orb());
			} catch (Throwable _ex) {
				Throwable _exCopy = (Throwable) javax.rmi.CORBA.Util.copyObject(_ex, _orb());

				throw javax.rmi.CORBA.Util.wrapException(_exCopy);
			} finally {
				_servant_postinvoke(_so);
			}
		}
	}

	public void remove(Object primaryKey) throws java.rmi.RemoteException, javax.ejb.RemoveException {
		if (!javax.rmi.CORBA.Util.isLocal(this)) {
			org.omg.CORBA_2_3.portable.InputStream in = null;
			try {
				try {
					// The two remove overloads go out under distinct operation names that carry
					// the parameter type.
					org.omg.CORBA.portable.OutputStream out = _request("remove__java_lang_Object", true);
					// The key is declared as Object, so writeAny encodes it together with its
					// runtime type.
					javax.rmi.CORBA.Util.writeAny(out, primaryKey);
					// The reply carries no result, so nothing is read on success and in stays
					// unassigned.
					_invoke(out);
				} catch (org.omg.CORBA.portable.ApplicationException ex) {
					in = (org.omg.CORBA_2_3.portable.InputStream) ex.getInputStream();
					String _id = in.read_string();

					if (_id.equals("IDL:javax/ejb/RemoveEx:1.0")) {
						throw (javax.ejb.RemoveException) in
								.read_value(removeExceptionClass != null ? removeExceptionClass : (removeExceptionClass = loadClass("javax.ejb.RemoveException")));
					} else {
						throw new java.rmi.UnexpectedException(_id);
					}
				} catch (org.omg.CORBA.portable.RemarshalException ex) {
					// The void call is simply repeated on remarshal, and control then leaves
					// normally.
					remove(primaryKey);
				} finally {
					_releaseReply(in);
				}
			} catch (org.omg.CORBA.SystemException ex) {
				throw javax.rmi.CORBA.Util.mapSystemException(ex);
			}
		} else {
			org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("remove__java_lang_Object",
					ejbHomeClass != null ? ejbHomeClass : (ejbHomeClass = loadClass("javax.ejb.EJBHome")));

			if (_so == null) {
				remove(primaryKey);
				return;
			}
			try {
				// The key is copied before the servant sees it, so the servant cannot mutate the
				// caller's object.
				Object primaryKeyCopy = javax.rmi.CORBA.Util.copyObject(primaryKey, _orb());

				((EJBHome) _so.servant).remove(primaryKeyCopy);
			} catch (Throwable _ex) {
				Throwable _exCopy = (Throwable) javax.rmi.CORBA.Util.copyObject(_ex, _orb());

				if (_exCopy instanceof javax.ejb.RemoveException) {
					throw (javax.ejb.RemoveException) _exCopy;
				}
				throw javax.rmi.CORBA.Util.wrapException(_exCopy);
			} finally {
				_servant_postinvoke(_so);
			}
		}
	}

	public void remove(javax.ejb.Handle handle) throws java.rmi.RemoteException, javax.ejb.RemoveException {
		if (!javax.rmi.CORBA.Util.isLocal(this)) {
			org.omg.CORBA_2_3.portable.InputStream in = null;
			try {
				try {
					org.omg.CORBA.portable.OutputStream out = _request("remove__javax_ejb_Handle", true);
					// A Handle may be sent by reference or by value, so it is written as an
					// abstract interface.
					javax.rmi.CORBA.Util.writeAbstractObject(out, handle);
					_invoke(out);
				} catch (org.omg.CORBA.portable.ApplicationException ex) {
					in = (org.omg.CORBA_2_3.portable.InputStream) ex.getInputStream();
					String _id = in.read_string();

					if (_id.equals("IDL:javax/ejb/RemoveEx:1.0")) {
						throw (javax.ejb.RemoveException) in
								.read_value(removeExceptionClass != null ? removeExceptionClass : (removeExceptionClass = loadClass("javax.ejb.RemoveException")));
					} else {
						throw new java.rmi.UnexpectedException(_id);
					}
				} catch (org.omg.CORBA.portable.RemarshalException ex) {
					remove(handle);
				} finally {
					_releaseReply(in);
				}
			} catch (org.omg.CORBA.SystemException ex) {
				throw javax.rmi.CORBA.Util.mapSystemException(ex);
			}
		} else {
			org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("remove__javax_ejb_Handle",
					ejbHomeClass != null ? ejbHomeClass : (ejbHomeClass = loadClass("javax.ejb.EJBHome")));

			if (_so == null) {
				remove(handle);
				return;
			}
			try {
				// The handle is copied for the same pass-by-value reason as the primary key above.
				javax.ejb.Handle handleCopy = (javax.ejb.Handle) javax.rmi.CORBA.Util.copyObject(handle, _orb());

				((EJBHome) _so.servant).remove(handleCopy);
			} catch (Throwable _ex) {
				Throwable _exCopy = (Throwable) javax.rmi.CORBA.Util.copyObject(_ex, _orb());

				if (_exCopy instanceof javax.ejb.RemoveException) {
					throw (javax.ejb.RemoveException) _exCopy;
				}
				throw javax.rmi.CORBA.Util.wrapException(_exCopy);
			} finally {
				_servant_postinvoke(_so);
			}
		}
	}

	/**
	 * Converts the checked ClassNotFoundException into an unchecked NoClassDefFoundError, so the
	 * caching ternaries can call it inline.
	 */
	static Class loadClass(String className) {
		try {
			return Class.forName(className);

		} catch (java.lang.ClassNotFoundException e) {
			throw new java.lang.NoClassDefFoundError(e.getMessage());
		}
	}

	// Lazily resolved through loadClass on first use
	static Class ejbMetaDataClass;
	/**
	 * The cache fields are not synchronized, so concurrent first uses may each call loadClass, and
	 * whichever result is written last is kept.
	 */
	static Class ejbHomeClass;
	static Class homeHandleClass;
	static Class removeExceptionClass;
	static Class specialisedBpoClass;
	static Class createExceptionClass;
	static Class specialisedHomeClass;
}
