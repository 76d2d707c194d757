// Stand-in for the SRS category system's client factory that hands the CategoryManagerBD its BPO.
package za.co.garvevan.common.category.bd;

import za.co.garvevan.common.category.CategoryManagerInterfaceBPO;
import za.co.garvevan.exceptions.system.ServiceNotAvailableChainedException;

public interface CategoryManagerBPOFactory {

	public CategoryManagerInterfaceBPO getCategoryManagerBPO() throws ServiceNotAvailableChainedException;
}
