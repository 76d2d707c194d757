/*
 * Sends each RequestDO operation called on a local reference to a RequestDOBean instance that the
 * inherited container supplies, then returns or rethrows whatever the bean produces. Every method
 * follows one fixed order. It takes an EJSDeployedSupport from the container and builds an
 * argument array only when the container asks for one. It calls preInvoke with the method's own
 * index, calls the bean method of the same name, and records any failure on the support object. It
 * then calls postInvoke with the same index and hands the support object back. The class declares
 * no fields, so each support object serves exactly one call.
 */
package za.co.garvevan.agreement.domain.actual;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSLocalWrapper;

import java.rmi.RemoteException;
import za.co.garvevan.common.domain.ApplicationContext;

import java.sql.Date;
import javax.ejb.RemoveException;
import za.co.garvevan.agreement.common.AgreementObjectReference;
import za.co.garvevan.agreement.common.TemporalPropertyValue;
import za.co.garvevan.agreement.common.enums.RequestKindEnumeration;
import za.co.garvevan.agreement.common.enums.RequestStatusEnumeration;
import za.co.garvevan.agreement.common.exceptions.CardinalityViolationException;
import za.co.garvevan.agreement.common.exceptions.ConformanceTypeViolationException;
import za.co.garvevan.agreement.common.exceptions.KindNotFoundException;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.common.exceptions.LogicNotFoundException;
import za.co.garvevan.agreement.common.exceptions.OnlyActualPartNotFoundException;
import za.co.garvevan.agreement.common.exceptions.RoleListKindSpecificationViolationException;
import za.co.garvevan.agreement.common.exceptions.RuleEvaluationException;
import za.co.garvevan.agreement.common.exceptions.SpecificationViolationException;
import za.co.garvevan.agreement.domain.spec.ActualLifecycleStatus;
import za.co.garvevan.agreement.domain.spec.RequestSpecDO;
import za.co.garvevan.agreement.domain.spec.SpecificationDO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.common.domain.ObjectReference;

/*
 * Local wrapper methods that forward the request-checking calls to the bean
 * through the container, with pre- and post-invoke handling.
 */
public class EJSLocalBMPRequestDO_48013089 extends EJSLocalWrapper implements RequestDO {

	/**
	 * Index 0. Returns the bean's isCanBeComponent answer. The local result starts as false, and
	 * that is what this method returns if the bean call never completes and
	 * setUncheckedLocalException returns instead of throwing. The matching setter,
	 * setCanBeComponent, is a separate invocation under index 27.
	 */
	@Override
	public boolean isCanBeComponent() {

		// Obtained before the try block. If this call fails, nothing below runs: neither
		// preInvoke, postInvoke nor putEJSDeployedSupport. Past this point, every path hands the
		// object back in the innermost finally.
		EJSDeployedSupport s = container
				.getEJSDeployedSupport(this);
		boolean result = false;
		// Stays null unless the container reports that it needs the call arguments. A method with
		// no parameters then passes an empty array rather than null, so the container can tell the
		// two cases apart.
		Object[] args = null;

		try {
			if (container.doesJaccNeedsEJBArguments(this)) {
				args = new Object[] {};
			}
			// preInvoke gets this wrapper, the index 0, the support object and the argument array,
			// and its result is cast to the bean type. If preInvoke itself throws, the bean method
			// is skipped, but the finally block still calls postInvoke with the same index.
			RequestDOBean beanRef = (RequestDOBean) (Object) container
					.preInvoke(this, 0, s, args);

			result = beanRef.isCanBeComponent();
		}
		catch (RemoteException ex) {
			s.setUncheckedLocalException(ex);
		} catch (Throwable ivThrowable) {
			s.setUncheckedLocalException(ivThrowable);
		} finally {
			// Runs on every path, including after a failure, and must use the same index 0 that
			// was given to preInvoke. Changing one number without the other would pair this call's
			// postInvoke with a different method's preInvoke.
			try {
				container.postInvoke(this, 0, s);
			} catch (RemoteException ivEx) {
				// A RemoteException from postInvoke is recorded on the same support object that
				// any earlier failure from the bean call was recorded on.
				s.setUncheckedLocalException(ivEx);
			} finally {
				// Nested in its own finally so the support object is handed back even when
				// postInvoke throws something other than RemoteException. This keeps every
				// getEJSDeployedSupport call paired with exactly one put.
				container.putEJSDeployedSupport(s);
			}
		}

		return result;
	}

	/**
	 * Index 1. Same shape as isCanBeComponent: no parameters, an empty argument array when the
	 * container wants one, and false as the value kept when the bean call does not complete.
	 */
	@Override
	public boolean isChangeRequest() {

		EJSDeployedSupport s = container
				.getEJSDeployedSupport(this);
		boolean result = false;
		Object[] args = null;

		try {
			if (container.doesJaccNeedsEJBArguments(this)) {
				args = new Object[] {};
			}
			RequestDOBean beanRef = (RequestDOBean) (Object) container
					.preInvoke(this, 1, s, args);

			result = beanRef.isChangeRequest();
		}
		catch (RemoteException ex) {
			s.setUncheckedLocalException(ex);
		} catch (Throwable ivThrowable) {
			s.setUncheckedLocalException(ivThrowable);
		} finally {
			try {
				container.postInvoke(this, 1, s);
			} catch (RemoteException ivEx) {
				s.setUncheckedLocalException(ivEx);
			} finally {
				container.putEJSDeployedSupport(s);
			}
		}

		return result;
	}

	/**
	 * Index 2. Passes the application context and the kind code through unchanged and returns the
	 * bean's answer. It returns false when the call fails and setUncheckedLocalException does not
	 * throw. The same kind code can also be read through getPropertyOfKind (index 87).
	 */
	@Override
	public boolean existsPropertyOfKind(ApplicationContext appCtx,
			int prodCat) {

		EJSDeployedSupport s = container
				.getEJSDeployedSupport(this);
		boolean result = false;
		Object[] args = null;

		try {
			if (container.doesJaccNeedsEJBArguments(this)) {
				// The int is boxed because the array holds objects, and the order matches the
				// parameter list. For example, with prodCat 7 the array is {appCtx, Integer 7}.
				args = new Object[] { appCtx, new Integer(prodCat) };
			}
			RequestDOBean beanRef = (RequestDOBean) (Object) container
					.preInvoke(this, 2, s, args);

			result = beanRef.existsPropertyOfKind(appCtx, prodCat);
		}
		catch (RemoteException ex) {
			s.setUncheckedLocalException(ex);
		} catch (Throwable ivThrowable) {
			s.setUncheckedLocalException(ivThrowable);
		} finally {
			try {
				container.postInvoke(this, 2, s);
			} catch (RemoteException ivEx) {
				s.setUncheckedLocalException(ivEx);
			} finally {
				container.putEJSDeployedSupport(s);
			}
		}

		return result;
	}

	/**
	 * Index 3. Forwards with no arguments and returns the bean's flag, or false on a swallowed
	 * failure. The setter setEmpty goes through index 52 as a separate invocation.
	 */
	@Override
	public boolean isEmpty() {

		EJSDeployedSupport s = container
				.getEJSDeployedSupport(this);
		boolean result = false;
		Object[] args = null;

		try {
			if (container.doesJaccNeedsEJBArguments(this)) {
				args = new Object[] {};
			}
			RequestDOBean beanRef = (RequestDOBean) (Object) container
					.preInvoke(this, 3, s, args);

			result = beanRef.isEmpty();
		}
		catch (RemoteException ex) {
			s.setUncheckedLocalException(ex);
		} catch (Throwable ivThrowable) {
			s.setUncheckedLocalException(ivThrowable);
		} finally {
			try {
				container.postInvoke(this, 3, s);
			} catch (RemoteException ivEx) {
				s.setUncheckedLocalException(ivEx);
			} finally {
				container.putEJSDeployedSupport(s);
			}
		}

		return result;
	}

	/**
	 * Index 4. Returns the bean's template flag, defaulting to false on a failed call. It pairs
	 * with setIsTemplate at index 53; the two are independent invocations, each with its own pre-
	 * and post-invoke.
	 */
	@Override
	public boolean isTemplate() {

		EJSDeployedSupport s = container
				.getEJSDeployedSupport(this);
		boolean result = false;
		Object[] args = null;

		try {
			if (container.doesJaccNeedsEJBArguments(this)) {
				args = new Object[] {};
			}
			RequestDOBean beanRef = (RequestDOBean) (Object) container
					.preInvoke(this, 4, s, args);

			result = beanRef.isTemplate();
		}
		catch (RemoteException ex) {
			s.setUncheckedLocalException(ex);
		} catch (Throwable ivThrowable) {
			s.setUncheckedLocalException(ivThrowable);
		} finally {
			try {
				container.postInvoke(this, 4, s);
			} catch (RemoteException ivEx) {
				s.setUncheckedLocalException(ivEx);
			} finally {
				container.putEJSDeployedSupport(s);
			}
		}

		return result;
	}

	/**
	 * Index 5. Returns the bean's persistence flag, or false when the call fails without an
	 * exception escaping. The setter is setToBePersisted at index 54, and getPersistenceStrategy
	 * (index 69) is another separate read.
	 */
	@Override
	public boolean isToBePersisted() {

		EJSDeployedSupport s = container
				.getEJSDeployedSupport(this);
		boolean result = false;
		Object[] args = null;

		try {
			if (container.doesJaccNeedsEJBArguments(this)) {
				args = new Object[] {};
			}
			RequestDOBean beanRef = (RequestDOBean) (Object) container
					.preInvoke(this, 5, s, args);

			result = beanRef.isToBePersisted();
		}
		catch (RemoteException ex) {
			s.setUncheckedLocalException(ex);
		} catch (Throwable ivThrowable) {
			s.setUncheckedLocalException(ivThrowable);
		} finally {
			try {
				container.postInvoke(this, 5, s);
			} catch (RemoteException ivEx) {
				s.setUncheckedLocalException(ivEx);
			} finally {
				container.putEJSDeployedSupport(s);
			}
		}

		return result;
	}

	/**
	 * Index 6. Reports from the bean whether a component oid is set; getComponentOid (index 19)
	 * and setComponentOid (index 57) go through their own indices. It defaults to false on
	 * failure.
	 */
	@Override
	public boolean isComponentOidDefined() {

		EJSDeployedSupport s = container
				.getEJSDeployedSupport(this);
		boolean result = false;
		Object[] args = null;

		try {
			if (container.doesJaccNeedsEJBArguments(this)) {
				args = new Object[] {};
			}
			RequestDOBean beanRef = (RequestDOBean) (Object) container
					.preInvoke(this, 6, s, args);

			result = beanRef.isComponentOidDefined();
		}
		catch (RemoteException ex) {
			s.setUncheckedLocalException(ex);
		} catch (Throwable ivThrowable) {
			s.setUncheckedLocalException(ivThrowable);
		} finally {
			try {
				container.postInvoke(this, 6, s);
			} catch (RemoteException ivEx) {
				s.setUncheckedLocalException(ivEx);
			} finally {
				container.putEJSDeployedSupport(s);
			}
		}

		return result;
	}

	/**
	 * Index 7. Returns the bean's dirty flag, which setDirty (index 59) sets through a separate
	 * call. False is returned if the bean call fails and the failure is not rethrown.
	 */
	@Override
	public boolean isDirty() {

		EJSDeployedSupport s = container
				.getEJSDeployedSupport(this);
		boolean result = false;
		Object[] args = null;

		try {
			if (container.doesJaccNeedsEJBArguments(this)) {
				args = new Object[] {};
			}
			RequestDOBean beanRef = (RequestDOBean) (Object) container
					.preInvoke(this, 7, s, args);

			result = beanRef.isDirty();
		}
		catch (RemoteException ex) {
			s.setUncheckedLocalException(ex);
		} catch (Throwable ivThrowable) {
			s.setUncheckedLocalException(ivThrowable);
		} finally {
			try {
				container.postInvoke(this, 7, s);
			} catch (RemoteException ivEx) {
				s.setUncheckedLocalException(ivEx);
			} finally {
				container.putEJSDeployedSupport(s);
			}
		}

		return result;
	}

	/**
	 * Index 8. Reports from the bean whether an object oid is set; the oid itself is read by
	 * getObjectOid (index 20) and written by setObjectOid (index 61). It defaults to false.
	 */
	@Override
	public boolean isObjectOidDefined() {

		EJSDeployedSupport s = container
				.getEJSDeployedSupport(this);
		boolean result = false;
		Object[] args = null;

		try {
			if (container.doesJaccNeedsEJBArguments(this)) {
				args = new Object[] {};
			}
			RequestDOBean beanRef = (RequestDOBean) (Object) container
					.preInvoke(this, 8, s, args);

			result = beanRef.isObjectOidDefined();
		}
		catch (RemoteException ex) {
			s.setUncheckedLocalException(ex);
		} catch (Throwable ivThrowable) {
			s.setUncheckedLocalException(ivThrowable);
		} finally {
			try {
				container.postInvoke(this, 8, s);
			} catch (RemoteException ivEx) {
				s.setUncheckedLocalException(ivEx);
			} finally {
				container.putEJSDeployedSupport(s);
			}
		}

		return result;
	}

	/**
	 * Index 9. Reports from the bean whether a type oid is set, alongside getTypeOid (index 21)
	 * and setTypeOid (index 62). It defaults to false on a failed call.
	 */
	@Override
	public boolean isTypeOidDefined() {

		EJSDeployedSupport s = container
				.getEJSDeployedSupport(this);
		boolean result = false;
		Object[] args = null;

		try {
			if (container.doesJaccNeedsEJBArguments(this)) {
				args = new Object[] {};
			}
			RequestDOBean beanRef = (RequestDOBean) (Object) container
					.preInvoke(this, 9, s, args);

			result = beanRef.isTypeOidDefined();
		}
		catch (RemoteException ex) {
			s.setUncheckedLocalException(ex);
		} catch (Throwable ivThrowable) {
			s.setUncheckedLocalException(ivThrowable);
		} finally {
			try {
				container.postInvoke(this, 9, s);
			} catch (RemoteException ivEx) {
				s.setUncheckedLocalException(ivEx);
			} finally {
				container.putEJSDeployedSupport(s);
			}
		}

		return result;
	}


  /**
   * Index 10. Returns the bean's int value unchanged. The initial 0 is what comes back when the
   * call fails and setUncheckedLocalException returns normally, so 0 here can mean either outcome.
   */
  public int getOnlyActualType()
  {
    EJSDeployedSupport _EJSSupport = container.getEJSDeployedSupport(this);
    Object[] args = null;
    int ret = 0;
    try
    {
      // An empty array, not null, when the container asks for arguments. This method has no
      // parameters to put in it.
      if (container.doesJaccNeedsEJBArguments(this))
        args = new Object[0];
      ret = ((RequestDOBean)container.preInvoke(this, 10, _EJSSupport,
          args)).getOnlyActualType();
    }
    catch(java.rmi.RemoteException remoteEx)
    {
      _EJSSupport.setUncheckedLocalException(remoteEx);
    }
    catch(java.lang.Throwable throwableEx)
    {
      _EJSSupport.setUncheckedLocalException(throwableEx);
    }
    finally
    {
      try
      {
        container.postInvoke(this, 10, _EJSSupport); 
      }
      catch(java.rmi.RemoteException remoteEx1)
      {
        _EJSSupport.setUncheckedLocalException(remoteEx1);
      }
      finally
      {
        container.putEJSDeployedSupport(_EJSSupport);
      }
    }
    return ret;
  } // getOnlyActualType

  /**
   * Index 11. Returns the bean's kind code. setKind writes it under index 60 in a separate
   * invocation. 0 is returned if the bean call does not complete.
   */
  public int getKind()
  {
    EJSDeployedSupport _EJSSupport = container.getEJSDeployedSupport(this);
    Object[] args = null;
    int ret = 0;
    try
    {
      if (container.doesJaccNeedsEJBArguments(this))
        args = new Object[0];
      ret = ((RequestDOBean)container.preInvoke(this, 11, _EJSSupport,
          args)).getKind();
    }
    catch(java.rmi.RemoteException remoteEx)
    {
      _EJSSupport.setUncheckedLocalException(remoteEx);
    }
    catch(java.lang.Throwable throwableEx)
    {
      _EJSSupport.setUncheckedLocalException(throwableEx);
    }
    finally
    {
      try
      {
        container.postInvoke(this, 11, _EJSSupport); 
      }
      catch(java.rmi.RemoteException remoteEx1)
      {
        _EJSSupport.setUncheckedLocalException(remoteEx1);
      }
      finally
      {
        container.putEJSDeployedSupport(_EJSSupport);
      }
    }
    return ret;
  } // getKind

