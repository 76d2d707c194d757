package za.co.garvevan.agreement.domain.actual;

import java.sql.Date;

/**
 * Local wrapper that forwards agreement queries to the bean, wrapping
 * each call in the container's pre-invoke, post-invoke and exception handling.
 */
 public class EJSLocalBMPAgreementDO_a55e87f4
        extends com.ibm.ejs.container.EJSLocalWrapper
 implements AgreementDO {

    /**
     * Returns the kind of the agreement.
     */
     @Override
     public int getKind() {
        // Each call borrows a deployed-support object from the container; the nested finally below
        // always returns it, even when postInvoke throws.
        com.ibm.ejs.container.EJSDeployedSupport s =
                container.getEJSDeployedSupport(this);
        Object[] targs = null;
        int retMethod=0;
        try {
            // The argument array is built only when the container says JACC needs the call
            // arguments; otherwise null is passed to preInvoke.
            if (container.doesJaccNeedsEJBArguments(this)) {
                targs = new Object[0];
            }
            // The number passed to preInvoke must match the one passed to postInvoke in the same
            // method, so each forwarded method keeps its own fixed index.
            Object targetObject =
                container.preInvoke(this, 10, s, targs);
            // The object preInvoke hands back is cast to the bean class; the call is made on the
            // bean only after the container has prepared the invocation.
            retMethod = ((za.co.garvevan.agreement.domain.actual.AgreementDOBean)targetObject).getKind();
        } catch (java.rmi.RemoteException ex) {
            // Failures are recorded on the support object instead of being thrown here; the
            // container deals with them in postInvoke.
            s.setUncheckedLocalException(ex);
        } catch (Throwable ex) {
            s.setUncheckedLocalException(ex);
        } finally {
            try {
                // postInvoke runs whether the bean call succeeded or failed, so the container can
                // finish its work for this call.
                container.postInvoke(this, 10, s);
            } catch (java.rmi.RemoteException ex2) {
                s.setUncheckedLocalException(ex2);
                
            } finally {
                // Returning the support object sits in an inner finally so that it happens even
                // when postInvoke throws.
                container.putEJSDeployedSupport(s);
            }
        }
        // When the call failed and the container did not throw, this returns the initial 0.
        return retMethod;
    }

    /**
     * Returns the top level agreement id.
     */
     @Override
     public java.lang.Long getTopLevelAgreementId() {
        com.ibm.ejs.container.EJSDeployedSupport s =
                container.getEJSDeployedSupport(this);
        Object[] targs = null;
        // Starts as null, so a failed call that the container does not turn into an exception
        // returns null.
        java.lang.Long retMethod=null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                targs = new Object[0];
            }
            Object targetObject =
                container.preInvoke(this, 11, s, targs);
            retMethod = ((za.co.garvevan.agreement.domain.actual.AgreementDOBean)targetObject).getTopLevelAgreementId();
        } catch (java.rmi.RemoteException ex) {
            s.setUncheckedLocalException(ex);
        } catch (Throwable ex) {
            s.setUncheckedLocalException(ex);
        } finally {
            try {
                container.postInvoke(this, 11, s);
            } catch (java.rmi.RemoteException ex2) {
                s.setUncheckedLocalException(ex2);
                
            } finally {
                container.putEJSDeployedSupport(s);
            }
        }
        // Null here can mean the bean returned null or the call did not complete.
        return retMethod;
    }

    /**
     * Returns the value of the property of the given kind.
     */
     @Override
     public java.lang.Object getValueOfPropertyOfKind(za.co.garvevan.common.domain.ApplicationContext context,
            int kind) throws za.co.garvevan.agreement.common.exceptions.KindNotFoundException,
             za.co.garvevan.agreement.common.exceptions.LogicNotFoundException,
             za.co.garvevan.agreement.common.exceptions.LogicExecutionException {
        com.ibm.ejs.container.EJSDeployedSupport s =
                container.getEJSDeployedSupport(this);
        Object[] targs = null;
        Object retMethod=null;
        try {
            // This is the only method here that takes arguments, so only it fills the argument
            // array when JACC needs the arguments.
            if (container.doesJaccNeedsEJBArguments(this)) {
                targs = new Object[2];
                targs[0] = context;
                // The int kind is boxed because the argument array holds objects.
                targs[1] = new Integer(kind);
            }
            // Declared before the assignment so that it stays null if preInvoke throws before
            // returning the bean.
            Object targetObject = null;
            targetObject =
                    container.preInvoke(this, 12, s, targs);
            retMethod = ((za.co.garvevan.agreement.domain.actual.AgreementDOBean)targetObject).getValueOfPropertyOfKind(context,
                                                                                                                       kind);
        }
        catch (za.co.garvevan.agreement.common.exceptions.KindNotFoundException c) {
            // Checked business exceptions are registered with the container as checked and then
            // rethrown unchanged to the caller. They are listed before the RemoteException and
            // Throwable handlers so those handlers never swallow them.
            s.setCheckedException(c);
            throw c;
        } catch (za.co.garvevan.agreement.common.exceptions.LogicNotFoundException c) {
            s.setCheckedException(c);
            throw c;
        } catch (za.co.garvevan.agreement.common.exceptions.LogicExecutionException c) {
            s.setCheckedException(c);
            throw c;
        } catch (java.rmi.RemoteException ex) {
            // Any other failure is recorded as unchecked and is not rethrown here; postInvoke
            // decides how it reaches the caller.
            s.setUncheckedLocalException(ex);
        } catch (Throwable ex) {
            s.setUncheckedLocalException(ex);
        } finally {
            try {
                // postInvoke still runs after a checked exception has been rethrown, because it
                // sits in the finally block.
                container.postInvoke(this, 12, s);
            } catch (java.rmi.RemoteException ex2) {
                s.setUncheckedLocalException(ex2);
                
            } finally {
                container.putEJSDeployedSupport(s);
            }
        }
        // This is reached only when no checked exception was thrown; the value may be null if the
        // call failed.
        return retMethod;
    }

    /**
     * Get the external reference
     */
     @Override
     public java.lang.String getExternalReference() {
        com.ibm.ejs.container.EJSDeployedSupport s =
                container.getEJSDeployedSupport(this);
        Object[] targs = null;
        java.lang.String retMethod=null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                targs = new Object[0];
            }
            // Uses index 13; postInvoke below must use the same number.
            Object targetObject =
                container.preInvoke(this, 13, s, targs);
            retMethod = ((za.co.garvevan.agreement.domain.actual.AgreementDOBean)targetObject).getExternalReference();
        } catch (java.rmi.RemoteException ex) {
            s.setUncheckedLocalException(ex);
        } catch (Throwable ex) {
            s.setUncheckedLocalException(ex);
        } finally {
            try {
                container.postInvoke(this, 13, s);
            } catch (java.rmi.RemoteException ex2) {
                s.setUncheckedLocalException(ex2);
                
            } finally {
                container.putEJSDeployedSupport(s);
            }
        }
        return retMethod;
    }

    /**
     * Retrieve the product name
     */
     @Override
     public java.lang.String getProductName() {
        com.ibm.ejs.container.EJSDeployedSupport s =
                container.getEJSDeployedSupport(this);
        Object[] targs = null;
        java.lang.String retMethod=null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                targs = new Object[0];
            }
            // Uses index 14; postInvoke below must use the same number.
            Object targetObject =
                container.preInvoke(this, 14, s, targs);
            retMethod = ((za.co.garvevan.agreement.domain.actual.AgreementDOBean)targetObject).getProductName();
        } catch (java.rmi.RemoteException ex) {
            s.setUncheckedLocalException(ex);
        } catch (Throwable ex) {
            s.setUncheckedLocalException(ex);
        } finally {
            try {
                container.postInvoke(this, 14, s);
            } catch (java.rmi.RemoteException ex2) {
                s.setUncheckedLocalException(ex2);
                
            } finally {
                container.putEJSDeployedSupport(s);
            }
        }
        return retMethod;
    }

    /**
     * Retrieve the state
     */
     @Override
     public java.lang.String getState() {
        com.ibm.ejs.container.EJSDeployedSupport s =
                container.getEJSDeployedSupport(this);
        Object[] targs = null;
        java.lang.String retMethod=null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                targs = new Object[0];
            }
            // Uses index 15; postInvoke below must use the same number.
            Object targetObject =
                container.preInvoke(this, 15, s, targs);
            retMethod = ((za.co.garvevan.agreement.domain.actual.AgreementDOBean)targetObject).getState();
        } catch (java.rmi.RemoteException ex) {
            s.setUncheckedLocalException(ex);
        } catch (Throwable ex) {
            s.setUncheckedLocalException(ex);
        } finally {
            try {
                container.postInvoke(this, 15, s);
            } catch (java.rmi.RemoteException ex2) {
                s.setUncheckedLocalException(ex2);
                
            } finally {
                container.putEJSDeployedSupport(s);
            }
        }
        return retMethod;
    }

    /**
     * Retrieve the sub state
     */
     @Override
     public java.lang.String getSubState() {
        com.ibm.ejs.container.EJSDeployedSupport s =
                container.getEJSDeployedSupport(this);
        Object[] targs = null;
        java.lang.String retMethod=null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                targs = new Object[0];
            }
            // Uses index 16; postInvoke below must use the same number.
            Object targetObject =
                container.preInvoke(this, 16, s, targs);
            retMethod = ((za.co.garvevan.agreement.domain.actual.AgreementDOBean)targetObject).getSubState();
        } catch (java.rmi.RemoteException ex) {
            s.setUncheckedLocalException(ex);
        } catch (Throwable ex) {
            s.setUncheckedLocalException(ex);
        } finally {
            try {
                container.postInvoke(this, 16, s);
            } catch (java.rmi.RemoteException ex2) {
                s.setUncheckedLocalException(ex2);
                
            } finally {
                container.putEJSDeployedSupport(s);
            }
        }
        return retMethod;
    }

    /**
     * Retrieve the VersionNumber
     */
     @Override
     public java.lang.String getVersionNumber() {
        com.ibm.ejs.container.EJSDeployedSupport s =
                container.getEJSDeployedSupport(this);
        Object[] targs = null;
        java.lang.String retMethod=null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                targs = new Object[0];
            }
            // Uses index 17; postInvoke below must use the same number.
            Object targetObject =
                container.preInvoke(this, 17, s, targs);
            retMethod = ((za.co.garvevan.agreement.domain.actual.AgreementDOBean)targetObject).getVersionNumber();
        } catch (java.rmi.RemoteException ex) {
            s.setUncheckedLocalException(ex);
        } catch (Throwable ex) {
            s.setUncheckedLocalException(ex);
        } finally {
            try {
                container.postInvoke(this, 17, s);
            } catch (java.rmi.RemoteException ex2) {
                s.setUncheckedLocalException(ex2);
                
            } finally {
                container.putEJSDeployedSupport(s);
            }
        }
        return retMethod;
    }

    /**
     * Retrieve the Description
     */
     @Override
     public java.lang.String getDescription() {
        com.ibm.ejs.container.EJSDeployedSupport s =
                container.getEJSDeployedSupport(this);
        Object[] targs = null;
        java.lang.String retMethod=null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                targs = new Object[0];
            }
            // Uses index 18; postInvoke below must use the same number.
            Object targetObject =
                container.preInvoke(this, 18, s, targs);
            retMethod = ((za.co.garvevan.agreement.domain.actual.AgreementDOBean)targetObject).getDescription();
        } catch (java.rmi.RemoteException ex) {
            s.setUncheckedLocalException(ex);
        } catch (Throwable ex) {
            s.setUncheckedLocalException(ex);
        } finally {
            try {
                container.postInvoke(this, 18, s);
            } catch (java.rmi.RemoteException ex2) {
                s.setUncheckedLocalException(ex2);
                
            } finally {
                container.putEJSDeployedSupport(s);
            }
        }
        return retMethod;
    }

    /**
     * Retrieve the endDate
     */
     @Override
     public Date getEndDate() {
        com.ibm.ejs.container.EJSDeployedSupport s =
                container.getEJSDeployedSupport(this);
        Object[] targs = null;
        // This is a java.sql.Date because of the import, not java.util.Date.
        Date retMethod=null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                targs = new Object[0];
            }
            // Uses index 19, the last index in this wrapper; postInvoke below must use the same
            // number.
            Object targetObject =
                container.preInvoke(this, 19, s, targs);
            retMethod = ((za.co.garvevan.agreement.domain.actual.AgreementDOBean)targetObject).getEndDate();
        } catch (java.rmi.RemoteException ex) {
            s.setUncheckedLocalException(ex);
        } catch (Throwable ex) {
            s.setUncheckedLocalException(ex);
        } finally {
            try {
                container.postInvoke(this, 19, s);
            } catch (java.rmi.RemoteException ex2) {
                s.setUncheckedLocalException(ex2);
                
            } finally {
                container.putEJSDeployedSupport(s);
            }
        }
        return retMethod;
    }

}
