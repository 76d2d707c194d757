// Stand-in for the SRS utility CachingPartyManager: hands out one PartyManager of the party stand-in (PartyStore).
package za.co.garvevan.srs.util.party;

import za.co.garvevan.common.context.ComponentContextI;
import za.co.garvevan.party.process.partymanager.PartyManager;
import za.co.garvevan.party.process.partymanager.PartyManagerBean;

public class CachingPartyManager {

	private static final PartyManager INSTANCE = new PartyManagerBean();

	public static PartyManager getPartyManager(ComponentContextI context, String homeName) {
		return INSTANCE;
	}
}
