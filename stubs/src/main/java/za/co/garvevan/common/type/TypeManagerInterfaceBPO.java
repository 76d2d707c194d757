// Stand-in for the SRS type system's remote TypeManagerInterfaceBPO.
package za.co.garvevan.common.type;

import java.rmi.RemoteException;
import java.util.List;

import javax.ejb.EJBObject;

import za.co.garvevan.common.domain.TypeVO;
import za.co.garvevan.common.exceptions.ServiceNotFoundException;

/**
 * Remote interface of the type manager; an unknown type oid or name gives an
 * EjbFinderSystemException.
 */
public interface TypeManagerInterfaceBPO extends EJBObject {

	public TypeVO getType(long typeOid) throws ServiceNotFoundException, RemoteException;

	public TypeVO getType(String typeName) throws ServiceNotFoundException, RemoteException;

	public boolean doesExist(long typeOid) throws ServiceNotFoundException, RemoteException;

	/**
	 * True when superTypeOid is an ancestor of typeOid.
	 */
	public boolean isSuperTypeOf(long typeOid, long superTypeOid) throws ServiceNotFoundException, RemoteException;

	/**
	 * The oids (Long) of all sub types below the given type, not the type itself.
	 */
	public List getAllSubTypeOids(long typeOid) throws ServiceNotFoundException, RemoteException;
}
