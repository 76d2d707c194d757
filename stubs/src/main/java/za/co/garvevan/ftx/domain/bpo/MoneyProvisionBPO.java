// Stand-in for the SRS ftx system's MoneyProvisionBPO (remote interface): elements, roles and rates of money provisions.
package za.co.garvevan.ftx.domain.bpo;

import java.rmi.RemoteException;
import java.util.Collection;

import javax.ejb.CreateException;

import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.ObjectReference;
import za.co.garvevan.exceptions.application.ValidationChainedException;
import za.co.garvevan.ftx.domain.exception.MPENotFoundException;
import za.co.garvevan.ftx.domain.exception.MoneyProvisionNotFoundException;
import za.co.garvevan.ftx.domain.vo.MoneyProvisionElementVO;
import za.co.garvevan.ftx.domain.vo.MoneyProvisionRoleVO;
import za.co.garvevan.ftx.domain.vo.ParticularMoneyProvisionVO;
import za.co.garvevan.ftx.domain.vo.RateVO;

public interface MoneyProvisionBPO {

	long createMoneyProvisionRole(ApplicationContext context, MoneyProvisionRoleVO role) throws MoneyProvisionNotFoundException, ValidationChainedException, RemoteException, CreateException;

	Collection getMoneyProvisionRoles(ApplicationContext context, ObjectReference provisionRef) throws MoneyProvisionNotFoundException, ValidationChainedException, RemoteException;

	void addRateToGenericMoneyProvision(ApplicationContext context, RateVO rate) throws MoneyProvisionNotFoundException, ValidationChainedException, RemoteException, CreateException;

	MoneyProvisionElementVO getMoneyProvisionElement(ApplicationContext context, ObjectReference elementRef) throws MPENotFoundException, ValidationChainedException, RemoteException;

	Collection getMoneyProvisionElements(ApplicationContext context, ParticularMoneyProvisionVO provision) throws RemoteException;

	MoneyProvisionElementVO createContraMPE(ApplicationContext context, ObjectReference elementRef) throws RemoteException;

	void updateSeriesOfCashFlows(ApplicationContext context, ParticularMoneyProvisionVO provision) throws RemoteException;

	void updateMoneyProvisionElementDates(ApplicationContext context, ParticularMoneyProvisionVO provision) throws RemoteException;
}
