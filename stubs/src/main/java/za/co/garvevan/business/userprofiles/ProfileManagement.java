// Stand-in for the SRS user profile management bean: keeps the user id of each party's profile in memory.
package za.co.garvevan.business.userprofiles;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import za.co.garvevan.exceptions.data.DataNotFoundException;
import za.co.garvevan.exceptions.security.InvalidUserIdException;
import za.co.garvevan.party.vo.PartyVO;
import za.co.garvevan.standin.PropertyCopier;

public class ProfileManagement implements IProfileManagement {

	private static final Map<Long, String> USER_ID_OF_PARTY = new ConcurrentHashMap<Long, String>();

	/** The profile follows the party's (new) external reference, its user id. */
	public void updatePartyProfile(PartyVO party, String oldUserId, String changedBy) throws DataNotFoundException, InvalidUserIdException {
		Object userId = PropertyCopier.read(party, "externalReference");
		if (userId != null) {
			USER_ID_OF_PARTY.put(Long.valueOf(party.getObjectOid()), String.valueOf(userId));
		}
	}
}