  /**
   * Index 12. Returns the bean's boxed identifier as is, so null can come either from the bean or
   * from a failed call. setTopLevelAgreementId (index 42) is the matching setter.
   */
  public java.lang.Long getTopLevelAgreementId()
  {
    EJSDeployedSupport _EJSSupport = container.getEJSDeployedSupport(this);
    Object[] args = null;
    java.lang.Long ret = null;
    try
    {
      if (container.doesJaccNeedsEJBArguments(this))
        args = new Object[0];
      ret = ((RequestDOBean)container.preInvoke(this, 12, _EJSSupport,
          args)).getTopLevelAgreementId();
    }
    catch(java.rmi.RemoteException remoteEx)
    {
      _EJSSupport.setUncheckedLocalException(remoteEx);
    }
    catch(java.lang.Throwable throwableEx)
    {
      _EJSSupport.setUncheckedLocalException(throwableEx);
    }
    finally
    {
      try
      {
        container.postInvoke(this, 12, _EJSSupport); 
      }
      catch(java.rmi.RemoteException remoteEx1)
      {
        _EJSSupport.setUncheckedLocalException(remoteEx1);
      }
      finally
      {
        container.putEJSDeployedSupport(_EJSSupport);
      }
    }
    return ret;
  } // getTopLevelAgreementId

  /**
   * Index 13. Looks up a property value by kind through the bean and returns it as a plain Object.
   * The three declared exceptions are rethrown to the caller unchanged. Every other failure leaves
   * the result null. Writes go through the two setValueOfPropertyOfKind overloads at indices 55
   * and 56.
   */
  public java.lang.Object getValueOfPropertyOfKind(
    za.co.garvevan.common.domain.ApplicationContext context,
    int iKind)
    throws za.co.garvevan.agreement.common.exceptions.KindNotFoundException,
      za.co.garvevan.agreement.common.exceptions.LogicNotFoundException,
      za.co.garvevan.agreement.common.exceptions.LogicExecutionException
  {
    EJSDeployedSupport _EJSSupport = container.getEJSDeployedSupport(this);
    Object[] args = null;
    java.lang.Object ret = null;
    try
    {
      if (container.doesJaccNeedsEJBArguments(this))
      {
        // A two-slot array holding the context and the boxed kind. For example, iKind 12 gives
        // {context, Integer 12}.
        args = new Object[2];
        args[0] = context;
        args[1] = new Integer(iKind);
      }
      ret = ((RequestDOBean)container.preInvoke(this, 13, _EJSSupport,
          args)).getValueOfPropertyOfKind(
        context, 
        iKind);
    }
    catch(za.co.garvevan.agreement.common.exceptions.KindNotFoundException ex)
    {
      // Each declared exception is recorded on the support object before being rethrown, so the
      // postInvoke call in finally already sees it. These catches sit ahead of the Throwable catch
      // so these exceptions are not routed to the unchecked path.
      _EJSSupport.setCheckedException(ex);
      throw ex;
    }
    catch(za.co.garvevan.agreement.common.exceptions.LogicNotFoundException ex1)
    {
      _EJSSupport.setCheckedException(ex1);
      throw ex1;
    }
    catch(za.co.garvevan.agreement.common.exceptions.LogicExecutionException ex2)
    {
      _EJSSupport.setCheckedException(ex2);
      throw ex2;
    }
    catch(java.rmi.RemoteException remoteEx)
    {
      // Anything else, including a RemoteException from the container, is treated as unchecked,
      // and the method falls through to return null if no exception escapes.
      _EJSSupport.setUncheckedLocalException(remoteEx);
    }
    catch(java.lang.Throwable throwableEx)
    {
      _EJSSupport.setUncheckedLocalException(throwableEx);
    }
    finally
    {
      try
      {
        container.postInvoke(this, 13, _EJSSupport); 
      }
      catch(java.rmi.RemoteException remoteEx1)
      {
        _EJSSupport.setUncheckedLocalException(remoteEx1);
      }
      finally
      {
        container.putEJSDeployedSupport(_EJSSupport);
      }
    }
    return ret;
  } // getValueOfPropertyOfKind

  /**
   * Index 14. Returns the bean's description string, or null on a failed call. setDescription
   * (index 58) is the separate setter.
   */
  public java.lang.String getDescription()
  {
    EJSDeployedSupport _EJSSupport = container.getEJSDeployedSupport(this);
    Object[] args = null;
    java.lang.String ret = null;
    try
    {
      if (container.doesJaccNeedsEJBArguments(this))
        args = new Object[0];
      ret = ((RequestDOBean)container.preInvoke(this, 14, _EJSSupport,
          args)).getDescription();
    }
    catch(java.rmi.RemoteException remoteEx)
    {
      _EJSSupport.setUncheckedLocalException(remoteEx);
    }
    catch(java.lang.Throwable throwableEx)
    {
      _EJSSupport.setUncheckedLocalException(throwableEx);
    }
    finally
    {
      try
      {
        container.postInvoke(this, 14, _EJSSupport); 
      }
      catch(java.rmi.RemoteException remoteEx1)
      {
        _EJSSupport.setUncheckedLocalException(remoteEx1);
      }
      finally
      {
        container.putEJSDeployedSupport(_EJSSupport);
      }
    }
    return ret;
  } // getDescription

  /**
   * Index 15. Returns the bean's java.sql.Date as given; null can mean no date or a failed call.
   * It pairs with setExecutedDate at index 45.
   */
  public java.sql.Date getExecutedDate()
  {
    EJSDeployedSupport _EJSSupport = container.getEJSDeployedSupport(this);
    Object[] args = null;
    java.sql.Date ret = null;
    try
    {
      if (container.doesJaccNeedsEJBArguments(this))
        args = new Object[0];
      ret = ((RequestDOBean)container.preInvoke(this, 15, _EJSSupport,
          args)).getExecutedDate();
    }
    catch(java.rmi.RemoteException remoteEx)
    {
      _EJSSupport.setUncheckedLocalException(remoteEx);
    }
    catch(java.lang.Throwable throwableEx)
    {
      _EJSSupport.setUncheckedLocalException(throwableEx);
    }
    finally
    {
      try
      {
        container.postInvoke(this, 15, _EJSSupport); 
      }
      catch(java.rmi.RemoteException remoteEx1)
      {
        _EJSSupport.setUncheckedLocalException(remoteEx1);
      }
      finally
      {
        container.putEJSDeployedSupport(_EJSSupport);
      }
    }
    return ret;
  } // getExecutedDate

  /**
   * Index 16. Returns the bean's request date, or null on failure. The setter setRequestDate is
   * index 46.
   */
  public java.sql.Date getRequestDate()
  {
    EJSDeployedSupport _EJSSupport = container.getEJSDeployedSupport(this);
    Object[] args = null;
    java.sql.Date ret = null;
    try
    {
      if (container.doesJaccNeedsEJBArguments(this))
        args = new Object[0];
      ret = ((RequestDOBean)container.preInvoke(this, 16, _EJSSupport,
          args)).getRequestDate();
    }
    catch(java.rmi.RemoteException remoteEx)
    {
      _EJSSupport.setUncheckedLocalException(remoteEx);
    }
    catch(java.lang.Throwable throwableEx)
    {
      _EJSSupport.setUncheckedLocalException(throwableEx);
    }
    finally
    {
      try
      {
        container.postInvoke(this, 16, _EJSSupport); 
      }
      catch(java.rmi.RemoteException remoteEx1)
      {
        _EJSSupport.setUncheckedLocalException(remoteEx1);
      }
      finally
      {
        container.putEJSDeployedSupport(_EJSSupport);
      }
    }
    return ret;
  } // getRequestDate

  /**
   * Index 17. Returns the bean's requested date, or null on failure. Its setter setRequestedDate
   * is index 47, which is distinct from setRequestDate's index 46 despite the similar names.
   */
  public java.sql.Date getRequestedDate()
  {
    EJSDeployedSupport _EJSSupport = container.getEJSDeployedSupport(this);
    Object[] args = null;
    java.sql.Date ret = null;
    try
    {
      if (container.doesJaccNeedsEJBArguments(this))
        args = new Object[0];
      ret = ((RequestDOBean)container.preInvoke(this, 17, _EJSSupport,
          args)).getRequestedDate();
    }
    catch(java.rmi.RemoteException remoteEx)
    {
      _EJSSupport.setUncheckedLocalException(remoteEx);
    }
    catch(java.lang.Throwable throwableEx)
    {
      _EJSSupport.setUncheckedLocalException(throwableEx);
    }
    finally
    {
      try
      {
        container.postInvoke(this, 17, _EJSSupport); 
      }
      catch(java.rmi.RemoteException remoteEx1)
      {
        _EJSSupport.setUncheckedLocalException(remoteEx1);
      }
      finally
      {
        container.putEJSDeployedSupport(_EJSSupport);
      }
    }
    return ret;
  } // getRequestedDate

  /**
   * Index 18. Returns the bean's long id, or 0 if the call fails without an exception escaping. No
   * setter for this value appears in the class.
   */
  public long getCompositeId()
  {
    EJSDeployedSupport _EJSSupport = container.getEJSDeployedSupport(this);
    Object[] args = null;
    long ret = 0;
    try
    {
      if (container.doesJaccNeedsEJBArguments(this))
        args = new Object[0];
      ret = ((RequestDOBean)container.preInvoke(this, 18, _EJSSupport,
          args)).getCompositeId();
    }
    catch(java.rmi.RemoteException remoteEx)
    {
      _EJSSupport.setUncheckedLocalException(remoteEx);
    }
    catch(java.lang.Throwable throwableEx)
    {
      _EJSSupport.setUncheckedLocalException(throwableEx);
    }
    finally
    {
      try
      {
        container.postInvoke(this, 18, _EJSSupport); 
      }
      catch(java.rmi.RemoteException remoteEx1)
      {
        _EJSSupport.setUncheckedLocalException(remoteEx1);
      }
      finally
      {
        container.putEJSDeployedSupport(_EJSSupport);
      }
    }
    return ret;
  } // getCompositeId

  /**
   * Index 19. Returns the bean's component oid, or 0 on a failed call. isComponentOidDefined
   * (index 6) is the separate check for whether the oid is set.
   */
  public long getComponentOid()
  {
    EJSDeployedSupport _EJSSupport = container.getEJSDeployedSupport(this);
    Object[] args = null;
    long ret = 0;
    try
    {
      if (container.doesJaccNeedsEJBArguments(this))
        args = new Object[0];
      ret = ((RequestDOBean)container.preInvoke(this, 19, _EJSSupport,
          args)).getComponentOid();
    }
    catch(java.rmi.RemoteException remoteEx)
    {
      _EJSSupport.setUncheckedLocalException(remoteEx);
    }
    catch(java.lang.Throwable throwableEx)
    {
      _EJSSupport.setUncheckedLocalException(throwableEx);
    }
    finally
    {
      try
      {
        container.postInvoke(this, 19, _EJSSupport); 
      }
      catch(java.rmi.RemoteException remoteEx1)
      {
        _EJSSupport.setUncheckedLocalException(remoteEx1);
      }
      finally
      {
        container.putEJSDeployedSupport(_EJSSupport);
      }
    }
    return ret;
  } // getComponentOid

