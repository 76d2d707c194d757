/*
 * A logger whose behaviour all comes from AbstractLogger; this class only binds it to the SRS
 * logic component by returning SRSLogicContext from getComponentContext.
 */
package za.co.garvevan.agreement.srslogic.config;

import za.co.garvevan.common.context.ComponentContextI;
import za.co.garvevan.common.logging.AbstractLogger;
import za.co.garvevan.common.logging.LoggerI;

public class SRSLogicLogger extends AbstractLogger implements LoggerI
{

    /**
     * Constructor method for the SRSLogicLogger.
     */
    public SRSLogicLogger() {
        super();
    }

    protected ComponentContextI getComponentContext() {
        return SRSLogicContext.getSRSLogicContext();
    }

}
