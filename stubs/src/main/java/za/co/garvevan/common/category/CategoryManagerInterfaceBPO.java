// Stand-in for the SRS category system's remote CategoryManagerInterfaceBPO.
package za.co.garvevan.common.category;

import java.rmi.RemoteException;
import java.util.Collection;

import javax.ejb.EJBObject;

import za.co.garvevan.common.domain.CategoryVO;
import za.co.garvevan.common.domain.ObjectReference;
import za.co.garvevan.common.exceptions.ServiceNotFoundException;

/**
 * Remote interface of the category manager; an unknown category gives an EjbFinderSystemException.
 */
public interface CategoryManagerInterfaceBPO extends EJBObject {

	public long addCategory(CategoryVO catVO) throws ServiceNotFoundException, RemoteException;

	public void assignToCategory(ObjectReference objectReference, long catOid) throws ServiceNotFoundException, RemoteException;

	public boolean belongsToCategory(ObjectReference objectReference, long catOid) throws ServiceNotFoundException, RemoteException;

	public boolean doesExist(long oid) throws ServiceNotFoundException, RemoteException;

	/**
	 * The CategoryVOs the object is assigned to.
	 */
	public Collection getAssignedToCategories(ObjectReference objectReference) throws ServiceNotFoundException, RemoteException;

	public CategoryVO getCategory(long catOid) throws ServiceNotFoundException, RemoteException;

	public CategoryVO getCategory(String catName) throws ServiceNotFoundException, RemoteException;

	/**
	 * The oid of the assignment of the object to the category.
	 */
	public long getOidForObjectReferenceAndCatagoryOid(ObjectReference objectReference, long catOid) throws ServiceNotFoundException, RemoteException;

	public void removeAllCatagories() throws ServiceNotFoundException, RemoteException;

	public void removeCategory(long catOid) throws ServiceNotFoundException, RemoteException;

	public void removeFromCategory(ObjectReference objectReference, long catOid) throws ServiceNotFoundException, RemoteException;

	public void updateCategory(CategoryVO categoryVO) throws ServiceNotFoundException, RemoteException;
}
