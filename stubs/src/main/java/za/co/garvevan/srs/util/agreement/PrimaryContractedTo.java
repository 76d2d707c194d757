// Stand-in for the SRS utility PrimaryContractedTo: the company (company code) an agreement is primarily contracted
// to, read from PrimaryContractedTo.properties beside this class.
package za.co.garvevan.srs.util.agreement;

import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Properties;

public class PrimaryContractedTo {

	private static final Properties SETTINGS = new Properties();

	static {
		try {
			InputStream in = PrimaryContractedTo.class.getResourceAsStream("PrimaryContractedTo.properties");
			SETTINGS.load(in);
			in.close();
		} catch (IOException ioe) {
			throw new ExceptionInInitializerError(ioe);
		}
	}

	/** From this date on (the life licence switch) agreements of the listed kinds are contracted to their own company. */
	public static final Date LLR_SWITCH_DATE = parse(SETTINGS.getProperty("llrSwitchDate"));

	public static long getDefaultContractedTo() {
		return Long.parseLong(SETTINGS.getProperty("default").trim());
	}

	/** The company of the agreement kind from the switch date on; before it, or for a kind not listed, the default company. */
	public static long getPrimaryContractedTo(int agreementKind, Date effectiveDate) {
		String company = SETTINGS.getProperty("kind." + agreementKind);
		if (company == null || effectiveDate == null || effectiveDate.before(LLR_SWITCH_DATE)) {
			return getDefaultContractedTo();
		}
		return Long.parseLong(company.trim());
	}

	private static Date parse(String date) {
		try {
			return new SimpleDateFormat("yyyy-MM-dd").parse(date.trim());
		} catch (ParseException pe) {
			throw new ExceptionInInitializerError(pe);
		}
	}
}
