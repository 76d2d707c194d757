// Stand-in for the SRS rating system's differential factor row: plain data.
package za.co.garvevan.persistence.rating.entity;

import java.math.BigDecimal;

public class DifferentialFactorEntity {

	private BigDecimal pcrEnhancementPercent;

	public BigDecimal getPcrEnhancementPercent() {
		return pcrEnhancementPercent;
	}

	public void setPcrEnhancementPercent(BigDecimal pcrEnhancementPercent) {
		this.pcrEnhancementPercent = pcrEnhancementPercent;
	}
}
