// Stand-in for the SRS category system's CategoryManagerInterfaceBPO bean: keeps the categories of
// categories.txt beside this class ("oid|name" lines), those added later and the assignments in memory.
package za.co.garvevan.common.category;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.ejb.EJBHome;
import javax.ejb.Handle;

import za.co.garvevan.common.domain.CategoryVO;
import za.co.garvevan.common.domain.ObjectReference;
import za.co.garvevan.exceptions.ExceptionUtils;
import za.co.garvevan.exceptions.system.EjbFinderSystemException;

public class CategoryManagerInterfaceBPOImpl implements CategoryManagerInterfaceBPO {

	/** Category oid (Long) to CategoryVO. */
	private static final Map CATEGORIES = new HashMap();

	/** "object|category" key to the assignment oid (Long). */
	private static final Map ASSIGNMENTS = new HashMap();

	private static long nextOid = 1;

	static {
		try {
			BufferedReader in = new BufferedReader(new InputStreamReader(CategoryManagerInterfaceBPOImpl.class.getResourceAsStream("categories.txt"), "UTF-8"));
			for (String line = in.readLine(); line != null; line = in.readLine()) {
				if (line.trim().length() == 0 || line.startsWith("#")) {
					continue;
				}
				String[] field = line.split("\\|", -1);
				CategoryVO category = new CategoryVO();
				category.setOid(Long.parseLong(field[0].trim()));
				category.setName(field[1].trim());
				CATEGORIES.put(new Long(category.getOid()), category);
				nextOid = Math.max(nextOid, category.getOid() + 1);
			}
			in.close();
		} catch (IOException ioe) {
			throw new ExceptionInInitializerError(ioe);
		}
	}

	private EJBHome home;

	public CategoryManagerInterfaceBPOImpl(EJBHome home) {
		this.home = home;
	}

	public synchronized long addCategory(CategoryVO catVO) {
		catVO.setOid(nextOid++);
		CATEGORIES.put(new Long(catVO.getOid()), catVO);
		return catVO.getOid();
	}

	public synchronized void assignToCategory(ObjectReference objectReference, long catOid) {
		getCategory(catOid);
		String key = key(objectReference, catOid);
		if (!ASSIGNMENTS.containsKey(key)) {
			ASSIGNMENTS.put(key, new Long(nextOid++));
		}
	}

	public synchronized boolean belongsToCategory(ObjectReference objectReference, long catOid) {
		getCategory(catOid);
		return ASSIGNMENTS.containsKey(key(objectReference, catOid));
	}

	public synchronized boolean doesExist(long oid) {
		return CATEGORIES.containsKey(new Long(oid));
	}

	public synchronized Collection getAssignedToCategories(ObjectReference objectReference) {
		Collection result = new ArrayList();
		for (Iterator iter = CATEGORIES.values().iterator(); iter.hasNext();) {
			CategoryVO category = (CategoryVO) iter.next();
			if (ASSIGNMENTS.containsKey(key(objectReference, category.getOid()))) {
				result.add(category);
			}
		}
		return result;
	}

	public synchronized CategoryVO getCategory(long catOid) {
		CategoryVO category = (CategoryVO) CATEGORIES.get(new Long(catOid));
		if (category == null) {
			throw new EjbFinderSystemException("Category not found. oid=" + catOid, -1, ExceptionUtils.ERROR);
		}
		return category;
	}

	public synchronized CategoryVO getCategory(String catName) {
		for (Iterator iter = CATEGORIES.values().iterator(); iter.hasNext();) {
			CategoryVO category = (CategoryVO) iter.next();
			if (category.getName().equals(catName)) {
				return category;
			}
		}
		throw new EjbFinderSystemException("Category not found. name=" + catName, -1, ExceptionUtils.ERROR);
	}

	public synchronized long getOidForObjectReferenceAndCatagoryOid(ObjectReference objectReference, long catOid) {
		Long oid = (Long) ASSIGNMENTS.get(key(objectReference, catOid));
		if (oid == null) {
			throw new EjbFinderSystemException("Object " + key(objectReference, catOid) + " is not in the category.", -1, ExceptionUtils.ERROR);
		}
		return oid.longValue();
	}

	public synchronized void removeAllCatagories() {
		CATEGORIES.clear();
		ASSIGNMENTS.clear();
	}

	public synchronized void removeCategory(long catOid) {
		CATEGORIES.remove(new Long(catOid));
		for (Iterator iter = ASSIGNMENTS.keySet().iterator(); iter.hasNext();) {
			if (((String) iter.next()).endsWith("|" + catOid)) {
				iter.remove();
			}
		}
	}

	public synchronized void removeFromCategory(ObjectReference objectReference, long catOid) {
		ASSIGNMENTS.remove(key(objectReference, catOid));
	}

	public synchronized void updateCategory(CategoryVO categoryVO) {
		getCategory(categoryVO.getOid());
		CATEGORIES.put(new Long(categoryVO.getOid()), categoryVO);
	}

	private String key(ObjectReference ref, long catOid) {
		return ref.getTypeOid() + ":" + ref.getObjectOid() + ":" + ref.getComponentOid() + "|" + catOid;
	}

	public EJBHome getEJBHome() {
		return home;
	}

	/**
	 * Gives null in this stub, where a container's EJB object gives the primary key of an entity
	 * object and throws RemoteException for a session object.
	 */
	public Object getPrimaryKey() {
		return null;
	}

	/**
	 * Does nothing in this stub, so the object stays usable after the call; a container's remove
	 * ends the EJB object.
	 */
	public void remove() {
	}

	/**
	 * Gives null in this stub, where a container gives a Handle from which a reference to the same
	 * EJB object can be got again later.
	 */
	public Handle getHandle() {
		return null;
	}

	public boolean isIdentical(javax.ejb.EJBObject other) {
		return other == this;
	}
}
