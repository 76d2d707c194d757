/*
 * Local EJB view with two lookups by external reference. One returns the raw response after an
 * error check; the other also parses the response into the given agreement object.
 */
package za.co.garvevan.agreement.integration;

import javax.ejb.EJBLocalObject;

import za.co.garvevan.agreement.common.exceptions.CardinalityViolationException;
import za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException;
import za.co.garvevan.agreement.common.exceptions.SpecificationViolationException;
import za.co.garvevan.agreement.domain.actual.AgreementDO;
import za.co.garvevan.common.domain.ApplicationContext;

public interface AgreementIntegrationProxy extends EJBLocalObject{
  
  public String getAgreement(ApplicationContext appContext, String command, String externalReference) throws OnlyActualNotFoundException;
  /**
   * Besides not-found, can report cardinality and specification violations raised while filling
   * the agreement.
   */
  public String getAndConsumeAgreement(ApplicationContext appContext, AgreementDO agreementObj, String command, String externalReference) throws OnlyActualNotFoundException, CardinalityViolationException, SpecificationViolationException;
}
