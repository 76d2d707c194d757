package za.co.garvevan.agreement.config;

import za.co.garvevan.common.context.ComponentContextI;
import za.co.garvevan.common.factory.logging.AbstractLoggerFactory;
import za.co.garvevan.common.factory.logging.LoggerFactoryI;
import za.co.garvevan.common.logging.LoggerI;

/**
 * <b>Description:</b> This class is responsible for returning a singleton instance of the default logger
 * or a named logger, that is used for logging messages according to the
 * information within the corresponding logger metadata maps.
 * <br><br>
 */
public class AgreementLoggerFactory
    extends AbstractLoggerFactory
    implements LoggerFactoryI {

    // name of the logger and metadata as they appear in the properties
    public static String Agreement_LOGGER = "AgreementLogger";
    /**
     * These names must match the logger entries in the properties. The fields are public and
     * non-final, so reassigning one changes which logger is returned.
     */
    public static String Agreement_AUDIT_LOGGER = "AgreementAuditLogger";

    // singleton instance
    public static AgreementLoggerFactory instance = new AgreementLoggerFactory();


    // singleton constructor
    private AgreementLoggerFactory() {

    }

    /**
     * Returns the agreement logger.
     *
     * @return  A Logger object that can be utilised for logging
     *          errors, warnings, info and debug messages.
     */
    public LoggerI getLogger(){
        // Calls to the named overload inherited from the base factory.
        return getLogger(Agreement_LOGGER);
    }


    /**
     * Returns the agreement audit logger.
     *
     * @return  A AuditLogger object that can be utilised for auditing messages
     *
     */
    public LoggerI getAuditLogger(){
        // This is the same lookup as getLogger, keyed by the audit logger name, so both loggers
        // share one factory and one context.
        return getLogger(Agreement_AUDIT_LOGGER);
    }



    /*
     * singleton method of this factory should be accessed statically
     */
    public static LoggerFactoryI getInstance() {

        // The field is public and initialised eagerly, so this always returns a non-null instance
        // unless code elsewhere reassigns the field.
        return instance;
    }



    protected ComponentContextI getComponentContext() {

        return AgreementContext.getAgreementContext();

    }


}
