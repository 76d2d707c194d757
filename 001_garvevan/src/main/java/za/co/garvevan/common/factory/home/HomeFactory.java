/*
 * Keeps one process-wide HomeFactory. Its getHome turns home metadata into the object bound at the
 * metadata's JNDI name, and caches that object by the JNDI name so later calls skip JNDI.
 */
package za.co.garvevan.common.factory.home;

import java.util.HashMap;
import java.util.Map;

import javax.naming.InitialContext;
import javax.naming.NamingException;

import za.co.garvevan.common.exceptions.ServiceNotFoundException;

/**
 * Looks EJB homes up by the JNDI name of their metadata and keeps each one found.
 */
public class HomeFactory {

	private static final HomeFactory INSTANCE = new HomeFactory();

	private final Map homes = new HashMap();

	protected HomeFactory() {
	}

	public static HomeFactory getInstance() {
		return INSTANCE;
	}

	public Object getHome(HomeMetaData metaData) throws ServiceNotFoundException {
		String jndiName = metaData.getJndiName();
		// The lock is released before the lookup. Two threads that both miss on the same name may
		// each look it up, and the later put replaces the earlier one.
		synchronized (homes) {
			Object home = homes.get(jndiName);
			if (home != null) {
				return home;
			}
		}
		try {
			Object home = new InitialContext().lookup(jndiName);
			synchronized (homes) {
				homes.put(jndiName, home);
			}
			return home;
		} catch (NamingException e) {
			throw new ServiceNotFoundException("Home " + metaData.getName() + " not bound at " + jndiName, e);
		}
	}
}
