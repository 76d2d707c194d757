// Stand-in for the SRS consultant code part type: which running code series a mid six or last four belongs to,
// one series of each part per agreement kind.
package za.co.garvevan.interfaces.agreements;

public enum ConsCodeType {
	AGENT_MID_SIX, AGENT_LAST_FOUR, BROKER_MID_SIX, BROKER_LAST_FOUR, BROKER_CONSULTANT_MID_SIX, BROKER_CONSULTANT_LAST_FOUR,
	FRANCHISE_MID_SIX, FRANCHISE_LAST_FOUR, FRANCHISE_MANAGER_MID_SIX, FRANCHISE_MANAGER_LAST_FOUR,
	LIBERTY_ATWORK_COMMISSIONONLY_MID_SIX, LIBERTY_ATWORK_COMMISSIONONLY_LAST_FOUR, STOP_ORDER_BROKER_MID_SIX, STOP_ORDER_BROKER_LAST_FOUR;

	public static ConsCodeType getMidSixTypeForAgreementKind(AgreementKindType kind) {
		return valueOf(kind.name() + "_MID_SIX");
	}

	public static ConsCodeType getLastFourTypeForAgreementKind(AgreementKindType kind) {
		return valueOf(kind.name() + "_LAST_FOUR");
	}
}
