// Stand-in for the SRS primary agreement division type: the division a party's primary agreement belongs to.
package za.co.garvevan.interfaces.agreements;

public enum PrimaryAgreementDivisionType {
	AGENCY(1), BROKER(2);

	private final long kind;

	private PrimaryAgreementDivisionType(long kind) {
		this.kind = kind;
	}

	/** The party role sub type that marks a primary agreement of this division. */
	public long getKind() {
		return kind;
	}
}
