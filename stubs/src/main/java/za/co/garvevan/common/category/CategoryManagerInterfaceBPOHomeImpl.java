// Stand-in for the SRS category system's deployed CategoryManagerInterfaceBPO home: bound in naming
// by the start under the name the CategoryManagerInterfaceBPO home metadata gives.
package za.co.garvevan.common.category;

import javax.ejb.EJBMetaData;
import javax.ejb.Handle;
import javax.ejb.HomeHandle;

public class CategoryManagerInterfaceBPOHomeImpl implements CategoryManagerInterfaceBPOHome {

	public CategoryManagerInterfaceBPO create() {
		return new CategoryManagerInterfaceBPOImpl(this);
	}

	public EJBMetaData getEJBMetaData() {
		// Null in this stub, where a container's home returns the bean's EJBMetaData.
		return null;
	}

	public HomeHandle getHomeHandle() {
		return null;
	}

	public void remove(Handle handle) {
	}

	public void remove(Object primaryKey) {
	}
}
