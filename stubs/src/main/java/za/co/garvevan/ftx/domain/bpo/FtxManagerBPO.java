// Stand-in for the SRS ftx system's FtxManagerBPO (remote interface): money provisions, schedulers and payments.
package za.co.garvevan.ftx.domain.bpo;

import java.rmi.RemoteException;
import java.util.Collection;

import javax.ejb.CreateException;

import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.ObjectReference;
import za.co.garvevan.exceptions.application.ValidationChainedException;
import za.co.garvevan.ftx.domain.exception.MoneySchedulerNotFoundException;
import za.co.garvevan.ftx.domain.exception.PMPNotFoundException;
import za.co.garvevan.ftx.domain.vo.AccountBasedProvisionVO;
import za.co.garvevan.ftx.domain.vo.FtxSearchCriteriaVO;
import za.co.garvevan.ftx.domain.vo.MoneySchedulerVO;
import za.co.garvevan.ftx.domain.vo.ParticularMoneyProvisionVO;
import za.co.garvevan.ftx.domain.vo.PaymentSchedulerVO;
import za.co.garvevan.ftx.domain.vo.PaymentVO;

public interface FtxManagerBPO {

	ParticularMoneyProvisionVO createParticularMoneyProvision(ApplicationContext context, ParticularMoneyProvisionVO provision) throws RemoteException;

	ParticularMoneyProvisionVO createAndAccountForParticularMoneyProvision(ApplicationContext context, ParticularMoneyProvisionVO provision, ObjectReference sourceAccount, ObjectReference targetAccount) throws RemoteException;

	ParticularMoneyProvisionVO getMoneyProvision(ApplicationContext context, ObjectReference provisionRef) throws PMPNotFoundException, ValidationChainedException, RemoteException;

	AccountBasedProvisionVO createAccountBasedMoneyProvision(ApplicationContext context, AccountBasedProvisionVO provision) throws MoneySchedulerNotFoundException, ValidationChainedException, RemoteException, CreateException;

	AccountBasedProvisionVO getAccountBasedMoneyProvisionByObjRef(ApplicationContext context, ObjectReference provisionRef) throws ValidationChainedException, RemoteException;

	MoneySchedulerVO createMoneyScheduler(ApplicationContext context, MoneySchedulerVO scheduler) throws RemoteException;

	MoneySchedulerVO getMoneyScheduler(ApplicationContext context, ObjectReference schedulerRef) throws MoneySchedulerNotFoundException, ValidationChainedException, RemoteException;

	void updateMoneyScheduler(ApplicationContext context, MoneySchedulerVO scheduler) throws RemoteException;

	PaymentSchedulerVO createPaymentScheduler(ApplicationContext context, PaymentSchedulerVO scheduler) throws RemoteException;

	PaymentSchedulerVO getPaymentScheduler(ApplicationContext context, ObjectReference schedulerRef) throws ValidationChainedException, RemoteException, MoneySchedulerNotFoundException;

	void updatePaymentSchedulersNextExecutionDate(ApplicationContext context, Collection schedulers) throws RemoteException;

	PaymentVO createAndAccountForPayment(ApplicationContext context, PaymentVO payment, long accountEntryType) throws RemoteException;

	PaymentVO getPayment(ApplicationContext context, ObjectReference paymentRef) throws RemoteException;

	void updatePayment(ApplicationContext context, ObjectReference paymentRef, String externalReference) throws RemoteException;

	Collection getMoneyProvisionElements(ApplicationContext context, FtxSearchCriteriaVO criteria) throws RemoteException;
}
