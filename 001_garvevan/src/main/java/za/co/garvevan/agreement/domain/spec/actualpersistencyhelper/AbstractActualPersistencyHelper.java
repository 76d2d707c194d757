/*
 * Defines the operations that move the extra properties of a StructuredActualDO between the object
 * and a database, plus two searches for request references filtered by those properties. Every
 * method works on a JDBC Connection passed in by the caller and reports failure through
 * ActualPersistencyHelperException. ActualPersistencyHelper reaches an implementation of this
 * interface by instantiating a configured class name on every call, so each implementation needs a
 * public no-argument constructor and cannot rely on state kept between calls.
 */
package za.co.garvevan.agreement.domain.spec.actualpersistencyhelper;

import java.sql.Connection;
import java.sql.Date;
import java.util.Collection;

import za.co.garvevan.agreement.common.AgreementObjectReference;
import za.co.garvevan.agreement.common.enums.RestrictionEnumeration;
import za.co.garvevan.agreement.common.exceptions.ActualPersistencyHelperException;
import za.co.garvevan.agreement.domain.actual.StructuredActualDO;
import za.co.garvevan.agreement.domain.spec.PropertySpecDO;

public interface AbstractActualPersistencyHelper
{
    /**
     * Fills the properties of the given actual from stored data; the actual must already carry the
     * identity the implementation uses to find its rows.
     */
    public void loadPropertiesForStructuredActual(StructuredActualDO    structuredActual,
                                                  Connection            connection) throws ActualPersistencyHelperException;

    /**
     * Writes the properties of an actual, keyed by the actual's own identifier.
     */
    public void createPropertiesForStructuredActual(StructuredActualDO  structuredActual,
                                                    Connection          connection) throws ActualPersistencyHelperException;

    public void updatePropertiesForStructuredActual(StructuredActualDO  structuredActual,
                                                    Connection          connection) throws ActualPersistencyHelperException;

    /**
     * Identifies the actual by its id alone, so callers need no loaded StructuredActualDO to
     * remove its properties.
     */
    public void removePropertiesForStructuredActual(long       structuredActualId,
                                                     Connection connection) throws ActualPersistencyHelperException;

    /**
     * Returns a raw Collection whose element type is decided by the implementation;
     * DefaultActualPersistencyHelper returns an empty list.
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
                                                        Connection connection) throws ActualPersistencyHelperException;

    /**
     * Same search as the overload above, with an additional topAgreement reference passed to the
     * implementation.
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
                                                        Connection connection) throws ActualPersistencyHelperException;

}
