package za.co.garvevan.agreement.domain.actual;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSLocalWrapper;

import java.rmi.RemoteException;
import za.co.garvevan.agreement.common.exceptions.KindNotFoundException;
import za.co.garvevan.agreement.domain.spec.ActualLifecycleStatus;
import za.co.garvevan.agreement.domain.spec.RequestSpecDO;
import za.co.garvevan.agreement.domain.spec.SpecificationDO;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.ObjectReference;

/**
 * Generated local wrapper for the agreement domain object.
 * Its methods forward agreement lookups to the bean inside the container, wrapping each call with
 * the container's pre-invoke, post-invoke and exception handling.
 */
public class EJSLocalBMPAgreementDO_a55e87f4 extends EJSLocalWrapper
                implements AgreementDO
{

	/**
	 * Wraps one bean call in the container protocol: borrow per-call support, preInvoke, call the
	 * bean, postInvoke, return the support. Method index 94 must be the same in preInvoke and
	 * postInvoke.
	 */
	@Override
	public RuleResultDO getRuleResultOfKind(int kind)
		throws KindNotFoundException
	{
		
		EJSDeployedSupport s =
			container.getEJSDeployedSupport(this);

		Object[] targetObject = null;
		
		// arguments for the JACC authorization check
		if (container.doesJaccNeedsEJBArguments(this)) 
		{
			targetObject = new Object[1];
			
			// The int is boxed because the authorization arguments are passed as an Object array,
			// one entry per parameter in declaration order.
			targetObject[0] = new java.lang.Integer(kind);
		}
		
		RuleResultDO result = null;
		try
		{
			
			// The index passed here identifies the method to the container; each wrapper method
			// uses its own index, 94 through 101 in this class, and postInvoke must repeat it.
			AgreementDOBean targetBean = (AgreementDOBean) container.preInvoke(this, 
					94, s, targetObject);
			
			result = targetBean.getRuleResultOfKind(kind
				);
		} catch(KindNotFoundException e){
			// The checked exception is recorded on the support before being rethrown, so
			// postInvoke can see it when deciding how to finish the call.
			s.setCheckedException(e);
			throw e;
		}
		catch (java.rmi.RemoteException remoteEx)
		{
			// Unchecked and remote failures are recorded rather than rethrown here; postInvoke in
			// the finally block acts on what was recorded, and the method falls through to return
			// a null result.
			s.setUncheckedLocalException(remoteEx);
		}
		catch (Throwable t)
		{
			s.setUncheckedLocalException(t);
		}
		finally
		{
			try
			{
				// Runs on every path, including after a rethrown KindNotFoundException, so the
				// container always sees a matching postInvoke for each preInvoke.
				container.postInvoke(this, 94, s);
			}
			catch (java.rmi.RemoteException ex)
			{
				s.setUncheckedLocalException(ex);
			}
			finally
			{
				// Nested finally so the support object goes back to the container even when
				// postInvoke itself throws.
				container.putEJSDeployedSupport(s);
			}
		}
		// Null when the bean call failed with anything other than KindNotFoundException.
		return result;
	}

	/**
	 * Same container protocol as getRuleResultOfKind, with method index 95 and no
	 * KindNotFoundException path.
	 */
	@Override
	public RuleResultDO[] getRuleResults()
	{
		
		EJSDeployedSupport s =
			container.getEJSDeployedSupport(this);

		Object[] targetObject = null;
		
		// arguments for the JACC authorization check
		if (container.doesJaccNeedsEJBArguments(this)) 
		{
			// An empty array, not null, because the method takes no parameters but the
			// authorization check still asked for arguments.
			targetObject = new Object[0];
		}
		
		RuleResultDO[] result = null;
		try
		{
			
			AgreementDOBean targetBean = (AgreementDOBean) container.preInvoke(this, 
					95, s, targetObject);
			
			result = targetBean.getRuleResults(
				);
		}
		catch (java.rmi.RemoteException remoteEx)
		{
			s.setUncheckedLocalException(remoteEx);
		}
		catch (Throwable t)
		{
			s.setUncheckedLocalException(t);
		}
		finally
		{
			try
			{
				container.postInvoke(this, 95, s);
			}
			catch (java.rmi.RemoteException ex)
			{
				s.setUncheckedLocalException(ex);
			}
			finally
			{
				container.putEJSDeployedSupport(s);
			}
		}
		return result;
	}

	/**
	 * Same container protocol under method index 96; returns null if the bean call fails.
	 */
	@Override
	public ActualLifecycleStatus getCurrentStatus()
	{
		
		EJSDeployedSupport s =
			container.getEJSDeployedSupport(this);

		Object[] targetObject = null;
		
		// arguments for the JACC authorization check
		if (container.doesJaccNeedsEJBArguments(this)) 
		{
			targetObject = new Object[0];
		}
		
		ActualLifecycleStatus result = null;
		try
		{
			
			AgreementDOBean targetBean = (AgreementDOBean) container.preInvoke(this, 
					96, s, targetObject);
			
			result = targetBean.getCurrentStatus(
				);
		}
		catch (java.rmi.RemoteException remoteEx)
		{
			s.setUncheckedLocalException(remoteEx);
		}
		catch (Throwable t)
		{
			s.setUncheckedLocalException(t);
		}
		finally
		{
			try
			{
				container.postInvoke(this, 96, s);
			}
			catch (java.rmi.RemoteException ex)
			{
				s.setUncheckedLocalException(ex);
			}
			finally
			{
				container.putEJSDeployedSupport(s);
			}
		}
		return result;
	}

	/**
	 * Same container protocol under method index 97; KindNotFoundException is recorded and
	 * rethrown, other failures give a null result.
	 */
	@Override
	public RequestSpecDO getRequestSpecOfKind(int kind)
		throws KindNotFoundException
	{
		
		EJSDeployedSupport s =
			container.getEJSDeployedSupport(this);

		Object[] targetObject = null;
		
		// arguments for the JACC authorization check
		if (container.doesJaccNeedsEJBArguments(this)) 
		{
			targetObject = new Object[1];
			
			targetObject[0] = new java.lang.Integer(kind);
		}
		
		RequestSpecDO result = null;
		try
		{
			
			AgreementDOBean targetBean = (AgreementDOBean) container.preInvoke(this, 
					97, s, targetObject);
			
			result = targetBean.getRequestSpecOfKind(kind
				);
		} catch(KindNotFoundException e){
			s.setCheckedException(e);
			throw e;
		}
		catch (java.rmi.RemoteException remoteEx)
		{
			s.setUncheckedLocalException(remoteEx);
		}
		catch (Throwable t)
		{
			s.setUncheckedLocalException(t);
		}
		finally
		{
			try
			{
				container.postInvoke(this, 97, s);
			}
			catch (java.rmi.RemoteException ex)
			{
				s.setUncheckedLocalException(ex);
			}
			finally
			{
				container.putEJSDeployedSupport(s);
			}
		}
		return result;
	}

	/**
	 * Same container protocol under method index 98; the context is passed to the authorization
	 * check as given, without copying.
	 */
	@Override
	public RequestSpecDO[] getAvailableRequestSpecs(za.co.garvevan.common.domain.ApplicationContext context)
	{
		
		EJSDeployedSupport s =
			container.getEJSDeployedSupport(this);

		Object[] targetObject = null;
		
		// arguments for the JACC authorization check
		if (container.doesJaccNeedsEJBArguments(this)) 
		{
			targetObject = new Object[1];
			
			targetObject[0] = context;
		}
		
		RequestSpecDO[] result = null;
		try
		{
			
			AgreementDOBean targetBean = (AgreementDOBean) container.preInvoke(this, 
					98, s, targetObject);
			
			result = targetBean.getAvailableRequestSpecs(context
				);
		}
		catch (java.rmi.RemoteException remoteEx)
		{
			s.setUncheckedLocalException(remoteEx);
		}
		catch (Throwable t)
		{
			s.setUncheckedLocalException(t);
		}
		finally
		{
			try
			{
				container.postInvoke(this, 98, s);
			}
			catch (java.rmi.RemoteException ex)
			{
				s.setUncheckedLocalException(ex);
			}
			finally
			{
				container.putEJSDeployedSupport(s);
			}
		}
		return result;
	}

	/**
	 * Same container protocol under method index 99; returns null if the bean call fails.
	 */
	@Override
	public SpecificationDO getSpecification()
	{
		
		EJSDeployedSupport s =
			container.getEJSDeployedSupport(this);

		Object[] targetObject = null;
		
		// arguments for the JACC authorization check
		if (container.doesJaccNeedsEJBArguments(this)) 
		{
			targetObject = new Object[0];
		}
		
		SpecificationDO result = null;
		try
		{
			
			AgreementDOBean targetBean = (AgreementDOBean) container.preInvoke(this, 
					99, s, targetObject);
			
			result = targetBean.getSpecification(
				);
		}
		catch (java.rmi.RemoteException remoteEx)
		{
			s.setUncheckedLocalException(remoteEx);
		}
		catch (Throwable t)
		{
			s.setUncheckedLocalException(t);
		}
		finally
		{
			try
			{
				container.postInvoke(this, 99, s);
			}
			catch (java.rmi.RemoteException ex)
			{
				s.setUncheckedLocalException(ex);
			}
			finally
			{
				container.putEJSDeployedSupport(s);
			}
		}
		return result;
	}

	/**
	 * Same container protocol under method index 100; returns null if the bean call fails.
	 */
	@Override
	public SpecificationDO[] getAvailableComponentSpecs()
	{
		
		EJSDeployedSupport s =
			container.getEJSDeployedSupport(this);

		Object[] targetObject = null;
		
		// arguments for the JACC authorization check
		if (container.doesJaccNeedsEJBArguments(this)) 
		{
			targetObject = new Object[0];
		}
		
		SpecificationDO[] result = null;
		try
		{
			
			AgreementDOBean targetBean = (AgreementDOBean) container.preInvoke(this, 
					100, s, targetObject);
			
			result = targetBean.getAvailableComponentSpecs(
				);
		}
		catch (java.rmi.RemoteException remoteEx)
		{
			s.setUncheckedLocalException(remoteEx);
		}
		catch (Throwable t)
		{
			s.setUncheckedLocalException(t);
		}
		finally
		{
			try
			{
				container.postInvoke(this, 100, s);
			}
			catch (java.rmi.RemoteException ex)
			{
				s.setUncheckedLocalException(ex);
			}
			finally
			{
				container.putEJSDeployedSupport(s);
			}
		}
		return result;
	}

	/**
	 * Same container protocol under method index 101; KindNotFoundException is recorded and
	 * rethrown, other failures give a null result.
	 */
	@Override
	public za.co.garvevan.common.domain.ObjectReference[] getRolePlayersOfKind(int kind)
		throws KindNotFoundException
	{
		
		EJSDeployedSupport s =
			container.getEJSDeployedSupport(this);

		Object[] targetObject = null;
		
		// arguments for the JACC authorization check
		if (container.doesJaccNeedsEJBArguments(this)) 
		{
			targetObject = new Object[1];
			
			targetObject[0] = new java.lang.Integer(kind);
		}
		
		za.co.garvevan.common.domain.ObjectReference[] result = null;
		try
		{
			
			AgreementDOBean targetBean = (AgreementDOBean) container.preInvoke(this, 
					101, s, targetObject);
			
			result = targetBean.getRolePlayersOfKind(kind
				);
		} catch(KindNotFoundException e){
			s.setCheckedException(e);
			throw e;
		}
		catch (java.rmi.RemoteException remoteEx)
		{
			s.setUncheckedLocalException(remoteEx);
		}
		catch (Throwable t)
		{
			s.setUncheckedLocalException(t);
		}
		finally
		{
			try
			{
				container.postInvoke(this, 101, s);
			}
			catch (java.rmi.RemoteException ex)
			{
				s.setUncheckedLocalException(ex);
			}
			finally
			{
				container.putEJSDeployedSupport(s);
			}
		}
		return result;
	}
}
