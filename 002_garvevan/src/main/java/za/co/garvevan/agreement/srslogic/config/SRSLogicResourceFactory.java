/*
 * Supplies the agreement data source for the SRS logic component. getAgreementDataSource and
 * getDefaultDataSource both resolve the fixed name AgreementDataSource through the inherited
 * getDataSource, in the context from getComponentContext. A ServiceNotFoundException becomes an
 * unchecked chained exception whose message names the missing resource.
 */
package za.co.garvevan.agreement.srslogic.config;

import javax.sql.DataSource;

import za.co.garvevan.common.context.ComponentContextI;
import za.co.garvevan.common.exceptions.ServiceNotFoundException;
import za.co.garvevan.common.factory.resource.AbstractResourceFactory;
import za.co.garvevan.common.factory.resource.ResourceFactoryI;
import za.co.garvevan.exceptions.ExceptionUtils;
import za.co.garvevan.exceptions.SystemException;
import za.co.garvevan.exceptions.system.ServiceNotAvailableChainedException;

public class SRSLogicResourceFactory extends AbstractResourceFactory implements ResourceFactoryI
{

    /**
     * Created eagerly when the class loads, so getInstance always returns this one object without
     * any check.
     */
    private static SRSLogicResourceFactory instance = new SRSLogicResourceFactory();
    private static String AGREEMENT_DATA_SOURCE = "AgreementDataSource";

    public static ResourceFactoryI getInstance()
    {
        return instance;
    }

    protected SRSLogicResourceFactory()
    {
    }

    public DataSource getAgreementDataSource()
    {
        try
        {
            // A missing name surfaces here as ServiceNotFoundException and is translated below, so
            // callers of this method see only the unchecked exception.
            return getDataSource(AGREEMENT_DATA_SOURCE);
        } catch (ServiceNotFoundException snfe) {
            throw translateServiceNotFoundException("getAgreementDataSource", AGREEMENT_DATA_SOURCE, snfe);
        }
    }

    /**
     * Returns the exception instead of throwing it, so the caller writes throw and the compiler
     * accepts a catch branch without a return. The cast relies on add producing the class it is
     * given.
     */
    protected SystemException translateServiceNotFoundException(String task, String ejbResourceName, ServiceNotFoundException snfe)
    {
        return (ServiceNotAvailableChainedException) ExceptionUtils.getInstance().add(
                snfe, ejbResourceName + " resource not found. Check your LDAP configuration.", -1, ExceptionUtils.ERROR,
                ServiceNotAvailableChainedException.class);
    }

    /**
     * Declares ServiceNotFoundException, but getAgreementDataSource already converts that
     * exception, so callers of the default get the same translated failure.
     */
    public DataSource getDefaultDataSource() throws ServiceNotFoundException {
        return getAgreementDataSource();
    }

    protected ComponentContextI getComponentContext() {
        return SRSLogicContext.getSRSLogicContext();
    }
}
