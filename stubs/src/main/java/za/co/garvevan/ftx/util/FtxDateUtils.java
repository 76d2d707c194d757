// Stand-in for the SRS ftx system's FtxDateUtils: the ftx system date of the context.
package za.co.garvevan.ftx.util;

import java.util.Date;

import za.co.garvevan.common.domain.ApplicationContext;

public class FtxDateUtils {

	private static final FtxDateUtils INSTANCE = new FtxDateUtils();

	public static FtxDateUtils getInstance() {
		return INSTANCE;
	}

	/** The system date the context carries; today when it carries none. */
	public Date getSystemDate(ApplicationContext context) {
		return context.getSystemDate() != null ? context.getSystemDate() : new Date();
	}
}
