package za.co.garvevan.agreement.util.jdbc.preparedstatement;

import java.lang.reflect.Method;

/**
 * One call made through a proxy: the target, the method and its arguments.
 */
class MethodInvocation {
	private Object target;
	private Method method;
	private Object[] arguments;

	public MethodInvocation(Object target, Method method, Object[] arguments) {
		this.target = target;
		this.method = method;
		// The array is stored as given, not copied, so later changes show through getArguments.
		this.arguments = arguments;
	}

	public Object getTarget() {
		return target;
	}

	public Method getMethod() {
		return method;
	}

	public Object[] getArguments() {
		return arguments;
	}
}
