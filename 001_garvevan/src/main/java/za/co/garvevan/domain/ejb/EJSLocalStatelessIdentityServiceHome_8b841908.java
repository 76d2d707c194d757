/*
 * Local home wrapper that routes remove and create calls through the EJB container to the
 * stateless home bean. Each method fetches a per-call support object, lets the container pick the
 * bean instance in preInvoke, makes the call, and always runs postInvoke and then returns the
 * support object, in that order.
 */
package za.co.garvevan.domain.ejb;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSLocalWrapper;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.RemoveException;

public class EJSLocalStatelessIdentityServiceHome_8b841908 extends EJSLocalWrapper implements IdentityServiceHomeLocal {

    @SuppressWarnings("unused")
	public void remove(Object key) throws RemoveException, EJBException
    {

        EJSDeployedSupport s = container.getEJSDeployedSupport(this);

        Object[] args = null;
        // An argument array is built only when the container reports that JACC authorization needs
        // the call's arguments; otherwise null is passed.
        if (container.doesJaccNeedsEJBArguments(this))
        {
            args = new Object[1];
            args[0] = key;
        }

        // Method id 0 here must match the id given to postInvoke below; a RemoveException is
        // recorded as checked and rethrown, and every other throwable goes to
        // setUncheckedLocalException.
        try { ((EJSStatelessIdentityServiceHomeBean_8b841908)container.preInvoke(this, 0, s, args)).remove(key); }
        catch (RemoveException ex) { s.setCheckedException(ex); throw ex; }
        catch (EJBException ex) { s.setUncheckedLocalException(ex); }
        catch (RemoteException ex) { s.setUncheckedLocalException(ex); }
        catch (Throwable ex) { s.setUncheckedLocalException(ex); }
        finally
        {
            try { container.postInvoke(this, 0, s); }
            catch (RemoteException ex) { s.setUncheckedLocalException(ex); }
            finally { container.putEJSDeployedSupport(s); }
        }
    }

    @SuppressWarnings("unused")
	@Override
	public za.co.garvevan.domain.ejb.IdentityServiceLocal create() throws CreateException
    {

        EJSDeployedSupport s = container.getEJSDeployedSupport(this);

        Object[] args = null;
        if (container.doesJaccNeedsEJBArguments(this))
        {
            args = new Object[0];
        }

        IdentityServiceLocal result = null;
        try { result = ((EJSStatelessIdentityServiceHomeBean_8b841908)container.preInvoke(this, 1, s, args)).create_Local(); }
        catch (CreateException ex) { s.setCheckedException(ex); throw ex; }
        catch (RemoteException ex) { s.setUncheckedLocalException(ex); }
        catch (Throwable ex) { s.setUncheckedLocalException(ex); }
        finally
        {
            try { container.postInvoke(this, 1, s); }
            catch (RemoteException ex) { s.setUncheckedLocalException(ex); }
            finally { container.putEJSDeployedSupport(s); }
        }
        return result;
    }

}
