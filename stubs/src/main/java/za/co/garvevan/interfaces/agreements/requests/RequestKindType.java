// Stand-in for the SRS request kind type: each kind carries the engine's RequestKindEnumeration code of its name.
package za.co.garvevan.interfaces.agreements.requests;

import za.co.garvevan.standin.EngineKinds;


public enum RequestKindType {
	AdvancedPracticeAccountTransfer, CalculateEstablishmentAllowanceFringeBenefit, CalculateEstablishmentAllowancePayment,
	CalculateEstablishmentAllowanceRecovery, CalculateMedicalAidTaxableTaxableFringeBenefit, CreateServicingPanel,
	MaintainPrimaryAgreement, TerminateEstablishmentAllowance, MaintainAdvancedPractice;

	public int getRequestKind() {
		return EngineKinds.code("za.co.garvevan.agreement.common.enums.RequestKindEnumeration", name());
	}

	/** The type of the given request kind code, or null. */
	public static RequestKindType getRequestKindTypeForKind(int kind) {
		for (RequestKindType t : values()) {
			if (t.getRequestKind() == kind) {
				return t;
			}
		}
		return null;
	}
}
