// Stand-in for the SRS rating system's DPE clawback relief row: plain data.
package za.co.garvevan.persistence.rating.entity.fastlane;

public class DPEClawbackReliefFlo {

	private long id;
	private long commissionKind;
	private long productReference;
	private Integer paymentScheduler;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public long getCommissionKind() {
		return commissionKind;
	}

	public void setCommissionKind(long commissionKind) {
		this.commissionKind = commissionKind;
	}

	public long getProductReference() {
		return productReference;
	}

	public void setProductReference(long productReference) {
		this.productReference = productReference;
	}

	public Integer getPaymentScheduler() {
		return paymentScheduler;
	}

	public void setPaymentScheduler(Integer paymentScheduler) {
		this.paymentScheduler = paymentScheduler;
	}
}
