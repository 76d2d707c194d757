// Stand-in for the SRS utility exception RequestKindNotFoundException: the actual has no request of the kind asked for.
package za.co.garvevan.srs.util.agreement.exception;

import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;

public class RequestKindNotFoundException extends LogicExecutionException {

	private static final long serialVersionUID = 1L;

	public RequestKindNotFoundException() {
		super();
	}
}
