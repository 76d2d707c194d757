// Stand-in for the SRS user profile management contract.
package za.co.garvevan.business.userprofiles;

import za.co.garvevan.exceptions.data.DataNotFoundException;
import za.co.garvevan.exceptions.security.InvalidUserIdException;
import za.co.garvevan.party.vo.PartyVO;

public interface IProfileManagement {

	void updatePartyProfile(PartyVO party, String oldUserId, String changedBy) throws DataNotFoundException, InvalidUserIdException;
}
