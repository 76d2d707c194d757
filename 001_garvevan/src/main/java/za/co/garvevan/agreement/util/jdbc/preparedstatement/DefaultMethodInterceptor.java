/*
 * Runs a reflected method call on its target after a preInvoke hook that subclasses can override
 * to inspect or replace the invocation; the base hook returns it unchanged.
 */
package za.co.garvevan.agreement.util.jdbc.preparedstatement;

class DefaultMethodInterceptor implements MethodInterceptor {

	/*
	 * (non-Javadoc)
	 * 
	 * @see za.co.garvevan.agreement.util.jdbc.preparedstatement.MethodInterceptor#invoke(za.co.garvevan.agreement.util.jdbc.preparedstatement.MethodInvocation)
	 */
	public Object invoke(MethodInvocation methodInvocation) throws Throwable {
		MethodInvocation invocation = methodInvocation;
		Object result = null;
		
		invocation = preInvoke(invocation);
		// Exceptions thrown by the target arrive wrapped in InvocationTargetException; rethrowing
		// the cause means proxy callers see the exception the target threw.
		try {
			result = invocation.getMethod().invoke(invocation.getTarget(), invocation.getArguments());
		} catch (java.lang.reflect.InvocationTargetException e) {
			throw e.getTargetException();
		}
		
		return result;
	}
	
	protected MethodInvocation preInvoke(MethodInvocation invocation) throws Throwable {
		return invocation;
	}
	
	protected Object postInvoke(MethodInvocation invocation, Object result, Throwable error) throws Throwable {
		if (error != null) {
			throw error;
		}
		return result;
	}

}
