package za.co.garvevan.common.factory.home;

import java.util.HashMap;
import java.util.Map;

import za.co.garvevan.common.context.ComponentContextI;
import za.co.garvevan.common.exceptions.ServiceNotFoundException;

/**
 * Reads home metadata from the component's bundle: the key home.NAME.jndiName gives the JNDI
 * name of the home called NAME.
 */
public abstract class AbstractHomeMetaDataFactory implements HomeMetaDataFactoryI {

	private final Map metaData = new HashMap();

	protected abstract ComponentContextI getComponentContext();

	/**
	 * Synchronized so the map is read and filled by one caller at a time; each name is built once,
	 * then the same instance is returned.
	 */
	public synchronized HomeMetaData getMetaData(String name) throws ServiceNotFoundException {
		HomeMetaData result = (HomeMetaData) metaData.get(name);
		if (result == null) {
			String jndiName = getComponentContext().getProperty("home." + name + ".jndiName");
			// A missing key is not cached, so every later call for that name reads the bundle and
			// throws again.
			if (jndiName == null) {
				throw new ServiceNotFoundException("No home metadata for " + name);
			}
			result = new HomeMetaData(name, jndiName);
			metaData.put(name, result);
		}
		return result;
	}
}
