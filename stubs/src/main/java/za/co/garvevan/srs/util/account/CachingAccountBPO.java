// Stand-in for the SRS utility CachingAccountBPO: hands out the AccountBPO (the one in-memory instance).
package za.co.garvevan.srs.util.account;

import za.co.garvevan.common.context.ComponentContextI;
import za.co.garvevan.account.domain.bpo.AccountBPO;
import za.co.garvevan.account.domain.bpo.AccountBPOBean;

public class CachingAccountBPO {

	private static final AccountBPO INSTANCE = AccountBPOBean.INSTANCE;

	public static AccountBPO getAccountBPO(ComponentContextI context, String homeName) {
		return INSTANCE;
	}
}
