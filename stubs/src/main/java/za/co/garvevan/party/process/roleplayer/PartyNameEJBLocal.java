// Stand-in for the SRS party system's PartyNameEJBLocal (local entity): one stored party name.
package za.co.garvevan.party.process.roleplayer;

import za.co.garvevan.party.exceptions.InvalidDataException;
import za.co.garvevan.party.vo.PartyNameVO;

public interface PartyNameEJBLocal {

	long getTypeOid();

	String getKnownAsName();

	void setKnownAsName(String knownAsName) throws InvalidDataException;

	PartyNameVO getPartyNameVO();
}
