/*
 * Exposes the specialised SRS query business method to remote clients by forwarding
 * getAgreementDPERelatedPropertyValues to the bean object returned by the container's preInvoke.
 * The call is bracketed by preInvoke and postInvoke with the same constant, and the borrowed
 * EJSDeployedSupport is handed back in a nested finally. LogicExecutionException passes through as
 * a recorded checked exception, and any other Throwable is rethrown inside a RemoteException.
 */
package za.co.garvevan.agreement.process;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSWrapper;

import java.rmi.RemoteException;

public class EJSRemoteStatelessSpecialisedSRSQueryBPO_cb7eab44
 extends EJSWrapper
 implements SpecialisedSRSQueryBPO {

    public EJSRemoteStatelessSpecialisedSRSQueryBPO_cb7eab44 ()
           throws RemoteException
    {
    }

    @Override
    public za.co.garvevan.agreement.client.vo.AgreementDPERelatedValuesResponseVO getAgreementDPERelatedPropertyValues (za.co.garvevan.common.domain.ApplicationContext application_context,
                                                                                                                      za.co.garvevan.agreement.client.vo.AgreementDPERelatedValuesRequestVO request)
           throws za.co.garvevan.agreement.common.exceptions.LogicExecutionException, java.rmi.RemoteException {
        EJSDeployedSupport s = 
        container.getEJSDeployedSupport(this);
        Object mc = null;
        za.co.garvevan.agreement.client.vo.AgreementDPERelatedValuesResponseVO _EJP_return = null;

        Object[] callArgs = null;
        try {
                        // When the container asks for arguments, it gets both parameters in
                        // declaration order, the context first and the request second.
                        if (container.doesJaccNeedsEJBArguments(this)) callArgs = new Object[] {application_context, request};
                        mc = container.preInvoke(this, 0, s, callArgs);

                        ///////////////////////////////////////////////////////////////////////
                        // Invoke the bean method
                        ///////////////////////////////////////////////////////////////////////
                        _EJP_return = 
                                ((SpecialisedSRSQueryBPOBean) mc).getAgreementDPERelatedPropertyValues(application_context, request);

        }
        catch (za.co.garvevan.agreement.common.exceptions.LogicExecutionException ex) {
            // LogicExecutionException is the business exception the method declares, so it is
            // marked checked and rethrown as is for the client to handle.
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
                // Uses the same constant 0 as preInvoke and runs even when preInvoke or the bean
                // call threw.
                container.postInvoke(this, 0, s);
            }
            finally {
                container.putEJSDeployedSupport(s);
            }
        }
        return _EJP_return;
    }

}
