// Stand-in for the SRS utility CachingRolePlayerManager: hands out one RolePlayerManager of the party stand-in (PartyStore).
package za.co.garvevan.srs.util.party;

import za.co.garvevan.common.context.ComponentContextI;
import za.co.garvevan.party.process.roleplayer.RolePlayerManager;
import za.co.garvevan.party.process.roleplayer.RolePlayerManagerBean;

public class CachingRolePlayerManager {

	private static final RolePlayerManager INSTANCE = new RolePlayerManagerBean();

	public static RolePlayerManager getRolePlayerManager(ComponentContextI context, String homeName) {
		return INSTANCE;
	}
}
