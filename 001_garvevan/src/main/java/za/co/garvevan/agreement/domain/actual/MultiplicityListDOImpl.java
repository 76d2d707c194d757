/*
 * Base class for list objects tied to a MultiplicityListSpecDO; it keeps a draft/validated pair
 * alongside valid, fulfilled and cardinality-overridden flags. Only validate, reset, the
 * constructor and initialise change the draft and validated flags, and they always leave the two
 * as opposites. Subclasses supply the specification and fulfilled accessors.
 */
package za.co.garvevan.agreement.domain.actual;

import za.co.garvevan.agreement.domain.spec.MultiplicityListSpecDO;

public abstract class MultiplicityListDOImpl extends OptionalTypedSpecificationBasedObjectImpl {
   protected MultiplicityListSpecDO specification;
   protected boolean isFulfilled;
   private boolean isDraft;
   private boolean isValidated;
   private boolean isValid;
   private boolean cardinalityOverridden;

   public abstract MultiplicityListSpecDO getSpecification();

   public abstract void setSpecification(MultiplicityListSpecDO specification);

   public abstract boolean isFulfilled();

   public void setIsFulfilled(boolean value) {
      this.isFulfilled = value;
   }

   /**
    * Does not touch isValid, so a validated list can still report invalid until setIsValid is
    * called.
    */
   public void validate() {
      this.setIsDraft(false);
      this.setIsValidated(true);
   }

   public boolean isValid() {
      return this.isValid;
   }

   public void setIsValid(boolean value) {
      this.isValid = value;
   }

   public boolean getCardinalityOverridden() {
      return this.cardinalityOverridden;
   }

   public void setCardinalityOverridden(boolean value) {
      this.cardinalityOverridden = value;
   }

   /**
    * For example, with isValid false the list drops back to draft and unvalidated, while with
    * isValid true nothing changes.
    */
   public void override() {
      boolean valid = this.isValid();
      if (!valid) {
         this.reset();
      }

   }

   public void reset() {
      this.setIsDraft(true);
      this.setIsValidated(false);
   }

   /**
    * Sets only the draft pair; the other flags keep Java's false default and the specification
    * stays null until initialise runs.
    */
   public MultiplicityListDOImpl() {
      this.isDraft = true;
      this.isValidated = false;
   }

   /**
    * Clears every flag after the superclass setup and passes null to the abstract
    * setSpecification, so subclass setters must accept null.
    */
   @Override
   protected void initialise() {
      super.initialise();
      this.setCardinalityOverridden(false);
      this.setIsValid(false);
      this.setIsFulfilled(false);
      this.setIsDraft(true);
      this.setIsValidated(false);
      this.setSpecification((MultiplicityListSpecDO)null);
   }

   public boolean isDraft() {
      return this.isDraft;
   }

   private void setIsDraft(boolean status) {
      this.isDraft = status;
   }

   public boolean isValidated() {
      return this.isValidated;
   }

   private void setIsValidated(boolean status) {
      this.isValidated = status;
   }
}
