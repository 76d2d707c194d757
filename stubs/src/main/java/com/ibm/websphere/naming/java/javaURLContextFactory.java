// Stand-in for the WebSphere naming service's "java:" URL context: java:comp/env names resolve in the same namespace.
package com.ibm.websphere.naming.java;

import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.Name;
import javax.naming.spi.ObjectFactory;

import com.ibm.websphere.naming.WsnInitialContextFactory;

/**
 * Found by JNDI through java.naming.factory.url.pkgs (jndi.properties) for names starting with
 * "java:", ahead of any other provider of that scheme on the class path.
 */
public class javaURLContextFactory implements ObjectFactory
{
	public Object getObjectInstance(Object obj, Name name, Context nameCtx, Hashtable environment)
	{
		return new WsnInitialContextFactory().getInitialContext(environment);
	}
}
