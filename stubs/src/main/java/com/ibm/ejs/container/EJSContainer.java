// Stand-in for the WebSphere EJB container: runs every bean call of the generated wrappers in this JVM.
package com.ibm.ejs.container;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;

import javax.ejb.EntityBean;

import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.srs.util.common.ApplicationContextCopier;

/**
 * The container the generated wrappers call around each bean method. preInvoke hands out the
 * instance the call runs on: the home bean for a home wrapper, a pooled instance for a stateless
 * bean, the active instance of the wrapper's key for an entity (activated and loaded on first
 * use). The entities used during a call are stored (ejbStore) when the outermost call on the
 * thread ends; when it ends with an undeclared exception they are dropped instead, as a rolled
 * back transaction would leave them.
 */
public class EJSContainer
{
	/** The outermost call running on a thread and the entities it used. */
	private static class Unit
	{
		int depth;
		boolean failed;
		List entities = new ArrayList();
	}

	private static final ThreadLocal units = new ThreadLocal() {
		protected Object initialValue()
		{
			return new Unit();
		}
	};

	/**
	 * Deploys a bean: homeBeanClass is its generated home bean; the wrapper classes are null for
	 * the views the bean does not have.
	 */
	public EJSHome deploy(Class homeBeanClass, Class beanClass, boolean entity, Class remoteHomeClass, Class remoteClass,
		Class localHomeClass, Class localClass) throws RemoteException
	{
		EJSHome home;
		try {
			home = (EJSHome) homeBeanClass.getDeclaredConstructor().newInstance();
		}
		catch (ReflectiveOperationException e) {
			throw new RemoteException("Cannot create the home bean " + homeBeanClass.getName(), e);
		}
		home.container = this;
		home.entity = entity;
		home.beanClass = beanClass;
		home.remoteClass = remoteClass;
		home.localClass = localClass;
		if (remoteHomeClass != null)
			home.remoteHome = home.newWrapper(remoteHomeClass, null, true);
		if (localHomeClass != null)
			home.localHome = home.newWrapper(localHomeClass, null, true);
		return home;
	}

	/** The remote home wrapper of a deployed bean, or null. */
	public Object getRemoteHome(EJSHome home)
	{
		return home.remoteHome;
	}

	/** The local home wrapper of a deployed bean, or null. */
	public Object getLocalHome(EJSHome home)
	{
		return home.localHome;
	}

	public EJSDeployedSupport getEJSDeployedSupport(EJSWrapperBase wrapper)
	{
		return new EJSDeployedSupport();
	}

	public void putEJSDeployedSupport(EJSDeployedSupport s)
	{
	}

	/**
	 * No authorization check runs here; the arguments of a remote call are asked for because the
	 * host hands a client's remote call the ApplicationContext as a copy.
	 */
	public boolean doesJaccNeedsEJBArguments(EJSWrapperBase wrapper)
	{
		return wrapper instanceof EJSWrapper;
	}

	public Object preInvoke(EJSWrapperBase wrapper, int methodId, EJSDeployedSupport s, Object[] args) throws RemoteException
	{
		// a client's call: a call that a bean makes passes its arguments by reference, as within one server
		if (((Unit) units.get()).depth++ == 0)
			for (int i = 0; args != null && i < args.length; i++)
				if (args[i] instanceof ApplicationContext)
					s.contexts.add(new Object[] { args[i], ApplicationContextCopier.getInstance().copy((ApplicationContext) args[i]) });
		if (wrapper.isHome)
			return wrapper.home;
		if (!wrapper.home.entity) {
			s.beanO = wrapper.home.takeBeanO();
			return s.beanO.bean;
		}
		EntityBeanO beanO = wrapper.home.activate(wrapper.key);
		enlist(beanO);
		return beanO.bean;
	}

	public void postInvoke(EJSWrapperBase wrapper, int methodId, EJSDeployedSupport s) throws RemoteException
	{
		try {
			store(s);
		}
		finally {
			for (int i = 0; i < s.contexts.size(); i++)
				restore((Object[]) s.contexts.get(i));
		}
	}

	/**
	 * The wrapper hands the caller's own context to the bean: what the call changed in it is set
	 * back from the copy, so the caller keeps its context as if the bean had worked on a copy.
	 */
	private void restore(Object[] context) throws RemoteException
	{
		try {
			for (Field field : ApplicationContext.class.getDeclaredFields())
				if (!Modifier.isStatic(field.getModifiers())) {
					field.setAccessible(true);
					field.set(context[0], field.get(context[1]));
				}
		}
		catch (IllegalAccessException e) {
			throw new RemoteException("Cannot set back the caller's application context", e);
		}
	}

	private void store(EJSDeployedSupport s) throws RemoteException
	{
		Unit unit = (Unit) units.get();
		if (s.unchecked)
			unit.failed = true;
		if (s.beanO != null && !s.unchecked)
			s.beanO.home.releaseBeanO(s.beanO);
		if (unit.depth > 1) {
			unit.depth--;
			return;
		}
		try {
			// ejbStore may call other beans: those join this unit and are stored in turn
			for (int i = 0; i < unit.entities.size(); i++) {
				EntityBeanO beanO = (EntityBeanO) unit.entities.get(i);
				// Only the cached instance is dropped: rows the call already wrote stay, no
				// database transaction being rolled back.
				if (unit.failed)
					beanO.home.discard(beanO);
				else
					((EntityBean) beanO.bean).ejbStore();
			}
		}
		catch (RuntimeException e) {
			throw new RemoteException("Storing the entities of the call failed", e);
		}
		finally {
			units.remove();
		}
	}

	void enlist(EntityBeanO beanO)
	{
		List entities = ((Unit) units.get()).entities;
		if (!entities.contains(beanO))
			entities.add(beanO);
	}
}
