// Stand-in for the SRS ftx system's MPENotFoundException: no money provision element with the given reference.
package za.co.garvevan.ftx.domain.exception;

public class MPENotFoundException extends Exception {

	public MPENotFoundException(String message) {
		super(message);
	}
}
