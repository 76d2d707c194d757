/*
 * Remote EJB component interface adding to the shared agreement operations one call that maps a
 * loaded OnlyActualDO to another OnlyActualDO.
 */
package za.co.garvevan.agreement.process;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

import za.co.garvevan.agreement.client.bd.AgreementAbstractInterface;
import za.co.garvevan.agreement.domain.actual.OnlyActualDO;

public interface AgreementBPO extends EJBObject, AgreementAbstractInterface
{
	OnlyActualDO getTopLevelActual(OnlyActualDO loadedActual) throws RemoteException;
}
