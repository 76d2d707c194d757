package za.co.garvevan.helpers.lookup;

import javax.naming.InitialContext;
import javax.naming.NamingException;

/**
 * Finds a local business service by its interface: it is bound in JNDI as
 * "ejblocal:" + the interface's class name.
 */
public final class ServiceLocator {

	private static final String LOCAL_PREFIX = "ejblocal:";

	private ServiceLocator() {
	}

	public static <T> T lookupService(Class<T> serviceInterface) throws NamingException {
		// A new InitialContext each call; a bound object of another type throws
		// ClassCastException.
		return serviceInterface.cast(new InitialContext().lookup(LOCAL_PREFIX + serviceInterface.getName()));
	}
}
