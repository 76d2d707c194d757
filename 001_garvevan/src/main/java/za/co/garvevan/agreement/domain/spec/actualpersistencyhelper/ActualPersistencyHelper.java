/*
 * Forwards property persistence and property-based request searches to a helper class whose fully
 * qualified name is configured on this object. Each public method first asks getImplementionClass
 * for an implementation, which loads the class by name and creates a fresh instance, then passes
 * its arguments through unchanged and returns the result as is. The only state is the class name,
 * so setImplementationClassName must be called before any other method, and a later change takes
 * effect on the next call. Class loading and instantiation failures reach callers as
 * ActualPersistencyHelperNotFoundException, while failures inside the implementation arrive as its
 * own ActualPersistencyHelperException.
 */
package za.co.garvevan.agreement.domain.spec.actualpersistencyhelper;

import java.sql.Connection;
import java.sql.Date;
import java.util.Collection;

import za.co.garvevan.agreement.common.AgreementObjectReference;
import za.co.garvevan.agreement.common.enums.RestrictionEnumeration;
import za.co.garvevan.agreement.common.exceptions.ActualPersistencyHelperException;
import za.co.garvevan.agreement.common.exceptions.ActualPersistencyHelperNotFoundException;
import za.co.garvevan.agreement.domain.actual.StructuredActualDO;
import za.co.garvevan.agreement.domain.spec.PropertySpecDO;
import za.co.garvevan.exceptions.ExceptionUtils;

/**
 * This is a Facade class that delegates to an implementation class loaded by name.
 */
public class ActualPersistencyHelper
{
    /**
     * Fully qualified name of a class implementing AbstractActualPersistencyHelper, for example
     * za.co.garvevan.agreement.domain.spec.actualpersistencyhelper.DummyActualPersistencyHelper;
     * it has no default and is read again on every call rather than cached. It is package-private,
     * so code in this package can also assign it directly.
     */
    String implementationClassName;

    /**
     * With the name set to DummyActualPersistencyHelper, this creates a new instance of that class
     * and runs its SELECT to fill the product reference of structuredActual.
     */
    public void loadPropertiesForStructuredActual(StructuredActualDO    structuredActual,
                                                  Connection            connection) throws ActualPersistencyHelperNotFoundException, 
                                                                                           ActualPersistencyHelperException
    {
        getImplementionClass().loadPropertiesForStructuredActual(structuredActual,
                                                                 connection);
    }

    /**
     * With DefaultActualPersistencyHelper configured, this returns without writing anything.
     */
    public void createPropertiesForStructuredActual(StructuredActualDO  structuredActual,
                                                    Connection          connection) throws ActualPersistencyHelperNotFoundException, 
                                                                                            ActualPersistencyHelperException
    {
        getImplementionClass().createPropertiesForStructuredActual(structuredActual,
                                                                   connection);
    }

    /**
     * The configured implementation decides whether an update writes anything; both helper classes
     * in this package leave it empty.
     */
    public void updatePropertiesForStructuredActual(StructuredActualDO  structuredActual,
                                                    Connection          connection) throws ActualPersistencyHelperNotFoundException, 
                                                                                            ActualPersistencyHelperException
    {
        getImplementionClass().updatePropertiesForStructuredActual(structuredActual,
                                                                   connection);
    }

    /**
     * Returns whatever Collection the implementation produces without copying or filtering it, so
     * with DefaultActualPersistencyHelper the caller gets an immutable empty list.
     */
    public Collection findRequestReferencesByProperties(int[] requestKinds, 
                                                        int[] targetActualKinds, 
                                                        PropertySpecDO[] propertySpecs, 
                                                        Object[] propertyValues, 
                                                        Date requestedDateFrom, 
                                                        Date requestedDateTo, 
                                                        Date requestDateFrom, 
                                                        Date requestDateTo, 
                                                        Date executedDateFrom, 
                                                        Date executedDateTo, 
                                                        RestrictionEnumeration restriction, 
                                                        Connection connection) throws ActualPersistencyHelperNotFoundException, 
                                                                                          ActualPersistencyHelperException
    {
        return(getImplementionClass().findRequestReferencesByProperties(requestKinds,
                                                                        targetActualKinds,
                                                                        propertySpecs,
                                                                        propertyValues,
                                                                        requestedDateFrom,
                                                                        requestedDateTo,
                                                                        requestDateFrom,
                                                                        requestDateTo,
                                                                        executedDateFrom,
                                                                        executedDateTo,
                                                                        restriction,
                                                                        connection));
    }

