/*
 * Local business wrapper for the identity service: each of its three methods hands its call to the
 * bean instance chosen by the container, bracketed by preInvoke and postInvoke with the same
 * method id (0, 1, 2). The support object fetched at the start is returned in the innermost
 * finally, and arguments are copied into an array only when the container's authorization check
 * asks for them. ServiceNotFoundException is recorded as a checked exception and rethrown; any
 * other throwable is passed to the support object as an unchecked local exception.
 */
package za.co.garvevan.domain.ejb;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSLocalWrapper;

import java.rmi.RemoteException;

import za.co.garvevan.common.exceptions.ServiceNotFoundException;
import za.co.garvevan.common.factory.resource.ResourceFactoryI;

public class EJSLocalStatelessIdentityService_8b841908 extends EJSLocalWrapper implements IdentityServiceLocal {

    // Begin business interface methods.

    @SuppressWarnings("unused")
	public long getNextSequenceNumber(java.lang.String party_extsyst_id_ctxt, ResourceFactoryI resourceFactory) throws ServiceNotFoundException
    {

        EJSDeployedSupport s = container.getEJSDeployedSupport(this);

        Object[] args = null;
        if (container.doesJaccNeedsEJBArguments(this))
        {
            args = new Object[2];
            args[0] = party_extsyst_id_ctxt;
            args[1] = resourceFactory;
        }

        // Stays 0 unless the bean call returns normally.
        long result = 0;
        try { result = ((IdentityServiceBean)container.preInvoke(this, 0, s, args)).getNextSequenceNumber(party_extsyst_id_ctxt, resourceFactory); }
        catch (ServiceNotFoundException ex1) { s.setCheckedException(ex1); throw ex1; }
        catch (RemoteException ex) { s.setUncheckedLocalException(ex); }
        catch (Throwable ex) { s.setUncheckedLocalException(ex); }
        finally
        {
            // Runs whether or not the bean call failed; id 0 pairs it with the preInvoke above.
            try { container.postInvoke(this, 0, s); }
            catch (RemoteException ex) { s.setUncheckedLocalException(ex); }
            finally { container.putEJSDeployedSupport(s); }
        }
        return result;
    }

    @SuppressWarnings("unused")
	public void removeIdentity(java.lang.String party_extsyst_id_ctxt, ResourceFactoryI resourceFactory) throws ServiceNotFoundException
    {

        EJSDeployedSupport s = container.getEJSDeployedSupport(this);

        Object[] args = null;
        if (container.doesJaccNeedsEJBArguments(this))
        {
            args = new Object[2];
            args[0] = party_extsyst_id_ctxt;
            args[1] = resourceFactory;
        }

        // Uses method id 1, matching the postInvoke call in the finally block.
        try { ((IdentityServiceBean)container.preInvoke(this, 1, s, args)).removeIdentity(party_extsyst_id_ctxt, resourceFactory); }
        catch (ServiceNotFoundException ex1) { s.setCheckedException(ex1); throw ex1; }
        catch (RemoteException ex) { s.setUncheckedLocalException(ex); }
        catch (Throwable ex) { s.setUncheckedLocalException(ex); }
        finally
        {
            try { container.postInvoke(this, 1, s); }
            catch (RemoteException ex) { s.setUncheckedLocalException(ex); }
            finally { container.putEJSDeployedSupport(s); }
        }
    }

    @SuppressWarnings("unused")
	public void setSequenceNumber(java.lang.String party_extsyst_id_ctxt, long sequenceNumber, ResourceFactoryI resourceFactory) throws ServiceNotFoundException
    {

        EJSDeployedSupport s = container.getEJSDeployedSupport(this);

        Object[] args = null;
        if (container.doesJaccNeedsEJBArguments(this))
        {
            args = new Object[3];
            args[0] = party_extsyst_id_ctxt;
            // The primitive long is boxed to Long because the argument array holds objects.
            args[1] = new Long(sequenceNumber);
            args[2] = resourceFactory;
        }

        // Method id 2, paired with postInvoke below; the unboxed sequenceNumber is passed straight
        // to the bean.
        try { ((IdentityServiceBean)container.preInvoke(this, 2, s, args)).setSequenceNumber(party_extsyst_id_ctxt, sequenceNumber, resourceFactory); }
        catch (ServiceNotFoundException ex1) { s.setCheckedException(ex1); throw ex1; }
        catch (RemoteException ex) { s.setUncheckedLocalException(ex); }
        catch (Throwable ex) { s.setUncheckedLocalException(ex); }
        finally
        {
            try { container.postInvoke(this, 2, s); }
            catch (RemoteException ex) { s.setUncheckedLocalException(ex); }
            finally { container.putEJSDeployedSupport(s); }
        }
    }

}
