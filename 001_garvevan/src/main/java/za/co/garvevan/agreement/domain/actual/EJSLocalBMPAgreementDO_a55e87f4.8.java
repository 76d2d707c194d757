package za.co.garvevan.agreement.domain.actual;

/**
 * Local wrapper for the BMPAgreementDO bean: each call is passed to the bean
 * through the container's preInvoke/postInvoke.
 */
public class EJSLocalBMPAgreementDO_a55e87f4 extends com.ibm.ejs.container.EJSLocalWrapper implements za.co.garvevan.agreement.domain.actual.AgreementDO
{
	@Override
	public za.co.garvevan.agreement.common.TemporalPropertyValue[] getTemporalPropertyValuesOfKind(
		za.co.garvevan.common.domain.ApplicationContext applicationContext,
		int kind, java.sql.Date startDate, java.sql.Date endDate)
		throws za.co.garvevan.agreement.common.exceptions.KindNotFoundException,
		za.co.garvevan.agreement.common.exceptions.ConformanceTypeViolationException
	{
		// The index names this method to the container and must be the same in preInvoke and
		// postInvoke. Each method in this wrapper has its own number, 68 through 75, so copying a
		// method without renumbering it would make the container treat two methods as one.
		final int methodIndex = 68;

		// This is fetched before the try so that the finally block can always call postInvoke with
		// it and hand it back, even when preInvoke fails.
		final com.ibm.ejs.container.EJSDeployedSupport ejsSuper = container.getEJSDeployedSupport(this);

		za.co.garvevan.agreement.common.TemporalPropertyValue[] result = null;
		try {
			// The arguments are boxed into an array only when the container reports that JACC
			// needs them; otherwise null is passed. The array order must follow the parameter
			// order, with ints boxed as Integer, for example kind 5 becomes new Integer(5).
			final Object[] methodArguments = container.doesJaccNeedsEJBArguments(this) ? new Object[] { applicationContext, new Integer(kind), startDate, endDate } : null;
			// The bean instance comes from preInvoke on every call and is never kept in a field,
			// so every call reaches the bean only through the container.
			final AgreementDOBean ejb = (AgreementDOBean) container.preInvoke(this, methodIndex, ejsSuper, methodArguments);
			result = ejb.getTemporalPropertyValuesOfKind(applicationContext, kind, startDate, endDate);
		}
		catch (za.co.garvevan.agreement.common.exceptions.KindNotFoundException ex)
		{ 
			// A declared checked exception is recorded on ejsSuper first and then rethrown
			// unchanged, so the caller gets the exact declared type while postInvoke still sees
			// the outcome.
			ejsSuper.setCheckedException(ex);
			throw ex;
		}
		catch (za.co.garvevan.agreement.common.exceptions.ConformanceTypeViolationException ex)
		{ 
			ejsSuper.setCheckedException(ex);
			throw ex;
		}
		catch (java.rmi.RemoteException ex)
		{ 
			// A RemoteException is not rethrown here but handed to setUncheckedLocalException. If
			// that call returns normally, result stays null and null is returned.
			ejsSuper.setUncheckedLocalException(ex);
		}
		catch (Throwable ex)
		{
			// Any other failure, including runtime exceptions and errors from the bean, takes the
			// same path as a RemoteException, so its order after the specific catches matters.
			ejsSuper.setUncheckedLocalException(ex);
		}
		finally
		{
			// The nested try/finally makes putEJSDeployedSupport run even when postInvoke throws.
			// After that call ejsSuper belongs to the container again and must not be used.
			try {
				container.postInvoke(this, methodIndex, ejsSuper);
			}
			catch (java.rmi.RemoteException ex)
			{
				ejsSuper.setUncheckedLocalException(ex);
			}
			finally
			{
				container.putEJSDeployedSupport(ejsSuper); 
			} 
		}
		// This is null when the bean call failed and the failure was only recorded rather than
		// thrown.
		return result;
	}

