// Stand-in for the SRS GUI's RequestValuesVOImpl: the request values in a map, with the request and requested dates.
package za.co.garvevan.srs.util.gui;

import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;

public class RequestValuesVOImpl implements RequestValuesVO, Serializable {

	private static final long serialVersionUID = 1L;

	private HashMap properties = new HashMap();
	private Date requestDate;
	private Date requestedDate;

	public Object getProperty(Object key) {
		return properties.get(key);
	}

	public void setProperty(Object key, Object value) {
		properties.put(key, value);
	}

	public HashMap getPropertyMap() {
		return properties;
	}

	public void setRequestDate(Date requestDate) {
		this.requestDate = requestDate;
	}

	public void setRequestedDate(Date requestedDate) {
		this.requestedDate = requestedDate;
	}
}
