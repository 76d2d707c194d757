// Stand-in for the SRS component kind type: each kind carries the engine's ComponentKindEnumeration code of its name.
package za.co.garvevan.interfaces.agreements;

import za.co.garvevan.standin.EngineKinds;

public enum ComponentKindType {
	PROVIDENTFUNDVALUESCOMPONENT, FIRSTYEARCOMMISSION, ANNUALISEDPREMIUMINCOME, POLICYCOUNT, PRODUCTIONCREDITS;

	public int getKind() {
		return EngineKinds.code("za.co.garvevan.agreement.common.enums.ComponentKindEnumeration", name());
	}

	/** The type of the given component kind code, or null. */
	public static ComponentKindType getComponentKindType(int kind) {
		for (ComponentKindType t : values()) {
			if (t.getKind() == kind) {
				return t;
			}
		}
		return null;
	}
}
