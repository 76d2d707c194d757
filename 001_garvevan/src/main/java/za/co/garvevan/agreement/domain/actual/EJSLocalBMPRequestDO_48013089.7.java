package za.co.garvevan.agreement.domain.actual;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSLocalWrapper;

import java.rmi.RemoteException;
import java.sql.Date;

import za.co.garvevan.agreement.common.AgreementObjectReference;
import za.co.garvevan.agreement.common.TemporalPropertyValue;
import za.co.garvevan.agreement.common.exceptions.ConformanceTypeViolationException;
import za.co.garvevan.agreement.common.exceptions.KindNotFoundException;
import za.co.garvevan.common.domain.ApplicationContext;

/**
 * Local EJB wrapper for RequestDO: each method wraps one bean call in container
 * preInvoke/postInvoke, keyed by a fixed method index (58 to 67 here). The index passed to
 * preInvoke and postInvoke in one method must match, or the container would run the wrong method's
 * policy.
 */
public class EJSLocalBMPRequestDO_48013089
    extends EJSLocalWrapper
    implements RequestDO
{
    public void setDescription
    (String description)
        
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);                
        Object [] _jacc_parms = null;
        
        try
        {
            // The argument array is built only when the container asks for it; otherwise null is
            // passed, which avoids boxing on every call.
            if (container.doesJaccNeedsEJBArguments(this))
                _jacc_parms = new Object []{description};
            
            // preInvoke must come before any bean access: it returns the bean instance the call
            // runs on, and a failure here skips the bean call but still reaches postInvoke.
            RequestDOBean bean = (RequestDOBean) container.preInvoke(
                this, 58, s, _jacc_parms);
            bean.setDescription(description);
        }
        catch (RemoteException ex)
        {
            // RemoteException and Throwable are handled the same way; both are recorded as an
            // unchecked local exception, because setDescription declares no checked exceptions.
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
                // Must use the same index, 58, that was passed to preInvoke.
                container.postInvoke(this, 58, s);        
            }
            catch (RemoteException ex)
            {
                s.setUncheckedLocalException(ex);
            }
            
            finally
            {
                // Runs whether or not postInvoke succeeds, so the support object is never left
                // checked out.
                container.putEJSDeployedSupport(s);
            }
        }
    }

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

    public AgreementObjectReference getCompositeRef
    ()
        
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);                
        // Stays null if the bean call fails and postInvoke does not throw.
        AgreementObjectReference ret_val = null;
        Object [] _jacc_parms = null;
        
        try
        {
            if (container.doesJaccNeedsEJBArguments(this))
                _jacc_parms = new Object [0];
            
            RequestDOBean bean = (RequestDOBean) container.preInvoke(
                this, 63, s, _jacc_parms);
            // The reference is returned exactly as the bean returns it.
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
            if (container.doesJaccNeedsEJBArguments(this))
                _jacc_parms = new Object []{context,new Integer(kind),date};
            
            RequestDOBean bean = (RequestDOBean) container.preInvoke(
                this, 67, s, _jacc_parms);
            ret_val = bean.getTemporalPropertyValueOfKind(context, kind, date);
        }
        catch (KindNotFoundException ex)
        {
            s.setCheckedException(ex);
            // Checked exceptions declared on the interface are recorded on the support object so
            // postInvoke sees them, then rethrown unchanged to the caller.
            throw ex;
        }
        catch (ConformanceTypeViolationException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch (RemoteException ex)
        {
            // Any other failure, checked or not, is stored rather than thrown here; this is the
            // only route by which it reaches postInvoke, which decides what the caller finally
            // sees.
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
                // postInvoke runs even when the bean call failed, so the container can finish the
                // work it started in preInvoke; it reads the exception recorded above.
                container.postInvoke(this, 67, s);        
            }
            catch (RemoteException ex)
            {
                s.setUncheckedLocalException(ex);
            }
            
            finally
            {
                // The support object is returned to the container last, in a nested finally, so it
                // is handed back even if postInvoke itself throws.
                container.putEJSDeployedSupport(s);
            }
        }
        // If a failure was stored and postInvoke did not throw, this still returns null, the
        // initial value.
        return ret_val;
    }

}
