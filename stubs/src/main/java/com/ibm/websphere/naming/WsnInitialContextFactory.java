// Stand-in for the WebSphere naming service's initial context factory: one in-memory JNDI namespace for the JVM.
package com.ibm.websphere.naming;

import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.spi.InitialContextFactory;

/**
 * Hands out the one namespace of this JVM, whatever provider URL is asked for. Names are kept
 * whole ("java:comp/env/jdbc/AgreementDB", "ejblocal:ejb/...", "ejb/...").
 */
public class WsnInitialContextFactory implements InitialContextFactory
{
	private static final Namespace NAMESPACE = new Namespace();

	public Context getInitialContext(Hashtable environment)
	{
		return NAMESPACE;
	}
}
