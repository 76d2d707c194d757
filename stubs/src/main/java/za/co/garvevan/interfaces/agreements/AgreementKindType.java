// Stand-in for the SRS agreement kind type: each kind is the engine's "<name> intermediary agreement" product kind.
package za.co.garvevan.interfaces.agreements;

import za.co.garvevan.standin.EngineKinds;

public enum AgreementKindType {
	AGENT(PrimaryAgreementDivisionType.AGENCY),
	BROKER(PrimaryAgreementDivisionType.BROKER),
	BROKER_CONSULTANT(PrimaryAgreementDivisionType.BROKER),
	FRANCHISE(PrimaryAgreementDivisionType.AGENCY),
	FRANCHISE_MANAGER(PrimaryAgreementDivisionType.AGENCY),
	LIBERTY_ATWORK_COMMISSIONONLY(PrimaryAgreementDivisionType.AGENCY),
	STOP_ORDER_BROKER(PrimaryAgreementDivisionType.BROKER);

	private final PrimaryAgreementDivisionType division;

	private AgreementKindType(PrimaryAgreementDivisionType division) {
		this.division = division;
	}

	public int getKind() {
		return EngineKinds.code("za.co.garvevan.agreement.common.enums.ProductKindEnumeration", name() + "INTERMEDIARYAGREEMENT");
	}

	public PrimaryAgreementDivisionType getPrimaryAgreementDivisionType() {
		return division;
	}

	/** The type of the given agreement (product) kind code, or null. */
	public static AgreementKindType getAgreementKindType(int kind) {
		for (AgreementKindType t : values()) {
			if (t.getKind() == kind) {
				return t;
			}
		}
		return null;
	}
}
