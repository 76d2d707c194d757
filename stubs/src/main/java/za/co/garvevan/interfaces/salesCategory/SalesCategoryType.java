// Stand-in for the SRS sales category type: the sales category names stored on agreements.
package za.co.garvevan.interfaces.salesCategory;

public enum SalesCategoryType {
	AGENT("Agent");

	private final String typeName;

	private SalesCategoryType(String typeName) {
		this.typeName = typeName;
	}

	public String getTypeName() {
		return typeName;
	}
}
