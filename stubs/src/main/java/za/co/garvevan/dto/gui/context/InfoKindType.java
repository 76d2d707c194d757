// Stand-in for the SRS GUI info kind type: the info kind type stored with aggregated values.
package za.co.garvevan.dto.gui.context;

public enum InfoKindType {
	AUM(1);

	private final int kind;

	private InfoKindType(int kind) {
		this.kind = kind;
	}

	public int getKind() {
		return kind;
	}
}
