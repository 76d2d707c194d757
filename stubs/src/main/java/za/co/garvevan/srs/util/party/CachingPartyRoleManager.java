// Stand-in for the SRS utility CachingPartyRoleManager: hands out one PartyRoleManager of the party stand-in (PartyStore).
package za.co.garvevan.srs.util.party;

import za.co.garvevan.common.context.ComponentContextI;
import za.co.garvevan.party.process.partyrole.PartyRoleManager;
import za.co.garvevan.party.process.partyrole.PartyRoleManagerBean;

public class CachingPartyRoleManager {

	private static final PartyRoleManager INSTANCE = new PartyRoleManagerBean();

	public static PartyRoleManager getPartyRoleManager(ComponentContextI context, String homeName) {
		return INSTANCE;
	}
}
