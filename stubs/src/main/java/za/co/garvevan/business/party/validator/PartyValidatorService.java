// Stand-in for the SRS party system's IPartyValidator bean: a hierarchy node's branch code must be unique among the
// stored parties. Bind an instance under ejblocal:za.co.garvevan.business.party.validator.IPartyValidator.
package za.co.garvevan.business.party.validator;

import za.co.garvevan.dto.party.HierarchyNodeDTO;
import za.co.garvevan.exceptions.data.ValidationException;
import za.co.garvevan.party.process.PartyStore;
import za.co.garvevan.party.vo.PartyVO;

public class PartyValidatorService implements IPartyValidator {

	public void validateExternalReference(HierarchyNodeDTO node) throws ValidationException {
		synchronized (PartyStore.class) {
			for (PartyVO party : PartyStore.PARTIES.values()) {
				boolean sameNode = node.getOid() != null && node.getOid().longValue() == party.getObjectOid();
				if (!sameNode && node.getBranchCode() != null && node.getBranchCode().equals(party.getExternalReference())) {
					throw new ValidationException("Branch code " + node.getBranchCode() + " is used by party " + party.getObjectOid());
				}
			}
		}
	}
}
