/*
 * Hands out named loggers for the SRS logic component. getLogger and getAuditLogger each pass a
 * fixed name to the inherited getLogger(String), which resolves it against the context that
 * getComponentContext returns. The single instance is created when the class loads.
 */
package za.co.garvevan.agreement.srslogic.config;

import za.co.garvevan.common.context.ComponentContextI;
import za.co.garvevan.common.factory.logging.AbstractLoggerFactory;
import za.co.garvevan.common.factory.logging.LoggerFactoryI;
import za.co.garvevan.common.logging.LoggerI;

public class SRSLogicLoggerFactory extends AbstractLoggerFactory implements LoggerFactoryI
{

    /**
     * These strings are the names the inherited lookup resolves; the general logger and the audit
     * logger differ only by this name.
     */
    public static String Agreement_LOGGER = "AgreementLogger";
    public static String Agreement_AUDIT_LOGGER = "AgreementAuditLogger";
    public static SRSLogicLoggerFactory instance = new SRSLogicLoggerFactory();

    private SRSLogicLoggerFactory()
    {
    }

    public LoggerI getLogger()
    {
        return getLogger(Agreement_LOGGER);
    }

    public LoggerI getAuditLogger() {
        return getLogger(Agreement_AUDIT_LOGGER);
    }

    /**
     * The instance is returned as the LoggerFactoryI interface, so a caller must cast it to reach
     * getAuditLogger.
     */
    public static LoggerFactoryI getInstance()
    {
        return instance;
    }

    protected ComponentContextI getComponentContext() {
        return SRSLogicContext.getSRSLogicContext();
    }

}
