package za.co.garvevan.agreement.config;

import java.rmi.RemoteException;

import javax.ejb.CreateException;

import za.co.garvevan.agreement.common.ExceptionUtil;
import za.co.garvevan.agreement.domain.spec.helper.SpecManager;
import za.co.garvevan.agreement.integration.parser.KindParser;
import za.co.garvevan.agreement.process.AgreementBPO;
import za.co.garvevan.agreement.process.AgreementManagerBPO;
import za.co.garvevan.agreement.process.SpecificationManagerBPO;
import za.co.garvevan.common.category.CategoryManagerInterfaceBPO;
import za.co.garvevan.common.category.bd.CategoryManager;
import za.co.garvevan.common.category.bd.CategoryManagerBD;
import za.co.garvevan.common.category.bd.CategoryManagerBPOFactory;
import za.co.garvevan.common.type.TypeManagerInterfaceBPO;
import za.co.garvevan.common.type.bd.TypeManager;
import za.co.garvevan.common.type.bd.TypeManagerBD;
import za.co.garvevan.common.type.bd.TypeManagerBPOFactory;
import za.co.garvevan.domain.ejb.IdentityServiceLocal;
import za.co.garvevan.exceptions.ExceptionUtils;
import za.co.garvevan.exceptions.system.CommunicationChainedException;
import za.co.garvevan.exceptions.system.EjbCreateSystemException;
import za.co.garvevan.exceptions.system.ServiceNotAvailableChainedException;

/**
 * Factory for commonly used EJBs in the Agreement package.
 */
public class AgreementFactory {

    /**
     * Static singleton instance of the AgreementFactory implementation.
     */
    private static AgreementFactory instance = new AgreementFactory();

    public static AgreementFactory getInstance() {
        return instance;
    }

    /**
     * TypeManagerBPOFactory to be passed into the TypeManager to allow for
     * lazy initialization of the TypeManagerBPO.
     */
    private TypeManagerBPOFactory typeManagerBPOFactory = new TypeManagerBPOFactory() {
        // Deferred until TypeManagerBD asks for it, so building a TypeManager does no EJB lookup.
        public TypeManagerInterfaceBPO getTypeManagerBPO() throws ServiceNotAvailableChainedException {
            return AgreementFactory.this.getTypeManagerInterfaceBPO();
        }
    };

    /**
     * CategoryManagerBPOFactory to be passed into the CategoryManager to allow
     * for lazy initialization of the CategoryManagerBPO.
     */
    private CategoryManagerBPOFactory categoryManagerBPOFactory = new CategoryManagerBPOFactory() {
        // Deferred until CategoryManagerBD asks for it, so building a CategoryManager does no EJB
        // lookup.
        public CategoryManagerInterfaceBPO getCategoryManagerBPO() throws ServiceNotAvailableChainedException {
            return AgreementFactory.this.getCategoryManagerInterfaceBPO();
        }
    };

    /**
     * Use getInstance() to obtain the factory.
     */
    protected AgreementFactory() {
    }

    /* Agreement package */

    /**
     * Returns a new AgreementBPO.
     * @return AgreementBPO
     */
    public AgreementBPO getAgreementBPO() {

        try {

            // Each call creates a new remote session proxy. Checked EJB exceptions are rethrown as
            // unchecked ones.
            return this.getAgreementHomeFactory().getAgreementBPOHome().create();

        } catch(CreateException ce) {

            throw translateCreateException("getAgreementBPO", "AgreementBPO", ce);

        } catch(RemoteException re) {

            throw translateRemoteException("getAgreementBPO", "AgreementBPO", re);
        }
    }

    /**
     * Returns a new AgreementManagerBPO.
     * @return AgreementManagerBPO
     */
    public AgreementManagerBPO getAgreementManagerBPO() {

        try {

            return this.getAgreementHomeFactory().getAgreementManagerBPOHome().create();

        } catch(CreateException ce) {

            throw translateCreateException("getAgreementManagerBPO", "AgreementManagerBPO", ce);

        } catch(RemoteException re) {

            throw translateRemoteException("getAgreementManagerBPO", "AgreementManagerBPO", re);
        }
    }

    /**
     * Returns a new SpecificationManagerBPO.
     * @return SpecificationManagerBPO
     */
    public SpecificationManagerBPO getSpecificationManagerBPO() {

        try {

            return this.getAgreementHomeFactory().getSpecificationManagerBPOHome().create();

        } catch(CreateException ce) {

            throw translateCreateException("getSpecificationManagerBPO", "SpecificationManagerBPO", ce);

        } catch(RemoteException re) {

            throw translateRemoteException("getSpecificationManagerBPO", "SpecificationManagerBPO", re);
        }
    }

    /**
     * Returns a new SpecManager.
     * @return SpecManager
     */
    public SpecManager getSpecManager() {

        try {

            // Local home; create() declares no RemoteException, so only CreateException is
            // translated.
            return this.getAgreementHomeFactory().getSpecManagerLocalHome().create();

        } catch(CreateException ce) {

            throw translateCreateException("getSpecManager", "SpecManager", ce);
        }
    }

