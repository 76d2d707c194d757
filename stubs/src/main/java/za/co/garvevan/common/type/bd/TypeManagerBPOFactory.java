// Stand-in for the SRS type system's client factory that hands the TypeManagerBD its BPO.
package za.co.garvevan.common.type.bd;

import za.co.garvevan.common.type.TypeManagerInterfaceBPO;
import za.co.garvevan.exceptions.system.ServiceNotAvailableChainedException;

public interface TypeManagerBPOFactory {

	public TypeManagerInterfaceBPO getTypeManagerBPO() throws ServiceNotAvailableChainedException;
}
