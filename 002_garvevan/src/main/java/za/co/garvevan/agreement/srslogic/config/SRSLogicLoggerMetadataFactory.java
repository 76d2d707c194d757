/*
 * Provides one logger metadata factory for the SRS logic component, created on the first
 * getInstance call and reused afterwards. All lookup behaviour comes from
 * AbstractLoggerMetaDataFactory; only the component context is supplied here.
 */
package za.co.garvevan.agreement.srslogic.config;

import za.co.garvevan.common.context.ComponentContextI;
import za.co.garvevan.common.factory.logging.AbstractLoggerMetaDataFactory;
import za.co.garvevan.common.factory.logging.LoggerMetaDataFactoryI;

public class SRSLogicLoggerMetadataFactory extends AbstractLoggerMetaDataFactory
{

    private static SRSLogicLoggerMetadataFactory instance = null;

    private SRSLogicLoggerMetadataFactory() {}

    public static LoggerMetaDataFactoryI getInstance()
    {
        if(instance == null) instance = new SRSLogicLoggerMetadataFactory();
        return instance;
    }

    protected ComponentContextI getComponentContext() {
      return SRSLogicContext.getSRSLogicContext();
    }


}
