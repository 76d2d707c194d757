// Stand-in for the SRS party system's ContactPrefNotFoundException: no contact preference with the given reference.
package za.co.garvevan.party.exceptions;

public class ContactPrefNotFoundException extends Exception {

	public ContactPrefNotFoundException(String message) {
		super(message);
	}
}
