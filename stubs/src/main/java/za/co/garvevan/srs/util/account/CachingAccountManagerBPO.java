// Stand-in for the SRS utility CachingAccountManagerBPO: hands out the AccountManagerBPO (the one in-memory instance).
package za.co.garvevan.srs.util.account;

import za.co.garvevan.common.context.ComponentContextI;
import za.co.garvevan.account.domain.bpo.AccountManagerBPO;
import za.co.garvevan.account.domain.bpo.AccountBPOBean;

public class CachingAccountManagerBPO {

	private static final AccountManagerBPO INSTANCE = AccountBPOBean.INSTANCE;

	public static AccountManagerBPO getAccountManagerBPO(ComponentContextI context, String homeName) {
		return INSTANCE;
	}
}
