// Stand-in for the WebSphere EJB container's EJSLocalWrapper: base of the generated local (home) wrappers.
package com.ibm.ejs.container;

import javax.ejb.EJBException;
import javax.ejb.EJBLocalHome;
import javax.ejb.EJBLocalObject;
import javax.ejb.RemoveException;

/**
 * Base of the generated local wrappers; supplies the EJBLocalObject part of the local interface.
 * An entity wrapper stands for one primary key.
 */
public class EJSLocalWrapper extends EJSWrapperBase
{
	public EJBLocalHome getEJBLocalHome()
	{
		return (EJBLocalHome) home.localHome;
	}

	public Object getPrimaryKey()
	{
		if (!home.entity)
			throw new EJBException("A session bean has no primary key");
		return key;
	}

	/**
	 * This throws for an entity, where an EJB container removes the entity.
	 */
	public void remove() throws RemoveException
	{
		if (home.entity)
			throw new RemoveException("Removing entities is not supported by this container");
	}

	public boolean isIdentical(EJBLocalObject other)
	{
		if (!(other instanceof EJSLocalWrapper) || ((EJSLocalWrapper) other).home != home)
			return false;
		return !home.entity || key.equals(((EJSLocalWrapper) other).key);
	}
}
