/*
 * Looks up the agreement component's DataSource through the inherited AbstractResourceFactory,
 * which resolves names against AgreementContext via getComponentContext. getAgreementDataSource
 * requests the resource named "AgreementDataSource" and turns a ServiceNotFoundException into an
 * unchecked SystemException. getDefaultDataSource returns that same lookup, so both paths yield
 * the same resource and report failures the same way. The singleton is created eagerly when the
 * class loads.
 */
package za.co.garvevan.agreement.config;

import javax.sql.DataSource;

import za.co.garvevan.common.context.ComponentContextI;
import za.co.garvevan.common.exceptions.ServiceNotFoundException;
import za.co.garvevan.common.factory.resource.AbstractResourceFactory;
import za.co.garvevan.common.factory.resource.ResourceFactoryI;
import za.co.garvevan.exceptions.ExceptionUtils;
import za.co.garvevan.exceptions.SystemException;
import za.co.garvevan.exceptions.system.ServiceNotAvailableChainedException;

public class AgreementResourceFactory
    extends AbstractResourceFactory
    implements ResourceFactoryI {

    /**
	 * @pattern Singleton
	 */
     private static AgreementResourceFactory instance =
        new AgreementResourceFactory();

    public static ResourceFactoryI getInstance() {

        return instance;
    }

    // singleton constructor
    protected AgreementResourceFactory() {}

    /**
     * This is the name passed to the inherited getDataSource; it must match the resource entry
     * configured for the agreement context.
     */
    private static String AGREEMENT_DATA_SOURCE ="AgreementDataSource";

    /**
     * Find the agreement DataSource by name and return it.

     * @return DataSource resource.
     */
    public DataSource getAgreementDataSource()  {

        try {

            return getDataSource(AGREEMENT_DATA_SOURCE);

        }
        catch (ServiceNotFoundException snfe) {

            // The failure comes back wrapped, for example as "AgreementDataSource resource not
            // found. Check your LDAP configuration.", with snfe kept as its cause.
            throw translateServiceNotFoundException("getAgreementDataSource",
                                                    AGREEMENT_DATA_SOURCE, snfe);
        }
    }

    /*
     * Translate the exception we get from ResourceFactory to a service
     * specific exception
     */

    protected SystemException translateServiceNotFoundException(
        String task, String ejbResourceName,  ServiceNotFoundException snfe) {

        // ExceptionUtils.add creates an instance of the given exception class with code -1 and
        // ERROR severity; the cast relies on add returning that class.
        return (ServiceNotAvailableChainedException) ExceptionUtils
               .getInstance().add(snfe, ejbResourceName +
                                  " resource not found. Check your LDAP configuration.",
                                  -1, ExceptionUtils.ERROR,
                                  ServiceNotAvailableChainedException.class);
    }

    public DataSource getDefaultDataSource() throws ServiceNotFoundException {

        // Delegates to getAgreementDataSource, so a missing resource arrives here as the
        // translated unchecked exception, not as ServiceNotFoundException.
        return getAgreementDataSource();
    }

    /**
     * Retrieves the agreement component's context.
     *
     * @return AgreementContext - the Components Context
     */
    protected ComponentContextI getComponentContext() {

        return AgreementContext.getAgreementContext();
    }

}
