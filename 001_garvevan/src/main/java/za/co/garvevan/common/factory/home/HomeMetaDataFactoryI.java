package za.co.garvevan.common.factory.home;

import za.co.garvevan.common.exceptions.ServiceNotFoundException;

/**
 * Gives the metadata of a component's EJB homes by name.
 */
public interface HomeMetaDataFactoryI {

	/**
	 * Throws ServiceNotFoundException when no home of that name is configured.
	 */
	HomeMetaData getMetaData(String name) throws ServiceNotFoundException;
}
