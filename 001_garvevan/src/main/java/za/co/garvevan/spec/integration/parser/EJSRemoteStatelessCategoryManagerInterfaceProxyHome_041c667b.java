/*
 * Remote-home wrapper through which clients reach the stateless CategoryManagerInterfaceProxy home
 * inside the EJB container. All five methods share one pattern. Each takes a support object and
 * builds an argument array only if JACC needs it. Each then gets the home bean from preInvoke
 * under a fixed method number: 0 for metadata, 1 for the home handle, 2 and 3 for remove, 4 for
 * create. After calling the bean, each always runs postInvoke and releases the support object.
 * Declared checked exceptions pass through unchanged. Throwables other than these and
 * RemoteException are rethrown wrapped in a RemoteException.
 */
package za.co.garvevan.spec.integration.parser;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSWrapper;

public class EJSRemoteStatelessCategoryManagerInterfaceProxyHome_041c667b extends EJSWrapper implements CategoryManagerInterfaceProxyHome {

	/**
	 * EJSRemoteStatelessCategoryManagerInterfaceProxyHome_041c667b
	 */
	public EJSRemoteStatelessCategoryManagerInterfaceProxyHome_041c667b() throws java.rmi.RemoteException {
		super();
	}

	/**
	 * getEJBMetaData
	 */
	public javax.ejb.EJBMetaData getEJBMetaData() throws java.rmi.RemoteException {
		EJSDeployedSupport s = null;
		Object[] inputObj = null;
		
		// Taken outside the try so the finally block can always release it.
		s = container.getEJSDeployedSupport(this);
		
		javax.ejb.EJBMetaData _EJS_result = null;


		try {
			// When JACC wants arguments, an empty array rather than null is passed, since this
			// method has none.
			if (container.doesJaccNeedsEJBArguments(this)) {
				inputObj = new Object[0];
			}
			_EJS_result = ((EJSStatelessCategoryManagerInterfaceProxyHomeBean_041c667b) container.preInvoke(this, 0, s, inputObj)).getEJBMetaData();
		}
		catch (java.rmi.RemoteException ex) {	
			// A RemoteException is handed to setUncheckedException and not rethrown here, unlike
			// the throwables caught below.
			s.setUncheckedException(ex);
		}
		catch (Throwable ex) {	
			s.setUncheckedException(ex);

			// Wraps any other throwable so the remote client sees only the declared
			// RemoteException, with the original kept as its cause.
			throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
		}
		finally {			
			try{
				// With no catch here, an exception from postInvoke propagates to the caller after
				// the inner finally releases the support object.
				container.postInvoke(this, 0, s);
			}
			finally{
				container.putEJSDeployedSupport(s);
			}
		}


		return _EJS_result;

	}

	/**
	 * getHomeHandle
	 */
	public javax.ejb.HomeHandle getHomeHandle() throws java.rmi.RemoteException {
		EJSDeployedSupport s = null;
		Object[] inputObj = null;
		s = container.getEJSDeployedSupport(this);

		javax.ejb.HomeHandle _EJS_result = null;

		try {
			if (container.doesJaccNeedsEJBArguments(this)) {
				inputObj = new Object[0];
			}
			_EJS_result = ((EJSStatelessCategoryManagerInterfaceProxyHomeBean_041c667b) container.preInvoke(this, 1, s, inputObj)).getHomeHandle();
		}
		catch (java.rmi.RemoteException ex) {	
			s.setUncheckedException(ex);
		}
		catch (Throwable ex) {	
			s.setUncheckedException(ex);

			throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
		}
		finally {			
			try{
				container.postInvoke(this, 1, s);
			}
			finally{
				container.putEJSDeployedSupport(s);
			}
		}


		return _EJS_result;

	}

	/**
	 * remove
	 */
	public void remove(java.lang.Object _primaryKey) throws java.rmi.RemoteException, javax.ejb.RemoveException {
		EJSDeployedSupport s = null;
		Object[] inputObj = null;
		s = container.getEJSDeployedSupport(this);

		try {
			if (container.doesJaccNeedsEJBArguments(this)) {
				inputObj = new Object[1];
				// The primary key is the only argument given to the JACC check.
				inputObj[0] = _primaryKey;
			}
			((EJSStatelessCategoryManagerInterfaceProxyHomeBean_041c667b) container.preInvoke(this, 2, s, inputObj)).remove(_primaryKey);
		}
		catch (java.rmi.RemoteException ex) {	
			s.setUncheckedException(ex);
		}
		catch (javax.ejb.RemoveException ex) {
			// RemoveException is a declared application exception, so it is recorded as checked
			// and rethrown unchanged.
			s.setCheckedException(ex);
			throw ex;
		}
		catch (Throwable ex) {	
			s.setUncheckedException(ex);

			throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
		}
		finally {			
			try{
				// Method number 2 must match the preInvoke call above; the Handle overload uses 3.
				container.postInvoke(this, 2, s);
			}
			finally{
				container.putEJSDeployedSupport(s);
			}
		}


	}

	/**
	 * remove
	 */
	public void remove(javax.ejb.Handle _handle) throws java.rmi.RemoteException, javax.ejb.RemoveException {
		EJSDeployedSupport s = null;
		Object[] inputObj = null;
		s = container.getEJSDeployedSupport(this);

		try {
			if (container.doesJaccNeedsEJBArguments(this)) {
				inputObj = new Object[1];
				inputObj[0] = _handle;
			}
			((EJSStatelessCategoryManagerInterfaceProxyHomeBean_041c667b) container.preInvoke(this, 3, s, inputObj)).remove(_handle);
		}
		catch (java.rmi.RemoteException ex) {	
			s.setUncheckedException(ex);
		}
		catch (javax.ejb.RemoveException ex) {
			s.setCheckedException(ex);
			throw ex;
		}
		catch (Throwable ex) {	
			s.setUncheckedException(ex);

			throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
		}
		finally {			
			try{
				container.postInvoke(this, 3, s);
			}
			finally{
				container.putEJSDeployedSupport(s);
			}
		}


	}

	/**
	 * create
	 */
	public CategoryManagerInterfaceProxy create() throws java.rmi.RemoteException, javax.ejb.CreateException {
		EJSDeployedSupport s = null;
		Object[] inputObj = null;
		s = container.getEJSDeployedSupport(this);

		CategoryManagerInterfaceProxy _EJS_result = null;

		try {
			if (container.doesJaccNeedsEJBArguments(this)) {
				inputObj = new Object[0];
			}
			// Method number 4 selects create, and postInvoke below repeats it.
			_EJS_result = ((EJSStatelessCategoryManagerInterfaceProxyHomeBean_041c667b) container.preInvoke(this, 4, s, inputObj)).create();
		}
		catch (javax.ejb.CreateException ex) {
			// CreateException is caught first so it is rethrown as a declared checked exception
			// instead of being wrapped.
			s.setCheckedException(ex);
			throw ex;
		}
		catch (java.rmi.RemoteException ex) {	
			s.setUncheckedException(ex);
		}
		catch (Throwable ex) {	
			s.setUncheckedException(ex);

			throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
		}
		finally {			
			try{
				container.postInvoke(this, 4, s);
			}
			finally{
				container.putEJSDeployedSupport(s);
			}
		}


		return _EJS_result;

	}

}
