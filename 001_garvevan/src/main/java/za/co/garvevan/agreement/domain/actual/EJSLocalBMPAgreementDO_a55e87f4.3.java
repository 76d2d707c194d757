package za.co.garvevan.agreement.domain.actual;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSLocalWrapper;

import java.rmi.RemoteException;
import java.sql.Date;
import za.co.garvevan.agreement.common.exceptions.CardinalityViolationException;
import za.co.garvevan.agreement.common.exceptions.KindNotFoundException;

/**
 * Local BMP wrapper for the agreement domain object. Each method delegates to the bean,
 * wrapped in the container's pre-invoke, post-invoke and exception bookkeeping.
 */
public class EJSLocalBMPAgreementDO_a55e87f4 extends EJSLocalWrapper implements AgreementDO {

    @Override
    public Date getStartDate() {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object[] objArray = null;
        // Stays null if preInvoke or the bean call fails, so a failure path returns null unless
        // the container rethrows.
        Date result = null;
        try {
            // The argument array is only built when the container reports that JACC needs EJB
            // arguments; otherwise preInvoke receives null. A no-argument method passes an empty
            // array, not null, when arguments are required.
            if (container.doesJaccNeedsEJBArguments(this)) {
                objArray = new Object[0];
            }
            // The number passed to preInvoke identifies this method to the container and must
            // match the number given to postInvoke below; here both are 20. Each method in this
            // class uses its own number, from 20 for getStartDate through 29 for removeAllRoles.
            AgreementDOBean beanImpl0 = (AgreementDOBean) container.preInvoke(this, 20, s, objArray);
            result = beanImpl0.getStartDate();
        } catch (RemoteException ex) {
            s.setUncheckedLocalException(ex);
        } catch (Throwable ex) {
            s.setUncheckedLocalException(ex);
        } finally {
            try {
                container.postInvoke(this, 20, s);
            } catch (RemoteException ex) {
                s.setUncheckedLocalException(ex);
            } finally {
                container.putEJSDeployedSupport(s);
            }
        }
        return result;
    }

