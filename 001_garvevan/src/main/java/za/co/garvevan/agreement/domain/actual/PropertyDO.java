/*
 * Declares a value holder tied to a PropertySpecDO; setValue declares
 * ConformanceTypeViolationException, while setCalculatedValue declares no checked exception.
 */
package za.co.garvevan.agreement.domain.actual;

import za.co.garvevan.agreement.common.exceptions.ConformanceTypeViolationException;
import za.co.garvevan.agreement.domain.spec.PropertySpecDO;

public interface PropertyDO extends OptionalTypedSpecificationBasedObject {
   Object getValue();

   void setValue(Object value) throws ConformanceTypeViolationException;

   void reset();

   void setSpecification(PropertySpecDO specification);

   PropertySpecDO getSpecification();

   void setCalculatedValue(Object value);
}
