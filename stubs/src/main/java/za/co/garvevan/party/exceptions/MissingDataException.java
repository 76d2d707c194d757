// Stand-in for the SRS party system's MissingDataException: required data is missing.
package za.co.garvevan.party.exceptions;

public class MissingDataException extends Exception {

	public MissingDataException(String message) {
		super(message);
	}
}
