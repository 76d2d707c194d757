// Stand-in for the SRS party system's InvalidDataException: the data is not valid.
package za.co.garvevan.party.exceptions;

public class InvalidDataException extends Exception {

	public InvalidDataException(String message) {
		super(message);
	}
}
