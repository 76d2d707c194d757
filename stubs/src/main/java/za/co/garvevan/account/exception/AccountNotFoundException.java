// Stand-in for the SRS account system's AccountNotFoundException: no account with the given reference.
package za.co.garvevan.account.exception;

public class AccountNotFoundException extends Exception {

	public AccountNotFoundException(String message) {
		super(message);
	}
}
