package za.co.garvevan.integration.context;

import java.io.Serializable;

/**
 * Where and how a named kind of message is sent: the JNDI names of the queue connection
 * factory, the request queue and the reply queue, and how long a synchronous sender waits for
 * the reply.
 */
public class MessageContext implements Serializable {

	/**
	 * Shown in the messenger's exception messages to tell which context failed. All values are
	 * stored unchecked.
	 */
	private String name;
	private String queueConnectionFactoryName;
	private String requestQueueName;
	private String replyQueueName;
	/**
	 * Passed as is to QueueReceiver.receive: 0 waits without limit, 30000 waits up to 30 seconds.
	 */
	private long timeout;

	/**
	 * @param timeout the reply wait in milliseconds.
	 */
	public MessageContext(String name, String queueConnectionFactoryName, String requestQueueName,
			String replyQueueName, long timeout) {
		this.name = name;
		this.queueConnectionFactoryName = queueConnectionFactoryName;
		this.requestQueueName = requestQueueName;
		this.replyQueueName = replyQueueName;
		this.timeout = timeout;
	}

	public String getName() {
		return name;
	}

	public String getQueueConnectionFactoryName() {
		return queueConnectionFactoryName;
	}

	public String getRequestQueueName() {
		return requestQueueName;
	}

	public String getReplyQueueName() {
		return replyQueueName;
	}

	public long getTimeout() {
		return timeout;
	}
}
