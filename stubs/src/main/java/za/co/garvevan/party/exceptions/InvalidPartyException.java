// Stand-in for the SRS party system's InvalidPartyException: no valid party with the given reference.
package za.co.garvevan.party.exceptions;

public class InvalidPartyException extends Exception {

	public InvalidPartyException(String message) {
		super(message);
	}
}
