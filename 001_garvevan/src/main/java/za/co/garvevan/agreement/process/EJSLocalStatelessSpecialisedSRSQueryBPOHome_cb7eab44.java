/*
 * Local home wrapper that routes each call through the EJB container. A call borrows an
 * EJSDeployedSupport, and preInvoke, given a method index, returns the home bean. The wrapper
 * calls the bean and records any exception on the support object. In finally, postInvoke runs, and
 * the support object is handed back to the container even if postInvoke fails.
 */
package za.co.garvevan.agreement.process;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSLocalWrapper;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.RemoveException;

public class EJSLocalStatelessSpecialisedSRSQueryBPOHome_cb7eab44 extends EJSLocalWrapper implements SpecialisedSRSQueryBPOLocalHome
{
	/*
	 * @see javax.ejb.EJBLocalHome#remove(java.lang.Object)
	 */
	public void remove(java.lang.Object primaryKey) throws RemoveException, javax.ejb.EJBException
	{
		EJSDeployedSupport __s = container.getEJSDeployedSupport(this);

		try
		{
			// Index 0 marks remove to the container, and postInvoke gets the same index. The key
			// is passed as the argument array only when the container reports that JACC needs EJB
			// arguments.
			EJSStatelessSpecialisedSRSQueryBPOHomeBean_cb7eab44 ___EJB =
				(EJSStatelessSpecialisedSRSQueryBPOHomeBean_cb7eab44) container.preInvoke(this, 0, __s, (!container.doesJaccNeedsEJBArguments(this) ? null : new Object[] { primaryKey }));
			___EJB.remove(primaryKey);
		}
		catch (RemoveException ex)
		{
			// RemoveException is declared by this method, so it is marked as checked and rethrown
			// unchanged.
			__s.setCheckedException(ex);
			throw ex;
		}
		catch (EJBException ex)
		{
			// Unchecked failures are recorded on the support object and not rethrown here, so they
			// reach the container through postInvoke.
			__s.setUncheckedLocalException(ex);
		}
		catch (RemoteException ex)
		{
			__s.setUncheckedLocalException(ex);
		}
		catch (Throwable ex)
		{
			__s.setUncheckedLocalException(ex);
		}
		finally
		{
			try
			{
				container.postInvoke(this, 0, __s);
			}
			catch (RemoteException ex)
			{	
				// A RemoteException from postInvoke is recorded as well, not thrown, since this
				// local method cannot declare it.
				__s.setUncheckedLocalException(ex);
			}
			finally
			{
   				// The inner finally returns the support object even when postInvoke itself throws.
   				container.putEJSDeployedSupport(__s);
			} 
		}
	}


	/*
	 * @see za.co.garvevan.agreement.process.SpecialisedSRSQueryBPOLocalHome#create()
	 */
	public SpecialisedSRSQueryBPOLocal create() throws CreateException
	{
		EJSDeployedSupport __s = container.getEJSDeployedSupport(this);

		try
		{
			EJSStatelessSpecialisedSRSQueryBPOHomeBean_cb7eab44 ___EJB =
				(EJSStatelessSpecialisedSRSQueryBPOHomeBean_cb7eab44) container.preInvoke(this, 1, __s, (!container.doesJaccNeedsEJBArguments(this) ? null : new Object[] { }));
			SpecialisedSRSQueryBPOLocal __ret;
			// Index 1 is create; the bean's create_Local supplies the local component reference.
			__ret = ___EJB.create_Local();
			return __ret;
		}
		catch (CreateException ex)
		{
			__s.setCheckedException(ex);
			throw ex;
		}
		catch (RemoteException ex)
		{
			__s.setUncheckedLocalException(ex);
		}
		catch (Throwable ex)
		{
			__s.setUncheckedLocalException(ex);
		}
		finally
		{
			try
			{
				container.postInvoke(this, 1, __s);
			}
			catch (RemoteException ex)
			{	
				__s.setUncheckedLocalException(ex);
			}
			finally
			{
   				container.putEJSDeployedSupport(__s);
			} 
		}
		// Reached only after a RemoteException or other throwable was recorded rather than
		// rethrown.
		return (SpecialisedSRSQueryBPOLocal)null;
	}

}
