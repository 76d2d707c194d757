/*
 * Handles one wrapped method call and returns the proxy's result.
 */
package za.co.garvevan.agreement.util.jdbc.preparedstatement;

interface MethodInterceptor {

	Object invoke(MethodInvocation methodInvocation) throws Throwable;
	
}
