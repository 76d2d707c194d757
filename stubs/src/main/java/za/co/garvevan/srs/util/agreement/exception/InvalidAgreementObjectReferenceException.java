// Stand-in for the SRS utility exception InvalidAgreementObjectReferenceException: an agreement object reference names no agreement.
package za.co.garvevan.srs.util.agreement.exception;

import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;

public class InvalidAgreementObjectReferenceException extends LogicExecutionException {

	private static final long serialVersionUID = 1L;

	public InvalidAgreementObjectReferenceException() {
		super();
	}
}
