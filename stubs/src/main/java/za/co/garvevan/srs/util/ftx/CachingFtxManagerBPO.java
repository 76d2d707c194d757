// Stand-in for the SRS utility CachingFtxManagerBPO: hands out the FtxManagerBPO (the one in-memory instance).
package za.co.garvevan.srs.util.ftx;

import za.co.garvevan.common.context.ComponentContextI;
import za.co.garvevan.ftx.domain.bpo.FtxManagerBPO;
import za.co.garvevan.ftx.domain.bpo.FtxBean;

public class CachingFtxManagerBPO {

	private static final FtxManagerBPO INSTANCE = FtxBean.INSTANCE;

	public static FtxManagerBPO getFtxManagerBPO(ComponentContextI context, String homeName) {
		return INSTANCE;
	}
}
