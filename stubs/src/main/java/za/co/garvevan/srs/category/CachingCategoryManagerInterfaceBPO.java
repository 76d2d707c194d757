// Stand-in for the SRS utility CachingCategoryManagerInterfaceBPO: hands out one CategoryManagerInterfaceBPO of the stand-in category system.
package za.co.garvevan.srs.category;

import za.co.garvevan.common.category.CategoryManagerInterfaceBPO;
import za.co.garvevan.common.category.CategoryManagerInterfaceBPOHomeImpl;
import za.co.garvevan.common.context.ComponentContextI;

public class CachingCategoryManagerInterfaceBPO {

	private static final CategoryManagerInterfaceBPO INSTANCE = new CategoryManagerInterfaceBPOHomeImpl().create();

	public static CategoryManagerInterfaceBPO getCategoryManagerInterfaceBPO(ComponentContextI context, String homeName) {
		return INSTANCE;
	}
}
