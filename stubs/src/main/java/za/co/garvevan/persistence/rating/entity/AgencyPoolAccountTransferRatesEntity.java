// Stand-in for the SRS rating system's agency pool transfer rate row: plain data.
package za.co.garvevan.persistence.rating.entity;

import java.math.BigDecimal;

public class AgencyPoolAccountTransferRatesEntity {

	private BigDecimal intoPoolRate;
	private BigDecimal poolDrawRate;

	public BigDecimal getIntoPoolRate() {
		return intoPoolRate;
	}

	public void setIntoPoolRate(BigDecimal intoPoolRate) {
		this.intoPoolRate = intoPoolRate;
	}

	public BigDecimal getPoolDrawRate() {
		return poolDrawRate;
	}

	public void setPoolDrawRate(BigDecimal poolDrawRate) {
		this.poolDrawRate = poolDrawRate;
	}
}
