package za.co.garvevan.agreement.domain.actual;

import za.co.garvevan.agreement.common.AgreementObjectReference;

/**
 * Local wrapper whose methods forward setter and getter calls to the bean while
 * handling container pre-invoke, post-invoke and exception bookkeeping.
 */
public class EJSLocalBMPAgreementDO_a55e87f4
  extends com.ibm.ejs.container.EJSLocalWrapper
  implements AgreementDO
{

    /** This is a adapter for the corresponding bean method. **/
    public AgreementObjectReference getAgreementObjectReference() {
        // The support object obtained here tracks this single invocation and must be released
        // through putEJSDeployedSupport once the call ends.
        com.ibm.ejs.container.EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object[] a = null;
        AgreementObjectReference result = null;
        AgreementDOBean beanRef;
        try {
            // if JACC is enabled, create argument array. 
            if (container.doesJaccNeedsEJBArguments(this)) {
                 // An empty array rather than null is passed when arguments are required, since
                 // this method takes no parameters.
                 a = new Object[ 0 ];
            }

            // preInvoke returns the bean instance to call; if it throws, the bean method is
            // skipped and the exception is recorded by the catch blocks below.
            beanRef = (AgreementDOBean) container.preInvoke(this, 66, s,a);
            result = beanRef.getAgreementObjectReference();
        } catch (java.rmi.RemoteException ex) {
            s.setUncheckedLocalException(ex);
        } catch (Throwable ex2) {
            s.setUncheckedLocalException(ex2);
        } finally {
            try {
                // postInvoke runs even when preInvoke or the bean call failed, so the container
                // can close the bookkeeping it opened; a RemoteException from it is recorded
                // rather than thrown, and the method still returns.
                container.postInvoke(this, 66, s);
            } catch (java.rmi.RemoteException ex) {
                s.setUncheckedLocalException(ex);
            } finally {
                // The deployed support object is handed back to the container in an inner finally,
                // so it is returned even if postInvoke throws something other than
                // RemoteException.
                container.putEJSDeployedSupport(s);
            }
        }
        // Result is null when the bean call failed, because the failure is recorded rather than
        // thrown from this method.
        return result;
    }

    /** This is a adapter for the corresponding bean method. **/
    public za.co.garvevan.agreement.common.TemporalPropertyValue getTemporalPropertyValueOfKind(za.co.garvevan.common.domain.ApplicationContext appcontext, int i, java.sql.Date date)
      throws za.co.garvevan.agreement.common.exceptions.KindNotFoundException, za.co.garvevan.agreement.common.exceptions.ConformanceTypeViolationException {
        com.ibm.ejs.container.EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object[] a = null;
        za.co.garvevan.agreement.common.TemporalPropertyValue result = null;
        AgreementDOBean beanRef;
        try {
            // if JACC is enabled, create argument array. 
            if (container.doesJaccNeedsEJBArguments(this)) {
                 // Arguments are boxed in declaration order (context, kind as Integer, date) only
                 // when the container asks for them for an authorization check; otherwise a stays
                 // null and is passed as such.
                 a = new Object[ 3 ];
                 a[ 0 ] = appcontext;
                 // The int parameter is boxed because the argument array holds objects; the bean
                 // itself still receives the primitive value.
                 a[ 1 ] = new java.lang.Integer(i);
                 a[ 2 ] = date;
            }

            // Method index 67 identifies this operation to the container and must match the index
            // passed to postInvoke below; each wrapper method uses its own index, from 58 to 67.
            beanRef = (AgreementDOBean) container.preInvoke(this, 67, s,a);
            result = beanRef.getTemporalPropertyValueOfKind(appcontext, i, date);
        } catch (za.co.garvevan.agreement.common.exceptions.KindNotFoundException ex4) {
            // Checked exceptions declared by the interface are recorded on the support object
            // first and then rethrown unchanged, so the caller sees the bean's own exception type
            // while the container still knows a checked failure occurred.
            s.setCheckedException(ex4);
            throw ex4;
        } catch (za.co.garvevan.agreement.common.exceptions.ConformanceTypeViolationException ex2) {
            s.setCheckedException(ex2);
            throw ex2;
        } catch (java.rmi.RemoteException ex) {
            s.setUncheckedLocalException(ex);
        } catch (Throwable ex2) {
            // Any other failure, including runtime exceptions and errors from the bean, is
            // recorded as an unchecked local exception and not rethrown here; the method then goes
            // on to return result, which stays null if the bean call never completed.
            s.setUncheckedLocalException(ex2);
        } finally {
            try {
                container.postInvoke(this, 67, s);
            } catch (java.rmi.RemoteException ex) {
                s.setUncheckedLocalException(ex);
            } finally {
                container.putEJSDeployedSupport(s);
            }
        }
        return result;
    }

    /** This is a adapter for the corresponding bean method. **/
    public void setComponentOid(long componentOid) {
        com.ibm.ejs.container.EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object[] a = null;
        AgreementDOBean beanRef;
        try {
            // if JACC is enabled, create argument array. 
            if (container.doesJaccNeedsEJBArguments(this)) {
                 a = new Object[ 1 ];
                 // The long is boxed as a Long so it can sit in the argument array; the bean
                 // receives the primitive value.
                 a[ 0 ] = new java.lang.Long(componentOid);
            }

            // Index 58 must match the postInvoke call below.
            beanRef = (AgreementDOBean) container.preInvoke(this, 58, s,a);
            beanRef.setComponentOid(componentOid);
        } catch (java.rmi.RemoteException ex) {
            s.setUncheckedLocalException(ex);
        } catch (Throwable ex2) {
            s.setUncheckedLocalException(ex2);
        } finally {
            try {
                container.postInvoke(this, 58, s);
            } catch (java.rmi.RemoteException ex) {
                s.setUncheckedLocalException(ex);
            } finally {
                container.putEJSDeployedSupport(s);
            }
        }
        return;
    }

    /** This is a adapter for the corresponding bean method. **/
    public void setDescription(String description) {
        com.ibm.ejs.container.EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object[] a = null;
        AgreementDOBean beanRef;
        try {
            // if JACC is enabled, create argument array. 
            if (container.doesJaccNeedsEJBArguments(this)) {
                 a = new Object[ 1 ];
                 a[ 0 ] = description;
            }

            // Index 59 must match the postInvoke call below.
            beanRef = (AgreementDOBean) container.preInvoke(this, 59, s,a);
            beanRef.setDescription(description);
        } catch (java.rmi.RemoteException ex) {
            s.setUncheckedLocalException(ex);
        } catch (Throwable ex2) {
            s.setUncheckedLocalException(ex2);
        } finally {
            try {
                container.postInvoke(this, 59, s);
            } catch (java.rmi.RemoteException ex) {
                s.setUncheckedLocalException(ex);
            } finally {
                container.putEJSDeployedSupport(s);
            }
        }
        return;
    }

    /** This is a adapter for the corresponding bean method. **/
    public void setDirty(boolean dirty) {
        com.ibm.ejs.container.EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object[] a = null;
        AgreementDOBean beanRef;
        try {
            // if JACC is enabled, create argument array. 
            if (container.doesJaccNeedsEJBArguments(this)) {
                 a = new Object[ 1 ];
                 // The flag is boxed as a Boolean for the argument array only.
                 a[ 0 ] = new java.lang.Boolean(dirty);
            }

            // Index 60 must match the postInvoke call below.
            beanRef = (AgreementDOBean) container.preInvoke(this, 60, s,a);
            beanRef.setDirty(dirty);
        } catch (java.rmi.RemoteException ex) {
            s.setUncheckedLocalException(ex);
        } catch (Throwable ex2) {
            s.setUncheckedLocalException(ex2);
        } finally {
            try {
                container.postInvoke(this, 60, s);
            } catch (java.rmi.RemoteException ex) {
                s.setUncheckedLocalException(ex);
            } finally {
                container.putEJSDeployedSupport(s);
            }
        }
        return;
    }

    /** This is a adapter for the corresponding bean method. **/
    public void setKind(int kind) {
        com.ibm.ejs.container.EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object[] a = null;
        AgreementDOBean beanRef;
        try {
            // if JACC is enabled, create argument array. 
            if (container.doesJaccNeedsEJBArguments(this)) {
                 a = new Object[ 1 ];
                 a[ 0 ] = new java.lang.Integer(kind);
            }

            // Index 61 must match the postInvoke call below.
            beanRef = (AgreementDOBean) container.preInvoke(this, 61, s,a);
            beanRef.setKind(kind);
        } catch (java.rmi.RemoteException ex) {
            s.setUncheckedLocalException(ex);
        } catch (Throwable ex2) {
            s.setUncheckedLocalException(ex2);
        } finally {
            try {
                container.postInvoke(this, 61, s);
            } catch (java.rmi.RemoteException ex) {
                s.setUncheckedLocalException(ex);
            } finally {
                container.putEJSDeployedSupport(s);
            }
        }
        return;
    }

    /** This is a adapter for the corresponding bean method. **/
    public void setObjectOid(long objectOid) {
        com.ibm.ejs.container.EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object[] a = null;
        AgreementDOBean beanRef;
        try {
            // if JACC is enabled, create argument array. 
            if (container.doesJaccNeedsEJBArguments(this)) {
                 a = new Object[ 1 ];
                 a[ 0 ] = new java.lang.Long(objectOid);
            }

            // Index 62 must match the postInvoke call below.
            beanRef = (AgreementDOBean) container.preInvoke(this, 62, s,a);
            beanRef.setObjectOid(objectOid);
        } catch (java.rmi.RemoteException ex) {
            s.setUncheckedLocalException(ex);
        } catch (Throwable ex2) {
            s.setUncheckedLocalException(ex2);
        } finally {
            try {
                container.postInvoke(this, 62, s);
            } catch (java.rmi.RemoteException ex) {
                s.setUncheckedLocalException(ex);
            } finally {
                container.putEJSDeployedSupport(s);
            }
        }
        return;
    }

    /** This is a adapter for the corresponding bean method. **/
    public void setTypeOid(long typeOid) {
        com.ibm.ejs.container.EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object[] a = null;
        AgreementDOBean beanRef;
        try {
            // if JACC is enabled, create argument array. 
            if (container.doesJaccNeedsEJBArguments(this)) {
                 a = new Object[ 1 ];
                 a[ 0 ] = new java.lang.Long(typeOid);
            }

            // Index 63 must match the postInvoke call below.
            beanRef = (AgreementDOBean) container.preInvoke(this, 63, s,a);
            beanRef.setTypeOid(typeOid);
        } catch (java.rmi.RemoteException ex) {
            s.setUncheckedLocalException(ex);
        } catch (Throwable ex2) {
            s.setUncheckedLocalException(ex2);
        } finally {
            try {
                container.postInvoke(this, 63, s);
            } catch (java.rmi.RemoteException ex) {
                s.setUncheckedLocalException(ex);
            } finally {
                container.putEJSDeployedSupport(s);
            }
        }
        return;
    }

    /** This is a adapter for the corresponding bean method. **/
    public AgreementObjectReference getCompositeRef() {
        com.ibm.ejs.container.EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object[] a = null;
        AgreementObjectReference result = null;
        AgreementDOBean beanRef;
        try {
            // if JACC is enabled, create argument array. 
            if (container.doesJaccNeedsEJBArguments(this)) {
                 a = new Object[ 0 ];
            }

            // Index 64 must match the postInvoke call below.
            beanRef = (AgreementDOBean) container.preInvoke(this, 64, s,a);
            result = beanRef.getCompositeRef();
        } catch (java.rmi.RemoteException ex) {
            s.setUncheckedLocalException(ex);
        } catch (Throwable ex2) {
            s.setUncheckedLocalException(ex2);
        } finally {
            try {
                container.postInvoke(this, 64, s);
            } catch (java.rmi.RemoteException ex) {
                s.setUncheckedLocalException(ex);
            } finally {
                container.putEJSDeployedSupport(s);
            }
        }
        // Result is null when the bean call failed, since the failure is recorded and not thrown.
        return result;
    }

    /** This is a adapter for the corresponding bean method. **/
    public AgreementObjectReference getOriginatingRequestRef() {
        com.ibm.ejs.container.EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object[] a = null;
        AgreementObjectReference result = null;
        AgreementDOBean beanRef;
        try {
            // if JACC is enabled, create argument array. 
            if (container.doesJaccNeedsEJBArguments(this)) {
                 a = new Object[ 0 ];
            }

            // Index 65 must match the postInvoke call below.
            beanRef = (AgreementDOBean) container.preInvoke(this, 65, s,a);
            result = beanRef.getOriginatingRequestRef();
        } catch (java.rmi.RemoteException ex) {
            s.setUncheckedLocalException(ex);
        } catch (Throwable ex2) {
            s.setUncheckedLocalException(ex2);
        } finally {
            try {
                container.postInvoke(this, 65, s);
            } catch (java.rmi.RemoteException ex) {
                s.setUncheckedLocalException(ex);
            } finally {
                container.putEJSDeployedSupport(s);
            }
        }
        // Result is null when the bean call failed, since the failure is recorded and not thrown.
        return result;
    }
}
