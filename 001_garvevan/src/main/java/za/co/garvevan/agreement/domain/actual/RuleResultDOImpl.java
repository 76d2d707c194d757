/*
 * Records the outcome of evaluating one rule specification against one structured actual. It keeps
 * an evaluated value, an optional override with its own flag, and a list of error messages.
 * getValue chooses between the two values, and isEvaluated and isUndefined both read through it.
 * Only setValue and override mark the object dirty.
 */
package za.co.garvevan.agreement.domain.actual;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import za.co.garvevan.agreement.common.enums.RuleResetStrategyEnumeration;
import za.co.garvevan.agreement.common.enums.RuleResultEnumeration;
import za.co.garvevan.agreement.domain.spec.RuleSpecDO;

public class RuleResultDOImpl extends OptionalTypedSpecificationBasedObjectImpl implements RuleResultDO {

  private long structuredActualId;
  private RuleResultEnumeration evaluatedValue = RuleResultEnumeration.UNDEFINED;
  private RuleResultEnumeration overriddenValue = RuleResultEnumeration.UNDEFINED;
  private boolean isOverridden = false;
  private RuleSpecDO specification;
  /**
   * Holds error strings in insertion order; getErrorList, toString and clearErrorList all read or
   * change this one list.
   */
  private List errorList = new ArrayList();

  public RuleResultDOImpl() {

    super();
  }

  /**
   * Takes the kind from the spec, so spec must not be null. Setting the value through setValue
   * marks a freshly built result dirty.
   */
  public RuleResultDOImpl(long aStructuredActualID, RuleSpecDO spec) {

    super();
    this.setStructuredActualId(aStructuredActualID);
    this.setKind(spec.getKind());
    this.setSpecification(spec);
    this.setValue(RuleResultEnumeration.UNDEFINED);
    this.overriddenValue = RuleResultEnumeration.UNDEFINED;

  }

  /**
   * Resets to an unloaded state: the id becomes -1 and both values become null rather than
   * UNDEFINED, so isEvaluated then reports true.
   */
  protected void initialiseRuleResult() {
    super.initialise();
    this.setStructuredActualId(-1);
    this.setValue(null);
    this.overriddenValue = null;
    this.isOverridden = false;
    this.setSpecification(null);
    this.clearErrorList();

  }


  /**
   * Tests the effective value, so an active override that is not UNDEFINED counts as evaluated
   * even when the evaluated value is still UNDEFINED.
   */
  public boolean isEvaluated() {

    if (this.getValue() != RuleResultEnumeration.UNDEFINED) {
      return true;
    }
    return false;

  }

  public boolean isUndefined() {

    if (this.getValue() == RuleResultEnumeration.UNDEFINED) {
      return true;
    }
    return false;

  }

  /**
   * Returns the overridden value if one is set, otherwise the evaluated value.
   */
  public RuleResultEnumeration getValue() {

    if (overriddenValue != null && isOverridden()) {
      return overriddenValue;
    }

    return evaluatedValue;

  }

  public RuleResultEnumeration getEvaluatedValue() {
    return evaluatedValue;
  }


  /**
   * Changes only the evaluated value; while an override is active, getValue keeps returning the
   * override.
   */
  public void setValue(RuleResultEnumeration aValue) {

    this.evaluatedValue = aValue;
    this.setDirty(true);

  }


  public RuleResultEnumeration getOverriddenValue() {

    return overriddenValue;
  }


  /**
   * An UNDEFINED override is dropped without changing anything, so any earlier override stays in
   * force.
   */
  public void override(RuleResultEnumeration value) {
    if (RuleResultEnumeration.UNDEFINED.equals(value)) {
      return;
    }
    this.overriddenValue = value;
    this.setIsOverridden(true);
    this.setDirty(true);
  }

  /**
   * Only the reset-all strategy clears the override; any other strategy code leaves it untouched,
   * and the dirty flag is not changed.
   */
  public void resetForcedValue(int aResetStrategy) {

    if (aResetStrategy == RuleResetStrategyEnumeration._RESET_ALL) {
      this.overriddenValue = null;
      this.isOverridden = false;
    }
  }

  public long getStructuredActualId() {

    return structuredActualId;
  }

  public void setStructuredActualId(long structuredActualId) {

    this.structuredActualId = structuredActualId;
  }

  public void setSpecification(RuleSpecDO aSpecDO) {
    this.specification = aSpecDO;
  }

  public RuleSpecDO getSpecification() {
    return this.specification;
  }

  /**
   * Copies into a new array sized to the list, so an empty list yields a zero-length array and
   * callers cannot change the list through it.
   */
  public String[] getErrorList() {

    String[] a = new String[errorList.size()];
    errorList.toArray(a);
    return a;
  }

  public void addToErrorList(String error) {

    errorList.add(error);
  }

  public void clearErrorList() {
    errorList.clear();
  }

  public boolean isOverridden() {
    return isOverridden;
  }

  protected void setIsOverridden(boolean isOverridden) {
    this.isOverridden = isOverridden;
  }

  /**
   * Reads the specification's object reference, so a specification must be set before this is
   * called.
   */
  public String toString() {
    StringBuffer buffer = new StringBuffer(super.toString());
    buffer.append("[");
    buffer.append("structuredActualOid=").append(this.getStructuredActualId());
    buffer.append(", specificationReference=").append(this.getSpecification().getObjectReference());
    buffer.append(", evaluatedValue=").append(this.getEvaluatedValue());
    buffer.append(", isOverridden=").append(this.isOverridden());
    buffer.append(", overriddenValue=").append(this.getOverriddenValue());
    Iterator iter = errorList.iterator();
    while (iter.hasNext()) {
      buffer.append(", error=").append(iter.next());
    }
    buffer.append("]");
    return buffer.toString();
  }
}
