// Stand-in for the SRS payment status values: the status code of a confirmed payment.
package za.co.garvevan.srs.util.payment;

public class PaymentStatusValues {

	public static final String CONF = "CONF";
}
