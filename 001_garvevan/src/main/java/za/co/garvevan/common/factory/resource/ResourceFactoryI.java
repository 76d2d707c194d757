package za.co.garvevan.common.factory.resource;

import javax.sql.DataSource;

import za.co.garvevan.common.exceptions.ServiceNotFoundException;

/**
 * Gives a component's resources (data sources) by name.
 */
public interface ResourceFactoryI {

	DataSource getDataSource(String name) throws ServiceNotFoundException;

	/**
	 * IdentityServiceBean reads and writes its sequence rows through this data source.
	 */
	DataSource getDefaultDataSource() throws ServiceNotFoundException;
}
