// Stand-in for the SRS consultant code part type: which running code series a mid six or last four belongs to.
package za.co.garvevan.interfaces.agreements;

public enum ConsCodeType {
	MID_SIX, LAST_FOUR;

	/** One mid six series is kept for all agreement kinds. */
	public static ConsCodeType getMidSixTypeForAgreementKind(AgreementKindType kind) {
		return MID_SIX;
	}

	/** One last four series is kept for all agreement kinds. */
	public static ConsCodeType getLastFourTypeForAgreementKind(AgreementKindType kind) {
		return LAST_FOUR;
	}
}
