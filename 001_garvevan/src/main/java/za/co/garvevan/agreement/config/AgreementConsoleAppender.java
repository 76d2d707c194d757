/*
 * Supplies the console appender with the same AgreementContext singleton that the other agreement
 * appenders and the logger return, created once in a static field.
 */
package za.co.garvevan.agreement.config;

import za.co.garvevan.common.context.ComponentContextI;
import za.co.garvevan.common.logging.appender.AbstractConsoleAppender;

public class AgreementConsoleAppender extends AbstractConsoleAppender {

	/* (non-Javadoc)
	 * @see za.co.garvevan.common.logging.appender.AbstractConsoleAppender#getComponentContext()
	 */
	public ComponentContextI getComponentContext() {
		ComponentContextI context = AgreementContext.getAgreementContext();
		return context;
	}

}
