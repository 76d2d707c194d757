// Stand-in for the SRS utility exception AgreementOrComponentNotFoundException: no agreement or component was found for a reference.
package za.co.garvevan.srs.util.agreement.exception;

import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;

public class AgreementOrComponentNotFoundException extends LogicExecutionException {

	private static final long serialVersionUID = 1L;

	public AgreementOrComponentNotFoundException() {
		super();
	}
}
