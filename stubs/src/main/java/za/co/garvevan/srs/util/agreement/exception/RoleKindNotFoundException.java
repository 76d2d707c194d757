// Stand-in for the SRS utility exception RoleKindNotFoundException: the actual has no role of the kind asked for.
package za.co.garvevan.srs.util.agreement.exception;

import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;

public class RoleKindNotFoundException extends LogicExecutionException {

	private static final long serialVersionUID = 1L;

	public RoleKindNotFoundException() {
		super();
	}
}
