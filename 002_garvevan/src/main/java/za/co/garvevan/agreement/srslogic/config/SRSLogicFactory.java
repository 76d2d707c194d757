/*
 * Hands out the engine EJBs the plug-in logic calls. Each getter looks up its home through
 * getSRSLogicHomeFactory, calls create, and turns a CreateException or RemoteException into a
 * runtime exception, so callers catch nothing checked. The TypeManager path differs: TypeManagerBD
 * is built around typeManagerBPOFactory, which calls back into getTypeManagerInterfaceBPO on this
 * same instance. A subclass that overrides the protected methods therefore changes that path too.
 */
package za.co.garvevan.agreement.srslogic.config;

import java.rmi.RemoteException;

import javax.ejb.CreateException;

import za.co.garvevan.agreement.common.ExceptionUtil;
import za.co.garvevan.agreement.domain.spec.helper.SpecManager;
import za.co.garvevan.agreement.process.AgreementBPO;
import za.co.garvevan.common.type.TypeManagerInterfaceBPO;
import za.co.garvevan.common.type.bd.TypeManager;
import za.co.garvevan.common.type.bd.TypeManagerBD;
import za.co.garvevan.common.type.bd.TypeManagerBPOFactory;
import za.co.garvevan.exceptions.ExceptionUtils;
import za.co.garvevan.exceptions.system.CommunicationChainedException;
import za.co.garvevan.exceptions.system.EjbCreateSystemException;
import za.co.garvevan.exceptions.system.ServiceNotAvailableChainedException;

/**
 * Factory for the engine EJBs the plug-in logic uses, found through the SRSLogicHomeFactory.
 */
public class SRSLogicFactory {

    /**
     * Created when the class loads, and only this line assigns it, so getInstance always returns
     * this one plain SRSLogicFactory.
     */
    private static SRSLogicFactory instance = new SRSLogicFactory();

    public static SRSLogicFactory getInstance() {
        return instance;
    }

    /**
     * Lets the TypeManager create the TypeManagerInterfaceBPO only when it first needs it.
     */
    private TypeManagerBPOFactory typeManagerBPOFactory = new TypeManagerBPOFactory() {
        public TypeManagerInterfaceBPO getTypeManagerBPO() throws ServiceNotAvailableChainedException {
            // The qualified this reaches the enclosing factory, so TypeManagerBD gets whatever an
            // override of getTypeManagerInterfaceBPO returns.
            return SRSLogicFactory.this.getTypeManagerInterfaceBPO();
        }
    };

    /**
     * Protected, so subclasses can replace the home lookup or the exception translation.
     */
    protected SRSLogicFactory() {
    }

    /**
     * Returns a new AgreementBPO.
     */
    public AgreementBPO getAgreementBPO() {
        try {
            return getSRSLogicHomeFactory().getAgreementBPOHome().create();
        } catch (CreateException ce) {
            // The translators return the exception rather than throw it; the throw here lets the
            // compiler see that the method never falls through.
            throw translateCreateException("AgreementBPO", ce);
        } catch (RemoteException re) {
            throw translateRemoteException("AgreementBPO", re);
        }
    }

    /**
     * Returns a new SpecManager.
     */
    public SpecManager getSpecManager() {
        try {
            // Only CreateException is caught because this local home's create does not declare the
            // checked RemoteException, unlike the remote homes.
            return getSRSLogicHomeFactory().getSpecManagerLocalHome().create();
        } catch (CreateException ce) {
            throw translateCreateException("SpecManager", ce);
        }
    }

    /**
     * Returns a new TypeManager.
     */
    public TypeManager getTypeManager() {
        // Each call builds a new delegate, and all of them share this instance's
        // typeManagerBPOFactory.
        return new TypeManagerBD(typeManagerBPOFactory);
    }

    protected TypeManagerInterfaceBPO getTypeManagerInterfaceBPO() {
        try {
            return getSRSLogicHomeFactory().getTypeManagerInterfaceBPOHome().create();
        } catch (CreateException ce) {
            throw translateCreateException("TypeManagerInterfaceBPO", ce);
        } catch (RemoteException re) {
            throw translateRemoteException("TypeManagerInterfaceBPO", re);
        }
    }

    /**
     * Every EJB getter goes through this one method, so overriding it redirects all the lookups.
     */
    protected SRSLogicHomeFactory getSRSLogicHomeFactory() {
        return SRSLogicHomeFactory.getInstance();
    }

    protected RuntimeException translateCreateException(String ejbSessionName, CreateException ce) {
        // The message names the session, e.g. "Unable to create AgreementBPO proxy. See server
        // logs."; the cast relies on add building an instance of the class it is given.
        return (EjbCreateSystemException) ExceptionUtils.getInstance().add(ce,
            "Unable to create " + ejbSessionName + " proxy. See server logs.", -1, ExceptionUtils.ERROR, EjbCreateSystemException.class);
    }

    /**
     * A runtime cause of the RemoteException is passed on as it is; any other cause becomes a
     * CommunicationChainedException.
     */
    protected RuntimeException translateRemoteException(String ejbSessionName, RemoteException re) {
        Throwable cause = ExceptionUtil.getCause(re);
        if (cause instanceof RuntimeException) {
            return (RuntimeException) cause;
        }
        // Here the RemoteException itself is wrapped, not its cause, under a message naming the
        // session being created.
        return (CommunicationChainedException) ExceptionUtils.getInstance().add(re,
            "Communication error while creating " + ejbSessionName, -1, ExceptionUtils.ERROR, CommunicationChainedException.class);
    }
}
