/*
 * Supplies the rolling file appender with the AgreementContext singleton, whose constructor sets
 * the agreement factories and resource bundle name.
 */
package za.co.garvevan.agreement.config;

import za.co.garvevan.common.context.ComponentContextI;
import za.co.garvevan.common.logging.appender.AbstractRollingFileAppender;

public class AgreementFileAppender extends AbstractRollingFileAppender {

	/* (non-Javadoc)
	 * @see za.co.garvevan.common.logging.appender.AbstractRollingFileAppender#getComponentContext()
	 */
	public ComponentContextI getComponentContext() {
		ComponentContextI context = AgreementContext.getAgreementContext();
		return context;
	}

}
