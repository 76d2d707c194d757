// Stand-in for the SRS utility CachingPartyInterface: hands out one PartyInterface of the party stand-in (PartyStore).
package za.co.garvevan.srs.util.party;

import za.co.garvevan.common.context.ComponentContextI;
import za.co.garvevan.party.process.party.PartyInterface;
import za.co.garvevan.party.process.party.PartyInterfaceBean;

public class CachingPartyInterface {

	private static final PartyInterface INSTANCE = new PartyInterfaceBean();

	public static PartyInterface getPartyInterface(ComponentContextI context, String homeName) {
		return INSTANCE;
	}
}