    @Override
    public Date getStateDate() {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object[] objArray = null;
        Date result = null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                objArray = new Object[0];
            }
            AgreementDOBean beanImpl0 = (AgreementDOBean) container.preInvoke(this, 21, s, objArray);
            result = beanImpl0.getStateDate();
        } catch (RemoteException ex) {
            s.setUncheckedLocalException(ex);
        } catch (Throwable ex) {
            s.setUncheckedLocalException(ex);
        } finally {
            try {
                container.postInvoke(this, 21, s);
            } catch (RemoteException ex) {
                s.setUncheckedLocalException(ex);
            } finally {
                container.putEJSDeployedSupport(s);
            }
        }
        return result;
    }

    @Override
    public long getCompositeId() {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object[] objArray = null;
        // Primitive result starts at zero; a failed call that the container does not rethrow
        // returns 0 rather than a real id.
        long result = 0l;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                objArray = new Object[0];
            }
            AgreementDOBean beanImpl0 = (AgreementDOBean) container.preInvoke(this, 22, s, objArray);
            result = beanImpl0.getCompositeId();
        } catch (RemoteException ex) {
            s.setUncheckedLocalException(ex);
        } catch (Throwable ex) {
            s.setUncheckedLocalException(ex);
        } finally {
            try {
                container.postInvoke(this, 22, s);
            } catch (RemoteException ex) {
                s.setUncheckedLocalException(ex);
            } finally {
                container.putEJSDeployedSupport(s);
            }
        }
        return result;
    }

    @Override
    public long getComponentOid() {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object[] objArray = null;
        long result = 0l;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                objArray = new Object[0];
            }
            AgreementDOBean beanImpl0 = (AgreementDOBean) container.preInvoke(this, 23, s, objArray);
            result = beanImpl0.getComponentOid();
        } catch (RemoteException ex) {
            s.setUncheckedLocalException(ex);
        } catch (Throwable ex) {
            s.setUncheckedLocalException(ex);
        } finally {
            try {
                container.postInvoke(this, 23, s);
            } catch (RemoteException ex) {
                s.setUncheckedLocalException(ex);
            } finally {
                container.putEJSDeployedSupport(s);
            }
        }
        return result;
    }

    @Override
    public long getObjectOid() {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object[] objArray = null;
        long result = 0l;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                objArray = new Object[0];
            }
            AgreementDOBean beanImpl0 = (AgreementDOBean) container.preInvoke(this, 24, s, objArray);
            result = beanImpl0.getObjectOid();
        } catch (RemoteException ex) {
            s.setUncheckedLocalException(ex);
        } catch (Throwable ex) {
            s.setUncheckedLocalException(ex);
        } finally {
            try {
                container.postInvoke(this, 24, s);
            } catch (RemoteException ex) {
                s.setUncheckedLocalException(ex);
            } finally {
                container.putEJSDeployedSupport(s);
            }
        }
        return result;
    }

    @Override
    public long getTypeOid() {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object[] objArray = null;
        long result = 0l;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                objArray = new Object[0];
            }
            AgreementDOBean beanImpl0 = (AgreementDOBean) container.preInvoke(this, 25, s, objArray);
            result = beanImpl0.getTypeOid();
        } catch (RemoteException ex) {
            s.setUncheckedLocalException(ex);
        } catch (Throwable ex) {
            s.setUncheckedLocalException(ex);
        } finally {
            try {
                container.postInvoke(this, 25, s);
            } catch (RemoteException ex) {
                s.setUncheckedLocalException(ex);
            } finally {
                container.putEJSDeployedSupport(s);
            }
        }
        return result;
    }

    @Override
    public void addRole(AgreementRoleDO role) throws KindNotFoundException, CardinalityViolationException {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object[] objArray = null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                // The single argument is placed at index 0 so the container sees the same argument
                // the bean receives.
                objArray = new Object[1];
                objArray[0] = role;
            }
            AgreementDOBean beanImpl0 = (AgreementDOBean) container.preInvoke(this, 26, s, objArray);
            beanImpl0.addRole(role);
        } catch (KindNotFoundException ex) {
            // Declared checked exceptions are recorded on the deployed support with
            // setCheckedException and then rethrown, so the caller sees them unchanged; only
            // undeclared failures go through setUncheckedLocalException.
            s.setCheckedException(ex);
            throw ex;
        } catch (CardinalityViolationException ex) {
            s.setCheckedException(ex);
            throw ex;
        } catch (RemoteException ex) {
            // Reaching here means the bean call did not complete, so nothing is returned from this
            // wrapper directly; setUncheckedLocalException hands the failure to the container
            // instead.
            s.setUncheckedLocalException(ex);
        } catch (Throwable ex) {
            s.setUncheckedLocalException(ex);
        } finally {
            try {
                container.postInvoke(this, 26, s);
            } catch (RemoteException ex) {
                s.setUncheckedLocalException(ex);
            } finally {
                container.putEJSDeployedSupport(s);
            }
        }
    }

    /**
     * Declares no checked exceptions, so every failure from the bean, including RemoteException,
     * is recorded as an unchecked local exception.
     */
    @Override
    public void addRoleList(RoleListDO val) {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object[] objArray = null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                objArray = new Object[1];
                objArray[0] = val;
            }
            AgreementDOBean beanImpl0 = (AgreementDOBean) container.preInvoke(this, 27, s, objArray);
            beanImpl0.addRoleList(val);
        } catch (RemoteException ex) {
            s.setUncheckedLocalException(ex);
        } catch (Throwable ex) {
            s.setUncheckedLocalException(ex);
        } finally {
            try {
                container.postInvoke(this, 27, s);
            } catch (RemoteException ex) {
                s.setUncheckedLocalException(ex);
            } finally {
                container.putEJSDeployedSupport(s);
            }
        }
    }

    /**
     * Takes no arguments, so when JACC needs them it receives an empty array.
     */
    @Override
    public void removeAllRoleLists() {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object[] objArray = null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                objArray = new Object[0];
            }
            AgreementDOBean beanImpl0 = (AgreementDOBean) container.preInvoke(this, 28, s, objArray);
            beanImpl0.removeAllRoleLists();
        } catch (RemoteException ex) {
            s.setUncheckedLocalException(ex);
        } catch (Throwable ex) {
            s.setUncheckedLocalException(ex);
        } finally {
            try {
                container.postInvoke(this, 28, s);
            } catch (RemoteException ex) {
                s.setUncheckedLocalException(ex);
            } finally {
                container.putEJSDeployedSupport(s);
            }
        }
    }

    /**
     * Same pattern as removeAllRoleLists, under method number 29.
     */
    @Override
    public void removeAllRoles() {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object[] objArray = null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                objArray = new Object[0];
            }
            AgreementDOBean beanImpl0 = (AgreementDOBean) container.preInvoke(this, 29, s, objArray);
            beanImpl0.removeAllRoles();
        } catch (RemoteException ex) {
            s.setUncheckedLocalException(ex);
        } catch (Throwable ex) {
            s.setUncheckedLocalException(ex);
        } finally {
            try {
                container.postInvoke(this, 29, s);
            } catch (RemoteException ex) {
                s.setUncheckedLocalException(ex);
            } finally {
                container.putEJSDeployedSupport(s);
            }
        }
    }

}
