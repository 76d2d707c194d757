// Stand-in for the SRS utility exception ConformanceTypeViolationException: a value does not conform to the type of the property it is set on.
package za.co.garvevan.srs.util.agreement.exception;

import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;

public class ConformanceTypeViolationException extends LogicExecutionException {

	private static final long serialVersionUID = 1L;

	public ConformanceTypeViolationException() {
		super();
	}
}
