// Stand-in for the SRS account system's database: accounts, account roles, schedulers and posted entries kept in
// memory. Balances are summed from the entries.
package za.co.garvevan.account.domain.bpo;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import za.co.garvevan.account.domain.enumeration.DebitCreditEnumeration;
import za.co.garvevan.account.domain.vo.AccountRoleVO;
import za.co.garvevan.account.domain.vo.AccountSchedulerVO;
import za.co.garvevan.account.domain.vo.AccountVO;
import za.co.garvevan.common.domain.ObjectReference;
import za.co.garvevan.dto.account.AccountEntryDTO;
import za.co.garvevan.party.process.PartyStore;

public final class AccountStore {

	public static final long COMPONENT = 3L;

	public static final Map<Long, AccountVO> ACCOUNTS = new LinkedHashMap<Long, AccountVO>();
	public static final Map<Long, AccountRoleVO> ROLES = new LinkedHashMap<Long, AccountRoleVO>();
	public static final Map<Long, AccountSchedulerVO> SCHEDULERS = new LinkedHashMap<Long, AccountSchedulerVO>();
	public static final List<AccountEntryDTO> ENTRIES = new ArrayList<AccountEntryDTO>();

	private AccountStore() {
	}

	public static ObjectReference newReference(long typeOid) {
		return new ObjectReference(COMPONENT, typeOid, PartyStore.nextOid());
	}

	/** Posts an entry on the account; a null account (money leaving the system) posts nothing. */
	public static synchronized void post(ObjectReference account, BigDecimal amount, boolean debit, long entryType, Date posted, long productReference) {
		if (account == null || amount == null) {
			return;
		}
		AccountEntryDTO entry = new AccountEntryDTO();
		entry.setAccountOid(account.getObjectOid());
		entry.setAmount(amount);
		entry.setDebitCreditIndicator(Short.valueOf(debit ? DebitCreditEnumeration._DEBIT : DebitCreditEnumeration._CREDIT));
		entry.setEntryTypeOid(entryType);
		entry.setPostedDate(new Timestamp(posted == null ? System.currentTimeMillis() : posted.getTime()));
		entry.setProductReference(productReference);
		ENTRIES.add(entry);
	}

	/** Moves the amount: a debit on the source and a credit on the target. */
	public static void transfer(ObjectReference source, ObjectReference target, BigDecimal amount, long entryType, Date posted, long productReference) {
		post(source, amount, true, entryType, posted, productReference);
		post(target, amount, false, entryType, posted, productReference);
	}

	/** Credits less debits of the account's entries posted up to the date (null: all). */
	public static BigDecimal balance(long accountOid, Date upTo) {
		return sum(Long.valueOf(accountOid), null, upTo, null);
	}

	/** Credits less debits of the entries on the account posted from/to the dates with a type of the list (each null: any). */
	static synchronized BigDecimal sum(Long accountOid, Date from, Date to, List types) {
		BigDecimal total = BigDecimal.ZERO;
		for (AccountEntryDTO entry : ENTRIES) {
			if ((accountOid == null || entry.getAccountOid() == accountOid.longValue())
					&& (from == null || !entry.getPostedDate().before(from))
					&& (to == null || !entry.getPostedDate().after(to))
					&& (types == null || types.contains(Long.valueOf(entry.getEntryTypeOid())))) {
				boolean debit = entry.getDebitCreditIndicator().shortValue() == DebitCreditEnumeration._DEBIT;
				total = debit ? total.subtract(entry.getAmount()) : total.add(entry.getAmount());
			}
		}
		return total;
	}

	/** The oids of the role players (agreements) linked to the account. */
	public static synchronized List<Long> ownersOf(long accountOid) {
		List<Long> owners = new ArrayList<Long>();
		for (AccountRoleVO role : ROLES.values()) {
			if (role.getContext() != null && role.getContext().getObjectOid() == accountOid && role.getRolePlayer() != null) {
				owners.add(Long.valueOf(role.getRolePlayer().getObjectOid()));
			}
		}
		return owners;
	}
}
