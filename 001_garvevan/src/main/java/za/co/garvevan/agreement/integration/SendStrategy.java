package za.co.garvevan.agreement.integration;

import za.co.garvevan.exceptions.system.CommunicationChainedException;

/**
 * SendStrategy is a strategy that is given a message (and the command) to
 * process.
 */
interface SendStrategy {

	/**
	 * Returns the reply for the given command and message.
	 */
	String sendMessage(String command, String message) throws CommunicationChainedException;

}
