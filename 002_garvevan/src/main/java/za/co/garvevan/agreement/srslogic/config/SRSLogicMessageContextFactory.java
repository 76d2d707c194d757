/*
 * Provides one message context factory for the SRS logic component, created on the first
 * getInstance call and reused afterwards. Its lookups are inherited from
 * AbstractMessageContextFactory and resolve against SRSLogicContext.
 */
package za.co.garvevan.agreement.srslogic.config;

import za.co.garvevan.common.context.ComponentContextI;
import za.co.garvevan.common.factory.integration.AbstractMessageContextFactory;
import za.co.garvevan.common.factory.integration.MessageContextFactoryI;

public class SRSLogicMessageContextFactory extends AbstractMessageContextFactory implements MessageContextFactoryI {

    /**
     * The same string is declared in SRSLogicHomeMetaDataFactory as a separate field, so changing
     * one value does not change the other.
     */
    public static String COMPASS_GET_AGREEMENT = "CompassGetAgreement";
    private static SRSLogicMessageContextFactory instance = null;

    private SRSLogicMessageContextFactory() {}

    public static MessageContextFactoryI getInstance() {
        if(instance == null) instance = new SRSLogicMessageContextFactory();
        return instance;
    }

    protected ComponentContextI getComponentContext() {
      return SRSLogicContext.getSRSLogicContext();
    }
}
