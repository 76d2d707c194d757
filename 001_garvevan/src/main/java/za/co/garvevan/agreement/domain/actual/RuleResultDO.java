package za.co.garvevan.agreement.domain.actual;

import za.co.garvevan.agreement.common.enums.RuleResultEnumeration;
import za.co.garvevan.agreement.domain.spec.RuleSpecDO;

/**
 * This is a common Business Interface of all the variants of rule results.
 */

public interface RuleResultDO
	extends OptionalTypedSpecificationBasedObject {

	/**
	 * Returns the value of the StructuredActualId
	 * @return the structuredActualId
	 */
	public long getStructuredActualId();

	/**
	 * Returns the RuleSpecDO.
	 * @return RuleSpecDO
	 */
	public RuleSpecDO getSpecification();

	/**
	 * Returns the result as a <code>RuleResultEnumeration</code>.
	 * @return RuleResultEnumeration
	 */
	public RuleResultEnumeration getValue();

	/**
	 * Checks if this rule result has been evaluated.
	 * @return true: if this rule result has been evaluated.
	 */
	public boolean isEvaluated();

	/**
	 * Checks if the value of this rule result is undefined.
	 * @return boolean - true: if the value of this rule result is undefined.
	 */
	public boolean isUndefined();

	/**
		 * Gets the override Value as a {@link za.co.garvevan.agreement.common.enums.RuleResultEnumeration RuleResultEnumeration}.
		 * @return {@link za.co.garvevan.agreement.common.enums.RuleResultEnumeration RuleResultEnumeration} value.
		 */
		public RuleResultEnumeration getOverriddenValue();

		/**
		 * Override the RuleResultDO with a {@link za.co.garvevan.agreement.common.enums.RuleResultEnumeration RuleResultEnumeration}
		 * value.
		 * @param newValue {@link za.co.garvevan.agreement.common.enums.RuleResultEnumeration  RuleResultEnumeration}
		 */
		public void override(RuleResultEnumeration newValue);	
		/**
		 * Reset the forced value to the default value as defined in the specification. If the value was not forced
		 * this is a null-operation.
		 * @param sourcePhaseOid the phaseOid of the source kind
		 */
		public void resetForcedValue(int sourcePhaseOid); 
		
	/**
	 * Sets the structuredActualId.
	 * @param structuredActualId The structuredActualId to set
	 */
	public void setStructuredActualId(long structuredActualId);

	/**
	 * Sets the specification.
	 * @param specification The RuleSpecDO to set
	 */
	public void setSpecification(RuleSpecDO specification);

	/**
	 * Sets the RuleResultEnumeration value.
	 * @param value RuleResultEnumeration
	 */
	public void setValue(RuleResultEnumeration value);

    /**
     * Returns the values of all registered errors.
     * @return String[]
     */
    public String[] getErrorList();
    
    /**
     * adds an Error to the error list
     * @param error
     */
    public void addToErrorList(String error);

    /** Removes all errors from the list */
    public void clearErrorList();
    
    /**
     * Returns true if the ruleResultDO was ever overriden by a client.
     */
    public boolean isOverridden();
}
