/*
 * Specifies one property of a structured actual: its conformance type, default value and allowed
 * values, and whether it is optional, overridable, a list or persisted locally. createActual turns
 * the spec into a PropertyDOImpl that carries this spec, the default value, the type oid and the
 * description. setDefaultValue checks the value against the list flag or the conformance type, so
 * setIsList must be called before setDefaultValue for the check to use the intended mode.
 */
package za.co.garvevan.agreement.domain.spec;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import za.co.garvevan.agreement.common.enums.ConformanceTypeEnumeration;
import za.co.garvevan.agreement.common.enums.PropertyKindEnumeration;
import za.co.garvevan.agreement.common.exceptions.BuildingBlockCreateException;
import za.co.garvevan.agreement.common.exceptions.ConformanceTypeViolationException;
import za.co.garvevan.agreement.domain.actual.PropertyDO;
import za.co.garvevan.agreement.domain.actual.PropertyDOImpl;
import za.co.garvevan.exceptions.ExceptionUtils;

public class PropertySpecDO extends AttributeSpecDO {
  /**
   * Properties are optional and overridable unless set otherwise.
   */
  private boolean isOptional = true;
  private Object defaultValue;
  /**
   * These are the valid values for this property.
   */
  private List allowedValues = new ArrayList();
  private boolean persistedLocally; // false by default
  private boolean overridable = true;
  private boolean isList;
  private ConformanceTypeEnumeration conformanceTypeEnumeration;

  public PropertySpecDO() {
    super();
    // If the class cannot be loaded, the actual class is left unset.
    try {
      setActualClass(Class.forName(
          "za.co.garvevan.agreement.domain.actual.PropertyDO"));
    } catch (ClassNotFoundException e) {
    }
  }

  public PropertyDO createActual(long structuredActualId)
      throws BuildingBlockCreateException {
    try {
      // The conformance enumeration must be set beforehand, because its value is passed to the new
      // property.
      PropertyDOImpl propertyDO = new PropertyDOImpl(structuredActualId,
          getKind(), getConformanceTypeEnumeration().getValue());

      propertyDO.setSpecification(this);
      // For a list property without a default, this stores a one-element list that holds null.
      propertyDO.setValue(getDefaultValue());
      propertyDO.setTypeOid(getTypeOid());
      propertyDO.setDescription(getDescription());
      propertyDO.setStructuredActualId(structuredActualId);

      return propertyDO;
    } catch (ConformanceTypeViolationException ctve) {
      // A conformance failure while building the property is wrapped, with the property kind's
      // description in the message and the original exception as the cause.
      throw new BuildingBlockCreateException(
          "Unable to create PropertyOfKind : "
          + new PropertyKindEnumeration(getKind()).getDescription()
          + ctve.getMessage(), -1, ExceptionUtils.ERROR, ctve);
    }
  }

  public ConformanceTypeEnumeration getConformanceTypeEnumeration() {
    return this.conformanceTypeEnumeration;
  }

  public Object getDefaultValue() {
    // Example: isList is true and no default was set, so the caller gets a new list of size 1
    // whose only element is null; each call builds a new list.
    if (this.defaultValue == null && isList()) {
      // If expecting a list and there isn't one, cook up a single valued list.
      ArrayList defaultList = new ArrayList(1);
      defaultList.add(null);
      return defaultList;
    } else {
      return this.defaultValue;
    }
  }

  public void setDefaultValue(Object theDefaultValue)
      throws ConformanceTypeViolationException {
    if (isList) {
      // A list property accepts null or any List instance and rejects anything else.
      if ((theDefaultValue != null) && !(theDefaultValue instanceof List)) {
        throw new ConformanceTypeViolationException(
            "setDefaultValue() for PropertySpecDO of kind : "
            + new PropertyKindEnumeration(getKind()).getDescription()
            + " must recieve an instance of Type List", -1, ExceptionUtils.ERROR);
      } else {
        defaultValue = theDefaultValue;
      }
    } else {
      try {
        // Conform to the value type as specified
        if (theDefaultValue == null || theDefaultValue.getClass().equals(getConformanceType())) {
          defaultValue = theDefaultValue;
        } else {
          ConformanceTypeViolationException ctve = new ConformanceTypeViolationException();
          ExceptionUtils.getInstance().add(ctve,
              "Expected type " + getConformanceType().toString() + " but recieved " + theDefaultValue.getClass().toString(), 
              -1, ExceptionUtils.ERROR, ctve.getClass());

          throw ctve;
        }
      } catch (ConformanceTypeViolationException ctve) {
        // A mismatch thrown just above also lands here, so it carries two messages: first the
        // expected and received types, then this one naming the spec.
        ctve.add(ctve,
            "Class as specified on PropertySpec " + getDescription()
            + " could not be instantited", -1, ExceptionUtils.ERROR);

        throw ctve;
      }
    }
  }

  public boolean getIsOptional() {
    return isOptional;
  }

  public void setIsOptional(boolean aBoolean) {
    isOptional = aBoolean;
  }

  public List getAllowedValues() {
    return allowedValues;
  }

  /**
   *
   * @param values
   */
  public void setAllowedValues(List values) throws
      ConformanceTypeViolationException {
    try {
      // Replace the allowed values with a copy of the given list.
      List source = new ArrayList(values);
      allowedValues.clear();

      Iterator iter = source.listIterator();

      while (iter.hasNext()) {
        allowedValues.add(iter.next());
      }
    } catch (NoSuchElementException nsee) {
      throw new ConformanceTypeViolationException(
          "The specified element is not found for Allowed Values in PropertySpecDO",
          -1, ExceptionUtils.ERROR, nsee);
    }
  }

  public boolean isOverridable() {
    return overridable;
  }

  public void setOverridable(boolean aBoolean) {
    overridable = aBoolean;
  }

  public void setConformanceTypeEnumeration(ConformanceTypeEnumeration
                                            aConformanceTypeEnumeration) {
    this.conformanceTypeEnumeration = aConformanceTypeEnumeration;
  }

  public boolean isList() {
    return isList;
  }

  public void setIsList(boolean isList) {
    this.isList = isList;
  }

}
