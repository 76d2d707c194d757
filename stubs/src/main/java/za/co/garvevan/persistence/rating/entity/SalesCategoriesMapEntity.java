// Stand-in for the SRS rating system's sales category map row: plain data.
package za.co.garvevan.persistence.rating.entity;

public class SalesCategoriesMapEntity {

	private String salesCategory;
	private int servicingpanel;

	public String getSalesCategory() {
		return salesCategory;
	}

	public void setSalesCategory(String salesCategory) {
		this.salesCategory = salesCategory;
	}

	public int getServicingpanel() {
		return servicingpanel;
	}

	public void setServicingpanel(int servicingpanel) {
		this.servicingpanel = servicingpanel;
	}
}
