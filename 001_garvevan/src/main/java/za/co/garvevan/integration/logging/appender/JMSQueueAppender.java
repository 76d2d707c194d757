/*
 * log4j appender that forwards each event to a JMS queue as a text message. The connection,
 * session and sender are opened together on the first append, or the first append after a failure.
 * Every later event uses them under the appender's lock, and close drops all three together, so a
 * null sender means not connected. Subclasses supply the component context whose name is stamped
 * on every message.
 */
package za.co.garvevan.integration.logging.appender;

import javax.jms.JMSException;
import javax.jms.Queue;
import javax.jms.QueueConnection;
import javax.jms.QueueConnectionFactory;
import javax.jms.QueueSender;
import javax.jms.QueueSession;
import javax.jms.Session;
import javax.jms.TextMessage;
import javax.naming.InitialContext;
import javax.naming.NamingException;

import org.apache.log4j.AppenderSkeleton;
import org.apache.log4j.spi.ErrorCode;
import org.apache.log4j.spi.LoggingEvent;

import za.co.garvevan.common.context.ComponentContext;
import za.co.garvevan.common.context.ComponentContextI;

/**
 * Sends each log event as a text message to a JMS queue. The connection factory and the queue
 * are found in JNDI under the names set as QueueConnectionFactoryName and QueueName, at the first
 * event; each message carries the component's name and the event's level as properties.
 */
public abstract class JMSQueueAppender extends AppenderSkeleton {

	private String queueConnectionFactoryName;

	private String queueName;

	private QueueConnection connection;

	private QueueSession session;

	private QueueSender sender;

	public abstract ComponentContextI getComponentContext();

	public String getQueueConnectionFactoryName() {
		return queueConnectionFactoryName;
	}

	public void setQueueConnectionFactoryName(String queueConnectionFactoryName) {
		this.queueConnectionFactoryName = queueConnectionFactoryName;
	}

	public String getQueueName() {
		return queueName;
	}

	public void setQueueName(String queueName) {
		this.queueName = queueName;
	}

	/**
	 * Synchronized because the JMS session and its lazy setup are shared by every logging thread.
	 */
	protected synchronized void append(LoggingEvent event) {
		try {
			if (sender == null) {
				connect();
			}
			// Without a layout only the rendered message is sent. requiresLayout returning false
			// lets the appender be configured with no layout.
			String text = layout == null ? String.valueOf(event.getRenderedMessage()) : layout.format(event);
			TextMessage message = session.createTextMessage(text);
			message.setStringProperty("component", getComponentContext().getProperty(ComponentContext.COMPONENT_NAME));
			message.setStringProperty("level", event.getLevel().toString());
			message.setStringProperty("category", event.getLoggerName());
			sender.send(message);
		} catch (JMSException e) {
			errorHandler.error("Cannot send log event to " + queueName, e, ErrorCode.WRITE_FAILURE, event);
			// Closing after a JMS failure drops a broken connection, including one left half-open
			// by connect, so the next event reconnects.
			close();
		} catch (NamingException e) {
			// No close is needed here: the lookups fail before any connection exists, and sender
			// stays null so the next event retries them.
			errorHandler.error("Cannot find " + queueConnectionFactoryName + " or " + queueName, e,
					ErrorCode.GENERIC_FAILURE, event);
		}
	}

	private void connect() throws NamingException, JMSException {
		InitialContext context = new InitialContext();
		QueueConnectionFactory factory = (QueueConnectionFactory) context.lookup(queueConnectionFactoryName);
		Queue queue = (Queue) context.lookup(queueName);
		connection = factory.createQueueConnection();
		session = connection.createQueueSession(false, Session.AUTO_ACKNOWLEDGE);
		sender = session.createSender(queue);
		connection.start();
	}

	public synchronized void close() {
		if (connection != null) {
			try {
				connection.close();
			} catch (JMSException e) {
				errorHandler.error("Cannot close the connection to " + queueName, e, ErrorCode.CLOSE_FAILURE);
			}
		}
		// The fields are cleared even when closing fails, so the next append starts afresh.
		connection = null;
		session = null;
		sender = null;
	}

	public boolean requiresLayout() {
		return false;
	}
}
