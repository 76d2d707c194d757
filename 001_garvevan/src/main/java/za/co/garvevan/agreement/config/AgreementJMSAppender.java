/*
 * Ties the inherited JMSQueueAppender to the agreement component by returning AgreementContext
 * from getComponentContext.
 */
package za.co.garvevan.agreement.config;

import za.co.garvevan.common.context.ComponentContextI;
import za.co.garvevan.integration.logging.appender.JMSQueueAppender;

public class AgreementJMSAppender extends JMSQueueAppender {

	public ComponentContextI getComponentContext() {

		ComponentContextI context = AgreementContext.getAgreementContext();

		return context;
	}
}
