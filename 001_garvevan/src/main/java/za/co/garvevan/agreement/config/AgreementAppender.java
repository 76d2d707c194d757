/*
 * Supplies the JMS queue appender with the shared AgreementContext, whose constructor installs the
 * agreement factories.
 */
package za.co.garvevan.agreement.config;

import za.co.garvevan.common.context.ComponentContextI;
import za.co.garvevan.integration.logging.appender.JMSQueueAppender;

public class AgreementAppender extends JMSQueueAppender {

	public ComponentContextI getComponentContext() {
		ComponentContextI agreementContext = AgreementContext.getAgreementContext();
		return agreementContext;
	}

}
