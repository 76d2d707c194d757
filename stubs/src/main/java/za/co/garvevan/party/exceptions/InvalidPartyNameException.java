// Stand-in for the SRS party system's InvalidPartyNameException: not a valid party name.
package za.co.garvevan.party.exceptions;

public class InvalidPartyNameException extends Exception {

	public InvalidPartyNameException(String message) {
		super(message);
	}
}
