// Stand-in for the SRS role kind type: each kind carries the engine's RoleKindEnumeration code of its name.
package za.co.garvevan.interfaces.agreements;

import za.co.garvevan.standin.EngineKinds;

public enum RoleKindType {
	HASBUSINESSSTAKEHOLDER, HASHOME, ISADVANCEDPRACTICEMANAGEROF, ISADVANCEDPRACTICEMEMBEROF, ISMANAGEDBY,
	ISSERVICEDBY, LINKEDTOPOOL, PAYMENTSCHEDULER, PAYSTO, REPORTSTO, SUPERVISEDBY;

	public int getKind() {
		return EngineKinds.code("za.co.garvevan.agreement.common.enums.RoleKindEnumeration", name());
	}

	/** Agreement roles link an agreement (from) to its role player; these are played by parties. ReportsTo links party to party. */
	public ProjectBaseType getFromComponent() {
		return this == REPORTSTO ? ProjectBaseType.PARTY : ProjectBaseType.AGREEMENT;
	}

	public ProjectBaseType getToComponent() {
		return ProjectBaseType.PARTY;
	}
}
