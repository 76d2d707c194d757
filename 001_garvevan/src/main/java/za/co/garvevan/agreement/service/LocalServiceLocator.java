package za.co.garvevan.agreement.service;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;
import javax.naming.InitialContext;
import javax.naming.NamingException;

import org.apache.log4j.Logger;

import za.co.garvevan.agreement.domain.spec.helper.SpecManager;
import za.co.garvevan.agreement.domain.spec.helper.SpecManagerLocalHome;
import za.co.garvevan.exceptions.ExceptionUtils;
import za.co.garvevan.exceptions.SystemException;

/**
 * Title: 			Agreement Engine Description: The Service Locators are used to obtain local
 * EJB's using a Local Service Locator pattern. It is well known that is can be quite expensive to obtain JNDI
 * references using Home interfaces. The AgreementEngine uses a LocalServiceLocator in order to cache Home references
 * which causes the initial lookup for these items through JNDI to only occur once. After that, the looked up values are
 * cached.
 */


public final class LocalServiceLocator {

	/**
	 * Holds the singleton instance of the LocalServiceLocator.
	 */ 
	private static final LocalServiceLocator singleton = new LocalServiceLocator();

	/**
	 * Holds a reference to the SpecManager Local Home
	 */    
	private static SpecManagerLocalHome specManagerLocalHome;

	/**
	 * Used to log the global-name failure before the first lookup's exception is rethrown.
	 */
	private static final Logger logger = Logger.getLogger(LocalServiceLocator.class);
	
	/**
	 * Private constructor enforces singleton pattern.
	 */
	private LocalServiceLocator() {    
	}

	/**
	 * Returns the LocalServiceLocator associated with the current Application.
	 * @return the LocalServiceLocator associated with this application.
	 */
	public static LocalServiceLocator singleton() {    
		return singleton;    
	}
	
	/**
	 * Returns the InitialContext, will call this method to get the InitialContext consolidating the 'catch' of a
	 * NamingException, this way only one place to change the exceptionHandling.
	 * @return the InitialContext associated with the current Application.
	 */
	private static InitialContext getInitialContext() 
	{
		InitialContext context = null;
						
		try {
				// A default InitialContext is built on every call, so the container's own
				// environment supplies the naming settings.
				context = new InitialContext();
				return context;
		}
		catch (NamingException ne) {
			throw (SystemException)ExceptionUtils.getInstance().add(
				ne,
				"Failed to create initial context.", 
				0, 
				ExceptionUtils.ERROR,
				SystemException.class);    	    
		}
				
	}
    
	/**
	 * Gets the Local Home for the specified service name.
	 * @param service	the ejbLocal that is needed as specified in AgreementLocalServices
	 * @return EJBLocalHome that is obtained from JNDI namespace
	 */
	public static EJBLocalHome getLocalHome(AgreementLocalServices service) throws SystemException
	{    
					
		try 
		{			            
			//service JNDI name, first attempt to find 
			Object nsObject = null;
			
			try
			{
				// The component-scoped reference is tried first; the global ejblocal name is only
				// a fallback.
				nsObject = getInitialContext().lookup("java:comp/env/" + service.getDescription());
			}
			catch (NamingException ne)
			{
				try
				{
					nsObject = getInitialContext().lookup(service.getGlobalJNDI());
				}
				catch(NamingException ne2)
				{
					logger.error("Could not get the home for " + service.getLocalHome() + " using global ref " + service.getGlobalJNDI(), ne2);
					// If both lookups fail, the first (java:comp/env) exception is rethrown, so
					// the reported cause is the local reference failure.
					throw ne;	
				}			
			}			
			
			// An object that is not an EJBLocalHome is turned into a NamingException so it reaches
			// the same SystemException wrapping.
			if (nsObject instanceof EJBLocalHome)
			{
				return (EJBLocalHome) nsObject;
			}
			else 
			{
				logger.error("ejbRef " + service.getDescription() + " is not a local EJB reference.");
				throw new NamingException("HomeFactory: invalid LocalHome Reference"); 
			}
		}
		catch (NamingException ne) 
		{			
			throw (SystemException)ExceptionUtils.getInstance().add(
				ne,
				"Unable to locate service : " + service.getDescription(), 
				0, 
				ExceptionUtils.ERROR,
				SystemException.class);    	    		
		}
	}
    
	/**
	 * Looks up and caches the SpecManager local home. The AgreementEngine uses a LocalServiceLocator in order
	 * to cache Home references. This causes the initial lookup for these items through JNDI
	 * to only occur once. After that, the looked up values are cached.
	 * @return the SpecManagerLocalHome saved in the ServiceLocator
	 */
	private static synchronized SpecManagerLocalHome getSpecManagerLocalHome() 
	{    
		// Synchronized, so the home is looked up once and then reused; a failed lookup leaves it
		// null and the next call tries again.
		if (specManagerLocalHome == null) 
		{
			specManagerLocalHome = (SpecManagerLocalHome) getLocalHome(AgreementLocalServices.SPEC_MANAGER);         
		}
						
		return specManagerLocalHome;
	}
    
    
	/**
	 * Creates a new instance of SpecManager
	 * @throws SystemException if the SpecManager cannot be created
	 */
	public static SpecManager getSpecManager() throws SystemException 
	{    
		try 
		{
			// Every call creates a new SpecManager bean instance; only the home is cached.
			return getSpecManagerLocalHome().create();
		}
		catch (CreateException ce) 
		{			
			throw (SystemException)ExceptionUtils.getInstance().add(
				ce,
				"Unable to create new instance of SPEC_MANAGER Session Bean", 
				0, 
				ExceptionUtils.ERROR,
				SystemException.class);    	    		
		}
	}
}
