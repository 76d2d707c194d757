/*
 * Local home entry point for DataFactory that routes remove and create through the inherited
 * container. Each method takes a per-call EJSDeployedSupport, builds the JACC argument array only
 * when the container asks for it, and gets the home bean from preInvoke before calling it.
 * postInvoke and then the return of the support object always run, in nested finally blocks.
 * preInvoke and postInvoke receive the same method index: 0 for remove and 1 for create.
 */
package za.co.garvevan.agreement.datafactory;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSLocalWrapper;

/**
 * Home interface for Enterprise Bean: DataFactory
 */
public class EJSLocalStatelessDataFactoryHome_66f9b803 extends EJSLocalWrapper implements DataFactoryLocalHome
{
	/**
	 * remove method
	 */
	public void remove(java.lang.Object primaryKey) throws javax.ejb.RemoveException, javax.ejb.EJBException
	{
		EJSDeployedSupport ejsDeployedSupport = container.getEJSDeployedSupport(this);
		Object[] _jaccArguments = null;

		try
		{
			// The arguments are copied for JACC only when the container asks for them; remove has
			// one argument, the primary key.
			if (container.doesJaccNeedsEJBArguments(this)) {
				_jaccArguments = new Object[1];
				_jaccArguments[0] = primaryKey;
			}

			((EJSStatelessDataFactoryHomeBean_66f9b803)container.preInvoke(this, 0, ejsDeployedSupport, _jaccArguments)).remove(primaryKey);
		}
		catch (javax.ejb.RemoveException ex)
		{
			ejsDeployedSupport.setCheckedException(ex);
			throw ex;
		}
		catch (javax.ejb.EJBException ex)
		{
			// Unchecked and remote failures are recorded on the support object instead of being
			// rethrown here; only RemoveException is rethrown directly.
			ejsDeployedSupport.setUncheckedLocalException(ex);
		}
		catch (java.rmi.RemoteException ex)
		{
			ejsDeployedSupport.setUncheckedLocalException(ex);
		}
		catch (Throwable ex)
		{
			ejsDeployedSupport.setUncheckedLocalException(ex);
		}
		finally
		{
			try
			{
				container.postInvoke(this, 0, ejsDeployedSupport);
			}
			catch (java.rmi.RemoteException ex)
			{
				ejsDeployedSupport.setUncheckedLocalException(ex);
			}
			finally
			{
				container.putEJSDeployedSupport(ejsDeployedSupport);
			}
		}
	}
	/**
	 * Create method
	 */
	@Override
	public DataFactoryLocal create() throws javax.ejb.CreateException
	{
		EJSDeployedSupport ejsDeployedSupport = container.getEJSDeployedSupport(this);
		Object[] _jaccArguments = null;

		DataFactoryLocal ivObj = null;
		try
		{
			if (container.doesJaccNeedsEJBArguments(this)) {
				_jaccArguments = new Object[0];
			}

			ivObj = ((EJSStatelessDataFactoryHomeBean_66f9b803)container.preInvoke(this, 1, ejsDeployedSupport, _jaccArguments)).create_Local();
		}
		catch (javax.ejb.CreateException ex)
		{
			ejsDeployedSupport.setCheckedException(ex);
			throw ex;
		}
		catch (java.rmi.RemoteException ex)
		{
			ejsDeployedSupport.setUncheckedLocalException(ex);
		}
		catch (Throwable ex)
		{
			ejsDeployedSupport.setUncheckedLocalException(ex);
		}
		finally
		{
			try
			{
				container.postInvoke(this, 1, ejsDeployedSupport);
			}
			catch (java.rmi.RemoteException ex)
			{
				ejsDeployedSupport.setUncheckedLocalException(ex);
			}
			finally
			{
				container.putEJSDeployedSupport(ejsDeployedSupport);
			}
		}
		// When create fails with anything other than CreateException, the failure is recorded
		// above and ivObj is still null here.
		return ivObj;
	}
}
