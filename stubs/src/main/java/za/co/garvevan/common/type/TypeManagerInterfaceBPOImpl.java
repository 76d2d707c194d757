// Stand-in for the SRS type system's TypeManagerInterfaceBPO bean: answers from the type tree in
// types.txt beside this class (one "oid|parentOid|name|description" line per type, parent -1 for a root).
package za.co.garvevan.common.type;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.ejb.EJBHome;
import javax.ejb.Handle;

import za.co.garvevan.common.domain.TypeVO;
import za.co.garvevan.exceptions.ExceptionUtils;
import za.co.garvevan.exceptions.system.EjbFinderSystemException;

public class TypeManagerInterfaceBPOImpl implements TypeManagerInterfaceBPO {

	private static final Map TYPES_BY_OID = new HashMap();
	private static final Map TYPES_BY_NAME = new HashMap();

	static {
		try {
			BufferedReader in = new BufferedReader(new InputStreamReader(TypeManagerInterfaceBPOImpl.class.getResourceAsStream("types.txt"), "UTF-8"));
			for (String line = in.readLine(); line != null; line = in.readLine()) {
				if (line.trim().length() == 0 || line.startsWith("#")) {
					continue;
				}
				String[] field = line.split("\\|", -1);
				TypeVO type = new TypeVO();
				type.setOid(Long.parseLong(field[0].trim()));
				type.setParentOid(Long.parseLong(field[1].trim()));
				type.setName(field[2].trim());
				type.setDescription(field[3].trim());
				TYPES_BY_OID.put(new Long(type.getOid()), type);
				TYPES_BY_NAME.put(type.getName(), type);
			}
			in.close();
		} catch (IOException ioe) {
			throw new ExceptionInInitializerError(ioe);
		}
	}

	private EJBHome home;

	public TypeManagerInterfaceBPOImpl(EJBHome home) {
		this.home = home;
	}

	public TypeVO getType(long typeOid) {
		return find(TYPES_BY_OID.get(new Long(typeOid)), "oid=" + typeOid);
	}

	public TypeVO getType(String typeName) {
		return find(TYPES_BY_NAME.get(typeName), "name=" + typeName);
	}

	public boolean doesExist(long typeOid) {
		return TYPES_BY_OID.containsKey(new Long(typeOid));
	}

	public boolean isSuperTypeOf(long typeOid, long superTypeOid) {
		getType(superTypeOid);
		for (long oid = getType(typeOid).getParentOid(); oid != -1; oid = getType(oid).getParentOid()) {
			if (oid == superTypeOid) {
				return true;
			}
		}
		return false;
	}

	public List getAllSubTypeOids(long typeOid) {
		getType(typeOid);
		List result = new ArrayList();
		for (Iterator iter = TYPES_BY_OID.keySet().iterator(); iter.hasNext();) {
			Long oid = (Long) iter.next();
			if (isSuperTypeOf(oid.longValue(), typeOid)) {
				result.add(oid);
			}
		}
		return result;
	}

	private TypeVO find(Object type, String key) {
		if (type == null) {
			throw new EjbFinderSystemException("Type not found: " + key, -1, ExceptionUtils.ERROR);
		}
		return (TypeVO) type;
	}

	public EJBHome getEJBHome() {
		return home;
	}

	/**
	 * Gives null here; a container's EJB object gives its primary key, or throws RemoteException
	 * when it is a session object.
	 */
	public Object getPrimaryKey() {
		return null;
	}

	/**
	 * Does nothing here, so the object keeps answering; in a container, remove() ends the EJB
	 * object and later calls on it fail.
	 */
	public void remove() {
	}

	/**
	 * Gives null here, whereas a container's EJB object gives a Handle that can be kept and used
	 * to reach it again.
	 */
	public Handle getHandle() {
		return null;
	}

	public boolean isIdentical(javax.ejb.EJBObject other) {
		return other == this;
	}
}