	@Override
	public za.co.garvevan.agreement.common.enums.PersistenceStrategyEnumeration getPersistenceStrategy()
	{
		// This method takes no parameters, but it still needs its own index, 69.
		final int methodIndex = 69;

		final com.ibm.ejs.container.EJSDeployedSupport ejsSuper = container.getEJSDeployedSupport(this);

		za.co.garvevan.agreement.common.enums.PersistenceStrategyEnumeration result = null;
		try {
			// When JACC needs arguments, an empty array is passed rather than null, so the
			// container can tell that no arguments were needed from a call with no parameters.
			final Object[] methodArguments = container.doesJaccNeedsEJBArguments(this) ? new Object[] { } : null;
			final AgreementDOBean ejb = (AgreementDOBean) container.preInvoke(this, methodIndex, ejsSuper, methodArguments);
			result = ejb.getPersistenceStrategy();
		}
		catch (java.rmi.RemoteException ex)
		{ 
			ejsSuper.setUncheckedLocalException(ex);
		}
		catch (Throwable ex)
		{
			ejsSuper.setUncheckedLocalException(ex);
		}
		finally
		{
			try {
				container.postInvoke(this, methodIndex, ejsSuper);
			}
			catch (java.rmi.RemoteException ex)
			{
				ejsSuper.setUncheckedLocalException(ex);
			}
			finally
			{
				container.putEJSDeployedSupport(ejsSuper); 
			} 
		}
		return result;
	}

	@Override
	public za.co.garvevan.agreement.common.enums.RuleResultEnumeration evaluateRuleOfKind(
		za.co.garvevan.common.domain.ApplicationContext applicationContext,
		int kind, int firstArgument, int secondArgument) throws za.co.garvevan.agreement.common.exceptions.KindNotFoundException
	{
		// This overload and the one with a LogicContext share a name but use the indexes 70 and
		// 71, so the container can treat them apart.
		final int methodIndex = 70;

		final com.ibm.ejs.container.EJSDeployedSupport ejsSuper = container.getEJSDeployedSupport(this);

		za.co.garvevan.agreement.common.enums.RuleResultEnumeration result = null;
		try {
			// Three ints are boxed here, in parameter order, after the context.
			final Object[] methodArguments = container.doesJaccNeedsEJBArguments(this) ? new Object[] { applicationContext, new Integer(kind), new Integer(firstArgument), new Integer(secondArgument) } : null;
			final AgreementDOBean ejb = (AgreementDOBean) container.preInvoke(this, methodIndex, ejsSuper, methodArguments);
			result = ejb.evaluateRuleOfKind(applicationContext, kind, firstArgument, secondArgument);
		}
		catch (za.co.garvevan.agreement.common.exceptions.KindNotFoundException ex)
		{ 
			ejsSuper.setCheckedException(ex);
			throw ex;
		}
		catch (java.rmi.RemoteException ex)
		{ 
			ejsSuper.setUncheckedLocalException(ex);
		}
		catch (Throwable ex)
		{
			ejsSuper.setUncheckedLocalException(ex);
		}
		finally
		{
			try {
				container.postInvoke(this, methodIndex, ejsSuper);
			}
			catch (java.rmi.RemoteException ex)
			{
				ejsSuper.setUncheckedLocalException(ex);
			}
			finally
			{
				container.putEJSDeployedSupport(ejsSuper); 
			} 
		}
		return result;
	}

	@Override
	public za.co.garvevan.agreement.common.enums.RuleResultEnumeration evaluateRuleOfKind(
		za.co.garvevan.common.domain.ApplicationContext applicationContext,
		int kind, int firstArgument, int secondArgument,
		za.co.garvevan.agreement.domain.spec.logic.LogicContext logicContext)
		throws za.co.garvevan.agreement.common.exceptions.KindNotFoundException
	{
		// This overload adds logicContext as the last element of the argument array, matching its
		// place in the signature.
		final int methodIndex = 71;

		final com.ibm.ejs.container.EJSDeployedSupport ejsSuper = container.getEJSDeployedSupport(this);

		za.co.garvevan.agreement.common.enums.RuleResultEnumeration result = null;
		try {
			// The array has five elements here, one more than in the overload without
			// logicContext.
			final Object[] methodArguments = container.doesJaccNeedsEJBArguments(this) ? new Object[] { applicationContext, new Integer(kind), new Integer(firstArgument), new Integer(secondArgument), logicContext } : null;
			final AgreementDOBean ejb = (AgreementDOBean) container.preInvoke(this, methodIndex, ejsSuper, methodArguments);
			result = ejb.evaluateRuleOfKind(applicationContext, kind, firstArgument, secondArgument, logicContext);
		}
		catch (za.co.garvevan.agreement.common.exceptions.KindNotFoundException ex)
		{ 
			ejsSuper.setCheckedException(ex);
			throw ex;
		}
		catch (java.rmi.RemoteException ex)
		{ 
			ejsSuper.setUncheckedLocalException(ex);
		}
		catch (Throwable ex)
		{
			ejsSuper.setUncheckedLocalException(ex);
		}
		finally
		{
			try {
				container.postInvoke(this, methodIndex, ejsSuper);
			}
			catch (java.rmi.RemoteException ex)
			{
				ejsSuper.setUncheckedLocalException(ex);
			}
			finally
			{
				container.putEJSDeployedSupport(ejsSuper); 
			} 
		}
		return result;
	}

