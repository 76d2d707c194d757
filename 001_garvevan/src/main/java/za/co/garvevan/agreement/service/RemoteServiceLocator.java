package za.co.garvevan.agreement.service;

import java.util.Properties;

import javax.ejb.EJBHome;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;

import za.co.garvevan.exceptions.ExceptionUtils;
import za.co.garvevan.exceptions.SystemException;

/**
 * Title:      Agreement Engine
 * Description: The ServiceLocator is used to obtain the remote EJB's and resolve their JNDI references. The
 * ServiceLocator has been modelled using the Singleton DP so that only one instance of the ServiceLocator can be
 * created
 */
public class RemoteServiceLocator {

    private static final String INITIAL_CONTEXT_FACTORY = "com.ibm.websphere.naming.WsnInitialContextFactory";
    
    private static final RemoteServiceLocator singleton = new RemoteServiceLocator();
    
    /**
     * Private constructor enforces singleton pattern.
     */
    private RemoteServiceLocator() 
    {     
    }

    /**
     * Gets the singleton instance of this ServiceLocator
     * @return the singleton instance of this ServiceLocator
     */    
    public static RemoteServiceLocator singleton() 
    {
        return singleton;
    }

    /**
     * @param host the host of the naming service, or null to use the default host and port
     * @param hostPort the port of the naming service
     * @return InitialContext
     * @throws SystemException if the context cannot be created
     */
    private InitialContext getInitialContext(String host, String hostPort) 
    {
        // if no host is given use default host and port
        if ( host == null )
        {
            host = "localhost";
            hostPort = "9812";
        }
               
        // initialise the properties with which to create a new initial context
        Properties props = new Properties();
        props.put(Context.INITIAL_CONTEXT_FACTORY, INITIAL_CONTEXT_FACTORY);
        StringBuffer conn = new StringBuffer();
        conn.append("iiop://");
        conn.append(host);
        conn.append(":");
        conn.append(hostPort);       
        props.put(Context.PROVIDER_URL, conn.toString()); 
        
        // A new InitialContext is built for every lookup; nothing is cached here.
        try
        {
            //create the context
            return new InitialContext(props);             
        }
        catch (NamingException ne)
        {            
    		throw (SystemException)ExceptionUtils.getInstance().add(
    			ne,
    			"Failed to create initial context where initial context factory: " + INITIAL_CONTEXT_FACTORY + 
                " and provider url: " + conn.toString(), 
    			0, 
    			ExceptionUtils.ERROR,
                SystemException.class);  
        }
    }  

    /**
     * @param service the remote service whose EJBHome is looked up
     * @param host the host of the naming service, or null to use the default host and port
     * @param hostPort the port of the naming service
     * @return EJBHome for a given EJB
     */
    public EJBHome getRemoteHome(AgreementRemoteServices service, String host, String hostPort) 
    {  
        try
        {
            //Have to lookup via the InitialContext as EJB Reference
            Object ejbHome = getInitialContext(host, hostPort).lookup(service.getDescription());            

            //Return the EJBHome, need to get via the PortableRemoteObject.narrow in order to ensure type safety
            return (EJBHome)PortableRemoteObject.narrow((org.omg.CORBA.Object)ejbHome,service.getRemoteHome());           
        }
        catch (NamingException ne)
        {        
    		throw (SystemException)ExceptionUtils.getInstance().add(
    			ne,
    			"Failed to lookup the service: " + service.getDescription(), 
    			0, 
    			ExceptionUtils.ERROR,
                SystemException.class);              
        }
    }
}
