package za.co.garvevan.spec.integration.parser;

import java.rmi.RemoteException;
import java.util.Collection;

import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.naming.InitialContext;
import javax.rmi.PortableRemoteObject;

import za.co.garvevan.agreement.common.ExceptionUtil;
import za.co.garvevan.agreement.config.AgreementHomeFactory;
import za.co.garvevan.common.category.CategoryManagerInterfaceBPO;
import za.co.garvevan.common.category.bd.CategoryManager;
import za.co.garvevan.common.category.bd.CategoryManagerBD;
import za.co.garvevan.common.category.bd.CategoryManagerBPOFactory;
import za.co.garvevan.common.domain.CategoryVO;
import za.co.garvevan.common.domain.ObjectReference;
import za.co.garvevan.common.ejb.AbstractStatelessSessionBean;
import za.co.garvevan.common.exceptions.ServiceNotFoundException;
import za.co.garvevan.exceptions.ExceptionUtils;
import za.co.garvevan.exceptions.system.CommunicationChainedException;
import za.co.garvevan.exceptions.system.EjbCreateSystemException;
import za.co.garvevan.exceptions.system.EjbDuplicateKeySystemException;
import za.co.garvevan.exceptions.system.EjbFinderSystemException;
import za.co.garvevan.exceptions.system.EjbRemoveSystemException;
import za.co.garvevan.exceptions.system.ServiceNotAvailableChainedException;

/**
 * Stateless session bean that forwards all category operations to the
 * CategoryManagerInterfaceBPO.
 */
public class CategoryManagerInterfaceProxyBean extends AbstractStatelessSessionBean implements SessionBean {
	
	/*
	*
	* The bean methods
	*
	*/
	
	/**
	 * @throws	EjbCreateSystemException When an error occurs creating the CategoryManagerInterfaceBPO proxy.
     * @see za.co.garvevan.common.category.CategoryManagerInterfaceBPO#addCategory(za.co.garvevan.common.domain.CategoryVO)
     */
    public long addCategory(CategoryVO category)
		throws EjbCreateSystemException, EjbDuplicateKeySystemException,
		ServiceNotFoundException, IllegalArgumentException, RemoteException {
    	
        // Every business method creates a fresh BPO through its home and delegates to it; create
        // failures reach the caller as runtime exceptions, not the declared checked ones.
        return getCategoryManagerInterfaceBPO().addCategory(category);
    }

	/**
	 * @throws	EjbCreateSystemException When an error occurs creating the CategoryManagerInterfaceBPO proxy.
	 * @see za.co.garvevan.common.category.CategoryManagerInterfaceBPO#assignToCategory(za.co.garvevan.common.domain.ObjectReference, long)
	 */
	public void assignToCategory(ObjectReference objectReference, long categoryOid)
		throws EjbCreateSystemException, EjbDuplicateKeySystemException,
		ServiceNotFoundException, IllegalArgumentException, RemoteException {
			
		getCategoryManagerInterfaceBPO().assignToCategory(objectReference, categoryOid);
	}

	/**
	 * Pure delegation; the result and exceptions come unchanged from the BPO.
	 */
	public boolean belongsToCategory(ObjectReference objectReference, long categoryOid)
		throws EjbFinderSystemException, ServiceNotFoundException, IllegalArgumentException, RemoteException {
		
		return getCategoryManagerInterfaceBPO().belongsToCategory(objectReference, categoryOid);
	}

	
	public boolean doesExist(long categoryOid)
		throws EjbFinderSystemException, ServiceNotFoundException, RemoteException {
	
		return getCategoryManagerInterfaceBPO().doesExist(categoryOid);
	}
	
	public Collection getAssignedToCategories(ObjectReference objectReference)
		throws EjbFinderSystemException, ServiceNotFoundException, IllegalArgumentException, RemoteException {
		
		return getCategoryManagerInterfaceBPO().getAssignedToCategories(objectReference);
	}

	public CategoryVO getCategory(String name)
		throws EjbFinderSystemException, ServiceNotFoundException, IllegalArgumentException, RemoteException {
		
		return getCategoryManagerInterfaceBPO().getCategory(name);
	}

	public CategoryVO getCategory(long categoryOid)
		throws EjbFinderSystemException, ServiceNotFoundException, RemoteException {
		
		return getCategoryManagerInterfaceBPO().getCategory(categoryOid);
	}

	public long getOidForObjectReferenceAndCatagoryOid(ObjectReference objectReference, long categoryOid)
		throws EjbFinderSystemException, ServiceNotFoundException, IllegalArgumentException, RemoteException {
	
		return getCategoryManagerInterfaceBPO().getOidForObjectReferenceAndCatagoryOid(objectReference, categoryOid);
	}

	/**
	 * Delegates unchanged to the BPO's removeAllCatagories.
	 */
	public void removeAllCatagories()
		throws ServiceNotFoundException, EjbRemoveSystemException, RemoteException {
		
		getCategoryManagerInterfaceBPO().removeAllCatagories();	
	}

	public void removeCategory(long categoryOid)
		throws EjbRemoveSystemException, ServiceNotFoundException, RemoteException {
		
		getCategoryManagerInterfaceBPO().removeCategory(categoryOid);
	}

	public void removeFromCategory(ObjectReference objectReference, long categoryOid)
		throws EjbRemoveSystemException, ServiceNotFoundException, IllegalArgumentException, RemoteException {
		getCategoryManagerInterfaceBPO().removeFromCategory(objectReference, categoryOid);
	}
	
