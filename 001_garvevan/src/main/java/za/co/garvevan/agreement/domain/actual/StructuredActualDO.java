package za.co.garvevan.agreement.domain.actual;

import java.sql.Date;

import za.co.garvevan.agreement.common.TemporalPropertyValue;
import za.co.garvevan.agreement.common.enums.PersistenceStrategyEnumeration;
import za.co.garvevan.agreement.common.enums.RuleResultEnumeration;
import za.co.garvevan.agreement.common.exceptions.ConformanceTypeViolationException;
import za.co.garvevan.agreement.common.exceptions.KindNotFoundException;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.common.exceptions.LogicNotFoundException;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.common.domain.ApplicationContext;

/**
 * 
 * <code>StructuredActualDO</code> This is the interface to the Structured Actual data object.
 * 
 */

public interface StructuredActualDO extends TypedSpecificationBasedObject {

  /**
   * Kind lookups throw KindNotFoundException when this actual has no entry of that kind.
   */
  public PropertyDO getPropertyOfKind(int kind) throws KindNotFoundException;

  public RuleResultDO getRuleResultOfKind(int kind) throws KindNotFoundException;

  public void addRuleResult(RuleResultDO anRuleResultDO);

  public void addProperty(PropertyDO aPropertyDO);

  public RuleResultDO[] getRuleResults();

  public PropertyDO[] getProperties();

  /**
   * The value may come from running logic, hence the logic lookup and execution exceptions
   * alongside the kind lookup.
   */
  public Object getValueOfPropertyOfKind(ApplicationContext context, int kind)
      throws KindNotFoundException, LogicNotFoundException, LogicExecutionException;

  public boolean existsPropertyOfKind(ApplicationContext context, int kind);

  /**
   * Gives the value effective on one date; the ranged form below returns every value effective
   * between the two dates.
   */
  public TemporalPropertyValue getTemporalPropertyValueOfKind(ApplicationContext context,
      int kind, Date effectiveDate) throws KindNotFoundException, ConformanceTypeViolationException;

  public TemporalPropertyValue[] getTemporalPropertyValuesOfKind(ApplicationContext context,
      int kind, Date effectiveFromDate, Date effectiveToDate) throws KindNotFoundException,
      ConformanceTypeViolationException;


  /**
   * Value setters throw ConformanceTypeViolationException when the value does not match the
   * property's conformance type.
   */
  public void setValueOfPropertyOfKind(int kind, Object value)
      throws KindNotFoundException, ConformanceTypeViolationException;

  public void setValueOfPropertyOfKind(int kind, Date effectiveFromDate, Date effectiveToDate,
      Object value) throws KindNotFoundException, ConformanceTypeViolationException;

  /**
   * Returns the rule outcome as a RuleResultEnumeration; the second form passes an extra
   * LogicContext to the evaluation.
   */
  public RuleResultEnumeration evaluateRuleOfKind(ApplicationContext context, int anRO, int kind,
      int version) throws KindNotFoundException;

  public RuleResultEnumeration evaluateRuleOfKind(ApplicationContext context, int anRO, int kind,
      int version, LogicContext logicContext) throws KindNotFoundException;

  public boolean isTemplate();

  /**
   * An associated Agreement Actual Object for a revision is created as a template with null
   * references to actual objects
   * 
   * @param t true to set this object to be a template
   */
  public void setIsTemplate(boolean t);


  /**
   * This attribute is used to optimise persitence of transactions. If an actual is not to be
   * persisted to the datastore then the transaction manager will skip persitence of this object.
   * This decision would be made on the basis of whether the object has changed (isDirty = true ) as
   * well as whether it is a template. This value must be set by the application tier. If used the
   * property must be set to true when it is loaded.
   * 
   * @param b true to set this object to be persisted
   */
  public void setToBePersisted(boolean b);

  /**
   * This attribute is used to optimise persitence of transactions. If an actual is not to be
   * persisted to the datastore then the transaction manager will skip persitence of this object.
   * This decision would be made on the basis of whether the object has changed (isDirty = true ) as
   * well as whether it is a template. This value must be set by the application tier. If used the
   * property must be set to true when it is loaded.
   * 
   * @return true if this object is to be persisted
   */
  public boolean isToBePersisted();


  /**
   * Read-only here; no setter is declared alongside it.
   */
  public PersistenceStrategyEnumeration getPersistenceStrategy();

  /**
   * The <code>emptyPropertyList</code> is a transient flag that identifies if the property list is
   * empty. This value must be set by the application tier. Note this value will not be persisted.
   * If used the property must be cleared (set to false) when it is loaded.
   * 
   * @return true if the property list is empty
   * 
   */
  public boolean isEmpty();

  /**
   * Transient flag set by the application tier; it must be cleared to false on load because it is
   * not persisted.
   */
  public void setEmpty(boolean b);

}
