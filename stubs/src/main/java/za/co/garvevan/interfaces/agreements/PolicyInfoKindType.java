// Stand-in for the SRS policy info kind type: the info kind types carried by policy info requests, subtypes of
// Policyinformation Premium in types.txt.
package za.co.garvevan.interfaces.agreements;

public enum PolicyInfoKindType {
	PolicyInfoRiskPremium(2235), PolicyInfoGuardbankPremium(2236), PolicyInformationGIPCommissionPremium(2237),
	PolicyInformationGIPPCRPremium(2238), PolicyInformationINN8CommissionPremium(2239), PolicyInformationINN8PCRPremium(2240);

	private final long type;

	private PolicyInfoKindType(long type) {
		this.type = type;
	}

	public long getType() {
		return type;
	}
}
