// Stand-in for the SRS rating system's production club status configuration row: plain data.
package za.co.garvevan.persistence.rating.entity.fastlane;

public class ProductionClubStatusConfigFLO {

	private Integer productionClubStatusID;

	public Integer getProductionClubStatusID() {
		return productionClubStatusID;
	}

	public void setProductionClubStatusID(Integer productionClubStatusID) {
		this.productionClubStatusID = productionClubStatusID;
	}
}
