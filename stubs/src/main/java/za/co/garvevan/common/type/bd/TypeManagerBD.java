// Stand-in for the SRS type system's business delegate: forwards to the TypeManagerInterfaceBPO and
// turns its failures into TypeNotFoundException / ServiceNotAvailableChainedException.
package za.co.garvevan.common.type.bd;

import java.rmi.RemoteException;
import java.util.List;

import za.co.garvevan.common.classification.exceptions.TypeNotFoundException;
import za.co.garvevan.common.domain.TypeVO;
import za.co.garvevan.common.exceptions.ServiceNotFoundException;
import za.co.garvevan.common.type.TypeManagerInterfaceBPO;
import za.co.garvevan.exceptions.ExceptionUtils;
import za.co.garvevan.exceptions.system.EjbFinderSystemException;
import za.co.garvevan.exceptions.system.ServiceNotAvailableChainedException;

public class TypeManagerBD implements TypeManager {

	private TypeManagerBPOFactory factory;

	public TypeManagerBD(TypeManagerBPOFactory factory) {
		this.factory = factory;
	}

	public TypeVO getType(long typeOid) throws TypeNotFoundException {
		try {
			return getBPO().getType(typeOid);
		} catch (EjbFinderSystemException fe) {
			throw notFound(fe, "Type not found. oid=" + typeOid);
		} catch (ServiceNotFoundException snfe) {
			throw notAvailable(snfe);
		} catch (RemoteException re) {
			throw notAvailable(re);
		}
	}

	public TypeVO getType(String typeName) throws TypeNotFoundException {
		try {
			return getBPO().getType(typeName);
		} catch (EjbFinderSystemException fe) {
			throw notFound(fe, "Type not found. name=" + typeName);
		} catch (ServiceNotFoundException snfe) {
			throw notAvailable(snfe);
		} catch (RemoteException re) {
			throw notAvailable(re);
		}
	}

	public boolean doesExist(long typeOid) {
		try {
			return getBPO().doesExist(typeOid);
		} catch (ServiceNotFoundException snfe) {
			throw notAvailable(snfe);
		} catch (RemoteException re) {
			throw notAvailable(re);
		}
	}

	public boolean isSuperTypeOf(long typeOid, long superTypeOid) throws TypeNotFoundException {
		try {
			return getBPO().isSuperTypeOf(typeOid, superTypeOid);
		} catch (EjbFinderSystemException fe) {
			throw notFound(fe, "Type not found. oids=" + typeOid + ", " + superTypeOid);
		} catch (ServiceNotFoundException snfe) {
			throw notAvailable(snfe);
		} catch (RemoteException re) {
			throw notAvailable(re);
		}
	}

	public List<Long> getAllSubTypeOids(long typeOid) throws TypeNotFoundException {
		try {
			return getBPO().getAllSubTypeOids(typeOid);
		} catch (EjbFinderSystemException fe) {
			throw notFound(fe, "Type not found. oid=" + typeOid);
		} catch (ServiceNotFoundException snfe) {
			throw notAvailable(snfe);
		} catch (RemoteException re) {
			throw notAvailable(re);
		}
	}

	private TypeManagerInterfaceBPO getBPO() {
		return factory.getTypeManagerBPO();
	}

	private TypeNotFoundException notFound(Exception e, String message) {
		return (TypeNotFoundException) ExceptionUtils.getInstance().add(e, message, -1, ExceptionUtils.ERROR, TypeNotFoundException.class);
	}

	private ServiceNotAvailableChainedException notAvailable(Exception e) {
		return (ServiceNotAvailableChainedException) ExceptionUtils.getInstance().add(e, "TypeManagerInterfaceBPO not available.", -1, ExceptionUtils.ERROR, ServiceNotAvailableChainedException.class);
	}
}
