/*
 * Builds temporal property actuals from this specification. The constructor records
 * TemporalPropertyDO as the actual class. createActual copies the kind, conformance type, type and
 * description onto a new TemporalPropertyDOImpl and seeds its value at the structured actual's
 * start date. Any conformance violation raised while doing so is rethrown as a
 * BuildingBlockCreateException.
 */
package za.co.garvevan.agreement.domain.spec;

import java.sql.Date;
import java.util.ArrayList;

import za.co.garvevan.agreement.common.exceptions.BuildingBlockCreateException;
import za.co.garvevan.agreement.common.exceptions.ConformanceTypeViolationException;
import za.co.garvevan.agreement.domain.actual.TemporalPropertyDO;
import za.co.garvevan.agreement.domain.actual.TemporalPropertyDOImpl;
import za.co.garvevan.exceptions.ExceptionUtils;

/**
* Specification of a temporal property.
*/

public class TemporalPropertySpecDO
	extends PropertySpecDO
{

    /**
     * Constructs a default temporal property specification.
     */
    public TemporalPropertySpecDO()
    {
        setActualClass(TemporalPropertyDO.class);
    }


    /**
    * Creates a property based on this temporal property specification.
    *
    * @param structuredActualId
    * @param structuredActualStartDate
     *
    * @return a TemporalPropertyDO
     *
    * @throws BuildingBlockCreateException if the creation of the  actual
     * property fails.
    */
    public TemporalPropertyDO createActual(
        long structuredActualId,
        Date structuredActualStartDate)
        throws BuildingBlockCreateException
    {
        try
        {
            TemporalPropertyDOImpl property = new TemporalPropertyDOImpl();
            property.setStructuredActualId(structuredActualId);
            property.setKind(getKind());
            property.setConformanceTypeValue(
                getConformanceTypeEnumeration().getValue());
            property.setSpecification(this);
            // A list property with no default starts as a fresh empty ArrayList instead of null,
            // so each actual gets its own list. With a null default and isList false, the value
            // stays null; with a non-null default, the default is used whether or not the property
            // is a list.
            property.setValue(
                structuredActualStartDate,
                (getDefaultValue() == null && isList())
                    ? new ArrayList()
                    : getDefaultValue());
            property.setTypeOid(getTypeOid());
            property.setDescription(getDescription());
            return property;
        }
        catch(ConformanceTypeViolationException ctve)
        {
            // The cast relies on ExceptionUtils returning an instance of the class passed as its
            // last argument. The -1 and ERROR arguments match the ones RoleListSpecDO-style
            // callers use for a creation failure.
            throw (BuildingBlockCreateException) ExceptionUtils.getInstance().add(
                ctve,
                "Failed to create a temporal property of kind : "
                    + getKind(),
                -1,
                ExceptionUtils.ERROR,
                BuildingBlockCreateException.class);
        }
    }


}
