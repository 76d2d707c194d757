/*
 * Send strategy that returns each message unchanged and ignores the command, through one shared
 * instance created on first call.
 */
package za.co.garvevan.agreement.integration;

public class TestSendStrategy implements SendStrategy {

	private static TestSendStrategy instance = null;

	private TestSendStrategy() {
	}

	static SendStrategy instance() {
		if (instance == null) {
			instance = new TestSendStrategy();
		}
		return instance;
	}

	@Override
	public String sendMessage(String command, String message) {
		return message;
	}

}
