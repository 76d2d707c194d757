package za.co.garvevan.helpers.util.proxy;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import za.co.garvevan.helpers.util.ComparatorUtil;

/**
 * Matches a party's current postal service locations against the selected ones: the selected
 * ones without a current match are to be added, the current ones without a selected match are to
 * be removed. Two locations match when all their properties are equal.
 */
public class ProxyMatchListResultForPostalServiceLocations {

	private Collection addedCollection;

	private Collection removeCollection;

	/**
	 * Null lists count as empty. Duplicates are not counted: selected [A, A] with current [A] adds
	 * nothing.
	 */
	public void matchDiffLists(Collection current, Collection selected) {
		addedCollection = unmatched(selected, current);
		removeCollection = unmatched(current, selected);
	}

	/**
	 * Null until matchDiffLists has run.
	 */
	public Collection getAddedCollection() {
		return addedCollection;
	}

	public Collection getRemoveCollection() {
		return removeCollection;
	}

	private Collection unmatched(Collection from, Collection in) {
		Collection result = new ArrayList();
		if (from == null) {
			return result;
		}
		// Each candidate is checked against every element: n times m comparisons.
		for (Iterator i = from.iterator(); i.hasNext();) {
			Object candidate = i.next();
			boolean found = false;
			if (in != null) {
				for (Iterator j = in.iterator(); j.hasNext() && !found;) {
					found = ComparatorUtil.compareObjects(candidate, j.next()).isEmpty();
				}
			}
			if (!found) {
				result.add(candidate);
			}
		}
		return result;
	}
}
