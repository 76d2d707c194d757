/*
 * Local EJB home whose create() yields a SpecManager, throwing CreateException if loading the
 * specs fails.
 */
package za.co.garvevan.agreement.domain.spec.helper;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

public interface SpecManagerLocalHome extends EJBLocalHome{
    public SpecManager create() throws CreateException;
}
