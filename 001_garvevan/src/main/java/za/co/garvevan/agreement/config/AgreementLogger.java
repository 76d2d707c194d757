package za.co.garvevan.agreement.config;

import za.co.garvevan.common.context.ComponentContextI;
import za.co.garvevan.common.logging.AbstractLogger;
import za.co.garvevan.common.logging.LoggerI;

/**
 * Logger of the agreement component, configured from the agreement context.
 * 
 */
public class AgreementLogger extends AbstractLogger implements LoggerI {

	/**
	 * Settings for this logger come from the agreement context, not from a shared one.
	 */
	protected ComponentContextI getComponentContext() {

		return AgreementContext.getAgreementContext();

	}
}
