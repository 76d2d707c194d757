package za.co.garvevan.agreement.config;

import za.co.garvevan.common.context.ComponentContextI;
import za.co.garvevan.common.factory.integration.AbstractMessageContextFactory;
import za.co.garvevan.common.factory.integration.MessageContextFactoryI;

/**
 * <b>Description:</b> This class is responsible for returning a singleton instance of the default
 * message context or a named contexts, that is used for exceptions.
 * <br><br>
 * <b>Dependencies:</b> MessageContextFactoryI
 * <br><br>
 */
public class AgreementMessageContextFactory
    extends AbstractMessageContextFactory
    implements MessageContextFactoryI {

    //message context as it appears in the properties
    public static String COMPASS_GET_AGREEMENT = "CompassGetAgreement";

    //singleton instance of this MessageContextFactory
    private static AgreementMessageContextFactory instance = null;

    /**
     * the default constructor (declared private for singleton use)
     */
    private AgreementMessageContextFactory() {

    }

    /**
     * Returns the singleton instance of the
     * <code>MessageContextFactoryI</code>.
     *
     * @return singleton instance of the <code>MessageContextFactory</code>.
     */
    public static MessageContextFactoryI getInstance() {

        // The check and the assignment are not synchronized, so concurrent first calls may each
        // create an instance.
        if (instance == null) {

            instance = new AgreementMessageContextFactory();
        }
        return instance;
    }


    /**
     * Retrieves the agreement component's context.
     *
     * @return AgreementContext - the Components Context
     */
    protected ComponentContextI getComponentContext() {

        // Message contexts, such as COMPASS_GET_AGREEMENT, are resolved from this context.
        return AgreementContext.getAgreementContext();

    }
}
