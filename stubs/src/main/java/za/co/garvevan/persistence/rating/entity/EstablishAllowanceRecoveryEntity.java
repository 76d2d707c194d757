// Stand-in for the SRS rating system's establishment allowance recovery row: plain data.
package za.co.garvevan.persistence.rating.entity;

public class EstablishAllowanceRecoveryEntity {

	private int divFactor;

	public int getDivFactor() {
		return divFactor;
	}

	public void setDivFactor(int divFactor) {
		this.divFactor = divFactor;
	}
}
