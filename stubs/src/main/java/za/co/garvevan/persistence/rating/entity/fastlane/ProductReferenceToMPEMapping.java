// Stand-in for the SRS rating system's product reference to MPE type mapping: plain data.
package za.co.garvevan.persistence.rating.entity.fastlane;

public class ProductReferenceToMPEMapping {

	private Integer productReference;
	private Long mpeTypesUsed;

	public Integer getProductReference() {
		return productReference;
	}

	public void setProductReference(Integer productReference) {
		this.productReference = productReference;
	}

	public Long getMpeTypesUsed() {
		return mpeTypesUsed;
	}

	public void setMpeTypesUsed(Long mpeTypesUsed) {
		this.mpeTypesUsed = mpeTypesUsed;
	}
}
