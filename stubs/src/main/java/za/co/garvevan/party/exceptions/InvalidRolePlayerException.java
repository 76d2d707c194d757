// Stand-in for the SRS party system's InvalidRolePlayerException: no valid role player with the given reference.
package za.co.garvevan.party.exceptions;

public class InvalidRolePlayerException extends Exception {

	public InvalidRolePlayerException(String message) {
		super(message);
	}
}