    /**
     * Returns a new KindParser.
     * @return KindParser
     */
    public KindParser getKindParser() {

        try {

            // Local home, so only a creation failure needs translating.
            return this.getAgreementHomeFactory().getKindParserLocalHome().create();

        } catch(CreateException ce) {

            throw translateCreateException("getKindParser", "KindParser", ce);
        }
    }

    /**
     * Returns a new TypeManagerInterfaceBPO.
     * @return TypeManagerInterfaceBPO
     */
    protected TypeManagerInterfaceBPO getTypeManagerInterfaceBPO() {

        try {

            return this.getAgreementHomeFactory().getTypeManagerInterfaceBPOHome().create();

        } catch(CreateException ce) {

            throw translateCreateException("getTypeManagerInterfaceBPO", "TypeManagerInterfaceBPO", ce);

        } catch(RemoteException re) {

            throw translateRemoteException("getTypeManagerInterfaceBPO", "TypeManagerInterfaceBPO", re);
        }
    }

    /**
     * Returns a new TypeManager.
     * @return TypeManager
     */
    public TypeManager getTypeManager() {

        // No EJB is created here; the BPO is fetched later through the factory.
        return new TypeManagerBD(getTypeManagerBPOFactory());
    }

    /**
     * Returns a new CategoryManagerInterfaceBPO.
     * @return CategoryManagerInterfaceBPO
     */
    protected CategoryManagerInterfaceBPO getCategoryManagerInterfaceBPO() {

        try {

            return this.getAgreementHomeFactory().getCategoryManagerInterfaceBPOHome().create();

        } catch(CreateException ce) {

            throw translateCreateException("getCategoryManagerInterfaceBPO", "CategoryManagerInterfaceBPO", ce);

        } catch(RemoteException re) {

            throw translateRemoteException("getCategoryManagerInterfaceBPO", "CategoryManagerInterfaceBPO", re);
        }
    }

    /**
     * Returns a new CategoryManager.
     * @return CategoryManager
     */
    public CategoryManager getCategoryManager() {

        return new CategoryManagerBD(getCategoryManagerBPOFactory());
    }

    /**
     * Returns a new IdentityServiceLocal.
     * @return IdentityServiceLocal
     */
    public IdentityServiceLocal getIdentityServiceLocal() {

        try {

            // Local home, so no remote failure is handled here.
            return this.getAgreementHomeFactory().getIdentityServiceHomeLocal().create();

        } catch (CreateException ce) {

            throw translateCreateException("getIdentityServiceLocal", "IdentityServiceLocal", ce);
        }
    }

    /**
     * Returns the AgreementHomeFactory.
     * @return AgreementHomeFactory
     */
    protected AgreementHomeFactory getAgreementHomeFactory() {

        return AgreementHomeFactory.getInstance();
    }

    /**
     * Translate the CreateException into an unchecked exception that indicates system failure.
     *
     * @param action
     * @param ejbSessionName
     * @param ce CreateException
     * @return RuntimeException to be thrown by caller
     */
    protected RuntimeException translateCreateException(String action, String ejbSessionName, CreateException ce) {

        // action is unused. The cast assumes ExceptionUtils.add returns an instance of the class
        // passed in, and -1 is passed as the code.
        return (EjbCreateSystemException)
            ExceptionUtils.
            getInstance().
            add(ce, "Unable to create " + ejbSessionName + " proxy. See server logs.", -1, ExceptionUtils.ERROR, EjbCreateSystemException.class);
    }

    /**
     * Translates the RemoteException into an unchecked exception.
     * If the cause of the RemoteException is a RuntimeException, that cause is
     * returned, otherwise a CommunicationChainedException is returned.
     * @param action Action that was being attempted when exception occured.
     * @param ejbSessionName Name of the session
     * @param re RemoteException
     * @return RuntimeException to be thrown by caller
     */
    protected RuntimeException translateRemoteException(String action, String ejbSessionName, RemoteException re) {

        Throwable cause = ExceptionUtil.getCause(re);

        // A runtime cause, such as a server-side application error, is passed on unwrapped so
        // callers see the original type.
        if (cause instanceof RuntimeException) {

            return (RuntimeException)cause;

        } else {

            // Any other cause is wrapped as a communication failure tied to the named session.
            return (CommunicationChainedException)
                ExceptionUtils.
                getInstance().
                add(re, "Communication error while creating " + ejbSessionName, -1, ExceptionUtils.ERROR, CommunicationChainedException.class);
        }
    }

	/**
	 * @return Returns the categoryManagerBPOFactory.
	 */
	protected CategoryManagerBPOFactory getCategoryManagerBPOFactory() {
		return this.categoryManagerBPOFactory;
	}
	/**
	 * @return Returns the typeManagerBPOFactory.
	 */
	protected TypeManagerBPOFactory getTypeManagerBPOFactory() {
		return this.typeManagerBPOFactory;
	}
}
