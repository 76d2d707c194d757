/*
 * Remote home wrapper with the same preInvoke, bean call and postInvoke pattern as the local home,
 * using method indices 0 to 4. Three differences follow. A RemoteException from the bean is
 * recorded but not rethrown, so the method returns null. Any other throwable is recorded and then
 * rethrown wrapped in a RemoteException. A failure in postInvoke is not caught and reaches the
 * caller.
 */
package za.co.garvevan.agreement.process;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSWrapper;

import java.rmi.RemoteException;

public class EJSRemoteStatelessAgreementBPOHome_94ca4e63 extends EJSWrapper implements AgreementBPOHome
{
	/**
	 * Does nothing itself. The container field used by every method comes from EJSWrapper.
	 */
	public EJSRemoteStatelessAgreementBPOHome_94ca4e63() throws RemoteException
	{
	}


	/*
	 * @see javax.ejb.EJBHome#getEJBMetaData()
	 */
	public javax.ejb.EJBMetaData getEJBMetaData() throws java.rmi.RemoteException
	{
		EJSDeployedSupport __s = container.getEJSDeployedSupport(this);

		try
		{
			// Index 0 selects getEJBMetaData, and the same number must go to postInvoke. The
			// indices do not follow source order: remove(Handle) uses 3 and remove(Object) uses 2.
			EJSStatelessAgreementBPOHomeBean_94ca4e63 ___EJB =
				(EJSStatelessAgreementBPOHomeBean_94ca4e63) container.preInvoke(this, 0, __s, (!container.doesJaccNeedsEJBArguments(this) ? null : new Object[] { }));
			javax.ejb.EJBMetaData __ret;
			__ret = ___EJB.getEJBMetaData();
			return __ret;
		}
		catch (java.rmi.RemoteException ex)
		{
			// The RemoteException is only recorded, so control falls through to the null return
			// below.
			__s.setUncheckedException(ex);
		}
		catch (Throwable ex)
		{
			// The original throwable is recorded before wrapping and kept as the cause, because
			// this method declares only RemoteException.
			__s.setUncheckedException(ex);
			throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
		}
		finally
		{
			try
			{
				// There is no catch here, so an exception from postInvoke replaces any result, but
				// the inner finally still releases the support object.
				container.postInvoke(this, 0, __s);
			}
			finally
			{
   				container.putEJSDeployedSupport(__s);
			}
		}
		return (javax.ejb.EJBMetaData)null;
	}


	/*
	 * @see javax.ejb.EJBHome#getHomeHandle()
	 */
	public javax.ejb.HomeHandle getHomeHandle() throws java.rmi.RemoteException
	{
		EJSDeployedSupport __s = container.getEJSDeployedSupport(this);

		try
		{
			// Index 1 selects getHomeHandle.
			EJSStatelessAgreementBPOHomeBean_94ca4e63 ___EJB =
				(EJSStatelessAgreementBPOHomeBean_94ca4e63) container.preInvoke(this, 1, __s, (!container.doesJaccNeedsEJBArguments(this) ? null : new Object[] { }));
			javax.ejb.HomeHandle __ret;
			__ret = ___EJB.getHomeHandle();
			return __ret;
		}
		catch (java.rmi.RemoteException ex)
		{
			__s.setUncheckedException(ex);
		}
		catch (Throwable ex)
		{
			__s.setUncheckedException(ex);
			throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
		}
		finally
		{
			try
			{
				container.postInvoke(this, 1, __s);
			}
			finally
			{
   				container.putEJSDeployedSupport(__s);
			}
		}
		return (javax.ejb.HomeHandle)null;
	}


	/*
	 * @see javax.ejb.EJBHome#remove(javax.ejb.Handle)
	 */
	public void remove(javax.ejb.Handle handle) throws java.rmi.RemoteException, javax.ejb.RemoveException
	{
		EJSDeployedSupport __s = container.getEJSDeployedSupport(this);

		try
		{
			// Index 3 is this handle-based remove, with the handle as the only argument offered
			// for the JACC check.
			EJSStatelessAgreementBPOHomeBean_94ca4e63 ___EJB =
				(EJSStatelessAgreementBPOHomeBean_94ca4e63) container.preInvoke(this, 3, __s, (!container.doesJaccNeedsEJBArguments(this) ? null : new Object[] { handle }));
			___EJB.remove(handle);
		}
		catch (java.rmi.RemoteException ex)
		{
			__s.setUncheckedException(ex);
		}
		catch (javax.ejb.RemoveException ex)
		{
			// RemoveException is declared, so it is marked as checked and passed on unchanged.
			__s.setCheckedException(ex);
			throw ex;
		}
		catch (Throwable ex)
		{
			__s.setUncheckedException(ex);
			throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
		}
		finally
		{
			try
			{
				container.postInvoke(this, 3, __s);
			}
			finally
			{
   				container.putEJSDeployedSupport(__s);
			}
		}
	}


	/*
	 * @see javax.ejb.EJBHome#remove(java.lang.Object)
	 */
	public void remove(java.lang.Object primaryKey) throws java.rmi.RemoteException, javax.ejb.RemoveException
	{
		EJSDeployedSupport __s = container.getEJSDeployedSupport(this);

		try
		{
			// Index 2 is the key-based remove.
			EJSStatelessAgreementBPOHomeBean_94ca4e63 ___EJB =
				(EJSStatelessAgreementBPOHomeBean_94ca4e63) container.preInvoke(this, 2, __s, (!container.doesJaccNeedsEJBArguments(this) ? null : new Object[] { primaryKey }));
			___EJB.remove(primaryKey);
		}
		catch (java.rmi.RemoteException ex)
		{
			__s.setUncheckedException(ex);
		}
		catch (javax.ejb.RemoveException ex)
		{
			__s.setCheckedException(ex);
			throw ex;
		}
		catch (Throwable ex)
		{
			__s.setUncheckedException(ex);
			throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
		}
		finally
		{
			try
			{
				container.postInvoke(this, 2, __s);
			}
			finally
			{
   				container.putEJSDeployedSupport(__s);
			}
		}
	}


	/*
	 * @see za.co.garvevan.agreement.process.AgreementBPOHome#create()
	 */
	public AgreementBPO create() throws javax.ejb.CreateException, java.rmi.RemoteException
	{
		EJSDeployedSupport __s = container.getEJSDeployedSupport(this);

		try
		{
			// Index 4 is create; the home bean supplies the AgreementBPO remote reference.
			EJSStatelessAgreementBPOHomeBean_94ca4e63 ___EJB =
				(EJSStatelessAgreementBPOHomeBean_94ca4e63) container.preInvoke(this, 4, __s, (!container.doesJaccNeedsEJBArguments(this) ? null : new Object[] { }));
			AgreementBPO __ret;
			__ret = ___EJB.create();
			return __ret;
		}
		catch (javax.ejb.CreateException ex)
		{
			// CreateException is declared, so it reaches the caller as is.
			__s.setCheckedException(ex);
			throw ex;
		}
		catch (java.rmi.RemoteException ex)
		{
			__s.setUncheckedException(ex);
		}
		catch (Throwable ex)
		{
			__s.setUncheckedException(ex);
			throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
		}
		finally
		{
			try
			{
				container.postInvoke(this, 4, __s);
			}
			finally
			{
   				container.putEJSDeployedSupport(__s);
			}
		}
		// Null is returned only when the bean raised a RemoteException that was recorded rather
		// than thrown.
		return (AgreementBPO)null;
	}

}
