package za.co.garvevan.agreement.util;

/**
 * Creates LoggerFacade objects; getInstance returns the default factory.
 */
public abstract class LoggerFacadeFactory {

    private static final LoggerFacadeFactory SINGLETON = new DefaultLoggerFacadeFactory();

    public static LoggerFacadeFactory getInstance() {
        // Built once when the class loads, so every caller shares the one default factory.
        return SINGLETON;
    }

    /**
     * Create a new LoggerFacade object.
     */
    public abstract LoggerFacade create();
}
