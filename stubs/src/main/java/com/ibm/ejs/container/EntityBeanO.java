// Stand-in for the WebSphere EJB container's EntityBeanO: a BMP entity bean instance and the identity it holds.
package com.ibm.ejs.container;

import javax.ejb.EntityContext;

/**
 * An entity bean instance. Pooled instances have no key; an active instance holds the primary
 * key of the entity it was created, or activated and loaded, for.
 */
public class EntityBeanO extends BeanO
{
	Object key;

	EntityBeanO(EJSHome home, Object bean)
	{
		super(home, bean, EntityContext.class);
	}

	@Override
	Object getKey()
	{
		return key;
	}
}
