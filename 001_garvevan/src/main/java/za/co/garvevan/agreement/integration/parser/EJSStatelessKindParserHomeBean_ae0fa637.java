/*
 * Stateless home bean behind the local home wrapper. create_Local asks EJSHome for a local wrapper
 * and casts it to KindParser. On any failure it sets a flag and rethrows CreateException and
 * RemoteException unchanged. Other throwables are wrapped in CreateFailureException. The finally
 * block then reports the failure through createFailure.
 */
package za.co.garvevan.agreement.integration.parser;

import com.ibm.ejs.container.BeanO;
import com.ibm.ejs.container.CreateFailureException;
import com.ibm.ejs.container.EJSHome;

import java.rmi.RemoteException;

import javax.ejb.CreateException;

public class EJSStatelessKindParserHomeBean_ae0fa637 extends EJSHome
{
    static final long serialVersionUID = 61L;

    public EJSStatelessKindParserHomeBean_ae0fa637()
        throws RemoteException
    {
        super();
    }

    public KindParser create_Local()
        throws CreateException, RemoteException
    {
        // Never assigned in this method, so createFailure always receives null.
        BeanO beanO = null;
        KindParser ejb = null;
        boolean createFailure = false;
        try {
            ejb = (KindParser) super.createWrapper_Local(null);
            return ejb;
        } catch (CreateException ex) {
            createFailure = true;
            throw ex;
        } catch (RemoteException ex) {
            createFailure = true;
            throw ex;
        } catch (Throwable ex) {
            createFailure = true;
            throw new CreateFailureException(ex);
        } finally {
            if (createFailure) {
                super.createFailure(beanO);
            }
        }
    }

}//end EJSStatelessKindParserHomeBean_ae0fa637
