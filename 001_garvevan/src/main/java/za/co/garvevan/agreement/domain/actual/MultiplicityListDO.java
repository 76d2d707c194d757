/*
 * Declares the operations of a list object tied to a MultiplicityListSpecDO: reading and setting
 * its specification, querying and setting the draft, validated, valid, fulfilled and
 * cardinality-overridden flags, and validating, resetting or overriding it.
 */
package za.co.garvevan.agreement.domain.actual;

import za.co.garvevan.agreement.domain.spec.MultiplicityListSpecDO;

public interface MultiplicityListDO extends OptionalTypedSpecificationBasedObject {
   void setSpecification(MultiplicityListSpecDO specification);

   MultiplicityListSpecDO getSpecification();

   void reset();

   void override();

   boolean getCardinalityOverridden();

   boolean isValid();

   boolean isValidated();

   boolean isFulfilled();

   boolean isDraft();

   void setIsFulfilled(boolean fulfilled);

   void setIsValid(boolean valid);

   void setCardinalityOverridden(boolean overridden);

   void validate();
}
