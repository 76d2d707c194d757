// Stand-in for the SRS product kind type: each kind carries the engine's ProductKindEnumeration code of its name.
package za.co.garvevan.interfaces.agreements;

import za.co.garvevan.standin.EngineKinds;

public enum ProductKindType {
	AGENCYPOOLACCOUNTOUTPRODUCT, AGENCYPOOLACCOUNTPRODUCT, AGENTINTERMEDIARYAGREEMENT, AGENTINTERMEDIARYLEVELPRODUCT, ANNUALISEDPREMIUMINCOME,
	FIRSTYEARCOMMISSION, INITIALADVISORYFEEPRODUCT, LEADMANAGEMENTSERVICEFEEPRODUCT, ONGOINGADVISORYFEEPRODUCT,
	POLICYCOUNT, PRODUCTIONCREDITS, REFERRALFEEPRODUCT, TRAILERCOMMISSION;

	public int getKind() {
		return EngineKinds.code("za.co.garvevan.agreement.common.enums.ProductKindEnumeration", name());
	}

	/** The type of the given product kind code, or null. */
	public static ProductKindType getProductKindType(int kind) {
		for (ProductKindType t : values()) {
			if (t.getKind() == kind) {
				return t;
			}
		}
		return null;
	}
}
