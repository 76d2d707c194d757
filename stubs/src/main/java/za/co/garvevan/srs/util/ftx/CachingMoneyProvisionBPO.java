// Stand-in for the SRS utility CachingMoneyProvisionBPO: hands out the MoneyProvisionBPO (the one in-memory instance).
package za.co.garvevan.srs.util.ftx;

import za.co.garvevan.common.context.ComponentContextI;
import za.co.garvevan.ftx.domain.bpo.MoneyProvisionBPO;
import za.co.garvevan.ftx.domain.bpo.FtxBean;

public class CachingMoneyProvisionBPO {

	private static final MoneyProvisionBPO INSTANCE = FtxBean.INSTANCE;

	public static MoneyProvisionBPO getMoneyProvisionBPO(ComponentContextI context, String homeName) {
		return INSTANCE;
	}
}
