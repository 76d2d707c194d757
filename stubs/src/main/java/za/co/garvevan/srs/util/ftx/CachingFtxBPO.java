// Stand-in for the SRS utility CachingFtxBPO: hands out the FtxBPO (the one in-memory instance).
package za.co.garvevan.srs.util.ftx;

import za.co.garvevan.common.context.ComponentContextI;
import za.co.garvevan.ftx.domain.bpo.FtxBPO;
import za.co.garvevan.ftx.domain.bpo.FtxBean;

public class CachingFtxBPO {

	private static final FtxBPO INSTANCE = FtxBean.INSTANCE;

	public static FtxBPO getFtxBPO(ComponentContextI context, String homeName) {
		return INSTANCE;
	}
}
