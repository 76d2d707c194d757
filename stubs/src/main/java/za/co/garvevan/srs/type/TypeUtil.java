// Stand-in for the SRS utility TypeUtil: type tree questions put to the type manager.
package za.co.garvevan.srs.type;

import za.co.garvevan.common.type.TypeManagerInterfaceBPO;
import za.co.garvevan.exceptions.ExceptionUtils;
import za.co.garvevan.exceptions.SystemException;

public class TypeUtil {

	/** The oid of the direct super type of the type (-1 for a root type). */
	public static long getSuperTypeOid(TypeManagerInterfaceBPO typeManager, long typeOid) {
		try {
			return typeManager.getType(typeOid).getParentOid();
		} catch (Exception e) {
			throw new SystemException("Could not read the type " + typeOid, 0, ExceptionUtils.ERROR, e);
		}
	}
}
