// Stand-in for the SRS rating system's DescriptionKindType: the kinds of description lists.
package za.co.garvevan.interfaces.rating.description;

public enum DescriptionKindType {
	PRODUCT_KIND("ProductKind", 1),
	FRANCHISE_DISTRIBUTION_KIND("FranchiseDistributionKind", 2);

	private final String name;
	private final int kind;

	private DescriptionKindType(String name, int kind) {
		this.name = name;
		this.kind = kind;
	}

	public String getName() {
		return name;
	}

	public int getKind() {
		return kind;
	}
}
