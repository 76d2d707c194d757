// Stand-in for the SRS ftx system's AggregationParamVO: named parameters of a payment aggregation.
package za.co.garvevan.ftx.domain.vo;

import java.io.NotSerializableException;
import java.io.Serializable;
import java.util.HashMap;

public class AggregationParamVO implements Serializable {

	private static final long serialVersionUID = 1L;

	private HashMap values = new HashMap();

	public void set(String name, Object value) throws NotSerializableException {
		if (value != null && !(value instanceof Serializable)) {
			throw new NotSerializableException(name);
		}
		values.put(name, value);
	}

	public Object get(String name) {
		return values.get(name);
	}
}
