// Stand-in for the SRS utility SettlementLoggingKeys: names of the application context properties a settlement run sets.
package za.co.garvevan.srs.util;

public class SettlementLoggingKeys {

	/** The date the settlement pays on (a java.util.Date). */
	public static final String PAYMENT_DATE = "PaymentDate";

	/** The date the settlement was asked for (a java.util.Date). */
	public static final String REQUESTED_DATE = "RequestedDate";
}
