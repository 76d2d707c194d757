// Stand-in for the SRS rating system's product per AQC type row: plain data.
package za.co.garvevan.persistence.rating.entity.fastlane;

public class ProductPerAQCTypeFLO {

	private Long productReference;
	private Integer aqcTypeID;

	public Long getProductReference() {
		return productReference;
	}

	public void setProductReference(Long productReference) {
		this.productReference = productReference;
	}

	public Integer getAqcTypeID() {
		return aqcTypeID;
	}

	public void setAqcTypeID(Integer aqcTypeID) {
		this.aqcTypeID = aqcTypeID;
	}
}
