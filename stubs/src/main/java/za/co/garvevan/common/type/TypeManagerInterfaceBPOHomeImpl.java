// Stand-in for the SRS type system's deployed TypeManagerInterfaceBPO home: bound in naming by the
// start under the name the TypeManagerInterfaceBPO home metadata gives.
package za.co.garvevan.common.type;

import javax.ejb.EJBMetaData;
import javax.ejb.Handle;
import javax.ejb.HomeHandle;

public class TypeManagerInterfaceBPOHomeImpl implements TypeManagerInterfaceBPOHome {

	public TypeManagerInterfaceBPO create() {
		return new TypeManagerInterfaceBPOImpl(this);
	}

	/**
	 * Null in this stub; a container returns the bean's metadata.
	 */
	public EJBMetaData getEJBMetaData() {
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
