/*
 * Implements the specification lookup contract by forwarding every call unchanged to a
 * SpecificationManagerBPO held in one field. The BPO comes either from the AgreementFactory
 * singleton or from the constructor argument. Each forwarded call goes through the same
 * RemoteException handling. When the RemoteException's cause is a RuntimeException, that cause is
 * thrown in its place. Otherwise the RemoteException itself is rethrown.
 */
package za.co.garvevan.agreement.client.bd;

import java.rmi.RemoteException;

import za.co.garvevan.agreement.client.vo.spec.ActualLifecycleVO;
import za.co.garvevan.agreement.client.vo.spec.PropertySpecVO;
import za.co.garvevan.agreement.client.vo.spec.RequestSpecVO;
import za.co.garvevan.agreement.client.vo.spec.SpecificationVO;
import za.co.garvevan.agreement.common.AgreementObjectReference;
import za.co.garvevan.agreement.common.ExceptionUtil;
import za.co.garvevan.agreement.common.exceptions.ProductNotFoundException;
import za.co.garvevan.agreement.common.exceptions.SpecNotFoundException;
import za.co.garvevan.agreement.config.AgreementFactory;
import za.co.garvevan.agreement.process.SpecificationManagerBPO;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.exceptions.EjbSystemException;
import za.co.garvevan.exceptions.SystemException;

/**
 * Holds no state besides the BPO reference, so every method result comes straight from the BPO.
 */
public class SpecificationManagerBD implements SpecificationManagerAbstractInterface {

    /**
     * Set only through the constructors or the protected setter. No null check is made, so a null
     * here fails only at the first delegated call.
     */
    private SpecificationManagerBPO specificationManagerBPO;

    public SpecificationManagerBD() {
        // Calls the overridable getAgreementFactory during construction, so a subclass override is
        // already in effect here.
        setSpecificationManagerBPO(getAgreementFactory().getSpecificationManagerBPO());
    }

    public SpecificationManagerBD(SpecificationManagerBPO specificationManagerBPO) {
        setSpecificationManagerBPO(specificationManagerBPO);
    }

    public SpecificationVO getProductForProductName(ApplicationContext applicationContext, String name, boolean returnComponents, boolean returnSubRequestSpecs) throws ProductNotFoundException,
            RemoteException {
        try {
            return getSpecificationManagerBPO().getProductForProductName(applicationContext, name, returnComponents, returnSubRequestSpecs);
        } catch (RemoteException e) {
            // unwrapRemoteException always throws, so the following return null is never reached.
            // The compiler still requires it because it cannot see that the helper never returns
            // normally.
            unwrapRemoteException(e);
        }
        return null;
    }

    public SpecificationVO getProductForId(ApplicationContext applicationContext, long id, boolean returnComponents,
            boolean returnSubRequestSpecs) throws ProductNotFoundException, EjbSystemException, SystemException, RemoteException {
        try {
            return getSpecificationManagerBPO().getProductForId(applicationContext, id, returnComponents, returnSubRequestSpecs);
        } catch (RemoteException e) {
            unwrapRemoteException(e);
        }
        return null;
    }

    public ActualLifecycleVO getActualLifecycleForName(ApplicationContext applicationContext, String name) throws SpecNotFoundException, RemoteException {
        try {
            return getSpecificationManagerBPO().getActualLifecycleForName(applicationContext, name);
        } catch (RemoteException e) {
            unwrapRemoteException(e);
        }
        return null;
    }

    public PropertySpecVO getPropertySpecForKind(ApplicationContext applicationContext, int kind) throws SpecNotFoundException, RemoteException {
        try {
            return getSpecificationManagerBPO().getPropertySpecForKind(applicationContext, kind);
        } catch (RemoteException e) {
            unwrapRemoteException(e);
        }
        return null;
    }

    public RequestSpecVO[] getAllRequestSpecs(ApplicationContext applicationContext, boolean returnComponentSpecs, boolean returnSubRequestSpecs) throws RemoteException {
        try {
            // A RemoteException whose cause is, for example, an IllegalStateException reaches the
            // caller as that IllegalStateException, not as a RemoteException.
            return getSpecificationManagerBPO().getAllRequestSpecs(applicationContext, returnComponentSpecs, returnSubRequestSpecs);
        } catch (RemoteException e) {
            unwrapRemoteException(e);
        }
        return null;
    }

    public SpecificationVO getSpecificationForObjectReference(ApplicationContext appContext, AgreementObjectReference ref,
            boolean returnComponentSpecs, boolean returnSubRequestSpecs) throws SpecNotFoundException, EjbSystemException, SystemException, RemoteException {
        try {
            return getSpecificationManagerBPO().getSpecificationForObjectReference(appContext, ref, returnComponentSpecs, returnSubRequestSpecs);
        } catch (RemoteException e) {
            unwrapRemoteException(e);
        }
        return null;
    }

    /**
     * Protected hook returning AgreementFactory.getInstance(). Only the no-argument constructor
     * uses it.
     */
    protected AgreementFactory getAgreementFactory() {
        return AgreementFactory.getInstance();
    }

    public SpecificationManagerBPO getSpecificationManagerBPO() {
        return specificationManagerBPO;
    }

    /**
     * Protected, so besides the constructors only subclasses and same-package code can swap the
     * BPO after construction.
     */
    protected void setSpecificationManagerBPO(SpecificationManagerBPO specificationManagerBPO) {
        this.specificationManagerBPO = specificationManagerBPO;
    }

    /**
     * Never returns normally: it throws either the unwrapped cause or the original exception.
     * ExceptionUtil.getCause supplies the cause that is tested.
     */
    private void unwrapRemoteException(RemoteException e) throws RemoteException {
        Throwable cause = ExceptionUtil.getCause(e);
        // Only a RuntimeException cause is thrown on its own. A checked cause stays wrapped,
        // because rethrowing it would fall outside the declared throws clause.
        if (cause instanceof RuntimeException)
            throw (RuntimeException) cause;
        else
            throw e;
    }

}
