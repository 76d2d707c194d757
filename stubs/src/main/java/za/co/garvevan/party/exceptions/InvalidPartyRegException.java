// Stand-in for the SRS party system's InvalidPartyRegException: no valid party registration with the given reference.
package za.co.garvevan.party.exceptions;

public class InvalidPartyRegException extends Exception {

	public InvalidPartyRegException(String message) {
		super(message);
	}
}
