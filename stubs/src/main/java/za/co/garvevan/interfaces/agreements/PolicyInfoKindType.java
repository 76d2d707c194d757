// Stand-in for the SRS policy info kind type: the info kind type ids carried by policy info requests.
package za.co.garvevan.interfaces.agreements;

public enum PolicyInfoKindType {
	PolicyInfoRiskPremium(1), PolicyInfoGuardbankPremium(2), PolicyInformationGIPCommissionPremium(3),
	PolicyInformationGIPPCRPremium(4), PolicyInformationINN8CommissionPremium(5), PolicyInformationINN8PCRPremium(6);

	private final long type;

	private PolicyInfoKindType(long type) {
		this.type = type;
	}

	public long getType() {
		return type;
	}
}
