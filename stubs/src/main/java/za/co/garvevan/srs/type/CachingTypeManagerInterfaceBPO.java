// Stand-in for the SRS utility CachingTypeManagerInterfaceBPO: hands out one TypeManagerInterfaceBPO of the stand-in type system.
package za.co.garvevan.srs.type;

import za.co.garvevan.common.context.ComponentContextI;
import za.co.garvevan.common.type.TypeManagerInterfaceBPO;
import za.co.garvevan.common.type.TypeManagerInterfaceBPOHomeImpl;

public class CachingTypeManagerInterfaceBPO {

	private static final TypeManagerInterfaceBPO INSTANCE = new TypeManagerInterfaceBPOHomeImpl().create();

	public static TypeManagerInterfaceBPO getTypeManagerInterfaceBPO(ComponentContextI context, String homeName) {
		return INSTANCE;
	}
}
