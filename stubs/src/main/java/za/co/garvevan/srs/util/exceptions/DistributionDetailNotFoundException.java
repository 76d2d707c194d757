// Stand-in for the SRS utility exception DistributionDetailNotFoundException: no distribution detail (template) fits the policy earning.
package za.co.garvevan.srs.util.exceptions;

import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;

public class DistributionDetailNotFoundException extends LogicExecutionException {

	private static final long serialVersionUID = 1L;

	public DistributionDetailNotFoundException() {
		super();
	}

	public DistributionDetailNotFoundException(String contextDependentMessage, int descriptionCodeID, int severityID) {
		super(contextDependentMessage, descriptionCodeID, severityID);
	}
}
