/*
 * Local home whose create returns the agreement integration proxy's local view.
 */
package za.co.garvevan.agreement.integration;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

public interface AgreementIntegrationProxyLocalHome extends EJBLocalHome {
  public AgreementIntegrationProxy create() throws CreateException;
}