	public void updateCategory(CategoryVO category)
		throws EjbFinderSystemException, ServiceNotFoundException, IllegalArgumentException, RemoteException {
	
		getCategoryManagerInterfaceBPO().updateCategory(category);
	}

	/*
	*
	* The helper methods.
	*
	*/

	/**
	 * Helper method to return the CategoryManagerInterfaceBPO interface
	 */
	protected CategoryManagerInterfaceBPO getCategoryManagerInterfaceBPO()	{
		try
		{
			// A new BPO is created on every call, so no instance is cached or shared between
			// methods.
			return getAgreementHomeFactory().getCategoryManagerInterfaceBPOHome().create();
		}
		catch (javax.ejb.CreateException ce)
		{
			// The translators return rather than throw, so the throw here is what leaves the
			// method.
			throw translateCreateException("getCategoryManagerInterfaceBPO","CategoryManagerInterfaceBPO", ce);
		}
		catch (java.rmi.RemoteException re)
		{
			throw translateRemoteException("getCategoryManagerInterfaceBPO","CategoryManagerInterfaceBPO", re);
		}
	}

	protected AgreementHomeFactory getAgreementHomeFactory() {
		return AgreementHomeFactory.getInstance();
	}
	
/**
	 * 
	 * Translate a javax.ejb.CreateException to a EjbCreateSystemException.
	 * 
	 * @param methodName	The name of the method that is creating the exception.
	 * @param ejbSessionName The name of the EJBs session where ths exception occured.
	 * @param ce The exception that occurred.
	 * @return	RuntimeException To comply with Business Delegate philosophy translate to RuntimeException.
	 * 
	 */
	protected RuntimeException translateCreateException(String methodName, String ejbSessionName, javax.ejb.CreateException ce)	{
		// The -1 code and ERROR severity are passed to ExceptionUtils, which builds the
		// EjbCreateSystemException that is returned.
		EjbCreateSystemException ret = (EjbCreateSystemException)ExceptionUtils.getInstance().add
							(ce,"Unable to create " + ejbSessionName + " proxy. See server logs.", 
							 -1, ExceptionUtils.ERROR, EjbCreateSystemException.class);
		return ret;
	}

	/**
	 * 
	 * Translate a java.rmi.RemoteException to its RuntimeException cause, or
	 * otherwise to a CommunicationChainedException.
	 * 
	 * @param methodName	The name of the method that is creating the exception.
	 * @param ejbSessionName The name of the EJBs session where ths exception occured.
	 * @param re The exception that occurred.
	 * @return	RuntimeException To comply with Business Delegate philosophy translate to RuntimeException.
	 * 
	 */
	protected RuntimeException translateRemoteException(String methodName, String ejbSessionName, java.rmi.RemoteException re)	{
		// If the remote failure wraps a RuntimeException, that cause is passed back unchanged
		// instead of being wrapped again.
		Throwable ex = ExceptionUtil.getCause(re);
		if (ex instanceof RuntimeException)	{
			return (RuntimeException)ex;
		}
		
		// Any other cause is wrapped in a CommunicationChainedException built by ExceptionUtils.
		CommunicationChainedException ret = (CommunicationChainedException)ExceptionUtils.getInstance().add
							(re,"Communication error while creating " + ejbSessionName, 
							 -1, ExceptionUtils.ERROR, CommunicationChainedException.class);
		return ret;
	}
	
	 	/*
	* Methods for the CategoryManager interface.
	*/
	
	/**
	 * Singleton referece.
	 */
	private static CategoryManagerInterfaceProxyBean SINGLETON = new CategoryManagerInterfaceProxyBean();

	/**
	 * Return the singleton reference.
	 */
	public static CategoryManagerInterfaceProxyBean getInstance() {
		// One shared instance is created when the class loads; it is separate from
		// container-managed bean instances.
		return SINGLETON;
	}

	/**
	 * Create a BD.
	 */
	public CategoryManager getCategoryManager() {
		// A new BD is returned on each call, and all of them share the factory below.
		return new CategoryManagerBD(categoryManagerBPOFactory);
	}
	
	/**
	 * Anonimous inner class implementation of factory needed for the CategoryManagerBD bean.
	 */
	private CategoryManagerBPOFactory categoryManagerBPOFactory = new CategoryManagerBPOFactory() {
			public CategoryManagerInterfaceBPO getCategoryManagerBPO()
				throws ServiceNotAvailableChainedException {
				
				// Each BD lookup goes through JNDI and creates a fresh proxy bean.
				return getCategoryManagerInterfaceProxy();
			}
		}; 

	/**
	 * Create a proxy to the CategoryManagerInterfaceProxy bean.
	 */
	protected CategoryManagerInterfaceBPO getCategoryManagerInterfaceProxy() {
		try { 
			InitialContext iniCtx = new InitialContext(); 
				
			// The java:comp/env name only resolves within a component whose environment declares
			// this reference.
			Object ref = iniCtx.lookup("java:comp/env/ejb/local/CategoryManagerInterfaceProxy"); 
				
			// narrow is used because the home is typed as a remote EJBHome.
			CategoryManagerInterfaceProxyHome home = (CategoryManagerInterfaceProxyHome)PortableRemoteObject.narrow(ref, CategoryManagerInterfaceProxyHome.class); 
				
			return (CategoryManagerInterfaceBPO)home.create(); 
		} catch (Exception ex) { 
			// Any lookup, narrow or create failure is wrapped in an unchecked EJBException.
			throw new EJBException(ex); 
		} 	
	}	
}
