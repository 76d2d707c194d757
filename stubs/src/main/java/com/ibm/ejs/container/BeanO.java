// Stand-in for the WebSphere EJB container's BeanO: one bean instance held by the container, with its EJB context.
package com.ibm.ejs.container;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import javax.ejb.EJBContext;

/**
 * A bean instance of a home. Its context (a SessionContext or an EntityContext) answers the
 * calls the beans make on it; the others are not available in this container.
 */
public class BeanO implements InvocationHandler
{
	final EJSHome home;
	final Object bean;
	final EJBContext context;

	BeanO(EJSHome home, Object bean, Class contextType)
	{
		this.home = home;
		this.bean = bean;
		this.context = (EJBContext) Proxy.newProxyInstance(contextType.getClassLoader(), new Class[] {contextType}, this);
	}

	public Object getEnterpriseBean()
	{
		return bean;
	}

	/**
	 * The primary key of the bean's identity; none for session beans.
	 */
	Object getKey()
	{
		return null;
	}

	public Object invoke(Object proxy, Method method, Object[] args) throws Throwable
	{
		String name = method.getName();
		if (name.equals("getEJBLocalObject"))
			return home.localWrapper(getKey());
		if (name.equals("getPrimaryKey"))
			return getKey();
		if (name.equals("equals"))
			return Boolean.valueOf(proxy == args[0]);
		if (name.equals("hashCode"))
			return Integer.valueOf(System.identityHashCode(proxy));
		if (name.equals("toString"))
			return "context of " + bean.getClass().getName() + (getKey() == null ? "" : " " + getKey());
		// Other context calls, such as getCallerPrincipal, throw here; a real container answers
		// them.
		throw new IllegalStateException(name + " is not available in this container");
	}
}
