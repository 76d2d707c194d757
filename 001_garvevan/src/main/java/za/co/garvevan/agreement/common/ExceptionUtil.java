package za.co.garvevan.agreement.common;

import java.rmi.RemoteException;

/**
 * Unwraps remote exceptions.
 */
public class ExceptionUtil {

	private ExceptionUtil() {
	}

	/**
	 * Returns the first cause under the chain of RemoteExceptions, or null when the chain ends
	 * without one.
	 */
	public static Throwable getCause(Throwable throwable) {
		// A throwable that is not a RemoteException comes back unchanged, and null gives null.
		Throwable cause = throwable;
		while (cause instanceof RemoteException) {
			cause = cause.getCause();
		}
		return cause;
	}
}
