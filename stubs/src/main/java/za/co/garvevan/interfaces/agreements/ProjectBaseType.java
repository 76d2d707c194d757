// Stand-in for the SRS project base type: the component (system) an object belongs to.
package za.co.garvevan.interfaces.agreements;

import za.co.garvevan.common.enums.ComponentEnum;

public enum ProjectBaseType {
	AGREEMENT(ComponentEnum._AGREEMENT), PARTY(ComponentEnum._PARTY);

	private final int type;

	private ProjectBaseType(int type) {
		this.type = type;
	}

	/** The component code object references use for this component. */
	public int getType() {
		return type;
	}
}
