package za.co.garvevan.agreement.domain.actual;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSLocalWrapper;

import java.sql.Date;

import za.co.garvevan.agreement.common.AgreementObjectReference;
import za.co.garvevan.agreement.common.exceptions.ConformanceTypeViolationException;
import za.co.garvevan.agreement.common.exceptions.KindNotFoundException;

/**
 * Local wrapper for the request data object. Its methods forward calls to the bean, bracketed by
 * container pre-invoke and post-invoke handling.
 */
public class EJSLocalBMPRequestDO_48013089 extends EJSLocalWrapper implements RequestDO {

    @Override
    public void setTargetActual(OnlyActualDO targetActual) {
        EJSDeployedSupport ejsDeployedSupport = container.getEJSDeployedSupport(this);
        RequestDOBean ejsBean = null;
        Object[] ejsParms = null;
        try {
            // Arguments are boxed into an array only when the container's authorization check asks
            // for them; otherwise null is passed to preInvoke, and an authorization check that
            // needs arguments would then have none to inspect.
            if (container.doesJaccNeedsEJBArguments(this)) {
                ejsParms = new Object[1];
                ejsParms[0] = targetActual;
            }
            // The second argument is this method's index in the container's method table;
            // preInvoke and postInvoke must pass the same index, 48 here, or the container records
            // the call against a different method.
            ejsBean = (RequestDOBean) container.preInvoke(this, 48, ejsDeployedSupport, ejsParms);
            ejsBean.setTargetActual(targetActual);
        } catch (java.rmi.RemoteException ex) {
            // Every failure, including RemoteException, is recorded on the deployed support rather
            // than rethrown here, and postInvoke decides what the caller finally sees; the method
            // itself declares no checked exceptions.
            ejsDeployedSupport.setUncheckedLocalException(ex);
        } catch (Throwable ex) {
            ejsDeployedSupport.setUncheckedLocalException(ex);
        } finally {
            // postInvoke runs even when preInvoke or the bean call failed, so the container can
            // close whatever preInvoke opened. Its own RemoteException is recorded on the same
            // support object and is not thrown from here.
            try {
                container.postInvoke(this, 48, ejsDeployedSupport);
            } catch (java.rmi.RemoteException ex) {
                ejsDeployedSupport.setUncheckedLocalException(ex);
            } finally {
                // Returning the support object sits in the innermost finally so it happens even if
                // postInvoke fails; getEJSDeployedSupport and putEJSDeployedSupport are always
                // paired once per call.
                container.putEJSDeployedSupport(ejsDeployedSupport);
            }
        }
    }

    /**
     * Forwards the target reference to the bean under method index 49, using the same bracketing
     * as setTargetActual.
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
     * Adds a property on the bean under method index 50. Any failure is recorded on the support
     * object, not thrown here.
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
     * Adds a rule result on the bean under method index 51. Any failure is recorded on the support
     * object, not thrown here.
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
     * Sets the empty flag on the bean under method index 52.
     */
    @Override
    public void setEmpty(boolean status) {
        EJSDeployedSupport ejsDeployedSupport = container.getEJSDeployedSupport(this);
        RequestDOBean ejsBean = null;
        Object[] ejsParms = null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                ejsParms = new Object[1];
                // A primitive boolean is boxed so it can sit in the Object array handed to the
                // container; with a single argument the array has length 1.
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
     * Sets the template flag on the bean under method index 53.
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
     * Sets the to-be-persisted flag on the bean under method index 54.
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
     * Sets a property value by kind id under method index 55. The kind-not-found and conformance
     * exceptions reach the caller as themselves.
     */
    @Override
    public void setValueOfPropertyOfKind(int kindOid, Object value) throws KindNotFoundException, ConformanceTypeViolationException {
        EJSDeployedSupport ejsDeployedSupport = container.getEJSDeployedSupport(this);
        RequestDOBean ejsBean = null;
        Object[] ejsParms = null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                ejsParms = new Object[2];
                // The int kind id is boxed to Integer in slot 0 and the value goes in slot 1, in
                // the same order as the method's parameters.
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
     * Sets a property value by kind id for a date range under method index 56. The kind-not-found
     * and conformance exceptions reach the caller as themselves.
     */
    @Override
    public void setValueOfPropertyOfKind(int kindOid, Date fromDate, Date toDate, Object value) throws KindNotFoundException, ConformanceTypeViolationException {
        EJSDeployedSupport ejsDeployedSupport = container.getEJSDeployedSupport(this);
        RequestDOBean ejsBean = null;
        Object[] ejsParms = null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                // All four arguments are passed in declaration order: kind id in slot 0, then
                // fromDate, toDate and value in slots 1 to 3. A null date goes into its slot
                // unchanged.
                ejsParms = new Object[4];
                ejsParms[0] = new Integer(kindOid);
                ejsParms[1] = fromDate;
                ejsParms[2] = toDate;
                ejsParms[3] = value;
            }
            // Index 56 separates this four-argument overload from the two-argument overload at 55;
            // the two must not be swapped, or the container would treat the call as the other
            // overload.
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
     * Sets the component id on the bean under method index 57.
     */
    @Override
    public void setComponentOid(long componentOid) {
        EJSDeployedSupport ejsDeployedSupport = container.getEJSDeployedSupport(this);
        RequestDOBean ejsBean = null;
        Object[] ejsParms = null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                ejsParms = new Object[1];
                // The long id is boxed to Long so the array holds the exact 64-bit value, with no
                // narrowing.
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
}
