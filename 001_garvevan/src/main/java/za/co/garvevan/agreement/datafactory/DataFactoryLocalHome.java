package za.co.garvevan.agreement.datafactory;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

/**
 * This is a local home interface for Enterprise Bean: DataFactory
 */
public interface DataFactoryLocalHome extends EJBLocalHome
{
	/**
	 * Create method
	 * @return za.co.garvevan.agreement.datafactory.DataFactoryLocal
	 */
	DataFactoryLocal create() throws CreateException;
}
