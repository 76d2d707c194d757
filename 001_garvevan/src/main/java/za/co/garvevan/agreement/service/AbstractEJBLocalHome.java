/*
 * Local EJB home whose no-argument create returns an EJBLocalObject, declaring only
 * CreateException.
 */
package za.co.garvevan.agreement.service;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;
import javax.ejb.EJBLocalObject;

public interface AbstractEJBLocalHome extends EJBLocalHome{

	public EJBLocalObject create() throws CreateException;

}
