/*
 * Proxy invocation handler that packs each call into a MethodInvocation aimed at the stored target
 * rather than the proxy, then passes it to the configured interceptor.
 */
package za.co.garvevan.agreement.util.jdbc.preparedstatement;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

class DefaultMethodInvocationHandler implements InvocationHandler {
	
	private Object target; 
	private MethodInterceptor interceptor;

	public DefaultMethodInvocationHandler(Object target) {
		this.target = target;
	}
	
	public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
		return invoke(new MethodInvocation(target, method, args));
	}
	
	protected Object invoke(MethodInvocation invocation) throws Throwable {
		// setMethodInterceptor must run before the first proxied call; with no interceptor set
		// this dereferences null.
		return getMethodInterceptor().invoke(invocation);
	}

	public MethodInterceptor getMethodInterceptor() {
		return interceptor;
	}

	public void setMethodInterceptor(MethodInterceptor interceptor) {
		this.interceptor = interceptor;
	}

}
