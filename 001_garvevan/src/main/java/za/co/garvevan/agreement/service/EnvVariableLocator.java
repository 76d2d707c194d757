package za.co.garvevan.agreement.service;

import java.util.Hashtable;
import java.util.Properties;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

import za.co.garvevan.exceptions.ExceptionUtils;
import za.co.garvevan.exceptions.SystemException;

/** 
 * Title: 			Agreement Engine
 * Description:		The Service Locators are used to obtain the environmental variables 
 * 					used by the Agreement Engine, to provide a central point of access 
 * 					to the rest of the system.	
 */
public final class EnvVariableLocator {

	private InitialContext context;
	private NamingException contextError;
	private Hashtable envRefs = new Hashtable();
	/**
	 * The singleton is created lazily without synchronisation, so concurrent first calls can each
	 * build an instance.
	 */
	private static EnvVariableLocator singleton = null;

	private EnvVariableLocator() {
	}

	/**
	* Returns the only EnvVariableLocator that exists for this system.
	* @return EnvVariableLocator the EnvVariableLocator
	*/
	public static EnvVariableLocator singleton() {
		if (singleton == null) {
			singleton = new EnvVariableLocator();
		}
		return singleton;
	}

	/**
	 * Returns null instead of throwing when the context cannot be built; the failure is kept
	 * in contextError so that the caller can raise it.
	 */
	private InitialContext getInitialContext() {
		try {
			if (context == null) {
				Properties props = new Properties();
				props.put(
					Context.INITIAL_CONTEXT_FACTORY,
					"com.ibm.websphere.naming.WsnInitialContextFactory");
				StringBuffer conn = new StringBuffer();
				conn.append("iiop://");
				conn.append("localhost");
				conn.append(":");
				conn.append("2809");
				props.put(Context.PROVIDER_URL, conn.toString());
				context = new InitialContext(props);
			}
			return context;
		} catch (NamingException ne) {
			context = null;
			contextError = ne;
			return null;
		}
	}

	/**
	 * Method getEnvValue.  Gets a value from the specified Env variable
	 * @param envJNDI of the Agreement EnvValue that we want to get 
	 * @return the value looked up from the JNDI namespace
	 * @throws SystemException if the value cannot be looked up
	 */
	public Object getEnvValue(AgreementEnvVariables envJNDI) throws SystemException {
		Object envValue = null;
		Object env = null;
		try {
			/*
			 * Look first in the Hashtable 
			 */
			env = envRefs.get(envJNDI.getDescription());
			// Nothing is put into envRefs, so every call does a JNDI lookup; a non-null cache hit
			// would return null because only envValue is returned.
			if (env == null) { //not in hashtable
				if (context == null) {
					context = getInitialContext();
					if (context == null) {
						throw contextError;
					}
				}
				envValue = context.lookup("java:comp/env/" + envJNDI.getDescription());
			}
		} catch (NamingException ne) {
			// On failure any cached entry for this name is removed before the error is raised.
			env = envRefs.get(envJNDI.getDescription());
			if (env != null) {
				env = null;
				envRefs.remove(envJNDI.getDescription());
			}
			throw new SystemException(
				"Unable to locate service : " + envJNDI.getDescription(),
				-1,
				ExceptionUtils.ERROR,
				ne);
		}

		return envValue;
	}

}
