/*
 * Local wrapper for KindParser. Its parse method borrows a deployed-support object and calls
 * preInvoke with method index 0 to get the KindParserBean. It forwards both arguments to the bean,
 * then in every case calls postInvoke and returns the support object. Exceptions are recorded as
 * unchecked local exceptions rather than thrown by this method.
 */
package za.co.garvevan.agreement.integration.parser;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSLocalWrapper;

import java.io.InputStream;
import java.rmi.RemoteException;

public class EJSLocalStatelessKindParser_ae0fa637 extends EJSLocalWrapper implements KindParser
{

    public void parse(InputStream inputStream, boolean isRequest)
    {

        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object[] targs = null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                targs = new Object[2];
                targs[0] = inputStream;
                // The boolean is boxed because the JACC argument array holds only objects.
                targs[1] = new Boolean(isRequest);
            }
            KindParserBean bean = (KindParserBean) container.preInvoke(this, 0, s, targs);
            bean.parse(inputStream, isRequest);
        } catch (RemoteException ex) {
            s.setUncheckedLocalException(ex);
        } catch (Throwable ex) {
            s.setUncheckedLocalException(ex);
        } finally {
            try {
                container.postInvoke(this, 0, s);
            } catch (RemoteException ex) {
                s.setUncheckedLocalException(ex);
            } finally {
                container.putEJSDeployedSupport(s);
            }
        }
    }

}//end EJSLocalStatelessKindParser_ae0fa637
