package za.co.garvevan.agreement.util;

import za.co.garvevan.agreement.config.AgreementLoggerFactory;

/**
 * Supplies a LoggerFacade bound to the agreement logger, using the default Config settings.
 */
class DefaultLoggerFacadeFactory extends LoggerFacadeFactory{

    /**
     * Create a new LoggerFacade object. Always return a fresh object which represents the default configuration of the LoggerFacade.
     */
    @Override
    public LoggerFacade create(){
        return new LoggerFacade(((AgreementLoggerFactory)AgreementLoggerFactory.getInstance()).getLogger());
    }
}
