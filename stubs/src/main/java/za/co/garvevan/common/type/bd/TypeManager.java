// Stand-in for the SRS type system's client-side TypeManager.
package za.co.garvevan.common.type.bd;

import java.util.List;

import za.co.garvevan.common.classification.exceptions.TypeNotFoundException;
import za.co.garvevan.common.domain.TypeVO;
import za.co.garvevan.exceptions.system.ServiceNotAvailableChainedException;

public interface TypeManager {

	public TypeVO getType(long typeOid) throws TypeNotFoundException, ServiceNotAvailableChainedException;

	public TypeVO getType(String typeName) throws TypeNotFoundException, ServiceNotAvailableChainedException;

	public boolean doesExist(long typeOid) throws ServiceNotAvailableChainedException;

	/**
	 * True when superTypeOid is an ancestor of typeOid.
	 */
	public boolean isSuperTypeOf(long typeOid, long superTypeOid) throws TypeNotFoundException, ServiceNotAvailableChainedException;

	/**
	 * The oids of all sub types below the given type, not the type itself.
	 */
	public List<Long> getAllSubTypeOids(long typeOid) throws TypeNotFoundException, ServiceNotAvailableChainedException;
}
