// Stand-in for the SRS account system's AccountManagerBPO and AccountBPO beans: keep accounts, roles and schedulers
// in AccountStore and compute balances and aggregates from the posted entries.
package za.co.garvevan.account.domain.bpo;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import za.co.garvevan.account.domain.enumeration.DebitCreditEnumeration;
import za.co.garvevan.account.domain.vo.AccountRoleVO;
import za.co.garvevan.account.domain.vo.AccountSchedulerVO;
import za.co.garvevan.account.domain.vo.AccountSearchCriteriaVO;
import za.co.garvevan.account.domain.vo.AccountVO;
import za.co.garvevan.account.domain.vo.BalanceVO;
import za.co.garvevan.account.domain.vo.InterestBearingAccountVO;
import za.co.garvevan.account.exception.AccountEntryNotFoundException;
import za.co.garvevan.account.exception.AccountNotFoundException;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.CurrencyAmount;
import za.co.garvevan.common.domain.ObjectReference;
import za.co.garvevan.common.enums.CurrencyEnum;
import za.co.garvevan.dto.account.AccountEntryDTO;
import za.co.garvevan.party.process.PartyStore;

public class AccountBPOBean implements AccountBPO, AccountManagerBPO {

	/** The one account system: both account BPOs are this instance. */
	public static final AccountBPOBean INSTANCE = new AccountBPOBean();

	public AccountVO createAccount(ApplicationContext context, AccountVO account) {
		AccountVO stored = PartyStore.copy(account);
		synchronized (AccountStore.class) {
			stored.setObjectReference(AccountStore.newReference(account.getTypeOid()));
			AccountStore.ACCOUNTS.put(stored.getObjectOid(), stored);
		}
		return PartyStore.copy(stored);
	}

	public InterestBearingAccountVO createInterestBearingAccount(ApplicationContext context, InterestBearingAccountVO account) {
		InterestBearingAccountVO created = (InterestBearingAccountVO) createAccount(context, account);
		if (created.getAccountSchedulers() != null) {
			for (Iterator it = created.getAccountSchedulers().iterator(); it.hasNext();) {
				AccountSchedulerVO scheduler = (AccountSchedulerVO) it.next();
				scheduler.setAccountId(created.getObjectOid());
				storeScheduler(scheduler);
			}
		}
		return created;
	}

	public AccountVO getAccount(ApplicationContext context, ObjectReference accountRef) throws AccountNotFoundException {
		synchronized (AccountStore.class) {
			return PartyStore.copy(stored(accountRef.getObjectOid()));
		}
	}

	public void updateAccount(ApplicationContext context, AccountVO account) throws AccountNotFoundException {
		synchronized (AccountStore.class) {
			stored(account.getObjectOid());
			AccountStore.ACCOUNTS.put(account.getObjectOid(), PartyStore.copy(account));
		}
	}

	public AccountRoleVO createAccountRole(ApplicationContext context, AccountRoleVO role) throws AccountNotFoundException {
		AccountRoleVO stored = PartyStore.copy(role);
		synchronized (AccountStore.class) {
			stored(role.getContext().getObjectOid());
			stored.setObjectOid(PartyStore.nextOid());
			AccountStore.ROLES.put(stored.getObjectOid(), stored);
		}
		return PartyStore.copy(stored);
	}

	public AccountSchedulerVO createAccountScheduler(ApplicationContext context, AccountSchedulerVO scheduler) throws AccountNotFoundException {
		synchronized (AccountStore.class) {
			stored(scheduler.getAccountId());
		}
		return storeScheduler(PartyStore.copy(scheduler));
	}

	/** The balance from the entries posted up to the date; an account without entries has none. */
	public BalanceVO getHistoricBalance(ApplicationContext context, ObjectReference accountRef, Date date) throws AccountEntryNotFoundException {
		boolean hasEntries = false;
		synchronized (AccountStore.class) {
			for (AccountEntryDTO entry : AccountStore.ENTRIES) {
				hasEntries |= entry.getAccountOid() == accountRef.getObjectOid() && !entry.getPostedDate().after(date);
			}
		}
		if (!hasEntries) {
			throw new AccountEntryNotFoundException("No entries on account " + accountRef + " up to " + date);
		}
		BigDecimal balance = AccountStore.balance(accountRef.getObjectOid(), date);
		BalanceVO result = new BalanceVO();
		result.setAmount(new CurrencyAmount(balance.abs(), CurrencyEnum.ZAR));
		result.setDebitCreditIndicator(balance.signum() < 0 ? DebitCreditEnumeration.DEBIT : DebitCreditEnumeration.CREDIT);
		return result;
	}

	/**
	 * Sums (credits less debits) the entries on ACCOUNT_OBJ_REF posted from START_DATE or DATE_FROM to END_DATE or
	 * DATE_TO with a type in ACCOUNT_ENTRY_TYPES_LIST (each criterion optional).
	 */
	public CurrencyAmount aggregateAccountEntries(ApplicationContext context, AccountSearchCriteriaVO criteria) {
		ObjectReference account = (ObjectReference) criteria.get("ACCOUNT_OBJ_REF");
		Date from = (Date) (criteria.get("START_DATE") != null ? criteria.get("START_DATE") : criteria.get("DATE_FROM"));
		Date to = (Date) (criteria.get("END_DATE") != null ? criteria.get("END_DATE") : criteria.get("DATE_TO"));
		List types = (List) criteria.get("ACCOUNT_ENTRY_TYPES_LIST");
		return new CurrencyAmount(AccountStore.sum(account == null ? null : Long.valueOf(account.getObjectOid()), from, to, types), CurrencyEnum.ZAR);
	}

	private static AccountSchedulerVO storeScheduler(AccountSchedulerVO scheduler) {
		synchronized (AccountStore.class) {
			scheduler.setObjectOid(PartyStore.nextOid());
			AccountStore.SCHEDULERS.put(scheduler.getObjectOid(), PartyStore.copy(scheduler));
		}
		return scheduler;
	}

	private static AccountVO stored(long accountOid) throws AccountNotFoundException {
		AccountVO account = AccountStore.ACCOUNTS.get(accountOid);
		if (account == null) {
			throw new AccountNotFoundException("No account " + accountOid);
		}
		return account;
	}
}
