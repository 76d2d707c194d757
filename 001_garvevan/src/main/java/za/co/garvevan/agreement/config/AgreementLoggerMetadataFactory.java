/*
 * A lazily created singleton whose inherited logger metadata lookups are bound to the agreement
 * component, because getComponentContext returns AgreementContext.
 */
package za.co.garvevan.agreement.config;

import za.co.garvevan.common.context.ComponentContextI;
import za.co.garvevan.common.factory.logging.AbstractLoggerMetaDataFactory;
import za.co.garvevan.common.factory.logging.LoggerMetaDataFactoryI;

/**
 * Provides the logger metadata of the agreement component.
 * 
 */
public class AgreementLoggerMetadataFactory extends AbstractLoggerMetaDataFactory {

	private static AgreementLoggerMetadataFactory instance = null;

	private AgreementLoggerMetadataFactory() {

	}

	public static LoggerMetaDataFactoryI getInstance() {

		if (instance == null) {
			// Built on the first call; later calls return the same instance.
			instance = new AgreementLoggerMetadataFactory();

		}
		return instance;
	}

	protected ComponentContextI getComponentContext() {

		return AgreementContext.getAgreementContext();
	}

}
