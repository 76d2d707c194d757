// Stand-in for the legacy COMPASS system's agreement inquiry: answers the requests on the request queue from the agreements held in agreements.xml.
package za.co.garvevan.compass.standin;

import java.io.InputStream;
import java.io.StringReader;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.MessageListener;
import javax.jms.Queue;
import javax.jms.QueueConnection;
import javax.jms.QueueConnectionFactory;
import javax.jms.QueueSender;
import javax.jms.QueueSession;
import javax.jms.Session;
import javax.jms.TextMessage;
import javax.naming.Context;

import org.jdom.Attribute;
import org.jdom.Document;
import org.jdom.Element;
import org.jdom.input.SAXBuilder;
import org.jdom.output.XMLOutputter;

/**
 * Answers each InquiryAgreement request (its contractNumber is the agreement's external
 * reference) on the request's JMSReplyTo, with the request's JMSMessageID as JMSCorrelationID.
 * The reply holds the stored agreement of that contract number as an InquiryAgreementResponse,
 * or host error code 9 (not found) in its CrfActionGroup when none is held.
 */
public class CompassStandIn implements MessageListener
{
	/** Host error code for an unknown contract: the engine's parser raises OnlyActualNotFoundException for it. */
	private static final String NOT_FOUND = "9";

	/** The stored agreement records by external reference. */
	private final Map agreements;
	private final QueueSession session;
	private final QueueSender sender;

	private CompassStandIn(QueueSession session, Map agreements) throws JMSException
	{
		this.session = session;
		this.agreements = agreements;
		sender = session.createSender(null);
	}

	/**
	 * Loads agreements.xml and listens on the queue bound under queueName, connected through the
	 * factory bound under factoryName.
	 */
	public static void listen(Context naming, String factoryName, String queueName) throws Exception
	{
		QueueConnectionFactory factory = (QueueConnectionFactory) naming.lookup(factoryName);
		Queue queue = (Queue) naming.lookup(queueName);
		QueueConnection connection = factory.createQueueConnection();
		QueueSession session = connection.createQueueSession(false, Session.AUTO_ACKNOWLEDGE);
		session.createReceiver(queue).setMessageListener(new CompassStandIn(session, load()));
		connection.start();
	}

	private static Map load() throws Exception
	{
		Map agreements = new HashMap();
		try (InputStream in = CompassStandIn.class.getResourceAsStream("agreements.xml")) {
			Iterator records = new SAXBuilder().build(in).getRootElement().getChildren("agreement").iterator();
			while (records.hasNext()) {
				Element record = (Element) records.next();
				agreements.put(record.getAttributeValue("externalReference"), record);
			}
		}
		return agreements;
	}

	public void onMessage(Message message)
	{
		try {
			Element request = new SAXBuilder().build(new StringReader(((TextMessage) message).getText())).getRootElement();
			String contract = request.getChild("COMMAND").getChild("InquiryAgreementRequest").getChildTextTrim("contractNumber");
			TextMessage reply = session.createTextMessage(new XMLOutputter().outputString(reply(request, contract)));
			reply.setJMSCorrelationID(message.getJMSMessageID());
			sender.send((Queue) message.getJMSReplyTo(), reply);
		} catch (Exception e) {
			// the requester times out, as it did when the host failed to answer
			e.printStackTrace();
		}
	}

	/**
	 * The reply keeps the request's Message attributes and Default section.
	 */
	private Document reply(Element request, String contract)
	{
		Element message = new Element("Message");
		for (Iterator attributes = request.getAttributes().iterator(); attributes.hasNext();) {
			Attribute attribute = (Attribute) attributes.next();
			message.setAttribute(attribute.getName(), attribute.getValue());
		}
		message.addContent(new Element("ErrorInfo"));
		if (request.getChild("Default") != null)
			message.addContent((Element) request.getChild("Default").clone());

		Element errorInfo = new Element("ErrorInfo");
		Element response = new Element("InquiryAgreementResponse");
		Element record = (Element) agreements.get(contract);
		if (record == null) {
			add(errorInfo, "errorCode", NOT_FOUND);
			add(errorInfo, "errorMessageText", "Contract " + contract + " not found");
		} else
			response.addContent(new Element("returnedAgreementDO").addContent(agreement(record)));
		message.addContent(new Element("CrfActionGroup").addContent(errorInfo));
		message.addContent(new Element("COMMAND").addContent(response));
		return new Document(message);
	}

	private static Element agreement(Element record)
	{
		Element agreement = new Element("AgreementDO");
		add(agreement, "kind", record.getAttributeValue("kind"));
		add(agreement, "description", record.getAttributeValue("description"));
		Element reference = new Element("externalReference");
		add(reference, "objectId", record.getAttributeValue("externalReference"));
		agreement.addContent(reference);
		add(agreement, "startDate", record.getAttributeValue("startDate"));
		add(agreement, "EndDate", record.getAttributeValue("endDate"));
		add(agreement, "status", record.getAttributeValue("status"));
		add(agreement, "substatus", record.getAttributeValue("substatus"));
		add(agreement, "statusDate", record.getAttributeValue("statusDate"));
		properties(agreement, record);
		if (!record.getChildren("role").isEmpty()) {
			Element roles = new Element("allRoles");
			for (Iterator i = record.getChildren("role").iterator(); i.hasNext();) {
				Element stored = (Element) i.next();
				Element role = new Element("AgreementRoleDO");
				add(role, "kind", stored.getAttributeValue("kind"));
				Element player = new Element("rolePlayerRef");
				add(player, "componentId", stored.getAttributeValue("component"));
				add(player, "objectId", stored.getAttributeValue("objectId"));
				role.addContent(player);
				properties(role, stored);
				roles.addContent(role);
			}
			agreement.addContent(roles);
		}
		return agreement;
	}

	/** Adds allProperties with a PropertyDO per stored property, when the record holds any. */
	private static void properties(Element parent, Element record)
	{
		if (record.getChildren("property").isEmpty())
			return;
		Element properties = new Element("allProperties");
		for (Iterator i = record.getChildren("property").iterator(); i.hasNext();) {
			Element stored = (Element) i.next();
			Element property = new Element("PropertyDO");
			add(property, "kind", stored.getAttributeValue("kind"));
			add(property, "inValue", stored.getAttributeValue("value"));
			add(property, "inValueQualifier", stored.getAttributeValue("qualifier"));
			properties.addContent(property);
		}
		parent.addContent(properties);
	}

	/** Adds the element name holding value, when there is a value. */
	private static void add(Element parent, String name, String value)
	{
		if (value != null)
			parent.addContent(new Element(name).setText(value));
	}
}
