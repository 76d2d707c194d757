// Stand-in for the SRS category system's business delegate: forwards to the CategoryManagerInterfaceBPO
// and turns its failures into CategoryNotFoundException / ServiceNotAvailableChainedException.
package za.co.garvevan.common.category.bd;

import java.rmi.RemoteException;

import za.co.garvevan.common.category.CategoryManagerInterfaceBPO;
import za.co.garvevan.common.classification.exceptions.CategoryNotFoundException;
import za.co.garvevan.common.domain.CategoryVO;
import za.co.garvevan.common.domain.ObjectReference;
import za.co.garvevan.common.exceptions.ServiceNotFoundException;
import za.co.garvevan.exceptions.ExceptionUtils;
import za.co.garvevan.exceptions.system.EjbFinderSystemException;
import za.co.garvevan.exceptions.system.ServiceNotAvailableChainedException;

public class CategoryManagerBD implements CategoryManager {

	private CategoryManagerBPOFactory factory;

	public CategoryManagerBD(CategoryManagerBPOFactory factory) {
		this.factory = factory;
	}

	public CategoryVO getCategory(String name) throws CategoryNotFoundException {
		try {
			return factory.getCategoryManagerBPO().getCategory(name);
		} catch (EjbFinderSystemException fe) {
			throw notFound(fe, "Category not found. name=" + name);
		} catch (ServiceNotFoundException snfe) {
			throw notAvailable(snfe);
		} catch (RemoteException re) {
			throw notAvailable(re);
		}
	}

	public boolean belongsToCategory(ObjectReference objectReference, long categoryOid) throws CategoryNotFoundException {
		try {
			return factory.getCategoryManagerBPO().belongsToCategory(objectReference, categoryOid);
		} catch (EjbFinderSystemException fe) {
			throw notFound(fe, "Category not found. oid=" + categoryOid);
		} catch (ServiceNotFoundException snfe) {
			throw notAvailable(snfe);
		} catch (RemoteException re) {
			throw notAvailable(re);
		}
	}

	public void assignToCategory(ObjectReference objectReference, long categoryOid) throws CategoryNotFoundException {
		try {
			factory.getCategoryManagerBPO().assignToCategory(objectReference, categoryOid);
		} catch (EjbFinderSystemException fe) {
			throw notFound(fe, "Category not found. oid=" + categoryOid);
		} catch (ServiceNotFoundException snfe) {
			throw notAvailable(snfe);
		} catch (RemoteException re) {
			throw notAvailable(re);
		}
	}

	private CategoryNotFoundException notFound(Exception e, String message) {
		return (CategoryNotFoundException) ExceptionUtils.getInstance().add(e, message, -1, ExceptionUtils.ERROR, CategoryNotFoundException.class);
	}

	private ServiceNotAvailableChainedException notAvailable(Exception e) {
		return (ServiceNotAvailableChainedException) ExceptionUtils.getInstance().add(e, "CategoryManagerInterfaceBPO not available.", -1, ExceptionUtils.ERROR, ServiceNotAvailableChainedException.class);
	}
}
