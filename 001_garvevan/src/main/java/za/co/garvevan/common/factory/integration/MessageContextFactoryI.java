package za.co.garvevan.common.factory.integration;

import za.co.garvevan.common.exceptions.ServiceNotFoundException;
import za.co.garvevan.integration.context.MessageContext;

/**
 * Gives a component's message contexts by name.
 */
public interface MessageContextFactoryI {

	/**
	 * Throws ServiceNotFoundException when the component has no such message context.
	 */
	MessageContext getMessageContext(String name) throws ServiceNotFoundException;
}
