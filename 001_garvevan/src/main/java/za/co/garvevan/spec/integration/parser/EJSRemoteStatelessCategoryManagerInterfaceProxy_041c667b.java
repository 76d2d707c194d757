/*
 * Forwards remote calls on CategoryManagerInterfaceProxy to a bean instance supplied by the EJB
 * container, and every method uses the same pattern. Each method borrows an EJSDeployedSupport,
 * packs its arguments for JACC when the container asks for them, and calls preInvoke with a fixed
 * method index to get the bean. It then delegates to the bean, and in nested finally blocks calls
 * postInvoke with the same index and hands the support object back. ServiceNotFoundException is
 * recorded as checked and rethrown. The other declared exceptions are recorded as unchecked and
 * are not rethrown from their catch. Any other Throwable is recorded and rethrown wrapped in a
 * RemoteException.
 */
package za.co.garvevan.spec.integration.parser;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSWrapper;

/**
 * Declares no fields; container comes from EJSWrapper, and every method below dereferences it on
 * its first line.
 */
public class EJSRemoteStatelessCategoryManagerInterfaceProxy_041c667b
	extends EJSWrapper
	implements CategoryManagerInterfaceProxy
{

/**
 * Adds no initialisation of its own, so container must already be usable by whatever EJSWrapper
 * provides before a business method is called.
 */
public EJSRemoteStatelessCategoryManagerInterfaceProxy_041c667b() throws java.rmi.RemoteException {}

/**
 * Uses method index 0. Within each method the index passed to preInvoke and postInvoke is the
 * same, and the twelve methods here use 0 through 11 in declaration order. Adding or reordering
 * methods means keeping the indices unique and matched.
 */
public boolean belongsToCategory(za.co.garvevan.common.domain.ObjectReference ref,  long catagoryOid)  throws za.co.garvevan.exceptions.system.EjbFinderSystemException, za.co.garvevan.common.exceptions.ServiceNotFoundException, java.lang.IllegalArgumentException, java.rmi.RemoteException {
	// Returned unchanged as false when the bean call does not complete and the catch that ran does
	// not rethrow.
	boolean result = false;
	// Borrowed for this one call and given back in the innermost finally; the catch blocks write
	// the exception outcome onto it before postInvoke sees it.
	EJSDeployedSupport s =
		container.getEJSDeployedSupport(this);
	Object currentBean = null;

	try {
		Object[] args = null;
		// Arguments are built only when the container reports that JACC needs them; otherwise
		// preInvoke receives null.
		if (container.doesJaccNeedsEJBArguments(this)) {
			args = new Object[2];
			args[0] = ref;
			// The primitive is boxed to fit the Object array, so catagoryOid 42 becomes Long 42 in
			// slot 1, after ref in slot 0.
			args[1] = new Long(catagoryOid);
		}
		// Returns the bean instance to call; if preInvoke itself throws, the matching catch
		// records it and the finally still calls postInvoke.
		currentBean = container.preInvoke(this, 0, s, args);

		// The cast relies on the container handing back a CategoryManagerInterfaceProxyBean; any
		// other type raises ClassCastException, which the Throwable branch wraps.
		result = ((CategoryManagerInterfaceProxyBean) currentBean).belongsToCategory(ref, catagoryOid);
	} catch (za.co.garvevan.exceptions.system.EjbFinderSystemException ex) {
		// Recorded as unchecked and not rethrown from this block, so control goes to finally and
		// then to the return below.
		s.setUncheckedException(ex);
	}
	catch (za.co.garvevan.common.exceptions.ServiceNotFoundException ex) {
		// The only exception marked as checked: it is recorded and then propagated unchanged to
		// the caller.
		s.setCheckedException(ex);
		throw ex;
	}
	catch (java.lang.IllegalArgumentException ex) {
		s.setUncheckedException(ex);
	}
	catch (java.rmi.RemoteException ex) {
		// Caught ahead of Throwable so an existing RemoteException is recorded as it is, rather
		// than being wrapped inside another RemoteException.
		s.setUncheckedException(ex);
	}
	catch (Throwable ex1) {
		// Anything not listed above, such as a NullPointerException thrown in the bean, is
		// recorded and reaches the remote caller as a RemoteException with the original as its
		// cause.
		s.setUncheckedException(ex1);
		throw new java.rmi.RemoteException("bean method raised unchecked exception", ex1);
	}
	finally {
		// The nested finally makes putEJSDeployedSupport run even when postInvoke throws, so the
		// borrowed support object is always handed back.
		try {
			container.postInvoke(this, 0, s);
		}
		finally {
			container.putEJSDeployedSupport(s);
		}

	}

	return result;
}

/**
 * Uses index 1. This method declares no IllegalArgumentException and has no catch for it, so that
 * exception falls to the Throwable branch and reaches the caller wrapped in a RemoteException.
 */
public boolean doesExist(long categoryOid)  throws za.co.garvevan.exceptions.system.EjbFinderSystemException, za.co.garvevan.common.exceptions.ServiceNotFoundException, java.rmi.RemoteException {
	boolean result = false;
	EJSDeployedSupport s =
		container.getEJSDeployedSupport(this);
	Object currentBean = null;

	try {
		Object[] args = null;
		if (container.doesJaccNeedsEJBArguments(this)) {
			args = new Object[1];
			// With JACC, the single long goes boxed into a one-element array, for example Long 7
			// for categoryOid 7.
			args[0] = new Long(categoryOid);
		}
		currentBean = container.preInvoke(this, 1, s, args);

		result = ((CategoryManagerInterfaceProxyBean) currentBean).doesExist(categoryOid);
	} catch (za.co.garvevan.exceptions.system.EjbFinderSystemException ex) {
		s.setUncheckedException(ex);
	}
	catch (za.co.garvevan.common.exceptions.ServiceNotFoundException ex) {
		s.setCheckedException(ex);
		throw ex;
	}
	catch (java.rmi.RemoteException ex) {
		s.setUncheckedException(ex);
	}
	catch (Throwable ex1) {
		s.setUncheckedException(ex1);
		throw new java.rmi.RemoteException("bean method raised unchecked exception", ex1);
	}
	finally {
		try {
			container.postInvoke(this, 1, s);
		}
		finally {
			container.putEJSDeployedSupport(s);
		}

	}

	return result;
}

/**
 * Uses index 2 and passes ref into the JACC array as it is, since it is already an object.
 */
public java.util.Collection getAssignedToCategories(za.co.garvevan.common.domain.ObjectReference ref)  throws za.co.garvevan.exceptions.system.EjbFinderSystemException, za.co.garvevan.common.exceptions.ServiceNotFoundException, java.lang.IllegalArgumentException, java.rmi.RemoteException {
	// Null is what callers get back if a recorded exception is not rethrown before the return.
	java.util.Collection result = null;
	EJSDeployedSupport s =
		container.getEJSDeployedSupport(this);
	Object currentBean = null;

	try {
		Object[] args = null;
		if (container.doesJaccNeedsEJBArguments(this)) {
			args = new Object[1];
			args[0] = ref;
		}
		currentBean = container.preInvoke(this, 2, s, args);

		result = ((CategoryManagerInterfaceProxyBean) currentBean).getAssignedToCategories(ref);
	} catch (za.co.garvevan.exceptions.system.EjbFinderSystemException ex) {
		s.setUncheckedException(ex);
	}
	catch (za.co.garvevan.common.exceptions.ServiceNotFoundException ex) {
		s.setCheckedException(ex);
		throw ex;
	}
	catch (java.lang.IllegalArgumentException ex) {
		s.setUncheckedException(ex);
	}
	catch (java.rmi.RemoteException ex) {
		s.setUncheckedException(ex);
	}
	catch (Throwable ex1) {
		s.setUncheckedException(ex1);
		throw new java.rmi.RemoteException("bean method raised unchecked exception", ex1);
	}
	finally {
		try {
			container.postInvoke(this, 2, s);
		}
		finally {
			container.putEJSDeployedSupport(s);
		}

	}

	return result;
}

/**
 * Uses index 3. Both EjbCreateSystemException and EjbDuplicateKeySystemException are recorded as
 * unchecked and are not rethrown from their catch blocks.
 */
public long addCategory(za.co.garvevan.common.domain.CategoryVO category)  throws za.co.garvevan.exceptions.system.EjbCreateSystemException, za.co.garvevan.exceptions.system.EjbDuplicateKeySystemException, za.co.garvevan.common.exceptions.ServiceNotFoundException, java.lang.IllegalArgumentException, java.rmi.RemoteException {
	// Defaults to 0L, which is returned if the add does not complete and nothing is rethrown.
	long result = 0L;
	EJSDeployedSupport s =
		container.getEJSDeployedSupport(this);
	Object currentBean = null;

	try {
		Object[] args = null;
		if (container.doesJaccNeedsEJBArguments(this)) {
			args = new Object[1];
			args[0] = category;
		}
		currentBean = container.preInvoke(this, 3, s, args);

		result = ((CategoryManagerInterfaceProxyBean) currentBean).addCategory(category);
	} catch (za.co.garvevan.exceptions.system.EjbCreateSystemException ex) {
		s.setUncheckedException(ex);
	}
	catch (za.co.garvevan.exceptions.system.EjbDuplicateKeySystemException ex) {
		s.setUncheckedException(ex);
	}
	catch (za.co.garvevan.common.exceptions.ServiceNotFoundException ex) {
		s.setCheckedException(ex);
		throw ex;
	}
	catch (java.lang.IllegalArgumentException ex) {
		s.setUncheckedException(ex);
	}
	catch (java.rmi.RemoteException ex) {
		s.setUncheckedException(ex);
	}
	catch (Throwable ex1) {
		s.setUncheckedException(ex1);
		throw new java.rmi.RemoteException("bean method raised unchecked exception", ex1);
	}
	finally {
		try {
			container.postInvoke(this, 3, s);
		}
		finally {
			container.putEJSDeployedSupport(s);
		}

	}

	return result;
}

/**
 * Uses index 4 and fills the same two-slot JACC array as belongsToCategory: ref, then the boxed
 * categoryOid.
 */
public long getOidForObjectReferenceAndCatagoryOid(za.co.garvevan.common.domain.ObjectReference ref,  long categoryOid)  throws za.co.garvevan.exceptions.system.EjbFinderSystemException, za.co.garvevan.common.exceptions.ServiceNotFoundException, java.lang.IllegalArgumentException, java.rmi.RemoteException {
	// Defaults to 0L when the bean call does not complete and nothing is rethrown.
	long result = 0L;
	EJSDeployedSupport s =
		container.getEJSDeployedSupport(this);
	Object currentBean = null;

	try {
		Object[] args = null;
		if (container.doesJaccNeedsEJBArguments(this)) {
			args = new Object[2];
			args[0] = ref;
			args[1] = new Long(categoryOid);
		}
		currentBean = container.preInvoke(this, 4, s, args);

		result = ((CategoryManagerInterfaceProxyBean) currentBean).getOidForObjectReferenceAndCatagoryOid(ref, categoryOid);
	} catch (za.co.garvevan.exceptions.system.EjbFinderSystemException ex) {
		s.setUncheckedException(ex);
	}
	catch (za.co.garvevan.common.exceptions.ServiceNotFoundException ex) {
		s.setCheckedException(ex);
		throw ex;
	}
	catch (java.lang.IllegalArgumentException ex) {
		s.setUncheckedException(ex);
	}
	catch (java.rmi.RemoteException ex) {
		s.setUncheckedException(ex);
	}
	catch (Throwable ex1) {
		s.setUncheckedException(ex1);
		throw new java.rmi.RemoteException("bean method raised unchecked exception", ex1);
	}
	finally {
		try {
			container.postInvoke(this, 4, s);
		}
		finally {
			container.putEJSDeployedSupport(s);
		}

	}

	return result;
}

/**
 * Uses index 5. Being void, it has no result variable, and its catch handling matches addCategory.
 */
public void assignToCategory(za.co.garvevan.common.domain.ObjectReference ref,  long categoryOid)  throws za.co.garvevan.exceptions.system.EjbCreateSystemException, za.co.garvevan.exceptions.system.EjbDuplicateKeySystemException, za.co.garvevan.common.exceptions.ServiceNotFoundException, java.lang.IllegalArgumentException, java.rmi.RemoteException {
	EJSDeployedSupport s =
		container.getEJSDeployedSupport(this);
	Object currentBean = null;

	try {
		Object[] args = null;
		if (container.doesJaccNeedsEJBArguments(this)) {
			args = new Object[2];
			args[0] = ref;
			args[1] = new Long(categoryOid);
		}
		currentBean = container.preInvoke(this, 5, s, args);

		((CategoryManagerInterfaceProxyBean) currentBean).assignToCategory(ref, categoryOid);
	} catch (za.co.garvevan.exceptions.system.EjbCreateSystemException ex) {
		s.setUncheckedException(ex);
	}
	catch (za.co.garvevan.exceptions.system.EjbDuplicateKeySystemException ex) {
		s.setUncheckedException(ex);
	}
	catch (za.co.garvevan.common.exceptions.ServiceNotFoundException ex) {
		s.setCheckedException(ex);
		throw ex;
	}
	catch (java.lang.IllegalArgumentException ex) {
		s.setUncheckedException(ex);
	}
	catch (java.rmi.RemoteException ex) {
		s.setUncheckedException(ex);
	}
	catch (Throwable ex1) {
		s.setUncheckedException(ex1);
		throw new java.rmi.RemoteException("bean method raised unchecked exception", ex1);
	}
	finally {
		try {
			container.postInvoke(this, 5, s);
		}
		finally {
			container.putEJSDeployedSupport(s);
		}

	}

	return;
}

/**
 * Uses index 6. Here ServiceNotFoundException is caught first; the catch classes do not overlap,
 * so this order has no effect on which block runs.
 */
public void removeAllCatagories()  throws za.co.garvevan.common.exceptions.ServiceNotFoundException, za.co.garvevan.exceptions.system.EjbRemoveSystemException, java.rmi.RemoteException {
	EJSDeployedSupport s =
		container.getEJSDeployedSupport(this);
	Object currentBean = null;

	try {
		Object[] args = null;
		if (container.doesJaccNeedsEJBArguments(this)) {
			// JACC is given an array of length zero rather than null, even though there are no
			// arguments to pass.
			args = new Object[0];
		}
		currentBean = container.preInvoke(this, 6, s, args);

		((CategoryManagerInterfaceProxyBean) currentBean).removeAllCatagories();
	} catch (za.co.garvevan.common.exceptions.ServiceNotFoundException ex) {
		s.setCheckedException(ex);
		throw ex;
	}
	catch (za.co.garvevan.exceptions.system.EjbRemoveSystemException ex) {
		s.setUncheckedException(ex);
	}
	catch (java.rmi.RemoteException ex) {
		s.setUncheckedException(ex);
	}
	catch (Throwable ex1) {
		s.setUncheckedException(ex1);
		throw new java.rmi.RemoteException("bean method raised unchecked exception", ex1);
	}
	finally {
		try {
			container.postInvoke(this, 6, s);
		}
		finally {
			container.putEJSDeployedSupport(s);
		}

	}

	return;
}

/**
 * Uses index 7. With no IllegalArgumentException catch, that exception is wrapped by the Throwable
 * branch.
 */
public void removeCategory(long catagoryOid)  throws za.co.garvevan.exceptions.system.EjbRemoveSystemException, za.co.garvevan.common.exceptions.ServiceNotFoundException, java.rmi.RemoteException {
	EJSDeployedSupport s =
		container.getEJSDeployedSupport(this);
	Object currentBean = null;

	try {
		Object[] args = null;
		if (container.doesJaccNeedsEJBArguments(this)) {
			args = new Object[1];
			args[0] = new Long(catagoryOid);
		}
		currentBean = container.preInvoke(this, 7, s, args);

		((CategoryManagerInterfaceProxyBean) currentBean).removeCategory(catagoryOid);
	} catch (za.co.garvevan.exceptions.system.EjbRemoveSystemException ex) {
		s.setUncheckedException(ex);
	}
	catch (za.co.garvevan.common.exceptions.ServiceNotFoundException ex) {
		s.setCheckedException(ex);
		throw ex;
	}
	catch (java.rmi.RemoteException ex) {
		s.setUncheckedException(ex);
	}
	catch (Throwable ex1) {
		s.setUncheckedException(ex1);
		throw new java.rmi.RemoteException("bean method raised unchecked exception", ex1);
	}
	finally {
		try {
			container.postInvoke(this, 7, s);
		}
		finally {
			container.putEJSDeployedSupport(s);
		}

	}

	return;
}

/**
 * Uses index 8 and packs ref and the boxed catagoryOid, in that order, when JACC needs arguments.
 */
public void removeFromCategory(za.co.garvevan.common.domain.ObjectReference ref,  long catagoryOid)  throws za.co.garvevan.exceptions.system.EjbRemoveSystemException, za.co.garvevan.common.exceptions.ServiceNotFoundException, java.lang.IllegalArgumentException, java.rmi.RemoteException {
	EJSDeployedSupport s =
		container.getEJSDeployedSupport(this);
	Object currentBean = null;

	try {
		Object[] args = null;
		if (container.doesJaccNeedsEJBArguments(this)) {
			args = new Object[2];
			args[0] = ref;
			args[1] = new Long(catagoryOid);
		}
		currentBean = container.preInvoke(this, 8, s, args);

		((CategoryManagerInterfaceProxyBean) currentBean).removeFromCategory(ref, catagoryOid);
	} catch (za.co.garvevan.exceptions.system.EjbRemoveSystemException ex) {
		s.setUncheckedException(ex);
	}
	catch (za.co.garvevan.common.exceptions.ServiceNotFoundException ex) {
		s.setCheckedException(ex);
		throw ex;
	}
	catch (java.lang.IllegalArgumentException ex) {
		s.setUncheckedException(ex);
	}
	catch (java.rmi.RemoteException ex) {
		s.setUncheckedException(ex);
	}
	catch (Throwable ex1) {
		s.setUncheckedException(ex1);
		throw new java.rmi.RemoteException("bean method raised unchecked exception", ex1);
	}
	finally {
		try {
			container.postInvoke(this, 8, s);
		}
		finally {
			container.putEJSDeployedSupport(s);
		}

	}

	return;
}

/**
 * Uses index 9. The CategoryVO is placed into the JACC array without copying and passed to the
 * bean as it is.
 */
public void updateCategory(za.co.garvevan.common.domain.CategoryVO category)  throws za.co.garvevan.exceptions.system.EjbFinderSystemException, za.co.garvevan.common.exceptions.ServiceNotFoundException, java.lang.IllegalArgumentException, java.rmi.RemoteException {
	EJSDeployedSupport s =
		container.getEJSDeployedSupport(this);
	Object currentBean = null;

	try {
		Object[] args = null;
		if (container.doesJaccNeedsEJBArguments(this)) {
			args = new Object[1];
			args[0] = category;
		}
		currentBean = container.preInvoke(this, 9, s, args);

		((CategoryManagerInterfaceProxyBean) currentBean).updateCategory(category);
	} catch (za.co.garvevan.exceptions.system.EjbFinderSystemException ex) {
		s.setUncheckedException(ex);
	}
	catch (za.co.garvevan.common.exceptions.ServiceNotFoundException ex) {
		s.setCheckedException(ex);
		throw ex;
	}
	catch (java.lang.IllegalArgumentException ex) {
		s.setUncheckedException(ex);
	}
	catch (java.rmi.RemoteException ex) {
		s.setUncheckedException(ex);
	}
	catch (Throwable ex1) {
		s.setUncheckedException(ex1);
		throw new java.rmi.RemoteException("bean method raised unchecked exception", ex1);
	}
	finally {
		try {
			container.postInvoke(this, 9, s);
		}
		finally {
			container.putEJSDeployedSupport(s);
		}

	}

	return;
}

/**
 * Uses index 10. The String overload passes category as it is, with no boxing, and returns null if
 * nothing is rethrown after a failure.
 */
public za.co.garvevan.common.domain.CategoryVO getCategory(java.lang.String category)  throws za.co.garvevan.exceptions.system.EjbFinderSystemException, za.co.garvevan.common.exceptions.ServiceNotFoundException, java.lang.IllegalArgumentException, java.rmi.RemoteException {
	za.co.garvevan.common.domain.CategoryVO result = null;
	EJSDeployedSupport s =
		container.getEJSDeployedSupport(this);
	Object currentBean = null;

	try {
		Object[] args = null;
		if (container.doesJaccNeedsEJBArguments(this)) {
			args = new Object[1];
			args[0] = category;
		}
		currentBean = container.preInvoke(this, 10, s, args);

		result = ((CategoryManagerInterfaceProxyBean) currentBean).getCategory(category);
	} catch (za.co.garvevan.exceptions.system.EjbFinderSystemException ex) {
		s.setUncheckedException(ex);
	}
	catch (za.co.garvevan.common.exceptions.ServiceNotFoundException ex) {
		s.setCheckedException(ex);
		throw ex;
	}
	catch (java.lang.IllegalArgumentException ex) {
		s.setUncheckedException(ex);
	}
	catch (java.rmi.RemoteException ex) {
		s.setUncheckedException(ex);
	}
	catch (Throwable ex1) {
		s.setUncheckedException(ex1);
		throw new java.rmi.RemoteException("bean method raised unchecked exception", ex1);
	}
	finally {
		try {
			container.postInvoke(this, 10, s);
		}
		finally {
			container.putEJSDeployedSupport(s);
		}

	}

	return result;
}

/**
 * Uses index 11. The two getCategory overloads share a name, so only the index tells them apart in
 * preInvoke and postInvoke.
 */
public za.co.garvevan.common.domain.CategoryVO getCategory(long categoryOid)  throws za.co.garvevan.exceptions.system.EjbFinderSystemException, za.co.garvevan.common.exceptions.ServiceNotFoundException, java.rmi.RemoteException {
	za.co.garvevan.common.domain.CategoryVO result = null;
	EJSDeployedSupport s =
		container.getEJSDeployedSupport(this);
	Object currentBean = null;

	try {
		Object[] args = null;
		if (container.doesJaccNeedsEJBArguments(this)) {
			args = new Object[1];
			args[0] = new Long(categoryOid);
		}
		currentBean = container.preInvoke(this, 11, s, args);

		result = ((CategoryManagerInterfaceProxyBean) currentBean).getCategory(categoryOid);
	} catch (za.co.garvevan.exceptions.system.EjbFinderSystemException ex) {
		s.setUncheckedException(ex);
	}
	catch (za.co.garvevan.common.exceptions.ServiceNotFoundException ex) {
		s.setCheckedException(ex);
		throw ex;
	}
	catch (java.rmi.RemoteException ex) {
		s.setUncheckedException(ex);
	}
	catch (Throwable ex1) {
		s.setUncheckedException(ex1);
		throw new java.rmi.RemoteException("bean method raised unchecked exception", ex1);
	}
	finally {
		try {
			container.postInvoke(this, 11, s);
		}
		finally {
			container.putEJSDeployedSupport(s);
		}

	}

	return result;
}
}
