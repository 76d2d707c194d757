// Stand-in for the SRS rating system's provident fund tax threshold of a tax year: plain data.
package za.co.garvevan.dto.rating;

import java.math.BigDecimal;

public class TaxProvidentFundTresholdDTO {

	private BigDecimal treshold;
	private BigDecimal remunetationPercentage;
	private boolean enableSmoothing;

	public BigDecimal getTreshold() {
		return treshold;
	}

	public void setTreshold(BigDecimal treshold) {
		this.treshold = treshold;
	}

	public BigDecimal getRemunetationPercentage() {
		return remunetationPercentage;
	}

	public void setRemunetationPercentage(BigDecimal remunetationPercentage) {
		this.remunetationPercentage = remunetationPercentage;
	}

	public boolean isEnableSmoothing() {
		return enableSmoothing;
	}

	public void setEnableSmoothing(boolean enableSmoothing) {
		this.enableSmoothing = enableSmoothing;
	}
}