    /**
     * Same forwarding as the overload above, passing topAgreement through in its position between
     * the date ranges and restriction.
     */
    public Collection findRequestReferencesByProperties(int[] requestKinds, 
                                                        int[] targetActualKinds, 
                                                        PropertySpecDO[] propertySpecs, 
                                                        Object[] propertyValues, 
                                                        Date requestedDateFrom, 
                                                        Date requestedDateTo, 
                                                        Date requestDateFrom, 
                                                        Date requestDateTo, 
                                                        Date executedDateFrom, 
                                                        Date executedDateTo, 
                                                        AgreementObjectReference topAgreement, 
                                                        RestrictionEnumeration restriction, 
                                                        Connection connection) throws ActualPersistencyHelperNotFoundException, 
                                                                                          ActualPersistencyHelperException
    {
        return(getImplementionClass().findRequestReferencesByProperties(requestKinds,
                                                                        targetActualKinds,
                                                                        propertySpecs,
                                                                        propertyValues,
                                                                        requestedDateFrom,
                                                                        requestedDateTo,
                                                                        requestDateFrom,
                                                                        requestDateTo,
                                                                        executedDateFrom,
                                                                        executedDateTo,
                                                                        topAgreement,
                                                                        restriction,
                                                                        connection));
    }

    /**
     * Builds a new implementation object on every call, so no instance is shared between calls or
     * threads and an implementation cannot keep state from one call to the next; the class lookup
     * and construction cost is paid each time.
     */
    private AbstractActualPersistencyHelper getImplementionClass() throws ActualPersistencyHelperNotFoundException
    {
        try
        {
            // Class.forName loads and initialises the class on first use and returns the already
            // loaded class afterwards.
            Class actualPersistencyHelper = Class.forName(getImplementationClassName());
            // newInstance needs an accessible no-argument constructor; a class that does not
            // implement AbstractActualPersistencyHelper fails the cast with ClassCastException,
            // which none of the catch blocks below handle, so it reaches the caller unwrapped.
            AbstractActualPersistencyHelper actualPersistencyHelperImpl = 
                (AbstractActualPersistencyHelper)((AbstractActualPersistencyHelper)(actualPersistencyHelper.newInstance()));

            return(actualPersistencyHelperImpl);

        }
        catch(ClassNotFoundException e)
        {
            // Each catch keeps the original exception as the cause and puts the configured name in
            // the message, so the failing configuration can be identified.
            throw new ActualPersistencyHelperNotFoundException("Implementation class " + getImplementationClassName() + " not found",
                                                    -1,
                                                    ExceptionUtils.ERROR,
                                                    e);
        }
        catch(IllegalAccessException e)
        {
            // Raised when the class or its no-argument constructor is not accessible from here.
            throw new ActualPersistencyHelperNotFoundException("Illegal Access against class " + getImplementationClassName(),
                                                    -1,
                                                    ExceptionUtils.ERROR,
                                                    e);
        }
        catch(InstantiationException e)
        {
            // Raised when the named class is abstract or an interface, or has no no-argument
            // constructor.
            throw new ActualPersistencyHelperNotFoundException("Instantiation exception against class " + getImplementationClassName(),
                                                    -1,
                                                    ExceptionUtils.ERROR,
                                                    e);
        }
        catch(ExceptionInInitializerError e)
        {
            // ExceptionInInitializerError is a subclass of LinkageError, so this catch must stay
            // ahead of the LinkageError one or the compiler rejects it as unreachable; it covers a
            // static initialiser of the named class that threw.
            throw new ActualPersistencyHelperNotFoundException("ExceptionInInitializerError when loading class " + getImplementationClassName(),
                                                    -1,
                                                    ExceptionUtils.ERROR,
                                                    e);
        }
        catch(LinkageError e)
        {
            // Catches the remaining linkage problems, such as a class file that cannot be verified
            // or a dependency that cannot be resolved at load time.
            throw new ActualPersistencyHelperNotFoundException("LinkageError when loading class " + getImplementationClassName(),
                                                    -1,
                                                    ExceptionUtils.ERROR,
                                                    e);
        }
    }

    public String getImplementationClassName()
    {
        return implementationClassName;
    }

    /**
     * Must be called before any delegating method; the value is not checked here, so a wrong name
     * only shows when the next call tries to load it.
     */
    public void setImplementationClassName(String implementationClassName)
    {
        this.implementationClassName = implementationClassName;
    }
}
