package za.co.garvevan.agreement.domain.actual;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSLocalWrapper;

import java.rmi.RemoteException;
import za.co.garvevan.agreement.common.exceptions.CardinalityViolationException;
import za.co.garvevan.agreement.common.exceptions.KindNotFoundException;
import za.co.garvevan.agreement.common.exceptions.RoleListKindSpecificationViolationException;

/**
 * Local wrapper that routes each RequestDO call through the EJB container,
 * passing the container's method index to preInvoke and postInvoke.
 */
public class EJSLocalBMPRequestDO_48013089 extends EJSLocalWrapper
                                                  implements RequestDO
{
    /**
     * Delegates to the bean's getObjectOid through the container, using method index 20.
     */
    @Override
    public long getObjectOid()
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);

        // The result starts at zero and is returned unchanged if preInvoke or the bean call throws
        // and the exception is only recorded on s. A caller can therefore see 0 here when no real
        // OID was read.
        long result = 0;

        Object[] args = null;
        try
        {
            // Arguments are packed only when the container asks for them for its JACC
            // authorization check. Otherwise args stays null, so nothing is allocated on the
            // common path.
            if (container.doesJaccNeedsEJBArguments(this) == true)
            {
                // A method with no parameters still passes an empty array rather than null when
                // arguments are requested, so the container gets an array whose length matches the
                // parameter count.
                args = new Object[0];
            }

            // The number passed to preInvoke and postInvoke must be the same within a method, and
            // each method has its own index, here 20 through 29. The container uses it to look up
            // that method's settings, so swapping two indexes would apply one method's settings to
            // another.
            RequestDOBean beanRef = (RequestDOBean) container.preInvoke(this, 20, s, args);

            result = beanRef.getObjectOid();
        }
        catch (RemoteException ex)
        {
            // Exceptions not declared by the interface are not rethrown here. They are recorded on
            // s so that postInvoke can settle the call outcome with that exception known.
            s.setUncheckedLocalException(ex);
        }
        catch (Throwable ex)
        {
            s.setUncheckedLocalException(ex);
        }
        finally
        {
            // postInvoke sits in the outer finally so it runs after every preInvoke attempt,
            // whether the bean call succeeded, threw a declared exception or threw anything else.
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
                // The nested finally returns s to the container even when postInvoke itself
                // throws. s must not be used after this point in the method.
                container.putEJSDeployedSupport(s);
            }
        }
        return result;
    }

    /**
     * Same pattern as getObjectOid, using method index 21 and the bean's getTypeOid.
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
     * Delegates addRole using index 22. ardo is passed to the bean as is and is also the single
     * JACC argument.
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
                args = new Object[1];
                args[0] = ardo;
            }

            RequestDOBean beanRef = (RequestDOBean) container.preInvoke(this, 22, s, args);

            beanRef.addRole(ardo);
        }
        catch (KindNotFoundException ex)
        {
            // Declared exceptions are recorded as checked on s before being rethrown, so the
            // container treats them as application exceptions rather than system failures.
            // postInvoke in the finally still runs before the rethrow reaches the caller.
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
            // A RemoteException is not declared by this method, so it is recorded as an unchecked
            // local exception like any other Throwable.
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
     * Delegates addRoleList using index 23. It declares no checked exceptions, so every failure
     * goes to setUncheckedLocalException.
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
     * Delegates removeAllRoleLists using index 24, with no arguments.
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
     * Delegates removeAllRoles using index 25, with no arguments.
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
     * Delegates removeRole using index 26. KindNotFoundException and
     * RoleListKindSpecificationViolationException are the only exceptions recorded as checked and
     * rethrown.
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
     * Delegates setCanBeComponent using index 27.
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
                // The primitive is boxed because the JACC argument array holds objects. For
                // example, true becomes a Boolean wrapping true.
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
     * Delegates addComponentList using index 28, passing cldo through unchanged.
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
     * Delegates addRaisedRequest using index 29. rdo is another RequestDO and is passed to this
     * bean unchanged.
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
}
