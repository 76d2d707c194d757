/*
 * Stateless session bean that sends a text request over point-to-point JMS and blocks for its
 * reply. The name-based sendMessage resolves the message context from the component context and
 * delegates to the MessageContext overload. That overload looks up the factory and both queues,
 * sends, then receives with a selector on the correlation id. Naming and JMS failures become
 * MessengerException, a missing reply becomes SynchronousTimeoutException, and the connection is
 * closed on every path.
 */
package za.co.garvevan.integration.common;

import javax.ejb.CreateException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.Queue;
import javax.jms.QueueConnection;
import javax.jms.QueueConnectionFactory;
import javax.jms.QueueReceiver;
import javax.jms.QueueSession;
import javax.jms.Session;
import javax.jms.TextMessage;
import javax.naming.InitialContext;
import javax.naming.NamingException;

import za.co.garvevan.common.context.ComponentContextI;
import za.co.garvevan.common.exceptions.ServiceNotFoundException;
import za.co.garvevan.exceptions.ExceptionUtils;
import za.co.garvevan.exceptions.integration.MessengerException;
import za.co.garvevan.exceptions.integration.SynchronousTimeoutException;
import za.co.garvevan.integration.context.MessageContext;

/**
 * Stateless session bean for synchronous request/reply over JMS. The request is sent as a text
 * message on the message context's request queue with the reply queue as JMSReplyTo; the reply
 * is the message on the reply queue whose JMSCorrelationID is the request's JMSMessageID.
 */
public class SynchronousMessengerBean implements SessionBean {

	private SessionContext mySessionCtx;

	public String sendMessage(String message, String messageContextName, ComponentContextI context)
		throws MessengerException, SynchronousTimeoutException {
		MessageContext messageContext;
		try {
			messageContext = context.getMessageContext(messageContextName);
		} catch (ServiceNotFoundException snfe) {
			// A missing context becomes the messenger's own exception, keeping the lookup failure
			// as the caught exception.
			throw new MessengerException("Message context not found: " + messageContextName, -1, ExceptionUtils.ERROR, snfe);
		}
		return sendMessage(message, messageContext, context);
	}

	public String sendMessage(String message, MessageContext messageContext, ComponentContextI context)
		throws MessengerException, SynchronousTimeoutException {
		QueueConnection connection = null;
		try {
			InitialContext ic = new InitialContext();
			QueueConnectionFactory factory = (QueueConnectionFactory) ic.lookup(messageContext.getQueueConnectionFactoryName());
			Queue requestQueue = (Queue) ic.lookup(messageContext.getRequestQueueName());
			Queue replyQueue = (Queue) ic.lookup(messageContext.getReplyQueueName());

			connection = factory.createQueueConnection();
			// The session must stay non-transacted. In a transacted session the send would not be
			// delivered until commit, so the responder would never see the request and the receive
			// would time out.
			QueueSession session = connection.createQueueSession(false, Session.AUTO_ACKNOWLEDGE);
			TextMessage request = session.createTextMessage(message);
			request.setJMSReplyTo(replyQueue);
			session.createSender(requestQueue).send(request);

			// The selector is built after send because the provider assigns JMSMessageID during
			// send. It keeps out other replies on the shared reply queue.
			QueueReceiver receiver = session.createReceiver(replyQueue,
				"JMSCorrelationID = '" + request.getJMSMessageID() + "'");
			// Consumers receive nothing until the connection is started, whereas sending already
			// works before this point.
			connection.start();
			// A timeout of 0 waits for ever, as JMS defines it.
			Message reply = receiver.receive(messageContext.getTimeout());
			// receive returns null when the timeout passes with no matching message.
			if (reply == null) {
				throw new SynchronousTimeoutException("No reply on " + messageContext.getReplyQueueName() + " within "
					+ messageContext.getTimeout() + " ms for message context " + messageContext.getName(), -1, ExceptionUtils.ERROR);
			}
			return ((TextMessage) reply).getText();
		} catch (NamingException ne) {
			throw new MessengerException("JMS resources of message context " + messageContext.getName()
				+ " not found", -1, ExceptionUtils.ERROR, ne);
		} catch (JMSException jmse) {
			throw new MessengerException("Sending on message context " + messageContext.getName()
				+ " failed", -1, ExceptionUtils.ERROR, jmse);
		} finally {
			// Closing the connection also closes the session, sender and receiver. It is still
			// null here only if a lookup or connection creation failed.
			if (connection != null) {
				try {
					connection.close();
				} catch (JMSException jmse) {
					// closing also closes the session; nothing more to release
				}
			}
		}
	}

	public void ejbCreate() throws CreateException {
	}

	public void setSessionContext(SessionContext ctx) {
		mySessionCtx = ctx;
	}

	public void ejbActivate() {
	}

	public void ejbPassivate() {
	}

	public void ejbRemove() {
	}
}
