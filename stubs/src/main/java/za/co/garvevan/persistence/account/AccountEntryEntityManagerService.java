// Stand-in for the SRS account system's IAccountEntryEntityManager bean: reads the entries in AccountStore.
// Bind an instance under ejblocal:za.co.garvevan.persistence.account.IAccountEntryEntityManager.
package za.co.garvevan.persistence.account;

import java.util.ArrayList;
import java.util.List;

import za.co.garvevan.account.domain.bpo.AccountStore;
import za.co.garvevan.account.domain.vo.AccountVO;
import za.co.garvevan.dto.account.AccountEntryDTO;
import za.co.garvevan.dto.account.GenericAccountEntryFilter;

public class AccountEntryEntityManagerService implements IAccountEntryEntityManager {

	public <T extends AccountEntryDTO> List<T> getAccountEntriesUsingFilter(GenericAccountEntryFilter filter, Class<T> entryClass) {
		List<T> result = new ArrayList<T>();
		synchronized (AccountStore.class) {
			for (AccountEntryDTO entry : AccountStore.ENTRIES) {
				if (matches(filter, entry)) {
					result.add(copy(entry, entryClass));
				}
			}
		}
		return result;
	}

	private static boolean matches(GenericAccountEntryFilter filter, AccountEntryDTO entry) {
		if ((filter.getFrom() != null && entry.getPostedDate().before(filter.getFrom()))
				|| (filter.getTo() != null && entry.getPostedDate().after(filter.getTo()))) {
			return false;
		}
		if (filter.getAgreementNumber() != null
				&& !AccountStore.ownersOf(entry.getAccountOid()).contains(filter.getAgreementNumber())) {
			return false;
		}
		AccountVO account = AccountStore.ACCOUNTS.get(entry.getAccountOid());
		if (filter.getAccountTypes() != null && (account == null || !filter.getAccountTypes().contains(Long.valueOf(account.getTypeOid())))) {
			return false;
		}
		boolean typed = filter.getEntryTypes() != null && filter.getEntryTypes().contains(Long.valueOf(entry.getEntryTypeOid()));
		if (filter.getProductEarningsDetail() != null) {
			for (GenericAccountEntryFilter.ProductEarningDetail detail : filter.getProductEarningsDetail()) {
				typed |= detail.getProductReference() == entry.getProductReference()
						&& detail.getMpeTypes().contains(Long.valueOf(entry.getEntryTypeOid()));
			}
		}
		return typed || (filter.getEntryTypes() == null && filter.getProductEarningsDetail() == null);
	}

	private static <T extends AccountEntryDTO> T copy(AccountEntryDTO entry, Class<T> entryClass) {
		try {
			T result = entryClass.getDeclaredConstructor().newInstance();
			result.setAccountOid(entry.getAccountOid());
			result.setEntryTypeOid(entry.getEntryTypeOid());
			result.setAmount(entry.getAmount());
			result.setDebitCreditIndicator(entry.getDebitCreditIndicator());
			result.setPostedDate(entry.getPostedDate());
			result.setProductReference(entry.getProductReference());
			return result;
		} catch (ReflectiveOperationException e) {
			throw new IllegalArgumentException("Cannot make a " + entryClass.getName(), e);
		}
	}
}