    /**
     * Index 20. Returns the bean's object oid, or 0 on a failed call. Reading this does not
     * involve isObjectOidDefined (index 8); each is its own invocation.
     */
    @Override
    public long getObjectOid()
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);

        long result = 0;

        Object[] args = null;
        try
        {
            // The explicit comparison with true behaves exactly like the bare condition used in
            // other methods.
            if (container.doesJaccNeedsEJBArguments(this) == true)
            {
                args = new Object[0];
            }

            RequestDOBean beanRef = (RequestDOBean) container.preInvoke(this, 20, s, args);

            result = beanRef.getObjectOid();
        }
        catch (RemoteException ex)
        {
            s.setUncheckedLocalException(ex);
        }
        catch (Throwable ex)
        {
            s.setUncheckedLocalException(ex);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 20, s);
            }
            catch (RemoteException ex)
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
     * Index 21. Returns the bean's type oid, or 0 on a failed call. setTypeOid writes it through
     * index 62.
     */
    @Override
    public long getTypeOid()
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);

        long result = 0;

        Object[] args = null;
        try
        {
            if (container.doesJaccNeedsEJBArguments(this) == true)
            {
                args = new Object[0];
            }

            RequestDOBean beanRef = (RequestDOBean) container.preInvoke(this, 21, s, args);

            result = beanRef.getTypeOid();
        }
        catch (RemoteException ex)
        {
            s.setUncheckedLocalException(ex);
        }
        catch (Throwable ex)
        {
            s.setUncheckedLocalException(ex);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 21, s);
            }
            catch (RemoteException ex)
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
     * Index 22. Hands the role object to the bean. KindNotFoundException and
     * CardinalityViolationException reach the caller unchanged; other failures are only recorded.
     * removeRole (index 26) and removeAllRoles (index 25) undo it through their own invocations.
     */
    @Override
    public void addRole(AgreementRoleDO ardo)
                 throws KindNotFoundException,
                        CardinalityViolationException
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);

        Object[] args = null;
        try
        {
            if (container.doesJaccNeedsEJBArguments(this) == true)
            {
                // The role object is passed by reference in a one-slot array, only when the
                // container asks for arguments.
                args = new Object[1];
                args[0] = ardo;
            }

            RequestDOBean beanRef = (RequestDOBean) container.preInvoke(this, 22, s, args);

            beanRef.addRole(ardo);
        }
        catch (KindNotFoundException ex)
        {
            // Recording before rethrowing lets the postInvoke call in finally act on a checked
            // outcome rather than a normal return.
            s.setCheckedException(ex);
            throw ex;
        }
        catch (CardinalityViolationException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch (RemoteException ex)
        {
            s.setUncheckedLocalException(ex);
        }
        catch (Throwable ex)
        {
            s.setUncheckedLocalException(ex);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 22, s);
            }
            catch (RemoteException ex)
            {
                s.setUncheckedLocalException(ex);
            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        }
    }

    /**
     * Index 23. Passes a role list to the bean. The method declares no checked exceptions, so
     * every failure goes to setUncheckedLocalException. removeAllRoleLists is index 24.
     */
    @Override
    public void addRoleList(RoleListDO rldo)
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);

        Object[] args = null;
        try
        {
            if (container.doesJaccNeedsEJBArguments(this) == true)
            {
                args = new Object[1];
                args[0] = rldo;
            }

            RequestDOBean beanRef = (RequestDOBean) container.preInvoke(this, 23, s, args);

            beanRef.addRoleList(rldo);
        }
        catch (RemoteException ex)
        {
            s.setUncheckedLocalException(ex);
        }
        catch (Throwable ex)
        {
            s.setUncheckedLocalException(ex);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 23, s);
            }
            catch (RemoteException ex)
            {
                s.setUncheckedLocalException(ex);
            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        }
    }

    /**
     * Index 24. Tells the bean to drop all role lists. It takes no arguments and returns nothing,
     * so a failure shows up only if setUncheckedLocalException throws.
     */
    @Override
    public void removeAllRoleLists()
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);

        Object[] args = null;
        try
        {
            if (container.doesJaccNeedsEJBArguments(this) == true)
            {
                args = new Object[0];
            }

            RequestDOBean beanRef = (RequestDOBean) container.preInvoke(this, 24, s, args);

            beanRef.removeAllRoleLists();
        }
        catch (RemoteException ex)
        {
            s.setUncheckedLocalException(ex);
        }
        catch (Throwable ex)
        {
            s.setUncheckedLocalException(ex);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 24, s);
            }
            catch (RemoteException ex)
            {
                s.setUncheckedLocalException(ex);
            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        }
    }

    /**
     * Index 25. Tells the bean to drop all roles. It is separate from removeAllRoleLists at index
     * 24, and the two are not combined here.
     */
    @Override
    public void removeAllRoles()
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);

        Object[] args = null;
        try
        {
            if (container.doesJaccNeedsEJBArguments(this) == true)
            {
                args = new Object[0];
            }

            RequestDOBean beanRef = (RequestDOBean) container.preInvoke(this, 25, s, args);

            beanRef.removeAllRoles();
        }
        catch (RemoteException ex)
        {
            s.setUncheckedLocalException(ex);
        }
        catch (Throwable ex)
        {
            s.setUncheckedLocalException(ex);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 25, s);
            }
            catch (RemoteException ex)
            {
                s.setUncheckedLocalException(ex);
            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        }
    }

    /**
     * Index 26. Removes one role through the bean. KindNotFoundException and
     * RoleListKindSpecificationViolationException are recorded as checked and rethrown; everything
     * else takes the unchecked path.
     */
    @Override
    public void removeRole(AgreementRoleDO ardo)
                    throws KindNotFoundException,
                           RoleListKindSpecificationViolationException
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);

        Object[] args = null;
        try
        {
            if (container.doesJaccNeedsEJBArguments(this) == true)
            {
                args = new Object[1];
                args[0] = ardo;
            }

            RequestDOBean beanRef = (RequestDOBean) container.preInvoke(this, 26, s, args);

            beanRef.removeRole(ardo);
        }
        catch (KindNotFoundException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch (RoleListKindSpecificationViolationException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch (RemoteException ex)
        {
            s.setUncheckedLocalException(ex);
        }
        catch (Throwable ex)
        {
            s.setUncheckedLocalException(ex);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 26, s);
            }
            catch (RemoteException ex)
            {
                s.setUncheckedLocalException(ex);
            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        }
    }

    /**
     * Index 27. Sets the flag that isCanBeComponent (index 0) reads, through a separate
     * invocation.
     */
    @Override
    public void setCanBeComponent(boolean value)
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);

        Object[] args = null;
        try
        {
            if (container.doesJaccNeedsEJBArguments(this) == true)
            {
                args = new Object[1];
                // The primitive is boxed for the argument array. For example, value true becomes a
                // Boolean true in slot 0.
                args[0] = new Boolean(value);
            }

            RequestDOBean beanRef = (RequestDOBean) container.preInvoke(this, 27, s, args);

            beanRef.setCanBeComponent(value);
        }
        catch (RemoteException ex)
        {
            s.setUncheckedLocalException(ex);
        }
        catch (Throwable ex)
        {
            s.setUncheckedLocalException(ex);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 27, s);
            }
            catch (RemoteException ex)
            {
                s.setUncheckedLocalException(ex);
            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        }
    }

    /**
     * Index 28. Hands a component list to the bean. No checked exceptions are declared, so all
     * failures are recorded as unchecked.
     */
    @Override
    public void addComponentList(ComponentListDO cldo)
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);

        Object[] args = null;
        try
        {
            if (container.doesJaccNeedsEJBArguments(this) == true)
            {
                args = new Object[1];
                args[0] = cldo;
            }

            RequestDOBean beanRef = (RequestDOBean) container.preInvoke(this, 28, s, args);

            beanRef.addComponentList(cldo);
        }
        catch (RemoteException ex)
        {
            s.setUncheckedLocalException(ex);
        }
        catch (Throwable ex)
        {
            s.setUncheckedLocalException(ex);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 28, s);
            }
            catch (RemoteException ex)
            {
                s.setUncheckedLocalException(ex);
            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        }
    }

    /**
     * Index 29. Passes another request object to the bean, which adds it as a raised request.
     * getRaisedRequestsOfKind (index 91) is the read side.
     */
    @Override
    public void addRaisedRequest(RequestDO rdo)
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);

        Object[] args = null;
        try
        {
            if (container.doesJaccNeedsEJBArguments(this) == true)
            {
                args = new Object[1];
                args[0] = rdo;
            }

            RequestDOBean beanRef = (RequestDOBean) container.preInvoke(this, 29, s, args);

            beanRef.addRaisedRequest(rdo);
        }
        catch (RemoteException ex)
        {
            s.setUncheckedLocalException(ex);
        }
        catch (Throwable ex)
        {
            s.setUncheckedLocalException(ex);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 29, s);
            }
            catch (RemoteException ex)
            {
                s.setUncheckedLocalException(ex);
            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        }
    }


	/**
	 * Index 33, not 30. The indices here follow the method list the container uses, not the order
	 * in the class: the three-argument overload is 32, and changeStatus and evaluateAllRulesOfKind
	 * take 30 and 31. It runs a calculation of the given kind with an extra logic context.
	 */
	@Override
	public void performCalcOfKind(ApplicationContext context, int kind,
			AgreementObjectReference reference, LogicContext logicContext)
			throws LogicNotFoundException,
			LogicExecutionException,
			KindNotFoundException {
		EJSDeployedSupport localEJSDeployedSupport = container.getEJSDeployedSupport(this);
		Object[] parms = null;
		try {
			if (container.doesJaccNeedsEJBArguments(this)) {
				// Four slots in parameter order, with only the kind boxed. For example, kind 5
				// gives {context, Integer 5, reference, logicContext}.
				parms = new Object[4];
				parms[0] = context;
				parms[1] = new Integer(kind);
				parms[2] = reference;
				parms[3] = logicContext;
			}
			// Uses index 33 here and again in postInvoke below. The two numbers must match, and
			// must differ from the 32 used by the other overload.
			RequestDOBean localBMPRequestDO = (RequestDOBean) container
					.preInvoke(this, 33, localEJSDeployedSupport, parms);
			localBMPRequestDO.performCalcOfKind(context, kind, reference, logicContext);
		} catch (LogicNotFoundException ex) {
			// LogicNotFoundException, LogicExecutionException and KindNotFoundException are each
			// recorded and rethrown unchanged. RemoteException and other throwables fall through
			// to the unchecked catches below.
			localEJSDeployedSupport.setCheckedException(ex);
			throw ex;
		} catch (LogicExecutionException ex) {
			localEJSDeployedSupport.setCheckedException(ex);
			throw ex;
		} catch (KindNotFoundException ex) {
			localEJSDeployedSupport.setCheckedException(ex);
			throw ex;
		} catch (RemoteException ex) {
			localEJSDeployedSupport.setUncheckedLocalException(ex);
		} catch (Throwable ex) {
			localEJSDeployedSupport.setUncheckedLocalException(ex);
		} finally {
			try {
				container.postInvoke(this, 33, localEJSDeployedSupport);
			} catch (RemoteException ex) {
				localEJSDeployedSupport.setUncheckedLocalException(ex);
			} finally {
				container.putEJSDeployedSupport(localEJSDeployedSupport);
			}
		}
	}

	/**
	 * Index 34. Asks the bean to raise the given request using the context and flag.
	 * SpecificationViolationException and RuleEvaluationException reach the caller; other failures
	 * are only recorded. The overload that also takes a LogicContext is index 35.
	 */
	@Override
	public void raiseRequest(ApplicationContext context,
			RequestDO request, boolean flag)
			throws SpecificationViolationException,
			RuleEvaluationException {
		EJSDeployedSupport localEJSDeployedSupport = container.getEJSDeployedSupport(this);
		Object[] parms = null;
		try {
			if (container.doesJaccNeedsEJBArguments(this)) {
				parms = new Object[3];
				parms[0] = context;
				parms[1] = request;
				// The flag is boxed last, matching its position in the parameter list. For
				// example, flag false gives {context, request, Boolean false}.
				parms[2] = new Boolean(flag);
			}
			RequestDOBean localBMPRequestDO = (RequestDOBean) container
					.preInvoke(this, 34, localEJSDeployedSupport, parms);
			localBMPRequestDO.raiseRequest(context, request, flag);
		} catch (SpecificationViolationException ex) {
			localEJSDeployedSupport.setCheckedException(ex);
			throw ex;
		} catch (RuleEvaluationException ex) {
			localEJSDeployedSupport.setCheckedException(ex);
			throw ex;
		} catch (RemoteException ex) {
			localEJSDeployedSupport.setUncheckedLocalException(ex);
		} catch (Throwable ex) {
			localEJSDeployedSupport.setUncheckedLocalException(ex);
		} finally {
			try {
				container.postInvoke(this, 34, localEJSDeployedSupport);
			} catch (RemoteException ex) {
				localEJSDeployedSupport.setUncheckedLocalException(ex);
			} finally {
				container.putEJSDeployedSupport(localEJSDeployedSupport);
			}
		}
	}

	/**
	 * Index 35. Same as the three-argument raiseRequest, with a logic context passed through as a
	 * fourth argument; the four-slot array keeps parameter order.
	 */
	@Override
	public void raiseRequest(ApplicationContext context,
			RequestDO request, boolean flag, LogicContext logicContext)
			throws SpecificationViolationException,
			RuleEvaluationException {
		EJSDeployedSupport localEJSDeployedSupport = container.getEJSDeployedSupport(this);
		Object[] parms = null;
		try {
			if (container.doesJaccNeedsEJBArguments(this)) {
				parms = new Object[4];
				parms[0] = context;
				parms[1] = request;
				parms[2] = new Boolean(flag);
				parms[3] = logicContext;
			}
			RequestDOBean localBMPRequestDO = (RequestDOBean) container
					.preInvoke(this, 35, localEJSDeployedSupport, parms);
			localBMPRequestDO.raiseRequest(context, request, flag, logicContext);
		} catch (SpecificationViolationException ex) {
			localEJSDeployedSupport.setCheckedException(ex);
			throw ex;
		} catch (RuleEvaluationException ex) {
			localEJSDeployedSupport.setCheckedException(ex);
			throw ex;
		} catch (RemoteException ex) {
			localEJSDeployedSupport.setUncheckedLocalException(ex);
		} catch (Throwable ex) {
			localEJSDeployedSupport.setUncheckedLocalException(ex);
		} finally {
			try {
				container.postInvoke(this, 35, localEJSDeployedSupport);
			} catch (RemoteException ex) {
				localEJSDeployedSupport.setUncheckedLocalException(ex);
			} finally {
				container.putEJSDeployedSupport(localEJSDeployedSupport);
			}
		}
	}

	/**
	 * Index 36. Removes a component through the bean. Three declared exceptions are rethrown
	 * unchanged: OnlyActualPartNotFoundException, CardinalityViolationException and the
	 * container's RemoveException.
	 */
	@Override
	public void removeComponent(OnlyActualDO component)
			throws OnlyActualPartNotFoundException,
			CardinalityViolationException, RemoveException {
		EJSDeployedSupport localEJSDeployedSupport = container.getEJSDeployedSupport(this);
		Object[] parms = null;
		try {
			if (container.doesJaccNeedsEJBArguments(this)) {
				parms = new Object[1];
				parms[0] = component;
			}
			RequestDOBean localBMPRequestDO = (RequestDOBean) container
					.preInvoke(this, 36, localEJSDeployedSupport, parms);
			localBMPRequestDO.removeComponent(component);
		} catch (OnlyActualPartNotFoundException ex) {
			localEJSDeployedSupport.setCheckedException(ex);
			throw ex;
		} catch (CardinalityViolationException ex) {
			localEJSDeployedSupport.setCheckedException(ex);
			throw ex;
		} catch (RemoveException ex) {
			// RemoveException is caught ahead of Throwable, so it is treated as a declared,
			// checked outcome rather than an unchecked failure.
			localEJSDeployedSupport.setCheckedException(ex);
			throw ex;
		} catch (RemoteException ex) {
			localEJSDeployedSupport.setUncheckedLocalException(ex);
		} catch (Throwable ex) {
			localEJSDeployedSupport.setUncheckedLocalException(ex);
		} finally {
			try {
				container.postInvoke(this, 36, localEJSDeployedSupport);
			} catch (RemoteException ex) {
				localEJSDeployedSupport.setUncheckedLocalException(ex);
			} finally {
				container.putEJSDeployedSupport(localEJSDeployedSupport);
			}
		}
	}

	/**
	 * Index 37. Passes the composite list to the bean. getCompositeList (index 80) reads it back
	 * in a separate invocation.
	 */
	@Override
	public void setCompositeList(ComponentListDO compositeList) {
		EJSDeployedSupport localEJSDeployedSupport = container.getEJSDeployedSupport(this);
		Object[] parms = null;
		try {
			if (container.doesJaccNeedsEJBArguments(this)) {
				parms = new Object[1];
				parms[0] = compositeList;
			}
			RequestDOBean localBMPRequestDO = (RequestDOBean) container
					.preInvoke(this, 37, localEJSDeployedSupport, parms);
			localBMPRequestDO.setCompositeList(compositeList);
		} catch (RemoteException ex) {
			localEJSDeployedSupport.setUncheckedLocalException(ex);
		} catch (Throwable ex) {
			localEJSDeployedSupport.setUncheckedLocalException(ex);
		} finally {
			try {
				container.postInvoke(this, 37, localEJSDeployedSupport);
			} catch (RemoteException ex) {
				localEJSDeployedSupport.setUncheckedLocalException(ex);
			} finally {
				container.putEJSDeployedSupport(localEJSDeployedSupport);
			}
		}
	}

	/**
	 * Index 30. Passes a status string to the bean. A SpecificationViolationException raised by
	 * the bean is recorded and rethrown; other failures are not rethrown here.
	 */
	@Override
	public void changeStatus(String status)
			throws SpecificationViolationException {
		EJSDeployedSupport localEJSDeployedSupport = container.getEJSDeployedSupport(this);
		Object[] parms = null;
		try {
			if (container.doesJaccNeedsEJBArguments(this)) {
				parms = new Object[1];
				parms[0] = status;
			}
			RequestDOBean localBMPRequestDO = (RequestDOBean) container
					.preInvoke(this, 30, localEJSDeployedSupport, parms);
			localBMPRequestDO.changeStatus(status);
		} catch (SpecificationViolationException ex) {
			localEJSDeployedSupport.setCheckedException(ex);
			throw ex;
		} catch (RemoteException ex) {
			localEJSDeployedSupport.setUncheckedLocalException(ex);
		} catch (Throwable ex) {
			localEJSDeployedSupport.setUncheckedLocalException(ex);
		} finally {
			try {
				container.postInvoke(this, 30, localEJSDeployedSupport);
			} catch (RemoteException ex) {
				localEJSDeployedSupport.setUncheckedLocalException(ex);
			} finally {
				container.putEJSDeployedSupport(localEJSDeployedSupport);
			}
		}
	}

	/**
	 * Index 31. Forwards four int values to the bean in the same order and returns nothing.
	 * Because no checked exceptions are declared, any failure goes to setUncheckedLocalException.
	 */
	@Override
	public void evaluateAllRulesOfKind(int first, int second, int third, int fourth) {
		EJSDeployedSupport localEJSDeployedSupport = container.getEJSDeployedSupport(this);
		Object[] parms = null;
		try {
			if (container.doesJaccNeedsEJBArguments(this)) {
				// Each int is boxed into its own slot. For example, (1, 2, 3, 4) becomes {Integer
				// 1, Integer 2, Integer 3, Integer 4}.
				parms = new Object[4];
				parms[0] = new Integer(first);
				parms[1] = new Integer(second);
				parms[2] = new Integer(third);
				parms[3] = new Integer(fourth);
			}
			RequestDOBean localBMPRequestDO = (RequestDOBean) container
					.preInvoke(this, 31, localEJSDeployedSupport, parms);
			localBMPRequestDO.evaluateAllRulesOfKind(first, second, third, fourth);
		} catch (RemoteException ex) {
			localEJSDeployedSupport.setUncheckedLocalException(ex);
		} catch (Throwable ex) {
			localEJSDeployedSupport.setUncheckedLocalException(ex);
		} finally {
			try {
				container.postInvoke(this, 31, localEJSDeployedSupport);
			} catch (RemoteException ex) {
				localEJSDeployedSupport.setUncheckedLocalException(ex);
			} finally {
				container.putEJSDeployedSupport(localEJSDeployedSupport);
			}
		}
	}

	/**
	 * Index 32. The overload without a logic context; it has the same three rethrown exceptions as
	 * the index-33 overload above.
	 */
	@Override
	public void performCalcOfKind(ApplicationContext context, int kind,
			AgreementObjectReference reference)
			throws LogicNotFoundException,
			LogicExecutionException,
			KindNotFoundException {
		EJSDeployedSupport localEJSDeployedSupport = container.getEJSDeployedSupport(this);
		Object[] parms = null;
		try {
			if (container.doesJaccNeedsEJBArguments(this)) {
				parms = new Object[3];
				parms[0] = context;
				parms[1] = new Integer(kind);
				parms[2] = reference;
			}
			RequestDOBean localBMPRequestDO = (RequestDOBean) container
					.preInvoke(this, 32, localEJSDeployedSupport, parms);
			localBMPRequestDO.performCalcOfKind(context, kind, reference);
		} catch (LogicNotFoundException ex) {
			localEJSDeployedSupport.setCheckedException(ex);
			throw ex;
		} catch (LogicExecutionException ex) {
			localEJSDeployedSupport.setCheckedException(ex);
			throw ex;
		} catch (KindNotFoundException ex) {
			localEJSDeployedSupport.setCheckedException(ex);
			throw ex;
		} catch (RemoteException ex) {
			localEJSDeployedSupport.setUncheckedLocalException(ex);
		} catch (Throwable ex) {
			localEJSDeployedSupport.setUncheckedLocalException(ex);
		} finally {
			try {
				container.postInvoke(this, 32, localEJSDeployedSupport);
			} catch (RemoteException ex) {
				localEJSDeployedSupport.setUncheckedLocalException(ex);
			} finally {
				container.putEJSDeployedSupport(localEJSDeployedSupport);
			}
		}
	}


	/**
	 * Index 38. Passes a composite reference to the bean; getCompositeRef (index 63) reads it back
	 * separately.
	 */
	public void setCompositeRef(za.co.garvevan.agreement.common.AgreementObjectReference arg0) {
		EJSDeployedSupport s = container.getEJSDeployedSupport(this);
		Object[] _objs = null;

		try {
			// The inner try holds the catches and the outer try holds the finally. This behaves
			// the same as the single try used elsewhere: postInvoke and the put still run on every
			// path.
			try {
				if (container.doesJaccNeedsEJBArguments(this)) {
					_objs = new Object[1];
					_objs[0] = arg0;
				}

				RequestDOBean beanRef = (RequestDOBean) container.preInvoke(this, 38, s, _objs);

				beanRef.setCompositeRef(arg0);

			} catch (java.rmi.RemoteException ex) {
				s.setUncheckedLocalException(ex);

			} catch (Throwable ex) {
				s.setUncheckedLocalException(ex);

			}
		} finally {
			try {
				container.postInvoke(this, 38, s);

			} catch (java.rmi.RemoteException e) {
				s.setUncheckedLocalException(e);

			} finally {
				container.putEJSDeployedSupport(s);
			}
		}
	}

	/**
	 * Index 39. Passes a lifecycle status object to the bean. getCurrentStatus (index 97) is the
	 * separate read, and changeStatus (index 30) is a different call that takes a string.
	 */
	public void setCurrentStatus(za.co.garvevan.agreement.domain.spec.ActualLifecycleStatus arg0) {
		EJSDeployedSupport s = container.getEJSDeployedSupport(this);
		Object[] _objs = null;

		try {
			try {
				if (container.doesJaccNeedsEJBArguments(this)) {
					_objs = new Object[1];
					_objs[0] = arg0;
				}

				RequestDOBean beanRef = (RequestDOBean) container.preInvoke(this, 39, s, _objs);

				beanRef.setCurrentStatus(arg0);

			} catch (java.rmi.RemoteException ex) {
				s.setUncheckedLocalException(ex);

			} catch (Throwable ex) {
				s.setUncheckedLocalException(ex);

			}
		} finally {
			try {
				container.postInvoke(this, 39, s);

			} catch (java.rmi.RemoteException e) {
				s.setUncheckedLocalException(e);

			} finally {
				container.putEJSDeployedSupport(s);
			}
		}
	}

	/**
	 * Index 40. Passes a reference to the bean; getOriginatingRequestRef (index 64) and
	 * getOriginatingRequest (index 89) are separate reads.
	 */
	public void setOriginatingRequestRef(za.co.garvevan.agreement.common.AgreementObjectReference arg0) {
		EJSDeployedSupport s = container.getEJSDeployedSupport(this);
		Object[] _objs = null;

		try {
			try {
				if (container.doesJaccNeedsEJBArguments(this)) {
					_objs = new Object[1];
					_objs[0] = arg0;
				}

				RequestDOBean beanRef = (RequestDOBean) container.preInvoke(this, 40, s, _objs);

				beanRef.setOriginatingRequestRef(arg0);

			} catch (java.rmi.RemoteException ex) {
				s.setUncheckedLocalException(ex);

			} catch (Throwable ex) {
				s.setUncheckedLocalException(ex);

			}
		} finally {
			try {
				container.postInvoke(this, 40, s);

			} catch (java.rmi.RemoteException e) {
				s.setUncheckedLocalException(e);

			} finally {
				container.putEJSDeployedSupport(s);
			}
		}
	}

	/**
	 * Index 41. Passes a specification object to the bean; getSpecification is index 100. No
	 * checked exceptions are declared.
	 */
	public void setSpecification(za.co.garvevan.agreement.domain.spec.SpecificationDO arg0) {
		EJSDeployedSupport s = container.getEJSDeployedSupport(this);
		Object[] _objs = null;

		try {
			try {
				if (container.doesJaccNeedsEJBArguments(this)) {
					_objs = new Object[1];
					_objs[0] = arg0;
				}

				RequestDOBean beanRef = (RequestDOBean) container.preInvoke(this, 41, s, _objs);

				beanRef.setSpecification(arg0);

			} catch (java.rmi.RemoteException ex) {
				s.setUncheckedLocalException(ex);

			} catch (Throwable ex) {
				s.setUncheckedLocalException(ex);

			}
		} finally {
			try {
				container.postInvoke(this, 41, s);

			} catch (java.rmi.RemoteException e) {
				s.setUncheckedLocalException(e);

			} finally {
				container.putEJSDeployedSupport(s);
			}
		}
	}

	/**
	 * Index 42. Passes a boxed id to the bean, which getTopLevelAgreementId (index 12) returns in
	 * a separate invocation.
	 */
	public void setTopLevelAgreementId(Long arg0) {
		EJSDeployedSupport s = container.getEJSDeployedSupport(this);
		Object[] _objs = null;

		try {
			try {
				if (container.doesJaccNeedsEJBArguments(this)) {
					_objs = new Object[1];
					// The Long is already an object, so it goes into the array without boxing, and
					// a null id goes in as null.
					_objs[0] = arg0;
				}

				RequestDOBean beanRef = (RequestDOBean) container.preInvoke(this, 42, s, _objs);

				beanRef.setTopLevelAgreementId(arg0);

			} catch (java.rmi.RemoteException ex) {
				s.setUncheckedLocalException(ex);

			} catch (Throwable ex) {
				s.setUncheckedLocalException(ex);

			}
		} finally {
			try {
				container.postInvoke(this, 42, s);

			} catch (java.rmi.RemoteException e) {
				s.setUncheckedLocalException(e);

			} finally {
				container.putEJSDeployedSupport(s);
			}
		}
	}

	/**
	 * Index 43. Runs the bean's execute with the caller's context. RuleEvaluationException,
	 * LogicExecutionException and LogicNotFoundException are recorded and rethrown; the overload
	 * with a logic context is index 44.
	 */
	public void execute(za.co.garvevan.common.domain.ApplicationContext arg0)

	throws za.co.garvevan.agreement.common.exceptions.RuleEvaluationException,
			za.co.garvevan.agreement.common.exceptions.LogicExecutionException,
			za.co.garvevan.agreement.common.exceptions.LogicNotFoundException

	{
		EJSDeployedSupport s = container.getEJSDeployedSupport(this);
		Object[] _objs = null;

		try {
			try {
				if (container.doesJaccNeedsEJBArguments(this)) {
					_objs = new Object[1];
					_objs[0] = arg0;
				}

				RequestDOBean beanRef = (RequestDOBean) container.preInvoke(this, 43, s, _objs);

				beanRef.execute(arg0);

			} catch (za.co.garvevan.agreement.common.exceptions.RuleEvaluationException th_1) {
				// Recorded and rethrown inside the inner try, so the outer finally still performs
				// postInvoke and returns the support object.
				s.setCheckedException(th_1);

				throw th_1;

			} catch (za.co.garvevan.agreement.common.exceptions.LogicExecutionException th_2) {
				s.setCheckedException(th_2);

				throw th_2;

			} catch (za.co.garvevan.agreement.common.exceptions.LogicNotFoundException th_3) {
				s.setCheckedException(th_3);

				throw th_3;

			} catch (java.rmi.RemoteException ex) {
				s.setUncheckedLocalException(ex);

			} catch (Throwable ex) {
				s.setUncheckedLocalException(ex);

			}
		} finally {
			try {
				container.postInvoke(this, 43, s);

			} catch (java.rmi.RemoteException e) {
				s.setUncheckedLocalException(e);

			} finally {
				container.putEJSDeployedSupport(s);
			}
		}
	}

	/**
	 * Index 44. Same as the single-argument execute, plus a logic context as the second array
	 * slot; the three rethrown exceptions are the same.
	 */
	public void execute(za.co.garvevan.common.domain.ApplicationContext arg0,
			za.co.garvevan.agreement.domain.spec.logic.LogicContext arg1)

	throws za.co.garvevan.agreement.common.exceptions.RuleEvaluationException,
			za.co.garvevan.agreement.common.exceptions.LogicExecutionException,
			za.co.garvevan.agreement.common.exceptions.LogicNotFoundException

	{
		EJSDeployedSupport s = container.getEJSDeployedSupport(this);
		Object[] _objs = null;

		try {
			try {
				if (container.doesJaccNeedsEJBArguments(this)) {
					_objs = new Object[2];
					_objs[0] = arg0;
					_objs[1] = arg1;
				}

				RequestDOBean beanRef = (RequestDOBean) container.preInvoke(this, 44, s, _objs);

				beanRef.execute(arg0, arg1);

			} catch (za.co.garvevan.agreement.common.exceptions.RuleEvaluationException th_1) {
				s.setCheckedException(th_1);

				throw th_1;

			} catch (za.co.garvevan.agreement.common.exceptions.LogicExecutionException th_2) {
				s.setCheckedException(th_2);

				throw th_2;

			} catch (za.co.garvevan.agreement.common.exceptions.LogicNotFoundException th_3) {
				s.setCheckedException(th_3);

				throw th_3;

			} catch (java.rmi.RemoteException ex) {
				s.setUncheckedLocalException(ex);

			} catch (Throwable ex) {
				s.setUncheckedLocalException(ex);

			}
		} finally {
			try {
				container.postInvoke(this, 44, s);

			} catch (java.rmi.RemoteException e) {
				s.setUncheckedLocalException(e);

			} finally {
				container.putEJSDeployedSupport(s);
			}
		}
	}

	/**
	 * Index 45. Passes a date to the bean; getExecutedDate is index 15.
	 */
	public void setExecutedDate(java.sql.Date arg0) {
		EJSDeployedSupport s = container.getEJSDeployedSupport(this);
		Object[] _objs = null;

		try {
			try {
				if (container.doesJaccNeedsEJBArguments(this)) {
					_objs = new Object[1];
					_objs[0] = arg0;
				}

				RequestDOBean beanRef = (RequestDOBean) container.preInvoke(this, 45, s, _objs);

				beanRef.setExecutedDate(arg0);

			} catch (java.rmi.RemoteException ex) {
				s.setUncheckedLocalException(ex);

			} catch (Throwable ex) {
				s.setUncheckedLocalException(ex);

			}
		} finally {
			try {
				container.postInvoke(this, 45, s);

			} catch (java.rmi.RemoteException e) {
				s.setUncheckedLocalException(e);

			} finally {
				container.putEJSDeployedSupport(s);
			}
		}
	}

	/**
	 * Index 46. Passes a date to the bean; getRequestDate is index 16.
	 */
	public void setRequestDate(java.sql.Date arg0) {
		EJSDeployedSupport s = container.getEJSDeployedSupport(this);
		Object[] _objs = null;

		try {
			try {
				if (container.doesJaccNeedsEJBArguments(this)) {
					_objs = new Object[1];
					_objs[0] = arg0;
				}

				RequestDOBean beanRef = (RequestDOBean) container.preInvoke(this, 46, s, _objs);

				beanRef.setRequestDate(arg0);

			} catch (java.rmi.RemoteException ex) {
				s.setUncheckedLocalException(ex);

			} catch (Throwable ex) {
				s.setUncheckedLocalException(ex);

			}
		} finally {
			try {
				container.postInvoke(this, 46, s);

			} catch (java.rmi.RemoteException e) {
				s.setUncheckedLocalException(e);

			} finally {
				container.putEJSDeployedSupport(s);
			}
		}
	}

	/**
	 * Index 47. Passes a date to the bean; getRequestedDate is index 17.
	 */
	public void setRequestedDate(java.sql.Date arg0) {
		EJSDeployedSupport s = container.getEJSDeployedSupport(this);
		Object[] _objs = null;

		try {
			try {
				if (container.doesJaccNeedsEJBArguments(this)) {
					_objs = new Object[1];
					_objs[0] = arg0;
				}

				RequestDOBean beanRef = (RequestDOBean) container.preInvoke(this, 47, s, _objs);

				beanRef.setRequestedDate(arg0);

			} catch (java.rmi.RemoteException ex) {
				s.setUncheckedLocalException(ex);

			} catch (Throwable ex) {
				s.setUncheckedLocalException(ex);

			}
		} finally {
			try {
				container.postInvoke(this, 47, s);

			} catch (java.rmi.RemoteException e) {
				s.setUncheckedLocalException(e);

			} finally {
				container.putEJSDeployedSupport(s);
			}
		}
	}


    /**
     * Index 48. Passes a target object to the bean. setTargetActualObjectReference (index 49)
     * takes a reference instead, and getTargetActual is index 85.
     */
    @Override
    public void setTargetActual(OnlyActualDO targetActual) {
        EJSDeployedSupport ejsDeployedSupport = container.getEJSDeployedSupport(this);
        // Declared before the try and filled only if preInvoke returns. If preInvoke fails, this
        // reference is not used.
        RequestDOBean ejsBean = null;
        Object[] ejsParms = null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                ejsParms = new Object[1];
                ejsParms[0] = targetActual;
            }
            ejsBean = (RequestDOBean) container.preInvoke(this, 48, ejsDeployedSupport, ejsParms);
            ejsBean.setTargetActual(targetActual);
        } catch (java.rmi.RemoteException ex) {
            ejsDeployedSupport.setUncheckedLocalException(ex);
        } catch (Throwable ex) {
            ejsDeployedSupport.setUncheckedLocalException(ex);
        } finally {
            try {
                container.postInvoke(this, 48, ejsDeployedSupport);
            } catch (java.rmi.RemoteException ex) {
                ejsDeployedSupport.setUncheckedLocalException(ex);
            } finally {
                container.putEJSDeployedSupport(ejsDeployedSupport);
            }
        }
    }

    /**
     * Index 49. Passes a reference to the bean; getTargetActualObjectReference (index 65) is the
     * separate read.
     */
    @Override
    public void setTargetActualObjectReference(AgreementObjectReference targetRef) {
        EJSDeployedSupport ejsDeployedSupport = container.getEJSDeployedSupport(this);
        RequestDOBean ejsBean = null;
        Object[] ejsParms = null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                ejsParms = new Object[1];
                ejsParms[0] = targetRef;
            }
            ejsBean = (RequestDOBean) container.preInvoke(this, 49, ejsDeployedSupport, ejsParms);
            ejsBean.setTargetActualObjectReference(targetRef);
        } catch (java.rmi.RemoteException ex) {
            ejsDeployedSupport.setUncheckedLocalException(ex);
        } catch (Throwable ex) {
            ejsDeployedSupport.setUncheckedLocalException(ex);
        } finally {
            try {
                container.postInvoke(this, 49, ejsDeployedSupport);
            } catch (java.rmi.RemoteException ex) {
                ejsDeployedSupport.setUncheckedLocalException(ex);
            } finally {
                container.putEJSDeployedSupport(ejsDeployedSupport);
            }
        }
    }

    /**
     * Index 50. Passes a property object to the bean; getProperties (index 88) and
     * getPropertyOfKind (index 87) are the reads.
     */
    @Override
    public void addProperty(PropertyDO property) {
        EJSDeployedSupport ejsDeployedSupport = container.getEJSDeployedSupport(this);
        RequestDOBean ejsBean = null;
        Object[] ejsParms = null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                ejsParms = new Object[1];
                ejsParms[0] = property;
            }
            ejsBean = (RequestDOBean) container.preInvoke(this, 50, ejsDeployedSupport, ejsParms);
            ejsBean.addProperty(property);
        } catch (java.rmi.RemoteException ex) {
            ejsDeployedSupport.setUncheckedLocalException(ex);
        } catch (Throwable ex) {
            ejsDeployedSupport.setUncheckedLocalException(ex);
        } finally {
            try {
                container.postInvoke(this, 50, ejsDeployedSupport);
            } catch (java.rmi.RemoteException ex) {
                ejsDeployedSupport.setUncheckedLocalException(ex);
            } finally {
                container.putEJSDeployedSupport(ejsDeployedSupport);
            }
        }
    }

    /**
     * Index 51. Passes a rule result to the bean; getRuleResults (index 96) and
     * getRuleResultOfKind (index 95) read them back.
     */
    @Override
    public void addRuleResult(RuleResultDO ruleResult) {
        EJSDeployedSupport ejsDeployedSupport = container.getEJSDeployedSupport(this);
        RequestDOBean ejsBean = null;
        Object[] ejsParms = null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                ejsParms = new Object[1];
                ejsParms[0] = ruleResult;
            }
            ejsBean = (RequestDOBean) container.preInvoke(this, 51, ejsDeployedSupport, ejsParms);
            ejsBean.addRuleResult(ruleResult);
        } catch (java.rmi.RemoteException ex) {
            ejsDeployedSupport.setUncheckedLocalException(ex);
        } catch (Throwable ex) {
            ejsDeployedSupport.setUncheckedLocalException(ex);
        } finally {
            try {
                container.postInvoke(this, 51, ejsDeployedSupport);
            } catch (java.rmi.RemoteException ex) {
                ejsDeployedSupport.setUncheckedLocalException(ex);
            } finally {
                container.putEJSDeployedSupport(ejsDeployedSupport);
            }
        }
    }

    /**
     * Index 52. Sets the flag read by isEmpty (index 3), boxed as a Boolean when the container
     * wants arguments.
     */
    @Override
    public void setEmpty(boolean status) {
        EJSDeployedSupport ejsDeployedSupport = container.getEJSDeployedSupport(this);
        RequestDOBean ejsBean = null;
        Object[] ejsParms = null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                ejsParms = new Object[1];
                ejsParms[0] = new Boolean(status);
            }
            ejsBean = (RequestDOBean) container.preInvoke(this, 52, ejsDeployedSupport, ejsParms);
            ejsBean.setEmpty(status);
        } catch (java.rmi.RemoteException ex) {
            ejsDeployedSupport.setUncheckedLocalException(ex);
        } catch (Throwable ex) {
            ejsDeployedSupport.setUncheckedLocalException(ex);
        } finally {
            try {
                container.postInvoke(this, 52, ejsDeployedSupport);
            } catch (java.rmi.RemoteException ex) {
                ejsDeployedSupport.setUncheckedLocalException(ex);
            } finally {
                container.putEJSDeployedSupport(ejsDeployedSupport);
            }
        }
    }

    /**
     * Index 53. Sets the flag read by isTemplate (index 4); the parameter is boxed the same way as
     * in setEmpty.
     */
    @Override
    public void setIsTemplate(boolean isTemplate) {
        EJSDeployedSupport ejsDeployedSupport = container.getEJSDeployedSupport(this);
        RequestDOBean ejsBean = null;
        Object[] ejsParms = null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                ejsParms = new Object[1];
                ejsParms[0] = new Boolean(isTemplate);
            }
            ejsBean = (RequestDOBean) container.preInvoke(this, 53, ejsDeployedSupport, ejsParms);
            ejsBean.setIsTemplate(isTemplate);
        } catch (java.rmi.RemoteException ex) {
            ejsDeployedSupport.setUncheckedLocalException(ex);
        } catch (Throwable ex) {
            ejsDeployedSupport.setUncheckedLocalException(ex);
        } finally {
            try {
                container.postInvoke(this, 53, ejsDeployedSupport);
            } catch (java.rmi.RemoteException ex) {
                ejsDeployedSupport.setUncheckedLocalException(ex);
            } finally {
                container.putEJSDeployedSupport(ejsDeployedSupport);
            }
        }
    }

    /**
     * Index 54. Sets the flag read by isToBePersisted (index 5).
     */
    @Override
    public void setToBePersisted(boolean status) {
        EJSDeployedSupport ejsDeployedSupport = container.getEJSDeployedSupport(this);
        RequestDOBean ejsBean = null;
        Object[] ejsParms = null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                ejsParms = new Object[1];
                ejsParms[0] = new Boolean(status);
            }
            ejsBean = (RequestDOBean) container.preInvoke(this, 54, ejsDeployedSupport, ejsParms);
            ejsBean.setToBePersisted(status);
        } catch (java.rmi.RemoteException ex) {
            ejsDeployedSupport.setUncheckedLocalException(ex);
        } catch (Throwable ex) {
            ejsDeployedSupport.setUncheckedLocalException(ex);
        } finally {
            try {
                container.postInvoke(this, 54, ejsDeployedSupport);
            } catch (java.rmi.RemoteException ex) {
                ejsDeployedSupport.setUncheckedLocalException(ex);
            } finally {
                container.putEJSDeployedSupport(ejsDeployedSupport);
            }
        }
    }

    /**
     * Index 55. Sets a property value by kind. KindNotFoundException and
     * ConformanceTypeViolationException reach the caller; other failures are recorded only. The
     * four-argument overload with a date range is index 56.
     */
    @Override
    public void setValueOfPropertyOfKind(int kindOid, Object value) throws KindNotFoundException, ConformanceTypeViolationException {
        EJSDeployedSupport ejsDeployedSupport = container.getEJSDeployedSupport(this);
        RequestDOBean ejsBean = null;
        Object[] ejsParms = null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                ejsParms = new Object[2];
                // The kind is boxed into slot 0 and the value is passed as is. For example,
                // kindOid 9 with value "x" gives {Integer 9, "x"}.
                ejsParms[0] = new Integer(kindOid);
                ejsParms[1] = value;
            }
            ejsBean = (RequestDOBean) container.preInvoke(this, 55, ejsDeployedSupport, ejsParms);
            ejsBean.setValueOfPropertyOfKind(kindOid, value);
        } catch (KindNotFoundException ex) {
            ejsDeployedSupport.setCheckedException(ex);
            throw ex;
        } catch (ConformanceTypeViolationException ex) {
            ejsDeployedSupport.setCheckedException(ex);
            throw ex;
        } catch (java.rmi.RemoteException ex) {
            ejsDeployedSupport.setUncheckedLocalException(ex);
        } catch (Throwable ex) {
            ejsDeployedSupport.setUncheckedLocalException(ex);
        } finally {
            try {
                container.postInvoke(this, 55, ejsDeployedSupport);
            } catch (java.rmi.RemoteException ex) {
                ejsDeployedSupport.setUncheckedLocalException(ex);
            } finally {
                container.putEJSDeployedSupport(ejsDeployedSupport);
            }
        }
    }

    /**
     * Index 56. Same as index 55, with a from and a to java.sql.Date passed between the kind and
     * the value.
     */
    @Override
    public void setValueOfPropertyOfKind(int kindOid, Date fromDate, Date toDate, Object value) throws KindNotFoundException, ConformanceTypeViolationException {
        EJSDeployedSupport ejsDeployedSupport = container.getEJSDeployedSupport(this);
        RequestDOBean ejsBean = null;
        Object[] ejsParms = null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                // Slot order matches the parameters: kind, fromDate, toDate, value. A null date
                // goes in as null without conversion.
                ejsParms = new Object[4];
                ejsParms[0] = new Integer(kindOid);
                ejsParms[1] = fromDate;
                ejsParms[2] = toDate;
                ejsParms[3] = value;
            }
            ejsBean = (RequestDOBean) container.preInvoke(this, 56, ejsDeployedSupport, ejsParms);
            ejsBean.setValueOfPropertyOfKind(kindOid, fromDate, toDate, value);
        } catch (KindNotFoundException ex) {
            ejsDeployedSupport.setCheckedException(ex);
            throw ex;
        } catch (ConformanceTypeViolationException ex) {
            ejsDeployedSupport.setCheckedException(ex);
            throw ex;
        } catch (java.rmi.RemoteException ex) {
            ejsDeployedSupport.setUncheckedLocalException(ex);
        } catch (Throwable ex) {
            ejsDeployedSupport.setUncheckedLocalException(ex);
        } finally {
            try {
                container.postInvoke(this, 56, ejsDeployedSupport);
            } catch (java.rmi.RemoteException ex) {
                ejsDeployedSupport.setUncheckedLocalException(ex);
            } finally {
                container.putEJSDeployedSupport(ejsDeployedSupport);
            }
        }
    }

    /**
     * Index 57. Passes a component oid to the bean. getComponentOid (index 19) and
     * isComponentOidDefined (index 6) read it separately.
     */
    @Override
    public void setComponentOid(long componentOid) {
        EJSDeployedSupport ejsDeployedSupport = container.getEJSDeployedSupport(this);
        RequestDOBean ejsBean = null;
        Object[] ejsParms = null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                ejsParms = new Object[1];
                // The long is boxed as a Long for the argument array.
                ejsParms[0] = new Long(componentOid);
            }
            ejsBean = (RequestDOBean) container.preInvoke(this, 57, ejsDeployedSupport, ejsParms);
            ejsBean.setComponentOid(componentOid);
        } catch (java.rmi.RemoteException ex) {
            ejsDeployedSupport.setUncheckedLocalException(ex);
        } catch (Throwable ex) {
            ejsDeployedSupport.setUncheckedLocalException(ex);
        } finally {
            try {
                container.postInvoke(this, 57, ejsDeployedSupport);
            } catch (java.rmi.RemoteException ex) {
                ejsDeployedSupport.setUncheckedLocalException(ex);
            } finally {
                container.putEJSDeployedSupport(ejsDeployedSupport);
            }
        }
    }

    /**
     * Index 58. Passes a description string to the bean; getDescription is index 14.
     */
    public void setDescription
    (String description)
        
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);                
        Object [] _jacc_parms = null;
        
        try
        {
            // Written as a one-element array initializer, which has the same effect as the
            // slot-by-slot assignment used in other methods.
            if (container.doesJaccNeedsEJBArguments(this))
                _jacc_parms = new Object []{description};
            
            RequestDOBean bean = (RequestDOBean) container.preInvoke(
                this, 58, s, _jacc_parms);
            bean.setDescription(description);
        }
        catch (RemoteException ex)
        {
            s.setUncheckedLocalException(ex);
        }
        catch (Throwable ex)
        {
            s.setUncheckedLocalException(ex);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 58, s);        
            }
            catch (RemoteException ex)
            {
                s.setUncheckedLocalException(ex);
            }
            
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        }
    }

    /**
     * Index 59. Sets the flag that isDirty (index 7) returns, boxed as a Boolean when arguments
     * are requested.
     */
    public void setDirty
    (boolean dirty)
        
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);                
        Object [] _jacc_parms = null;
        
        try
        {
            if (container.doesJaccNeedsEJBArguments(this))
                _jacc_parms = new Object []{new Boolean(dirty)};
            
            RequestDOBean bean = (RequestDOBean) container.preInvoke(
                this, 59, s, _jacc_parms);
            bean.setDirty(dirty);
        }
        catch (RemoteException ex)
        {
            s.setUncheckedLocalException(ex);
        }
        catch (Throwable ex)
        {
            s.setUncheckedLocalException(ex);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 59, s);        
            }
            catch (RemoteException ex)
            {
                s.setUncheckedLocalException(ex);
            }
            
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        }
    }

    /**
     * Index 60. Passes an int kind to the bean; getKind is index 11.
     */
    public void setKind
    (int kind)
        
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);                
        Object [] _jacc_parms = null;
        
        try
        {
            if (container.doesJaccNeedsEJBArguments(this))
                _jacc_parms = new Object []{new Integer(kind)};
            
            RequestDOBean bean = (RequestDOBean) container.preInvoke(
                this, 60, s, _jacc_parms);
            bean.setKind(kind);
        }
        catch (RemoteException ex)
        {
            s.setUncheckedLocalException(ex);
        }
        catch (Throwable ex)
        {
            s.setUncheckedLocalException(ex);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 60, s);        
            }
            catch (RemoteException ex)
            {
                s.setUncheckedLocalException(ex);
            }
            
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        }
    }

    /**
     * Index 61. Passes an object oid to the bean; getObjectOid (index 20) and isObjectOidDefined
     * (index 8) are the reads.
     */
    public void setObjectOid
    (long objectOid)
        
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);                
        Object [] _jacc_parms = null;
        
        try
        {
            if (container.doesJaccNeedsEJBArguments(this))
                _jacc_parms = new Object []{new Long(objectOid)};
            
            RequestDOBean bean = (RequestDOBean) container.preInvoke(
                this, 61, s, _jacc_parms);
            bean.setObjectOid(objectOid);
        }
        catch (RemoteException ex)
        {
            s.setUncheckedLocalException(ex);
        }
        catch (Throwable ex)
        {
            s.setUncheckedLocalException(ex);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 61, s);        
            }
            catch (RemoteException ex)
            {
                s.setUncheckedLocalException(ex);
            }
            
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        }
    }

    /**
     * Index 62. Passes a type oid to the bean; getTypeOid (index 21) and isTypeOidDefined (index
     * 9) are the reads.
     */
    public void setTypeOid
    (long typeOid)
        
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);                
        Object [] _jacc_parms = null;
        
        try
        {
            if (container.doesJaccNeedsEJBArguments(this))
                _jacc_parms = new Object []{new Long(typeOid)};
            
            RequestDOBean bean = (RequestDOBean) container.preInvoke(
                this, 62, s, _jacc_parms);
            bean.setTypeOid(typeOid);
        }
        catch (RemoteException ex)
        {
            s.setUncheckedLocalException(ex);
        }
        catch (Throwable ex)
        {
            s.setUncheckedLocalException(ex);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 62, s);        
            }
            catch (RemoteException ex)
            {
                s.setUncheckedLocalException(ex);
            }
            
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        }
    }

    /**
     * Index 63. Returns the bean's composite reference, or null on a failed call; setCompositeRef
     * is index 38.
     */
    public AgreementObjectReference getCompositeRef
    ()
        
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);                
        AgreementObjectReference ret_val = null;
        Object [] _jacc_parms = null;
        
        try
        {
            if (container.doesJaccNeedsEJBArguments(this))
                _jacc_parms = new Object [0];
            
            RequestDOBean bean = (RequestDOBean) container.preInvoke(
                this, 63, s, _jacc_parms);
            ret_val = bean.getCompositeRef();
        }
        catch (RemoteException ex)
        {
            s.setUncheckedLocalException(ex);
        }
        catch (Throwable ex)
        {
            s.setUncheckedLocalException(ex);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 63, s);        
            }
            catch (RemoteException ex)
            {
                s.setUncheckedLocalException(ex);
            }
            
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        }
        return ret_val;
    }

    /**
     * Index 64. Returns the bean's originating request reference, or null on failure;
     * setOriginatingRequestRef is index 40.
     */
    public AgreementObjectReference getOriginatingRequestRef
    ()
        
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);                
        AgreementObjectReference ret_val = null;
        Object [] _jacc_parms = null;
        
        try
        {
            if (container.doesJaccNeedsEJBArguments(this))
                _jacc_parms = new Object [0];
            
            RequestDOBean bean = (RequestDOBean) container.preInvoke(
                this, 64, s, _jacc_parms);
            ret_val = bean.getOriginatingRequestRef();
        }
        catch (RemoteException ex)
        {
            s.setUncheckedLocalException(ex);
        }
        catch (Throwable ex)
        {
            s.setUncheckedLocalException(ex);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 64, s);        
            }
            catch (RemoteException ex)
            {
                s.setUncheckedLocalException(ex);
            }
            
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        }
        return ret_val;
    }

    /**
     * Index 65. Returns the bean's target reference, or null on failure;
     * setTargetActualObjectReference is index 49.
     */
    public AgreementObjectReference getTargetActualObjectReference
    ()
        
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);                
        AgreementObjectReference ret_val = null;
        Object [] _jacc_parms = null;
        
        try
        {
            if (container.doesJaccNeedsEJBArguments(this))
                _jacc_parms = new Object [0];
            
            RequestDOBean bean = (RequestDOBean) container.preInvoke(
                this, 65, s, _jacc_parms);
            ret_val = bean.getTargetActualObjectReference();
        }
        catch (RemoteException ex)
        {
            s.setUncheckedLocalException(ex);
        }
        catch (Throwable ex)
        {
            s.setUncheckedLocalException(ex);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 65, s);        
            }
            catch (RemoteException ex)
            {
                s.setUncheckedLocalException(ex);
            }
            
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        }
        return ret_val;
    }

    /**
     * Index 66. Returns the bean's own reference object, or null on failure. No setter for it
     * appears in the class.
     */
    public AgreementObjectReference getAgreementObjectReference
    ()
        
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);                
        AgreementObjectReference ret_val = null;
        Object [] _jacc_parms = null;
        
        try
        {
            if (container.doesJaccNeedsEJBArguments(this))
                _jacc_parms = new Object [0];
            
            RequestDOBean bean = (RequestDOBean) container.preInvoke(
                this, 66, s, _jacc_parms);
            ret_val = bean.getAgreementObjectReference();
        }
        catch (RemoteException ex)
        {
            s.setUncheckedLocalException(ex);
        }
        catch (Throwable ex)
        {
            s.setUncheckedLocalException(ex);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 66, s);        
            }
            catch (RemoteException ex)
            {
                s.setUncheckedLocalException(ex);
            }
            
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        }
        return ret_val;
    }

    /**
     * Index 67. Returns the bean's value for a kind on one date. KindNotFoundException and
     * ConformanceTypeViolationException are rethrown unchanged; any other failure leaves null. The
     * range version is index 68.
     */
    public TemporalPropertyValue getTemporalPropertyValueOfKind
    (ApplicationContext context, int kind, Date date)
        throws KindNotFoundException,
               ConformanceTypeViolationException
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);                
        TemporalPropertyValue ret_val = null;
        Object [] _jacc_parms = null;
        
        try
        {
            // Three slots in parameter order, with only the kind boxed. For example, kind 4 gives
            // {context, Integer 4, date}.
            if (container.doesJaccNeedsEJBArguments(this))
                _jacc_parms = new Object []{context,new Integer(kind),date};
            
            RequestDOBean bean = (RequestDOBean) container.preInvoke(
                this, 67, s, _jacc_parms);
            ret_val = bean.getTemporalPropertyValueOfKind(context, kind, date);
        }
        catch (KindNotFoundException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch (ConformanceTypeViolationException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch (RemoteException ex)
        {
            s.setUncheckedLocalException(ex);
        }
        catch (Throwable ex)
        {
            s.setUncheckedLocalException(ex);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 67, s);        
            }
            catch (RemoteException ex)
            {
                s.setUncheckedLocalException(ex);
            }
            
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        }
        return ret_val;
    }


    /**
     * Forwards getTemporalPropertyValuesOfKind to the bean.
     */
    @Override
    public za.co.garvevan.agreement.common.TemporalPropertyValue[] getTemporalPropertyValuesOfKind (za.co.garvevan.common.domain.ApplicationContext context, int kind, java.sql.Date startDate, java.sql.Date endDate) throws za.co.garvevan.agreement.common.exceptions.KindNotFoundException, za.co.garvevan.agreement.common.exceptions.ConformanceTypeViolationException
    {
        // Index 68. The extra brace block below only groups statements; the method still follows
        // the same sequence as the rest. The result stays null unless the bean returns an array.
        RequestDOBean ivtheBeanRef = null;
        EJSDeployedSupport ivS = null;
        Object[] ivoa;
        za.co.garvevan.agreement.common.TemporalPropertyValue[] ivAnswer = null;
        {
            ivS = container.getEJSDeployedSupport(this);
            ivoa = null;
            try
            {
                // Four slots: the context, the boxed kind, the start date and the end date, in
                // that order.
                if (container.doesJaccNeedsEJBArguments(this)) {
                    ivoa = new Object[4];
                    ivoa[0] = context;
                    ivoa[1] = new Integer(kind);
                    ivoa[2] = startDate;
                    ivoa[3] = endDate;
                }
                ivtheBeanRef = (RequestDOBean) container.preInvoke(this,68,ivS, ivoa);
                ivAnswer = ivtheBeanRef.getTemporalPropertyValuesOfKind(context, kind, startDate, endDate);
            }
            catch (za.co.garvevan.agreement.common.exceptions.KindNotFoundException ex)
            {
                ivS.setCheckedException(ex);
                throw ex;
            }
            catch (za.co.garvevan.agreement.common.exceptions.ConformanceTypeViolationException ex)
            {
                ivS.setCheckedException(ex);
                throw ex;
            }
            catch (RemoteException ex)
            {
                ivS.setUncheckedLocalException(ex);
            }
            catch (Throwable ex)
            {
                ivS.setUncheckedLocalException(ex);
            }
            finally
            {
                try
                {
                    container.postInvoke(this,68,ivS);
                }
                catch (RemoteException ex)
                {
                    ivS.setUncheckedLocalException(ex);
                }
                finally
                {
                    container.putEJSDeployedSupport(ivS);
                }
            }
            return ivAnswer;
        }
    }

    /**
     * Index 69. Returns the bean's persistence strategy, or null when the call fails without an
     * exception escaping. No arguments are passed.
     */
    @Override
    public za.co.garvevan.agreement.common.enums.PersistenceStrategyEnumeration getPersistenceStrategy()
    {
        RequestDOBean ivtheBeanRef = null;
        EJSDeployedSupport ivS = null;
        Object[] ivoa;
        za.co.garvevan.agreement.common.enums.PersistenceStrategyEnumeration ivAnswer = null;
        {
            ivS = container.getEJSDeployedSupport(this);
            ivoa = null;
            try
            {
                if (container.doesJaccNeedsEJBArguments(this)) {
                    ivoa = new Object[0];
                }
                ivtheBeanRef = (RequestDOBean) container.preInvoke(this,69,ivS, ivoa);
                ivAnswer = ivtheBeanRef.getPersistenceStrategy();
            }
            catch (RemoteException ex)
            {
                ivS.setUncheckedLocalException(ex);
            }
            catch (Throwable ex)
            {
                ivS.setUncheckedLocalException(ex);
            }
            finally
            {
                try
                {
                    container.postInvoke(this,69,ivS);
                }
                catch (RemoteException ex)
                {
                    ivS.setUncheckedLocalException(ex);
                }
                finally
                {
                    container.putEJSDeployedSupport(ivS);
                }
            }
            return ivAnswer;
        }
    }

    /**
     * Index 70. Returns the bean's rule result for the given contexts. Since no checked exceptions
     * are declared, null is what comes back when the call fails and the failure is not rethrown.
     */
    @Override
    public za.co.garvevan.agreement.common.enums.RuleResultEnumeration isValid(za.co.garvevan.common.domain.ApplicationContext context, za.co.garvevan.agreement.domain.spec.logic.LogicContext logicContext)
    {
        RequestDOBean ivtheBeanRef = null;
        EJSDeployedSupport ivS = null;
        Object[] ivoa;
        za.co.garvevan.agreement.common.enums.RuleResultEnumeration ivAnswer = null;
        {
            ivS = container.getEJSDeployedSupport(this);
            ivoa = null;
            try
            {
                if (container.doesJaccNeedsEJBArguments(this)) {
                    ivoa = new Object[2];
                    ivoa[0] = context;
                    ivoa[1] = logicContext;
                }
                ivtheBeanRef = (RequestDOBean) container.preInvoke(this,70,ivS, ivoa);
                ivAnswer = ivtheBeanRef.isValid(context, logicContext);
            }
            catch (RemoteException ex)
            {
                ivS.setUncheckedLocalException(ex);
            }
            catch (Throwable ex)
            {
                ivS.setUncheckedLocalException(ex);
            }
            finally
            {
                try
                {
                    container.postInvoke(this,70,ivS);
                }
                catch (RemoteException ex)
                {
                    ivS.setUncheckedLocalException(ex);
                }
                finally
                {
                    container.putEJSDeployedSupport(ivS);
                }
            }
            return ivAnswer;
        }
    }

    /**
     * Index 71. Evaluates a rule of the given kind through the bean with two int values. Only
     * KindNotFoundException is rethrown; the overload with a logic context is index 72.
     */
    @Override
    public za.co.garvevan.agreement.common.enums.RuleResultEnumeration evaluateRuleOfKind(za.co.garvevan.common.domain.ApplicationContext context, int kind, int firstValue, int secondValue) throws za.co.garvevan.agreement.common.exceptions.KindNotFoundException
    {
        RequestDOBean ivtheBeanRef = null;
        EJSDeployedSupport ivS = null;
        Object[] ivoa;
        za.co.garvevan.agreement.common.enums.RuleResultEnumeration ivAnswer = null;
        {
            ivS = container.getEJSDeployedSupport(this);
            ivoa = null;
            try
            {
                // Slot order is the context, then the kind, then the two values, each int boxed
                // separately. For example, (ctx, 3, 10, 20) gives {ctx, Integer 3, Integer 10,
                // Integer 20}.
                if (container.doesJaccNeedsEJBArguments(this)) {
                    ivoa = new Object[4];
                    ivoa[0] = context;
                    ivoa[1] = new Integer(kind);
                    ivoa[2] = new Integer(firstValue);
                    ivoa[3] = new Integer(secondValue);
                }
                ivtheBeanRef = (RequestDOBean) container.preInvoke(this,71,ivS, ivoa);
                ivAnswer = ivtheBeanRef.evaluateRuleOfKind(context, kind, firstValue, secondValue);
            }
            catch (za.co.garvevan.agreement.common.exceptions.KindNotFoundException ex)
            {
                ivS.setCheckedException(ex);
                throw ex;
            }
            catch (RemoteException ex)
            {
                ivS.setUncheckedLocalException(ex);
            }
            catch (Throwable ex)
            {
                ivS.setUncheckedLocalException(ex);
            }
            finally
            {
                try
                {
                    container.postInvoke(this,71,ivS);
                }
                catch (RemoteException ex)
                {
                    ivS.setUncheckedLocalException(ex);
                }
                finally
                {
                    container.putEJSDeployedSupport(ivS);
                }
            }
            return ivAnswer;
        }
    }

    /**
     * Index 72. The five-argument form of evaluateRuleOfKind: the logic context goes in slot 4
     * after the three boxed ints, and KindNotFoundException is the only exception rethrown.
     */
    @Override
    public za.co.garvevan.agreement.common.enums.RuleResultEnumeration evaluateRuleOfKind(za.co.garvevan.common.domain.ApplicationContext context, int kind, int firstValue, int secondValue, za.co.garvevan.agreement.domain.spec.logic.LogicContext logicContext) throws za.co.garvevan.agreement.common.exceptions.KindNotFoundException
    {
        RequestDOBean ivtheBeanRef = null;
        EJSDeployedSupport ivS = null;
        Object[] ivoa;
        za.co.garvevan.agreement.common.enums.RuleResultEnumeration ivAnswer = null;
        {
            ivS = container.getEJSDeployedSupport(this);
            ivoa = null;
            try
            {
                if (container.doesJaccNeedsEJBArguments(this)) {
                    ivoa = new Object[5];
                    ivoa[0] = context;
                    ivoa[1] = new Integer(kind);
                    ivoa[2] = new Integer(firstValue);
                    ivoa[3] = new Integer(secondValue);
                    ivoa[4] = logicContext;
                }
                ivtheBeanRef = (RequestDOBean) container.preInvoke(this,72,ivS, ivoa);
                ivAnswer = ivtheBeanRef.evaluateRuleOfKind(context, kind, firstValue, secondValue, logicContext);
            }
            catch (za.co.garvevan.agreement.common.exceptions.KindNotFoundException ex)
            {
                ivS.setCheckedException(ex);
                throw ex;
            }
            catch (RemoteException ex)
            {
                ivS.setUncheckedLocalException(ex);
            }
            catch (Throwable ex)
            {
                ivS.setUncheckedLocalException(ex);
            }
            finally
            {
                try
                {
                    container.postInvoke(this,72,ivS);
                }
                catch (RemoteException ex)
                {
                    ivS.setUncheckedLocalException(ex);
                }
                finally
                {
                    container.putEJSDeployedSupport(ivS);
                }
            }
            return ivAnswer;
        }
    }

    /**
     * Index 73. Has the bean create a role of the given kind for a reference and returns it.
     * KindNotFoundException, BuildingBlockCreateException and CardinalityViolationException are
     * recorded and rethrown; other failures leave null.
     */
    @Override
    public AgreementRoleDO addNewRoleOfKind(int kind, za.co.garvevan.agreement.common.AgreementObjectReference reference) throws za.co.garvevan.agreement.common.exceptions.KindNotFoundException, za.co.garvevan.agreement.common.exceptions.BuildingBlockCreateException, za.co.garvevan.agreement.common.exceptions.CardinalityViolationException
    {
        RequestDOBean ivtheBeanRef = null;
        EJSDeployedSupport ivS = null;
        Object[] ivoa;
        AgreementRoleDO ivAnswer = null;
        {
            ivS = container.getEJSDeployedSupport(this);
            ivoa = null;
            try
            {
                if (container.doesJaccNeedsEJBArguments(this)) {
                    ivoa = new Object[2];
                    ivoa[0] = new Integer(kind);
                    ivoa[1] = reference;
                }
                ivtheBeanRef = (RequestDOBean) container.preInvoke(this,73,ivS, ivoa);
                ivAnswer = ivtheBeanRef.addNewRoleOfKind(kind, reference);
            }
            catch (za.co.garvevan.agreement.common.exceptions.KindNotFoundException ex)
            {
                ivS.setCheckedException(ex);
                throw ex;
            }
            catch (za.co.garvevan.agreement.common.exceptions.BuildingBlockCreateException ex)
            {
                ivS.setCheckedException(ex);
                throw ex;
            }
            catch (za.co.garvevan.agreement.common.exceptions.CardinalityViolationException ex)
            {
                ivS.setCheckedException(ex);
                throw ex;
            }
            catch (RemoteException ex)
            {
                ivS.setUncheckedLocalException(ex);
            }
            catch (Throwable ex)
            {
                ivS.setUncheckedLocalException(ex);
            }
            finally
            {
                try
                {
                    container.postInvoke(this,73,ivS);
                }
                catch (RemoteException ex)
                {
                    ivS.setUncheckedLocalException(ex);
                }
                finally
                {
                    container.putEJSDeployedSupport(ivS);
                }
            }
            return ivAnswer;
        }
    }

    /**
     * Index 74. The overload taking a business model object; it has the same three rethrown
     * exceptions as index 73 and returns the bean's role or null.
     */
    @Override
    public AgreementRoleDO addRolePlayerOfKind(int kind, za.co.garvevan.common.domain.BusinessModelObject rolePlayer) throws za.co.garvevan.agreement.common.exceptions.KindNotFoundException, za.co.garvevan.agreement.common.exceptions.BuildingBlockCreateException, za.co.garvevan.agreement.common.exceptions.CardinalityViolationException
    {
        RequestDOBean ivtheBeanRef = null;
        EJSDeployedSupport ivS = null;
        Object[] ivoa;
        AgreementRoleDO ivAnswer = null;
        {
            ivS = container.getEJSDeployedSupport(this);
            ivoa = null;
            try
            {
                if (container.doesJaccNeedsEJBArguments(this)) {
                    ivoa = new Object[2];
                    ivoa[0] = new Integer(kind);
                    ivoa[1] = rolePlayer;
                }
                ivtheBeanRef = (RequestDOBean) container.preInvoke(this,74,ivS, ivoa);
                ivAnswer = ivtheBeanRef.addRolePlayerOfKind(kind, rolePlayer);
            }
            catch (za.co.garvevan.agreement.common.exceptions.KindNotFoundException ex)
            {
                ivS.setCheckedException(ex);
                throw ex;
            }
            catch (za.co.garvevan.agreement.common.exceptions.BuildingBlockCreateException ex)
            {
                ivS.setCheckedException(ex);
                throw ex;
            }
            catch (za.co.garvevan.agreement.common.exceptions.CardinalityViolationException ex)
            {
                ivS.setCheckedException(ex);
                throw ex;
            }
            catch (RemoteException ex)
            {
                ivS.setUncheckedLocalException(ex);
            }
            catch (Throwable ex)
            {
                ivS.setUncheckedLocalException(ex);
            }
            finally
            {
                try
                {
                    container.postInvoke(this,74,ivS);
                }
                catch (RemoteException ex)
                {
                    ivS.setUncheckedLocalException(ex);
                }
                finally
                {
                    container.putEJSDeployedSupport(ivS);
                }
            }
            return ivAnswer;
        }
    }

    /**
     * Index 75. The overload taking an ObjectReference instead of a business model object. Its
     * index differs from index 74, so the container sees the two overloads as different methods.
     */
    @Override
    public AgreementRoleDO addRolePlayerOfKind(int kind, za.co.garvevan.common.domain.ObjectReference reference) throws za.co.garvevan.agreement.common.exceptions.KindNotFoundException, za.co.garvevan.agreement.common.exceptions.BuildingBlockCreateException, za.co.garvevan.agreement.common.exceptions.CardinalityViolationException
    {
        RequestDOBean ivtheBeanRef = null;
        EJSDeployedSupport ivS = null;
        Object[] ivoa;
        AgreementRoleDO ivAnswer = null;
        {
            ivS = container.getEJSDeployedSupport(this);
            ivoa = null;
            try
            {
                if (container.doesJaccNeedsEJBArguments(this)) {
                    ivoa = new Object[2];
                    ivoa[0] = new Integer(kind);
                    ivoa[1] = reference;
                }
                ivtheBeanRef = (RequestDOBean) container.preInvoke(this,75,ivS, ivoa);
                ivAnswer = ivtheBeanRef.addRolePlayerOfKind(kind, reference);
            }
            catch (za.co.garvevan.agreement.common.exceptions.KindNotFoundException ex)
            {
                ivS.setCheckedException(ex);
                throw ex;
            }
            catch (za.co.garvevan.agreement.common.exceptions.BuildingBlockCreateException ex)
            {
                ivS.setCheckedException(ex);
                throw ex;
            }
            catch (za.co.garvevan.agreement.common.exceptions.CardinalityViolationException ex)
            {
                ivS.setCheckedException(ex);
                throw ex;
            }
            catch (RemoteException ex)
            {
                ivS.setUncheckedLocalException(ex);
            }
            catch (Throwable ex)
            {
                ivS.setUncheckedLocalException(ex);
            }
            finally
            {
                try
                {
                    container.postInvoke(this,75,ivS);
                }
                catch (RemoteException ex)
                {
                    ivS.setUncheckedLocalException(ex);
                }
                finally
                {
                    container.putEJSDeployedSupport(ivS);
                }
            }
            return ivAnswer;
        }
    }

    /**
     * Index 76. Returns the bean's roles of one kind. KindNotFoundException is rethrown; other
     * failures leave null. The overloads with one and two timestamps are indices 77 and 78.
     */
    @Override
    public za.co.garvevan.agreement.domain.actual.AgreementRoleDO[] getRolesOfKind(int kind) throws za.co.garvevan.agreement.common.exceptions.KindNotFoundException {
        Object _EJS_result = null;

        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        za.co.garvevan.agreement.domain.actual.AgreementRoleDO[] ret = null;
        Object[] _EJS_s = null;

	RequestDOBean beanRef = null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                _EJS_s = new Object[] { new Integer(kind) };
            }
            beanRef = (RequestDOBean) container.preInvoke(this, 76, s, _EJS_s);
            ret = beanRef.getRolesOfKind(kind);
        } catch (za.co.garvevan.agreement.common.exceptions.KindNotFoundException _Ex) {
            s.setCheckedException(_Ex);
            throw _Ex;
        } catch (java.rmi.RemoteException _Ex) {
            s.setUncheckedLocalException(_Ex);
        } catch (Throwable _Ex) {
            s.setUncheckedLocalException(_Ex);
        } finally {
            try {
                container.postInvoke(this, 76, s);
            } catch (java.rmi.RemoteException remoteEx) {
                s.setUncheckedLocalException(remoteEx);
            } finally {
                container.putEJSDeployedSupport(s);
            }
        }
        // The result is copied into an Object and cast back to the same array type, which does not
        // change the returned value.
        _EJS_result = ret;

        return (za.co.garvevan.agreement.domain.actual.AgreementRoleDO[]) _EJS_result;
    }

    /**
     * Index 77. Adds a starting timestamp to the role query, passed as the second array slot after
     * the boxed kind.
     */
    @Override
    public za.co.garvevan.agreement.domain.actual.AgreementRoleDO[] getRolesOfKind(int kind, java.sql.Timestamp timeFrom) throws za.co.garvevan.agreement.common.exceptions.KindNotFoundException {
        Object _EJS_result = null;

        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        za.co.garvevan.agreement.domain.actual.AgreementRoleDO[] ret = null;
        Object[] _EJS_s = null;

	RequestDOBean beanRef = null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                _EJS_s = new Object[] { new Integer(kind), timeFrom };
            }
            beanRef = (RequestDOBean) container.preInvoke(this, 77, s, _EJS_s);
            ret = beanRef.getRolesOfKind(kind, timeFrom);
        } catch (za.co.garvevan.agreement.common.exceptions.KindNotFoundException _Ex) {
            s.setCheckedException(_Ex);
            throw _Ex;
        } catch (java.rmi.RemoteException _Ex) {
            s.setUncheckedLocalException(_Ex);
        } catch (Throwable _Ex) {
            s.setUncheckedLocalException(_Ex);
        } finally {
            try {
                container.postInvoke(this, 77, s);
            } catch (java.rmi.RemoteException remoteEx) {
                s.setUncheckedLocalException(remoteEx);
            } finally {
                container.putEJSDeployedSupport(s);
            }
        }
        _EJS_result = ret;

        return (za.co.garvevan.agreement.domain.actual.AgreementRoleDO[]) _EJS_result;
    }

    /**
     * Index 78. Adds both a starting and an ending timestamp, so the argument array has three
     * slots: {Integer kind, timeFrom, timeTo}.
     */
    @Override
    public za.co.garvevan.agreement.domain.actual.AgreementRoleDO[] getRolesOfKind(int kind, java.sql.Timestamp timeFrom, java.sql.Timestamp timeTo) throws za.co.garvevan.agreement.common.exceptions.KindNotFoundException {
        Object _EJS_result = null;

        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        za.co.garvevan.agreement.domain.actual.AgreementRoleDO[] ret = null;
        Object[] _EJS_s = null;

	RequestDOBean beanRef = null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                _EJS_s = new Object[] { new Integer(kind), timeFrom, timeTo };
            }
            beanRef = (RequestDOBean) container.preInvoke(this, 78, s, _EJS_s);
            ret = beanRef.getRolesOfKind(kind, timeFrom, timeTo);
        } catch (za.co.garvevan.agreement.common.exceptions.KindNotFoundException _Ex) {
            s.setCheckedException(_Ex);
            throw _Ex;
        } catch (java.rmi.RemoteException _Ex) {
            s.setUncheckedLocalException(_Ex);
        } catch (Throwable _Ex) {
            s.setUncheckedLocalException(_Ex);
        } finally {
            try {
                container.postInvoke(this, 78, s);
            } catch (java.rmi.RemoteException remoteEx) {
                s.setUncheckedLocalException(remoteEx);
            } finally {
                container.putEJSDeployedSupport(s);
            }
        }
        _EJS_result = ret;

        return (za.co.garvevan.agreement.domain.actual.AgreementRoleDO[]) _EJS_result;
    }

    /**
     * Index 79. Returns the bean's component list for a kind, rethrowing KindNotFoundException.
     * Other failures leave null.
     */
    @Override
    public za.co.garvevan.agreement.domain.actual.ComponentListDO getComponentListOfKind(int kind) throws za.co.garvevan.agreement.common.exceptions.KindNotFoundException {
        Object _EJS_result = null;

        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        za.co.garvevan.agreement.domain.actual.ComponentListDO ret = null;
        Object[] _EJS_s = null;

	RequestDOBean beanRef = null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                _EJS_s = new Object[] { new Integer(kind) };
            }
            beanRef = (RequestDOBean) container.preInvoke(this, 79, s, _EJS_s);
            ret = beanRef.getComponentListOfKind(kind);
        } catch (za.co.garvevan.agreement.common.exceptions.KindNotFoundException _Ex) {
            s.setCheckedException(_Ex);
            throw _Ex;
        } catch (java.rmi.RemoteException _Ex) {
            s.setUncheckedLocalException(_Ex);
        } catch (Throwable _Ex) {
            s.setUncheckedLocalException(_Ex);
        } finally {
            try {
                container.postInvoke(this, 79, s);
            } catch (java.rmi.RemoteException remoteEx) {
                s.setUncheckedLocalException(remoteEx);
            } finally {
                container.putEJSDeployedSupport(s);
            }
        }
        _EJS_result = ret;

        return (za.co.garvevan.agreement.domain.actual.ComponentListDO) _EJS_result;
    }

    /**
     * Index 80. Returns the composite list that setCompositeList (index 37) passes in, as a
     * separate invocation; the result is null on failure.
     */
    @Override
    public za.co.garvevan.agreement.domain.actual.ComponentListDO getCompositeList() {
        Object _EJS_result = null;

        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        za.co.garvevan.agreement.domain.actual.ComponentListDO ret = null;
        Object[] _EJS_s = null;

	RequestDOBean beanRef = null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                _EJS_s = new Object[] {  };
            }
            beanRef = (RequestDOBean) container.preInvoke(this, 80, s, _EJS_s);
            ret = beanRef.getCompositeList();
        } catch (java.rmi.RemoteException _Ex) {
            s.setUncheckedLocalException(_Ex);
        } catch (Throwable _Ex) {
            s.setUncheckedLocalException(_Ex);
        } finally {
            try {
                container.postInvoke(this, 80, s);
            } catch (java.rmi.RemoteException remoteEx) {
                s.setUncheckedLocalException(remoteEx);
            } finally {
                container.putEJSDeployedSupport(s);
            }
        }
        _EJS_result = ret;

        return (za.co.garvevan.agreement.domain.actual.ComponentListDO) _EJS_result;
    }

    /**
     * Index 81. Returns the bean's component lists as an array, or null on failure.
     * addComponentList (index 28) is the matching add.
     */
    @Override
    public za.co.garvevan.agreement.domain.actual.ComponentListDO[] getComponentLists() {
        Object _EJS_result = null;

        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        za.co.garvevan.agreement.domain.actual.ComponentListDO[] ret = null;
        Object[] _EJS_s = null;

	RequestDOBean beanRef = null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                _EJS_s = new Object[] {  };
            }
            beanRef = (RequestDOBean) container.preInvoke(this, 81, s, _EJS_s);
            ret = beanRef.getComponentLists();
        } catch (java.rmi.RemoteException _Ex) {
            s.setUncheckedLocalException(_Ex);
        } catch (Throwable _Ex) {
            s.setUncheckedLocalException(_Ex);
        } finally {
            try {
                container.postInvoke(this, 81, s);
            } catch (java.rmi.RemoteException remoteEx) {
                s.setUncheckedLocalException(remoteEx);
            } finally {
                container.putEJSDeployedSupport(s);
            }
        }
        _EJS_result = ret;

        return (za.co.garvevan.agreement.domain.actual.ComponentListDO[]) _EJS_result;
    }

    /**
     * Index 82. Has the bean add a component of a kind and returns it.
     * SpecificationViolationException, KindNotFoundException and the container's CreateException
     * are rethrown unchanged.
     */
    @Override
    public za.co.garvevan.agreement.domain.actual.OnlyActualDO addNewComponentOfKind(int kind, za.co.garvevan.agreement.domain.actual.OnlyActualDO component) throws za.co.garvevan.agreement.common.exceptions.SpecificationViolationException, za.co.garvevan.agreement.common.exceptions.KindNotFoundException, javax.ejb.CreateException {
        Object _EJS_result = null;

        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        za.co.garvevan.agreement.domain.actual.OnlyActualDO ret = null;
        Object[] _EJS_s = null;

	RequestDOBean beanRef = null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                _EJS_s = new Object[] { new Integer(kind), component };
            }
            beanRef = (RequestDOBean) container.preInvoke(this, 82, s, _EJS_s);
            ret = beanRef.addNewComponentOfKind(kind, component);
        } catch (za.co.garvevan.agreement.common.exceptions.SpecificationViolationException _Ex) {
            s.setCheckedException(_Ex);
            throw _Ex;
        } catch (za.co.garvevan.agreement.common.exceptions.KindNotFoundException _Ex) {
            s.setCheckedException(_Ex);
            throw _Ex;
        } catch (javax.ejb.CreateException _Ex) {
            s.setCheckedException(_Ex);
            throw _Ex;
        } catch (java.rmi.RemoteException _Ex) {
            s.setUncheckedLocalException(_Ex);
        } catch (Throwable _Ex) {
            s.setUncheckedLocalException(_Ex);
        } finally {
            try {
                container.postInvoke(this, 82, s);
            } catch (java.rmi.RemoteException remoteEx) {
                s.setUncheckedLocalException(remoteEx);
            } finally {
                container.putEJSDeployedSupport(s);
            }
        }
        _EJS_result = ret;

        return (za.co.garvevan.agreement.domain.actual.OnlyActualDO) _EJS_result;
    }

    /**
     * Index 83. Returns the bean's composite. A FinderException is recorded as checked and
     * rethrown, and any other failure leaves the result null.
     */
    @Override
    public za.co.garvevan.agreement.domain.actual.OnlyActualDO getCompositeOnlyActual() throws javax.ejb.FinderException {
        Object _EJS_result = null;

        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        za.co.garvevan.agreement.domain.actual.OnlyActualDO ret = null;
        Object[] _EJS_s = null;

	RequestDOBean beanRef = null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                _EJS_s = new Object[] {  };
            }
            beanRef = (RequestDOBean) container.preInvoke(this, 83, s, _EJS_s);
            ret = beanRef.getCompositeOnlyActual();
        } catch (javax.ejb.FinderException _Ex) {
            s.setCheckedException(_Ex);
            throw _Ex;
        } catch (java.rmi.RemoteException _Ex) {
            s.setUncheckedLocalException(_Ex);
        } catch (Throwable _Ex) {
            s.setUncheckedLocalException(_Ex);
        } finally {
            try {
                container.postInvoke(this, 83, s);
            } catch (java.rmi.RemoteException remoteEx) {
                s.setUncheckedLocalException(remoteEx);
            } finally {
                container.putEJSDeployedSupport(s);
            }
        }
        _EJS_result = ret;

        return (za.co.garvevan.agreement.domain.actual.OnlyActualDO) _EJS_result;
    }

    /**
     * Index 84. Same shape as getCompositeOnlyActual, under its own index, with FinderException
     * rethrown.
     */
    @Override
    public za.co.garvevan.agreement.domain.actual.OnlyActualDO getTopLevelCompositeOnlyActual() throws javax.ejb.FinderException {
        Object _EJS_result = null;

        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        za.co.garvevan.agreement.domain.actual.OnlyActualDO ret = null;
        Object[] _EJS_s = null;

	RequestDOBean beanRef = null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                _EJS_s = new Object[] {  };
            }
            beanRef = (RequestDOBean) container.preInvoke(this, 84, s, _EJS_s);
            ret = beanRef.getTopLevelCompositeOnlyActual();
        } catch (javax.ejb.FinderException _Ex) {
            s.setCheckedException(_Ex);
            throw _Ex;
        } catch (java.rmi.RemoteException _Ex) {
            s.setUncheckedLocalException(_Ex);
        } catch (Throwable _Ex) {
            s.setUncheckedLocalException(_Ex);
        } finally {
            try {
                container.postInvoke(this, 84, s);
            } catch (java.rmi.RemoteException remoteEx) {
                s.setUncheckedLocalException(remoteEx);
            } finally {
                container.putEJSDeployedSupport(s);
            }
        }
        _EJS_result = ret;

        return (za.co.garvevan.agreement.domain.actual.OnlyActualDO) _EJS_result;
    }


    /**
     * Index 85. Returns the bean's target object. OnlyActualNotFoundException reaches the caller
     * unchanged, while other failures leave null. setTargetActual is index 48.
     */
    public OnlyActualDO getTargetActual()
        throws za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException
    {
        EJSDeployedSupport _$s = container.getEJSDeployedSupport(this);
        OnlyActualDO _$r = null;

        try
        {
            // The conditional picks an empty array when the container needs arguments and null
            // otherwise, the same choice the if statements make in other methods.
            Object[] _$args = (container.doesJaccNeedsEJBArguments(this)) ?
                                 new Object[0] : null;
            _$r =
                (( RequestDOBean ) container.preInvoke( this, 85, _$s, _$args )).getTargetActual();
        }
        catch( za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException ejbEx )
        {
            _$s.setCheckedException( ejbEx );
            throw ejbEx;
        }
        catch( java.rmi.RemoteException ex )
        {
            _$s.setUncheckedLocalException( ex );
        }
        catch( Throwable ex )
        {
            _$s.setUncheckedLocalException( ex );
        }
        finally
        {
            try
            {
                container.postInvoke( this, 85, _$s );
            } catch( java.rmi.RemoteException ex )
            {
                _$s.setUncheckedLocalException( ex );
            }
            finally { container.putEJSDeployedSupport( _$s ); }
        }

        return _$r;
    }

    /**
     * Index 86. Returns the bean's components of a kind, rethrowing KindNotFoundException.
     */
    public OnlyActualDO[] getComponentsOfKind( int kind )
        throws za.co.garvevan.agreement.common.exceptions.KindNotFoundException
    {
        EJSDeployedSupport _$s = container.getEJSDeployedSupport(this);
        OnlyActualDO[] _$r = null;

        try
        {
            // A one-slot array is allocated when arguments are needed, and the null check below
            // fills it; without the check, the null case would fail on assignment.
            Object[] _$args = (container.doesJaccNeedsEJBArguments(this)) ?
                                 new Object[1] : null;

            if(_$args != null) 
            { 

                _$args[0] = new Integer(kind); 
            }

            _$r =
                (( RequestDOBean ) container.preInvoke( this, 86, _$s, _$args )).getComponentsOfKind( kind );
        }
        catch( za.co.garvevan.agreement.common.exceptions.KindNotFoundException ejbEx )
        {
            _$s.setCheckedException( ejbEx );
            throw ejbEx;
        }
        catch( java.rmi.RemoteException ex )
        {
            _$s.setUncheckedLocalException( ex );
        }
        catch( Throwable ex )
        {
            _$s.setUncheckedLocalException( ex );
        }
        finally
        {
            try
            {
                container.postInvoke( this, 86, _$s );
            } catch( java.rmi.RemoteException ex )
            {
                _$s.setUncheckedLocalException( ex );
            }
            finally { container.putEJSDeployedSupport( _$s ); }
        }

        return _$r;
    }

    /**
     * Index 87. Returns the bean's property of a kind; addProperty (index 50) and getProperties
     * (index 88) are the related calls.
     */
    public PropertyDO getPropertyOfKind( int kind )
        throws za.co.garvevan.agreement.common.exceptions.KindNotFoundException
    {
        EJSDeployedSupport _$s = container.getEJSDeployedSupport(this);
        PropertyDO _$r = null;

        try
        {
            Object[] _$args = (container.doesJaccNeedsEJBArguments(this)) ?
                                 new Object[1] : null;

            if(_$args != null) 
            { 

                _$args[0] = new Integer(kind); 
            }

            _$r =
                (( RequestDOBean ) container.preInvoke( this, 87, _$s, _$args )).getPropertyOfKind( kind );
        }
        catch( za.co.garvevan.agreement.common.exceptions.KindNotFoundException ejbEx )
        {
            _$s.setCheckedException( ejbEx );
            throw ejbEx;
        }
        catch( java.rmi.RemoteException ex )
        {
            _$s.setUncheckedLocalException( ex );
        }
        catch( Throwable ex )
        {
            _$s.setUncheckedLocalException( ex );
        }
        finally
        {
            try
            {
                container.postInvoke( this, 87, _$s );
            } catch( java.rmi.RemoteException ex )
            {
                _$s.setUncheckedLocalException( ex );
            }
            finally { container.putEJSDeployedSupport( _$s ); }
        }

        return _$r;
    }

    /**
     * Index 88. Returns all of the bean's properties, or null if the call fails without an
     * exception escaping.
     */
    public PropertyDO[] getProperties()
    {
        EJSDeployedSupport _$s = container.getEJSDeployedSupport(this);
        PropertyDO[] _$r = null;

        try
        {
            Object[] _$args = (container.doesJaccNeedsEJBArguments(this)) ?
                                 new Object[0] : null;
            _$r =
                (( RequestDOBean ) container.preInvoke( this, 88, _$s, _$args )).getProperties();
        }
        catch( java.rmi.RemoteException ex )
        {
            _$s.setUncheckedLocalException( ex );
        }
        catch( Throwable ex )
        {
            _$s.setUncheckedLocalException( ex );
        }
        finally
        {
            try
            {
                container.postInvoke( this, 88, _$s );
            } catch( java.rmi.RemoteException ex )
            {
                _$s.setUncheckedLocalException( ex );
            }
            finally { container.putEJSDeployedSupport( _$s ); }
        }

        return _$r;
    }

    /**
     * Index 89. Returns the bean's originating request object. FinderException is rethrown;
     * getOriginatingRequestRef (index 64) returns only a reference.
     */
    public RequestDO getOriginatingRequest()
        throws javax.ejb.FinderException
    {
        EJSDeployedSupport _$s = container.getEJSDeployedSupport(this);
        RequestDO _$r = null;

        try
        {
            Object[] _$args = (container.doesJaccNeedsEJBArguments(this)) ?
                                 new Object[0] : null;
            _$r =
                (( RequestDOBean ) container.preInvoke( this, 89, _$s, _$args )).getOriginatingRequest();
        }
        catch( javax.ejb.FinderException ejbEx )
        {
            _$s.setCheckedException( ejbEx );
            throw ejbEx;
        }
        catch( java.rmi.RemoteException ex )
        {
            _$s.setUncheckedLocalException( ex );
        }
        catch( Throwable ex )
        {
            _$s.setUncheckedLocalException( ex );
        }
        finally
        {
            try
            {
                container.postInvoke( this, 89, _$s );
            } catch( java.rmi.RemoteException ex )
            {
                _$s.setUncheckedLocalException( ex );
            }
            finally { container.putEJSDeployedSupport( _$s ); }
        }

        return _$r;
    }

    /**
     * Index 90. Has the bean raise a request of the given kind and returns it. Four declared
     * exceptions are recorded and rethrown: SpecificationViolationException,
     * SpecificationDoesNotSupportActualsException, KindNotFoundException and
     * CreateChainedException.
     */
    public RequestDO raiseEmptyRequestOfKind( ApplicationContext callersContext, int kind,
                                              boolean bridgeExceptions )
        throws za.co.garvevan.agreement.common.exceptions.SpecificationViolationException,
               za.co.garvevan.agreement.common.exceptions.SpecificationDoesNotSupportActualsException,
               za.co.garvevan.agreement.common.exceptions.KindNotFoundException,
               za.co.garvevan.exceptions.application.CreateChainedException
    {
        EJSDeployedSupport _$s = container.getEJSDeployedSupport(this);
        RequestDO _$r = null;

        try
        {
            // Three slots filled in parameter order. For example, (ctx, 6, true) gives {ctx,
            // Integer 6, Boolean true}.
            Object[] _$args = (container.doesJaccNeedsEJBArguments(this)) ?
                                 new Object[3] : null;

            if(_$args != null) 
            { 

                _$args[0] = callersContext; 

                _$args[1] = new Integer(kind);

                _$args[2] = new Boolean(bridgeExceptions); 
            }


            _$r = (( RequestDOBean ) container.preInvoke( this, 90, _$s, _$args )).raiseEmptyRequestOfKind( callersContext, kind, bridgeExceptions );
         }
        catch( za.co.garvevan.agreement.common.exceptions.SpecificationViolationException ejbEx )
        {
            // Each of the four catches records the exception before rethrowing it, so the
            // postInvoke call in finally sees the checked outcome.
            _$s.setCheckedException( ejbEx );
            throw ejbEx;
        }
        catch( za.co.garvevan.agreement.common.exceptions.SpecificationDoesNotSupportActualsException ejbEx )
        {
            _$s.setCheckedException( ejbEx );
            throw ejbEx;
        }
        catch( za.co.garvevan.agreement.common.exceptions.KindNotFoundException ejbEx )
        {
            _$s.setCheckedException( ejbEx );
            throw ejbEx;
        }
        catch( za.co.garvevan.exceptions.application.CreateChainedException ejbEx )
        {
            _$s.setCheckedException( ejbEx );
            throw ejbEx;
        }
        catch( java.rmi.RemoteException ex )
        {
            _$s.setUncheckedLocalException( ex );
        }
        catch( Throwable ex )
        {
            _$s.setUncheckedLocalException( ex );
        }
        finally
        {
            try
            {
                container.postInvoke( this, 90, _$s );
            } catch( java.rmi.RemoteException ex )
            {
                _$s.setUncheckedLocalException( ex );
            }
            finally { container.putEJSDeployedSupport( _$s ); }
        }

        return _$r;
    }

    /**
     * Index 91. Returns the bean's raised requests of a kind. addRaisedRequest (index 29) is the
     * matching add, and KindNotFoundException is rethrown.
     */
    public RequestDO[] getRaisedRequestsOfKind( int kind )
        throws za.co.garvevan.agreement.common.exceptions.KindNotFoundException
    {
        EJSDeployedSupport _$s = container.getEJSDeployedSupport(this);
        RequestDO[] _$r = null;

        try
        {
            Object[] _$args = (container.doesJaccNeedsEJBArguments(this)) ?
                                 new Object[1] : null;

            if(_$args != null) 
            { 

                _$args[0] = new Integer(kind); 
            }

            _$r =
                (( RequestDOBean ) container.preInvoke( this, 91, _$s, _$args )).getRaisedRequestsOfKind( kind );
        }
        catch( za.co.garvevan.agreement.common.exceptions.KindNotFoundException ejbEx )
        {
            _$s.setCheckedException( ejbEx );
            throw ejbEx;
        }
        catch( java.rmi.RemoteException ex )
        {
            _$s.setUncheckedLocalException( ex );
        }
        catch( Throwable ex )
        {
            _$s.setUncheckedLocalException( ex );
        }
        finally
        {
            try
            {
                container.postInvoke( this, 91, _$s );
            } catch( java.rmi.RemoteException ex )
            {
                _$s.setUncheckedLocalException( ex );
            }
            finally { container.putEJSDeployedSupport( _$s ); }
        }

        return _$r;
    }

    /**
     * Index 92. Passes two filter arrays to the bean and returns its requests. No checked
     * exceptions are declared, so the result is null on any failure that does not escape.
     */
    public RequestDO[] getRequests( RequestKindEnumeration[] kindFilter,
                                    RequestStatusEnumeration[] statusFilter )
    {
        EJSDeployedSupport _$s = container.getEJSDeployedSupport(this);
        RequestDO[] _$r = null;

        try
        {
            Object[] _$args = (container.doesJaccNeedsEJBArguments(this)) ?
                                 new Object[2] : null;

            if(_$args != null) 
            { 

                // Each filter array goes into one slot as a single object, not spread out. With
                // two kind filters and one status filter, the argument array still has length 2.
                _$args[0] = kindFilter; 

                _$args[1] = statusFilter; 
            }


            _$r =
                (( RequestDOBean ) container.preInvoke( this, 92, _$s, _$args )).getRequests( kindFilter, statusFilter );
        }
        catch( java.rmi.RemoteException ex )
        {
            _$s.setUncheckedLocalException( ex );
        }
        catch( Throwable ex )
        {
            _$s.setUncheckedLocalException( ex );
        }
        finally
        {
            try
            {
                container.postInvoke( this, 92, _$s );
            } catch( java.rmi.RemoteException ex )
            {
                _$s.setUncheckedLocalException( ex );
            }
            finally { container.putEJSDeployedSupport( _$s ); }
        }

        return _$r;
    }

    /**
     * Index 93. Returns the bean's role list for a kind, rethrowing KindNotFoundException.
     */
    public RoleListDO getRoleListOfKind( int kind )
        throws za.co.garvevan.agreement.common.exceptions.KindNotFoundException
    {
        EJSDeployedSupport _$s = container.getEJSDeployedSupport(this);
        RoleListDO _$r = null;

        try
        {
            Object[] _$args = (container.doesJaccNeedsEJBArguments(this)) ?
                                 new Object[1] : null;

            if(_$args != null) 
            { 

                _$args[0] = new Integer(kind); 
            }

            _$r =
                (( RequestDOBean ) container.preInvoke( this, 93, _$s, _$args )).getRoleListOfKind( kind );
        }
        catch( za.co.garvevan.agreement.common.exceptions.KindNotFoundException ejbEx )
        {
            _$s.setCheckedException( ejbEx );
            throw ejbEx;
        }
        catch( java.rmi.RemoteException ex )
        {
            _$s.setUncheckedLocalException( ex );
        }
        catch( Throwable ex )
        {
            _$s.setUncheckedLocalException( ex );
        }
        finally
        {
            try
            {
                container.postInvoke( this, 93, _$s );
            } catch( java.rmi.RemoteException ex )
            {
                _$s.setUncheckedLocalException( ex );
            }
            finally { container.putEJSDeployedSupport( _$s ); }
        }

        return _$r;
    }


    /**
     * Index 94. Returns the bean's role lists, or null on failure. addRoleList (index 23) and
     * removeAllRoleLists (index 24) are the related changes.
     */
    @Override
    public RoleListDO[] getRoleLists() {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        RoleListDO[] obj = null;
        Object ivObjsFor48013089[] = null;
        RequestDOBean bean;
        try {
            if (container.doesJaccNeedsEJBArguments(this) == true)
                ivObjsFor48013089 = new Object[0];
            bean = (RequestDOBean)container.preInvoke(this, 94, s, ivObjsFor48013089);
            obj = bean.getRoleLists();
        } catch (RemoteException e) {
            s.setUncheckedLocalException(e);
        } catch (Throwable ex) {
            s.setUncheckedLocalException(ex);
        } finally {
            try {
                container.postInvoke(this, 94, s);
            } catch (RemoteException e) {
                s.setUncheckedLocalException(e);
            } finally {
              container.putEJSDeployedSupport(s);
            }
        }
        return obj;
    }

    /**
     * Index 95. Returns the bean's rule result for a kind. Only KindNotFoundException is rethrown;
     * other failures leave null.
     */
    @Override
    public RuleResultDO getRuleResultOfKind(int kind) throws KindNotFoundException {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        RuleResultDO obj = null;
        Object ivObjs1For48013089[] = null;
        RequestDOBean bean;
        try {
            if (container.doesJaccNeedsEJBArguments(this) == true) {
                ivObjs1For48013089 = new Object[1];
                ivObjs1For48013089[0] = new Integer(kind);
            }
            bean = (RequestDOBean)container.preInvoke(this, 95, s, ivObjs1For48013089);
            obj = bean.getRuleResultOfKind(kind);
        } catch (KindNotFoundException ex) {
            s.setCheckedException(ex);
            throw ex;
        } catch (RemoteException e) {
            s.setUncheckedLocalException(e);
        } catch (Throwable ex) {
            s.setUncheckedLocalException(ex);
        } finally {
            try {
                container.postInvoke(this, 95, s);
            } catch (RemoteException e) {
                s.setUncheckedLocalException(e);
            } finally {
              container.putEJSDeployedSupport(s);
            }
        }
        return obj;
    }

    /**
     * Index 96. Returns all of the bean's rule results; addRuleResult (index 51) is the add side.
     */
    @Override
    public RuleResultDO[] getRuleResults() {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        RuleResultDO[] obj = null;
        Object ivObjsFor48013089[] = null;
        RequestDOBean bean;
        try {
            if (container.doesJaccNeedsEJBArguments(this) == true)
                ivObjsFor48013089 = new Object[0];
            bean = (RequestDOBean)container.preInvoke(this, 96, s, ivObjsFor48013089);
            obj = bean.getRuleResults();
        } catch (RemoteException e) {
            s.setUncheckedLocalException(e);
        } catch (Throwable ex) {
            s.setUncheckedLocalException(ex);
        } finally {
            try {
                container.postInvoke(this, 96, s);
            } catch (RemoteException e) {
                s.setUncheckedLocalException(e);
            } finally {
              container.putEJSDeployedSupport(s);
            }
        }
        return obj;
    }

    /**
     * Index 97. Returns the bean's lifecycle status object, which setCurrentStatus (index 39)
     * passes in; it is null on failure.
     */
    @Override
    public ActualLifecycleStatus getCurrentStatus() {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        ActualLifecycleStatus obj = null;
        Object ivObjsFor48013089[] = null;
        RequestDOBean bean;
        try {
            if (container.doesJaccNeedsEJBArguments(this) == true)
                ivObjsFor48013089 = new Object[0];
            bean = (RequestDOBean)container.preInvoke(this, 97, s, ivObjsFor48013089);
            obj = bean.getCurrentStatus();
        } catch (RemoteException e) {
            s.setUncheckedLocalException(e);
        } catch (Throwable ex) {
            s.setUncheckedLocalException(ex);
        } finally {
            try {
                container.postInvoke(this, 97, s);
            } catch (RemoteException e) {
                s.setUncheckedLocalException(e);
            } finally {
              container.putEJSDeployedSupport(s);
            }
        }
        return obj;
    }

    /**
     * Index 98. Returns the bean's request specification for a kind, rethrowing
     * KindNotFoundException, with the kind boxed in slot 0.
     */
    @Override
    public RequestSpecDO getRequestSpecOfKind(int kind) throws KindNotFoundException {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        RequestSpecDO obj = null;
        Object ivObjs1For48013089[] = null;
        RequestDOBean bean;
        try {
            if (container.doesJaccNeedsEJBArguments(this) == true) {
                ivObjs1For48013089 = new Object[1];
                ivObjs1For48013089[0] = new Integer(kind);
            }
            bean = (RequestDOBean)container.preInvoke(this, 98, s, ivObjs1For48013089);
            obj = bean.getRequestSpecOfKind(kind);
        } catch (KindNotFoundException ex) {
            s.setCheckedException(ex);
            throw ex;
        } catch (RemoteException e) {
            s.setUncheckedLocalException(e);
        } catch (Throwable ex) {
            s.setUncheckedLocalException(ex);
        } finally {
            try {
                container.postInvoke(this, 98, s);
            } catch (RemoteException e) {
                s.setUncheckedLocalException(e);
            } finally {
              container.putEJSDeployedSupport(s);
            }
        }
        return obj;
    }

    /**
     * Index 99. Passes the application context to the bean and returns its available request
     * specifications. It is null on a failed call.
     */
    @Override
    public RequestSpecDO[] getAvailableRequestSpecs(ApplicationContext applicationcontext) {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        RequestSpecDO[] obj = null;
        Object ivObjs1For48013089[] = null;
        RequestDOBean bean;
        try {
            if (container.doesJaccNeedsEJBArguments(this) == true) {
                ivObjs1For48013089 = new Object[1];
                ivObjs1For48013089[0] = applicationcontext;
            }
            bean = (RequestDOBean)container.preInvoke(this, 99, s, ivObjs1For48013089);
            obj = bean.getAvailableRequestSpecs(applicationcontext);
        } catch (RemoteException e) {
            s.setUncheckedLocalException(e);
        } catch (Throwable ex) {
            s.setUncheckedLocalException(ex);
        } finally {
            try {
                container.postInvoke(this, 99, s);
            } catch (RemoteException e) {
                s.setUncheckedLocalException(e);
            } finally {
              container.putEJSDeployedSupport(s);
            }
        }
        return obj;
    }

    /**
     * Index 100. Returns the bean's specification, which setSpecification (index 41) passes in, or
     * null on failure.
     */
    @Override
    public SpecificationDO getSpecification() {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        SpecificationDO obj = null;
        Object ivObjsFor48013089[] = null;
        RequestDOBean bean;
        try {
            if (container.doesJaccNeedsEJBArguments(this) == true)
                ivObjsFor48013089 = new Object[0];
            bean = (RequestDOBean)container.preInvoke(this, 100, s, ivObjsFor48013089);
            obj = bean.getSpecification();
        } catch (RemoteException e) {
            s.setUncheckedLocalException(e);
        } catch (Throwable ex) {
            s.setUncheckedLocalException(ex);
        } finally {
            try {
                container.postInvoke(this, 100, s);
            } catch (RemoteException e) {
                s.setUncheckedLocalException(e);
            } finally {
              container.putEJSDeployedSupport(s);
            }
        }
        return obj;
    }

    /**
     * Index 101. Returns the bean's available component specifications. It takes no arguments and
     * declares no checked exceptions.
     */
    @Override
    public SpecificationDO[] getAvailableComponentSpecs() {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        SpecificationDO[] obj = null;
        Object ivObjsFor48013089[] = null;
        RequestDOBean bean;
        try {
            if (container.doesJaccNeedsEJBArguments(this) == true)
                ivObjsFor48013089 = new Object[0];
            bean = (RequestDOBean)container.preInvoke(this, 101, s, ivObjsFor48013089);
            obj = bean.getAvailableComponentSpecs();
        } catch (RemoteException e) {
            s.setUncheckedLocalException(e);
        } catch (Throwable ex) {
            s.setUncheckedLocalException(ex);
        } finally {
            try {
                container.postInvoke(this, 101, s);
            } catch (RemoteException e) {
                s.setUncheckedLocalException(e);
            } finally {
              container.putEJSDeployedSupport(s);
            }
        }
        return obj;
    }

    /**
     * Index 102, the highest in the class. Returns the bean's role player references of a kind,
     * rethrowing KindNotFoundException. Any other failure leaves null once postInvoke and the put
     * have run.
     */
    @Override
    public ObjectReference[] getRolePlayersOfKind(int kind) throws KindNotFoundException {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        ObjectReference[] obj = null;
        Object ivObjs1For48013089[] = null;
        RequestDOBean bean;
        try {
            if (container.doesJaccNeedsEJBArguments(this) == true) {
                ivObjs1For48013089 = new Object[1];
                ivObjs1For48013089[0] = new Integer(kind);
            }
            bean = (RequestDOBean)container.preInvoke(this, 102, s, ivObjs1For48013089);
            obj = bean.getRolePlayersOfKind(kind);
        } catch (KindNotFoundException ex) {
            s.setCheckedException(ex);
            throw ex;
        } catch (RemoteException e) {
            s.setUncheckedLocalException(e);
        } catch (Throwable ex) {
            s.setUncheckedLocalException(ex);
        } finally {
            try {
                container.postInvoke(this, 102, s);
            } catch (RemoteException e) {
                s.setUncheckedLocalException(e);
            } finally {
              container.putEJSDeployedSupport(s);
            }
        }
        return obj;
    }

}