	@Override
	public za.co.garvevan.agreement.domain.actual.AgreementRoleDO addNewRoleOfKind(
		int kind,
		za.co.garvevan.agreement.common.AgreementObjectReference objectReference)
		throws za.co.garvevan.agreement.common.exceptions.KindNotFoundException,
		za.co.garvevan.agreement.common.exceptions.BuildingBlockCreateException,
		za.co.garvevan.agreement.common.exceptions.CardinalityViolationException
	{
		final int methodIndex = 72;

		final com.ibm.ejs.container.EJSDeployedSupport ejsSuper = container.getEJSDeployedSupport(this);

		za.co.garvevan.agreement.domain.actual.AgreementRoleDO result = null;
		try {
			final Object[] methodArguments = container.doesJaccNeedsEJBArguments(this) ? new Object[] { new Integer(kind), objectReference } : null;
			final AgreementDOBean ejb = (AgreementDOBean) container.preInvoke(this, methodIndex, ejsSuper, methodArguments);
			result = ejb.addNewRoleOfKind(kind, objectReference);
		}
		catch (za.co.garvevan.agreement.common.exceptions.KindNotFoundException ex)
		{ 
			// Each declared checked exception needs its own catch. Without one, that exception
			// would fall into the Throwable catch and be recorded as an unchecked failure instead
			// of reaching the caller as its declared type.
			ejsSuper.setCheckedException(ex);
			throw ex;
		}
		catch (za.co.garvevan.agreement.common.exceptions.BuildingBlockCreateException ex)
		{ 
			ejsSuper.setCheckedException(ex);
			throw ex;
		}
		catch (za.co.garvevan.agreement.common.exceptions.CardinalityViolationException ex)
		{ 
			ejsSuper.setCheckedException(ex);
			throw ex;
		}
		catch (java.rmi.RemoteException ex)
		{ 
			ejsSuper.setUncheckedLocalException(ex);
		}
		catch (Throwable ex)
		{
			ejsSuper.setUncheckedLocalException(ex);
		}
		finally
		{
			try {
				container.postInvoke(this, methodIndex, ejsSuper);
			}
			catch (java.rmi.RemoteException ex)
			{
				ejsSuper.setUncheckedLocalException(ex);
			}
			finally
			{
				container.putEJSDeployedSupport(ejsSuper); 
			} 
		}
		return result;
	}

	@Override
	public za.co.garvevan.agreement.domain.actual.AgreementRoleDO addRolePlayerOfKind(
		int kind,
		za.co.garvevan.common.domain.BusinessModelObject rolePlayer)
		throws za.co.garvevan.agreement.common.exceptions.KindNotFoundException,
		za.co.garvevan.agreement.common.exceptions.BuildingBlockCreateException,
		za.co.garvevan.agreement.common.exceptions.CardinalityViolationException
	{
		final int methodIndex = 73;

		final com.ibm.ejs.container.EJSDeployedSupport ejsSuper = container.getEJSDeployedSupport(this);

		za.co.garvevan.agreement.domain.actual.AgreementRoleDO result = null;
		try {
			// The rolePlayer reference is placed in the array as given and is not copied by this
			// wrapper.
			final Object[] methodArguments = container.doesJaccNeedsEJBArguments(this) ? new Object[] { new Integer(kind), rolePlayer } : null;
			final AgreementDOBean ejb = (AgreementDOBean) container.preInvoke(this, methodIndex, ejsSuper, methodArguments);
			result = ejb.addRolePlayerOfKind(kind, rolePlayer);
		}
		catch (za.co.garvevan.agreement.common.exceptions.KindNotFoundException ex)
		{ 
			ejsSuper.setCheckedException(ex);
			throw ex;
		}
		catch (za.co.garvevan.agreement.common.exceptions.BuildingBlockCreateException ex)
		{ 
			ejsSuper.setCheckedException(ex);
			throw ex;
		}
		catch (za.co.garvevan.agreement.common.exceptions.CardinalityViolationException ex)
		{ 
			ejsSuper.setCheckedException(ex);
			throw ex;
		}
		catch (java.rmi.RemoteException ex)
		{ 
			ejsSuper.setUncheckedLocalException(ex);
		}
		catch (Throwable ex)
		{
			ejsSuper.setUncheckedLocalException(ex);
		}
		finally
		{
			try {
				container.postInvoke(this, methodIndex, ejsSuper);
			}
			catch (java.rmi.RemoteException ex)
			{
				ejsSuper.setUncheckedLocalException(ex);
			}
			finally
			{
				container.putEJSDeployedSupport(ejsSuper); 
			} 
		}
		return result;
	}

