/*
 * Attaches the inherited JMS queue log appender to the SRS logic component by returning that
 * component's context from getComponentContext.
 */
package za.co.garvevan.agreement.srslogic.config;

import za.co.garvevan.common.context.ComponentContextI;
import za.co.garvevan.integration.logging.appender.JMSQueueAppender;

public class SRSLogicJMSAppender extends JMSQueueAppender {
    public ComponentContextI getComponentContext() {
        ComponentContextI context = SRSLogicContext.getSRSLogicContext();
        return context;
    }
}
