// Stand-in for the SRS ftx system's FtxDateUtils: the ftx system date (the current date).
package za.co.garvevan.ftx.util;

import java.util.Date;

import za.co.garvevan.common.domain.ApplicationContext;

public class FtxDateUtils {

	private static final FtxDateUtils INSTANCE = new FtxDateUtils();

	public static FtxDateUtils getInstance() {
		return INSTANCE;
	}

	public Date getSystemDate(ApplicationContext context) {
		return new Date();
	}
}
