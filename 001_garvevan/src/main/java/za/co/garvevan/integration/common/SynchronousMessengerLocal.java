package za.co.garvevan.integration.common;

import javax.ejb.EJBLocalObject;

import za.co.garvevan.common.context.ComponentContextI;
import za.co.garvevan.exceptions.integration.MessengerException;
import za.co.garvevan.exceptions.integration.SynchronousTimeoutException;
import za.co.garvevan.integration.context.MessageContext;

/**
 * Local view of the synchronous messenger: sends a text message on the request queue of a
 * message context and waits for its reply.
 */
public interface SynchronousMessengerLocal extends EJBLocalObject {

	/**
	 * Sends the message on the message context of the given name, as the component context
	 * names it, and returns the reply text.
	 */
	public String sendMessage(String message, String messageContextName, ComponentContextI context)
		throws MessengerException, SynchronousTimeoutException;

	/**
	 * Sends the message on the given message context and returns the reply text.
	 */
	public String sendMessage(String message, MessageContext messageContext, ComponentContextI context)
		throws MessengerException, SynchronousTimeoutException;
}
