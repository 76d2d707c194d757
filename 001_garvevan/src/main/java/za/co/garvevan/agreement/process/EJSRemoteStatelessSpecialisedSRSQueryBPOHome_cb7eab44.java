/*
 * Exposes the home interface of the specialised SRS query bean to remote clients by wrapping every
 * call in the EJB container's invocation bracket. Each method borrows an EJSDeployedSupport,
 * offers its arguments to the container when asked, calls preInvoke with a constant unique to that
 * method, and forwards to the object preInvoke returns. It then calls postInvoke with that same
 * constant and returns the support object. RemoveException and CreateException pass through as
 * recorded checked exceptions, and other Throwables come back wrapped in RemoteException.
 */
package za.co.garvevan.agreement.process;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSWrapper;

import java.rmi.RemoteException;

public class EJSRemoteStatelessSpecialisedSRSQueryBPOHome_cb7eab44
 extends EJSWrapper
 implements SpecialisedSRSQueryBPOHome {

    /**
     * Empty constructor; the container field used below is not declared here and comes from the
     * superclass.
     */
    public EJSRemoteStatelessSpecialisedSRSQueryBPOHome_cb7eab44 ()
           throws RemoteException
    {
    }

    /**
     * Forwards getEJBMetaData to the home bean, using 0 as the constant for both preInvoke and
     * postInvoke.
     */
    @Override
    public javax.ejb.EJBMetaData getEJBMetaData ()
           throws java.rmi.RemoteException {
        // Obtained outside the try, so a failure here leaves nothing for the finally block to
        // return.
        EJSDeployedSupport s = 
        container.getEJSDeployedSupport(this);
        Object mc = null;
        // Initialised to null so the return after the try/finally compiles, since the only
        // assignment is inside the try.
        javax.ejb.EJBMetaData _EJP_return = null;

        Object[] callArgs = null;
        try {
                        // Only when the container reports that it needs the arguments is an array
                        // built; with no parameters the array is empty.
                        if (container.doesJaccNeedsEJBArguments(this)) callArgs = new Object[0];
                        // The returned object is cast to the home bean class below, so the
                        // container must hand back an instance of that class for this wrapper.
                        mc = container.preInvoke(this, 0, s, callArgs);

                        ///////////////////////////////////////////////////////////////////////
                        // Invoke the bean method
                        ///////////////////////////////////////////////////////////////////////
                        _EJP_return = 
                                ((EJSStatelessSpecialisedSRSQueryBPOHomeBean_cb7eab44) mc).getEJBMetaData();

        }
        catch (java.rmi.RemoteException ex) {
            s.setUncheckedException(ex);
        }
            catch (Throwable ex) {
            s.setUncheckedException(ex);
            // Anything the bean throws that is not a declared checked exception is marked
            // unchecked and sent to the client as a RemoteException whose cause is the original.
            throw new java.rmi.RemoteException("bean method raised " +
                                               "unchecked exception", ex);
        }
        finally {
            // The outer finally runs postInvoke whether the call succeeded or not, with the same
            // constant preInvoke got.
            try {
                container.postInvoke(this, 0, s);
            }
            finally {
                // Returning the support object sits in its own finally so it still happens if
                // postInvoke fails.
                container.putEJSDeployedSupport(s);
            }
        }
        return _EJP_return;
    }

    /**
     * Mirrors getEJBMetaData with constant 1 and forwards to getHomeHandle.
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
                                ((EJSStatelessSpecialisedSRSQueryBPOHomeBean_cb7eab44) mc).getHomeHandle();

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
     * Removal by primary key, bracketed with constant 2.
     */
    @Override
    public void remove (java.lang.Object primaryKey)
           throws java.rmi.RemoteException, javax.ejb.RemoveException {
        EJSDeployedSupport s = 
        container.getEJSDeployedSupport(this);
        Object mc = null;

        Object[] callArgs = null;
        try {
                        // A single-element array carries the key to the container, null included.
                        if (container.doesJaccNeedsEJBArguments(this)) callArgs = new Object[] {primaryKey};
                        mc = container.preInvoke(this, 2, s, callArgs);

                        ///////////////////////////////////////////////////////////////////////
                        // Invoke the bean method
                        ///////////////////////////////////////////////////////////////////////
                                        ((EJSStatelessSpecialisedSRSQueryBPOHomeBean_cb7eab44) mc).remove(primaryKey);

        }
        catch (java.rmi.RemoteException ex) {
            s.setUncheckedException(ex);
        }
        catch (javax.ejb.RemoveException ex) {
            // The declared RemoveException is marked checked and rethrown without wrapping so
            // clients can catch it by its own type.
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
     * Removal by handle with constant 3; the handle goes to the container in a one-element array
     * when arguments are needed.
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
                                        ((EJSStatelessSpecialisedSRSQueryBPOHomeBean_cb7eab44) mc).remove(handle);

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
     * Returns a SpecialisedSRSQueryBPO from the home bean's create, bracketed with constant 4.
     */
    @Override
    public za.co.garvevan.agreement.process.SpecialisedSRSQueryBPO create ()
           throws javax.ejb.CreateException, java.rmi.RemoteException {
        EJSDeployedSupport s = 
        container.getEJSDeployedSupport(this);
        Object mc = null;
        za.co.garvevan.agreement.process.SpecialisedSRSQueryBPO _EJP_return = null;

        Object[] callArgs = null;
        try {
                        if (container.doesJaccNeedsEJBArguments(this)) callArgs = new Object[0];
                        mc = container.preInvoke(this, 4, s, callArgs);

                        ///////////////////////////////////////////////////////////////////////
                        // Invoke the bean method
                        ///////////////////////////////////////////////////////////////////////
                        _EJP_return = 
                                ((EJSStatelessSpecialisedSRSQueryBPOHomeBean_cb7eab44) mc).create();

        }
        catch (javax.ejb.CreateException ex) {
            // CreateException is declared, so it reaches the client as itself after being recorded
            // as checked.
            s.setCheckedException(ex);
            throw ex;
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
                container.postInvoke(this, 4, s);
            }
            finally {
                container.putEJSDeployedSupport(s);
            }
        }
        // By now postInvoke has run and the support object has been handed back.
        return _EJP_return;
    }

}
