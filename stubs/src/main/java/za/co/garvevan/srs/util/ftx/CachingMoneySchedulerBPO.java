// Stand-in for the SRS utility CachingMoneySchedulerBPO: hands out the MoneySchedulerBPO (the one in-memory instance).
package za.co.garvevan.srs.util.ftx;

import za.co.garvevan.common.context.ComponentContextI;
import za.co.garvevan.ftx.domain.bpo.MoneySchedulerBPO;
import za.co.garvevan.ftx.domain.bpo.FtxBean;

public class CachingMoneySchedulerBPO {

	private static final MoneySchedulerBPO INSTANCE = FtxBean.INSTANCE;

	public static MoneySchedulerBPO getMoneySchedulerBPO(ComponentContextI context, String homeName) {
		return INSTANCE;
	}
}
