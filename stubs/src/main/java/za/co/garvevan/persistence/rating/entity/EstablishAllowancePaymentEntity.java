// Stand-in for the SRS rating system's establishment allowance payment row: plain data.
package za.co.garvevan.persistence.rating.entity;

public class EstablishAllowancePaymentEntity {

	private double earnedPercent;

	public double getEarnedPercent() {
		return earnedPercent;
	}

	public void setEarnedPercent(double earnedPercent) {
		this.earnedPercent = earnedPercent;
	}
}
