/*
 * Gives remote clients the home interface for the agreement manager bean by forwarding each call
 * to the object the EJB container returns from preInvoke. Every method runs the same sequence:
 * borrow an EJSDeployedSupport, package the arguments if the container asks for them, call
 * preInvoke with the method's own constant, forward the call, then call postInvoke with that same
 * constant and hand the support object back. Declared checked exceptions are recorded on the
 * support object and rethrown unchanged, while any other Throwable is recorded as unchecked and
 * rethrown inside a RemoteException. The class declares no fields, so each call's state lives in
 * its own locals.
 */
package za.co.garvevan.agreement.process;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSWrapper;

import java.rmi.RemoteException;

public class EJSRemoteStatelessAgreementManagerBPOHome_47e0922c
 extends EJSWrapper
 implements AgreementManagerBPOHome {

    /**
     * Does no work; the container field the methods read is not declared in this class, so it is
     * inherited.
     */
    public EJSRemoteStatelessAgreementManagerBPOHome_47e0922c ()
           throws RemoteException
    {
    }

    /**
     * Returns the home bean's metadata inside the container bracket, passing 0 as the constant to
     * both preInvoke and postInvoke.
     */
    @Override
    public javax.ejb.EJBMetaData getEJBMetaData ()
           throws java.rmi.RemoteException {
        // Borrowed before the try so the finally block always has a support object to hand back;
        // if this call itself throws, nothing was borrowed.
        EJSDeployedSupport s = 
        container.getEJSDeployedSupport(this);
        Object mc = null;
        // Starts as null because it is assigned inside the try but read after the finally, and
        // Java requires it to be definitely assigned there.
        javax.ejb.EJBMetaData _EJP_return = null;

        Object[] callArgs = null;
        try {
                        // Arguments are packaged only when the container asks for them; this
                        // method takes none, so it gets an empty array, and otherwise null goes to
                        // preInvoke.
                        if (container.doesJaccNeedsEJBArguments(this)) callArgs = new Object[0];
                        // The object preInvoke returns is the one the call is forwarded to, so the
                        // cast below must match the bean class the container supplies.
                        mc = container.preInvoke(this, 0, s, callArgs);

                        ///////////////////////////////////////////////////////////////////////
                        // Invoke the bean method
                        ///////////////////////////////////////////////////////////////////////
                        _EJP_return = 
                                ((EJSStatelessAgreementManagerBPOHomeBean_47e0922c) mc).getEJBMetaData();

        }
        catch (java.rmi.RemoteException ex) {
            s.setUncheckedException(ex);
        }
            catch (Throwable ex) {
            s.setUncheckedException(ex);
            // A RuntimeException or Error from the bean lands here, is recorded as unchecked and
            // reaches the client as a RemoteException carrying it as the cause.
            throw new java.rmi.RemoteException("bean method raised " +
                                               "unchecked exception", ex);
        }
        finally {
            // Runs whether the forwarded call returned or threw, including a throw from preInvoke,
            // and closes the bracket with the same constant.
            try {
                container.postInvoke(this, 0, s);
            }
            finally {
                // The inner finally hands the support object back even if postInvoke throws.
                container.putEJSDeployedSupport(s);
            }
        }
        return _EJP_return;
    }

    /**
     * Same bracket as getEJBMetaData, with constant 1, forwarding to the bean's getHomeHandle.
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
                                ((EJSStatelessAgreementManagerBPOHomeBean_47e0922c) mc).getHomeHandle();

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

    @Override
    public void remove (java.lang.Object primaryKey)
           throws java.rmi.RemoteException, javax.ejb.RemoveException {
        EJSDeployedSupport s = 
        container.getEJSDeployedSupport(this);
        Object mc = null;

        Object[] callArgs = null;
        try {
                        // The key is the only argument, so the container gets a one-element array
                        // holding it, even when the key is null.
                        if (container.doesJaccNeedsEJBArguments(this)) callArgs = new Object[] {primaryKey};
                        mc = container.preInvoke(this, 2, s, callArgs);

                        ///////////////////////////////////////////////////////////////////////
                        // Invoke the bean method
                        ///////////////////////////////////////////////////////////////////////
                                        ((EJSStatelessAgreementManagerBPOHomeBean_47e0922c) mc).remove(primaryKey);

        }
        catch (java.rmi.RemoteException ex) {
            s.setUncheckedException(ex);
        }
        catch (javax.ejb.RemoveException ex) {
            // RemoveException is declared by the interface, so it is marked checked and rethrown
            // as is instead of being wrapped.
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
     * Removes by handle with constant 3, otherwise matching remove(Object) step for step.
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
                                        ((EJSStatelessAgreementManagerBPOHomeBean_47e0922c) mc).remove(handle);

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
     * Obtains an AgreementManagerBPO from the home bean with constant 4; a CreateException from
     * the bean reaches the client unwrapped.
     */
    @Override
    public za.co.garvevan.agreement.process.AgreementManagerBPO create ()
           throws javax.ejb.CreateException, java.rmi.RemoteException {
        EJSDeployedSupport s = 
        container.getEJSDeployedSupport(this);
        Object mc = null;
        za.co.garvevan.agreement.process.AgreementManagerBPO _EJP_return = null;

        Object[] callArgs = null;
        try {
                        if (container.doesJaccNeedsEJBArguments(this)) callArgs = new Object[0];
                        mc = container.preInvoke(this, 4, s, callArgs);

                        ///////////////////////////////////////////////////////////////////////
                        // Invoke the bean method
                        ///////////////////////////////////////////////////////////////////////
                        _EJP_return = 
                                ((EJSStatelessAgreementManagerBPOHomeBean_47e0922c) mc).create();

        }
        catch (javax.ejb.CreateException ex) {
            // Putting this clause before the RemoteException clause changes nothing, because
            // neither exception extends the other; only the Throwable clause must stay last.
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
        return _EJP_return;
    }

}
