// Stand-in for the SRS ftx system's NoAnnualisationException: an aggregation asked for annualisation it cannot do.
package za.co.garvevan.ftx.domain.exception;

public class NoAnnualisationException extends Exception {

	public NoAnnualisationException(String message) {
		super(message);
	}
}
