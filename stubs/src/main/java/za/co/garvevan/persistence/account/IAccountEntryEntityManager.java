// Stand-in for the SRS account system's IAccountEntryEntityManager persistence service: found by ServiceLocator under
// ejblocal:za.co.garvevan.persistence.account.IAccountEntryEntityManager (AccountEntryEntityManagerService).
package za.co.garvevan.persistence.account;

import java.util.List;

import za.co.garvevan.dto.account.AccountEntryDTO;
import za.co.garvevan.dto.account.GenericAccountEntryFilter;

public interface IAccountEntryEntityManager {

	<T extends AccountEntryDTO> List<T> getAccountEntriesUsingFilter(GenericAccountEntryFilter filter, Class<T> entryClass);
}
