// Stand-in for the WebSphere EJB container's EJSHome: base of the generated home beans; keeps the bean instances of one deployed bean.
package com.ibm.ejs.container;

import java.lang.reflect.InvocationTargetException;
import java.rmi.RemoteException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Deque;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.ejb.EJBMetaData;
import javax.ejb.EntityBean;
import javax.ejb.Handle;
import javax.ejb.HomeHandle;
import javax.ejb.RemoveException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

/**
 * The home of one deployed bean. Stateless beans are pooled: an instance gets setSessionContext
 * and ejbCreate once and serves one call at a time. BMP entity instances come from the same pool
 * for finders and home methods; an entity that is created, or activated and loaded, stays active
 * under its primary key (the container is the only writer of the database) and is stored at the
 * end of each outermost call that used it.
 */
public class EJSHome
{
	EJSContainer container;
	boolean entity;
	Class beanClass;
	Class remoteClass;
	Class localClass;
	Object remoteHome;
	Object localHome;

	private final Deque pool = new ArrayDeque();
	private final Map active = new HashMap();
	private final Map localWrappers = new HashMap();

	public EJSHome() throws RemoteException
	{
	}

	/* ---- bean instances ---- */

	synchronized BeanO takeBeanO() throws RemoteException
	{
		if (!pool.isEmpty())
			return (BeanO) pool.pop();
		try {
			Object bean = beanClass.getDeclaredConstructor().newInstance();
			if (entity) {
				EntityBeanO beanO = new EntityBeanO(this, bean);
				((EntityBean) bean).setEntityContext((javax.ejb.EntityContext) beanO.context);
				return beanO;
			}
			BeanO beanO = new BeanO(this, bean, SessionContext.class);
			((SessionBean) bean).setSessionContext((SessionContext) beanO.context);
			beanClass.getMethod("ejbCreate").invoke(bean);
			return beanO;
		}
		catch (InvocationTargetException e) {
			throw new RemoteException("Cannot create an instance of " + beanClass.getName(), e.getCause());
		}
		catch (ReflectiveOperationException e) {
			throw new RemoteException("Cannot create an instance of " + beanClass.getName(), e);
		}
	}

	synchronized void releaseBeanO(BeanO beanO)
	{
		pool.push(beanO);
	}

	/**
	 * The active instance for key: an instance from the pool is activated and loaded when the
	 * entity is not active yet.
	 */
	EntityBeanO activate(Object key) throws RemoteException
	{
		synchronized (this) {
			EntityBeanO beanO = (EntityBeanO) active.get(key);
			if (beanO != null)
				return beanO;
		}
		EntityBeanO beanO = (EntityBeanO) takeBeanO();
		beanO.key = key;
		EntityBean bean = (EntityBean) beanO.bean;
		bean.ejbActivate();
		bean.ejbLoad();
		synchronized (this) {
			active.put(key, beanO);
		}
		return beanO;
	}

	/**
	 * Drops an active entity whose call failed, so that it is loaded again when next used.
	 */
	synchronized void discard(EntityBeanO beanO)
	{
		if (active.get(beanO.key) == beanO)
			active.remove(beanO.key);
	}

	/* ---- wrappers ---- */

	EJSWrapperBase newWrapper(Class wrapperClass, Object key, boolean isHome) throws RemoteException
	{
		try {
			EJSWrapperBase wrapper = (EJSWrapperBase) wrapperClass.getDeclaredConstructor().newInstance();
			wrapper.container = container;
			wrapper.home = this;
			wrapper.key = key;
			wrapper.isHome = isHome;
			return wrapper;
		}
		catch (ReflectiveOperationException e) {
			throw new RemoteException("Cannot create the wrapper " + wrapperClass.getName(), e);
		}
	}

	/**
	 * The local wrapper of a session bean (key null) or of the entity with this key; one wrapper
	 * per entity.
	 */
	synchronized Object localWrapper(Object key) throws RemoteException
	{
		if (!entity)
			return newWrapper(localClass, null, false);
		Object wrapper = localWrappers.get(key);
		if (wrapper == null) {
			wrapper = newWrapper(localClass, key, false);
			localWrappers.put(key, wrapper);
		}
		return wrapper;
	}

