/*
 * Base class for calculation logic. Its execute only rejects null arguments and returns null, so
 * subclasses call it first and then do their own work. It also gives subclasses a CI header built
 * from the agreement context and the runtime class. A logger template is built on first use and
 * reused after that.
 */
package za.co.garvevan.agreement.domain.spec.calc.logic;

import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.config.AgreementContext;
import za.co.garvevan.agreement.config.AgreementLoggerFactory;
import za.co.garvevan.agreement.domain.actual.StructuredActualDO;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.logging.HeaderVO;
import za.co.garvevan.srs.util.HeaderVOBuilder;
import za.co.garvevan.srs.util.LoggerTemplate;

/**
 * A calculation logic which has access to common utility references.
 */
public class BasicCalculationLogic extends AbstractCalculationLogic
{

    /**
     * The template for logger calls.
     */
    protected LoggerTemplate loggerTemplate;

    /**
     * Default constructor.
     */
    public BasicCalculationLogic()
    {
        super();
    }

    /**
     * Returns null on success, so callers get no value from it; what they get is the
     * NullPointerException thrown for a null argument.
     */
    public Object execute(ApplicationContext appContext, StructuredActualDO context) throws LogicExecutionException
    {
        if (appContext == null)
        {
            throw new NullPointerException("Calculation application context is null.");
        }
        if (context == null)
        {
            throw new NullPointerException("Calculation context is null.");
        }
        return null;
    }

    protected HeaderVO getHeader(ApplicationContext appContext)
    {
        // getClass() gives the concrete subclass, so the header names the logic that is actually
        // running.
        return HeaderVOBuilder.createCIHeader(AgreementContext.getAgreementContext(), appContext, getClass());
    }

    protected LoggerTemplate getLogger()
    {
        // Created once per instance on the first call; later calls return the same template with
        // its thread message formatter already set.
        if (loggerTemplate == null)
        {
            loggerTemplate = new LoggerTemplate(AgreementContext.getAgreementContext().getLogger(AgreementLoggerFactory.Agreement_LOGGER));
            loggerTemplate.setMessageFormatter(LoggerTemplate.THREAD_MESSAGE_FORMATTER);
        }
        return loggerTemplate;
    }
}
