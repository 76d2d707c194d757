/*
 * Local business entry point for DataFactory: each of the four methods wraps one DataFactoryBean
 * getter in the same container call sequence. It takes an EJSDeployedSupport from the inherited
 * container, builds an empty JACC argument array only when the container requires one, and gets
 * the bean instance from preInvoke before calling the getter. Any failure is recorded on the
 * support object, and postInvoke and the return of the support object run in nested finally
 * blocks. Each method passes one index to both preInvoke and postInvoke: 0 for
 * getNewParsedAgreementVO, 1 for getParsedAgreementVO, 2 for getNewParsedAgreementDO and 3 for
 * getParsedAgreementDO.
 */
package za.co.garvevan.agreement.datafactory;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSLocalWrapper;

/**
 * Local interface for Enterprise Bean: DataFactory
 */
public class EJSLocalStatelessDataFactory_66f9b803 extends EJSLocalWrapper implements DataFactoryLocal
{
	/**
	 * getNewParsedAgreementVO method
	 */
	@Override
	public za.co.garvevan.agreement.client.vo.AgreementVO getNewParsedAgreementVO()
	{
		EJSDeployedSupport ejsDeployedSupport = container.getEJSDeployedSupport(this);
		Object[] _jaccArguments = null;

		za.co.garvevan.agreement.client.vo.AgreementVO ivObj = null;
		try
		{
			if (container.doesJaccNeedsEJBArguments(this)) {
				// The array is empty because none of the bean getters take arguments.
				_jaccArguments = new Object[0];
			}

			ivObj = ((DataFactoryBean)container.preInvoke(this, 0, ejsDeployedSupport, _jaccArguments)).getNewParsedAgreementVO();
		}
		catch (java.rmi.RemoteException ex)
		{
			// None of the getters declare checked exceptions, so every failure, remote or
			// otherwise, is recorded as an unchecked local exception and not rethrown here.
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
				// postInvoke gets the same index, 0, as preInvoke above, so both calls refer to
				// the same method.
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
		// On a failure path recorded above, ivObj is still null when it is returned.
		return ivObj;
	}
	/**
	 * getParsedAgreementVO method
	 */
	@Override
	public za.co.garvevan.agreement.client.vo.AgreementVO getParsedAgreementVO()
	{
		EJSDeployedSupport ejsDeployedSupport = container.getEJSDeployedSupport(this);
		Object[] _jaccArguments = null;

		za.co.garvevan.agreement.client.vo.AgreementVO ivObj = null;
		try
		{
			if (container.doesJaccNeedsEJBArguments(this)) {
				_jaccArguments = new Object[0];
			}

			// The cached getter runs on whichever bean instance preInvoke returns, so the value
			// comes from that instance's fields.
			ivObj = ((DataFactoryBean)container.preInvoke(this, 1, ejsDeployedSupport, _jaccArguments)).getParsedAgreementVO();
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
		return ivObj;
	}
	/**
	 * getNewParsedAgreementDO method
	 */
	@Override
	public za.co.garvevan.agreement.domain.actual.AgreementDO getNewParsedAgreementDO()
	{
		EJSDeployedSupport ejsDeployedSupport = container.getEJSDeployedSupport(this);
		Object[] _jaccArguments = null;

		za.co.garvevan.agreement.domain.actual.AgreementDO ivObj = null;
		try
		{
			if (container.doesJaccNeedsEJBArguments(this)) {
				_jaccArguments = new Object[0];
			}

			ivObj = ((DataFactoryBean)container.preInvoke(this, 2, ejsDeployedSupport, _jaccArguments)).getNewParsedAgreementDO();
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
				container.postInvoke(this, 2, ejsDeployedSupport);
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
		return ivObj;
	}
	/**
	 * getParsedAgreementDO method
	 */
	@Override
	public za.co.garvevan.agreement.domain.actual.AgreementDO getParsedAgreementDO()
	{
		EJSDeployedSupport ejsDeployedSupport = container.getEJSDeployedSupport(this);
		Object[] _jaccArguments = null;

		za.co.garvevan.agreement.domain.actual.AgreementDO ivObj = null;
		try
		{
			if (container.doesJaccNeedsEJBArguments(this)) {
				_jaccArguments = new Object[0];
			}

			ivObj = ((DataFactoryBean)container.preInvoke(this, 3, ejsDeployedSupport, _jaccArguments)).getParsedAgreementDO();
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
				container.postInvoke(this, 3, ejsDeployedSupport);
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
		return ivObj;
	}
}
