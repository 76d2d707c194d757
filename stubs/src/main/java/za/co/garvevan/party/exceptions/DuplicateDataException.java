// Stand-in for the SRS party system's DuplicateDataException: the data is already stored.
package za.co.garvevan.party.exceptions;

public class DuplicateDataException extends Exception {

	public DuplicateDataException(String message) {
		super(message);
	}
}
