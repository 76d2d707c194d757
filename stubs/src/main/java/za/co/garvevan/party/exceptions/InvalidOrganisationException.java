// Stand-in for the SRS party system's InvalidOrganisationException: not a valid organisation.
package za.co.garvevan.party.exceptions;

public class InvalidOrganisationException extends Exception {

	public InvalidOrganisationException(String message) {
		super(message);
	}
}
