// Stand-in for the SRS party system's IPartyValidator business service (JNDI ejblocal:za.co.garvevan.business.party.validator.IPartyValidator).
package za.co.garvevan.business.party.validator;

import za.co.garvevan.dto.party.HierarchyNodeDTO;
import za.co.garvevan.exceptions.data.ValidationException;

public interface IPartyValidator {

	void validateExternalReference(HierarchyNodeDTO node) throws ValidationException;
}
