// Stand-in for the SRS utility exception AccountMappingNotFoundException: no (or no single) account mapping row fits the entry type and usage.
package za.co.garvevan.srs.util.exceptions;

import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;

public class AccountMappingNotFoundException extends LogicExecutionException {

	private static final long serialVersionUID = 1L;

	public AccountMappingNotFoundException() {
		super();
	}

	public AccountMappingNotFoundException(String contextDependentMessage, int descriptionCodeID, int severityID) {
		super(contextDependentMessage, descriptionCodeID, severityID);
	}
}
