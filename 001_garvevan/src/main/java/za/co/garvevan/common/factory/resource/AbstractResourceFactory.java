package za.co.garvevan.common.factory.resource;

import java.util.HashMap;
import java.util.Map;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.sql.DataSource;

import za.co.garvevan.common.context.ComponentContextI;
import za.co.garvevan.common.exceptions.ServiceNotFoundException;

/**
 * Looks data sources up in JNDI under the name the bundle gives as resource.NAME.jndiName (the
 * name itself when none is given) and keeps each one found.
 */
public abstract class AbstractResourceFactory implements ResourceFactoryI {

	private final Map dataSources = new HashMap();

	protected abstract ComponentContextI getComponentContext();

	/**
	 * Cached by the resource name, not by the JNDI name it resolves to.
	 */
	public DataSource getDataSource(String name) throws ServiceNotFoundException {
		synchronized (dataSources) {
			DataSource dataSource = (DataSource) dataSources.get(name);
			if (dataSource != null) {
				return dataSource;
			}
		}
		String jndiName = getComponentContext().getProperty("resource." + name + ".jndiName");
		if (jndiName == null) {
			// With no mapping, the resource name itself is looked up as the JNDI name.
			jndiName = name;
		}
		// The lookup runs outside the lock, and a failure is not cached. A bound object that is
		// not a DataSource throws ClassCastException.
		try {
			DataSource dataSource = (DataSource) new InitialContext().lookup(jndiName);
			synchronized (dataSources) {
				dataSources.put(name, dataSource);
			}
			return dataSource;
		} catch (NamingException e) {
			throw new ServiceNotFoundException("Resource " + name + " not bound at " + jndiName, e);
		}
	}
}
