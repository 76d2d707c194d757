// Stand-in for the SRS external reference manager contract: hands out external references per party type.
package za.co.garvevan.business.hierarchy.proxy;

import za.co.garvevan.exceptions.data.DataNotFoundException;

public interface IExternalReferenceManagerProxy {

	String getAvailableExternalReference(long typeOid) throws DataNotFoundException;
}
