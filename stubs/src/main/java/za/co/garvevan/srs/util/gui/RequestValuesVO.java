// Stand-in for the SRS GUI's RequestValuesVO: the values a user entered for a request, keyed by attribute name
// (String) or property kind (Integer).
package za.co.garvevan.srs.util.gui;

import java.util.Date;
import java.util.HashMap;

public interface RequestValuesVO {

	Object getProperty(Object key);

	void setProperty(Object key, Object value);

	/** @return the values themselves (not a copy) */
	HashMap getPropertyMap();

	void setRequestDate(Date requestDate);

	void setRequestedDate(Date requestedDate);
}
