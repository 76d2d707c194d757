// Stand-in for the SRS ftx system's MoneySchedulerNotFoundException: no money scheduler with the given reference.
package za.co.garvevan.ftx.domain.exception;

public class MoneySchedulerNotFoundException extends Exception {

	public MoneySchedulerNotFoundException(String message) {
		super(message);
	}
}
