// Stand-in for the SRS account system's AccountManagerBPO (remote interface): creates, reads and updates accounts.
package za.co.garvevan.account.domain.bpo;

import java.rmi.RemoteException;

import javax.ejb.CreateException;

import za.co.garvevan.account.domain.vo.AccountVO;
import za.co.garvevan.account.domain.vo.InterestBearingAccountVO;
import za.co.garvevan.account.exception.AccountNotFoundException;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.ObjectReference;
import za.co.garvevan.exceptions.application.ValidationChainedException;

public interface AccountManagerBPO {

	AccountVO createAccount(ApplicationContext context, AccountVO account) throws ValidationChainedException, RemoteException, CreateException;

	InterestBearingAccountVO createInterestBearingAccount(ApplicationContext context, InterestBearingAccountVO account) throws ValidationChainedException, RemoteException, CreateException;

	AccountVO getAccount(ApplicationContext context, ObjectReference accountRef) throws ValidationChainedException, AccountNotFoundException, RemoteException;

	void updateAccount(ApplicationContext context, AccountVO account) throws ValidationChainedException, AccountNotFoundException, RemoteException;
}
