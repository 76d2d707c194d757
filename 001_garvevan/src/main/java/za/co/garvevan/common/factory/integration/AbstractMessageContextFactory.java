/*
 * Builds each named MessageContext once from the component's properties and returns the cached
 * instance on later calls. The synchronized method guards the map, and the subclass supplies the
 * component context.
 */
package za.co.garvevan.common.factory.integration;

import java.util.HashMap;
import java.util.Map;

import za.co.garvevan.common.context.ComponentContextI;
import za.co.garvevan.common.exceptions.ServiceNotFoundException;
import za.co.garvevan.integration.context.MessageContext;

/**
 * Reads message contexts from the component's bundle: messageContext.NAME.connectionFactory,
 * .requestQueue, .replyQueue (JNDI names) and .timeout (milliseconds).
 */
public abstract class AbstractMessageContextFactory implements MessageContextFactoryI {

	private final Map contexts = new HashMap();

	protected abstract ComponentContextI getComponentContext();

	public synchronized MessageContext getMessageContext(String name) throws ServiceNotFoundException {
		MessageContext result = (MessageContext) contexts.get(name);
		if (result == null) {
			ComponentContextI context = getComponentContext();
			String prefix = "messageContext." + name + ".";
			String connectionFactory = context.getProperty(prefix + "connectionFactory");
			String requestQueue = context.getProperty(prefix + "requestQueue");
			// Only the connection factory and the request queue are required; a missing reply
			// queue is passed on as null. Any failure, including a non-numeric timeout rejected by
			// parseLong, leaves nothing cached, so the next call reads the properties again.
			if (connectionFactory == null || requestQueue == null) {
				throw new ServiceNotFoundException("No message context " + name);
			}
			// An absent timeout becomes 0, and "30000" becomes 30000 milliseconds.
			String timeout = context.getProperty(prefix + "timeout");
			result = new MessageContext(name, connectionFactory, requestQueue, context.getProperty(prefix + "replyQueue"),
					timeout == null ? 0 : Long.parseLong(timeout));
			contexts.put(name, result);
		}
		return result;
	}
}
