/*
 * Implements AbstractActualPersistencyHelper with no behaviour: load, create, update and remove
 * return at once without touching the actual or the connection, and both searches return
 * Collections.EMPTY_LIST. Configuring ActualPersistencyHelper with this class keeps every call
 * valid while storing nothing, and subclasses such as DummyActualPersistencyHelper override only
 * the operations they need and inherit the rest.
 */
package za.co.garvevan.agreement.domain.spec.actualpersistencyhelper;

import java.sql.Connection;
import java.util.Collection;
import java.util.Collections;

import za.co.garvevan.agreement.common.AgreementObjectReference;
import za.co.garvevan.agreement.common.enums.RestrictionEnumeration;
import za.co.garvevan.agreement.common.exceptions.ActualPersistencyHelperException;
import za.co.garvevan.agreement.domain.actual.StructuredActualDO;
import za.co.garvevan.agreement.domain.spec.PropertySpecDO;

/**
 * Has only the implicit public no-argument constructor, which is what ActualPersistencyHelper
 * needs to create it by name.
 */
public class DefaultActualPersistencyHelper implements AbstractActualPersistencyHelper
{
    /**
     * Leaves every property of the actual as it was and does not use the connection.
     */
    public void loadPropertiesForStructuredActual(StructuredActualDO structuredActua, 
                                                  Connection connection) throws ActualPersistencyHelperException
    {
    }

    public void createPropertiesForStructuredActual(StructuredActualDO  structuredActual,
                                                    Connection          connection) throws ActualPersistencyHelperException
    {
    }

    public void updatePropertiesForStructuredActual(StructuredActualDO  structuredActual,
                                                    Connection          connection) throws ActualPersistencyHelperException
    {
    }

    /**
     * Removing nothing is never an error here, so any id passes silently.
     */
    public void removePropertiesForStructuredActual(long       structuredActualId,
                                                     Connection connection) throws ActualPersistencyHelperException
    {
    }

    public Collection findRequestReferencesByProperties(int[] requestKinds, 
                                                        int[] targetActualKinds, 
                                                        PropertySpecDO[] propertySpecs, 
                                                        Object[] propertyValues, 
                                                        java.sql.Date requestedDateFrom, 
                                                        java.sql.Date requestedDateTo, 
                                                        java.sql.Date requestDateFrom, 
                                                        java.sql.Date requestDateTo, 
                                                        java.sql.Date executedDateFrom, 
                                                        java.sql.Date executedDateTo, 
                                                        RestrictionEnumeration restriction, 
                                                        Connection connection) throws ActualPersistencyHelperException
    {
        // Collections.EMPTY_LIST is a shared immutable list, so callers must copy it before adding
        // results; an add on it throws UnsupportedOperationException. It is raw-typed, matching
        // the raw Collection return.
        return(Collections.EMPTY_LIST);
    }

    public Collection findRequestReferencesByProperties(int[] requestKinds, 
                                                        int[] targetActualKinds, 
                                                        PropertySpecDO[] propertySpecs, 
                                                        Object[] propertyValues, 
                                                        java.sql.Date requestedDateFrom, 
                                                        java.sql.Date requestedDateTo, 
                                                        java.sql.Date requestDateFrom, 
                                                        java.sql.Date requestDateTo, 
                                                        java.sql.Date executedDateFrom, 
                                                        java.sql.Date executedDateTo, 
                                                        AgreementObjectReference topAgreement, 
                                                        RestrictionEnumeration restriction, 
                                                        Connection connection) throws ActualPersistencyHelperException
    {
        // Same shared empty list as the overload above, whatever topAgreement is given.
        return(Collections.EMPTY_LIST);
    }
}
