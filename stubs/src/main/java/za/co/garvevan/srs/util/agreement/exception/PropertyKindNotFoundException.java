// Stand-in for the SRS utility exception PropertyKindNotFoundException: the actual has no property of the kind asked for.
package za.co.garvevan.srs.util.agreement.exception;

import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;

public class PropertyKindNotFoundException extends LogicExecutionException {

	private static final long serialVersionUID = 1L;

	public PropertyKindNotFoundException() {
		super();
	}
}
