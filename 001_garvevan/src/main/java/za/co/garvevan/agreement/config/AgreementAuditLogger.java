/*
 * Gives AbstractLogger the shared AgreementContext singleton as its component context, the same
 * one the agreement appenders return.
 */
package za.co.garvevan.agreement.config;

import za.co.garvevan.common.context.ComponentContextI;
import za.co.garvevan.common.logging.AbstractLogger;
import za.co.garvevan.common.logging.LoggerI;

public class AgreementAuditLogger extends AbstractLogger implements LoggerI {

	/* (non-Javadoc)
	 * @see za.co.garvevan.common.logging.AbstractLogger#getComponentContext()
	 */
	protected ComponentContextI getComponentContext() {
		return AgreementContext.getAgreementContext();
	}

}
