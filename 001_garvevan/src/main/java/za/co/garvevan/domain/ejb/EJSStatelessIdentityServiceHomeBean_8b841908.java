/*
 * Stateless home bean whose create_Local asks the container base class for a local wrapper and, on
 * any failure, reports the failed create so the container can clean up.
 */
package za.co.garvevan.domain.ejb;

import com.ibm.ejs.container.BeanO;
import com.ibm.ejs.container.CreateFailureException;
import com.ibm.ejs.container.EJSHome;

import java.rmi.RemoteException;

import javax.ejb.CreateException;

public class EJSStatelessIdentityServiceHomeBean_8b841908 extends EJSHome
{
    /**
     * Fixed serialization version so serialized instances stay readable after class changes.
     */
    static final long serialVersionUID = 61;

    public EJSStatelessIdentityServiceHomeBean_8b841908() throws java.rmi.RemoteException
    {
        super();
    }

public za.co.garvevan.domain.ejb.IdentityServiceLocal create_Local() throws javax.ejb.CreateException, java.rmi.RemoteException
{
  BeanO bean = null;
  Object tie = null;
  int deleteMethodId = 0;
  boolean createFailed = false;

  try {
    return ((IdentityServiceLocal) super.createWrapper_Local(null));
  } catch (CreateException ex) {
    createFailed = true;
    throw ex;
  } catch (RemoteException ex) {
    createFailed = true;
    throw ex;
  } catch (Throwable ex) {
    createFailed = true;
    // Any throwable other than CreateException or RemoteException is wrapped in
    // CreateFailureException rather than rethrown as is.
    throw new CreateFailureException(ex);
  } finally {
    // let the container clean up after a failed create
    if (createFailed) {
      super.createFailure(bean);
    }
  }
}

}
