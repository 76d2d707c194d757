package za.co.garvevan.agreement.domain.actual;

import java.sql.Date;

import javax.ejb.EJBLocalObject;

import za.co.garvevan.agreement.domain.spec.SpecificationDO;

/**
 * Provides the interface to the specialized Agreement business object.
 *
 */
public interface AgreementDO extends EJBLocalObject, OnlyActualDO
{
   /**
    *
    * @return The agreement version of this agreement.
    */
   AgreementVersionDO getAgreementVersion();

   /**
    * The agreement version can be replaced through this setter as well as read.
    */
   public void setAgreementVersion(AgreementVersionDO agreementVersion);

   /**
    *
    * @return The end date.
    */
   Date getEndDate();
   /**
    *
    * @return The external reference.
    */
   String getExternalReference();
   /**
    *
    * @return The product name.
    */
   String getProductName();
   /**
    *
    * @return The spec.
    */
   SpecificationDO getSpecification();
   /**
    *
    * @return The start date.
    */
   Date getStartDate();
   /**
    *
    * @param endDate The new endDate value.
    */
   void setEndDate(Date endDate);
   /**
    *
    * @param externalReference The new externalReference value.
    */
   void setExternalReference(String externalReference);
   /**
    *
    * @param startDate The new startDate value.
    */
   void setStartDate(Date startDate);
   /**
    * Determines if this Agreement can be component.
    *
    * @return The flag indicating if this Agreement can be component.
    */
   boolean isCanBeComponent();
   /**
    * Set flag that indicates if this Agreement can be component.
    *
    * @param canBeComponent The flag that indicates if this Agreement can be
    * component.
    */
   void setCanBeComponent(boolean canBeComponent);
   /**
    * Get the state of the Agreement.
    *
    * @return The state.
    */
   String getState();
   /**
    * Get the version number of the Agreement Version.
    *
    * @return The version number.
    */
   String getVersionNumber();
   /**
    * Get the sub state of the Agreement.
    *
    * @return The sub state.
    */
   String getSubState();
   /**
    * Get the date that the current Agreement State came into effect.
    *
    * @return The state start date.
    */
   Date getStateDate();
}
