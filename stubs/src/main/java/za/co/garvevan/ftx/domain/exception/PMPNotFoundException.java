// Stand-in for the SRS ftx system's PMPNotFoundException: no particular money provision with the given reference.
package za.co.garvevan.ftx.domain.exception;

public class PMPNotFoundException extends Exception {

	public PMPNotFoundException(String message) {
		super(message);
	}
}