	/* ---- called by the generated home beans ---- */

	public Object createWrapper(BeanO beanO) throws RemoteException, javax.ejb.CreateException
	{
		return newWrapper(remoteClass, null, false);
	}

	public Object createWrapper_Local(BeanO beanO) throws RemoteException, javax.ejb.CreateException
	{
		return localWrapper(null);
	}

	public void createFailure(BeanO beanO)
	{
		// a failed create leaves no instance behind: beanO (if any) is dropped
	}

	public BeanO createBeanO() throws RemoteException
	{
		return takeBeanO();
	}

	public boolean preEjbCreate(BeanO beanO)
	{
		return true;
	}

	/**
	 * Gives the created instance its identity: it becomes the active instance of key and joins the
	 * current call, so it is stored when the outermost call ends.
	 */
	public Object postCreate_Local(BeanO beanO, Object key, boolean supportEJBPostCreateChanges) throws RemoteException
	{
		EntityBeanO entityBeanO = (EntityBeanO) beanO;
		entityBeanO.key = key;
		synchronized (this) {
			active.put(key, entityBeanO);
		}
		container.enlist(entityBeanO);
		return localWrapper(key);
	}

	public void afterPostCreate(BeanO beanO, Object key)
	{
	}

	public void afterPostCreateCompletion(BeanO beanO)
	{
	}

	public EntityBeanO getFinderEntityBeanO() throws RemoteException
	{
		return (EntityBeanO) takeBeanO();
	}

	public EntityBeanO getFindByPrimaryKeyEntityBeanO() throws RemoteException
	{
		return (EntityBeanO) takeBeanO();
	}

	public void releaseFinderEntityBeanO(EntityBeanO beanO)
	{
		releaseBeanO(beanO);
	}

	public void discardFinderEntityBeanO(EntityBeanO beanO)
	{
		// the instance is not returned to the pool
	}

	public EntityBeanO getHomeMethodEntityBeanO() throws RemoteException
	{
		return (EntityBeanO) takeBeanO();
	}

	public void releaseHomeMethodEntityBeanO(EntityBeanO beanO)
	{
		releaseBeanO(beanO);
	}

	/**
	 * The local wrapper of an active entity, or null when key is not active.
	 */
	public Object getBean_Local(Object key) throws RemoteException
	{
		synchronized (this) {
			if (!active.containsKey(key))
				return null;
		}
		return localWrapper(key);
	}

	/**
	 * The local wrapper for a key a finder returned; the entity is activated and loaded by the
	 * container when it is first called.
	 */
	public Object activateBean_Local(Object key) throws RemoteException
	{
		return localWrapper(key);
	}

	/**
	 * The local wrappers for the keys a multi-object finder returned.
	 */
	public Collection getCMP20Collection_Local(Collection keys) throws RemoteException
	{
		Collection result = new ArrayList();
		for (Iterator i = keys.iterator(); i.hasNext();)
			result.add(localWrapper(i.next()));
		return result;
	}

	public EJBMetaData getEJBMetaData() throws RemoteException
	{
		// A real EJB home returns its EJBMetaData; this one always throws.
		throw new RemoteException("EJBMetaData is not available in this container");
	}

	public HomeHandle getHomeHandle() throws RemoteException
	{
		// A real EJB home returns a HomeHandle; this one always throws.
		throw new RemoteException("Home handles are not available in this container");
	}

	public void remove(Object primaryKey) throws RemoveException
	{
		// A real entity home removes the entity with this key; this one always throws.
		throw new RemoveException("Removing beans through the home is not supported by this container");
	}

	public void remove(Handle handle) throws RemoveException
	{
		// A real home removes the bean of the handle; this one always throws.
		throw new RemoveException("Removing beans through the home is not supported by this container");
	}
}
