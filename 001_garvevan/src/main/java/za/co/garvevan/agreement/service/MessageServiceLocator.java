package za.co.garvevan.agreement.service;

import java.util.Hashtable;
import java.util.Properties;

import javax.jms.Queue;
import javax.jms.QueueConnectionFactory;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

import za.co.garvevan.exceptions.ExceptionUtils;
import za.co.garvevan.exceptions.SystemException;

/**
 * Title: 			Agreement Engine Description: The Service Locators are used to obtain the QueueConnectionFactories
 * and Queue's. Then lookup of the resources is held in a hashed collection to reduce subsequent expensive lookups in
 * JNDI.
 */



public final class MessageServiceLocator {

	/**
	 * The context and both caches are static, so all callers share them whatever singleton()
	 * returns.
	 */
	private static InitialContext context;
	private static Hashtable queues = new Hashtable();
	private static Hashtable qcfactories = new Hashtable();
	private static MessageServiceLocator singleton = null;

	private MessageServiceLocator() {
	}

	/**
	 * Returns the only MessageServiceLocator that exists for this system.
	 * @return the only MessageServiceLocator that exists for this system.
	 */
	public static MessageServiceLocator singleton() {
		if (singleton == null) {
			singleton = new MessageServiceLocator();
		}
		return singleton;
	}

	/**
	 * Throws a SystemException carrying the NamingException if the context cannot be
	 * created.
	 */
	private static InitialContext getInitialContext() {
		try {
			if (context == null) {
				Properties props = new Properties();
				props.put(
					Context.INITIAL_CONTEXT_FACTORY,
					"com.ibm.websphere.naming.WsnInitialContextFactory");
				StringBuffer conn = new StringBuffer();
				conn.append("iiop://");
				conn.append("localhost");
				conn.append(":");
				conn.append("2809");
				props.put(Context.PROVIDER_URL, conn.toString());
				context = new InitialContext(props);
			}
			return context;
		} catch (NamingException ne) {
			context = null;
			throw new SystemException(
				"Unable to create initial context",
				-1,
				ExceptionUtils.ERROR,
				ne);
		}
	}

	/**
	* Gets an instance of the Queue represented by a given MessageService (descriptions within)
	* @param service The MessageService name of the Queue. Must be in the mapping.
	* @return the Queue. This is obtained from JNDI namespace
	*/
	public static Queue getQueue(AgreementQueueServices service) {
		Queue queue = null;
		try {
			queue = (Queue) queues.get(service.getDescription());
			// A found queue is cached by description, so later calls skip JNDI; the Hashtable
			// makes each get and put synchronised.
			if (queue == null) { //not in hashtable, so need to find
				if (context == null) {
					context = getInitialContext();
				}
				queue = (Queue) context.lookup("java:comp/env/" + service.getDescription());
				queues.put(service.getDescription(), queue);
			}
		} catch (NamingException ne) {
			ne.printStackTrace();
			// Removes any cached entry for this name so the next call looks it up again.
			queues.remove(service.getDescription());
			throw new SystemException(
				"Unable to locate service : " + service.getDescription(),
				-1,
				ExceptionUtils.ERROR,
				ne);
		}
		return queue;
	}

	/**
	 * Gets an instance of the QueueConnectionFactory represented by a given MessageService (descriptions within)
	 * @param service The MessageService name of the QueueConnectionFactory. Must be in the mapping.
	 * @return the QueueConnectionFactory This is obtained from JNDI namespace
	 */
	public static QueueConnectionFactory getQueueConnectionFactory(AgreementQueueConnectionFactoryServices service) {
		QueueConnectionFactory qcf = null;
		try {
			qcf = (QueueConnectionFactory) qcfactories.get(service.getDescription());
			if (qcf == null) { //not in hashtable, so need to find
				if (context == null) {
					context = getInitialContext();
				}
				qcf = (QueueConnectionFactory) context.lookup("java:comp/env/" + service.getDescription());
				qcfactories.put(service.getDescription(), qcf);
			}
		} catch (NamingException ne) {
			// As with queues, a failed lookup clears the entry so the next call retries.
			qcfactories.remove(service.getDescription());
			throw new SystemException(
				"Unable to locate service : " + service.getDescription(),
				-1,
				ExceptionUtils.ERROR,
				ne);
		}
		return qcf;
	}

}
