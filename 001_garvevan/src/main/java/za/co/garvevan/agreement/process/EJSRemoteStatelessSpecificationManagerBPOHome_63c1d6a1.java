/*
 * Serves the specification manager bean's home interface to remote clients, passing each call
 * through the EJB container before it reaches the home bean. Each method gets an
 * EJSDeployedSupport from the container, supplies its arguments if the container needs them, and
 * calls preInvoke with its own constant. It then invokes the returned bean object, and closes with
 * postInvoke on the same constant before returning the support object. RemoveException and
 * CreateException are rethrown unchanged after being recorded as checked, and any other Throwable
 * is recorded as unchecked and wrapped in RemoteException.
 */
package za.co.garvevan.agreement.process;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSWrapper;

import java.rmi.RemoteException;

public class EJSRemoteStatelessSpecificationManagerBPOHome_63c1d6a1
 extends EJSWrapper
 implements SpecificationManagerBPOHome {

    /**
     * Has an empty body; the container field every method uses is inherited, as none is declared
     * here.
     */
    public EJSRemoteStatelessSpecificationManagerBPOHome_63c1d6a1 ()
           throws RemoteException
    {
    }

    /**
     * Delivers the home bean's metadata through the bracket, with 0 passed to both preInvoke and
     * postInvoke.
     */
    @Override
    public javax.ejb.EJBMetaData getEJBMetaData ()
           throws java.rmi.RemoteException {
        // Borrowed before entering the try, so a failure here skips the finally that would
        // otherwise hand it back.
        EJSDeployedSupport s = 
        container.getEJSDeployedSupport(this);
        Object mc = null;
        // Given null up front because it is set only inside the try and read after the finally,
        // where Java needs it definitely assigned.
        javax.ejb.EJBMetaData _EJP_return = null;

        Object[] callArgs = null;
        try {
                        // Without a request from the container, callArgs stays null; with one,
                        // this no-argument method gives an empty array.
                        if (container.doesJaccNeedsEJBArguments(this)) callArgs = new Object[0];
                        // The cast below assumes preInvoke returns the home bean instance for this
                        // wrapper.
                        mc = container.preInvoke(this, 0, s, callArgs);

                        ///////////////////////////////////////////////////////////////////////
                        // Invoke the bean method
                        ///////////////////////////////////////////////////////////////////////
                        _EJP_return = 
                                ((EJSStatelessSpecificationManagerBPOHomeBean_63c1d6a1) mc).getEJBMetaData();

        }
        catch (java.rmi.RemoteException ex) {
            s.setUncheckedException(ex);
        }
            catch (Throwable ex) {
            s.setUncheckedException(ex);
            // Unchecked failures from the bean are recorded and rethrown as a RemoteException with
            // the original as its cause.
            throw new java.rmi.RemoteException("bean method raised " +
                                               "unchecked exception", ex);
        }
        finally {
            // postInvoke runs on every path out of the try, matching preInvoke's constant.
            try {
                container.postInvoke(this, 0, s);
            }
            finally {
                // Placed in a nested finally so the support object goes back to the container even
                // if postInvoke throws.
                container.putEJSDeployedSupport(s);
            }
        }
        return _EJP_return;
    }

    /**
     * Same steps as getEJBMetaData, using constant 1 and the bean's getHomeHandle.
     */
    @Override
    public javax.ejb.HomeHandle getHomeHandle ()
           throws java.rmi.RemoteException {
        EJSDeployedSupport s = 
        container.getEJSDeployedSupport(this);
        Object mc = null;
        javax.ejb.HomeHandle _EJP_return = null;

        Object[] callArgs = null;
        try {
                        if (container.doesJaccNeedsEJBArguments(this)) callArgs = new Object[0];
                        mc = container.preInvoke(this, 1, s, callArgs);

                        ///////////////////////////////////////////////////////////////////////
                        // Invoke the bean method
                        ///////////////////////////////////////////////////////////////////////
                        _EJP_return = 
                                ((EJSStatelessSpecificationManagerBPOHomeBean_63c1d6a1) mc).getHomeHandle();

        }
        catch (java.rmi.RemoteException ex) {
            s.setUncheckedException(ex);
        }
            catch (Throwable ex) {
            s.setUncheckedException(ex);
            throw new java.rmi.RemoteException("bean method raised " +
                                               "unchecked exception", ex);
        }
        finally {
            try {
                container.postInvoke(this, 1, s);
            }
            finally {
                container.putEJSDeployedSupport(s);
            }
        }
        return _EJP_return;
    }

    /**
     * Forwards removal by primary key with constant 2.
     */
    @Override
    public void remove (java.lang.Object primaryKey)
           throws java.rmi.RemoteException, javax.ejb.RemoveException {
        EJSDeployedSupport s = 
        container.getEJSDeployedSupport(this);
        Object mc = null;

        Object[] callArgs = null;
        try {
                        // The key becomes a one-element array for the container, null included.
                        if (container.doesJaccNeedsEJBArguments(this)) callArgs = new Object[] {primaryKey};
                        mc = container.preInvoke(this, 2, s, callArgs);

                        ///////////////////////////////////////////////////////////////////////
                        // Invoke the bean method
                        ///////////////////////////////////////////////////////////////////////
                                        ((EJSStatelessSpecificationManagerBPOHomeBean_63c1d6a1) mc).remove(primaryKey);

        }
        catch (java.rmi.RemoteException ex) {
            s.setUncheckedException(ex);
        }
        catch (javax.ejb.RemoveException ex) {
            // The declared RemoveException is marked checked and rethrown unwrapped so clients see
            // its own type.
            s.setCheckedException(ex);
            throw ex;
        }
            catch (Throwable ex) {
            s.setUncheckedException(ex);
            throw new java.rmi.RemoteException("bean method raised " +
                                               "unchecked exception", ex);
        }
        finally {
            try {
                container.postInvoke(this, 2, s);
            }
            finally {
                container.putEJSDeployedSupport(s);
            }
        }
    }

    /**
     * Removal by handle with constant 3, wrapping the handle in a one-element array when arguments
     * are needed.
     */
    @Override
    public void remove (javax.ejb.Handle handle)
           throws java.rmi.RemoteException, javax.ejb.RemoveException {
        EJSDeployedSupport s = 
        container.getEJSDeployedSupport(this);
        Object mc = null;

        Object[] callArgs = null;
        try {
                        if (container.doesJaccNeedsEJBArguments(this)) callArgs = new Object[] {handle};
                        mc = container.preInvoke(this, 3, s, callArgs);

                        ///////////////////////////////////////////////////////////////////////
                        // Invoke the bean method
                        ///////////////////////////////////////////////////////////////////////
                                        ((EJSStatelessSpecificationManagerBPOHomeBean_63c1d6a1) mc).remove(handle);

        }
        catch (java.rmi.RemoteException ex) {
            s.setUncheckedException(ex);
        }
        catch (javax.ejb.RemoveException ex) {
            s.setCheckedException(ex);
            throw ex;
        }
            catch (Throwable ex) {
            s.setUncheckedException(ex);
            throw new java.rmi.RemoteException("bean method raised " +
                                               "unchecked exception", ex);
        }
        finally {
            try {
                container.postInvoke(this, 3, s);
            }
            finally {
                container.putEJSDeployedSupport(s);
            }
        }
    }

    /**
     * Produces a SpecificationManagerBPO through the home bean's create, bracketed with constant
     * 4.
     */
    @Override
    public za.co.garvevan.agreement.process.SpecificationManagerBPO create ()
           throws java.rmi.RemoteException, javax.ejb.CreateException {
        EJSDeployedSupport s = 
        container.getEJSDeployedSupport(this);
        Object mc = null;
        za.co.garvevan.agreement.process.SpecificationManagerBPO _EJP_return = null;

        Object[] callArgs = null;
        try {
                        if (container.doesJaccNeedsEJBArguments(this)) callArgs = new Object[0];
                        mc = container.preInvoke(this, 4, s, callArgs);

                        ///////////////////////////////////////////////////////////////////////
                        // Invoke the bean method
                        ///////////////////////////////////////////////////////////////////////
                        _EJP_return = 
                                ((EJSStatelessSpecificationManagerBPOHomeBean_63c1d6a1) mc).create();

        }
        catch (java.rmi.RemoteException ex) {
            s.setUncheckedException(ex);
        }
        catch (javax.ejb.CreateException ex) {
            // Here the RemoteException clause comes before this one, unlike the other create
            // methods; the order does not matter, since neither class extends the other.
            s.setCheckedException(ex);
            throw ex;
        }
            catch (Throwable ex) {
            s.setUncheckedException(ex);
            throw new java.rmi.RemoteException("bean method raised " +
                                               "unchecked exception", ex);
        }
        finally {
            try {
                container.postInvoke(this, 4, s);
            }
            finally {
                container.putEJSDeployedSupport(s);
            }
        }
        // Returned only after postInvoke has run and the support object has been handed back.
        return _EJP_return;
    }

}
