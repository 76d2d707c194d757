// Stand-in for the SRS account system's AccountBPO (remote interface): account roles, schedulers, balances and entries.
package za.co.garvevan.account.domain.bpo;

import java.rmi.RemoteException;
import java.util.Date;

import javax.ejb.CreateException;

import za.co.garvevan.account.domain.vo.AccountRoleVO;
import za.co.garvevan.account.domain.vo.AccountSchedulerVO;
import za.co.garvevan.account.domain.vo.AccountSearchCriteriaVO;
import za.co.garvevan.account.domain.vo.BalanceVO;
import za.co.garvevan.account.exception.AccountEntryNotFoundException;
import za.co.garvevan.account.exception.AccountNotFoundException;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.CurrencyAmount;
import za.co.garvevan.common.domain.ObjectReference;
import za.co.garvevan.exceptions.application.ValidationChainedException;

public interface AccountBPO {

	AccountRoleVO createAccountRole(ApplicationContext context, AccountRoleVO role) throws ValidationChainedException, AccountNotFoundException, RemoteException, CreateException;

	AccountSchedulerVO createAccountScheduler(ApplicationContext context, AccountSchedulerVO scheduler) throws ValidationChainedException, AccountNotFoundException, RemoteException, CreateException;

	BalanceVO getHistoricBalance(ApplicationContext context, ObjectReference accountRef, Date date) throws AccountEntryNotFoundException, RemoteException, ValidationChainedException;

	CurrencyAmount aggregateAccountEntries(ApplicationContext context, AccountSearchCriteriaVO criteria) throws RemoteException;
}
