/*
 * Remote EJB component interface that adds one conversion call to the shared agreement-manager
 * operations.
 */
package za.co.garvevan.agreement.process;

import java.rmi.RemoteException;
import java.sql.Date;

import javax.ejb.EJBObject;

import za.co.garvevan.agreement.client.bd.AgreementManagerAbstractInterface;
import za.co.garvevan.agreement.common.AgreementObjectReference;
import za.co.garvevan.agreement.common.exceptions.ConformanceTypeViolationException;
import za.co.garvevan.agreement.common.exceptions.KindNotFoundException;
import za.co.garvevan.agreement.common.exceptions.ProductNotFoundException;
import za.co.garvevan.agreement.common.exceptions.SpecificationDoesNotSupportActualsException;
import za.co.garvevan.agreement.domain.actual.helper.KindMap;
import za.co.garvevan.common.domain.ApplicationContext;

public interface AgreementManagerBPO extends EJBObject, AgreementManagerAbstractInterface
{
    
    /**
     * Takes a context, a product name and spec version, a start and end date and a kind map, and
     * returns an object reference. The dates are java.sql.Date, not java.util.Date. Besides
     * RemoteException, four checked exceptions are declared to the remote caller.
     */
    public AgreementObjectReference srsAgreementConversion(
    ApplicationContext applicationContext, 
    String productName,
    String specVersion,
    Date startDate,
    Date endDate, 
    KindMap kindMap)
    throws ProductNotFoundException, SpecificationDoesNotSupportActualsException, ConformanceTypeViolationException,
    KindNotFoundException, RemoteException;
    

}
