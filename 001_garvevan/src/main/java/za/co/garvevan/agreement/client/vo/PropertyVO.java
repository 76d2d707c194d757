package za.co.garvevan.agreement.client.vo;

import za.co.garvevan.agreement.common.enums.PropertyTypeEnumeration;
import za.co.garvevan.agreement.common.exceptions.ConformanceTypeViolationException;

/**
 * Value object for one agreement property, whose value is constrained by a conformance type and
 * optionally by allowed values.
 */
public interface PropertyVO extends AbstractActualBuildingBlockVO {

		/**
		 * Returns the value
		 * 
		 * @return Object
		 */
		public Object getValue();

		/**
		 * Throws ConformanceTypeViolationException when the value does not match the conformance
		 * type.
		 */
		public void setValue(Object value) throws ConformanceTypeViolationException;

		public boolean isOptional();

		/**
		 * Whether this property has been overridden (by a specialization) of not
		 */
		public boolean isOverridden();

		public PropertyTypeEnumeration getPropertyType();

		/**
		 * Values the property may take, if restricted.
		 */
		public Object[] getAllowedValues();


		public void setAllowedValues(Object[] allowedValues);

		/**
		 * Will set the value back to its allowed default if it has any, otherwise it
		 * will be null
		 */
		public void reset();

		/**
		 * The runtime class a value must conform to.
		 */
		public Class getConformanceType();
				
		/**
		 * java runtime type to cater for primitive types
		 * @param conformanceType
		 */
		public void setConformanceType(Class conformanceType);

		public void setIsOptional(boolean optional);
		
		/**
		 * Whether this is a list...
		 */
		public boolean isList();

		/**
		 * Indicate that this property is a list
		 */
		public void setIsList(boolean list);

		/**
		 * Return a deep clone of the PropertyVO
		 */
		public PropertyVO getClone();

}
