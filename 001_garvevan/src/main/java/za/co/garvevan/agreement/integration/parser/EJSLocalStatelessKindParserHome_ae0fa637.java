/*
 * Local home wrapper that routes a client's create and remove calls through the EJB container to
 * the stateless home bean. Each method borrows an EJSDeployedSupport from the inherited container
 * and calls preInvoke with its own method index to get the bean. It then delegates, and finally
 * calls postInvoke with the same index before handing the support object back. Checked exceptions
 * are recorded on the support object and rethrown. Anything else is recorded as an unchecked local
 * exception for the container to handle.
 */
package za.co.garvevan.agreement.integration.parser;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSLocalWrapper;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.RemoveException;

public class EJSLocalStatelessKindParserHome_ae0fa637 extends EJSLocalWrapper implements KindParserLocalHome
{

    public void remove(Object arg0) throws RemoveException, EJBException
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object[] targs = null;
        try {
            // The argument array is built only when the container reports that JACC authorization
            // needs the call's arguments; otherwise preInvoke gets null.
            if (container.doesJaccNeedsEJBArguments(this)) {
                targs = new Object[1];
                targs[0] = arg0;
            }
            // Index 0 identifies remove; the postInvoke call below must use the same index.
            EJSStatelessKindParserHomeBean_ae0fa637 bean = (EJSStatelessKindParserHomeBean_ae0fa637) container.preInvoke(this, 0, s, targs);
            bean.remove(arg0);
        } catch (RemoveException ex) {
            s.setCheckedException(ex);
            throw ex;
        } catch (EJBException ex) {
            s.setUncheckedLocalException(ex);
        } catch (RemoteException ex) {
            s.setUncheckedLocalException(ex);
        } catch (Throwable ex) {
            s.setUncheckedLocalException(ex);
        } finally {
            try {
                // putEJSDeployedSupport sits in an inner finally so the support object is returned
                // even when postInvoke throws.
                container.postInvoke(this, 0, s);
            } catch (RemoteException ex) {
                s.setUncheckedLocalException(ex);
            } finally {
                container.putEJSDeployedSupport(s);
            }
        }
    }

    public KindParser create() throws CreateException
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object[] targs = null;
        // Stays null unless create_Local returns; if a failure is only recorded and nothing
        // propagates, the method returns this null.
        KindParser result = null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                // Create takes no arguments, so when JACC needs them it receives an empty array
                // rather than null.
                targs = new Object[0];
            }
            EJSStatelessKindParserHomeBean_ae0fa637 bean = (EJSStatelessKindParserHomeBean_ae0fa637) container.preInvoke(this, 1, s, targs);
            result = bean.create_Local();
        } catch (CreateException ex) {
            s.setCheckedException(ex);
            throw ex;
        } catch (RemoteException ex) {
            s.setUncheckedLocalException(ex);
        } catch (Throwable ex) {
            s.setUncheckedLocalException(ex);
        } finally {
            try {
                container.postInvoke(this, 1, s);
            } catch (RemoteException ex) {
                s.setUncheckedLocalException(ex);
            } finally {
                container.putEJSDeployedSupport(s);
            }
        }
        return result;
    }

}//end EJSLocalStatelessKindParserHome_ae0fa637
