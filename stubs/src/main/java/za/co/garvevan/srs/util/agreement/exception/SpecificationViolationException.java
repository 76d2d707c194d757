// Stand-in for the SRS utility exception SpecificationViolationException: a change to an actual breaks its specification.
package za.co.garvevan.srs.util.agreement.exception;

import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;

public class SpecificationViolationException extends LogicExecutionException {

	private static final long serialVersionUID = 1L;

	public SpecificationViolationException() {
		super();
	}
}
