// Stand-in for the SRS system's SystemPropertyEntityManager: reads SRS.SYSTEMPROPERTY of the project's H2
// database (srs-rating.sql); ServiceLocator hands it out for ISystemPropertyEntityManager.
package za.co.garvevan.persistence.srs;

import java.util.Arrays;

import za.co.garvevan.exceptions.data.DataNotFoundException;
import za.co.garvevan.persistence.srs.entity.SystemPropertyValueType;
import za.co.garvevan.rating.vo.Table;

public class SystemPropertyEntityManager implements ISystemPropertyEntityManager {

	/** The date, string or number value of the property (the first one set). */
	public Object getSystemPropertyValue(SystemPropertyValueType type) throws DataNotFoundException {
		Table t = Table.select(null, "SELECT DATEVALUE, STRINGVALUE, NUMBERVALUE FROM SRS.SYSTEMPROPERTY WHERE NAME = ?", Arrays.asList(type.name()));
		if (t.getRowCount() == 0) {
			throw new DataNotFoundException("No system property " + type.name());
		}
		Object v = t.getValue("DATEVALUE", 0);
		if (v == null) {
			v = t.getValue("STRINGVALUE", 0);
		}
		return v != null ? v : t.getValue("NUMBERVALUE", 0);
	}
}
