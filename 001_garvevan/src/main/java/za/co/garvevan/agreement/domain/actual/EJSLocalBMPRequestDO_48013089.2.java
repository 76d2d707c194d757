package za.co.garvevan.agreement.domain.actual;

import com.ibm.ejs.container.EJSDeployedSupport;

/**
 * Local wrapper methods that forward RequestDO getters to the bean through the container.
 */
public class EJSLocalBMPRequestDO_48013089 extends com.ibm.ejs.container.EJSLocalWrapper
		implements RequestDO
{

  /**
   * Forwards to the bean's getOnlyActualType under method index 10. Every method here follows the
   * same pattern: obtain the support object, preInvoke, call the bean, postInvoke, then return the
   * support object.
   */
  public int getOnlyActualType()
  {
    // The support object carries this call's exception state from preInvoke through postInvoke. It
    // is handed back to the container in the innermost finally.
    EJSDeployedSupport _EJSSupport = container.getEJSDeployedSupport(this);
    Object[] args = null;
    // Stays 0 if the bean call never completes, so a caller cannot tell that case apart from a
    // real 0 by the value alone.
    int ret = 0;
    try
    {
      // The argument array is built only when the container asks for it. Otherwise null is passed.
      // A no-argument method gets an empty array, never null, in that case.
      if (container.doesJaccNeedsEJBArguments(this))
        args = new Object[0];
      // The index passed here must match the one given to postInvoke below, and must identify this
      // method to the container. Changing one without the other mismatches the pair.
      ret = ((RequestDOBean)container.preInvoke(this, 10, _EJSSupport,
          args)).getOnlyActualType();
    }
    catch(java.rmi.RemoteException remoteEx)
    {
      // A RemoteException from the container is recorded as an unchecked local exception, because
      // this local interface method declares no checked exceptions.
      _EJSSupport.setUncheckedLocalException(remoteEx);
    }
    catch(java.lang.Throwable throwableEx)
    {
      // Any other failure, including one thrown by the bean, is recorded the same way rather than
      // rethrown here.
      _EJSSupport.setUncheckedLocalException(throwableEx);
    }
    finally
    {
      // postInvoke runs on every path, including after a rethrown checked exception, so each
      // preInvoke is always paired with a postInvoke.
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
        // Nested in its own finally so the support object is returned to the container even when
        // postInvoke itself fails.
        container.putEJSDeployedSupport(_EJSSupport);
      }
    }
    return ret;
  } // getOnlyActualType

  /**
   * Forwards to the bean's getKind under method index 11.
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
   * Forwards to the bean's getTopLevelAgreementId under method index 12. ret starts as null, so
   * that is the value left if the bean call never completes.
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
   * Forwards to the bean's getValueOfPropertyOfKind under method index 13. This is the only method
   * here with arguments and with declared checked exceptions.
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
        // Arguments go in declaration order: context first, then the kind.
        args = new Object[2];
        args[0] = context;
        // The int kind is boxed, because the array holds only objects.
        args[1] = new Integer(iKind);
      }
      ret = ((RequestDOBean)container.preInvoke(this, 13, _EJSSupport,
          args)).getValueOfPropertyOfKind(
        context, 
        iKind);
    }
    catch(za.co.garvevan.agreement.common.exceptions.KindNotFoundException ex)
    {
      // A declared exception is marked as checked before being rethrown unchanged, so the
      // container treats it as an application exception rather than a system failure.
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
   * Forwards to the bean's getDescription under method index 14.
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
   * Forwards to the bean's getExecutedDate under method index 15.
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
   * Forwards to the bean's getRequestDate under method index 16. This is distinct from
   * getRequestedDate at index 17.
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
   * Forwards to the bean's getRequestedDate under method index 17.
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
   * Forwards to the bean's getCompositeId under method index 18. ret starts as 0.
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
   * Forwards to the bean's getComponentOid under method index 19. The indices run consecutively
   * from 10, one per method in this class.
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

} // EJSLocalBMPRequestDO_48013089
