// Stand-in for the SRS system's ISystemPropertyEntityManager: values of SRS system properties.
package za.co.garvevan.persistence.srs;

import za.co.garvevan.exceptions.data.DataNotFoundException;
import za.co.garvevan.persistence.srs.entity.SystemPropertyValueType;

public interface ISystemPropertyEntityManager {

	Object getSystemPropertyValue(SystemPropertyValueType type) throws DataNotFoundException;
}
