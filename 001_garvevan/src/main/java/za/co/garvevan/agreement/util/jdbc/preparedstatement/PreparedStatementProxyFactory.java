/*
 * Wraps a real PreparedStatement in a dynamic proxy whose every call passes through a
 * PreparedStatementDebugger before reaching the wrapped statement.
 */
package za.co.garvevan.agreement.util.jdbc.preparedstatement;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.sql.PreparedStatement;

public class PreparedStatementProxyFactory {
	
	private static final Class[] preparedStatementClass = { PreparedStatement.class };
	
	private static PreparedStatement create(InvocationHandler handler) {
		// The proxy implements only PreparedStatement, so casting it to any other interface the
		// driver's statement implements fails.
		return (PreparedStatement) Proxy.newProxyInstance(
				handler.getClass().getClassLoader(),
				PreparedStatementProxyFactory.preparedStatementClass,
				handler
			);
	}
	
	public static PreparedStatement createDebuggable(PreparedStatement preparedStatement, String sql) {
		DefaultMethodInvocationHandler handler = new DefaultMethodInvocationHandler(preparedStatement);
		handler.setMethodInterceptor(new PreparedStatementDebugger(sql));
		
		return create(handler);
	}

}
