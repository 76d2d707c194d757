// Stand-in for the SRS utility CachingContactPointManager: hands out one ContactPointManager of the party stand-in (PartyStore).
package za.co.garvevan.srs.util.party;

import za.co.garvevan.common.context.ComponentContextI;
import za.co.garvevan.party.process.contactpoint.ContactPointManager;
import za.co.garvevan.party.process.contactpoint.ContactPointManagerBean;

public class CachingContactPointManager {

	private static final ContactPointManager INSTANCE = new ContactPointManagerBean();

	public static ContactPointManager getContactPointManager(ComponentContextI context, String homeName) {
		return INSTANCE;
	}
}
