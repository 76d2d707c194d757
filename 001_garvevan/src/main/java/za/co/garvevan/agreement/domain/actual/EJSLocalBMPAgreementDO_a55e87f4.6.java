package za.co.garvevan.agreement.domain.actual;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSLocalWrapper;

import za.co.garvevan.agreement.common.AgreementObjectReference;

/**
 * Wrapper methods that forward agreement setters and adders to the bean through the container,
 * with pre- and post-invoke handling.
 */
public class EJSLocalBMPAgreementDO_a55e87f4
    extends EJSLocalWrapper
    implements AgreementDO { 

    // Methods from interface AgreementDO
    @Override
    public void setOriginatingRequestRef(AgreementObjectReference value)
    {
       // Each call borrows a per-invocation support object from the container; the finally block
       // always returns it, so every exit path (normal, checked throw, swallowed failure) must
       // keep reaching putEJSDeployedSupport.
       EJSDeployedSupport __s = (EJSDeployedSupport) container.getEJSDeployedSupport(this);
       Object [] __params = null;
       try {
           // Arguments are boxed into an array only when the container asks for them for
           // authorization; otherwise preInvoke receives null and no array is built.
           if (container.doesJaccNeedsEJBArguments(this))
           {
               __params = new Object[1];
               __params[0] = value;
           }
           // The number passed here is this method's index in the container's method table and
           // must match the one given to postInvoke below; setOriginatingRequestRef uses 48 in
           // both places.
           Object __ref = container.preInvoke(this, 48, __s, __params);
           ((AgreementDOBean) __ref).setOriginatingRequestRef(value);
       }
       catch (java.rmi.RemoteException ex) {
           // Failures from the bean are handed to the support object rather than rethrown here, so
           // this method returns normally and the container decides what the caller sees when
           // postInvoke runs.
           __s.setUncheckedLocalException(ex);
       }
       catch (Throwable ex) {
           __s.setUncheckedLocalException(ex);
       }
       finally {
           // postInvoke runs even after a failure so the container can finish its per-call
           // handling; a RemoteException it raises is recorded the same way instead of escaping.
           try {
                container.postInvoke(this, 48, __s);
           } catch (java.rmi.RemoteException ex) {
               __s.setUncheckedLocalException(ex);
           } finally {
               // Nested finally guarantees the support object goes back to the container even when
               // postInvoke itself throws.
               container.putEJSDeployedSupport(__s);
           }
       }
    }

    /**
     * Same forwarding pattern as above with method index 49; the index must stay distinct per
     * method and agree between preInvoke and postInvoke.
     */
    @Override
    public void setSpecification(za.co.garvevan.agreement.domain.spec.SpecificationDO value)
    {
       EJSDeployedSupport __s = (EJSDeployedSupport) container.getEJSDeployedSupport(this);
       Object [] __params = null;
       try {
           if (container.doesJaccNeedsEJBArguments(this))
           {
               __params = new Object[1];
               __params[0] = value;
           }
           Object __ref = container.preInvoke(this, 49, __s, __params);
           ((AgreementDOBean) __ref).setSpecification(value);
       }
       catch (java.rmi.RemoteException ex) {
           __s.setUncheckedLocalException(ex);
       }
       catch (Throwable ex) {
           __s.setUncheckedLocalException(ex);
       }
       finally {
           try {
                container.postInvoke(this, 49, __s);
           } catch (java.rmi.RemoteException ex) {
               __s.setUncheckedLocalException(ex);
           } finally {
               container.putEJSDeployedSupport(__s);
           }
       }
    }

    @Override
    public void setTopLevelAgreementId(java.lang.Long value)
    {
       EJSDeployedSupport __s = (EJSDeployedSupport) container.getEJSDeployedSupport(this);
       Object [] __params = null;
       try {
           if (container.doesJaccNeedsEJBArguments(this))
           {
               __params = new Object[1];
               __params[0] = value;
           }
           Object __ref = container.preInvoke(this, 50, __s, __params);
           ((AgreementDOBean) __ref).setTopLevelAgreementId(value);
       }
       catch (java.rmi.RemoteException ex) {
           __s.setUncheckedLocalException(ex);
       }
       catch (Throwable ex) {
           __s.setUncheckedLocalException(ex);
       }
       finally {
           try {
                container.postInvoke(this, 50, __s);
           } catch (java.rmi.RemoteException ex) {
               __s.setUncheckedLocalException(ex);
           } finally {
               container.putEJSDeployedSupport(__s);
           }
       }
    }

    @Override
    public void addProperty(za.co.garvevan.agreement.domain.actual.PropertyDO value)
    {
       EJSDeployedSupport __s = (EJSDeployedSupport) container.getEJSDeployedSupport(this);
       Object [] __params = null;
       try {
           if (container.doesJaccNeedsEJBArguments(this))
           {
               __params = new Object[1];
               __params[0] = value;
           }
           Object __ref = container.preInvoke(this, 51, __s, __params);
           ((AgreementDOBean) __ref).addProperty(value);
       }
       catch (java.rmi.RemoteException ex) {
           __s.setUncheckedLocalException(ex);
       }
       catch (Throwable ex) {
           __s.setUncheckedLocalException(ex);
       }
       finally {
           try {
                container.postInvoke(this, 51, __s);
           } catch (java.rmi.RemoteException ex) {
               __s.setUncheckedLocalException(ex);
           } finally {
               container.putEJSDeployedSupport(__s);
           }
       }
    }

    @Override
    public void addRuleResult(RuleResultDO value)
    {
       EJSDeployedSupport __s = (EJSDeployedSupport) container.getEJSDeployedSupport(this);
       Object [] __params = null;
       try {
           if (container.doesJaccNeedsEJBArguments(this))
           {
               __params = new Object[1];
               __params[0] = value;
           }
           Object __ref = container.preInvoke(this, 52, __s, __params);
           ((AgreementDOBean) __ref).addRuleResult(value);
       }
       catch (java.rmi.RemoteException ex) {
           __s.setUncheckedLocalException(ex);
       }
       catch (Throwable ex) {
           __s.setUncheckedLocalException(ex);
       }
       finally {
           try {
                container.postInvoke(this, 52, __s);
           } catch (java.rmi.RemoteException ex) {
               __s.setUncheckedLocalException(ex);
           } finally {
               container.putEJSDeployedSupport(__s);
           }
       }
    }

    @Override
    public void setEmpty(boolean value)
    {
       EJSDeployedSupport __s = (EJSDeployedSupport) container.getEJSDeployedSupport(this);
       Object [] __params = null;
       try {
           if (container.doesJaccNeedsEJBArguments(this))
           {
               __params = new Object[1];
               // Primitive arguments are boxed because the argument array holds Objects only.
               __params[0] = new Boolean(value);
           }
           Object __ref = container.preInvoke(this, 53, __s, __params);
           ((AgreementDOBean) __ref).setEmpty(value);
       }
       catch (java.rmi.RemoteException ex) {
           __s.setUncheckedLocalException(ex);
       }
       catch (Throwable ex) {
           __s.setUncheckedLocalException(ex);
       }
       finally {
           try {
                container.postInvoke(this, 53, __s);
           } catch (java.rmi.RemoteException ex) {
               __s.setUncheckedLocalException(ex);
           } finally {
               container.putEJSDeployedSupport(__s);
           }
       }
    }

    @Override
    public void setIsTemplate(boolean value)
    {
       EJSDeployedSupport __s = (EJSDeployedSupport) container.getEJSDeployedSupport(this);
       Object [] __params = null;
       try {
           if (container.doesJaccNeedsEJBArguments(this))
           {
               __params = new Object[1];
               __params[0] = new Boolean(value);
           }
           Object __ref = container.preInvoke(this, 54, __s, __params);
           ((AgreementDOBean) __ref).setIsTemplate(value);
       }
       catch (java.rmi.RemoteException ex) {
           __s.setUncheckedLocalException(ex);
       }
       catch (Throwable ex) {
           __s.setUncheckedLocalException(ex);
       }
       finally {
           try {
                container.postInvoke(this, 54, __s);
           } catch (java.rmi.RemoteException ex) {
               __s.setUncheckedLocalException(ex);
           } finally {
               container.putEJSDeployedSupport(__s);
           }
       }
    }

    @Override
    public void setToBePersisted(boolean value)
    {
       EJSDeployedSupport __s = (EJSDeployedSupport) container.getEJSDeployedSupport(this);
       Object [] __params = null;
       try {
           if (container.doesJaccNeedsEJBArguments(this))
           {
               __params = new Object[1];
               __params[0] = new Boolean(value);
           }
           Object __ref = container.preInvoke(this, 55, __s, __params);
           ((AgreementDOBean) __ref).setToBePersisted(value);
       }
       catch (java.rmi.RemoteException ex) {
           __s.setUncheckedLocalException(ex);
       }
       catch (Throwable ex) {
           __s.setUncheckedLocalException(ex);
       }
       finally {
           try {
                container.postInvoke(this, 55, __s);
           } catch (java.rmi.RemoteException ex) {
               __s.setUncheckedLocalException(ex);
           } finally {
               container.putEJSDeployedSupport(__s);
           }
       }
    }

    /**
     * Two-argument overload, index 56; kind is boxed into an Integer for the argument array.
     */
    @Override
    public void setValueOfPropertyOfKind(int kind, java.lang.Object value)
            throws za.co.garvevan.agreement.common.exceptions.KindNotFoundException,
                   za.co.garvevan.agreement.common.exceptions.ConformanceTypeViolationException
    {
       EJSDeployedSupport __s = (EJSDeployedSupport) container.getEJSDeployedSupport(this);
       Object [] __params = null;
       try {
           if (container.doesJaccNeedsEJBArguments(this))
           {
               __params = new Object[2];
               __params[0] = new Integer(kind);
               __params[1] = value;
           }
           Object __ref = container.preInvoke(this, 56, __s, __params);
           ((AgreementDOBean) __ref).setValueOfPropertyOfKind(kind, value);
       }
       catch (za.co.garvevan.agreement.common.exceptions.KindNotFoundException ex) {
           // Declared checked exceptions are recorded as checked on the support object and then
           // rethrown unchanged, so callers can catch them directly; only undeclared failures are
           // swallowed into setUncheckedLocalException.
           __s.setCheckedException(ex);
           throw ex;
       }
       catch (za.co.garvevan.agreement.common.exceptions.ConformanceTypeViolationException ex) {
           __s.setCheckedException(ex);
           throw ex;
       }
       catch (java.rmi.RemoteException ex) {
           __s.setUncheckedLocalException(ex);
       }
       catch (Throwable ex) {
           __s.setUncheckedLocalException(ex);
       }
       finally {
           try {
                container.postInvoke(this, 56, __s);
           } catch (java.rmi.RemoteException ex) {
               __s.setUncheckedLocalException(ex);
           } finally {
               container.putEJSDeployedSupport(__s);
           }
       }
    }

    /**
     * Four-argument overload with a date range, index 57; the argument array keeps the parameter
     * order kind, fromDate, toDate, value.
     */
    @Override
    public void setValueOfPropertyOfKind(int kind, java.sql.Date fromDate, java.sql.Date toDate, java.lang.Object value)
            throws za.co.garvevan.agreement.common.exceptions.KindNotFoundException,
                   za.co.garvevan.agreement.common.exceptions.ConformanceTypeViolationException
    {
       EJSDeployedSupport __s = (EJSDeployedSupport) container.getEJSDeployedSupport(this);
       Object [] __params = null;
       try {
           if (container.doesJaccNeedsEJBArguments(this))
           {
               __params = new Object[4];
               __params[0] = new Integer(kind);
               __params[1] = fromDate;
               __params[2] = toDate;
               __params[3] = value;
           }
           Object __ref = container.preInvoke(this, 57, __s, __params);
           ((AgreementDOBean) __ref).setValueOfPropertyOfKind(kind, fromDate, toDate, value);
       }
       catch (za.co.garvevan.agreement.common.exceptions.KindNotFoundException ex) {
           // As in the two-argument overload, KindNotFoundException and
           // ConformanceTypeViolationException are the only failures that propagate to the caller
           // from this wrapper.
           __s.setCheckedException(ex);
           throw ex;
       }
       catch (za.co.garvevan.agreement.common.exceptions.ConformanceTypeViolationException ex) {
           __s.setCheckedException(ex);
           throw ex;
       }
       catch (java.rmi.RemoteException ex) {
           __s.setUncheckedLocalException(ex);
       }
       catch (Throwable ex) {
           __s.setUncheckedLocalException(ex);
       }
       finally {
           try {
                container.postInvoke(this, 57, __s);
           } catch (java.rmi.RemoteException ex) {
               __s.setUncheckedLocalException(ex);
           } finally {
               container.putEJSDeployedSupport(__s);
           }
       }
    }

}
