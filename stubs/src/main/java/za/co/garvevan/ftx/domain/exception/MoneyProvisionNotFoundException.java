// Stand-in for the SRS ftx system's MoneyProvisionNotFoundException: no money provision with the given reference.
package za.co.garvevan.ftx.domain.exception;

public class MoneyProvisionNotFoundException extends Exception {

	public MoneyProvisionNotFoundException(String message) {
		super(message);
	}
}