	@Override
	public za.co.garvevan.agreement.domain.actual.AgreementRoleDO addRolePlayerOfKind(
		int kind,
		za.co.garvevan.common.domain.ObjectReference objectReference)
		throws za.co.garvevan.agreement.common.exceptions.KindNotFoundException,
		za.co.garvevan.agreement.common.exceptions.BuildingBlockCreateException,
		za.co.garvevan.agreement.common.exceptions.CardinalityViolationException
	{
		// This overload takes an ObjectReference instead of a BusinessModelObject and is told
		// apart by index 74.
		final int methodIndex = 74;

		final com.ibm.ejs.container.EJSDeployedSupport ejsSuper = container.getEJSDeployedSupport(this);

		za.co.garvevan.agreement.domain.actual.AgreementRoleDO result = null;
		try {
			final Object[] methodArguments = container.doesJaccNeedsEJBArguments(this) ? new Object[] { new Integer(kind), objectReference } : null;
			final AgreementDOBean ejb = (AgreementDOBean) container.preInvoke(this, methodIndex, ejsSuper, methodArguments);
			result = ejb.addRolePlayerOfKind(kind, objectReference);
		}
		catch (za.co.garvevan.agreement.common.exceptions.KindNotFoundException ex)
		{ 
			ejsSuper.setCheckedException(ex);
			throw ex;
		}
		catch (za.co.garvevan.agreement.common.exceptions.BuildingBlockCreateException ex)
		{ 
			ejsSuper.setCheckedException(ex);
			throw ex;
		}
		catch (za.co.garvevan.agreement.common.exceptions.CardinalityViolationException ex)
		{ 
			ejsSuper.setCheckedException(ex);
			throw ex;
		}
		catch (java.rmi.RemoteException ex)
		{ 
			ejsSuper.setUncheckedLocalException(ex);
		}
		catch (Throwable ex)
		{
			ejsSuper.setUncheckedLocalException(ex);
		}
		finally
		{
			try {
				container.postInvoke(this, methodIndex, ejsSuper);
			}
			catch (java.rmi.RemoteException ex)
			{
				ejsSuper.setUncheckedLocalException(ex);
			}
			finally
			{
				container.putEJSDeployedSupport(ejsSuper); 
			} 
		}
		return result;
	}

	@Override
	public za.co.garvevan.agreement.domain.actual.AgreementRoleDO[] getRolesOfKind(
		int kind)
		throws za.co.garvevan.agreement.common.exceptions.KindNotFoundException
	{
		final int methodIndex = 75;

		final com.ibm.ejs.container.EJSDeployedSupport ejsSuper = container.getEJSDeployedSupport(this);

		za.co.garvevan.agreement.domain.actual.AgreementRoleDO[] result = null;
		try {
			// A single boxed kind is the only argument here.
			final Object[] methodArguments = container.doesJaccNeedsEJBArguments(this) ? new Object[] { new Integer(kind) } : null;
			final AgreementDOBean ejb = (AgreementDOBean) container.preInvoke(this, methodIndex, ejsSuper, methodArguments);
			result = ejb.getRolesOfKind(kind);
		}
		catch (za.co.garvevan.agreement.common.exceptions.KindNotFoundException ex)
		{ 
			ejsSuper.setCheckedException(ex);
			throw ex;
		}
		catch (java.rmi.RemoteException ex)
		{ 
			ejsSuper.setUncheckedLocalException(ex);
		}
		catch (Throwable ex)
		{
			ejsSuper.setUncheckedLocalException(ex);
		}
		finally
		{
			try {
				container.postInvoke(this, methodIndex, ejsSuper);
			}
			catch (java.rmi.RemoteException ex)
			{
				ejsSuper.setUncheckedLocalException(ex);
			}
			finally
			{
				container.putEJSDeployedSupport(ejsSuper); 
			} 
		}
		return result;
	}
}
