/*
 * Local home through which clients create KindParser bean instances.
 */
package za.co.garvevan.agreement.integration.parser;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

public interface KindParserLocalHome extends EJBLocalHome {

   public KindParser create() throws CreateException;

}
