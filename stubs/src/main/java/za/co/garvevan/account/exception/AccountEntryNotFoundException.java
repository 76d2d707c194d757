// Stand-in for the SRS account system's AccountEntryNotFoundException: no account entries for the request.
package za.co.garvevan.account.exception;

public class AccountEntryNotFoundException extends Exception {

	public AccountEntryNotFoundException(String message) {
		super(message);
	}
}
